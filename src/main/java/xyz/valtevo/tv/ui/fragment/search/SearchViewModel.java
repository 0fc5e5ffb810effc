/*
 * Turns keywords into a stream of suggestion results. search stores each keyword in a private
 * MutableLiveData, and switchMap maps it either to an empty successful result or to the
 * repository's suggestion LiveData. Observers of suggestList therefore see the results for the
 * most recent keyword only.
 */
package xyz.valtevo.tv.ui.fragment.search;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import xyz.valtevo.tv.model.Result;
import xyz.valtevo.tv.repo.BaseRepository;
import xyz.valtevo.tv.repo.SearchRepository;

public class SearchViewModel extends ViewModel {
    private final MutableLiveData<String> _keyword = new MutableLiveData<>();
    /**
     * switchMap stops forwarding from the previous keyword's source when a new keyword arrives.
     */
    public LiveData<Result<List<String>>> suggestList = Transformations.switchMap(_keyword,
            new Function1<String, LiveData<Result<List<String>>>>() {
                @Override
                public LiveData<Result<List<String>>> invoke(String keyword) {
                    // A null or empty keyword gets an empty success at once, with no repository
                    // call.
                    if (TextUtils.isEmpty(keyword)) {
                        return new MutableLiveData<>(Result.success(new ArrayList<>()));
                    }
                    return BaseRepository.getInstance(SearchRepository.class).getSearchSuggestList(keyword);
                }
            });
    public void search(String keyword) {
        // setValue must be called on the main thread. That holds for the watcher callback that
        // calls search.
        _keyword.setValue(keyword);
    }
}
