/*
 * Supplies a Bundle to a SavedStateRegistry in one of two roles, chosen by the constructor. Kind 0
 * lets an AppCompatActivity's delegate write its saved state into the bundle. Kind 1 registers
 * itself under the Restarter key and saves a set of class names.
 */
package restore

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistry

class SavedStateBundler : SavedStateRegistry.SavedStateProvider {
    @JvmField
    val kind: Int
    @JvmField
    val state: Any

    constructor(activity: AppCompatActivity) {
        kind = 0
        state = activity
    }

    constructor(registry: SavedStateRegistry) {
        kind = 1
        // The set starts empty; saveState copies whatever names it holds at that moment, so an
        // empty set yields an empty list.
        state = mutableSetOf<String>()
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    override fun saveState(): Bundle {
        when (kind) {
            0 -> {
                val bundle = Bundle()
                val activity = state as AppCompatActivity
                activity.delegate.onSaveInstanceState(bundle)
                return bundle
            }
            else -> {
                val bundle = Bundle()
                @Suppress("UNCHECKED_CAST")
                val classesToRestore = ArrayList(state as MutableSet<String>)
                bundle.putStringArrayList("classes_to_restore", classesToRestore)
                return bundle
            }
        }
    }
}
