/*
 * Shows the about screen: it inflates its view binding, sets the header title from a string
 * resource, and closes the activity when the header's back box is tapped.
 */
package com.raldadex.adapp.ui.about

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.raldadex.adapp.R
import com.raldadex.adapp.databinding.ActivityAboutBinding

class AboutActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.header.btnBackBox.setOnClickListener { finish() }
        binding.header.tvTitle.text = getString(R.string.about_title)
    }
}
