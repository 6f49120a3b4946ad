/*
 * Retrofit service for the server login check: create() builds it against ReqServer.SY_SERVER
 * through the shared SDK utility, and loginCheck posts a LoginCheckReq body, returning a Call for
 * a SyResp-wrapped LoginCheckResp.
 */
package com.torritor.sy.am.lib.apple_pan;

import com.torritor.sy.sdk.core.SyGlobalUtils;
import com.torritor.sy.sdk.core.http.ReqServer;
import com.torritor.sy.sdk.core.http.SyResp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Api {

    static Api create() {
        return SyGlobalUtils.syUtil()
                .create(ReqServer.SY_SERVER, Api.class);
    }

    @POST("/third-service/third-authorize/109")
    Call<SyResp<LoginCheckResp>> loginCheck(@Body LoginCheckReq req);

}
