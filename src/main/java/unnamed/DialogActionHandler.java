/*
 * Handles three unrelated callbacks, chosen by the objects given at construction: a confirm on a
 * rating dialog, a choice in a theme picker, and a task continuation that may start a service. The
 * theme path maps the choice to a night mode, stores it, applies it and recreates the activity.
 * finishAfter means something different in each role: it finishes the activity, forces the theme
 * to be reapplied, or is passed to DeviceHelper.startService.
 */
package unnamed;

import com.obvania.buttonmaster.free.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.ui.BaseActivity;
import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;

/**
 * Each callback casts target and payload to its own types, so only the method matching the objects
 * given at construction may be called; any other throws ClassCastException. An AppLovin ad-touch
 * transform that shared this class was cut: AppLovin is not served and nothing builds that role.
 */
public final class DialogActionHandler
   implements Continuation, DialogListener, SelectionListener
{
   public final Object payload;
   public final boolean finishAfter;
   public final Object target;

   public DialogActionHandler(CheckBox target, boolean finishAfter, BaseActivity payload)
   {
      this.target = target;
      this.finishAfter = finishAfter;
      this.payload = payload;
   }

   @Override
   public void onConfirmed()
   {
      CompoundButton checkBox = (CheckBox) target;
      Activity activity = (BaseActivity) payload;
      // A null check box skips the preference write, but the activity may still be finished.
      if (checkBox != null && checkBox.isChecked())
      {
         AppPreferences2.settings.store.putBoolean("RatingEnabled", false);
      }

      if (finishAfter)
      {
         activity.finish();
      }
   }

   @Override
   public void onThemeSelected(int choice)
   {
      FragmentAdvancedSettings fragment = (FragmentAdvancedSettings) target;
      AlertDialogBuilder dialog = (AlertDialogBuilder) payload;
      // Choices map to AppCompatDelegate night modes: 1 stays 1 (MODE_NIGHT_NO), 2 and 3 give 2
      // (MODE_NIGHT_YES), and anything else gives -1 (MODE_NIGHT_FOLLOW_SYSTEM); for example,
      // choice 0 stores -1.
      int theme = 1;
      if (choice == 3)
      {
         // Pure black needs premium: without it the premium prompt is shown and the dialog is
         // closed, with no preference changed.
         if (!(Boolean) fragment.getPremiumState().getValue())
         {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null)
            {
               String title = fragment.getString(R.string.theme_pure_black);
               int resultCode = PremiumActivity.RESULT_CODE;
               DialogUtil.showPremiumPrompt(activity, "pure_dark_mode", title);
            }

            dialog.dismiss();
            return;
         }

         AppPreferences2.settings.store.putBoolean("AppThemePureDarkEnabled", true);
         theme = 2;
      }
      else
      {
         AppPreferences2.settings.store.putBoolean("AppThemePureDarkEnabled", false);
         if (choice != 2)
         {
            if (choice != 1)
            {
               theme = -1;
            }
         }
         else
         {
            theme = 2;
         }
      }
      FeatureSettings2 settings = AppPreferences2.settings;
      // The pure-dark flag is already written by this point, even on this early exit. Choice 3
      // never exits here, so moving from choice 2 to pure black still recreates, even though both
      // store 2.
      if (settings.getAppTheme() == theme && choice != 3 && !finishAfter) {
         dialog.dismiss();
         return;
      }

      SharedPreferences.Editor editor = settings.store.prefs.edit();
      editor.putInt("AppTheme", theme);
      // commit writes synchronously, so the theme is stored before the mode changes and the
      // activity is recreated.
      editor.commit();
      AppCompatDelegate.setDefaultNightMode(theme);
      Activity activity = fragment.getActivity();
      if (activity != null) {
         activity.recreate();
      }
   }

   @Override
   public Object then(Task task)
   {
      Context context = (Context) target;
      Intent intent = (Intent) payload;
      // getResult rethrows a failed task's exception, and a non-Integer result throws
      // ClassCastException; below Android O, or for any result other than 402, the incoming task
      // is returned as is.
      if (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402)
      {
         // The continuation runs where the task completes (a direct executor).
         return DeviceHelper.startService(context, intent, finishAfter)
                 .continueWith(SchedulerProvider.directExecutor(), new TaskContinuation(14));
      }
      return task;
   }


   /**
    * finishAfter comes first here but second in the other constructor.
    */
   public DialogActionHandler(boolean finishAfter, Object target, Object payload)
   {
      this.target = target;
      this.payload = payload;
      this.finishAfter = finishAfter;
   }
}
