/*
 * A custom View that shows the device battery as a gauge with either a level or a temperature
 * figure. Setters and window callbacks feed fields into rebuildRenderState, which packs them into
 * one BatteryRenderState snapshot and calls invalidate. onDraw then hands that snapshot to
 * GaugeRenderer on a scaled canvas. While the view is attached, a receiver is registered for power
 * and battery broadcasts, and it is unregistered on detach. A null batteryInfo yields a null
 * snapshot, so nothing is drawn.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.view.View;

import java.util.Arrays;
import java.util.Locale;

public final class BatteryView extends View {
    public final GaugeRenderer mRenderer;
    public BatteryInfo batteryInfo;
    public Integer barColor;
    public boolean celsiusEnabled = true;
    public Integer frameColor;
    public BatteryDisplayMode displayMode = BatteryDisplayMode.FULL;
    public final AppBroadcastReceiver batteryReceiver = new AppBroadcastReceiver(this, 11);
    public Integer numberColor;
    /**
     * Rebuilt in full by rebuildRenderState whenever an input changes; onDraw reads only this and
     * never the individual fields.
     */
    public BatteryRenderState renderState;
    public MeasureKind viewType = MeasureKind.LEVEL;
    public BatteryStyle style = BatteryStyle.DEFAULT;

    public BatteryView(Context context) {
        super(context);
        this.mRenderer = new GaugeRenderer(androidx.core.content.res.ResourcesCompat.getFont(context, FontResourceIds.ubuntu_mono_bold));
    }

    /**
     * Must run after any change to batteryInfo or a display field, or onDraw keeps painting the
     * old snapshot.
     */
    public final void rebuildRenderState() {
        BatteryInfo batteryInfo = this.batteryInfo;
        BatteryRenderState batteryRenderState;
        if (batteryInfo == null) {
            batteryRenderState = null;
        } else {
            // In temperature mode the label is a degree figure, otherwise it is the level; the
            // fill amount i comes from percent in both modes.
            boolean z = this.viewType == MeasureKind.TEMPERATURE;
            int i = (int) batteryInfo.percent;
            String format;
            if (z) {
                // The raw temperature is divided by 10 with integer truncation, e.g. 305 becomes
                // 30, which in Fahrenheit is 30*9/5+32 = 86.
                int i2 = batteryInfo.temperature / 10;
                if (!this.celsiusEnabled) {
                    // convert to Fahrenheit
                    i2 = i2 * 9 / 5 + 32;
                }
                format = String.format(Locale.getDefault(), "%d°", Arrays.copyOf(new Object[]{Integer.valueOf(i2)}, 1));
            } else {
                format = String.valueOf((int) batteryInfo.level);
            }
            // Celsius whole degrees are always passed separately, whatever celsiusEnabled says, so
            // the renderer gets the unconverted value too.
            int i3 = batteryInfo.temperature / 10;
            boolean z2 = batteryInfo.charging;
            BatteryDisplayMode batteryDisplayMode = this.displayMode;
            BatteryStyle batteryStyle = this.style;
            Integer num2 = this.numberColor;
            Integer num3 = this.barColor;
            Integer num4 = this.frameColor;
            batteryRenderState = new BatteryRenderState(i, format, z, i3, z2, batteryDisplayMode, batteryStyle, num2, num3, num4);
        }
        this.renderState = batteryRenderState;
        invalidate();
    }

    /**
     * When fetch returns null the last known info is kept, so a failed read does not blank a gauge
     * that was already drawn.
     */
    public final void refreshBatteryInfo() {
        BatteryInfo fetch = BatteryInfo.fetch();
        if (fetch == null) {
            fetch = this.batteryInfo;
        }
        this.batteryInfo = fetch;
        rebuildRenderState();
    }

    public final MeasureKind getViewType() {
        return this.viewType;
    }

    public final void setViewType(MeasureKind measureKind) {
        // The getClass call throws NullPointerException on a null argument before any state
        // changes.
        measureKind.getClass();
        // An unchanged value returns early, which avoids needless fetches and redraws.
        if (this.viewType != measureKind) {
            this.viewType = measureKind;
            refreshBatteryInfo();
        }
    }

    public final Integer getNumberColor() {
        return this.numberColor;
    }

    /**
     * Colours only restyle the current data, so they rebuild the snapshot without fetching new
     * battery info.
     */
    public final void setNumberColor(Integer num) {
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.numberColor, num)) {
            this.numberColor = num;
            rebuildRenderState();
        }
    }

    public final Integer getBarColor() {
        return this.barColor;
    }

    public final void setBarColor(Integer num) {
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.barColor, num)) {
            this.barColor = num;
            rebuildRenderState();
        }
    }

    public final Integer getFrameColor() {
        return this.frameColor;
    }

    public final void setFrameColor(Integer num) {
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.frameColor, num)) {
            this.frameColor = num;
            rebuildRenderState();
        }
    }

    public final boolean getCelsiusEnabled() {
        return this.celsiusEnabled;
    }

    /**
     * Changing the unit also refetches battery info before it rebuilds the label.
     */
    public final void setCelsiusEnabled(boolean z) {
        if (this.celsiusEnabled != z) {
            this.celsiusEnabled = z;
            refreshBatteryInfo();
        }
    }

    public final BatteryDisplayMode getDisplayMode() {
        return this.displayMode;
    }

    public final void setDisplayMode(BatteryDisplayMode batteryDisplayMode) {
        batteryDisplayMode.getClass();
        if (this.displayMode != batteryDisplayMode) {
            this.displayMode = batteryDisplayMode;
            rebuildRenderState();
        }
    }

    public final BatteryStyle getStyle() {
        return this.style;
    }

    public final void setStyle(BatteryStyle batteryStyle) {
        batteryStyle.getClass();
        if (this.style != batteryStyle) {
            this.style = batteryStyle;
            rebuildRenderState();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The data is fetched before the receiver is registered, so the first frame has values
        // before any broadcast arrives.
        refreshBatteryInfo();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
        try {
            // With RECEIVER_NOT_EXPORTED other apps cannot send to this receiver. Any exception
            // from registering is swallowed, so the view then shows only the attach-time data.
            androidx.core.content.ContextCompat.registerReceiver(getContext(), this.batteryReceiver, intentFilter, androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Exceptions are swallowed here too, so a receiver that was never registered does not
            // crash detach.
            getContext().unregisterReceiver(this.batteryReceiver);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.getClass();
        super.onDraw(canvas);
        BatteryRenderState batteryRenderState = this.renderState;
        if (batteryRenderState != null) {
            // The padded content size is used, and a zero or negative size skips drawing.
            int width = (getWidth() - getPaddingLeft()) - getPaddingRight();
            int height = (getHeight() - getPaddingTop()) - getPaddingBottom();
            if (width > 0 && height > 0) {
                // the gauge is drawn on a 256x256 canvas, scaled to fit and centered
                float min = Math.min(width, height) / 256.0f;
                canvas.save();
                float paddingLeft = (float) getPaddingLeft();
                float f = 256.0f * min;
                // For example, a 512x300 view with no padding gives a scale of 300/256 and a side
                // of 300, so the square is shifted to x=106, y=0.
                canvas.translate(((float) width - f) / 2.0f + paddingLeft, ((float) height - f) / 2.0f + (float) getPaddingTop());
                canvas.scale(min, min);
                // Exceptions from drawing are caught, so canvas.restore below still runs and the
                // save/restore pair stays balanced.
                try {
                    GaugeRenderer gaugeRenderer = this.mRenderer;
                    if (gaugeRenderer != null) {
                        gaugeRenderer.drawGauge(canvas, batteryRenderState);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRenderer");
                        throw null;
                    }
                } catch (Exception unused) {
                }
                canvas.restore();
            }
        }
    }
}
