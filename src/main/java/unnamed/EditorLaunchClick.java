/*
 * Holds the editor arguments captured when the listener is made. On click, they go to
 * ActivityMenuEditor.launch together with a parent id taken from the menu view's stack.
 */
package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.ActivityMenuEditor;

import java.util.Stack;

import kotlin.Pair;

// Click listener that opens ActivityMenuEditor and then closes the menu view.
public final class EditorLaunchClick implements View.OnClickListener {
    public final EdgeSlideMenuView menuView;
    public final int editorType;
    public final int editorIndex;
    public final long itemId;
    public final String itemName;
    public final boolean editFlag;

    public EditorLaunchClick(EdgeSlideMenuView menuView, int editorType, int editorIndex, long itemId, String itemName, boolean editFlag) {
        this.menuView = menuView;
        this.editorType = editorType;
        this.editorIndex = editorIndex;
        this.itemId = itemId;
        this.itemName = itemName;
        this.editFlag = editFlag;
    }

    @Override
    public final void onClick(View view) {
        EdgeSlideMenuView edgeSlideMenuView = this.menuView;
        Stack stack = edgeSlideMenuView.menuStack;
        try {
            // The parent id is the first element of the Pair on top of menuStack: a top of
            // Pair(12L, …) gives 12, and an empty stack gives -1L. peek leaves the stack
            // unchanged.
            ActivityMenuEditor.launch(this.editorType, this.editorIndex, 37, 0, -1, 0, this.itemId, !stack.isEmpty() ? ((Number)((Pair)stack.peek()).getFirst()).longValue() : -1L, edgeSlideMenuView.getContext(), this.itemName, this.editFlag);
            // close runs only after launch returns normally; if launch throws, the error is logged
            // and the menu stays open.
            edgeSlideMenuView.close(false);
        }
        catch (Exception exc) {
            DialogFactory.logError("Failed to launch editor: ", exc.getMessage(), "EdgeSlideMenuView");
        }
    }
}
