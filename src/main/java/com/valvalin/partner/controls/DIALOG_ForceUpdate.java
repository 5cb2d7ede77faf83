/*
 * Shows a blocking upgrade dialog whose only button passes the click to a listener set by the
 * host. onCreate makes the dialog non-cancelable, and the click handler itself does not dismiss
 * it, so it stays open until the host closes it.
 */
package com.valvalin.partner.controls;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvalin.partner.R;

/**
 * 强制更新提示框: 不能取消, 只有"立即升级"按钮; 点击后仍然显示, 直到升级.
 */
public class DIALOG_ForceUpdate extends DialogFragment {

    private OnUpgradeButtonClickListener onUpgradeButtonClickListener;

    public void setOnUpgradeButtonClickListener(OnUpgradeButtonClickListener onUpgradeButtonClickListener) {
        this.onUpgradeButtonClickListener = onUpgradeButtonClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; only the title area is removed.
        setStyle(STYLE_NO_TITLE, 0);
        // 返回键和点击外部都不能关闭
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_force_update, container, false);
        // The listener is read at click time: ACT_Main sets it just after show().
        rootView.findViewById(R.id.force_update_upgrade_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing and the dialog stays open.
                if (onUpgradeButtonClickListener != null) {
                    onUpgradeButtonClickListener.onUpgradeButtonClick();
                }
            }
        });
        return rootView;
    }

    public interface OnUpgradeButtonClickListener {
        void onUpgradeButtonClick();
    }
}
