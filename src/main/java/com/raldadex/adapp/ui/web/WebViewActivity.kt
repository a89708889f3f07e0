package com.raldadex.adapp.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.raldadex.adapp.databinding.ActivityWebBinding

/**
 * 内置 WebView —— 加载 app 内 asset（如 file:///android_asset/legal/…），不外跳浏览器。
 * 仅用于本地 asset HTML；不执行 JS，也不向页面注入任何原生能力。
 */
class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes an empty string, and an empty URL fails the prefix check below,
        // so the page stays blank.
        val title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()

        binding.tvTitle.text = title
        binding.btnBack.setOnClickListener { finish() }

        binding.webView.settings.apply {
            javaScriptEnabled = false   // 本地文档页无需 JS，关闭以降低风险
            domStorageEnabled = false
            allowFileAccess = true      // 允许读取 file:///android_asset
            allowContentAccess = false
            loadsImagesAutomatically = true
            // 适配手机：把本地页面按设备宽度缩放
            useWideViewPort = true
            loadWithOverviewMode = true
            // Text zoom is fixed at 100 percent with zooming off, so page scale comes only from
            // the wide-viewport fit.
            textZoom = 100
            setSupportZoom(false)
        }
        binding.webView.setBackgroundColor(0xFFFBF5EE.toInt()) // 浅色底
        binding.webView.webViewClient = object : WebViewClient() {
            // 禁止跳出到外部，始终停留在 app 内
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val u = request.url.toString()
                // Returning true cancels the navigation: asset links open in this WebView, and any
                // other URL is dropped without opening anything.
                return !u.startsWith("file:///android_asset/")
            }
        }
        if (url.startsWith("file:///android_asset/")) {
            binding.webView.loadUrl(url)
        }
    }

    // 系统返回键 → 网页内回退（到底再关闭）
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // With no history left, the back key falls through to the default handling, which closes
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy.
        binding.webView.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Both keys are shared by start() and onCreate, so they must stay identical.
         */
        const val EXTRA_URL = "extra_url"
        const val EXTRA_TITLE = "extra_title"

        /** @param assetUrl 形如 file:///android_asset/legal/xxx.html */
        fun start(context: Context, assetUrl: String, title: String) {
            context.startActivity(
                Intent(context, WebViewActivity::class.java)
                    .putExtra(EXTRA_URL, assetUrl)
                    .putExtra(EXTRA_TITLE, title)
            )
        }
    }
}
