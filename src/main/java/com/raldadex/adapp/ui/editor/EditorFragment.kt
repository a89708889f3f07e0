/*
 * Lets the user pick a local audio file, choose a start–end window on a range slider that is
 * mirrored onto a waveform view, preview that window, export it as a WAV clip on a worker thread,
 * and list exported clips for playback or for installation as the default ringtone. The picked
 * Uri, its name and its length in seconds are shared state read by the slider, preview and export
 * paths. startSec and endSec always read the slider, so the slider alone holds the chosen window.
 * If the settings-write permission is missing, the clip is parked in pendingClip and applied in
 * onResume once the user returns with the permission granted.
 */
package com.raldadex.adapp.ui.editor

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.raldadex.adapp.R
import com.raldadex.adapp.data.ActiveState
import com.raldadex.adapp.data.LibraryStore
import com.raldadex.adapp.databinding.FragmentEditorBinding
import com.raldadex.adapp.databinding.ItemMineEntryBinding
import com.raldadex.adapp.ui.util.Formats
import com.raldadex.adapp.util.AppDialog
import com.raldadex.adapp.util.AudioClipper
import com.raldadex.adapp.util.RingtoneInstaller
import com.google.android.material.slider.RangeSlider
import java.io.File
import kotlin.math.roundToInt

/**
 * 音频编辑器。选择本地音频 → 拖区间裁剪 → 预览试听 → 裁剪后设为手机铃声。
 * 裁剪结果同时记入最近编辑（含真实文件路径，可播放、可设为铃声）。
 */
class EditorFragment : Fragment() {

    private var _binding: FragmentEditorBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; callbacks that can arrive later check
     * _binding before touching views.
     */
    private val binding get() = _binding!!

    private var pickedUri: Uri? = null
    private var pickedName: String = ""
    /**
     * Length of the picked audio in whole seconds. Before any pick it equals the slider's initial
     * valueTo of 60, so applyRange always has a nonzero divisor.
     */
    private var totalSec: Int = 60

    private var player: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Pending auto-stop for the preview, kept so stopPreview can cancel it before it fires against
     * a player that has since been replaced.
     */
    private var stopRunnable: Runnable? = null

    // 最近编辑里已导出文件的播放器（与裁剪预览独立，可同时存在）
    private var clipPlayer: MediaPlayer? = null
    /**
     * Absolute path of the file clipPlayer is playing. toggleClip compares it with the tapped file
     * to decide whether the tap stops playback or switches files.
     */
    private var clipPath: String? = null

    /**
     * Clip waiting for the ringtone permission: set in applyClipAsRingtone, cleared when the
     * dialog is cancelled, and consumed in onResume once the permission is granted.
     */
    private var pendingClip: File? = null
    private var pendingClipTitle: String = ""
    /**
     * Blocks a second export while a worker thread is running; it is reset on the UI thread when
     * the export returns.
     */
    private var exporting = false

    // 用上一次区间与新区间比较，推出用户拖的是起点还是终点，避免互相挤压
    private var lastStart = 0
    private var lastEnd = 30

