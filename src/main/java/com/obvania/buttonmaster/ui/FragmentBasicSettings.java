package com.obvania.buttonmaster.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import com.obvania.buttonmaster.item.ButtonItem;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.BaseInjectFragment;
import unnamed.BasicSettingsHolder;
import unnamed.DispatchTask;
import unnamed.RecyclerFragmentBinding;
import unnamed.ResultContract;
import unnamed.SettingsListAdapter;

/**
 * The main page's Basic tab: the ways to trigger an action (floating button, edge gestures, quick
 * settings, notification, home screen, assist, physical buttons, accessibility button, shake, air
 * gesture, flip cover), one row each. A row opens its feature's screen; the trigger rows open the
 * button settings for their type.
 */
public class FragmentBasicSettings extends BaseInjectFragment {

    public RecyclerFragmentBinding binding;
    public RecyclerView recyclerView;
    public final ArrayList<String> menuItems = new ArrayList<>();
    /** The trigger type whose button settings were opened last. */
    public int pendingTriggerType;

    /**
     * The button settings of a trigger. A home-screen item that comes back is pinned as a
     * shortcut (DispatchTask kind 9).
     */
    public final ActivityResultLauncher<Object> triggerLauncher = registerForActivityResult(new ResultContract(2), result -> {
        ActivityResult activityResult = (ActivityResult) result;
        Intent data = activityResult.getData();
        if (activityResult.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        ButtonItem item = data.getParcelableExtra("buttonItem");
        if (item != null && pendingTriggerType == 3) {
            new DispatchTask(9, this, item).run();
        }
    });

    /** The home-shortcut permission requester: once granted, the home button settings open. */
    public final ActivityResultLauncher<Object> shortcutLauncher = registerForActivityResult(new ResultContract(2), result -> {
        if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            openTriggerSettings(3);
        }
    });

    @Override
    public String getScreenName() {
        return "Basic";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Collections.addAll(menuItems, "FLOATING_SHORTCUT", "EDGE_GESTURES", "QUICK_SETTINGS",
                "NOTIFICATION_SHORTCUT", "HOME_SHORTCUT", "ASSIST_APP", "PHYSICAL_BUTTON");
        // The accessibility button exists from Android 8.0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            menuItems.add("ACC_BTN_SETTINGS");
        }
        Collections.addAll(menuItems, "SHAKE_PHONE", "AIR_GESTURE", "FLIP_COVER");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerFragmentBinding.inflate(inflater, container);
        recyclerView = binding.list;
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new SettingsListAdapter(this, new BasicSettingsHolder(this), menuItems));
        return (RelativeLayout) binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** Opens the button settings of one trigger type (2 notification, 3 home, 12 assist, 13 shake). */
    public final void openTriggerSettings(int type) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ActivityButtonSettings.class);
        intent.putExtra("type", type);
        intent.putExtra("isWidget", false);
        pendingTriggerType = type;
        triggerLauncher.launch(intent);
    }
}
