package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.ResultReceiver;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.service.ServiceShakePhone;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;

import io.bidmachine.BidMachine;
import io.bidmachine.internal.A;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.bidon.sdk.ads.banner.render.AdRendererImpl;

/**
 * One Function1 class stands in for many small lambdas. kind picks the body, first and second hold
 * the captured values, and the argument to invoke is the lambda parameter. The casts in each
 * branch must match what was captured for that kind, or a ClassCastException follows.
 */
public final class DispatchFunction1
        implements Function1
{

    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchFunction1(int i, Object obj, Object obj1)
    {
        kind = i;
        first = obj;
        second = obj1;
    }

    @Override
    public final Object invoke(Object obj)
    {
        switch (kind)
        {
        // The battery style chooser's row preview (ButtonSettingsClickListener3 case 18).
        case 0:
            {
                ActivityButtonSettings settings = (ActivityButtonSettings)first;
                ButtonIcon buttonIcon = (ButtonIcon)second;
                BatteryStyle batteryStyle = (BatteryStyle)obj;
                int settingsMarker = ActivityButtonSettings.settingsMarker;
                // This getClass() call, like the others here, only forces a NullPointerException
                // when the argument is null.
                batteryStyle.getClass();
                return settings.buildBatteryIcon(buttonIcon, batteryStyle, true);
            }

        // Cut (no code creates these kinds; what they need exists in no file, so they run the default):
        // 2 (CacheOwner, BackgroundDispatcher),
        // 3 (ZEndpointSingle, PendingCallback), 4-7 (navigation-compose's internal back stack and
        // effect classes), 8 (ResumeEvent, RestoreAction, ResumeResult), 11 (PermissionUtils),
        // 12 (PickedItem).
        case 1:
            return BidMachine.h((String)first, (List)second, (A)obj);

        case 9:
            {
                Context context = (Context)first;
                ResultReceiver resultreceiver = (ResultReceiver)second;
                Exception exception = (Exception)obj;
                int i1 = ServiceShakePhone.foregroundNotificationId;
                // The failure flag is stored for every exception. The feature is enabled only when
                // a foreground start was refused; otherwise the result is null. The receiver gets
                // -1 either way.
                Device.getInstance().store.putBoolean("StartFail", true);
                NotificationStatus result = SafeServiceUtils.isForegroundStartNotAllowed(exception) ? ServiceShakePhone.enableFeature(context) : null;
                if (resultreceiver != null)
                {
                    resultreceiver.send(-1, null);
                }
                return result;
            }

        // Cut: kind 10 (the to-do item route: TaskItem, OptionsBuilderLambda, SizeConverter.joinRoute
        // exist in no file); created only by the library piece PanelEffect, outside the build, so it
        // runs the default like unknown kinds.
        // From here on, each kind hands its three values unchanged to a static helper in the ad
        // libraries.
        case 21:
            return AdRendererImpl.a((AdRendererImpl)first, (Activity)second, (Activity)obj);

        // Kind 22 and any value outside 0 to 21 land here.
        default:
            return AdRendererImpl.e((AdRendererImpl)first, (Function0)second, (Point)obj);
        }
    }
}
