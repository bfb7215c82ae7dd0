// Stand-in for the myTarget ad SDK (not served here): its media loader's delivery step b(), which
// unnamed/SwitchRunnable (kind 2) calls to tell a listener a banner image has loaded.
package com.my.target;

import com.my.target.internal.api.internalnativead.medialoader.MediaLoaderListener;
import com.my.target.internal.api.internalnativead.models.InternalImageData;
import com.my.target.internal.api.internalnativead.models.InternalNativeBanner;

public class w7 {
    public static void b(MediaLoaderListener listener, InternalNativeBanner banner, InternalImageData image) {
        listener.onImageLoaded(banner, image);
    }
}
