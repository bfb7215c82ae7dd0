/*
 * Static helpers sitting next to the DataSource contract. They are four shared
 * ComposableLambdaImpl values created at class load, a hit test of a packed point against an
 * attached node, a name derivation that strips a prefix and may replace or decapitalize it, and an
 * opener that gets a stream for a request path from the request's loader.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public abstract class ResourceStreams implements DataSource {
   public static final ComposableLambdaImpl sheetSpringSpec = new ComposableLambdaImpl(-1998745611, new ComposeBlockRenderer(18), false);
   public static final ComposableLambdaImpl fadeSpec = new ComposableLambdaImpl(-1782004118, new LazyInitializer((byte)0, 15), false);
   public static final ComposableLambdaImpl scaleSpec = new ComposableLambdaImpl(-1635649270, new ComposeBlockRenderer(19), false);
   public static final ComposableLambdaImpl alphaSpec = new ComposableLambdaImpl(-155861743, new LazyInitializer((byte)0, 16), false);

   // Tests whether the packed (x, y) position lies inside the node's bounds in root coordinates.
   public static final boolean isPointInsideNode(HitTestNode node, long position) {
      if (node.head.isAttached) {
         androidx.compose.ui.node.a coordinator = (androidx.compose.ui.node.a) NodeUtils.getLayoutNode(node).G.d;
         if (coordinator.N.o) {
            // The origin packs two float bit patterns, left in the high 32 bits and top in the low
            // 32 bits. node.size packs two ints, width high and height low. Edges are inclusive:
            // origin (10, 20) with size 100 by 50 accepts x from 10 to 110 and y from 20 to 70.
            long origin = coordinator.m(0L);
            float left = Float.intBitsToFloat((int) (origin >> 32));
            float top = Float.intBitsToFloat((int) (origin & 0xffffffffL));
            long size = node.size;
            float bottom = (int) (size & 0xffffffffL) + top;
            float x = Float.intBitsToFloat((int) (position >> 32));
            if (left <= x && x <= (int) (size >> 32) + left) {
               float y = Float.intBitsToFloat((int) (position & 0xffffffffL));
               if (top <= y && y <= bottom) {
                  return true;
               }
            }
         }
      }
      return false;
   }

   public static Collector deriveName(Collector name, String prefix, String replacement, int mask) {
      // Mask bit 4 turns on decapitalizing, and bit 8 drops the replacement.
      int decapitalize = (mask & 4) != 0 ? 1 : 0;
      if ((mask & 8) != 0) {
         replacement = null;
      }
      // The name must not be special, must start with prefix, must be longer than it, and the
      // character after the prefix must lie outside 'a' to 'z'. Otherwise the result is null.
      if (!name.special) {
         String text = name.getName();
         if (StringUtils.startsWith(text, prefix, false) && text.length() != prefix.length()) {
            char next = text.charAt(prefix.length());
            // Example with prefix "get": "getName" passes on 'N', while "getter" fails on 't'.
            // With replacement "set", "getName" becomes "setName". With neither a replacement nor
            // decapitalizing, the name comes back unchanged.
            if ('a' > next || next >= '{') {
               if (replacement != null) {
                  return Collector.of(replacement.concat(StringKt.removePrefix(text, prefix)));
               }
               if (decapitalize == 0) {
                  return name;
               }
               String stripped = StringKt.removePrefix(text, prefix);
               if (stripped.length() != 0 && CharChecks.isValidAt(0, stripped)) {
                  // When the first two characters both pass isValidAt, the scan finds the first
                  // failing index and normalizes only the part before the character just ahead of
                  // it. For example, a first failure at index 3 normalizes characters 0 to 1 and
                  // keeps the rest from index 2. If none fail, the whole string is normalized.
                  if (stripped.length() != 1 && CharChecks.isValidAt(1, stripped)) {
                     RangeIterator indices = new StepRange(0, stripped.length() - 1, 1).iterator();
                     Object index;
                     do {
                        if (!indices.hasNext) {
                           index = null;
                           break;
                        }
                        index = indices.next();
                     } while (CharChecks.isValidAt(((Number) index).intValue(), stripped));
                     Integer firstOther = (Integer) index;
                     if (firstOther != null) {
                        int split = firstOther.intValue() - 1;
                        stripped = CharChecks.normalize(stripped.substring(0, split)).concat(stripped.substring(split));
                     } else {
                        stripped = CharChecks.normalize(stripped);
                     }
                  } else if (stripped.length() != 0) {
                     // Reached with a single character, or when the second character fails
                     // isValidAt; only a leading 'A' to 'Z' is lowered.
                     char first = stripped.charAt(0);
                     if ('A' <= first && first < '[') {
                        stripped = Character.toLowerCase(first) + stripped.substring(1);
                     }
                  }
               }
               // The stripped text, changed or not, is returned only if Collector.isValid accepts
               // it; otherwise the result is null.
               if (Collector.isValid(stripped)) {
                  return Collector.of(stripped);
               }
            }
         }
      }
      return null;
   }

   public static final InputStream openResource(ResourceRequest request) {
      SourceStream source = request.loader.open(request.path);
      ArrayList streams = new ArrayList<>();
      streams.add(source);
      ArrayList filters = request.filters;
      if (!filters.isEmpty()) {
         int flags = FilterStream.flags;
         ArrayList applied = new ArrayList<>();
         Iterator iterator = filters.iterator();
         if (iterator.hasNext()) {
            throw IteratorErrors.fromNext(iterator);
         }
         FilterStream filtered;
         if (!applied.isEmpty()) {
            filtered = new FilterStream(source, applied);
         } else {
            filtered = null;
         }
         if (filtered != null) {
            streams.add(filtered);
         }
      }

      Iterator handlers = request.handlers.iterator();
      if (!handlers.hasNext()) {
         // The outermost stream ends up first.
         Collections.reverse(streams);
         return (InputStream) streams.get(0);
      }
      if (handlers.next() == null) {
         InputStream combined = (InputStream) SequenceStreams.combine(streams);
         throw null;
      }
      com.appodeal.ads.r4.j();
      return null;
   }
}
