package com.raldadex.adapp.data

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes

/**
 * 一首铃声。[key] 为 "r" 加 [id]。
 */
data class Ringtone(
    val id: Int,
    val title: String,
    val artist: String,
    val category: String,
    val durationSec: Int,
    val heat: Int,
    val tag: String? = null,
    val mood: Int = 0,
    @RawRes val audioRes: Int = 0,
    @DrawableRes val coverRes: Int = 0,
    val scene: String? = null
) {
    val key: String get() = "r$id"
    /**
     * For 125 seconds this gives 2:05, since the seconds are zero-padded to two digits.
     */
    val durationText: String
        get() = "%d:%02d".format(durationSec / 60, durationSec % 60)
    val isNew: Boolean get() = tag == "新歌"
}
