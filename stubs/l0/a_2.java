// Declaration of androidx.lifecycle's CreationExtras.Empty (renamed): the instance b.
package l0;

public class a_2 extends c_2 {
    public static final a_2 b = new a_2();
}
