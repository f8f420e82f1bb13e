/*
 * Shows the user's saved addresses in a pull-to-refresh list, where each row can be edited, made
 * the default, deleted after a confirmation popup, or picked and returned to the caller. The
 * presenter does the network work and reports back through onSuccess, onSetDefaultSuccess,
 * onDelSuccess and onFail. Every successful change triggers a fresh onGetData, so the screen
 * always redraws from a full reload rather than patching rows. An EventBus subscription reloads
 * the list when another screen reports a newly added address. The list field is shared with the
 * adapter and is only refilled in place, never reassigned.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.AddressListItemAdapter;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.bean.AddressBean;
import com.alneto.motwonhomeyh.bean.eventbus.AddAddressSuccessEventBus;
import com.alneto.motwonhomeyh.businessmodel.contract.AddressListContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.AddressListPresenter;
import com.alneto.motwonhomeyh.popupwindow.DialogPopwindow;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地址列表
 */

public class MyAddressActivity extends BaseActivity<AddressListPresenter> implements AddressListContract.addressListView {
    RecyclerView recyclerview;
    SmartRefreshLayout refresh;
    TextView addTv;
    AddressListItemAdapter addressListItemAdapter;
    /**
     * Same instance the adapter is built with in loadData, so it must be cleared and refilled
     * rather than replaced or the adapter would keep showing the old rows.
     */
    List<AddressBean> list = new ArrayList<>();
    RelativeLayout rootLv;
    DialogPopwindow dialogPopwindow;
    /**
     * Set on every row-child click and read later by the delete confirmation listener, which has
     * no position of its own.
     */
    AddressBean selectBean;
    /**
     * Only the value "1" switches the screen into pick mode, where tapping a row returns it to the
     * caller.
     */
    private String typeFlag;

    public AddressListItemAdapter getAddressListItemAdapter() {
        return addressListItemAdapter;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.mine_address_text02));
        // Null when the caller passed no extra; the check in the row handler guards that before
        // calling equals.
        typeFlag = getIntent().getStringExtra("typeFlag");
        // Needed before onEvent can receive AddAddressSuccessEventBus posts.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void loadData() {
        addressListItemAdapter = new AddressListItemAdapter(list, mContext);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(addressListItemAdapter);
        // Each load replaces the whole list in onSuccess, so only pull-down refresh is offered and
        // paging is switched off.
        refresh.setEnableLoadmore(false);
        refresh.autoRefresh();
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                mPresenter.onGetData();
            }
        });

        addressListItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Captured before the switch so the edit, default, delete and pick branches, and
                // the popup confirm that runs later, all act on the tapped address.
                selectBean = list.get(position);
                switch (view.getId()) {
                    case R.id.edit_tv:
                        Intent i = new Intent(mContext, AddAddressActivity.class);
                        Bundle b = new Bundle();
                        // The chosen address travels as a Serializable extra under the key
                        // "address"; the add button's path in onViewClicked passes none.
                        b.putSerializable("address", selectBean);
                        i.putExtras(b);
                        startActivity(i);
                        break;
                    case R.id.default_tv:
                        mPresenter.onSetDefault(selectBean.getId());
                        break;
                    case R.id.delete_tv:
                        // The popup reports through onClickListener below: sure_tv deletes
                        // selectBean, cancel_tv only closes it.
                        dialogPopwindow = new DialogPopwindow(mContext, onClickListener, mContext.getResources().
                                getString(R.string.mine_address_text23), mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.home_text06));
                        dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.address_lv:
                        // Outside pick mode a tap on the row itself does nothing;
                        // checkStringNoNull runs first so a missing extra never reaches equals.
                        if (CheckUtils.checkStringNoNull(typeFlag) && typeFlag.equals("1")) {
                            Intent it = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("address", selectBean);
                            it.putExtras(bundle);
                            // Hands the address back under "address" with RESULT_OK, then closes
                            // so the caller's result callback runs.
                            setResult(RESULT_OK, it);
                            finish();
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected AddressListPresenter onCreatePresenter() {
        return new AddressListPresenter(mContext);
    }

    /**
     * Depends on the delete branch having created dialogPopwindow and set selectBean before the
     * popup can be clicked.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.sure_tv:
                    dialogPopwindow.dismiss();
                    mPresenter.onDelAddress(selectBean.getId());
                    break;
                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    break;
            }
        }
    };

    /**
     * Wired to add_tv by the view binding; opens the form with no address extra.
     */
    public void onViewClicked() {
        startActivity(new Intent(mContext, AddAddressActivity.class));
    }

    @Override
    public void onSuccess(List<AddressBean> list) {
        // The binding's unbind sets refresh to null, so a callback arriving after that must not
        // touch it.
        if (refresh != null) {
            refresh.finishRefresh();
        }
        // Clear and addAll keep the adapter's list reference valid; an empty result simply leaves
        // an empty list.
        this.list.clear();
        this.list.addAll(list);
        addressListItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSetDefaultSuccess() {
        // Reloads so the row marked as default is redrawn from server data.
        mPresenter.onGetData();
    }

    @Override
    public void onDelSuccess() {
        MyToast.s(mContext.getResources().getString(R.string.mine_address_text29));
        // Reload after the toast removes the deleted row from the list.
        mPresenter.onGetData();
    }

    @Override
    public void onFail(int errorCode) {
        // Only stops the refresh spinner; errorCode is not shown to the user and the old rows stay
        // on screen.
        if (refresh != null) {
            refresh.finishRefresh();
        }
    }

    /**
     * Runs on the main thread because it calls into the presenter that feeds the UI; a null or
     * unsuccessful event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddAddressSuccessEventBus eventBus) {
        if (eventBus != null && eventBus.isSucess()) {
            mPresenter.onGetData();
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_address;
    }
}
