/*
 * Adds no methods; the ranking presenter needs only the preloading, toast and list callbacks it
 * inherits.
 */
package com.valvalin.partner.presenter.goods_ranking;

import com.valvalin.partner.presenter.XXListView;
import com.valvalin.partner.presenter.XXPreLoadingView;
import com.valvalin.partner.presenter.XXToastView;

public interface GoodsRankingView extends XXPreLoadingView, XXToastView, XXListView{
}
