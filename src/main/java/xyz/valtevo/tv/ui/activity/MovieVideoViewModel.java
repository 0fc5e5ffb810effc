/*
 * Holds the player screen's state as LiveData: load progress, the info overlay flag, a persisted
 * lock mode, the current Movie and the selected item index. currentMovieItems is derived from the
 * movie. currentMovieItem is switch-mapped from the index: it saves the index under the movie id
 * in the "movie" MMKV store, then resolves the Video, requesting a Player from PlayerRepository
 * when the item has none. The index changes through restoreCurrentMovieItemIndex, the wrapping
 * prevMovieItem/nextMovieItem, and setCurrentMovieItem. setCurrentMovie has to come first, because
 * resolving an index reads the current movie and its item list.
 */
package xyz.valtevo.tv.ui.activity;

import android.util.Log;

import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import xyz.valtevo.tv.entity.Video;
import xyz.valtevo.tv.model.Movie;
import xyz.valtevo.tv.model.Player;
import xyz.valtevo.tv.model.Result;
import xyz.valtevo.tv.repo.BaseRepository;
import xyz.valtevo.tv.repo.PlayerRepository;
import xyz.valtevo.tv.utils.MMKVUtils;

public class MovieVideoViewModel extends ViewModel {

    private static final String TAG = "MovieVideoViewModel";
    /**
     * Player id requested from PlayerRepository for any item that arrives without a Player.
     */
    private static final int MOVIE_PLAYER_ID = 26;
    private final MutableLiveData<Integer> _progress = new MutableLiveData<>(0);
    /**
     * True while progress is below 100, so it starts true from the initial 0; 45 gives true, 100
     * gives false.
     */
    public LiveData<Boolean> isShowProgress = Transformations.map(_progress, new Function1<Integer, Boolean>() {
        @Override
        public Boolean invoke(Integer progress) {
            Log.i(TAG, "progress: " + progress);
            return progress < 100;
        }
    });


    private final MutableLiveData<Boolean> _showMovieInfo = new MutableLiveData<>(true);
    /**
     * Read once from the stored "lock_mode" flag at construction, defaulting to false.
     */
    private final MutableLiveData<Boolean> _lockMode = new MutableLiveData<>(MMKVUtils.getBoolean("lock_mode", false));
    private final MutableLiveData<Movie> _currentMovie = new MutableLiveData<>();
    /**
     * Starts as null, for which the switch map returns a LiveData that never gets a value, so
     * nothing plays until an index is set.
     */
    private final MutableLiveData<Integer> _currentMovieItemIndex = new MutableLiveData<>(null);

    /**
     * A null movie maps to an empty list; otherwise the list returned by getItems is exposed as
     * is.
     */
    public LiveData<List<Video>> currentMovieItems = Transformations.map(_currentMovie, new Function1<Movie, List<Video>>() {
        @Override
        public List<Video> invoke(Movie movie) {
            if (movie == null) {
                return new ArrayList<>();
            } else {
                return movie.getItems();
            }
        }
    });

    public LiveData<Video> currentMovieItem = Transformations.switchMap(_currentMovieItemIndex, new Function1<Integer, LiveData<Video>>() {
        @Override
        public LiveData<Video> invoke(Integer index) {
            Movie movie = _currentMovie.getValue();
            if (movie != null && index != null) {
                // The index is saved before the item is resolved, so restoreCurrentMovieItemIndex
                // returns it the next time this movie opens.
                MMKVUtils.createMMKVWithId("movie").putInt(movie.getId(), index);
            }
            MutableLiveData<Video> liveData = new MutableLiveData<>();

            if (index != null && movie != null) {
                List<Video> items = currentMovieItems.getValue();
                if (items == null) {
                    items = new ArrayList<>();
                }

                // A movie with no items gets one synthetic item named "1" that points at the
                // movie's own URL and id; it is appended to the list held by currentMovieItems, so
                // index 0 resolves to it.
                if (items.isEmpty()) {
                    Video item = new Video();
                    item.setName("1");
                    item.setUrl(movie.getUrl());
                    item.setParentId(movie.getId());
                    item.setVideoId(movie.getId());

                    items.add(item);
                }

                // A null entry yields an empty LiveData; an item that already has a Player is
                // emitted synchronously with setValue.
                Video item = items.get(index);
                if (item == null) {
                    Log.w(TAG, "item == null, index: " + index);
                    return liveData;
                } else if (item.getPlayer() != null) {
                    Log.i(TAG, "item.getPlayer() != null");
                    liveData.setValue(item);
                    return liveData;
                }

                PlayerRepository repository = BaseRepository.getInstance(PlayerRepository.class);
                // getOrNull leaves the Player null when the lookup fails, and the item is still
                // emitted; postValue is used because the callback may arrive off the main thread.
                repository.getPlayerById(MOVIE_PLAYER_ID, new Consumer<Result<Player>>() {
                    @Override
                    public void accept(Result<Player> playerResult) {
                        Player player = playerResult.getOrNull();
                        item.setPlayer(player);
                        liveData.postValue(item);
                    }
                });
            }


            return liveData;
        }
    });

