/*
 * Fragment that inflates fragment_movie_list with no view setup or data loading, since both hooks
 * are empty.
 */
package xyz.valtevo.tv.ui.fragment.channel;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.base.BaseFragment;
import xyz.valtevo.tv.databinding.FragmentMovieListBinding;

public class MovieListFragment extends BaseFragment<FragmentMovieListBinding> {
    public MovieListFragment() {
        super(R.layout.fragment_movie_list);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
