/*
 * Adapts a flat list of banks into rows that show only the bank name. When a name is tapped, it
 * reports that bank's id and name to one listener. Rows are recycled through a view holder kept in
 * each view's tag. The listener is set after construction through setOnBankClickListener and is
 * read only when a name is tapped.
 */
package com.valvalin.partner.bankPicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvalin.partner.R;
import com.valvalin.partner.corelib.domainbean_model.GetBanksList.BankList;

import java.util.List;

/**
 * 银行列表Cell
 */
public class ADA_BankItemList extends BaseAdapter {

	private LayoutInflater inflater;
	private Context mContext;
	private List<BankList> mBanks;
	private OnBankItemClickListener onBankItemClickListener;

	public ADA_BankItemList(Context mContext, List<BankList> banks) {
		this.mContext = mContext;
		this.mBanks = banks;
		inflater = LayoutInflater.from(this.mContext);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		return mBanks == null ? 0 : mBanks.size();
	}

	@Override
	public Object getItem(int position) {
		return mBanks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		BankItemViewHolder holder;
		// A recycled row already carries its holder in its tag, so inflating and the view lookups
		// run only for new rows.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_city_listview, parent, false);
			holder = new BankItemViewHolder();
			holder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
			holder.name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
			convertView.setTag(holder);
		} else {
			holder = (BankItemViewHolder) convertView.getTag();
		}

		// The shared row layout has a letter header, which is hidden because every row here is a
		// plain bank entry.
		holder.letter.setVisibility(View.GONE);

		holder.name.setText(mBanks.get(position).getBankName());

		// A fresh listener is attached on each bind, so a recycled row reports the bank at its
		// current position rather than the one it first showed.
		holder.name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBankItemClickListener.onBankClick(mBanks.get(position).getBkId(), mBanks.get(position).getBankName());
			}
		});

		return convertView;
	}

	public static class BankItemViewHolder {
		TextView name;
		TextView letter;
	}

	public interface OnBankItemClickListener {
		void onBankClick(String bkId, String bankName);
	}

	public void setOnBankClickListener(OnBankItemClickListener ocl){
		onBankItemClickListener = ocl;
	}
}
