/*
 * Custom view that shows a download speed and an upload speed as two centered text blocks on a
 * rounded background. Each line is drawn twice so that a dark outline sits under white text. A
 * main-thread Handler runs updateRunnable; visibility changes and setUpdateInterval remove it and
 * post it again. A receiver for screen on and off broadcasts is registered in the constructor,
 * registered again on attach if needed, and unregistered on detach. Size and padding changes
 * recompute paint sizes through updateTextSizes and set isLayoutDirty, and the next onDraw
 * rebuilds the StaticLayouts from the prefix and unit strings before drawing them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;

import java.text.DecimalFormat;

import kotlin.Pair;

public final class SpeedMeterView extends View {

    /**
     * Bound to the main looper, so updateRunnable always runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Starts at 5000. setUpdateInterval never stores less than 100.
     */
    public long updateInterval = 5_000L;
    /**
     * Gates reposting of updateRunnable in onVisibilityChanged and setUpdateInterval.
     */
    public boolean isEnabled = true;

    public long lastSampleTime;
    public long lastDownloadBytes;
    public long lastUploadBytes;

    /**
     * Text shown until it is replaced. onDraw turns these four strings into the layouts below, but
     * only while isLayoutDirty is set.
     */
    public String downloadPrefix = "⇣0.0 ";
    public String downloadUnit = "KB/s";
    public String uploadPrefix = "⇡0.0 ";
    public String uploadUnit = "KB/s";

    /**
     * The names do not match their contents. downloadSpeedLayout and downloadLabelLayout hold
     * downloadPrefix in fill and stroke paint, uploadLabelLayout and uploadValueLayout hold
     * downloadUnit, uploadSpeedLayout and uploadUnitLayout hold uploadPrefix, and
     * downloadUnitLayout and downloadSpeedUnitLayout hold uploadUnit.
     */
    public StaticLayout downloadSpeedLayout;
    public StaticLayout downloadLabelLayout;
    public StaticLayout uploadLabelLayout;
    public StaticLayout uploadValueLayout;

    public StaticLayout uploadSpeedLayout;
    public StaticLayout uploadUnitLayout;
    public StaticLayout downloadUnitLayout;
    public StaticLayout downloadSpeedUnitLayout;

    /**
     * Top-left origin of the text blocks, recomputed only during a dirty rebuild in onDraw.
     */
    public float speedTextX;
    public float speedTextY;
    public boolean isLayoutDirty = true;
    /**
     * Vertical gap between the download and upload blocks. updateTextSizes sets it to 0 on every
     * call.
     */
    public float textPadding = 20f;

    public final TextPaint valueTextPaint;
    public final TextPaint valueStrokePaint;
    public final TextPaint unitTextPaint;
    public final TextPaint unitStrokePaint;
    public final Paint backgroundPaint;
    public final Paint downloadArcPaint;
    public final Paint uploadArcPaint;
    public final RectF arcBounds;
    public final RectF backgroundBounds = new RectF();

    // Cleared while the screen is off, which stops sampling until it is on again.
    public boolean screenOn = true;

    /**
     * Posted on construction, on becoming visible and on interval changes, and removed on detach.
     */
    public final SpeedUpdateTask updateRunnable = new SpeedUpdateTask(this, 0);

    /**
     * The constructor registers this receiver for the screen on and off actions only.
     */
    public final AppBroadcastReceiver networkStateReceiver = new AppBroadcastReceiver(this, 16);

    /**
     * Tracks registration so onAttachedToWindow does not register twice and onDetachedFromWindow
     * can mark it undone.
     */
    private boolean receiverRegistered;

    public SpeedMeterView(Context context) {
        super(context, null, 0);

        // Fill paints are white and stroke paints use a dark color with the same font, so each
        // stroke layout drawn first shows as an outline behind its fill.
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, FontResourceIds.ubuntu_mono_bold));
        valueTextPaint = textPaint;

        TextPaint strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#0E0D0D"));
        strokePaint.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, FontResourceIds.ubuntu_mono_bold));
        valueStrokePaint = strokePaint;

        TextPaint unitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setColor(Color.WHITE);
        unitPaint.setStyle(Paint.Style.FILL);
        unitPaint.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, FontResourceIds.ubuntu_mono_bold));
        unitTextPaint = unitPaint;

        TextPaint unitStroke = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        unitStroke.setStyle(Paint.Style.STROKE);
        unitStroke.setColor(Color.parseColor("#0E0D0D"));
        unitStroke.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, FontResourceIds.ubuntu_mono_bold));
        unitStrokePaint = unitStroke;

        Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
        bg.setColor(Color.parseColor("#042A63"));
        bg.setStyle(Paint.Style.FILL);
        backgroundPaint = bg;

        Paint dlArc = new Paint(Paint.ANTI_ALIAS_FLAG);
        dlArc.setStyle(Paint.Style.STROKE);
        dlArc.setStrokeCap(Paint.Cap.ROUND);
        dlArc.setColor(Color.parseColor("#4CAF50"));
        downloadArcPaint = dlArc;

        Paint ulArc = new Paint(Paint.ANTI_ALIAS_FLAG);
        ulArc.setStyle(Paint.Style.STROKE);
        ulArc.setStrokeCap(Paint.Cap.ROUND);
        ulArc.setColor(Color.parseColor("#03A9F4"));
        uploadArcPaint = ulArc;

        arcBounds = new RectF();

        // A hardware layer caches the view's drawing between invalidations.
        setLayerType(LAYER_TYPE_HARDWARE, null);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        // Not exported, so other apps cannot send to it. The system screen broadcasts it filters
        // for still arrive.
        androidx.core.content.ContextCompat.registerReceiver(context, networkStateReceiver, filter, androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
        receiverRegistered = true;
        // Sampling starts from the constructor, before the view is attached.
        handler.post(updateRunnable);

        // Default side is 256 dp; for example, density 2.0 gives 512 px.
        int defaultSize = (int) (getResources().getDisplayMetrics().density * 256.0f);
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            setLayoutParams(new ViewGroup.LayoutParams(defaultSize, defaultSize));
        } else {
            setLayoutParams(lp);
        }

        // Any non-positive dimension, such as MATCH_PARENT or WRAP_CONTENT, is replaced with the
        // default square size.
        if (getLayoutParams().width <= 0 || getLayoutParams().height <= 0) {
            getLayoutParams().width = defaultSize;
            getLayoutParams().height = defaultSize;
        }
    }

    public static final DecimalFormat downloadMbFormat = new DecimalFormat("0.0");
    public static final DecimalFormat uploadMbFormat = new DecimalFormat("0.0");
    public static final DecimalFormat integerFormat = new DecimalFormat("#");
    public static final DecimalFormat decimalFormat = new DecimalFormat("0.0");

    /**
     * Returns a label and unit pair. Values of 1024 and up are divided by 1024 and shown as MB/s
     * (2048 gives ⇣2.0 MB/s). Values from 1000 to below 1024 show no decimal (1010.4 gives ⇣1010
     * KB/s). Smaller values show one decimal (12.34 gives ⇣12.3 KB/s).
     */
    public static Pair formatSpeed(float speed, boolean isDownload) {
        if (speed >= 1024f) {
            String label = isDownload ? "⇣" + downloadMbFormat.format(speed / 1024f)
                    : "⇡" + uploadMbFormat.format(speed / 1024f);
            return new Pair(label, "MB/s");
        } else if (speed >= 1000f) {
            String label = isDownload ? "⇣" + integerFormat.format(speed)
                    : "⇡" + integerFormat.format(speed);
            return new Pair(label, "KB/s");
        } else {
            String label = isDownload ? "⇣" + decimalFormat.format(speed)
                    : "⇡" + decimalFormat.format(speed);
            return new Pair(label, "KB/s");
        }
    }

    /**
     * size serves as both width and height before padding is removed. For 512 with no padding, the
     * text size starts at 153.6 and the width limit is 460.8.
     */
    public final void updateTextSizes(int size) {
        int contentWidth = size - getPaddingLeft() - getPaddingRight();
        int contentHeight = size - getPaddingTop() - getPaddingBottom();
        int minDim = Math.min(contentWidth, contentHeight);

        float targetTextSize = minDim * 0.3f;
        float maxTextWidth = contentWidth * 0.9f;

        valueTextPaint.setTextSize(targetTextSize);
        float actualWidth = valueTextPaint.measureText("⇣999.9");

        // If the widest expected value overflows 90% of the width, the size is scaled down to fit
        // but kept at no less than 20% of the smaller side. For 512 that floor is 102.4.
        if (actualWidth > maxTextWidth) {
            targetTextSize = targetTextSize * maxTextWidth / actualWidth;
            float floor = minDim * 0.2f;
            if (targetTextSize < floor) {
                targetTextSize = floor;
            }
        }

        valueTextPaint.setTextSize(targetTextSize);
        valueStrokePaint.setTextSize(targetTextSize);
        float strokeW = targetTextSize * 0.25f;
        float maxStroke = targetTextSize * 0.1f;
        // For any positive text size the 10% cap is smaller than 25%, so the outline is 10% of the
        // size; 153.6 gives 15.36.
        valueStrokePaint.setStrokeWidth(strokeW > maxStroke ? maxStroke : strokeW);

        // Units are 60% of the value size; 153.6 gives 92.16.
        float unitTextSize = targetTextSize * 0.6f;
        unitTextPaint.setTextSize(unitTextSize);
        unitStrokePaint.setTextSize(unitTextSize);
        float unitStrokeW = unitTextSize * 0.25f;
        float maxUnitStroke = unitTextSize * 0.1f;
        unitStrokePaint.setStrokeWidth(unitStrokeW > maxUnitStroke ? maxUnitStroke : unitStrokeW);

        // For a smaller side of 512, the arc stroke is 87.04.
        float scaledStroke = minDim * 0.17f;
        downloadArcPaint.setStrokeWidth(scaledStroke);
        uploadArcPaint.setStrokeWidth(scaledStroke);

        textPadding = minDim * 0.0f;
    }

    public final long getUpdateInterval() {
        return this.updateInterval;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again only when onDetachedFromWindow has unregistered the receiver.
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            androidx.core.content.ContextCompat.registerReceiver(getContext(), networkStateReceiver, filter, androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
            receiverRegistered = true;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops pending samples so none run while detached.
        handler.removeCallbacks(updateRunnable);

        // unregisterReceiver throws if the receiver is not registered; the failure is ignored.
        try {
            getContext().unregisterReceiver(networkStateReceiver);
        } catch (Exception ignored) {
        }
        receiverRegistered = false;

        // Drops the cached layouts. The null checks in onDraw skip the text while they are null.
        downloadSpeedLayout = null;
        downloadLabelLayout = null;
        uploadLabelLayout = null;
        uploadValueLayout = null;
        uploadSpeedLayout = null;
        uploadUnitLayout = null;
        downloadUnitLayout = null;
        downloadSpeedUnitLayout = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float centerX = contentWidth / 2.0f + (float) getPaddingLeft();
        float centerY = contentHeight / 2.0f + (float) getPaddingTop();
        // The radius is half the smaller content side; a 512 px square gives 256.
        float radius = 0.5f * (float) Math.min(contentWidth, contentHeight);

        float halfStroke = downloadArcPaint.getStrokeWidth() / 2.0f;
        float bgLeft = (float) getPaddingLeft();
        float bgTop = (float) getPaddingTop();
        float bgRight = (float) getWidth() - (float) getPaddingRight();
        float bgBottom = (float) getHeight() - (float) getPaddingBottom();
        backgroundBounds.set(bgLeft, bgTop, bgRight, bgBottom);

        // The corner radius is 20% of that radius; 256 gives 51.2.
        float bgCorner = radius * 0.2f;
        canvas.drawRoundRect(backgroundBounds, bgCorner, bgCorner, backgroundPaint);

        // The bounds are inset by half the arc stroke so that a stroked arc stays inside the
        // circle. A 87.04 stroke on a 512 square gives bounds from 43.52 to 468.48.
        float arcLeft = centerX - radius + halfStroke;
        float arcTop = centerY - radius + halfStroke;
        float arcRight = centerX + radius - halfStroke;
        float arcBottom = centerY + radius - halfStroke;
        arcBounds.set(arcLeft, arcTop, arcRight, arcBottom);


        // Rebuilds only after a size or padding change, and only once the view has a width.
        if (isLayoutDirty && isLayoutDirty && getWidth() != 0) {
            int layoutWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int layoutHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            int builderWidth = 1;
            // The layout width is kept at 1 or more, so padding larger than the view never hands
            // the builder a zero or negative width.
            if (layoutWidth >= 1) {
                builderWidth = layoutWidth;
            }


            String dlPrefix = downloadPrefix;

            // Each string is built twice, once with the fill paint and once with the stroke paint,
            // at the same width and alignment so the two copies overlap exactly.
            downloadSpeedLayout = StaticLayout.Builder.obtain(dlPrefix, 0, dlPrefix.length(), valueTextPaint, builderWidth).setAlignment(Layout.Alignment.ALIGN_CENTER).setLineSpacing(0.0f, 1.0f).setIncludePad(false).build();


            String dlLabel = downloadPrefix;
            int dlLabelEnd = downloadPrefix.length();
            downloadLabelLayout = StaticLayout.Builder.obtain(dlLabel, 0, dlLabelEnd, valueStrokePaint, builderWidth).setAlignment(Layout.Alignment.ALIGN_CENTER).setLineSpacing(0.0f, 1.0f).setIncludePad(false).build();

            String ulLabel = downloadUnit;
            int ulLabelEnd = downloadUnit.length();
            uploadLabelLayout = StaticLayout.Builder.obtain(ulLabel, 0, ulLabelEnd, unitTextPaint, builderWidth).setAlignment(Layout.Alignment.ALIGN_CENTER).setLineSpacing(0.0f, 1.0f).setIncludePad(false).build();

            String ulValue = downloadUnit;
            uploadValueLayout = StaticLayout.Builder.obtain(ulValue, 0, downloadUnit.length(), unitStrokePaint, builderWidth).setAlignment(Layout.Alignment.ALIGN_CENTER).setLineSpacing(0.0f, 1.0f).setIncludePad(false).build();

            String ulSpeedText = uploadPrefix;
            uploadSpeedLayout = StaticLayout.Builder.obtain(ulSpeedText, 0, uploadPrefix.length(), valueTextPaint, builderWidth).setAlignment(Layout.Alignment.ALIGN_CENTER).setLineSpacing(0.0f, 1.0f).setIncludePad(false).build();

            String ulSpeedLabel = uploadPrefix;
            uploadUnitLayout = StaticLayout.Builder.obtain(ulSpeedLabel, 0, uploadPrefix.length(), valueStrokePaint, builderWidth).setAlignment(Layout.Alignment.ALIGN_CENTER).setLineSpacing(0.0f, 1.0f).setIncludePad(false).build();

            String ulSpeedUnit = uploadUnit;
            downloadUnitLayout = StaticLayout.Builder.obtain(ulSpeedUnit, 0, uploadUnit.length(), unitTextPaint, builderWidth).setAlignment(Layout.Alignment.ALIGN_CENTER).setLineSpacing(0.0f, 1.0f).setIncludePad(false).build();

            String ulSpeedUnitStroke = uploadUnit;
            int ulSpeedUnitEnd = uploadUnit.length();
            downloadSpeedUnitLayout = StaticLayout.Builder.obtain(ulSpeedUnitStroke, 0, ulSpeedUnitEnd, unitStrokePaint, builderWidth).setAlignment(Layout.Alignment.ALIGN_CENTER).setLineSpacing(0.0f, 1.0f).setIncludePad(false).build();

            // The sum of the value and unit heights of both blocks plus the gap between them.
            float totalTextHeight = (uploadSpeedLayout != null ? uploadSpeedLayout.getHeight() : 0) + (downloadUnitLayout != null ? downloadUnitLayout.getHeight() : 0) + ((downloadSpeedLayout != null ? downloadSpeedLayout.getHeight() : 0) + (uploadLabelLayout != null ? uploadLabelLayout.getHeight() : 0)) + textPadding;

            float leftPadding = (float) getPaddingLeft();
            // Each layout is as wide as builderWidth, so this offset is zero unless layoutWidth is
            // below 1. Horizontal centering comes from ALIGN_CENTER.
            int maxWidth = Math.max(downloadSpeedLayout != null ? downloadSpeedLayout.getWidth() : 0, uploadSpeedLayout != null ? uploadSpeedLayout.getWidth() : 0);
            speedTextX = leftPadding + ((float) (layoutWidth - maxWidth)) / 2.0f;

            float topPadding = (float) getPaddingTop();
            // Centers the whole text column vertically, never starting above the top padding.
            float verticalSpare = ((float) layoutHeight - totalTextHeight) / 2.0f;
            if (verticalSpare < 0.0f) {
                verticalSpare = 0.0f;
            }
            speedTextY = topPadding + verticalSpare;
            // When the text is taller than the content area, the start is scaled toward the top;
            // for example, height 400, text 500 and top padding 20 give 16.
            if (totalTextHeight > layoutHeight) {
                speedTextY = (float) layoutHeight / totalTextHeight * speedTextY;
            }
            isLayoutDirty = false;
        }

        // Draws the stroke copy before the fill, then moves down by the value height to draw the
        // unit line the same way.
        if (downloadSpeedLayout != null && downloadLabelLayout != null && uploadLabelLayout != null && uploadValueLayout != null) {
            float currentY = speedTextY;
            int saveCount = canvas.save();
            canvas.translate(speedTextX, currentY);

            try {
                downloadLabelLayout.draw(canvas);
                downloadSpeedLayout.draw(canvas);
                canvas.translate(0.0f, (float) downloadSpeedLayout.getHeight());
                uploadValueLayout.draw(canvas);
                uploadLabelLayout.draw(canvas);
            } finally {
                canvas.restoreToCount(saveCount);
            }
        }

        if (uploadSpeedLayout != null && uploadUnitLayout != null && downloadUnitLayout != null && downloadSpeedUnitLayout != null) {
            // The upload block starts below the download value and unit lines plus textPadding.
            float currentY = speedTextY + (float) (downloadSpeedLayout != null ? downloadSpeedLayout.getHeight() : 0) + (uploadLabelLayout != null ? (float) uploadLabelLayout.getHeight() : 0.0f) + textPadding;
            int saveCount = canvas.save();
            canvas.translate(speedTextX, currentY);

            try {
                uploadUnitLayout.draw(canvas);
                uploadSpeedLayout.draw(canvas);
                canvas.translate(0.0f, (float) uploadSpeedLayout.getHeight());
                downloadSpeedUnitLayout.draw(canvas);
                downloadUnitLayout.draw(canvas);
            } finally {
                canvas.restoreToCount(saveCount);
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Sizes from the smaller side, then forces a layout rebuild on the next draw.
        updateTextSizes(w > h ? h : w);
        isLayoutDirty = true;
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Removes first so at most one copy stays queued, and posts again only when visible and
        // enabled.
        handler.removeCallbacks(updateRunnable);
        if (visibility == VISIBLE && isEnabled) {
            handler.post(updateRunnable);
        }
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);

        // Does nothing before the first measure or when the new padding leaves no content area.
        if (getWidth() > 0 && getHeight() > 0) {
            int availableWidth = getWidth() - left - right;
            int availableHeight = getHeight() - top - bottom;

            if (availableWidth > 0 && availableHeight > 0) {
                isLayoutDirty = true;
                int minDim = getWidth() > getHeight() ? getHeight() : getWidth();
                updateTextSizes(minDim);
                invalidate();
            }
        }
    }

    public final void setUpdateInterval(long interval) {
        if (this.updateInterval != interval) {
            // Values below 100 are stored as 100; for example, 50 becomes 100.
            this.updateInterval = interval < 100L ? 100L : interval;
            if (interval < 100L) {
                this.updateInterval = 100L;
            }
            // Restarts the cycle at once so the new interval applies without waiting for the old
            // one.
            this.handler.removeCallbacks(this.updateRunnable);
            if (this.isEnabled && this.getVisibility() == View.VISIBLE) {
                this.handler.post(this.updateRunnable);
            }
        }
    }
}
