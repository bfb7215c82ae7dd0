/*
 * Builds a config in which one gesture action is replaced by a given button item, acting as a
 * one-argument function. The constructor fixes the slot and the item. invoke takes the current
 * config and picks the slot by kind. It then rebuilds the config through withActions, which passes
 * every other action and setting to copy as they are.
 */
package unnamed;

import com.obvania.buttonmaster.item.ButtonItem;

import kotlin.jvm.functions.Function1;

public final class ButtonItemCopier implements Function1 {
    /**
     * Slot chosen by invoke: 0 long press, 1 tap, 2 swipe down, 3 swipe inward, any other value
     * swipe up.
     */
    public final int kind;
    public final ButtonItem item;

    public ButtonItemCopier(int kind, ButtonItem item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        EdgeTriggerConfig copy;
        int i = this.kind;
        ButtonItem item = this.item;
        // An argument that is not an EdgeTriggerConfig fails this cast with ClassCastException.
        EdgeTriggerConfig settings = (EdgeTriggerConfig) obj;
        switch (i) {
            case 0:
                // Throws NullPointerException if the config is null, before copy is reached.
                settings.getClass();
                // The cases differ only in which action slot receives item (tap, long press,
                // swipe up, swipe down, swipe inward); the other fields are kept.
                copy = withActions(settings, settings.getActionTap(), item, settings.getActionSwipeUp(), settings.getActionSwipeDown(), settings.getActionSwipeInward());
                return copy;
            case 1:
                settings.getClass();
                copy = withActions(settings, item, settings.getActionLongPress(), settings.getActionSwipeUp(), settings.getActionSwipeDown(), settings.getActionSwipeInward());
                return copy;
            case 2:
                settings.getClass();
                copy = withActions(settings, settings.getActionTap(), settings.getActionLongPress(), settings.getActionSwipeUp(), item, settings.getActionSwipeInward());
                return copy;
            case 3:
                settings.getClass();
                copy = withActions(settings, settings.getActionTap(), settings.getActionLongPress(), settings.getActionSwipeUp(), settings.getActionSwipeDown(), item);
                return copy;
            default:
                settings.getClass();
                copy = withActions(settings, settings.getActionTap(), settings.getActionLongPress(), item, settings.getActionSwipeDown(), settings.getActionSwipeInward());
                return copy;
        }
    }

    /** The config with its five gesture actions replaced and every other field kept. */
    private static EdgeTriggerConfig withActions(EdgeTriggerConfig s, ButtonItem tap, ButtonItem longPress, ButtonItem swipeUp,
                                                 ButtonItem swipeDown, ButtonItem swipeInward) {
        // Arguments follow copy's parameter order with the five action items last, so a swapped
        // position here would move an action to another gesture.
        return s.copy(s.getId(), s.getSide(), s.isEnabled(), s.getWidthDp(), s.getSeparatePosOnRotation(), s.getHeightByRotation(),
                s.getYOffsetByRotation(), s.getHeightDp(), s.getYOffsetDp(), s.getColor(), s.getAlpha(), s.getVibrateOnTrigger(),
                s.getSwipeThresholdDp(), s.getExcludedApps(), s.getAutoShowApps(), s.getHideInPortrait(), s.getHideInLandscape(),
                s.getExcludedAppsEnabled(), s.getAutoShowAppsEnabled(), tap, longPress, swipeUp, swipeDown, swipeInward);
    }
}
