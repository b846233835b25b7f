// Declaration of androidx.core.provider.FontsContractCompat (AndroidX, not served here): the FontInfo a dead library role of AppUtils reads, and the FontRequestCallback type a dead font-request role posts to (no members called).
package androidx.core.provider;

public final class FontsContractCompat {
    public static class FontInfo {
        public int weight;
        public boolean italic;
    }

    public static class FontRequestCallback {
    }
}
