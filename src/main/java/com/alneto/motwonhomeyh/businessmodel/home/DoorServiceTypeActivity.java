/*
 * Shows the service projects of one type for the current city, filtered by shops and ordered by
 * one of three sort options chosen from a two-tab drop-down menu. initViews reads the type from
 * the launching Intent and resolves the city. It then asks the presenter for that city's shops and
 * builds the menus and the content area, and the presenter answers through the view callbacks
 * below. Every project query calls mPresenter.onGetProject with projectType, locationCity, the
 * comma-joined ids in selectStoreList, -1 and the current sort index, so the selection lists and
 * sort are shared state that each trigger reads. onProjectSuccess and onFail close the loading
 * dialog and end the pull-to-refresh.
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
import java.util.List;

import butterknife.BindView;

public class DoorServiceTypeActivity extends BaseActivity<DoorServicePresenter> implements DoorServiceContract.doorServiceView {

    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    /**
     * Entries for the category row, rebuilt by onMassageCategorySuccess with a fixed leading entry
     * followed by one entry per dictionary item.
     */
    List<DoorServiceBean> listTop = new ArrayList<>();
    List<String> listContent = new ArrayList<>();
    /**
     * Titles of the two drop-down tabs, filled in initViews before setOnContent passes them to the
     * menu in the same order as popupViews.
     */
    private String[] headers = new String[2];
    private List<View> popupViews = new ArrayList<>();
    DoorServiceTopItemAdapter topadapter;
    DoorToDoorItemAdapter doorToDoorItemAdapter;
    /**
     * Selectable shop entries shown in the shop popup grid; onGetShopSuccess appends to it and the
     * grid adapter reads this same list.
     */
    List<ShopSelectBean> shopList = new ArrayList<>();
    /**
     * Ids of the currently selected shops, rebuilt from shopList on every toggle and joined with
     * commas for each project query.
     */
    List<String> selectStoreList = new ArrayList<>();
    /**
     * The three sort options; an option's position in this list is the sort value sent to the
     * presenter.
     */
    List<SortBean> sortBeanList = new ArrayList<>();
    /**
     * Backing list of the project adapter; cleared before each refresh and refilled in
     * onProjectSuccess.
     */
    List<ProjectBean> projectList = new ArrayList<>();
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    TechnicianPopupItemAdapter technicianPopupItemAdapter;
    /**
     * Loading dialog created by each menu-triggered query; the refresh listener creates none, so
     * the callbacks null-check it before dismissing.
     */
    ZLoadingDialog dialog;

    /**
     * Index into sortBeanList; starts at 0, the first option.
     */
    private int sort = 0;
    private String locationCity = "";
    /**
     * Read only by onMassageCategorySuccess: 0 marks the leading entry as selected, n marks the
     * n-th dictionary item.
     */
    private int typeposition;

    String locationStr;
    String selectLocationStr;
    String lnglat;
    LinearLayout nodateLv;
    private String projectType = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_door_service_type;
    }

    @Override
    protected void initViews() {
        // The type string from the Intent serves as both the screen title and the first argument
        // of every project query.
        projectType = getIntent().getStringExtra("projectType");
        initTitle(true, true, projectType);
        locationStr = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "未知");
        selectLocationStr = BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY", "");
        lnglat = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "");
        // A city chosen by the user under SELECT_CITY takes priority over the stored CITY value,
        // and the result is used for both shop and project queries.
        if (CheckUtils.checkStringNoNull(selectLocationStr)) {
            locationCity = selectLocationStr;
        } else {
            locationCity = locationStr;
        }

        // The shops arrive later through onGetShopSuccess, which fills the grid that setonMenu
        // builds.
        mPresenter.onGetShopData(locationCity);
        headers[0] = mContext.getString(R.string.technucian_text01);
        headers[1] = mContext.getString(R.string.technucian_text07);
        // setonMenu must run before setOnContent, because it adds the two popup views that
        // setOnContent hands to the drop-down menu together with headers.
        setonMenu();
        setOnContent();
    }

    /**
     * 门店筛选与排序菜单
     */
    public void setonMenu() {
        TechnicianFirstView technicianFirstView = new TechnicianFirstView(mContext);
        popupViews.add(technicianFirstView.firstView());
        RecyclerView mRecyclerView = technicianFirstView.recyclerView;
        TextView chongzhiTv = technicianFirstView.chongzhiTv;
        TextView sureTv = technicianFirstView.sureTv;
        // Shops are laid out three per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        technicianPopupItemAdapter = new TechnicianPopupItemAdapter(shopList);
        mRecyclerView.setAdapter(technicianPopupItemAdapter);
        technicianPopupItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped shop, then rebuilds selectStoreList from scratch in shopList
                // order, so ids stay unique and ordered like the grid. The selection only reaches
                // the results on confirm, on a sort choice or on refresh.
                ShopSelectBean shopSelectBean = shopList.get(position);
                if (shopSelectBean.isSelectFlag()) {
                    shopSelectBean.setSelectFlag(false);
                } else {
                    shopSelectBean.setSelectFlag(true);
                }
                technicianPopupItemAdapter.notifyDataSetChanged();
                selectStoreList.clear();
                for (ShopSelectBean shopBean : shopList) {
                    if (shopBean.isSelectFlag()) {
                        selectStoreList.add(shopBean.getId());
                    }
                }
            }
        });
        chongzhiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears every shop flag and selectStoreList, then queries with no shop
                // filter while keeping the current sort.
                for (ShopSelectBean shopSel : shopList) {
                    shopSel.setSelectFlag(false);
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
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
                // Joins the ids without a trailing comma; for example, ids a, b and c give a,b,c,
                // and a single id is sent on its own.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < selectStoreList.size(); i++) {
                    String temp = selectStoreList.get(i);
                    if (i == selectStoreList.size() - 1) {
                        sb.append(temp);
                    } else {
                        sb.append(temp + ",");
                    }
                }
                dialog = CommonUtils.getDialog(mContext, "正在查询");
                mPresenter.onGetProject(projectType, locationCity, sb.toString(), -1, sort);
            }
        });

        TechnicianSecView technicianSecView = new TechnicianSecView(mContext);
        popupViews.add(technicianSecView.secView());
        RecyclerView sexRecyclerView = technicianSecView.recyclerView;
        sexRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // getSecondList fills sortBeanList, and this adapter displays that same list, so the click
        // positions below index into it directly.
        TechnicianMenuSecondItemAdapter technicianMenuSecondItemAdapter = new TechnicianMenuSecondItemAdapter(getSecondList(), mContext);
        sexRecyclerView.setAdapter(technicianMenuSecondItemAdapter);
        technicianMenuSecondItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position becomes the sort value, 0, 1 or 2 in getSecondList order,
                // and after the loop only the tapped option keeps its flag.
                sort = position;
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
                for (SortBean bean : sortBeanList) {
                    bean.setSelectFlag(false);
                }
                sortBeanList.get(position).setSelectFlag(true);
                technicianMenuSecondItemAdapter.notifyDataSetChanged();
                // Same comma join as the confirm button, so the new sort is applied together with
                // the current shop selection.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < selectStoreList.size(); i++) {
                    String temp = selectStoreList.get(i);
                    if (i == selectStoreList.size() - 1) {
                        sb.append(temp);
                    } else {
                        sb.append(temp + ",");
                    }
                }
                dialog = CommonUtils.getDialog(mContext, "正在查询");
                mPresenter.onGetProject(projectType, locationCity, sb.toString(), -1, sort);
            }
        });
    }

    /**
     * Appends the three unselected options to sortBeanList and returns that field itself, so the
     * adapter and the click handler share one list.
     */
    public List<SortBean> getSecondList() {
        SortBean technicianFirstBean01 = new SortBean("系统推荐", false);
        SortBean technicianFirstBean02 = new SortBean("销量最高", false);
        SortBean technicianFirstBean03 = new SortBean("距离最近", false);
        sortBeanList.add(technicianFirstBean01);
        sortBeanList.add(technicianFirstBean02);
        sortBeanList.add(technicianFirstBean03);
        return sortBeanList;
    }

    public void setOnContent() {
        // The inflated view holds the project list, the refresh layout and the empty-state view,
        // and becomes the menu's content area in setDropDownMenu.
        View globalView = LayoutInflater.from(mContext).inflate(R.layout.activity_doorservice_content, null);
        recyclerView = globalView.findViewById(R.id.recyclerview);
        refreshLayout = globalView.findViewById(R.id.refresh);
        nodateLv = globalView.findViewById(R.id.no_data);
        refreshLayout.autoRefresh();
        // Only pull-to-refresh is enabled; each query returns the whole list and there is no
        // paging.
        refreshLayout.setEnableLoadmore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        doorToDoorItemAdapter = new DoorToDoorItemAdapter(projectList, mContext);
        recyclerView.setAdapter(doorToDoorItemAdapter);
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, globalView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the shown list first, then reloads with the current shop selection and
                // sort. No other code in this class queries projects outside the menu, so the
                // first list depends on a refresh firing this listener.
                projectList.clear();
                doorToDoorItemAdapter.notifyDataSetChanged();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < selectStoreList.size(); i++) {
                    String temp = selectStoreList.get(i);
                    if (i == selectStoreList.size() - 1) {
                        sb.append(temp);
                    } else {
                        sb.append(temp + ",");
                    }
                }
                mPresenter.onGetProject(projectType, locationCity, sb.toString(), -1, sort);
            }
        });
        doorToDoorItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen with the tapped ProjectBean as a Parcelable under the
                // key projectBean.
                ProjectBean bean = projectList.get(position);
                Intent intent = new Intent(mContext, ProjectDetailsActivity.class);
                Bundle b = new Bundle();
                b.putParcelable("projectBean", bean);
                intent.putExtras(b);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected DoorServicePresenter onCreatePresenter() {
        return new DoorServicePresenter(mContext);
    }

    @Override
    public void onGetShopSuccess(List<ShopDetailsBean> listShop) {
        // Each shop becomes an unselected entry carrying its id and name, appended to shopList.
        for (ShopDetailsBean bean : listShop) {
            ShopSelectBean shopSelectBean = new ShopSelectBean();
            shopSelectBean.setSelectFlag(false);
            shopSelectBean.setId(bean.getId());
            shopSelectBean.setName(bean.getName());
            shopList.add(shopSelectBean);
        }
        technicianPopupItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProjectSuccess(List<ProjectBean> projectBeanList) {
        // The old entries are cleared before the new ones are added, so results replace the list
        // rather than accumulate.
        projectList.clear();
        if (dialog!=null) {
            dialog.dismiss();
        }
        // An empty result shows the no-data view and hides the refresh layout; a non-empty result
        // reverses both.
        if (projectBeanList.size() == 0) {
            nodateLv.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            nodateLv.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        projectList.addAll(projectBeanList);
        doorToDoorItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMassageCategorySuccess(List<DictListByTypeBean> list) {
        listTop.clear();
        // With typeposition 0 the leading entry is selected; otherwise the dictionary item at
        // typeposition-1 is. For example, typeposition 2 selects list index 1, which is listTop
        // index 2, and projectType takes that item's label.
        if (typeposition == 0) {
            DoorServiceBean bean = new DoorServiceBean();
            bean.setTitle("全部项目");
            bean.setSelectFlag(true);
            listTop.add(bean);
            for (int i = 0; i < list.size(); i++) {
                DictListByTypeBean b = list.get(i);
                DoorServiceBean doorServB = new DoorServiceBean();
                doorServB.setTitle(b.getLabel());
                doorServB.setSelectFlag(false);
                doorServB.setRemarks(b.getRemarks());
                listTop.add(doorServB);
            }
        } else {
            DoorServiceBean bean = new DoorServiceBean();
            bean.setTitle("全部项目");
            bean.setSelectFlag(false);
            listTop.add(bean);
            for (int i = 0; i < list.size(); i++) {
                DictListByTypeBean b = list.get(i);
                DoorServiceBean doorServB = new DoorServiceBean();
                doorServB.setTitle(b.getLabel());
                if (typeposition == i + 1) {
                    doorServB.setSelectFlag(true);
                    projectType = doorServB.getTitle();
                } else {
                    doorServB.setSelectFlag(false);
                }
                doorServB.setRemarks(b.getRemarks());
                listTop.add(doorServB);
            }
        }
        topadapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int code) {
        if (dialog!=null) {
            dialog.dismiss();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }
}
