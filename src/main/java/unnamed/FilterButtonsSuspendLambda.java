/*
 * Coroutine body that resets an ActionPickerViewModel for a page and fans out its loading jobs.
 * create copies the captured view model, action type, page index, flag and timestamp into a fresh
 * instance and stores the scope; invoke then runs invokeSuspend once, synchronously. invokeSuspend
 * raises hasErrorFlow, writes the page index and clears the loading flags, then launches child
 * coroutines in that scope, the set depending on the action type, and returns Unit without waiting
 * for them.
 */
package unnamed;

import com.obvania.buttonmaster.item.ButtonItem;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FilterButtonsSuspendLambda extends SuspendLambda2 implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it to the CoroutineScope that every child job is
     * launched in.
     */
    public Object scope_;
    public final ActionPickerViewModel mode_;
    public final int actionType_;
    public final int pageIndex_;
    public final boolean selectedButton_;
    public final long timestamp_;

    public FilterButtonsSuspendLambda(ActionPickerViewModel actionPickerViewModel, int i, int i2, boolean z, long j, Continuation continuation) {
        super(2, continuation);
        this.mode_ = actionPickerViewModel;
        this.actionType_ = i;
        this.pageIndex_ = i2;
        this.selectedButton_ = z;
        this.timestamp_ = j;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a fresh instance bound to the caller's continuation, so separate
        // invocations do not share scope_.
        FilterButtonsSuspendLambda filterButtonsSuspendLambda = new FilterButtonsSuspendLambda(this.mode_, this.actionType_, this.pageIndex_, this.selectedButton_, this.timestamp_, continuation);
        filterButtonsSuspendLambda.scope_ = obj;
        return filterButtonsSuspendLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FilterButtonsSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        boolean z;
        CoroutineScope coroutineScope = (CoroutineScope) this.scope_;
        ResultHelper.throwOnFailure(obj);
        ActionPickerViewModel actionPickerViewModel = this.mode_;
        MutableStateFlow mutableState2 = actionPickerViewModel.hasErrorFlow;
        Boolean bool = Boolean.TRUE;
        // getClass() acts as a null check: a null flow throws NullPointerException before setValue
        // runs.
        mutableState2.getClass();
        // hasErrorFlow goes TRUE before any job is launched; within this method only the 2018
        // branch sets it back to FALSE.
        mutableState2.setValue(bool);
        // The id array is empty, so z ends up true only when one of the three ButtonActionStore
        // group checks accepts the action type.
        Set groupIds = ArraysKt.toSet(new Integer[]{});
        int i = this.actionType_;
        if (groupIds.contains(i) || ButtonActionStore.isFirstGroup(i) || ButtonActionStore.isSecondGroup(i) || ButtonActionStore.isThirdGroup(i)) {
            z = true;
        } else {
            z = false;
        }
        int i2 = this.pageIndex_;
        actionPickerViewModel.pageIndex = i2;
        actionPickerViewModel.isLoading = false;
        actionPickerViewModel.isRefreshing = false;
        Unit unit = Unit.INSTANCE;
        int i3 = this.actionType_;
        // Action type 2041 takes a short path: only PageLoadLambda variant 0 is launched, with no
        // button list, no load jobs and hasErrorFlow left TRUE.
        if (i3 == 2041) {
            CoroutineLauncher.launch(coroutineScope, null, null, new PageLoadLambda(actionPickerViewModel, i2, z, i3, null, 0), 3);
            return unit;
        }
        long j = this.timestamp_;
        boolean z2 = this.selectedButton_;
        // Every other type launches the button list builder and ActionPickerLoadJob variants 0 and
        // 1, all with the same page index and z.
        CoroutineLauncher.launch(coroutineScope, null, null, new ButtonListBuilder(actionPickerViewModel, i2, i3, z, z2, j, null), 3);
        int i4 = this.pageIndex_;
        CoroutineLauncher.launch(coroutineScope, null, null, new ActionPickerLoadJob(actionPickerViewModel, i4, z, null, 0), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new ActionPickerLoadJob(actionPickerViewModel, i4, z, null, 1), 3);
        int i5 = this.actionType_;
        // Type 2018 skips PageLoadLambda variant 1, load job variant 2 and StatusSyncContinuation
        // and clears hasErrorFlow instead; any other type launches those three.
        if (i5 != 2018) {
            int i6 = this.pageIndex_;
            CoroutineLauncher.launch(coroutineScope, null, null, new PageLoadLambda(actionPickerViewModel, i6, z, i5, null, 1), 3);
            CoroutineLauncher.launch(coroutineScope, null, null, new ActionPickerLoadJob(actionPickerViewModel, i4, z, null, 2), 3);
            CoroutineLauncher.launch(coroutineScope, null, null, new StatusSyncContinuation(actionPickerViewModel, i4, null), 3);
        } else {
            MutableStateFlow mutableState22 = actionPickerViewModel.hasErrorFlow;
            Boolean bool2 = Boolean.FALSE;
            mutableState22.getClass();
            mutableState22.setValue(bool2);
        }
        // i holds the same actionType_, so this filtering runs exactly when the branch above
        // cleared hasErrorFlow.
        if (i == 2018) {
            Set allowedIds = ArraysKt.toSet(new Integer[]{});
            MutableStateFlow mutableState23 = actionPickerViewModel.installedFlow;
            // The installed, shortcut and apps flows are each read, filtered by custom id against
            // allowedIds, and replaced with a new ArrayList that keeps the surviving items in
            // their order.
            Iterable iterable = (Iterable) mutableState23.getValue();
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : iterable) {
                if (allowedIds.contains(((ButtonItem) obj2).getCustomId())) {
                    arrayList.add(obj2);
                }
            }
            mutableState23.setValue(arrayList);
            MutableStateFlow mutableState24 = actionPickerViewModel.shortcutFlow;
            Iterable iterable2 = (Iterable) mutableState24.getValue();
            ArrayList arrayList2 = new ArrayList();
            for (Object obj3 : iterable2) {
                if (allowedIds.contains(((ButtonItem) obj3).getCustomId())) {
                    arrayList2.add(obj3);
                }
            }
            mutableState24.setValue(arrayList2);
            MutableStateFlow mutableState25 = actionPickerViewModel.appsFlow;
            Iterable iterable3 = (Iterable) mutableState25.getValue();
            ArrayList arrayList3 = new ArrayList();
            for (Object obj4 : iterable3) {
                if (allowedIds.contains(((ButtonItem) obj4).getCustomId())) {
                    arrayList3.add(obj4);
                }
            }
            mutableState25.setValue(arrayList3);
        }
        return unit;
    }
}
