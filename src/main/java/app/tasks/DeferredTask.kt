/*
 * Runnable whose job is fixed by the constructor used, with first, second and flag holding that
 * job's inputs. The swipe task reposts itself on the view's animation timeline until settling
 * stops, then notifies the dismiss listener only if flag was set. The lifecycle task starts with
 * flag false and uses it as a once-only guard.
 */
package app.tasks

import androidx.core.view.a0_2
import androidx.fragment.app.m0_2
import androidx.fragment.app.x0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.google.android.material.behavior.SwipeDismissBehavior
import android.view.View
import views.ViewTarget

// kind 0: keeps a swipe-dismiss settling, 1: looks up an enter transition callback, 2: dispatches a lifecycle event once
class DeferredTask : Runnable {

    val kind: Int
    val first: Any?
    val second: Any?
    var flag: Boolean = false

    constructor(first: x0_2, second: x0_2, flag: Boolean, target: ViewTarget) {
        this.kind = 1
        this.first = first
        this.second = second
        this.flag = flag
    }

    constructor(registry: LifecycleRegistry, event: Lifecycle.Event) {
        this.kind = 2
        this.first = registry
        this.second = event
    }

    constructor(behavior: SwipeDismissBehavior<*>, view: View, flag: Boolean) {
        this.kind = 0
        this.first = behavior
        this.second = view
        this.flag = flag
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                val behavior = this.first as SwipeDismissBehavior<*>
                val dragHelper = behavior.viewDragHelper
                val view = this.second as View
                // continueSettling returns true while the view is still moving, so reposting this
                // same task each frame keeps the settle going; the dismiss callback can fire only
                // on the first frame where settling reports done.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    val weakHashMap = a0_2.a
                    view.postOnAnimation(this)
                } else if (this.flag) {
                    behavior.listener?.onDismiss(view)
                }
            }
            1 -> {
                val firstEntry = this.first as x0_2
                val secondEntry = this.second as x0_2
                val impl = m0_2.a
                (if (this.flag) secondEntry.c.getEnterTransitionCallback() else firstEntry.c.getEnterTransitionCallback())
            }
            else -> {
                // A second run after the event has been delivered does nothing.
                if (!this.flag) {
                    (this.first as LifecycleRegistry).handleLifecycleEvent(this.second as Lifecycle.Event)
                    this.flag = true
                }
            }
        }
    }
}
