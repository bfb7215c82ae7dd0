// Stand-in for the Unity Ads SDK (not served here): told when an ad token has been made.
package com.unity3d.services.ads.token;

public interface INativeTokenGeneratorListener {
    void onReady(String token);
}
