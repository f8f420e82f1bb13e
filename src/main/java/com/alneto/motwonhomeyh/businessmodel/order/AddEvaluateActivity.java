/*
 * Lets a user rate the mechanic on an order with stars, tag chips and text, and submit either
 * anonymously or under their name. initViews fills the mechanic header from the "mechanicInfo"
 * parcelable, requests the "comment_label" tag list from the presenter, and builds a two-column
 * grid whose item taps toggle each tag's selected flag. The star and anonymity choices stay in
 * fields until the submit button joins the selected tag labels and passes everything to the
 * presenter. On success the loading dialog is dismissed, an OrderSucessEventBus event with sucess
 * true is posted and the screen closes; on failure a toast is shown and the dialog is dismissed.
 */
package com.alneto.motwonhomeyh.businessmodel.order;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.AddEvaluateItemAdapter;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.bean.DictListByTypeBean;
import com.alneto.motwonhomeyh.bean.OrderListBean;
import com.alneto.motwonhomeyh.bean.eventbus.OrderSucessEventBus;
import com.alneto.motwonhomeyh.businessmodel.contract.AddEvaluteContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.AddEvalutePresenter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.utils.ImageManager;
import com.alneto.motwonhomeyh.utils.MyToast;
import com.alneto.motwonhomeyh.view.CircleImageView;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddEvaluateActivity extends BaseActivity<AddEvalutePresenter> implements AddEvaluteContract.addEvaluteView {

    RatingBar ratingbar;
    RecyclerView biaoqianRlv;
    EditText contentTv;
    TextView nimingTv;
    TextView shimingTv;
    Button subBtn;
    CircleImageView photoImg;
    TextView nikeNameTv;

    /**
     * Shared by reference with the adapter and the item-click handler, which indexes it by adapter
     * position; onGetDictListByTypeSuccess refills it in place.
     */
    List<DictListByTypeBean> bianqianList = new ArrayList<>();


    AddEvaluateItemAdapter addEvaluateItemAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_evaluate;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "评星评级");
        // Null when the extra is absent; the header then keeps its layout defaults, and submit
        // stops with a toast.
        orderListBean = getIntent().getParcelableExtra("mechanicInfo");
        if (orderListBean != null) {
            // The order's avatar path is appended to the base URL, and the default icon serves as
            // both placeholder and error image.
            ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + orderListBean.getMechanicAvatar(), photoImg, R.mipmap.icon_default_photo, R.mipmap.icon_default_photo);
            nikeNameTv.setText(orderListBean.getMechanicName());
        }
        //获取评价标签列表
        mPresenter.onGetBiaoQian("comment_label");
        biaoqianRlv.setLayoutManager(new GridLayoutManager(mContext, 2));
        addEvaluateItemAdapter = new AddEvaluateItemAdapter(bianqianList, mContext);
        biaoqianRlv.setAdapter(addEvaluateItemAdapter);
        addEvaluateItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes bianqianList directly, which holds because the adapter is
                // built on this same list.
                DictListByTypeBean dictListByTypeBean = bianqianList.get(i);
                // Flips the flag, so a second tap on the same tag deselects it; the set call
                // stores the same object back.
                dictListByTypeBean.setSelectFlag(!dictListByTypeBean.isSelectFlag());
                bianqianList.set(i, dictListByTypeBean);
                addEvaluateItemAdapter.notifyDataSetChanged();
            }
        });

        ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // The float rating is truncated, so 3.5 stars becomes 3; until the bar is touched
                // the value stays at the default of 5.
                xingNums = (int) v;
            }
        });
    }

    /**
     * Star count sent on submit as a string; defaults to 5.
     */
    private int xingNums = 5;

    /**
     * Starts as true, matching the anonymous option as the first choice; the two text views act as
     * a pair of radio buttons.
     */
    private boolean isNiMing = true;
    OrderListBean orderListBean;

    @Override
    protected void loadData() {

    }

    @Override
    protected AddEvalutePresenter onCreatePresenter() {
        return new AddEvalutePresenter(mContext);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.niming_tv:
                nimingTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.cz_on, 0, 0, 0);
                shimingTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.cz_off, 0, 0, 0);
                isNiMing = true;
                break;
            case R.id.shiming_tv:
                shimingTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.cz_on, 0, 0, 0);
                nimingTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.cz_off, 0, 0, 0);
                isNiMing = false;
                break;
            case R.id.sub_btn:
                String contentStr = contentTv.getText().toString();
                StringBuilder stringBuilder = new StringBuilder();
                // Joins the labels of selected tags with commas and no trailing separator: with
                // "A" and "C" selected and "B" not, the result is "A,C", and with nothing selected
                // it is an empty string.
                for (int i = 0; i < bianqianList.size(); i++) {
                    DictListByTypeBean dictListByTypeBean = bianqianList.get(i);
                    if (dictListByTypeBean.isSelectFlag()) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(dictListByTypeBean.getLabel());
                    }
                }
                // Checked before the dialog is created, so no dialog is left open when there is no
                // order.
                if (orderListBean == null) {
                    MyToast.s("提交错误");
                    break;
                }
                // Kept in a field so either the success or the failure callback can dismiss it.
                dialog =CommonUtils.getDialog(mContext,getResources().getString(R.string.login_text10));
                mPresenter.onSubmit(isNiMing, contentStr, stringBuilder.toString(), orderListBean.getId(), xingNums + "");
                break;
        }
    }

    @Override
    public void onSubmitSuccess() {
        if (dialog!=null){
            dialog.dismiss();
        }
        // Posted on the default EventBus so subscribers to this event type learn that the
        // evaluation was submitted.
        OrderSucessEventBus orderSucessEventBus = new OrderSucessEventBus();
        orderSucessEventBus.setSucess(true);
        EventBus.getDefault().post(orderSucessEventBus);
        MyToast.s("评论成功");
        finish();
    }

    @Override
    public void onGetDictListByTypeSuccess(ArrayList<DictListByTypeBean> dictListByTypeBeans) {
        // Replaces the list instead of appending to it, so a repeated fetch does not duplicate
        // tags; earlier selection flags are lost.
        bianqianList.clear();
        bianqianList.addAll(dictListByTypeBeans);
        addEvaluateItemAdapter.notifyDataSetChanged();
    }

    ZLoadingDialog dialog;

    @Override
    public void onFail() {
        MyToast.s("提交错误");
        if (dialog!=null){
            dialog.dismiss();
        }
    }
}
