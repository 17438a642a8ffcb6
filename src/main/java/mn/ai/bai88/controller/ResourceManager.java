/*
 * Loads and holds the game's graphics, fonts, sounds and UI styles in one lazily created instance
 * reached through shared(). load queues atlases, skins, sounds and fonts on a libGDX AssetManager
 * and builds two textures directly. Once the manager has finished loading, getResource fetches
 * each asset, hands the sounds to BaseInfo.gI(), sets linear filtering on the font textures, and
 * slices the atlases into the public region arrays, sprites and label, text field and button
 * styles. The calls must run in that order, because AssetManager.get fails for assets that are not
 * yet loaded. The helpers loadAvata and loadDaocu read atlasThanbai, which getResource assigns
 * before calling them, and other classes then read the public fields directly.
 */
package mn.ai.bai88.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import mn.ai.bai88.base.BaseInfo;
import mn.ai.bai88.component.MyLabel;
import mn.ai.bai88.component.MyTextField;

public class ResourceManager {

    /**
     * Set only by shared(); nothing else in this class replaces it.
     */
    private static ResourceManager _shared;

    /**
     * Creates the instance on the first call and returns that same object on later calls. Its
     * fields stay null until load and getResource have run on it.
     */
    public static ResourceManager shared() {
        if (_shared == null) {
            _shared = new ResourceManager();
        }
        return _shared;
    }

    public TextureRegion xepXongRegion;// image xếp xong

    /**
     * Holds 53 entries, all assigned in getResource: slots 0 to 51 come from regions q0 to q51 and
     * slot 52 from baiup.
     */
    public TextureRegion[] card;
    public TextureRegion[] chiRegions;
    public TextureRegion[] chip_bayXD;
    /**
     * Filled in load rather than getResource, from the separately loaded card sheet, as 5 rows of
     * 13 cells indexed [row][column].
     */
    public TextureRegion[][] cardRegions;
    /**
     * Cut as one row of five cells, so only chipRegions[0][0] to chipRegions[0][4] exist.
     */
    public TextureRegion[][] chipRegions;
    /**
     * Cut as a 3×3 grid indexed [row][column].
     */
    public TextureRegion[][] actionRegions;
    /**
     * Cut as 2 rows of 3 cells indexed [row][column].
     */
    public TextureRegion[][] thangRegions;
    public TextureRegion[] thangTrangRegions;
    public TextureRegion[][] avataRegions;
    public TextureRegion[] avatars;
    public TextureRegion sap3ChiRegion;

    public TextureRegion bkgchung;

    /**
     * Nine rows whose two columns point at the same atlas region.
     */
    public TextureRegion[][] typecardRegions;

    public TextureAtlas atlasThanbai, atlasKeyBoard;

    public Skin skinThanbai, skinKeyboard;

    public BitmapFont fontarial14, fontarial18, fonttahoma12, fonttahoma14, fonttahoma16,
            fonttahoma18, fonttahoma20, fonttahoma22, fonttahoma24, fontmoneyvang, fontmoneydo, fontTenGame,
            font_time, fontDam, fontCongtien;

    public MyLabel.LabelStyle lblStyleArial14, lblStyleArial18, lblStyleArial182, lblStyleTahoma14,
            lblStyleTahoma142, lblStyleTahoma16, lblStyleTahoma162, lblStyleTahoma18, lblStyleTahoma182,
            lblStyleTahoma20, lblStyleTahoma202, lblStyleTahoma22, lblStyleTahoma222, lblStyleTahoma24,
            lblStyleTahoma242, lblStyleTahoma12, lblStyleMoneyRed, lblStyleMoneyYellow, lblStyleTenGame, lblStyleTenGame2,
            styleCongtien, lblStyleDam, lblStyleDam2;

    public MyTextField.TextFieldStyle txtStyleLogin, txtStyleTaoBan, txtStyleKeyBoard, txtStyleChat, txtStyleEmail,
            txtStyleNapTien;

    public TextButton.TextButtonStyle styleNormalKeyboard, stylePopupkeyboard, styleSpecialKeyboard;

    public Sprite background, logo, sangtren, bkgUsername, backgroundDialog, bkgPassword;

