// Declaration of an unidentified cache writer's options (renamed internal): CacheEditor kind 0 keeps them.
package app.disk;

public class CacheOptions {
}
