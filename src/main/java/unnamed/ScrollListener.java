/*
 * Routes RecyclerView scroll events to one of three targets picked by kind. Kind 0 recomputes a
 * ScrollIndicator's thumbs, kind 1 restarts a FloatingMenu's idle timer through a MenuPage, and
 * kind 2 drives a ClipView's drag and auto-hide handling. target must match kind, since each
 * branch casts it. onScrollStateChanged ignores kind 0, and onScrolled treats any kind other than
 * 0 and 1 as a ClipView.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class ScrollListener extends RecyclerView.OnScrollListener {
   public final int kind;
   public final Object target;

   public ScrollListener(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 1: {
            MenuPage page = (MenuPage) target;
            // Nothing happens without a listener, and the timer restarts only when the menu is set
            // to auto-close when idle.
            if (page.settingsListener != null) {
               FloatingMenu menu = (FloatingMenu) page.settingsListener;
               if (menu.autoCloseIdle) {
                  menu.restartIdleTimer();
               }

            }
            return;
         }
         case 2: {
            ClipView clipView = (ClipView) target;
            // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so only the start of a user drag is
            // reported; idle and settling are ignored.
            if (newState == 1) {
               clipView.onDragStateChanged(true);
            }
            return;
         }
         default:
            return;
      }

   }

   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0: {
            ScrollIndicator indicator = (ScrollIndicator) target;
            int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
            int verticalOffset = recyclerView.computeVerticalScrollOffset();
            int thumbMinLength = indicator.thumbMinLength;
            int verticalRange = indicator.recyclerView.computeVerticalScrollRange();
            int height = indicator.viewHeight;
            // A scrollbar is needed only when the content is longer than the view and the view is
            // at least the minimum thumb length.
            indicator.needVerticalScrollbar = verticalRange - height > 0 && height >= thumbMinLength;
            int horizontalRange = indicator.recyclerView.computeHorizontalScrollRange();
            int width = indicator.viewWidth;
            boolean needHorizontal;
            if (horizontalRange - width > 0 && width >= thumbMinLength) {
               needHorizontal = true;
            } else {
               needHorizontal = false;
            }

            indicator.needHorizontalScrollbar = needHorizontal;
            boolean needVertical = indicator.needVerticalScrollbar;
            // When no bar is needed, state drops to 0. Otherwise states 0 and 1 become 1, and any
            // other state is left as it is.
            if (!needVertical && !needHorizontal) {
               if (indicator.state != 0) {
                  indicator.setState(0);
               }
            } else {
               if (needVertical) {
                  float extent = height;
                  // Example: height 1000, range 4000 and offset 1000 give a center of (500 + 1000)
                  // * 1000 / 4000 = 375. The thumb is min(1000, 1000 * 1000 / 4000) = 250, and the
                  // thumb length uses integer math.
                  indicator.verticalThumbCenterY = (int) ((extent / 2.0F + verticalOffset) * extent / verticalRange);
                  indicator.verticalThumbHeight = Math.min(height, height * height / verticalRange);
               }

               if (indicator.needHorizontalScrollbar) {
                  float extent = width;
                  indicator.horizontalThumbCenterX = (int) ((extent / 2.0F + horizontalOffset) * extent / horizontalRange);
                  indicator.horizontalThumbWidth = Math.min(width, width * width / horizontalRange);
               }

               int state = indicator.state;
               if (state == 0 || state == 1) {
                  indicator.setState(1);
               }
            }

            return;
         }
         case 1: {
            super.onScrolled(recyclerView, dx, dy);
            MenuPage page = (MenuPage) target;
            if (page.settingsListener != null) {
               FloatingMenu menu = (FloatingMenu) page.settingsListener;
               if (menu.autoCloseIdle) {
                  menu.restartIdleTimer();
               }

            }
            return;
         }
         default: {
            ClipView clipView = (ClipView) target;
            // While scrolling is deferred, only the latest dx and dy are kept; each event
            // overwrites the earlier values rather than adding to them.
            if (clipView.deferScroll) {
               clipView.deferredDx = dx;
               clipView.deferredDy = dy;
            } else if (clipView.shouldAutoHide()) {
               View view = clipView.view;
               Runnable autoHide = clipView.autoHideRunnable;
               WeakHashMap viewMap = ViewRegistry.viewMap;
               view.postOnAnimationDelayed(autoHide, 500L);
            }
            return;
         }
      }

   }
}
