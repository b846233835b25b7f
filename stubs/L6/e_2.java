// Declaration of NewPipe Extractor's DeliveryMethod (renamed): the constant ResultMapper sets.
package L6;

public enum e_2 {
    DASH
}
