/*
 * Holds helpers for parcels, toolbars and a shake sensitivity dialog. The nullable-parcelable pair
 * writes an int flag before the value and reads it back in the same order.
 * showShakeSensitivityDialog builds its layout in code: a 0 to 100 slider, low and high labels and
 * a test row. It then wires the slider, a delayed task and one shared dispatch runnable into the
 * dialog's buttons and its dismiss listener.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.service.ServiceShakePhone;

import java.util.ArrayList;

public abstract class ShakeDialogUtils {
    /**
     * Pool that keeps at most four released instances.
     */
    public static final androidx.core.util.Pools.Pool pool = new androidx.core.util.Pools.SimplePool(4);

    public static Object readNullableParcelable(Parcel source, Parcelable.Creator creator) {
        // A zero flag means null was written and nothing more is read for it; any other value
        // reads the parcelable through creator.
        int n = source.readInt();
        if (n != 0) {
            return creator.createFromParcel(source);
        }
        return null;
    }

    public static void writeNullableParcelable(Parcel parcel, Parcelable value, int parcelableFlags) {
        if (value != null) {
            // Flag 1 comes before the value and a lone 0 stands for null, matching the order
            // readNullableParcelable expects.
            parcel.writeInt(1);
            value.writeToParcel(parcel, parcelableFlags);
            return;
        }
        parcel.writeInt(0);
    }

    public static ArrayList findTextViewsWithText(MaterialToolbar materialToolbar, CharSequence charSequence) {
        ArrayList result = new ArrayList();
        // Only direct children are checked, so TextViews nested inside other views are not found;
        // TextUtils.equals compares the characters, so a String matches a styled title with the
        // same text.
        for (int i = 0; i < materialToolbar.getChildCount(); i++) {
            View child = materialToolbar.getChildAt(i);
            if (child instanceof TextView) {
                if (TextUtils.equals(((TextView) child).getText(), charSequence)) {
                    result.add(child);
                }
            }
        }
        return result;
    }

    public static void showShakeSensitivityDialog(androidx.fragment.app.FragmentManager fragmentManager, Context context, int requestCode, int currentValue, Object callback, SettingsResultHandler settingsResultHandler) {
        int value;
        // When the shake service is running, a disable broadcast is sent before the dialog is
        // built.
        if (ServiceShakePhone.serviceRunning) {
            BroadcastQueue.forContext(AppHelper.appContext).send(new Intent("com.obvania.buttonmaster.freeServiceShakePhone.action.DISABLE_SERVICE"));
        }
        // 24 dp in pixels: a density of 2.0 gives 48 px on the sides and bottom and 24 px on top.
        int padding24dp = (int) (AppHelper.getDensity() * 24.0f);
        // A one-element array lets the slider listener and the OK action share and update the
        // current value.
        int[] selectedValue = new int[1];
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(1);
        root.setPadding(padding24dp, padding24dp / 2, padding24dp, padding24dp);
        Slider slider = new Slider(context);
        slider.setValueFrom(0.0f);
        slider.setValueTo(100.0f);
        slider.setStepSize(1.0f);
        // Clamps the value to the slider range, so -5 becomes 0 and 150 becomes 100, because
        // Slider rejects a value outside valueFrom to valueTo.
        if (currentValue < 0) {
            value = 0;
        } else if (currentValue > 100) {
            value = 100;
        } else {
            value = currentValue;
        }
        selectedValue[0] = value;
        slider.setValue(selectedValue[0]);
        RelativeLayout labelsLayout = new RelativeLayout(context);
        TextView lowLabel = new TextView(context);
        lowLabel.setText(StringResourceIds.lec_sensitivity_low);
        RelativeLayout.LayoutParams lowParams = new RelativeLayout.LayoutParams(-2, -2);
        // Rules 20 and 21 align the two labels to the parent's start and end edges.
        lowParams.addRule(20);
        lowLabel.setLayoutParams(lowParams);
        TextView highLabel = new TextView(context);
        highLabel.setText(StringResourceIds.lec_sensitivity_high);
        RelativeLayout.LayoutParams highParams = new RelativeLayout.LayoutParams(-2, -2);
        highParams.addRule(21);
        highLabel.setLayoutParams(highParams);
        labelsLayout.addView(lowLabel);
        labelsLayout.addView(highLabel);
        LinearLayout testRow = new LinearLayout(context);
        testRow.setOrientation(0);
        // Gravity 17 centers the icon and its text in the row.
        testRow.setGravity(17);
        testRow.setPadding(0, (int) (AppHelper.getDensity() * 16.0f), 0, 0);
        ImageView shakeIcon = new ImageView(context);
        shakeIcon.setImageResource(DrawableIds2.ic_shake_phone_24);
        TextView testLabel = new TextView(context);
        testLabel.setText(StringResourceIds.lec_shake_device_test);
        testLabel.setPadding((int) (8.0f * AppHelper.getDensity()), 0, 0, 0);
        testRow.addView(shakeIcon);
        testRow.addView(testLabel);
        root.addView(slider);
        root.addView(labelsLayout);
        root.addView(testRow);
        AlertDialogBuilder builder = new AlertDialogBuilder();
        builder.setCancelable(true);
        builder.customView = root;
        DelayedTask2 delayedTask = new DelayedTask2();
        DeviceHelper deviceHelper = new DeviceHelper(context, root);
        SliderCallback sliderCallback = new SliderCallback(selectedValue, delayedTask, deviceHelper, 4);
        slider.addOnChangeListener(sliderCallback);
        // The initial delay falls with sensitivity under integer division: 0 gives 17, 50 gives 13
        // and 100 gives 9.
        delayedTask.setDelay(deviceHelper, 17 - ((selectedValue[0] * 8) / 100));
        DispatchRunnable2 dispatchRunnable = new DispatchRunnable2(delayedTask, context, settingsResultHandler, 26);
        // The same dispatchRunnable goes to the dismiss listener and to both buttons, so every way
        // of closing the dialog reaches it.
        builder.dismissListener = new DismissAction(dispatchRunnable);
        builder.setRequestCode(requestCode);
        builder.setNegativeButton(StringResourceIds.lec_nv_button_close, new DismissAction(dispatchRunnable));
        // The OK action also receives the callback and selectedValue, so it reads the latest
        // slider value.
        builder.setPositiveButton(android.R.string.ok, new MultiTaskRunner(callback, selectedValue, dispatchRunnable, 2), true);
        builder.show(fragmentManager, "shake sensitivity chooser");
    }
}
