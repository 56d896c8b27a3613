/*
 * Shows a blocking update screen whose only action reports usage and then opens the store listing
 * through an ACTION_VIEW intent built from the view model's URI. Back presses move the whole task
 * to the background instead of finishing, so the user cannot go back past this screen. Each resume
 * reports a screen view.
 */
package com.tormerio.connect.connect.activities.forceUpdate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.tormerio.connect.connect.databinding.ActivityForceUpdateBinding
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage

class ForceUpdateActivity : AppCompatActivity() {

    val viewModel = ForceUpdateViewModel()

    private lateinit var binding: ActivityForceUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = ActivityForceUpdateBinding.inflate(layoutInflater)

        setContentView(this.binding.root)
        initListeners()

        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                performBackPress()
                isEnabled = true
            }
        }.let { onBackPressedDispatcher.addCallback(this, it) }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the store counts as another view.
        viewModel.sendAppScreenUsage()
    }

    private fun performBackPress() {
        moveTaskToBack(true)
    }

    private fun initListeners(){
        this.binding.updateAction.setOnClickListener {
            viewModel.sendUsage()
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getUri())))
        }
    }
}
