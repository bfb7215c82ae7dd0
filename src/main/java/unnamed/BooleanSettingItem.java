/*
 * Clickable setting node that carries a checked flag. When semantics are applied it writes the
 * flag as a Boolean under BOOLEAN_PROPERTY; all constructor arguments go straight to
 * ClickableNodeBase.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BooleanSettingItem extends ClickableNodeBase {
    public boolean checked;

    @Override
    public final void applySemantics(ScopeReceiver scopeReceiver) {
        boolean value = this.checked;
        PropertyKey[] properties = PropertyKeys.ALL;
        scopeReceiver.set(SemanticsProperties.BOOLEAN_PROPERTY, Boolean.valueOf(value));
    }

    public BooleanSettingItem(InteractionSource interactionSource, PropertyKeyProvider propertyKeyProvider, boolean enabled, String label, config role, Function0 onClick) {
        super(interactionSource, propertyKeyProvider, enabled, label, role, onClick);
    }
}
