package mn.ai.bai88.utils;

import mn.ai.bai88.actor.Card;

public class PokerCard {
	/**
	 * chuyen doi gia tri cua quan bai, tu 1 den 13
	 * */
	protected static int getValue(int i) {
		// Gives 1..13 for non-negative Card.cardPaint entries, where 1 is the ace.
		return (Card.cardPaint[i] % 13) + 1;
	}

	/**
	 * chuyen doi loai bo bai: nho hon 13 la co ro, 26-13 la co den, 39-26 la co
	 * bich, con lai la co chuon
	 * */
	protected static int getType(int i) {
		// Gives 0..3 for entries 0..51, the four suits that checkThung counts.
		return Card.cardPaint[i] / 13;
	}

	/**
	 * kiem tra xem 1 so (v) co nam trong 1 mang (a) khong
	 * */
	protected static boolean isContain(int[] a, int v) {
		boolean found = false;
		// A null array contains nothing.
		if (a != null) {
			for (int i = 0; i < a.length; i++) {
				if (a[i] == v) {
					found = true;
					return found;
				}
			}
		}
		return found;
	}

	/**
	 * Xoa 1 quan bai ra khoi mang
	 * */
	protected static int[] subArray(int[] a, int card) {
		// A null array or a missing value returns a itself, not a copy.
		if (isContain(a, card)) {
			int[] result = new int[a.length - 1];
			int k = 0;
			for (int i = 0; i < a.length; i++) {
				if (card != a[i]) {
					result[k++] = a[i];
				}
			}
			return result;
		}
		return a;
	}

	/**
	 * Xap xep tu cao xuong thap: at (1) dung dau
	 * */
	public static int[] sortCaoThap(int[] arr) {
		// Sorts arr in place and returns the same array: aces first, then king down to two.
		int[] turn = arr;
		int length = turn.length;
		for (int i = 0; i < length - 1; i++) {
			int min = i;
			for (int j = i + 1; j < length; j++) {
				if ((getValue(turn[j]) >= getValue(turn[min]) && getValue(turn[min]) != 1)
						|| getValue(turn[j]) == 1) {
					min = j;
				}
			}
			int temp = turn[i];
			turn[i] = turn[min];
			turn[min] = temp;
		}
		return turn;
	}
	/**
	 * Xap xep tu thap len cao: at (1) xep cuoi
	 */
	public static int[] sortValue(int[] arr) {
		// Sorts arr in place and returns it: two up to king, aces last. checkSanhPK relies on this
		// order.
		int[] turn = arr;
		int length = turn.length;
		for (int i = 0; i < length - 1; i++) {
			int min = i;
			for (int j = i + 1; j < length; j++) {
				if ((getValue(turn[j]) < getValue(turn[min]) || getValue(turn[min]) == 1) && getValue(turn[j]) != 1) {
					min = j;
				}
			}
			int temp = turn[i];
			turn[i] = turn[min];
			turn[min] = temp;
		}
		return turn;
	}
	
	public static int getTypeOfCardsPoker(int[] cards){
		// Reorders cards in place before grading.
		return getTypeOfCards(sortValue(cards));
	}
	/**
	 * Result: 0 high card, 1 pair, 2 two pairs, 3 three of a kind, 4 straight, 5 flush, 6 full
	 * house, 7 four of a kind, 8 straight flush. Cards must be grouped by value.
	 */
	public static int getTypeOfCards(int[] cards) {
		int type;
		int[] groupScore = new int[3];
		int count = 0;// vi tri nhom bai trung gia tri
		// Bien danh dau dang o trong 1 nhom bai trung gia tri
		int inGroup = 0;
		int card_temp = -1;
		int n = cards.length;
		for (int i = 0; i < n; i++) {
			if (card_temp == -1) {
				card_temp = cards[i];
			} else if (getValue(card_temp) == getValue(cards[i])) {
					// A run of equal values scores 1 for a pair, 6 for three and 20 for four.
					// count moves to the next slot only after a run ends; three slots cover seven
					// cards.
					if (groupScore[count] == 1) {
						groupScore[count] += 5;
					} else if (groupScore[count] == 6) {
						groupScore[count] += 14;
					} else
						groupScore[count] += 1;
					inGroup = 1;
			} else {
				card_temp = cards[i];
				if (inGroup == 1) {
					count += 1;
					inGroup = 0;
				}
			}
		}
		// Sums: 1 is one pair, 2 or 3 is two or three pairs, 6 is three of a kind, 7 to 12 is
		// three of a kind with a pair or two threes, and 13 or more is four of a kind.
		int valuenow = groupScore[0] + groupScore[1] + groupScore[2];

		if (valuenow < 1)
			type = checkThung(cards);
		// mot doi
		else if (valuenow > 0 && valuenow < 2) {
			type = checkThung(cards);
			if (type == 0)
				type = 1;
		} else if (1 < valuenow && valuenow < 4) { // hai doi
			type = checkThung(cards);
			if (type == 0)
				type = 2;
		} else if (valuenow == 6) { // sam co
			type = checkThung(cards);
			if (type == 0)
				type = 3;
		}

		else if (6 < valuenow && valuenow < 13) { // cu lu
			// Full house and four of a kind skip checkThung: within seven cards neither can hold a
			// straight flush, and both outrank flush and straight.
			type = 6;
		} else
			type = 7;
		return type;
	}

