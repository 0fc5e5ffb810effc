/*
 * Plays a Movie handed over as an Intent extra inside a WebView-driven player, held in landscape.
 * initData stores the movie in the database on a background thread and hands it to
 * MovieVideoViewModel. It then observes the view model: a changed item list restores the saved
 * item index, the resolved current item goes to WebViewMovieControl, and lock mode switches the
 * control's touch handling. Touches show the info overlay and restart a 5-second hide timer. D-pad
 * and OK keys change the item or open the item list, and are also forwarded to the control, which
 * reports load progress back to the view model.
 */
package xyz.valtevo.tv.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import xyz.valtevo.tv.App;
import xyz.valtevo.tv.R;
import xyz.valtevo.tv.base.BaseActivity;
import xyz.valtevo.tv.control.WebViewMovieControl;
import xyz.valtevo.tv.control.WebviewControl;
import xyz.valtevo.tv.databinding.ActivityMovieVideoBinding;
import xyz.valtevo.tv.db.AppDatabase;
import xyz.valtevo.tv.entity.Video;
import xyz.valtevo.tv.model.Movie;
import xyz.valtevo.tv.ui.dialog.MovieListDialog;
import xyz.valtevo.tv.utils.MMKVUtils;

public class MovieVideoActivity extends BaseActivity<ActivityMovieVideoBinding> implements WebviewControl.OnProgressListener {

    private static final String PARAM_MOVIE = "movie";
    private MovieVideoViewModel movieVideoViewModel;

    private WebViewMovieControl webViewMovieControl;

    /**
     * Bound to the main looper so the hide runnable touches LiveData on the UI thread; onDestroy
     * clears every pending callback so it cannot run after the activity is gone.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Hides the info overlay. It is posted 5000 ms after init and re-armed on every touch.
     */
    private final Runnable hideMovieInfoRunnable = new Runnable() {
        @Override
        public void run() {
            movieVideoViewModel.hideMovieInfo();
        }
    };

    public MovieVideoActivity() {
        setForceLandscape(true);
    }

    /**
     * Starts from the application context rather than an Activity, so FLAG_ACTIVITY_NEW_TASK is
     * required by Android; the movie travels as a Serializable extra that initData reads back
     * under the same key.
     */
    public static void play(Movie movie) {
        Context context = App.getContext();
        Intent intent = new Intent(context, MovieVideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(PARAM_MOVIE, movie);
        context.startActivity(intent);
    }

    public MovieVideoViewModel getMovieVideoViewModel() {
        return movieVideoViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_movie_video;
    }

    @Override
    public void init() {
        // The view model is obtained before super.init() and before the hide runnable is posted,
        // because the runnable, the observers and the key handlers all dereference it.
        movieVideoViewModel = new ViewModelProvider(this).get(MovieVideoViewModel.class);
        super.init();
        mHandler.postDelayed(hideMovieInfoRunnable, 5000);
    }

    @Override
    public void initView() {
        // The control wraps the binding's WebView and is initialised and resumed before the
        // progress listener is attached.
        webViewMovieControl = new WebViewMovieControl(getBinding().webview);
        webViewMovieControl.init();
        webViewMovieControl.resume();
        webViewMovieControl.setProgressListener(this);

        getBinding().btnMenu.setOnClickListener(this);
        getBinding().btnRefresh.setOnClickListener(this);
        getBinding().btnLock.setOnClickListener(this);

        // Back always finishes this screen and opens MainActivity when the stored "tv_mode" flag
        // is true (its default), otherwise HomeActivity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                Class<?> intentClass = MMKVUtils.getBoolean("tv_mode", true) ? MainActivity.class : HomeActivity.class;
                startActivity(new Intent(MovieVideoActivity.this, intentClass));
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_menu) {
            showMovieItemsDialog();
        } else if (v.getId() == R.id.btn_refresh) {
            webViewMovieControl.refresh();
        } else if (v.getId() == R.id.btn_lock) {
            movieVideoViewModel.changeLockMode();
        }
    }

