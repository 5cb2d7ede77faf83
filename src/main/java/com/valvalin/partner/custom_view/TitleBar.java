/*
 * Builds a three-part title bar: a left button, a centre title and a right button, all TextViews,
 * drawn over a background ImageView. Both constructors inflate control_titlebar_general into this
 * layout and bind the view fields with ButterKnife. Only the attribute constructor then styles the
 * views from the TitleBar styleable. The public setters change those bound views afterwards, so
 * they need the binding to have run, and two of them check for null fields.
 */
package com.valvalin.partner.custom_view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.core_module.utils.SimpleDensityTools;

/**
 * 带标题的工具栏控件
 * 左边按钮/标题/右边按钮
 */
public class TitleBar extends RelativeLayout
{
    /**
     * Filled by ButterKnife.bind(this) from views of the inflated layout, matched by id, and
     * cleared to null again by the binding's unbind.
     */
    @BindView(R.id.title_textView)
    TextView titleTextView;
    @BindView(R.id.left_button)
    TextView leftButton;
    @BindView(R.id.right_button)
    TextView rightButton;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.title_bar_background)
    ImageView titleBarBackground;

    /**
     * Used when the bar is made in code: inflates and binds the views but applies no styled
     * attributes, so the layout's own defaults stay.
     */
    public TitleBar(Context context)
    {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.control_titlebar_general, this, true);
        ButterKnife.bind(this);
    }

    public TitleBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Attributes are read by fixed indices of the TitleBar styleable, and the array must be
        // recycled, which the finally block does on every path.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);

        try
        {

            // Inflating with attachToRoot true adds the layout's root as a child of this bar, so
            // the bind that follows can find the views by id inside it.
            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layoutInflater.inflate(R.layout.control_titlebar_general, this, true);
            //绑定
            ButterKnife.bind(this);

            //标题栏：背景
            Drawable titleBarBackgroundDrawable = typedArray.getDrawable(13);
            // Index 13 is tried first as a drawable, and only when it gives none is the same index
            // read as a colour.
            if (null != titleBarBackgroundDrawable)
            {
                titleBarBackground.setBackgroundDrawable(titleBarBackgroundDrawable);
            }
            else
            {
                int barColor = typedArray.getColor(13, Color.WHITE);
                // White is the default and is not applied: an unset value and an explicit #FFFFFF
                // both leave the layout's own background, while #FF0000 is set.
                if(barColor != Color.WHITE)
                {
                    titleBarBackground.setBackgroundColor(barColor);
                }
            }


            //中间：文字
            String titleText = typedArray.getString(0);
            titleTextView.setText(titleText);
            //中间：文字颜色
            ColorStateList titleColorStateListArray = typedArray.getColorStateList(2);
            if (null != titleColorStateListArray)
            {
                titleTextView.setTextColor(titleColorStateListArray);
            }
            //中间：图标
            Drawable titleDrawable = typedArray.getDrawable(3);
            if (titleDrawable != null)
            {
                // setCompoundDrawables draws a drawable only within bounds already set, so the
                // bounds are given its minimum size here; a null drawable just clears the slot.
                titleDrawable.setBounds(0, 0, titleDrawable.getMinimumWidth(), titleDrawable.getMinimumHeight());
            }
            titleTextView.setCompoundDrawables(null, null, titleDrawable, null);

            //中间：文字：是否加粗
            int titleTextStyle = typedArray.getInt(4, 1);
            // The default of 1 makes the title bold unless the attribute says otherwise; only bit
            // 0 is tested, so 1 or 3 gives bold and 0 or 2 does not.
            titleTextView.getPaint().setFakeBoldText((titleTextStyle & 1) != 0);

            //左边：文字
            String leftText = typedArray.getString(6);
            leftButton.setText(leftText);
            //左边：图标
            Drawable leftDrawable = typedArray.getDrawable(5);
            if (leftDrawable != null)
            {
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            }
            leftButton.setCompoundDrawables(leftDrawable, null, null, null);


            //右边：文字
            String rightText = typedArray.getString(8);
            rightButton.setText(rightText);
            //右边：文字：颜色
            ColorStateList rightTextColorStateListArray = typedArray.getColorStateList(9);
            if (null != rightTextColorStateListArray)
            {
                rightButton.setTextColor(rightTextColorStateListArray);
            }
            //右边：图标
            Drawable rightDrawable = typedArray.getDrawable(7);
            if (rightDrawable != null)
            {
                // With a right icon the button's params are replaced: wrap width, full height,
                // centred vertically and pinned to the parent's right, which drops any rules set
                // in the layout XML.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                rightButton.setLayoutParams(layoutParams);

                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
                        rightDrawable.getMinimumHeight());
            }
            rightButton.setCompoundDrawables(null, null, rightDrawable, null);
            //右边：按钮：是否可点击
            boolean rightButtonStatus = typedArray.getBoolean(10, true);
            // Unset means enabled.
            rightButton.setEnabled(rightButtonStatus);


            //右边：文字：字体大小
            int rightTextSize = typedArray.getDimensionPixelSize(11, SimpleDensityTools.spToPx(15.0F));
            rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);

            //右边：文字：是否加粗
            int rightTextStyle = typedArray.getInt(12, 0);
            // Unlike the title, the default of 0 leaves the right text at normal weight.
            rightButton.getPaint().setFakeBoldText((rightTextStyle & 1) != 0);


        }
        catch (Exception e)
        {
            // Any failure while inflating, binding or reading attributes is rethrown unchecked, so
            // creating the view fails.
            throw new RuntimeException(e);
        }
        finally
        {
            typedArray.recycle();
        }
    }


    /**
     * Does nothing while the view fields are null, as they are after the binding's unbind has
     * cleared them.
     */
    public void setTitle(String titleName)
    {
        // The views are null only if the layout was never inflated and bound.
        if (titleTextView != null)
        {
            titleTextView.setText(titleName);
        }
    }

    /**
     * Sets the title of title.
     *
     * @param resourceId the title
     */
    public void setTitle(@StringRes int resourceId)
    {
        // Resolves the string resource through the TextView, with the same null guard as the
        // String overload.
        if (titleTextView != null)
            titleTextView.setText(resourceId);
    }

    /**
     * Needs the bound views: unlike setTitle, there is no null guard here.
     */
    public void setOnTitleClickListener(@Nullable OnClickListener l)
    {
        titleTextView.setOnClickListener(l);
    }


    public void setOnLeftButtonClickListener(@Nullable OnClickListener l)
    {
        leftButton.setOnClickListener(l);
    }

    public void setOnRightButtonClickListener(@Nullable OnClickListener l)
    {
        rightButton.setOnClickListener(l);
    }

    public void setLeftButtonText(String param)
    {
        leftButton.setText(param);
    }

    public void setRightButtonText(String param)
    {
        rightButton.setText(param);
    }

    public void setLeftButtonIcon(@DrawableRes int resId)
    {
        // setCompoundDrawablesWithIntrinsicBounds sizes the icon itself, so no setBounds call is
        // needed; a resource that yields no drawable leaves the current icon.
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        if (drawable != null)
        {
            leftButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

    }

    public void setRightButtonIcon(@DrawableRes int resId)
    {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        if (drawable != null)
        {
            // Replaces the params as the constructor does, but without the vertical-centre rule.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rightButton.setLayoutParams(layoutParams);

            rightButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

    }

    public void setRightButtonEnabled(boolean param)
    {
        rightButton.setEnabled(param);
    }

    public void hideRightButton(boolean param)
    {
        // true hides the button with INVISIBLE, so it keeps its space in the layout; false shows
        // it again.
        rightButton.setVisibility(param ? INVISIBLE : VISIBLE);
    }

    public void setBGAlpha(float alpha) {
        // Fades only the background image (0 is transparent, 1 is opaque); the title and buttons
        // keep full alpha.
        titleBarBackground.setAlpha(alpha);
    }
}
