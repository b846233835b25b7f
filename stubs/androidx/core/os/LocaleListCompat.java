// Stand-in for androidx.core.os.LocaleListCompat (AndroidX, not served here): wraps the platform LocaleList.
package androidx.core.os;

import android.os.LocaleList;
import java.util.Locale;

public final class LocaleListCompat {
    private final LocaleList list;

    private LocaleListCompat(LocaleList list) { this.list = list; }

    public static LocaleListCompat wrap(LocaleList list) { return new LocaleListCompat(list); }

    public static LocaleListCompat forLanguageTags(String tags) { return new LocaleListCompat(tags == null || tags.isEmpty() ? LocaleList.getEmptyLocaleList() : LocaleList.forLanguageTags(tags)); }

    public static LocaleListCompat getEmptyLocaleList() { return new LocaleListCompat(LocaleList.getEmptyLocaleList()); }

    public LocaleList unwrap() { return list; }

    public boolean isEmpty() { return list.isEmpty(); }

    public int size() { return list.size(); }

    public Locale get(int index) { return list.get(index); }

    @Override public boolean equals(Object o) { return o instanceof LocaleListCompat && list.equals(((LocaleListCompat) o).list); }

    @Override public int hashCode() { return list.hashCode(); }
}
