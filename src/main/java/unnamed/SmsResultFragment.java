package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Shows the stored scan result's text for a SMS message. The text stays empty when the fragment has no
 * context or nothing is stored.
 */
public final class SmsResultFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.frg_qr_scan_result_sms, container, false);
        TextView contentText = view.findViewById(ResourceIds.content_text);
        Context context = getContext();
        ResultBuilder result = context != null ? Preferences.getInstance(context).loadResult() : null;
        contentText.setText(result != null ? result.text : null);
        return view;
    }
}
