/*
 * Moves funds between two stores. It shows the source and destination stores with their usable
 * balances, takes an amount, and hands validation and the transfer request to
 * AssetTransferPresenter, which answers through the AssetTransferView callbacks. Callers are
 * expected to start it with newActivityIntentWithStore, since onCreate reads both stores back from
 * the intent extras and uses them without null checks. When the presenter reports a result,
 * gotoResultActivity opens the result screen and closes this one.
 */
package com.valvalin.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.corelib.domainbean_model.OrgList.Store;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.toolutils.ToolsForThisProject;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.asset_transfer.AssetTransferPresenter;
import com.valvalin.partner.presenter.asset_transfer.AssetTransferView;

public class ACT_TransferIn extends AppCompatActivity implements AssetTransferView {

    @BindView(R.id.titleBar) TitleBar titleBar;
    @BindView(R.id.transfer_out_store) TextView transferOutStore;
    @BindView(R.id.transfer_in_store) TextView transferInStore;
    @BindView(R.id.transfer_out_amount_textView) TextView transferOutAmountTextView;
    @BindView(R.id.transfer_in_amount_textView) TextView transferInAmountTextView;
    @BindView(R.id.money_label) TextView moneyLabel;
    @BindView(R.id.amount_editText) EditText amountEditText;
    @BindView(R.id.transfer_button) TextView transferButton;

    private AssetTransferPresenter presenter;

    /**
     * The constant names serve as the intent extra keys, so the factory that writes the extras and
     * onCreate that reads them use the same strings.
     */
    private enum IntentExtraKeyEnum {
        TransferIn, TransferOut
    }

    /**
     * Rejects a null store before any intent is built; the Chinese message says the in or out
     * argument is empty.
     */
    public static Intent newActivityIntentWithStore(Context context, Store transferInStore, Store transferOutStore) throws SimpleIllegalArgumentException {
        if (transferInStore == null || transferOutStore == null) {
            throw new SimpleIllegalArgumentException("入参 in | out 为空.");
        }

        Intent intent = new Intent(context, ACT_TransferIn.class);
        // Each store goes in as an extra that onCreate reads back with getSerializableExtra under
        // the same key.
        intent.putExtra(IntentExtraKeyEnum.TransferIn.name(), transferInStore);
        intent.putExtra(IntentExtraKeyEnum.TransferOut.name(), transferOutStore);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_in);
        ButterKnife.bind(this);

        // These are null if the activity was started without the factory's extras, and the setText
        // calls below would then throw.
        Store in = (Store) this.getIntent().getSerializableExtra(IntentExtraKeyEnum.TransferIn.name());
        Store out = (Store) this.getIntent().getSerializableExtra(IntentExtraKeyEnum.TransferOut.name());

        this.presenter = new AssetTransferPresenter(this, this, in, out);

        this.titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ACT_TransferIn.this.finish();
            }
        });

        this.transferOutStore.setText(out.getOrgName());
        this.transferInStore.setText(in.getOrgName());
        // Each balance is shown as a yuan sign followed by getAmtUseamt as it is returned, with no
        // further formatting.
        this.transferOutAmountTextView.setText("￥" + out.getAmtUseamt());
        this.transferInAmountTextView.setText("￥" + in.getAmtUseamt());

        // Amount edits go to the presenter, which can write a value back through setAmount.
        this.amountEditText.addTextChangedListener(this.presenter.getAmountEditTextTextChangedListener());
        this.transferButton.setOnClickListener(this.presenter.getTransferButtonOnClickListener());
    }

    @Override
    public void finish() {
        // Requests are cancelled before super.finish, so none outlives the screen closing;
        // onDestroy cancels again.
        this.presenter.cancelAllNetRequest();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.presenter.cancelAllNetRequest();
        SimpleProgressDialogTools.destroy(this);
    }

    @Override
    public void toast(String msg) {
        SimpleToast.showShortToast(msg);
    }

    @Override
    public void showProgressDialog() {
        SimpleProgressDialogTools.show(this);
    }

    @Override
    public void dismissProgressDialog() {
        SimpleProgressDialogTools.dismiss(this);
    }

    @Override
    public void setAmount(String amount) {
        // Replaces the amount text through a project helper with end-of-text selection.
        ToolsForThisProject.setEditTextContentWithEndSelection(this.amountEditText, amount);
    }

    @Override
    public String getAmount() {
        // Trimmed, so leading or trailing spaces never reach the presenter.
        return this.amountEditText.getText().toString().trim();
    }

    @Override
    public void setTransferButtonEnabled(boolean enabled) {
        this.transferButton.setEnabled(enabled);
    }

    @Override
    public void gotoResultActivity(boolean success, String code) {
        try {
            // The result screen gets the success flag, the AssetTransfer result type and the code
            // passed in.
            startActivity(ACT_SuccessFailureResult.newActivityIntentWithResultAndType(this, success, GlobalConstant.SuccessFailureResultParamsTypeEnum.AssetTransfer, code));
            // finish 上一个资产划转 Activity
            this.finish();
        } catch (SimpleIllegalArgumentException e) {
            // If the result intent cannot be built, the stack trace is only printed and this
            // screen stays open.
            e.printStackTrace();
        }
    }
}
