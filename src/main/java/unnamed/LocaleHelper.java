/*
 * Picks the app's display language and applies it to Android contexts. getSavedLocale matches the
 * stored language against the picker list from getLanguageOptions, while getDeviceLocale prefers
 * the app locales known to AppCompatDelegate; both fall back to the system locale. setAppLocale
 * stores a choice and applies it, and wrapContext applies the resolved locale only below API 28.
 * Applying goes through createLocalizedContext on API 24 and up, which returns a new configuration
 * context, or through updateResourcesLocale below that, which changes the existing Resources. Each
 * first swaps the default sentinel for the system locale and sets the JVM default locale.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

public abstract class LocaleHelper {
    /**
     * Sentinel meaning follow the system; Locale upper-cases the country, so its toString is
     * "default_DEFAULT", which is the string stored and matched ignoring case.
     */
    public static final Locale SYSTEM_DEFAULT = new Locale("default", "default");
    public static final Locale CHINA = Locale.CHINA;
    public static final Locale TAIWAN = Locale.TAIWAN;
    public static final Locale JAPANESE = Locale.JAPANESE;
    public static final Locale ENGLISH = Locale.ENGLISH;
    public static final Locale ARABIC = new Locale("ar");
    public static final Locale PERSIAN = new Locale("fa");
    public static final Locale DANISH = new Locale("da");
    public static final Locale GERMAN = Locale.GERMAN;
    public static final Locale SPANISH = new Locale("es");
    public static final Locale FRENCH = Locale.FRENCH;
    public static final Locale ITALIAN = Locale.ITALIAN;
    public static final Locale KOREAN = Locale.KOREAN;
    public static final Locale HINDI = new Locale("hi");
    public static final Locale BENGALI = new Locale("bn");
    public static final Locale TELUGU = new Locale("te");
    public static final Locale PORTUGUESE = new Locale("pt");
    public static final Locale RUSSIAN = new Locale("ru");
    public static final Locale URDU = new Locale("ur");
    public static final Locale THAI = new Locale("th");
    public static final Locale TURKISH = new Locale("tr");
    public static final Locale VIETNAMESE = new Locale("vi");
    public static final Locale INDONESIAN = new Locale("id");
    public static final Locale HUNGARIAN = new Locale("hu");
    public static final Locale GREEK = new Locale("el");
    public static final Locale DUTCH = new Locale("nl");
    public static final Locale NORWEGIAN = new Locale("nb");
    public static final Locale POLISH = new Locale("pl");
    public static final Locale CZECH = new Locale("cs");
    public static final Locale MALAY = new Locale("ms");
    public static final Locale SWEDISH = new Locale("sv");
    public static final Locale ROMANIAN = new Locale("ro");
    public static final Locale BULGARIAN = new Locale("bg");
    public static final Locale FILIPINO = new Locale("fil");
    public static final Locale UKRAINIAN = new Locale("uk");
    public static final Locale FINNISH = new Locale("fi");
    public static final Locale PORTUGUESE_BRAZIL = new Locale("pt", "BR");
    public static final Locale HEBREW = new Locale("iw");
    public static final boolean IS_API_28_OR_HIGHER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

    @NonNull
    public static ArrayList<LanguageOption> getLanguageOptions(@Nullable final Context context) {
        final ArrayList<LanguageOption> languageOptions = new ArrayList<>();

        // A null context yields an empty list, so any lookup against it finds no match.
        if (context == null) {
            return languageOptions;
        }

        // The sentinel comes first; each entry's Locale.toString, such as "en", "zh_CN" or
        // "pt_BR", is the key getSavedLocale compares with the stored language.
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.lec_use_system_default), SYSTEM_DEFAULT));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.en), ENGLISH));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.ar), ARABIC));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.bn), BENGALI));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.bg), BULGARIAN));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.zh_CN), CHINA));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.zh_TW), TAIWAN));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.cs), CZECH));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.da), DANISH));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.nl), DUTCH));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.fil), FILIPINO));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.fi), FINNISH));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.fr), FRENCH));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.de), GERMAN));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.el), GREEK));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.iw), HEBREW));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.hi), HINDI));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.hu), HUNGARIAN));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.in), INDONESIAN));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.it), ITALIAN));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.jp), JAPANESE));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.ko), KOREAN));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.ms), MALAY));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.nb), NORWEGIAN));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.fa), PERSIAN));

        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.pl), POLISH));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.pt), PORTUGUESE));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.pt_BR), PORTUGUESE_BRAZIL));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.ro), ROMANIAN));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.ru), RUSSIAN));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.es), SPANISH));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.sv), SWEDISH));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.te), TELUGU));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.th), THAI));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.tr), TURKISH));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.uk), UKRAINIAN));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.ur), URDU));
        languageOptions.add(new LanguageOption(context.getString(StringResourceIds.vi), VIETNAMESE));

        return languageOptions;
    }

    @NonNull
    public static Locale getSystemLocale() {
        // Reads the system-wide configuration rather than the app's, takes its first locale and
        // keeps only language and country, dropping any variant or script; a null first locale
        // gives ENGLISH.
        final Locale locale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);

        if (locale == null) {
            return ENGLISH;
        } else {
            return new Locale(locale.getLanguage(), locale.getCountry());
        }
    }

    @NonNull
    public static Locale getDeviceLocale(@Nullable final Context context) {
        if (context == null) {
            return Locale.ENGLISH;
        }

        // Only with no stored language are AppCompat's application locales consulted; when one is
        // stored, the system locale is returned, not the stored one.
        if (TextUtils.isEmpty(AppPreferences2.instance.getLanguage())) {
            final Locale systemLocale = getSystemLocale();
            // The app's own locales: the platform LocaleManager's from API 33, else the ones the app
            // requested through AppCompatDelegate; empty when none.
            final LocaleListCompat deviceLocales = AppCompatDelegate.getApplicationLocales();

            // Example: application locales fr-CA give Locale("fr", "CA"); an empty list gives the
            // system locale computed above.
            if (deviceLocales.size() > 0) {
                Locale deviceLocale = deviceLocales.get(0);
                if (deviceLocale == null) {
                    return getSystemLocale();
                } else {
                    return new Locale(deviceLocale.getLanguage(), deviceLocale.getCountry());
                }

            } else {
                return systemLocale;
            }
        } else {
            return getSystemLocale();
        }
    }

    @NonNull
    public static Locale getSavedLocale(@Nullable final Context context) {
        // Computed first so it can serve as the result for a null context, an unmatched language
        // or any exception.
        Locale systemLocale = getSystemLocale();

        if (context == null) {
            return systemLocale;
        }

        try {
            final AppPreferences2 preferences = AppPreferences2.instance;
            String language = preferences.getLanguage();
            // With no stored language, the system locale's string, e.g. "en_US", is matched
            // instead.
            if (TextUtils.isEmpty(language)) {
                language = systemLocale.toString();
            }

            // Runs once, guarded by a preference flag: if the saved language is not among the
            // installed languages, the app language falls back to the system default.
            final Context applicationContext = AppHelper.appContext;
            final String LANGUAGE_FILTER_MARKER = "IsLanguageHelpUpgraded";
            final SharedPreferences sharedPreferences = preferences.prefs.sharedPreferences;
            // Runs until the flag is written: the flag is set after the check whatever its
            // outcome, but an exception before that leaves it unset, so the check repeats on the
            // next call.
            if (!sharedPreferences.getBoolean(LANGUAGE_FILTER_MARKER, false)) {

                if (!TextUtils.isEmpty(language) && !language.equalsIgnoreCase(SYSTEM_DEFAULT.toString())) {
                    // SplitInstallManager reports the language splits installed through Play; an
                    // empty set counts as not installed.
                    SplitInstallManager splitInstallManager = SplitInstallManagerFactory.create(context);
                    Set<String> installedLanguages = splitInstallManager.getInstalledLanguages();

                    boolean isLanguageInstalled = false;
                    for (String strInstalledLanguage : installedLanguages) {
                        // Substring test: a stored "pt_BR" counts as installed when "pt" is in the
                        // set.
                        if (language.contains(strInstalledLanguage)) {
                            isLanguageInstalled = true;
                            break;
                        }
                    }

                    if (!isLanguageInstalled) {
                        // The stored preference is reset to the sentinel, but the local language
                        // keeps its old value, so the match below still uses it for this call.
                        setAppLocale(context, SYSTEM_DEFAULT);
                    }
                }
                // Mark done to avoid repeating this logic
                AppPreferences2.instance.prefs.putBoolean(LANGUAGE_FILTER_MARKER, true);
            }

            final ArrayList<LanguageOption> languageOptions = getLanguageOptions(context);
            for (int i = 0; i < languageOptions.size(); i++) {
                final Locale locale = languageOptions.get(i).locale;

                // Matching ignores case, so "zh_cn" returns CHINA, and a stored "default_DEFAULT"
                // returns SYSTEM_DEFAULT, which the apply methods turn into the system locale. A
                // system string such as "en_US" matches no entry (English is "en") and falls
                // through to the system locale.
                if (locale.toString().equalsIgnoreCase(language)) {
                    return locale;
                }
            }
        } catch (Exception ignore) {
        }

        return systemLocale;
    }

    @NonNull
    public static Context wrapContext(@NonNull final Context context_) {

        Context context = context_;

        // Records an app-wide context only if none is set yet, preferring the application context
        // and using the given one when that is null.
        if (AppHelper.appContext == null) {

            if (context.getApplicationContext() == null) {
                AppHelper.appContext = context;
            } else {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    AppHelper.appContext = applicationContext;
                }
            }
        }

        // API 28 and up returns the context with its locale untouched; only older versions get the
        // locale applied here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // do nothing
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // do nothing
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // do nothing
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // This branch runs only below API 28, where IS_API_28_OR_HIGHER is false, so the
                // saved locale is the one applied; API 24 to 27 get a new context.
                context = createLocalizedContext(context, IS_API_28_OR_HIGHER ? getDeviceLocale(context) : getSavedLocale(context));
            } else {
                // Below API 24 the context's own Resources are changed and the same context is
                // returned.
                updateResourcesLocale(context, IS_API_28_OR_HIGHER ? getDeviceLocale(context) : getSavedLocale(context));
            }
        }

        // Recorded again from the context being returned, which on API 24 to 27 may be a new
        // configuration context.
        if (context.getApplicationContext() == null) {
            AppHelper.appContext = context;
        } else {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                AppHelper.appContext = applicationContext;
            }
        }

        return context;
    }

    public static void setAppLocale(@Nullable final Context context, @NonNull final Locale locale) {
        if (context == null) {
            return;
        }

        // Stored as Locale.toString, e.g. "pt_BR", or "default_DEFAULT" for the sentinel.
        AppPreferences2.instance.prefs.putString("AppLanguage", locale.toString());

        Context latestContext = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The localized context is not returned; only its application context, when non-null,
            // is recorded.
            latestContext = createLocalizedContext(latestContext, locale);
        } else {
            updateResourcesLocale(latestContext, locale);
        }
        Context applicationContext = latestContext.getApplicationContext();
        if (applicationContext != null) {
            AppHelper.appContext = applicationContext;
        }
    }

    @NonNull
    public static Configuration getLocalizedConfiguration(@NonNull final Context context) {
        Locale newLocale = getSavedLocale(context);
        // A local sentinel shadows the field; language and country are compared ignoring case, so
        // the stored sentinel maps to the system locale.
        final Locale SYSTEM_DEFAULT = new Locale("default", "default");
        if (SYSTEM_DEFAULT.getLanguage().equalsIgnoreCase(newLocale.getLanguage()) && SYSTEM_DEFAULT.getCountry().equalsIgnoreCase(newLocale.getCountry())) {
            newLocale = getSystemLocale();
        }

        Locale.setDefault(newLocale);
        // Sets the locale, layout direction and, on API 26 and up, a one-entry locale list on the
        // object getConfiguration returns, and returns that same object.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(newLocale);
        configuration.setLayoutDirection(newLocale);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final Locale[] locales = {newLocale};
            final LocaleList localeList = new LocaleList(locales);
            configuration.setLocales(localeList);
        }

        return configuration;
    }

    public static void updateResourcesLocale(@NonNull final Context context, @NonNull Locale locale) {

        final Locale SYSTEM_DEFAULT = new Locale("default", "default");

        if (SYSTEM_DEFAULT.getLanguage().equalsIgnoreCase(locale.getLanguage()) && SYSTEM_DEFAULT.getCountry().equalsIgnoreCase(locale.getCountry())) {
            locale = getSystemLocale();
        }

        // The JVM default is set even when the context has no Resources.
        Locale.setDefault(locale);

        final Resources resources = context.getResources();
        if (resources == null) {
            return;
        }

        final Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        configuration.setLayoutDirection(locale);

        // updateConfiguration pushes the changed configuration back into the same Resources, so
        // lookups through this context use the new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static Context createLocalizedContext(final Context context, Locale locale) {
        final Locale SYSTEM_DEFAULT = new Locale("default", "default");

        if (SYSTEM_DEFAULT.getLanguage().equalsIgnoreCase(locale.getLanguage()) && SYSTEM_DEFAULT.getCountry().equalsIgnoreCase(locale.getCountry())) {
            locale = getSystemLocale();
        }

        final Configuration configuration = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // No new context is made when the context already shows the target language and
            // country: API 26 and up checks the configuration's first locale, older versions the
            // JVM default. Example: current en_US and target Locale("en", "US") return the context
            // as is.
            final Locale current = configuration.getLocales().get(0);
            if (current.getLanguage().equalsIgnoreCase(locale.getLanguage()) && current.getCountry().equalsIgnoreCase(locale.getCountry())) {
                return context;
            }
        } else {
            final Locale current = Locale.getDefault();
            if (current.getLanguage().equalsIgnoreCase(locale.getLanguage()) && current.getCountry().equalsIgnoreCase(locale.getCountry())) {
                return context;
            }
        }

        // The JVM default changes only when a new context is about to be made.
        Locale.setDefault(locale);
        configuration.setLocale(locale);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Assigns the whole uiMode field, so on API 29 and up both its night and type bits are
            // 0 (undefined) in the configuration used for the new context.
            configuration.uiMode = Configuration.UI_MODE_NIGHT_UNDEFINED;
        }

        configuration.setLayoutDirection(locale);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final Locale[] locales = {locale};
            final LocaleList localeList = new LocaleList(locales);
            configuration.setLocales(localeList);
        }

        // createConfigurationContext returns a new context built on this configuration; callers
        // must use the returned context to see the locale.
        return context.createConfigurationContext(configuration);
    }
}
