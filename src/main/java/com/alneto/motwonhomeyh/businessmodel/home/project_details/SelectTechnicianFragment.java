/*
 * Fetches the technicians for one project item and lets the user pick one of them. newInstance
 * stores the item id in the fragment arguments. updateViews reads that id and the saved "lnglat"
 * preference, starts the presenter request, and builds the adapter over contentList. Results come
 * back through onListTechnicianSuccess or onFail, which switch between the list and the empty
 * view. A child click checks one row and hands that bean to ProjectDetailsActivity, while a plain
 * row click opens the technician's detail screen.
 */
package com.alneto.motwonhomeyh.businessmodel.home.project_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.TechnicianSelectItemAdapter;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.businessmodel.contract.ProjectTechnicianContract;
import com.alneto.motwonhomeyh.businessmodel.home.TechnicianDetails3Activity;
import com.alneto.motwonhomeyh.businessmodel.presenter.ProjectTechnicianPresenter;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectTechnicianFragment extends BaseFragment<ProjectTechnicianPresenter> implements ProjectTechnicianContract.technicianView {
    LinearLayout nodataLv;
    RecyclerView recyclerView;
    TechnicianSelectItemAdapter adapter;
    /**
     * The adapter is built over this same list object, so new data must be copied into it rather
     * than assigned to the field, or the adapter would go on showing the old rows.
     */
    List<HomeBean.MechanicListBean> contentList = new ArrayList<>();

    String itemId;

    ZLoadingDialog dialog;

    public static SelectTechnicianFragment newInstance(String itemId) {
        // Passing the item id through arguments instead of a constructor lets it survive the
        // system recreating the fragment.
        SelectTechnicianFragment fragmentDesign = new SelectTechnicianFragment();
        //2.创建bundle对象
        Bundle bundle = new Bundle();
        //3.params分别是键和值
        bundle.putString("itemId", itemId);
        //4.fragment调用setArguments()方法来绑定Bundle对象
        fragmentDesign.setArguments(bundle);
        return fragmentDesign;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void updateViews() {
        // This relies on the fragment having been made by newInstance; without arguments
        // getArguments() returns null and this line throws.
        itemId = this.getArguments().getString("itemId");
        // If no location has been stored, an empty string is sent.
        String lnglat = BaseApplication.mSharedPrefConfigUtil.getString("lnglat", "");
        dialog = CommonUtils.getDialog(mContext, "正在查询");
        // The request only starts here, and results arrive later in onListTechnicianSuccess or
        // onFail.
        mPresenter.onGetListData(itemId, lnglat);
        //获取父Activty
        final ProjectDetailsActivity parentActivity = (ProjectDetailsActivity) getActivity();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TechnicianSelectItemAdapter(contentList, mContext);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Clearing every flag first keeps at most one technician checked. For example,
                // tapping row 2 after row 0 leaves only row 2 checked.
                for (HomeBean.MechanicListBean bean : contentList) {
                    bean.setCheckFlag(false);
                }
                HomeBean.MechanicListBean mechanicListBean = contentList.get(position);
                mechanicListBean.setCheckFlag(true);
                contentList.set(position, mechanicListBean);
                quickAdapter.notifyDataSetChanged();
                // The host activity keeps the current choice; each child click overwrites it and
                // nothing here clears it.
                parentActivity.mechanicListBean = mechanicListBean;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                HomeBean.MechanicListBean mechanicListBean = contentList.get(position);
                Intent intent = new Intent(mContext, TechnicianDetails3Activity.class);
                Bundle bundle = new Bundle();
                // The detail screen gets only the technician's id under the key "id".
                bundle.putString("id", mechanicListBean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected ProjectTechnicianPresenter onCreatePresenter() {
        return new ProjectTechnicianPresenter(mContext);
    }


    @Override
    public void onFail(int code) {
        // The dialog is dismissed only when getDialog returned one.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Any failure code gets the same empty view, whatever the code.
        nodataLv.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onListTechnicianSuccess(List<HomeBean.MechanicListBean> list) {
        if (dialog != null) {
            dialog.dismiss();
        }

        // An empty list shows the no-data view, but the copy below still runs, so stale rows from
        // an earlier result are removed.
        if (list.size() == 0) {
            nodataLv.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            nodataLv.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Clearing and refilling in place keeps the list instance the adapter was given in
        // updateViews.
        contentList.clear();
        contentList.addAll(list);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_technician_details_project;
    }
}
