// Declaration of a renamed Flow type (a Firebase Sessions internal flow): a Flow.
package kotlinx.coroutines.flow;

public interface v_2 extends Flow<Object> {
}
