/*
 * Checks that Pinyin.matches accepts Chinese text, full pinyin or initials, ignoring case and
 * spaces, and treats blank queries as a match.
 */
package com.raldadex.adapp.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinyinTest {
    @Test
    fun matchesTextFullPinyinAndInitials() {
        listOf("山河", "shanhe", "tashanhe", "TaShan", "tsh", "SH", " ta shan ", "", "  ").forEach {
            assertTrue(it, Pinyin.matches("踏山河", it))
        }
        assertTrue(Pinyin.matches("Daylight", "LIGHT"))
        // Extra letters, a digit or characters that are not adjacent in the text must not match.
        listOf("tsx", "shanhex", "sh1", "踏河").forEach { assertFalse(it, Pinyin.matches("踏山河", it)) }
    }
}
