/*
 * Serves a fixed grid of twelve hot cities, each cell showing a city name. getCityCode returns the
 * code paired with the same position. Both lists are filled once in the constructor and never
 * changed, so their positions stay aligned.
 */
package com.valvalin.partner.bankPicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvalin.partner.R;

import java.util.ArrayList;
import java.util.List;

public class HotCityGridAdapter extends BaseAdapter {
	private Context mContext;
	private List<String> mCities;
	private List<String> mCityCode;
	
	public HotCityGridAdapter(Context context) {
		mContext = context;
		mCities = new ArrayList<>();
		mCities.add("北京");
		mCities.add("上海");
		mCities.add("广州");
		mCities.add("深圳");
		mCities.add("杭州");
		mCities.add("南京");
		mCities.add("苏州");
		mCities.add("天津");
		mCities.add("武汉");
		mCities.add("长沙");
		mCities.add("重庆");
		mCities.add("成都");

		// 与 mCities 按位置一一对应
		mCityCode = new ArrayList<>();
		// Entries must stay in the same order as mCities; for example, getCityCode(2) returns the
		// third code here, the one paired with 广州.
		mCityCode.add("110100");
		mCityCode.add("310100");
		mCityCode.add("440100");
		mCityCode.add("440300");
		mCityCode.add("330100");
		mCityCode.add("320100");
		mCityCode.add("320500");
		mCityCode.add("120100");
		mCityCode.add("420100");
		mCityCode.add("430100");
		mCityCode.add("500100");
		mCityCode.add("510100");
	}

	@Override
	public int getCount() {
		// The count comes from mCities alone, so mCityCode must hold an entry for each city for
		// getCityCode to cover every cell.
		return mCities == null ? 0 : mCities.size();
	}

	@Override
	public String getItem(int position) {
		return mCities == null ? null : mCities.get(position);
	}

	public String getCityCode(int position) {
		return mCityCode == null ? null : mCityCode.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotCityViewHolder holder;
		// Uses the same cell layout as the hot-bank grid; recycled cells reuse the holder stored
		// in their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_city_gridview, parent, false);
			holder = new HotCityViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.tv_hot_city_name);
			convertView.setTag(holder);
		} else {
			holder = (HotCityViewHolder) convertView.getTag();
		}
		holder.name.setText(mCities.get(position));
		return convertView;
	}
	
	public static class HotCityViewHolder {
		TextView name;
	}

}
