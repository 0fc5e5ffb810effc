/*
 * Runs a search screen built as an on-screen keyboard: letter buttons A to Z are added to a grid,
 * and each press appends to the keyword view, while the delete and clear buttons shorten or empty
 * it. Every change to the keyword goes through the TextWatcher to SearchViewModel.search, and the
 * suggestion results observed in initData are pushed into the suggestion list. Tapping a
 * suggestion opens a dialog of matching movies, and picking one starts playback. The history
 * button reads the saved movies and their videos from the database once and shows them in a
 * dialog. searchViewModel is assigned only in initData, so text changes can reach the view model
 * only after that call.
 */
package xyz.valtevo.tv.ui.fragment.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.base.BaseAdapter;
import xyz.valtevo.tv.base.BaseFragment;
import xyz.valtevo.tv.databinding.FragmentSearchBinding;
import xyz.valtevo.tv.databinding.ItemListSearchSuggestBinding;
import xyz.valtevo.tv.db.AppDatabase;
import xyz.valtevo.tv.entity.MovieWithVideos;
import xyz.valtevo.tv.model.Movie;
import xyz.valtevo.tv.model.Result;
import xyz.valtevo.tv.ui.activity.MainActivity;
import xyz.valtevo.tv.ui.activity.MovieVideoActivity;
import xyz.valtevo.tv.ui.dialog.MovieHistoryDialog;
import xyz.valtevo.tv.ui.dialog.SearchListDialog;
import xyz.valtevo.tv.utils.ToastUtils;

public class SearchFragment extends BaseFragment<FragmentSearchBinding> implements TextWatcher {
    /**
     * Assigned in initData and used by onTextChanged on every edit of the keyword.
     */
    private SearchViewModel searchViewModel;

    /**
     * Binds each suggestion string into its row through setM. The value of the chained
     * setOnItemClickListener call is what this field holds.
     */
    private final BaseAdapter<ItemListSearchSuggestBinding, String> searchAdapter = new BaseAdapter<ItemListSearchSuggestBinding,String>() {
        @Override
        public void onBindView(ItemListSearchSuggestBinding binding, String suggestion, int position) {
            binding.setM(suggestion);
        }

        @Override
        public ItemListSearchSuggestBinding onCreateBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return ItemListSearchSuggestBinding.inflate(inflater, parent, false);
        }
    }.setOnItemClickListener(new BaseAdapter.OnItemClickListener<String>() {
        @Override
        public void onItemClick(View view, String suggestion, int position) {
            // Opens the movie list dialog with the tapped suggestion as its query, and listens for
            // a movie being picked there.
            SearchListDialog.showDialog(getChildFragmentManager(), suggestion).setOnItemClickListener(new BaseAdapter.OnItemClickListener<Movie>() {
                @Override
                public void onItemClick(View view, Movie data, int position) {
                    // 清理并跳转播放
                    Optional.of(requireActivity()).filter(activity -> activity instanceof MainActivity).ifPresent(activity -> {
                        // The activity is finished only when the host is MainActivity, but play
                        // below runs for any host.
                        requireActivity().finish();
                    });
                    MovieVideoActivity.play(data);
                }
            });
        }
    });

    public SearchFragment() {
        super(R.layout.fragment_search);
    }

    @Override
    public void initView() {
        // The letter buttons go in at grid index order + 4, so 'A' lands at index 4, 'B' at 5 and
        // 'Z' at 29, which leaves the grid's first four children ahead of them.
        char letter = 'A';
        int order = 0;
        for (; letter <= 'Z'; letter++) {
            getBinding().grid.addView(createTextView(letter), order++ + 4);
        }
        ((GridLayout.LayoutParams) getBinding().btnDelete.getLayoutParams()).setMargins(4, 4, 4, 4);
        ((GridLayout.LayoutParams) getBinding().btnClear.getLayoutParams()).setMargins(4, 4, 4, 4);
        getBinding().btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the last character. The empty check keeps subSequence from being called
                // with an end of -1, and setText fires onTextChanged, so the search reruns on the
                // shorter text.
                CharSequence keyword = getBinding().tvKeyword.getText();
                if (keyword.length() == 0) {
                    return;
                }
                getBinding().tvKeyword.setText(keyword.subSequence(0, keyword.length() - 1));
            }
        });
        getBinding().btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty keyword makes the view model answer with an empty success list, so the
                // suggestions are cleared without a repository call.
                getBinding().tvKeyword.setText("");
            }
        });
        getBinding().btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The observer is bound to the view lifecycle and removes itself at the first
                // answer, so each press builds one history dialog.
                LiveData<List<MovieWithVideos>> history = AppDatabase.getInstance()
                        .movieVideoDao()
                        .getMoviesWithVideos();
                history.observe(getViewLifecycleOwner(), new Observer<List<MovieWithVideos>>() {
                            @Override
                            public void onChanged(List<MovieWithVideos> movieWithVideos) {
                                history.removeObserver(this);
                                Log.i(TAG, "movieWithVideos: " +  movieWithVideos);
                                List<Movie> movies = new ArrayList<>();
                                for (MovieWithVideos movieWithVideo : movieWithVideos) {
                                    // Each movie is given its own video list before it goes to the
                                    // dialog, and the list keeps the order the database returned.
                                    movieWithVideo.getMovie().setItems(movieWithVideo.getVideos());
                                    movies.add(movieWithVideo.getMovie());
                                }
                                new MovieHistoryDialog(movies).show(getChildFragmentManager(), "MovieHistoryDialog");
                            }
                        });
            }
        });
        getBinding().tvKeyword.addTextChangedListener(this);
        getBinding().rvSearchList.setAdapter(searchAdapter);
    }

    /**
     * Returns a Button, which is a TextView. The click listener captures the parameter letter, so
     * each button appends its own character even though the loop variable keeps changing. Margins
     * of 4 match those set on the delete and clear buttons.
     */
    private TextView createTextView(char letter) {
        Button btn = new Button(requireContext());
        btn.setText(String.valueOf(letter));
        btn.setFocusable(true);
        btn.setTextSize(23);
        // The color state list and background are resource-based so that the focused button stands
        // out.
        btn.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.on_focusable));
        btn.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_focusable));
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.setMargins(4, 4, 4, 4);
        btn.setLayoutParams(params);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBinding().tvKeyword.append(String.valueOf(letter)); // 每次点击追加
            }
        });
        return btn;
    }

    @Override
    public void initData() {
        // The view model is scoped to this fragment, while its results are observed only for the
        // lifetime of the view.
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        searchViewModel.suggestList.observe(getViewLifecycleOwner(), new Observer<Result<List<String>>>() {
            @Override
            public void onChanged(Result<List<String>> listResult) {
                // On success the adapter shows the returned list. On failure the list is emptied
                // and the error message is shown as a toast.
                listResult
                        .onSuccess(new Consumer<List<String>>() {
                            @Override
                            public void accept(List<String> suggestList) {
                                searchAdapter.submitData(suggestList);
                            }
                        })
                        .onFailure(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                searchAdapter.submitData(new ArrayList<>());
                                ToastUtils.showToast(throwable.getMessage());
                            }
                        });

            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Sends the whole current text, not just the changed span, for every append, delete and
        // clear.
        searchViewModel.search(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
