package unnamed;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Static composable helpers for a sheet host, its measured layout, a draggable sheet surface and
 * lifecycle observers, plus readers for length-delimited tag/value messages. Every composable
 * follows one pattern: open a restart group, build a change mask, either skip or run, then
 * register a block that re-invokes the function with the same arguments.
 */
public abstract class ComposeSheetUtils {

    /**
     * Hosts the sheet layout. Each parameter owns a 3-bit slot in the change mask: 4 in the slot
     * means changed, 2 means same, and bit 0 forces a run.
     */
    public static final void ModalBottomSheetHost(ComposableLambda content, Modifier modifier,
            BottomSheetScaffoldState target, float sheetWidth, float sheetMaxHeight, Shape gesturesEnabled,
            long sheetSwipeDisabledColor, long contentDimColor, float sheetSwipeTracking,
            Function2 sheetContent, boolean hostFullHeight, Function3 mainContent, long sheetContainerColor,
            long sheetShapePath, ComposableLambda headerContent, Composer composer, int changed) {
        // Cut (rule 407): no code calls this. It is material3's BottomSheetScaffold (same group key), served as
        // BottomSheetScaffoldKt; its body needed material3 internals (scaffold slots, sheet layout lambdas).
    }

    /**
     * Emits one layout node whose children are a fixed leading slot, the body, linearLayout and
     * modifier, in that order. The measure policy is built from startsFrom and LinearLayout.
     */
    public static final void MeasuredLayout(Modifier contentTransform, ComposableLambda sheetState,
            ComposableLambda linearLayout, ComposableLambda modifier, Function0 LinearLayout,
            SheetState startsFrom, long scope, long constraints, Composer composer, int lambda) {
        // Cut (rule 407): called only by ModalBottomSheetHost above. It is material3's private
        // BottomSheetScaffoldLayout; it needed ComposeUiNode internals and the scaffold's measure policy.
    }

    /**
     * Runs onEvent when the owner reports event. Context defaults to the local lifecycle owner.
     */
    public static final void onLifecycleEvent(Lifecycle.Event event, LifecycleOwner context, Function0 onEvent,
            Composer composer, int changed) {
        // Context's slot is always defaulted (default bit 2) to the local lifecycle owner.
        LifecycleEffectKt.LifecycleEventEffect(event, context, onEvent, composer, changed, 2);
    }

    public static final void observeLifecycle(LifecycleOwner owner, Function1 onEvent, Composer composer,
            int changed) {
        // Unit is the effect's key and owner defaults (bit 2) to the local lifecycle owner.
        LifecycleEffectKt.LifecycleStartEffect(Unit.INSTANCE, owner, onEvent, composer, changed, 2);
    }

    public static final void observeLifecycleWith(LifecycleOwner context, LifecycleOwnerHolder owner,
            Function1 onEvent, Composer composer, int changed) {
        // Cut (rule 407): no code calls this; observeLifecycle hands on to the library's LifecycleStartEffect,
        // whose private LifecycleStartEffectImpl this was (it needed the library's start/stop observer).
    }

    /**
     * A sheet surface sized to sheetWidth by sheetMaxHeight, offset and dragged through
     * sheetState.anchoredState. A second mask, changed1, holds edgePanelContainer's slot.
     */
    public static final void DraggableSheet(SheetState sheetState, float sheetWidth, float sheetMaxHeight,
            boolean gesturesEnabled, Shape sheetContainerColor, long sheetShapePath, long containerColor,
            float scrimColor, Function2 gestureEnabledProvider, ComposableLambda edgePanelContainer,
            Composer composer, int changed, int changed1) {
        // Cut (rule 407): no code calls this. It is material3's private StandardBottomSheet; it needed
        // material3 internals (the anchored drag state, its nested scroll connection, DraggableElement).
    }

    // Cut (rule 407): readUrlMessage, parseItemList and parseIndexedMessages (readers of length-delimited
    // tag/value messages into UrlEntry, ItemListEntry and IndexedMessage): no code calls them, and their
    // ProtoReader and entry classes exist in no file and no served library.

    /**
     * Bit 1 of gesturesEnabled selects PartiallyExpanded over Hidden. Bit 4 sets skipHiddenState,
     * passed to the library's standard sheet state.
     */
    public static final SheetState rememberSheetState(int changed, int gesturesEnabled, Composer composer) {
        SheetValue initialValue;
        if ((gesturesEnabled & 1) != 0) {
            initialValue = SheetValue.PartiallyExpanded;
        } else {
            initialValue = SheetValue.Hidden;
        }
        boolean gesturesEnabled1;
        if ((gesturesEnabled & 4) != 0) {
            gesturesEnabled1 = true;
        } else {
            gesturesEnabled1 = false;
        }

        // The caller's slots line up with the library's (initialValue, confirmValueChange, skipHiddenState);
        // confirmValueChange stays defaulted (bit 2).
        return BottomSheetScaffoldKt.rememberStandardBottomSheetState(initialValue, null, gesturesEnabled1,
                composer, changed, 2);
    }
}
