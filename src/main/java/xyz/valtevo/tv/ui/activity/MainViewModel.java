/*
 * Keeps the player screen's UI state in LiveData: the channel list, the current index and channel,
 * lock mode, progress and the loading state. Setting the index fires an observer that saves it to
 * MMKV, loads the list if none is held, and otherwise resolves the entry to its chosen source and
 * player and publishes a copy as the current channel. The list is read from the "channel" MMKV
 * cache, or else from ChannelRepository, with retries on failure. Players come from the channel
 * itself, an in-memory map, PlayerRepository, or a per-type MMKV fallback, in that order. Raw
 * progress values are turned into LoadingState objects by a second observer.
 */
package xyz.valtevo.tv.ui.activity;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import xyz.valtevo.tv.constants.ChannelTypeConstants;
import xyz.valtevo.tv.model.Channel;
import xyz.valtevo.tv.model.Player;
import xyz.valtevo.tv.model.Result;
import xyz.valtevo.tv.model.Update;
import xyz.valtevo.tv.repo.AppRepository;
import xyz.valtevo.tv.repo.BaseRepository;
import xyz.valtevo.tv.repo.ChannelRepository;
import xyz.valtevo.tv.repo.PlayerRepository;
import xyz.valtevo.tv.utils.MMKVUtils;

/**
 * 使用ViewModel + LiveData来管理UI状态，实现数据的分离，发布到主线程实现解耦操作
 */
public class MainViewModel extends ViewModel {
    private static final String TAG = "MainViewModel";
    /**
     * Players keyed by player id, filled when a player is resolved and cleared in onCleared, so
     * channels sharing a player skip the repository call.
     */
    private final Map<Integer, Player> playerMap = new HashMap<>();
    /**
     * Created on the first checkUpdate call and returned unchanged afterwards.
     */
    private LiveData<Result<Update>> _updateLiveData;

    private final MutableLiveData<Boolean> _showActions = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> _lockMode = new MutableLiveData<>(MMKVUtils.getBoolean("lock_mode", false));
    private final MutableLiveData<Integer> _progress = new MutableLiveData<>(0);
    /**
     * Has no initial value; it is written by the progress observer and by the loading, empty and
     * error factories.
     */
    private final MutableLiveData<LoadingState> _loadingState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> _showChannelInfo = new MutableLiveData<>(true);

    private final MutableLiveData<List<Channel>> _channelList = new MutableLiveData<>(new ArrayList<>());
    /**
     * Starts from the index saved in the default MMKV, so the app reopens on the last channel.
     */
    private final MutableLiveData<Integer> _currentChannelIndex = new MutableLiveData<>(MMKV.defaultMMKV().getInt("channel_index", 0));
    private final MutableLiveData<Channel> _currentChannel = new MutableLiveData<>();
    private static final String MMKV_ID_CHANNEL = "channel";
    private static final int MAX_RETRY_COUNT = 3;
    private static final Gson gson = new Gson();
    /**
     * Counts consecutive failed network loads; it is reset only by a successful load.
     */
    private int retryCount = 0;
    /**
     * Recomputed from each channel published to _currentChannel.
     */
    public final LiveData<Integer> currentChannelType = Transformations.map(_currentChannel, Channel::getType);

