/*
 * Runs one of several small coroutine bodies chosen by taskKind: reading premium flags and stored
 * preferences, getting the thread's Choreographer, setting a stored flag, or asking an NTP server
 * for the time. invoke clones the lambda through create, which keeps the same taskKind, and then
 * runs invokeSuspend on the clone with Unit. invokeSuspend checks its incoming result first, then
 * returns a Boolean, Integer, Long, Choreographer or Unit, depending on the kind. Callers must
 * cast the returned Object to the type that fits the kind they built.
 */
package unnamed;

import android.view.Choreographer;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendTaskLambda extends SuspendLambda2 implements Function2<Object, Object, Object> {
    /**
     * Selects the body run by invoke and invokeSuspend. Values 0 to 18 have their own cases, and
     * any other value falls to the default case.
     */
    public final int taskKind;

    /**
     * The first argument goes to the superclass unchanged; create always passes 2, the two
     * parameters of invoke.
     */
    public SuspendTaskLambda(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.taskKind = i2;
    }

    /**
     * Builds a fresh instance with the same kind and ignores obj. Any kind outside 0 to 18 comes
     * back as 19, which still reaches the default branches.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.taskKind) {
            case 0:
                return new SuspendTaskLambda(2, continuation, 0);
            case 1:
                return new SuspendTaskLambda(2, continuation, 1);
            case 2:
                return new SuspendTaskLambda(2, continuation, 2);
            case 3:
                return new SuspendTaskLambda(2, continuation, 3);
            case 4:
                return new SuspendTaskLambda(2, continuation, 4);
            case 5:
                return new SuspendTaskLambda(2, continuation, 5);
            case 6:
                return new SuspendTaskLambda(2, continuation, 6);
            case 7:
                return new SuspendTaskLambda(2, continuation, 7);
            case 8:
                return new SuspendTaskLambda(2, continuation, 8);
            case 9:
                return new SuspendTaskLambda(2, continuation, 9);
            case 10:
                return new SuspendTaskLambda(2, continuation, 10);
            case 11:
                return new SuspendTaskLambda(2, continuation, 11);
            case 12:
                return new SuspendTaskLambda(2, continuation, 12);
            case 13:
                return new SuspendTaskLambda(2, continuation, 13);
            case 14:
                return new SuspendTaskLambda(2, continuation, 14);
            case 15:
                return new SuspendTaskLambda(2, continuation, 15);
            case 16:
                return new SuspendTaskLambda(2, continuation, 16);
            case 17:
                return new SuspendTaskLambda(2, continuation, 17);
            case 18:
                return new SuspendTaskLambda(2, continuation, 18);
            default:
                return new SuspendTaskLambda(2, continuation, 19);
        }
    }

    /**
     * Most kinds return whatever invokeSuspend gives back. Kinds 6, 16 and 18 discard that value
     * and return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.taskKind) {
            case 0:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                // This kind and kind 18 take a FlowCollector as the first argument, where the
                // others take a CoroutineScope. A wrong type fails the cast.
                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) create((FlowCollector) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                suspendTaskLambda.invokeSuspend(unit);
                return unit;
            case 7:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 16:
                ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 17:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 18:
                SuspendTaskLambda suspendTaskLambda2 = (SuspendTaskLambda) create((FlowCollector) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                suspendTaskLambda2.invokeSuspend(unit3);
                return unit3;
            // This kind never calls create or invokeSuspend, so no body runs for it.
            default:
                // Cut: created by no code; needs ChannelScope, in no file or served library.
                return Unit.INSTANCE;
        }
    }

    /**
     * Every branch calls ResultHelper.throwOnFailure(obj) before it does any work.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.taskKind) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // Kinds 0 and 7 return the same check, as do kinds 1 and 8.
                return AppHelper.isPremiumLevel50();
            case 1:
                ResultHelper.throwOnFailure(obj);
                return AppHelper.isPremiumLevel75();
            case 2:
                ResultHelper.throwOnFailure(obj);
                // Cut: created by no code; needs SettingsSource.defaultSource and AppSettingsHub.getSettingsFor$default, in no file or served library.
                return unit;
            case 3:
                ResultHelper.throwOnFailure(obj);
                // Cut: created by no code; needs KeyBindingRegistry, in no file or served library.
                return unit;
            case 4:
                ResultHelper.throwOnFailure(obj);
                // Cut: created by no code; needs PreferenceRepository (getCustomText, isCustomTextDisabled), in no file or served library.
                return unit;
            case 5:
                ResultHelper.throwOnFailure(obj);
                // Choreographer.getInstance is bound to the calling thread and throws if that
                // thread has no Looper.
                return Choreographer.getInstance();
            case 6:
                ResultHelper.throwOnFailure(obj);
                return unit;
            case 7:
                ResultHelper.throwOnFailure(obj);
                return AppHelper.isPremiumLevel50();
            case 8:
                ResultHelper.throwOnFailure(obj);
                return AppHelper.isPremiumLevel75();
            case 9: {
                ResultHelper.throwOnFailure(obj);
                boolean pureDark = false;
                try {
                    // If reading the setting throws, the exception is logged and false is
                    // returned.
                    pureDark = AppPreferences2.instance.isPureDarkEnabled();
                } catch (Exception e) {
                    Logger3.log("FragmentOtherInfo", "Failed to read pure dark setting " + e);
                }
                return pureDark;
            }
            case 10:
                // 259200000 ms is 3 × 86,400,000. A missing key reads as Long.MAX_VALUE, so the
                // difference is hugely negative and the result is false. No overflow occurs,
                // because the current time is positive.
                ResultHelper.throwOnFailure(obj);
                // More than three days since the stored timestamp
                return System.currentTimeMillis() - AppPreferences2.instance.prefs.getLong("AnimatedCat", Long.MAX_VALUE)
                        > 259200000L;
            case 11:
                ResultHelper.throwOnFailure(obj);
                // Cut: created by no code; needs AppPreferences.getStoredOption, in no file or served library.
                return unit;
            case 12: {
                ResultHelper.throwOnFailure(obj);
                // Asks an NTP server for the current time in milliseconds; -1 on failure
                DatagramSocket socket = null;
                Long networkTime;
                try {
                    socket = new DatagramSocket();
                    // A receive that gets no reply within 3000 ms throws, which makes the result
                    // -1.
                    socket.setSoTimeout(3000);
                    InetAddress address = InetAddress.getByName("time.google.com");
                    byte[] buffer = new byte[48];
                    // NTP version 3, client mode
                    buffer[0] = 27;
                    // Port 123 is the standard NTP port. Only the first byte of the 48-byte
                    // request is set; the rest stay zero.
                    socket.send(new DatagramPacket(buffer, 48, address, 123));
                    // The reply overwrites the same buffer.
                    socket.receive(new DatagramPacket(buffer, 48));
                    long seconds = 0L;
                    long fraction = 0L;
                    // Reads the big-endian transmit timestamp: whole seconds from bytes 40–43 and
                    // the 32-bit fraction from bytes 44–47. Masking with 0xff stops sign extension
                    // of negative bytes.
                    for (int index = 0; index < 4; index++) {
                        seconds = seconds << 8 | buffer[40 + index] & 0xffL;
                        fraction = fraction << 8 | buffer[44 + index] & 0xffL;
                    }
                    // Shifts from the NTP epoch (1900) to the Unix epoch (1970)
                    long millis = (seconds - 2208988800L) * 1000L + fraction * 1000L / 4294967296L;
                    // 2208988800 is the number of seconds from 1900 to 1970. The fraction is
                    // scaled by 1000/2^32, so 0x80000000 adds 500 ms. Fraction × 1000 stays well
                    // within the range of a long.
                    networkTime = new Long(millis);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, including DNS lookup, timeout or send errors, yields -1 after
                    // the stack trace is printed.
                    networkTime = new Long(-1L);
                } finally {
                    // The socket is null if the DatagramSocket constructor threw, so it is closed
                    // only when it was created.
                    if (socket != null) {
                        socket.close();
                    }
                }
                return networkTime;
            }
            case 13:
                ResultHelper.throwOnFailure(obj);
                // Defaults to true when the key has never been written.
                return AppPreferences2.instance.store.prefs.getBoolean("DonateIconInMainPageEnabled", true);
            case 14: {
                ResultHelper.throwOnFailure(obj);
                // Kinds 14 and 15 read separate counters, and each defaults to 0 when unset.
                int count = AppPreferences2.instance.store.prefs.getInt("coffee_instant_count", 0);
                return new Integer(count);
            }
            case 15: {
                ResultHelper.throwOnFailure(obj);
                int count = AppPreferences2.instance.store.prefs.getInt("coffee_latte_count", 0);
                return new Integer(count);
            }
            case 16:
                ResultHelper.throwOnFailure(obj);
                // Writes the flag and returns Unit. This is a side effect only; invoke discards
                // the result for this kind.
                AppPreferences2.instance.putBoolean("accessibility_connected", true);
                return unit;
            case 17:
                ResultHelper.throwOnFailure(obj);
                // Cut: created by no code; needs AppPreferences.getStoredState, in no file or served library.
                return unit;
            // Kind 18, like kind 6, only checks its input and returns Unit.
            case 18:
                ResultHelper.throwOnFailure(obj);
                return unit;
            // Reached by kind 19 and any other unmatched value, but invoke never calls this method
            // for those kinds.
            default:
                ResultHelper.throwOnFailure(obj);
                return unit;
        }
    }
}