    /**
     * Registered as a property initializer, so registration happens before the fragment is
     * created; a cancelled picker gives null, which is ignored.
     */
    private val pickAudio =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) loadAudio(uri)
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pickCard.setOnClickListener { pickAudio.launch("audio/*") }
        binding.btnPreview.setOnClickListener { togglePreview() }
        binding.btnSave.setOnClickListener { saveClip() }

        // Placeholder range of 0–60 with 0–30 selected, matching the defaults of totalSec,
        // lastStart and lastEnd.
        binding.rangeSlider.valueTo = 60f
        binding.rangeSlider.values = listOf(0f, 30f)
        binding.rangeSlider.addOnChangeListener { slider, _, fromUser ->
            onRangeChanged(slider, fromUser)
        }

        // Draws the labels and waveform highlight for the current range, then fills the
        // recent-edits list and the pick card from the fields.
        applyRange()
        refreshRecent()
        updatePickCard()
    }

    /** 读取所选音频的文件名与时长，并把波形/滑块换成它的范围。 */
    private fun loadAudio(uri: Uri) {
        var name = ""
        // Only DISPLAY_NAME is requested, so column 0 holds the name; a null cursor or an empty
        // result leaves name blank.
        requireContext().contentResolver.query(
            uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null
        )?.use { cursor ->
            if (cursor.moveToFirst()) name = cursor.getString(0) ?: ""
        }
        // Fallback: take the part after the last slash in the path segment, e.g. a segment
        // "audio/song.mp3" becomes "song.mp3".
        if (name.isBlank()) name = uri.lastPathSegment?.substringAfterLast('/') ?: "未命名音频"

        // Duration metadata is in milliseconds and integer division truncates it, so 59,900 ms
        // gives 59 s and anything under 1,000 ms gives 0. Any exception from the retriever also
        // yields 0, and a result of 0 is rejected below.
        val durationSec = runCatching {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(requireContext(), uri)
                (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLongOrNull() ?: 0L) / 1000L
            } finally {
                // Release is wrapped so that a failure while releasing cannot replace the computed
                // duration.
                runCatching { retriever.release() }
            }
        }.getOrDefault(0L).toInt()

        // A failed load returns before any field is assigned, so the previously picked audio and
        // slider stay as they were.
        if (durationSec <= 0) {
            Toast.makeText(requireContext(), R.string.editor_load_fail, Toast.LENGTH_SHORT).show()
            return
        }

        pickedUri = uri
        pickedName = name
        totalSec = durationSec

        // 默认选中开头 30 秒（不超过总长）
        val initEnd = minOf(30, totalSec)
        binding.rangeSlider.valueFrom = 0f
        binding.rangeSlider.valueTo = totalSec.toFloat()
        binding.rangeSlider.values = listOf(0f, initEnd.toFloat())
        // Reset so that onRangeChanged compares the next drag with the new file's window, not the
        // old one.
        lastStart = 0
        lastEnd = initEnd

        binding.waveform.setSeed(name.hashCode()) // 用文件名作为波形种子，同一音频波形固定
        binding.waveform.setStartFraction(0f)
        binding.waveform.setEndFraction(initEnd.toFloat() / totalSec)
        binding.tvTotal.text = Formats.duration(totalSec)

        applyRange()
        updatePickCard()
        Toast.makeText(requireContext(), R.string.editor_picked, Toast.LENGTH_SHORT).show()
    }

    private fun updatePickCard() {
        if (pickedUri == null) {
            binding.tvFileName.text = getString(R.string.editor_empty)
            binding.tvFileMeta.text = getString(R.string.editor_empty_sub)
        } else {
            binding.tvFileName.text = pickedName
            binding.tvFileMeta.text =
                getString(R.string.editor_total_fmt, Formats.duration(totalSec))
        }
    }

    /**
     * Slider values are floats and are rounded to whole seconds; a missing value falls back to 0
     * here and to totalSec in endSec.
     */
    private fun startSec(): Int = binding.rangeSlider.values.getOrNull(0)?.roundToInt() ?: 0
    private fun endSec(): Int = binding.rangeSlider.values.getOrNull(1)?.roundToInt() ?: totalSec

    /** 把滑块当前区间应用到波形高亮与两侧时间标签。 */
    private fun applyRange() {
        // Guards the divisions below against a zero length.
        if (totalSec <= 0) return
        binding.waveform.setStartFraction(startSec().toFloat() / totalSec)
        binding.waveform.setEndFraction(endSec().toFloat() / totalSec)
        binding.tvStart.text = getString(R.string.editor_start) + " " + Formats.duration(startSec())
        binding.tvEnd.text = getString(R.string.editor_end) + " " + Formats.duration(endSec())
        // Length is clamped at 0. Above 60 s a hint replaces it, e.g. 10–100 shows the hint while
        // 10–70 still shows 60 s.
        val len = (endSec() - startSec()).coerceAtLeast(0)
        binding.tvClipLen.text = if (len > 60) {
            getString(R.string.editor_max_hint)
        } else getString(R.string.editor_clip_len_fmt, Formats.clipLength(len))
    }

    /**
     * 拖动某个端点：若区间太窄（< 3 秒），就只调整 **本次明确在动** 的那个端点，
     * 让它与另一端保持至少 3 秒，而不是按固定优先级处理。
     * 若调整后仍不足 3 秒，则恢复为整段。
     */
    private fun onRangeChanged(slider: RangeSlider, fromUser: Boolean) {
        if (!fromUser) return // 程序设置引起的变化，不必处理
        var s = slider.values[0].roundToInt()
        var e = slider.values[1].roundToInt()
        val min = 3
        // Example with totalSec 100 and a last window of 40–50. Dragging the start to 49 gives s ≠
        // lastStart, so s moves to 47. Dragging the end to 41 leaves s equal to 40, so e moves to
        // 43.
        if (e - s < min) {
            if (s != lastStart) s = (e - min).coerceAtLeast(0) // 拖起点 → 起点退到终点前 min 秒
            else e = (s + min).coerceAtMost(totalSec) // 拖终点 → 终点推到起点后 min 秒
            // This happens when the file itself is shorter than 3 s: with totalSec 2, e is capped
            // at 2, so the window resets to 0–2.
            if (e - s < min) { // 仍不足 min：恢复为整段
                e = totalSec
                s = 0
            }
            // Writing the values back does not recurse, because the listener then fires with
            // fromUser false and returns at once.
            slider.values = listOf(s.toFloat(), e.toFloat())
        }
        // Stored after the correction, so the next drag is compared with the window actually
        // shown.
        lastStart = s
        lastEnd = e
        applyRange()
    }

    // ---------- 预览 ----------

    private fun togglePreview() {
        val playing = player?.isPlaying == true
        if (playing) { stopPreview(); return }

        val uri = pickedUri ?: run {
            Toast.makeText(requireContext(), R.string.editor_save_empty, Toast.LENGTH_SHORT).show()
            return
        }
        // Releases any leftover player and cancels its pending stop before a new player is built.
        stopPreview()
        val mp = MediaPlayer()
        try {
            mp.setDataSource(requireContext(), uri)
            // prepare runs synchronously on the main thread; seeking is in milliseconds, so a
            // start of 12 s seeks to 12,000.
            mp.prepare()
            mp.seekTo(startSec() * 1000)
            mp.start()
            player = mp
            binding.btnPreview.text = getString(R.string.editor_stop)
            // 到达终点即自动停止
            val dur = ((endSec() - startSec()) * 1000L).coerceAtLeast(500L)
            stopRunnable = Runnable { stopPreview() }
            handler.postDelayed(stopRunnable!!, dur)
        } catch (t: Throwable) {
            // Releases the partly set-up player and leaves player null, so the next tap starts
            // fresh.
            runCatching { mp.release() }
            player = null
            Toast.makeText(requireContext(), R.string.editor_load_fail, Toast.LENGTH_SHORT).show()
        }
    }

    private fun stopPreview() {
        // The pending stop is cancelled first so it cannot fire after a later preview has started.
        stopRunnable?.let { handler.removeCallbacks(it) }
        stopRunnable = null
        player?.let { p ->
            runCatching { if (p.isPlaying) p.stop() }
            runCatching { p.release() }
        }
        player = null
        // Also reached from onDestroyView, so the button text is set only while a binding exists.
        if (_binding != null) binding.btnPreview.text = getString(R.string.editor_preview)
    }

    // ---------- 保存（真实裁剪导出）----------

    private fun saveClip() {
        val uri = pickedUri
        if (uri == null) {
            Toast.makeText(requireContext(), R.string.editor_save_empty, Toast.LENGTH_SHORT).show()
            return
        }
        val s = startSec()
        val e = endSec()
        // Uses the same 3 s minimum as onRangeChanged; a file shorter than 3 s can never pass this
        // check.
        if (e - s < 3) {
            Toast.makeText(requireContext(), R.string.editor_need_selection, Toast.LENGTH_SHORT).show()
            return
        }
        if (exporting) return
        exporting = true
        binding.btnSave.isEnabled = false
        binding.btnSave.text = getString(R.string.editor_exporting)

        // The application context is captured because the worker and its Toasts may outlive this
        // fragment.
        val appCtx = requireContext().applicationContext
        val title = "$pickedName · ${Formats.duration(s)}-${Formats.duration(e)}"
        val stamp = System.currentTimeMillis()
        // The timestamp gives the file its name (clips/clip_<millis>.wav under filesDir) and also
        // serves as the record's time.
        val dest = File(File(appCtx.filesDir, "clips"), "clip_$stamp.wav")

        Thread {
            // Blocking export with the window in milliseconds; the result is the exported length
            // in milliseconds, and 0 or less means failure.
            val actualMs = AudioClipper.export(appCtx, uri, s * 1000L, e * 1000L, dest)
            // If the fragment has left its activity, activity is null and this UI block does not
            // run.
            activity?.runOnUiThread {
                exporting = false
                // Returning here also skips adding the record to the recent list.
                if (_binding == null) return@runOnUiThread
                binding.btnSave.isEnabled = true
                binding.btnSave.text = getString(R.string.editor_save)
                if (actualMs <= 0L) {
                    Toast.makeText(appCtx, R.string.editor_export_fail, Toast.LENGTH_SHORT).show()
                    return@runOnUiThread
                }
                // Whole seconds with a minimum of 1, e.g. 2,400 ms records 2 and 800 ms records 1.
                val secs = (actualMs / 1000L).toInt().coerceAtLeast(1)
                LibraryStore.addEdit(
                    appCtx,
                    LibraryStore.EditRecord(title, secs, stamp, dest.absolutePath),
                )
                Toast.makeText(appCtx, R.string.editor_saved, Toast.LENGTH_SHORT).show()
                refreshRecent()
            }
        }.start()
    }

    // ---------- 最近编辑：行本身可播放（点行）；铃声入口是文字按钮 ----------

    private fun refreshRecent() {
        // The list is rebuilt from scratch on every call, including after each successful export.
        val records = LibraryStore.edits(requireContext())
        val container = binding.recentList
        container.removeAllViews()
        if (records.isEmpty()) {
            val empty = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_mine_entry, container, false)
            val eb = ItemMineEntryBinding.bind(empty)
            eb.ivIcon.setImageResource(R.drawable.ic_scissors)
            eb.tvTitle.text = getString(R.string.editor_recent_empty)
            eb.tvValue.visibility = View.GONE
            // A single non-clickable placeholder row stands in for an empty history.
            empty.isClickable = false
            container.addView(empty)
            return
        }
        for (r in records) {
            val v = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_mine_entry, container, false)
            val rb = ItemMineEntryBinding.bind(v)
            rb.ivIcon.setImageResource(R.drawable.ic_scissors)
            rb.tvTitle.text = r.name
            val file = if (r.path.isNotBlank()) File(r.path) else null
            // Records with a blank path or a missing file are still listed, but their rows do
            // nothing when tapped.
            val available = file != null && file.exists()

            // 文字按钮：文件存在时点它应用为系统铃声，否则显示片段时长。
            rb.tvValue.visibility = View.VISIBLE
            rb.tvValue.text = if (available) getString(R.string.editor_apply_ringtone)
                else Formats.clipLength(r.seconds)
            rb.tvValue.setTextColor(requireContext().getColor(
                if (available) R.color.primary_text else R.color.text_secondary
            ))
            rb.tvValue.isClickable = available
            // setOnClickListener makes a view clickable again, so a missing file's label gets none.
            if (available) rb.tvValue.setOnClickListener { file?.let { applyClipAsRingtone(it, r.name) } }

            // 行本身：点击 → 播放预览
            v.isClickable = available
            // available implies file is non-null here.
            if (available) v.setOnClickListener { toggleClip(file!!, r.name) }
            container.addView(v)
        }
    }

    /** 播放 / 停止已导出文件（切换）。 */
    private fun toggleClip(file: File, title: String) {
        // Tapping the clip that is playing stops it; any other tap stops the current clip and
        // starts the tapped file.
        if (clipPath == file.absolutePath && clipPlayer?.isPlaying == true) { stopClip(); return }
        stopClip()
        val mp = MediaPlayer()
        try {
            mp.setDataSource(file.absolutePath)
            mp.prepare()
            mp.start()
            clipPlayer = mp
            clipPath = file.absolutePath
            // On completion the player is released and clipPath cleared, so the next tap plays the
            // clip again.
            mp.setOnCompletionListener { stopClip() }
            Toast.makeText(requireContext(), getString(R.string.editor_playing_fmt, title), Toast.LENGTH_SHORT).show()
        } catch (t: Throwable) {
            runCatching { mp.release() }
            clipPlayer = null
            clipPath = null
            Toast.makeText(requireContext(), R.string.editor_play_fail, Toast.LENGTH_SHORT).show()
        }
    }

    private fun stopClip() {
        clipPlayer?.let { p ->
            runCatching { if (p.isPlaying) p.stop() }
            runCatching { p.release() }
        }
        clipPlayer = null
        clipPath = null
    }

    // ---------- 设为系统铃声（WRITE_SETTINGS）----------

    private fun applyClipAsRingtone(file: File, title: String) {
        val ctx = requireContext()
        // Without the permission, the clip is parked and a dialog offers the system settings page;
        // onResume finishes the job.
        if (!ActiveState.ringtoneGranted(ctx)) {
            pendingClip = file
            pendingClipTitle = title
            AppDialog.confirm(
                requireContext(), getString(R.string.ringtone_perm_title),
                getString(R.string.ringtone_perm_message),
                confirmText = getString(R.string.callshow_permission_action),
                cancelText = getString(R.string.cancel),
                onCancel = { pendingClip = null },
            ) {
                runCatching {
                    // Opens the write-settings screen for this package; if no activity handles it,
                    // the denied toast is shown instead.
                    startActivity(
                        Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS,
                            Uri.parse("package:${requireContext().packageName}"))
                    )
                }.onFailure {
                    Toast.makeText(requireContext(), R.string.ringtone_perm_denied, Toast.LENGTH_SHORT).show()
                }
            }
            return
        }
        doApplyClip(file, title)
    }

    private fun doApplyClip(file: File, title: String) {
        if (!file.exists()) {
            Toast.makeText(requireContext(), R.string.editor_play_fail, Toast.LENGTH_SHORT).show()
            return
        }
        Toast.makeText(requireContext(), R.string.editor_setting_ringtone, Toast.LENGTH_SHORT).show()
        val appCtx = requireContext().applicationContext
        // Built from the clip name, e.g. clip_123.wav becomes qingling_clip_clip_123.wav.
        val displayName = "qingling_clip_${file.nameWithoutExtension}.wav"
        Thread {
            // A null from installFile or a false from setAsDefaultRingtone both make ok false.
            val ok = RingtoneInstaller.installFile(
                appCtx, file, displayName, getString(R.string.app_name) + " · " + title,
            )?.let { RingtoneInstaller.setAsDefaultRingtone(appCtx, it) } ?: false
            activity?.runOnUiThread {
                if (ok) {
                    // The current ringtone title is recorded only on success.
                    LibraryStore.setCurrentRingtoneTitle(appCtx, title)
                    Toast.makeText(appCtx, R.string.editor_ringtone_ok, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(appCtx, R.string.editor_ringtone_fail, Toast.LENGTH_SHORT).show()
                }
            }
        }.start()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from system settings. If no clip is waiting
        // it does nothing; if the permission is still missing, the clip stays parked for a later
        // resume.
        val pending = pendingClip ?: return
        if (ActiveState.ringtoneGranted(requireContext())) {
            pendingClip = null
            doApplyClip(pending, pendingClipTitle)
            pendingClipTitle = ""
        }
    }

    override fun onPause() {
        super.onPause()
        stopPreview() // 离开本页时停止裁剪预览与已导出文件的播放
        stopClip()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopPreview()
        // Clears any callback still queued on the handler before the binding is dropped.
        handler.removeCallbacksAndMessages(null)
        // After this, export callbacks see a null binding and skip their view updates.
        _binding = null
    }
}
