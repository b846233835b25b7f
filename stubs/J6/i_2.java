// Declaration of NewPipe Extractor's YoutubeStreamExtractor (renamed): its stream-type field as ResultMapper reads it.
package J6;

import L6.q_2;

public class i_2 {
    public q_2 n;
}
