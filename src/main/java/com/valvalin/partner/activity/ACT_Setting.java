/*
 * Settings screen with four actions: show and clear the cache size, show the app version and check
 * for a newer one, log out, and go back. Each action is a click listener set up in onCreate. The
 * version check runs through AppNewVersionTestSingleton, whose begin and end callbacks show and
 * dismiss the progress dialog. Logging out sends a local broadcast, clears the login state, opens
 * the login screen and closes this one.
 */
package com.valvalin.partner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.controls.DIALOG_UpdateNotice;
import com.valvalin.partner.core_module.app_version.AppLatestVersionInfo.AppLatestVersionInfoNetRespondBean;
import com.valvalin.partner.core_module.app_version.AppNewVersionTestSingleton;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.utils.FastDoubleClickTestTools;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.corelib.app_config.MyAppConfigManage;
import com.valvalin.partner.corelib.clear_cache.ClearCacheManageSingleton;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.toolutils.ToolsForThisProject;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.custom_view.TitleBar;

public class ACT_Setting extends AppCompatActivity
{
    @BindView(R.id.titleBar)            TitleBar            titleBar;
    @BindView(R.id.clear_cache_textView) TextView           clearCacheTextView;
    @BindView(R.id.version_textView)     TextView           versionTextView;
    @BindView(R.id.logout_button)        TextView           logoutButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);

        ButterKnife.bind(this);

        titleBar.setOnLeftButtonClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ACT_Setting.this.finish();
            }
        });

        //获取总缓存大小
        try
        {
            // The size text comes from the cache manager. Any exception falls back to "0.0K" so
            // that the row still shows a value.
            clearCacheTextView.setText(ClearCacheManageSingleton.getInstance.getTotalCacheSize(getApplicationContext()));
        }
        catch(Exception e)
        {
            e.printStackTrace();
            clearCacheTextView.setText("0.0K");
        }

        clearCacheTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //清理所有缓存
                ClearCacheManageSingleton.getInstance.clearAllCache(getApplicationContext());
                // The toast is shown first, and the size is then re-read, so the row displays what
                // remains after the clear.
                SimpleToast.showLongToast("缓存已清理");

                //获取总缓存大小
                try
                {
                    // Uses the same "0.0K" fallback as the first read in onCreate.
                    clearCacheTextView.setText(ClearCacheManageSingleton.getInstance.getTotalCacheSize(getApplicationContext()));
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    clearCacheTextView.setText("0.0K");
                }
            }
        });

        //version_textView
        versionTextView.setText("V" + MyAppConfigManage.getInstance.getAppConfig().getAppVersionName());
        // Tapping the version row asks for the latest version information.
        versionTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // A second tap that comes too fast is dropped, so one quick double tap does not
                // send two version requests.
                if (FastDoubleClickTestTools.isFastDoubleClick())
                {
                    return;
                }

                AppNewVersionTestSingleton.getInstance.requestAppLatestVersionInfo(new AppNewVersionTestSingleton.IRequestNewAppVersionListener()
                {
                    @Override
                    public void onBegin()
                    {
                        // onBegin and onEnd pair up to show and dismiss the progress dialog around
                        // the request.
                        SimpleProgressDialogTools.show(ACT_Setting.this);
                    }

                    @Override
                    public void onSuccess(boolean hasSucceeded, AppLatestVersionInfoNetRespondBean respondBean)
                    {
                        // The update notice opens from the success callback; neither argument is
                        // read here.
                        showUpdateDialog();
                    }

                    @Override
                    public void onFailure(ErrorBean errorBean)
                    {

                    }

                    @Override
                    public void onEnd()
                    {
                        SimpleProgressDialogTools.dismiss(ACT_Setting.this);
                    }
                });
            }
        });

        //logoutButton
        logoutButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The steps run in this order: broadcast the logout, clear the login state, open
                // the login screen, then finish this activity.
                ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.UserLogout);

                LoginManageSingleton.getInstance.logout();

                // The login screen is started before finish, so there is a screen to show once
                // this one closes.
                startActivity(new Intent(ACT_Setting.this, ACT_Login.class));

                ACT_Setting.this.finish();
            }
        });
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Releases the dialog helper's hold on this activity, including any dialog left from a
        // version check that had not ended.
        SimpleProgressDialogTools.destroy(this);
    }


    // 显示更新提示对话框.
    private void showUpdateDialog()
    {
        // A new dialog is built on every call.
        DIALOG_UpdateNotice updateNotice = new DIALOG_UpdateNotice(this);
        updateNotice.setOnConfirmClickListener(new DIALOG_UpdateNotice.OnConfirmClickListener()
        {
            @Override
            public void onConfirmClick()
            {
                // Confirming sends the user to the app market through the project helper.
                ToolsForThisProject.gotoMarket(ACT_Setting.this);
            }
        });
        updateNotice.show();
    }
}
