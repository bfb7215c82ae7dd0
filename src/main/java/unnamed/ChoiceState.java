package unnamed;

/** A mutable int a callback fills in or reads later: a chosen index, a key code, a size. */
public final class ChoiceState {
    public int value;
}
