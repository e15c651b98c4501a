// Stand-in for Kawa's gnu.lists.LList: Scheme lists built of Pairs, ended by Empty.
package gnu.lists;

public class LList {
   public static final LList Empty = new LList();

   public static Pair list1(Object a) {
      return new Pair(a, Empty);
   }

   public static Pair list2(Object a, Object b) {
      return new Pair(a, list1(b));
   }

   public static Pair list3(Object a, Object b, Object c) {
      return new Pair(a, list2(b, c));
   }

   // Links four more elements after pair, in place, and gives the last pair.
   public static Pair chain4(Pair pair, Object a, Object b, Object c, Object d) {
      Pair last = new Pair(d, Empty);
      pair.cdr = new Pair(a, new Pair(b, new Pair(c, last)));
      return last;
   }
}
