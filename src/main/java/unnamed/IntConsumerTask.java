package unnamed;

/** Receives an int chosen in a dialog, such as the shake sensitivity. */
public interface IntConsumerTask {
    void accept(int value);
}
