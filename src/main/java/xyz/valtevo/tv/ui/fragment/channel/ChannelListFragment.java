/*
 * Shows a two-pane channel picker hosted in a ChannelMenuDialog: one list of channel groups, and a
 * list or grid of the channels in the current group. Focusing or clicking a group row writes its
 * name into the activity-scoped ChannelListViewModel. That model's LiveData then recomputes the
 * channel list, the group selection flags and the playing channel's position, and this fragment
 * observes each of them. Clicking a channel tells MainViewModel to switch to it and closes the
 * dialog. On first display, focus jumps once to the playing channel if its group is the one shown.
 */
package xyz.valtevo.tv.ui.fragment.channel;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;
import java.util.Objects;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.base.BaseAdapter;
import xyz.valtevo.tv.base.BaseFragment;
import xyz.valtevo.tv.databinding.FragmentChannelListBinding;
import xyz.valtevo.tv.databinding.ItemListChannelBinding;
import xyz.valtevo.tv.databinding.ItemListChannelTypeBinding;
import xyz.valtevo.tv.model.Channel;
import xyz.valtevo.tv.model.ChannelType;
import xyz.valtevo.tv.ui.activity.MainActivity;
import xyz.valtevo.tv.ui.activity.MainViewModel;
import xyz.valtevo.tv.ui.dialog.ChannelMenuDialog;
import xyz.valtevo.tv.utils.MMKVUtils;

public class ChannelListFragment extends BaseFragment<FragmentChannelListBinding> {


    /**
     * Adapter for the group pane. It binds each ChannelType into its row, and its listeners send
     * focus and clicks to channelListViewModel, which is assigned in initData.
     */
    private final BaseAdapter<ItemListChannelTypeBinding, ChannelType> channelTypeAdapter = new BaseAdapter<ItemListChannelTypeBinding, ChannelType>() {

        @Override
        public void onBindView(ItemListChannelTypeBinding binding, ChannelType data, int position) {
            binding.setM(data);
        }

        @Override
        public ItemListChannelTypeBinding onCreateBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return ItemListChannelTypeBinding.inflate(inflater, parent, false);
        }

