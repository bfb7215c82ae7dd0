// Stand-in for the myTarget ad SDK (not served here): its web-view holder; c is the callback it
// calls when the page is ready (unnamed/CallbackDispatcher implements it).
package com.my.target;

public class wh {
    public interface c {
        void a_5();
    }
}
