/*
 * Shows a list of at-home service projects and reloads it through the presenter whenever the
 * category, the selected stores or the sort order changes. initViews reads the city from shared
 * preferences and asks the presenter for stores and categories. It then builds the horizontal
 * category bar, the two drop-down panels and finally the content list. The presenter answers
 * through the view callbacks at the end. projectType, selectStoreList, sort and locationCity are
 * the query state that every reload reads, and each reload joins the selected store ids with
 * commas before calling onGetProject.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.DoorServiceTopItemAdapter;
import com.alneto.motwonhomeyh.adapter.DoorToDoorItemAdapter;
import com.alneto.motwonhomeyh.adapter.TechnicianMenuSecondItemAdapter;
import com.alneto.motwonhomeyh.adapter.TechnicianPopupItemAdapter;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.bean.DictListByTypeBean;
import com.alneto.motwonhomeyh.bean.DoorServiceBean;
import com.alneto.motwonhomeyh.bean.ProjectBean;
import com.alneto.motwonhomeyh.bean.ShopDetailsBean;
import com.alneto.motwonhomeyh.bean.ShopSelectBean;
import com.alneto.motwonhomeyh.bean.SortBean;
import com.alneto.motwonhomeyh.businessmodel.contract.DoorServiceContract;
import com.alneto.motwonhomeyh.businessmodel.home.project_details.ProjectDetailsActivity;
import com.alneto.motwonhomeyh.businessmodel.presenter.DoorServicePresenter;
import com.alneto.motwonhomeyh.popupwindow.TechnicianFirstView;
import com.alneto.motwonhomeyh.popupwindow.TechnicianSecView;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yyydjk.library.DropDownMenu;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import butterknife.BindView;

/**
 * 上门服务
 */

public class DoorService2Activity extends BaseActivity<DoorServicePresenter> implements DoorServiceContract.doorServiceView {

    @BindView(R.id.recyclerview)
    RecyclerView topRlv;

    /**
     * Entries of the category bar. Index 0 is always the all-projects entry, and selecting it
     * clears projectType.
     */
    List<DoorServiceBean> listTop = new ArrayList<>();

    DoorServiceTopItemAdapter topadapter;

