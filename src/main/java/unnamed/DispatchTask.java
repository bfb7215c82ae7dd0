/*
 * A Runnable that holds a task-type code and two untyped operands. When run, it casts the operands
 * to the types that code expects and performs one small deferred action: finishing a scheduler
 * job, passing a notification value to a consumer, removing a listener wrapper from a holder's
 * callback list, loading a shortcut icon for a button, or calling a floating ball controller.
 * Callers must pair each code with operands of the matching types. A mismatch fails with
 * ClassCastException only when the task runs, and a code with no case throws
 * IllegalArgumentException.
 */
package unnamed;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Size;
import android.view.Surface;
import android.widget.RelativeLayout;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.FragmentBasicSettings;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;


import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;


public final class DispatchTask implements Runnable
{
    /**
     * Selects the branch in run and so fixes which types first and second must have.
     */
    public final int taskType;
    public final Object first;
    public final Object second;

    /**
     * Nothing is checked here, so a wrong code or wrong operands show up only when run executes.
     */
    public DispatchTask(final int taskType, final Object first, final Object second) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final void run() {
        switch (this.taskType) {
            case 16: {
                final JobService service = (JobInfoSchedulerService)this.first;
                // Passing false to jobFinished tells JobService that the job is done and need not
                // be rescheduled.
                service.jobFinished((JobParameters)this.second, false);
                break;
            }
            case 5: {
                // Passes the notifications object's c field to the consumer held in second.
                final EventListenerNotifications eventListenerNotifications = (EventListenerNotifications)this.first;
                ((Consumer)this.second).accept(eventListenerNotifications.c);
                break;
            }
            case 18: {
                // ServiceHolder.removeListener: the removed wrapper leaves the holder's callback list.
                ((CallbackList)((ServiceHolder)this.first).first).remove((ListenerWrapper)this.second);
                break;
            }
            case 9: {
                final FragmentBasicSettings fragment = (FragmentBasicSettings)this.first;
                final ButtonItem item = (ButtonItem)this.second;
                // Work continues only for a type-3 button while the fragment still has its binding
                // and a context; in every other case the task does nothing.
                if (fragment.binding != null && 3 == item.getType() && fragment.getContext() != null) {
                    String label;
                    // TextUtils.isEmpty is true for both null and "", so a button without a label
                    // gets " " as its shortcut label.
                    if (TextUtils.isEmpty(item.getLabel())) {
                        label = " ";
                    }
                    else {
                        label = item.getLabel();
                    }
                    final ButtonIcon icon = item.getOrCreateIcon(true);
                    final int iconType = icon.sourceType;
                    Object source;
                    // Chooses the image source from the icon type. Type 1 uses the resource id.
                    // Types 102, 3 and 4 reach the custom-icon file. Type 105 uses the custom GIF
                    // file. Any other type leaves source null. For example, 102 fails the first
                    // test but passes the second, so it skips the 105 and 3/4 checks and falls
                    // through to the custom-icon path.
                    resolve: {
                        if (iconType != 1) {
                            if (iconType != 102) {
                                if (iconType == 105) {
                                    final Context context = fragment.getContext();
                                    final String path = AppHelper.getCustomGifIconPath(icon.key, context);
                                    source = new File(path);
                                    break resolve;
                                }
                                if (iconType != 3 && iconType != 4) {
                                    source = null;
                                    break resolve;
                                }
                            }
                            final Context context = fragment.getContext();
                            final String path = AppHelper.getCustomIconPath(icon.key, context);
                            source = new File(path);
                        }
                        else {
                            // The int resource id is boxed to an Integer here, because source is
                            // an Object.
                            source = icon.iconResId;
                        }
                    }
                    // A null source means an unhandled icon type; it is only logged, and no
                    // shortcut is built.
                    if (source == null) {
                        DebugLog.warn("FragmentBasicSettings", "Invalid icon source for shortcut creation.");
                    }
                    else {
                        // The launcher icon dimension, in pixels, is handed to the target so it
                        // can size the loaded drawable.
                        final int iconSize = fragment.getResources().getDimensionPixelSize(DimenIds.launcher_icon_size);
                        // Glide.with(fragment) ties the asynchronous load to the fragment's
                        // lifecycle; ShortcutIconTarget receives the drawable along with the size,
                        // item, fragment and label.
                        Glide.with(fragment).as(Drawable.class).load(source).into(new ShortcutIconTarget(iconSize, item, fragment, label));
                    }
                }
                break;
            }
            case 8: {
                // FloatingBallReceiver's delayed HIDE_BUTTON_TEMP: hides the ball for the duration, as
                // its immediate path does. When the intent has no "duration" extra, 50000 is used.
                final FloatingBallController controller = (FloatingBallController)this.first;
                final long longExtra = ((Intent)this.second).getLongExtra("duration", 50000L);
                controller.animateShow(longExtra, true);
                break;
            }
            // Any code without a case fails loudly, with the code in the message, instead of being
            // ignored.
            default: {
                // Cut (created by no code; what they need exists in no file of the tree nor in a
                // served public API): 0-4, 6, 7, 10-15, 17, 19-28 and the former default were callbacks of
                // the BidMachine media3 copy (media source events, metrics, playback info, surfaces,
                // downloads), AppLovin MAX, Smaato, a LiveData observer, link handling and launchers.
                throw new IllegalArgumentException("taskType " + this.taskType);
            }
        }
    }
}
