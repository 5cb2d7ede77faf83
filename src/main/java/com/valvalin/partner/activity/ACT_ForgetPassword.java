/*
 * Shows a phone number, underlined, and tapping it opens the dialer with that number filled in;
 * the title bar's left button closes the screen.
 */
package com.valvalin.partner.activity;

import android.content.Context;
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
 * 忘记密码
 */
public class ACT_ForgetPassword extends AppCompatActivity
{
  @BindView(R.id.titleBar)
  TitleBar titleBar;
  @BindView(R.id.phone_number)
  TextView phoneNumber;

  /**
   * Needs no extras, so the intent only names this activity.
   */
  public static Intent newActivityIntent(Context context)
  {
    return new Intent(context, ACT_ForgetPassword.class);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_forget_password);
    ButterKnife.bind(this);
    titleBar.setOnLeftButtonClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        finish();
      }
    });
    // 给电话加上下划线
    phoneNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    // 抗锯齿
    phoneNumber.getPaint().setAntiAlias(true);
    phoneNumber.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // The number is read from the view at tap time. ACTION_DIAL only fills in the dialer, so
        // no call permission is needed and the user still presses call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.getText()));

        startActivity(intent);
      }
    });
  }
}
