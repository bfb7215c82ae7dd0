/*
 * Composable content for two navigation destinations, picked by mode at construction. Mode 0 reads
 * "spm" and "time" from the back-stack arguments and shows the beat indicator. The other mode
 * reads "complete", "sessionDurationSeconds" and "spm" and shows the session result. Both paths
 * use the Compose remember pattern: each callback is rebuilt only on first composition or when one
 * of its inputs changed, so the lambdas stay stable across recompositions. The two constructors
 * take the same kinds of values in a different order and store different kinds of object in state.
 */
package unnamed;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PanelEffect implements ComposableContent {
    // 0: beat screen content, otherwise: session result content.
    public final int mode;

    /**
     * Holds a ScopeProvider2 in mode 0 and a StateHolder in the other mode, and invoke casts it to
     * match.
     */
    public final Object state;
    public final Function1 callback;
    public final RepeatHost repository;
    public final StateHolder stateFlow;
    public final StateKey navigator;

    public PanelEffect(Function1 callback, StateHolder stateFlow, StateKey navigator, RepeatHost repository, ScopeProvider2 state) {
        this.mode = 0;
        this.callback = callback;
        this.stateFlow = stateFlow;
        this.navigator = navigator;
        this.repository = repository;
        this.state = state;
    }

    public PanelEffect(RepeatHost repository, StateKey navigator, StateHolder stateFlow, Function1 callback, StateHolder state) {
        this.mode = 1;
        this.repository = repository;
        this.navigator = navigator;
        this.stateFlow = stateFlow;
        this.callback = callback;
        this.state = state;
    }

    /**
     * arg1 to arg4 are the content scope, the back-stack entry, the composer and an Integer; all
     * four are null-checked, and the Integer is otherwise not read.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        boolean z;
        int i;
        boolean z2;
        int i5;
        // Default spm for mode 0, used when the entry has no arguments bundle.
        int i6 = 180;
        Unit unit = Unit.a;
        EmptyMarker emptyMarker = ComposerEmpty.EMPTY;
        StateKey rememberDispatchFunction1 = this.navigator;
        StateHolder stateFlow = this.stateFlow;
        Function1 callback = this.callback;
        Object state = this.state;
        switch (this.mode) {
            case 0:
                ScopeProvider2 scopeProvider2 = (ScopeProvider2) state;
                ContentScope contentScope = (ContentScope) arg1;
                BackStackEntry backStackEntry = (BackStackEntry) arg2;
                ComposeContext composer = (ComposeContext) arg3;
                ((Integer) arg4).getClass();
                contentScope.getClass();
                backStackEntry.getClass();
                ArgumentsHolder arguments = backStackEntry.arguments;
                BaseBundle bundle = arguments.bundle();
                // With no bundle the defaults stay (spm 180, time 20). A bundle that lacks a key
                // gives 0 from getInt.
                if (bundle != null) {
                    i6 = bundle.getInt("spm");
                }
                BaseBundle bundle2 = arguments.bundle();
                if (bundle2 != null) {
                    i5 = bundle2.getInt("time");
                } else {
                    i5 = 20;
                }
                boolean changed = composer.changed(callback);
                Object remembered = composer.rememberedValue();
                // The cached slot is replaced on first composition, when it still holds the empty
                // marker, or when callback changed; otherwise the stored adapter is reused.
                if (changed || remembered == emptyMarker) {
                    remembered = new CallbackAdapter(callback, 1);
                    composer.updateRememberedValue(remembered);
                }
                Function1 function1 = (Function1) remembered;
                boolean changed2 = composer.changed(stateFlow);
                // The non-short-circuit | lets every changed call run, since each one reads and
                // updates its own slot in the composer, and skipping one would shift later slots.
                boolean changedInstance = composer.changedInstance(rememberDispatchFunction1);
                Object remembered2 = composer.rememberedValue();
                if ((changed2 | changedInstance) || remembered2 == emptyMarker) {
                    remembered2 = new DispatchFunction1(10, rememberDispatchFunction1, stateFlow);
                    composer.updateRememberedValue(remembered2);
                }
                Function1 function12 = (Function1) remembered2;
                // The beat action is rebuilt when time, repository, navigator or spm changed, so
                // new "time" or "spm" arguments produce a new callback.
                boolean changed3 = composer.changedInt(i5) | composer.changedInstance(this.repository);
                boolean changed4 = changed3 | composer.changedInstance(rememberDispatchFunction1) | composer.changedInt(i6);
                Object remembered3 = composer.rememberedValue();
                if (changed4 || remembered3 == emptyMarker) {
                    remembered3 = new BeatScreenAction(i5, this.repository, rememberDispatchFunction1, i6);
                    composer.updateRememberedValue(remembered3);
                }
                MainThreadHelper.BeatIndicator(i6, i5, function1, function12, (Function0) remembered3, this.repository, scopeProvider2, composer, 262144);
                break;
            default:
                StateHolder mutableState = (StateHolder) state;
                ContentScope contentScope2 = (ContentScope) arg1;
                BackStackEntry backStackEntry2 = (BackStackEntry) arg2;
                ComposeContext composer2 = (ComposeContext) arg3;
                ((Integer) arg4).getClass();
                contentScope2.getClass();
                backStackEntry2.getClass();
                ArgumentsHolder arguments2 = backStackEntry2.arguments;
                BaseBundle bundle3 = arguments2.bundle();
                // Without a bundle the session counts as complete. With a bundle, a missing
                // "complete" key reads as false and a missing duration as 0.
                boolean z7 = bundle3 == null || bundle3.getBoolean("complete");
                BaseBundle bundle4 = arguments2.bundle();
                int i7 = bundle4 != null ? bundle4.getInt("sessionDurationSeconds") : 0;
                BaseBundle bundle5 = arguments2.bundle();
                if (bundle5 != null) {
                    i = bundle5.getInt("spm");
                } else {
                    i = 180;
                }
                // The current int inside the state holder becomes the third value passed to the
                // session result.
                int i8 = ((IntHolder) mutableState.getValue()).value;
                boolean changedRepository = composer2.changedInstance(this.repository);
                boolean changedNavigator = composer2.changedInstance(rememberDispatchFunction1);
                boolean changedSpm = composer2.changedInt(i);
                boolean changedState = composer2.changed(stateFlow);
                // z is true when any of repository, navigator, spm or stateFlow changed, and the
                // result action is then rebuilt.
                if (!(changedRepository | changedNavigator | changedSpm | changedState)) {
                    z = false;
                } else {
                    z = true;
                }
                Object remembered4 = composer2.rememberedValue();
                if (z || remembered4 == emptyMarker) {
                    remembered4 = new ResultScreenAction(this.repository, rememberDispatchFunction1, i, stateFlow);
                    composer2.updateRememberedValue(remembered4);
                }
                Function0 function0 = (Function0) remembered4;
                boolean changedRepository2 = composer2.changedInstance(this.repository);
                // The second action depends only on repository and navigator, so a spm or state
                // change leaves it cached.
                if (composer2.changedInstance(rememberDispatchFunction1) | changedRepository2) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                Object remembered5 = composer2.rememberedValue();
                if (z2 || remembered5 == emptyMarker) {
                    remembered5 = new MultiActionTask(12, this.repository, rememberDispatchFunction1);
                    composer2.updateRememberedValue(remembered5);
                }
                Function0 function02 = (Function0) remembered5;
                boolean changedCallback = composer2.changed(callback);
                Object remembered6 = composer2.rememberedValue();
                if (changedCallback || remembered6 == emptyMarker) {
                    remembered6 = new CallbackAdapter(callback, 2);
                    composer2.updateRememberedValue(remembered6);
                }
                SessionResultContent.SessionResult(z7, i7, i8, function0, function02, (Function1) remembered6, composer2, 0);
                break;
        }
        // Both branches return Unit, which is the only result this content produces.
        return unit;
    }
}
