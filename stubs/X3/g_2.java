// Declaration of an unidentified renamed class (Dispatcher then(): the task result).
package X3;

public class g_2 {
}
