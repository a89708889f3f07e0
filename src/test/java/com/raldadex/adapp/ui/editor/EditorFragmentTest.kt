/*
 * Robolectric test of the editor tab. It picks an audio file, sets a range on the RangeSlider with
 * simulated taps, saves a clip, and checks the three-second minimum range. Shadow metadata,
 * extractor and decoder entries are registered for the file URI before launch, so the editor can
 * read a ten-second duration and decode samples. The saved clip is then checked on disk and in
 * LibraryStore's edits list.
 */
package com.raldadex.adapp.ui.editor

import android.app.Activity
import android.content.Intent
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.slider.RangeSlider
import com.raldadex.adapp.R
import com.raldadex.adapp.data.LibraryStore
import com.raldadex.adapp.ui.MainActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EditorFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Taps the track at [sec]; the slider moves its nearest thumb there, as from the user. */
    private fun tap(s: RangeSlider, sec: Int) {
        // Maps seconds to pixels as the track side padding plus sec/valueTo of the track width.
        // For example, with valueTo 10, second 2 falls at 20% of the track.
        val x = s.trackSidePadding + sec / s.valueTo * s.trackWidth
        val t = SystemClock.uptimeMillis()
        for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // A down event followed by an up event at the same point and time counts as a tap.
            s.dispatchTouchEvent(MotionEvent.obtain(t, t, a, x, s.height / 2f, 0))
    }

    @Test
    fun pickDragSaveAndThreeSecondRule() {
        val uri = Uri.parse("file:///sdcard/Music/song.wav")
        val src = DataSource.toDataSource(app, uri)
        ShadowMediaMetadataRetriever.addMetadata(src, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")
        // The track is 8000 Hz mono, and 160,000 bytes is 10 s at 2 bytes per sample, which
        // matches the 10000 ms duration.
        ShadowMediaExtractor.addTrack(src, MediaFormat.createAudioFormat("audio/x-test", 8000, 1), ByteArray(160_000))
        // The decoder copies its input to its output unchanged, so the clip holds the source
        // bytes.
        ShadowMediaCodec.addDecoder("audio/x-test", ShadowMediaCodec.CodecConfig(4096, 4096) { i, o -> o.put(i) })

        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_EDITOR)).setup().get()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        activity.findViewById<View>(R.id.pickCard).performClick()
        // Picking goes through ACTION_GET_CONTENT, and the test returns RESULT_OK with the file
        // URI.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertEquals("song.wav", text(R.id.tvFileName))
        assertEquals("总时长 00:10", text(R.id.tvFileMeta))

        val slider = activity.findViewById<RangeSlider>(R.id.rangeSlider)
        // Each tap moves the nearest thumb, so the taps at 2 and then 7 become the start and the
        // end.
        tap(slider, 2); tap(slider, 7)
        assertEquals(listOf(2f, 7f), slider.values)
        assertEquals("开始 00:02", text(R.id.tvStart))
        activity.findViewById<View>(R.id.btnSave).performClick()
        // Saving finishes asynchronously, so the loop idles the looper and waits up to five
        // seconds for the edit to appear.
        val deadline = System.currentTimeMillis() + 5000
        while (LibraryStore.edits(app).isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        val clip = File(LibraryStore.edits(app).single().path)
        assertEquals(File(app.filesDir, "clips"), clip.parentFile)
        assertTrue(clip.name.matches(Regex("clip_\\d+\\.wav")))
        // A 44-byte WAV header plus 5000 ms × 8000 Hz × 1 channel × 2 bytes ÷ 1000 = 80,000 bytes
        // gives 80,044.
        assertEquals(44L + 5000 * 8000 * 1 * 2 / 1000, clip.length())
        assertEquals(5, LibraryStore.edits(app).single().seconds)
        val recent = activity.findViewById<LinearLayout>(R.id.recentList)
        assertEquals(1, recent.childCount)
        assertEquals("song.wav · 00:02-00:07", recent.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text)

        // Under 3 s the moved end is pushed back out, then the moved start pulled back.
        tap(slider, 5); tap(slider, 4)
        // Tap 5 moves the end from 7 to 5, leaving 3 s, which stands. Tap 4 is then nearer the end
        // (1 against 2), and the resulting 2 s is too short, so the end goes back to 5.
        assertEquals(listOf(2f, 5f), slider.values)
        // Tap 3 is nearer the start (1 against 2). Moving the start to 3 would leave 2 s, so it is
        // pulled back to 2.
        tap(slider, 3)
        assertEquals(listOf(2f, 5f), slider.values)
        assertEquals("结束 00:05", text(R.id.tvEnd))
    }
}
