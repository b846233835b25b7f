// Declaration of Crashlytics' MetadataStore (renamed; Firebase not served): CacheEditor kind 4 keeps it.
package store;

public class MetadataStore {
}
