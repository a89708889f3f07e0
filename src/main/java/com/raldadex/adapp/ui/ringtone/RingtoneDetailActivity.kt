/*
 * Detail screen for one ringtone, looked up by the integer id passed in the launching intent. It
 * shows the ringtone's metadata and cover, a favourite toggle, sharing and a list of similar
 * ringtones. It also handles preview playback through PreviewPlayer, with a 250 ms main-thread
 * ticker that redraws progress. Setting the ringtone is a chain spread over callbacks: a
 * WRITE_SETTINGS check, a visit to system settings that onResume picks up, an optional storage
 * permission request, then install and apply on the IO dispatcher. The fields pendingRingtone and
 * applying carry that flow between the steps.
 */
package com.raldadex.adapp.ui.ringtone

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.raldadex.adapp.R
import com.raldadex.adapp.data.ActiveState
import com.raldadex.adapp.data.LibraryStore
import com.raldadex.adapp.data.Ringtone
import com.raldadex.adapp.data.RingtoneData
import com.raldadex.adapp.databinding.ActivityRingtoneDetailBinding
import com.raldadex.adapp.ui.player.PreviewPlayer
import com.raldadex.adapp.ui.util.ColorArt
import com.raldadex.adapp.ui.util.Formats
import com.raldadex.adapp.util.AppDialog
import com.raldadex.adapp.util.RingtoneInstaller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 铃声详情页。返回与分享按钮跟随滚动淡出隐藏；播放时刷新进度条与当前位置。
 * 「设为铃声」先安装音频，再设为默认铃声。
 */
class RingtoneDetailActivity : AppCompatActivity() {

    companion object {
        /**
         * Read with a default of -1; if RingtoneData.byId returns null for the id, onCreate
         * finishes before any view is wired.
         */
        const val EXTRA_ID = "extra_id"
    }

    private lateinit var binding: ActivityRingtoneDetailBinding
    private lateinit var similarAdapter: RingtoneAdapter

    /**
     * Set once in onCreate; the refresh methods return early while it is null.
     */
    private var item: Ringtone? = null
    /**
     * Blocks a second install while one is running, and stops onResume from restarting the flow
     * mid-apply.
     */
    private var applying = false

    /** 权限 / 设置返回后待继续设置的铃声（异步流程串联用） */
    private var pendingRingtone: Ringtone? = null