    /**
     * Sized 9 here and filled in getResource in the same index order as the rows of
     * typecardRegions.
     */
    public TextureRegionDrawable[] typecards = new TextureRegionDrawable[9];
    public TextureRegion txt_do, txt_trang;
    /**
     * Each array gets a fixed length here, and loadDaocu writes exactly that many slots. Changing
     * a length means changing the matching assignments there, or the writes throw
     * ArrayIndexOutOfBoundsException or leave slots null.
     */
    public TextureRegion[] bia = new TextureRegion[2], bia_chuc = new TextureRegion[4],
            ca_chua = new TextureRegion[2], ca_chua_vo = new TextureRegion[3],
            dep = new TextureRegion[2], dep_nem = new TextureRegion[2],
            hoa_hong = new TextureRegion[2], hoa_hong_bay = new TextureRegion[11],
            luu_dan = new TextureRegion[2], luu_dan_no = new TextureRegion[17],
            trung = new TextureRegion[2], trung_vo = new TextureRegion[6],
            shit_nem = new TextureRegion[7], shit = new TextureRegion[9], shit_hot = new TextureRegion[4];

    public NinePatch bkg_popup, bkgChatLeft, bkgChatRight;

    /**
     * Holds the 30 regions a1 to a30, filled in getResource.
     */
    public TextureRegion[] matcuoi;

    /**
     * Only queues work on the AssetManager, apart from the two textures built at the end. Nothing
     * queued here can be fetched until the manager has finished, for example when update() returns
     * true or after finishLoading(), and only then may getResource run.
     */
    public void load(AssetManager as) {
        as.load("main/thanbai.atlas", TextureAtlas.class);
        as.load("main/keyboard/image.atlas", TextureAtlas.class);

        // SkinLoader by default looks for an atlas with the same base name, so each skin takes the
        // matching atlas queued above as its dependency and shares that atlas instance.
        as.load("main/thanbai.json", Skin.class);
        as.load("main/keyboard/image.json", Skin.class);

        // Two clips are queued as Music, which streams, and the rest as Sound, which is held in
        // memory. as.get hands back the type queued here, so each path must be read into a field
        // of that type.
        as.load("main/sounds/countdown.mp3", Music.class);
        as.load("main/sounds/timecount.mp3", Music.class);
        as.load("main/sounds/win.mp3", Sound.class);

        as.load("main/keyboard/fx_standard.wav", Sound.class);
        as.load("main/keyboard/fx_delete.wav", Sound.class);
        as.load("main/keyboard/fx_spacebar.wav", Sound.class);
        // The upper-case extension is part of the asset key, so getResource must use exactly the
        // same spelling.
        as.load("main/sounds/xoc_dia.MP3", Sound.class);
        as.load("main/music/add.mp3", Sound.class);
        as.load("main/music/danhbai.mp3", Sound.class);
        as.load("main/music/anbairac.mp3", Sound.class);
        as.load("main/music/mom.mp3", Sound.class);
        as.load("main/music/ba.mp3", Sound.class);
        as.load("main/music/nhat.mp3", Sound.class);
        as.load("main/music/guibai.mp3", Sound.class);
        as.load("main/music/haphom.mp3", Sound.class);
        as.load("main/music/u.mp3", Sound.class);
        as.load("main/music/bet.mp3", Sound.class);
        as.load("main/music/knock.mp3", Sound.class);
        as.load("main/music/to.mp3", Sound.class);
        as.load("main/music/binhlung.mp3", Sound.class);
        as.load("main/music/finished.mp3", Sound.class);
        as.load("main/music/sobai.mp3", Sound.class);
        as.load("main/music/maubinh.mp3", Sound.class);
        as.load("main/music/haine.mp3", Sound.class);
        as.load("main/music/mayhabuoi.mp3", Sound.class);
        as.load("main/music/thuadicung.mp3", Sound.class);
        as.load("main/music/dodi.mp3", Sound.class);
        as.load("main/music/chetmayne.mp3", Sound.class);
        as.load("main/sounds/xeng_money.mp3", Sound.class);

        // One parameter object is shared by every font below, so each font is loaded with a linear
        // minification filter. getResource later also sets the magnification filter to linear on
        // each font texture.
        BitmapFontLoader.BitmapFontParameter pr = new BitmapFontLoader.BitmapFontParameter();
        pr.minFilter = Texture.TextureFilter.Linear;
        as.load("font/moneyden.fnt", BitmapFont.class, pr);
        as.load("font/moneyvang.fnt", BitmapFont.class, pr);
        as.load("font/fontarial/arial14.fnt", BitmapFont.class, pr);
        as.load("font/fontarial/arial18.fnt", BitmapFont.class, pr);
        as.load("font/fonttahoma/tahoma12.fnt", BitmapFont.class, pr);
        as.load("font/fonttahoma/tahoma14.fnt", BitmapFont.class, pr);
        as.load("font/fonttahoma/tahoma16.fnt", BitmapFont.class, pr);
        as.load("font/fonttahoma/tahoma18.fnt", BitmapFont.class, pr);
        as.load("font/fonttahoma/tahoma20.fnt", BitmapFont.class, pr);
        as.load("font/fonttahoma/tahoma22.fnt", BitmapFont.class, pr);
        as.load("font/fonttahoma/tahoma24.fnt", BitmapFont.class, pr);
        as.load("font/congtien.fnt", BitmapFont.class, pr);
        as.load("font/fonttengame.fnt", BitmapFont.class, pr);
        as.load("font/fontDamBt.fnt", BitmapFont.class, pr);

        // Unlike the queued assets, this texture is created at once and owned by this class, so
        // unloading or disposing the AssetManager does not release it.
        Texture cardTexture = new Texture(Gdx.files.internal("main/cardall.png"));
        cardTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        TextureRegion cardSheet = new TextureRegion(cardTexture);
        // split takes the cell width and height and returns rows, then columns. By integer
        // division a 1300×500 sheet gives 100×100 cells, while a width of 1305 still gives
        // 100-pixel cells and leaves the last 5 pixels out.
        cardRegions = cardSheet.split(cardSheet.getRegionWidth() / 13, cardSheet.getRegionHeight() / 5);

        Texture bkgTexture = new Texture(Gdx.files.internal("data/bkg_chung.png"));
        bkgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Built immediately like the card sheet, so it can be used as soon as load returns, before
        // the manager finishes.
        bkgchung = new TextureRegion(bkgTexture);

    }

