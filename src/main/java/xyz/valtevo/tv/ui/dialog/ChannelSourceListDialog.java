/*
 * Lists the child sources of one channel and hands the picked source to the activity's
 * MainViewModel before closing. The channel comes from the constructor and is written to the saved
 * state as JSON. It is read back in onCreate so that a recreated dialog still has it. List rows
 * show as selected while they hold focus.
 */
package xyz.valtevo.tv.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.base.BaseAdapter;
import xyz.valtevo.tv.base.BaseDialogFragment;
import xyz.valtevo.tv.databinding.DialogChannelSourceListBinding;
import xyz.valtevo.tv.databinding.ItemListChannelBinding;
import xyz.valtevo.tv.model.Channel;
import xyz.valtevo.tv.ui.activity.MainActivity;
import xyz.valtevo.tv.ui.activity.MainViewModel;

public class ChannelSourceListDialog extends BaseDialogFragment<DialogChannelSourceListBinding> {

  /**
   * Must be non-null by the time initView runs, since its children feed the list; it is set by the
   * one-argument constructor or restored from saved state.
   */
  private Channel channel;

  /**
   * Fragments need a public no-argument constructor so the system can recreate them; in that case
   * the channel comes only from the saved state.
   */
  public ChannelSourceListDialog() {
    super(R.layout.dialog_channel_source_list);
  }

  public ChannelSourceListDialog(Channel channel) {
    super(R.layout.dialog_channel_source_list);
    this.channel = channel;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_BaseDialog);
    // A dialog that the system recreates gets its channel back from the saved state.
    if (savedInstanceState != null) {
      channel = new Gson().fromJson(savedInstanceState.getString("channel"), Channel.class);
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stored under the key "channel" as a Gson JSON string, which is the same key onCreate reads
    // back.
    outState.putString("channel", new Gson().toJson(channel));
  }

  @Override
  public void initView() {
    setWindowSize();
    getBinding().setM(channel);
    // The host activity must be MainActivity, or this cast throws ClassCastException.
    MainViewModel mainViewModel = ((MainActivity) requireActivity()).getMainViewModel();
    getBinding().rvChannel.setAdapter(
            new BaseAdapter<ItemListChannelBinding, Channel>() {
              @NonNull
              @Override
              public ItemListChannelBinding onCreateBinding(
                      @NonNull LayoutInflater layoutInflater,
                      @Nullable ViewGroup viewGroup,
                      int viewType
              ) {
                return ItemListChannelBinding.inflate(layoutInflater, viewGroup, false);
              }

              @Override
              public void onBindView(
                      @NonNull ItemListChannelBinding itemListChannelBinding,
                      @NonNull Channel source, int position
              ) {
                itemListChannelBinding.setM(source);
              }

              @Override
              public void onInitViewHolder(
                      @NonNull ViewHolder<ItemListChannelBinding> viewHolder
              ) {
                viewHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                  @Override
                  public void onFocusChange(View v, boolean hasFocus) {
                    // Mirrors focus into the selected state so that state-dependent drawables on
                    // the row follow focus.
                    v.setSelected(hasFocus);
                  }
                });
              }
            }
                    .setOnItemClickListener(
                            new BaseAdapter.OnItemClickListener<Channel>() {
                              @Override
                              public void onItemClick(
                                      View view,
                                      Channel data,
                                      int position
                              ) {
                                // The source is set before closing; data is the child Channel at
                                // the clicked row.
                                mainViewModel.setChannelSource(data);
                                dismiss();
                              }
                            })
                    .submitData(channel.getChildren()));
  }

  @Override
  public void initData() {
  }
}
