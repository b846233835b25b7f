// Declaration of a library internal (renamed, no public name) that only a dead library role of CallbackHandler uses: members as called, trivial bodies.
package runtime;

import com.tortatia.mutils.downloads.DownloadStore;
import config.RuntimeConfig;

public class RuntimeService {
    public RuntimeService(RuntimeConfig config, DownloadStore store) {
    }
}
