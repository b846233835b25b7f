// Declaration of a kotlinx-serialization internal (no public name) that only a dead helper of SdkHelpers uses.
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface DescriptorMatcher {
    boolean matches(SerialDescriptor descriptor);
}
