/*
 * Response holding the bank branch list. The getter replaces a missing list with an empty one on
 * first access.
 */
package com.valvalin.partner.corelib.domainbean_model.GetBankBranchList;

import java.util.ArrayList;

/**
 * 获取银行支行列表应答.
 * 本包中的 List 是支行类, 所以列表写作 java.util.List.
 */
public final class GetBankBranchListNetRespondBean {
    private java.util.List<List> list;             // 支行列表

    public java.util.List<List> getList() {
        // Because of this lazy fill, callers never receive null, even when the field was never
        // set.
        if (null == list) {
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public String toString() {
        return "GetBankBranchListNetRespondBean{" +
                "list=" + list +
                '}';
    }
}
