/*
 * Shows a filterable list of service projects for one city, with a horizontal row of category
 * chips, a drop-down menu that holds a multi-select store filter and a sort choice, and a
 * pull-to-refresh result list. initViews picks the city from saved preferences, asks the presenter
 * for stores and categories, and wires up all views. The presenter answers through
 * onGetShopSuccess, onMassageCategorySuccess, onProjectSuccess and onFail. The filters live in
 * fields (projectType, selectStoreList, sort, locationCity), and every change re-sends the whole
 * set through onGetProject. Tapping a result opens the project details screen.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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

public class DoorServiceActivity extends BaseActivity<DoorServicePresenter> implements DoorServiceContract.doorServiceView {

    /**
     * Bound to R.id.recyclerview in the activity layout; the content layout reuses that id, but
     * setOnContent looks it up on its own inflated view, so the two never clash.
     */
    @BindView(R.id.recyclerview)
    RecyclerView topRlv;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    DoorServiceTopItemAdapter topadapter;

    /**
     * Backs topadapter. It is rebuilt in onMassageCategorySuccess, and its entries' select flags
     * are changed in place on taps.
     */
    List<DoorServiceBean> listTop = new ArrayList<>();

    String locationStr;
    String selectLocationStr;
    String lnglat;
    List<String> listContent = new ArrayList<>();
    /**
     * One title per popup view; setDropDownMenu pairs them by index, so the order must match
     * popupViews: store filter first, then sort.
     */
    private String[] headers = new String[2];
    private List<View> popupViews = new ArrayList<>();
    /**
     * Backs the store grid adapter. onGetShopSuccess appends to it and never clears it, and each
     * entry's select flag is the source of selectStoreList.
     */
    List<ShopSelectBean> shopList = new ArrayList<>();
    /**
     * Holds the IDs of flagged stores in shopList order, not tap order, because it is rebuilt from
     * shopList after every toggle.
     */
    List<String> selectStoreList = new ArrayList<>();//选择的门店

    TechnicianPopupItemAdapter technicianPopupItemAdapter;
    /**
     * Filled once by getSecondList; an entry's index is the value stored in sort.
     */
    List<SortBean> sortBeanList = new ArrayList<>();

    DoorToDoorItemAdapter doorToDoorItemAdapter;
    List<ProjectBean> projectList = new ArrayList<>();

    /**
     * Index of the chosen sort entry (0, 1 or 2, in the order getSecondList adds them), sent
     * unchanged to onGetProject.
     */
    private int sort = 0;//排序
    private String locationCity = "";
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    LinearLayout nodateLv;
    /**
     * Empty means no category filter; otherwise it holds the selected chip's title.
     */
    private String projectType = "";
    /**
     * Each query started by a tap creates a new loading dialog here, and onProjectSuccess or
     * onFail dismisses it. Pull-to-refresh queries create none.
     */
    ZLoadingDialog dialog;
    /**
     * 0 selects the all-projects chip; n selects the nth category, which is chip index n.
     */
    private int typeposition;

    @Override
    protected DoorServicePresenter onCreatePresenter() {
        return new DoorServicePresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_door_service;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.home_text04));
        // Defaults to 0 when the intent carries no position.
        typeposition = getIntent().getIntExtra("typeposition", 0);
        locationStr = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "未知");
        selectLocationStr = BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY", "");
        lnglat = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "");
        // A city the user picked wins over the located one; if neither is saved, locationStr
        // already holds its default.
        if (CheckUtils.checkStringNoNull(selectLocationStr)) {
            locationCity = selectLocationStr;
        } else {
            locationCity = locationStr;
        }
        // Both results land in adapters that are created further down in this method.
        mPresenter.onGetShopData(locationCity);
        mPresenter.onGetProjectType("massage_item_category");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        topRlv.setLayoutManager(manager);
        topadapter = new DoorServiceTopItemAdapter(listTop);
        topRlv.setAdapter(topadapter);
        topadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every chip is cleared before the tapped one is flagged.
                for (DoorServiceBean bean : listTop) {
                    bean.setSelectFlag(false);
                }
                DoorServiceBean bean = listTop.get(position);
                bean.setSelectFlag(true);
                // The all-projects chip maps to an empty projectType, which drops the category
                // filter.
                if (bean.getTitle().equals("全部项目")) {
                    projectType = "";
                } else {
                    projectType = bean.getTitle();
                }
                listTop.set(position, bean);

                topadapter.notifyDataSetChanged();

                // Joins the IDs with commas and no trailing one: ["3","7"] gives "3,7", one ID
                // gives "3", and an empty list gives "".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < selectStoreList.size(); i++) {
                    String string = selectStoreList.get(i);
                    if (i == (selectStoreList.size() - 1)) {
                        sb.append(string);
                    } else {
                        sb.append(string + ",");
                    }
                }
                dialog = CommonUtils.getDialog(mContext, "正在查询");
                // Re-queries with the new category and the current city, stores and sort.
                mPresenter.onGetProject(projectType, locationCity, sb.toString(), -1, sort);
            }
        });


        headers[0] = mContext.getString(R.string.technucian_text01);
        headers[1] = mContext.getString(R.string.technucian_text07);
        setonMenu();
        setOnContent();
    }

    /**
     * Builds both popups in header order and appends them to popupViews, so it must run before
     * setOnContent hands that list to the menu.
     */
    public void setonMenu() {
        TechnicianFirstView technicianFirstView = new TechnicianFirstView(mContext);
        View view1 = technicianFirstView.firstView();
        popupViews.add(view1);
        RecyclerView recyclerView = technicianFirstView.recyclerView;
        TextView chongzhiTv = technicianFirstView.chongzhiTv;
        TextView sureTv = technicianFirstView.sureTv;
        // Stores are shown three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        technicianPopupItemAdapter = new TechnicianPopupItemAdapter(shopList);
        recyclerView.setAdapter(technicianPopupItemAdapter);
        technicianPopupItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggling alone sends no query; the store filter applies only when the confirm
                // view is tapped.
                ShopSelectBean shopSelectBean = shopList.get(position);
                if (shopSelectBean.isSelectFlag()) {
                    shopSelectBean.setSelectFlag(false);
                } else {
                    shopSelectBean.setSelectFlag(true);
                }
                technicianPopupItemAdapter.notifyDataSetChanged();
                selectStoreList.clear();
                for (ShopSelectBean shopSelectBean1 : shopList) {
                    if (shopSelectBean1.isSelectFlag()) {
                        selectStoreList.add(shopSelectBean1.getId());
                    }

                }
            }
        });
        // Reset clears every store flag and the selection, closes the menu, and queries at once
        // with an empty store string.
        chongzhiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ShopSelectBean bean : shopList) {
                    bean.setSelectFlag(false);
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

        // Confirm closes the menu and queries with the stores flagged so far.
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < selectStoreList.size(); i++) {
                    String string = selectStoreList.get(i);
                    if (i == (selectStoreList.size() - 1)) {
                        sb.append(string);
                    } else {
                        sb.append(string + ",");
                    }
                }
                dialog = CommonUtils.getDialog(mContext, "正在查询");
                mPresenter.onGetProject(projectType, locationCity, sb.toString(), -1, sort);
            }
        });
        //排序
        TechnicianSecView technicianSecView = new TechnicianSecView(mContext);
        View view2 = technicianSecView.secView();
        popupViews.add(view2);
        RecyclerView recyclerView1 = technicianSecView.recyclerView;
        recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        // getSecondList appends to sortBeanList, so calling it more than once would duplicate the
        // entries; it is called only here.
        TechnicianMenuSecondItemAdapter secondItemAdapter = new TechnicianMenuSecondItemAdapter(getSecondList(), mContext);
        recyclerView1.setAdapter(secondItemAdapter);
        secondItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the store filter, a sort tap applies at once: it closes the menu, moves
                // the single selection flag and queries.
                sort = position;
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }

                for (SortBean sortBean : sortBeanList) {
                    sortBean.setSelectFlag(false);
                }
                SortBean sortBean = sortBeanList.get(position);
                sortBean.setSelectFlag(true);
                secondItemAdapter.notifyDataSetChanged();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < selectStoreList.size(); i++) {
                    String string = selectStoreList.get(i);
                    if (i == (selectStoreList.size() - 1)) {
                        sb.append(string);
                    } else {
                        sb.append(string + ",");
                    }
                }
                dialog = CommonUtils.getDialog(mContext, "正在查询");
                mPresenter.onGetProject(projectType, locationCity, sb.toString(), -1, sort);
            }
        });


    }


    /**
     * Adds the three sort entries in the order that fixes their sort codes, 0 to 2, and returns
     * the shared field itself, so flags set through sortBeanList show in the adapter.
     */
    public List<SortBean> getSecondList() {
        SortBean sortBean1 = new SortBean("系统推荐", false);
        SortBean sortBean2 = new SortBean("销量最高", false);
        SortBean sortBean3 = new SortBean("距离最近", false);
        sortBeanList.add(sortBean1);
        sortBeanList.add(sortBean2);
        sortBeanList.add(sortBean3);
        return sortBeanList;
    }

    /**
     * Inflates the result area and installs it as the drop-down menu's content, below the headers
     * and popups built by setonMenu.
     */
    public void setOnContent() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_doorservice_content, null);
        recyclerView = view.findViewById(R.id.recyclerview);
        refreshLayout = view.findViewById(R.id.refresh);
        nodateLv = view.findViewById(R.id.no_data);
        refreshLayout.autoRefresh();
        // Load-more is off; each query result replaces the whole list in onProjectSuccess.
        refreshLayout.setEnableLoadmore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        doorToDoorItemAdapter = new DoorToDoorItemAdapter(projectList, mContext);
        recyclerView.setAdapter(doorToDoorItemAdapter);

        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, view);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < selectStoreList.size(); i++) {
                    String string = selectStoreList.get(i);
                    if (i == (selectStoreList.size() - 1)) {
                        sb.append(string);
                    } else {
                        sb.append(string + ",");
                    }
                }
                mPresenter.onGetProject(projectType, locationCity, sb.toString(), -1, sort);
            }
        });
        doorToDoorItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped project to the details screen as a Parcelable under the key
                // "projectBean".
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
     * Wraps each shop as an unselected ShopSelectBean that keeps only its id and name, appends it
     * to shopList, then redraws the grid.
     */
    @Override
    public void onGetShopSuccess(List<ShopDetailsBean> list) {
        for (ShopDetailsBean bean : list) {
            ShopSelectBean shopSelectBean = new ShopSelectBean();
            shopSelectBean.setSelectFlag(false);
            shopSelectBean.setId(bean.getId());
            shopSelectBean.setName(bean.getName());
            shopList.add(shopSelectBean);
        }
        technicianPopupItemAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the result list. An empty result shows the no-data view and hides the refresh
     * layout; otherwise the reverse.
     */
    @Override
    public void onProjectSuccess(List<ProjectBean> list) {
        projectList.clear();
        if (dialog != null) {
            dialog.dismiss();
        }
        if (list.size() == 0) {
            nodateLv.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            nodateLv.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        projectList.addAll(list);
        doorToDoorItemAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the chips with the all-projects chip first, so category j lands at chip index j+1.
     * With typeposition 2, list.get(1) is flagged and its label becomes projectType. No query is
     * sent here; the refresh query reads projectType. If typeposition is larger than list.size(),
     * no chip is flagged and projectType stays as it was.
     */
    @Override
    public void onMassageCategorySuccess(List<DictListByTypeBean> list) {
        listTop.clear();
        if (typeposition == 0) {
            DoorServiceBean doorServiceBean = new DoorServiceBean();
            doorServiceBean.setTitle("全部项目");
            doorServiceBean.setSelectFlag(true);
            listTop.add(doorServiceBean);
            for (int j = 0; j < list.size(); j++) {
                DictListByTypeBean dictListByTypeBean = list.get(j);
                DoorServiceBean doorServiceBeanTop = new DoorServiceBean();
                doorServiceBeanTop.setTitle(dictListByTypeBean.getLabel());
                doorServiceBeanTop.setSelectFlag(false);
                doorServiceBeanTop.setRemarks(dictListByTypeBean.getRemarks());
                listTop.add(doorServiceBeanTop);
            }
        } else {
            DoorServiceBean doorServiceBean = new DoorServiceBean();
            doorServiceBean.setTitle("全部项目");
            doorServiceBean.setSelectFlag(false);
            listTop.add(doorServiceBean);
            for (int j = 0; j < list.size(); j++) {
                DictListByTypeBean dictListByTypeBean = list.get(j);
                DoorServiceBean doorServiceBeanTop = new DoorServiceBean();
                doorServiceBeanTop.setTitle(dictListByTypeBean.getLabel());
                if (typeposition == j + 1) {
                    doorServiceBeanTop.setSelectFlag(true);
                    projectType = doorServiceBeanTop.getTitle();
                } else {
                    doorServiceBeanTop.setSelectFlag(false);
                }
                doorServiceBeanTop.setRemarks(dictListByTypeBean.getRemarks());
                listTop.add(doorServiceBeanTop);
            }
        }
        topadapter.notifyDataSetChanged();
    }

    /**
     * Only stops the loading dialog and the refresh animation; the shown list stays as it was.
     */
    @Override
    public void onFail(int errorCode) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }
}
