/*
 * Handles fragment strict-mode violations. onFragmentReuse wraps a reuse in a
 * FragmentReuseViolation and logs it at debug level under the FragmentManager tag when that level
 * is enabled. It then resolves the policy for the fragment.
 */
package fragment.strictmode

import android.util.Log
import androidx.fragment.app.Fragment

object FragmentStrictMode {
    @kotlin.jvm.JvmField
    val defaultPolicy: Policy = Policy.DEFAULT

    @kotlin.jvm.JvmStatic
    fun findPolicy(fragment: Fragment?): Policy {
        // Walks up through parentFragment until the chain ends, then returns defaultPolicy.
        var current: Fragment? = fragment
        while (true) {
            if (current == null) {
                return defaultPolicy
            }
            if (current.isAdded) {
                val parentFragmentManager = current.parentFragmentManager
            }
            current = current.parentFragment
        }
    }

    @kotlin.jvm.JvmStatic
    fun logViolation(violation: FragmentViolation) {
        // 3 is Log.DEBUG; the violation is passed as the throwable, so its stack trace is logged
        // too.
        if (Log.isLoggable("FragmentManager", 3)) {
            Log.d("FragmentManager", "StrictMode violation in " + violation.fragment.javaClass.name, violation)
        }
    }

    @kotlin.jvm.JvmStatic
    fun onFragmentReuse(fragment: Fragment, previousFragmentId: String) {
        val violation = FragmentReuseViolation(fragment, previousFragmentId)
        logViolation(violation)
        findPolicy(fragment)
    }
}
