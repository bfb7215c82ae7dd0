/*
 * Runs one of several short coroutine bodies, chosen by kind, that react to a premium or loading
 * state. The bodies reload an action list into a view model's flows, update picker loading
 * dialogs, refresh premium-related rows of an info list, or watch a periodic premium-check work
 * entry. create copies target, kind and flag into a fresh instance. invoke builds that instance
 * and runs invokeSuspend on it, and invokeSuspend then does the work for the stored kind. Kinds 1
 * and 2 take their flag from the value passed to create; the other kinds reuse the flag given at
 * construction.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkManager;

import com.google.common.util.concurrent.ListenableFuture;
import com.obvania.buttonmaster.ui.ActivityAppPicker;
import com.obvania.buttonmaster.ui.ActivityPickerAction;
import com.obvania.buttonmaster.ui.BaseActivity;
import com.obvania.buttonmaster.ui.FragmentOtherInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PremiumStateCoroutine extends SuspendLambda2 implements Function2<Object, Object, Object> {
    /**
     * Selects the branch taken in create, invoke and invokeSuspend; it is set only by the
     * constructors.
     */
    public final int kind;
    /**
     * The flag the body acts on. For kinds 1 and 2 it stays false until create copies the Boolean
     * argument into it.
     */
    public boolean enabled;
    /**
     * The object the body works on, cast by kind to a view model, an activity, a fragment or a
     * Context.
     */
    public final Object target;

    public PremiumStateCoroutine(Object target, boolean enabled, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind     = kind;
        this.target   = target;
        this.enabled  = enabled;
    }

    /**
     * Leaves enabled at false; create sets it afterwards for kinds 1 and 2.
     */
    public PremiumStateCoroutine(BaseActivity target, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind   = kind;
        this.target = target;
    }

    /**
     * Fixes kind to 5, which every switch routes to its default branch.
     */
    public PremiumStateCoroutine(Context target, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.kind     = 5;
        this.enabled  = enabled;
        this.target   = target;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Kinds 0, 3 and the default copy this instance's flag into the new instance and ignore
        // the value argument.
        Object target = this.target;
        boolean enabled = this.enabled;
        switch (this.kind) {
            case 0:
                return new PremiumStateCoroutine((ActionPickerViewModel) target, enabled, continuation, 0);
            case 1: {
                PremiumStateCoroutine cycle = new PremiumStateCoroutine((ActivityAppPicker) target, continuation, 1);
                // The value passed to create, not this instance's flag, becomes the new instance's
                // flag.
                cycle.enabled = ((Boolean) value).booleanValue();
                return cycle;
            }
            case 2: {
                PremiumStateCoroutine cycle = new PremiumStateCoroutine((ActivityPickerAction) target, continuation, 2);
                cycle.enabled = ((Boolean) value).booleanValue();
                return cycle;
            }
            case 3:
                return new PremiumStateCoroutine((FragmentOtherInfo) target, enabled, continuation, 3);
            case 4:
                // Kind 4 is cut (see invokeSuspend); nothing creates it.
                throw new IllegalStateException("kind 4 is not built");
            default:
                return new PremiumStateCoroutine((Context) target, enabled, continuation);
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Unit value;
        switch (this.kind) {
            case 0: {
                // Builds a fresh instance for this call and runs its body with Unit as the resumed
                // value; the result of invokeSuspend is not returned, and Unit is returned
                // instead.
                PremiumStateCoroutine cVar = (PremiumStateCoroutine) this.create((CoroutineScope) object, (Continuation) object2);
                value = Unit.INSTANCE;
                cVar.invokeSuspend(value);
                return value;
            }
            // The argument is unboxed before create, so a null or non-Boolean value fails at once;
            // create then copies it into the new flag.
            case 1: {
                ((Boolean) object).booleanValue();
                PremiumStateCoroutine cVar = (PremiumStateCoroutine) this.create((Boolean) object, (Continuation) object2);
                value = Unit.INSTANCE;
                cVar.invokeSuspend(value);
                return value;
            }
            case 2: {
                ((Boolean) object).booleanValue();
                PremiumStateCoroutine cVar = (PremiumStateCoroutine) this.create((Boolean) object, (Continuation) object2);
                value = Unit.INSTANCE;
                cVar.invokeSuspend(value);
                return value;
            }
            case 3: {
                PremiumStateCoroutine cVar = (PremiumStateCoroutine) this.create((CoroutineScope) object, (Continuation) object2);
                value = Unit.INSTANCE;
                cVar.invokeSuspend(value);
                return value;
            }
            case 4: {
                PremiumStateCoroutine cVar = (PremiumStateCoroutine) this.create((CoroutineScope) object, (Continuation) object2);
                value = Unit.INSTANCE;
                cVar.invokeSuspend(value);
                return value;
            }
            default: {
                PremiumStateCoroutine cVar = (PremiumStateCoroutine) this.create((CoroutineScope) object, (Continuation) object2);
                value = Unit.INSTANCE;
                cVar.invokeSuspend(value);
                return value;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object objectRes) {
        Unit value;
        // Target and flag are read once up front; kind 3 still reads this.enabled directly, which
        // holds the same value.
        Object target = this.target;
        boolean enabled = this.enabled;
        switch (this.kind) {
            case 0: {
                ActionPickerViewModel viewModel = (ActionPickerViewModel) target;
                MutableStateFlow isErrorTypeFlow = viewModel.hasErrorFlow;
                // Each implemented branch passes the resumed value to ResultHelper.throwOnFailure
                // before doing any work.
                ResultHelper.throwOnFailure(objectRes);
                try {
                    // Loads the current page with true as the third argument. If the load throws,
                    // no flow is updated, but the finally block still runs.
                    ActivityLoadResult result = ActionPickerViewModel.loadActivities(viewModel, viewModel.pageIndex, true);
                    MutableStateFlow searchQueryFlow = viewModel.searchQueryFlow;
                    ArrayList list = result.items;
                    // getClass() throws on a null flow, acting as a null check before setValue.
                    searchQueryFlow.getClass();
                    searchQueryFlow.setValue(list);
                    MutableStateFlow categoryFlow = viewModel.categoryFlow;
                    LinkedHashMap map = result.groups;
                    categoryFlow.getClass();
                    categoryFlow.setValue(map);
                    MutableStateFlow refreshFlow = viewModel.refreshFlow;
                    LinkedHashMap indexFlow = result.indexMap;
                    refreshFlow.getClass();
                    refreshFlow.setValue(indexFlow);
                    viewModel.isLoading = result.total;
                } finally {
                    // Runs on success or failure, so isRefreshing is always cleared; hasErrorFlow
                    // is set to false only when the flag is false.
                    viewModel.isRefreshing = false;
                    if (!enabled) {
                        Boolean bool = Boolean.FALSE;
                        isErrorTypeFlow.getClass();
                        isErrorTypeFlow.setValue(bool);
                    }
                }
                value = Unit.INSTANCE;
                break;
            }
            case 1: {
                ResultHelper.throwOnFailure(objectRes);
                ActivityAppPicker target1 = (ActivityAppPicker) target;
                // Passes the flag to the dialog update, then refreshes the empty state using the
                // apps flow's current list.
                target1.updateLoadingDialog(null, enabled);
                ActivityAppPicker.updateEmptyState(target1, (List) target1.getViewModel().getAppsFlow().getValue(), enabled);
                value = Unit.INSTANCE;
                break;
            }
            case 2:
                ResultHelper.throwOnFailure(objectRes);
                ((ActivityPickerAction) target).updateLoadingDialog(null, enabled);
                value = Unit.INSTANCE;
                break;
            case 3: {
                ResultHelper.throwOnFailure(objectRes);
                FragmentOtherInfo fragment = (FragmentOtherInfo) target;
                // Both adapter blocks re-read fragment.adapter and do nothing when it is null.
                OtherInfoController adapter = fragment.adapter;
                if (adapter != null) {
                    boolean flag2 = this.enabled;
                    List items = adapter.items;
                    // Rows are redrawn only when the premium flag actually changes; a tag missing
                    // from items, or a null items list, is skipped. Example: with items [COFFEE,
                    // UPGRADE_PREMIUM] and premium turning true, position 1 is notified and then
                    // position 0.
                    if (adapter.premium != flag2) {
                        adapter.premium = flag2;
                        int pos = items != null ? items.indexOf("UPGRADE_PREMIUM") : -1;
                        if (pos != -1) {
                            adapter.notifyItemChanged(pos);
                        }
                        int pos2 = items != null ? items.indexOf("COFFEE") : -1;
                        if (pos2 != -1) {
                            adapter.notifyItemChanged(pos2);
                        }
                        int pos3 = items != null ? items.indexOf("OTHER_APPS") : -1;
                        if (pos3 != -1) {
                            adapter.notifyItemChanged(pos3);
                        }
                    }
                }
                OtherInfoController adapter2 = fragment.adapter;
                if (adapter2 != null) {
                    // Throws if viewModel was never set, reporting the property as
                    // adRewardManager.
                    SessionManager2 adRewardManager = fragment.viewModel;
                    if (adRewardManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adRewardManager");
                        throw null;
                    }
                    // The reward progress value is read as a long. Only a changed value updates
                    // rewardTime and redraws the UPGRADE_PREMIUM row.
                    long milis = ((Number) adRewardManager.progressFlow.getValue()).longValue();
                    if (adapter2.rewardTime != milis) {
                        adapter2.rewardTime = milis;
                        List items2 = adapter2.items;
                        int pos4 = items2 != null ? items2.indexOf("UPGRADE_PREMIUM") : -1;
                        if (pos4 != -1) {
                            adapter2.notifyItemChanged(pos4);
                        }
                    }
                }
                value = Unit.INSTANCE;
                break;
            }
            case 4:
                // Cut (rule 407): Firebase Messaging's auto-init toggle (its EnabledStateHolder and
                // initializer are the library's private AutoInit, in no file); nothing creates kind 4.
                throw new IllegalStateException("kind 4 is not built");
            default: {
                Context context = (Context) target;
                ResultHelper.throwOnFailure(objectRes);
                // Cut (rule 407): when enabled, the first commit first wrote false to a premium
                // preference store (PremiumPreferences, in no file); nothing creates kind 5.
                // WorkManager is obtained with the application context so the listener does not
                // keep the passed context alive.
                Context context2 = context.getApplicationContext();
                WorkManager.Companion companionWorkManager = WorkManager.Companion;
                context2.getClass();
                WorkManager manager = companionWorkManager.getInstance(context2);
                // Look up the periodic premium check work and handle it on the main executor
                ListenableFuture future = manager.getWorkInfosByTag("PREMIUM_STATE_PERIODIC_CHECK_V1");
                // ActionRunnable with code 11 receives the future and the manager, and the main
                // executor runs it on the main thread once the future completes.
                future.addListener(new ActionRunnable(11, future, manager), androidx.core.content.ContextCompat.getMainExecutor(context2));
                value = Unit.INSTANCE;
                break;
            }
        }
        return value;
    }
}
