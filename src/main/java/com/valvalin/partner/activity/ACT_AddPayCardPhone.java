/*
 * Second step of binding a card: the user enters the phone number kept with the bank for the card
 * chosen in step one. The bank name and account arrive as extras built by
 * newActivityIntentWithBankAccount. The name is only displayed, and the account goes to
 * BindPayCardPresenter. The presenter supplies the phone field's input filters, watcher and
 * next-button listener, and reports back through BindPayCardView. When it calls
 * gotoAddPayCardVertifyActivity the verification step opens. Request cancellation and the
 * FinishBindPayCard receiver behave as on the card-number screen.
 */
package com.valvalin.partner.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.controls.DIALOG_Warning;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.bind_pay_card.BindPayCardPresenter;
import com.valvalin.partner.presenter.bind_pay_card.BindPayCardView;

// 填写银行卡预留手机号
public class ACT_AddPayCardPhone extends AppCompatActivity implements BindPayCardView {
	private final String TAG = getClass().getSimpleName();
	/**
	 * The enum names serve as intent extra keys. Being private, only this class's factory and
	 * onCreate share them, which keeps writer and reader in step.
	 */
	private enum IntentExtraKeyEnum {
		BankName,
		BankAccount
	}
	@BindView(R.id.titleBar)
	TitleBar titleBar;
	@BindView(R.id.bank_name_textView)
	TextView bankNameTextView;
	@BindView(R.id.phone_editText)
	EditText phoneEditText;
	@BindView(R.id.next_button)
	TextView nextButton;

	private BindPayCardPresenter presenter;
	private BroadcastReceiver broadcastReceiver;

	/**
	 * Rejects a null or empty name or account before building the intent, so the caller must catch
	 * SimpleIllegalArgumentException.
	 */
	public static Intent newActivityIntentWithBankAccount(Context context, String bankName, String bankAccount)
			throws SimpleIllegalArgumentException {
		if(TextUtils.isEmpty(bankAccount) || TextUtils.isEmpty(bankName))
			throw new SimpleIllegalArgumentException("入参 bankName | bankAccount 为空.");
		Intent intent = new Intent(context, ACT_AddPayCardPhone.class);
		intent.putExtra(IntentExtraKeyEnum.BankName.name(), bankName);
		intent.putExtra(IntentExtraKeyEnum.BankAccount.name(), bankAccount);
		return intent;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_pay_card_phone);
		ButterKnife.bind(this);

		// If the screen is started without the factory, both values are null, and they are passed
		// on to the view and presenter unchecked.
		String bankName = getIntent().getStringExtra(IntentExtraKeyEnum.BankName.name());
		String bankAccount = getIntent().getStringExtra(IntentExtraKeyEnum.BankAccount.name());

		// Built before the filters, watcher and listener are requested from it below.
		presenter = new BindPayCardPresenter(this, this, bankAccount);

		titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		bankNameTextView.setText(bankName);
		// Filters act on typed input before the text changes and the watcher sees it, so the
		// watcher only gets accepted characters.
		phoneEditText.setFilters(presenter.getPhoneNumberEditTextFilters());
		phoneEditText.addTextChangedListener(presenter.getPhoneNumberEditTextTextChangedListener());
		nextButton.setOnClickListener(presenter.getNextButtonOnClickListener());

		registerReceiver();
	}

	@Override
	public void finish() {
		super.finish();
		// Cancels right away so responses arriving during closing are not handled. onDestroy
		// repeats this for destruction without finish.
		presenter.cancelAllNetRequest();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.cancelAllNetRequest();
		SimpleProgressDialogTools.destroy(this);
		unregisterReceiver();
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
	public String getPhoneNumber() {
		// trim removes only leading and trailing whitespace. Spaces inside the number stay, unlike
		// the card-number screen, which strips every space.
		return phoneEditText.getText().toString().trim();
	}

	@Override
	public void setNextButtonEnabled(boolean enabled) {
		nextButton.setEnabled(enabled);
	}

	@Override
	public void showWarningDialog(String content) {
		new DIALOG_Warning(this, content).show();
	}

	@Override
	public void gotoAddPayCardVertifyActivity(String mobileNo, String bankBind, String bkaccAccno) {
		// The presenter's bankBind value becomes the next screen's bizSerialNumber extra. If any
		// of the three is empty the exception is only printed and the user stays here.
		try {
			startActivity(ACT_AddPayCardVertify.newActivityIntentWithVetify(
					this, mobileNo, bankBind, bkaccAccno));
		} catch (SimpleIllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 注册广播接受者
	 */
	private void registerReceiver() {
		// The guard keeps a second call from registering a duplicate receiver.
		if(broadcastReceiver == null) {
			broadcastReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					if(intent != null && !TextUtils.isEmpty(intent.getAction())) {
						String action = intent.getAction();
						DebugLog.e(TAG, "onReceive --> action = " + action);

						// The same action closes every step of the flow, so one broadcast
						// dismisses the whole chain.
						if(action.equals(GlobalConstant.LocalBroadcastAction.FinishBindPayCard.name())) {
							// 结束本 activity
							finish();
						}
					}
				}
			};

			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(GlobalConstant.LocalBroadcastAction.FinishBindPayCard.name());
			LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
		}
	}

	/**
	 * 反注册广播接受者
	 */
	private void unregisterReceiver() {
		// Resetting to null after unregistering allows a later registration and makes repeat calls
		// no-ops.
		if(broadcastReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
			broadcastReceiver = null;
		}
	}
}
