// Stand-in for the myTarget ad SDK (not served here): told when a banner's image has loaded.
package com.my.target.internal.api.internalnativead.medialoader;

import com.my.target.internal.api.internalnativead.models.InternalImageData;
import com.my.target.internal.api.internalnativead.models.InternalNativeBanner;

public interface MediaLoaderListener {
    void onImageLoaded(InternalNativeBanner banner, InternalImageData image);
}
