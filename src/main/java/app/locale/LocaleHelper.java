package app.locale;

import android.icu.util.ULocale;

import java.util.Locale;

public abstract class LocaleHelper {
  public static final Locale[] pseudoLocales = new Locale[]{
      new Locale("en", "XA"),
      new Locale("ar", "XB"),
  };

  /**
   * Parses a BCP-47 language tag to a {@link Locale}.
   */
  public static Locale parseLocale(String languageTag) {
    return Locale.forLanguageTag(languageTag);
  }

  /**
   * Report if the two locales are equivalent.
   */
  public static boolean areLocalesEquivalent(Locale a, Locale b) {
    // Equal locales match at once, including two identical pseudo locales.
    if (a.equals(b)) {
      return true;
    }

    // If the languages are not the same then the locales are not equivalent.
    if (!a.getLanguage().equals(b.getLanguage())) {
      return false;
    }

    // If one of the locales is a pseudo locale but the other is not the same
    // pseudo locale (which was checked above) then the locales are not
    // equivalent.
    for (Locale pseudo : pseudoLocales) {
      if (pseudo.equals(a)) {
        return false;
      }
    }

    for (Locale pseudo : pseudoLocales) {
      if (pseudo.equals(b)) {
        return false;
      }
    }

    // Compare the scripts of the two locales.
    String aScript = ULocale.addLikelySubtags(ULocale.forLocale(a)).getScript();
    if (aScript.isEmpty()) {
      // Without a script, the locales are equivalent unless the first one has a
      // country that differs from the country of the second one.
      String aCountry = a.getCountry();
      if (aCountry.isEmpty() || aCountry.equals(b.getCountry())) {
        return true;
      } else {
        return false;
      }
    }

    String bScript = ULocale.addLikelySubtags(ULocale.forLocale(b)).getScript();
    return aScript.equals(bScript);
  }
}
