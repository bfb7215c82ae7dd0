package unnamed;

import java.util.Locale;

/**
 * One row of the help-translation list. type picks the row: 0 a language that still needs
 * translators (with a join button), 1 a section title (name only), 2 a translated language with
 * its translator and dates, 3 the header. For a language, code is "<language>_<country>".
 */
public final class LocaleInfo {
    public int type;
    public String name;
    public String code;
    public Locale locale;
    public String translator;
    public String startedText;
    public String updatedText;
    public boolean translated;

    public LocaleInfo() {
    }

    public LocaleInfo(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
