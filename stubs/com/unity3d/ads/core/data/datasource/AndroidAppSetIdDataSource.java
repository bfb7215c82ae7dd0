// Stand-in for the Unity Ads SDK (not served here): hands the app set id, once read, to the waiting callback.
package com.unity3d.ads.core.data.datasource;

import kotlin.jvm.functions.Function1;

public class AndroidAppSetIdDataSource {
    public static void a(Object appSetIdInfo, Function1 callback) {
        callback.invoke(appSetIdInfo);
    }
}
