/*
 * Wraps a platform LocaleList, through LocaleListWrapper, as an immutable value object. Its
 * equality, hash and string form all delegate to the wrapped list. forLanguageTags builds one from
 * a comma-separated tag string and returns the shared EMPTY instance for null or empty input.
 */
package app.locale;

import android.os.LocaleList;

import java.util.Locale;

public final class AppLocaleList {
  public final LocaleListWrapper locales;

  /**
   * Shared instance returned for null or empty input, so every such result is the same object.
   */
  public static final AppLocaleList EMPTY =
          new AppLocaleList(new LocaleListWrapper(LocaleListFactory.emptyList()));

  public AppLocaleList(LocaleListWrapper localeList) {
    this.locales = localeList;
  }

  /**
   * Parses a comma-separated BCP-47 language tag list to an {@link AppLocaleList}.
   */
  public static AppLocaleList forLanguageTags(String localeListString) {
    if (localeListString == null || localeListString.isEmpty()) {
      return EMPTY;
    }
    // Split with comma and parse each language tag separately.
    String[] languageTags = localeListString.split(",", -1);
    Locale[] localeArray = new Locale[languageTags.length];
    for (int index = 0; index < localeArray.length; ++index) {
      localeArray[index] = LocaleHelper.parseLocale(languageTags[index]);
    }
    LocaleList localeList = LocaleListFactory.fromLocales(localeArray);
    return new AppLocaleList(new LocaleListWrapper(localeList));
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof AppLocaleList) {
      AppLocaleList other = (AppLocaleList) obj;
      return locales.equals(other.locales);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return locales.hashCode();
  }

  @Override
  public String toString() {
    return locales.toString();
  }
}
