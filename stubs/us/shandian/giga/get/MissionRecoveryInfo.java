// Stand-in for us.shandian.giga.get.MissionRecoveryInfo (NewPipe app code, not served here): which stream a mission's url came from.
package us.shandian.giga.get;

import java.io.Serializable;

import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.stream.Stream;

public final class MissionRecoveryInfo implements Serializable {
    public final MediaFormat format;
    public final String desired;

    public MissionRecoveryInfo(Stream stream) {
        format = stream.getFormat();
        desired = stream.getId();
    }
}
