// Declaration of NewPipe Extractor's Image (renamed): the constructor StringMapper calls.
package q6;

public class b_2 {
    public b_2(String url, int height, int width, a_2 estimatedResolutionLevel) {
    }
}
