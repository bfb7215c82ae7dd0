// Stand-in for the Mintegral SDK's event tracker (not served here): decides whether an event is reported.
package com.mbridge.msdk.tracker;

public interface f {
    boolean a(e event);
}
