/*
 * Retrofit interface for movie search: one call returns a page of movies for a keyword, page
 * number and size, and the other returns suggestion strings for a keyword.
 */
package xyz.valtevo.tv.service;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import xyz.valtevo.tv.model.BaseResponse;
import xyz.valtevo.tv.model.Movie;
import xyz.valtevo.tv.model.Page;

public interface SearchService {

    @GET("movies/search")
    Call<BaseResponse<Page<Movie>>> getSearchMovieList(
            @Query("keyword") String keyword, // 关键字
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    @GET("movies/search/suggest")
    Call<BaseResponse<List<String>>> getSearchSuggestList(@Query("keyword") String keyword);

}
