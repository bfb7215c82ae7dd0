/*
 * Holds an Android Paint behind integer-coded setters and getters, or acts as one process-wide
 * network-state holder. In the Context role, getInstance builds the shared instance, which listens
 * for connectivity broadcasts. notifyState records a new state under the lock and tells each live
 * weak listener about it.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.compose.ui.graphics.AndroidColorFilter_androidKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.media3.common.util.NetworkTypeObserver;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;

/**
 * Fields change meaning with the constructor. With a Paint, target is the Paint and state is the
 * last blend mode. With a Context, target is a main-thread Handler and listeners holds weak state
 * listeners. (A gRPC okhttp transport's outbound flow control that shared this class - writeData,
 * writeWindow, flushAll and its connection constructor, with FlowController - was cut: gRPC is not
 * served and nothing creates that role. So were a Compose blend-mode setter on Compose's internal
 * helpers and a constructor of an unknown DisplayState role, neither created by built code.)
 */
public final class PaintWrapper {
    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    public static PaintWrapper instance;
    public final Object target;
    public int state;
    public Object listeners, lock;

    public PaintWrapper(Context context) {
        this.target = new Handler(Looper.getMainLooper());
        this.listeners = new CopyOnWriteArrayList();
        this.lock = new Object();
        this.state = 0;

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The receiver is given this wrapper and stays registered on the supplied context.
        context.registerReceiver(new AppBroadcastReceiver(this, 17), intentFilter);
    }

    public PaintWrapper(Paint paint) {
        this.target = paint;
        this.state = 3;
    }

    public static void notifyState(PaintWrapper wrapper, int i) {
        // This compare-and-set runs under the lock. An unchanged value returns early, so listeners
        // hear only real changes, and they are called outside the lock.
        synchronized (wrapper.lock) {
            if (wrapper.state == i) {
                return;
            }
            wrapper.state = i;
        }
        // CopyOnWriteArrayList iterates a snapshot, so cleared references can be removed during
        // the loop.
        for (WeakReference ref : (CopyOnWriteArrayList<WeakReference>) wrapper.listeners) {
            NetworkTypeObserver.Listener iface = (NetworkTypeObserver.Listener) ref.get();
            if (iface != null) {
                iface.onNetworkTypeChanged(i);
            } else {
                ((CopyOnWriteArrayList) wrapper.listeners).remove(ref);
            }
        }
    }


    /**
     * Synchronized on the class, so only the first caller's context is ever used.
     */
    public static synchronized PaintWrapper getInstance(Context context) {
        if (instance == null) {
            instance = new PaintWrapper(context);
        }
        return instance;
    }


    public int getState() {
        synchronized (this.lock) {
            return this.state;
        }
    }

    /**
     * Codes are BUTT 0, ROUND 1, SQUARE 2, and a null cap gives 0; setStrokeCap2 uses the same
     * codes.
     */
    public int getStrokeCapValue() {
        Paint.Cap cap = (Paint.Cap) ((Paint) this.target).getStrokeCap();
        if (cap == null) {
            return 0;
        }
        switch (cap) {
            case BUTT:
                return 0;
            case ROUND:
                return 1;
            case SQUARE:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Codes are MITER 0, ROUND 1, BEVEL 2, the same as setStrokeJoin2.
     */
    public int getStrokeJoinValue() {
        Paint.Join join = ((Paint) this.target).getStrokeJoin();
        if (join == null) {
            return 0;
        }
        switch (join) {
            case BEVEL:
                return 2;
            case ROUND:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Alpha 0..1 is scaled to 0..255 and rounded half to even, for example 0.5 → 127.5 → 128.
     */
    public void setAlpha2(float alpha) {
        ((Paint) this.target).setAlpha((int) ((float) Math.rint((double) (alpha * 255.0f))));
    }

    public void setColor2(long j) {
        // Compose packs colours as Android colour longs.
        ((Paint) this.target).setColor(android.graphics.Color.toArgb(j));
    }

    public void setColorFilter2(ColorFilter colorFilterHolder) {
        // In the Paint role the lock field keeps the last colour filter given, and null clears the
        // Paint's filter.
        this.lock = colorFilterHolder;
        ((Paint) this.target).setColorFilter(colorFilterHolder != null ? AndroidColorFilter_androidKt.asAndroidColorFilter(colorFilterHolder) : null);
    }

    /**
     * Any non-zero value turns bitmap filtering on.
     */
    public void setFilterBitmap2(int i) {
        ((Paint) this.target).setFilterBitmap(!(i == 0));
    }

    public void setShader2(Shader shader) {
        // In the Paint role the listeners field keeps the last shader set.
        this.listeners = shader;
        ((Paint) this.target).setShader(shader);
    }

    /**
     * Any code other than 1 or 2 gives BUTT.
     */
    public void setStrokeCap2(int cap) {
        Paint paint = (Paint) this.target;
        Paint.Cap paintCap;
        if (cap == 2) {
            paintCap = Paint.Cap.SQUARE;
        } else if (cap == 1) {
            paintCap = Paint.Cap.ROUND;
        } else if (cap == 0) {
            paintCap = Paint.Cap.BUTT;
        } else {
            paintCap = Paint.Cap.BUTT;
        }
        paint.setStrokeCap(paintCap);
    }

    /**
     * Any code other than 1 or 2 gives MITER.
     */
    public void setStrokeJoin2(int join) {
        ((Paint) this.target).setStrokeJoin(join == 0 ? Paint.Join.MITER : join == 2 ? Paint.Join.BEVEL : join == 1 ? Paint.Join.ROUND : Paint.Join.MITER);
    }

    public void setStrokeWidth2(float f) {
        ((Paint) this.target).setStrokeWidth(f);
    }

    /**
     * 1 selects STROKE, and every other value selects FILL.
     */
    public void setStyle2(int style) {
        ((Paint) this.target).setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }



}
