/*
 * Goods entry in the ranking response with a rank and content.
 */
package com.valvalin.partner.corelib.domainbean_model.GoodRankingList;

/**
 * 商品.
 */
public class RankingGood {
    /**
     * Both fields lack defaults, so their getters may return null; the rank is a string, not a
     * number.
     */
    private String goodsRank; // 排名
    private String content;

    public String getGoodsRank() {
        return goodsRank;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "GoodInOder{" +
                "goodsRank='" + goodsRank + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
