/*
 * Handles the buttons of the accessibility setup screen, with action choosing what a click does.
 * Each branch reads the activity's serviceType and serviceClassName, may stop a service, change
 * the stored user-agreement flag or open another screen, and then finishes the activity, except
 * action 1 when instructions are shown. Stop requests go through
 * ErrorFactory.startServiceWithAction with the app context and are skipped when that context is
 * null.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obvania.buttonmaster.service.ServiceAccBtn;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.ActivityAccessibilitySetup;
import com.obvania.buttonmaster.ui.ActivityLockScreenSettings;

public final class SetupButtonClickListener implements View.OnClickListener {

    /**
     * Picks the switch branch; values other than 0 to 10 behave like 5.
     */
    public final int action;
    public final ActivityAccessibilitySetup activity;

    public SetupButtonClickListener(ActivityAccessibilitySetup activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        final int action = this.action;
        final ActivityAccessibilitySetup activity = this.activity;

        switch (action) {

            case 0: {

                // Stopping the button service is only attempted on API 26 and up, and only for
                // service types 2 and 6 while it runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    int currentType = activity.serviceType;

                    if ((currentType == 2 || currentType == 6) && ServiceAccBtn.isRunning()) {

                        Context context = AppHelper.appContext;

                        if (context != null) {

                            ErrorFactory.startServiceWithAction(context, ServiceAccBtn.class, "com.obvania.buttonmaster.free.ServiceAccBtn.action.OFF_SERVICE");
                        }
                    }
                }

                int serviceType = activity.serviceType;

                // All other service types stop the app accessibility service instead, if it is
                // enabled, and record a normal stop.
                if (serviceType != 2 && serviceType != 6) {

                    final boolean running = ServiceAppAccessibility.running;

                    boolean enabled = AccessibilityHelper.isAccessibilityServiceEnabled(true);

                    if (enabled == true) {

                        Context context = AppHelper.appContext;

                        if (context != null) {

                            ErrorFactory.startServiceWithAction(context, ServiceAppAccessibility.class, "com.obvania.buttonmaster.free.ServiceAppAccessibility.action.OFF_SERVICE");
                        }
                    }

                    AccessibilityHelper.saveNormalStopState(activity, true);

                    // Clears the flag that action 1 sets to true.
                    SettingsProvider.getInstance().store.putBoolean("AppAccServiceUserAgreed", false);
                }

                activity.finish();

                return;
            }

            case 1: {

                int initialValue = ActivityAccessibilitySetup.INITIAL_VALUE;

                SettingsProvider.getInstance().store.putBoolean("AppAccServiceUserAgreed", true);

                // For service type 4 the screen just closes; for any other type it stays open and
                // shows the enable instructions.
                if (activity.serviceType != 4) {

                    activity.showEnableInstructions();

                } else {

                    activity.finish();
                }

                return;
            }

            // Same as action 9: open lock screen settings from the app context, then close.
            case 2: {

                int initialValue = ActivityAccessibilitySetup.INITIAL_VALUE;

                ActivityLockScreenSettings.start(AppHelper.appContext);

                activity.finish();

                return;
            }

            // Same as action 8: open the FAQ entry, then close.
            case 3: {

                int initialValue = ActivityAccessibilitySetup.INITIAL_VALUE;

                AppHelper.openFaq("qt5");

                activity.finish();

                return;
            }

            case 4: {

                int initialValue = ActivityAccessibilitySetup.INITIAL_VALUE;

                // Actions 4, 6 and 10 only close the screen.
                activity.finish();

                return;
            }

            case 5:

                // Action 5 and the default branch both hand the type, activity and class name to
                // launchAccessibilitySettings.
                ActivityAccessibilitySetup.launchAccessibilitySettings(activity.serviceType, activity, activity.serviceClassName);

                activity.finish();

                return;

            case 6: {

                int initialValue = ActivityAccessibilitySetup.INITIAL_VALUE;

                activity.finish();

                return;
            }

            case 7: {

                int initialValue = ActivityAccessibilitySetup.INITIAL_VALUE;

                // Without a direct settings intent, or if starting it throws
                // ActivityNotFoundException, the generic accessibility settings are opened
                // instead; a failure there is ignored so finish still runs.
                Intent intent = ContextUtils.getAccessibilitySettingsIntent(activity);

                if (intent != null) {

                    try {

                        // With a class name, the fragment args key is the package and class joined
                        // by a slash, e.g. a.b and a.b.Svc give a.b/a.b.Svc, sent both as an extra
                        // and inside the show-fragment-args bundle.
                        if (!TextUtils.isEmpty(activity.serviceClassName)) {

                            Bundle args = new Bundle();

                            StringBuilder keyBuilder = new StringBuilder();

                            String packageName = activity.getPackageName();

                            keyBuilder.append(packageName);
                            keyBuilder.append("/");

                            keyBuilder.append(activity.serviceClassName);

                            String fragmentKey = keyBuilder.toString();

                            args.putString(":settings:fragment_args_key", fragmentKey);
                            intent.putExtra(":settings:fragment_args_key", fragmentKey);
                            intent.putExtra(":settings:show_fragment_args", args);
                        }

                        intent.addFlags(335544320);

                        activity.startActivity(intent);

                    } catch (ActivityNotFoundException notFound) {

                        try {

                            ContextUtils.openAccessibilitySettings(activity);

                        } catch (ActivityNotFoundException ignored) {

                        }
                    }

                } else {

                    try {

                        ContextUtils.openAccessibilitySettings(activity);

                    } catch (ActivityNotFoundException ignored) {

                    }
                }

                activity.finish();

                return;
            }

            case 8: {

                int initialValue = ActivityAccessibilitySetup.INITIAL_VALUE;

                AppHelper.openFaq("qt5");

                activity.finish();

                return;
            }

            case 9: {

                int initialValue = ActivityAccessibilitySetup.INITIAL_VALUE;

                ActivityLockScreenSettings.start(AppHelper.appContext);

                activity.finish();

                return;
            }

            case 10: {

                int initialValue = ActivityAccessibilitySetup.INITIAL_VALUE;

                activity.finish();

                return;
            }

            default:

                ActivityAccessibilitySetup.launchAccessibilitySettings(activity.serviceType, activity, activity.serviceClassName);

                activity.finish();
                return;
        }
    }
}
