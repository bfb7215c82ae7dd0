package unnamed;

public final class RawMessageInfo {
   public final com.google.crypto.tink.shaded.protobuf.MessageLite defaultInstance;
   public final String info;
   public final Object[] objects;
   public final int flags;

   public RawMessageInfo(com.google.crypto.tink.shaded.protobuf.MessageLite defaultInstance, String info, Object[] objects) {
      this.defaultInstance = defaultInstance;
      this.info = info;
      this.objects = objects;
      // The flags are stored at the start of the info string, 13 bits per char while chars are at or above 0xD800.
      char first = info.charAt(0);
      if (first < '\ud800') {
         this.flags = first;
      } else {
         int result = first & 8191;
         int shift = 13;
         int index = 1;

         char next;
         while (true) {
            int nextIndex = index + 1;
            next = info.charAt(index);
            if (next < '\ud800') {
               break;
            }

            result |= (next & 8191) << shift;
            shift += 13;
            index = nextIndex;
         }

         this.flags = result | next << shift;
      }
   }
}
