// Declaration of an unidentified renamed class (Dispatcher onSuccess kind 27: the Unity app-set-id continuation).
package r5;

public class l_2 {
}
