/*
 * Shows a list of technicians for one city inside a two-tab drop-down menu: the first tab filters
 * by a multi-select list of shops, and the second picks one of three sort orders. The city comes
 * from the saved selected city, or else the located city. Every filter change, pull-to-refresh or
 * external refresh goes through loadFirstPage, which asks the presenter for page 0. Each non-empty
 * page reply at once requests the next page, so pages keep loading until an empty page or a
 * failure. The listLoading/listRestart pair makes sure only one list request is outstanding, and
 * replays a first-page request that arrived while another was in flight.
 */
package com.alneto.motwonhomeyh.businessmodel.main_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.TechnicianItemAdapter;
import com.alneto.motwonhomeyh.adapter.TechnicianMenuSecondItemAdapter;
import com.alneto.motwonhomeyh.adapter.TechnicianPopupItemAdapter;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.bean.ShopDetailsBean;
import com.alneto.motwonhomeyh.bean.ShopSelectBean;
import com.alneto.motwonhomeyh.bean.SortBean;
import com.alneto.motwonhomeyh.businessmodel.contract.TechnicianContract;
import com.alneto.motwonhomeyh.businessmodel.home.CitySelectListActivity;
import com.alneto.motwonhomeyh.businessmodel.home.TechnicianDetails3Activity;
import com.alneto.motwonhomeyh.businessmodel.presenter.TechnicianPresenter;
import com.alneto.motwonhomeyh.popupwindow.TechnicianFirstView;
import com.alneto.motwonhomeyh.popupwindow.TechnicianSecView;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;

/**
 * The view callbacks (onGetShopSuccess, onListTechnicianSuccess, onFail) are the presenter's way
 * back in; the list callbacks rely on skip still describing the page that was requested.
 */
public class TechnicianFragment extends BaseFragment<TechnicianPresenter> implements TechnicianContract.technicianView {

