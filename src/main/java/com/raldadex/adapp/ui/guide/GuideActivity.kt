package com.raldadex.adapp.ui.guide

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.raldadex.adapp.R
import com.raldadex.adapp.databinding.ActivityGuideBinding
import com.raldadex.adapp.ui.MainActivity
import com.raldadex.adapp.util.PrivacyManager

/** 新手引导：三屏依次显示，圆点标当前屏；下一步 / 跳过，走完记为已看过并进首页。 */
class GuideActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGuideBinding
    private lateinit var pages: List<View>
    private lateinit var dots: List<View>
    private var index = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        pages = listOf(binding.page1, binding.page2, binding.page3)
        dots = listOf(binding.dot1, binding.dot2, binding.dot3)
        binding.btnNext.setOnClickListener {
            if (index < pages.size - 1) { index++; render() } else finishGuide()
        }
        binding.btnSkip.setOnClickListener { finishGuide() }
        render()
    }

    private fun render() {
        pages.forEachIndexed { i, p -> p.visibility = if (i == index) View.VISIBLE else View.GONE }
        dots.forEachIndexed { i, d ->
            d.setBackgroundResource(if (i == index) R.drawable.bg_dot_guide_active else R.drawable.bg_dot_guide)
        }
        binding.btnNext.setText(if (index == pages.size - 1) R.string.guide_start else R.string.guide_next)
    }

    private fun finishGuide() {
        PrivacyManager.markSplashSeen(this)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
