/*
 * Fragment whose only work is handing its layout id to BaseFragment's constructor. initView and
 * initData do nothing.
 */
package xyz.valtevo.tv.ui.fragment;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.base.BaseFragment;
import xyz.valtevo.tv.databinding.FragmentLivePlayerBinding;

/**
 * Only supplies the live player layout to BaseFragment.
 */
public class LivePlayerFragment extends BaseFragment<FragmentLivePlayerBinding> {
    /**
     * A public no-argument constructor lets the system recreate the fragment.
     */
    public LivePlayerFragment() {
        super(R.layout.fragment_live_player);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
