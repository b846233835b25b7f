// Declaration of Firebase encoders' fallback ObjectEncoder (renamed): no members called.
package fallback;

public class FallbackEncoder {
}