    /**
     * Must run after the manager has finished the loads queued in load, since as.get throws for a
     * path that is not loaded. Each string here must match a queued path exactly.
     */
    public void getResource(AssetManager as) {
        BaseInfo.gI().media_chiabai = as.get("main/music/danhbai.mp3");
        BaseInfo.gI().media_countdown = as.get("main/sounds/countdown.mp3");
        BaseInfo.gI().media_thua = as.get("main/music/bet.mp3");
        BaseInfo.gI().media_timecount = as.get("main/sounds/timecount.mp3");
        BaseInfo.gI().media_to = as.get("main/music/to.mp3");
        // media_thang and nhat below receive the same Sound object, because the manager keeps one
        // instance per path.
        BaseInfo.gI().media_thang = as.get("main/music/nhat.mp3");
        BaseInfo.gI().media_keyboardNormal = as.get("main/keyboard/fx_standard.wav");
        BaseInfo.gI().media_keyboardDelete = as.get("main/keyboard/fx_delete.wav");
        BaseInfo.gI().media_keyboardSpase = as.get("main/keyboard/fx_spacebar.wav");
        BaseInfo.gI().media_clickbutton = as.get("main/music/add.mp3");
        // click is an alias for the same Sound object as media_clickbutton, not a second load.
        BaseInfo.gI().click = BaseInfo.gI().media_clickbutton;
        BaseInfo.gI().media_u = as.get("main/music/u.mp3");
        BaseInfo.gI().anbairac = as.get("main/music/anbairac.mp3");
        BaseInfo.gI().mom = as.get("main/music/mom.mp3");
        BaseInfo.gI().ba = as.get("main/music/ba.mp3");
        BaseInfo.gI().nhat = as.get("main/music/nhat.mp3");
        BaseInfo.gI().guibai = as.get("main/music/guibai.mp3");
        BaseInfo.gI().haphom = as.get("main/music/haphom.mp3");
        BaseInfo.gI().vaoban = as.get("main/music/knock.mp3");
        BaseInfo.gI().binhlung = as.get("main/music/binhlung.mp3");
        BaseInfo.gI().finish = as.get("main/music/finished.mp3");
        BaseInfo.gI().sobai = as.get("main/music/sobai.mp3");
        BaseInfo.gI().maubinh = as.get("main/music/maubinh.mp3");
        BaseInfo.gI().haine = as.get("main/music/haine.mp3");
        BaseInfo.gI().mayhabuoi = as.get("main/music/mayhabuoi.mp3");
        BaseInfo.gI().thuadicung = as.get("main/music/thuadicung.mp3");
        BaseInfo.gI().dodi = as.get("main/music/dodi.mp3");
        BaseInfo.gI().chetne = as.get("main/music/chetmayne.mp3");
        BaseInfo.gI().xocdia = as.get("main/sounds/xoc_dia.MP3");
        BaseInfo.gI().money = as.get("main/sounds/xeng_money.mp3");

        atlasThanbai = as.get("main/thanbai.atlas");
        atlasKeyBoard = as.get("main/keyboard/image.atlas");

        fontmoneydo = as.get("font/moneyden.fnt");
        // The font's texture is re-filtered to linear for both minification and magnification, so
        // scaled text is smoothed rather than blocky. The same step follows every font fetched
        // below.
        fontmoneydo.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontmoneyvang = as.get("font/moneyvang.fnt");
        fontmoneyvang.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontarial14 = as.get("font/fontarial/arial14.fnt");
        fontarial14.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontarial18 = as.get("font/fontarial/arial18.fnt");
        fontarial18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fonttahoma12 = as.get("font/fonttahoma/tahoma12.fnt");
        fonttahoma12.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fonttahoma14 = as.get("font/fonttahoma/tahoma14.fnt");
        fonttahoma14.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fonttahoma16 = as.get("font/fonttahoma/tahoma16.fnt");
        fonttahoma16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fonttahoma18 = as.get("font/fonttahoma/tahoma18.fnt");
        fonttahoma18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fonttahoma20 = as.get("font/fonttahoma/tahoma20.fnt");
        fonttahoma20.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fonttahoma22 = as.get("font/fonttahoma/tahoma22.fnt");
        fonttahoma22.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fonttahoma24 = as.get("font/fonttahoma/tahoma24.fnt");
        fonttahoma24.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontTenGame = as.get("font/fonttengame.fnt");
        fontTenGame.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontDam = as.get("font/fontDamBt.fnt");
        fontDam.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        lblStyleDam = new MyLabel.LabelStyle(fontDam, Color.WHITE);
        // Two styles with the same font and colour are kept as separate objects, so changing a
        // field on one leaves the other as it was. The same pairing repeats for the numbered
        // Arial, Tahoma and game-name styles further down.
        lblStyleDam2 = new MyLabel.LabelStyle(fontDam, Color.WHITE);

        fontCongtien = as.get("font/congtien.fnt");
        fontCongtien.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        styleCongtien = new MyLabel.LabelStyle(fontCongtien, Color.WHITE);

        lblStyleTahoma12 = new MyLabel.LabelStyle(fonttahoma12, Color.WHITE);

        skinThanbai = as.get("main/thanbai.json");
        // Fills 30 slots from regions a1 to a30. findRegion returns null for a name the atlas
        // lacks, so a missing frame only shows up when its slot is used.
        matcuoi = new TextureRegion[30];
        for (int i = 0; i < matcuoi.length; i++) {
            matcuoi[i] = atlasThanbai.findRegion("a" + (i + 1));
        }

        skinKeyboard = as.get("main/keyboard/image.json");
        // The keyboard skin's font comes from the skin itself rather than from the fonts queued in
        // load, so its texture is filtered separately here.
        skinKeyboard.getFont("default-font").getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);

