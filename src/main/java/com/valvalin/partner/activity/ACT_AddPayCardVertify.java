/*
 * Last step of binding a card: shows where the SMS code went, takes the code, offers a resend with
 * a countdown, and confirms. The phone, business serial number and card account arrive as extras
 * and are handed to AddPayCardVertifyPresenter. presenter.onInit runs only after all listeners are
 * attached. Through AddPayCardVertifyView the presenter toggles the resend and confirm buttons,
 * updates the countdown label, and shows warnings that can close the screen. It also opens the
 * result screen typed as BindPayCard. Cancellation and the FinishBindPayCard receiver match the
 * earlier steps.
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
import com.valvalin.partner.presenter.add_pay_card_vertify.AddPayCardVertifyPresenter;
import com.valvalin.partner.presenter.add_pay_card_vertify.AddPayCardVertifyView;

// 填写银行卡预留手机号验证码的页面
public class ACT_AddPayCardVertify extends AppCompatActivity implements AddPayCardVertifyView {
	private final String TAG = getClass().getSimpleName();
	/**
	 * These constant names are the extra keys written by newActivityIntentWithVetify and read back
	 * in onCreate.
	 */
	private enum IntentExtraKeyEnum {
		Phone,
		BizSerialNumber,
		BkaccAccno
	}
	@BindView(R.id.titleBar)
	TitleBar titleBar;
	@BindView(R.id.phone_textView)
	TextView phoneTextView;
	@BindView(R.id.vertify_label)
	TextView vertifyLabel;
	@BindView(R.id.get_verification_code_button)
	TextView getVerificationCodeButton;
	@BindView(R.id.verification_code_editText)
	EditText verificationCodeEditText;
	@BindView(R.id.confirm_button)
	TextView confirmButton;

	private AddPayCardVertifyPresenter presenter;
	private BroadcastReceiver broadcastReceiver;

	/**
	 * All three values are required. Any null or empty one throws before the intent is built, and
	 * callers must catch it.
	 */
	public static Intent newActivityIntentWithVetify(Context context, String phone, String bizSerialNumber, String bkaccAccno)
			throws SimpleIllegalArgumentException {
		if(TextUtils.isEmpty(phone) || TextUtils.isEmpty(bizSerialNumber) || TextUtils.isEmpty(bkaccAccno))
			throw new SimpleIllegalArgumentException("入参 phone | bkaccAccno | bizSerialNumber 为空 | bindNo 为空.");
		Intent intent = new Intent(context, ACT_AddPayCardVertify.class);
		intent.putExtra(IntentExtraKeyEnum.Phone.name(), phone);
		intent.putExtra(IntentExtraKeyEnum.BizSerialNumber.name(), bizSerialNumber);
		intent.putExtra(IntentExtraKeyEnum.BkaccAccno.name(), bkaccAccno);
		return intent;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge_phone_code_vertify);
		ButterKnife.bind(this);

		// Without the factory these are null and go to the presenter unchecked. phone would then
		// appear as "null" in the prompt text.
		String phone = getIntent().getStringExtra(IntentExtraKeyEnum.Phone.name());
		String bizSerialNumber = getIntent().getStringExtra(IntentExtraKeyEnum.BizSerialNumber.name());
		String bkaccAccno = getIntent().getStringExtra(IntentExtraKeyEnum.BkaccAccno.name());

		// Must exist before the filters and listeners below are requested from it.
		presenter = new AddPayCardVertifyPresenter(this, this, phone, bizSerialNumber, bkaccAccno);

		titleBar.setTitle("验证手机号");
		titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The number is appended straight after the prompt with no separator.
		phoneTextView.setText("短信验证码已发送至您的手机" + phone);
		verificationCodeEditText.setFilters(presenter.getVerificationCodeEditTextFilters());
		verificationCodeEditText.addTextChangedListener(presenter.getVerifcodeEditTextTextChangedListener());
		getVerificationCodeButton.setOnClickListener(presenter.getGetVerifcodeButtonOnClickListener());
		confirmButton.setOnClickListener(presenter.getVertifyCodeButtonOnClickListener());

		// Called after every listener is in place, so any view callbacks it makes reach a fully
		// wired screen. The receiver is registered after it.
		presenter.onInit();

		registerReceiver();
	}

	@Override
	public void finish() {
		super.finish();
		// Cancels as soon as closing starts. onDestroy repeats this for destruction that skips
		// finish.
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
	public void setConfirmButtonEnabled(boolean enabled) {
		confirmButton.setEnabled(enabled);
	}

	@Override
	public String getVerificationCode() {
		// Only outer whitespace is trimmed; the presenter's filters decide what can be typed.
		return verificationCodeEditText.getText().toString().trim();
	}

	@Override
	public void setGetVerificationCodeButtonEnabled(boolean enabled) {
		getVerificationCodeButton.setEnabled(enabled);
	}

	@Override
	public void showGetVerificationCodeAgainCountDownTimer(int secondsLeft) {
		// Shows only the remaining seconds, so 59 becomes "59s". Enabling the button is a separate
		// call the presenter makes.
		getVerificationCodeButton.setText(secondsLeft + "s");
	}

	@Override
	public void getVerificationCodeAgainCountDownTimerFinish() {
		// Only the label changes here. Re-enabling the button is left to
		// setGetVerificationCodeButtonEnabled.
		getVerificationCodeButton.setText("重新发送");
	}

	@Override
	public void showWarningDialog(String content, boolean isGoBack) {
		DIALOG_Warning dialog_warning = new DIALOG_Warning(this, content);
		// When isGoBack is true, confirming the dialog also closes this screen. Otherwise no
		// confirm listener is set and the screen stays.
		if(isGoBack) {
			dialog_warning.setOnConfirmClickListener(new DIALOG_Warning.OnConfirmClickListener() {
				@Override
				public void onConfirmClick() {
					finish();
				}
			});
		}
		dialog_warning.show();
	}

	@Override
	public void gotoResultActivity(boolean isSuccess, String failureContent) {
		try {
			// Passes the success flag, the BindPayCard type and the failure text to the result
			// screen. If the factory throws, the error is only printed and no screen opens.
			startActivity(ACT_SuccessFailureResult.newActivityIntentWithResultAndType(
					this, isSuccess, GlobalConstant.SuccessFailureResultParamsTypeEnum.BindPayCard, failureContent));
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

						// The action name matches the filter below, so other local broadcasts
						// never reach this branch.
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
		// Resetting to null after unregistering lets registerReceiver work again and makes a
		// repeated call a no-op.
		if(broadcastReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
			broadcastReceiver = null;
		}
	}
}
