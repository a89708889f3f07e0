/*
 * Tests RingtoneDetailActivity, the page for the one ringtone named by the extra_id Int extra. The
 * first test covers an unknown id, the info texts, play/pause, favourite, share, the similar list,
 * and how play state carries over to the next detail page. The second covers setting the system
 * ringtone when write-settings must first be granted. launch builds and sets up a page, icon reads
 * the drawable resource an ImageView was created from, and text reads a TextView.
 */
package com.raldadex.adapp.ui.ringtone

import android.app.AppOpsManager
import android.content.Intent
import android.media.RingtoneManager
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldadex.adapp.R
import com.raldadex.adapp.data.LibraryStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class RingtoneDetailActivityTest {
    private fun launch(id: Int) = Robolectric.buildActivity(RingtoneDetailActivity::class.java,
        Intent().putExtra("extra_id", id)).setup()
    private fun icon(a: RingtoneDetailActivity, id: Int) =
        shadowOf(a.findViewById<ImageView>(id).drawable).createdFromResId
    private fun text(a: RingtoneDetailActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun infoPlayFavouriteShareAndSimilar() {
        // An id with no ringtone, here 999, makes the page finish straight away.
        assertTrue(launch(999).get().isFinishing)
        // Every MediaPlayer data source reports a 1500 ms duration so the shadow player can
        // prepare; the 00:48 shown below is therefore not the player's duration.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1500, 0) }
        val c = launch(1)
        val a = c.get()
        assertEquals("踏山河", text(a, R.id.tvSongTitle))
        assertEquals("七叔(叶泽浩) · 古风", text(a, R.id.tvArtist))
        assertEquals("00:48", text(a, R.id.tvInfoDuration))
        assertEquals("4337 热度", text(a, R.id.tvInfoHot))
        // Two clicks on the big button start and then pause playback, and the icon follows each
        // time.
        a.findViewById<View>(R.id.btnPlayBig).performClick()
        assertEquals(R.drawable.ic_pause, icon(a, R.id.ivPlayIcon))
        a.findViewById<View>(R.id.btnPlayBig).performClick()
        assertEquals(R.drawable.ic_play, icon(a, R.id.ivPlayIcon))
        // rvSimilar's rows hold btnFav ids too, so look inside the action bar.
        a.findViewById<View>(R.id.actionBar).findViewById<View>(R.id.btnFav).performClick()
        assertTrue(LibraryStore.isFavorite(a, "r1"))
        assertEquals(R.drawable.ic_heart_fill, icon(a, R.id.ivFavIcon))

        // Share goes through a chooser; the actual send intent is the chooser's EXTRA_INTENT, and
        // its text names the song.
        a.findViewById<View>(R.id.btnShare).performClick()
        val share = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val send = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("我在用这首铃声：清聆 · 踏山河", send.getStringExtra(Intent.EXTRA_TEXT))

        val rv = a.findViewById<RecyclerView>(R.id.rvSimilar)
        // The similar list holds four tones, and its first row is tone 2.
        assertEquals(4, rv.adapter!!.itemCount)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(a).nextStartedActivity
        assertEquals(2, started.getIntExtra("extra_id", -1))
        // Opening a similar tone starts a new detail page and finishes this one, so detail pages
        // do not pile up.
        assertTrue(a.isFinishing)
        // The new page opens before the old one is destroyed; its play button still follows the player.
        c.pause()
        val next = Robolectric.buildActivity(RingtoneDetailActivity::class.java, started).setup().get()
        c.stop().destroy()
        // After the old page is destroyed, the new page's first click must still start playback
        // and show pause.
        next.findViewById<View>(R.id.btnPlayBig).performClick()
        assertEquals(R.drawable.ic_pause, icon(next, R.id.ivPlayIcon))
    }

    @Test
    fun setRingtoneAsksWriteSettingsThenInstalls() {
        val c = launch(1)
        val a = c.get()
        val ops = shadowOf(a.getSystemService(AppOpsManager::class.java))
        // Write-settings is an app-op, so it is toggled through the AppOpsManager shadow;
        // MODE_ERRORED makes the check fail.
        fun canWrite(on: Boolean) = ops.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
            a.packageName, if (on) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
        // Checks that the latest dialog is the write-settings prompt, clicks one of its buttons,
        // then idles so the posted cancel callback runs.
        fun dialogButton(id: Int) = ShadowDialog.getLatestDialog().let {
            assertEquals(a.getString(R.string.ringtone_perm_title),
                it.findViewById<TextView>(R.id.tvDialogTitle).text.toString())
            it.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle() // the cancel listener runs via a message
        }
        // Without write-settings, tapping set shows the prompt instead of writing.
        canWrite(false)
        a.findViewById<View>(R.id.btnSetRingtone).performClick()
        dialogButton(R.id.btnDialogNegative) // cancel drops the pending set
        canWrite(true)
        c.pause().resume()
        // After a cancel and a later grant, a resume must not carry out the dropped set: the
        // button is enabled and no toast was shown.
        assertTrue(a.findViewById<View>(R.id.btnSetRingtone).isEnabled)
        assertNull(ShadowToast.getTextOfLatestToast())

        canWrite(false)
        a.findViewById<View>(R.id.btnSetRingtone).performClick()
        dialogButton(R.id.btnDialogPositive)
        // The positive button opens the system write-settings screen for this app, named by a
        // package: data URI.
        val settings = shadowOf(a).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.action)
        assertEquals("package:${a.packageName}", settings.dataString)
        canWrite(true)
        c.pause().resume() // back from the system screen: the set resumes
        // The install finishes off the main thread, so the loop idles the looper and waits up to
        // 100 times 20 ms, about two seconds, for the button to be enabled again.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (a.findViewById<View>(R.id.btnSetRingtone).isEnabled) break
            Thread.sleep(20)
        }
        assertEquals(a.getString(R.string.ringtone_set_done), ShadowToast.getTextOfLatestToast())
        // A finished set shows four ways: a done toast, a non-null default ringtone URI, tone 1
        // stored as current, and tone 1 first in usage.
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(a, RingtoneManager.TYPE_RINGTONE))
        assertEquals(1, LibraryStore.currentRingtone(a)!!.id)
        assertEquals(1, LibraryStore.usage(a).first().id)
    }
}
