/*
 * Gates the licence view behind a verification-code check. initViews stores the licence path and
 * asks the presenter for a code image, and onVerificationSuccess keeps the returned bean and shows
 * its image. The confirm button sends that bean's id with the typed code. A true result opens
 * RenzhengSelectActivity with the same licence path and closes this screen; a false one shows an
 * error toast. Tapping the image fetches a fresh code.
 */
package com.alneto.motwonhomeyh.businessmodel.home.shop_details;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.bean.RenzhengSelectCheckBean;
import com.alneto.motwonhomeyh.businessmodel.contract.RenzhengContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.RenzhengPresenter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.ImageManager;
import com.alneto.motwonhomeyh.utils.MyToast;

import butterknife.BindView;
import butterknife.OnClick;

public class RenzhengCheckActivity extends BaseActivity<RenzhengPresenter> implements RenzhengContract.zizhirenzhengView{

    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.code_img)
    ImageView codeImg;
    @BindView(R.id.sure_tv)
    TextView sureTv;

    /**
     * Latest code response. It stays null until the first image arrives, and the typed code is
     * checked against its id.
     */
    RenzhengSelectCheckBean ziZhiCheckBean;

    /**
     * Licence path passed in by the caller; it is only forwarded to RenzhengSelectActivity.
     */
    String zizhiPath;
    /**
     * 初始化布局
     *
     * @return
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_renzhengselect_check;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        zizhiPath = getIntent().getStringExtra("zizhiPath");
        initTitle(true,true,"资质查看");
        // First code request; the response arrives in onVerificationSuccess.
        mPresenter.onVerfication();
    }

    /**
     * 请求数据
     */
    @Override
    protected void loadData() {

    }

    /**
     * 初始化Presenter
     *
     * @return
     */
    @Override
    protected RenzhengPresenter onCreatePresenter() {
        return new RenzhengPresenter(mContext);
    }

    @OnClick({R.id.code_img, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_img:
                mPresenter.onVerfication();
                break;
            case R.id.sure_tv:
                String code = codeEt.getText().toString();
                // Empty input only shows a toast. The id sent belongs to the last code image
                // received.
                // Without a code image yet, a new one is requested instead.
                if (ziZhiCheckBean == null){
                    mPresenter.onVerfication();
                }else if (CheckUtils.checkStringNoNull(code)){
                    mPresenter.onResult(ziZhiCheckBean.getId(),code);
                }else {
                    MyToast.s("请输入校验码");
                }
                break;
        }
    }

    @Override
    public void onVerificationSuccess(RenzhengSelectCheckBean ziZhiCheckBean) {
        // Each new image replaces the bean, so the typed code is always sent with the id of the
        // image now shown.
        this.ziZhiCheckBean = ziZhiCheckBean;
        //显示验证码图片
        ImageManager.getInstance().loadImage(mContext,UrlAddress.URL+ziZhiCheckBean.getUrl(),codeImg);
    }

    @Override
    public void onVerificationResultSuccess(Boolean success) {
        if (success){
            Intent intent = new Intent(mContext,RenzhengSelectActivity.class);
            intent.putExtra("zizhiPath",zizhiPath);
            startActivity(intent);
            // Finishing removes the check screen, so going back from the licence view skips it.
            finish();
        }else{
            MyToast.s("验证码输入有误");
        }
    }

    @Override
    public void onFail() {

    }
}
