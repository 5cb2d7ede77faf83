/*
 * Shows a ranked goods list whose row styling depends on position. initializeViews colours the
 * rank number, sets the rank and content text, and picks the row background, using getCount to
 * find the final row. getView supplies the row layout and holder class to the base adapter.
 */
package com.valvalin.partner.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.core_module.view.SimpleBaseAdapterEx;
import com.valvalin.partner.corelib.domainbean_model.GoodRankingList.RankingGood;

import java.util.List;

public class ADA_GoodRankingList extends SimpleBaseAdapterEx<RankingGood, ADA_GoodRankingList.ViewHolder> {

    public ADA_GoodRankingList(Context context) {
        super(context);
    }

    public ADA_GoodRankingList(Context context, List<RankingGood> list) {
        super(context, list);
    }

    @Override
    public void initializeViews(ViewHolder holder, RankingGood object, int position) {

        // Positions 0, 1 and 2 (the first three rows) get the ranking highlight colour, and every
        // later row gets a different colour. Both branches set a colour, so a row view reused at
        // another position does not keep its old one.
        switch (position) {
            case 0:
            case 1:
            case 2:
                holder.rankNumTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_good_ranking_num));
                break;
            default:
                holder.rankNumTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_vertical_view));
                break;
        }

        holder.rankNumTextView.setText(object.getGoodsRank());
        holder.goodNameTextView.setText(object.getContent());

        // Only the last row gets the bottom-shaped drawable; all others get plain white. With one
        // item, position 0 is both a top-three row and the last row, so it gets the highlight
        // colour and the bottom drawable.
        if (position == getCount() - 1) {
            holder.container.setBackgroundResource(R.drawable.shape_approve_list_bottom_bg);
        } else {
            holder.container.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent, R.layout.cell_good_ranking_list, ViewHolder.class);
    }

    static class ViewHolder {
        @BindView(R.id.rank_num_textView)
        TextView rankNumTextView;
        @BindView(R.id.good_name_textView)
        TextView goodNameTextView;
        @BindView(R.id.container)
        LinearLayout container;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
