/*
 * Strict-mode violation raised when a fragment is reused; it records the ID the fragment had
 * before.
 */
package fragment.strictmode

import androidx.fragment.app.Fragment

class FragmentReuseViolation(
    fragment: Fragment,
    private val previousFragmentId: String
) : FragmentViolation(
    fragment,
    "Attempting to reuse fragment $fragment with previous ID $previousFragmentId"
)
