/*
 * Hosts the search screen. initView puts a SearchFragment into the fragment container and wires
 * the back button to finish and open MainActivity with a fade. init turns off the base class's key
 * event interception.
 */
package xyz.valtevo.tv.ui.activity;

import android.content.Intent;
import android.view.View;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.base.BaseActivity;
import xyz.valtevo.tv.databinding.ActivityHomeBinding;
import xyz.valtevo.tv.ui.fragment.search.SearchFragment;

public class HomeActivity extends BaseActivity<ActivityHomeBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void init() {
        super.init();
        setEnableKeyEventIntercept(false);
    }

    @Override
    public void initView() {
        getBinding().btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing before starting MainActivity keeps this screen off the back stack, so
                // back from the main screen does not return here.
                finish();
                startActivity(new Intent(HomeActivity.this, MainActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, new SearchFragment())
                .commit();

    }

    @Override
    public void initData() {

    }
}
