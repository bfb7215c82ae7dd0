/*
 * Packs one of three deferred calls into a Runnable. Each constructor fixes mode and spreads a
 * target plus four arguments over shared generic fields, and run() casts them back and passes them
 * to the matching static method. The fields are reused across modes, so which field holds which
 * value depends on the constructor. For example, the int argument always lands in intArg, while
 * mode 0 keeps its byte array in arg1 and mode 1 keeps its SensorEventListener there.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper;

public final class DelayedTask implements Runnable {
    // Selects which stored call run() performs.
    public final int mode;

    public final Object arg1;
    public final Object arg2;
    public final int intArg;
    public final Object arg3;
    /**
     * Receiver passed as the first argument of the static call in run(); its type depends on which
     * constructor set mode.
     */
    public final Object target;

    public DelayedTask(OfflineLicenseHelper target, int arg1, byte[] arg2, LicenseResult arg3, Format arg4) {
        this.mode = 0;
        this.target = target;
        this.intArg = arg1;
        this.arg1 = arg2;
        this.arg2 = arg3;
        this.arg3 = arg4;
    }

    public DelayedTask(com.applovin.impl.h0 target, SensorEventListener arg1, Sensor arg2, int arg3, com.applovin.impl.sdk.p arg4) {
        this.mode = 1;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.intArg = arg3;
        this.arg3 = arg4;
    }

    public DelayedTask(com.my.target.o3 target, String arg1, int arg2, com.my.target.w0 arg3, com.my.target.g3 arg4) {
        this.mode = 2;
        this.target = target;
        this.arg1 = arg1;
        this.intArg = arg2;
        this.arg2 = arg3;
        this.arg3 = arg4;
    }

    @Override
    public final void run() {
        // The casts rely on the constructor for that mode having stored matching types, so a
        // mismatch shows up here as a ClassCastException and not at construction.
        switch (this.mode) {
            case 0:
                OfflineLicenseHelper.a((OfflineLicenseHelper) this.target, this.intArg, (byte[]) this.arg1, (LicenseResult) this.arg2, (Format) this.arg3);
                return;
            case 1:
                com.applovin.impl.h0.a((com.applovin.impl.h0) this.target, (SensorEventListener) this.arg1, (Sensor) this.arg2, this.intArg, (com.applovin.impl.sdk.p) this.arg3);
                return;
            // Mode 2 is reached through default, so any mode other than 0 or 1 would make this
            // call.
            default:
                com.my.target.l2.b((com.my.target.o3) this.target, (String) this.arg1, this.intArg, (com.my.target.w0) this.arg2, (com.my.target.g3) this.arg3);
                return;
        }
    }
}
