package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.ResultReceiver;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.bi.firebase.FirebaseTracker;
import com.obvania.buttonmaster.service.ServiceShakePhone;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;

import io.bidmachine.BidMachine;
import io.bidmachine.internal.A;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.bidon.sdk.ads.banner.render.AdRendererImpl;
import org.json.JSONObject;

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
        BackStackEntry backstackentry = null;
        switch (kind)
        {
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

        case 1:
            return BidMachine.h((String)first, (List)second, (A)obj);

        case 2:
            {
                CacheOwner owner = (CacheOwner)first;
                BackgroundDispatcher backgrounddispatcher = (BackgroundDispatcher)second;
                ((IOException)obj).getClass();
                // The error handler runs while holding the monitor of owner, so it cannot
                // interleave with other code synchronized on owner.
                synchronized (owner)
                {
                    backgrounddispatcher.onIoError();
                }
                return Unit.INSTANCE;
            }

        case 3:
            {
                ZEndpointSingle endpoint = (ZEndpointSingle)first;
                PendingCallback callback = (PendingCallback)second;
                Throwable throwable = (Throwable)obj;
                // The pending callback is removed whatever the throwable is.
                endpoint.handler.removeCallbacks(callback);
                return Unit.INSTANCE;
            }

        case 4:
            {
                NavigatorDestination destination = (NavigatorDestination)first;
                NavigatorState state = ((NavigatorController)second).state;
                NavOptionsSpec options = (NavOptionsSpec)obj;
                options.getClass();
                NavAnimSpec anim = options.anim;
                // Transition animations are cleared before the pop-up rules are decided.
                anim.enterAnim = 0;
                anim.exitAnim = 0;
                if (destination instanceof NavigatorGraph)
                {
                    int destinationMarker = NavigatorDestination.destinationMarker;
                    Iterator iterator = DestinationHierarchy.of(destination).iterator();
                    NavigatorDestination next;
                    NavigatorDestination current;
                    // Walks the hierarchy of the destination. Reaching the parent of the current
                    // destination ends the loop with no pop-up options set. Only when the
                    // hierarchy runs out are popUpToId, inclusive and saveState filled in.
                    do
                    {
                        if (!iterator.hasNext())
                        {
                            int graphMarker = NavigatorGraph.graphMarker;
                            // Pops up to the last destination in the sequence that passes the
                            // filter, not inclusive, with state saved.
                            options.popUpToId = ((NavigatorDestination)SequenceUtil.last(SequenceUtil.filter(state.destinationSequence(), new ActionFilter(24)))).node.id;
                            options.inclusive = false;
                            options.saveState = true;
                            break;
                        }
                        next = (NavigatorDestination)iterator.next();
                        current = state.currentDestination();
                    } while (!ObjectsUtil.areEqual(next, current != null ? current.parent : null));
                }
                return Unit.INSTANCE;
            }

        case 5:
            {
                State readableState = (State)first;
                EffectTarget target = (EffectTarget)second;
                DisposableEffectScope scope = (DisposableEffectScope)obj;
                return new PairedDisposable(6, readableState, target);
            }

        case 6:
            {
                NavigatorController controller = (NavigatorController)first;
                OwnerHandle owner = (OwnerHandle)second;
                DisposableEffectScope scope = (DisposableEffectScope)obj;
                controller.attachOwner(owner);
                return new IndexedDisposable(2);
            }

        case 7:
            {
                NavigatorBase navigator = (NavigatorBase)first;
                NavigatorOptions navigatorOptions = (NavigatorOptions)second;
                BackStackEntry entry = (BackStackEntry)obj;
                entry.getClass();
                SavedArguments arguments = entry.arguments;
                NavigatorDestination destination = entry.destination;
                if (destination == null)
                {
                    destination = null;
                }
                if (destination != null)
                {
                    NavigatorDestination target = navigator.navigate(destination, arguments.toBundle(), navigatorOptions);
                    if (target != null)
                    {
                        // If the navigator lands on the same destination, the incoming entry is
                        // reused. Otherwise a new entry is built with merged arguments. A null
                        // from navigate makes this return null.
                        backstackentry = target.equals(destination) ? entry : navigator.state().createEntry(target, target.mergeArguments(arguments.toBundle()));
                    }
                }
                return backstackentry;
            }

        case 8:
            {
                BillingViewModel viewModel = (BillingViewModel)first;
                MutableState restorePending = (MutableState)second;
                ((ResumeEvent)obj).getClass();
                // The flag is cleared before the restore action runs, so one pending flag triggers
                // one restore.
                if ((Boolean)restorePending.getValue())
                {
                    restorePending.setValue(Boolean.FALSE);
                    viewModel.handleAction(RestoreAction.INSTANCE);
                }
                return new ResumeResult();
            }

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

        case 10:
            {
                NavigatorController controller = (NavigatorController)first;
                State itemState = (State)second;
                String s = SizeConverter.joinRoute((Integer)obj, ((TaskItem)itemState.getValue()).id, "completion/false/", "/");
                OptionsBuilderLambda optionsLambda = new OptionsBuilderLambda(15);
                NavigatorState state = controller.state;
                state.getClass();
                state.navigate(s, NavOptionsFactory.build(optionsLambda));
                return Unit.INSTANCE;
            }

        case 11:
            {
                Activity activity = (Activity)first;
                State lockState = (State)second;
                int i = (Integer)obj;
                // The click is logged only when this check is false and a tracker exists. finish
                // is skipped when activity is null.
                if (!PermissionUtils.isEnabled(16))
                {
                    FirebaseTracker tracker = (FirebaseTracker)GsonHolder.getInstance().tracker;
                    if (tracker != null)
                    {
                        tracker.logClickLockTodo(i);
                    }
                }
                AppHelper.tryLockScreen(activity, (Boolean)lockState.getValue(), false);
                if (activity != null)
                {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }

        case 12:
            {
                Function1 callback = (Function1)first;
                MutableState selected = (MutableState)second;
                PickedItem item = (PickedItem)obj;
                item.getClass();
                // Selection is marked before the callback sees the item.
                selected.setValue(Boolean.TRUE);
                callback.invoke(item);
                return Unit.INSTANCE;
            }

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
