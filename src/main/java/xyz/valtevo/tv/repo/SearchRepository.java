/*
 * Queries search suggestions for a keyword and a page of matching movies. Each is returned as
 * LiveData that receives its Result once the request finishes, and pageNo and pageSize are passed
 * to the service unchanged.
 */
package xyz.valtevo.tv.repo;

import androidx.lifecycle.LiveData;

import java.util.List;

import xyz.valtevo.tv.model.Movie;
import xyz.valtevo.tv.model.Page;
import xyz.valtevo.tv.model.Result;
import xyz.valtevo.tv.service.SearchService;

public class SearchRepository extends BaseRepository{

    private final SearchService searchService =getService(SearchService.class);

    public LiveData<Result<List<String>>> getSearchSuggestList(String keyword){
        return sendAsync(searchService.getSearchSuggestList(keyword));
    }

    public LiveData<Result<Page<Movie>>> getSearchMovieList(String keyword, int pageNo, int pageSize){
        return sendAsync(searchService.getSearchMovieList(keyword, pageNo, pageSize));
    }

}