        backgroundDialog = atlasThanbai.createSprite("bkg_noti");

        // All three keyboard button styles use fonttahoma24, which must already be fetched above.
        styleNormalKeyboard = new TextButton.TextButtonStyle();
        styleNormalKeyboard.fontColor = Color.BLACK;
        styleNormalKeyboard.font = fonttahoma24;
        styleNormalKeyboard.downFontColor = Color.BLACK;
        styleNormalKeyboard.down = new TextureRegionDrawable(
                atlasKeyBoard.findRegion("default_btn_keyboard_key_pressed"));
        styleNormalKeyboard.up = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_keyboard_key_normal"));

        stylePopupkeyboard = new TextButton.TextButtonStyle();
        stylePopupkeyboard.fontColor = Color.WHITE;
        stylePopupkeyboard.font = fonttahoma24;
        stylePopupkeyboard.downFontColor = Color.WHITE;
        stylePopupkeyboard.down = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_popup_key"));
        // The popup key uses one region for both up and down, so pressing it does not change its
        // look.
        stylePopupkeyboard.up = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_popup_key"));

        styleSpecialKeyboard = new TextButton.TextButtonStyle();
        styleSpecialKeyboard.fontColor = Color.BLACK;
        styleSpecialKeyboard.font = fonttahoma24;
        styleSpecialKeyboard.downFontColor = Color.BLACK;
        styleSpecialKeyboard.down = new TextureRegionDrawable(
                atlasKeyBoard.findRegion("default_btn_special_key_pressed"));
        styleSpecialKeyboard.up = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_special_key_normal"));

        background = atlasThanbai.createSprite("bkg");
        logo = atlasThanbai.createSprite("logo");
        sangtren = atlasThanbai.createSprite("sangtren");
        // createSprite returns a new Sprite on each call, so bkgUsername and bkgPassword share one
        // region but keep their own position, size and colour.
        bkgUsername = atlasThanbai.createSprite("bkg_edittext1");

        bkgPassword = atlasThanbai.createSprite("bkg_edittext1");

