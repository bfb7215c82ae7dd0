/*
 * A compose host view whose UI is a content lambda kept in a state cell that starts at null.
 * setContent stores the lambda and marks the view as having content; Content, run during
 * composition, reads the cell and invokes the lambda inside a group, or opens an empty group while
 * the cell is still null.
 */
package unnamed;

import com.obvania.buttonmaster.ui.BaseActivity;

import kotlin.jvm.functions.Function2;

public final class ComposeContentView extends BaseComposeView {
    public final StateValue contentState;
    public boolean hasContent;

    public ComposeContentView(final BaseActivity context) {
        super(context);
        this.contentState = androidx.compose.runtime.d.i(null);
    }

    public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {
    }

    @Override
    public final void Content(final ComposeWriter composer) {
        // Each branch below opens exactly one inner group, so the two endGroup calls always close
        // both the inner and the outer group.
        composer.startGroup(420213850);
        final Function2 function2 = (Function2) ((MutableCell) this.contentState).getValue();
        if (function2 == null) {
            composer.startGroup(358356153);
        }
        else {
            composer.startGroup(150107208);
            // The lambda receives the composer and 0 as its second argument.
            function2.invoke(composer, 0);
        }
        composer.endGroup(false);
        composer.endGroup(false);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return ComposeContentView.class.getName();
    }

    @Override
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        // Stays false until setContent is called, so attaching the view before any content exists
        // does not create a composition.
        return hasContent;
    }

    /**
     * Stores the lambda first so that a composition created right after reads the new content.
     * When the view is not attached, nothing more happens here and creation waits for attachment.
     */
    public final void setContent(Function2 function2) {
        this.hasContent = true;
        ((MutableCell) this.contentState).setValue(function2);
        if (isAttachedToWindow()) {
            if (parentReference == null && !isAttachedToWindow()) {
                CoroutineErrors.illegalState("createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.");
                return;
            }
            ensureCompositionCreated();
        }
    }
}
