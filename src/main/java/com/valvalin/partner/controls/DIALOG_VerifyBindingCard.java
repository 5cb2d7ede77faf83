/*
 * Shows a full-screen dimmed popup with a details text and two buttons, and stays open until a
 * button is pressed. show() clears closeRequested. close(), which both buttons call, sets it
 * before dismiss(), and the overridden dismiss() ignores any call made while it is unset. Both
 * buttons set the current store's request-bind-trade-card flag to true. The binding button also
 * calls the OnBindingCardClickListener registered through setOnTiedCardClickListener, if one is
 * set.
 */
package com.valvalin.partner.controls;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvalin.partner.R;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;

public class DIALOG_VerifyBindingCard extends PopupWindow{

    private LinearLayout rootLayout;
    private LinearLayout popLayout;
    private TextView cancelButton;
    private TextView tiedCardButton;
    private TextView tvDetails;
    private OnBindingCardClickListener onBindingCardClickListener;
    /**
     * Set only by close() and cleared only by show(). dismiss() acts only while it is true.
     */
    private boolean closeRequested;

    /**
     * Registers the binding-card callback despite the method name. Passing null turns the callback
     * off.
     */
    public void setOnTiedCardClickListener(OnBindingCardClickListener onBindingCardClickListener) {
        this.onBindingCardClickListener = onBindingCardClickListener;
    }

    public DIALOG_VerifyBindingCard(Context context, String details) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        rootLayout = (LinearLayout) inflater.inflate(R.layout.popupwindow_verify_binding_card, null);
        popLayout = (LinearLayout) rootLayout.findViewById(R.id.verify_pop_layout);
        cancelButton = (TextView) rootLayout.findViewById(R.id.btn_cancel_button);
        tiedCardButton = (TextView) rootLayout.findViewById(R.id.btn_tied_card_button);

        // tvDetails is given details only when details is neither null nor empty; otherwise it
        // keeps whatever text the layout defines.
        tvDetails = (TextView)rootLayout.findViewById(R.id.tv_pop_details);
        // 显示详细的文字

        if(!TextUtils.isEmpty(details))
            tvDetails.setText(details);

        setContentView(rootLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Both dimensions match the parent, so the dim background spans the whole screen.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focus routes key events to the popup, so the back key reaches it rather than the screen
        // beneath.
        setFocusable(true);
        setTouchable(true); // 是否能触摸
        setOutsideTouchable(false); // 是否能不穿透弹窗
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // The empty listeners consume taps on the dimmed area and on the card, so only the two
        // buttons react to touch.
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
        // Back is consumed on key-down only, and dismiss() ignores the popup window's own back
        // handling unless close() asked for it. Returning false lets every other key through.
        rootLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch(keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            return true;
                    }
                }
                // Returning false for key-up and for other keys leaves them to normal dispatch.
                return false;
            }
        });
        popLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch(keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            return true;
                    }
                }
                return false;
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel button sets the flag too, so cancelling and binding leave the store
                // in the same state.
                LoginManageSingleton.getInstance.getCurrentStore().setRequestBindTradeCard(true);
                close();
            }
        });
        tiedCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginManageSingleton.getInstance.getCurrentStore().setRequestBindTradeCard(true);
                // This is called while the popup is still on screen, and closing happens only
                // after it returns.
                if (onBindingCardClickListener != null) {
                    onBindingCardClickListener.onBindingCardClick();
                }
                close();
            }
        });
    }

    public void show() {
        // Cleared on each show so a reused popup again ignores dismiss() until a button is
        // pressed.
        closeRequested = false;
        showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Closes the popup, as its buttons do. The popup window's own back handling calls dismiss()
     * alone, which is ignored.
     */
    public void close() {
        closeRequested = true;
        dismiss();
    }

    @Override
    public void dismiss() {
        // A bare dismiss() returns here. For example, after show() and no button press, the popup
        // remains open.
        if (!closeRequested) {
            return;
        }
        super.dismiss();
    }

    /**
     * Callback for the binding button, invoked before the popup closes and only if one is
     * registered.
     */
    public interface OnBindingCardClickListener{
        void onBindingCardClick();
    }
}
