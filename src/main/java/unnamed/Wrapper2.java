/*
 * Holds a JobHandle in a final field and adds no behavior of its own.
 */
package unnamed;

public final class Wrapper2 {
    public final JobHandle delegate;

    public Wrapper2(JobHandle jobHandle) {
        this.delegate = jobHandle;
    }
}
