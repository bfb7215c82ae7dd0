/*
 * Shows the app's languages on a credits screen, split into a contributors section with translated
 * languages and a needs-translation section with untranslated ones. onCreate calls
 * buildTranslatorList twice, once for each section, and assembles the shared items list through
 * insertions at index 0, so each header ends up in front of its section. buildTranslatorList
 * decides per locale whether it counts as translated and uses formatDate to render translator
 * start and update dates in the app's display locale. The adapter renders items in the bound
 * ListView, and onDestroy detaches it again.
 */
package com.obvania.buttonmaster.ui;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.BackupListener;
import unnamed.InsetsListener;
import unnamed.LanguageOption;
import unnamed.LocaleHelper;
import unnamed.LocaleInfo;
import unnamed.ReceiveContentCompat;
import unnamed.SettingsListAdapter2;
import unnamed.StringResourceIds;
import unnamed.WindowInsetsHelper;

/**
 * Activity to view translators. respects current locale.
 */
public class ActivityHelpTranslation extends BaseActivity {

    /**
     * Inflated in onCreate; its root becomes the content view and its list view shows items.
     */
    public BackupListener binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BackupListener.inflate(getLayoutInflater());
        setContentView((RelativeLayout) binding.root);

        // setup action bar
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // show() makes the bar visible even if the theme or an earlier call had hidden it.
            ab.show();
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // languages without a translator
        ArrayList<LocaleInfo> translated = buildTranslatorList(false);
        // Every later insertion goes either at index 0 or at the end. The final order is
        // therefore: spacer (type 3), contributors header (type 1), translated entries,
        // needs-translation header (type 1), these untranslated entries, and then the "other
        // languages" entry.
        items.addAll(translated);

        // "Other languages" entry
        LocaleInfo otherLanguage = new LocaleInfo();
        otherLanguage.name = getString(StringResourceIds.lec_other_languages);
        items.add(otherLanguage);

        // title - languages needing translation
        items.add(0, new LocaleInfo(1, getString(StringResourceIds.lec_title_language_need_translate)));

        // add translated languages with their translators
        items.addAll(0, buildTranslatorList(true));

        // title - contributors
        items.add(0, new LocaleInfo(1, getString(StringResourceIds.lec_title_contributors)));

        // leading spacer item
        items.add(0, new LocaleInfo(3, ""));

        // set adapter
        adapter = new SettingsListAdapter2(this, items);
        ((ListView) binding.listView).setAdapter(this.adapter);

