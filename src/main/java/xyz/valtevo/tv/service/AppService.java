/*
 * Retrofit interface with one GET call that sends the installed version code and channel to the
 * update check endpoint.
 */
package xyz.valtevo.tv.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import xyz.valtevo.tv.model.BaseResponse;
import xyz.valtevo.tv.model.Update;

public interface AppService {

    // 新版检查升级
    @GET("update/check")
    Call<BaseResponse<Update>> checkUpdate(
            @Query("versionCode") long versionCode,
            @Query("channel") String channel
    );

}