    /**
     * Consumes pendingRingtone whatever the result; a grant with nothing pending does nothing, and
     * a denial only shows a toast.
     */
    private val storagePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val r = pendingRingtone
            pendingRingtone = null
            when {
                granted && r != null -> applyRingtone(r)
                !granted -> Toast.makeText(
                    this, R.string.ringtone_perm_denied, Toast.LENGTH_SHORT
                ).show()
            }
        }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 250 ms on the main looper until removed by refreshPlayState, onPause or
     * onDestroy.
     */
    private val ticker = object : Runnable {
        override fun run() {
            refreshProgress()
            handler.postDelayed(this, 250L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRingtoneDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val id = intent.getIntExtra(EXTRA_ID, -1)
        val r = RingtoneData.byId(id)
        if (r == null) {
            finish()
            return
        }
        item = r

        binding.btnBack.setOnClickListener { finish() }
        binding.btnShare.setOnClickListener { share(r) }
        binding.btnShareIcon.setOnClickListener { share(r) }

        // 88 dp in pixels; at density 2.0 that is 176 px, so scrollY 88 gives alpha 0.5, and from
        // about 172.5 px alpha is at most 0.02 and the buttons are GONE.
        val fadeRange = 88f * resources.displayMetrics.density
        binding.detailScroll.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val a = (1f - scrollY / fadeRange).coerceIn(0f, 1f)
            for (v in arrayOf(binding.btnBack, binding.btnShareIcon)) {
                v.alpha = a
                v.visibility = if (a <= 0.02f) View.GONE else View.VISIBLE
            }
        }

        binding.btnPlayBig.setOnClickListener {
            PreviewPlayer.toggle(this, r.key, r.audioRes)
        }
        binding.btnFav.setOnClickListener { toggleFavorite() }
        binding.btnSetRingtone.setOnClickListener { setAsRingtone(r) }

        render(r)

        // Picking a similar item opens a fresh detail page and finishes this one, so the back
        // stack does not grow.
        similarAdapter = RingtoneAdapter { picked ->
            startActivity(
                Intent(this, RingtoneDetailActivity::class.java).putExtra(EXTRA_ID, picked.id)
            )
            finish()
        }
        binding.rvSimilar.layoutManager = LinearLayoutManager(this)
        binding.rvSimilar.adapter = similarAdapter
        similarAdapter.submit(RingtoneData.sameCategory(r, 4))
    }

    private fun render(r: Ringtone) {
        // A coverRes of 0 means no bundled image, so a cover is generated from the id instead.
        if (r.coverRes != 0) ColorArt.applyResCover(binding.cover, r.coverRes, 0f)
        else ColorArt.applyCover(binding.cover, r.id, 0f)

        binding.tvSongTitle.text = r.title
        binding.tvArtist.text = getString(R.string.ringtone_artist_fmt, r.artist, r.category)
        // Falls back from tag to scene to category, whichever is first non-null.
        binding.tvTag.text = r.tag ?: r.scene ?: r.category
        binding.tvTag.visibility = View.VISIBLE
        binding.tvInfoArtist.text = r.artist
        binding.tvInfoCategory.text =
            r.scene?.let { "${r.category} · $it" } ?: r.category
        binding.tvInfoDuration.text = Formats.duration(r.durationSec)
        binding.tvInfoHot.text = getString(R.string.ringtone_hot_fmt, r.heat.toString())
        binding.tvDur.text = Formats.duration(r.durationSec)
        refreshFavorite()
        refreshPlayState()
    }

    private fun refreshFavorite() {
        val r = item ?: return
        val fav = LibraryStore.isFavorite(this, r.key)
        binding.ivFavIcon.setImageResource(
            if (fav) R.drawable.ic_heart_fill else R.drawable.ic_heart
        )
    }

    private fun refreshPlayState() {
        val r = item ?: return
        val playing = PreviewPlayer.isPlaying(r.key)
        binding.ivPlayIcon.setImageResource(if (playing) R.drawable.ic_pause else R.drawable.ic_play)
        if (!playing) {
            binding.progress.progress = 0
            binding.tvPos.text = Formats.duration(0)
        }
        // Removing before posting keeps at most one ticker queued, so repeated state changes
        // cannot stack loops that run faster than 250 ms.
        handler.removeCallbacks(ticker)
        if (playing) handler.post(ticker)
    }

    private fun refreshProgress() {
        val r = item ?: return
        // The page can be showing while another key is playing, so progress is only drawn for this
        // ringtone.
        if (!PreviewPlayer.isPlaying(r.key)) return
        val pos = PreviewPlayer.positionMs()
        // A floor of 1 avoids division by zero; with pos 3000 and dur 12000 the bar shows 25, and
        // the label gets 3 s.
        val dur = PreviewPlayer.durationMs().coerceAtLeast(1)
        binding.progress.progress = (pos * 100 / dur).coerceIn(0, 100)
        binding.tvPos.text = Formats.duration(pos / 1000)
    }

    private fun toggleFavorite() {
        val r = item ?: return
        val now = LibraryStore.toggleFavorite(this, r.key)
        Toast.makeText(
            this,
            if (now) R.string.ringtone_fav_added else R.string.ringtone_fav_removed,
            Toast.LENGTH_SHORT
        ).show()
        refreshFavorite()
    }

    /** 设为铃声：先确认 WRITE_SETTINGS，再按需申请存储权限，最后设置。 */
    private fun setAsRingtone(r: Ringtone) {
        // Without the grant, the ringtone is parked in pendingRingtone and the user is sent to
        // settings; onResume resumes the flow when they come back.
        if (!ActiveState.ringtoneGranted(this)) {
            pendingRingtone = r
            askWriteSettings()
            return
        }
        continueApply(r)
    }

    /** 权限就绪后的存储权限环节；缺权限先弹系统授权，已就绪直接 [applyRingtone]。 */
    private fun continueApply(r: Ringtone) {
        if (RingtoneInstaller.needsStoragePermission(this)) {
            pendingRingtone = r
            storagePermission.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            applyRingtone(r)
        }
    }

    private fun applyRingtone(r: Ringtone) {
        if (r.audioRes == 0) {
            AppDialog.alert(
                this,
                getString(R.string.ringtone_no_audio_title),
                getString(R.string.ringtone_no_audio_sub),
                R.drawable.ic_lock
            )
            return
        }
        // Checked after the missing-audio case, so that dialog still shows during an apply.
        if (applying) return
        applying = true
        binding.btnSetRingtone.isEnabled = false
        lifecycleScope.launch {
            // install yields a Uri or null; null skips setting the default and reports failure.
            val uri = withContext(Dispatchers.IO) {
                RingtoneInstaller.install(this@RingtoneDetailActivity, r.audioRes, r.id)
            }
            val ok = if (uri != null) {
                withContext(Dispatchers.IO) {
                    RingtoneInstaller.setAsDefaultRingtone(this@RingtoneDetailActivity, uri)
                }
            } else {
                false
            }
            // Runs back on the main thread, because lifecycleScope resumes there after
            // withContext.
            applying = false
            binding.btnSetRingtone.isEnabled = true
            if (ok) {
                // Library state is only recorded after the system default was actually changed.
                LibraryStore.setCurrentRingtone(this@RingtoneDetailActivity, r)
                LibraryStore.recordUsage(this@RingtoneDetailActivity, r)
                Toast.makeText(
                    this@RingtoneDetailActivity, R.string.ringtone_set_done, Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    this@RingtoneDetailActivity, R.string.ringtone_set_fail, Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun askWriteSettings() {
        AppDialog.confirm(
            this,
            getString(R.string.ringtone_perm_title),
            getString(R.string.ringtone_perm_message),
            iconRes = R.drawable.ic_lock,
            confirmText = getString(R.string.callshow_permission_action),
            onConfirm = {
                runCatching {
                    // If no activity handles the settings intent, the failure is swallowed and
                    // pendingRingtone stays set, so onResume may still continue the flow once the
                    // grant appears.
                    startActivity(
                        Intent(
                            Settings.ACTION_MANAGE_WRITE_SETTINGS,
                            Uri.parse("package:$packageName")
                        )
                    )
                }
            },
            onCancel = { pendingRingtone = null }
        )
    }

    private fun share(r: Ringtone) {
        val text = getString(
            R.string.home_play_fmt,
            "${getString(R.string.app_name)} · ${r.title}"
        )
        // A failure to open the chooser is swallowed, and no message is shown.
        runCatching {
            val send = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
            }
            startActivity(Intent.createChooser(send, getString(R.string.share)))
        }
    }

    override fun onResume() {
        super.onResume()
        // The player holds one callback: the page in front takes it on resume and drops it on
        // pause, so a page closing behind this one can't clear it.
        PreviewPlayer.onStateChanged = { refreshPlayState() }
        val r = pendingRingtone
        // Returning from the system settings screen lands here; the flow only continues when the
        // grant now holds and no apply is running.
        if (r != null && !applying && ActiveState.ringtoneGranted(this)) {
            pendingRingtone = null
            continueApply(r)
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the page stops preview playback and the progress loop, then hands the callback on.
        PreviewPlayer.stop()
        PreviewPlayer.onStateChanged = null
        handler.removeCallbacks(ticker)
    }

    override fun onDestroy() {
        // Clears every queued callback on this handler, including any ticker post left over.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
