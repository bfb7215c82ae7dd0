/*
 * Custom view that draws a digital clock: a background chosen by theme, then the current time and,
 * in 12-hour mode with AM/PM enabled, an AM/PM line. updateBackground picks and sizes the
 * background and computes the scale, updateTime formats the current time and marks the text dirty,
 * and buildLayouts turns the text into StaticLayouts with offsets. draw then paints the background
 * and the scaled, translated layouts. Size, padding and theme changes clear backgroundLoaded and
 * rerun this chain once the view has a width, while onJobStarted refreshes only the time and
 * layouts.
 */
package com.obvania.buttonmaster.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.ViewPreDrawListener;
import unnamed.AppHelper;
import unnamed.ScopedView;
import unnamed.ThemeConfig;
import unnamed.DrawableIds;
import unnamed.FontResourceIds;
import unnamed.CoroutineErrors;
import kotlin.jvm.internal.Intrinsics;

public final class DigitalClockView extends ScopedView {
    private static void getMThemeId$annotations() {
    }

    /**
     * -1 means unset. 0, 1 and 2 use a drawable background and their own text colours. Any other
     * value, -1 included, gets a decoded bitmap background, and buildLayouts logs values other
     * than -1 as unknown.
     */
    public int theme = -1;
    public int primaryColor;
    /**
     * True when the bitmap background was shrunk to the content box, so draw must not scale it
     * again.
     */
    public boolean scaled;
    /**
     * Reference width in pixels: 85.33 dp for drawable themes or the source bitmap's width
     * otherwise. buildLayouts uses it both as the layout width and as the side of the square the
     * time is centred in.
     */
    public int width;
    /**
     * Content size divided by the reference width. For drawable themes scaleX and scaleY are
     * equal, which keeps the aspect ratio.
     */
    public float scaleX;
    public float scaleY;
    public String timeText;
    public String amPmText;
    public StaticLayout timeLayout;
    public StaticLayout amPmLayout;
    public float offsetX;
    public float offsetY;
    public float amPmOffset;
    /**
     * Set by updateTime. buildLayouts does nothing while it is false and clears it after a
     * successful build.
     */
    public boolean textDirty;
    public android.content.res.Resources resources;
    public android.graphics.Paint paint;
    public Drawable backgroundDrawable;
    public android.graphics.Bitmap backgroundBitmap;
    /**
     * Guards updateBackground so it runs once until something clears this flag.
     */
    public boolean backgroundLoaded;
    public boolean amPmVisible;
    /**
     * Set by the first onSizeChanged. Until then, attach, theme and padding changes do not build
     * the background.
     */
    public boolean laidOut;
    public final ViewPreDrawListener preDrawListener;
    public boolean is24Hour;

    /**
     * Starts with opaque black text, a placeholder time and textDirty set, so the first
     * buildLayouts after a theme is chosen does run.
     */
    public DigitalClockView(Context context) {
        super(context, null, 6, 0);
        primaryColor = 0xFF000000;
        timeText = "00:00";
        amPmText = "";
        is24Hour = true;

        textDirty = true;
        preDrawListener = new ViewPreDrawListener(this, 3);
        initialize(context);
    }

    /**
     * Refreshes the time and layouts but leaves the background alone. It is skipped while no theme
     * is set.
     */
    @Override
    public final void onJobStarted() {
        if (theme == -1) return;

        updateTime();
        buildLayouts();
    }

