/*
 * Hosts five bottom-bar tabs in one container, creating each page fragment only the first time its
 * tab is selected and later hiding it rather than removing it. Every tab change goes through
 * selectTab, which swaps the visible fragment and then recolours the bar. currentTag records the
 * visible tab; it is written to the saved-state bundle and read back in onCreate, where it takes
 * priority over the launch intent's tab extra. Preview playback is stopped on every tab change and
 * whenever the activity stops, and the overlay service is synced on each start.
 */
package com.raldadex.adapp.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.raldadex.adapp.R
import com.raldadex.adapp.databinding.ActivityMainBinding
import com.raldadex.adapp.ui.callshow.CallShowFragment
import com.raldadex.adapp.ui.callshow.CallShowOverlayService
import com.raldadex.adapp.ui.editor.EditorFragment
import com.raldadex.adapp.ui.home.HomeFragment
import com.raldadex.adapp.ui.home.MineFragment
import com.raldadex.adapp.ui.player.PreviewPlayer
import com.raldadex.adapp.ui.ringtone.RingtoneFragment

/** 主壳：底部五 Tab，用显隐切换 Fragment（无 ViewPager2，无滑动）。 */
class MainActivity : AppCompatActivity() {

    /**
     * The factory runs only when the fragment manager holds no fragment with this tag.
     */
    private class Page(val tag: String, val factory: () -> Fragment)
    private class Nav(val tag: String, val item: View, val icon: ImageView, val label: TextView)

    private val pages = listOf(
        Page(TAB_HOME) { HomeFragment() },
        Page(TAB_RINGTONE) { RingtoneFragment() },
        Page(TAB_CALLSHOW) { CallShowFragment() },
        Page(TAB_EDITOR) { EditorFragment() },
        Page(TAB_MINE) { MineFragment() },
    )

    private lateinit var binding: ActivityMainBinding
    private lateinit var navs: List<Nav>
    /**
     * Null until the first selectTab, so the first switchTo always runs a full transaction.
     */
    private var currentTag: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge：状态栏留顶部 inset，底部栏留底部 inset 高度
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, bars.top, 0, 0)
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomBar) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, v.paddingTop, 0, bars.bottom)
            insets
        }

        navs = listOf(
            Nav(TAB_HOME, binding.navHome, binding.ivNavHome, binding.tvNavHome),
            Nav(TAB_RINGTONE, binding.navRingtone, binding.ivNavRingtone, binding.tvNavRingtone),
            Nav(TAB_CALLSHOW, binding.navCallshow, binding.ivNavCallshow, binding.tvNavCallshow),
            Nav(TAB_EDITOR, binding.navEditor, binding.ivNavEditor, binding.tvNavEditor),
            Nav(TAB_MINE, binding.navMine, binding.ivNavMine, binding.tvNavMine),
        )
        navs.forEach { n -> n.item.setOnClickListener { selectTab(n.tag) } }

        // 恢复：系统重建（旋转/后台回收）→ 还原上次 Tab；否则读 extra，都没有则回到首页
        val tag = when {
            // A saved tag beats the extra, so a rotation restores the tab the user last picked,
            // not the launch tab.
            savedInstanceState?.getString(STATE_TAG) != null -> savedInstanceState.getString(STATE_TAG)!!
            else -> intent?.getStringExtra(EXTRA_TAB)?.let { tagOfTab(it) } ?: TAB_HOME
        }
        // Consumes the extra so later reads of this intent do not see it again.
        intent?.removeExtra(EXTRA_TAB)
        selectTab(tag)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_TAG, currentTag)
    }

    /**
     * Only known tabs pass through, and anything else becomes TAB_HOME, so pages.first in switchTo
     * cannot fail on an extra's value.
     */
    private fun tagOfTab(tab: String): String = when (tab) {
        TAB_RINGTONE -> TAB_RINGTONE
        TAB_CALLSHOW -> TAB_CALLSHOW
        TAB_EDITOR -> TAB_EDITOR
        TAB_MINE -> TAB_MINE
        else -> TAB_HOME
    }

    private fun selectTab(tag: String) {
        switchTo(tag)
        renderNav(tag)
    }

    private fun renderNav(tag: String) {
        val active = ContextCompat.getColor(this, R.color.primary)
        val inactive = ContextCompat.getColor(this, R.color.text_secondary)
        navs.forEach { nav ->
            val selected = nav.tag == tag
            val color = if (selected) active else inactive
            nav.icon.imageTintList = ContextCompat.getColorStateList(
                this, if (selected) R.color.primary else R.color.text_secondary
            )
            nav.label.setTextColor(color)
            nav.label.typeface = Typeface.create(
                "sans-serif", if (selected) Typeface.BOLD else Typeface.NORMAL
            )
            // Sets the selected state, which selector backgrounds can react to.
            nav.item.isSelected = selected
        }
    }

    /** 用显隐切换页面；隐藏而非销毁，保留页面状态。 */
    private fun switchTo(tag: String): Fragment {
        val fm = supportFragmentManager
        val existing = fm.findFragmentByTag(tag)
        // A repeat tap on the current tab returns early with no transaction.
        if (existing != null && tag == currentTag) return existing   // 同一 Tab 重复点击：保持现状，不重建
        val tx = fm.beginTransaction()
        // After recreation the manager already holds the fragments, so this lookup finds them and
        // no duplicate is added.
        val target = fm.findFragmentByTag(tag)
            ?: pages.first { it.tag == tag }.factory().also {
                tx.add(R.id.fragmentContainer, it, tag)
            }
        // Runs before currentTag changes, so the comparison is against the previous tab.
        if (tag != currentTag) PreviewPlayer.stop()   // 切换 Tab 时停掉上一页的试听/铃声
        currentTag = tag
        // Hides every other visible fragment, which covers several fragments being shown after a
        // restore.
        fm.fragments.forEach { f -> if (f !== target && !f.isHidden) tx.hide(f) }
        tx.show(target)
        // The commit runs synchronously, so the returned fragment is attached, and no back-stack
        // entry is recorded.
        tx.commitNow()
        return target
    }

    /** 供 Fragment 间跳转用，保持与底部栏 tab 同步。 */
    fun switchToHome() { selectTab(TAB_HOME) }
    /**
     * Routed through selectTab so the bar highlight always matches the page.
     */
    fun switchToRingtone() { selectTab(TAB_RINGTONE) }
    fun switchToCallShow() { selectTab(TAB_CALLSHOW) }
    fun switchToEditor() { selectTab(TAB_EDITOR) }
    fun switchToMine() { selectTab(TAB_MINE) }

    /** 切到后台（Home 键/新 Activity 覆盖）→ 停止铃声试听与预览播放。 */
    override fun onStop() {
        super.onStop()
        PreviewPlayer.stop()
    }

    /** 回到前台时同步来电秀悬浮窗服务的状态。 */
    override fun onStart() {
        super.onStart()
        CallShowOverlayService.sync(this)
    }

    companion object {
        const val TAB_HOME = "home"
        const val TAB_RINGTONE = "ringtone"
        const val TAB_CALLSHOW = "callshow"
        const val TAB_EDITOR = "editor"
        const val TAB_MINE = "mine"
        /**
         * Callers put one of the TAB_ values under this key, and any other value opens home.
         */
        const val EXTRA_TAB = "extra_tab"
        private const val STATE_TAG = "state_tab"
    }
}
