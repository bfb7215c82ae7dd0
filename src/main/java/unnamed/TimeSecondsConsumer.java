/*
 * Passes the stored millisecond count, as whole seconds plus one, to the Consumer it receives.
 */
package unnamed;

import com.smaato.sdk.core.util.fi.Consumer;

public final class TimeSecondsConsumer implements Consumer {
    /**
     * Integer division truncates and then 1 is added: 2500 gives 3 and 3000 gives 4.
     */
    public final long millis;

    public TimeSecondsConsumer(long millis) {
        this.millis = millis;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        ((Consumer) obj).accept(Long.valueOf((this.millis / 1000) + 1));
    }
}
