package unnamed;

/** Told once when a remote config fetch has ended, whether or not it brought new values. */
public interface FetchCompleteListener {

    void onComplete();
}
