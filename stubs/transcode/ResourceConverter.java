// Declaration of Glide's ResourceTranscoder role (renamed internal; Glide not served): members as the first commit calls them.
package transcode;

import options.DecodeOptions;
import resource.ResourceHandle;

public interface ResourceConverter {
    ResourceHandle convert(ResourceHandle resource, DecodeOptions options);
}
