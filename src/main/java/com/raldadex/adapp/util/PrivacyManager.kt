/*
 * Keeps two one-way first-launch flags, privacy agreement and splash seen, in a private
 * SharedPreferences file. Both read false until set, and nothing here clears them.
 */
package com.raldadex.adapp.util

import android.content.Context
import android.content.SharedPreferences

object PrivacyManager {
    private const val PREFS = "first_launch"
    private const val KEY_PRIVACY_AGREED = "privacy_agreed"
    private const val KEY_SPLASH_SEEN = "splash_seen"

    private fun prefs(ctx: Context): SharedPreferences = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun isAgreed(ctx: Context): Boolean = prefs(ctx).getBoolean(KEY_PRIVACY_AGREED, false)

    fun setAgreed(ctx: Context) {
        // apply() writes to disk in the background but updates the in-memory copy at once, so
        // isAgreed returns true right away in this process.
        prefs(ctx).edit().putBoolean(KEY_PRIVACY_AGREED, true).apply()
    }

    fun isSplashSeen(ctx: Context): Boolean = prefs(ctx).getBoolean(KEY_SPLASH_SEEN, false)

    fun markSplashSeen(ctx: Context) {
        prefs(ctx).edit().putBoolean(KEY_SPLASH_SEEN, true).apply()
    }
}
