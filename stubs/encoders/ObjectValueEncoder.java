// Declaration of Firebase encoders' ObjectEncoder (renamed).
package encoders;

public interface ObjectValueEncoder extends ValueEncoder {
}
