/*
 * Holds the channel menu's selected tab index as LiveData, starting at 0; only this class can
 * write it.
 */
package xyz.valtevo.tv.ui.dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ChannelMenuViewModel extends ViewModel {

  private final MutableLiveData<Integer> _currentPosition;

  public ChannelMenuViewModel() {
    _currentPosition = new MutableLiveData<>(0);
  }

  public LiveData<Integer> getCurrentPosition() {
    return _currentPosition;
  }

  /**
   * setValue must be called on the main thread, and active observers receive each new index.
   */
  public void setCurrentPosition(int position) {
    _currentPosition.setValue(position);
  }
}
