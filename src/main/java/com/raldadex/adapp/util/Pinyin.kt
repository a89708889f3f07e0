/*
 * Turns Chinese text into lowercase pinyin with ICU's Han-Latin transliterator, and matches search
 * keywords against the original text, the full pinyin or the initials. full, initials and matches
 * all go through entryOf, which keeps results in a size-bounded cache ordered by access. The
 * transliterator is built lazily by engine(), and all use of it happens under the object lock.
 */
package com.raldadex.adapp.util

import android.icu.text.Transliterator
import java.text.Normalizer
import java.util.LinkedHashMap

/**
 * 中文名称拼音工具：用 ICU 的 Han-Latin 转写（重音自动去除）。
 * 引擎延迟构造；构造失败时不缓存结果，下次调用再尝试。
 */
object Pinyin {

    @Volatile
    private var transliterator: Transliterator? = null

    /**
     * Double-checked lazy init. If creation fails, null is returned and nothing is stored, so the
     * next call tries again; until then every result is empty pinyin.
     */
    private fun engine(): Transliterator? {
        transliterator?.let { return it }
        synchronized(this) {
            transliterator?.let { return it }
            val created = runCatching { Transliterator.getInstance("Han-Latin") }.getOrNull()
            if (created != null) transliterator = created
            return created
        }
    }

    private class Entry(val full: String, val initials: String)

    private const val CACHE_LIMIT = 512

    // LRU by access order; access synchronized(cache).
    private val cache = LinkedHashMap<String, Entry>(64, 0.75f, true)

    private fun entryOf(text: String): Entry {
        // Another thread may compute the same text at the same time; the later put simply
        // overwrites the earlier one with an equal entry.
        synchronized(cache) { cache[text]?.let { return it } }

        // Transliterator is not thread-safe, so transliteration runs under the object lock.
        val roman = runCatching { synchronized(this) { engine()?.transliterate(text) } }.getOrNull().orEmpty()
        val stripped = Normalizer.normalize(roman, Normalizer.Form.NFD)
            .replace("\\p{Mn}+".toRegex(), "")
        // Splitting on non-letters drops spaces and punctuation, e.g. "zhāng sān" → "zhang san" →
        // [zhang, san] → full "zhangsan", initials "zs".
        val tokens = stripped.lowercase().split(Regex("[^a-z]+")).filter { it.isNotEmpty() }
        val entry = Entry(tokens.joinToString(""), tokens.map { it.first().toString() }.joinToString(""))

        synchronized(cache) {
            // Eviction happens only once size is already above CACHE_LIMIT, so the map can hold up
            // to CACHE_LIMIT + 1 entries; the first key in access order is the least recently
            // used.
            if (cache.size > CACHE_LIMIT) cache.keys.iterator().let { if (it.hasNext()) { it.next(); it.remove() } }
            cache[text] = entry
        }
        return entry
    }

    /** 全拼，如 "张三" → "zhangsan"；纯英文名 → 小写原文；转写失败 → 空串（只影响拼音匹配） */
    fun full(text: String): String = entryOf(text).full

    /** 首字母串，如 "张三" → "zs" */
    fun initials(text: String): String = entryOf(text).initials

    /**
     * 关键词匹配：原文子串（忽略大小写）、全拼子串、首字母子串，任一命中即中。
     * 拼音匹配只对去掉空格后的纯字母关键词生效。
     */
    fun matches(text: String, keyword: String): Boolean {
        val kw = keyword.trim()
        if (kw.isEmpty()) return true
        if (text.contains(kw, ignoreCase = true)) return true
        val k = kw.lowercase().replace(" ", "")
        if (k.isEmpty()) return false
        // A keyword with digits, Chinese or other non-ASCII letters that missed the substring test
        // fails here without any transliteration.
        if (!k.all { it in 'a'..'z' }) return false
        val e = entryOf(text)
        return e.full.contains(k) || e.initials.contains(k)
    }
}
