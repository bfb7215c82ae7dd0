/*
 * Keeps the host's cached list of enabled accessibility services in step with the system
 * accessibility state, refreshing it whenever that state changes.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityListener implements AccessibilityManager.AccessibilityStateChangeListener {

    public final AccessibilityHost accessibilityHost;

    public AccessibilityListener(AccessibilityHost host) {
        this.accessibilityHost = host;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        AccessibilityHost host = this.accessibilityHost;
        // The feedback mask of -1 asks for services of every feedback type. When accessibility is
        // off, the list is replaced with the shared empty list instead of being queried.
        host.enabledServices = enabled ? host.accessibilityManager.getEnabledAccessibilityServiceList(-1) : EmptyLists.EMPTY;
    }
}
