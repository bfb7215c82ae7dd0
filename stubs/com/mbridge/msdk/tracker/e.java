// Stand-in for the Mintegral SDK's event tracker (not served here): one tracked event.
package com.mbridge.msdk.tracker;

public class e {
}