    @Override
    public void initData() {
        Movie movie = (Movie) getIntent().getSerializableExtra(PARAM_MOVIE);
        insertOrUpdateMovie(movie);

        getBinding().setVm(movieVideoViewModel);
        getBinding().setLifecycleOwner(this);

        // Setting the movie feeds the chain observed below: currentMovieItems recomputes, its
        // observer restores the saved index, and the index drives currentMovieItem into the
        // control.
        movieVideoViewModel.setCurrentMovie(movie);

        movieVideoViewModel.getCurrentMovie().observe(this, new Observer<Movie>() {
            @Override
            public void onChanged(Movie movie) {
            }
        });


        movieVideoViewModel.currentMovieItems.observe(this, new Observer<List<Video>>() {
            @Override
            public void onChanged(List<Video> movieItems) {
                Log.i(TAG, "movieItems: " + movieItems);
                // Runs on every list change, so each new movie starts at its saved index, or 0 for
                // one never played.
                movieVideoViewModel.restoreCurrentMovieItemIndex();
            }
        });

        movieVideoViewModel.currentMovieItem.observe(this, new Observer<Video>() {
            @Override
            public void onChanged(Video item) {
                Log.i(TAG, "currentMovieItem: " + item);
                // May arrive asynchronously when the view model had to fetch a Player for the item
                // first.
                webViewMovieControl.setCurrentMovieItem(item);
            }
        });


        movieVideoViewModel.getLockMode().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean lockMode) {
                // The initial value comes from the persisted lock setting, so a locked session
                // reopens locked.
                webViewMovieControl.setDisableTouchEvent(lockMode);
            }
        });
    }

    /**
     * The write runs on a plain new thread and is not awaited, so it finishes independently of
     * playback setup.
     */
    private void insertOrUpdateMovie(Movie movie) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppDatabase.getInstance().movieVideoDao().insertOrUpdateMovieWithVideos(movie);
            }
        }).start();
    }


    /**
     * Every touch, before normal dispatch, shows the overlay and pushes the hide back: touches at
     * 0 s and 3 s hide it at 8 s.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        movieVideoViewModel.showMovieInfo();
        mHandler.removeCallbacks(hideMovieInfoRunnable);
        mHandler.postDelayed(hideMovieInfoRunnable, 5000);

        return super.dispatchTouchEvent(ev);
    }

    /**
     * OK both opens the item list and passes the key to the control before deferring to the base
     * result.
     */
    @Override
    public boolean onOk() {
        showMovieItemsDialog();
        webViewMovieControl.onOk();
        return super.onOk();
    }

    @Override
    public boolean onDPadDown() {
        // Down selects the previous item and Up the next, each wrapping at the ends of the list.
        movieVideoViewModel.prevMovieItem();
        webViewMovieControl.onDPadDown();
        return super.onDPadDown();
    }

    @Override
    public boolean onDPadUp() {
        movieVideoViewModel.nextMovieItem();
        webViewMovieControl.onDPadUp();
        return super.onDPadUp();
    }

    @Override
    public boolean onDPadLeft() {
        webViewMovieControl.onDPadLeft();
        return super.onDPadLeft();
    }

    @Override
    public boolean onDPadRight() {
        webViewMovieControl.onDPadRight();
        return super.onDPadRight();
    }

    @Override
    public void onProgressChanged(int progress) {
        movieVideoViewModel.setProgress(progress);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webViewMovieControl != null) {
            webViewMovieControl.resume();
        }
    }

    @Override
    protected void onStop() {
        // The control is stopped and destroyed before the superclass callbacks run; the null
        // checks cover lifecycle calls made before initView created it.
        if (webViewMovieControl != null) {
            webViewMovieControl.stop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (webViewMovieControl != null) {
            webViewMovieControl.destroy();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    private void showMovieItemsDialog() {
        // Passes whatever list the derived LiveData currently holds, which can include the single
        // item synthesised for a movie without items.
        MovieListDialog.showDialog(getSupportFragmentManager(), movieVideoViewModel.currentMovieItems.getValue());
    }
}
