/*
 * Shows one call show, picked by an integer id from the launching intent, with a looping scale
 * animation on its cover, a favorite toggle and a button that enables or disables it as the
 * current call show. Enabling runs as a chain: first overlay permission through the system
 * settings screen, then the phone-state runtime permission, and finally applyShow saves the choice
 * and starts the overlay service. pendingShow carries the chosen show through these steps,
 * including the trip out to settings, and onResume picks it up once overlay access is granted. The
 * cover animators are built once, paused in onPause, resumed in onResume only while playing is
 * set, and cancelled in onDestroy.
 */
package com.raldadex.adapp.ui.callshow

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldadex.adapp.R
import com.raldadex.adapp.data.ActiveState
import com.raldadex.adapp.data.CallShow
import com.raldadex.adapp.data.CallShowData
import com.raldadex.adapp.data.LibraryStore
import com.raldadex.adapp.databinding.ActivityCallshowDetailBinding
import com.raldadex.adapp.ui.util.ColorArt
import com.raldadex.adapp.util.AppDialog

/** 来电秀详情：动效封面预览 + 收藏 + 启用/停用，启用时设置来电叠加窗口。 */
class CallShowDetailActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra holding the CallShow id. A missing extra reads as -1, and onCreate finishes
         * the activity whenever CallShowData.byId returns null for the id.
         */
        const val EXTRA_ID = "extra_id"
    }

    private lateinit var binding: ActivityCallshowDetailBinding
    /**
     * Set in onCreate only after the lookup succeeds; the methods that read it return early while
     * it is null.
     */
    private var item: CallShow? = null
    /**
     * Non-null only while a set-up flow waits for a permission. Every exit from that flow clears
     * it, so onResume cannot restart a flow the user left.
     */
    private var pendingShow: CallShow? = null

    /**
     * Tracks the user's play or pause choice, not the lifecycle. onPause pauses the animators
     * without clearing it, so onResume can tell whether to resume them.
     */
    private var playing = false
    /**
     * Holds the scaleX and scaleY animators once startMotion has built them. While it is empty,
     * onResume treats the cover as never started.
     */
    private val motions = mutableListOf<ObjectAnimator>()

    // 申请"读取通话状态"权限：授予后接着设置来电秀
    private val phonePermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        val target = pendingShow
        // Both branches clear pendingShow before acting. applyShow runs only when the permission
        // is granted and a show is still waiting.
        if (granted && target != null) {
            pendingShow = null
            applyShow(target)
        } else {
            pendingShow = null
            Toast.makeText(this, R.string.callshow_permission_phone_denied, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCallshowDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val cs = CallShowData.byId(intent.getIntExtra(EXTRA_ID, -1))
        if (cs == null) {
            finish()
            return
        }
        item = cs

        binding.btnBack.setOnClickListener { finish() }
        binding.btnFavTop.setOnClickListener { toggleFavorite() }
        binding.btnUse.setOnClickListener { use(cs) }
        // Tapping the preview switches between pausing and playing the breathing animation.
        binding.previewBox.setOnClickListener { toggleMotion() }

        binding.tvRatio.text = getString(R.string.callshow_ratio_fmt, cs.durationSec.toString())
        // 上滑时淡出顶部返回/收藏按钮，滑过 88dp 后完全隐藏
        val fadeRange = 88f * resources.displayMetrics.density
        binding.detailScroll.setOnScrollChangeListener(
            View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                val a = (1f - scrollY / fadeRange).coerceIn(0f, 1f)
                listOf(binding.btnBack, binding.btnFavTop).forEach { v ->
                    v.alpha = a
                    // Below 0.02 the buttons become GONE, so invisible buttons stop taking taps;
                    // at density 3 this happens past about 259px of scroll.
                    v.visibility = if (a <= 0.02f) View.GONE else View.VISIBLE
                }
            })

        render(cs)

        // 同类更多
        val adapter = CallShowRowAdapter { open(it) }
        binding.rvSimilar.layoutManager = LinearLayoutManager(this)
        binding.rvSimilar.adapter = adapter
        adapter.submit(CallShowData.sameCategory(cs, 4))
    }

    private fun open(cs: CallShow) {
        startActivity(Intent(this, CallShowDetailActivity::class.java)
            .putExtra(EXTRA_ID, cs.id))
        // Finishing here means a similar-row tap replaces this screen instead of stacking another
        // detail page on top of it.
        finish()
    }

    private fun render(cs: CallShow) {
        val art = CallShowArt.of(cs.id)
        // CallShowArt.of returns 0 when the show has no drawable, and the gradient cover is used
        // instead.
        if (art != 0) {
            binding.ivPreview.setImageResource(art)
        } else {
            binding.ivPreview.setImageDrawable(null)   // 无美术时回落到渐变封面，避免复用错图
            ColorArt.applyCover(binding.previewBox, cs.id, 26f)
        }
        binding.tvShowTitle.text = cs.title
        binding.tvAuthor.text = getString(R.string.ringtone_artist_fmt, cs.author, cs.category)
        binding.tvUses.text = getString(R.string.callshow_uses_fmt, cs.uses.toString())

        binding.tvTag1.text = cs.category
        val tag = cs.tag
        // The second tag chip is hidden when the tag is null, empty or whitespace only.
        if (!tag.isNullOrBlank()) {
            binding.tvTag2.visibility = View.VISIBLE
            binding.tvTag2.text = cs.tag
        } else {
            binding.tvTag2.visibility = View.GONE
        }

        refreshFavorite()
        refreshUseButton(cs)
    }

    /** 封面"呼吸"动效：缩放循环，可暂停/恢复。 */
    private fun startMotion() {
        // Guard against a double start. After stopMotion, start() is called again, which plays the
        // animators from their beginning at scale 1.
        if (playing) return
        if (motions.isEmpty()) {
            listOf("scaleX", "scaleY").forEach { prop ->
                ObjectAnimator.ofFloat(binding.ivPreview, prop, 1f, 1.10f).apply {
                    // Each direction takes 12 s and REVERSE replays it backwards, so one full
                    // grow-and-shrink between 100% and 110% lasts 24 s.
                    duration = 12_000L
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = AccelerateDecelerateInterpolator()
                    motions += this
                }
            }
        }
        motions.forEach { it.start() }
        playing = true
        binding.tvPreviewHint.setText(R.string.callshow_preview_playing)
    }

    private fun stopMotion() {
        motions.forEach { it.pause() }
        playing = false
        binding.tvPreviewHint.setText(R.string.callshow_preview_paused)
    }

    private fun toggleMotion() {
        if (playing) stopMotion() else startMotion()
    }

    private fun refreshFavorite() {
        val cs = item ?: return
        // Favorites are looked up by cs.key, while the active state is compared by cs.id.
        val fav = LibraryStore.isFavorite(this, cs.key)
        binding.btnFavTop.setImageResource(if (fav) R.drawable.ic_heart_fill else R.drawable.ic_heart)
        binding.btnFavTop.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(this, if (fav) R.color.accent else R.color.white))
    }

    private fun refreshUseButton(cs: CallShow) {
        // The show counts as active when the stored current call show has the same id.
        val active = ActiveState.callShow(this)?.id == cs.id
        binding.btnUse.setText(if (active) R.string.callshow_using else R.string.callshow_set)
        binding.btnUse.setBackgroundResource(if (active) R.drawable.bg_btn_soft else R.drawable.bg_btn_primary)
        binding.btnUse.setTextColor(
            ContextCompat.getColor(this, if (active) R.color.primary_dark else R.color.white))
    }

    private fun toggleFavorite() {
        val cs = item ?: return
        // The returned value is the new state: true means the show was just added to favorites.
        val now = LibraryStore.toggleFavorite(this, cs.key)
        Toast.makeText(
            this,
            if (now) R.string.ringtone_fav_added else R.string.ringtone_fav_removed,
            Toast.LENGTH_SHORT
        ).show()
        refreshFavorite()
    }

    // ===== 设置/停用 =====

    private fun use(cs: CallShow) {
        // Tapping the button on the show already in use asks to disable it instead of setting it
        // again.
        if (ActiveState.callShow(this)?.id == cs.id) {
            confirmDisable()
            return
        }
        // pendingShow is cleared on direct apply, on a cancelled guide dialog, when the overlay
        // settings screen cannot open and in the permission callback, so onResume does not
        // re-trigger a flow the user abandoned.
        pendingShow = cs   // 记下待设置的来电秀，权限补齐后自动接着设置
        // Overlay access is checked before phone state. Each ask path leaves pendingShow set, so
        // the flow can carry on after that permission is granted.
        if (!ActiveState.hasOverlay(this)) {
            askOverlayPermission()
        } else if (!ActiveState.hasPhoneState(this)) {
            askPhonePermission()
        } else {
            pendingShow = null
            applyShow(cs)
        }
    }

    private fun applyShow(cs: CallShow) {
        // The choice is saved before the overlay service starts with the show's id, and then the
        // button is redrawn as active.
        LibraryStore.setCurrentCallShow(this, cs)
        CallShowOverlayService.start(this, cs.id)
        Toast.makeText(this, R.string.callshow_set_done, Toast.LENGTH_SHORT).show()
        refreshUseButton(cs)
    }

    private fun confirmDisable() {
        val cs = item ?: return
        AppDialog.confirm(
            this,
            getString(R.string.callshow_disable_title),
            getString(R.string.callshow_disable_msg),
            R.drawable.ic_callshow,
            getString(R.string.callshow_disable)
        ) {
            // Stops the overlay service, clears the stored show, then redraws the button in its
            // set state.
            CallShowOverlayService.stop(this)
            LibraryStore.clearCurrentCallShow(this)
            Toast.makeText(this, R.string.callshow_disabled, Toast.LENGTH_SHORT).show()
            refreshUseButton(cs)
        }
    }

    /** 悬浮窗引导框（取消 / 前往授权） */
    private fun askOverlayPermission() {
        // Not cancelable by back or an outside tap, so onCancel is the only dismissal path that
        // clears pendingShow.
        AppDialog.confirm(
            this,
            getString(R.string.callshow_permission_overlay_title),
            getString(R.string.callshow_permission_overlay_sub),
            R.drawable.ic_privacy,
            getString(R.string.callshow_permission_action),
            cancelable = false,
            onCancel = {
                pendingShow = null
            }
        ) {
            // If no settings screen handles the intent, pendingShow is cleared and a message shown.
            try {
                // Opens this app's own overlay-permission page. Returning from it runs onResume,
                // which continues the pending flow.
                startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")))
            } catch (_: Throwable) {
                pendingShow = null
                Toast.makeText(this, R.string.callshow_permission_open_fail, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** 先自绘引导框说明用途，再弹系统权限框 */
    private fun askPhonePermission() {
        AppDialog.confirm(
            this,
            getString(R.string.callshow_permission_phone_title),
            getString(R.string.callshow_permission_phone_sub),
            R.drawable.ic_privacy,
            getString(R.string.callshow_permission_action),
            cancelable = false,
            onCancel = {
                pendingShow = null
            }
        ) {
            // The system dialog's answer arrives in the phonePermission callback.
            phonePermission.launch(Manifest.permission.READ_PHONE_STATE)
        }
    }

    /** 授权从系统设置页返回后，悬浮窗已开启 -> 恢复待设置的来电秀 */
    override fun onResume() {
        super.onResume()
        val pending = pendingShow
        // If overlay access is still missing, pendingShow stays set and nothing is asked; the next
        // resume checks again.
        if (pending != null && ActiveState.hasOverlay(this)) {
            if (!ActiveState.hasPhoneState(this)) {
                askPhonePermission()   // 悬浮窗刚获授权，接着申请电话状态权限
            } else {
                pendingShow = null
                applyShow(pending)
            }
        }
        // The button is redrawn on every resume, so a change made while this screen was hidden
        // shows up. The first resume starts the cover animation, and later resumes continue it
        // only while playing is set.
        item?.let { refreshUseButton(it) }
        // 首次进入时启动封面动效；之后仅在播放中才恢复（playing 由 stopMotion 维护）
        if (item != null && motions.isEmpty()) startMotion()
        else if (playing) motions.forEach { it.resume() }
    }

    // 离开页面时暂停封面动效
    override fun onPause() {
        super.onPause()
        // Only the animators are paused; playing keeps the user's choice for onResume.
        motions.forEach { it.pause() }
    }

    override fun onDestroy() {
        // Cancelling and then clearing the list releases the animators, which hold the preview
        // view.
        motions.forEach { it.cancel() }
        motions.clear()
        super.onDestroy()
    }
}
