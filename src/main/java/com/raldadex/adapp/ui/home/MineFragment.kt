/*
 * Builds the personal-centre screen: a header, three counters and a list of entry cards, each of
 * which opens an activity, switches a tab in the host or shows an [AppDialog]. Views are reached
 * through a view binding that exists only between onCreateView and onDestroyView. Counts come from
 * LibraryStore and ActiveState in refreshStats, which runs on start, on resume and whenever
 * LibraryStore's observable preferences change while the fragment is started. The self-check
 * dialog gathers permission, service and last-event status into one text with an overall verdict.
 */
package com.raldadex.adapp.ui.home

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.raldadex.adapp.R
import com.raldadex.adapp.data.ActiveState
import com.raldadex.adapp.data.LibraryStore
import com.raldadex.adapp.databinding.FragmentMineBinding
import com.raldadex.adapp.ui.MainActivity
import com.raldadex.adapp.ui.about.AboutActivity
import com.raldadex.adapp.ui.callshow.CallShowOverlayService
import com.raldadex.adapp.ui.favorites.FavoritesActivity
import com.raldadex.adapp.ui.feedback.FeedbackActivity
import com.raldadex.adapp.ui.privacy.PrivacyActivity
import com.raldadex.adapp.util.AppDialog

/** 个人中心：带统计的入口卡片；窗口状态监测入口可自检诊断; 所有对话框统一用 [AppDialog] . */
class MineFragment : Fragment() {

    /**
     * Holds the binding only while a view exists; it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var _b: FragmentMineBinding? = null
    /**
     * Throws if read while _b is null, so callbacks that can run without a view must check _b
     * first, as prefListener does.
     */
    private val b get() = _b!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _b = FragmentMineBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        b.headerCard.setOnClickListener {
            AppDialog.alert(requireContext(), getString(R.string.mine_local_user),
                getString(R.string.mine_local_sub), R.drawable.ic_privacy)
        }
        b.entryFav.root.setOnClickListener { startActivity(Intent(requireContext(), FavoritesActivity::class.java)) }
        // Both tab entries do nothing unless the host activity is a MainActivity; the safe cast
        // yields null otherwise.
        b.entryEdits.root.setOnClickListener { (activity as? MainActivity)?.switchToEditor() }
        b.entryCurrentShow.root.setOnClickListener { (activity as? MainActivity)?.switchToCallShow() }
        b.entrySelfCheck.root.setOnClickListener { showSelfCheck() }
        b.entryFeedback.root.setOnClickListener { startActivity(Intent(requireContext(), FeedbackActivity::class.java)) }
        b.entryContact.root.setOnClickListener { showContact() }
        b.entryPrivacy.root.setOnClickListener { startActivity(Intent(requireContext(), PrivacyActivity::class.java)) }
        b.entryAbout.root.setOnClickListener { startActivity(Intent(requireContext(), AboutActivity::class.java)) }

        // 头部
        b.tvUserTip.setText(getString(R.string.mine_local_user))
        b.tvUid.setText(getString(R.string.mine_local_sub))
        b.tvVersion.setText(getString(R.string.about_version))

