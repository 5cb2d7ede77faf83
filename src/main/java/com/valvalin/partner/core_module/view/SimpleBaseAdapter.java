/*
 * Generic ListView-style BaseAdapter that keeps a Context and a List of models, and answers count,
 * item and id queries from that list. Each mutator (changeDataSource, the two append methods, add,
 * remove) edits or replaces the list and then calls notifyDataSetChanged so attached views redraw.
 * The list is held by reference and changed in place, so the caller and the adapter share it, and
 * it must support add and addAll. Subclasses supply only getView.
 */
package com.valvalin.partner.core_module.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 参数化的 BaseAdapter. (数据源数据类型Model)
 */
public abstract class SimpleBaseAdapter<Model>
        extends BaseAdapter {

    //运行属性 - 值静态 - Context
    private final Context context;

    //运行属性 - 值动态 - 数据源
    private List<Model> dataSource;


    /**
     * The one-argument form leaves dataSource null. Until changeDataSource sets a list, getCount
     * is 0 and add, remove and the append methods return without doing anything.
     */
    public SimpleBaseAdapter(Context context) {
        super();
        if (context == null) throw new RuntimeException("入参 context 为空.");
        this.context = context;
    }

    public SimpleBaseAdapter(Context context, List<Model> dataSource) {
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
        this.dataSource = dataSource;
        notifyDataSetChanged();  //数据刷新
    }

    /**
     * addAll at index 0 keeps the given order ahead of the existing items: prepending [a, b] to
     * [c, d] gives [a, b, c, d]. The same-list check skips self-append, which would duplicate
     * every item.
     */
    public void appendDataSourceAtBegin(List<Model> dataSource) {
        if (dataSource == null || this.dataSource == null || dataSource == this.dataSource)
            return;//数据源 有一方为空 或者 预追加的位置是自身, 则不作处理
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
     * BaseAdapter 接口 必须要 实现的 方法
     ************************/

    /**
     * 获取【项目】数量(动态).
     */
    @Override
    public int getCount() {
        return dataSource == null ? 0 : dataSource.size();
    }

    /**
     * 获取数据源中对应索引的item. (dataSource.get方式)
     */
    @Override
    public Model getItem(int position) {
        // Out-of-range positions such as -1 or size, and a null list, yield null instead of
        // throwing.
        if (dataSource != null && position >= 0 && position < dataSource.size())
            return this.dataSource.get(position);
        else
            return null;
    }

    /**
     * 获取对应索引的item的Id. (即索引本身)
     */
    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when items are inserted or removed
        // before it.
        return position;
    }

    /**
     * 获取【项目View】方法.
     */
    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);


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
     * 添加item. (add 系列方法内部会被调用 notifyDataSetChanged()方法, 导致重绘.)
     */
    public void add(Model newInstance) {
        if (this.dataSource != null) {
            this.dataSource.add(newInstance);
            notifyDataSetChanged();
        }
    }

    /**
     * 移除item.
     */
    public void remove(Model model) {
        // List.remove(Object) drops only the first element equal to model. The contains check
        // means no redraw is requested when nothing matches.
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
        // With 5 items only position 4 gives true. With 0 items no valid position does.
        return (position + 1) == getCount();
    }

    /**
     * 当前位置item是否为 【项目View】的数量第一个?
     */
    protected boolean isFirstCell(int position) {
        return position == 0;
    }

}
