// Declaration of NewPipe Extractor's StreamType (renamed): the constants ResultMapper compares.
package L6;

public enum q_2 {
    LIVE_STREAM, POST_LIVE_STREAM
}
