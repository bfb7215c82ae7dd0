package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public interface UiDefaults {
   /**
    * Shared ComposeUiNode.Companion instance that the composables touch before creating nodes.
    */
   ComposeUiNode.Companion defaults = ComposeUiNode.Companion;
}
