/*
 * Fills a list of stores with ranking rows that compare each store's amount for the day before
 * yesterday with yesterday's amount. getView passes the row layout and the ViewHolder class to the
 * base adapter, the holder's ButterKnife binding finds the row views, and initializeViews sets
 * background, colours, amounts and the rise or fall percentage. Both amounts arrive as strings and
 * are parsed with Float.parseFloat each time they are used.
 */
package com.valvalin.partner.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.core_module.view.SimpleBaseAdapterEx;
import com.valvalin.partner.corelib.domainbean_model.OrgList.Store;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 商圈-排行-营业额明细
 */
public class ADA_StoreAnalysisList extends SimpleBaseAdapterEx<Store, ADA_StoreAnalysisList.ViewHolder> {


    public ADA_StoreAnalysisList(Context context) {
        super(context);
    }

    public ADA_StoreAnalysisList(Context context, List<Store> dataSource) {
        super(context, dataSource);
    }

    @Override
    public void initializeViews(ViewHolder holder, Store object, int position) {
        // Equal amounts count as up. A null or non-numeric amount string makes parseFloat throw,
        // so the row cannot be drawn.
        boolean isUp = Float.parseFloat(object.getYesterDayAmount()) >= Float.parseFloat(object.getBeforeDayAmount());
        holder.analysisBackground.setBackgroundResource(isUp ? R.drawable.shape_ranking_analysis_up_bg : R.drawable.shape_ranking_analysis_down_bg);
        holder.nameTextView.setText(object.getOrgName());
        //前天金额
        holder.beforeYesterdayAmountTextView.setText("￥" + ("0.0".equals(object.getBeforeDayAmount()) ? "0" : object.getBeforeDayAmount()));
        //涨跌幅（上升、下降）
        if (isUp) {
            // With a previous amount of 0 no percentage can be computed, so the row shows "-".
            if (Float.parseFloat(object.getBeforeDayAmount()) == 0) {
                holder.upDownTextView.setText("-");
            } else {
                //金额增长百分比
                float upRatio = (Float.parseFloat(object.getYesterDayAmount()) - Float.parseFloat(object.getBeforeDayAmount())) / Float.parseFloat(object.getBeforeDayAmount()) *100;
                holder.upDownTextView.setText("上升" + new DecimalFormat("0.00").format(upRatio) + "%");
            }
        } else {
            // In the falling branch a yesterday amount of 0 also shows "-" rather than a
            // percentage.
            if (Float.parseFloat(object.getYesterDayAmount()) == 0) {
                holder.upDownTextView.setText("-");
            } else {
                //金额下降百分比
                float downRatio = (Float.parseFloat(object.getBeforeDayAmount()) - Float.parseFloat(object.getYesterDayAmount())) / Float.parseFloat(object.getBeforeDayAmount()) * 100;
                holder.upDownTextView.setText("下降" + new DecimalFormat("0.00").format(downRatio) + "%");
            }
        }
        //文字颜色（上升、下降）
        holder.upDownTextView.setTextColor(isUp ? ContextCompat.getColor(getContext(), R.color.color_homepage_market_amount_text) : ContextCompat.getColor(getContext(), R.color.color_ranking_analysis_down));
        // Both the percentage and yesterday's amount use the same colour, chosen by isUp.
        holder.yesterdayAmountTextView.setTextColor(isUp ? ContextCompat.getColor(getContext(), R.color.color_homepage_market_amount_text) : ContextCompat.getColor(getContext(), R.color.color_ranking_analysis_down));
        //昨天金额
        holder.yesterdayAmountTextView.setText("￥ " + ("0.00".equals(object.getYesterDayAmount()) ? "0" : object.getYesterDayAmount()));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout id and holder class passed here must match the ids bound in ViewHolder.
        return super.getView(position, convertView, parent, R.layout.cell_ranking_analysis_list, ViewHolder.class);
    }

    static class ViewHolder {
        @BindView(R.id.analysis_background)
        ImageView analysisBackground;
        @BindView(R.id.name_textView)
        TextView nameTextView;
        @BindView(R.id.before_yesterday_amount_textView)
        TextView beforeYesterdayAmountTextView;
        @BindView(R.id.up_down_textView)
        TextView upDownTextView;
        @BindView(R.id.yesterday_amount_textView)
        TextView yesterdayAmountTextView;

        /**
         * ButterKnife.bind fills the annotated fields through
         * ADA_StoreAnalysisList$ViewHolder_ViewBinding.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
