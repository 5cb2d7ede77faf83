/*
 * Shows the work station home screen: the current store's name as the title, four entries that
 * open list screens, and a badge with a pending count. The four entries are enabled only when the
 * current store's org code is exactly "ORGAN02". The badge is set from two places:
 * WorkStationPresenter, started in onViewCreated, calls displayMessageNumber, and the
 * waiting-approval screen returns a count through onActivityResult. messageNumber survives view
 * recreation, so onViewCreated restores the badge from it, though only onActivityResult updates
 * it.
 */
package com.valvalin.partner.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valvalin.partner.R;
import com.valvalin.partner.activity.ACT_ApprovedResultList;
import com.valvalin.partner.activity.ACT_OrderReturnList;
import com.valvalin.partner.activity.ACT_PaidList;
import com.valvalin.partner.activity.ACT_WaitApproveList;
import com.valvalin.partner.core_module.utils.SimpleRequestCodeMaker;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.ApproveListNetRespondBean;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.work_station.WorkStationPresenter;
import com.valvalin.partner.presenter.work_station.WorkStationView;

public class FRA_WorkStation extends Fragment implements WorkStationView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    private Unbinder unbinder;

    @BindView(R.id.wait_for_approve_textView)
    TextView waitForApproveTextView;
    @BindView(R.id.message_lable)
    TextView messageLable;
    @BindView(R.id.approved_textView)
    TextView approvedTextView;
    @BindView(R.id.already_paid_textView)
    TextView alreadyPaidTextView;
    @BindView(R.id.retuen_detail_textView)
    TextView retuenDetailTextView;

    /**
     * Request code built from this fragment and 1; onActivityResult compares against it to
     * recognise the waiting-approval screen's result.
     */
    private final int RequestCodeForNotApproveNumber = SimpleRequestCodeMaker.requestCodeMaker(this, 1);

    private WorkStationPresenter presenter;

    /**
     * "0" means the badge is hidden. The value is kept across view recreation but is written only
     * in onActivityResult, not by displayMessageNumber.
     */
    private String messageNumber = "0";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new WorkStationPresenter(this.getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_workstation, container, false);
        this.unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar.setTitle(LoginManageSingleton.getInstance.getCurrentStore().getOrgName());
        // Only the exact string "0" hides the badge; any other value, including null, shows it.
        messageLable.setVisibility("0".equals(messageNumber) ? View.GONE : View.VISIBLE);
        messageLable.setText(messageNumber);
        // For any other org code all four entries are disabled, so their click listeners below
        // never fire.
        setWorkStationButtonsEnabled("ORGAN02".equals(LoginManageSingleton.getInstance.getCurrentStore().getOrgCode()));

        waitForApproveTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started from the fragment rather than the activity so the result comes back to
                // this fragment's onActivityResult with RequestCodeForNotApproveNumber.
                FRA_WorkStation.this.startActivityForResult(ACT_WaitApproveList.newActivityIntent(FRA_WorkStation.this.getActivity()), RequestCodeForNotApproveNumber);
            }
        });
        approvedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FRA_WorkStation.this.startActivity(ACT_ApprovedResultList.newActivityIntent(FRA_WorkStation.this.getActivity()));
            }
        });
        alreadyPaidTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FRA_WorkStation.this.startActivity(ACT_PaidList.newActivityIntent(FRA_WorkStation.this.getActivity()));
            }
        });
        retuenDetailTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FRA_WorkStation.this.startActivity(ACT_OrderReturnList.newActivityIntent(FRA_WorkStation.this.getActivity()));
            }
        });

        // Started last, after the badge and listeners are ready, so the presenter's reply finds a
        // bound messageLable.
        this.presenter.onInit();
    }

    private void setWorkStationButtonsEnabled(boolean enabled){
        waitForApproveTextView.setEnabled(enabled);
        approvedTextView.setEnabled(enabled);
        alreadyPaidTextView.setEnabled(enabled);
        retuenDetailTextView.setEnabled(enabled);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the waiting-approval request updates the badge, from the
        // "messageNum" extra; a returned "3" shows a visible badge reading "3". Any other request
        // code or result, such as a cancel, resets the count to "0" and hides the badge.
        if (requestCode == this.RequestCodeForNotApproveNumber && resultCode == Activity.RESULT_OK) {
            messageNumber = data.getStringExtra("messageNum");
            messageLable.setVisibility(View.VISIBLE);
            messageLable.setText(messageNumber);
        }else{
            messageNumber = "0";
            messageLable.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views back to null, which displayMessageNumber checks before
        // touching the badge.
        this.unbinder.unbind();
    }

    @Override
    public void displayMessageNumber(ApproveListNetRespondBean approveListNetRespondBean) {
        if (messageLable == null) {
            // The view has been destroyed; there is no badge to update.
            return;
        }
        // The response's page total is the badge text, and a total of "0" hides the badge.
        messageLable.setVisibility("0".equals(approveListNetRespondBean.getPageTotal()) ? View.GONE : View.VISIBLE);
        messageLable.setText(approveListNetRespondBean.getPageTotal());
    }
}
