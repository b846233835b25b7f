// Declaration of an unidentified library value type (renamed internal): ValueHolder only casts to it.
package values;

public class StoredValue {
}
