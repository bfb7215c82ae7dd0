/*
 * In-app message model holding a content and an optional action, with equality and hashing over
 * both.
 */
package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

public final class InAppMessageWrapper extends InAppMessageBase {
   public MessageContent message;
   public MessageAction action;

   public InAppMessageWrapper(CampaignInfo triggeredAttributes, MessageType messageType) {
      super(triggeredAttributes, messageType);
   }

   @Override
   public final MessageContent getMessage() {
      return this.message;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof InAppMessageWrapper)) {
         return false;
      } else {
         InAppMessageWrapper message = (InAppMessageWrapper) other;
         MessageAction otherAction = message.action;
         // Different hashes mean unequal, while equal hashes still need the field checks below.
         if (this.hashCode() != message.hashCode()) {
            return false;
         } else if ((this.action != null || otherAction == null) && (this.action == null || this.action.equals(otherAction))) {
            return this.message.equals(message.message);
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      int actionHashcode = this.action != null ? this.action.hashCode() : 0;
      // Requires message and its content to be set before hashing or comparing.
      int contentsHashcode = this.message.content.hashCode();
      return contentsHashcode + actionHashcode;
   }
}