        // 入口卡片的图标与标题
        b.entryFav.ivIcon.setImageResource(R.drawable.ic_heart); b.entryFav.tvTitle.setText(R.string.mine_favorites)
        b.entryEdits.ivIcon.setImageResource(R.drawable.ic_scissors); b.entryEdits.tvTitle.setText(R.string.mine_edits)
        b.entryCurrentShow.ivIcon.setImageResource(R.drawable.ic_callshow); b.entryCurrentShow.tvTitle.setText(R.string.mine_current_show)
        b.entryFeedback.ivIcon.setImageResource(R.drawable.ic_feedback); b.entryFeedback.tvTitle.setText(R.string.mine_feedback)
        b.entryContact.ivIcon.setImageResource(R.drawable.ic_service); b.entryContact.tvTitle.setText(R.string.mine_contact)
        b.entrySelfCheck.ivIcon.setImageResource(R.drawable.ic_shield); b.entrySelfCheck.tvTitle.setText(R.string.mine_self_check)
        // Only the self-check and privacy entries get a fixed right-hand value here; the edits,
        // favourites and current-show values are filled in by refreshStats.
        b.entrySelfCheck.tvValue.isVisible = true
        b.entrySelfCheck.tvValue.setText(R.string.self_check_hint)
        b.entryPrivacy.ivIcon.setImageResource(R.drawable.ic_privacy); b.entryPrivacy.tvTitle.setText(R.string.mine_privacy)
        b.entryPrivacy.tvValue.isVisible = true
        b.entryPrivacy.tvValue.setText(R.string.mine_privacy_value)
        b.entryAbout.ivIcon.setImageResource(R.drawable.ic_about); b.entryAbout.tvTitle.setText(R.string.mine_about)
    }

    /**
     * Skips the refresh when _b is null, so a change notification that arrives without a view
     * cannot reach the throwing b getter.
     */
    private val prefListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
        if (_b != null) refreshStats()
    }

    override fun onStart() {
        super.onStart()
        // 监听 prefs 变化：数据变动时立刻刷新统计和来电秀文案
        LibraryStore.observable(requireContext()).registerOnSharedPreferenceChangeListener(prefListener)
        refreshStats()
    }

    override fun onStop() {
        // Removes the same listener instance that onStart registered, before super.onStop.
        LibraryStore.observable(requireContext()).unregisterOnSharedPreferenceChangeListener(prefListener)
        super.onStop()
    }

    override fun onResume() {
        // Coming back from stopped, this runs right after onStart's refresh, so the stats are
        // computed twice.
        super.onResume(); refreshStats()
    }

    /**
     * Each count is read once and written to both the header counter and its entry card; for
     * example, 3 favourites sets both tvFavCount and entryFav.tvValue to "3".
     */
    private fun refreshStats() {
        val ctx = requireContext()
        val fav = LibraryStore.favoriteCount(ctx)
        val edits = LibraryStore.editCount(ctx)
        // Read once; the count and the title on the entry card both come from this lookup.
        val show = ActiveState.callShow(ctx)
        b.tvFavCount.text = fav.toString()
        b.tvEditCount.text = edits.toString()
        // 当前激活来电秀：有 = 1，无 = 0
        b.tvShowCount.text = if (show != null) "1" else "0"
        // 详情卡片右侧显示当前来电秀标题，没有则提示未设置
        b.entryCurrentShow.tvValue.isVisible = true
        b.entryCurrentShow.tvValue.text = show?.title ?: getString(R.string.mine_current_show_unset)
        // 我的剪辑：显示剪辑数量
        b.entryEdits.tvValue.isVisible = true
        b.entryEdits.tvValue.text = edits.toString()
        // 我的喜欢：显示收藏数量
        b.entryFav.tvValue.isVisible = true
        b.entryFav.tvValue.text = fav.toString()
    }

    /** 联系我们。 */
    private fun showContact() {
        AppDialog.alert(requireContext(), getString(R.string.mine_contact),
            getString(R.string.mine_contact_body), R.drawable.ic_service)
    }

    /**
     * The current show here comes from LibraryStore.currentCallShow, not from ActiveState.callShow
     * as in refreshStats, and the service flags are read straight from CallShowOverlayService.
     */
    private fun showSelfCheck() {
        val ctx = requireContext()
        val overlay = ActiveState.hasOverlay(ctx)
        val phone = ActiveState.hasPhoneState(ctx)
        val svcRunning = CallShowOverlayService.running
        val show = LibraryStore.currentCallShow(ctx)
        val lastT = CallShowOverlayService.lastEventAt
        val lastDesc = CallShowOverlayService.lastEvent
        // A positive lastEventAt means an event was recorded; it is formatted in the default
        // locale as HH:mm:ss, followed by two spaces and the event text, for example "14:05:09  "
        // plus lastDesc.
        val lastTime = if (lastT > 0L) {
            java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault()).format(java.util.Date(lastT)) + "  " + lastDesc
        } else getString(R.string.self_check_event_none)
        // The five arguments fill self_check_body in this order: overlay state, phone-state
        // permission, service state, show title and last event.
        val body = getString(R.string.self_check_body,
            getString(if (overlay) R.string.self_check_state_on else R.string.self_check_state_off),
            getString(if (phone) R.string.self_check_granted else R.string.self_check_denied),
            getString(if (svcRunning) R.string.self_check_running else R.string.self_check_stopped),
            show?.title ?: getString(R.string.self_check_no_show),
            lastTime)
        // Every check must pass; for example, with the overlay on, phone state granted, a show set
        // but the service stopped, the verdict is self_check_bad.
        val ok = overlay && phone && svcRunning && show?.title != null
        val full = body + "\n\n" + getString(if (ok) R.string.self_check_ok else R.string.self_check_bad)
        AppDialog.alert(ctx, getString(R.string.mine_self_check), full)
    }

    /**
     * Drops the binding after the view is gone so later accesses through b fail instead of
     * touching a dead view.
     */
    override fun onDestroyView() { super.onDestroyView(); _b = null }
}
