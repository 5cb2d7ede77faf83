/*
 * Shows a list of strings in a popup sized to its content and hands item taps to the caller's
 * listener. It neither closes itself on a tap nor has a show method, so the caller positions and
 * dismisses it through PopupWindow's own methods.
 */
package com.valvalin.partner.controls;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.valvalin.partner.R;

import java.util.List;

public class DIALOG_Spinner extends PopupWindow{



    private LinearLayout rootLayout;

    private ListView listView;

    public DIALOG_Spinner(Context context, List<String> mList, AdapterView.OnItemClickListener listener){
        this(context,mList,listener,R.color.color_approve_list_divider);
    }


    public DIALOG_Spinner(Context context, List<String> mList, AdapterView.OnItemClickListener listener , int backColor){
        super(context);
        rootLayout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.popupwindow_spinner, null,false);

        listView = (ListView)rootLayout.findViewById(R.id.listView);

        // backColor must be a colour resource id. It is applied as the list's background resource
        // and also resolved to a colour for the window background.
        listView.setBackgroundResource(backColor);

        // 设置弹出窗体的布局
        setContentView(rootLayout);
        // 设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);

        this.setTouchable(true);
        this.setOutsideTouchable(false);
        // 设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(backColor));
        this.setBackgroundDrawable(dw);

        // Rows use the platform's simple_list_item_1 layout, with each string written into its
        // text1 view.
        listView.setAdapter(new ArrayAdapter<String>(context,android.R.layout.simple_list_item_1,android.R.id.text1,mList));
        listView.setOnItemClickListener(listener);
    }

}
