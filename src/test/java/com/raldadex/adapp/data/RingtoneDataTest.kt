package com.raldadex.adapp.data

import com.raldadex.adapp.data.RingtoneData.ITEMS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RingtoneDataTest {
    @Test
    fun byCategoryRules() {
        assertEquals(ITEMS, RingtoneData.byCategory(RingtoneData.ALL))
        ITEMS.forEach {
            assertEquals(it.tag == "热播", it in RingtoneData.byCategory("热播"))
            assertEquals(it.isNew, it in RingtoneData.byCategory("新歌"))
        }
        // scene tabs match the category, not the scene
        val tips = RingtoneData.byCategory("提示音")
        assertTrue(tips.isNotEmpty() && tips.all { it.category == "提示音" })
        assertTrue(RingtoneData.byScene("提示音").any { it.category != "提示音" && it !in tips })
        assertEquals(0, RingtoneData.countOf("未知"))
    }

    @Test
    fun searchTrimsAndMatchesEveryField() {
        assertEquals(ITEMS, RingtoneData.search("   "))
        assertEquals(RingtoneData.search("古风"), RingtoneData.search(" 古风 "))
        assertTrue(RingtoneData.search("古风").all { it.category == "古风" || "古风" in it.title + it.artist })
        assertTrue(RingtoneData.search("凤凰传奇").isNotEmpty())
        // scene only: category differs, title and artist do not contain it
        assertTrue(RingtoneData.search("闹钟").any { it.scene == "闹钟" && it.category != "闹钟" && "闹钟" !in it.title })
        assertTrue(RingtoneData.search("不存在的歌").isEmpty())
    }

    @Test
    fun sortsAndRanks() {
        val list = ITEMS.shuffled(java.util.Random(1))
        assertTrue(RingtoneData.sorted(list, "最热").zipWithNext().all { (a, b) -> a.heat >= b.heat })
        assertTrue(RingtoneData.sorted(list, "时长").zipWithNext().all { (a, b) -> a.durationSec <= b.durationSec })
        val newest = RingtoneData.sorted(list, "最新")
        val n = newest.count { it.isNew }
        assertTrue(newest.take(n).all { it.isNew })
        assertTrue(newest.take(n).zipWithNext().all { (a, b) -> a.id > b.id })
        assertTrue(newest.drop(n).zipWithNext().all { (a, b) -> a.id > b.id })
        assertEquals(list, RingtoneData.sorted(list, "默认"))
        assertEquals(list, RingtoneData.sorted(list, "?"))

        val hot = RingtoneData.hot(50)
        assertEquals(ITEMS.maxByOrNull { it.heat }, hot[0])
        assertTrue(RingtoneData.fresh(50).all { it.isNew })
        // rising weights heat by position: earlier ids count more
        val rising = RingtoneData.rising(50)
        assertEquals(50, rising.size)
        fun score(r: Ringtone) = r.heat.toLong() * (ITEMS.size - r.id + 40)
        assertTrue(rising.zipWithNext().all { (a, b) -> score(a) >= score(b) })
        assertTrue(ITEMS.minus(rising.toSet()).all { score(it) <= score(rising.last()) })
    }

    @Test
    fun todayPickWrapsDaysIncludingNegative() {
        val n = ITEMS.size
        assertEquals(ITEMS[0], RingtoneData.todayPick(0))
        assertEquals(ITEMS[0], RingtoneData.todayPick(n))
        assertEquals(ITEMS[2], RingtoneData.todayPick(n + 2))
        assertEquals(ITEMS.last(), RingtoneData.todayPick(-1))
        assertEquals(ITEMS.last(), RingtoneData.todayPick(-1 - n))
        RingtoneData.todayPick(Int.MIN_VALUE)
    }

    @Test
    fun byKeyStripsOnePrefix() {
        assertEquals(12, RingtoneData.byKey("r12")!!.id)
        assertEquals(12, RingtoneData.byKey("12")!!.id)
        listOf("r", "rx", "rr12", "c12", "r9999").forEach { assertNull(it, RingtoneData.byKey(it)) }
        assertFalse(ITEMS.any { RingtoneData.byKey(it.key) != it })
    }
}
