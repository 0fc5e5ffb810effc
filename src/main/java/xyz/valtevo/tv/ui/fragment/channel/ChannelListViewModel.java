/*
 * Derives the channel picker's data from MainViewModel's channel list plus one piece of local
 * state, the current group name. The group list is mapped from the full channel list. The filtered
 * channel list is mapped from the current group and reads the full list at that moment. The
 * playing channel's index is mapped from a filtered list. Each getter builds a new mapped LiveData
 * that computes only while observed, and a nested factory lets ViewModelProvider construct the
 * model with a MainViewModel argument.
 */
package xyz.valtevo.tv.ui.fragment.channel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import xyz.valtevo.tv.model.Channel;
import xyz.valtevo.tv.model.ChannelType;
import xyz.valtevo.tv.ui.activity.MainViewModel;

public class ChannelListViewModel extends ViewModel {

    private final MainViewModel mainViewModel;

    /**
     * Starts as the empty string, meaning no group is chosen; getChannelList replaces it with the
     * first channel's group.
     */
    private final MutableLiveData<String> _currentChannelType = new MutableLiveData<>("");

    public ChannelListViewModel(MainViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
    }

    /**
     * Returns the current group; failing that, the first channel's group; and null when there are
     * no channels yet.
     */
    public String getInitChannelType() {
        if (!TextUtils.isEmpty(_currentChannelType.getValue())) {
            return _currentChannelType.getValue();
        }
        List<Channel> channels = mainViewModel.getChannelList().getValue();
        if (channels == null || channels.isEmpty()) return null;
        return channels.get(0).getChannelType();
    }

    public LiveData<List<Channel>> getChannelList() {
        // Recomputed when the group changes, not when the full channel list changes. With an empty
        // group it sets the first channel's group and returns an empty list; that setValue re-runs
        // this mapping, which then returns the filtered list.
        return Transformations.map(_currentChannelType, new Function1<>() {
            @Override
            public List<Channel> invoke(String channelType) {
                List<Channel> channels = mainViewModel.getChannelList().getValue();
                if (channels == null || channels.isEmpty()) return Collections.emptyList();
                if (TextUtils.isEmpty(channelType)) {
                    // 默认选中第一个频道的分组
                    _currentChannelType.setValue(channels.get(0).getChannelType());
                    return Collections.emptyList();
                }

                List<Channel> typeList = new ArrayList<>();
                // The favourites group always stays empty.
                if (!channelType.equals(ChannelType.TYPE_FAVORITE)) {
                    for (Channel c : channels) {
                        if (c.getChannelType().equals(channelType)) {
                            typeList.add(c);
                        }
                    }
                }

                return typeList;
            }
        });
    }

    public LiveData<List<ChannelType>> getChannelTypes() {

        return Transformations.map(mainViewModel.getChannelList(), new Function1<>() {
            @Override
            public List<ChannelType> invoke(List<Channel> channels) {
                // Keeps first-seen order and skips any entry that ChannelType.equals reports as
                // already present. Selected is fixed at mapping time. Example: channels in groups
                // News, News, Sports with current group News give [News selected, Sports
                // unselected].
                List<ChannelType> channelTypeList = new ArrayList<>();
                for (int i = 0; i < channels.size(); i++) {
                    Channel c = channels.get(i);
                    boolean selected = _currentChannelType.getValue().equals(c.getChannelType());
                    ChannelType channelType = new ChannelType(c.getChannelType(), selected);
                    if (!channelTypeList.contains(channelType)) {
                        channelTypeList.add(channelType);
                    }
                }
                return channelTypeList;
            }
        });
    }


    public LiveData<Integer> getCurrentChannelPosition() {
        // Returns the index i of the first entry whose children include a channel with the playing
        // channel's number. It returns -1 when the list is empty, nothing is playing or no child
        // matches.
        return Transformations.map(getChannelList(), new Function1<>() {
            @Override
            public Integer invoke(List<Channel> channels) {
                Channel channel = mainViewModel.getCurrentChannel().getValue();
                if (channels.isEmpty() || channel == null) return -1;
                for (int i = 0; i < channels.size(); i++) {
                    for (Channel c : channels.get(i).getChildren()) {
                        if (Objects.equals(c.getNumber(), channel.getNumber())) {
                            return i;
                        }
                    }
                }
                return -1;
            }
        });
    }


    public void setCurrentChannelType(String type) {
        _currentChannelType.setValue(type);
    }

    public LiveData<String> getCurrentChannelType() {
        return _currentChannelType;
    }


    public static class ViewModelProvider implements androidx.lifecycle.ViewModelProvider.Factory {
        private final MainViewModel mainViewModel;

        public ViewModelProvider(MainViewModel mainViewModel) {
            this.mainViewModel = mainViewModel;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                // Looks up a public constructor taking MainViewModel and rethrows any reflection
                // failure as a RuntimeException; the cast to T is unchecked.
                return (T) modelClass.getConstructor(MainViewModel.class).newInstance(mainViewModel);
            } catch (IllegalAccessException | InstantiationException | InvocationTargetException |
                     NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
        }
    }

}
