package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/**
 * Composable renderers. Each parameter has a 3-bit slot in the changed/dirty flags, starting at
 * bit 1. Within a slot, pattern 0x2 means the value is the same as last time and 0x4 means it
 * changed. Bit 0 forces the body to run.
 */
public abstract class ComposeScreens {

    /**
     * Renders a vertical lazy list.
     */
    public static final void renderLazyList(
                    Modifier coroutineContext,
                    LazyListState state,
                    PaddingValues contentPadding,
                    FlingBehavior selectionState,
                    boolean reverseLayout,
                    OverscrollEffect focusRequester,
                    Alignment.Horizontal flingBehavior,
                    Arrangement.Vertical textStyle,
                    Function1 content,
                    Composer composer,
                    int changed,
                    int changed1) {
        // Body cut: no code calls renderLazyList (lists are drawn with foundation's LazyColumn), and
        // it needs foundation's internal lazy-layout classes, which no served library exposes.
    }

    public static final void renderViewModelScreen(
                    TodoViewModel viewModel,
                    boolean previewMode,
                    Composer composer,
                    int changed) {
        // Body cut: only DispatchFunction kind 2 calls this and no code creates that kind; the to-do
        // screen is ToDoListLambdas.screen. Its top bar, body and flow fields exist nowhere.
    }

    /**
     * Cut: no code calls it, and its cache, key and entry types exist nowhere.
     */
    public static synchronized Object getInstance(Object key) {
        return null;
    }
}