        @Override
        public void onInitViewHolder(BaseAdapter.ViewHolder<ItemListChannelTypeBinding> viewHolder) {
            // Focus alone changes the group, so moving focus across group rows refreshes the
            // channel pane without a click. Losing focus does nothing, so the last focused group
            // stays current. The name is read from the row text, so this works only when the row
            // root is a TextView.
            viewHolder.getBinding().getRoot().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (v instanceof TextView tv) {
                        String channelType = tv.getText().toString();
                        if (hasFocus) {
                            channelListViewModel.setCurrentChannelType(channelType);
                        }
                    }
                }
            });

        }
    }
            .setOnItemClickListener(new BaseAdapter.OnItemClickListener<ChannelType>() {
                @Override
                public void onItemClick(View view, ChannelType data, int position) {
                   // Clicking sets the same value from the bound model's name;
                   // MutableLiveData.setValue notifies observers again even when the name is
                   // unchanged.
                   channelListViewModel.setCurrentChannelType(data.getName());
                }
            });


    /**
     * Adapter for the channel pane; each row's selected state mirrors its focus, so the highlight
     * follows focus.
     */
    private final BaseAdapter<ItemListChannelBinding, Channel> channelAdapter = new BaseAdapter<ItemListChannelBinding, Channel>() {
        @Override
        public ItemListChannelBinding onCreateBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return ItemListChannelBinding.inflate(inflater, parent, false);
        }

        @Override
        public void onBindView(ItemListChannelBinding binding, Channel data, int position) {
            binding.setM(data);
        }

        @Override
        public void onInitViewHolder(BaseAdapter.ViewHolder<ItemListChannelBinding> viewHolder) {
            viewHolder.getBinding().getRoot().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    v.setSelected(hasFocus);
                }
            });
        }
    }.setOnItemClickListener(new BaseAdapter.OnItemClickListener<Channel>() {
        @Override
        public void onItemClick(View view, Channel data, int position) {
            // Assumes the host is MainActivity and the parent fragment is a ChannelMenuDialog;
            // either cast throws ClassCastException otherwise.
            MainActivity activity = (MainActivity) requireActivity();
            activity.getMainViewModel().seekTo(data);
            ((ChannelMenuDialog) requireParentFragment()).dismiss();
        }
    }).setOnItemLongClickListener(new BaseAdapter.OnItemLongClickListener<Channel>() {
        @Override
        public boolean onItemLongClick(View view, Channel data, int position) {
            // Returning true consumes the long press, so no other handler sees it and no action
            // follows.
            return true;
        }
    });

    /**
     * Assigned in initData; the adapters' listeners dereference it, so rows must not gain focus or
     * clicks before initData has run.
     */
    private ChannelListViewModel channelListViewModel;

    public ChannelListFragment() {
        super(R.layout.fragment_channel_list);
    }

    @Override
    public void initView() {
        getBinding().rvType.setAdapter(channelTypeAdapter);
        // Preference key channel_single defaults to false, which gives a 3-column grid; true gives
        // a single column. Both fit this variable because GridLayoutManager extends
        // LinearLayoutManager.
        boolean single = MMKVUtils.getBoolean("channel_single",false);
        LinearLayoutManager rvLayoutManager = single ?
                new LinearLayoutManager(requireContext()) :
                new GridLayoutManager(requireContext(), 3);
        getBinding().rvChannel.setLayoutManager(rvLayoutManager);
        getBinding().rvChannel.setAdapter(channelAdapter);
    }

    @Override
    public void initData() {
        MainActivity activity = (MainActivity) requireActivity();
        MainViewModel mainViewModel = activity.getMainViewModel();
        // Scoped to the activity rather than this fragment, so the chosen group survives the
        // dialog closing and reopening. The factory passes MainViewModel into the constructor.
        channelListViewModel = new ViewModelProvider(requireActivity(), new ChannelListViewModel.ViewModelProvider(mainViewModel))
                .get(ChannelListViewModel.class);

        channelListViewModel.getChannelTypes().observe(getViewLifecycleOwner(), new Observer<List<ChannelType>>() {
            @Override
            public void onChanged(List<ChannelType> channelTypes) {
                // The group list and its selected flags are rebuilt only when MainViewModel's
                // channel list changes. After submitting, the pane scrolls to the current group,
                // or to the first channel's group when none is set. Example: groups [News, Sports,
                // Kids] with init group Sports scroll to index 1.
                channelTypeAdapter.submitData(channelTypes);
                String initChannelType = channelListViewModel.getInitChannelType();
                if (!TextUtils.isEmpty(initChannelType)) {
                    for (int i = 0; i < channelTypes.size(); i++) {
                        ChannelType channelType = channelTypes.get(i);
                        if (channelType.getName().equals(initChannelType)) {
                            getBinding().rvType.scrollToPosition(i);
                            break;
                        }
                    }
                }

            }
        });

        channelListViewModel.getChannelList().observe(getViewLifecycleOwner(), new Observer<List<Channel>>() {
            @Override
            public void onChanged(List<Channel> channelList) {
                Log.i(TAG, "channelList: " + channelList);
                // Each value is the channel list for the current group; an empty list arrives
                // while no group is set yet and for the favourites group.
                channelAdapter.submitData(channelList);
            }
        });

        channelListViewModel.getCurrentChannelType().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String currentChannelType) {
                // getChannelTypes does not recompute selected flags when only the group changes,
                // so they are updated here on the adapter's own objects. Nothing happens if no
                // groups have been submitted yet.
                List<ChannelType> channelTypeList = channelTypeAdapter.getData();
                if (channelTypeList == null || channelTypeList.isEmpty()) return;
                for (ChannelType type : channelTypeList) {
                    type.setSelected(type.getName().equals(currentChannelType));
                    if (type.getName().equals(currentChannelType)) {
                        Log.i(TAG, "selected: " + type);
                    }
                }
            }
        });


        Channel channel = activity.getMainViewModel().getCurrentChannel().getValue();

        // Auto-focus is armed only when the group being shown is the playing channel's group;
        // otherwise the position observer never moves focus. This assignment always replaces the
        // field's initial true.
        isFirstFocus = channel != null && Objects.equals(channelListViewModel.getCurrentChannelType().getValue(), channel.getChannelType());

        channelListViewModel.getCurrentChannelPosition().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                // Fires once, because the first position other than -1 clears the flag; later
                // recomputations, such as switching groups, leave focus alone.
                if (position != -1 && isFirstFocus) {
                    isFirstFocus = false;
                    // Scrolled into view, then posted so the RecyclerView has laid out its children
                    // first; the row is looked up by its adapter position.
                    getBinding().rvChannel.scrollToPosition(position);
                    getBinding().rvChannel.post(() -> {
                        View row = getBinding().rvChannel.getLayoutManager().findViewByPosition(position);
                        if (row != null) {
                            row.requestFocus();
                        }
                    });
                }
            }
        });
    }

    /**
     * Guards the one-time focus jump and is reassigned on each initData call.
     */
    private boolean isFirstFocus = true;
}
