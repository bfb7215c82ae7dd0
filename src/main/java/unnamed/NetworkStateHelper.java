package unnamed;

import android.content.Context;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

/**
 * On SDK 31 and later a 4G connection (state 5) may be 5G non-standalone: the telephony display
 * info tells them apart. A one-shot callback reads it and reports 10 (5G NSA) or 5 to the
 * PaintWrapper; without access to it the state stays 5.
 */
public final class NetworkStateHelper {

    public static void update(Context context, PaintWrapper wrapper) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            DisplayInfoCallback callback = new DisplayInfoCallback(telephony, wrapper);
            // The current display info is delivered right after registration.
            telephony.registerTelephonyCallback(context.getMainExecutor(), callback);
        } catch (RuntimeException e) {
            PaintWrapper.notifyState(wrapper, 5);
        }
    }

    static final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
        final TelephonyManager telephony;
        final PaintWrapper wrapper;

        DisplayInfoCallback(TelephonyManager telephony, PaintWrapper wrapper) {
            this.telephony = telephony;
            this.wrapper = wrapper;
        }

        @Override
        public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
            int type = info.getOverrideNetworkType();
            boolean fiveGNsa = type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                    || type == 4 // NR_NSA_MMWAVE (deprecated)
                    || type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
            PaintWrapper.notifyState(wrapper, fiveGNsa ? 10 : 5);
            telephony.unregisterTelephonyCallback(this);
        }
    }
}
