// Stand-in for the BidMachine SDK (not served here): the MRAID ad view; e() hands it a command,
// which unnamed/ActionRunnable (kind 2) calls. No ad is shown here; the view keeps the last command.
package io.bidmachine.iab.mraid;

public class MraidAdView {
    protected String lastCommand;

    public static void e(MraidAdView view, String command) {
        view.lastCommand = command;
    }
}
