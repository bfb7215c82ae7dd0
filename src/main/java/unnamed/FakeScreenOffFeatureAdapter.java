/*
 * List adapter for the fake-screen-off settings screen. The onMode flag chooses whether onItems or
 * offItems backs the rows, and getView builds a row view for each string id in that list. Each
 * built row is tagged with a ListItemViewHolder whose label is the id, and some rows are then
 * bound by helper methods on the activity. getItem and getItemId return fixed values, so callers
 * work from the position and the view tag.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvania.buttonmaster.ui.ActivityFakeScreenOffSettings;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class FakeScreenOffFeatureAdapter extends BaseAdapter {

   /**
    * Held weakly so the adapter does not keep the activity alive. getView falls back to a
    * placeholder once the reference has been cleared.
    */
   public final WeakReference settingsRef;
   public final List onItems;
   public final List offItems;
   public boolean onMode;

   public FakeScreenOffFeatureAdapter(ActivityFakeScreenOffSettings settings, ArrayList onItems, ArrayList offItems, boolean onMode) {
      this.settingsRef = new WeakReference(settings);
      this.onItems = onItems;
      this.offItems = offItems;
      this.onMode = onMode;
   }

   @Override
   public int getCount() {
      // The count follows onMode. For example, with onMode true and three onItems, the list shows
      // three rows.
      return (onMode ? onItems : offItems).size();
   }

   @Override
   public Object getItem(int position) {
      return null;
   }

   @Override
   public long getItemId(int position) {
      return 0L;
   }

   @Override
   public boolean isEnabled(int position) {
      return true;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      ActivityFakeScreenOffSettings settings = (ActivityFakeScreenOffSettings) settingsRef.get();
      // With the activity gone, a placeholder root is inflated from the application context so the
      // list still gets a view.
      if (settings == null) return InflatedBinding.inflate(LayoutInflater.from(AppHelper.appContext)).root;

      // Ids are matched without regard to case. An id that matches none of the branches leaves
      // view null, and null is returned.
      String id = (String) (onMode ? onItems : offItems).get(position);
      View view = null;

      // The ON_OFF row is inflated by hand. If either required child view is missing, the error is
      // logged and null is returned instead of a partial row.
      if ("ON_OFF".equalsIgnoreCase(id)) {
         View inflatedView = settings.getLayoutInflater().inflate(LayoutRes.list_item_feature_on_off, null, false);

         int groupResId = ResourceIds.feature_on_off_group;
         View groupView = ViewFinder.findChildViewById(groupResId, inflatedView);
         if (groupView == null) {
            Logger2.error("Missing required view with ID: " + inflatedView.getResources().getResourceName(groupResId));
            return null;
         }
         FeatureOnOffBinding feature = FeatureOnOffBinding.bind(groupView);

         MySwitchButton toggle = feature.switchButton;
         TextView explainText = feature.description;

         int tipResId = ResourceIds.feature_tip;
         View tipView = ViewFinder.findChildViewById(tipResId, inflatedView);
         if (tipView == null) {
            Logger2.error("Missing required view with ID: " + inflatedView.getResources().getResourceName(tipResId));
            return null;
         }
         AdConfigStore tip = AdConfigStore.bindTip(tipView);
         View container = tip.getRoot();

         RelativeLayout layout = (RelativeLayout) inflatedView;
         ScanContext scanState = new ScanContext(layout, feature, tip);

         feature.title.setText(StringResourceIds.lec_alternate_lock_method);
         feature.icon.setImageResource(DrawableIds2.ic_fingerprint_24);

         // The toggle shows the current mode but is blocked from changing it directly.
         toggle.setToggleBlocked(true);
         toggle.setChecked(onMode);

         // In on mode the explanation and the tip are hidden. In off mode three bullet lines are
         // shown, in the order explain, explain3, explain2.
         if (onMode) {
            explainText.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
         } else {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(AppHelper.formatLocalized(settings, "\u25cf %1$s", settings.getString(StringResourceIds.lec_alternate_lock_method_explain)));
            sb.append(AppHelper.formatLocalized(settings, "\n\u25cf %1$s", settings.getString(StringResourceIds.lec_alternate_lock_method_explain3)));
            sb.append(AppHelper.formatLocalized(settings, "\n\u25cf %1$s", settings.getString(StringResourceIds.lec_alternate_lock_method_explain2)));
            explainText.setVisibility(View.VISIBLE);
            explainText.setText(sb);

            String str = settings.getString(StringResourceIds.lec_alternate_lock_method_speed_up);
            // Keeps only the text before the first blank line. Because divIdx must be greater than
            // 0, a string with no blank line, or one that starts with a blank line, is kept whole.
            int divIdx = str.indexOf("\n\n");
            if (divIdx > 0) {
               str = TextUtils.substring(str, 0, divIdx);
            }
            ((TextView) tip.fourth).setText(str);
            container.setVisibility(View.VISIBLE);
         }

         ListItemViewHolder vh = new ListItemViewHolder(layout);
         vh.label = id;
         layout.setTag(vh);

         // post queues the runnable on the view's message queue, so it runs after getView has
         // returned the row.
         feature.root.post(new TaskRunnable4(1, scanState, settings));
         view = layout;
      }

      if ("CLOCK".equalsIgnoreCase(id)) {
         ListItemViewHolder vh = ListItemViewHolder.create(settings.getLayoutInflater(), 2);
         vh.text1.setText(StringResourceIds.lec_fake_screen_off_clock);
         vh.icon.setImageResource(DrawableIds2.ic_main_s_clock_24);
         vh.label = id;
         view = vh.itemView;
         view.setTag(vh);
         // The clock row is bound through an instance method of the activity, while the volume-key
         // and double-tap rows use static helpers.
         settings.bindClockItem(vh);
      }

      if ("STOP_ACTION_VOLUME_KEY".equalsIgnoreCase(id)) {
         ListItemViewHolder vh = ListItemViewHolder.create(settings.getLayoutInflater(), 2);
         vh.text1.setText(StringResourceIds.lec_fake_screen_off_volume_key_unlock);
         vh.icon.setImageResource(DrawableIds2.ic_main_s_volume_key_24);
         vh.label = id;
         view = vh.itemView;
         view.setTag(vh);
         ActivityFakeScreenOffSettings.bindVolumeKeyItem(vh);
      }

      if ("STOP_ACTION_DOUBLE_TAP_SCREEN".equalsIgnoreCase(id)) {
         ListItemViewHolder vh = ListItemViewHolder.create(settings.getLayoutInflater(), 2);
         vh.text1.setText(StringResourceIds.lec_fake_screen_off_double_tap_unlock);
         vh.icon.setImageResource(DrawableIds2.ic_main_s_click_24);
         vh.label = id;
         view = vh.itemView;
         view.setTag(vh);
         ActivityFakeScreenOffSettings.bindDoubleTapItem(vh);
      }

      if ("STOP_ACTION_BIOMETRIC".equalsIgnoreCase(id)) {
         ListItemViewHolder vh = ListItemViewHolder.create(settings.getLayoutInflater(), 2);
         vh.text1.setText(StringResourceIds.lec_fake_screen_off_fingerprint_unlock);
         vh.icon.setImageResource(DrawableIds2.ic_fingerprint_24);
         vh.label = id;
         view = vh.itemView;
         view.setTag(vh);

         // The checkbox reflects the device's current biometric setting. setFocusable(false) stops
         // the checkbox from taking focus away from the list row.
         boolean isBiometricEnabled = Device.getInstance().isBiometricEnabled();
         vh.checkBox.setChecked(isBiometricEnabled);
         vh.checkBox.setFocusable(false);
      }

      // The LOCK_TIMEOUT row gets only its text, icon and tag, with no further binding.
      if ("LOCK_TIMEOUT".equalsIgnoreCase(id)) {
         ListItemViewHolder vh = ListItemViewHolder.create(settings.getLayoutInflater(), 0);
         vh.text1.setText(StringResourceIds.lec_title_speed_up_screen_lock);
         vh.icon.setImageResource(DrawableIds2.ic_boost_24);
         vh.label = id;
         view = vh.itemView;
         view.setTag(vh);
      }

      return view;
   }
}
