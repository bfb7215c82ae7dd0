/*
 * Supplies a value from the owning AdConfig on each invoke, chosen by kind: the action-name
 * TextView in the full-screen information group, the vibrator service, or a themed inflater for
 * the owner's service. Nothing is cached, so every call looks the value up again.
 */
package unnamed;

import android.app.Service;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/**
 * Function without parameters that provides a view or service of the owner, selected by kind.
 */
public final class ProviderFunction implements Function0 {

    public final AdConfig owner;
    /**
     * 0 selects the TextView, 1 the vibrator, and any other value the inflater.
     */
    public final int kind;

    /**
     * Constructor.
     * @param adConfig the owner
     * @param kind which value to provide
     */
    public ProviderFunction(AdConfig adConfig, int kind) {
        this.kind = kind;
        this.owner = adConfig;
    }

    @Override
    public final Object invoke() {
        int filterKind = this.kind;
        AdConfig adConfig = this.owner;

        switch (filterKind) {
            case 0:
                View fullScreenNotifWindowClickRootView = adConfig.fullScreenInfoGroup;
                // An unset group raises the uninitialized-property error instead of returning
                // null.
                if (fullScreenNotifWindowClickRootView == null) {
                    Intrinsics.throwUninitializedPropertyAccess("mFullScreenInformationWindowRootGroup");
                    throw null;
                }
                TextView fullScreenNotifWindowClickAction = fullScreenNotifWindowClickRootView.findViewById(ResourceIds.action_name);
                return fullScreenNotifWindowClickAction;
            case 1:
                Context context = adConfig.service;
                Object system = null;
                // The result is null when the service is missing or the system service is not a
                // Vibrator.
                if (context != null) {
                    system = context.getSystemService("vibrator");
                }
                Vibrator vibrator = null;
                if (system instanceof Vibrator) {
                    vibrator = (Vibrator) system;
                }
                return vibrator;
        }

        // Every kind other than 0 and 1 ends up here.
        Service buttonService = adConfig.service;
        return AdHelper.getThemedInflater(buttonService);
    }
}
