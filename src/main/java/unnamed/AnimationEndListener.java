package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.obvania.buttonmaster.ui.ActivityMediaBrowser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs what follows an animation, by target and kind. Media browser, kind 1: the badge's fade-in
 * ended and it stays shown. Floating menu, kinds 2 and 3: its hide animation ended, so the pending
 * hide task is dropped and the menu closes (kind 3 closes all menus). Edge slide menu, kind 0: it
 * finished opening; kind 1: it finished closing and is hidden. The edge menu calls it as a
 * function, the others as an animation listener.
 */
public final class AnimationEndListener implements Animation.AnimationListener, Function0<Unit> {
    public final Object target;
    public final int kind;

    public AnimationEndListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        invoke();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public Unit invoke() {
        if (target instanceof ActivityMediaBrowser) {
            if (kind == 1) {
                ((View) ((ActivityMediaBrowser) target).binding.badge).setVisibility(View.VISIBLE);
            }
        } else if (target instanceof FloatingMenu) {
            FloatingMenu menu = (FloatingMenu) target;
            if (menu.hideTask != null) {
                menu.mainHandler.removeCallbacks(menu.hideTask);
                menu.hideTask = null;
            }
            menu.close(kind == 3);
        } else if (target instanceof EdgeSlideMenuView) {
            EdgeSlideMenuView view = (EdgeSlideMenuView) target;
            if (kind == 0) {
                view.isOpen = true;
                if (view.onOpenComplete != null) {
                    view.onOpenComplete.invoke();
                }
            } else {
                view.setVisibility(View.GONE);
                if (view.onCloseComplete != null) {
                    view.onCloseComplete.invoke();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
