package com.raldadex.adapp.data

import android.content.Context
import com.raldadex.adapp.data.LibraryStore.EditRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LibraryStoreTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    private fun tone(id: Int) = RingtoneData.byId(id)!!

    @Test
    fun favouritesToggleAndResolve() {
        assertTrue(LibraryStore.toggleFavorite(ctx, "r9"))
        assertTrue(LibraryStore.toggleFavorite(ctx, "r3"))
        assertTrue(LibraryStore.toggleFavorite(ctx, "r9999"))
        assertTrue(LibraryStore.toggleFavorite(ctx, "c1"))
        assertTrue(LibraryStore.isFavorite(ctx, "r9"))
        assertEquals(listOf(3, 9), LibraryStore.favoriteRingtones(ctx).map { it.id })
        assertEquals(listOf(1), LibraryStore.favoriteCallShows(ctx).map { it.id })
        assertFalse(LibraryStore.toggleFavorite(ctx, "r9"))
        assertFalse(LibraryStore.isFavorite(ctx, "r9"))
        assertEquals(3, LibraryStore.favoriteCount(ctx))
    }

    @Test
    fun usageIsDeduplicatedNewestFirstAndCappedAt30() {
        listOf(1, 2, 1).forEach { LibraryStore.recordUsage(ctx, tone(it)) }
        assertEquals(listOf(1, 2), LibraryStore.usage(ctx).map { it.id })
        (3..40).forEach { LibraryStore.recordUsage(ctx, tone(it)) }
        assertEquals((40 downTo 11).toList(), LibraryStore.usage(ctx).map { it.id })
        assertEquals((40 downTo 36).toList(), LibraryStore.recentRingtones(ctx, 5).map { it.id })
    }

    @Test
    fun editsKeepNewestTen() {
        (1..12).forEach { LibraryStore.addEdit(ctx, EditRecord("e$it", it, it.toLong())) }
        LibraryStore.addEdit(ctx, EditRecord("e12", 12, 12L))
        assertEquals(listOf("e12", "e12") + (11 downTo 4).map { "e$it" }, LibraryStore.edits(ctx).map { it.name })
    }

    @Test
    fun unparsableStoredJsonYieldsEmpty() {
        ctx.getSharedPreferences("qingling_library", Context.MODE_PRIVATE).edit()
            .putString("usage_history", "{not json").putString("edits", "[1,").commit()
        assertEquals(emptyList<Any>(), LibraryStore.usage(ctx))
        assertEquals(emptyList<Any>(), LibraryStore.edits(ctx))
        assertEquals(0, LibraryStore.editCount(ctx))
        LibraryStore.recordUsage(ctx, tone(7))
        assertEquals(listOf(7), LibraryStore.recentRingtones(ctx).map { it.id })
    }
}
