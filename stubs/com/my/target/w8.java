// Stand-in for the myTarget ad SDK (not served here): the ad view presenter whose steps
// unnamed/CallbackDispatcher calls once the ad page is ready. No ad is ever loaded here, so each
// step only records that it ran.
package com.my.target;

public class w8 {
    // The last step run: 'j' shown, 'f' failed, 'k' closed.
    protected char lastStep;

    public static void j(w8 presenter) {
        presenter.lastStep = 'j';
    }

    public static void f(w8 presenter) {
        presenter.lastStep = 'f';
    }

    public static void k(w8 presenter) {
        presenter.lastStep = 'k';
    }
}
