/*
 * Drives an expandable cart list in which each group is a shop and each child is one of its goods,
 * and keeps all selection state on the data beans themselves. Every click that changes selection
 * ends in the overridden notifyDataSetChanged, which recomputes the selected total and the
 * select-all icon before redrawing, so those footer views are never updated separately. Checkout
 * builds fresh shop beans holding only the selected goods and passes them to the count listener's
 * onConfirm. Quantity taps and the delete button are only forwarded to listeners; the adapter
 * never changes a count or removes a row itself.
 */
package com.alneto.motwonhomeyh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.bean.ShoppingCarDataBean;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.ImageManager;
import com.alneto.motwonhomeyh.utils.MyToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车：组 = 店铺(DatasBean)，子项 = 商品(GoodsBean)。选中状态保存在 bean 上（isSelect_shop / isSelect），
 * 全选、合计、去结算、删除按钮由本适配器接管。
 */
public class ShoppingCarAdapter extends BaseExpandableListAdapter {
    private Context context;
    private ImageView ivSelectAll;
    private TextView shopCartPrice;
    /**
     * Starts as an empty list, so the group count is 0 and the footer loops do nothing before
     * setData is first called; setData then replaces it by reference, so later edits to the passed
     * list show on the next notify.
     */
    private List<ShoppingCarDataBean.DatasBean> data = new ArrayList<>();
    private OnDeleteListener mDeleteListener;
    private OnChangeCountListener mChangeCountListener;

