// Declaration of an unidentified cache writer's data source (renamed internal): CacheEditor kind 0 keeps it.
package sources;

public class DataSource {
}
