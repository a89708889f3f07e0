/*
 * Picks the first screen on launch from two flags in PrivacyManager: a privacy consent dialog if
 * consent is missing, otherwise the guide if it has not been seen, otherwise the main screen. The
 * dialog and guide paths are posted with a delay on a main-looper handler. Each navigation method
 * returns early once the activity is finishing or destroyed, so a late callback does nothing.
 * onDestroy clears the pending posts and dismisses any open dialog. Agreeing records consent and
 * always goes on to the guide, while declining closes the app's task.
 */
package com.raldadex.adapp.ui.splash

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.raldadex.adapp.R
import com.raldadex.adapp.databinding.ActivitySplashBinding
import com.raldadex.adapp.ui.MainActivity
import com.raldadex.adapp.ui.guide.GuideActivity
import com.raldadex.adapp.ui.web.WebViewActivity
import com.raldadex.adapp.util.PrivacyManager

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    /**
     * Holds the delayed dialog and guide callbacks; onDestroy removes them all so none runs after
     * the activity is gone.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept only so onDestroy can dismiss a dialog that is still showing.
     */
    private var privacyDialog: Dialog? = null

    /**
     * 启动流程： splash → 隐私授权(未同意时) → guide(未看过时) → main。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 沉浸式：透明系统栏 + 边到边
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT
        // 立刻上浅底
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.bg)))
        // Light bar appearance gives dark system icons, readable over the light background set
        // just above.
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (!PrivacyManager.isAgreed(this)) {
            // No consent yet: the dialog appears after 400 ms, while the guide path waits 600 ms.
            handler.postDelayed({ showPrivacyDialog() }, 400)
        } else if (!PrivacyManager.isSplashSeen(this)) {
            // 未走过新手引导才展示
            handler.postDelayed({ goGuide() }, 600)
        } else {
            // Both flags are set, so go to the main screen at once with no delay.
            goHome()
        }
    }

    private fun showPrivacyDialog() {
        // The post is delayed, so it can run after the activity has already finished.
        if (isFinishing || isDestroyed) return
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = layoutInflater.inflate(R.layout.dialog_privacy, null)
        dialog.setContentView(view)
        // The back key and outside taps cannot close the dialog, so the user has to press agree or
        // disagree.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // 透明衬底 + 自定义暗遮罩
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.window?.setDimAmount(0.55f)
        // Full screen width, height sized to the dialog's content.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        view.findViewById<View>(R.id.tvAgreementLink).setOnClickListener {
            WebViewActivity.start(
                this,
                "file:///android_asset/legal/agreement.html",
                getString(R.string.privacy_user_agreement)
            )
        }
        view.findViewById<View>(R.id.tvPrivacyLink).setOnClickListener {
            WebViewActivity.start(
                this,
                "file:///android_asset/legal/privacy.html",
                getString(R.string.privacy_policy)
            )
        }
        // 同意 → 进新手引导；拒绝 → 退出（隐私未同意不可使用，整体关闭）
        view.findViewById<View>(R.id.btnAgree).setOnClickListener {
            // Consent is saved before leaving, so the next launch skips the dialog.
            PrivacyManager.setAgreed(this)
            dialog.dismiss()
            goGuide()
        }
        view.findViewById<View>(R.id.btnDisagree).setOnClickListener {
            dialog.dismiss()
            // finishAffinity closes this activity and the activities below it with the same
            // affinity, and finishAndRemoveTask also removes the task from recents.
            finishAffinity()
            finishAndRemoveTask()
        }

        privacyDialog = dialog
        dialog.show()
    }

    private fun goGuide() {
        if (isFinishing || isDestroyed) return
        startActivity(Intent(this, GuideActivity::class.java))
        finish()
    }

    private fun goHome() {
        if (isFinishing || isDestroyed) return
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
        // Dismissing here avoids leaking the dialog's window when the activity goes away while it
        // is shown.
        privacyDialog?.dismiss()
    }
}
