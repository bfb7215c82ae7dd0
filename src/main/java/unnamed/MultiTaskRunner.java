package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * The dialog OK roles of kind 2 (shake sensitivity) and 3, and a premium screen opener. Cut, as no
 * code creates them and what they need is not served or exists in no file: the AppLovin, Smaato
 * VAST, myTarget, zMaticoo and UMP consent callbacks, and the event-store cursor readers
 * (EventStoreHelper, PersistedEvent, DroppedEventCount).
 */
public final class MultiTaskRunner implements CancelListener2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /** The dialog's OK button (AlertDialogBuilder calls onConfirm): kinds 2 and 3 run b(). */
    public void onConfirm() {
        b();
    }

    public void b() {
        switch (kind) {
            case 2: {
                int[] values = (int[]) second;
                ((IntConsumerTask) first).accept(values[0]);
                ((DispatchRunnable2) third).run();
                return;
            }
            case 3: {
                int[] values = (int[]) second;
                ((IntConsumerHolder) first).accept(values[0]);
                ((RunnableAction) third).run();
                return;
            }
            default:
                // The premium screen, opened from source second for feature third.
                DialogUtil.openPremium((FragmentActivity) first, (String) second, (String) third, false);
        }
    }

    public MultiTaskRunner(Object first, Object second, Object arg, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = arg;
    }
}
