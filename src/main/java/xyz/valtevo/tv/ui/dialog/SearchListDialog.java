/*
 * Searches movies by a keyword and shows the results in a grid, passing any clicked movie on to
 * whoever set a listener. The keyword comes from the constructor or showDialog. initView sets the
 * column count and attaches the adapter. initData then runs one search request with the keyword
 * and either submits the returned page's data to that adapter or shows the error in the view and
 * as a toast. Neither the keyword nor the listener is written to saved state.
 */
package xyz.valtevo.tv.ui.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.drake.engine.utils.ScreenUtils;

import java.util.List;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.base.BaseAdapter;
import xyz.valtevo.tv.base.BaseDialogFragment;
import xyz.valtevo.tv.databinding.DialogSearchListBinding;
import xyz.valtevo.tv.databinding.ItemListMovieBinding;
import xyz.valtevo.tv.model.Movie;
import xyz.valtevo.tv.repo.BaseRepository;
import xyz.valtevo.tv.repo.SearchRepository;
import xyz.valtevo.tv.utils.ToastUtils;

public class SearchListDialog extends BaseDialogFragment<DialogSearchListBinding> {

    /**
     * Null when built through the no-argument constructor; passed unchanged to the search request.
     */
    private String keyword;

    /**
     * Optional; until it is set, clicks on results do nothing.
     */
    private BaseAdapter.OnItemClickListener<Movie> onItemClickListener;

    public void setOnItemClickListener(BaseAdapter.OnItemClickListener<Movie> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SearchListDialog() {
        super(R.layout.dialog_search_list);
    }

    public SearchListDialog(String keyword) {
        super(R.layout.dialog_search_list);
        this.keyword = keyword;
    }

    /**
     * Shows the dialog under the tag "SearchListDialog"; the returned instance is where a caller
     * attaches its click listener.
     */
    public static SearchListDialog showDialog(FragmentManager fm, String keyword) {
        SearchListDialog dialog = new SearchListDialog(keyword);
        dialog.show(fm, "SearchListDialog");
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Theme_BaseDialog);
    }

    @Override
    public void initView() {
        setWindowSize();
        GridLayoutManager manager;
        if (ScreenUtils.isLandscape()) {
            manager = new GridLayoutManager(requireContext(), 3);
        } else {
            manager = new GridLayoutManager(requireContext(), 2);
        }
        getBinding().rvMovie.setLayoutManager(manager);
        getBinding().rvMovie.setAdapter(searchListAdapter);
    }

    @Override
    public void initData() {
        // Observed with the fragment itself as lifecycle owner, so the result is delivered only
        // while the dialog is at least started, and the observer is removed when it is destroyed.
        BaseRepository.getInstance(SearchRepository.class)
                .getSearchMovieList(keyword, 1, 20)
                .observe(this, result -> {
                    result.onSuccess(page -> {
                        List<Movie> data = page.getData();
                        // The success and failure branches both hide the progress bar, so it goes
                        // away however the request ends; INVISIBLE keeps its space in the layout.
                        getBinding().progressBar.setVisibility(View.INVISIBLE);
                        searchListAdapter.submitData(data);
                    }).onFailure(error -> {
                        Log.e(TAG, "getSearchMovieList: " + error.getMessage(), error);
                        getBinding().progressBar.setVisibility(View.INVISIBLE);
                        // The message goes both into the dialog's error text and into a toast, so
                        // it stays on screen after the toast fades.
                        getBinding().tvError.setText(error.getMessage());
                        ToastUtils.showToast(error.getMessage());
                    });
                });
    }


    /**
     * Created with the dialog and attached in initView; results are submitted only once the search
     * succeeds, so the grid stays empty until then.
     */
    private final BaseAdapter<ItemListMovieBinding, Movie> searchListAdapter = new BaseAdapter<ItemListMovieBinding, Movie>() {
        @Override
        public void onBindView(ItemListMovieBinding binding, Movie data, int position) {
            binding.setM(data);
        }

        @Override
        public ItemListMovieBinding onCreateBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return ItemListMovieBinding.inflate(inflater, parent, false);
        }

        @Override
        public void onInitViewHolder(ViewHolder<ItemListMovieBinding> viewHolder) {
            super.onInitViewHolder(viewHolder);
            // Marks a result card selected exactly while it holds focus.
            viewHolder.getBinding().getRoot().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    view.setSelected(hasFocus);
                }
            });
        }
    }.setOnItemClickListener(new BaseAdapter.OnItemClickListener<Movie>() {
        @Override
        public void onItemClick(View view, Movie data, int position) {
            // Forwards the same view, movie and position to the outside listener.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, data, position);
            }
        }
    });
}
