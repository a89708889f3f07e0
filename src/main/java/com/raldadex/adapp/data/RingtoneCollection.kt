/*
 * Holds one ringtone's metadata and derives its display values from it on each read, without
 * storing them.
 */
package com.raldadex.adapp.data

/**
 * 专辑/歌单：按 id 列出的一组铃声合集。
 */
data class RingtoneCollection(
    val id: Int,
    val title: String,
    val subtitle: String,
    val badge: String,
    val ringtoneIds: List<Int>
) {
    val count: Int get() = ringtoneIds.size

    /** 解析成真正的歌，找不到的曲目直接跳过，不留空位。 */
    val items: List<Ringtone>
        get() = ringtoneIds.mapNotNull { RingtoneData.byId(it) }

    /** 封面主图：按 id 的固定偏移挑合集里一首的封面，合集为空时为 0。 */
    val coverRes: Int
        get() {
            val list = items; if (list.isEmpty()) return 0
            // With id 2 and 4 items, floorMod(6, 4) picks index 2.
            return list[Math.floorMod(id * 3, list.size)].coverRes
        }
}
