// Stand-in for the myTarget ad SDK (not served here): the ad loader; b is the listener told the loaded banner.
package com.my.target;

public class p {
    public interface b {
        void a(x banner, s section);
    }
}