	public static int checkThung(int[] cards) {
		// getThung hands back cards itself when no suit holds five cards.
		int[] cardThung = getThung(cards);
		if (cardThung != cards) {
			// A straight flush needs the straight inside the flush suit's own cards, not across
			// all cards.
			return checkSanhPK(cardThung) ? 8 : 5;
		}
		return checkSanhPK(cards) ? 4 : 0;
	}

	/**
	 * Expects a non-empty array in sortValue order. cardS is the current run and cardTemp its last
	 * card.
	 */
	public static boolean checkSanhPK(int[] cards) {
		boolean isSanh = false;
		int[] cardS = null;
		int i=0, cardTemp = -1;
		int cardsSize = cards.length;
		for (i=0;i<cardsSize;i++) {
			if (cardTemp == -1) {
				cardTemp = cards[i];
				cardS = RTL.insertArray(cardS, cardTemp);
			} else if (i >= 4 && getValue(cardTemp) == 5) {
				if(getValue(cards[i]) == 1&&getValue(cardS[0]) != 1){
					cardS = RTL.insertArray(cardS, cards[i]);
				}else if (getValue(cards[i]) == 6) {
					cardS = RTL.insertArray(cardS, cards[i]);
					cardTemp = cards[i];
				}
			} else {
				int nextValue=0;
				// After a king the expected next value is 1, so K-A continues a run.
				if (getValue(cardTemp) == 13) {
					nextValue = 0;
				} else
					nextValue = getValue(cardTemp);
				nextValue = nextValue + 1;
				if (nextValue == getValue(cards[i])) {
					cardS = RTL.insertArray(cardS, cards[i]);
					cardTemp = cards[i];
				}else if(getValue(cardTemp) == getValue(cards[i])){
					cardS = subArray(cardS,cardTemp);
					cardS = RTL.insertArray(cardS, cards[i]);
					cardTemp = cards[i];
				}else{
					// A gap restarts runs of up to two cards and ends the search for runs of three
					// or four. A run of five or more is left as it is.
					if(cardS.length <=2){
						cardS = null;
						cardS = RTL.insertArray(cardS, cards[i]);
						cardTemp = cards[i];
					}else if(cardS.length <5){
						break;
					}
				}
			}
		}
		isSanh=cardS.length >=5 ? true:false;
		return isSanh;
	}
	public static int[] add2ArrayCard(int[] cards1,int[] cards2){
		int[] card;
		// Null counts as empty; the result is always a new array.
		if(cards1 == null&&cards2==null){
			card=new int[0];
		}else
		if(cards1 == null){
			card=new int[cards2.length];
			for (int i = 0; i < cards2.length; i++) {
				card[i]=cards2[i];
			}
		}else
		if(cards2 == null){
			card=new int[cards1.length];
			for (int i = 0; i < cards1.length; i++) {
				card[i]=cards1[i];
			}
		}else{
			card=new int[cards1.length+cards2.length];
		for (int i = 0; i < cards1.length; i++) {
			card[i]=cards1[i];
		}
		for (int i = 0; i < cards2.length; i++) {
			card[cards1.length+i]=cards2[i];
		}
		}return card;
	}
	/**
	 * True only when array1 ranks strictly higher; equal hands give false. Both arrays are
	 * reordered in place.
	 */
	public static boolean isBiggerArray(int[] array1,int[] array2){
		boolean compar = false;
		if ((getTypeOfCardsPoker(array1)) > (getTypeOfCardsPoker(array2)))
			compar = true;
		else if ((getTypeOfCardsPoker(array1)) < (getTypeOfCardsPoker(array2)))
			compar = false;
		else {
			// cung loai bai, so sanh tiep
			if ((getTypeOfCardsPoker(array1) == 0) || (getTypeOfCardsPoker(array1) == 5)) {// mau thau hoac thung
				// A flush among seven cards is ranked by its own suit's cards alone.
				int[] array1s = sortCaoThap(getThung(array1));
				int[] array2s = sortCaoThap(getThung(array2));
				compar = isBig(array1s,array2s);
				}
			else {
				if ((getTypeOfCardsPoker(array1) == 1) || (getTypeOfCardsPoker(array1) == 3) || (getTypeOfCardsPoker(array1) == 7)) {// doi, sam co, tu quy
					// Four of a kind is found as a value equal to the card k = 3 on, since a higher
					// pair or three may sit beside it among seven cards.
					int k = getTypeOfCardsPoker(array1) == 7 ? 3 : 1;
					int[] array1s = sortCaoThap(array1);
					int[] array2s = sortCaoThap(array2);
					int doi1 = getGiaTriTrung(array1s, k, 0), doi2 = getGiaTriTrung(array2s, k, 0);
					// Aces rank above kings. For pair and three of a kind, doi is the highest
					// repeated value, for four of a kind the value held four times; a tie falls
					// to isBig.
					if (((doi1 > doi2) && (doi2 != 1)) ||( (doi1 == 1 && doi2 != 1)))
						compar = true;
					else if (((doi1 < doi2) && (doi1 != 1)) || (doi2 == 1 && doi1 != 1))
						compar = false;
					else compar =isBig(array1s,array2s);

				} else
					// cu lu
				if (getTypeOfCardsPoker(array1) == 6) {

					int[] array1s = sortCaoThap(array1);
					int[] array2s = sortCaoThap(array2);
					int ba1 = getGiaTriTrung(array1s, 2, 0), ba2 = getGiaTriTrung(array2s, 2, 0);
					// ba is the highest value held three times, ace highest. Equal threes are
					// decided by doi, the highest other value held twice; no other card counts.
					if ((ba1 > ba2&& ba2 != 1) || (ba1 == 1 && ba2 != 1))
						compar = true;
					else if ((ba1 < ba2&& ba1 != 1) || (ba2 == 1 && ba1 != 1))
						compar = false;
					else {
						int doi1 = getGiaTriTrung(array1s, 1, ba1), doi2 = getGiaTriTrung(array2s, 1, ba2);
						compar = ((doi1 > doi2) && (doi2 != 1)) || (doi1 == 1 && doi2 != 1);
					}

				} else

				// sanh hoac thung pha sanh
				if ((getTypeOfCardsPoker(array1) == 4) || (getTypeOfCardsPoker(array1) == 8)) {
							// Only the five cards of the highest straight (of the flush suit for a
							// straight flush) are kept, so after sorting, ace then king is
							// 10-J-Q-K-A, the top straight, and ace then five is A-2-3-4-5, the
							// lowest.
							int[] array1s = sortCaoThap(getSanh(getThung(array1)));
							int[] array2s = sortCaoThap(getSanh(getThung(array2)));
							if (getValue(array1s[0]) == 1 && getValue(array1s[1]) == 2)
								compar = false;
							else if (getValue(array1s[0]) == 1 && getValue(array1s[1]) == 13)
							// 10 J Q K A
								if (getValue(array2s[0]) == 1 && getValue(array2s[1]) == 13)
									compar = false;
								else
									compar = true;
							else if (getValue(array2s[0]) == 1 && getValue(array2s[1]) == 5)
							// A2345
								if (getValue(array1s[0]) == 1 && getValue(array1s[1]) == 5)
									compar = false;
								else
									compar = true;
							else if (getValue(array1s[0]) == 1 && getValue(array1s[1]) == 5)
								compar = false;
							else if (getValue(array2s[0]) == 1 && getValue(array2s[1]) == 13)
								compar = false;
							else
								compar = isBig(array1s,array2s);
						}
				 else
				if ((getTypeOfCardsPoker(array1) == 2)) {// hai doi
					int[] array1s = sortCaoThap(array1);
					int[] array2s = sortCaoThap(array2);
					int doi11 = -1, doi12 = -1;
					int doi21 = -1, doi22 = -1;
					for (int i = 0; i < array1s.length-1; i++) {
						if (getValue(array1s[i]) == getValue(array1s[i + 1])) {
							if (doi11 == -1)
								doi11 = getValue(array1s[i]);
							else if (doi12 == -1)
								doi12 = getValue(array1s[i]);
						}
					}
					for (int i = 0; i < array2s.length-1; i++) {
						if (getValue(array2s[i]) == getValue(array2s[i + 1])) {
							if (doi21 == -1)
								doi21 = getValue(array2s[i]);
							else if (doi22 == -1)
								doi22 = getValue(array2s[i]);
						}
					}
					// The higher pair decides first, then the second pair. A third pair counts
					// only through isBig.
					if (((doi11 > doi21) && (doi21 != 1))|| (doi11 == 1 && doi21 != 1))
						compar = true;
					else if (((doi11 < doi21) && (doi11 != 1))|| (doi21 == 1 && doi11 != 1))
						compar = false;
					else {
							if (((doi12 > doi22) && (doi22 != 1))|| (doi12 == 1 && doi22 != 1))
							compar = true;
						else if (((doi12 < doi22) && (doi12 != 1))|| (doi22 == 1 && doi12 != 1))
							compar = false;
						else compar =isBig(array1s,array2s);
					}

				}

			}

		}
		return compar;
	}
	/**
	 * The first value in sortCaoThap order that the card k places on repeats (k = 1 a pair, 2 three
	 * of a kind, 3 four of a kind), other than except; 0 when there is none.
	 */
	protected static int getGiaTriTrung(int[] sorted, int k, int except) {
		for (int i = 0; i < sorted.length - k; i++) {
			if (getValue(sorted[i]) == getValue(sorted[i + k]) && getValue(sorted[i]) != except)
				return getValue(sorted[i]);
		}
		return 0;
	}

