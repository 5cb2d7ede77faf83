/*
 * Shows a form for moving an amount of funds from one store to another and passes the work to
 * AssetTransferPresenter. The static factory packs both Store objects into the Intent, and
 * onCreate reads them back, shows each store's name and usable amount, then builds the presenter
 * from them. The presenter supplies the amount-field and button listeners and calls back through
 * the AssetTransferView methods to read or set the amount, enable the button, show progress,
 * toast, and open the result page. Pending network requests are cancelled both when the page
 * starts finishing and again when it is destroyed.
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

public class ACT_TransferOut extends AppCompatActivity implements AssetTransferView {

    /**
     * The enum constant names are the Intent extra keys, so the factory and onCreate always use
     * matching strings.
     */
    private enum IntentExtraKeyEnum {
        TransferIn,
        TransferOut,
    }

    /**
     * Both stores are required; a null on either side raises the checked
     * SimpleIllegalArgumentException, which callers must handle before starting this screen.
     */
    public static Intent newActivityIntentWithStore(Context activity, Store storeTransferIn, Store storeTransferOut) throws SimpleIllegalArgumentException {
        if (storeTransferIn == null || storeTransferOut == null)
            throw new SimpleIllegalArgumentException("入参 in | out 为空.");

        Intent intent = new Intent(activity, ACT_TransferOut.class);
        intent.putExtra(IntentExtraKeyEnum.TransferIn.name(), storeTransferIn);
        intent.putExtra(IntentExtraKeyEnum.TransferOut.name(), storeTransferOut);

        return intent;
    }

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.transfer_out_store)
    TextView transferOutStore;
    @BindView(R.id.transfer_in_store)
    TextView transferInStore;
    @BindView(R.id.transfer_out_amount_textView)
    TextView transferOutAmountTextView;
    @BindView(R.id.transfer_in_amount_textView)
    TextView transferInAmountTextView;
    @BindView(R.id.amount_editText)
    EditText amountEditText;
    @BindView(R.id.transfer_button)
    TextView transferButton;

    private AssetTransferPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_out);
        ButterKnife.bind(this);

        // Read back with getSerializableExtra under the same keys that newActivityIntentWithStore
        // wrote.
        Store storeIn = (Store) getIntent().getSerializableExtra(IntentExtraKeyEnum.TransferIn.name());
        Store storeOut = (Store) getIntent().getSerializableExtra(IntentExtraKeyEnum.TransferOut.name());

        // The presenter is built before the listeners below are attached, because both listeners
        // are taken from it.
        presenter = new AssetTransferPresenter(this, this, storeIn, storeOut);

        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ACT_TransferOut.this.finish();
            }
        });

        transferOutStore.setText(storeOut.getOrgName());
        transferInStore.setText(storeIn.getOrgName());
        // The yuan sign is prefixed to the raw value from getAmtUseamt, with no number formatting
        // applied here.
        transferOutAmountTextView.setText("￥" + storeOut.getAmtUseamt());
        transferInAmountTextView.setText("￥" + storeIn.getAmtUseamt());

        // All input handling is in the presenter; the activity only attaches the listener objects
        // it hands out.
        amountEditText.addTextChangedListener(presenter.getAmountEditTextTextChangedListener());
        transferButton.setOnClickListener(presenter.getTransferButtonOnClickListener());
    }

    /**
     * Requests are cancelled here before super.finish, so they stop as soon as the page starts
     * closing and not only when onDestroy runs.
     */
    @Override
    public void finish() {
        // 取消请求
        presenter.cancelAllNetRequest();

        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A second cancel covers destruction that does not go through finish, such as a
        // configuration change.
        presenter.cancelAllNetRequest();
        // 销毁进度框
        SimpleProgressDialogTools.destroy(this);
    }

    @Override
    public void toast(String text) {
        SimpleToast.showShortToast(text);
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
        ToolsForThisProject.setEditTextContentWithEndSelection(amountEditText, amount);
    }

    @Override
    public String getAmount() {
        // Returns the trimmed text, so an entry of only spaces reads as an empty string.
        return amountEditText.getText().toString().trim();
    }

    @Override
    public void setTransferButtonEnabled(boolean enabled) {
        transferButton.setEnabled(enabled);
    }

    /**
     * 跳到资产划转结果通知页面
     */
    @Override
    public void gotoResultActivity(boolean success, String message) {
        // The result page gets the success flag, the AssetTransfer type and the message. This page
        // finishes only after that page has been started, so Back from the result does not return
        // here. If building the Intent throws, the trace is printed and this page stays open.
        try {
            // 结果页
            Intent intent = ACT_SuccessFailureResult.newActivityIntentWithResultAndType(ACT_TransferOut.this, success, GlobalConstant.SuccessFailureResultParamsTypeEnum.AssetTransfer, message);
            startActivity(intent);

            // 跳转后关闭此页面
            finish();
        } catch (SimpleIllegalArgumentException e) {
            e.printStackTrace();
        }
    }


}
