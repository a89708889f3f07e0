/*
 * Robolectric tests for CallShowOverlayService, which shows the current call show in an overlay
 * window while the phone rings. `ring` sets the shadow telephony call state and advances the main
 * looper so the service can react. `screen` collects the text of every TextView in all windows
 * attached through WindowManagerGlobal. `startedService` turns the last start request into a
 * created service that has received one start command. The tests check that the overlay appears on
 * ringing and goes away on idle, that the notification's stop action works, and that nothing shows
 * without the grants.
 */
package com.raldadex.adapp.ui.callshow

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.CALL_STATE_IDLE
import android.telephony.TelephonyManager.CALL_STATE_RINGING
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.raldadex.adapp.data.CallShowData
import com.raldadex.adapp.data.LibraryStore
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CallShowOverlayServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val show = CallShowData.byId(11)!!
    /**
     * The overlay label is a fixed prefix plus the show title. Its presence in screen() is how the
     * tests tell that the overlay is visible.
     */
    private val label = "来电秀 · " + show.title

    /**
     * Recurses through view groups in child order. Views that are neither TextView nor ViewGroup
     * add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screen() = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.flatMap { texts(g.getRootView(it)) } }

    private fun ring(service: CallShowOverlayService, state: Int) {
        Thread.sleep(5) // lastEventAt is wall-clock time
        shadowOf(service.getSystemService(TelephonyManager::class.java)).setCallState(state, "10086")
        // Advancing the looper by one second runs what the call-state change posted, including
        // anything delayed up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun startedService() = shadowOf(app).nextStartedService.let {
        assertEquals(CallShowOverlayService::class.java.name, it.component?.className)
        // startCommand(0, 1) passes no flags and start id 1. The later stop action uses start id
        // 2.
        Robolectric.buildService(CallShowOverlayService::class.java, it).create().startCommand(0, 1)
    }

    @Test
    fun setShowRingsOverlayUntilIdle() {
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val detail = Robolectric.buildActivity(CallShowDetailActivity::class.java,
            Intent(app, CallShowDetailActivity::class.java).putExtra(CallShowDetailActivity.EXTRA_ID, show.id)).setup().get()
        detail.findViewById<View>(com.raldadex.adapp.R.id.btnUse).performClick()
        assertEquals(show.id, LibraryStore.currentCallShow(app)?.id)
        val controller = startedService()
        val service = controller.get()
        assertTrue(CallShowOverlayService.running)
        val started = CallShowOverlayService.lastEventAt
        // A running service with no call shows no overlay, but it has already recorded an event
        // time.
        assertTrue(started > 0 && label !in screen())

        ring(service, CALL_STATE_RINGING)
        assertTrue(screen().containsAll(listOf(label, "来电中…")))
        // lastEvent names the show, and lastEventAt moves forward with each state change; the
        // sleep in ring keeps the change measurable.
        assertTrue(CallShowOverlayService.lastEvent.contains(show.title) && CallShowOverlayService.lastEventAt > started)
        val rang = CallShowOverlayService.lastEventAt
        ring(service, CALL_STATE_IDLE)
        assertFalse(label in screen())
        assertTrue(CallShowOverlayService.lastEventAt > rang)

        // The foreground notification carries exactly one action. Replaying its PendingIntent's
        // saved intent makes the service stop itself, and destroy then clears running.
        val stop = shadowOf(service).lastForegroundNotification.actions.single()
        assertEquals("停止", stop.title)
        controller.withIntent(shadowOf(stop.actionIntent).savedIntent).startCommand(0, 2)
        assertTrue(shadowOf(service).isStoppedBySelf)
        controller.destroy()
        assertFalse(CallShowOverlayService.running)
    }

    @Test
    fun withoutGrantsNothingShows() {
        LibraryStore.setCurrentCallShow(app, show)
        ShadowSettings.setCanDrawOverlays(true)
        // With overlay granted but no phone-state grant, the service stops itself as soon as it
        // starts.
        CallShowOverlayService.start(app, show.id)
        val noPhone = startedService()
        assertTrue(shadowOf(noPhone.get()).isStoppedBySelf)
        noPhone.destroy()

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // Once phone state is granted, sync starts the service again. Overlay is revoked before
        // the ring, so no label shows, and lastEvent carries the marker text checked below.
        CallShowOverlayService.sync(app)
        val controller = startedService()
        ShadowSettings.setCanDrawOverlays(false)
        ring(controller.get(), CALL_STATE_RINGING)
        assertFalse(label in screen())
        assertTrue(CallShowOverlayService.lastEvent.contains("未显示"))
        controller.destroy()
    }
}
