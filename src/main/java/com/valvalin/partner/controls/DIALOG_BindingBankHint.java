/*
 * Shows a full-screen popup with a message and a single button. The constructor inflates the
 * layout, fills in the message, and wires the button to run the optional callback from
 * setOnBtnClickListener and then close the popup. Taps anywhere else in the popup do nothing.
 */
package com.valvalin.partner.controls;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvalin.partner.R;

public class DIALOG_BindingBankHint  extends PopupWindow {

    private LinearLayout rootLayout;

    private LinearLayout popLayout;

    private TextView tiedCardButton;

    private TextView tvDetails;

    public DIALOG_BindingBankHint(Context context , String details) {
        super(context);

        rootLayout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.popupwindow_binding_bank, null);
        popLayout=(LinearLayout)rootLayout.findViewById(R.id.verify_pop_layout);
        tiedCardButton=(TextView)rootLayout.findViewById(R.id.btn_tied_card_button);
        tvDetails = (TextView) rootLayout.findViewById(R.id.tv_pop_details);

        tvDetails.setText(details);
        // 设置弹出窗体的布局
        setContentView(rootLayout);
        // 设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);

        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // 设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        // These empty listeners make both layouts clickable. Taps on the card or the surrounding
        // area are consumed there and neither reach anything else nor close the popup.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        popLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        tiedCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is optional, and the popup closes whether or not one was set.
                if(btnClickListener!=null){
                    btnClickListener.onClick();
                }
                dismiss();
            }
        });
    }

    public void show(){
        // Centred on screen with no offset, using rootLayout as the anchor.
        showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    /** 点击确定监听器 */
    public interface  onBtnClickListener{
        void onClick();
    }

    private onBtnClickListener btnClickListener;

    /**
     * May be set before or after show(), since the button reads this field only at click time.
     */
    public void setOnBtnClickListener(onBtnClickListener btnClickListener){
        this.btnClickListener = btnClickListener;
    }
}
