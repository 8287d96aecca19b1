/*
 * Holds a platform LocaleList, accepted as Object and cast on construction, and forwards equals,
 * hashCode and toString to it so that wrappers compare as their lists do.
 */
package app.locale;

import android.os.LocaleList;

public final class LocaleListWrapper {
  public final LocaleList localeList;

  public LocaleListWrapper(Object localeList) {
    this.localeList = (LocaleList)localeList;
  }

  @Override
  public boolean equals(Object obj) {
    LocaleList other = ((LocaleListWrapper)obj).localeList;
    return localeList.equals(other);
  }

  @Override
  public int hashCode() {
    return localeList.hashCode();
  }

  @Override
  public String toString() {
    return localeList.toString();
  }
}
