/*
 * Shows sellers with two sales amounts and the percentage change between them, coloured by
 * direction. initializeViews parses both amount strings as floats and decides up or down once. It
 * uses that flag for the background shape, the change text and two text colours. getView supplies
 * the row layout and holder class to the base adapter.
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
import com.valvalin.partner.corelib.domainbean_model.SellerRankingList.Seller;

import java.text.DecimalFormat;
import java.util.List;

public class ADA_SellerAnalysisList extends SimpleBaseAdapterEx<Seller, ADA_SellerAnalysisList.ViewHolder> {

    public ADA_SellerAnalysisList(Context context) {
        super(context);
    }

    public ADA_SellerAnalysisList(Context context, List<Seller> list) {
        super(context, list);
    }

    @Override
    public void initializeViews(ViewHolder holder, Seller object, int position) {

        // Equal amounts count as up. Both strings must parse as floats: a non-numeric value throws
        // NumberFormatException and null throws NullPointerException.
        boolean isUp = Float.parseFloat(object.getSalesAmount()) >= Float.parseFloat(object.getYesterdaySalesAmount());

        holder.analysisBackground.setBackgroundResource(isUp ? R.drawable.shape_ranking_analysis_up_bg : R.drawable.shape_ranking_analysis_down_bg);

        holder.nameTextView.setText(object.getEmployeeName());

        // This view shows getYesterdaySalesAmount. Only the exact string "0.00" becomes "0", so
        // "0.00" shows "￥0" while "0.0" shows "￥0.0".
        holder.beforeYesterdayAmountTextView.setText("￥" + ("0.00".equals(object.getYesterdaySalesAmount()) ? "0" : object.getYesterdaySalesAmount()));

        if (isUp) {

            // With a zero base the rise has no percentage, so "-" is shown. Otherwise rate is the
            // rise relative to getYesterdaySalesAmount: 150 against 100 gives (150-100)/100*100 =
            // 50, and DecimalFormat prints "上升50.00%". Equal nonzero amounts give "上升0.00%".
            if (Float.parseFloat(object.getYesterdaySalesAmount()) == 0) {
                holder.upDownTextView.setText("-");
            } else {
                float rate = (Float.parseFloat(object.getSalesAmount()) - Float.parseFloat(object.getYesterdaySalesAmount())) / Float.parseFloat(object.getYesterdaySalesAmount()) * 100;
                holder.upDownTextView.setText("上升" + new DecimalFormat("0.00").format(rate) + "%");
            }

        } else {

            // A drop to 0 shows "-" rather than a percentage. Otherwise the drop is taken relative
            // to getYesterdaySalesAmount: 80 against 100 gives (100-80)/100*100 = 20, shown as
            // "下降20.00%".
            if (Float.parseFloat(object.getSalesAmount()) == 0) {
                holder.upDownTextView.setText("-");
            } else {
                float rate = (Float.parseFloat(object.getYesterdaySalesAmount()) - Float.parseFloat(object.getSalesAmount())) / Float.parseFloat(object.getYesterdaySalesAmount()) * 100;
                holder.upDownTextView.setText("下降" + new DecimalFormat("0.00").format(rate) + "%");
            }
        }

        holder.upDownTextView.setTextColor(isUp ? ContextCompat.getColor(getContext(), R.color.color_homepage_market_amount_text) : ContextCompat.getColor(getContext(), R.color.color_ranking_analysis_down));

        holder.yesterdayAmountTextView.setTextColor(isUp ? ContextCompat.getColor(getContext(), R.color.color_homepage_market_amount_text) : ContextCompat.getColor(getContext(), R.color.color_ranking_analysis_down));

        // This view shows getSalesAmount, with "0.00" replaced by "0". Unlike the other amount,
        // there is a space after the yen sign.
        holder.yesterdayAmountTextView.setText("￥ " + ("0.00".equals(object.getSalesAmount()) ? "0" : object.getSalesAmount()));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
