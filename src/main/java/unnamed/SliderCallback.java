/*
 * Reacts to slider value changes. For kinds 0 to 3, owner, first and second are the settings
 * activity, a change runnable and a preview refresher. Each of these kinds caps the width or
 * height slider at 100 minus a companion value, then runs the change and the refresh in that
 * order. The default kind treats owner as a one-slot int array, first as a DelayedTask2 and second
 * as a DeviceHelper, and tunes a delay from user changes.
 */
package unnamed;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.ui.ActivityFreeformSettings;

import kotlin.jvm.internal.Intrinsics;

public final class SliderCallback implements Slider.OnChangeListener {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    /**
     * kind selects the branch in onValueChange and fixes how owner, first and second are cast
     * there.
     */
    public SliderCallback(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        switch (this.kind) {
            case 0: {
                ActivityFreeformSettings settings = (ActivityFreeformSettings) this.owner;
                SwitchRunnable2 applyChange = (SwitchRunnable2) this.first;
                PreviewWindowHelper refresh = (PreviewWindowHelper) this.second;
                // the paired slider may not exceed the remaining percentage
                float limit = 100 - (int) f;
                FreeformSettingsBinding binding = settings.binding;
                // binding is checked before each use; reading it before it is set throws through
                // throwUninitializedPropertyAccessException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((Slider) binding.widthSlider).getValue() > limit) {
                    FreeformSettingsBinding current = settings.binding;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Slider) current.widthSlider).setValue(limit);
                }
                // Clamping is done before the change runnable and the preview refresh are run.
                applyChange.run();
                refresh.run();
                return;
            }
            case 1: {
                ActivityFreeformSettings settings = (ActivityFreeformSettings) this.owner;
                SwitchRunnable2 applyChange = (SwitchRunnable2) this.first;
                PreviewWindowHelper refresh = (PreviewWindowHelper) this.second;
                // Same rule as kind 0, but here the height slider is capped by the changed value.
                float limit = 100 - (int) f;
                FreeformSettingsBinding binding = settings.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((Slider) binding.heightSlider).getValue() > limit) {
                    FreeformSettingsBinding current = settings.binding;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Slider) current.heightSlider).setValue(limit);
                }
                applyChange.run();
                refresh.run();
                return;
            }
            case 2: {
                ActivityFreeformSettings settings = (ActivityFreeformSettings) this.owner;
                SwitchRunnable2 applyChange = (SwitchRunnable2) this.first;
                PreviewWindowHelper refresh = (PreviewWindowHelper) this.second;
                FreeformSettingsBinding binding = settings.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Here the changed value itself is compared with the limit: with posX at 30 the
                // limit is 70, and a change to 80 sets the width slider to 70.
                float limit = 100 - (int) ((Slider) binding.posXSlider).getValue();
                if (f > limit) {
                    FreeformSettingsBinding current = settings.binding;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Slider) current.widthSlider).setValue(limit);
                }
                applyChange.run();
                refresh.run();
                return;
            }
            case 3: {
                ActivityFreeformSettings settings = (ActivityFreeformSettings) this.owner;
                SwitchRunnable2 applyChange = (SwitchRunnable2) this.first;
                PreviewWindowHelper refresh = (PreviewWindowHelper) this.second;
                FreeformSettingsBinding binding = settings.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Mirror of kind 2 for the vertical axis: posY caps the height slider.
                float limit = 100 - (int) ((Slider) binding.posYSlider).getValue();
                if (f > limit) {
                    FreeformSettingsBinding current = settings.binding;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Slider) current.heightSlider).setValue(limit);
                }
                applyChange.run();
                refresh.run();
                return;
            }
            default: {
                int[] lastValue = (int[]) this.owner;
                DelayedTask2 callback = (DelayedTask2) this.first;
                DeviceHelper deviceHelper = (DeviceHelper) this.second;

                // z is the fromUser flag of Slider.OnChangeListener, so programmatic changes are
                // ignored.
                if (z) {
                    // Writing into the array makes the value visible through any other reference
                    // to the same array.
                    lastValue[0] = (int) f;
                    // Integer math maps 0..100 to 17..9: 50 gives 17 - 400/100 = 13, and 100 gives
                    // 9.
                    int volume = (17 - ((lastValue[0] * 8) / 100));
                    callback.setDelay(deviceHelper, volume);
                }
                return;
            }
        }
    }
}
