package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ComposeHelpers {
    public static volatile Object cachedProvider;
    public static volatile Object cachedValue;
    public static final Object lock = new Object();

    /**
     * In dirty, bits 1-2 describe iconResId (4 when e reports true, else 2) and bits 4-5 describe
     * modifier (32 when g reports true, else 16). The bits of userId are merged in.
     */
    public static final void drawIcon(int iconResId, int userId, Composer composer,
                                      Modifier modifier) {
        // Cut (C6, rule 407): nothing calls drawIcon; it needed CardLayout, CardStyle, RoundedShapes,
        // IconContent, DrawIconRestart..., in no file.
    }

    public static final void showDialog(Function0 onDismiss, Composer composer, int userId) {
        // Cut (C6, rule 407): called only by showProAppHint (cut); needed DialogLambda, DialogTexts, in no file.
    }

    public static final void showProAppHint(Modifier modifier, Composer composer, int userId) {
        // Cut (C6, rule 407): nothing calls showProAppHint (the slow-jogging hint icon); it needed
        // Scheduler, PressTracker, Animations, Painters, ScaleModifiers, IconPainter, HintRestart..., in no file.
    }

    public static final void bindState(Object provider, Function0 onAction, Composer composer,
                                       int userId) {
        // Cut (C6, rule 407): its callers are ScopedFunctionInvoker, which no code creates, and
        // DispatchLambda kind 6, which only this method's restart created; it needed ScopeProvider2,
        // ScreenState and AnalyticsParamUtils.parseValue's composable form, in no file.
    }

    public static final void renderContent(Object data, Function0 onAction, Object extra, Composer composer,
                                           int userId) {
        // Cut (C6, rule 407): called only by bindState (cut); the slow-jogging start screen needed
        // ScreenScaffold, Animations, RevealEffect, DisposeCallback, RenderRestart..., in no file.
    }

    /**
     * Returns 0 unless the line is ellipsized, left-to-right (direction 1) and starts left of 0.
     * For example, width 100, lineLeft -20, ellipsis at x 50 and an ellipsis 10 wide give 70, then
     * 80, then 100 - 80 + 20 = 40.
     */
    public static final float getEllipsisStartOffset(Layout layout, int lineNumber, Paint textPaint) {
        float lineLeft = layout.getLineLeft(lineNumber);
        TextDirectionHeuristic textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        if (layout.getEllipsisCount(lineNumber) > 0 && layout.getParagraphDirection(lineNumber) == 1 && lineLeft < 0.0f) {
            int lineStart = layout.getLineStart(lineNumber);
            float ellipsisStart = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineNumber) + lineStart) - lineLeft;
            float ellipsisEnd = textPaint.measureText("\u2026") + ellipsisStart;
            Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(lineNumber);
            // A centred alignment halves the gap; any other (or null) alignment takes the general path.
            if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                float abs = Math.abs(lineLeft);
                return (layout.getWidth() - ellipsisEnd) / 2.0f + abs;
            }
            float abs = Math.abs(lineLeft);
            return layout.getWidth() - ellipsisEnd + abs;
        }
        return 0.0f;
    }

    /**
     * Returns 0 unless the line is ellipsized, right-to-left (direction -1) and ends past the
     * layout width. For example, width 100, lineRight 120, ellipsis at x 90 and an ellipsis 10
     * wide give 40. The general path then gives -20 - 60 = -80, and mapping 1 gives -20 - 30 =
     * -50.
     */
    public static final float getEllipsisEndOffset(Layout layout, int lineNumber, Paint textPaint) {
        TextDirectionHeuristic textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        if (layout.getEllipsisCount(lineNumber) > 0) {
            int paragraphDirection = layout.getParagraphDirection(lineNumber);
            int noMapping = -1;
            if (paragraphDirection == -1 && layout.getWidth() < layout.getLineRight(lineNumber)) {
                int lineStart = layout.getLineStart(lineNumber);
                float primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineNumber) + lineStart);
                float lineRight = layout.getLineRight(lineNumber) - primaryHorizontal;
                float ellipsisWidth = textPaint.measureText("\u2026") + lineRight;
                Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(lineNumber);
                float rightGap;
                float target;
                if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                    rightGap = layout.getWidth() - layout.getLineRight(lineNumber);
                    target = (layout.getWidth() - ellipsisWidth) / 2.0f;
                } else {
                    rightGap = layout.getWidth() - layout.getLineRight(lineNumber);
                    target = layout.getWidth() - ellipsisWidth;
                }
                return rightGap - target;
            }
        }
        return 0.0f;
    }

    /**
     * Returns only once no other thread holds lock. The lock is held for no work.
     */
    public static void awaitLock() {
        synchronized(lock) {
            return;
        }
    }
}
