package unnamed;

import android.media.Image;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Every composable here packs one 3-bit slot per parameter into its int flags, starting at bit 1
 * (4/2, then 32/16, 256/128, 2048/1024). The higher bit means changed and the lower means
 * unchanged; bit 0 is passed to shouldExecute as its first argument.
 */
public abstract class NoteComposablesKt {
    // Cut (C2, 06:00): the bodies of the note-list composables below. No built code calls or
    // creates them: ItemList and TipCard have no caller, StatusBanner none, DeleteIconButton only
    // TipCard; noteRow is reached only from LazyItemContentLambda case 1, which only ItemList's
    // LifecycleCallback kind 5 builds, and note only from DispatchLambda kind 10, which only note's
    // own restart and noteRow's content built. They drew through ~60 minified Compose internals and
    // restart/lambda classes (UiNodeHolder, LayoutNodeFields, Updater, ComposeLambdaWrapper,
    // RecomposeUpdate, TitledItem...) that exist nowhere. The to-do screen is ToDoListLambdas.

    /**
     * In the mask i2, bit value 4 means painter was not passed, so the delete icon is loaded
     * instead.
     */
    public static final void DeleteIconButton(final Function0 function0, final Modifier modifier, Painter painter, Composer composer, final int i, final int i2) {
    }

    public static final void StatusBanner(final Function2 content, Composer composer, final int i) {
    }

    public static final void note(final Object titledItem, final Modifier modifier, Composer composer, final int i) {
    }

    public static final void ItemList(Modifier modifier, final List list, Function1 function1, Function1 function12, Composer composer, final int i, final int i2) {
    }

    public static final void noteRow(final Object titledItem, Function1 function1, Modifier modifier, Composer composer, final int i, final int i2) {
    }

    public static final void TipCard(Modifier modifier, Function0 function0, Composer composer, final int i, final int i2) {
    }

    /**
     * Copies one plane into bytes, writing each entry step apart from start. The row count is the
     * buffer size rounded up to whole rows, and columns shrink by the same factor as rows.
     * Example: rowStride 640 and limit 153600 give 240 rows; height 480 gives ratio 2, so width
     * 640 yields 320 entries per row, read pixelStride bytes apart.
     */
    public static void copyPlaneToBytes(Image.Plane plane, int width, int height, byte[] bytes, int start, int step) {
        ByteBuffer buffer = plane.getBuffer();
        ((Buffer) buffer).rewind();
        int limit = buffer.limit();

        // Ceiling division counts a shorter last row, e.g. limit 153599 with stride 640 still
        // gives 240.
        int total_height = (plane.getRowStride() + limit - 1) / plane.getRowStride();
        // An empty buffer writes nothing.
        if (total_height == 0) return;

        int height_ratio = height / total_height;
        int width_ratio = width / height_ratio;

        int sub_height;
        int sub_width;
        int pos = 0;
        for (sub_height = 0; sub_height < total_height; sub_height++) {
            // Each row starts at a multiple of rowStride, so padding after a row's last entry is
            // never read.
            int elem_index = pos;
            for (sub_width = 0; sub_width < width_ratio; sub_width++) {
                bytes[start] = buffer.get(elem_index);
                // start moves by step per entry, so interleaved output can share one array.
                start += step;
                elem_index += plane.getPixelStride();
            }
            pos += plane.getRowStride();
        }
    }
}
