// Declaration of a renamed NewPipe Extractor YouTube info-item extractor: the constructor ResultMapper calls.
package J6;

public class b_2 {
    public b_2(h4.b_2 item) {
    }
}
