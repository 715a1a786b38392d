/*
 * Declares two forms of one request to the same basic-info endpoint, each sending an
 * AccountBasicParam as payload and expecting a CoreResponse carrying BasicUserInfo.
 */
package account;

import androidx.lifecycle.LiveData;

import call.ApiCall;

import com.heytap.usercenter.accountsdk.http.AccountBasicParam;
import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;

import http.Endpoint;
import http.Payload;

public interface ProfileApi {

  @Endpoint("api/profile/v8.0/sdk/basic-info")
  ApiCall<CoreResponse<BasicUserInfo>> fetchBasicInfo(@Payload AccountBasicParam param);

  /**
   * Same request as fetchBasicInfo, but the result arrives as LiveData wrapping an ApiResponse.
   */
  @Endpoint("api/profile/v8.0/sdk/basic-info")
  LiveData<ApiResponse<CoreResponse<BasicUserInfo>>> fetchBasicInfoLive(
      @Payload AccountBasicParam param);
}
