package unnamed;

import android.content.Context;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;

/**
 * Small tasks run on an executor, by kind: 5 (target: the shake listener AppCoordinator) runs the
 * item stored for the shake gesture (from type 2011); 24 (target: the application) gives the short
 * vibration of the shake sensitivity test. The Smaato video kinds (28, 29) belong to the ad SDK,
 * which is not built here.
 */
public final class RunnableAction implements Runnable {
    public final Object target;
    public final int kind;

    public RunnableAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = AppHelper.appContext;
        switch (kind) {
            case 5: {
                ButtonItem item = new ButtonActionStore(context).getShake();
                if (item != null && !item.isEmptyItem()) {
                    ActivityPerformActionHelper.performButtonAction(context, 2011, -1L,
                            context.getString(StringResourceIds.lec_title_shake_phone), item, 0);
                }
                break;
            }
            case 24:
                AppHelper.vibrateShort(target instanceof Context ? (Context) target : context);
                break;
            default:
                break;
        }
    }
}
