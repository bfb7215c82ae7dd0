/*
 * Backend whose createJob returns a StandardJob for kind 0 and a FallbackJob for any other kind,
 * each bound to this backend.
 */
package unnamed;

public final class DelegatingFactory extends AbstractAndroidBackend {
    public final int kind;

    public DelegatingFactory(int i) {
        super(2);
        this.kind = i;
    }

    public final Job2 createJob() {
        switch (this.kind) {
            case 0:
                return new StandardJob(this);
            default:
                return new FallbackJob(this);
        }
    }
}
