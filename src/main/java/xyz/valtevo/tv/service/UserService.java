/*
 * Retrofit interface for account calls: reading the logged-in user, form-posting a verification
 * code to get auth data, checking login state and creating a membership order.
 */
package xyz.valtevo.tv.service;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import xyz.valtevo.tv.model.BaseResponse;
import xyz.valtevo.tv.model.PayResponse;
import xyz.valtevo.tv.model.User;
import xyz.valtevo.tv.model.UserAuth;

public interface UserService {

    @GET("user/getLoginUser")
    Call<BaseResponse<User>> getLoginUser();

    /**
     * Retrofit requires FormUrlEncoded for Field parameters, so the code travels as a form body
     * rather than a query.
     */
    @FormUrlEncoded
    @POST("user/verifyCode")
    Call<BaseResponse<UserAuth>> verifyCodeLogin(
            @Field("code") String code
    );

    // 检查是否登录到服务端
    @GET("user/checkLogin")
    Call<BaseResponse<Object>> checkLogin();

    // 创建购买会员订单
    @POST("user/activateVip")
    Call<BaseResponse<PayResponse>> createOrder();

}
