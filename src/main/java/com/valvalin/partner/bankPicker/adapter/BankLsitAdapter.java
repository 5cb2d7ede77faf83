/*
 * Builds a two-level bank picker. Row 0 is a grid of hot banks, and each later row is one letter
 * group, showing its title above a nested list of that group's banks. The constructor inserts an
 * empty 热门 group at the front of the given list, then maps each group title to its row;
 * getLetterPosition serves that map for jumping to a letter. Taps in the hot grid or in any nested
 * list are forwarded to the single OnBankClickListener set on this adapter.
 */
package com.valvalin.partner.bankPicker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvalin.partner.R;
import com.valvalin.partner.bankPicker.view.WrapHeightGridView;
import com.valvalin.partner.bankPicker.view.WrapHeightListView;
import com.valvalin.partner.corelib.domainbean_model.GetBanksList.BankList;
import com.valvalin.partner.corelib.domainbean_model.GetBanksList.BankWithLetterList;
import com.valvalin.partner.corelib.domainbean_model.GetBanksList.HotBankList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 银行列表 适配器
 */
public class BankLsitAdapter extends BaseAdapter {
	private static final int VIEW_TYPE_COUNT = 2;

	private Context mContext;
	private List<BankWithLetterList> mBanks;
	private LayoutInflater inflater;
	private List<HotBankList> hotBankLists;

	private HashMap<String, Integer> letterIndexes;
	private String[] sections;

	private OnBankClickListener onBankClickListener;

	/**
	 * banks must be non-null and must accept add, because the 热门 group is inserted into that same
	 * list object; the caller's list therefore grows by one entry.
	 */
	public BankLsitAdapter(Context mContext, List banks, List<HotBankList> hotBankLists) {
		this.mContext = mContext;
		this.mBanks = banks;
		this.hotBankLists = hotBankLists;
		inflater = LayoutInflater.from(this.mContext);

		// 在首位加入热门分组
		String bankHead = "热门";
		BankWithLetterList bankWithLetterList = new BankWithLetterList(bankHead, new ArrayList<BankList>());
		mBanks.add(0, bankWithLetterList);

		int count = mBanks.size();
		letterIndexes = new HashMap<>();
		sections = new String[count];

		// Records the first row of each distinct title and skips a title equal to the previous
		// row's, leaving its sections slot null; titles [热门, A, A, B] give 热门→0, A→1, B→3.
		for (int i = 0; i < count; i++) {
			String currentStr = mBanks.get(i).getTitle();
			String previewStr = i >= 1 ? mBanks.get(i - 1).getTitle() : "";
			if (!TextUtils.equals(currentStr, previewStr)) {
				letterIndexes.put(currentStr, i);
				sections[i] = currentStr;
			}
		}
	}

	/**
	 * Returns -1 for a title that has no group, so callers must check before scrolling to it.
	 */
	public int getLetterPosition(String key) {
		Integer integer = letterIndexes.get(key);
		return integer == null ? -1 : integer;
	}

	@Override
	public int getCount() {
		return mBanks == null ? 0 : mBanks.size();
	}

	@Override
	public Object getItem(int position) {
		return mBanks == null ? null : mBanks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		// Row 0 is type 0 and every later row is type 1, so a hot grid view is never recycled into
		// a group row.
		return (position >= 1 ? 1 : position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		BankViewHolder holder;

		switch (type) {
			case 0:
				// The hot grid row ignores convertView and is inflated anew on each call, with a
				// new grid adapter each time.
				convertView = inflater.inflate(R.layout.view_hot_city, parent, false);
				WrapHeightGridView hotCityGridView = (WrapHeightGridView) convertView.findViewById(R.id.gridview_hot_city);
				HotBankGridAdapter hotBankGridAdapter = new HotBankGridAdapter(mContext, hotBankLists);
				hotCityGridView.setAdapter(hotBankGridAdapter);
				hotBankGridAdapter.setOnBankClickListener(new HotBankGridAdapter.OnHotBankClickListener() {
					@Override
					public void onBankClick(String bkId, String bankName) {
						if (onBankClickListener != null) {
							onBankClickListener.onBankClick(bkId, bankName);
						}
					}
				});
				break;
			case 1:
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.cell_get_banks_list, parent, false);
					holder = new BankViewHolder();

					holder.mTitle = (TextView) convertView.findViewById(R.id.bank_title);
					holder.mListView = (WrapHeightListView) convertView.findViewById(R.id.banks_list);
					convertView.setTag(holder);
				}else{
					holder = (BankViewHolder) convertView.getTag();
				}

				// Type 1 occurs only for position 1 and up, so this runs for every group row; the
				// nested adapter is rebuilt on each bind so a recycled row shows the current
				// group's banks.
				if (position >= 1) {
					String bankName = mBanks.get(position).getTitle();
					holder.mTitle.setText(bankName);

					ADA_BankItemList adaBankItemList = new ADA_BankItemList(mContext, mBanks.get(position).getBankList());
					holder.mListView.setAdapter(adaBankItemList);

					adaBankItemList.setOnBankClickListener(new ADA_BankItemList.OnBankItemClickListener() {
						@Override
						public void onBankClick(String bkId, String bankName) {
							onBankClickListener.onBankClick(bkId, bankName);
						}
					});
				}
				break;
			default:
				break;
		}

		return convertView;
	}

	public static class BankViewHolder {
		private TextView mTitle;
		private WrapHeightListView mListView;
	}

	public interface OnBankClickListener {
		void onBankClick(String bkId, String bankName);
	}
	
	public void setOnBankClickListener(OnBankClickListener onBankClickListener) {
		this.onBankClickListener = onBankClickListener;
	}
}
