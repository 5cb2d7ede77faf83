/*
 * Shows a popup whose text is built from fee and withdrawAmount, and starts a withdrawal through
 * the presenter when the user agrees. The constructor wires cancel to a plain dismiss. The
 * withdraw button derives its own fee code from withdrawAmount, adds that code to the amount, and
 * passes the total, the code and the amount to presenter.requestWithdraw before dismissing. Taps
 * elsewhere are consumed and do nothing.
 */
package com.valvalin.partner.controls;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvalin.partner.R;
import com.valvalin.partner.presenter.withdraw.WithdrawPresenter;

import java.math.BigDecimal;

public class DIALOG_WithdrawWarning extends PopupWindow {

    private LinearLayout rootLayout;
    private LinearLayout popLayout;
    private TextView cancelButton;
    private TextView withdrawButton;
    private TextView contentTextView;

    /**
     * withdrawAmount must be a decimal string that BigDecimal can parse, or the withdraw tap
     * throws NumberFormatException. fee is used only in the displayed text.
     */
    public DIALOG_WithdrawWarning(Context context, final String withdrawAmount, String fee, final WithdrawPresenter presenter) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        rootLayout = (LinearLayout) inflater.inflate(R.layout.popupwindow_withdraw_warning, null);
        popLayout = (LinearLayout) rootLayout.findViewById(R.id.pop_layout);
        cancelButton = (TextView) rootLayout.findViewById(R.id.cancel_button);
        withdrawButton = (TextView) rootLayout.findViewById(R.id.withdraw_button);
        contentTextView = (TextView) rootLayout.findViewById(R.id.content_textView);
        setContentView(rootLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true); // 是否能触摸
        setOutsideTouchable(false); // 是否能不穿透
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        popLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        contentTextView.setText("账户金额不足以支付提现手续费" + fee + "元，当前最大可提现金额为¥" + withdrawAmount + "元\n\n是否要提现？");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an amount strictly above 50000.00 gets the code 2. For example, "60000.00"
                // gives 2, while "50000.00" compares equal and keeps 1.
                String withdrawFee = "1";   // 提现手续费标识
                // 提现金额大于5万收取2元手续费
                if (new BigDecimal(withdrawAmount).compareTo(new BigDecimal("50000.00")) > 0) {
                    withdrawFee = "2";
                }
                // The sum keeps the larger scale: "60000.00" plus "2" becomes "60002.00", and
                // "50000.00" plus "1" becomes "50001.00".
                BigDecimal withdrawTotalAmount = new BigDecimal(withdrawAmount).add(new BigDecimal(withdrawFee));
                // 发起提现
                presenter.requestWithdraw(withdrawTotalAmount.toString(), withdrawFee, withdrawAmount);
                // The popup closes as soon as requestWithdraw returns; nothing here waits for the
                // withdrawal's outcome.
                dismiss();
            }
        });
    }

    public void show() {
        showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
