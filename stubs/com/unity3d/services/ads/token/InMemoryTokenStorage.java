// Stand-in for the Unity Ads SDK (not served here): keeps the last ad token in memory.
package com.unity3d.services.ads.token;

public final class InMemoryTokenStorage {
    private static volatile String token;

    private InMemoryTokenStorage() {
    }

    /** Stores the newest token, replacing the one before. */
    public static void a(String newToken) {
        token = newToken;
    }
}
