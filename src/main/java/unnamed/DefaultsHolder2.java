/*
 * Shared default adapter, created once, with its delegate set to a PlayerHelper built with 0.
 */
package unnamed;

public interface DefaultsHolder2 {
    WebViewProviderAdapter defaults = createDefaults();

    static WebViewProviderAdapter createDefaults() {
        WebViewProviderAdapter adapter = new WebViewProviderAdapter();
        adapter.delegate = new PlayerHelper(0);
        return adapter;
    }
}
