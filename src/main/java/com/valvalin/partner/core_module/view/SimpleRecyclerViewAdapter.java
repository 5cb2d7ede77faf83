/*
 * RecyclerView counterpart of the list adapter: it holds a Context and a List of models and
 * answers getItemCount from that list. It also offers first/last, add, remove and append helpers
 * that edit the list in place and then call notifyDataSetChanged. The list is kept by reference,
 * so the caller and the adapter share it. Subclasses must still implement onCreateViewHolder and
 * onBindViewHolder, which RecyclerView.Adapter declares abstract.
 */
package com.valvalin.partner.core_module.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * 简单的 RecyclerView.Adapter.
 * (采用参数化类型: 1.数据源类型Model, 2.自定义的ViewHolder[必须继承RecyclerView.ViewHolder])
 */
public abstract class SimpleRecyclerViewAdapter<Model, ViewHolder extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<ViewHolder> {

    //运行属性 - 值静态 - Context
    private final Context context;

    //运行属性 - 值动态 - 数据源
    private List<Model> dataSource;


    /**
     * Without a list, getItemCount is 0, and the add, remove and append helpers return unchanged
     * until changeDataSource supplies one.
     */
    public SimpleRecyclerViewAdapter(Context context) {
        super();
        if (context == null) throw new RuntimeException("入参 context 为空.");
        this.context = context;
    }

    public SimpleRecyclerViewAdapter(Context context, List<Model> dataSource) {
        super();
        if (context == null) throw new RuntimeException("入参 context 为空.");
        this.context = context;
        this.dataSource = dataSource;
    }


    /*************************
     * 运行属性操作
     ************************/

    public Context getContext() {
        return context;
    }

    public List<Model> getDataSource() {
        return dataSource;
    }

    public Model getFirstItem() {
        return this.dataSource != null && this.dataSource.size() > 0
                ? this.dataSource.get(0)
                : null;
    }

    public Model getLastItem() {
        return this.dataSource != null && this.dataSource.size() > 0
                ? this.dataSource.get(this.dataSource.size() - 1)
                : null;
    }


    /*************************
     * 运行属性快速操作
     ************************/

    public void changeDataSource(List<Model> dataSource) {
        // This replaces the reference rather than copying it. Passing null empties the view,
        // because getItemCount then returns 0.
        this.dataSource = dataSource;
        notifyDataSetChanged();  //数据刷新
    }

    public void appendDataSourceAtBegin(List<Model> dataSource) {
        if (dataSource == null || this.dataSource == null || dataSource == this.dataSource)
            return;//数据源 有一方为空 或者 预追加的位置是自身, 则不作处理
        // Inserting at index 0 keeps the given order: prepending [a, b] to [c, d] yields [a, b, c,
        // d]. The full-data-set notification then rebinds every row.
        this.dataSource.addAll(0, dataSource);
        notifyDataSetChanged();  //数据刷新
    }

    public void appendDataSourceAtEnd(List<Model> dataSource) {
        if (dataSource == null || this.dataSource == null || dataSource == this.dataSource)
            return;//数据源 有一方为空 或者 预追加的位置是自身, 则不作处理
        this.dataSource.addAll(dataSource);
        notifyDataSetChanged();  //数据刷新
    }


    /*************************
     * RecyclerView.Adapter 接口 必须要 实现的 方法
     ************************/

    /**
     * 获取【项目】数量(动态).
     */
    @Override
    public int getItemCount() {
        return dataSource == null ? 0 : dataSource.size();
    }

    /**
     * 获取数据源中对应索引的item. (dataSource.get方式)
     */
    public Model getItem(int position) {
        // Returns null for positions outside 0 to size-1, for example position 3 in a 3-item list.
        if (position >= 0 && position < dataSource.size())
            return this.dataSource.get(position);
        else
            return null;
    }

    /**
     * 获取对应索引的item的Id. (即索引本身)
     */
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts whenever items before it are
        // added or removed.
        return position;
    }


    /*************************
     * 快速增加 移除 item方法
     ************************/

    /**
     * 添加item. (add 系列方法内部会被调用 notifyDataSetChanged()方法, 导致重绘.)
     */
    public void add(int index, Model newInstance) {
        if (this.dataSource != null) {
            this.dataSource.add(index, newInstance);
            notifyDataSetChanged();
        }
    }

    /**
     * 移除item.
     */
    public void remove(Model model) {
        if (this.dataSource != null && this.dataSource.contains(model)) {
            this.dataSource.remove(model);
            notifyDataSetChanged();
        }
    }


    /*************************
     * index判定
     ************************/

    /**
     * 当前位置item是否为 【项目View】的数量的最后一个?
     */
    protected boolean isLastCell(int position) {
        // True only for the final index: with 3 items, position 2.
        return (position + 1) == getItemCount();
    }

    /**
     * 当前位置item是否为 【项目View】的数量第一个?
     */
    protected boolean isFirstCell(int position) {
        return position == 0;
    }

}