        xepXongRegion = atlasThanbai.findRegion("xepxong");
        chiRegions = new TextureRegion[3];
        chiRegions[0] = atlasThanbai.findRegion("chi1");
        chiRegions[1] = atlasThanbai.findRegion("chi2");
        chiRegions[2] = atlasThanbai.findRegion("chi3");

        sap3ChiRegion = atlasThanbai.findRegion("sapchi");

        // The strip holds 6 frames stacked vertically, split into one column of 6 rows, so
        // frames[i][0] is frame i from the top. For example, a 200×600 region gives six 200×100
        // frames.
        TextureRegion stripRegion = atlasThanbai.findRegion("animaubinh");
        TextureRegion[][] frames = stripRegion.split(stripRegion.getRegionWidth(),
                stripRegion.getRegionHeight() / 6);
        thangTrangRegions = new TextureRegion[6];
        for (int i = 0; i < 6; i++) {
            thangTrangRegions[i] = frames[i][0];
        }
        // The loop fills slots 0 to 51 only; slot 52 is filled after the chip loop below.
        card = new TextureRegion[53];
        for (int i = 0; i < 52; i++) {
            card[i] = atlasThanbai.findRegion("q" + i);
        }
        chip_bayXD = new TextureRegion[4];
        for (int i = 0; i < 4; i++) {
            chip_bayXD[i] = atlasThanbai.findRegion("chip" + (i + 1));
        }
        card[52] = atlasThanbai.findRegion("baiup");
        // Each findRegion call looks the name up again. The region is cut into 3 columns and 2
        // rows, so a 300×200 region yields six 100×100 cells at thangRegions[0..1][0..2].
        thangRegions = atlasThanbai.findRegion("thang").split(
                atlasThanbai.findRegion("thang").getRegionWidth() / 3,
                atlasThanbai.findRegion("thang").getRegionHeight() / 2);
        actionRegions = atlasThanbai.findRegion("action").split(
                atlasThanbai.findRegion("action").getRegionWidth() / 3,
                atlasThanbai.findRegion("action").getRegionHeight() / 3);
        // Full height and a fifth of the width give one row of five cells, so a 500×100 region
        // yields five 100×100 chips.
        chipRegions = atlasThanbai.findRegion("chip").split(
                atlasThanbai.findRegion("chip").getRegionWidth() / 5,
                atlasThanbai.findRegion("chip").getRegionHeight());

        // Both helpers read atlasThanbai, which is assigned earlier in this method, so these calls
        // must stay after that assignment.
        loadAvata();
        loadDaocu();
        lblStyleArial14 = new MyLabel.LabelStyle(fontarial14, Color.WHITE);
        lblStyleArial18 = new MyLabel.LabelStyle(fontarial18, Color.WHITE);
        lblStyleArial182 = new MyLabel.LabelStyle(fontarial18, Color.WHITE);

        // Color.valueOf parses a six-digit hex RGB string with alpha 1, so CC3333 gives red 0.8,
        // green 0.2 and blue 0.2.
        lblStyleMoneyRed = new MyLabel.LabelStyle(fontmoneydo, Color.valueOf("CC3333"));
        lblStyleMoneyYellow = new MyLabel.LabelStyle(fontmoneyvang, Color.valueOf("FFFF99"));

        lblStyleTahoma14 = new MyLabel.LabelStyle(fonttahoma14, Color.WHITE);
        lblStyleTahoma142 = new MyLabel.LabelStyle(fonttahoma14, Color.WHITE);

        lblStyleTahoma16 = new MyLabel.LabelStyle(fonttahoma16, Color.WHITE);
        lblStyleTahoma162 = new MyLabel.LabelStyle(fonttahoma16, Color.WHITE);

        lblStyleTahoma18 = new MyLabel.LabelStyle(fonttahoma18, Color.WHITE);
        lblStyleTahoma182 = new MyLabel.LabelStyle(fonttahoma18, Color.WHITE);

        lblStyleTahoma20 = new MyLabel.LabelStyle(fonttahoma20, Color.WHITE);
        lblStyleTahoma202 = new MyLabel.LabelStyle(fonttahoma20, Color.WHITE);

        lblStyleTahoma22 = new MyLabel.LabelStyle(fonttahoma22, Color.WHITE);
        lblStyleTahoma222 = new MyLabel.LabelStyle(fonttahoma22, Color.WHITE);

        lblStyleTahoma24 = new MyLabel.LabelStyle(fonttahoma24, Color.WHITE);
        lblStyleTahoma242 = new MyLabel.LabelStyle(fonttahoma24, Color.WHITE);

