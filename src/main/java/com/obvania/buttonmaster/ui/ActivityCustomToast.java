/*
 * Shows a message as a full-window activity that looks like a toast, reading its text and duration
 * from the launching intent. A tap anywhere closes it; otherwise a main-thread handler closes it
 * after 7 or 4 seconds. When the ContextUtils check at the top passes, a static flag shared by all
 * instances decides whether a launch is shown or closed at once. It also drops message 1000 from
 * the shared AppHelper handler.
 */
package com.obvania.buttonmaster.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obvania.buttonmaster.free.databinding.ActCustomToastBinding;

import unnamed.AppHelper;
import unnamed.ContextUtils;
import utils.DisplayUtils;

public class ActivityCustomToast extends BaseActivity {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable dismissTask = this::finish;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ContextUtils.isXiaomi(this)) {
            // Only where AppHelper.showNotificationToast queues its fallback (message 1000): a false flag
            // closes this launch at once and sets the flag back, so the next launch is shown.
            if(!toastShown) {
                toastShown = true;
                finish();
                return;
            }
            else
                AppHelper.mainHandler.removeMessages(1000);
        }

        // Lets the window extend beyond the normal screen bounds.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        ActCustomToastBinding binding = ActCustomToastBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent i = getIntent();
        String message = i.getStringExtra("message");
        // A missing extra counts as LENGTH_LONG.
        int duration = i.getIntExtra("duration", Toast.LENGTH_LONG);

        binding.getRoot().setOnClickListener(v -> finish());
        binding.toastLayout.text.setText(message);

        // Any value other than LENGTH_LONG, such as LENGTH_SHORT (0), gets 4000 ms.
        long time = duration == Toast.LENGTH_LONG ? 7000 : 4000;
        handler.postDelayed(dismissTask, time);

        // The cast requires the toast layout's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.toastLayout.getRoot().getLayoutParams();
        // For example, a screen width of 1080 gives a toast 810 pixels wide.
        layoutParams.width = (int) (DisplayUtils.getScreenSize(this, false,
                false, -1).x * 0.75f);
        binding.toastLayout.getRoot().setLayoutParams(layoutParams);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token clears every pending callback, so dismissTask cannot call finish after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Static, so it lasts across instances for the life of the process; it starts true, so the
     * first launch is shown.
     */
    public static boolean toastShown = true;
}
