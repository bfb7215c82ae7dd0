package unnamed;

import java.util.Locale;

/**
 * One entry of the language list: its display name and the locale it selects.
 */
public final class LanguageOption {
    public final String name;
    public final Locale locale;

    public LanguageOption(String name, Locale locale) {
        this.name = name;
        this.locale = locale;
    }
}
