/*
 * Base exception for fragment strict-mode violations; it carries the offending fragment.
 */
package fragment.strictmode

import androidx.fragment.app.Fragment

abstract class FragmentViolation(
    val fragment: Fragment,
    message: String
) : RuntimeException(message)
