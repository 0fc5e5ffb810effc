/*
 * Retrofit interface that fetches player data for an id substituted into the URL path; Retrofit
 * rejects a null path value.
 */
package xyz.valtevo.tv.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import xyz.valtevo.tv.model.BaseResponse;
import xyz.valtevo.tv.model.Player;

public interface PlayerService {

    @GET("movies/live/player/{id}")
    Call<BaseResponse<Player>> getPlayerForId(
            @Path("id") Integer id
    );

}
