/*
 * Feeds the hot-bank grid with one cell per entry, each showing a bank name. When a cell is
 * tapped, it reports that bank's id and name to the registered OnHotBankClickListener. Cells are
 * recycled through a holder kept in the view tag.
 */
package com.valvalin.partner.bankPicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvalin.partner.R;
import com.valvalin.partner.corelib.domainbean_model.GetBanksList.HotBankList;

import java.util.List;

/**
 * 热门银行
 */
public class HotBankGridAdapter extends BaseAdapter {
	private Context mContext;
	private List<HotBankList> hotBankLists;
	private OnHotBankClickListener onHotBankItemClickListener;

	public HotBankGridAdapter(Context mContext, List<HotBankList> hotBankLists) {
		this.mContext = mContext;
		this.hotBankLists = hotBankLists;
	}

	@Override
	public int getCount() {
		// A null list yields zero cells.
		return hotBankLists == null ? 0 : hotBankLists.size();
	}

	@Override
	public Object getItem(int position) {
		return hotBankLists == null ? null : hotBankLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HotCityViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_city_gridview, parent, false);
			holder = new HotCityViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.tv_hot_city_name);
			convertView.setTag(holder);
		} else {
			holder = (HotCityViewHolder) convertView.getTag();
		}
		holder.name.setText(hotBankLists.get(position).getBankName());
		// A fresh listener is attached on every bind, which keeps a recycled cell tied to its
		// current position rather than the one it first showed.
		holder.name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set the tap is ignored; the field is read at tap time, so a
				// listener registered after binding is still used.
				if (onHotBankItemClickListener != null) {
					onHotBankItemClickListener.onBankClick(hotBankLists.get(position).getBkId(), hotBankLists.get(position).getBankName());
				}
			}
		});
		return convertView;
	}

	public static class HotCityViewHolder {
		TextView name;
	}

	public interface OnHotBankClickListener {
		void onBankClick(String bkId, String bankName);
	}

	public void setOnBankClickListener(OnHotBankClickListener onHotBankClickListener) {
		this.onHotBankItemClickListener = onHotBankClickListener;
	}
}
