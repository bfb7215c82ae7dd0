/*
 * Wraps a string as a CharSequence whose US-ASCII encoding is checked at construction to be at
 * most 63 bytes; the reading methods forward to the string, and equality uses only the text.
 */
package unnamed;

import java.nio.charset.Charset;

public final class DnsName implements CharSequence {
   public DnsName next;
   public final String value;
   public byte[] bytes;

   public DnsName(String value) {
      this.value = value;
      if (this.bytes == null) {
         // String.getBytes replaces characters it cannot map, so each character yields one byte
         // and a 64-character value throws.
         this.bytes = value.getBytes(Charset.forName("US-ASCII"));
      }

      // A single label may hold at most 63 bytes.
      if (this.bytes.length > 63) {
         throw new NamedArgumentException(value);
      }
   }

   public final char charAt(int index) {
      return this.value.charAt(index);
   }

   /**
    * The next link and the bytes are ignored, so names with equal text are equal.
    */
   public final boolean equals(Object other) {
      if (!(other instanceof DnsName)) {
         return false;
      } else {
         DnsName name = (DnsName)other;
         return this.value.equals(name.value);
      }
   }

   public final int hashCode() {
      return this.value.hashCode();
   }

   public final int length() {
      return this.value.length();
   }

   public final CharSequence subSequence(int start, int end) {
      return this.value.subSequence(start, end);
   }

   @Override
   public final String toString() {
      return this.value;
   }
}
