/*
 * Keeps a personal library in one private SharedPreferences file: favorite keys, the current
 * ringtone and call show, a ringtone usage history and a list of edit records. Favorites are
 * stored as a string set. The two histories are JSON arrays saved as strings, and each add reads
 * the whole list, changes it and writes it back. Readers turn the stored ids and keys into
 * entities through RingtoneData and CallShowData, and skip any that do not resolve. observable
 * returns the same preferences object, so a listener sees every write made here.
 */
package com.raldadex.adapp.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import org.json.JSONArray
import org.json.JSONObject

/**
 * 个人"库"持久化（SharedPreferences 版）：
 *  - 收藏（key 集；r<id> 铃声、c<id> 来电秀） ✅ 持久化
 *  - 当前使用的铃声 / 当前设置的来电秀 ✅
 *  - 使用历史（时间倒序，最多 30 条，去重） ✅ 持久化
 *  - 制作记录（最多 10 条） ✅ 持久化
 */
object LibraryStore {
    /**
     * Every key below lives in this one file, so clearAll wipes all of them at once.
     */
    private const val PREFS = "qingling_library"
    private const val KEY_FAV = "favorites"
    private const val KEY_RINGTONE_ID = "current_ringtone_id"
    private const val KEY_RINGTONE_TITLE = "current_ringtone_title"
    private const val KEY_SHOW_ID = "current_show_id"
    private const val KEY_SHOW_TITLE = "current_show_title"
    private const val KEY_USAGE = "usage_history"
    private const val KEY_EDITS = "edits"

    data class UsageRecord(val id: Int, val time: Long)
    /**
     * An absent path stays empty, and edits() fills any missing JSON field with "" or 0.
     */
    data class EditRecord(val name: String, val seconds: Int, val time: Long, val path: String = "")

    private fun prefs(context: Context) =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    // ---------- 通用观察：任何改动此 SharedPrefs 都可订阅 ----------
    fun observable(context: Context): SharedPreferences = prefs(context)

    // ---------- 收藏 ----------
    fun favorites(context: Context): Set<String> =
        prefs(context).getStringSet(KEY_FAV, emptySet())?.toSet() ?: emptySet()

    fun isFavorite(context: Context, key: String): Boolean =
        favorites(context).contains(key)

    /** 切换收藏，返回切换后的状态（true=已收藏）。 */
    fun toggleFavorite(context: Context, key: String): Boolean {
        /**
         * Works on a copy and writes the whole set back; toggling "r5" twice returns true, then
         * false, and leaves the set as it was.
         */
        val current = favorites(context).toMutableSet()
        val nowFav = if (current.contains(key)) { current.remove(key); false } else { current.add(key); true }
        prefs(context).edit { putStringSet(KEY_FAV, current) }
        return nowFav
    }

    /**
     * Counts keys of both prefixes, including keys whose entity no longer resolves.
     */
    fun favoriteCount(context: Context): Int = favorites(context).size

    /** 收藏的铃声实体（按收藏 key 解析，找不到的跳过）。 */
    fun favoriteRingtones(context: Context): List<Ringtone> =
        favorites(context).filter { it.startsWith("r") }
            .mapNotNull { RingtoneData.byKey(it) }
            .sortedBy { it.id }

    /** 收藏的来电秀实体。 */
    fun favoriteCallShows(context: Context): List<CallShow> =
        favorites(context).filter { it.startsWith("c") }
            .mapNotNull { CallShowData.byKey(it) }
            .sortedBy { it.id }

    // ---------- 当前使用 ----------
    fun setCurrentRingtone(context: Context, ringtone: Ringtone) {
        prefs(context).edit {
            putInt(KEY_RINGTONE_ID, ringtone.id)
            putString(KEY_RINGTONE_TITLE, ringtone.title)
        }
    }

    /** 当前铃声的显示名（取持久化的标题，空白视为无）。 */
    fun currentRingtoneTitle(context: Context): String? =
        prefs(context).getString(KEY_RINGTONE_TITLE, null)?.takeIf { it.isNotBlank() }

    /** 只设置当前铃声的标题（无内置 id，移除已存的 id）。 */
    fun setCurrentRingtoneTitle(context: Context, title: String) {
        prefs(context).edit {
            // With the id removed, currentRingtone returns null while currentRingtoneTitle still
            // returns this title.
            remove(KEY_RINGTONE_ID)
            putString(KEY_RINGTONE_TITLE, title)
        }
    }