        // Both game-name styles are given a null colour instead of the white used by the other
        // label styles.
        lblStyleTenGame = new MyLabel.LabelStyle(fontTenGame, null);
        lblStyleTenGame2 = new MyLabel.LabelStyle(fontTenGame, null);

        // This is the same path as fontTenGame, so font_time is the same BitmapFont instance.
        // setColor(YELLOW) therefore sets the colour on the object shared with fontTenGame and the
        // styles built from it.
        font_time = as.get("font/fonttengame.fnt");
        font_time.setColor(Color.YELLOW);
        font_time.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Every drawable argument is a new TextureRegionDrawable. The padding set on background
        // below therefore stays with this style and does not reach other styles built from the
        // same region.
        txtStyleLogin = new MyTextField.TextFieldStyle(fonttahoma20, Color.WHITE,
                new TextureRegionDrawable(atlasThanbai.findRegion("focus")),
                new TextureRegionDrawable(atlasThanbai.findRegion("txtlogin")),
                new TextureRegionDrawable(atlasThanbai.findRegion("txtlogin")));

        txtStyleTaoBan = new MyTextField.TextFieldStyle(fonttahoma20, Color.WHITE,
                new TextureRegionDrawable(atlasThanbai.findRegion("focus")),
                new TextureRegionDrawable(atlasThanbai.findRegion("Viet_thong_tin")),
                new TextureRegionDrawable(atlasThanbai.findRegion("Viet_thong_tin")));

        // The first drawable is null here, whereas the other text field styles pass the focus
        // region in that position.
        txtStyleKeyBoard = new MyTextField.TextFieldStyle(fonttahoma24, Color.BLACK, null,
                new TextureRegionDrawable(atlasKeyBoard.findRegion("edit_text")),
                new TextureRegionDrawable(atlasKeyBoard.findRegion("edit_text")));

        txtStyleChat = new MyTextField.TextFieldStyle(fonttahoma22, Color.WHITE,
                new TextureRegionDrawable(atlasThanbai.findRegion("focus")),
                new TextureRegionDrawable(atlasThanbai.findRegion("Viet_thong_tin2")),
                new TextureRegionDrawable(atlasThanbai.findRegion("Viet_thong_tin2")));

        txtStyleEmail = new MyTextField.TextFieldStyle(fonttahoma20, Color.WHITE,
                new TextureRegionDrawable(atlasThanbai.findRegion("focus")),
                new TextureRegionDrawable(atlasThanbai.findRegion("txtemail")),
                new TextureRegionDrawable(atlasThanbai.findRegion("txtemail")));

        txtStyleNapTien = new MyTextField.TextFieldStyle(fonttahoma20, Color.WHITE,
                new TextureRegionDrawable(atlasThanbai.findRegion("focus")),
                new TextureRegionDrawable(atlasThanbai.findRegion("button_SMS")),
                new TextureRegionDrawable(atlasThanbai.findRegion("button_SMS")));

        // Sets the background drawable's left, right and bottom padding to 15, 15 and 0. Widgets
        // that lay content out inside a drawable use these values as insets.
        txtStyleLogin.background.setLeftWidth(15);
        txtStyleLogin.background.setRightWidth(15);
        txtStyleLogin.background.setBottomHeight(0);
        // copy so the alpha change does not alter the shared Color.BROWN constant
        txtStyleLogin.messageFontColor = new Color(Color.BROWN);
        txtStyleLogin.messageFontColor.a = 0.7f;

        txtStyleEmail.background.setLeftWidth(15);
        txtStyleEmail.background.setRightWidth(15);
        txtStyleEmail.background.setBottomHeight(15);
        txtStyleEmail.background.setTopHeight(7);

        // Same side and top padding as the email style, but with a bottom inset of 0 instead of
        // 15.
        txtStyleNapTien.background.setLeftWidth(15);
        txtStyleNapTien.background.setRightWidth(15);
        txtStyleNapTien.background.setBottomHeight(0);
        txtStyleNapTien.background.setTopHeight(7);

        txtStyleTaoBan.background.setLeftWidth(20);
        txtStyleTaoBan.background.setRightWidth(20);

        txtStyleKeyBoard.background.setLeftWidth(10);
        txtStyleKeyBoard.background.setTopHeight(10);
        txtStyleKeyBoard.background.setRightWidth(10);

        txtStyleChat.background.setLeftWidth(20);
        txtStyleChat.background.setRightWidth(20);

        // createPatch builds a NinePatch from the stretch splits stored with the atlas region, so
        // these regions must be packed with nine-patch data.
        bkgChatLeft = atlasThanbai.createPatch("bkg_chat_left");
        bkgChatRight = atlasThanbai.createPatch("bkg_chat_right");
        bkg_popup = atlasThanbai.createPatch("boxninepath");

