/*
 * Resolves the app's data-binding layouts to their generated binding classes. A layout resource id
 * is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * checks the root view's tag against the exact string expected for that layout before it
 * constructs the matching binding. getLayoutId works in reverse, from such a tag string back to a
 * resource id, and convertBrIdToString turns a numeric binding id back into its property name.
 * collectDependencies returns two further mappers, and layouts or ids this class does not list
 * yield null or 0 rather than an error.
 */
package xyz.valtevo.tv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import xyz.valtevo.tv.databinding.ActivityCrashBindingImpl;
import xyz.valtevo.tv.databinding.ActivityHomeBindingImpl;
import xyz.valtevo.tv.databinding.ActivityMainBindingImpl;
import xyz.valtevo.tv.databinding.ActivityMovieVideoBindingImpl;
import xyz.valtevo.tv.databinding.ActivitySplashBindingImpl;
import xyz.valtevo.tv.databinding.DialogActivateVipBindingImpl;
import xyz.valtevo.tv.databinding.DialogAppUpdateBindingImpl;
import xyz.valtevo.tv.databinding.DialogChannelMenuBindingImpl;
import xyz.valtevo.tv.databinding.DialogChannelSettingBindingImpl;
import xyz.valtevo.tv.databinding.DialogChannelSourceListBindingImpl;
import xyz.valtevo.tv.databinding.DialogCustomChannelBindingImpl;
import xyz.valtevo.tv.databinding.DialogMovieHistoryBindingImpl;
import xyz.valtevo.tv.databinding.DialogMovieListBindingImpl;
import xyz.valtevo.tv.databinding.DialogSearchListBindingImpl;
import xyz.valtevo.tv.databinding.DialogUserAuthBindingImpl;
import xyz.valtevo.tv.databinding.FragmentChannelListBindingImpl;
import xyz.valtevo.tv.databinding.FragmentLivePlayerBindingImpl;
import xyz.valtevo.tv.databinding.FragmentMovieListBindingImpl;
import xyz.valtevo.tv.databinding.FragmentSearchBindingImpl;
import xyz.valtevo.tv.databinding.ItemListChannelBindingImpl;
import xyz.valtevo.tv.databinding.ItemListChannelTypeBindingImpl;
import xyz.valtevo.tv.databinding.ItemListMovieBindingImpl;
import xyz.valtevo.tv.databinding.ItemListMovieItemBindingImpl;
import xyz.valtevo.tv.databinding.ItemListSearchSuggestBindingImpl;
import xyz.valtevo.tv.databinding.ItemListSimpleBindingImpl;
import xyz.valtevo.tv.databinding.LayoutTabBindingImpl;
import xyz.valtevo.tv.databinding.LayoutToolbarBaseBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 27 without gaps, and 0 is left unused. SparseIntArray.get returns
   * 0 for a missing key, so getDataBinder reads 0 as "not one of these layouts". Adding a layout
   * means adding a new distinct positive constant, a lookup entry, a switch case and a tag entry
   * in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCRASH = 1;

  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMOVIEVIDEO = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_DIALOGACTIVATEVIP = 6;

  private static final int LAYOUT_DIALOGAPPUPDATE = 7;

  private static final int LAYOUT_DIALOGCHANNELMENU = 8;

  private static final int LAYOUT_DIALOGCHANNELSETTING = 9;

  private static final int LAYOUT_DIALOGCHANNELSOURCELIST = 10;

  private static final int LAYOUT_DIALOGCUSTOMCHANNEL = 11;

  private static final int LAYOUT_DIALOGMOVIEHISTORY = 12;

  private static final int LAYOUT_DIALOGMOVIELIST = 13;

  private static final int LAYOUT_DIALOGSEARCHLIST = 14;

  private static final int LAYOUT_DIALOGUSERAUTH = 15;

  private static final int LAYOUT_FRAGMENTCHANNELLIST = 16;

  private static final int LAYOUT_FRAGMENTLIVEPLAYER = 17;

  private static final int LAYOUT_FRAGMENTMOVIELIST = 18;

  private static final int LAYOUT_FRAGMENTSEARCH = 19;

  private static final int LAYOUT_ITEMLISTCHANNEL = 20;

  private static final int LAYOUT_ITEMLISTCHANNELTYPE = 21;

  private static final int LAYOUT_ITEMLISTMOVIE = 22;

  private static final int LAYOUT_ITEMLISTMOVIEITEM = 23;

  private static final int LAYOUT_ITEMLISTSEARCHSUGGEST = 24;

  private static final int LAYOUT_ITEMLISTSIMPLE = 25;

  private static final int LAYOUT_LAYOUTTAB = 26;

  private static final int LAYOUT_LAYOUTTOOLBARBASE = 27;

  /**
   * Keys are R.layout resource ids and values are the local numbers above, so the switch in
   * getDataBinder can case on those constants. The capacity of 27 matches the number of puts
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each layout is put once. A second put for the same resource id would overwrite its earlier
    // local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.activity_crash, LAYOUT_ACTIVITYCRASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.activity_movie_video, LAYOUT_ACTIVITYMOVIEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.dialog_activate_vip, LAYOUT_DIALOGACTIVATEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.dialog_channel_menu, LAYOUT_DIALOGCHANNELMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.dialog_channel_setting, LAYOUT_DIALOGCHANNELSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.dialog_channel_source_list, LAYOUT_DIALOGCHANNELSOURCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.dialog_custom_channel, LAYOUT_DIALOGCUSTOMCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.dialog_movie_history, LAYOUT_DIALOGMOVIEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.dialog_movie_list, LAYOUT_DIALOGMOVIELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.dialog_search_list, LAYOUT_DIALOGSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.dialog_user_auth, LAYOUT_DIALOGUSERAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.fragment_channel_list, LAYOUT_FRAGMENTCHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.fragment_live_player, LAYOUT_FRAGMENTLIVEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.fragment_movie_list, LAYOUT_FRAGMENTMOVIELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.item_list_channel, LAYOUT_ITEMLISTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.item_list_channel_type, LAYOUT_ITEMLISTCHANNELTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.item_list_movie, LAYOUT_ITEMLISTMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.item_list_movie_item, LAYOUT_ITEMLISTMOVIEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.item_list_search_suggest, LAYOUT_ITEMLISTSEARCHSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.item_list_simple, LAYOUT_ITEMLISTSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.layout_tab, LAYOUT_LAYOUTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.valtevo.tv.R.layout.layout_toolbar_base, LAYOUT_LAYOUTTOOLBARBASE);
  }

  /**
   * Builds the binding for a layout with a single root view. For layoutId =
   * R.layout.fragment_search, the lookup gives 19, the tag must equal "layout/fragment_search_0"
   * exactly, and a FragmentSearchBindingImpl is returned for the view. Any other tag on that
   * layout throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray returns 0 for an id it does not hold, so unknown layouts skip the tag check
    // entirely and reach the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here, before any case runs. It throws a
      // RuntimeException, not the IllegalArgumentException used for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, so a tag that is not a String fails the
      // comparison and falls through to that case's throw. The case labels must stay in step with
      // the constants above and with the strings in InnerLayoutIdLookup.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCRASH: {
          if ("layout/activity_crash_0".equals(tag)) {
            return new ActivityCrashBindingImpl(component, view);
          }
          // The message names the layout and echoes the tag actually found, so a mismatch between
          // the layout and its root tag can be read straight from the exception.
          throw new IllegalArgumentException("The tag for activity_crash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVIEVIDEO: {
          if ("layout/activity_movie_video_0".equals(tag)) {
            return new ActivityMovieVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_movie_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACTIVATEVIP: {
          if ("layout/dialog_activate_vip_0".equals(tag)) {
            return new DialogActivateVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_activate_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPUPDATE: {
          if ("layout/dialog_app_update_0".equals(tag)) {
            return new DialogAppUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANNELMENU: {
          if ("layout/dialog_channel_menu_0".equals(tag)) {
            return new DialogChannelMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_channel_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANNELSETTING: {
          if ("layout/dialog_channel_setting_0".equals(tag)) {
            return new DialogChannelSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_channel_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANNELSOURCELIST: {
          if ("layout/dialog_channel_source_list_0".equals(tag)) {
            return new DialogChannelSourceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_channel_source_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMCHANNEL: {
          if ("layout/dialog_custom_channel_0".equals(tag)) {
            return new DialogCustomChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOVIEHISTORY: {
          if ("layout/dialog_movie_history_0".equals(tag)) {
            return new DialogMovieHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_movie_history is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOVIELIST: {
          if ("layout/dialog_movie_list_0".equals(tag)) {
            return new DialogMovieListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_movie_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHLIST: {
          if ("layout/dialog_search_list_0".equals(tag)) {
            return new DialogSearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERAUTH: {
          if ("layout/dialog_user_auth_0".equals(tag)) {
            return new DialogUserAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANNELLIST: {
          if ("layout/fragment_channel_list_0".equals(tag)) {
            return new FragmentChannelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEPLAYER: {
          if ("layout/fragment_live_player_0".equals(tag)) {
            return new FragmentLivePlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIELIST: {
          if ("layout/fragment_movie_list_0".equals(tag)) {
            return new FragmentMovieListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movie_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTCHANNEL: {
          if ("layout/item_list_channel_0".equals(tag)) {
            return new ItemListChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTCHANNELTYPE: {
          if ("layout/item_list_channel_type_0".equals(tag)) {
            return new ItemListChannelTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_channel_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTMOVIE: {
          if ("layout/item_list_movie_0".equals(tag)) {
            return new ItemListMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTMOVIEITEM: {
          if ("layout/item_list_movie_item_0".equals(tag)) {
            return new ItemListMovieItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_movie_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTSEARCHSUGGEST: {
          if ("layout/item_list_search_suggest_0".equals(tag)) {
            return new ItemListSearchSuggestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_search_suggest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTSIMPLE: {
          if ("layout/item_list_simple_0".equals(tag)) {
            return new ItemListSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTAB: {
          if ("layout/layout_tab_0".equals(tag)) {
            return new LayoutTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARBASE: {
          if ("layout/layout_toolbar_base_0".equals(tag)) {
            return new LayoutToolbarBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_base is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every listed case
    // either returns or throws.
    return null;
  }

  /**
   * Counterpart of the single-view overload for an array of root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so indexing views[0] below cannot go
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; later views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known layout whose first view has a tag still ends at the null
      // return. The missing-tag exception above is the only other outcome.
      switch(localizedLayoutId) {
      }
    }
    // Also returned for layout ids that INTERNAL_LAYOUT_ID_LOOKUP does not contain.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder by mapping a root tag string to its R.layout id. For
   * example, "layout/item_list_simple_0" gives R.layout.item_list_simple, while a null tag or any
   * string not listed gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested holder class, so its map is built when this line first reads
    // sKeys, not when DataBinderMapperImpl loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding id back to its property name using the same numbering as BR. For
   * example, 9 gives "payInfo". Ids outside 0 to 12 yield null, because SparseArray.get returns
   * null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies two further mappers alongside this one. The list is built fresh on each call, with
   * its capacity sized for those two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.engine.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString. As a nested class, it is initialised only
   * when that method first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 13 fits ids 0 through 12, one per BR constant. Each name must sit at its BR
     * constant's value, or convertBrIdToString returns the wrong property.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "channelInfo");
      sKeys.put(2, "channelName");
      sKeys.put(3, "channelType");
      sKeys.put(4, "description");
      sKeys.put(5, "logo");
      sKeys.put(6, "m");
      sKeys.put(7, "name");
      sKeys.put(8, "number");
      sKeys.put(9, "payInfo");
      sKeys.put(10, "selected");
      sKeys.put(11, "user");
      sKeys.put(12, "vm");
    }
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId, built on that method's first lookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Values are R.layout ids, not the local numbers, so a result from getLayoutId can be passed
     * back unchanged as getDataBinder's layoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each string must equal the literal tested in the matching getDataBinder case. Otherwise a
      // tag that binds correctly would map to 0 here, or a tag found here would be rejected by
      // getDataBinder.
      sKeys.put("layout/activity_crash_0", xyz.valtevo.tv.R.layout.activity_crash);
      sKeys.put("layout/activity_home_0", xyz.valtevo.tv.R.layout.activity_home);
      sKeys.put("layout/activity_main_0", xyz.valtevo.tv.R.layout.activity_main);
      sKeys.put("layout/activity_movie_video_0", xyz.valtevo.tv.R.layout.activity_movie_video);
      sKeys.put("layout/activity_splash_0", xyz.valtevo.tv.R.layout.activity_splash);
      sKeys.put("layout/dialog_activate_vip_0", xyz.valtevo.tv.R.layout.dialog_activate_vip);
      sKeys.put("layout/dialog_app_update_0", xyz.valtevo.tv.R.layout.dialog_app_update);
      sKeys.put("layout/dialog_channel_menu_0", xyz.valtevo.tv.R.layout.dialog_channel_menu);
      sKeys.put("layout/dialog_channel_setting_0", xyz.valtevo.tv.R.layout.dialog_channel_setting);
      sKeys.put("layout/dialog_channel_source_list_0", xyz.valtevo.tv.R.layout.dialog_channel_source_list);
      sKeys.put("layout/dialog_custom_channel_0", xyz.valtevo.tv.R.layout.dialog_custom_channel);
      sKeys.put("layout/dialog_movie_history_0", xyz.valtevo.tv.R.layout.dialog_movie_history);
      sKeys.put("layout/dialog_movie_list_0", xyz.valtevo.tv.R.layout.dialog_movie_list);
      sKeys.put("layout/dialog_search_list_0", xyz.valtevo.tv.R.layout.dialog_search_list);
      sKeys.put("layout/dialog_user_auth_0", xyz.valtevo.tv.R.layout.dialog_user_auth);
      sKeys.put("layout/fragment_channel_list_0", xyz.valtevo.tv.R.layout.fragment_channel_list);
      sKeys.put("layout/fragment_live_player_0", xyz.valtevo.tv.R.layout.fragment_live_player);
      sKeys.put("layout/fragment_movie_list_0", xyz.valtevo.tv.R.layout.fragment_movie_list);
      sKeys.put("layout/fragment_search_0", xyz.valtevo.tv.R.layout.fragment_search);
      sKeys.put("layout/item_list_channel_0", xyz.valtevo.tv.R.layout.item_list_channel);
      sKeys.put("layout/item_list_channel_type_0", xyz.valtevo.tv.R.layout.item_list_channel_type);
      sKeys.put("layout/item_list_movie_0", xyz.valtevo.tv.R.layout.item_list_movie);
      sKeys.put("layout/item_list_movie_item_0", xyz.valtevo.tv.R.layout.item_list_movie_item);
      sKeys.put("layout/item_list_search_suggest_0", xyz.valtevo.tv.R.layout.item_list_search_suggest);
      sKeys.put("layout/item_list_simple_0", xyz.valtevo.tv.R.layout.item_list_simple);
      sKeys.put("layout/layout_tab_0", xyz.valtevo.tv.R.layout.layout_tab);
      sKeys.put("layout/layout_toolbar_base_0", xyz.valtevo.tv.R.layout.layout_toolbar_base);
    }
  }
}
