/*
 * Shows the cached coin balance and starts RechargeActivity with that balance when the button is
 * clicked. initViews must find both views before initData and initListeners use them.
 */
package com.belvevio.myapplication.ui.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.base.BaseActivity;
import com.belvevio.myapplication.ui.wallet.recharge.RechargeActivity;
import com.belvevio.myapplication.utils.SharedPref;

/**
 * 我的学币: the cached balance, and the way to the recharge centre.
 */
public class MineWalletActivity extends BaseActivity {

    private TextView tvBalance;
    private Button btnRecharge;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_mine_wallet);
    }

    @Override
    public void initViews() {
        initTitle("我的学币");
        tvBalance = findViewById(R.id.tvBalance);
        btnRecharge = findViewById(R.id.btnRecharge);
    }

    @Override
    public void initData() {
        // The balance is read once, here, so the text shows what the cache held when the screen
        // was set up.
        tvBalance.setText(SharedPref.getString("balance"));
    }

    @Override
    public void initListeners() {
        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The balance is passed as the cached text, read again at the moment of the click.
                RechargeActivity.launch(context, SharedPref.getString("balance"));
            }
        });
    }
}
