package unnamed;

import com.obvania.buttonmaster.item.ButtonItem;

import kotlin.jvm.functions.Function1;

/**
 * Returns a copy of the given EdgeTriggerConfig with item placed in a field chosen by kind. Any
 * kind other than 0 to 3 takes the default case.
 */
public final class ButtonItemCopier implements Function1 {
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
        EdgeTriggerConfig settings = (EdgeTriggerConfig) obj;
        switch (i) {
            case 0:
                // Throws NullPointerException on a null config before any copy is made.
                settings.getClass();
                // The cases differ only in which argument slot receives item and in the trailing
                // int, so change the two together.
                copy = EdgeTriggerConfig.copy(settings, false, 0, false, null, null, 0, 0, 0, 0, 0, null, null, false, false, false, false, null, item, null, null, null, 15728639);
                return copy;
            case 1:
                settings.getClass();
                copy = EdgeTriggerConfig.copy(settings, false, 0, false, null, null, 0, 0, 0, 0, 0, null, null, false, false, false, false, item, null, null, null, null, 16252927);
                return copy;
            case 2:
                settings.getClass();
                copy = EdgeTriggerConfig.copy(settings, false, 0, false, null, null, 0, 0, 0, 0, 0, null, null, false, false, false, false, null, null, null, item, null, 12582911);
                return copy;
            case 3:
                settings.getClass();
                copy = EdgeTriggerConfig.copy(settings, false, 0, false, null, null, 0, 0, 0, 0, 0, null, null, false, false, false, false, null, null, null, null, item, 8388607);
                return copy;
            default:
                settings.getClass();
                copy = EdgeTriggerConfig.copy(settings, false, 0, false, null, null, 0, 0, 0, 0, 0, null, null, false, false, false, false, null, null, item, null, null, 14680063);
                return copy;
        }
    }
}
