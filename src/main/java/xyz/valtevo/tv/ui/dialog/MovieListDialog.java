/*
 * Lists the Video entries handed to it and lets the user switch the current one. It must be hosted
 * by MovieVideoActivity and shares that activity's view model. A click stores the chosen Video
 * there and closes the dialog, while an observer on the current index moves focus and scroll to
 * that row. The list comes only from the constructor argument and is not written to saved state.
 */
package xyz.valtevo.tv.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import java.util.List;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.base.BaseAdapter;
import xyz.valtevo.tv.base.BaseDialogFragment;
import xyz.valtevo.tv.databinding.DialogMovieListBinding;
import xyz.valtevo.tv.databinding.ItemListMovieItemBinding;
import xyz.valtevo.tv.entity.Video;
import xyz.valtevo.tv.ui.activity.MovieVideoActivity;
import xyz.valtevo.tv.ui.activity.MovieVideoViewModel;

public class MovieListDialog extends BaseDialogFragment<DialogMovieListBinding> {

    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null.
     */
    private List<Video> items;

    public MovieListDialog() {
        super(R.layout.dialog_movie_list);
    }

    public MovieListDialog(List<Video> items) {
        super(R.layout.dialog_movie_list);
        this.items = items;
    }

    /**
     * Shows the dialog under the tag "MovieListDialog" and returns it so the caller keeps a handle
     * on it.
     */
    public static MovieListDialog showDialog(FragmentManager fm, List<Video> items) {
        MovieListDialog dialog = new MovieListDialog(items);
        dialog.show(fm, "MovieListDialog");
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
        // The cast throws ClassCastException if the hosting activity is anything other than
        // MovieVideoActivity.
        MovieVideoViewModel movieVideoViewModel = ((MovieVideoActivity) requireActivity()).getMovieVideoViewModel();
        getBinding().rvMovie.setAdapter(
                new BaseAdapter<ItemListMovieItemBinding, Video>() {
                    @Override
                    public void onBindView(ItemListMovieItemBinding binding, Video data, int position) {
                        binding.setM(data);
                    }

                    @Override
                    public ItemListMovieItemBinding onCreateBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                        return ItemListMovieItemBinding.inflate(inflater, parent, false);
                    }

                    @Override
                    public void onInitViewHolder(ViewHolder<ItemListMovieItemBinding> viewHolder) {
                        super.onInitViewHolder(viewHolder);
                        // Marks a row selected exactly while it holds focus.
                        viewHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                view.setSelected(hasFocus);
                            }
                        });
                    }
                }.submitData(items)
                        .setOnItemClickListener(new BaseAdapter.OnItemClickListener<Video>() {
                            @Override
                            public void onItemClick(View view, Video data, int position) {
                                // The choice goes to the shared view model rather than back to a
                                // caller, and the dialog closes after a single pick.
                                movieVideoViewModel.setCurrentMovieItem(data);
                                dismiss();
                            }
                        })
        );

        // Focus and scroll to the item that is currently playing
        movieVideoViewModel.getCurrentMovieItemIndex().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer index) {
                // Posted so the lookup runs after the RecyclerView has had a chance to lay out the
                // rows it was just given.
                getBinding().rvMovie.post(new Runnable() {
                    @Override
                    public void run() {
                        // The row is looked up by its adapter position; an off-screen one gives
                        // null, and then only the scroll below runs.
                        View row = getBinding().rvMovie.getLayoutManager().findViewByPosition(index);
                        if (row != null) {
                            row.requestFocus();
                            row.setSelected(true);
                        }
                        // Runs even when no row was found, so an off-screen index such as 40 in a
                        // list showing rows 0 to 9 still scrolls into view, but focus is not moved
                        // in that case.
                        getBinding().rvMovie.scrollToPosition(index);
                    }
                });
            }
        });
    }

    @Override
    public void initData() {

    }
}