        // setup root layout
        WeakHashMap viewMap = ReceiveContentCompat.viewMap;
        // The insets listener is set on the root layout, so it covers the whole list screen.
        WindowInsetsHelper.setInsetsListener((RelativeLayout) binding.root, new InsetsListener(27));
    }

    /**
     * Parses a date in the "yyyy.MM.dd" pattern with US rules and re-renders it in the medium date
     * style of the given locale. If parsing fails, the input is returned unchanged, so malformed
     * resource text is still shown as written.
     */
    public static String formatDate(String dateStr, Locale locale) {
        SimpleDateFormat fromFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.US);
        try {
            Date date = fromFormat.parse(dateStr);
            // A null parse result is handled the same way as a parse failure, by returning the
            // input.
            if (date == null) {
                return dateStr;
            }

            SimpleDateFormat toFormat = (SimpleDateFormat)
                    DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
            return toFormat.format(date);
        } catch (ParseException e) {
            return dateStr;
        }
    }

    /**
     * Builds one LocaleInfo per supported language option. With onlyTranslated true it keeps
     * entries marked translated as type 2, and with false it keeps untranslated entries as type 0.
     * The same loop serves both sections; only the filter at the end of each iteration differs.
     */
    public final ArrayList<LocaleInfo> buildTranslatorList(boolean onlyTranslated) {
        Locale userLocale = LocaleHelper.getSavedLocale(this);

        // the system-default choice resolves to the actual system locale
        Locale appLocale = LocaleHelper.SYSTEM_DEFAULT.getLanguage().equalsIgnoreCase(userLocale.getLanguage())
                && LocaleHelper.SYSTEM_DEFAULT.getCountry().equalsIgnoreCase(userLocale.getCountry())
                ? LocaleHelper.getSystemLocale()
                : userLocale;

        ArrayList<LocaleInfo> temp = new ArrayList<>();
        ArrayList<LanguageOption> supportedLanguages = LocaleHelper.getLanguageOptions(this);

        // skip the first two options
        supportedLanguages.remove(0);
        // Both removals take index 0, so the options list must hold at least two entries or remove
        // throws IndexOutOfBoundsException.
        supportedLanguages.remove(0);

        // Remembers the Taiwan entry so that it can be moved to the end of the translated list
        // after the loop.
        LocaleInfo zhTWLanguage = null;
        for (int i = 0; i < supportedLanguages.size(); i++) {
            LocaleInfo item = new LocaleInfo();
            LanguageOption option = supportedLanguages.get(i);
            item.locale = option.locale;
            // Language and country joined by an underscore: a Korean locale with country KR gives
            // "ko_KR", and a locale with an empty country gives "ko_".
            item.code = option.locale.getLanguage() + "_" + option.locale.getCountry();
            item.name = option.name;

            // Spanish, Dutch and Turkish are always marked untranslated. Any locale that matches
            // none of these branches keeps whatever translated value a new LocaleInfo starts with.
            if (option.locale.equals(LocaleHelper.SPANISH)) {
                item.translated = false;
            } else if (option.locale.equals(LocaleHelper.HUNGARIAN)) {
                // Hungarian, Arabic, Czech, French, Russian, Romanian, Bulgarian and Korean are
                // marked translated, with translator and dates, only when onlyTranslated is true.
                // When it is false they are marked untranslated, so the filter below keeps them in
                // that call's list.
                if (onlyTranslated) {
                    String translator = getString(StringResourceIds.translator_hu);
                    // The translator name is prefixed with "@"; Locale.US keeps this formatting
                    // independent of the user's locale.
                    item.translator = String.format(Locale.US, "@%1$s", translator);
                    // The start and last-update dates come from string resources and are formatted
                    // in appLocale before being placed into the localized labels.
                    item.startedText = getString(StringResourceIds.lec_translation_started,
                            formatDate(getString(StringResourceIds.translator_hu_start), appLocale));
                    item.updatedText = getString(StringResourceIds.lec_translation_last_updated,
                            formatDate(getString(StringResourceIds.translator_hu_last_update), appLocale));
                    item.translated = true;
                } else {
                    item.translated = false;
                }
            } else if (option.locale.equals(LocaleHelper.TAIWAN)) {
                // Taiwan is marked translated whether or not onlyTranslated is set, and gets no
                // dates. The untranslated filter therefore always drops it, and the translated
                // call always keeps it.
                String translator = getString(StringResourceIds.translator_zh_TW);
                zhTWLanguage = item;

                item.translator = String.format(Locale.US, "@%1$s", translator);
                item.translated = true;
            } else if (option.locale.equals(LocaleHelper.DUTCH)) {
                item.translated = false;
            } else if (option.locale.equals(LocaleHelper.TURKISH)) {
                item.translated = false;
            } else if (option.locale.equals(LocaleHelper.ARABIC)) {
                if (onlyTranslated) {
                    String translator = getString(StringResourceIds.translator_ar);
                    item.translator = String.format(Locale.US, "@%1$s", translator);
                    item.startedText = getString(StringResourceIds.lec_translation_started,
                            formatDate(getString(StringResourceIds.translator_ar_start), appLocale));
                    item.updatedText = getString(StringResourceIds.lec_translation_last_updated,
                            formatDate(getString(StringResourceIds.translator_ar_last_update), appLocale));
                    item.translated = true;
                } else {
                    item.translated = false;
                }
            } else if (option.locale.equals(LocaleHelper.CZECH)) {
                if (onlyTranslated) {
                    String translator = getString(StringResourceIds.translator_cs);
                    item.translator = String.format(Locale.US, "@%1$s", translator);
                    item.startedText = getString(StringResourceIds.lec_translation_started,
                            formatDate(getString(StringResourceIds.translator_cs_start), appLocale));
                    item.updatedText = getString(StringResourceIds.lec_translation_last_updated,
                            formatDate(getString(StringResourceIds.translator_cs_last_update), appLocale));
                    item.translated = true;
                } else {
                    item.translated = false;
                }
            } else if (option.locale.equals(LocaleHelper.FRENCH)) {
                if (onlyTranslated) {
                    String translator = getString(StringResourceIds.translator_fr);
                    item.translator = String.format(Locale.US, "@%1$s", translator);
                    item.startedText = getString(StringResourceIds.lec_translation_started,
                            formatDate(getString(StringResourceIds.translator_fr_start), appLocale));
                    item.updatedText = getString(StringResourceIds.lec_translation_last_updated,
                            formatDate(getString(StringResourceIds.translator_fr_last_update), appLocale));
                    item.translated = true;
                } else {
                    item.translated = false;
                }
            } else if (option.locale.equals(LocaleHelper.RUSSIAN)) {
                if (onlyTranslated) {
                    String translator = getString(StringResourceIds.translator_ru);
                    item.translator = String.format(Locale.US, "@%1$s", translator);
                    item.startedText = getString(StringResourceIds.lec_translation_started,
                            formatDate(getString(StringResourceIds.translator_ru_start), appLocale));
                    item.updatedText = getString(StringResourceIds.lec_translation_last_updated,
                            formatDate(getString(StringResourceIds.translator_ru_last_update), appLocale));
                    item.translated = true;
                } else {
                    item.translated = false;
                }
            } else if (option.locale.equals(LocaleHelper.ROMANIAN)) {
                if (onlyTranslated) {
                    String translator = getString(StringResourceIds.translator_ro);
                    item.translator = String.format(Locale.US, "@%1$s", translator);
                    item.startedText = getString(StringResourceIds.lec_translation_started,
                            formatDate(getString(StringResourceIds.translator_ro_start), appLocale));
                    item.updatedText = getString(StringResourceIds.lec_translation_last_updated,
                            formatDate(getString(StringResourceIds.translator_ro_last_update), appLocale));
                    item.translated = true;
                } else {
                    item.translated = false;
                }
            } else if (option.locale.equals(LocaleHelper.BULGARIAN)) {
                if (onlyTranslated) {
                    String translator = getString(StringResourceIds.translator_bg);
                    item.translator = String.format(Locale.US, "@%1$s", translator);
                    item.startedText = getString(StringResourceIds.lec_translation_started,
                            formatDate(getString(StringResourceIds.translator_bg_start), appLocale));
                    item.updatedText = getString(StringResourceIds.lec_translation_last_updated,
                            formatDate(getString(StringResourceIds.translator_bg_last_update), appLocale));
                    item.translated = true;
                } else {
                    item.translated = false;
                }
            } else if (option.locale.equals(LocaleHelper.KOREAN)) {
                if (onlyTranslated) {
                    String translator = getString(StringResourceIds.translator_ko);
                    item.translator = String.format(Locale.US, "@%1$s", translator);
                    item.startedText = getString(StringResourceIds.lec_translation_started,
                            formatDate(getString(StringResourceIds.translator_ko_start), appLocale));
                    item.updatedText = getString(StringResourceIds.lec_translation_last_updated,
                            formatDate(getString(StringResourceIds.translator_ko_last_update), appLocale));
                    item.translated = true;
                } else {
                    item.translated = false;
                }
            }

            // untranslated languages matching the app language go first
            if (option.locale.getLanguage().equalsIgnoreCase(appLocale.getLanguage())) {
                // With onlyTranslated set, both branches of this check append in the same way and
                // keep option order. Only untranslated entries in the app's own language are moved
                // ahead of the others.
                if (onlyTranslated) {
                    if (item.translated) {
                        // Type 2 marks translated rows and type 0 marks untranslated rows; headers
                        // use 1 and the spacer uses 3.
                        item.type = 2;
                        temp.add(item);
                    }
                } else {
                    if (!item.translated) {
                        item.type = 0;
                        temp.add(0, item);
                    }
                }
            } else {
                if (onlyTranslated) {
                    if (item.translated) {
                        item.type = 2;
                        temp.add(item);
                    }
                } else {
                    if (!item.translated) {
                        item.type = 0;
                        temp.add(item);
                    }
                }
            }
        }

        // put zh_TW to end
        if (onlyTranslated) {
            // Since the Taiwan entry is always marked translated, it is always in temp here.
            // Removing it and adding it again moves it from its option position to the last place.
            if (zhTWLanguage != null) {
                temp.remove(zhTWLanguage);
                temp.add(zhTWLanguage);
            }
        }
        return temp;
    }

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final String getScreenName() {
        // Fixed name returned for this screen.
        return "Translation";
    }

    public SettingsListAdapter2 adapter;
    /**
     * Filled once in onCreate and passed to the adapter, which receives this same list.
     */
    public final ArrayList<LocaleInfo> items = new ArrayList<>();

    @Override
    public final void onDestroy() {
        // Detaches the adapter once the activity is destroyed.
        super.onDestroy();
        ((ListView) binding.listView).setAdapter(null);
    }
}