    /**
     * The footer views are captured once here, so one adapter serves one screen's footer;
     * shopCartPrice and ivSelectAll must be non-null because every notify writes to them.
     */
    public ShoppingCarAdapter(Context context, LinearLayout llSelectAll, ImageView ivSelectAll, TextView btnOrder,
                              TextView deleteBtn, LinearLayout totalPriceLv, TextView shopCartPrice) {
        this.context = context;
        this.ivSelectAll = ivSelectAll;
        this.shopCartPrice = shopCartPrice;
        llSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles against the current state: if every shop is selected all are cleared,
                // otherwise all are selected. For example, with two shops of which one is
                // selected, isAllSelect is false, so select is true and both shops and all their
                // goods become selected.
                boolean select = !isAllSelect();
                for (ShoppingCarDataBean.DatasBean datasBean : data) {
                    setShopSelect(datasBean, select);
                }
                notifyDataSetChanged();
            }
        });
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the selected goods go on, grouped by their shop.
                List<ShoppingCarDataBean.DatasBean> selectList = new ArrayList<>();
                // A new shop bean is built per shop instead of passing the cart bean, so the
                // cart's own goods lists stay whole; only the store id, the name and the selected
                // goods are carried over, and those goods objects are the same ones the cart
                // holds.
                for (ShoppingCarDataBean.DatasBean datasBean : data) {
                    List<ShoppingCarDataBean.DatasBean.GoodsBean> goods = new ArrayList<>();
                    for (ShoppingCarDataBean.DatasBean.GoodsBean goodsBean : datasBean.getGoods()) {
                        if (goodsBean.getIsSelect()) {
                            goods.add(goodsBean);
                        }
                    }
                    // Shops with no selected goods are left out, so selectList is empty exactly
                    // when nothing at all is selected, and then only the toast is shown.
                    if (goods.size() > 0) {
                        ShoppingCarDataBean.DatasBean bean = new ShoppingCarDataBean.DatasBean();
                        bean.setStore_id(datasBean.getStore_id());
                        bean.setStore_name(datasBean.getStore_name());
                        bean.setGoods(goods);
                        selectList.add(bean);
                    }
                }
                if (selectList.size() == 0) {
                    MyToast.s(ShoppingCarAdapter.this.context, "请选择要购买的商品");
                    return;
                }
                // Checkout is reported only when a count listener is set; without one, the click
                // does nothing after the selection check.
                if (mChangeCountListener != null) {
                    mChangeCountListener.onConfirm(selectList);
                }
            }
        });
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onDelete carries no arguments, so which goods to delete has to be read from the
                // isSelect flags on the beans.
                if (mDeleteListener != null) {
                    mDeleteListener.onDelete();
                }
            }
        });
    }

    /**
     * Takes the list by reference and runs the overridden notify, so the total and the select-all
     * icon match the new data at once; a null list throws NullPointerException in that notify's
     * loop.
     */
    public void setData(List<ShoppingCarDataBean.DatasBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.mDeleteListener = listener;
    }

    public void setOnChangeCountListener(OnChangeCountListener listener) {
        this.mChangeCountListener = listener;
    }

    /**
     * Also refreshes the select-all icon and the total of the selected goods.
     */
    @Override
    public void notifyDataSetChanged() {
        // Sums price times count over selected goods only. For example, a selected item priced
        // "12.50" with count "2" and one priced "3" with count "1" give 25.0 + 3.0 = 28.0, shown
        // as "¥28.00"; a price or count that is not numeric throws NumberFormatException here on
        // every refresh.
        double total = 0;
        for (ShoppingCarDataBean.DatasBean datasBean : data) {
            for (ShoppingCarDataBean.DatasBean.GoodsBean goodsBean : datasBean.getGoods()) {
                if (goodsBean.getIsSelect()) {
                    total += Double.parseDouble(goodsBean.getGoods_price()) * Integer.parseInt(goodsBean.getGoods_num());
                }
            }
        }
        shopCartPrice.setText("¥" + new DecimalFormat("0.00").format(total));
        // The icon is set before super, so the footer is current by the time the rows redraw; an
        // empty cart counts as not all selected.
        ivSelectAll.setImageResource(isAllSelect() ? R.mipmap.icon_check : R.mipmap.icon_no_check);
        super.notifyDataSetChanged();
    }

    /**
     * Reads only the shop flags, so it depends on each shop flag matching its goods, which
     * setShopSelect and the child select click keep true; an empty cart returns false so the
     * select-all icon stays unchecked.
     */
    private boolean isAllSelect() {
        if (data.size() == 0) {
            return false;
        }
        for (ShoppingCarDataBean.DatasBean datasBean : data) {
            if (!datasBean.getIsSelect_shop()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the shop flag and every one of its goods to the same value, keeping the rule that a
     * selected shop has all its goods selected; callers must notify afterwards for the total and
     * icons to change.
     */
    private void setShopSelect(ShoppingCarDataBean.DatasBean datasBean, boolean select) {
        datasBean.setIsSelect_shop(select);
        for (ShoppingCarDataBean.DatasBean.GoodsBean goodsBean : datasBean.getGoods()) {
            goodsBean.setIsSelect(select);
        }
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return data.get(groupPosition).getGoods().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getGoods().get(childPosition);
    }

    /**
     * Positions serve as ids; since hasStableIds is false, the list does not treat them as naming
     * a particular shop across data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Rows are recycled, so the click listener is replaced on every bind and always acts on
        // the shop at this groupPosition rather than one from an earlier bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopping_car_group, parent, false);
        }
        final ShoppingCarDataBean.DatasBean datasBean = data.get(groupPosition);
        ImageView ivSelect = (ImageView) convertView.findViewById(R.id.iv_select);
        TextView tvStoreName = (TextView) convertView.findViewById(R.id.tv_store_name);
        tvStoreName.setText(datasBean.getStore_name());
        ivSelect.setImageResource(datasBean.getIsSelect_shop() ? R.mipmap.icon_check : R.mipmap.icon_no_check);
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the shop and all its goods together, then notifies so that the total,
                // the select-all icon and the child checkboxes all redraw.
                setShopSelect(datasBean, !datasBean.getIsSelect_shop());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopping_car_child, parent, false);
        }
        // Both beans are final so the listeners below keep the ones bound now; groupPosition is
        // captured for the count callbacks.
        final ShoppingCarDataBean.DatasBean datasBean = data.get(groupPosition);
        final ShoppingCarDataBean.DatasBean.GoodsBean goodsBean = datasBean.getGoods().get(childPosition);
        ImageView ivSelect = (ImageView) convertView.findViewById(R.id.iv_select);
        ImageView ivPhoto = (ImageView) convertView.findViewById(R.id.iv_photo);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tvPrice = (TextView) convertView.findViewById(R.id.tv_price_value);
        TextView tvNum = (TextView) convertView.findViewById(R.id.tv_edit_buy_number);
        TextView tvSubtract = (TextView) convertView.findViewById(R.id.tv_edit_subtract);
        TextView tvAdd = (TextView) convertView.findViewById(R.id.tv_edit_add);

        // The image path is relative and joined to the server base URL; when it is null no load is
        // started.
        if (goodsBean.getGoods_image() != null) {
            ImageManager.getInstance().loadImage(context, UrlAddress.URL + goodsBean.getGoods_image(), ivPhoto);
        }
        tvName.setText(goodsBean.getGoods_name());
        tvPrice.setText("¥" + goodsBean.getGoods_price());
        tvNum.setText(goodsBean.getGoods_num());
        ivSelect.setImageResource(goodsBean.getIsSelect() ? R.mipmap.icon_check : R.mipmap.icon_no_check);
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsBean.setIsSelect(!goodsBean.getIsSelect());
                // The shop counts as selected only while all its goods are.
                boolean all = true;
                // For example, a shop with three goods of which two were selected becomes selected
                // when the third is checked, and unselected again as soon as any one is cleared.
                for (ShoppingCarDataBean.DatasBean.GoodsBean bean : datasBean.getGoods()) {
                    if (!bean.getIsSelect()) {
                        all = false;
                    }
                }
                datasBean.setIsSelect_shop(all);
                notifyDataSetChanged();
            }
        });
        // The count is a change (+1 / -1) for MALLCARTSAVE; the activity reloads the cart afterwards.
        tvSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count arrives as a string; at 1 or below the decrease is refused with a
                // toast, so the listener only receives -1 for counts of 2 or more. A non-numeric
                // count throws NumberFormatException here.
                if (Integer.parseInt(goodsBean.getGoods_num()) <= 1) {
                    MyToast.s(context, "不能再减少了");
                    return;
                }
                if (mChangeCountListener != null) {
                    // Passes the goods id, the shop's group position and a delta, not the new
                    // count; goods_num is not changed here, so the shown number stays until new
                    // data arrives.
                    mChangeCountListener.onChangeCount(goodsBean.getGoods_id(), groupPosition, -1);
                }
            }
        });
        // No upper limit is checked here; each tap forwards +1 to the listener.
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChangeCountListener != null) {
                    mChangeCountListener.onChangeCount(goodsBean.getGoods_id(), groupPosition, 1);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so taps are handled only by the row's own select and count
        // views.
        return false;
    }

    /**
     * Fired by the delete button; no selection data is passed.
     */
    public interface OnDeleteListener {
        void onDelete();
    }

    /**
     * Receives quantity deltas from the child rows and the selected shops at checkout; cartId is
     * given the goods id.
     */
    public interface OnChangeCountListener {
        void onChangeCount(String cartId, int pos, int count);

        void onConfirm(List<ShoppingCarDataBean.DatasBean> datas);
    }
}
