package unnamed;

/** Told when a pager's page indicator has been (re)built, so the pager can show it again. */
public interface IndicatorBuildListener {
    void onIndicatorBuilt(PageIndicatorView indicator);
}
