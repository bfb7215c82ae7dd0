package unnamed;

/**
 * Per-activity holder kept across configuration changes inside ViewModelWrapper. It carries the
 * creation extras (CreationExtras) the activity's view models are built with: BaseActivity fills
 * them on create when none are held and clears them on destroy.
 */
public final class ViewModelHolder {
    public Object extras;
}
