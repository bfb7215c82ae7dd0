/*
 * Callback for start, stop and seek events, each carrying an int progress; seek also passes a
 * float value.
 */
package unnamed;

public interface ProgressListener {

    void onStart(int progress);

    void onStop(int progress);

    void onSeek(int progress, float value);

}
