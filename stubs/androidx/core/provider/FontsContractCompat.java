// Declaration of androidx.core.provider.FontsContractCompat (AndroidX, not served here): the FontInfo a dead library role of AppUtils reads.
package androidx.core.provider;

public final class FontsContractCompat {
    public static class FontInfo {
        public int weight;
        public boolean italic;
    }
}
