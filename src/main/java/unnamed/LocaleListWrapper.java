/*
 * Wraps an Android LocaleList behind LocaleListHolder and hands equality, hashing and text
 * straight to that list. equals compares against whatever list another holder reports, so two
 * different holder types with equal lists compare equal.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListWrapper implements LocaleListHolder {
    public final LocaleList localeList;

    public LocaleListWrapper(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public final boolean equals(Object obj) {
        // obj must be a LocaleListHolder. Any other type, and null, compare unequal.
        if (!(obj instanceof LocaleListHolder)) {
            return false;
        }
        LocaleList localeList = ((LocaleListHolder) obj).getLocaleList();
        return this.localeList.equals(localeList);
    }

    @Override
    public final LocaleList getLocaleList() {
        return this.localeList;
    }

    @Override
    public final int hashCode() {
        // Hashes the same list that equals compares, so equal wrappers hash alike.
        return this.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
