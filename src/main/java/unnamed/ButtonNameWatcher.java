/*
 * Listens to one edit field on the button settings screen and, on each text change, stores the new
 * text in the activity's currentText and records whether it actually differed. What happens next
 * depends on fieldIndex: index 0 saves the activity's settings, index 1 stores the text as the
 * button name and refreshes the name summary, and any other index stores it as a per-button custom
 * name and refreshes the header. Every branch passes the changed flag to updateTextValidation.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvania.buttonmaster.ui.ActivityButtonSettings;

public final class ButtonNameWatcher implements TextWatcher {
  /**
   * Picks the branch in onTextChanged; any value other than 0 or 1 takes the default branch.
   */
  public final int fieldIndex;
  public final ActivityButtonSettings settings;

  public ButtonNameWatcher(int fieldIndex, ActivityButtonSettings settings) {
    this.fieldIndex = fieldIndex;
    this.settings = settings;
  }

  @Override // android.text.TextWatcher
  public final void afterTextChanged(Editable s) {
  }

  @Override // android.text.TextWatcher
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override // android.text.TextWatcher
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    boolean changed = true;
    switch (fieldIndex) {
      case 0:
        // Content comparison: changed is false when the text equals the text already held in
        // currentText.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(s.toString(), settings.currentText)) {
          settings.currentText = s.toString();
        } else {
          changed = false;
        }
        settings.updateTextValidation(changed);
        settings.saveSettings(false, false);
        return;
      case 1:
        {
          String text = s.toString();
          if (!kotlin.jvm.internal.Intrinsics.areEqual(text, settings.currentText)) {
            settings.currentText = text;
          } else {
            changed = false;
          }
          String name = settings.currentText;
          OverlaySettings settingsStore = settings.settingsStore;
          if (settingsStore != null) {
            // A null name is written as an empty string, and nothing is written when there is no
            // settings store.
            String value = name == null ? "" : name;
            settingsStore.prefs.putString("ButtonName", value);
          }
          ActivityButtonSettingsBinding binding = settings.mRootBinding;
          // Reading the binding before it has been assigned throws through Kotlin's
          // uninitialized-property check.
          if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
            throw null;
          }
          ((android.widget.TextView) binding.nameSection.summaryText).setText(
              settings.buildButtonLabel(settings.buttonType, settings));
          settings.updateTextValidation(changed);
          return;
        }
      default:
        {
          String text = s.toString();
          if (!kotlin.jvm.internal.Intrinsics.areEqual(text, settings.currentText)) {
            settings.currentText = text;
          } else {
            changed = false;
          }
          String name = settings.currentText;
          Preferences globalSettings = Preferences.getInstance();
          int buttonId = settings.buttonId;
          // The key is built per button, so buttonId 3 gives CustomName_3; unlike index 1, a null
          // name is passed as is.
          globalSettings.store.putString("CustomName_" + buttonId, name);
          settings.updateHeader();
          settings.updateTextValidation(changed);
          return;
        }
    }
  }
}
