/*
 * Supplies account page settings: the page is always shown, and the foreground state comes from
 * the shared AccountAgentClient instance.
 */
package com.melnoren;

import com.heytap.usercenter.accountsdk.AccountAgentClient;

import va.AccountPageConfig;

public class AccountPageConfigImpl implements AccountPageConfig {

    @Override
    public boolean isShowAcPage() {
        return true;
    }

    @Override
    public boolean isForeground() {
        return AccountAgentClient.get().isForeground();
    }
}
