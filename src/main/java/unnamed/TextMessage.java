/*
 * Message type with a flag, a text string and a list of ItemMessage entries. dynamicMethod answers
 * the base class's numbered requests with the byte 1, schema info, a new instance, a builder, the
 * shared default instance, or a lazily created parser.
 */
package unnamed;

public final class TextMessage extends GeneratedMessageBase2 {
   private static volatile MessageParser parser;
   /**
    * Declared before the static block, so the instance already exists when the block registers it.
    */
   private static final TextMessage defaultInstance = new TextMessage();
   private int bitField_;
   private boolean flag_;
   private String text_ = "";
   private ItemList items_ = EmptyItemList.EMPTY;

   static {
      GeneratedMessageBase2.registerDefaultInstance(TextMessage.class, defaultInstance);
   }

   @Override
   public final Object dynamicMethod(int method) {
      switch (method - 1) {
      case 0:
         return (byte) 1;
      case 2:
         Object[] objects = {"", "", "", ItemMessage.class, ""};
         return new MessageInfoFactory(defaultInstance, "", objects);
      case 3:
         return new TextMessage();
      case 4:
         return new MessageBuilder(defaultInstance);
      case 5:
         return defaultInstance;
      case 6:
         // Double-checked locking: the volatile field lets readers skip the lock once it is set,
         // and the second read inside the lock stops two threads from each creating a parser.
         MessageParser current = parser;
         if (current == null) {
            MessageParser created;
            synchronized (TextMessage.class) {
               created = parser;
               if (created == null) {
                  created = new MessageParserImpl(defaultInstance);
                  parser = created;
               }
            }
            return created;
         }
         return current;
      case 1:
      default:
         throw null;
      }
   }

   public final String getText() {
      return this.text_;
   }
}
