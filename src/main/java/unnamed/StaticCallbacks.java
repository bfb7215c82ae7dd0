package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stateless checks handed to the app's dialogs. Kind 16: a web address is usable when it is not
 * blank and holds no spaces.
 */
public final class StaticCallbacks implements Function1<String, Boolean> {
    public final int kind;

    public StaticCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(String text) {
        String address = text == null ? "" : text.trim();
        return !address.isEmpty() && !address.contains(" ");
    }
}
