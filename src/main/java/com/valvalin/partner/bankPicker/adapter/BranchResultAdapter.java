/*
 * Holds branch search results for a list, one row per branch showing its getOpenbknm value. The
 * adapter starts with an empty list. changeData replaces the whole list and tells the list view to
 * redraw.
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

public class BranchResultAdapter extends BaseAdapter {
	
	private Context mContext;
	private List<com.valvalin.partner.corelib.domainbean_model.GetBankBranchList.List> mBranch;
	
	public BranchResultAdapter(Context context) {
		mContext = context;
		mBranch = new ArrayList<>();
	}
	
	/**
	 * Clears the list, then copies users into the adapter's own list, so later adds or removals on
	 * the caller's list do not show until the next call; users must not be null.
	 */
	public void changeData(List<com.valvalin.partner.corelib.domainbean_model.GetBankBranchList.List> users) {
		if (mBranch != null) mBranch.clear();
		mBranch.addAll(users);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mBranch == null ? 0 : mBranch.size();
	}

	@Override
	public com.valvalin.partner.corelib.domainbean_model.GetBankBranchList.List getItem(int position) {
		return mBranch == null ? null : mBranch.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ResultViewHolder holder;
		// Recycled rows reuse the holder stored in their tag, so lookups run only for new rows.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_result_listview, parent, false);
			holder = new ResultViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.tv_item_result_listview_name);
			convertView.setTag(holder);
		} else {
			holder = (ResultViewHolder) convertView.getTag();
		}
		holder.name.setText(mBranch.get(position).getOpenbknm());
		return convertView;
	}
	
	public static class ResultViewHolder {
		TextView name;
	}

}
