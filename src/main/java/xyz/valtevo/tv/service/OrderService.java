/*
 * Retrofit interface that fetches one order by id; Retrofit drops the id query parameter when it
 * is null.
 */
package xyz.valtevo.tv.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import xyz.valtevo.tv.model.BaseResponse;
import xyz.valtevo.tv.model.Order;

public interface OrderService {

    @GET("order/get")
    Call<BaseResponse<Order>> getOrder(
            @Query("id") Long id
    );
}
