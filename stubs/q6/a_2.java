// Declaration of NewPipe Extractor's Image.ResolutionLevel (renamed): the constant StringMapper uses.
package q6;

public enum a_2 {
    UNKNOWN
}
