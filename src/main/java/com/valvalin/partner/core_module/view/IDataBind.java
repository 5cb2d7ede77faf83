package com.valvalin.partner.core_module.view;

/**
 * 数据绑定接口.
 */
public interface IDataBind<DataModel> {

    /**
     * bind操作为 数据刷新 或 重新绑定.
     */
    void bind(DataModel dataItem);

    /**
     * unbind操作为 数据释放 或 不在需要加载数据.
     */
    void unbind();

}
