// Declaration of NewPipe Extractor's MediaFormat (renamed): the fields KeyMatcher compares.
package q6;

public class g_2 {
    public String mimeType;
    public String suffix;
}
