/*
 * A callback that acts on one object according to the constructor used. Mode 0 only checks the
 * host object, while mode 1 passes its stored cue list to a listener's onCues.
 */
package unnamed;

import java.util.List;

public final class CueDispatcher implements CueAction {

    public final List cues;
    public final int mode;

    /**
     * The source argument is not kept, and this form sets mode 0.
     */
    public CueDispatcher(
            CueSource source,
            List cues) {
        this.mode = 0;
        this.cues = cues;
    }

    public CueDispatcher(List cues) {
        this.mode = 1;
        this.cues = cues;
    }

    @Override
    public final void invoke(Object o) {
        switch (this.mode) {
            case 0: {
                CueHost cueHost = (CueHost) o;
                // getClass throws NullPointerException when the host is null, so this only fails
                // fast.
                cueHost.getClass();

                return;
            }
            default: {
                CueListener cueDispatcher2 = (CueListener) o;

                List list = this.cues;
                cueDispatcher2.onCues(list);
            }
        }
    }
}
