/*
 * Shows the ActivitySetphone layout under a title bar whose left button finishes the activity; no
 * other views or events are set up.
 */
package com.galdador.threebody.ui.mine

import com.galdador.threebody.base.BaseAppCompatActivity
import com.galdador.threebody.databinding.ActivitySetphoneBinding
import com.galdador.threebody.extension.setupTitleBar

class SettingPhoneActivity : BaseAppCompatActivity<ActivitySetphoneBinding>(ActivitySetphoneBinding::inflate) {

    override fun initView() {
        binding.titleBar.setupTitleBar(this@SettingPhoneActivity)
    }

    override fun initViewEvents() {
        binding.titleBar.setOnLeftClickListener { finish() }
    }

}
