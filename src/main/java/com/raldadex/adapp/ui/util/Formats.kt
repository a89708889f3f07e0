package com.raldadex.adapp.ui.util

/**
 * 展示层格式化（Presentation only）— 只把数值变成能看的文字，不参与任何业务逻辑。
 */
object Formats {

    /** 节目时长 秒 → 展示 "mm:ss"（如 2824 → "47:04"），负数按 0 处理 */
    fun duration(seconds: Int): String {
        val s = seconds.coerceAtLeast(0)
        // Minutes are not folded into hours, so 3725 gives "62:05".
        return String.format("%02d:%02d", s / 60, s % 60)
    }

    /** 热度以十分之一为单位存储 → 一位小数的文字（如 4337 → "433.7"） */
    fun heat(tenths: Int): String = String.format("%.1f", tenths / 10.0)

    /** 影音片段长度：沿用节目时长格式 */
    fun clipLength(seconds: Int): String = duration(seconds)
}
