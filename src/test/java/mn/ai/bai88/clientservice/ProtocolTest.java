package mn.ai.bai88.clientservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import mn.ai.bai88.MainGame;
import mn.ai.bai88.TestScreen;
import mn.ai.bai88.network.Message;
import mn.ai.bai88.network.MessageHandler;
import mn.ai.bai88.network.NetworkUtil;
import mn.ai.bai88.screens.MainScreen;
import mn.ai.bai88.statics.CMDClient;

public class ProtocolTest {
	// Other tests in the same run may share the program's connection and listener: this test uses
	// its own NetworkUtil and puts the listener and second handler back afterwards.
	ListernerServer listener;
	MessageHandler second;

	static class Net extends NetworkUtil {
		static void install(NetworkUtil n) {
			instance = n;
		}
	}

	@Before
	public void save() {
		listener = ProcessHandler.listenner;
		second = ProcessHandler.secondHandler;
	}

	@After
	public void restore() {
		if (listener != null)
			listener.initConnect();
		ProcessHandler.setSecondHandler(second);
	}

	/** Writes down the listener calls under test. */
	static class Recorder extends ListernerServer {
		LinkedBlockingQueue<String> calls = new LinkedBlockingQueue<String>();

		Recorder() {
			super(new MainGame(null));
		}

		@Override
		public void onLoginSuccess(Message msg) {
			try {
				calls.add("loginOk " + msg.reader().readByte());
			} catch (Exception e) {
			}
		}

		@Override
		public void onLoginFail(int id, String info) {
			calls.add("loginFail " + id + " " + info);
		}

		@Override
		public void onListTable(int totalTB, Message message) {
			try {
				calls.add("listTable " + totalTB + " " + message.reader().readBoolean());
			} catch (Exception e) {
			}
		}

		@Override
		public void onNickSkip(String nick, String turnName) {
			calls.add("skip " + nick + " " + turnName);
		}

		@Override
		public void onNickSkip(String nick, Message msg) {
			calls.add("skipXT " + nick);
		}

		String next() throws InterruptedException {
			return calls.poll(5, TimeUnit.SECONDS);
		}
	}

	/** The frame as NetworkUtil hands it on: command and payload. */
	static Message received(byte cmd, Object... args) {
		byte[] b = SendData.build(cmd, args).toByteArray();
		return new Message(b[0], Arrays.copyOfRange(b, 3, b.length));
	}

	/** a server on this machine with a backlog of one, which bai88.host and bai88.port now name */
	static ServerSocket serverForTheClient(int timeoutMs) throws Exception {
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		server.setSoTimeout(timeoutMs);
		System.setProperty("bai88.host", "127.0.0.1");
		System.setProperty("bai88.port", "" + server.getLocalPort());
		return server;
	}

	@Test
	public void framesCrossTheSocketBothWays() throws Exception {
		ServerSocket server = serverForTheClient(5000);
		Recorder rec = new Recorder();
		NetworkUtil shared = NetworkUtil.GI();
		Net.install(new NetworkUtil());
		try {
			rec.initConnect();
			NetworkUtil.GI().connect(null);
			Socket s = server.accept();
			// over 255 bytes, so both length bytes count
			char[] info = new char[300];
			Arrays.fill(info, 'x');
			s.getOutputStream().write(SendData.build(CMDClient.CMD_LOGIN, (byte) 0, new String(info)).toByteArray());
			assertEquals("loginFail 0 " + new String(info), rec.next());

			while (!NetworkUtil.GI().isConnected())
				Thread.sleep(10);
			SendData.onLogin("user", "pass", (byte) 1, "0901");
			DataInputStream in = new DataInputStream(s.getInputStream());
			assertEquals(CMDClient.CMD_LOGIN, in.readByte());
			assertEquals(2 + 4 + 2 + 4 + 1 + 2 + 4, in.readUnsignedShort());
			assertEquals("user", in.readUTF());
			assertEquals("pass", in.readUTF());
			assertEquals(1, in.readByte());
			assertEquals("0901", in.readUTF());
		} finally {
			// the client first, so that it does not see the server go
			NetworkUtil.GI().close();
			Net.install(shared);
			server.close();
		}
	}

