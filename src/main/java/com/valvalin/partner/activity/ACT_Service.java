/*
 * Customer-service contact screen. The phone number is drawn underlined and opens the dialer when
 * tapped. The title is set in code, and the back button finishes the activity.
 */
package com.valvalin.partner.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.custom_view.TitleBar;

/**
 * 描述：客服中心 -- 联系电话
 */

public class ACT_Service extends AppCompatActivity
{

    @BindView(R.id.titleBar)             TitleBar            titleBar;
    @BindView(R.id.phone_number)         TextView            phoneNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The inflated layout must contain both the titleBar and phone_number ids, or binding
        // fails.
        setContentView(R.layout.activity_forget_password);

        ButterKnife.bind(this);

        titleBar.setTitle("客服中心");

        titleBar.setOnLeftButtonClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ACT_Service.this.finish();
            }
        });

        // setFlags replaces every paint flag with the underline flag alone, which is why the next
        // line turns anti-aliasing back on.
        phoneNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        phoneNumber.getPaint().setAntiAlias(true);//抗锯齿
        phoneNumber.setOnClickListener(new View.OnClickListener()
                                       {
                                           @Override
                                           public void onClick(View v)
                                           {
                                               // The number is read from the text view at tap time,
                                               // so whatever text it shows is dialled. ACTION_DIAL
                                               // only fills in the dialer and places no call
                                               // itself.
                                               Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.getText()));
                                               startActivity(intent);
                                           }
                                       });
    }
}
