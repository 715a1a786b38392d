package com.ixlalor.community.account.heytap

import app.invitation.provider.AccountCallback
import app.invitation.provider.AccountService
import android.app.Activity
import app.base.BaseApp
import com.xiaojinzi.component.anno.ServiceAnno
import helper.AccountHelper
import helper.HeyTapAccountHelper
import app.util.PackageInstaller
import app.util.RomChecker

/**
 * Registered as the single shared AccountService instance, so the package checks in init run when
 * that instance is created.
 */
@ServiceAnno(value = [AccountService::class], singleTon = true)
class HeyTapAccountService : AccountService {
    private var mAccountHelper: AccountHelper

    init {
        // 以下检测结果当前未参与帮助类的选择
        val isInternationalHydrogenOSInstalled = PackageInstaller.isPackageInstalled(
            BaseApp.getInstance(),
            "com.ixlalor.account"
        ) && RomChecker.isHydrogenOs

        val isHeyTapVipInstalled =
            PackageInstaller.isPackageInstalled(
                BaseApp.getInstance(),
                "com.heytap.vip"
            )

        mAccountHelper = HeyTapAccountHelper(BaseApp.getInstance())
    }

    /**
     * This is suspend and not part of AccountService, so only coroutine callers that hold this
     * concrete type can use it.
     */
    suspend fun isLogin(): Boolean = mAccountHelper.isLogin()

    /**
     * activity may be null and is passed on unchanged.
     */
    override fun requestLogin(activity: Activity?) {
        mAccountHelper.login(activity)
    }

    override fun setAccountCallback(callback: AccountCallback?) {
        mAccountHelper.setAccountCallback(callback)
    }
}
