// Stand-in for org.schabi.newpipe.extractor.Info (NewPipe Extractor, not served here): the base of extracted infos.
package org.schabi.newpipe.extractor;

import java.io.Serializable;

public abstract class Info implements Serializable {
}
