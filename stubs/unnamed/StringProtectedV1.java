// Declaration of the marker annotation on the injected popup's hidden-string methods; it decodes nothing.
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface StringProtectedV1 {
}
