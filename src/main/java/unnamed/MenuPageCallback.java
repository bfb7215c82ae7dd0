package unnamed;

/**
 * The callback a menu page hands its grid adapter (MenuGridAdapter.primaryCallback and
 * secondaryCallback), so item events can be traced back to the page that shows them.
 */
public final class MenuPageCallback {
    public final MenuPage page;

    public MenuPageCallback(MenuPage page) {
        this.page = page;
    }
}
