/*
 * Looks up an IpcAccountEntity for a given string key.
 */
package app.account.ipc;

import com.heytap.usercenter.accountsdk.model.IpcAccountEntity;

public interface IpcEntityProvider
{

    IpcAccountEntity ipcEntity(String key);

}
