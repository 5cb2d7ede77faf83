/*
 * Entry screen shown full screen. It clears the list footer's last-page hint, then hands over to
 * LaunchPresenter, which answers through three callbacks: open the main screen, open login, or
 * toast about missing permissions. Each callback finishes this activity, and permission results
 * are passed to the presenter.
 */
package com.valvalin.partner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.valvalin.partner.R;
import com.valvalin.partner.core_module.utils.AppConfig;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.presenter.launch.LaunchPresenter;
import com.valvalin.partner.presenter.launch.LaunchView;
import com.valvalin.partner.tools.AppLayerConstant;
import com.valvalin.partner.xlistview.XListView;

public class ACT_Launcher extends AppCompatActivity implements LaunchView
{
  private LaunchPresenter presenter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN);
    super.setContentView(R.layout.activity_launcher);

    // A static setter, so it applies to the XListView class rather than to one list.
    XListView.setLastPageHintForFooter("");

    presenter = new LaunchPresenter(this, this, false, false,
      AppConfig.TestLineType.Global);
    presenter.onInit("Partner", AppLayerConstant.getAppMainUrl());
  }

  @Override
  public void showNoPermissions()
  {
    SimpleToast.showShortToast("您需要开启权限,并重启应用");
    finish();
  }

  @Override
  public void gotoMainActivity()
  {
    startActivity(ACT_Main.newActivityIntent(this));
    finish();
  }

  @Override
  public void gotoLoginActivity()
  {
    startActivity(new Intent(this, ACT_Login.class));
    finish();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[]
    permissions, int[] grantResults)
  {
    // Only the presenter handles the result; super is not called.
    presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * The empty body skips super.onBackPressed, so Back does nothing while this screen decides where
   * to go.
   */
  @Override
  public void onBackPressed()
  {

  }
}
