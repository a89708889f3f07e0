/*
 * Registers bundled or file-based audio as a system ringtone and can make it the default ringtone.
 * install and installFile branch on API level. On Q and later they delete any same-named row under
 * Ringtones, insert a MediaStore audio row flagged as a ringtone and stream the bytes into it.
 * Below Q they copy the audio into the public Ringtones directory, wait for a media scan to return
 * a Uri, then flag that row. setAsDefaultRingtone takes the Uri from either path, writes it, then
 * polls two read-back sources and compares each with sameRingtone. remove finds the entry by the
 * same id-derived name that install uses.
 */
package com.raldadex.adapp.util

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicReference

/**
 * 将课铃铃声安装为系统可选铃声,并设为默认铃声。
 *
 * - API 29+(Android 10+):写入 MediaStore(external_primary),
 *   设 IS_RINGTONE=1 / IS_MUSIC=0,无需存储权限。
 * - API < 29:拷贝到公共 Ringtones 目录并 MediaScanner 入库,
 *   需要持有 WRITE_EXTERNAL_STORAGE。
 * - 设默认铃声需 WRITE_SETTINGS。
 */
object RingtoneInstaller {
    private const val SUB_DIR = "Ringtones"
    private const val MIME = "audio/mp4"                    // .m4a = AAC in MP4
    /**
     * With 5 attempts and 150 ms between them, setAsDefaultRingtone sleeps at most 4 × 150 = 600
     * ms before giving up, because no sleep follows the last attempt.
     */
    private const val READBACK_ATTEMPTS = 5
    private const val READBACK_DELAY_MS = 150L
    private const val TAG = "RingtoneInstaller"

    /** 当前系统是否需要 WRITE_EXTERNAL_STORAGE(API < 29) */
    fun needsStoragePermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED

