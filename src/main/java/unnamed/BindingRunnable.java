package unnamed;

import android.view.View;

/** End action of the edge panel screen's tooltip fade-out (kind 6): the tooltip leaves the layout. */
public final class BindingRunnable implements Runnable {
    public final ActivityEdgePanelSettingsBinding binding;
    public final int kind;

    public BindingRunnable(ActivityEdgePanelSettingsBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void run() {
        binding.previewTooltipContainer.setVisibility(View.GONE);
        binding.previewTooltipContainer.setAlpha(1.0f);
    }
}
