/*
 * Shows a full-screen dimmed popup with a details text and two buttons, and keeps it open until
 * one of those buttons is pressed. The constructor inflates the layout, fills tvDetails and wires
 * every listener. show() clears closeRequested and centers the window. Each button ends in
 * close(), which sets closeRequested before calling dismiss(), so the overridden dismiss() lets
 * that call through. Both buttons set the current store's request-bind-trade-card flag to true,
 * and the tied-card button also calls the listener given to setOnTiedCardClickListener, if one is
 * set.
 */
package com.valvalin.partner.controls;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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

public class DIALOG_TiedCardVerify extends PopupWindow{

    private LinearLayout rootLayout;
    private LinearLayout popLayout;
    private TextView cancelButton;
    private TextView tiedCardButton;
    private TextView tvDetails;
    private DIALOG_TiedCardVerify.OnTiedCardClickListener onTiedCardClickListener;
    /**
     * False from show() until close(). While it is false, dismiss() returns without closing. It
     * stays true after closing until the next show().
     */
    private boolean closeRequested;

    public void setOnTiedCardClickListener(DIALOG_TiedCardVerify.OnTiedCardClickListener onTiedCardClickListener) {
        this.onTiedCardClickListener = onTiedCardClickListener;
    }

    /**
     * details goes into tvDetails exactly as passed, with no empty check.
     */
    public DIALOG_TiedCardVerify(Context context, String details) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        rootLayout = (LinearLayout) inflater.inflate(R.layout.popupwindow_tied_card_verify, null);
        popLayout = (LinearLayout) rootLayout.findViewById(R.id.verify_pop_layout);
        cancelButton = (TextView) rootLayout.findViewById(R.id.btn_cancel_button);
        tiedCardButton = (TextView) rootLayout.findViewById(R.id.btn_tied_card_button);
        tvDetails = (TextView)rootLayout.findViewById(R.id.tv_pop_details);
        // 显示详细的文字
        tvDetails.setText(details);
        setContentView(rootLayout);
        // Matching the parent in both directions makes the window, and so the dimmed background,
        // cover the whole screen around the card.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focus routes key events to the popup, so the back key reaches it rather than the screen
        // beneath.
        setFocusable(true);
        setTouchable(true); // 是否能触摸
        setOutsideTouchable(false); // 是否能不穿透弹窗
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // These empty listeners make both layouts consume taps, so a tap on the dimmed area or on
        // the card away from the buttons neither closes the popup nor reaches the screen below.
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
        // Back is consumed on key-down on both layouts, and dismiss() ignores the popup window's own
        // back handling unless close() asked for it, so the popup cannot be backed out of.
        // Returning false lets every other key through.
        rootLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch(keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            return true;
                    }
                }
                // Key-up of back, and every other key, returns false here and is handled
                // elsewhere.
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
                // Cancel sets the same flag as the tied-card button, so the flag ends up true
                // whichever button closes the popup.
                LoginManageSingleton.getInstance.getCurrentStore().setRequestBindTradeCard(true);
                close();
            }
        });
        tiedCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginManageSingleton.getInstance.getCurrentStore().setRequestBindTradeCard(true);
                // The listener runs while the popup is still showing; close() only follows after
                // it returns.
                if (onTiedCardClickListener != null) {
                    onTiedCardClickListener.onTiedCardClick();
                }
                close();
            }
        });
    }

    public void show() {
        // Reset so that a popup shown again after close() once more refuses a bare dismiss().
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
        // Only a call that comes through close() gets past here. For example, right after show() a
        // plain dismiss() returns at this point and the window stays up.
        if (!closeRequested) {
            return;
        }
        super.dismiss();
    }

    /**
     * Callback for the tied-card button. It is called only when a listener is set, and before the
     * popup closes.
     */
    public interface OnTiedCardClickListener{
        void onTiedCardClick();
    }
}