    @BindView(R.id.menu_lv)
    LinearLayout menuLv;
    @BindView(R.id.service_img)
    ImageView serviceImg;
    @BindView(R.id.technician_img)
    ImageView technicianImg;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * One header per popup view, in the same order as popupViews; both are handed to the drop-down
     * menu together in setOnContent.
     */
    private String headers[] = new String[2];
    private List<View> popupViews = new ArrayList<>();
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    LinearLayout nodataLv;
    TextView nodataCon, nodataBtn;
    TextView topMenuTv;
    TechnicianPopupItemAdapter technicianPopupItemAdapter;
    /**
     * Backs the shop filter grid; the adapter holds this same list, so it is refilled in place
     * rather than replaced.
     */
    List<ShopSelectBean> shopList = new ArrayList<>();
    List<HomeBean.MechanicListBean> contentList = new ArrayList<>();
    TechnicianItemAdapter adapter;
    /**
     * Index into sortBeanList: 0, 1 or 2 for the three options built in getSecondList, sent as-is
     * to the presenter.
     */
    private int sort = 0;
    int size = 10;
    /**
     * Offset of the page being requested; it grows by size after each non-empty reply, so with
     * size 10 the requests go 0, 10, 20 and so on.
     */
    int skip = 0;
    String locationStr, selectLocationStr, lnglat;
    /**
     * The city actually used for list requests: the selected city if one is saved, otherwise the
     * located one.
     */
    private String locationCity = "";
    /**
     * Ids of the shops currently ticked in the filter grid; an empty list is sent as-is.
     */
    List<String> selectStoreList = new ArrayList<>();
    List<SortBean> sortBeanList = new ArrayList<>();
    /**
     * Copy of the most recent page reply; the load-more handler only reads whether it is empty.
     */
    List<HomeBean.MechanicListBean> lastList = new ArrayList<>();
    /**
     * True while a list request is outstanding.
     */
    private boolean listLoading = false;
    /**
     * Set when loadFirstPage is called during an outstanding request, so the reply is discarded
     * and page 0 is requested again.
     */
    private boolean listRestart = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_technician;
    }

    @Override
    protected void initViews() {

        // Falls back to "未知" when no located city is saved, and to an empty string for the
        // selected city and coordinates.
        locationStr = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "未知");
        selectLocationStr = BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY", "");
        lnglat = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "");
        // A non-empty selected city overrides the located one.
        if (CheckUtils.checkStringNoNull(selectLocationStr)) {
            mPresenter.onGetData(selectLocationStr);
            locationCity = selectLocationStr;
        } else {
            mPresenter.onGetData(locationStr);
            locationCity = locationStr;
        }

        // Headers must be filled before setOnContent passes them to the drop-down menu.
        headers[0] = mContext.getString(R.string.technucian_text01);
        headers[1] = mContext.getString(R.string.technucian_text08);

        // setonMenu must run before setOnContent, because setOnContent hands popupViews to the
        // drop-down menu.
        setonMenu();

        setOnContent();
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected TechnicianPresenter onCreatePresenter() {
        return new TechnicianPresenter(mContext);
    }

    /**
     * Re-reads the saved city and coordinates, then resets paging, sort and shop filter before
     * triggering the refresh animation, whose listener calls loadFirstPage.
     */
    public void setRefreshData() {
        locationStr = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "未知");
        selectLocationStr = BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY", "");
        lnglat = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "");
        if (CheckUtils.checkStringNoNull(selectLocationStr)) {
            mPresenter.onGetData(selectLocationStr);
            locationCity = selectLocationStr;
        } else {
            mPresenter.onGetData(locationStr);
            locationCity = locationStr;
        }
        skip = 0;
        sort = 0;
        selectStoreList.clear();
        refreshLayout.autoRefresh();
    }

    /**
     * Builds both popup views, adding them to popupViews in header order: the shop grid first,
     * then the sort list.
     */
    public void setonMenu() {
        TechnicianFirstView view = new TechnicianFirstView(mContext);
        popupViews.add(view.firstView());
        RecyclerView recyclerView = view.recyclerView;
        TextView chongzhiTv = view.chongzhiTv, sureTv = view.sureTv;
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        technicianPopupItemAdapter = new TechnicianPopupItemAdapter(shopList);
        recyclerView.setAdapter(technicianPopupItemAdapter);
        // Toggles the tapped shop, then rebuilds selectStoreList from every ticked entry so it
        // always mirrors the grid; no request is made until reset or confirm is tapped.
        technicianPopupItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopSelectBean bean = shopList.get(position);
                if (bean.isSelectFlag()) {
                    bean.setSelectFlag(false);
                } else {
                    bean.setSelectFlag(true);
                }
                technicianPopupItemAdapter.notifyDataSetChanged();
                selectStoreList.clear();
                for (ShopSelectBean bean1 : shopList) {
                    if (bean1.isSelectFlag()) {
                        selectStoreList.add(bean1.getId());
                    }
                }
            }
        });
        // Reset unticks every shop, closes the menu and reloads with no shop filter.
        chongzhiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (ShopSelectBean bean : shopList) {
                    bean.setSelectFlag(false);
                }
                technicianPopupItemAdapter.notifyDataSetChanged();
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
                selectStoreList.clear();
                loadFirstPage();
            }
        });
        // Confirm just closes and reloads, since selectStoreList is already kept current by the
        // item listener.
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
                loadFirstPage();
            }
        });
        TechnicianSecView view1 = new TechnicianSecView(mContext);
        popupViews.add(view1.secView());
        RecyclerView recyclerView1 = view1.recyclerView;
        recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        TechnicianMenuSecondItemAdapter secondItemAdapter = new TechnicianMenuSecondItemAdapter(getSecondList(), mContext);
        recyclerView1.setAdapter(secondItemAdapter);
        secondItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position doubles as the sort code, so the order of getSecondList must
                // match what the presenter expects.
                sort = position;
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
                // Clears every flag before setting the tapped one, so exactly one sort row is
                // marked.
                for (SortBean bean : sortBeanList) {
                    bean.setSelectFlag(false);
                }
                SortBean bean = sortBeanList.get(position);
                bean.setSelectFlag(true);
                secondItemAdapter.notifyDataSetChanged();
                // topMenuTv is only set once a header has been tapped, so before that the header
                // text is left unchanged.
                if (topMenuTv != null) {
                    topMenuTv.setText(bean.getName());
                }
                loadFirstPage();
            }
        });
    }

    /**
     * Appends the three options to sortBeanList on each call and returns that same list, which the
     * click handler then indexes by position.
     */
    public List<SortBean> getSecondList() {
        SortBean bean = new SortBean("系统推荐", false);
        SortBean bean1 = new SortBean("销量最高", false);
        SortBean bean2 = new SortBean("距离最近", false);
        sortBeanList.add(bean);
        sortBeanList.add(bean1);
        sortBeanList.add(bean2);
        return sortBeanList;
    }

    /**
     * Inflates the list area shown under the menu headers and wires refresh, load-more, item taps,
     * the empty-state button and header taps.
     */
    public void setOnContent() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.fragment_technician_content, null);
        recyclerView = contentView.findViewById(R.id.recyclerview);
        refreshLayout = contentView.findViewById(R.id.refresh);
        nodataLv = contentView.findViewById(R.id.no_data);
        nodataCon = contentView.findViewById(R.id.con_tv);
        nodataBtn = contentView.findViewById(R.id.order_tv);
        nodataCon.setText("当前城市没有发现技师");
        nodataBtn.setText("查看其它城市");
        refreshLayout.autoRefresh();
        //悬浮窗口 底部内容
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TechnicianItemAdapter(contentList, mContext);
        recyclerView.setAdapter(adapter);
        // Uses the headers filled in initViews and the two popup views built in setonMenu, with
        // contentView as the body below them.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadFirstPage();
            }
        });
        // Pages are already chained from the success callback, so load-more only has to stop its
        // spinner when the last reply was empty.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (lastList.size() == 0) {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadmore();
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen, passing only the technician id under the key "id".
                HomeBean.MechanicListBean m = contentList.get(position);
                Intent intent = new Intent(mContext, TechnicianDetails3Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", m.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        nodataBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the home data has not loaded yet, the tap does nothing.
                if (HomeFragment.homeBeanData != null) {
                    Intent intent = new Intent(mContext, CitySelectListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("cityList", HomeFragment.homeBeanData.getOpeningCityList());
                    bundle.putStringArrayList("hotCityList", HomeFragment.homeBeanData.getHotCityList());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        // Records whichever header was tapped so the sort handler can rename it.
        mDropDownMenu.setClickMenu(new DropDownMenu.onClickMenu() {
            @Override
            public void onclickMenu(TextView topMenuView, int text) {
                topMenuTv = topMenuView;
            }
        });
    }

    private void loadFirstPage() {
        // skip is reset even when the call is deferred; the pending reply is then discarded by
        // restartIfAsked, so its offset no longer matters.
        skip = 0;
        if (listLoading) {
            listRestart = true;
            return;
        }
        listLoading = true;
        mPresenter.onGetListData(locationCity, selectStoreList, size, skip, sort, lnglat);
    }

    /**
     * Ends the request in flight. A first page asked for meanwhile is requested now, and true
     * tells the caller to drop the reply it holds.
     */
    private boolean restartIfAsked() {
        // Cleared first so that the loadFirstPage call below is not itself deferred.
        listLoading = false;
        if (!listRestart) {
            return false;
        }
        listRestart = false;
        loadFirstPage();
        return true;
    }

    /**
     * Replaces the shop filter entries with the new shops, each starting unticked.
     */
    @Override
    public void onGetShopSuccess(List<ShopDetailsBean> list) {
        shopList.clear();
        for (ShopDetailsBean bean : list) {
            ShopSelectBean bean1 = new ShopSelectBean();
            bean1.setSelectFlag(false);
            bean1.setId(bean.getId());
            bean1.setName(bean.getName());
            shopList.add(bean1);
        }
        technicianPopupItemAdapter.notifyDataSetChanged();
    }

    /**
     * Example with size 10: a 10-item reply at skip 0 clears and refills the list, then requests
     * skip 10; a 4-item reply appends and requests skip 20; an empty reply appends nothing and the
     * chain stops.
     */
    @Override
    public void onListTechnicianSuccess(List<HomeBean.MechanicListBean> list) {
        // A first page was requested while this reply was in flight; it has already been sent, so
        // this reply is dropped.
        if (restartIfAsked()) {
            return;
        }
        lastList.clear();
        lastList.addAll(list);
        // skip 0 means this reply is a first page, so it replaces the list and ends the
        // pull-to-refresh animation.
        if (skip == 0) {
            contentList.clear();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            // The empty state is decided only from the first page; an empty later page leaves the
            // list visible.
            if (list.size() > 0) {
                nodataLv.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                nodataLv.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
            }
        }
        contentList.addAll(list);
        adapter.notifyDataSetChanged();
        // listLoading is set again because restartIfAsked cleared it, and this chained request is
        // now the outstanding one.
        if (list.size() > 0) {
            skip += size;
            listLoading = true;
            mPresenter.onGetListData(locationCity, selectStoreList, size, skip, sort, lnglat);
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
            }
        }
    }

    /**
     * Stops whichever spinner matches the failed page; skip is left unchanged and the page chain
     * ends here.
     */
    @Override
    public void onFail(int message) {
        if (restartIfAsked()) {
            return;
        }
        if (skip == 0) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
            }
        }
    }
}
