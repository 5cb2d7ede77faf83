/*
 * Inflates the good-ranking-list header layout into this RelativeLayout on construction and does
 * nothing else.
 */
package com.valvalin.partner.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.valvalin.partner.R;

public class HEAD_GoodRankingList extends RelativeLayout {
    public HEAD_GoodRankingList(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.headerview_good_ranking_list, this);
    }
}