    /** 安装到系统铃声列表。返回新铃声的 Uri;失败返回 null */
    fun install(context: Context, audioRes: Int, id: Int): Uri? {
        // A zero resource id is treated as no audio, so null is returned before any storage is
        // touched.
        if (audioRes == 0) return null
        val name = fileName(id)
        // The android.resource URI lets both API paths read the raw resource through
        // ContentResolver.openInputStream.
        val src = Uri.parse("android.resource://${context.packageName}/$audioRes")
        // Any exception from either path, including a missing storage permission below Q, becomes
        // null, so the caller gets no cause.
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                installViaMediaStore(context, src, name, id)
            } else {
                installToPublicDir(context, src, name)
            }
        } catch (_: Exception) { null }
    }

    /**
     * The name depends only on id, so repeat installs of one id target the same entry and remove
     * can find it again; for example, id 3 gives "qingling_tone_3.m4a".
     */
    private fun fileName(id: Int) = "qingling_tone_$id.m4a"

    // ---------- API 29+ ----------
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun installViaMediaStore(
        ctx: Context, src: Uri, name: String, id: Int
    ): Uri? {
        val resolver = ctx.contentResolver
        val collection = MediaStore.Audio.Media.getContentUri(
            MediaStore.VOLUME_EXTERNAL_PRIMARY
        )
        // 先删旧条目避免重名
        runCatching {
            // Deleting rows with the same display name and folder first keeps repeat installs from
            // piling up duplicates; a failure here is ignored and insertion still goes ahead.
            resolver.delete(
                collection,
                "${MediaStore.MediaColumns.DISPLAY_NAME}=? AND " +
                    "${MediaStore.MediaColumns.RELATIVE_PATH}=?",
                arrayOf(name, "$SUB_DIR/")
            )
        }
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.TITLE, "清聆铃声 $id")
            put(MediaStore.MediaColumns.MIME_TYPE, MIME)
            put(MediaStore.MediaColumns.RELATIVE_PATH, SUB_DIR)
            // The entry is marked as a ringtone only, not as a notification, alarm or music.
            put(MediaStore.Audio.Media.IS_RINGTONE, true)
            put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
            put(MediaStore.Audio.Media.IS_ALARM, false)
            put(MediaStore.Audio.Media.IS_MUSIC, false)
        }
        // insert returns null when the provider refuses the row; in that case nothing has been
        // written.
        val uri = resolver.insert(collection, values) ?: return null
        // A null stream on either side returns null from the whole function; use closes the output
        // stream before the Uri is returned.
        resolver.openOutputStream(uri)?.use { out ->
            resolver.openInputStream(src)?.use { input ->
                input.copyTo(out)
            } ?: return null
        } ?: return null
        return uri
    }

    /**
     * 将 [file](WAV 等音频文件)复制到公共铃声目录并写入 MediaStore。
     *
     * 系统铃声选择器需要公共 Ringtones 目录下且标记 IS_RINGTONE=1 的条目。
     *
     * @param displayName 公共目录下的文件名(含扩展名),如 "qingling_clip_xxx.wav"。
     * @param title       MediaStore 中显示的标题。
     * @param mime        MIME 类型,默认 "audio/x-wav";拷贝原生铃声可传 "audio/mp4"。
     * 失败返回 null(文件不存在/复制出错/MediaScanner 超时)。
     */
    fun installFile(
        context: Context,
        file: File,
        displayName: String,
        title: String,
        mime: String = "audio/x-wav",
    ): Uri? {
        // Missing or zero-length source files are rejected up front, so an empty entry is never
        // created.
        if (!file.exists() || file.length() <= 0) return null
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                installFileViaMediaStore(context, file, displayName, title, mime)
            } else {
                // Below Q the file is wrapped as a file Uri, so installToPublicDir can read it
                // through the ContentResolver the same way it reads a resource; mime is passed on
                // to the scanner.
                installToPublicDir(context, Uri.fromFile(file), displayName, mime)
            }
        } catch (e: Exception) {
            // Unlike install, this method logs the failure with the display name before it returns
            // null.
            Log.w(TAG, "installFile failed: $displayName", e)
            null
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun installFileViaMediaStore(
        ctx: Context, file: File, displayName: String, title: String, mime: String,
    ): Uri? {
        val resolver = ctx.contentResolver
        val collection = MediaStore.Audio.Media.getContentUri(
            MediaStore.VOLUME_EXTERNAL_PRIMARY
        )
        // 同名旧条目先清掉
        runCatching {
            // This is the same clean-up as in installViaMediaStore, but it is keyed by the
            // caller's displayName, so the caller decides whether a repeat install replaces an
            // existing entry.
            resolver.delete(
                collection,
                "${MediaStore.MediaColumns.DISPLAY_NAME}=? AND " +
                    "${MediaStore.MediaColumns.RELATIVE_PATH}=?",
                arrayOf(displayName, "$SUB_DIR/"),
            )
        }
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.TITLE, title)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            put(MediaStore.MediaColumns.RELATIVE_PATH, SUB_DIR)
            put(MediaStore.Audio.Media.IS_RINGTONE, true)
            put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
            put(MediaStore.Audio.Media.IS_ALARM, false)
            put(MediaStore.Audio.Media.IS_MUSIC, false)
        }
        val uri = resolver.insert(collection, values) ?: return null
        resolver.openOutputStream(uri)?.use { out ->
            file.inputStream().use { it.copyTo(out) }
        } ?: return null
        Log.i(TAG, "clip installed: $uri (${file.length()}B)")
        return uri
    }

    // ---------- API < 29 ----------
    private fun installToPublicDir(
        ctx: Context, src: Uri, name: String, mime: String = MIME
    ): Uri? {
        val dir = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_RINGTONES
            ), ""
        )
        @Suppress("DEPRECATION") // 兼容路径,仅 API<29
        if (!dir.exists() && !dir.mkdirs()) return null
        // FileOutputStream overwrites an existing file of the same name.
        val outFile = File(dir, name)
        @Suppress("DEPRECATION")
        ctx.contentResolver.openInputStream(src)?.use { input ->
            FileOutputStream(outFile).use { out -> input.copyTo(out) }
        } ?: return null

        // 等待 MediaScanner,拿回 Uri
        val result = AtomicReference<Uri?>(null)
        // scanFile reports its result through a callback, so the Uri is passed back through an
        // AtomicReference that the polling loop below reads.
        MediaScannerConnection.scanFile(
            ctx, arrayOf(outFile.absolutePath),
            arrayOf(mime)
        ) { _, uri -> result.set(uri) }
        // Polls every 60 ms for up to 1500 ms, which is at most 25 sleeps, and the calling thread
        // stays blocked for the whole wait.
        var waited = 0
        while (result.get() == null && waited < 1500) {
            Thread.sleep(60)
            waited += 60
        }
        // If no Uri arrives in time, null is returned even though the file was already copied.
        val uri = result.get() ?: return null
        // 标记为铃声
        runCatching {
            // IS_RINGTONE and IS_MUSIC are set explicitly on the scanned row; if the update fails,
            // the Uri is still returned.
            val cv = ContentValues().apply {
                put(MediaStore.Audio.Media.IS_RINGTONE, true)
                put(MediaStore.Audio.Media.IS_MUSIC, false)
            }
            ctx.contentResolver.update(uri, cv, null, null)
        }
        return uri
    }

    /**
     * 设为系统默认来电铃声(RingtoneManager.TYPE_RINGTONE)。
     *
     * 需要 WRITE_SETTINGS。失败(写入抛错 / 读回不一致)返回 false,
     * 失败时打 warn 日志,便于排查兼容问题。
     */
    fun setAsDefaultRingtone(context: Context, uri: Uri): Boolean {
        // If the write throws, for example because WRITE_SETTINGS is not held, the error is logged
        // and false is returned without any read-back.
        val writeError = runCatching {
            RingtoneManager.setActualDefaultRingtoneUri(
                context,
                RingtoneManager.TYPE_RINGTONE,
                uri,
            )
        }.exceptionOrNull()
        if (writeError != null) {
            Log.w(TAG, "setActualDefaultRingtoneUri threw, uri=$uri", writeError)
            return false
        }
        // 探针 1:Settings.System.ringtone 原始字符串;探针 2:RingtoneManager 默认 Uri
        var postRaw: String? = null
        var postDefault: Uri? = null
        // Each attempt reads both probes, keeps the latest values for the mismatch log and returns
        // true as soon as either probe matches the written Uri.
        repeat(READBACK_ATTEMPTS) { i ->
            val raw = readRaw(context)
            val managed = readManager(context)
            postRaw = raw
            postDefault = managed
            // URI 比对:既可能直接 == uri,也可能 volume 段从 external_primary
            // 变成 external 而不等,所以再 fallback 到 canonical 比对。
            val readback = runCatching { raw?.let(Uri::parse) }.getOrNull()
            // A raw string that fails to parse becomes null, which sameRingtone never counts as a
            // match.
            if (sameRingtone(readback, uri) || sameRingtone(managed, uri)) return true
            if (i < READBACK_ATTEMPTS - 1) Thread.sleep(READBACK_DELAY_MS)
        }
        // 读回不一致只记录日志
        Log.w(
            TAG,
            "ringtone readback mismatch: wrote=$uri now=$postDefault raw=$postRaw",
        )
        // Reaching here means the write did not throw but neither probe matched in any attempt.
        return false
    }

    /** Settings.System.ringtone 的原始字符串(可能为 null)。 */
    private fun readRaw(context: Context): String? =
        runCatching {
            // A read failure becomes null, the same result as an unset setting.
            Settings.System.getString(
                context.contentResolver,
                Settings.System.RINGTONE,
            )
        }.getOrNull()

    /**
     * RingtoneManager.getActualDefaultRingtoneUri 探针,返回 null 表示未读到。
     */
    private fun readManager(context: Context): Uri? =
        runCatching { RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE) }.getOrNull()

    /**
     * 判定两个铃声 URI 是否指向同一逻辑铃声。MediaStore 在 external_primary / external
     * 两个 volume 之间有时会改写 URI 的 volume 段,导致字面 == 失败但实质同一文件。
     * 策略:全等 → 去 query 并 volume 归一化后全等 → authority(userinfo 剥离后)+path 全等。
     */
    private fun sameRingtone(a: Uri?, b: Uri?): Boolean {
        // Null on either side never matches, so an unreadable probe cannot count as success.
        if (a == null || b == null) return false
        if (a == b) return true
        if (normalizeVolume(a.stripQuery()) == normalizeVolume(b.stripQuery())) return true
        // This fallback compares authority plus path and ignores scheme and query; the path keeps
        // its volume segment as it is.
        return a.canon() == b.canon()
    }

    /** 去掉 '?' 之后的部分。 */
    private fun Uri.stripQuery(): String = toString().substringBefore('?')

    /** external_primary → external,归一化 volume 段。 */
    private fun normalizeVolume(it: String): String =
        it.replace("/external_primary/", "/external/")

    /** URI 的 authority(剥 userinfo)+ path,作为前两步都失败后的兜底。 */
    private fun Uri.canon(): String {
        val auth = authority.orEmpty()
        // When there is no '@', the default argument keeps the whole authority, so "media" stays
        // "media" while "10@media" becomes "media".
        val host = auth.substringAfter('@', auth)
        return "content://$host${path.orEmpty()}"
    }

    /**
     * 从系统铃声列表移除该铃声。
     */
    fun remove(context: Context, id: Int): Boolean {
        // An exception in either branch yields false.
        return runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val collection = MediaStore.Audio.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL_PRIMARY
                )
                // Returns true only if at least one row was deleted.
                context.contentResolver.delete(
                    collection,
                    "${MediaStore.MediaColumns.DISPLAY_NAME}=? AND " +
                        "${MediaStore.MediaColumns.RELATIVE_PATH}=?",
                    arrayOf(fileName(id), "$SUB_DIR/")
                ).let { it > 0 }
            } else {
                @Suppress("DEPRECATION")
                val f = File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_RINGTONES
                    ),
                    fileName(id)
                )
                // The result is File.delete's, which is false when no such file exists.
                f.delete()
            }
        }.getOrDefault(false)
    }
}
