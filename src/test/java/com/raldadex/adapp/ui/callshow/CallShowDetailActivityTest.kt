/*
 * Robolectric tests for the call-show detail screen, launched with an "extra_id" that defaults to
 * show 11. They cover preview play and pause, the favourite toggle and the list of similar shows.
 * They also cover the set and disable flow, which asks for the overlay grant first and the
 * phone-state grant second, then saves the current show and starts the overlay service. The
 * `dialog` helper checks the latest dialog's title, presses confirm or cancel, and drains the main
 * looper so that posted work runs before the next assertion.
 */
package com.raldadex.adapp.ui.callshow

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldadex.adapp.R
import com.raldadex.adapp.data.LibraryStore
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class CallShowDetailActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sa = shadowOf(app)
    private fun launch(id: Int = 11) = Robolectric.buildActivity(CallShowDetailActivity::class.java,
        Intent(app, CallShowDetailActivity::class.java).putExtra("extra_id", id)).setup()
    private fun text(a: CallShowDetailActivity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun dialog(title: Int, confirm: Boolean) {
        val d = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(title), d.findViewById<TextView>(R.id.tvDialogTitle).text.toString())
        d.findViewById<View>(if (confirm) R.id.btnDialogPositive else R.id.btnDialogNegative).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun motionFavouriteSimilar() {
        val a = launch().get()
        // Preview plays on open, and each tap on the box switches between paused and playing.
        assertEquals(app.getString(R.string.callshow_preview_playing), text(a, R.id.tvPreviewHint))
        a.findViewById<View>(R.id.previewBox).performClick()
        assertEquals(app.getString(R.string.callshow_preview_paused), text(a, R.id.tvPreviewHint))
        a.findViewById<View>(R.id.previewBox).performClick()
        assertEquals(app.getString(R.string.callshow_preview_playing), text(a, R.id.tvPreviewHint))
        a.findViewById<View>(R.id.btnFavTop).performClick()
        // Favourites are keyed as "c" plus the show id, so show 11 is "c11". A second tap removes
        // the favourite.
        assertTrue(LibraryStore.isFavorite(app, "c11"))
        a.findViewById<View>(R.id.btnFavTop).performClick()
        assertFalse(LibraryStore.isFavorite(app, "c11"))
        // Idling lets the similar-shows RecyclerView lay out its children before getChildAt reads
        // them.
        shadowOf(Looper.getMainLooper()).idle()
        val rv = a.findViewById<RecyclerView>(R.id.rvSimilar)
        // There are four similar shows. Tapping the first opens a detail for id 21 and finishes
        // the current screen.
        assertEquals(4, rv.adapter!!.itemCount)
        assertEquals("猫咪的下午", rv.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text)
        rv.getChildAt(0).performClick()
        assertEquals(21, shadowOf(a).nextStartedActivity.getIntExtra("extra_id", 0))
        assertTrue(a.isFinishing)
        // An id that matches no show (999) makes the activity finish at once.
        assertTrue(launch(999).get().isFinishing)
    }

    @Test
    fun setAsksOverlayThenPhoneThenSaves() {
        val c = launch()
        val a = c.get()
        // With no overlay grant, the first tap shows the overlay dialog, and cancelling it leaves
        // nothing pending.
        a.findViewById<View>(R.id.btnUse).performClick()
        dialog(R.string.callshow_permission_overlay_title, false)
        ShadowSettings.setCanDrawOverlays(true)
        // After a cancel, granting overlay and resuming must not continue the flow: only the
        // earlier dialog was ever shown, and no show is saved.
        c.pause().resume()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertNull(LibraryStore.currentCallShow(app))
        // Revoked again so that the confirm path starts from no grant.
        ShadowSettings.setCanDrawOverlays(false)

        a.findViewById<View>(R.id.btnUse).performClick()
        // Confirming opens the system overlay settings screen. Nothing is saved and no service
        // starts until the grant comes back.
        dialog(R.string.callshow_permission_overlay_title, true)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(a).nextStartedActivity.action)
        assertNull(LibraryStore.currentCallShow(app))
        assertNull(sa.nextStartedService)

        ShadowSettings.setCanDrawOverlays(true)
        // Resuming with overlay now granted continues the pending flow with the phone-state
        // dialog, whose confirm button requests READ_PHONE_STATE.
        c.pause().resume()
        dialog(R.string.callshow_permission_phone_title, true)
        val req = shadowOf(a).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.READ_PHONE_STATE), req.requestedPermissions)
        sa.grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // Robolectric does not deliver the permission result itself, so the test calls
        // onRequestPermissionsResult after granting. Only then is show 11 saved, the service
        // started with its id, and the button switched to the in-use label.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(11, LibraryStore.currentCallShow(app)?.id)
        assertEquals(11, sa.nextStartedService.getIntExtra("extra_id", 0))
        assertEquals(app.getString(R.string.callshow_using), text(a, R.id.btnUse))
    }

    @Test
    fun setWithGrantsThenDisable() {
        ShadowSettings.setCanDrawOverlays(true)
        sa.grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // With both grants already present, one tap saves the show and starts the service
        // directly, with no dialog.
        val a = launch().get()
        a.findViewById<View>(R.id.btnUse).performClick()
        assertEquals(11, LibraryStore.currentCallShow(app)?.id)
        val i = sa.nextStartedService
        assertEquals(CallShowOverlayService::class.java.name, i.component!!.className)
        assertEquals(11, i.getIntExtra("extra_id", 0))
        assertEquals(app.getString(R.string.callshow_using), text(a, R.id.btnUse))

        // Tapping while the show is in use asks to disable it. Confirming stops the service,
        // clears the current show and restores the set label.
        a.findViewById<View>(R.id.btnUse).performClick()
        dialog(R.string.callshow_disable_title, true)
        assertEquals(CallShowOverlayService::class.java.name, sa.nextStoppedService.component!!.className)
        assertNull(LibraryStore.currentCallShow(app))
        assertEquals(app.getString(R.string.callshow_set), text(a, R.id.btnUse))
    }
}
