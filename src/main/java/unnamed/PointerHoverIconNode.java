/*
 * Hover-icon node that, for pointer types other than 3 and 4, pushes the resolved HoverIcon to the
 * view held by the current ViewHoverIconService.
 */
package unnamed;

import android.os.Build;

public final class PointerHoverIconNode extends OverlayController2 {
    @Override
    public final Object getTraverseKey() {
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    @Override
    public final void applyResult(final HoverIcon icon) {
        final HoverIconService service = (HoverIconService) ComposeSupport.currentValueOf(this, LocalValues.hoverIconService);
        if (service != null) {
            final ViewHoverIconService viewService = (ViewHoverIconService)service;
            HoverIcon resolvedIcon = icon;
            // A null icon means the default pointer; with no service or below API 24 nothing is
            // applied.
            if (icon == null) {
                resolvedIcon = DefaultHoverIcons.DEFAULT;
            }
            if (Build.VERSION.SDK_INT >= 24) {
                HoverIconApi24.INSTANCE.setIcon(viewService.view, resolvedIcon);
            }
        }
    }

    @Override
    public final boolean accepts(final int pointerType) {
        // Pointer types 3 and 4 never change the icon.
        return pointerType != 3 && pointerType != 4;
    }

    public PointerHoverIconNode(final HoverIconSource iconSource, final HoverNodeOptions options) {
        super(iconSource, options);
    }
}
