package com.raldadex.adapp.ui.feedback

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.raldadex.adapp.R
import com.raldadex.adapp.databinding.ActivityFeedbackBinding

/** 意见反馈：内容必填、联系方式选填。应用无服务端，提交只致谢并关闭，不发送任何内容。 */
class FeedbackActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.header.btnBackBox.setOnClickListener { finish() }
        binding.header.tvTitle.setText(R.string.feedback_title)

        binding.btnSubmit.setOnClickListener {
            if (binding.etContent.text.isBlank()) {
                Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            Toast.makeText(this, R.string.feedback_success, Toast.LENGTH_SHORT).show()
            finish()
        }
    }
}
