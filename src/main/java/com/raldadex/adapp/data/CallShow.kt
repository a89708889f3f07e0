package com.raldadex.adapp.data

/** 一只来电秀。 */
data class CallShow(
    val id: Int,
    val title: String,
    val author: String,
    val category: String,
    val durationSec: Int,
    val uses: Int,
    /** "热播" / "新上架" / null */
    val tag: String? = null,
    /** 封面样式的种子下标。 */
    val mood: Int = 0,
) {
    /** 来电秀的 key（c 前缀 + id）。 */
    val key get() = "c$id"
    /**
     * Minutes and zero-padded seconds: 75 gives "1:15", 8 gives "0:08".
     */
    val durationText get() = "%d:%02d".format(durationSec / 60, durationSec % 60)
}