    /**
     * Text size is fontSize in dp converted by the app density; for example, 26 at density 2 gives
     * 52 px. The font resource is always the same, and isBold only adds fake bolding.
     */
    public final TextPaint createTextPaint(float fontSize, int color, boolean isBold) {
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(color);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        float density = AppHelper.getDensity();
        textPaint.setTextSize(density * fontSize);

        Context context = getContext();
        textPaint.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, FontResourceIds.ubuntu_mono_bold));

        if (isBold) {
            textPaint.setFakeBoldText(true);
        }

        return textPaint;
    }

    /**
     * Any exception while drawing is swallowed, so a failure leaves the frame partly drawn instead
     * of propagating.
     */
    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);

        try {
            Drawable drawable = backgroundDrawable;
            // A drawable background already has its bounds set to the content box, so it is drawn
            // without scaling.
            if (drawable != null) {
                drawable.draw(canvas);
            } else if (backgroundBitmap != null) {
                int savedCount = canvas.save();
                try {
                    // A bitmap kept at source size is stretched by scaling about the padding
                    // corner. A pre-shrunk bitmap already matches the content box.
                    if (!scaled) {
                        canvas.scale(scaleX, scaleY, getPaddingLeft(), getPaddingTop());
                    }
                    Bitmap bitmap = backgroundBitmap;
                    float paddingLeft = getPaddingLeft();
                    float paddingTop = getPaddingTop();
                    if (paint != null) {
                        canvas.drawBitmap(bitmap, paddingLeft, paddingTop, paint);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("paint");
                        throw null;
                    }
                } finally {
                    // Restoring keeps the background scale from compounding with the text scale
                    // below.
                    canvas.restoreToCount(savedCount);
                }
            }

            if (timeLayout != null) {
                int saveCount = canvas.save();
                // Layouts are built in reference units, so the whole canvas is scaled from the
                // origin. This is why buildLayouts divides the padding offsets by the scale.
                canvas.scale(scaleX, scaleY, 0.0f, 0.0f);
                try {
                    canvas.translate(offsetX, offsetY);

                    if (textDirty) {
                        textDirty = false;
                    }

                    StaticLayout layoutTime = timeLayout;
                    layoutTime.draw(canvas);

                    if (amPmLayout != null) {
                        // Translations accumulate, so the AM/PM layout starts at the time layout's
                        // origin shifted by amPmOffset, which is negative (upward) for all three
                        // themes.
                        canvas.translate(0.0f, amPmOffset);
                        StaticLayout layoutAmPm = amPmLayout;
                        layoutAmPm.draw(canvas);
                    }
                } finally {
                    canvas.restoreToCount(saveCount);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs once until setTheme, a size change or a padding change clears backgroundLoaded. Later calls return
     * early, and then the time and layouts are not refreshed either.
     */
    public final void updateBackground() {
        if (backgroundLoaded) return;

        backgroundLoaded = true;
        backgroundBitmap = null;
        backgroundDrawable = null;

        // Content-box size, clamped to at least 1 so the scale divisions and createScaledBitmap
        // get a positive size; for example, width 0 with 8 px of padding gives -8, which becomes
        // 1.
        int paddingHorizontal = getPaddingLeft() + getPaddingRight();
        int availableWidth = getWidth() - paddingHorizontal;
        if (availableWidth < 1) availableWidth = 1;
        int availableHeight = getHeight() - (getPaddingTop() + getPaddingBottom());
        if (availableHeight < 1) availableHeight = 1;

        // Each drawable theme loads its own background resource, and only theme 2 is tinted with
        // primaryColor.
        if (theme == 0 || theme == 1 || theme == 2) {
            int theme = this.theme;
            Drawable tint = null;
            if (theme == 0) {
                android.content.res.Resources res = resources;
                int digital_clock_sign_background_3 = DrawableIds.clock_7_background;
                tint = res.getDrawable(digital_clock_sign_background_3, null);
            } else if (theme == 1) {
                android.content.res.Resources res = resources;
                int digital_clock_sign_background_4 = DrawableIds.clock_8_background;
                tint = res.getDrawable(digital_clock_sign_background_4, null);
            } else if (theme == 2) {
                android.content.res.Resources res = resources;
                int digital_clock_sign_frame = DrawableIds.clock_9_background;
                tint = res.getDrawable(digital_clock_sign_frame, null);
                if (tint != null) {
                    tint.setTint(primaryColor);
                }
            }

            backgroundDrawable = tint;

            // Bounds match the content box, which is why draw paints the drawable unscaled.
            if (tint != null) {
                tint.setBounds(
                        getPaddingLeft(),
                        getPaddingTop(),
                        getWidth() - getPaddingRight(),
                        getHeight() - getPaddingBottom()
                );
            }

            // At density 3 this is 255 px, and a 510 px content width then gives a scale of 2 on
            // both axes.
            width = (int) (85.33f * AppHelper.getDensity());

            scaleY = (float) availableWidth / width;
            scaleX = scaleY;
        } else {
            if (backgroundBitmap == null) {
                android.content.res.Resources res = resources;
                Bitmap tmpBitmap = BitmapFactory.decodeResource(res, DrawableIds.clock_9_background);

                width = tmpBitmap.getWidth();
                scaleX = (float) availableWidth / tmpBitmap.getWidth();
                scaleY = (float) availableHeight / tmpBitmap.getHeight();
                // If the box is at least as large as the bitmap on both axes, the source is kept
                // and draw scales it up. Otherwise a copy at box size replaces it and the source
                // is recycled; for example, a 200x100 bitmap in a 150x100 box has scaleX 0.75, so
                // it is pre-scaled.
                if (!(scaleX < 1.0f) && !(scaleY < 1.0f)) {
                    scaled = false;
                    backgroundBitmap = tmpBitmap;
                } else {
                    scaled = true;
                    backgroundBitmap = Bitmap.createScaledBitmap(tmpBitmap, availableWidth, availableHeight, true);
                    tmpBitmap.recycle();
                }
            }
        }

        // Text is rebuilt after the scale changes because buildLayouts derives its offsets from
        // width and scale. updateTime sets textDirty so that the rebuild is not skipped.
        updateTime();
        buildLayouts();
    }

    /**
     * Lays out the time centred horizontally in a box width pixels wide and centres it vertically
     * in a square of that side; for example, width 255 and a layout height of 60 give offsetY
     * 97.5. Callers need textDirty set, which updateTime does.
     */
    public final void buildLayouts() {
        if (!textDirty) return;
        if (theme == -1) return;

        ThemeConfig config;
        if (theme == 0) {
            config = new ThemeConfig(-16777216, -16777216, 26.0f, -5.0f);
        } else if (theme == 1) {
            config = new ThemeConfig(Color.parseColor("#e6ffff"), Color.parseColor("#e6ffff"), 27.5f, -5.0f);
        } else if (theme == 2) {
            config = new ThemeConfig(primaryColor, primaryColor, 28.0f, -4.5f);
        } else {
            // An unknown theme leaves textDirty set and the previous layouts in place.
            CoroutineErrors.logError("Unknown theme: " + theme);
            return;
        }

        int heightLimit = width;

        int timeColor = config.timeTextColor;
        TextPaint textPaint = createTextPaint(config.timeTextSize, timeColor, false);

        StaticLayout staticLayout = StaticLayout.Builder.obtain(timeText, 0, timeText.length(), textPaint, heightLimit)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(0.0f, 1.0f)
                .build();

        timeLayout = staticLayout;
        offsetX = 0.0f;
        offsetY = ((float) heightLimit / 2.0f) - ((float) staticLayout.getHeight() / 2.0f);

        amPmLayout = null;
        // AM/PM is added only in 12-hour mode with visibility on, and the time block then moves
        // down by 2 dp.
        if (amPmVisible && !is24Hour) {
            int amPmColor = config.amPmTextColor;
            TextPaint amPmPaint = createTextPaint(10.0f, amPmColor, true);

            StaticLayout amPmStaticLayout = StaticLayout.Builder.obtain(amPmText, 0, amPmText.length(), amPmPaint, heightLimit)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setLineSpacing(0.0f, 1.0f)
                    .build();

            amPmLayout = amPmStaticLayout;
            amPmOffset = config.amPmTranslateY * AppHelper.getDensity();
            offsetY += 2.0f * AppHelper.getDensity();
        }

        // Offsets are applied after draw scales the canvas, so the pixel padding is divided by the
        // scale; for example, 20 px at scale 2 adds 10. A zero scale is skipped to avoid dividing
        // by zero.
        if (scaleX != 0 && scaleY != 0) {
            offsetX += (float) getPaddingLeft() / scaleX;
            offsetY += (float) getPaddingTop() / scaleY;
        }

        textDirty = false;
        invalidate();
    }

    /**
     * Caches resources and a filtering paint so scaled bitmaps draw smoothly, then registers the
     * pre-draw listener. A failure to register is ignored.
     */
    public final void initialize(Context context) {
        Resources res = context.getResources();
        this.resources = res;

        Paint newPaint = new Paint();
        newPaint.setAntiAlias(true);
        newPaint.setFilterBitmap(true);
        paint = newPaint;

        try {
            getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads the system 12/24-hour setting on every call and formats in the default locale. For
     * example, 14:05 becomes "14:05", or "02:05" plus the locale's PM marker. In 24-hour mode
     * amPmText keeps its old value, but buildLayouts does not show it then.
     */
    public final void updateTime() {
        is24Hour = DateFormat.is24HourFormat(AppHelper.appContext);
        Date date = Calendar.getInstance().getTime();

        if (is24Hour) {
            String newTimeText = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);

            timeText = newTimeText;
        } else {
            String newTimeText = new SimpleDateFormat("hh:mm", Locale.getDefault()).format(date);
            timeText = newTimeText;

            String newAmPmText = new SimpleDateFormat("a", Locale.getDefault()).format(date);
            amPmText = newAmPmText;
        }
        textDirty = true;
    }

    /**
     * Only builds once a size is known. updateBackground itself returns early if the background is
     * already loaded.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (laidOut && getWidth() > 0) {
            updateBackground();
        }
    }

    /**
     * Every size change forces a full rebuild, because the scale and bitmap size depend on the
     * content box.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        laidOut = true;
        if (getWidth() > 0) {
            backgroundLoaded = false;
            updateBackground();
        }
    }

    /**
     * Takes effect only at the next buildLayouts that runs with textDirty set.
     */
    public final void setAmPmVisibility(boolean visible) {
        amPmVisible = visible;
    }

    /**
     * Compares before the super call, because afterwards the getters would return the new padding.
     */
    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        boolean paddingChanged = left != getPaddingLeft() || top != getPaddingTop() || right != getPaddingRight() || bottom != getPaddingBottom();

        super.setPadding(left, top, right, bottom);

        if (paddingChanged && laidOut && getWidth() > 0) {
            backgroundLoaded = false;
            updateBackground();
            invalidate();
        }
    }

    /**
     * Does not redraw. Theme 2 picks up the colour at the next updateBackground or buildLayouts.
     */
    public final void setPrimaryColor(int color) {
        primaryColor = color;
    }

    /**
     * Before the first layout, only the theme is stored, and the background is built at the first
     * onSizeChanged.
     */
    public final void setTheme(int themeValue) {
        if (theme != themeValue) {
            theme = themeValue;
            backgroundLoaded = false;
            if (laidOut && getWidth() > 0) {
                updateBackground();
            }
            postInvalidate();
        }
    }

    /**
     * Applies the same defaults as the one-argument constructor.
     */
    public DigitalClockView(Context context, AttributeSet attrs) {
        super(context, attrs, 4, 0);
        primaryColor = 0xFF000000;
        timeText = "00:00";
        amPmText = "";
        is24Hour = true;

        textDirty = true;
        preDrawListener = new ViewPreDrawListener(this, 3);
        initialize(context);
    }

    public DigitalClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        primaryColor = 0xFF000000;
        timeText = "00:00";
        amPmText = "";
        is24Hour = true;

        textDirty = true;
        preDrawListener = new ViewPreDrawListener(this, 3);
        initialize(context);
    }
}
