package com.raldadex.adapp.ui.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import android.view.View
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.raldadex.adapp.R

/**
 * 封面图：按种子从 [COVERS] 中稳定地取一张图铺底。
 * UI 专用：从 drawable 资源解码，结果存入容量 6MB 的静态 LruCache。
 */
object ColorArt {

    // 封面图池：12 张 drawable 资源
    private val COVERS = intArrayOf(
        R.drawable.rt_01, R.drawable.rt_02, R.drawable.rt_03, R.drawable.rt_04,
        R.drawable.rt_05, R.drawable.rt_06, R.drawable.rt_07, R.drawable.rt_08,
        R.drawable.rt_09, R.drawable.rt_10, R.drawable.rt_11, R.drawable.rt_12
    )
    /**
     * The budget is in bytes because sizeOf returns byteCount: 6 * 1024 * 1024 = 6,291,456. A
     * bitmap larger than that is evicted as soon as it is put.
     */
    private val cache = object : LruCache<Int, Bitmap>(6 * 1024 * 1024) {
        override fun sizeOf(key: Int, value: Bitmap) = value.byteCount
    }

    /** 种子 → 封面 drawable 资源 id。 */
    fun cover(seed: Int) = COVERS[Math.floorMod(seed, COVERS.size)]

    /** dp → px 换算（按设备密度），返回 Float 供 RoundedBitmapDrawable.setCornerRadius。 */
    fun dp(context: Context, value: Float) =
        value * context.resources.displayMetrics.density

    /** 给 [view] 铺上 [seed] 对应的封面图，带 [radiusDp] 圆角。 */
    fun applyCover(view: View, seed: Int, radiusDp: Float) =
        applyResCover(view, cover(seed), radiusDp)

    /** 底层：对指定 drawable [resId] 解码→圆角→铺底（缓存以 resId 为键）。 */
    fun applyResCover(view: View, resId: Int, radiusDp: Float) {
        // 0 is never a valid resource id, so the view is left unchanged.
        if (resId == 0) return
        val ctx = view.context
        val res = ctx.resources
        // A failed decode is not cached and leaves the view as it was.
        val bmp = cache[resId] ?: BitmapFactory.decodeResource(res, resId)?.also { cache.put(resId, it) }
            ?: return
        // Each call builds a new drawable, so views sharing one cached bitmap can use different
        // radii.
        val drawable = RoundedBitmapDrawableFactory.create(res, bmp).apply {
            cornerRadius = dp(ctx, radiusDp)
            setAntiAlias(true)
        }
        view.background = drawable
        view.clipToOutline = true
    }
}
