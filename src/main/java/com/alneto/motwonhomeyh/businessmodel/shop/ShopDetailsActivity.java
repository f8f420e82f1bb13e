/*
 * Shows one product's details screen: an image banner, prices, a name, an HTML description with
 * images fetched over the network, reviews, a quantity picker and the default delivery address.
 * The product arrives as the Parcelable extra "shopDetails". initViews starts an address request
 * and sets up the scroll-linked header, then fills the views from that product. A RadioGroup of
 * section tabs and IdeaScrollView drive each other through the isNeedScrollTo flag. Scroll
 * progress fades the tab bar and its text in and swaps the header icons. onViewClicked requires a
 * logged-in flag and then routes to cart, coupons, address, add-to-cart or buy-now. Results from
 * the coupon and address screens come back through onActivityResult.
 */
package com.alneto.motwonhomeyh.businessmodel.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allure.lbanners.LMBanners;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.BannerImgAdapter;
import com.alneto.motwonhomeyh.adapter.ShopEvaluationItemAdapter;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.bean.AddressBean;
import com.alneto.motwonhomeyh.bean.ShopHomeBean;
import com.alneto.motwonhomeyh.businessmodel.contract.ShopDetailsContract;
import com.alneto.motwonhomeyh.businessmodel.home.HomeYhjActivity;
import com.alneto.motwonhomeyh.businessmodel.mine.MyAddressActivity;
import com.alneto.motwonhomeyh.businessmodel.presenter.ShopDetailsPresenter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.net.util.BaseResponse;
import com.alneto.motwonhomeyh.net.util.BaseSubscriber;
import com.alneto.motwonhomeyh.net.util.ExceptionHandle;
import com.alneto.motwonhomeyh.net.util.FailMsg;
import com.alneto.motwonhomeyh.net.util.RetrofitClient;
import com.alneto.motwonhomeyh.popupwindow.DialogPopwindow;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.utils.MyToast;
import com.alneto.motwonhomeyh.view.IdeaScrollView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 产品详情
 */
public class ShopDetailsActivity extends BaseActivity<ShopDetailsPresenter> implements ShopDetailsContract.shopDetailsView {
    ImageView fanhuiImg;
    ImageView shareImg;
    RelativeLayout headerParent;
    FrameLayout topTitleFl;
    RadioGroup radioGroup;
    RelativeLayout topRl;
    RelativeLayout rootLv;
    LMBanners homeBanner;
    LinearLayout indicator;
    TextView priceTv;
    TextView oldPriceTv;
    TextView skuTv;
    TextView nameTv;
    TextView shopNameTv;
    RelativeLayout skuLv;
    RecyclerView pinglunRlv;
    ImageView favoritesImg;
    LinearLayout kefuLv;
    TextView addToCart;
    TextView detailsPurchase;
    WebView webView;
    LinearLayout one;
    LinearLayout two;
    LinearLayout three;
    IdeaScrollView ideaScrollView;
    TextView pingjiaTotalNumsTv;
    TextView selectAllCommentTv;
    TextView addressTv;
    TextView descriptionTv;
    ImageView ivEditAdd;
    TextView tvEditBuyNumber;
    ImageView ivEditSubtract;
    TextView gotoCarTv;
    /**
     * True while a tab change comes from the user. It is set false while the scroll view selects a
     * tab, so the tab listener does not scroll back.
     */
    private boolean isNeedScrollTo = true;
    /**
     * The percentage at which the tab text colors were last repainted. setRadioButtonTextColor
     * compares new values against it to skip small changes.
     */
    private float currentPercentage = 0;

    ShopHomeBean.PromotedListBean promotedBean;


