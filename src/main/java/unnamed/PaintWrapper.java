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

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;

/**
 * Fields change meaning with the constructor. With a Paint, target is the Paint and state is the
 * last blend mode. With a Context, target is a main-thread Handler and listeners holds weak state
 * listeners. With a connection, lock is the connection-level FlowController.
 */
public final class PaintWrapper {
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
        context.registerReceiver(new AppBroadcastReceiver(this, 17), intentFilter);
    }

    public PaintWrapper(Paint paint) {
        this.target = paint;
        this.state = 3;
    }

    /**
     * The state is swapped under the lock, but listeners run outside it. Setting the current value
     * again notifies no one. Cleared weak references are pruned during the loop, which is allowed
     * because CopyOnWriteArrayList iterates a snapshot.
     */
    public static void notifyState(PaintWrapper wrapper, int i) {
        synchronized (wrapper.lock) {
            if (wrapper.state == i) {
                return;
            }
            wrapper.state = i;
        }
        for (WeakReference ref : (CopyOnWriteArrayList<WeakReference>) wrapper.listeners) {
            StateListener iface = (StateListener) ref.get();
            if (iface != null) {
                iface.onStateChanged(i);
            } else {
                ((CopyOnWriteArrayList) wrapper.listeners).remove(ref);
            }
        }
    }


    /**
     * Lazy singleton. The Context passed on later calls is ignored.
     */
    public static synchronized PaintWrapper getInstance(Context context) {
        if (instance == null) {
            instance = new PaintWrapper(context);
        }
        return instance;
    }


    /**
     * The usable window is the smaller of the stream and connection windows. If bytes are already
     * buffered, new data is appended behind them, so it never overtakes earlier data.
     */
    public void writeData(boolean endOfStream, FlowController connection, Buffer2 data, boolean flush) {
        Preconditions4.checkNotNull(data, "source");
        int thisWindow = connection.window;
        int flowControlWindow = Math.min(thisWindow, ((FlowController) connection.connection.lock).window);
        Buffer2 buffer = connection.buffer;
        boolean previouslyBuffered = buffer.size > 0;
        int dataSize = (int) data.size;
        if (!previouslyBuffered && flowControlWindow >= dataSize) {
            connection.writeData(dataSize, data, endOfStream);
        } else {
            // Sends only what fits, without the end flag, then buffers data.size bytes of data.
            // Example: window 100, nothing buffered: 100 bytes go out now.
            if (!previouslyBuffered && flowControlWindow > 0) {
                connection.writeData(flowControlWindow, data, false);
            }
            buffer.write(data, (int) data.size);
            // OR keeps an end flag that an earlier call already set.
            connection.endOfStream = connection.endOfStream | endOfStream;
        }

        if (flush) {
            try {
                ((FlushableSink) listeners).flush();
            } catch (IOException e) {
                WavExtractorsFactory.throwWrapped(e);
            }
        }
    }

    public int getState() {
        synchronized (this.lock) {
            return this.state;
        }
    }

    /**
     * Codes are 0 BUTT, 1 ROUND, 2 SQUARE, matching setStrokeCap2. Null gives 0.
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
     * Codes are 0 MITER (the fallback), 1 ROUND, 2 BEVEL, matching setStrokeJoin2.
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
     * Scales 0..1 to 0..255 with half-even rounding. Example: 0.5 gives 127.5, which becomes 128.
     */
    public void setAlpha2(float alpha) {
        ((Paint) this.target).setAlpha((int) ((float) Math.rint((double) (alpha * 255.0f))));
    }

    /**
     * state caches the last mode, so repeating a mode does nothing. API 29+ sets a blend mode;
     * older versions use a Porter-Duff xfermode.
     */
    public void setBlendMode(int i) {
        if (this.state == i) {
            return;
        }
        this.state = i;
        Paint paint = (Paint) this.target;
        if (Build.VERSION.SDK_INT >= 29) {
            IntentCompat.setBlendMode(paint, i);
        } else {
            paint.setXfermode(new PorterDuffXfermode(IntentCompat.toPorterDuffMode(i)));
        }
    }

    public void setColor2(long j) {
        ((Paint) this.target).setColor(ColorUtils2.toArgb(j));
    }

    public void setColorFilter2(ColorFilterHolder colorFilterHolder) {
        this.lock = colorFilterHolder;
        ((Paint) this.target).setColorFilter(colorFilterHolder != null ? colorFilterHolder.nativeFilter : null);
    }

    /**
     * Any nonzero value turns filtering on.
     */
    public void setFilterBitmap2(int i) {
        ((Paint) this.target).setFilterBitmap(!(i == 0));
    }

    public void setShader2(Shader shader) {
        this.listeners = shader;
        ((Paint) this.target).setShader(shader);
    }

    /**
     * Unknown codes fall back to BUTT.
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

    public void setStrokeJoin2(int join) {
        ((Paint) this.target).setStrokeJoin(join == 0 ? Paint.Join.MITER : join == 2 ? Paint.Join.BEVEL : join == 1 ? Paint.Join.ROUND : Paint.Join.MITER);
    }

    public void setStrokeWidth2(float f) {
        ((Paint) this.target).setStrokeWidth(f);
    }

    /**
     * Only 1 means STROKE; every other value is FILL.
     */
    public void setStyle2(int style) {
        ((Paint) this.target).setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    /**
     * A null stream means a connection-level update: grow the shared window, then redistribute it
     * across all streams. The sink is flushed only if something was written.
     */
    public void writeWindow(FlowController connection, int bytes) {
        if (connection == null) {
            ((FlowController) this.lock).increaseWindow(bytes);
            flushAll();
            return;
        }
        connection.increaseWindow(bytes);
        WriteCounter counter = new WriteCounter();
        connection.flushAvailable(Math.min(connection.window, ((FlowController) connection.connection.lock).window), counter);
        if (counter.count > 0) {
            try {
                ((FlushableSink) listeners).flush();
            } catch (IOException e) {
                WavExtractorsFactory.throwWrapped(e);
            }
        }
    }

    /**
     * The shuffle keeps the same stream from always being served first. Each round splits the
     * remaining connection window into ceil quotas. Example: window 10 over 3 streams gives a
     * quota of 4.
     */
    public void flushAll() {
        ConnectionHolder connection = (ConnectionHolder) this.target;
        FlowController[] streams = connection.streams();
        Collections.shuffle(Arrays.asList(streams));
        int globalAvailable = ((FlowController) this.lock).window;
        for (int active = streams.length; active > 0 && globalAvailable > 0; ) {
            int quota = (int) Math.ceil((float) globalAvailable / active);
            int write2 = 0;
            int i = 0;
            while (i < active && globalAvailable > 0) {
                FlowController stream = streams[i];
                // Writable bytes are the stream window or buffer size (whichever is smaller,
                // floored at 0), minus bytes already pending, capped by the quota and the
                // remaining window.
                int available = Math.min(globalAvailable, Math.min(Math.max(0, Math.min(stream.window, (int) stream.buffer.size)) - stream.pendingBytes, quota));
                if (available > 0) {
                    stream.pendingBytes += available;
                    globalAvailable -= available;
                }
                // Streams that can still send are compacted to the front for the next round.
                if (Math.max(0, Math.min(stream.window, (int) stream.buffer.size)) - stream.pendingBytes > 0) {
                    streams[write2] = stream;
                    write2++;
                }
                i++;
            }
            active = write2;
        }
        WriteCounter counter = new WriteCounter();
        for (FlowController stream : connection.streams()) {
            // pendingBytes is reset after sending, so the next pass starts from zero.
            stream.flushAvailable(stream.pendingBytes, counter);
            stream.pendingBytes = 0;
        }
        if (counter.count > 0) {
            try {
                ((FlushableSink) this.listeners).flush();
            } catch (IOException e) {
                WavExtractorsFactory.throwWrapped(e);
            }
        }
    }

    public PaintWrapper(ConnectionHolder connection, FlushableSink sink) {
        this.target = connection;
        this.listeners = sink;
        this.state = 65535;
        // Connection-level window starts at 65535.
        this.lock = new FlowController(this, 0, 65535, null);
    }



    public PaintWrapper(int i, DisplayState state, CoroutineContext coroutineContext, Flow flow) {
        this.target = flow;
        this.state = i;
        this.listeners = state;
        this.lock = coroutineContext;
    }
}
