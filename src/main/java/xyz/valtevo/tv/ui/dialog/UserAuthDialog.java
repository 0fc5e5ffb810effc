/*
 * Asks for a login code typed on an on-screen keypad and sends it for verification. Each Button in
 * the grid appends its label, deletes the last character, or submits the entered code. A
 * successful result is passed to UserUtils.login and a failure is shown as a toast. The dialog
 * cannot be cancelled by the user, so it stays up until code closes it.
 */
package xyz.valtevo.tv.ui.dialog;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.base.BaseDialogFragment;
import xyz.valtevo.tv.databinding.DialogUserAuthBinding;
import xyz.valtevo.tv.model.UserAuth;
import xyz.valtevo.tv.repo.BaseRepository;
import xyz.valtevo.tv.repo.UserRepository;
import xyz.valtevo.tv.utils.ToastUtils;
import xyz.valtevo.tv.utils.UserUtils;

public class UserAuthDialog extends BaseDialogFragment<DialogUserAuthBinding> {

    public UserAuthDialog() {
        super(R.layout.dialog_user_auth);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Theme_UserAuthDialog);
        setCancelable(false);
    }

    @Override
    public void initView() {
        setWindowSize();
        GridLayout grid = getBinding().grid;
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Every child of the grid is cast to Button, so any other view type placed there would
            // throw ClassCastException.
            Button key = (Button) grid.getChildAt(i);
            // The first key takes focus, so D-pad navigation starts on the keypad.
            if (i == 0) key.requestFocus();
            ((ViewGroup.MarginLayoutParams) key.getLayoutParams()).setMargins(10, 10, 10, 10);
            key.setOnClickListener(view -> {
                if (view.getId() == R.id.btn_verify) {
                    // Disabled while the request is pending so repeated presses cannot send the
                    // code again, and re-enabled as soon as any result arrives.
                    view.setEnabled(false);
                    BaseRepository.getInstance(UserRepository.class)
                            .verifyCodeLogin(getBinding().editCode.getText().toString())
                            .observe(getViewLifecycleOwner(), result -> {
                                view.setEnabled(true);
                                UserAuth userAuth = result.getOrNull();
                                if (userAuth != null) {
                                    UserUtils.login(userAuth);
                                } else {
                                    ToastUtils.showToast(result.getThrowable().getMessage());
                                }
                            });
                } else if (view.getId() == R.id.btn_del) {
                    CharSequence code = getBinding().editCode.getText();
                    // Guards the empty case; otherwise "123" becomes "12" by keeping the
                    // characters from 0 up to length minus one.
                    if (code.length() > 0) {
                        getBinding().editCode.setText(code.subSequence(0, code.length() - 1));
                    }
                } else {
                    // Any other key, for example one labelled 7, appends its text to the code.
                    getBinding().editCode.append(key.getText());
                }
            });
        }
    }

    @Override
    public void initData() {

    }
}
