// Stand-in for the myTarget ad SDK (not served here): a video view; its listener a is told a
// player state by a(), as unnamed/DispatchRunnable5 (default kind) calls it.
package com.my.target;

public class s9 {
    public static class a {
        protected int state;

        public static void a(a listener, int state) {
            listener.state = state;
        }
    }
}
