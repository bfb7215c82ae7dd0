/*
 * Coroutine body with six behaviors chosen by kind, each doing one step with the stored Context.
 * Kind 0 shows the background-start settings instructions, kind 1 reports whether the background
 * start mode is 1, and kinds 2 to 5 read a button value from a new ButtonActionStore. invoke
 * builds a fresh instance through create and runs its invokeSuspend with Unit, so each call works
 * on a new instance rather than this one. No branch calls a suspending function, so every body
 * runs to completion in a single pass.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RecoveryCheckCoroutine extends SuspendLambda2 implements Function2<Object, Object, Object> {
    public final int kind;
    public final Context context;

    public RecoveryCheckCoroutine(Context context, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each copy keeps the context and kind. Any kind outside 0 to 4 becomes 5, which every
        // switch here sends to its default branch.
        switch (this.kind) {
            case 0:
                return new RecoveryCheckCoroutine(this.context, continuation, 0);
            case 1:
                return new RecoveryCheckCoroutine(this.context, continuation, 1);
            case 2:
                return new RecoveryCheckCoroutine(this.context, continuation, 2);
            case 3:
                return new RecoveryCheckCoroutine(this.context, continuation, 3);
            case 4:
                return new RecoveryCheckCoroutine(this.context, continuation, 4);
            default:
                return new RecoveryCheckCoroutine(this.context, continuation, 5);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RecoveryCheckCoroutine coroutine;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.kind) {
            case 0:
                // Kind 0 runs the body only for its side effect and returns Unit whatever
                // invokeSuspend gave back; the other kinds return the body's result.
                coroutine = (RecoveryCheckCoroutine) create(coroutineScope, continuation);
                coroutine.invokeSuspend(unit);
                return unit;
            case 1:
                return ((RecoveryCheckCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 2:
                return ((RecoveryCheckCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 3:
                return ((RecoveryCheckCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 4:
                return ((RecoveryCheckCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
            default:
                return ((RecoveryCheckCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // Every branch checks the value it was resumed with before doing any work.
                ResultHelper.throwOnFailure(obj);
                Context context = this.context;
                AppHelper.showSettingsInstructions(context, context.getString(StringResourceIds.lec_mi_start_in_background_settings));
                return Unit.INSTANCE;
            case 1:
                ResultHelper.throwOnFailure(obj);
                // Only a mode of exactly 1 gives TRUE; every other value gives FALSE.
                if (ContextUtils.getBackgroundStartMode(this.context) == 1) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 2:
                ResultHelper.throwOnFailure(obj);
                // Kinds 2 and 3 call getSingleButton with codes 35 and 34, and kinds 4 and 5 call
                // getLongButton with the same two codes, all with 0 as the second argument.
                return new ButtonActionStore(this.context).getSingleButton(35, 0);
            case 3:
                ResultHelper.throwOnFailure(obj);
                return new ButtonActionStore(this.context).getSingleButton(34, 0);
            case 4:
                ResultHelper.throwOnFailure(obj);
                return new ButtonActionStore(this.context).getLongButton(35, 0);
            default:
                ResultHelper.throwOnFailure(obj);
                return new ButtonActionStore(this.context).getLongButton(34, 0);
        }
    }
}
