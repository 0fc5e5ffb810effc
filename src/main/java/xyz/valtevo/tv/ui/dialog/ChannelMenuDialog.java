/*
 * A tabbed menu that switches between three child fragments, built once in the constructor in tab
 * order: channel list, movie list and search. The selected tab index lives in
 * ChannelMenuViewModel, scoped to the activity, so it survives the dialog closing and reopening.
 * Focusing a tab selects it, and selection writes the index to the view model. The observer in
 * initData then swaps which child is visible. Children are hidden rather than removed, so each
 * keeps its state after it is first shown.
 */
package xyz.valtevo.tv.ui.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.base.BaseDialogFragment;
import xyz.valtevo.tv.databinding.DialogChannelMenuBinding;
import xyz.valtevo.tv.databinding.LayoutTabBinding;
import xyz.valtevo.tv.ui.fragment.channel.ChannelListFragment;
import xyz.valtevo.tv.ui.fragment.channel.MovieListFragment;
import xyz.valtevo.tv.ui.fragment.search.SearchFragment;

public class ChannelMenuDialog extends BaseDialogFragment<DialogChannelMenuBinding> {

  /**
   * Indexed by tab position. tabNames must hold at least as many entries, since the tab loop reads
   * tabNames[i] for every fragment.
   */
  private final List<Fragment> fragments;
  private ChannelMenuViewModel channelMenuViewModel;
  /**
   * The child fragment shown last, hidden on the next switch; null until the first selection.
   */
  private Fragment beforeFragment;

  public ChannelMenuDialog() {
    super(R.layout.dialog_channel_menu);
    this.fragments = new ArrayList<>();
    this.fragments.add(new ChannelListFragment());
    this.fragments.add(new MovieListFragment());
    this.fragments.add(new SearchFragment());
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_BaseDialog);
    // Obtained from the activity's ViewModelProvider, so every instance of this dialog in the same
    // activity shares one current position.
    channelMenuViewModel = new ViewModelProvider(requireActivity()).get(ChannelMenuViewModel.class);
  }

  @Override
  public void initView() {
    // 设置Dialog的大小
    setWindowSize();

    // 选项卡
    String[] tabNames = {"看直播", "看电视", "搜电视"};
    TabLayout tab = getBinding().tab;
    for (int i = 0; i < fragments.size(); i++) {
      LayoutTabBinding binding = LayoutTabBinding.inflate(getLayoutInflater());
      binding.tvTab.setText(tabNames[i]);

      TabLayout.Tab tabItem = tab.newTab();
      // The Integer from LiveData is unboxed for the comparison. The view model starts at 0, so
      // the first tab is selected when nothing has been chosen yet.
      boolean isSelected = i == channelMenuViewModel.getCurrentPosition().getValue();
      if (isSelected) {
        tabItem.view.requestFocus();
      }
      // With key navigation, moving focus onto a tab selects it without a click, and select() then
      // fires the selection listener added below.
      tabItem.view.setOnFocusChangeListener(
          new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
              if (hasFocus) {
                tabItem.select();
              }
            }
          });
      // Passing isSelected here marks the saved tab without firing the selection listener, which
      // is only attached after this loop.
      tab.addTab(tabItem.setCustomView(binding.getRoot()), isSelected);
    }
    // TabLayout选中tab监听
    tab.addOnTabSelectedListener(
        new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabSelected(TabLayout.Tab tab) {
            // Writing the position is the only path to swapping fragments; the observer in
            // initData turns it into a selectFragment call.
            channelMenuViewModel.setCurrentPosition(tab.getPosition());
          }

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {
          }

          @Override
          public void onTabReselected(TabLayout.Tab tab) {
          }
        });

    // 关闭按钮
    getBinding().btnClose.setOnClickListener(view -> dismiss());
    // 刷新按钮
    getBinding().btnRefresh.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
      }
    });
  }

  /**
   * Builds one transaction that hides the previous child, adds the new one under tag "fragment"
   * plus its index on first use, and shows it if hidden. For example, going from 0 to 2 for the
   * first time hides the channel list and adds search as "fragment2". Choosing the same position
   * again hides nothing and, with the fragment already added and visible, commits an empty
   * transaction.
   */
  private void selectFragment(int currentPosition) {
    Fragment currentFragment = fragments.get(currentPosition);
    Log.i(TAG, "selectFragment: " + currentPosition + ", fragment: " + currentFragment);
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    if (beforeFragment != null && beforeFragment != currentFragment) {
      Log.i(TAG, "beforeFragment: hide " + beforeFragment);
      transaction.hide(beforeFragment);
    }
    beforeFragment = currentFragment;
    if (!currentFragment.isAdded()) {
      Log.i(TAG, "currentFragment: add " + currentFragment);
      transaction.add(R.id.fragment, currentFragment, "fragment" + currentPosition);
    }
    if (currentFragment.isHidden()) {
      Log.i(TAG, "currentFragment: show " + currentFragment);
      transaction.show(currentFragment);
    }

    transaction.commit();
  }

  @Override
  public void initData() {
    channelMenuViewModel
        .getCurrentPosition()
        .observe(
            getViewLifecycleOwner(),
            new Observer<Integer>() {
              @Override
              public void onChanged(Integer currentPosition) {
                // LiveData delivers its current value once observation starts, so the saved
                // position's fragment appears as soon as the view is ready.
                selectFragment(currentPosition);
              }
            });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    Log.i(TAG, "onDestroyView");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Log.i(TAG, "onDestroy");
  }
}
