/*
 * Draws a circular gauge of device memory use: a filled disc, a half-ring track, a progress arc
 * for the share of memory in use, and centred value and unit text with an outline. A refresh task
 * posted to the main-thread handler supplies memoryInfo and the texts, and onDraw draws nothing
 * until memoryInfo is set. Sizes derive from the smaller side of the view in applyDimensions, and
 * the text layouts are rebuilt lazily in onDraw whenever layoutDirty is set. Attach, detach,
 * visibility and interval changes each remove the pending refresh before posting it again, so at
 * most one refresh is queued.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.util.Objects;

import kotlin.Pair;

public final class MemoryGaugeView extends View {

    public final Paint circlePaint;
    public final Paint trackPaint;
    public final Paint progressPaint;
    public final TextPaint valuePaint;
    public final TextPaint valueStrokePaint;
    public final TextPaint unitPaint;
    public final TextPaint unitStrokePaint;

    public final RectF arcBounds = new RectF();

    /**
     * Tied to the main looper, so the refresh task always runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Milliseconds between refreshes; setUpdateInterval never stores a value below 100.
     */
    public long updateInterval = 5_000L;
    /**
     * Starts true so that visibility changes before the first attach can still post refreshes.
     */
    public boolean attached = true;

    public final ActivityManager activityManager;
    public final AppBroadcastReceiver screenReceiver;

    /**
     * Stays null until the refresh task fills it, and onDraw returns early while it is null.
     */
    public ActivityManager.MemoryInfo memoryInfo;

    public String valueText = "";
    public String unitText = "";
    public StaticLayout valueLayout;
    public StaticLayout valueShadowLayout;
    public StaticLayout unitLayout;
    public StaticLayout unitShadowLayout;
    public float textX;
    public float textY;
    public int level;
    /**
     * Set by size and padding changes; the next onDraw with a non-zero width rebuilds the four
     * text layouts and clears it.
     */
    public boolean layoutDirty = true;
    public final RunnableTask refreshTask;

    public MemoryGaugeView(Context context) {
        super(context, null, 0);

        final Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
        Objects.requireNonNull(systemService);
        activityManager = (ActivityManager) systemService;

        final Paint.Cap roundCap = Paint.Cap.ROUND;

        final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        circle.setColor(Color.parseColor("#042A63"));
        circle.setStyle(Paint.Style.FILL);
        circlePaint = circle;

        final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeCap(roundCap);
        track.setColor(Color.parseColor("#4CAF50"));
        trackPaint = track;

        final Paint progress = new Paint(Paint.ANTI_ALIAS_FLAG);
        progress.setStyle(Paint.Style.STROKE);
        progress.setStrokeCap(roundCap);
        progress.setColor(Color.parseColor("#03A9F4"));
        progressPaint = progress;

        final TextPaint value = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        value.setColor(Color.WHITE);
        value.setStyle(Paint.Style.FILL);
        value.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, FontResourceIds.ubuntu_mono_bold));
        valuePaint = value;

        final TextPaint valueStroke = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        valueStroke.setStyle(Paint.Style.STROKE);
        valueStroke.setColor(Color.parseColor("#0E0D0D"));
        valueStroke.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, FontResourceIds.ubuntu_mono_bold));
        valueStrokePaint = valueStroke;

        final TextPaint unit = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        unit.setColor(Color.WHITE);
        unit.setStyle(Paint.Style.FILL);
        unit.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, FontResourceIds.ubuntu_mono_bold));
        unitPaint = unit;

        final TextPaint unitStroke = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        unitStroke.setStyle(Paint.Style.STROKE);
        unitStroke.setColor(Color.parseColor("#0E0D0D"));
        unitStroke.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, FontResourceIds.ubuntu_mono_bold));
        unitStrokePaint = unitStroke;

        refreshTask = new RunnableTask(this, 29);
        // Registered for screen on and off broadcasts while attached and unregistered on detach.
        final AppBroadcastReceiver receiver = new AppBroadcastReceiver(this, 14);

        screenReceiver = receiver;

        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // The first refresh is posted at construction, before the view is attached.
        handler.post(refreshTask);

        // The default size is 256 dp converted to pixels, for example 512 px at a density of 2.0.
        int defaultSize = (int) (256 * getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams currentParams = getLayoutParams();
        if (currentParams == null) currentParams = new ViewGroup.LayoutParams(defaultSize, defaultSize);
        setLayoutParams(currentParams);
        // A zero or negative dimension from existing params is replaced by the default size.
        if (getLayoutParams().width <= 0 || getLayoutParams().height <= 0) {
            getLayoutParams().width = defaultSize;
            getLayoutParams().height = defaultSize;
        }
    }

    /**
     * Converts bytes to a display value and unit. At 1024 MB or more it shows gigabytes with up to
     * two decimals, so 1610612736 bytes gives "1.5" and "GB". Below that the megabytes are cast to
     * int before formatting, so 52.7 MB gives "52" and 500 MB gives "500".
     */
    public static Pair formatBytes(long bytes) {
        final double megabytes = (bytes / 1024.0) / 1024.0;
        if (megabytes >= 1024.0) {
            final double gigabytes = megabytes / 1024.0;
            final NumberFormat decimal = new DecimalFormat("#.##");
            return new Pair(decimal.format(gigabytes), "GB");
        }
        final Format format = megabytes >= 100.0 ? new DecimalFormat("#") : new DecimalFormat("#.#");
        return new Pair(format.format(Integer.valueOf((int) megabytes)), "MB");
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // The receiver is registered as not exported, so only broadcasts the system is allowed to
        // send reach it.
        androidx.core.content.ContextCompat.registerReceiver(getContext(), screenReceiver, filter, androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
        // Removing first keeps repeated attaches from queueing more than one refresh.
        handler.removeCallbacks(refreshTask);
        if (getVisibility() == View.VISIBLE) {
            handler.post(refreshTask);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        handler.removeCallbacks(refreshTask);
        try {
            // unregisterReceiver throws if the receiver is not registered; that exception is
            // swallowed so detaching can finish.
            getContext().unregisterReceiver(screenReceiver);
        } catch (Exception ignored) {
        }
        // The built layouts are released, and onDraw skips drawing text until they are rebuilt.
        valueLayout = null;
        valueShadowLayout = null;
        unitLayout = null;
        unitShadowLayout = null;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // Throws NullPointerException at once if the canvas is null.
        canvas.getClass();
        super.onDraw(canvas);

        final ActivityManager.MemoryInfo info = memoryInfo;
        if (info == null) return;

        final float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        final float centerX = contentWidth / 2f + getPaddingLeft();
        final float centerY = contentHeight / 2f + getPaddingTop();
        // The radius is half the smaller content side; a 512 by 400 content area gives a radius of
        // 200.
        final float radius = 0.5f * (contentWidth > contentHeight ? contentHeight : contentWidth);

        final Paint track = trackPaint;
        final float halfStroke = track.getStrokeWidth() / 2f;

        // The canvas is cleared to transparent before the disc is drawn.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawCircle(centerX, centerY, radius, circlePaint);

        final RectF arc = arcBounds;
        // The arc box is inset by half the stroke width so the ring stroke stays inside the disc.
        arc.set(centerX - radius + halfStroke, centerY - radius + halfStroke, centerX + radius - halfStroke, centerY + radius - halfStroke);

        final float totalMemory = info.totalMem;
        // For example, 8 GB total with 2 GB available gives 0.75, which becomes a sweep of -135
        // degrees.
        final float usedFraction = (totalMemory - (float) (info.availMem)) / totalMemory;

        // Full half-ring as track, then the used share of memory on top of it.
        canvas.drawArc(arc, 180.0f, -180.0f, false, track);
        // A negative sweep from 180 degrees runs counter-clockwise from the left edge over the
        // top, so a full share fills the upper half.
        canvas.drawArc(arc, 180.0f, -usedFraction * 180.0f, false, progressPaint);

        if (layoutDirty && memoryInfo != null && getWidth() != 0) {
            // A minimum of 1 keeps the layout width positive when padding takes up the whole
            // width.
            final int maxWidth = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());

            valueLayout = StaticLayout.Builder.obtain(valueText, 0, valueText.length(), valuePaint, maxWidth)
                    .setAlignment(android.text.Layout.Alignment.ALIGN_CENTER)
                    .setLineSpacing(0f, 1f)
                    .setIncludePad(false).build();

            valueShadowLayout = StaticLayout.Builder.obtain(valueText, 0, valueText.length(), valueStrokePaint, maxWidth)
                    .setAlignment(android.text.Layout.Alignment.ALIGN_CENTER)
                    .setLineSpacing(0f, 1f)
                    .setIncludePad(false).build();

            unitLayout = StaticLayout.Builder.obtain(unitText, 0, unitText.length(), unitPaint, maxWidth)
                    .setAlignment(android.text.Layout.Alignment.ALIGN_CENTER)
                    .setLineSpacing(0f, 1f)
                    .setIncludePad(false).build();

            unitShadowLayout = StaticLayout.Builder.obtain(unitText, 0, unitText.length(), unitStrokePaint, maxWidth)
                    .setAlignment(android.text.Layout.Alignment.ALIGN_CENTER)
                    .setLineSpacing(0f, 1f)
                    .setIncludePad(false).build();

            // The value and unit are stacked, so their heights add up and the widest line sets the
            // block width; textX and textY centre that block in the padded area.
            final int totalHeight = (valueLayout != null ? valueLayout.getHeight() : 0) + (unitLayout != null ? unitLayout.getHeight() : 0);
            final int layoutWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            final int maxLineWidth = Math.max(valueLayout != null ? valueLayout.getWidth() : 0, unitLayout != null ? unitLayout.getWidth() : 0);
            textX = getPaddingLeft() + (layoutWidth - (float) maxLineWidth) / 2f;
            textY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - (float) totalHeight) / 2f;
            layoutDirty = false;
        }

        // Text is drawn only when all four layouts exist.
        Layout valLayout = valueLayout;
        if (valLayout == null) return;
        Layout valShadowLayout = valueShadowLayout;
        if (valShadowLayout == null) return;
        Layout uLayout = unitLayout;
        if (uLayout == null) return;
        Layout uShadowLayout = unitShadowLayout;
        if (uShadowLayout == null) return;

        // The outline copy is drawn before each fill so the fill sits on top, and the unit is
        // shifted down by the value's height; restoreToCount undoes the translations even if
        // drawing throws.
        int saved = canvas.save();
        canvas.translate(textX, textY);
        try {
            valShadowLayout.draw(canvas);
            valLayout.draw(canvas);
            canvas.translate(0f, valLayout.getHeight());
            uShadowLayout.draw(canvas);
            uLayout.draw(canvas);
        } finally {
            canvas.restoreToCount(saved);
        }
    }

    /**
     * Derives all paint sizes from one side length. With viewSize 512 and no padding: value text
     * 174.08, value outline 13.93 (held between 1 and 17.41), unit text 104.45 with outline 8.36,
     * and ring stroke 0.17 times the 256 radius, which is 43.52.
     */
    public final void applyDimensions(int viewSize) {
        final int innerWidth = viewSize - getPaddingLeft() - getPaddingRight();
        final int innerHeight = viewSize - getPaddingTop() - getPaddingBottom();
        final float availableSize = innerWidth > innerHeight ? innerHeight : innerWidth;

        final float ringRadius = 0.5f * availableSize;
        final float valueTextSize = 0.34f * availableSize;

        valuePaint.setTextSize(valueTextSize);
        valueStrokePaint.setTextSize(valueTextSize);
        valueStrokePaint.setStrokeWidth(MathUtils.coerceIn(valueTextSize * 0.08f, 1f, Math.max(valueTextSize * 0.1f, 1f)));

        final float unitTextSize = 0.6f * valueTextSize;
        unitPaint.setTextSize(unitTextSize);
        unitStrokePaint.setTextSize(unitTextSize);
        unitStrokePaint.setStrokeWidth(MathUtils.coerceIn(unitTextSize * 0.08f, 1f, Math.max(unitTextSize * 0.1f, 1f)));

        final float strokeWidth = 0.17f * ringRadius;
        trackPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    public long getUpdateInterval() {
        return updateInterval;
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The smaller side is passed so the gauge stays round in a view that is not square.
        applyDimensions(width > height ? height : width);
        layoutDirty = true;
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        changedView.getClass();
        super.onVisibilityChanged(changedView, visibility);
        handler.removeCallbacks(refreshTask);
        // The refresh runs again only when the view is visible and attached, and it is always
        // removed first.
        if (visibility == View.VISIBLE && attached) {
            handler.post(refreshTask);
        }
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        // Equality is checked before super.setPadding so that unchanged padding leaves the text
        // layouts and paint sizes as they are.
        boolean same = left == getPaddingLeft() &&
                top == getPaddingTop() &&
                right == getPaddingRight() &&
                bottom == getPaddingBottom();
        super.setPadding(left, top, right, bottom);
        if (!same && getWidth() > 0 && getHeight() > 0) {
            int contentW = getWidth() - left - right;
            int contentH = getHeight() - top - bottom;
            // Resizing happens only when the new padding still leaves positive content area, and
            // it uses the padding just applied.
            if (contentW > 0 && contentH > 0) {
                layoutDirty = true;

                int w = getWidth();
                int h = getHeight();
                int s = w > h ? h : w;
                applyDimensions(s);
                invalidate();
            }
        }
    }

    public void setUpdateInterval(long ms) {
        if (updateInterval == ms) return;
        // Values below 100 ms are raised to 100; the equality check compares the raw argument, so
        // passing 50 twice repeats the clamp and the repost.
        updateInterval = ms < 100L ? 100L : ms;
        handler.removeCallbacks(refreshTask);
        if (attached && getVisibility() == View.VISIBLE) {
            // The refresh is reposted at once rather than after the new interval.
            handler.post(refreshTask);
        }
    }
}
