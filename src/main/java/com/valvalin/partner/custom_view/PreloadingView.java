/*
 * An overlay frame that shows either a spinner or an error message with a retry button while a
 * screen's first load is pending. showLoading and showError make the whole view visible and switch
 * which child shows, and hide removes it. isLoading reads that visibility, so callers can route
 * request errors here instead of to a toast. The retry button's wrapper listener switches back to
 * loading before running the caller's listener.
 */
package com.valvalin.partner.custom_view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valvalin.partner.R;

/**
 * 首次加载时覆盖界面的预加载视图: 加载中 / 加载失败(错误信息 + 重新加载按钮).
 * 创建时即为加载中(布局里 gone 的除外); 首次加载成功后由界面 hide().
 */
public class PreloadingView extends FrameLayout {

    private ProgressBar progressBar;
    private View errorLayout;
    private TextView errorTextView;
    private View refreshButton;

    public PreloadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated straight into this frame, so the layout's children become this view's children
        // and the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.view_preloading, this, true);
        progressBar = (ProgressBar) findViewById(R.id.preloading_progressBar);
        errorLayout = findViewById(R.id.preloading_error_layout);
        errorTextView = (TextView) findViewById(R.id.preloading_error_textView);
        refreshButton = findViewById(R.id.preloading_refresh_button);
        // 盖住下面的界面, 触摸不向下传
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        setClickable(true);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        // Showing the spinner always hides the error part, so only one of them is ever visible.
        errorLayout.setVisibility(GONE);
    }

    public void showError(String errorMessage) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        errorTextView.setText(errorMessage);
        errorLayout.setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * 还没加载成功过(加载中或显示错误), 此时请求失败要显示在本视图上, 而不是 toast.
     */
    public boolean isLoading() {
        // True in both the loading and the error state, and false only after hide().
        return getVisibility() == VISIBLE;
    }

    /**
     * 点击重新加载: 先回到加载中, 再回调.
     */
    public void setRefreshButtonOnClickListener(final OnClickListener l) {
        // Each call replaces the previous wrapper; a null listener still makes a tap switch the
        // view back to loading.
        refreshButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                if (l != null) {
                    l.onClick(v);
                }
            }
        });
    }
}
