/*
 * Opens ChannelMenuDialog from MainActivity by the centre key or the menu button, then inspects
 * its shown texts and its channel list's layout manager. shownTexts and clickText come from
 * AppTest. Each open or close advances the clock 100 ms so the fragment transaction and list
 * binding finish before the asserts.
 */
package xyz.valtevo.tv.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;

import xyz.valtevo.tv.AppTest;
import xyz.valtevo.tv.R;
import xyz.valtevo.tv.ui.activity.MainActivity;
import xyz.valtevo.tv.utils.MMKVUtils;

/** Job 5: the channel menu (OK key or menu button), its tabs, groups and channels, and a pick. */
public class ChannelMenuDialogTest extends AppTest {

    @Test
    public void okKeyOpensTheMenuAndAPickedChannelPlays() {
        MainActivity activity = startMain().get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        advance(100);
        // At first the first group is selected, so its channels are shown and a channel of another
        // group is not.
        View menu = menu(activity).requireView();
        List<String> shown = shownTexts(menu);
        assertTrue(shown.toString(), shown.containsAll(List.of("看直播", "看电视", "搜电视", "央视", "卫视", "地方",
                "CCTV-1 综合", "CCTV-2 财经", "CCTV-13 新闻")));
        assertFalse(shown.contains("湖南卫视"));

        // Selecting the second group lists its channels; picking one closes the menu and switches
        // to that channel.
        clickText(menu, "卫视");
        assertTrue(shownTexts(menu).containsAll(List.of("湖南卫视", "浙江卫视", "东方卫视")));
        clickText(menu, "湖南卫视");
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ChannelMenuDialog"));
        // After 400 ms the switch has settled: the picked channel's index, 3, is saved, and its
        // name is shown in the main layout.
        advance(400);
        assertEquals(3, MMKVUtils.createMMKV().getInt("channel_index", -1));
        assertTrue(shownTexts(activity.getBinding().main).contains("湖南卫视"));
    }

    @Test
    public void menuButtonReopensTheMenuWithThreeColumnsOrOneWithChannelSingle() {
        MainActivity activity = startMain().get();
        activity.getBinding().btnMenu.performClick();
        advance(100);
        RecyclerView.LayoutManager grid = ((RecyclerView) menu(activity).requireView().findViewById(R.id.rv_channel)).getLayoutManager();
        // The default layout is a three-column grid.
        assertEquals(3, ((GridLayoutManager) grid).getSpanCount());
        menu(activity).requireView().findViewById(R.id.btn_close).performClick();
        advance(100);
        assertNull(menu(activity));
        // the menu opens again with its lists
        activity.getBinding().btnMenu.performClick();
        advance(100);
        assertTrue(shownTexts(menu(activity).requireView()).containsAll(List.of("央视", "CCTV-1 综合")));

        // With channel_single on, the menu of a newly started activity uses a layout manager that
        // is not a grid.
        MMKVUtils.putBoolean("channel_single", true);
        MainActivity single = startMain().get();
        single.getBinding().btnMenu.performClick();
        advance(100);
        RecyclerView.LayoutManager list = ((RecyclerView) menu(single).requireView().findViewById(R.id.rv_channel)).getLayoutManager();
        assertFalse(list instanceof GridLayoutManager);
    }

    private static DialogFragment menu(MainActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ChannelMenuDialog");
    }
}
