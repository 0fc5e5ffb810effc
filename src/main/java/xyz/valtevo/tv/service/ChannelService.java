/*
 * Retrofit interface with one GET call returning the live channel list inside the shared response
 * envelope.
 */
package xyz.valtevo.tv.service;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

import xyz.valtevo.tv.model.BaseResponse;
import xyz.valtevo.tv.model.Channel;

public interface ChannelService {

    @GET("movies/live/channel/list")
    Call<BaseResponse<List<Channel>>> getLiveChannelList();

}
