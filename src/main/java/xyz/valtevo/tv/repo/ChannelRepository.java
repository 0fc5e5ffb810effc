/*
 * Fetches the live channel list asynchronously and hands the Result to the caller's callback. The
 * method returns before the response arrives, and a null callback drops the result.
 */
package xyz.valtevo.tv.repo;

import androidx.core.util.Consumer;

import java.util.List;

import xyz.valtevo.tv.model.Channel;
import xyz.valtevo.tv.model.Result;
import xyz.valtevo.tv.service.ChannelService;

public class ChannelRepository extends BaseRepository{

    private final ChannelService channelService=getService(ChannelService.class);

    public void getChannelList(Consumer<Result<List<Channel>>> callback){
        sendAsyncCallback(channelService.getLiveChannelList(),callback);
    }
}
