/*
 * Builds platform LocaleList values: the shared empty list, or a list holding the given locales in
 * the order given.
 */
package app.locale;

import android.os.LocaleList;

import java.util.Locale;

/** Makes the platform LocaleList values AppLocaleList wraps. */
public final class LocaleListFactory {
    public static LocaleList emptyList() {
        return LocaleList.getEmptyLocaleList();
    }

    public static LocaleList fromLocales(Locale[] locales) {
        // The LocaleList constructor throws on a null element or on a repeated locale.
        return new LocaleList(locales);
    }
}
