package localeutil;

import android.icu.util.ULocale;

import java.util.Locale;

/** Stand-in for the locale script helpers: ICU's ULocale does the work. */
public final class LocaleScripts {
    public static ULocale fromLocale(Locale locale) {
        return ULocale.forLocale(locale);
    }

    public static ULocale maximize(ULocale locale) {
        return ULocale.addLikelySubtags(locale);
    }

    public static String scriptOf(ULocale locale) {
        return locale.getScript();
    }
}