    public LiveData<Integer> getProgress() {
        return _progress;
    }

    public void setProgress(int progress) {
        this._progress.setValue(progress);
    }

    public LiveData<Boolean> getShowMovieInfo() {
        return _showMovieInfo;
    }

    public LiveData<Boolean> getLockMode() {
        return _lockMode;
    }

    public void setLockMode(boolean isLockMode) {
        this._lockMode.setValue(isLockMode);
        MMKVUtils.putBoolean("lock_mode", isLockMode);
    }

    public void changeLockMode() {
        // The value is never null here, since it is initialised with a boolean and only ever set
        // from one, so unboxing is defined.
        setLockMode(!_lockMode.getValue());
    }

    public LiveData<Movie> getCurrentMovie() {
        return _currentMovie;
    }

    public LiveData<Integer> getCurrentMovieItemIndex() {
        return _currentMovieItemIndex;
    }

    public void showMovieInfo() {
        _showMovieInfo.setValue(true);
    }

    public void hideMovieInfo() {
        _showMovieInfo.setValue(false);
    }

    public void setCurrentMovie(Movie movie) {
        _currentMovie.setValue(movie);
    }

    public void setCurrentMovieItemIndex(int index) {
        _currentMovieItemIndex.setValue(index);
    }

    /**
     * Shows the overlay, then selects by equals via indexOf; a null or empty list selects index 0,
     * which yields the synthetic item, and an item not in the list leaves the selection unchanged.
     */
    public void setCurrentMovieItem(Video item) {
        showMovieInfo();

        List<Video> items = currentMovieItems.getValue();
        if (items == null || items.isEmpty()) {
            setCurrentMovieItemIndex(0);
            return;
        }

        int index = items.indexOf(item);
        if (index == -1) {
            return;
        }

        setCurrentMovieItemIndex(index);
    }

    public void restoreCurrentMovieItemIndex() {
        Movie movie = _currentMovie.getValue();
        if (movie == null) {
            return;
        }
        String movieId = movie.getId();
        // An unseen movie id reads as 0; a null item list also falls back to 0 below.
        int index = MMKVUtils.createMMKVWithId("movie").getInt(movieId, 0);
        List<Video> items = currentMovieItems.getValue();
        // A saved index past the movie's items (the list has shrunk) starts again at the first.
        setCurrentMovieItemIndex(items != null && index < items.size() ? index : 0);
    }

    /**
     * Does nothing until an index exists; from index 0 of 4 items it wraps to 3.
     */
    public void prevMovieItem() {
        List<Video> items = currentMovieItems.getValue();
        if (items == null || items.isEmpty()) {
            return;
        }

        Integer index = _currentMovieItemIndex.getValue();
        if (index != null) {
            if (index == 0) {
                index = items.size() - 1;
            } else {
                index--;
            }
            setCurrentMovieItemIndex(index);
        }
    }

    public void nextMovieItem() {
        List<Video> items = currentMovieItems.getValue();
        if (items == null || items.isEmpty()) {
            return;
        }

        Integer index = _currentMovieItemIndex.getValue();
        if (index != null) {
            // Any index at or past the last position wraps to 0, so index 3 of 4 items goes to 0.
            if (index >= items.size() - 1) {
                index = 0;
            } else {
                index++;
            }
            setCurrentMovieItemIndex(index);
        }
    }

}
