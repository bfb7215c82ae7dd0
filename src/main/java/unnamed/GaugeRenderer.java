/*
 * Paints a battery gauge into a 256-unit square in one of four layouts picked by the state's shape
 * ordinal: a rounded battery with up to three cells, a square battery with up to five bars, a
 * ring, or a segmented arch. drawGauge lays down a two-tone background clipped to the shape, then
 * the frame and level fill. It calls drawNeedle for the charging bolt and drawLabel for the text.
 * Paints, paths and rectangles are instance fields reused on every call, so each step sets the
 * colour, width, cap or join it needs, and some steps put shared settings back afterwards.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.List;

import androidx.core.graphics.ColorUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class GaugeRenderer {
    /**
     * Solid fills: background halves, level cells and bars, and the bolt body.
     */
    public final Paint fillPaint;
    /**
     * Shared outline paint for frames, arcs and the bolt border; each use changes its colour,
     * width, cap and join in place.
     */
    public final Paint strokePaint;
    public final Paint textFillPaint;
    /**
     * Drawn under textFillPaint with the same text, giving glyphs a 14-unit round-joined outline.
     */
    public final Paint textStrokePaint;
    /**
     * Reused for both the bolt outline and the arch frame; reset before each build.
     */
    public final Path shapePath = new Path();
    /**
     * Clip region, rebuilt before every clipped background pass.
     */
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();
    /**
     * Receives measured glyph bounds in drawLabel; each getTextBounds call overwrites it.
     */
    public final Rect textBounds = new Rect();


    /**
     * Both text paints share the given typeface; drawLabel sets size, colour and alignment for
     * each label.
     */
    public GaugeRenderer(Typeface titleTypeface) {
        Paint bf = new Paint(Paint.ANTI_ALIAS_FLAG);
        bf.setStyle(Paint.Style.FILL);
        this.fillPaint = bf;

        Paint bs = new Paint(Paint.ANTI_ALIAS_FLAG);
        bs.setStyle(Paint.Style.STROKE);
        this.strokePaint = bs;
        Paint tfill = new Paint(Paint.ANTI_ALIAS_FLAG);
        tfill.setStyle(Paint.Style.FILL);
        tfill.setTypeface(titleTypeface);
        this.textFillPaint = tfill;

        Paint tstroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        tstroke.setStyle(Paint.Style.STROKE);
        tstroke.setStrokeJoin(Paint.Join.ROUND);
        tstroke.setStrokeWidth(14f);
        tstroke.setTypeface(titleTypeface);
        this.textStrokePaint = tstroke;
    }


    // Outline of the charging bolt, in units of a 100-wide shape centred on the origin.
    public static final List<Pair<Float, Float>> NEEDLE_POINTS = CollectionsKt.listOf(
            new Pair<>(10f, -50f), new Pair<>(-28f, 8f), new Pair<>(-4f, 8f),
            new Pair<>(-14f, 50f), new Pair<>(28f, -10f), new Pair<>(4f, -10f)
    );

    /**
     * Traces an arch. It goes up the left side at x 14 from top + height to top, then over the
     * upper half of an ellipse spanning x 14 to 242 with vertical radius 114 centred on top, then
     * down to the base at x 242. close adds the bottom edge. For top 168 and height 46 the peak
     * sits at y 54 and the base at 214.
     */
    public static void buildArcPath(Path path, float top, float height, boolean close) {
        float bottom = top + height;
        path.moveTo(14f, bottom);
        path.lineTo(14f, top);
        path.arcTo(14f, top - 114f, 242f, top + 114f, 180f, 180f, false);
        path.lineTo(242f, bottom);
        if (close) {
            path.close();
        }
    }


    /**
     * Reads the render state once and starts from fixed default colours; a non-null frameColor
     * replaces the frame and bolt colours. The shape's ordinal picks one of four layouts, and any
     * other ordinal throws NoWhenBranchMatchedException.
     */
    public final void drawGauge(Canvas canvas, BatteryRenderState s) {
        String titlePrefix = s.label;
        Integer titleTextOverride = s.fillColor;
        Integer colorAccentValue = s.frameColor;
        int level = s.level;
        boolean charging = s.charging;
        BatteryDisplayMode displayMode = s.displayMode;
        int lowColor = -1754827;
        int boltColor = -740352;
        int trackColor = -11243910;
        switch (s.shape.ordinal()) {
            case 0: {
                if (colorAccentValue != null) trackColor = colorAccentValue;
                if (colorAccentValue != null) boltColor = colorAccentValue;
                // Three clipped passes paint the two-tone background inside the terminal cap,
                // inside the body, and over a strip where they meet. The strip pass runs after the
                // body outline, so it wipes that outline's right edge between y 91 and 161 and
                // joins cap and body.
                if (displayMode.showFrame) {
                    clipPath.reset();
                    Path.Direction direction = Path.Direction.CW;
                    clipPath.addRoundRect(222.0f, 84.0f, 250.0f, 168.0f, 16.0f, 16.0f, direction);
                    canvas.save();
                    canvas.clipPath(clipPath);
                    fillPaint.setColor(-921103);
                    canvas.drawRect(0.0f, 0.0f, 256.0f, 126.0f, fillPaint);
                    fillPaint.setColor(-2500135);
                    canvas.drawRect(0.0f, 126.0f, 256.0f, 256.0f, fillPaint);
                    canvas.restore();
                    bounds.set(222.0f, 84.0f, 250.0f, 168.0f);
                    strokePaint.setColor(trackColor);
                    strokePaint.setStrokeWidth(14.0f);
                    canvas.drawRoundRect(bounds, 16.0f, 16.0f, strokePaint);
                    clipPath.reset();
                    clipPath.addRoundRect(8.0f, 44.0f, 232.0f, 208.0f, 26.0f, 26.0f, direction);
                    canvas.save();
                    canvas.clipPath(clipPath);
                    fillPaint.setColor(-921103);
                    canvas.drawRect(0.0f, 0.0f, 256.0f, 126.0f, fillPaint);
                    fillPaint.setColor(-2500135);
                    canvas.drawRect(0.0f, 126.0f, 256.0f, 256.0f, fillPaint);
                    canvas.restore();
                    bounds.set(8.0f, 44.0f, 232.0f, 208.0f);
                    strokePaint.setColor(trackColor);
                    strokePaint.setStrokeWidth(14.0f);
                    canvas.drawRoundRect(bounds, 26.0f, 26.0f, strokePaint);
                    clipPath.reset();
                    clipPath.addRect(222.0f, 91.0f, 240.0f, 161.0f, direction);
                    canvas.save();
                    canvas.clipPath(clipPath);
                    fillPaint.setColor(-921103);
                    canvas.drawRect(0.0f, 0.0f, 256.0f, 126.0f, fillPaint);
                    fillPaint.setColor(-2500135);
                    canvas.drawRect(0.0f, 126.0f, 256.0f, 256.0f, fillPaint);
                    canvas.restore();
                    if (displayMode.showLevel) {
                        // The colour test uses the raw level while the cell count uses the clamped
                        // one; fillColor, when set, replaces the level-based colour.
                        int color = titleTextOverride != null ? titleTextOverride : level > 33 ? -12345273 : -1754827;
                        int batteryPercent = MathUtils.coerceIn(level, 0, 100);
                        // One to three cells: above 66 gives 3, above 33 gives 2, and anything
                        // else, even 0, gives 1. Level 50 draws cells at x 34 to 80 and 96 to 142.
                        int fillCount = batteryPercent > 66 ? 3 : batteryPercent > 33 ? 2 : 1;
                        for (int index = 0; index < fillCount; index++) {
                            float left = 34.0f + (index * 62.0f);
                            float right = left + 46.0f;
                            bounds.set(left, 74.0f, right, 178.0f);
                            fillPaint.setColor(color);
                            canvas.drawRoundRect(bounds, 8.0f, 8.0f, fillPaint);
                            // A translucent overlay on the left 23 of each cell's 46 units shades
                            // it, clipped to the cell's rounded corners.
                            canvas.save();
                            clipPath.reset();
                            clipPath.addRoundRect(left, 74.0f, right, 178.0f, 8.0f, 8.0f, Path.Direction.CW);
                            canvas.clipPath(clipPath);
                            fillPaint.setColor(603979776);
                            canvas.drawRect(left, 74.0f, left + 23.0f, 178.0f, fillPaint);
                            canvas.restore();
                        }
                    }
                    if (charging) {
                        // NUMBER_FRAME puts a small bolt at the left edge; other framed modes draw
                        // a large centred bolt.
                        if (displayMode == BatteryDisplayMode.NUMBER_FRAME) {
                            drawNeedle(canvas, 32.0f, 126.0f, 52.0f, boltColor);
                        } else {
                            drawNeedle(canvas, 136.0f, 128.0f, 200.0f, boltColor);
                        }
                    }
                } else if (charging) {
                    drawNeedle(canvas, 30.0f, 128.0f, 72.0f, boltColor);
                }
                if (displayMode.showNumber) {
                    // y is passed as drawLabel's font size, with the label centred at 126. It is
                    // 130 for NUMBER_ONLY, or 96 if charging with a label longer than two
                    // characters; other number modes use 105.
                    float y = 96.0f;
                    if (displayMode == BatteryDisplayMode.NUMBER_ONLY) {
                        if (!charging || titlePrefix.length() <= 2) {
                            y = 130.0f;
                        }
                    } else {
                        y = 105.0f;
                    }
                    drawLabel(canvas, s, 126.0f, y, false);
                }
                return;
            }
            case 1: {
                int frameColor = colorAccentValue != null ? colorAccentValue : trackColor;
                if (colorAccentValue != null) boltColor = colorAccentValue;
                if (displayMode.showFrame) {
                    clipPath.reset();
                    clipPath.addRect(10.0f, 56.0f, 226.0f, 200.0f, Path.Direction.CW);
                    canvas.save();
                    canvas.clipPath(clipPath);
                    fillPaint.setColor(-921103);
                    canvas.drawRect(0.0f, 0.0f, 256.0f, 128.0f, fillPaint);
                    fillPaint.setColor(-2500135);
                    canvas.drawRect(0.0f, 128.0f, 256.0f, 256.0f, fillPaint);
                    canvas.restore();

                    strokePaint.setColor(frameColor);
                    strokePaint.setStrokeWidth(12.0f);
                    canvas.drawRect(10.0f, 56.0f, 226.0f, 200.0f, strokePaint);
                    fillPaint.setColor(frameColor);
                    canvas.drawRect(226.0f, 98.0f, 248.0f, 158.0f, fillPaint);

                    if (displayMode.showLevel) {
                        fillPaint.setColor(titleTextOverride != null ? titleTextOverride : level > 33 ? -12345273 : lowColor);
                        // Bar count is the clamped level over 20, rounded up, with a minimum of 1.
                        // Level 45 gives ceil(2.25) = 3 bars at x 24, 62 and 100; level 100 gives
                        // 5.
                        int fillCount = Math.max(1, (int) Math.ceil(MathUtils.coerceIn(level, 0, 100) / 20.0f));
                        for (int index = 0; index < fillCount; index++) {
                            float left = 24.0f + index * 38.0f;
                            canvas.drawRect(left, 70.0f, left + 32.0f, 186.0f, fillPaint);
                        }
                    }
                    if (charging) {
                        if (displayMode == BatteryDisplayMode.NUMBER_FRAME) {
                            drawNeedle(canvas, 34.0f, 128.0f, 56.0f, boltColor);
                        } else {
                            // Outside NUMBER_FRAME, the centred bolt shrinks from 200 to 140 when
                            // no number is shown.
                            drawNeedle(canvas, 132.0f, 128.0f, displayMode.showNumber ? 200.0f : 140.0f, boltColor);
                        }
                    }
                } else if (charging) {
                    drawNeedle(canvas, 30.0f, 128.0f, 72.0f, boltColor);
                }
                if (displayMode.showNumber) {
                    // Font size is 130 for NUMBER_ONLY unless charging with a label over two
                    // characters; otherwise it is 96. The label is centred at 128.
                    drawLabel(canvas, s, 128.0f, (displayMode == BatteryDisplayMode.NUMBER_ONLY && (!charging || titlePrefix.length() <= 2)) ? 130.0f : 96.0f, false);
                }
                return;
            }
            case 2: {
                if (colorAccentValue != null) trackColor = colorAccentValue;
                if (colorAccentValue != null) boltColor = colorAccentValue;
                if (displayMode.showFrame) {
                    // radius is the ring's stroke width, and inset subtracts half of it so the
                    // stroke's outer edge lands on the 103 clip circle. Width 22 gives inset 92
                    // and an outer edge at 92 + 11 = 103.
                    float radius = displayMode.showNumber ? 22.0f : 36.0f;
                    float inset = 103.0f - radius / 2.0f;
                    clipPath.reset();
                    clipPath.addCircle(128.0f, 128.0f, 103.0f, Path.Direction.CW);
                    canvas.save();
                    canvas.clipPath(clipPath);
                    fillPaint.setColor(-921103);
                    canvas.drawRect(0.0f, 0.0f, 256.0f, 128.0f, fillPaint);
                    fillPaint.setColor(-2500135);
                    canvas.drawRect(0.0f, 128.0f, 256.0f, 256.0f, fillPaint);
                    canvas.restore();
                    bounds.set(128.0f - inset, 128.0f - inset, inset + 128.0f, inset + 128.0f);
                    strokePaint.setStrokeWidth(radius);
                    strokePaint.setStrokeCap(Paint.Cap.ROUND);

                    if (displayMode.showLevel) {
                        // A faint full ring (alpha 89 of 255) forms the track. The progress arc
                        // then starts at the top (-90°) and sweeps the clamped percentage of 360°;
                        // level 25 sweeps 90°.
                        strokePaint.setColor(ColorUtils.setAlphaComponent(trackColor, 89));
                        canvas.drawArc(bounds, 0.0f, 360.0f, false, strokePaint);
                        strokePaint.setColor(titleTextOverride != null ? titleTextOverride : level > 33 ? -12345273 : lowColor);
                        canvas.drawArc(bounds, -90.0f, (MathUtils.coerceIn(level, 0, 100) * 360.0f) / 100.0f, false, strokePaint);
                    } else {
                        strokePaint.setColor(trackColor);
                        canvas.drawArc(bounds, 0.0f, 360.0f, false, strokePaint);
                    }
                    // Puts back the butt cap because strokePaint is shared with the other shapes
                    // and the bolt.
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    if (charging) {
                        if (displayMode.showNumber) {
                            drawNeedle(canvas, 128.0f, 52.0f, 44.0f, boltColor);
                        } else {
                            drawNeedle(canvas, 128.0f, 128.0f, 100.0f, boltColor);
                        }
                    }
                } else if (charging) {
                    drawNeedle(canvas, 30.0f, 128.0f, 72.0f, boltColor);
                }
                if (displayMode.showNumber) {
                    // A trailing degree sign is dropped before counting digits, and keep is
                    // floored at 0 so an empty label never passes a negative count to take. Font
                    // size is 130 for NUMBER_ONLY, otherwise 78 above two characters and 96 for
                    // two or fewer; for example 100° becomes 100, giving 78.
                    int keep = titlePrefix.length() - 1;
                    DegreeLabel parsed = StringsKt.endsWith(titlePrefix, '°', false)
                            ? new DegreeLabel(StringsKt.take(titlePrefix, keep < 0 ? 0 : keep), true)
                            : new DegreeLabel(titlePrefix, false);
                    int glen = parsed.text.length();
                    float size = displayMode == BatteryDisplayMode.NUMBER_ONLY ? 130.0f : glen > 2 ? 78.0f : 96.0f;
                    // When a framed ring shows the bolt near the top, the label centre drops from
                    // 128 to 138.
                    drawLabel(canvas, s, charging && displayMode.showFrame ? 138.0f : 128.0f, size, true);
                }
                return;
            }
            case 3: {
                if (colorAccentValue != null) trackColor = colorAccentValue;
                if (colorAccentValue != null) boltColor = colorAccentValue;
                if (displayMode.showFrame) {
                    // centerY is the arch's base line and radius is the depth of the band below
                    // it; both grow when a number must fit inside.
                    float centerY = displayMode.showNumber ? 168.0f : 150.0f;
                    float radius = displayMode.showNumber ? 46.0f : 14.0f;
                    clipPath.reset();
                    buildArcPath(clipPath, centerY, radius, true);
                    canvas.save();
                    canvas.clipPath(clipPath);
                    fillPaint.setColor(-921103);
                    canvas.drawRect(0.0f, 0.0f, 256.0f, centerY, fillPaint);
                    fillPaint.setColor(-2500135);
                    canvas.drawRect(0.0f, centerY, 256.0f, 256.0f, fillPaint);
                    canvas.restore();
                    // Rounded to ten steps: level 47 gives round(4.7) = 5 lit segments.
                    int filledSteps = MathKt.roundToInt(MathUtils.coerceIn(level, 0, 100) / 100.0f * 10.0f);
                    int color2 = titleTextOverride != null ? titleTextOverride : level > 33 ? -12345273 : lowColor;
                    bounds.set(36.0f, centerY - 92.0f, 220.0f, 92.0f + centerY);
                    strokePaint.setStrokeWidth(26.0f);
                    // Ten 18° slots fill the upper half starting at 180°. Each segment sweeps
                    // 14.56° starting 1.72° into its slot, leaving 3.44° gaps and centring it in
                    // the slot.
                    for (int index = 0; index < 10; index++) {
                        boolean showLevel = displayMode.showLevel;
                        boolean filled = showLevel && index < filledSteps;
                        // Lit segments are opaque in the level colour. Unlit ones are faint track
                        // while a level is shown, and every segment is opaque track when the level
                        // is hidden.
                        strokePaint.setColor(ColorUtils.setAlphaComponent(filled ? color2 : trackColor, (!filled && showLevel) ? 89 : 255));
                        canvas.drawArc(bounds, index * 18.0f + 180.0f + 1.72f, 14.559999f, false, strokePaint);
                    }
                    strokePaint.setColor(trackColor);
                    strokePaint.setStrokeWidth(6.0f);
                    Path path = shapePath;
                    path.reset();
                    // The outline path is left open, and the base line is drawn separately at
                    // centerY + radius.
                    buildArcPath(path, centerY, radius, false);
                    canvas.drawPath(path, strokePaint);
                    canvas.drawLine(14.0f, centerY + radius, 242.0f, centerY + radius, strokePaint);
                    if (charging) {
                        if (displayMode.showNumber) {
                            drawNeedle(canvas, 128.0f, 96.0f, 46.0f, boltColor);
                        } else {
                            drawNeedle(canvas, 128.0f, centerY - 34.0f, 76.0f, boltColor);
                        }
                    }
                    if (displayMode.showNumber) {
                        int keep = titlePrefix.length() - 1;
                        DegreeLabel parsed = StringsKt.endsWith(titlePrefix, '°', false)
                                ? new DegreeLabel(StringsKt.take(titlePrefix, keep < 0 ? 0 : keep), true)
                                : new DegreeLabel(titlePrefix, false);
                        int glen = parsed.text.length();
                        // Font size is 130 for NUMBER_ONLY, else 70 above two characters and 88
                        // otherwise, centred on the arch's base line.
                        boolean if1 = displayMode != BatteryDisplayMode.NUMBER_ONLY;
                        float f1;
                        if (if1) {
                            if (glen > 2) {
                                f1 = 70.0f;
                            } else f1 = 88.0f;
                        } else f1 = 130.0f;
                        drawLabel(canvas, s, centerY, f1, true);
                    }
                } else {
                    // Without a frame, the bolt sits at the left and the label at 128 with size
                    // 130.
                    if (charging) {
                        drawNeedle(canvas, 30.0f, 128.0f, 72.0f, boltColor);
                    }
                    if (displayMode.showNumber) {
                        drawLabel(canvas, s, 128.0f, 130.0f, true);
                    }
                }
                return;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }


    /**
     * Scales the six bolt points by len / 100, stretches x by a further 1.25 and centres them at
     * (cx, cy); len 100 at (128, 128) puts the first point at (140.5, 78). The border is drawn
     * first with round joins and width max(4, 7% of len), so len 44 gives 4 and len 200 gives 14.
     * The solid fill is then drawn over it.
     */
    public final void drawNeedle(Canvas canvas, float cx, float cy, float len, int pinColor) {
        float scale = len / 100.0f;
        int pi;
        Path path = shapePath;
        path.reset();
        pi = 0;
        for (Object obj : NEEDLE_POINTS) {
            int i = pi + 1;
            if (pi < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Pair np = (Pair) obj;
            float px = cx + (((Number) np.getFirst()).floatValue() * scale * 1.25f);
            float py = cy + (((Number) np.getSecond()).floatValue() * scale);
            if (pi == 0) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
            pi = i;
        }
        path.close();
        Paint.Join join = Paint.Join.ROUND;
        Paint borderPaint;
        borderPaint = strokePaint;
        borderPaint.setStrokeJoin(join);
        borderPaint.setStrokeWidth(Math.max(4f, len * 0.07f));
        // Luma from the colour's RGB bytes with 0.299, 0.587 and 0.114 weights, scaled to 0 to 1.
        // A bright bolt gets the dark border and a dark bolt the light one.
        float brightness = (0.114f * (pinColor & 0xFF) + (0.587f * ((pinColor >> 8) & 0xFF) + 0.299f * ((pinColor >> 16) & 0xFF))) / 255f;
        borderPaint.setColor(brightness > 0.5f ? -15856371 : -657931);
        canvas.drawPath(path, borderPaint);
        // Puts back the miter join so later frame strokes on the shared paint do not keep round
        // joins.
        borderPaint.setStrokeJoin(Paint.Join.MITER);
        Paint fillPaint = this.fillPaint;
        fillPaint.setColor(pinColor);
        canvas.drawPath(path, fillPaint);
    }

    /**
     * Draws the label centred at x 128 and vertically around cy, with a contrasting outline under
     * the fill. When addDegree is set and the label ends in °, the number is drawn at fontSize and
     * the ° at 70% size beside it, top-aligned with the digits. Otherwise the whole label, °
     * included, is drawn as one string.
     */
    public final void drawLabel(Canvas canvas, BatteryRenderState s, float cy, float fontSize, boolean addDegree) {
        String titlePrefix;
        Integer titleTextOverride;
        int trackColor;
        titleTextOverride = s.textColor;
        titlePrefix = s.label;
        boolean layer2 = s.temperatureShown;
        int value = s.temperature;
        // textColor wins. Otherwise the warning colour applies only when a temperature is shown
        // and exceeds 40; every other case gets the default.
        if (titleTextOverride != null) {
            trackColor = titleTextOverride;
        } else {
            trackColor = (layer2 && value > 40) ? -1286040 : -16121;
        }
        textFillPaint.setColor(trackColor);

        // Same luma test as the bolt border: light text gets the dark outline and dark text the
        // light one.
        int strokeColor = ((0.114f * (trackColor & 0xFF) + (0.587f * ((trackColor >> 8) & 0xFF) + 0.299f * ((trackColor >> 16) & 0xFF))) / 255f > 0.5f)
                ? -15856371
                : -657931;
        textStrokePaint.setColor(strokeColor);

        textFillPaint.setTextSize(fontSize);
        textStrokePaint.setTextSize(fontSize);
        textFillPaint.setTextAlign(Paint.Align.CENTER);
        textStrokePaint.setTextAlign(Paint.Align.CENTER);

        // Centres on the ink box of the digit 0 using baseline = cy - (top + bottom) / 2. With top
        // -70 and bottom 0, the baseline lands 35 below cy.
        textFillPaint.getTextBounds("0", 0, 1, textBounds);
        float baselineY = cy - (textBounds.top + textBounds.bottom) / 2f;

        int keep = titlePrefix.length() - 1;
        DegreeLabel numResult = StringsKt.endsWith(titlePrefix, '°', false)
                ? new DegreeLabel(StringsKt.take(titlePrefix, keep < 0 ? 0 : keep), true)
                : new DegreeLabel(titlePrefix, false);

        // In every branch the stroke is drawn before the fill, so the outline sits behind the
        // glyphs.
        if (!addDegree || !numResult.hasDegree) {
            canvas.drawText(titlePrefix, 128f, baselineY, textStrokePaint);
            canvas.drawText(titlePrefix, 128f, baselineY, textFillPaint);
            return;
        }

        String numberPart = numResult.text;
        canvas.drawText(numberPart, 128f, baselineY, textStrokePaint);
        canvas.drawText(numberPart, 128f, baselineY, textFillPaint);

        float smallFontSize = fontSize * 0.7f;
        float numberWidth = textFillPaint.measureText(numberPart);
        // The digit top must be read before textBounds is measured again for the ° below, which
        // overwrites it.
        float topEdge = baselineY + textBounds.top;

        textFillPaint.setTextSize(smallFontSize);
        textStrokePaint.setTextSize(smallFontSize);
        textFillPaint.setTextAlign(Paint.Align.LEFT);
        textStrokePaint.setTextAlign(Paint.Align.LEFT);

        textFillPaint.getTextBounds("°", 0, 1, textBounds);
        // Places the small ° so its ink top matches the digits' top edge.
        float degreeBaseline = topEdge - textBounds.top;
        // The left edge is the number's right end, half its width right of 128, pulled in by 8% of
        // the small size.
        float degreeLeft = numberWidth / 2f + 128f - smallFontSize * 0.08f;

        canvas.drawText("°", degreeLeft, degreeBaseline, textStrokePaint);
        canvas.drawText("°", degreeLeft, degreeBaseline, textFillPaint);
    }
}
