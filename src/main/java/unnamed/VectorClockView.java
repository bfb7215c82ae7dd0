package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.Calendar;

/**
 * An analog clock drawn from four drawables (face, hour, minute and second hand), each the size of
 * the dial with its hand pointing at 12, turned about the centre for the time in calendar.
 *
 * The dial is drawn scaleX by scaleY dp (1 or less fills the view), turned by rotation degrees,
 * with alpha; the hands take faceColor. outerDialAbsoluteSize, chromInset (the bezel), outerDialSize
 * and scaleFactor are the dial measures screens combine into scaleX and scaleY. The second hand
 * shows when secondHandEnabled, drawn at
 * secondHandWeight of its full size. The clock ticks on scheduler every scrollFrequency ms, or
 * once a second when that is 0 or less, while it is attached and enabled.
 */
public class VectorClockView extends View {
    public Context context;
    public boolean enabled = true;
    public int faceColor;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float rotation;
    public float alpha = 1f;

    public int faceResId;
    public int hoursResId;
    public int minutesResId;
    public int secondResId;
    public Drawable faceDrawable;
    public Drawable hoursDrawable;
    public Drawable minutesDrawable;
    public Drawable secondDrawable;

    public Calendar calendar = Calendar.getInstance();
    public float outerDialAbsoluteSize;
    public float outerDialSize;
    public float chromInset = 1f;
    public float scaleFactor = 1f;
    public float secondHandWeight = 1f;
    public boolean secondHandEnabled;
    public int scrollFrequency;
    public final Handler scheduler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            updateTime();
            scheduler.postDelayed(this, scrollFrequency > 0 ? scrollFrequency : 1000L - System.currentTimeMillis() % 1000L);
        }
    };

    public VectorClockView(Context context) {
        super(context);
    }

    public VectorClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VectorClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VectorClockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** Loads the four drawables named by the resource ids (0 leaves that part out). */
    public void loadVectors(Context context) {
        faceDrawable = load(context, faceResId);
        hoursDrawable = load(context, hoursResId);
        minutesDrawable = load(context, minutesResId);
        secondDrawable = load(context, secondResId);
        invalidate();
    }

    private static Drawable load(Context context, int resId) {
        return resId == 0 ? null : ContextCompat.getDrawable(context, resId);
    }

    /** Sets the calendar to now and redraws. */
    public void updateTime() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        invalidate();
    }

    /** Restarts the ticking on the given handler (after a change of the second hand or frequency). */
    public void refresh(Handler handler) {
        handler.removeCallbacks(tick);
        if (isAttachedToWindow() && enabled) {
            handler.post(tick);
        } else {
            invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refresh(scheduler);
    }

    @Override
    protected void onDetachedFromWindow() {
        scheduler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float dialWidth = scaleX > 1f ? Math.min(width, scaleX * density) : width;
        float dialHeight = scaleY > 1f ? Math.min(height, scaleY * density) : height;
        int size = (int) Math.min(dialWidth, dialHeight);
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        int paintAlpha = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        int hour = calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        canvas.save();
        canvas.rotate(rotation, cx, cy);
        drawPart(canvas, faceDrawable, cx, cy, size, 0f, paintAlpha, false);
        drawPart(canvas, hoursDrawable, cx, cy, size, (hour + minute / 60f) * 30f, paintAlpha, true);
        drawPart(canvas, minutesDrawable, cx, cy, size, (minute + second / 60f) * 6f, paintAlpha, true);
        if (secondHandEnabled) {
            drawPart(canvas, secondDrawable, cx, cy, (int) (size * secondHandWeight), second * 6f, paintAlpha, true);
        }
        canvas.restore();
    }

    private void drawPart(Canvas canvas, Drawable part, float cx, float cy, int size, float degrees, int paintAlpha, boolean hand) {
        if (part == null || size <= 0) {
            return;
        }
        int half = size / 2;
        part.setBounds((int) cx - half, (int) cy - half, (int) cx - half + size, (int) cy - half + size);
        part.setAlpha(paintAlpha);
        part.setColorFilter(hand && faceColor != 0 ? new PorterDuffColorFilter(faceColor, PorterDuff.Mode.SRC_IN) : null);
        canvas.save();
        canvas.rotate(degrees, cx, cy);
        part.draw(canvas);
        canvas.restore();
    }
}
