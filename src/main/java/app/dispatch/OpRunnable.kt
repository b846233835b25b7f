/*
 * Runs one of many unrelated actions on a target object, chosen by opcode. Each branch casts
 * target to the type it needs and returns, so a target that does not match its opcode fails with
 * ClassCastException. Any opcode outside 0 to 28 casts target to Mf and calls Mf.f. Most branches
 * make a single call on or with the target. The larger ones recreate an activity, settle a side
 * sheet, feed a body emitter under a semaphore and dispatch process-wide pause and stop events.
 */
package app.dispatch

import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.Toast

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.galmeVia.videodownloadermastersaver.ListAppActivity
import com.galmeVia.videodownloadermastersaver.newui.HomeActivity
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.ironsource.L9
import com.ironsource.Mf
import com.unity3d.ironsourceads.InitListener

import emitter.BodyEmitter
import emitter.EmitterTask
import endicon.DropdownDelegate
import endicon.IconDelegate
import graphics.FrameDrawable
import sheet.SettleTracker
import streams.StreamHandler
import tasks.TaskRunnable

import java.io.ByteArrayInputStream

class OpRunnable(
    @JvmField val target: Any,
    // Selects which of the operations below is run on the target
    @JvmField val opcode: Int
) : Runnable {
    override fun run() {
        when (opcode) {
            0 -> {
                val act = target as Activity
                // A finishing activity is left alone.
                if (act.isFinishing) return
                val sdk = Build.VERSION.SDK_INT
                // API 28 and later always use a plain recreate().
                if (sdk >= 28) {
                    ActivityRecreateHelper.activityThreadClass
                    act.recreate()
                    return
                }

                ActivityRecreateHelper.activityThreadClass
                // API 26 and 27 relaunch through the reflected requestRelaunchActivity method, so
                // it must be non-null there; other versions below 28 call recreate() inside the
                // reflective path. That path also needs at least one reflected performStopActivity
                // method.
                val isO = (sdk == 26 || sdk == 27)
                val relaunch = ActivityRecreateHelper.requestRelaunchActivityMethod

                // Reflective relaunch; every failure falls back to a plain recreate()
                if ((!isO || relaunch != null) &&
                    (ActivityRecreateHelper.performStopActivity2ParamsMethod != null ||
                        ActivityRecreateHelper.performStopActivity3ParamsMethod != null)
                ) {
                    try {
                        // A null token or a null main thread skips straight to the plain
                        // recreate() at the end.
                        val token = ActivityRecreateHelper.tokenField[act]
                        if (token != null) {
                            val activityThread = ActivityRecreateHelper.mainThreadField[act]
                            if (activityThread != null) {
                                val app = act.application
                                val cb = RecreateCallbacks(act)
                                // The callbacks are registered, and a task holding them and the
                                // token is posted to the helper's handler, before the relaunch
                                // starts.
                                app.registerActivityLifecycleCallbacks(cb)
                                ActivityRecreateHelper.handler.post(TaskRunnable(2, cb, token))

                                try {
                                    if (isO) {
                                        relaunch!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                    } else {
                                        act.recreate()
                                    }
                                } catch (t: Throwable) {
                                    ActivityRecreateHelper.handler.post(TaskRunnable(3, app, cb))
                                    throw t
                                }

                                // On success the opcode-3 task is posted and the fallback is
                                // skipped.
                                ActivityRecreateHelper.handler.post(TaskRunnable(3, app, cb))
                                return
                            }
                        }
                    } catch (t: Throwable) {
                    }
                }

                act.recreate()
                return
            }

            1 -> {
                val lm = target as CarouselLayoutManager
                lm.requestLayout()
                return
            }

            2 -> {
                val task = target as SettleTracker
                // Clears pending first. While the drag helper is still settling, settle is called
                // again with the same target state. Once settling stops, a behavior still in state
                // 2 is set to the target state directly.
                task.pending = false

                val behavior = task.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.viewDragHelper
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    task.settle(task.targetState)
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(task.targetState)
                }
                return
            }

            3 -> {
                val act = target as HomeActivity
                act.backPressedOnce = false
                return
            }

            4 -> {
                val stream = target as ByteArrayInputStream
                StreamHandler.handle(stream)
                return
            }

            5 -> {
                val bodyEmitter = target as BodyEmitter
                // Does nothing without a receiver. The produced value is handed to the receiver
                // while holding a semaphore permit, which is released in finally even if produce
                // or receive throws. An interrupt while waiting for the permit skips the delivery
                // and restores the thread's interrupt flag.
                val sem = bodyEmitter.semaphore
                val conn = bodyEmitter.receiver
                if (conn != null) {
                    try {
                        sem.acquire()
                        try {
                            conn.receive(bodyEmitter.producer.produce())
                        } finally {
                            sem.release()
                        }
                    } catch (ignored: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
                return
            }

            6 -> {
                val r = target as EmitterTask
                r.execute()
                return
            }

            7 -> {
                val reporter = target as androidx.activity.m_2
                // The stored action runs at most once: it is cleared after running, so later runs
                // find null. If it throws, it stays set.
                val action = reporter.b
                if (action != null) {
                    action.run()
                    reporter.b = null
                }
                return
            }

            8 -> {
                val act = target as androidx.activity.t_2
                androidx.activity.t_2.a(act)
                return
            }

            9 -> {
                val obs = target as androidx.lifecycle.ProcessLifecycleOwner
                // ON_PAUSE is sent when resumedCounter is 0. ON_STOP is sent only when
                // startedCounter is also 0 and a pause has been sent, including one from an
                // earlier run. With resumed 0 and started 1, only ON_PAUSE goes out; with both at
                // 0, ON_PAUSE and then ON_STOP are sent, setting pauseSent and stopSent.
                var stop = obs.resumedCounter
                val reg = obs.registry
                if (stop == 0) {
                    obs.pauseSent = true
                    reg.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                }
                stop = obs.startedCounter
                if (stop == 0 && obs.pauseSent) {
                    reg.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                    obs.stopSent = true
                }
                return
            }

            10 -> {
                val menuHelper = target as IconDelegate
                menuHelper.animateIcon(true)
                return
            }

            11 -> {
                val task = target as DropdownDelegate
                // Updates the icon from the popup's current state and records that state in
                // popupShowing.
                val flag = task.autoCompleteView.isPopupShowing
                task.setPopupIcon(flag)
                task.popupShowing = flag
                return
            }

            12 -> {
                val textLayout = target as TextInputLayout
                textLayout.editText.requestLayout()
                return
            }

            13 -> {
                val drawable = target as FrameDrawable
                drawable.invalidateSelf()
                return
            }

            14 -> {
                val act = target as AppLovinFullscreenActivity
                AppLovinFullscreenActivity.b(act)
                return
            }

            15 -> {
                val impl = target as CommunicatorMessageImpl
                MessagingServiceImpl.d(impl)
                return
            }

            16 -> {
                val ad = target as MaxFullscreenAdImpl
                MaxFullscreenAdImpl.i(ad)
                return
            }

            17 -> {
                val wrap = target as MaxFullscreenAdImpl.b_2
                MaxFullscreenAdImpl.b_2.d(wrap)
                return
            }

            18 -> {
                val manager = target as com.applovin.impl.sdk.b_2
                com.applovin.impl.sdk.b_2.a(manager)
                return
            }

            19 -> {
                val factory = target as com.applovin.impl.sdk.f_2
                com.applovin.impl.sdk.f_2.a(factory)
                return
            }

            20 -> {
                val task = target as com.applovin.impl.sdk.l_2
                com.applovin.impl.sdk.l_2.b(task)
                return
            }

            21 -> {
                val request = target as com.applovin.impl.sdk.network.b_2
                com.applovin.impl.sdk.network.b_2.d(request)
                return
            }

            22 -> {
                val nativeViewAd = target as MaxNativeAdView
                MaxNativeAdView.c(nativeViewAd)
                return
            }

            23 -> {
                val placer = target as MaxAdPlacer
                MaxAdPlacer.c(placer)
                return
            }

            24 -> {
                val act = target as ListAppActivity
                // Shows a failure toast and swaps the loading view for the empty view.
                Toast.makeText(act, "Can not get data", Toast.LENGTH_SHORT).show()
                act.binding.loadingView.visibility = View.GONE
                act.binding.emptyView.visibility = View.VISIBLE
                return
            }

            25 -> {
                val collector = target as DefaultAnalyticsCollector
                DefaultAnalyticsCollector.h0(collector)
                return
            }

            26 -> {
                val source = target as SsMediaSource
                SsMediaSource.a(source)
                return
            }

            27 -> {
                val picker = target as com.google.android.material.timepicker.e_2
                picker.m()
                return
            }

            28 -> {
                val listener = target as InitListener
                L9.b(listener)
                return
            }
            else -> {}
        }

        // Reached only by opcodes outside 0 to 28, since every listed branch returns; target must
        // then be an Mf.
        val adapter = target as Mf
        Mf.f(adapter)
    }
}