        // Indexes 0 to 8 follow the same region order in typecardRegions and typecards, so one
        // index names the same image in both.
        typecardRegions = new TextureRegion[9][2];

        typecardRegions[0][0] = atlasThanbai.findRegion("mauthau");
        typecardRegions[1][0] = atlasThanbai.findRegion("doi");
        typecardRegions[2][0] = atlasThanbai.findRegion("thu");
        typecardRegions[3][0] = atlasThanbai.findRegion("samco");
        typecardRegions[4][0] = atlasThanbai.findRegion("sanh");
        typecardRegions[5][0] = atlasThanbai.findRegion("thung");
        typecardRegions[6][0] = atlasThanbai.findRegion("culu");
        typecardRegions[7][0] = atlasThanbai.findRegion("tuquy");
        typecardRegions[8][0] = atlasThanbai.findRegion("thungphasanh");

        typecardRegions[0][1] = atlasThanbai.findRegion("mauthau");
        typecardRegions[1][1] = atlasThanbai.findRegion("doi");
        typecardRegions[2][1] = atlasThanbai.findRegion("thu");
        typecardRegions[3][1] = atlasThanbai.findRegion("samco");
        typecardRegions[4][1] = atlasThanbai.findRegion("sanh");
        typecardRegions[5][1] = atlasThanbai.findRegion("thung");
        typecardRegions[6][1] = atlasThanbai.findRegion("culu");
        typecardRegions[7][1] = atlasThanbai.findRegion("tuquy");
        typecardRegions[8][1] = atlasThanbai.findRegion("thungphasanh");

        typecards[0] = new TextureRegionDrawable(atlasThanbai.findRegion("mauthau"));
        typecards[1] = new TextureRegionDrawable(atlasThanbai.findRegion("doi"));
        typecards[2] = new TextureRegionDrawable(atlasThanbai.findRegion("thu"));
        typecards[3] = new TextureRegionDrawable(atlasThanbai.findRegion("samco"));
        typecards[4] = new TextureRegionDrawable(atlasThanbai.findRegion("sanh"));
        typecards[5] = new TextureRegionDrawable(atlasThanbai.findRegion("thung"));
        typecards[6] = new TextureRegionDrawable(atlasThanbai.findRegion("culu"));
        typecards[7] = new TextureRegionDrawable(atlasThanbai.findRegion("tuquy"));
        typecards[8] = new TextureRegionDrawable(atlasThanbai.findRegion("thungphasanh"));

