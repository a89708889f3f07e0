/*
 * Shows two legal entries, the user agreement and the privacy policy, as rows whose icon and title
 * are filled in code. Tapping a row passes a bundled asset URL and that row's title string to
 * WebViewActivity.start. The header back box just finishes the activity.
 */
package com.raldadex.adapp.ui.privacy

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.raldadex.adapp.R
import com.raldadex.adapp.databinding.ActivityPrivacyBinding
import com.raldadex.adapp.ui.web.WebViewActivity

/** 隐私与协议列表页。
 *
 *  两个入口均用 WebViewActivity 打开 assets 内的静态页面：
 *   1. 用户协议 —— file:///android_asset/legal/agreement.html
 *   2. 隐私政策 —— file:///android_asset/legal/privacy.html
 */
class PrivacyActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPrivacyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as the content view before any header or entry view
        // below is touched.
        binding = ActivityPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.header.btnBackBox.setOnClickListener { finish() }
        binding.header.tvTitle.text = getString(R.string.privacy_list_title)

        binding.entryAgreement.ivIcon.setImageResource(R.drawable.ic_about)
        binding.entryAgreement.tvTitle.text = getString(R.string.privacy_user_agreement)
        binding.entryPolicy.ivIcon.setImageResource(R.drawable.ic_privacy)
        binding.entryPolicy.tvTitle.text = getString(R.string.privacy_policy)

        // 整行点击打开对应的 WebView 页面
        binding.entryAgreement.root.setOnClickListener {
            // The title passed here is the same string shown on the row, so the opened page is
            // labelled like the entry that was tapped.
            WebViewActivity.start(this, "file:///android_asset/legal/agreement.html",
                getString(R.string.privacy_user_agreement))
        }
        binding.entryPolicy.root.setOnClickListener {
            WebViewActivity.start(this, "file:///android_asset/legal/privacy.html",
                getString(R.string.privacy_policy))
        }
    }
}
