/*
 * Plays one looping audio preview at a time on a single shared MediaPlayer, tagged with a
 * caller-chosen key. toggle() first stops any current preview, then, unless the same key was
 * tapped, prepares and starts a new one from a raw resource or a system default ringtone. stop()
 * releases the player and clears the key. Screens poll the key, progress and position, and learn
 * of successful starts and real stops through the single onStateChanged slot, which holds one
 * listener at a time.
 */
package com.raldadex.adapp.ui.player

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri

/**
 * 全局试听播放器。同一时刻只播一个：启动新试听前先停掉旧的。
 * 直接用 MediaPlayer。
 */
object PreviewPlayer {

    /**
     * Set together with playingKey only after a successful start, and cleared together with it in
     * stop().
     */
    private var player: MediaPlayer? = null

    /** 当前正在试听的素材标识；未播放 = null。 */
    var playingKey: String? = null
        private set

    /** 播放状态变化回调——供当前列表刷新用。 */
    var onStateChanged: (() -> Unit)? = null

    fun isPlaying(key: String) = playingKey == key

    /** 依次取来电/通知/闹钟默认铃声 Uri，作为无本地素材时的兜底。 */
    private fun fallbackUri(): Uri? {
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
    }

    /**
     * 切换试听。同一项再点 = 停；不同项点 = 停旧开新。
     * audioRes 非 0 = 本地 raw 试听；
     * 0 = 系统默认铃声兜底。
     */
    fun toggle(context: Context, key: String, audioRes: Int = 0) {
        // A second toggle with the key already playing acts as a plain stop.
        if (playingKey == key) { stop(); return }
        stop() // 串行：先停旧的再开新
        val ctx = context.applicationContext
        val mp = MediaPlayer()
        try {
            mp.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            if (audioRes != 0) {
                // 本地 raw 资源试听
                mp.setDataSource(ctx, Uri.parse("android.resource://${ctx.packageName}/$audioRes"))
            } else {
                val uri = fallbackUri() ?: return // 设备无任何系统铃声 → 放弃
                mp.setDataSource(ctx, uri)
            }
            // 循环播放
            mp.isLooping = true
            // prepare() is synchronous, so toggle blocks its caller until the source is ready.
            mp.prepare()
            mp.start()
            // Player and key are published only after start() returns, so if any earlier step
            // throws, both stay null from the stop() above and no listener is notified.
            player = mp
            playingKey = key
            onStateChanged?.invoke()
        } catch (e: Exception) {
            try { mp.release() } catch (_: Throwable) {}
        }
    }

    /** 当前试听进度 0..1；未播放 = 0。 */
    fun progress(): Float {
        val p = player ?: return 0f
        return try {
            val d = p.duration
            // With currentPosition 1500 and duration 3000 this gives 0.5; a duration of 0 or below
            // gives 0 instead of dividing.
            if (d <= 0) 0f else (p.currentPosition.toFloat() / d).coerceIn(0f, 1f)
        } catch (_: Throwable) { 0f }
    }

    fun stop() {
        val p = player
        // Read before clearing, so the callback fires only when something was actually playing,
        // not for idle calls such as the one toggle makes first.
        val was = playingKey != null
        // Fields are cleared before the player is touched, so queries report idle even if stop()
        // or release() throws.
        player = null
        playingKey = null
        if (p != null) {
            try { if (p.isPlaying) p.stop() } catch (_: Throwable) {}
            try { p.release() } catch (_: Throwable) {}
        }
        if (was) onStateChanged?.invoke()
    }

    /** 当前播放位置（ms）；未播放 = 0。 */
    fun positionMs(): Int = try { player?.currentPosition ?: 0 } catch (_: Throwable) { 0 }

    /** 当前素材时长（ms）；未播放 / 未就绪 = 0。 */
    fun durationMs(): Int = try { player?.duration ?: 0 } catch (_: Throwable) { 0 }
}
