// Declaration of OkHttp's TaskRunner (renamed internal): the shared instance l.
package M5;

public class c_2 {
    public static final c_2 l = new c_2();
}
