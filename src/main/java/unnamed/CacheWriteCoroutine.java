/*
 * A coroutine body with two variants that writes one encoded value into a PreferenceStore. Variant
 * 0 gets its encoder from a DeviceIdentityProvider, and any other switchIndex gets it from a
 * FlowTransform2. invoke builds a fresh copy through create, binding the store as scope, then runs
 * invokeSuspend at once. The write is therefore finished before invoke returns Unit, and nothing
 * suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CacheWriteCoroutine extends SuspendLambda2 implements Function2 {

    /**
     * Picks the variant in create, invoke and invokeSuspend; create only ever copies 0 or 1, so
     * any nonzero value acts as 1.
     */
    public final int switchIndex;
    /**
     * Set only by create to the store passed to invoke; invokeSuspend casts it to PreferenceStore,
     * so create must run first.
     */
    public Object scope;
    public final Object source;
    public final long key;

    public CacheWriteCoroutine(Object source, long key, Continuation continuation, int switchIndex) {
        super(2, continuation);
        this.switchIndex = switchIndex;
        this.source = source;
        this.key = key;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CacheWriteCoroutine coroutine;
        switch (switchIndex) {
            case 0:
                coroutine = new CacheWriteCoroutine(
                        (DeviceIdentityProvider) source,
                        key,
                        continuation,
                        0);
                coroutine.scope = value;
                return coroutine;

            default:
                coroutine = new CacheWriteCoroutine(
                        (FlowTransform2) source,
                        key,
                        continuation,
                        1);
                coroutine.scope = value;
                return coroutine;
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Unit result = Unit.INSTANCE;
        PreferenceStore store = (PreferenceStore) value;
        Continuation cont = (Continuation) continuation;

        switch (switchIndex) {
            case 0:
                CacheWriteCoroutine coroutine0 = (CacheWriteCoroutine) create(store, cont);
                coroutine0.invokeSuspend(result);
                return result;

            default:
                CacheWriteCoroutine coroutine1 = (CacheWriteCoroutine) create(store, cont);
                coroutine1.invokeSuspend(result);
                return result;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        long k = key;
        Object source = this.source;
        PreferenceStore store = (PreferenceStore) scope;

        switch (switchIndex) {
            case 0:
                // Rethrows if result carries a failure, so no write happens on a failed resume.
                ResultHelper.throwOnFailure(result);
                CacheKey2 stateKey = PersistenceKeys.STATE_KEY;
                CacheKey2 timeKey = PersistenceKeys.LAST_UPDATE_TIME_KEY;
                store.put(
                        timeKey,
                        ((DeviceIdentityProvider) source).getIdentity().encode(String.valueOf(k),
                                timeKey.name));
                return unit;

            default:
                ResultHelper.throwOnFailure(result);
                // This variant writes through set after the null check on the store; variant 0
                // writes through put.
                CacheKey2 settingsKey = SettingsKeys.VALUE_KEY;
                String value = ((FlowTransform2) source)
                        .getSource()
                        .encode(String.valueOf(k), settingsKey.name);
                store.getClass();
                store.set(settingsKey, value);
                return unit;
        }
    }
}