    public MainViewModel() {
        // The index LiveData already holds a value, so observeForever calls this observer at once;
        // with an empty list, that starts the first channel load during construction.
        _currentChannelIndex.observeForever(new Observer<Integer>() {
            @Override
            public void onChanged(Integer channelIndex) {
                //换频道时，将频道索引保存到MMKV，再次打开时默认从该频道播放
                MMKV.defaultMMKV().putInt("channel_index", channelIndex);
                // With no list yet, the index is passed to the load, and initChannel picks the
                // channel once the list arrives.
                List<Channel> channelList = _channelList.getValue();
                if (channelList == null || channelList.isEmpty()) {
                    loadChannelList(channelIndex);
                    return;
                }
                // Out-of-range indices fall back to the first entry, and entries with sources
                // resolve to the chosen source.
                Channel current = getChannelForIndex(channelList, channelIndex);
                setCurrentChannelAndPlayer(current);
            }
        });
        //加载频道进度
        _progress.observeForever(new Observer<Integer>() {
            @Override
            public void onChanged(Integer progress) {
                // Any value of 100 or more hides the indicator; -1 and every other value below 100
                // show it.
                LoadingState loadingState = new LoadingState();
                //显示进度
                loadingState.setShow(progress < 100);
                //进度为-1时，使用随机进度并显示为不确定状态
                if (progress == -1) {
                    // (int)(99 * Math.random()) gives a value from 0 to 98, shown with the
                    // indeterminate flag.
                    loadingState.setProgress((int) (99 * Math.random()));
                    loadingState.setIndeterminate(true);
                } else {
                    loadingState.setIndeterminate(false);
                    loadingState.setProgress(progress);
                }
                // The list is set with postValue, so right after a load this check can still see
                // the old empty list.
                if (_channelList.getValue() == null || _channelList.getValue().isEmpty()) {
                    //没有频道列表时，显示加载频道的提示
                    loadingState.setShowText("正在加载频道...");
                } else {
                    loadingState.setShowText("正在加载中..." + "(" + progress + "%)，请耐心等待");
                }
                _loadingState.setValue(loadingState);
            }
        });
        // Observing forever keeps the mapped LiveData active, so its value follows each published
        // channel even with no UI observer.
        currentChannelType.observeForever(new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                //仅取出频道类型，暂无处理
                type.intValue();
            }
        });
    }

    /**
     * 检查更新
     *
     * @return 更新 LiveData
     */
    public LiveData<Result<Update>> checkUpdate() {
        if (_updateLiveData == null) {
            // Lazy creation means repeated calls share one request and its result.
            _updateLiveData = BaseRepository.getInstance(AppRepository.class).checkUpdate();
        }
        return _updateLiveData;
    }

    public LiveData<Boolean> getShowActions() {
        return _showActions;
    }

    public LiveData<Boolean> getLockMode() {
        return _lockMode;
    }

    public void setLockMode(boolean lockMode) {
        _lockMode.setValue(lockMode);
        //保存到MMKV
        MMKVUtils.putBoolean("lock_mode", lockMode);
    }

    public void changeLockMode() {
        // _lockMode is created with a value and only ever set with primitives, so getValue is not
        // null here.
        setLockMode(!_lockMode.getValue());
    }

    public LiveData<Integer> getProgress() {
        return _progress;
    }

    public LiveData<LoadingState> getLoadingState() {
        return _loadingState;
    }

    public LiveData<Boolean> getShowChannelInfo() {
        return _showChannelInfo;
    }

    public LiveData<Channel> getCurrentChannel() {
        return _currentChannel;
    }

    /**
     * 获取当前的频道
     */
    public Channel getChannelForCurrentIndex() {
        // Returns the list entry itself, not the resolved source, and null when the list is empty
        // or the index is out of range, unlike getChannelForIndex, which falls back to the first
        // entry.
        List<Channel> channels = _channelList.getValue();
        if (channels == null || channels.isEmpty()) {
            return null;
        }
        Integer currentChannelIndex = _currentChannelIndex.getValue();
        if (currentChannelIndex == null || currentChannelIndex < 0 || currentChannelIndex > channels.size() - 1) {
            return null;
        }
        return channels.get(currentChannelIndex);
    }

    public LiveData<List<Channel>> getChannelList() {
        return _channelList;
    }

    public void loadChannelList() {
        Integer channelIndex = _currentChannelIndex.getValue();
        // A null index is treated as the first channel.
        if (channelIndex == null) {
            channelIndex = 0;
        }
        loadChannelList(channelIndex);
    }

    public void clearChannelCache() {
        // Clearing this store makes the next loadChannelList skip the cache and go to the network.
        MMKV mmkv = MMKVUtils.createMMKVWithId(MMKV_ID_CHANNEL);
        mmkv.clearAll();
    }

    /**
     * The cache is tried first; the network is used only when the cached string is missing, fails
     * to parse or holds an empty list.
     */
    public void loadChannelList(int channelIndex) {
        //显示加载进度
        setLoadingState(LoadingState.loading());
        MMKV mmkv = MMKVUtils.createMMKVWithId(MMKV_ID_CHANNEL);

        //从缓存中读取频道列表
        String channelStr = mmkv.getString("channel_list", null);
        if (loadChannelFromLocal(channelStr, channelIndex)) {
            return;
        }
        //从网络请求频道列表
        BaseRepository.getInstance(ChannelRepository.class)
                .getChannelList(result -> {
                    if (result.isSuccessful()) {
                        retryCount = 0;
                        // A missing body becomes an empty list, which leads to the empty loading
                        // state.
                        List<Channel> channelList = result.getOrDefault(new ArrayList<>());
                        //保存到缓存
                        mmkv.putString("channel_list", gson.toJson(channelList), 24 * 60 * 60);
                        //保存到内存
                        setChannelList(channelList, channelIndex);
                    } else {
                        //从本地读取频道列表
                        if (loadChannelFromLocal(channelStr, channelIndex)) {
                            return;
                        }
                        // The error is shown with the throwable's message before any retry.
                        setLoadingState(LoadingState.error(result.getThrowable().getMessage()));
                        //重试
                        retryCount++;
                        // With a limit of 3, a first failure plus three failed retries gives four
                        // requests before loading stops; each retry re-reads the current index
                        // through loadChannelList().
                        if (retryCount <= MAX_RETRY_COUNT) {
                            loadChannelList();
                        }
                    }
                });
    }

    /**
     * Returns true only when the string is non-empty, parses as a list of channels and has at
     * least one entry; a syntax error is logged and treated as a miss.
     */
    private boolean loadChannelFromLocal(String channelStr, int channelIndex) {
        if (!TextUtils.isEmpty(channelStr)) {
            try {
                List<Channel> channelList = gson.fromJson(channelStr, new TypeToken<List<Channel>>() {
                }.getType());
                Log.i(TAG, "从缓存中读取频道列表: " + channelList);
                if (!channelList.isEmpty()) {
                    setChannelList(channelList, channelIndex);
                    return true;
                }
            } catch (JsonSyntaxException e) {
                Log.e(TAG, "加载本地缓存频道列表失败: " + e.getMessage());
            }
        }
        return false;
    }

    /**
     * 设置频道列表
     *
     * @param channelList 频道列表
     * @param channelIndex 当前加载频道的索引
     */
    private void setChannelList(List<Channel> channelList, int channelIndex) {
        // An empty list only changes the loading state; the list and index LiveData keep their
        // values.
        if (channelList.isEmpty()) {
            setLoadingState(LoadingState.empty());
        } else {
            initChannel(channelList, channelIndex);
        }
    }

    private void initChannel(List<Channel> channelList, int channelIndex) {
        Log.i(TAG, "initChannel: " + channelIndex + ", " + channelList);
        // Numbers are set before the list is posted, so observers receive numbered channels.
        generateChannelNumber(channelList);
        //设置频道列表到LiveData
        _channelList.postValue(channelList);
        // An index past the end of a shorter list is reset to the first channel. Posted after the
        // list, the index observer then plays that channel from the new list.
        if (channelIndex >= channelList.size()) {
            _currentChannelIndex.postValue(0);
            return;
        }
        // Within range, the channel is resolved and published directly without changing the index.
        Channel channel = getChannelForIndex(channelList, channelIndex);
        setCurrentChannelAndPlayer(channel);
    }

    /**
     * 根据设置当前频道
     *
     * @param channel 频道
     */
    private void setCurrentChannelAndPlayer(Channel channel) {
        // A null channel comes from a negative index; nothing is published.
        if (channel == null) {
            return;
        }
        //如果频道已经有播放器信息，则直接使用
        if (channel.getPlayer() != null) {
            setCurrentChannel(channel);
            return;
        }
        // The map is filled by player id and looked up by the channel's player id, so the two
        // refer to the same player.
        Player player = playerMap.get(channel.getPlayerId());
        if (player != null) {
            //如果map中有播放器信息，则直接使用
            channel.setPlayer(player);
            setCurrentChannel(channel);
            return;
        }
        //如果没有，则从本地或者网络读取播放器信息，并保存到本地
        //获取频道对应的播放器信息
        //如果频道列表没有播放器信息，则从远程接口中读取
        BaseRepository.getInstance(PlayerRepository.class)
                .getPlayerById(channel.getPlayerId(), new Consumer<Result<Player>>() {
                    @Override
                    public void accept(Result<Player> result) {
                        Player player = result.getOrNull();
                        String channelType = channel.getChannelType();
                        Integer channelId = channel.getId();
                        // On a null remote result, the player JSON is read from the MMKV store
                        // named by the channel type, keyed by the channel id; a successful result
                        // is written back to the same place.
                        if (player == null) {
                            //返回null时，读取本地缓存的播放器信息
                            if (channelId != null) {
                                MMKV mmkv = MMKVUtils.createMMKVWithId(channelType);
                                // A missing entry gives a null string, which Gson turns into a
                                // null player; the channel is then published without a player.
                                String playerStr = mmkv.getString(channel.getId().toString(), null);
                                Log.i(TAG, "player is null, read local player: " + playerStr);
                                try {
                                    player = gson.fromJson(playerStr, Player.class);
                                } catch (JsonSyntaxException e) {
                                    Log.e(TAG, "player fromJson error: " + e.getMessage());
                                }
                            }
                        } else if (channelId != null) {
                            //保存到本地
                            MMKV mmkv = MMKVUtils.createMMKVWithId(channelType);
                            mmkv.putString(channelId.toString(), gson.toJson(player));
                        }
                        channel.setPlayer(player);
                        if (player != null) {
                            // Only non-null players are cached, so a failed lookup is tried again
                            // next time.
                            playerMap.put(player.getId(), player);
                        }
                        //设置当前频道
                        setCurrentChannel(channel);
                    }
                });
    }

    public void setCurrentChannel(Channel channel) {
        // A copy is published, so setChannelInfo never rewrites a channel of the list.
        Channel realChannel = gson.fromJson(gson.toJson(getRealChannel(channel)), Channel.class);
        //是否是主线程
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this._currentChannel.setValue(realChannel);
        } else {
            this._currentChannel.postValue(realChannel);
        }
    }

    /**
     * For an entry with sources, returns the child whose name is saved under the parent's name in
     * the per-type MMKV, or the first child when no name is saved or none matches. For example, a
     * parent "X" with children A and B and a saved X→"B" returns B. A child without a player takes
     * the parent's player in place.
     */
    public Channel getRealChannel(Channel channel) {
        //表示该频道有多个源，需要读取上次切换的频道，或者默认为第一个频道
        if (channel.getChildren() != null && !channel.getChildren().isEmpty()) {
            MMKV mmkv = MMKVUtils.createMMKVWithId(channel.getChannelType());
            String channelName = mmkv.getString(channel.getChannelName(), null);
            if (TextUtils.isEmpty(channelName)) {
                Channel firstChannel = channel.getChildren().get(0);
                if (firstChannel.getPlayer() == null) {
                    firstChannel.setPlayer(channel.getPlayer());
                }
                return firstChannel;
            } else {
                List<Channel> channels = channel.getChildren();
                for (int i = 0; i < channels.size(); i++) {
                    Channel c = channels.get(i);
                    if (channelName.equals(c.getChannelName())) {
                        if (c.getPlayer() == null) {
                            c.setPlayer(channel.getPlayer());
                        }
                        return c;
                    }
                }
                Channel firstChannel = channels.get(0);
                if (firstChannel.getPlayer() == null) {
                    firstChannel.setPlayer(channel.getPlayer());
                }
                //没有则默认为第一个频道
                return firstChannel;
            }
        }
        return channel;
    }

    /**
     * A negative index gives null. An index past the end falls back to the first entry; for
     * example, a saved index of 50 with 40 channels plays channel 0.
     */
    private Channel getChannelForIndex(List<Channel> channelList, int channelIndex) {
        int channelCount = channelList.size();
        if (channelIndex < 0) {
            return null;
        } else if (channelIndex >= channelCount) {
            return getRealChannel(channelList.get(0));
        } else {
            return getRealChannel(channelList.get(channelIndex));
        }
    }

    /**
     * setValue must run on the main thread and fires the index observer even for the same index,
     * so re-selecting a channel plays it again.
     */
    public void setCurrentChannelIndex(int channelIndex) {
        Log.i(TAG, "channelIndex:" + channelIndex);
        this._currentChannelIndex.setValue(channelIndex);
    }

    /**
     * 生成频道号码
     *
     * @param channelList 频道列表
     */
    private void generateChannelNumber(List<Channel> channelList) {
        // Numbers are 1-based list positions, and sources share their parent's number; for
        // example, the third entry and all of its children get 3.
        for (int i = 0; i < channelList.size(); i++) {
            Channel parent = channelList.get(i);
            if (parent.getChildren() != null) {
                for (Channel child : parent.getChildren()) {
                    child.setNumber(i + 1);
                }
            }
            channelList.get(i).setNumber(i + 1);
        }
    }

    /**
     * Picks setValue or postValue by thread, so worker threads can report progress.
     */
    public void setProgress(int progress) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this._progress.setValue(progress);
        } else {
            this._progress.postValue(progress);
        }
    }

    public void setLoadingState(LoadingState loadingState) {
        // Set synchronously; a later progress change rebuilds and replaces it.
        this._loadingState.setValue(loadingState);
    }

    public void showChannelInfo(boolean showChannelInfo) {
        this._showChannelInfo.setValue(showChannelInfo);
    }

    /**
     * 切换到下一个频道
     */
    public void nextChannel() {
        //切换到下一个频道
        int index = _currentChannelIndex.getValue();
        // Wraps around: with 40 channels, index 39 goes to 0.
        if (index >= _channelList.getValue().size() - 1) {
            setCurrentChannelIndex(0);
        } else {
            //必须通过该方法设置，才会自动触发Observer
            setCurrentChannelIndex(++index);
        }
    }

    /**
     * 切换到上一个频道
     */
    public void prevChannel() {
        Channel channel = getCurrentChannel().getValue();
        //该类型的频道切换到上一个频道源
        if (channel != null && channel.getType() == ChannelTypeConstants.MOVIE) {
            prevChannelSource();
            return;
        }
        //切换到上一个频道
        int index = _currentChannelIndex.getValue();
        // Wraps around: index 0 goes to the last entry.
        if (index <= 0) {
            //必须通过该方法设置，才会自动触发Observer
            setCurrentChannelIndex(_channelList.getValue().size() - 1);
        } else {
            //必须通过该方法设置，才会自动触发Observer
            setCurrentChannelIndex(--index);
        }
    }

    /**
     * 切换到下一个频道源
     *
     * @return 是否切换成功
     */
    public boolean nextChannelSource() {
        // Steps forward through the current list entry's sources, wrapping from the last to the
        // first. indexOf matches the published current channel against the sources using
        // Channel.equals.
        int channelIndex = _currentChannelIndex.getValue();
        List<Channel> channels = _channelList.getValue();
        if (channels == null || channels.isEmpty()) {
            Log.w(TAG, "channelList is null");
            return false;
        }
        Channel channel = channels.get(channelIndex);
        List<Channel> channelSources = channel.getChildren();
        if (channelSources == null || channelSources.isEmpty()) {
            Log.w(TAG, "channelSource is null");
            return false;
        }
        Channel currentChannel = getCurrentChannel().getValue();
        int index = channelSources.indexOf(currentChannel);
        if (index == -1) {
            Log.w(TAG, "channelSource index = -1");
            return false;
        }
        if (index == channelSources.size() - 1) {
            index = 0;
        } else {
            index++;
        }
        Log.i(TAG, "nextSource index: " + index);
        // The new source is published, but its name is not saved as the entry's choice.
        setCurrentChannelAndPlayer(channelSources.get(index));
        return true;
    }

    /**
     * 切换到上一个频道源
     *
     * @return 是否切换成功
     */
    public boolean prevChannelSource() {
        int channelIndex = _currentChannelIndex.getValue();
        List<Channel> channels = _channelList.getValue();
        if (channels == null || channels.isEmpty()) {
            return false;
        }
        Channel channel = channels.get(channelIndex);
        List<Channel> channelSources = channel.getChildren();
        if (channelSources == null || channelSources.isEmpty()) {
            return false;
        }
        Channel currentChannel = getCurrentChannel().getValue();

        // Steps back through the sources, wrapping from the first to the last, with the same
        // matching as nextChannelSource.
        int index = channelSources.indexOf(currentChannel);
        if (index == -1) {
            return false;
        }
        if (index == 0) {
            index = channelSources.size() - 1;
        } else {
            index--;
        }
        setCurrentChannelAndPlayer(channelSources.get(index));
        return true;
    }

    /**
     * 根据频道号获取频道
     *
     * @param channelNumber 频道号
     * @return 频道
     */
    public Channel getChannelForNumber(int channelNumber) {
        List<Channel> channelList = _channelList.getValue();
        if (channelList == null || channelList.isEmpty()) {
            return null;
        }
        // Linear scan over the entries' assigned numbers; a match is resolved to its chosen source
        // through getChannelForIndex.
        for (int i = 0; i < channelList.size(); i++) {
            Channel channel = channelList.get(i);
            if (Objects.equals(channelNumber, channel.getNumber())) {
                return getChannelForIndex(channelList, i);
            }
        }
        return null;
    }

    /**
     * Fields are written onto the object already held by _currentChannel without a new setValue,
     * so observers are not notified; readers see the change on their next getValue.
     */
    public void setChannelInfo(Channel newChannel) {
        if (newChannel == null) {
            return;
        }
        Channel currentChannel = getCurrentChannel().getValue();
        if (currentChannel == null) {
            return;
        }
        currentChannel.setNumber(newChannel.getNumber());
        currentChannel.setPlayerId(newChannel.getPlayerId());
        currentChannel.setArgs(newChannel.getArgs());
        currentChannel.setChannelName(newChannel.getChannelName());
        currentChannel.setChannelType(newChannel.getChannelType());
        currentChannel.setPlayer(newChannel.getPlayer());
        currentChannel.setId(newChannel.getId());
        currentChannel.setDescription(newChannel.getDescription());
        currentChannel.setLogo(newChannel.getLogo());
        currentChannel.setParentId(newChannel.getParentId());
        currentChannel.setChildren(newChannel.getChildren());
    }

    /**
     * Goes through the index, so the observer saves it and plays the entry; a channel not found in
     * the list is only logged.
     */
    public void seekTo(Channel channel) {
        Log.i(TAG, "seekToChannel: " + channel);
        List<Channel> channelList = _channelList.getValue();
        if (channelList != null) {
            int channelIndex = channelList.indexOf(channel);
            if (channelIndex != -1) {
                this.setCurrentChannelIndex(channelIndex);
            } else {
                Log.w(TAG, "channelIndex: " + channelIndex);
            }
        } else {
            Log.w(TAG, "channelList is null");
        }
    }

    /**
     * Publishes the source, then saves its name in that type's MMKV under the name of the current
     * list entry (its parent), where getRealChannel reads the choice.
     */
    public void setChannelSource(Channel channel) {
        setCurrentChannelAndPlayer(channel);
        MMKVUtils.createMMKVWithId(channel.getChannelType())
                .putString(getChannelForCurrentIndex().getChannelName(), channel.getChannelName());
    }

    /**
     * Position of the source among the current channel's children, or -1 when there is no current
     * channel, it has no children, or the source is not among them.
     */
    public int getSourceIndex(Channel source) {
        Channel currentChannel = getCurrentChannel().getValue();
        if (currentChannel == null) {
            return -1;
        }
        List<Channel> channels = currentChannel.getChildren();
        if (channels == null || channels.isEmpty()) {
            return -1;
        }
        return channels.indexOf(source);
    }

    public void showActions(boolean isVisible) {
        _showActions.setValue(isVisible);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops the cached players when the ViewModel is cleared.
        playerMap.clear();
    }

    /**
     * Plain holder for the loading indicator. progress carries either a percentage or one of the
     * negative state codes.
     */
    public static class LoadingState {
        /**
         * These negative codes stay apart from real percentages and from the -1 used for unknown
         * progress.
         */
        public static final int STATE_EMPTY = -2;
        public static final int STATE_ERROR = -3;
        private boolean isShow;
        private int progress;
        private String showText;
        private boolean indeterminate;
        private boolean isError;

        public void setIndeterminate(boolean indeterminate) {
            this.indeterminate = indeterminate;
        }

        public boolean isIndeterminate() {
            return indeterminate;
        }

        public boolean isShow() {
            return isShow;
        }

        public boolean isError() {
            return isError;
        }

        public void setError(boolean error) {
            isError = error;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public int getProgress() {
            return progress;
        }

        public String getShowText() {
            return showText;
        }

        public void setShowText(String showText) {
            this.showText = showText;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        /**
         * Progress stays at its default of 0, with the indeterminate flag set.
         */
        public static LoadingState loading() {
            LoadingState loadingState = new LoadingState();
            //加载进行中显示loading动画
            loadingState.setShow(true);
            loadingState.setIndeterminate(true);
            loadingState.setError(false);
            loadingState.setShowText("正在加载频道中...");
            return loadingState;
        }

        /**
         * isError stays false, so the empty state is told apart by the STATE_EMPTY progress code.
         */
        public static LoadingState empty() {
            LoadingState loadingState = new LoadingState();
            loadingState.setShow(true);
            loadingState.setIndeterminate(true);
            loadingState.setProgress(STATE_EMPTY);
            loadingState.setShowText("频道为空...");
            return loadingState;
        }

        /**
         * The only factory that sets isError to true.
         */
        public static LoadingState error(String message) {
            LoadingState loadingState = new LoadingState();
            loadingState.setShow(true);
            loadingState.setIndeterminate(false);
            loadingState.setProgress(STATE_ERROR);
            loadingState.setShowText("加载频道失败: " + message);
            loadingState.setError(true);
            return loadingState;
        }
    }
}
