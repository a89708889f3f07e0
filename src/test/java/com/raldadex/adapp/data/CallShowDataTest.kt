package com.raldadex.adapp.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CallShowDataTest {
    @Test
    fun byKeyStripsOnePrefix() {
        CallShowData.ITEMS.forEach { assertEquals(it, CallShowData.byKey(it.key)) }
        assertEquals(11, CallShowData.byKey("11")!!.id)
        listOf("c", "cx", "cc11", "r11", "c9999", "").forEach { assertNull(it, CallShowData.byKey(it)) }
    }
}
