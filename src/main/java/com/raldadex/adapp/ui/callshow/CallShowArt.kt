/*
 * Looks up a cover drawable for a catalog id from a fixed table, returning 0 when there is none so
 * the caller paints a cover instead.
 */
package com.raldadex.adapp.ui.callshow

import com.raldadex.adapp.R

/**
 * catalog id → 封面插画资源。返回 0 表示无插画，调用方落回
 * [com.raldadex.adapp.ui.util.ColorArt.applyCover] 彩绘封面。
 */
object CallShowArt {

    /** 第 N 项对应 id N（id 从 1 开始）。 */
    private val ARTS = intArrayOf(
        R.drawable.art_31, R.drawable.art_06, R.drawable.art_36, R.drawable.art_21,
        R.drawable.art_16, R.drawable.art_01, R.drawable.art_11, R.drawable.art_26,
        R.drawable.art_02, R.drawable.art_22, R.drawable.art_17, R.drawable.art_12,
        R.drawable.art_32, R.drawable.art_37, R.drawable.art_27, R.drawable.art_07,
        R.drawable.art_38, R.drawable.art_08, R.drawable.art_23, R.drawable.art_28,
        R.drawable.art_18, R.drawable.art_13, R.drawable.art_03, R.drawable.art_33,
        R.drawable.art_19, R.drawable.art_24, R.drawable.art_39, R.drawable.art_09,
        R.drawable.art_29, R.drawable.art_34, R.drawable.art_04, R.drawable.art_14,
        R.drawable.art_05, R.drawable.art_20, R.drawable.art_25, R.drawable.art_30,
        R.drawable.art_40, R.drawable.art_15, R.drawable.art_10, R.drawable.art_35,
    )

    /**
     * The index is id minus one: id 1 gives art_31 and id 40 gives art_35, while 0, negatives or
     * ids above 40 fall outside the 40 entries and give 0.
     */
    fun of(id: Int): Int = ARTS.getOrElse(id - 1) { 0 }
}
