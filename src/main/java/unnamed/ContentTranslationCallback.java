/*
 * Implements the platform ViewTranslationCallback for a Compose view. Each callback stores a
 * translate status on the view's CaptureManager, then walks every entry of the manager's current
 * node map and fires a semantics action on nodes whose substitutionShown property qualifies. The
 * map is read as groups of eight slots, one metadata long per group with one byte per slot, and
 * values are indexed as group times eight plus slot. Clearing calls clearSubstitution on every
 * node that has the property; hiding and showing pass false or true to showSubstitution.
 */
package unnamed;

import android.view.View;
import android.view.translation.ViewTranslationCallback;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentTranslationCallback implements ViewTranslationCallback {
    public static final ContentTranslationCallback INSTANCE = new ContentTranslationCallback();

    /**
     * The view must be an AndroidComposeView: a null view fails at getClass and any other view
     * type fails the cast. The status is stored before the scan, so the manager already reports
     * SHOW_ORIGINAL while the actions run.
     */
    public final boolean onClearTranslation(View view) {
        view.getClass();
        CaptureManager manager = ((AndroidComposeView) view).getContentCaptureManager$ui_release();
        manager.getClass();
        manager.translateStatus = TranslateStatus.SHOW_ORIGINAL;
        NodeMap nodes = manager.currentNodes();
        Object[] values = nodes.values;
        long[] metadata = nodes.metadata;
        // The walk stops at index length minus 2, so the final metadata long is never read as a
        // group; with fewer than two longs nothing is scanned and true is returned.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // only groups that hold at least one occupied slot are scanned
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // Eight slots for every group below lastGroup, where the complement of a
                    // negative difference shifts to 0; at group == lastGroup, ~0 is -1 and the
                    // unsigned shift gives 1, so 7. With metadata length 4, groups 0 and 1 scan 8
                    // slots, group 2 scans 7.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // The current slot's byte sits in the low eight bits; below 128, with the
                        // high bit clear, the slot holds an entry.
                        if ((0xffL & slots) < 128L) {
                            // Group 2, slot 3 reads values[19].
                            SemanticsConfig config = ((SemanticsEntry) values[(group << 3) + slot]).node.data.config;
                            Object shown = config.getOrNull(SemanticsPropertyKeys.substitutionShown);
                            // Any non-null value counts, true or false, so clearing reaches nodes
                            // whether or not their substitution is shown.
                            if (shown != null) {
                                ClearAndSetSemantics clearAndSetSemantics = (ClearAndSetSemantics) config.getOrNull(SemanticsActionKeys.clearSubstitution);
                                if (clearAndSetSemantics != null) {
                                    Function0 action = (Function0) clearAndSetSemantics.action;
                                    if (action != null) {
                                        action.invoke();
                                    }
                                }
                            }
                        }
                        slots >>= 8;
                    }
                    // Only the final group has fewer than eight slots, so this exits after it is
                    // scanned; an empty final group exits at the lastGroup check instead.
                    if (slotCount != 8) {
                        return true;
                    }
                }
                if (group == lastGroup) {
                    return true;
                }
                group++;
            }
        }
        return true;
    }

    /**
     * Stores SHOW_ORIGINAL like onClearTranslation and uses the same walk, but passes false to
     * showSubstitution instead of clearing.
     */
    public final boolean onHideTranslation(View view) {
        view.getClass();
        CaptureManager manager = ((AndroidComposeView) view).getContentCaptureManager$ui_release();
        manager.getClass();
        manager.translateStatus = TranslateStatus.SHOW_ORIGINAL;
        NodeMap nodes = manager.currentNodes();
        Object[] values = nodes.values;
        long[] metadata = nodes.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // only groups that hold at least one occupied slot are scanned
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & slots) < 128L) {
                            SemanticsConfig config = ((SemanticsEntry) values[(group << 3) + slot]).node.data.config;
                            Object shown = config.getOrNull(SemanticsPropertyKeys.substitutionShown);
                            // Only nodes matching Boolean.TRUE are switched, so nodes already
                            // showing the original are left alone.
                            if (ObjectsUtil.equal(shown, Boolean.TRUE)) {
                                ClearAndSetSemantics clearAndSetSemantics = (ClearAndSetSemantics) config.getOrNull(SemanticsActionKeys.showSubstitution);
                                if (clearAndSetSemantics != null) {
                                    Function1 action = (Function1) clearAndSetSemantics.action;
                                    if (action != null) {
                                        action.invoke(Boolean.FALSE);
                                    }
                                }
                            }
                        }
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        return true;
                    }
                }
                if (group == lastGroup) {
                    return true;
                }
                group++;
            }
        }
        return true;
    }

    /**
     * Mirror of onHideTranslation: stores SHOW_TRANSLATED and passes true to showSubstitution.
     */
    public final boolean onShowTranslation(View view) {
        view.getClass();
        CaptureManager manager = ((AndroidComposeView) view).getContentCaptureManager$ui_release();
        manager.getClass();
        manager.translateStatus = TranslateStatus.SHOW_TRANSLATED;
        NodeMap nodes = manager.currentNodes();
        Object[] values = nodes.values;
        long[] metadata = nodes.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // only groups that hold at least one occupied slot are scanned
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & slots) < 128L) {
                            SemanticsConfig config = ((SemanticsEntry) values[(group << 3) + slot]).node.data.config;
                            Object shown = config.getOrNull(SemanticsPropertyKeys.substitutionShown);
                            // Nodes already showing the substitution do not match FALSE, so
                            // repeated show calls do not re-invoke their action.
                            if (ObjectsUtil.equal(shown, Boolean.FALSE)) {
                                ClearAndSetSemantics clearAndSetSemantics = (ClearAndSetSemantics) config.getOrNull(SemanticsActionKeys.showSubstitution);
                                if (clearAndSetSemantics != null) {
                                    Function1 action = (Function1) clearAndSetSemantics.action;
                                    if (action != null) {
                                        action.invoke(Boolean.TRUE);
                                    }
                                }
                            }
                        }
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        return true;
                    }
                }
                if (group == lastGroup) {
                    return true;
                }
                group++;
            }
        }
        return true;
    }
}
