package unnamed;

import android.view.View;

/**
 * The main page's warning row button (shown when remote config "v1_ww" is on). Kind 0 opens the
 * page the warning names, remote config "v1_ww_url", in the browser.
 */
public final class WarningClickListener implements View.OnClickListener {
    public final int kind;

    public WarningClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String url = ServiceHolder.getInstance().getConfigString("v1_ww_url", "");
        if (!android.text.TextUtils.isEmpty(url)) {
            AppHelper.openUrl("Warning", "", url, false);
        }
    }
}