        txt_do = atlasThanbai.findRegion("do");
        txt_trang = atlasThanbai.findRegion("trang");
    }

    /**
     * Fills ten slots from regions named 1 to 10, so avatars[i] holds region i + 1.
     */
    private void loadAvata() {
        avatars = new TextureRegion[10];
        for (int i = 0; i < avatars.length; i++) {
            avatars[i] = atlasThanbai.findRegion("" + (i + 1));
        }
    }

    /**
     * Writes every slot of the arrays allocated with the field declarations. Each two-slot array
     * holds the same resting frame in both slots, and its companion array holds the animation
     * frames in order; for example, luu_dan holds bom0 twice and luu_dan_no holds bom1 to bom17 in
     * its 17 slots.
     */
    private void loadDaocu() {
        bia[0] = atlasThanbai.findRegion("bia0");
        bia[1] = atlasThanbai.findRegion("bia0");
        // bia_chuc starts with the same bia0 region as bia, followed by bia1 to bia3.
        bia_chuc[0] = atlasThanbai.findRegion("bia0");
        bia_chuc[1] = atlasThanbai.findRegion("bia1");
        bia_chuc[2] = atlasThanbai.findRegion("bia2");
        bia_chuc[3] = atlasThanbai.findRegion("bia3");

        ca_chua[0] = atlasThanbai.findRegion("cachua1");
        ca_chua[1] = atlasThanbai.findRegion("cachua1");
        ca_chua_vo[0] = atlasThanbai.findRegion("cachua2");
        ca_chua_vo[1] = atlasThanbai.findRegion("cachua3");
        ca_chua_vo[2] = atlasThanbai.findRegion("cachua4");

        dep[0] = atlasThanbai.findRegion("deptong1");
        dep[1] = atlasThanbai.findRegion("deptong1");
        dep_nem[0] = atlasThanbai.findRegion("deptong2");
        dep_nem[1] = atlasThanbai.findRegion("deptong3");

        hoa_hong[0] = atlasThanbai.findRegion("hoahong1");
        hoa_hong[1] = atlasThanbai.findRegion("hoahong1");
        hoa_hong_bay[0] = atlasThanbai.findRegion("hoahong2");
        hoa_hong_bay[1] = atlasThanbai.findRegion("hoahong3");
        hoa_hong_bay[2] = atlasThanbai.findRegion("hoahong4");
        hoa_hong_bay[3] = atlasThanbai.findRegion("hoahong5");
        hoa_hong_bay[4] = atlasThanbai.findRegion("hoahong6");
        hoa_hong_bay[5] = atlasThanbai.findRegion("hoahong7");
        hoa_hong_bay[6] = atlasThanbai.findRegion("hoahong8");
        hoa_hong_bay[7] = atlasThanbai.findRegion("hoahong9");
        hoa_hong_bay[8] = atlasThanbai.findRegion("hoahong10");
        hoa_hong_bay[9] = atlasThanbai.findRegion("hoahong11");
        hoa_hong_bay[10] = atlasThanbai.findRegion("hoahong12");

        luu_dan[0] = atlasThanbai.findRegion("bom0");
        luu_dan[1] = atlasThanbai.findRegion("bom0");

        luu_dan_no[0] = atlasThanbai.findRegion("bom1");
        luu_dan_no[1] = atlasThanbai.findRegion("bom2");
        luu_dan_no[2] = atlasThanbai.findRegion("bom3");
        luu_dan_no[3] = atlasThanbai.findRegion("bom4");

        luu_dan_no[4] = atlasThanbai.findRegion("bom5");
        luu_dan_no[5] = atlasThanbai.findRegion("bom6");
        luu_dan_no[6] = atlasThanbai.findRegion("bom7");
        luu_dan_no[7] = atlasThanbai.findRegion("bom8");

        luu_dan_no[8] = atlasThanbai.findRegion("bom9");
        luu_dan_no[9] = atlasThanbai.findRegion("bom10");
        luu_dan_no[10] = atlasThanbai.findRegion("bom11");
        luu_dan_no[11] = atlasThanbai.findRegion("bom12");

        luu_dan_no[12] = atlasThanbai.findRegion("bom13");
        luu_dan_no[13] = atlasThanbai.findRegion("bom14");
        luu_dan_no[14] = atlasThanbai.findRegion("bom15");
        luu_dan_no[15] = atlasThanbai.findRegion("bom16");
        luu_dan_no[16] = atlasThanbai.findRegion("bom17");

        trung[0] = atlasThanbai.findRegion("trung0");
        trung[1] = atlasThanbai.findRegion("trung0");

        trung_vo[0] = atlasThanbai.findRegion("trung1");
        trung_vo[1] = atlasThanbai.findRegion("trung2");
        trung_vo[2] = atlasThanbai.findRegion("trung3");
        trung_vo[3] = atlasThanbai.findRegion("trung4");
        trung_vo[4] = atlasThanbai.findRegion("trung5");
        trung_vo[5] = atlasThanbai.findRegion("trung6");

        // findRegion(name, index) matches regions packed under one name with a numeric index.
        // shit_nem takes indices 1 to 7 and shit takes 8 to 16 of the name shit, while shit_hot
        // takes 1 to 4 of its own name.
        shit_nem[0] = atlasThanbai.findRegion("shit", 1);
        shit_nem[1] = atlasThanbai.findRegion("shit", 2);
        shit_nem[2] = atlasThanbai.findRegion("shit", 3);
        shit_nem[3] = atlasThanbai.findRegion("shit", 4);

        shit_nem[4] = atlasThanbai.findRegion("shit", 5);
        shit_nem[5] = atlasThanbai.findRegion("shit", 6);
        shit_nem[6] = atlasThanbai.findRegion("shit", 7);

        shit[0] = atlasThanbai.findRegion("shit", 8);
        shit[1] = atlasThanbai.findRegion("shit", 9);
        shit[2] = atlasThanbai.findRegion("shit", 10);
        shit[3] = atlasThanbai.findRegion("shit", 11);

        shit[4] = atlasThanbai.findRegion("shit", 12);
        shit[5] = atlasThanbai.findRegion("shit", 13);
        shit[6] = atlasThanbai.findRegion("shit", 14);
        shit[7] = atlasThanbai.findRegion("shit", 15);

        shit[8] = atlasThanbai.findRegion("shit", 16);

        shit_hot[0] = atlasThanbai.findRegion("shit_hot", 1);
        shit_hot[1] = atlasThanbai.findRegion("shit_hot", 2);
        shit_hot[2] = atlasThanbai.findRegion("shit_hot", 3);
        shit_hot[3] = atlasThanbai.findRegion("shit_hot", 4);
    }

}
