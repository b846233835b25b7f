// Declaration of OkHttp's ConnectionListener (renamed internal): the no-op instance a.
package N5;

public class f_2 {
    public static final f_2 a = new f_2();
}