	/**
	 * The cards of the suit held five times or more (a flush among up to seven cards), or cards
	 * itself when no suit is.
	 */
	protected static int[] getThung(int[] cards) {
		for (int x = 0; x < 4; x++) {
			int[] cardThung = null;
			for (int i = 0; i < cards.length; i++) {
				if (getType(cards[i]) == x) {
					cardThung = RTL.insertArray(cardThung, cards[i]);
				}
			}
			if (cardThung != null && cardThung.length > 4)
				return cardThung;
		}
		return cards;
	}

	/**
	 * The five cards of the highest straight in cards, 10-J-Q-K-A down to A-2-3-4-5, or cards
	 * itself when there is none.
	 */
	protected static int[] getSanh(int[] cards) {
		for (int top = 14; top >= 5; top--) {
			int[] cardS = null;
			for (int v = top; v > top - 5; v--) {
				// v runs from 14 down to 1, both of them the ace
				for (int i = 0; i < cards.length; i++) {
					if (getValue(cards[i]) == (v - 1) % 13 + 1) {
						cardS = RTL.insertArray(cardS, cards[i]);
						break;
					}
				}
			}
			if (cardS != null && cardS.length == 5)
				return cardS;
		}
		return cards;
	}

	/**
	 * Compares position by position in sortCaoThap order, ace above king. The first difference
	 * decides and all equal gives false. Only the shorter length is compared.
	 */
	public static boolean isBig(int[] array1s, int[] array2s){
		boolean bigger = false;
		if(array1s.length >array2s.length){
			for (int i = 0; i < array2s.length; i++) {
				 if (((getValue(array1s[i]) > getValue(array2s[i])) && (getValue(array2s[i]) != 1))|| (getValue(array1s[i]) == 1 && getValue(array2s[i]) != 1))
					return true;
				else if (((getValue(array1s[i]) < getValue(array2s[i])) && (getValue(array1s[i]) != 1))|| (getValue(array2s[i]) == 1 && getValue(array1s[i]) != 1))
					return bigger;
			}
		}else{
			for (int i = 0; i < array1s.length; i++) {
				 if (((getValue(array1s[i]) > getValue(array2s[i])) && (getValue(array2s[i]) != 1))|| (getValue(array1s[i]) == 1 && getValue(array2s[i]) != 1)){
						bigger = true;
					 		break;
				 }else if (((getValue(array1s[i]) < getValue(array2s[i])) && (getValue(array1s[i]) != 1))|| (getValue(array2s[i]) == 1 && getValue(array1s[i]) != 1))
					 	break;
			}
		}
		return bigger;
	}
}
