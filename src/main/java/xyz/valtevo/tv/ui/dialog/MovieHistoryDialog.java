/*
 * Shows a grid of previously watched movies and starts playback of whichever one is clicked. The
 * list given to the constructor lives in the public movies field. It is written to the saved state
 * as a serializable copy and refilled from that state when the system recreates the dialog through
 * the no-argument constructor. initView picks the column count from the orientation, attaches the
 * adapter and submits the list.
 */
package xyz.valtevo.tv.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.engine.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.base.BaseAdapter;
import xyz.valtevo.tv.base.BaseDialogFragment;
import xyz.valtevo.tv.databinding.DialogMovieHistoryBinding;
import xyz.valtevo.tv.databinding.ItemListMovieBinding;
import xyz.valtevo.tv.model.Movie;
import xyz.valtevo.tv.ui.activity.MovieVideoActivity;

public class MovieHistoryDialog extends BaseDialogFragment<DialogMovieHistoryBinding> {

    /**
     * Refilled in place on restore, so it has to be a mutable list; the no-argument constructor
     * supplies an empty ArrayList for that case.
     */
    public final List<Movie> movies;

    public MovieHistoryDialog() {
        this(new ArrayList<>());
    }

    public MovieHistoryDialog(List<Movie> movies) {
        super(R.layout.dialog_movie_history);
        this.movies = movies;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Theme_BaseDialog);
        // A dialog that the system recreates gets its movies back from the saved state.
        if (savedInstanceState != null) {
            // The cast is unchecked; the stored value is the ArrayList copy written in
            // onSaveInstanceState.
            movies.addAll((List<Movie>) savedInstanceState.getSerializable("movies"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copied into an ArrayList because the Bundle needs a Serializable, and the list passed in
        // by the caller may be some other List type.
        outState.putSerializable("movies", new ArrayList<>(movies));
    }

    @Override
    public void initView() {
        setWindowSize();

        RecyclerView rvMovie = getBinding().rvMovie;
        // Three columns in landscape and two in portrait, so nine movies take three rows in
        // landscape and five in portrait.
        if (ScreenUtils.isLandscape()) {
            rvMovie.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        } else {
            rvMovie.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        }
        rvMovie.setAdapter(movieListAdapter);
        movieListAdapter.submitData(movies);
    }

    @Override
    public void initData() {

    }

    /**
     * Built when the dialog object is constructed, before initView attaches it; the chained
     * setOnItemClickListener returns the adapter itself, which is what the field holds.
     */
    private final BaseAdapter<ItemListMovieBinding, Movie> movieListAdapter = new BaseAdapter<ItemListMovieBinding, Movie>() {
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
            viewHolder.getBinding().getRoot().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // Keeps the card marked selected exactly while it holds focus.
                    view.setSelected(hasFocus);
                }
            });
        }
    }.setOnItemClickListener(new BaseAdapter.OnItemClickListener<Movie>() {
        @Override
        public void onItemClick(View view, Movie data, int position) {
            MovieVideoActivity.play(data);
        }
    });
}
