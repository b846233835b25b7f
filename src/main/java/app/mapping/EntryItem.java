package app.mapping;

public final class EntryItem {
    public final h4.b_2 primary;
    public final String key;
    public final h4.b_2 secondary;

    public EntryItem(h4.b_2 primary, String key, h4.b_2 secondary) {
        this.primary = primary;
        this.key = key;
        this.secondary = secondary;
    }
}