    fun currentRingtone(context: Context): Ringtone? {
        // A missing id reads as -1, and the id > 0 check maps that, or any non-positive id, to
        // null.
        val id = prefs(context).getInt(KEY_RINGTONE_ID, -1)
        return if (id > 0) RingtoneData.byId(id) else null
    }

    fun setCurrentCallShow(context: Context, show: CallShow) {
        prefs(context).edit {
            putInt(KEY_SHOW_ID, show.id)
            putString(KEY_SHOW_TITLE, show.title)
        }
    }

    fun currentCallShow(context: Context): CallShow? {
        val id = prefs(context).getInt(KEY_SHOW_ID, -1)
        return if (id > 0) CallShowData.byId(id) else null
    }

    /**
     * Removes the id and the title together, so currentCallShow returns null afterwards.
     */
    fun clearCurrentCallShow(context: Context) {
        prefs(context).edit {
            remove(KEY_SHOW_ID)
            remove(KEY_SHOW_TITLE)
        }
    }

    // ---------- 使用历史 ----------
    fun usage(context: Context): List<UsageRecord> {
        // A missing or empty value gives an empty list, and malformed JSON is caught by
        // runCatching and also gives an empty list instead of throwing.
        val raw = prefs(context).getString(KEY_USAGE, "") ?: ""
        if (raw.isEmpty()) return emptyList()
        return runCatching {
            val arr = JSONArray(raw)
            (0 until arr.length()).mapNotNull { i ->
                val o = arr.optJSONObject(i) ?: return@mapNotNull null
                // An entry without an id gets -1 and is dropped by the id > 0 filter below.
                UsageRecord(o.optInt("id", -1), o.optLong("time", 0L))
            }.filter { it.id > 0 }
        }.getOrElse { emptyList() }
    }

    /** 记录一次铃声使用：去重置顶，最多保留 30 条。 */
    fun recordUsage(context: Context, ringtone: Ringtone) {
        // Removes the old entry for this id before adding the new one at the front; using 7 on
        // history [3, 7, 5] gives [7, 3, 5].
        val updated = usage(context).filter { it.id != ringtone.id }.toMutableList()
        updated.add(0, UsageRecord(ringtone.id, System.currentTimeMillis()))
        val arr = JSONArray()
        // Only the newest 30 are written back, so a 31st entry pushes out the oldest.
        updated.take(30).forEach { r ->
            arr.put(JSONObject().put("id", r.id).put("time", r.time))
        }
        prefs(context).edit { putString(KEY_USAGE, arr.toString()) }
    }

    /** 最近使用的铃声实体列表（按时间倒序，找不到的跳过）。 */
    fun recentRingtones(context: Context, limit: Int = 20): List<Ringtone> {
        // The limit is applied after resolving, so ids that no longer resolve do not take up
        // slots.
        return usage(context)
            .mapNotNull { RingtoneData.byId(it.id) }
            .take(limit)
    }

    fun usageCount(context: Context): Int = usage(context).size

    // ---------- 制作记录 ----------
    fun edits(context: Context): List<EditRecord> {
        val raw = prefs(context).getString(KEY_EDITS, "") ?: ""
        if (raw.isEmpty()) return emptyList()
        // Parsed as leniently as usage, but nothing is filtered, so a record with every field
        // missing is still kept.
        return runCatching {
            val arr = JSONArray(raw)
            (0 until arr.length()).mapNotNull { i ->
                val o = arr.optJSONObject(i) ?: return@mapNotNull null
                EditRecord(
                    name = o.optString("name", ""),
                    seconds = o.optInt("seconds", 0),
                    time = o.optLong("time", 0L),
                    path = o.optString("path", "")
                )
            }
        }.getOrElse { emptyList() }
    }

    /** 记录一次制作（置顶，最多保留 10 条）。 */
    fun addEdit(context: Context, record: EditRecord) {
        // Nothing is deduplicated here, so identical records are all kept.
        val updated = edits(context).toMutableList()
        updated.add(0, record)
        val arr = JSONArray()
        // With 10 records already stored, the new one plus the 9 newest old ones are written back.
        updated.take(10).forEach { r ->
            arr.put(
                JSONObject()
                    .put("name", r.name)
                    .put("seconds", r.seconds)
                    .put("time", r.time)
                    .put("path", r.path)
            )
        }
        prefs(context).edit { putString(KEY_EDITS, arr.toString()) }
    }

    fun editCount(context: Context): Int = edits(context).size

    /** 清空本库的全部数据。 */
    fun clearAll(context: Context) {
        // Removes favorites, current selections and both histories in a single edit.
        prefs(context).edit { clear() }
    }
}
