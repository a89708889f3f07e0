/*
 * Reports which call show and ringtone are actually in effect by putting Android permission checks
 * in front of the selections stored in LibraryStore. The call show needs both overlay drawing and
 * READ_PHONE_STATE, while the ringtone needs only the write-settings grant, so either can be live
 * while the other is not. Every check asks the system at call time, and no result is kept between
 * calls.
 */
package com.raldadex.adapp.data

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.content.ContextCompat

/**
 * 当前真正生效的来电资源。
 *
 * 生效规则（[callShowGranted] / [ringtoneGranted]）是单一事实源：
 * 来电秀只认「悬浮窗 + 电话状态」，系统铃声只认「修改系统设置」，**互不绑定**。
 */
object ActiveState {
    // ---------- 权限状态 ----------
    fun hasOverlay(context: Context) = Settings.canDrawOverlays(context)

    /**
     * READ_PHONE_STATE is a runtime permission checked through ContextCompat, whereas overlay
     * access is queried through Settings.canDrawOverlays.
     */
    fun hasPhoneState(context: Context) =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

    /** 来电秀是否真正能用（独立：只看悬浮窗 + 电话状态）。 */
    fun callShowGranted(context: Context) = hasOverlay(context) && hasPhoneState(context)

    /** 铃声是否真正能用（独立：只看系统写入授权）。 */
    fun ringtoneGranted(context: Context) = Settings.System.canWrite(context)

    // ---------- 生效中的来电秀 ----------
    // 悬浮窗 + 电话状态均已授权时，返回已设置的来电秀；否则返回 null。
    fun callShow(context: Context): CallShow? =
        if (callShowGranted(context))
            /**
             * The permissions only gate the lookup; the show itself is whatever LibraryStore
             * reports as current.
             */
            LibraryStore.currentCallShow(context)
        else null

    // ---------- 生效中的铃声（系统，独立于来电秀）----------
    // 仅依赖系统写入授权 + 已设置铃声，不受来电秀权限影响。
    fun ringtone(context: Context): Ringtone? =
        if (ringtoneGranted(context)) LibraryStore.currentRingtone(context)?.takeIf { it.audioRes != 0 } else null

    /** 当前系统铃声的名字（未授权或未设置返回 null）。 */
    fun ringtoneTitle(context: Context): String? =
        if (!ringtoneGranted(context)) null else ringtone(context)?.title ?: LibraryStore.currentRingtoneTitle(context)
}
