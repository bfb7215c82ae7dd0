package unnamed;

/** Told when the back key is released over a menu container. */
public interface KeyEventListener {
    void onBackKeyReleased();
}
