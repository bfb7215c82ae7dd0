/*
 * Bridges an Android CancellationSignal to one of two targets, chosen by kind. Kind 0 cancels a
 * CoroutineJob with a null cause. Any other kind resets the transform and frame sizes of a
 * PreviewHolder's previewState to TextRange.DEFAULT.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelSignalListener implements CancellationSignal.OnCancelListener {
   public final int kind;
   public final Object target;

   public CancelSignalListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onCancel() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            ((CoroutineJob)target).cancel(null);
            break;
         default:
            PreviewHolder holder = (PreviewHolder)target;
            // A null holder or a null previewState is skipped, and previewState is checked again
            // before each setter.
            if (holder != null) {
               if (holder.previewState != null) {
                  holder.previewState.setTransformSize(TextRange.DEFAULT);
               }
               if (holder.previewState != null) {
                  holder.previewState.setFrameSize(TextRange.DEFAULT);
               }
            }
      }
   }
}
