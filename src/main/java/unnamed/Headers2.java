/*
 * Immutable header list stored as one flat array of alternating names and values, so pair i sits
 * at 2i and 2i+1. Name lookups ignore case. get returns the last match, values collects all
 * matches in order, and toMultimap groups them under lowercased names. An odd trailing element is
 * never reached. toString masks the values of sensitive headers.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import kotlin.Pair;

public final class Headers2 implements Iterable, KMappedMarker {
   /**
    * Shared instance with no headers.
    */
   public static final Headers2 EMPTY = new Headers2(new String[0]);
   public final String[] namedValues;

   public Headers2(String[] namedValues) {
      // Throws NullPointerException if the array is null.
      namedValues.getClass();
      this.namedValues = namedValues;
   }

   // Scans the name slots from the end so the last header with the name wins.
   public final String get(String str) {
      String[] strArr = this.namedValues;
      strArr.getClass();
      // Starts at the last full name slot and walks down two at a time. Example: length 6 starts
      // at 4 and visits 4, 2, 0; length 7 also starts at 4.
      int length = (strArr.length / 2) * 2 - 2;
      int lastIndexOf = ProgressionMath.lastIndexOf(length, 0, -2);
      // The loop runs only when the computed end slot is not above the start.
      if (lastIndexOf <= length) {
         while (true) {
            String name = strArr[length];
            if (str.equalsIgnoreCase(name)) {
               int i = length + 1;
               return strArr[i];
            }
            if (length == lastIndexOf) {
               break;
            }
            length -= 2;
         }
      }
      return null;
   }

   public final String name(int i) {
      // A null from getOrNull becomes an IndexOutOfBoundsException naming the pair index.
      String str = (String) ArrayCopy.getOrNull(i * 2, this.namedValues);
      if (str == null) {
         throw new IndexOutOfBoundsException("name[" + i + ']');
      }
      return str;
   }

   public final Builder newBuilder() {
      Builder builder = new Builder(0);
      // The builder starts with every name and value of this list, in order.
      ListUtils.addAll(builder.namesAndValues, this.namedValues);
      return builder;
   }

   public final Map toMultimap() {
      // Keys are lowercased with Locale.US and the map itself ignores case. So "Accept" and
      // "accept" share one list, which keeps the values in header order.
      TreeMap treeMap = new TreeMap(Objects.requireNonNull(String.CASE_INSENSITIVE_ORDER));
      int size = size();
      for (int i = 0; i < size; i++) {
         String name = name(i);
         Locale locale = Locale.US;
         String lowerCase = ConcatHelper.toLowerCase(locale, name, locale);
         List list = (List) treeMap.get(lowerCase);
         if (list == null) {
            list = new ArrayList(2);
            treeMap.put(lowerCase, list);
         }
         list.add(value(i));
      }
      return treeMap;
   }

   @Override
   public final boolean equals(Object obj) {
      // Compares the arrays element by element, so the same headers in another order or another
      // case are not equal.
      return (obj instanceof Headers2) && Arrays.equals(this.namedValues, ((Headers2) obj).namedValues);
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(this.namedValues);
   }

   @Override
   public final Iterator iterator() {
      // Builds a snapshot of all pairs up front and iterates over that snapshot.
      int size = size();
      Pair[] pairArr = new Pair[size];
      for (int i = 0; i < size; i++) {
         pairArr[i] = new Pair(name(i), value(i));
      }
      return new Iterator2(pairArr);
   }

   public final String value(int i) {
      String str = (String) ArrayCopy.getOrNull((i * 2) + 1, this.namedValues);
      if (str == null) {
         throw new IndexOutOfBoundsException("value[" + i + ']');
      }
      return str;
   }

   public final List values(String str) {
      str.getClass();
      int size = size();
      List list = null;
      List arrayList = null;
      for (int i = 0; i < size; i++) {
         if (str.equalsIgnoreCase(name(i))) {
            if (arrayList == null) {
               arrayList = new ArrayList(2);
            }
            arrayList.add(value(i));
         }
      }
      // Matches are returned as an unmodifiable list; with no match the shared empty list is
      // returned.
      if (arrayList != null) {
         list = DesugarCollections.unmodifiableList(arrayList);
         list.getClass();
      }
      return list == null ? EmptyLists.emptyList : list;
   }

   public final int size() {
      // Integer division drops an odd trailing element.
      return this.namedValues.length / 2;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      int size = size();
      for (int i = 0; i < size; i++) {
         String name = name(i);
         String value = value(i);
         sb.append(name);
         sb.append(": ");
         // Sensitive names keep their name, but the value is replaced by two block characters.
         sb.append(HeaderRedactor.isSensitive(name) ? "\u2588\u2588" : value);
         sb.append("\n");
      }
      return sb.toString();
   }
}
