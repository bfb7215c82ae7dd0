// Stand-in for the zMaticoo ad SDK (not served here): keeps an ad root above the navigation bar while EnabledGetter says so.
package com.zmaticoo.sdk.flow.components;

public class RootBottomInsetsApplier {
    public interface EnabledGetter {
        boolean a();
    }
}
