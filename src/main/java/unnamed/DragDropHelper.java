/*
 * Feeds a drag-and-drop payload into a view's receive-content handling. Each method requests
 * drag-and-drop permissions for the event and wraps the event's clip data in a builder chosen by
 * platform version. It then passes the built result to ReceiveContentCompat.performReceiveContent
 * and reports the drop as handled. The text-view variant first places the cursor at the character
 * under the drop point.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class DragDropHelper {
   public static boolean handleDragIntoTextView(@NonNull DragEvent event, @NonNull TextView textView, @NonNull Activity activity) {
      activity.requestDragAndDropPermissions(event);
      int offset = textView.getOffsetForPosition(event.getX(), event.getY());
      // The batch edit spans the selection change and the insertion. The finally block ends it
      // even when receiving throws, so begin and end calls stay balanced.
      textView.beginBatchEdit();

      try {
         Selection.setSelection((Spannable)textView.getText(), offset);
         ClipData clipData = event.getClipData();
         ClipDataBuilder builder;
         // source 3: content arrives by drag and drop
         if (Build.VERSION.SDK_INT >= 31) {
            builder = new ClipDataBuilderApi31(clipData, 3);
         } else {
            // Below API 31 the legacy builder is set up through its fields.
            ClipDataBuilderLegacy legacyBuilder = new ClipDataBuilderLegacy();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 3;
         }

         ReceiveContentCompat.performReceiveContent(textView, builder.build());
      } finally {
         textView.endBatchEdit();
      }

      return true;
   }

   public static boolean handleDragIntoView(@NonNull DragEvent event, @NonNull View view, @NonNull Activity activity) {
      activity.requestDragAndDropPermissions(event);
      ClipData clipData = event.getClipData();
      ClipDataBuilder builder;
      if (Build.VERSION.SDK_INT >= 31) {
         builder = new ClipDataBuilderApi31(clipData, 3);
      } else {
         ClipDataBuilderLegacy legacyBuilder = new ClipDataBuilderLegacy();
         builder = legacyBuilder;
         legacyBuilder.clip = clipData;
         legacyBuilder.source = 3;
      }

      ReceiveContentCompat.performReceiveContent(view, builder.build());
      return true;
   }
}
