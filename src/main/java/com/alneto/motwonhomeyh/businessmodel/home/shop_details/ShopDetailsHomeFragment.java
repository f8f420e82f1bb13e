/*
 * Builds the home tab of a shop's details from a ShopContentBean passed in through the arguments;
 * it has no presenter and loads nothing itself. initViews fills two lists: a five-column grid of
 * at most five technicians and a non-scrolling list of the shop's projects. Each list is set up
 * only when its source list is non-empty. Taps on either list branch on the parent
 * ShopDetailsActivity's shopTechType: one value opens a detail screen, and the other posts the
 * tapped item over EventBus and closes the parent. The select-all text hands off to the parent's
 * JumpTechnician.
 */
package com.alneto.motwonhomeyh.businessmodel.home.shop_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.ShopDetailsHomeTopItemAdapter;
import com.alneto.motwonhomeyh.adapter.ShopDetailsProjectItemAdapter;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.bean.ProjectBean;
import com.alneto.motwonhomeyh.bean.ShopContentBean;
import com.alneto.motwonhomeyh.businessmodel.home.TechnicianDetails3Activity;
import com.alneto.motwonhomeyh.businessmodel.home.project_details.ProjectDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopDetailsHomeFragment extends BaseFragment {

    TextView selectAllTv;
    RecyclerView recyclerview;
    RecyclerView projectRlv;
    String merchantId;
    ShopContentBean shopContentBean;
    ShopDetailsHomeTopItemAdapter adapter;
    ShopDetailsProjectItemAdapter shopDetailsProjectItemAdapter;
    /**
     * Puts both values in the arguments bundle under the keys initViews reads back.
     */
    public static ShopDetailsHomeFragment newInstance(String merchantId, ShopContentBean shopContentBean){
        ShopDetailsHomeFragment shopDetailsHomeFragment = new ShopDetailsHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchantId",merchantId);
        bundle.putParcelable("shopContentBean",shopContentBean);
        shopDetailsHomeFragment.setArguments(bundle);
        return shopDetailsHomeFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop_details_home;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // Returns no presenter, because everything shown here comes from the bean in the
        // arguments.
        return null;
    }

    @Override
    protected void initViews() {
        merchantId = getArguments().getString("merchantId");
        shopContentBean = getArguments().getParcelable("shopContentBean");
        final ShopDetailsActivity parentActivity = (ShopDetailsActivity)getActivity();
        // A null bean leaves both lists without layout managers or adapters.
        if (shopContentBean != null){
            if (shopContentBean.getMechanicList() != null && shopContentBean.getMechanicList().size() > 0){
                // show at most the first five technicians
                List<HomeBean.MechanicListBean> mechanicList = new ArrayList<>();
                // For example, eight technicians give a list of the first five, and three
                // technicians give all three.
                if (shopContentBean.getMechanicList().size() > 5){
                    for (int i = 0; i < 5; i++){
                        mechanicList.add(shopContentBean.getMechanicList().get(i));
                    }
                }else{
                    mechanicList.addAll(shopContentBean.getMechanicList());
                }
                // The grid sits inside scrolling content, so its own nested scrolling is turned
                // off; the fixed-size hint avoids re-measuring the grid when items change.
                recyclerview.setHasFixedSize(true);
                recyclerview.setNestedScrollingEnabled(false);
                // Five columns match the five-item cap, so the grid shows at most one row.
                recyclerview.setLayoutManager(new GridLayoutManager(mContext,5));
                adapter = new ShopDetailsHomeTopItemAdapter(mechanicList,mContext);
                recyclerview.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Here shopTechType 1 returns the technician through EventBus and closes
                        // the parent, the reverse of the project list below. Type 2 opens
                        // TechnicianDetails3Activity with the technician id.
                        if (parentActivity.shopTechType == 1){
                            // This reads the bean's full list, not the trimmed copy; positions 0
                            // to 4 hold the same items in both, so the tapped item matches.
                            HomeBean.MechanicListBean mechanicListBean = shopContentBean.getMechanicList().get(position);
                            EventBus.getDefault().post(mechanicListBean);
                            parentActivity.finish();
                        }else if (parentActivity.shopTechType == 2){
                            HomeBean.MechanicListBean mechanicListBean = shopContentBean.getMechanicList().get(position);
                            Intent intent = new Intent(mContext, TechnicianDetails3Activity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id",mechanicListBean.getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
            }
            if (shopContentBean.getMassageItemList() != null && shopContentBean.getMassageItemList().size() > 0){
                projectRlv.setHasFixedSize(true);
                projectRlv.setNestedScrollingEnabled(false);
                // the list itself does not scroll; the enclosing view does
                projectRlv.setLayoutManager(new LinearLayoutManager(mContext){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                shopDetailsProjectItemAdapter = new ShopDetailsProjectItemAdapter(shopContentBean.getMassageItemList(),mContext);
                shopDetailsProjectItemAdapter.setShopName(shopContentBean.getName());
                projectRlv.setAdapter(shopDetailsProjectItemAdapter);
                shopDetailsProjectItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Type 1 opens the project page with typeFlag "1"; type 2 posts the
                        // project to EventBus subscribers of ProjectBean and closes the shop
                        // screen.
                        if (parentActivity.shopTechType == 1){
                            ProjectBean projectBean = shopContentBean.getMassageItemList().get(position);
                            // Writes the merchant id into the project bean held in the list before
                            // it is passed on, so the receiver gets it with the project.
                            projectBean.setCompanyId(merchantId);
                            Intent intent = new Intent(mContext, ProjectDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("projectBean",projectBean);
                            bundle.putString("typeFlag","1");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }else if (parentActivity.shopTechType == 2){
                            ProjectBean projectBean = shopContentBean.getMassageItemList().get(position);
                            projectBean.setCompanyId(merchantId);
                            EventBus.getDefault().post(projectBean);
                            parentActivity.finish();
                        }
                    }
                });
            }
        }

    }

    @Override
    protected void updateViews() {

    }


    /**
     * The binding wires this to select_all_tv. It delegates to the parent, so it needs a
     * ShopDetailsActivity host.
     */
    public void onViewClicked() {
        ((ShopDetailsActivity)getActivity()).JumpTechnician();
    }
}