    /**
     * When a tab is checked, gives it a bottom indicator drawable and clears the others. It
     * scrolls to section i only for user-driven checks.
     */
    private RadioGroup.OnCheckedChangeListener radioGroupListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
                if (radioButton.isChecked()) {
                    radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.icon_technician_bianqian);
                } else {
                    radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                if (radioButton.isChecked() && isNeedScrollTo) {
                    ideaScrollView.setPosition(i);
                }
            }
        }
    };

    @Override
    protected void initViews() {
        // The address request is asynchronous, so addressTv is filled when the response arrives,
        // possibly after the rest of the screen.
        selectDefaultAddress();
        initScroll();
        // If the extra is missing, the banner, prices, name and description stay empty, but the
        // click listeners below are still installed.
        promotedBean = getIntent().getParcelableExtra("shopDetails");
        if (promotedBean != null) {
            BannerImgAdapter adapter = new BannerImgAdapter(mContext);
            homeBanner.setAdapter(adapter,promotedBean.getImgList());
            priceTv.setText(promotedBean.getSalePrice() + "");
            oldPriceTv.setText("¥" + promotedBean.getPrice());
            // ORing in STRIKE_THRU_TEXT_FLAG keeps the existing paint flags and adds a line
            // through the original price.
            oldPriceTv.getPaint().setFlags(oldPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            nameTv.setText(promotedBean.getName());
            NetworkImageGetter getter=new NetworkImageGetter();
            // For each img tag in the description HTML, NetworkImageGetter returns a drawable that
            // is filled in later by LoadImage.
            Spanned fromHtml = Html.fromHtml(promotedBean.getDesc(),getter,null);
            descriptionTv.setText(fromHtml);
            // ScrollingMovementMethod lets the description TextView scroll its own content.
            descriptionTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        fanhuiImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        kefuLv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalcallPhone();
            }
        });
    }

    @Override
    protected ShopDetailsPresenter onCreatePresenter() {
        return new ShopDetailsPresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shopdetails;
    }

    @Override
    protected void loadData() {

    }


    private void initScroll() {
        //图片是透明覆盖效果 ，所以要减去状态栏高度
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The banner sits under a transparent header, so the header's measured height minus the
        // status-bar offset (frame.top) is what IdeaScrollView gets.
        ideaScrollView.setViewPager(homeBanner, getMeasureHeight(headerParent) - frame.top);
        radioGroup.setAlpha(0);
        // Checks the first tab before the change listener is attached, so this initial check does
        // not scroll anything.
        radioGroup.check(radioGroup.getChildAt(0).getId());
        final ArrayList<Integer> list = new ArrayList<>();
        list.add(0);
        // Section offsets are measured heights minus the header height. For example, with one at
        // 800, two at 600 and the header at 150 the list is 0, 650, 1250.
        list.add(getMeasureHeight(one) - getMeasureHeight(headerParent));
        list.add(getMeasureHeight(one) + getMeasureHeight(two) - getMeasureHeight(headerParent));
        ideaScrollView.setArrayDistance(list);

        ideaScrollView.setOnScrollChangedColorListener(new IdeaScrollView.OnScrollChangedColorListener() {
            @Override
            public void onChanged(float percentage) {
                // Values above 0.9 snap to 1, so the bar becomes fully opaque slightly before
                // scrolling finishes.
                float alphaPer = percentage>0.9f ? 1 : percentage;
                int alphaColor = getAlphaColor(alphaPer);
                radioGroup.setBackgroundDrawable(new
                        ColorDrawable(alphaColor));

                float imgAlphaPer = percentage>0.9f ? 1 : percentage;
                radioGroup.setAlpha(imgAlphaPer);

                setRadioButtonTextColor(percentage);

                // Past halfway the header turns white, so the icons switch to their dark variants.
                // Below halfway the white variants return and every tab indicator is cleared.
                if (percentage > 0.5){
                    fanhuiImg.setImageResource(R.mipmap.icon_back);
                    shareImg.setImageResource(R.mipmap.icon_shop_details_share);
                }else{
                    fanhuiImg.setImageResource(R.mipmap.shop_details_fanhui);
                    shareImg.setImageResource(R.mipmap.icon_shop_details_share_white);
                    for (int i = 0; i < radioGroup.getChildCount(); i++) {
                        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
                        radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }
            }

            @Override
            public void onChangedFirstColor(float percentage) {

            }

            @Override
            public void onChangedSecondColor(float percentage) {

            }
        });

        ideaScrollView.setOnSelectedIndicateChangedListener(new IdeaScrollView.OnSelectedIndicateChangedListener() {
            @Override
            public void onSelectedChanged(int position) {
                // The flag is lowered around check() so radioGroupListener updates the indicators
                // without calling setPosition and scrolling back.
                isNeedScrollTo = false;
                radioGroup.check(radioGroup.getChildAt(position).getId());
                isNeedScrollTo = true;
            }
        });

        radioGroup.setOnCheckedChangeListener(radioGroupListener);
        shopEvaluationItemAdapter = new ShopEvaluationItemAdapter(list(), mContext);
        pinglunRlv.setLayoutManager(new LinearLayoutManager(mContext));
        pinglunRlv.setAdapter(shopEvaluationItemAdapter);
    }

    /**
     * Builds a fixed two-element list that initScroll passes to ShopEvaluationItemAdapter as its
     * data.
     */
    public List<String> list() {
        List<String> strs = new ArrayList<>();
        strs.add("");
        strs.add("");
        return strs;
    }

    public void setRadioButtonTextColor(float percentage) {
        float textColorPer = percentage>0.9f ? 1 : percentage;
        int textColor = getTextColor(textColorPer);
        // Repaints only when the percentage has moved at least 0.1 since the last repaint. From 0,
        // a value of 0.05 is skipped, while 0.12 repaints and becomes the new currentPercentage.
        if (Math.abs(percentage - currentPercentage) >= 0.1f) {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
                radioButton.setTextColor(textColor);
                if (radioButton.isChecked()) {
                    radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.icon_technician_bianqian);
                } else {
                    radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
            currentPercentage = percentage;
        }
    }

    ShopEvaluationItemAdapter shopEvaluationItemAdapter;
    DialogPopwindow dialogPopwindow;
    AddressBean addressBean;

    public int getMeasureHeight(View view) {
        // UNSPECIFIED specs measure each view at its natural height, independent of its parent, so
        // this works before layout has run.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    public int getAlphaColor(float mAlpha) {
        // Maps 0 to 1 onto alpha 0 to 255 for white. For example, 0.5 gives (int) 127.5 = 127,
        // half-transparent white.
        int alphaInt = (int) (255 * mAlpha);
        return Color.argb(alphaInt, 255, 255, 255);
    }

    public int getTextColor(float mAlpha) {
        int alphaInt = (int) (255 * mAlpha);
        // Same alpha mapping as getAlphaColor but for black, so the tab text darkens as the bar
        // whitens.
        return Color.argb(alphaInt, 0, 0, 0);
    }

    public void onViewClicked(View view) {
        // Every action on this screen needs the LOGINFLAG preference to be true. Otherwise the
        // login screen is opened instead.
        if (BaseApplication.mSharedPrefConfigUtil.getBoolean("LOGINFLAG", false)) {
            switch (view.getId()) {
                case R.id.address_tv://地址
                    Intent intent = new Intent(mContext, MyAddressActivity.class);
                    intent.putExtra("typeFlag", "1");
                    // Request code 2 is matched in onActivityResult to read back the chosen
                    // address.
                    startActivityForResult(intent, 2);
                    break;
                case R.id.goto_car_lv://去购物车
                    startActivity(new Intent(mContext, ShopCartActivity.class));
                    break;
                case R.id.yhj_rl://优惠券
                    // Request code 1 is matched in onActivityResult to show the coupon-claimed
                    // toast.
                    startActivityForResult(new Intent(mContext, HomeYhjActivity.class), 1);
                    break;
                case R.id.add_to_cart://加入购物车
                    // The quantity is read back from the TextView text, so that text must stay a
                    // plain integer.
                    int anInt = Integer.parseInt(tvEditBuyNumber.getText().toString());
                    mPresenter.onAddCart(promotedBean.getId(), anInt);
                    break;
                case R.id.details_purchase://立即购买
                    int anInt1 = Integer.parseInt(tvEditBuyNumber.getText().toString());
                    // The chosen quantity is written into promotedBean before it is sent to
                    // ConfirmOrderActivity with the current addressBean, which may still be null.
                    promotedBean.setNums(anInt1);
                    Intent intent2 = new Intent(mContext,ConfirmOrderActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putParcelable("shopDetails",promotedBean);
                    bundle.putSerializable("addressBean",addressBean);
                    intent2.putExtras(bundle);
                    startActivity(intent2);
                    break;
                case R.id.iv_edit_add://加
                    int anInt2 = Integer.parseInt(tvEditBuyNumber.getText().toString());
                    anInt2 = anInt2 + 1;
                    tvEditBuyNumber.setText("" + anInt2);
                    break;
                case R.id.iv_edit_subtract://减
                    int anInt3 = Integer.parseInt(tvEditBuyNumber.getText().toString());
                    // The quantity never drops below 1: 3 becomes 2, while 1 stays 1.
                    if (anInt3 > 1) {
                        anInt3 = anInt3 - 1;
                    }
                    tvEditBuyNumber.setText("" + anInt3);
                    break;
            }
        } else {
            CommonUtils.startLogin(this, "1");
        }

    }

    String kefuPhone = "13800000000";

    /**
     * Any exception while building or showing the dialog is caught, and the screen is left
     * unchanged.
     */
    private void NormalcallPhone() {
        try {
            dialogPopwindow = new DialogPopwindow(mContext, dialogClickListener,
                    "呼叫  "+kefuPhone,
                    mContext.getResources().getString(R.string.cancel),
                    mContext.getResources().getString(R.string.mine_address_text33));
            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
        }catch (Exception e){
        }
    }

    /**
     * Handles the two dialog buttons. Both dismiss the dialog, and only sure_tv then opens the
     * dialer.
     */
    View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_tv:
                    //关闭弹框
                    if (dialogPopwindow != null) {
                        dialogPopwindow.dismiss();
                    }
                    break;
                case R.id.sure_tv:
                    if (dialogPopwindow != null) {
                        dialogPopwindow.dismiss();
                    }
                    callPhone();
                    break;
                default:
                    break;
            }
        }
    };

    public void callPhone() {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + kefuPhone));
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            MyToast.s("已领取");
        } else if (requestCode == 2 && resultCode == RESULT_OK) {//地址编辑界面回调
            // The address screen must return an AddressBean under "address" when it finishes with
            // RESULT_OK.
            addressBean = (AddressBean) data.getSerializableExtra("address");
            addressTv.setText(addressBean.getArea() + addressBean.getDetail());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (homeBanner != null) {
            // The banner's image timer runs only while the screen is in the foreground: it stops
            // here, restarts in onResume and is cleared in onDestroy.
            homeBanner.stopImageTimerTask();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (homeBanner != null) {
            homeBanner.startImageTimerTask();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (homeBanner != null) {
            homeBanner.clearImageTimerTask();
        }
    }

    /**
     * 添加购物车成功
     */
    @Override
    public void onAddCartSuccess() {
        MyToast.s("加入购物车成功");
    }

    @Override
    public void onFail() {
        MyToast.s("操作失败");
    }

    /**
     * 查询默认地址
     */
    public void selectDefaultAddress() {
        // The GET is sent with an empty parameter map. The user's address list comes back in the
        // response data.
        HashMap param = new HashMap<>();
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.ADDRESS, param, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                // The data is serialized back to JSON so Gson can parse it again as a typed
                // List<AddressBean>.
                String jsonArray = new Gson().toJson(response.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(response));
                // The list is processed only when FailMsg.showMsg returns true for the response
                // code and message.
                if (FailMsg.showMsg(ShopDetailsActivity.this.mContext, response.getCode(), response.getMessage())) {
                    List<AddressBean> addressBeans = new Gson().fromJson(jsonArray, new TypeToken<List<AddressBean>>() {
                    }.getType());
                    for (AddressBean addr : addressBeans) {
                        // The first address marked default wins. If none is marked, addressBean
                        // keeps its earlier value and addressTv is not changed.
                        if (addr.isDefaultX()) {//是否为默认地址
                            addressBean = addr;//存地址数据
                            break;
                        }
                    }
                    if (addressBean != null) {
                        addressTv.setText(addressBean.getArea() + addressBean.getDetail());
                    }
                }
            }
        });
    }

    /**
     * Returns an empty LevelListDrawable at once so Html.fromHtml can finish, and LoadImage fills
     * that same object later.
     */
    private final class NetworkImageGetter implements Html.ImageGetter {
        public Drawable getDrawable(String source) {
            LevelListDrawable d = new LevelListDrawable();
            LoadImage loadImage = new LoadImage();
            loadImage.execute(source, d);
            return d;
        }
    }
    private final class LoadImage extends AsyncTask<Object, Void, Bitmap> {
        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            // Image sources in the description are treated as relative paths and prefixed with
            // UrlAddress.URL.
            String source = UrlAddress.URL+(String) params[0];
            mDrawable = (LevelListDrawable) params[1];
            InputStream is = null;
            try {
                is = new URL(source).openStream();
                return BitmapFactory.decodeStream(is);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reached only after an exception, so a failed fetch yields null and onPostExecute
            // leaves the drawable empty.
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                // The bitmap is added at level 1, and setLevel(1) below makes it the visible one.
                mDrawable.addLevel(1, 1, d);
                //调整大小
                int width=getWindowManager().getDefaultDisplay().getWidth();
                // Scales the image to the screen width and keeps its aspect ratio. For example, a
                // 540×300 bitmap on a 1080-wide screen gets scale 2.0 and height 600.
                float scale = ((float) width/bitmap.getWidth());
                int heigh = (int)(bitmap.getHeight() * scale);
                mDrawable.setBounds(0, 0, getWindowManager().getDefaultDisplay().getWidth(), heigh);
                mDrawable.setLevel(1);
                // i don't know yet a better way to refresh TextView
                // mTv.invalidate() doesn't work as expected
                try {
                    CharSequence t = descriptionTv.getText();
                    descriptionTv.setText(t);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
