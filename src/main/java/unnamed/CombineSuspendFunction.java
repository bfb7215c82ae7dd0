/*
 * Kotlin suspend lambda that takes three latest values (a map, a boolean and a list) plus a
 * continuation, and turns them into one FilterSettings object.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;

public final class CombineSuspendFunction extends SuspendLambda2 implements Function4<Object, Object, Object, Object, Object> {
    public Map configMap;
    public boolean enabledFlag;
    public List itemList;

    @Override
    public final Object invoke(Object config, Object enabled, Object items, Object continuation) {
        Map map = (Map) config;
        boolean booleanValue = (Boolean) enabled;
        List list = (List) items;
        Continuation cont = (Continuation) continuation;
        // Each invoke builds a fresh instance that holds its own arguments, so the lambda object
        // the caller holds keeps no per-call state. The arity and continuation go to the
        // SuspendLambda2 base.
        CombineSuspendFunction copy = new CombineSuspendFunction(4, cont);
        copy.configMap = (Map) map;
        copy.enabledFlag = booleanValue;
        copy.itemList = (List) list;

        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Map config = this.configMap;
        boolean enabled = this.enabledFlag;
        List items = this.itemList;
        // The resume value goes through ResultHelper.checkResult before the result is built. The
        // body never suspends, so the settings come back from this same call.
        ResultHelper.checkResult(result);
        // FilterSettings takes the items before the flag, unlike the invoke order.
        return new FilterSettings(config, items, enabled);
    }

    public CombineSuspendFunction(int arity, Continuation completion) {
        super(arity, completion);
    }
}
