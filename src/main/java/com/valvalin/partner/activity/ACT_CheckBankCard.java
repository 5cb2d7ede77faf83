/*
 * Screen where the user enters an SMS verification code to confirm a change of the bound bank
 * card. The launch intent carries the phone, card number, serial number and two bank identifiers,
 * and onCreate copies them into fields that the two presenters read back through the view getters.
 * UpdateBindBankCardPresenter drives the get-code button and its countdown, and it can replace
 * bizSerialNumber through onBindSucceed. UpdateValidatePresenter watches the code field, enables
 * the commit button and reports the outcome through activateSucceed. A local broadcast can close
 * the screen, and both presenters' requests are cancelled on finish and on destroy.
 */
package com.valvalin.partner.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.controls.DIALOG_BindingBankHint;
import com.valvalin.partner.controls.DIALOG_Warning;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.core_module.utils.SpannableStringHelperBuilder;
import com.valvalin.partner.corelib.domainbean_model.UpdateValidate.UpdateValidateNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.update_bind_bank_card.UpdateBindBankCardPresenter;
import com.valvalin.partner.presenter.update_bind_bank_card.UpdateBindBankView;
import com.valvalin.partner.presenter.update_validate.UpdateValidatePresenter;
import com.valvalin.partner.presenter.update_validate.UpdateValidateView;

/**
 * [短信验证卡]
 */
public class ACT_CheckBankCard extends AppCompatActivity implements UpdateValidateView, UpdateBindBankView
{
  /**
   * Log tag taken from the runtime class name; the broadcast receiver logs with it.
   */
  private final String TAG = getClass().getSimpleName();

  @BindView(R.id.titleBar)
  TitleBar titleBar;

  @BindView(R.id.tv_details)
  TextView tvDetails;

  @BindView(R.id.edit_price)
  EditText editPrice;

  @BindView(R.id.btn_commit)
  TextView btnCommit;

  @BindView(R.id.get_code_button)
  TextView btnGetCode;

  /**
   * Handles code input and the verification submit. It is created in onCreate, so the view
   * callbacks and finish need onCreate to have run.
   */
  private UpdateValidatePresenter presenter;
  /**
   * Handles requesting the SMS code again and the countdown shown on the get-code button.
   */
  private UpdateBindBankCardPresenter cardPresenter;

  /**
   * Read from the launch intent in onCreate and handed to the presenters through getBkaccAccno.
   */
  private String bankCardNumber;
  private String phone;
  /**
   * Starts as the serial passed in and is replaced each time onBindSucceed reports a new one, so a
   * later verification uses the latest serial.
   */
  private String bizSerialNumber;
  /**
   * The "" start values are overwritten in onCreate by getStringExtra, which yields null if the
   * extra is absent.
   */
  private String bkId = "";
  private String openBkCd = "";

  /**
   * Non-null only while registered. registerReceiver and unregisterReceiver test it so that
   * neither step runs twice.
   */
  private BroadcastReceiver broadcastReceiver;

