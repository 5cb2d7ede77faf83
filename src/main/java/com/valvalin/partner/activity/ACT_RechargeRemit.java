/*
 * Displays the bank account name and number used for remittance recharge. onCreate binds the
 * views, builds the presenter with this activity as both context and view, and calls onInit. The
 * presenter returns its result through getRemitRechange, which fills the two text views. The title
 * bar's back button closes the screen, and pending requests are cancelled on finish and on
 * destroy.
 */
package com.valvalin.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.corelib.domainbean_model.RemitRechange.RemitRechangeNetRespondBean;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.remit_rechange.RemitRechangePresenter;
import com.valvalin.partner.presenter.remit_rechange.RemitRechangeView;

public class ACT_RechargeRemit extends AppCompatActivity implements RemitRechangeView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_remit_bank_name)
    TextView tvRemitBankName;
    @BindView(R.id.tv_remit_bank_no)
    TextView tvRemitBankNo;

    private RemitRechangePresenter remitRechangePresenter;

    /**
     * The screen needs no extras, so the intent carries only the target class.
     */
    public static Intent newActivityIntent(Context context) {
        Intent intent = new Intent(context, ACT_RechargeRemit.class);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_remit);
        ButterKnife.bind(this);

        // Must be created before onInit, finish or onDestroy run, because all three use it.
        remitRechangePresenter = new RemitRechangePresenter(this, this);

        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ACT_RechargeRemit.this.finish();
            }
        });

        remitRechangePresenter.onInit();
    }

    @Override
    public void finish() {
        // Cancellation follows super.finish here; finish only schedules the close, so requests can
        // still be stopped.
        super.finish();
        remitRechangePresenter.cancelAllNetRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remitRechangePresenter.cancelAllNetRequest();
    }

    /**
     * Toast messages from the presenter are dropped here.
     */
    @Override
    public void toast(String toast) {

    }

    @Override
    public void getRemitRechange(RemitRechangeNetRespondBean remitRechangeNetRespondBean) {
        // The prefixes read "Bank account name:" and "Bank account number:", followed by the
        // values from the response bean.
        tvRemitBankName.setText("银行户名：" + remitRechangeNetRespondBean.getBankAccount());
        tvRemitBankNo.setText("银行账号：" + remitRechangeNetRespondBean.getBankNo());
    }
}
