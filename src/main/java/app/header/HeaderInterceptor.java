/*
 * Adds device, account and open-ID headers to each request before passing it down the chain.
 * Headers from three sources are merged into one map, where a later source overrides an earlier
 * one with the same key, and each non-empty pair is added after trimming both parts and encoding
 * the value.
 */
package app.header;

import android.content.Context;

import ap.Interceptor;
import ap.Request;
import ap.Response;

import app.account.AccountContext;
import app.log.LogUtil;
import app.network.CommonHeaders;
import app.network.ExtraHeaders;
import app.network.HeaderConfig;
import app.text.StringEncoder;
import app.util.StringUtils;

import com.platform.usercenter.tools.device.OpenIDHelper;

import java.io.IOException;
import java.util.Map;

public class HeaderInterceptor implements Interceptor {
   private final Context context;
   private final HeaderConfig headerSource;

   public HeaderInterceptor(Context context, HeaderConfig headerSource) {
      this.context = context;
      this.headerSource = headerSource;
   }

   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      Request request = chain.request();
      // A failure while building headers is logged, not thrown; the request keeps whatever headers
      // were added before the failure, because request is reassigned after each entry.
      try {
         Map<String, String> headers = CommonHeaders.getHeaders(this.context, this.headerSource);
         headers.putAll(ExtraHeaders.getHeaders(this.context, this.headerSource));
         headers.putAll(OpenIDHelper.getOpenIdHeader(AccountContext.context));
         if (!headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
               String key = entry.getKey();
               String value = entry.getValue();
               // Pairs with an empty key or value are skipped rather than sent blank.
               if (!StringUtils.isEmpty(key) && !StringUtils.isEmpty(value)) {
                  String encodedValue = StringEncoder.encode(value.trim());
                  request = request.newBuilder().a(key.trim(), encodedValue).build();
               }
            }
         }
      } catch (Exception e) {
         LogUtil.error("HeaderInterceptor", e);
      }

      // Any failure from the rest of the chain is logged and rethrown wrapped in an IOException,
      // the only checked exception intercept declares.
      try {
         return chain.proceed(request);
      } catch (Exception e) {
         LogUtil.error("HeaderInterceptor", e);
         throw new IOException(e);
      }
   }
}