    List<String> listContent = new ArrayList<>();

    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * Project list inside the drop-down menu body. It is looked up in setOnContent rather than
     * bound by Butter Knife because it lives in a separately inflated layout.
     */
    RecyclerView recyclerView;
    /**
     * Two tab titles, one per view in popupViews. setDropDownMenu pairs titles and views by
     * position.
     */
    private String[] headers = new String[2];
    private List<View> popupViews = new ArrayList<>();
    TechnicianPopupItemAdapter technicianPopupItemAdapter;
    List<ShopSelectBean> shopList = new ArrayList<>();
    /**
     * Kept in shopList order and rebuilt after every toggle, so it mirrors the shop flags.
     */
    List<String> selectStoreList = new ArrayList<>(); //选中的加盟店
    List<SortBean> sortBeanList = new ArrayList<>(); //排序
    List<ProjectBean> projectList = new ArrayList<>();
    private int sort = 0; //0 系统推荐 1-销量最高 2-距离最近
    /**
     * Category index passed in by the caller. 0 means the all-projects entry, and n means the n-th
     * category returned by the server (see onMassageCategorySuccess).
     */
    private int typeposition;
    String locationStr;
    String selectLocationStr;
    /**
     * City sent with every query: the user-selected city if present, otherwise the located city or
     * its stored fallback.
     */
    private String locationCity = "";
    /**
     * An empty string means no category filter.
     */
    private String projectType = "";
    private String[] typeStrs = {"按摩推拿", "采耳足浴", "美睫美甲", "美容纹绣"};
    SmartRefreshLayout refreshLayout;
    DoorToDoorItemAdapter doorToDoorItemAdapter;
    LinearLayout nodateLv;
    /**
     * Created before each explicit query and dismissed by onProjectSuccess or onFail.
     * Pull-to-refresh does not create one.
     */
    ZLoadingDialog dialog;
    String lnglat;

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.home_text04));
        typeposition = getIntent().getIntExtra("typeposition", 0);
        locationStr = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "未知");
        selectLocationStr = BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY", "");
        lnglat = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "");
        if (CheckUtils.checkStringNoNull(selectLocationStr)) {
            locationCity = selectLocationStr;
        } else {
            locationCity = locationStr;
        }
        // Results arrive through onGetShopSuccess and onMassageCategorySuccess. These notify
        // adapters that are created further down in this method and in setonMenu.
        mPresenter.onGetShopData(locationCity);
        mPresenter.onGetProjectType("massage_item_category");
        // Initial category bar built from the fixed typeStrs names. onMassageCategorySuccess
        // clears it and rebuilds it from the server labels.
        DoorServiceBean bean = new DoorServiceBean();
        bean.setTitle("全部项目");
        bean.setSelectFlag(true);
        listTop.add(bean);
        for (int i = 0; i < typeStrs.length; i++) {
            String s = typeStrs[i];
            DoorServiceBean bean2 = new DoorServiceBean();
            bean2.setTitle(s);
            bean2.setSelectFlag(false);
            bean2.setRemarks(s);
            listTop.add(bean2);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topRlv.setLayoutManager(manager);
        topadapter = new DoorServiceTopItemAdapter(listTop);
        topRlv.setAdapter(topadapter);
        topadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: clear every flag, then flag the tapped entry.
                for (DoorServiceBean bean1 : listTop) {
                    bean1.setSelectFlag(false);
                }
                DoorServiceBean bean3 = listTop.get(position);
                bean3.setSelectFlag(true);
                // The all-projects entry removes the category filter. Any other entry filters by
                // its title.
                if (bean3.getTitle().equals("全部项目")) {
                    projectType = "";
                } else {
                    projectType = bean3.getTitle();
                }
                listTop.set(position, bean3);
                topadapter.notifyDataSetChanged();
                // Join the selected ids with commas and no trailing comma: ["3","7"] gives "3,7",
                // and an empty selection gives "". The same join is repeated before every query
                // below.
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < selectStoreList.size(); i++) {
                    String string = selectStoreList.get(i);
                    if (i == (selectStoreList.size() - 1)) {
                        ids.append(string);
                    } else {
                        ids.append(string + ",");
                    }
                }
                // Assigned before the request so that onProjectSuccess or onFail can dismiss it.
                dialog = CommonUtils.getDialog(mContext, "正在查询");
                mPresenter.onGetProject(projectType, locationCity, ids.toString(), -1, sort);
            }
        });
        // Order must match the order in which setonMenu adds the popup views: stores first, then
        // sort.
        headers[0] = mContext.getString(R.string.technucian_text01);
        headers[1] = mContext.getString(R.string.technucian_text07);
        // setonMenu must run first because setOnContent hands popupViews to the drop-down menu.
        setonMenu();
        setOnContent();
    }

    /**
     * 菜单第一个
     */
    public void setonMenu() {
        // Store filter panel, which becomes tab 0: a three-column grid of shops with reset and
        // confirm buttons.
        TechnicianFirstView firstView = new TechnicianFirstView(mContext);
        popupViews.add(firstView.firstView());
        RecyclerView recyclerView = firstView.recyclerView;
        TextView chongzhiTv = firstView.chongzhiTv;
        TextView sureTv = firstView.sureTv;
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        technicianPopupItemAdapter = new TechnicianPopupItemAdapter(shopList);
        recyclerView.setAdapter(technicianPopupItemAdapter);
        technicianPopupItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped shop, then rebuilds selectStoreList from all flags. No query
                // runs until confirm or another filter is used.
                ShopSelectBean storeBean = shopList.get(position);
                if (storeBean.isSelectFlag()) {
                    storeBean.setSelectFlag(false);
                } else {
                    storeBean.setSelectFlag(true);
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
        chongzhiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears every flag and the id list, closes the panel and reloads with an
                // empty store id string.
                for (ShopSelectBean storeBean : shopList) {
                    storeBean.setSelectFlag(false);
                }
                technicianPopupItemAdapter.notifyDataSetChanged();
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
                selectStoreList.clear();
                dialog = CommonUtils.getDialog(mContext, "正在查询");
                mPresenter.onGetProject(projectType, locationCity, "", -1, sort);
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm closes the panel and reloads with the current selection, which is joined
                // as in the category handler.
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < selectStoreList.size(); i++) {
                    String string = selectStoreList.get(i);
                    if (i == (selectStoreList.size() - 1)) {
                        ids.append(string);
                    } else {
                        ids.append(string + ",");
                    }
                }
                dialog = CommonUtils.getDialog(mContext, "正在查询");
                mPresenter.onGetProject(projectType, locationCity, ids.toString(), -1, sort);
            }
        });
        /**
         * 第二个
         */
        TechnicianSecView secView = new TechnicianSecView(mContext);
        // Sort panel, which becomes tab 1.
        popupViews.add(secView.secView());
        RecyclerView secrecyclerView = secView.recyclerView;
        secrecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        TechnicianMenuSecondItemAdapter secondItemAdapter = new TechnicianMenuSecondItemAdapter(getSecondList(), mContext);
        secrecyclerView.setAdapter(secondItemAdapter);
        secondItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row index becomes the sort code directly, so tapping row 2 sends sort
                // 2.
                sort = position;
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
                // Flags only the chosen row, so the panel shows a single active sort.
                for (SortBean bean : sortBeanList) {
                    bean.setSelectFlag(false);
                }
                SortBean bean = sortBeanList.get(position);
                bean.setSelectFlag(true);
                secondItemAdapter.notifyDataSetChanged();
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < selectStoreList.size(); i++) {
                    String string = selectStoreList.get(i);
                    if (i == (selectStoreList.size() - 1)) {
                        ids.append(string);
                    } else {
                        ids.append(string + ",");
                    }
                }
                dialog = CommonUtils.getDialog(mContext, "正在查询");
                mPresenter.onGetProject(projectType, locationCity, ids.toString(), -1, sort);
            }
        });
    }

    /**
     * 排序列表
     *
     * @return
     */
    public List<SortBean> getSecondList() {
        // Row order defines the sort codes 0, 1 and 2. The rows are appended to sortBeanList,
        // which the click handler indexes, so a second call would append duplicate rows.
        SortBean sortBean = new SortBean("系统推荐", false);
        SortBean sortBean2 = new SortBean("销量最高", false);
        SortBean sortBean3 = new SortBean("距离最近", false);
        sortBeanList.add(sortBean);
        sortBeanList.add(sortBean2);
        sortBeanList.add(sortBean3);
        return sortBeanList;
    }

    public void setOnContent() {
        // Inflates the body that the drop-down menu shows beneath its tabs. The list, the refresh
        // layout and the no-data view are all looked up inside it.
        View v = LayoutInflater.from(mContext).inflate(R.layout.activity_doorservice_content, null);
        recyclerView = v.findViewById(R.id.recyclerview);
        refreshLayout = v.findViewById(R.id.refresh);
        nodateLv = v.findViewById(R.id.no_data);
        refreshLayout.autoRefresh();
        // Load-more is off, so every query replaces the whole list instead of paging.
        refreshLayout.setEnableLoadmore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        doorToDoorItemAdapter = new DoorToDoorItemAdapter(projectList, mContext);
        recyclerView.setAdapter(doorToDoorItemAdapter);
        // Needs headers and popupViews filled with two matching entries each.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, v);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh empties the list first, then reloads with the current filters. It relies
                // on finishRefresh in onProjectSuccess or onFail rather than on a dialog.
                projectList.clear();
                doorToDoorItemAdapter.notifyDataSetChanged();
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < selectStoreList.size(); i++) {
                    String string = selectStoreList.get(i);
                    if (i == (selectStoreList.size() - 1)) {
                        ids.append(string);
                    } else {
                        ids.append(string + ",");
                    }
                }
                mPresenter.onGetProject(projectType, locationCity, ids.toString(), -1, sort);
            }
        });
        doorToDoorItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped project as a Parcelable under "projectBean" to the details
                // screen.
                ProjectBean projectBean = projectList.get(position);
                Intent intent = new Intent(mContext, ProjectDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("projectBean", projectBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Left empty; all initial requests are made in initViews.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_door_service;
    }

    @Override
    protected DoorServicePresenter onCreatePresenter() {
        return new DoorServicePresenter(mContext);
    }

    @Override
    public void onMassageCategorySuccess(List<DictListByTypeBean> data) {
        // Rebuilds the bar from the server categories, with the all-projects entry first.
        listTop.clear();
        if (typeposition == 0) {
            DoorServiceBean bean = new DoorServiceBean();
            bean.setTitle("全部项目");
            bean.setSelectFlag(true);
            listTop.add(bean);
            for (int i = 0; i < data.size(); i++) {
                DictListByTypeBean bean1 = data.get(i);
                DoorServiceBean bean2 = new DoorServiceBean();
                bean2.setTitle(bean1.getLabel());
                bean2.setSelectFlag(false);
                bean2.setRemarks(bean1.getRemarks());
                listTop.add(bean2);
            }
        } else {
            DoorServiceBean bean = new DoorServiceBean();
            bean.setTitle("全部项目");
            bean.setSelectFlag(false);
            listTop.add(bean);
            for (int i = 0; i < data.size(); i++) {
                DictListByTypeBean bean1 = data.get(i);
                DoorServiceBean bean2 = new DoorServiceBean();
                bean2.setTitle(bean1.getLabel());
                // Index 0 of the bar is the all-projects entry, so typeposition n matches
                // data[n-1]. For example, typeposition 2 flags data[1] and sets projectType to its
                // label. A typeposition larger than data.size() flags nothing.
                if (typeposition == (i + 1)) {
                    bean2.setSelectFlag(true);
                    projectType = bean2.getTitle();
                } else {
                    bean2.setSelectFlag(false);
                }
                bean2.setRemarks(bean1.getRemarks());
                listTop.add(bean2);
            }
        }
        topadapter.notifyDataSetChanged();
    }

    @Override
    public void onGetShopSuccess(List<ShopDetailsBean> data) {
        // Each shop starts unselected, and only the id and the name are copied into shopList,
        // which the grid adapter shares.
        for (ShopDetailsBean bean : data) {
            ShopSelectBean storeBean = new ShopSelectBean();
            storeBean.setSelectFlag(false);
            storeBean.setId(bean.getId());
            storeBean.setName(bean.getName());
            shopList.add(storeBean);
        }
        technicianPopupItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProjectSuccess(List<ProjectBean> data) {
        // The list is cleared here and refilled at the end, so results replace rather than append.
        projectList.clear();
        if (dialog != null) {
            dialog.dismiss();
        }
        // An empty result shows the no-data view and hides the refresh layout that holds the list.
        if (data.size() == 0) {
            nodateLv.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            nodateLv.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        projectList.addAll(data);
        doorToDoorItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int code) {
        // Stops the dialog and the refresh indicator; projectList is left as it is.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }
}
