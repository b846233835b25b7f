// Declaration of Crashlytics' HttpResponse (renamed): code and body.
package A3;

public class a_2 {
    public final int code;
    public final String body;

    public a_2(int code, String body, int kind) {
        this.code = code;
        this.body = body;
    }
}
