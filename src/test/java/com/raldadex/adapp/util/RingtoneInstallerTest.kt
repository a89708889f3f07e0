/*
 * Tests that RingtoneInstaller.setAsDefaultRingtone reports success only when the read-back
 * ringtone setting names the same media item that was written. A content observer stands in for a
 * system that rewrites the value, so each case fixes what the installer reads back.
 */
package com.raldadex.adapp.util

import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings.System.RINGTONE
import android.provider.Settings.System.getString
import android.provider.Settings.System.getUriFor
import android.provider.Settings.System.putString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RingtoneInstallerTest {
    @Test
    fun defaultRingtoneReadbackAcceptsSameToneInAnotherUriForm() {
        val ctx = RuntimeEnvironment.getApplication()
        val cr = ctx.contentResolver
        val written = Uri.parse("content://media/external_primary/audio/media/42")
        // the system keeps `stored` in place of what was written
        fun readback(stored: String): Boolean {
            // Clearing first means every case starts from null, and the installer's own write
            // fires the observer.
            putString(cr, RINGTONE, null)
            val obs = object : ContentObserver(null) {
                override fun onChange(self: Boolean) {
                    // Compares before writing, because its own putString notifies again and would
                    // otherwise keep rewriting.
                    if (getString(cr, RINGTONE) != stored) putString(cr, RINGTONE, stored)
                }
            }
            cr.registerContentObserver(getUriFor(RINGTONE), false, obs)
            // Unregistering in finally keeps this observer from rewriting the value during the
            // next case.
            try { return RingtoneInstaller.setAsDefaultRingtone(ctx, written) } finally { cr.unregisterContentObserver(obs) }
        }
        assertEquals(true, readback(written.toString()))
        // Item 42 still counts as the same tone with external for external_primary, a canonical
        // query or user 0.
        assertEquals(true, readback("content://media/external/audio/media/42?canonical=1"))
        assertEquals(true, readback("content://0@media/external_primary/audio/media/42"))
        // A different id (43), another user (10) or an extra path segment counts as a different
        // tone.
        assertEquals(false, readback("content://media/external/audio/media/43"))
        assertEquals(false, readback("content://10@media/external/audio/media/42"))
        assertEquals(false, readback("content://media/external_primary/audio/media/42/x"))
    }
}
