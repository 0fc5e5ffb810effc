/*
 * Loads a player by id with the same request, either as LiveData that is filled later or by
 * passing the Result to a callback. Both overloads return before the response arrives.
 */
package xyz.valtevo.tv.repo;

import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;

import xyz.valtevo.tv.model.Player;
import xyz.valtevo.tv.model.Result;
import xyz.valtevo.tv.service.PlayerService;

public class PlayerRepository extends BaseRepository{

    private final PlayerService playerService=getService(PlayerService.class);

    public LiveData<Result<Player>> getPlayerById(Integer id){
        return sendAsync(playerService.getPlayerForId(id));
    }

    public void getPlayerById(Integer id, Consumer<Result<Player>> callback){
        sendAsyncCallback(playerService.getPlayerForId(id),callback);
    }
}
