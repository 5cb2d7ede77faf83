/*
 * Shows a full-screen dimmed popup with a message and a single confirm button. The constructor
 * puts message into warningTextView and wires the views. show() centers the window, and confirm
 * calls the listener set through setOnConfirmClickListener, if any, then dismisses.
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

public class DIALOG_Warning extends PopupWindow {

    private LinearLayout rootLayout;
    private LinearLayout popLayout;
    private TextView warningTextView;
    private TextView confirmButton;
    private OnConfirmClickListener onConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public DIALOG_Warning(Context context, String message) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        rootLayout = (LinearLayout) inflater.inflate(R.layout.popupwindow_warning, null);
        popLayout = (LinearLayout) rootLayout.findViewById(R.id.pop_layout);
        warningTextView = (TextView) rootLayout.findViewById(R.id.warning_textView);
        confirmButton = (TextView) rootLayout.findViewById(R.id.confirm_button);
        setContentView(rootLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true); // 是否能触摸
        setOutsideTouchable(false); // 是否能不穿透
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Both layouts consume taps with empty listeners, so tapping the dimmed area or the card
        // leaves the popup open. Among the views, only confirm calls dismiss().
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
        // The message is set after the views are wired but before show(), so it is already in
        // place when the popup appears.
        warningTextView.setText(message);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs first. With no listener set, confirm only dismisses.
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
        // Plain pass-through, so any dismiss() call closes the popup at once.
        super.dismiss();
    }

    /**
     * Callback for the confirm button, called just before the popup is dismissed.
     */
    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
