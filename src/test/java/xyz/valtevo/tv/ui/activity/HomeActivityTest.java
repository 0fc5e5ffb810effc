/*
 * Builds HomeActivity, waits for the fragment in R.id.fragment and checks it is a SearchFragment,
 * then clicks back and expects the activity to finish and MainActivity to start.
 */
package xyz.valtevo.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

import xyz.valtevo.tv.AppTest;
import xyz.valtevo.tv.R;
import xyz.valtevo.tv.ui.fragment.search.SearchFragment;

/** Job 22: the home screen holds the search fragment, and its back button opens the main screen. */
public class HomeActivityTest extends AppTest {

    @Test
    public void showsSearchAndBackOpensMainScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The fragment is not read just once after setup but waited for, as it may be attached
        // later.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment) != null);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof SearchFragment);
        home.getBinding().btnBack.performClick();
        assertTrue(home.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStartedActivity(home).getComponent().getClassName());
    }
}
