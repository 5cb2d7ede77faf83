/*
 * First step of binding a bank card: the signed-in user types a card number on this screen. The
 * activity is the passive view for AddPayCardPresenter. onCreate attaches the presenter's text
 * watcher and next-button listener, and the presenter calls back through the AddPayCardView
 * methods to enable buttons, read the digits, show warnings or open the phone step. A local
 * receiver is registered at the end of onCreate and removed in onDestroy. It closes the screen on
 * the FinishBindPayCard action, which every step of this flow listens for. Pending requests are
 * cancelled in both finish and onDestroy.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.controls.DIALOG_Warning;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.add_pay_card.AddPayCardPresenter;
import com.valvalin.partner.presenter.add_pay_card.AddPayCardView;

// 添加银行卡
public class ACT_AddPayCard extends AppCompatActivity implements AddPayCardView {
	/**
	 * Used only as the log tag in the receiver. It is evaluated per instance, so a subclass would
	 * log under its own name.
	 */
	private final String TAG = getClass().getSimpleName();
	/**
	 * These view fields stay null until ButterKnife.bind runs in onCreate. They are
	 * package-private so the binding class can assign them.
	 */
	@BindView(R.id.titleBar)
	TitleBar titleBar;
	@BindView(R.id.support_bank_button)
	TextView supportBankButton;
	// 账户信息
	@BindView(R.id.name_textView)
	TextView nameTextView;
	@BindView(R.id.account_editText)
	EditText accountEditText;
	@BindView(R.id.delete_button)
	ImageView deleteButton;
	@BindView(R.id.next_button)
	TextView nextButton;


	/**
	 * Created in onCreate. finish and onDestroy dereference it, so both assume onCreate got at
	 * least that far.
	 */
	private AddPayCardPresenter presenter;
	/**
	 * Non-null only while the receiver is registered. The null check acts as the flag that makes
	 * register and unregister idempotent.
	 */
	private BroadcastReceiver broadcastReceiver;

	/**
	 * Carries no extras, because everything this screen shows comes from the login singleton or
	 * the user.
	 */
	public static Intent newActivityIntent(Context context) {
		Intent intent = new Intent(context, ACT_AddPayCard.class);
		return intent;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_pay_card);
		// Must follow setContentView, because it looks the views up in the inflated layout. Every
		// listener wired below depends on these fields being non-null.
		ButterKnife.bind(this);

		// Has to exist before the lines below ask it for the watcher and click listener.
		presenter = new AddPayCardPresenter(this, this);

		titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		supportBankButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(ACT_AllSupportPayBankList.newActivityIntent(ACT_AddPayCard.this));
			}
		});

		// The holder name is read from the logged-in account info and only displayed, never edited
		// here.
		nameTextView.setText(LoginManageSingleton.getInstance.getAccountInfo().getNm());
		// The presenter sees every edit through this watcher. The setter methods further down are
		// the hooks it uses to answer.
		accountEditText.addTextChangedListener(presenter.getCardEditTextTextChangedListener());
		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setText also fires the presenter's watcher, so its view of the field follows the
				// cleared text.
				accountEditText.setText("");
			}
		});

		nextButton.setOnClickListener(presenter.getNextButtonOnClickListener());

		// Registered last, once the presenter and views are ready for a finish() triggered by a
		// broadcast.
		registerReceiver();
	}

	@Override
	public void finish() {
		super.finish();
		// Cancels as soon as the screen starts closing, so late responses are not handled while it
		// goes away. onDestroy cancels again for destruction without finish.
		presenter.cancelAllNetRequest();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.cancelAllNetRequest();
		// Releases the progress dialog tied to this activity before the window is gone.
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
	public void setNextButtonEnabled(boolean enabled) {
		nextButton.setEnabled(enabled);
	}

	@Override
	public void setDeleteButtonVisible(boolean visible) {
		deleteButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public String getCardNumber() {
		// Only spaces are stripped, so formatted input such as "6222 0202" becomes "62220202"; any
		// other characters pass through unchanged.
		return accountEditText.getText().toString().replace(" ", "");
	}

	@Override
	public void showWarningDialog(String content) {
		new DIALOG_Warning(this, content).show();
	}

	@Override
	public void gotoAddPayCardPhoneActivity(String bkaccBankname, String bkaccAccno) {
		// If the factory rejects an empty bank name or account, the exception is only printed. No
		// navigation happens and the user stays here without a message.
		try {
			startActivity(ACT_AddPayCardPhone.newActivityIntentWithBankAccount(
					this, bkaccBankname, bkaccAccno));
		} catch (SimpleIllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void clearInputContent() {
		accountEditText.setText("");
	}

	/**
	 * Hands the raw field to the presenter so it can read or change the text directly, beyond
	 * getCardNumber and clearInputContent.
	 */
	@Override
	public EditText getBankCardEditText() {
		return accountEditText;
	}

	/**
	 * 注册广播接受者
	 */
	private void registerReceiver() {
		if(broadcastReceiver == null) {
			broadcastReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					// A null intent or empty action is ignored rather than compared.
					if(intent != null && !TextUtils.isEmpty(intent.getAction())) {
						String action = intent.getAction();
						DebugLog.e(TAG, "onReceive --> action = " + action);

						// Compares against the enum constant's name, the same string the filter
						// below registers.
						if(action.equals(GlobalConstant.LocalBroadcastAction.FinishBindPayCard.name())) {
							// 结束本 activity
							finish();
						}
					}
				}
			};

			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(GlobalConstant.LocalBroadcastAction.FinishBindPayCard.name());
			// LocalBroadcastManager delivers only broadcasts sent through it inside this app
			// process, not system-wide ones.
			LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
		}
	}

	/**
	 * 反注册广播接受者
	 */
	private void unregisterReceiver() {
		// The null check makes a second call harmless. Resetting to null lets registerReceiver
		// register again later.
		if(broadcastReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
			broadcastReceiver = null;
		}
	}
}
