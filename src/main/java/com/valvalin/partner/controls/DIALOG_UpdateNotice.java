/*
 * Shows a full-screen dimmed popup with cancel and confirm buttons that, unlike a guarded popup,
 * closes on any dismiss(). Tapping the dimmed area, cancel or confirm all dismiss it; confirm
 * first calls the listener given to setOnConfirmClickListener, if one is set. The constructor
 * builds and wires the views, show() centers the window, and the overridden dismiss() just passes
 * through to PopupWindow.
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

public class DIALOG_UpdateNotice extends PopupWindow{

    private LinearLayout rootLayout;
    private LinearLayout popLayout;
    private TextView cancelButton;
    private TextView confirmButton;
    private OnConfirmClickListener onConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public DIALOG_UpdateNotice(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        rootLayout = (LinearLayout) inflater.inflate(R.layout.popupwindow_update_version, null);
        popLayout = (LinearLayout) rootLayout.findViewById(R.id.pop_layout);
        cancelButton = (TextView) rootLayout.findViewById(R.id.cancel_button);
        confirmButton = (TextView) rootLayout.findViewById(R.id.confirm_button);
        setContentView(rootLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The window takes focus, and since no key listener or dismiss guard is set, key handling
        // is left to PopupWindow.
        setFocusable(true);
        setTouchable(true); // 是否能触摸
        setOutsideTouchable(true); // 是否能不穿透
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // A tap on rootLayout outside the card dismisses the popup.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // popLayout lies in rootLayout's view tree, so its empty listener consumes taps on the
        // card itself and keeps them from reaching rootLayout's dismissing listener.
        popLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the dismiss. With no listener set, confirm behaves
                // exactly like cancel.
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick();
                }
                dismiss();
            }
        });
    }

    public void show() {
        showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        // Passes straight to PopupWindow, so any caller's dismiss() closes the popup.
        super.dismiss();
    }

    public interface OnConfirmClickListener{
       void onConfirmClick();
    }
}