  /**
   * Throws when the phone, card number or serial number is null or "" (for example bankPhone ""
   * throws before any Intent is built). ipn and dimId are stored unchecked under the BkId and
   * OpenBkId keys.
   */
  public static Intent newActivityIntentWithDate(Context context, String bankPhone, String bankCardNumber, String bizSerialNumber, String ipn, String dimId) throws SimpleIllegalArgumentException
  {
    if (TextUtils.isEmpty(bankPhone) || TextUtils.isEmpty(bankCardNumber) || TextUtils.isEmpty(bizSerialNumber))
    {
      throw new SimpleIllegalArgumentException("入参 BankPhone | BankCardNumber 为空 | BizSerialNumber 为空 | BkId 为空 | OpenBkId 为空.");
    }

    Intent intent = new Intent(context, ACT_CheckBankCard.class);
    intent.putExtra(IntentExtraKeyEnum.BankPhone.name(), bankPhone);
    intent.putExtra(IntentExtraKeyEnum.BankCardNumber.name(), bankCardNumber);
    intent.putExtra(IntentExtraKeyEnum.BizSerialNumber.name(), bizSerialNumber);
    intent.putExtra(IntentExtraKeyEnum.BkId.name(), ipn);
    intent.putExtra(IntentExtraKeyEnum.OpenBkId.name(), dimId);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_check_bank_card);
    ButterKnife.bind(this);
    titleBar.setOnLeftButtonClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        finish();
      }
    });
    // The phone is read first so that the hint line can show the number the code went to.
    phone = getIntent().getStringExtra(IntentExtraKeyEnum.BankPhone.name());
    tvDetails.setText("验证码已发送到您手机" + phone);
    bankCardNumber = getIntent().getStringExtra(IntentExtraKeyEnum.BankCardNumber.name());
    bizSerialNumber = getIntent().getStringExtra(IntentExtraKeyEnum.BizSerialNumber.name());
    bkId = getIntent().getStringExtra(IntentExtraKeyEnum.BkId.name());
    openBkCd = getIntent().getStringExtra(IntentExtraKeyEnum.OpenBkId.name());

    // Both presenters take this activity as context and as view. They are created after
    // ButterKnife.bind so that their listeners attach to bound views.
    presenter = new UpdateValidatePresenter(this, this);
    cardPresenter = new UpdateBindBankCardPresenter(this, this);

    // The get-code button is wired to the binding presenter's commit listener, so a tap asks that
    // presenter to send the code again.
    btnGetCode.setOnClickListener(cardPresenter.getCommitButtonOnClickListener());
    editPrice.addTextChangedListener(presenter.getPhoneCodeEditTextTextChangedListener());
    btnCommit.setOnClickListener(presenter.getActivateButtonOnClickListener());
    presenter.onInit();
    cardPresenter.onInit();
    // The countdown starts at once because this screen opens after a code has already been sent,
    // as the hint text states.
    cardPresenter.startCountDownTimer();
    registerReceiver();
  }

  /**
   * Cancels both presenters' pending requests so no reply arrives for a closing screen. onDestroy
   * repeats this for exits that do not pass through finish.
   */
  @Override
  public void finish()
  {
    super.finish();
    presenter.cancelAllNetRequest();
    cardPresenter.cancelAllNetRequest();
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    presenter.cancelAllNetRequest();
    cardPresenter.cancelAllNetRequest();
    SimpleProgressDialogTools.destroy(this);
    // Stops the resend countdown.
    cardPresenter.onDestroy();
    // Pairs with the registration at the end of onCreate.
    unregisterReceiver();
  }

  /**
   * Returns the entered code trimmed, for example " 123456 " becomes "123456".
   */
  @Override
  public String getActiinfo()
  {
    return editPrice.getText().toString().trim();
  }

  @Override
  public String getBizSerialNumber()
  {
    return bizSerialNumber;
  }

  @Override
  public String getBkId()
  {
    return bkId;
  }

  @Override
  public String getOpenBkCd()
  {
    return openBkCd;
  }

  @Override
  public String getBkaccAccno()
  {
    return bankCardNumber;
  }

  @Override
  public String getBkaccPhone()
  {
    return phone;
  }

  @Override
  public void setCommitButtonEnabled(boolean enabled)
  {
    btnCommit.setEnabled(enabled);
  }

  /**
   * Keeps the serial from the latest resend for the next verification request.
   */
  @Override
  public void onBindSucceed(String message, String bizSerialNumber)
  {
    this.bizSerialNumber = bizSerialNumber;
  }

  @Override
  public void setGetVerificationCodeButtonEnabled(boolean enabled)
  {
    btnGetCode.setEnabled(enabled);
  }

  /**
   * Shows the seconds left, for example 45 gives "45s". The finish callback below replaces it with
   * the resend label.
   */
  @Override
  public void showGetVerificationCodeAgainCountDownTimer(int value)
  {
    btnGetCode.setText(value + "s");
  }

  @Override
  public void getVerificationCodeAgainCountDownTimerFinish()
  {
    btnGetCode.setText("重新发送");
  }

  /**
   * Presenter messages appear in a hint dialog rather than a toast.
   */
  @Override
  public void toast(String message)
  {
    showUpdateDialog(message);
  }

  /**
   * State "1" counts as success and opens the result screen. Any other state disables commit and
   * shows the attempts dialog with the count and reason from the response.
   */
  @Override
  public void activateSucceed(UpdateValidateNetRespondBean bean)
  {
    if ("1".equals(bean.getState()))
    {
      commitSucceedOrFailure(GlobalConstant.SuccessFailureResultParamsTypeEnum.Vertification, true, "验证成功");
    } else
    {
      setCommitButtonEnabled(false);
      showResidueDegreeDialog(bean.getNumber(), bean.getReason());
    }
  }

  @Override
  public void showTextEmptyDialog(String message)
  {

  }

  /**
   * Fixed code returned to the presenters; this and getBkaccCrdtp never vary.
   */
  @Override
  public String getBkaccAcctp()
  {
    return "2";
  }

  @Override
  public String getBkaccCrdtp()
  {
    return "1";
  }

  /**
   * Opens the shared result screen. If building its intent throws, the exception is only printed
   * and this screen stays open.
   */
  public void commitSucceedOrFailure(GlobalConstant.SuccessFailureResultParamsTypeEnum resultType, boolean isSucceedParams, String message)
  {
    try
    {
      startActivity(ACT_SuccessFailureResult.newActivityIntentWithResultAndType(this, isSucceedParams, resultType, message));
    } catch (SimpleIllegalArgumentException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * count is the number of failed attempts so far. At 3 or more, the limit message is shown and
   * confirming closes the screen. Below 3, the remaining figure is 3 - count, shown in red, so
   * count 1 shows 2.
   */
  public void showResidueDegreeDialog(final int count, String codeError)
  {
    String value;
    if (count >= 3)
    {
      value = "验证码错误次数超限，今日该卡无法进变更，请改日再试";
    } else
    {
      value = new SpannableStringHelperBuilder().append(codeError + "，您还有 ").append(getResources().getColor(R.color.red), (3 - count) + "").append(" 次短信验证机会，若3次错误后，当日无法进行变更绑定结算卡--请重新获取验证码").build().toString();
    }

    DIALOG_Warning dialog = new DIALOG_Warning(this, value);
    dialog.setOnConfirmClickListener(new DIALOG_Warning.OnConfirmClickListener()
    {
      @Override
      public void onConfirmClick()
      {
        // count is final so this anonymous listener can read it. Below the limit, the handler does
        // nothing more.
        if (count >= 3)
        {
          finish();
        }
      }
    });
    dialog.show();
  }

  /**
   * Constant names serve as the intent extra keys, so renaming one changes the key used by both
   * newActivityIntentWithDate and onCreate.
   */
  private enum IntentExtraKeyEnum
  {
    BkId,
    OpenBkId,
    BankPhone,
    BankCardNumber,
    BizSerialNumber;
  }

  /**
   * Registers through LocalBroadcastManager, so only broadcasts sent within this app's process
   * arrive. The null check stops a second call from adding another receiver.
   */
  private void registerReceiver()
  {
    if (broadcastReceiver == null)
    {
      broadcastReceiver = new BroadcastReceiver()
      {
        @Override
        public void onReceive(Context context, Intent intent)
        {
          // An intent without an action is ignored before anything is logged.
          if (intent == null || TextUtils.isEmpty(intent.getAction()))
          {
            return;
          }
          String action = intent.getAction();
          DebugLog.e(TAG, "onReceive --> action = " + action);

          // A FinishVertification broadcast closes this screen from elsewhere in the app.
          if (action.equals(GlobalConstant.LocalBroadcastAction.FinishVertification.name()))
          {
            finish();
          }
        }
      };
      IntentFilter filter = new IntentFilter();
      filter.addAction(GlobalConstant.LocalBroadcastAction.FinishVertification.name());
      LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter);
    }
  }

  /**
   * Clears the field after unregistering, so a second call does nothing.
   */
  private void unregisterReceiver()
  {
    if (broadcastReceiver != null)
    {
      LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
      broadcastReceiver = null;
    }
  }

  private void showUpdateDialog(String message)
  {
    DIALOG_BindingBankHint dialogWarWarning = new DIALOG_BindingBankHint(this, message);
    dialogWarWarning.show();
  }
}
