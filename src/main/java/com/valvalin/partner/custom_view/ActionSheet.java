/*
 * A bottom-anchored dialog menu built in code. addItems collects titles in order, and showMenu
 * turns them into a column of full-width text buttons followed by a grey cancel button. Tapping an
 * item dismisses the dialog and then reports its index, while cancel only dismisses. Setters must
 * be called before showMenu, because the views are built from the state at that moment.
 */
package com.valvalin.partner.custom_view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 底部弹出的菜单: 若干选项 + 取消按钮. 选项位置从 0 开始, 按 addItems 的顺序.
 */
public class ActionSheet extends Dialog {

    private final int itemTextSizeSp;
    private final List<String> items = new ArrayList<>();
    private String cancelButtonTitle = "取消";
    private MenuItemClickListener itemClickListener;

    public ActionSheet(Context context, int itemTextSizeSp) {
        super(context);
        this.itemTextSizeSp = itemTextSizeSp;
        // Called in the constructor because a window feature must be requested before any content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setCancelButtonTitle(String title) {
        cancelButtonTitle = title;
    }

    public void addItems(String... titles) {
        // Titles go after earlier ones, e.g. addItems("A","B") then addItems("C") gives C position
        // 2.
        items.addAll(Arrays.asList(titles));
    }

    public void setItemClickListener(MenuItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setCancelableOnTouchMenuOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public void showMenu() {
        LinearLayout menu = new LinearLayout(getContext());
        menu.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            // A final copy of i is captured, because the listener runs later and needs this
            // button's own index.
            final int position = i;
            menu.addView(newButton(items.get(i), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the listener is told; with no listener set, a tap
                    // only closes it.
                    dismiss();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            }));
        }
        TextView cancelButton = newButton(cancelButtonTitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cancelButton.setTextColor(Color.GRAY);
        menu.addView(cancelButton);

        // The window is adjusted after setContentView and before show, so it sits at the bottom
        // and spans the full width.
        setContentView(menu);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        show();
    }

    private TextView newButton(String title, View.OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(title);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSizeSp);
        button.setTextColor(Color.BLACK);
        button.setBackgroundColor(Color.WHITE);
        // Converts 14 dp to pixels, e.g. density 3.0 gives 42 px above and below the text.
        int padding = (int) (getContext().getResources().getDisplayMetrics().density * 14);
        button.setPadding(0, padding, 0, padding);
        button.setOnClickListener(listener);
        return button;
    }

    public interface MenuItemClickListener {
        void onItemClick(int position);
    }
}
