/*
 * Shows the outcome of an operation as a success or failure screen. The launch intent carries a
 * result flag, an operation type and a message. onCreate picks the icon and text colour from the
 * flag, then switches on the type to fill in the title, result text, info text and button label
 * and to install the button's click listener. On success the listener sends a type-specific set of
 * local broadcasts before finishing; on failure it only finishes. Each type decides for itself
 * whether message is shown and where.
 */
package com.valvalin.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.toolutils.ToolsForThisProject;
import com.valvalin.partner.custom_view.TitleBar;

public class ACT_SuccessFailureResult extends AppCompatActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.result_imageView)
    ImageView resultImageView;
    @BindView(R.id.result_textView)
    TextView resultTextView;
    /**
     * A TextView used as a button; its label and its action are both set per type in onCreate.
     */
    @BindView(R.id.confirm_button)
    TextView confirmButton;
    /**
     * Holds either message or a fixed line, depending on type and result; most cases also set its
     * visibility.
     */
    @BindView(R.id.info_textView)
    TextView infoTextView;

    public static Intent newActivityIntentWithResultAndType(Context context, boolean result, GlobalConstant.SuccessFailureResultParamsTypeEnum type, String message) throws SimpleIllegalArgumentException {
        // Only type is checked, because onCreate switches on it and a switch on a null enum throws
        // NullPointerException; message may be null, and result has no invalid value.
        if (type == null) throw new SimpleIllegalArgumentException("入参 type | message 为空.");
        Intent intent = new Intent(context, ACT_SuccessFailureResult.class);
        intent.putExtra(IntentExtraKeyEnum.Result.name(), result);
        // The enum goes in as a Serializable extra, which every Java enum is, and comes back
        // through getSerializableExtra with a cast.
        intent.putExtra(IntentExtraKeyEnum.Type.name(), type);
        intent.putExtra(IntentExtraKeyEnum.Message.name(), message);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_failure_result);
        ButterKnife.bind(this);

        // A missing Result extra reads as false, so the screen falls back to the failure look.
        boolean result = getIntent().getBooleanExtra(IntentExtraKeyEnum.Result.name(), false);
        // The cast and the switch below depend on this extra being present; an intent not built by
        // the factory can leave type null.
        GlobalConstant.SuccessFailureResultParamsTypeEnum type = (GlobalConstant.SuccessFailureResultParamsTypeEnum)getIntent().getSerializableExtra(IntentExtraKeyEnum.Type.name());
        String message = getIntent().getStringExtra(IntentExtraKeyEnum.Message.name());

        // Icon and colour depend only on result and are set once, for every type, before the
        // case-specific texts.
        resultImageView.setBackgroundResource(result ? R.mipmap.icon_result_success : R.mipmap.icon_result_failure);
        resultTextView.setTextColor(ContextCompat.getColor(this, result ? R.color.color_homepage_tab_selected_text : R.color.color_date_pick_start_text));

        // With no default case, a type that has no case below leaves the title, texts and button
        // at their layout defaults and the button with no listener.
        switch (type){
            // 变更结果.
            case Update:
                titleBar.setTitle(result ? "变更成功" : "变更失败");
                resultTextView.setText(result ? "变更成功" : "变更失败");
                // For Update the info text shows message only on success and is cleared on
                // failure, the reverse of most other cases; its visibility is left as the layout
                // sets it.
                infoTextView.setText(result ? message : "");
                confirmButton.setText(result ? "确定" : "返回");
                // The listener captures result, a local that is never reassigned and so is
                // effectively final, which the anonymous class requires.
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On success two local broadcasts go out before the screen closes; the
                        // failure branch only closes.
                        if(result){
                            ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.FinishVertification);
                            ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.RefreshMyBankCard);
                            finish();
                        }else{
                            finish();
                        }
                    }
                });
                break;
            // 绑定结果.
            case Bind:
                titleBar.setTitle(result ? "绑定成功" : "绑定失败");
                resultTextView.setText(result ? "绑定成功" : "绑定失败");
                // For this type and the ones below, except Withdraw, the info text is visible only
                // on failure, where it carries message.
                infoTextView.setVisibility(result ? View.INVISIBLE : View.VISIBLE);
                infoTextView.setText(result ? "" : message);
                confirmButton.setText(result ? "确定" : "返回");
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(result){
                            // Bind sends three broadcasts on success; each case lists its own set,
                            // so a screen that must react to an outcome has to be added to that
                            // case.
                            ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.FinishBind);
                            ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.RefreshUsercenter);
                            ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.RefreshUserBindVertification);
                            finish();
                        }else{
                            finish();
                        }
                    }
                });
                break;
            // 充值结果.
            case Recharge:
                titleBar.setTitle(result ? "充值成功" : "充值失败");
                resultTextView.setText(result ? "充值成功" : "充值失败");
                infoTextView.setVisibility(result ? View.INVISIBLE : View.VISIBLE);
                infoTextView.setText(result ? "" : message);
                confirmButton.setText(result ? "确定" : "返回");
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(result){
                            ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.FinishRecharge);
                            ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.RefreshUsercenter);
                            finish();
                        }else{
                            finish();
                        }
                    }
                });
                break;
            // 提现结果.
            case Withdraw:
                titleBar.setTitle(result ? "提现成功" : "提现失败");
                resultTextView.setText(result ? "提现成功" : "提现失败");
                // Withdraw is the one case whose info text is made visible on both outcomes: a
                // fixed line on success and message on failure.
                infoTextView.setVisibility(View.VISIBLE);
                infoTextView.setText(result ? "提现申请成功！资金会T+1日到账" : message);
                confirmButton.setText(result ? "确定" : "返回");
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(result){
                            ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.FinishWithdraw);
                            ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.RefreshUsercenter);
                            finish();
                        }else{
                            finish();
                        }
                    }
                });
                break;
            // 验证结果.
            case Vertification:
                titleBar.setTitle(result ? "验证成功" : "验证失败");
                resultTextView.setText(result ? "验证成功" : "验证失败");
                // Vertification hides the info text and never sets it, so message is ignored here.
                infoTextView.setVisibility(View.INVISIBLE);
                confirmButton.setText(result ? "确定" : "返回");
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(result){
                            // With four broadcasts, this is the largest set of any case.
                            ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.FinishVertification);
                            ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.RefreshUsercenter);
                            ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.RefreshMyBankCard);
                            ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.RefreshUserBindVertification);
                            finish();
                        }else{
                            finish();
                        }
                    }
                });
                break;
            // 提交结果.
            case Commit:
                resultImageView.setBackgroundResource(result ? R.mipmap.icon_result_success : R.mipmap.icon_result_failure);
                resultTextView.setTextColor(ContextCompat.getColor(this, result ? R.color.color_homepage_tab_selected_text : R.color.color_date_pick_start_text));
                titleBar.setTitle(result ? "提交成功" : "提交失败");
                resultTextView.setText(result ? "提交成功" : "提交失败");
                // On success message is spliced into the middle of the fixed text, and on failure
                // it is shown as is; this case does not set visibility, so the layout's default
                // applies.
                infoTextView.setText(result ? "中金支付已向您尾号"+message+"的银行账户中打入一笔资金（0.01-1元钱），请3分钟后查询您银行账户的交易信息，并输入正确的打款金额，完成账户校验。" : message);
                confirmButton.setText(result ? "知道了" : "返回");
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(result){
                            ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.RefreshUsercenter);
                            // Commit sends FinishBind, the same action that Bind sends, together
                            // with two refresh actions.
                            ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.FinishBind);
                            ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.RefreshUserBindVertification);
                            finish();
                        }else{
                            finish();
                        }
                    }
                });
                break;
            // 绑定支付卡结果.
            case BindPayCard:
                titleBar.setTitle(result ? "绑定成功" : "绑定失败");
                resultTextView.setText(result ? "绑定成功" : "绑定失败");
                infoTextView.setVisibility(result ? View.INVISIBLE : View.VISIBLE);
                infoTextView.setText(result ? "" : message);
                confirmButton.setText(result ? "确定" : "返回");
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(result){
                            // Unlike Bind, this success path sends FinishBindPayCard,
                            // RefreshMyBankCard and RefreshRecharge.
                            ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.FinishBindPayCard);
                            ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.RefreshMyBankCard);
                            ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.RefreshRecharge);
                            finish();
                        }else{
                            finish();
                        }
                    }
                });
                break;
            // 转账结果.
            case AssetTransfer:
                titleBar.setTitle(result ? "转账成功" : "转账失败");
                resultTextView.setText(result ? "转账成功" : "转账失败");
                infoTextView.setVisibility(result ? View.INVISIBLE : View.VISIBLE);
                infoTextView.setText(result ? "" : message);
                confirmButton.setText(result ? "确定" : "返回");
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(result){
                            // AssetTransfer refreshes the transfer and user-center actions but
                            // sends no Finish action.
                            ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.RefreshTransfer);
                            ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.RefreshUsercenter);
                            finish();
                        }else{
                            finish();
                        }
                    }
                });
                break;
        }
    }

    /**
     * The extra keys are these constant names, written by the factory and read in onCreate; the
     * enum is private, so only this class builds or reads these extras.
     */
    private enum IntentExtraKeyEnum{
        Result,Type,Message;
    }
}
