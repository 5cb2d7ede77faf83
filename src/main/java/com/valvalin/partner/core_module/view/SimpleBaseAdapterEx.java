/*
 * Adds a view-holder pattern to the list adapter: a subclass's getView calls the five-argument
 * helper with a layout id and a holder class. The helper inflates a row only when no recycled view
 * is given, builds the holder through its (View) constructor and stores it as the view's tag. On
 * every call it then passes that tag, the item and the position to initializeViews.
 */
package com.valvalin.partner.core_module.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvalin.partner.core_module.utils.DebugLog;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * SimpleBaseAdapter 的增强. (Model数据源类型, ViewHolder自定义ViewHolder[需有一个以View为参数的构造方法])
 */
public abstract class SimpleBaseAdapterEx<Model, ViewHolder>
        extends SimpleBaseAdapter<Model> {


    public SimpleBaseAdapterEx(Context context) {
        super(context);
    }

    public SimpleBaseAdapterEx(Context context, List<Model> dataSource) {
        super(context, dataSource);
    }


    /**
     * 获取【项目View】方法. (综合实现, 内嵌VH复用实现, 子类只需要调用方法即可.)
     */
    protected View getView(int position, View convertView, ViewGroup parent
            , int layoutId, Class<?> targetClass) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);

            try {
                // The lookup needs a constructor taking exactly one View. A non-static inner
                // class's constructor also takes the outer instance, so the holder class must be
                // top-level or static nested.
                Constructor<?> c = targetClass.getDeclaredConstructor(View.class);
                c.setAccessible(true);
                holder = (ViewHolder) c.newInstance(convertView);
                convertView.setTag(holder);
            } catch (Exception e) {
                // On failure the exception is logged and rethrown, so initializeViews is
                // never called with a null holder.
                DebugLog.e("SimpleBaseAdapter", e.getLocalizedMessage());
                throw new IllegalStateException("Cannot create view holder " + targetClass, e);
            }
        }

        //initializeViews: 重用holder填充.
        initializeViews((ViewHolder) convertView.getTag(), getItem(position), position);

        return convertView;
    }

    public abstract void initializeViews(ViewHolder viewHolder, Model model, int position);


    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

}