	/** whether the peer closes c within ms, reading and dropping what it sends meanwhile */
	static boolean closesWithin(Socket c, long ms) throws Exception {
		c.setSoTimeout(100);
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end;) {
			try {
				if (c.getInputStream().read() == -1)
					return true;
			} catch (SocketTimeoutException e) {
			}
		}
		return false;
	}

	@Test
	public void connectingAgainWhileTheFirstWaitsKeepsOneSocket() throws Exception {
		// a backlog of one, filled by two waiting connections: the client's connects wait until
		// the server accepts those
		ServerSocket server = serverForTheClient(10000);
		Socket f1 = new Socket("127.0.0.1", server.getLocalPort());
		Socket f2 = new Socket("127.0.0.1", server.getLocalPort());
		Recorder rec = new Recorder();
		NetworkUtil shared = NetworkUtil.GI();
		Net.install(new NetworkUtil());
		try {
			rec.initConnect();
			NetworkUtil.GI().connect(null);
			Thread.sleep(300);
			NetworkUtil.GI().connect(null);
			Thread.sleep(300);
			server.accept().close();
			server.accept().close();
			// both attempts get through; the replaced one closes its socket, the other stays
			Socket a = server.accept();
			Socket b = server.accept();
			assertEquals(1, (closesWithin(a, 3000) ? 1 : 0) + (closesWithin(b, 3000) ? 1 : 0));
			assertTrue(NetworkUtil.GI().isConnected());
		} finally {
			NetworkUtil.GI().close();
			Net.install(shared);
			f1.close();
			f2.close();
			server.close();
		}
	}

	@Test
	public void commandsReachTheirListenerCalls() throws Exception {
		Recorder rec = new Recorder();
		rec.initConnect();
		ProcessHandler h = ProcessHandler.getInstance();
		h.processMessage(received(CMDClient.CMD_LOGIN, (byte) 1, (byte) 7));
		assertEquals("loginOk 7", rec.next());
		h.processMessage(received(CMDClient.CMD_LIST_TABLE, 3, true));
		assertEquals("listTable 3 true", rec.next());

		// the same command means another call in another game's handler
		ProcessHandler.setSecondHandler(TLMNHandler.getInstance());
		h.processMessage(received(CMDClient.CMD_PASS, "an", "binh"));
		assertEquals("skip an binh", rec.next());
		ProcessHandler.setSecondHandler(XiToHandler.getInstance());
		h.processMessage(received(CMDClient.CMD_PASS, "an", "binh"));
		assertEquals("skipXT an", rec.next());
	}

	/** the rows of the room's table list */
	static int rows(MainScreen s) {
		for (Actor a : s.room.getActors())
			if (a instanceof ScrollPane && ((ScrollPane) a).getActor() instanceof Table)
				return ((Table) ((ScrollPane) a).getActor()).getChildren().size;
		return -1;
	}

	@Test
	public void roomWithNoTableShowsAnEmptyList() throws Exception {
		MainScreen s = TestScreen.get();
		TestScreen.game().listernerServer.initConnect();
		// one table: id, status, players, lock, money, money to join, most money, seats, type, quick
		TestScreen.recv(CMDClient.CMD_LIST_TABLE, 1, false, (short) 1, (byte) 0, (byte) 1, (byte) 0, 100L, 1000L,
				100000L, (byte) 4, 0, 0, (short) 0);
		assertEquals(1, rows(s));
		TestScreen.recv(CMDClient.CMD_LIST_TABLE, 0, false, (short) 0);
		assertEquals(0, rows(s));
		TestScreen.recv(CMDClient.CMD_UPDATE_ROOM, (short) 1, false, (short) 1, (byte) 0, (byte) 1, (byte) 0, 100L,
				1000L, 100000L, (byte) 4, 0, 0, (short) 0);
		assertEquals(1, rows(s));
		TestScreen.recv(CMDClient.CMD_UPDATE_ROOM, (short) 0, false, (short) 0);
		assertEquals(0, rows(s));
	}

	@Test
	public void repliesEndTheWaitAndTellTheOutcome() throws Exception {
		MainScreen s = TestScreen.get();
		TestScreen.game().listernerServer.initConnect();
		// a profile update the server refuses shows its reason
		TestScreen.recv(CMDClient.CMD_UPDATE_PROFILE, (byte) 0, "Email đã có người dùng");
		String shown = null;
		for (Actor g : s.dialogThongBao.getChildren())
			if (g instanceof Group)
				for (Actor a : ((Group) g).getChildren())
					if (a instanceof Label && ((Label) a).getText().toString().startsWith("Email"))
						shown = ((Label) a).getText().toString();
		assertEquals("Email đã có người dùng", shown);
		// the loan status, here with no loan open, leaves no wait up
		TestScreen.recv(CMDClient.CMD_MONEY_OWE, false, 0L);
		Thread.sleep(700); // a wait shown before pops out
		assertFalse(s.dialogWaitting.isShowing);
	}
}
