package unnamed;

import com.obvania.buttonmaster.ui.ActivityMediaBrowser;

import java.util.ArrayList;

/**
 * Work of the media browser. Kind 5 (on its background executor) reads the captures of its folder
 * and shows them on the main thread, on the asked-for one. Kind 1 starts such a reload unless one
 * is running. Kind 4 redraws the pager once more after it was shown (the "fix artifacts" screenshot
 * option, for devices that leave stale pixels behind).
 */
public final class MediaBrowserTask implements Runnable {
    public final ActivityMediaBrowser browser;
    public final int kind;

    public MediaBrowserTask(ActivityMediaBrowser browser, int kind) {
        this.browser = browser;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (browser.isFinishing() || browser.isDestroyed()) {
            return;
        }
        switch (kind) {
            case 5: {
                ArrayList list = browser.queryMediaItems(browser.folderPath, browser.filePath, browser.videoMode);
                browser.runOnUiThread(() -> {
                    if (!browser.isFinishing() && !browser.isDestroyed()) {
                        browser.items = list;
                        // As the first commit's display step (TaskRunnable4 case 4, cut): on the first load
                        // the item that queryMediaItems marked selected (the asked-for file) becomes current.
                        for (int i = 0; !browser.directLaunch && i < list.size(); i++) {
                            if (((MediaItem2) list.get(i)).selected) {
                                browser.currentIndex = i;
                                browser.directLaunch = true;
                            }
                        }
                        browser.reloadItems(true);
                    }
                });
                return;
            }
            case 1:
                if (!browser.loading) {
                    browser.loading = true;
                    browser.backgroundExecutor.execute(new MediaBrowserTask(browser, 5));
                }
                return;
            case 4:
                if (browser.pager != null) {
                    browser.pager.requestLayout();
                    browser.pager.invalidate();
                }
                return;
            default:
        }
    }
}
