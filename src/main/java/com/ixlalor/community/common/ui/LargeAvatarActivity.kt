/*
 * Routed screen showing a member's large avatar. It sets the CircleMember from the key_user_info
 * extra as the binding's viewModel, and the toolbar's up arrow acts as back.
 */
package com.ixlalor.community.common.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.xiaojinzi.component.anno.RouterAnno
import app.binding.LargeAvatarBinding
import app.model.CircleMember

@RouterAnno(hostAndPath = "user/avatar")
class LargeAvatarActivity : AppCompatActivity() {
    private var userInfo: CircleMember? = null
    private lateinit var mBinding: LargeAvatarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the extra is missing, and the binding then receives null.
        userInfo = intent.getParcelableExtra("key_user_info")
        mBinding = LargeAvatarBinding.inflate(layoutInflater).apply {
            viewModel = userInfo
        }
        setContentView(mBinding.root)

        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
