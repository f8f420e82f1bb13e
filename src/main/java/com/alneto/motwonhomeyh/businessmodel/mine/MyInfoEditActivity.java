/*
 * Lets the user view and edit their profile: avatar, nickname, gender, birthday and address, with
 * the mobile number shown read-only. Starting values come from a UserBean passed in the intent, or
 * otherwise from the presenter, which answers through onSuccess. Gender choices arrive separately
 * through onGetDictListByTypeSuccess. The address picker's province and city lists are parsed from
 * an assets file on a worker thread and handed back to the main thread through mHandler, and
 * isLoaded records that the lists are ready. Saving either uploads a newly picked photo first and
 * sends the update from onUploadImageSuccess, or sends the update at once with an empty avatar
 * value; onFail and onSetSuccess close the progress dialog.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.bean.DictListByTypeBean;
import com.alneto.motwonhomeyh.bean.JsonBean;
import com.alneto.motwonhomeyh.bean.UserBean;
import com.alneto.motwonhomeyh.businessmodel.contract.MyInfoEditContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.MyInfoEditPresenter;
import com.alneto.motwonhomeyh.net.UrlAddress;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.utils.DateUtils;
import com.alneto.motwonhomeyh.utils.GetJsonDataUtil;
import com.alneto.motwonhomeyh.utils.GlideEngine;
import com.alneto.motwonhomeyh.utils.ImageManager;
import com.alneto.motwonhomeyh.view.CircleImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zyao89.view.zloading.ZLoadingDialog;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

public class MyInfoEditActivity extends BaseActivity<MyInfoEditPresenter> implements MyInfoEditContract.myInfoEditView {


    /**
     * Request code passed to the image chooser in pickImage and checked in onActivityResult; the
     * two must match for a picked photo to be taken.
     */
    int REQUEST_CODE_CHOOSE = 1;

    @BindView(R.id.arr_right_img)
    ImageView arrRightImg;
    @BindView(R.id.photo_img)
    CircleImageView photoImg;
    @BindView(R.id.photo_rl)
    RelativeLayout photoRl;
    @BindView(R.id.mobile_tv)
    TextView mobileTv;
    @BindView(R.id.nike_et)
    EditText nikeEt;
    @BindView(R.id.sex_rl)
    RelativeLayout sexRl;
    @BindView(R.id.birthday_rl)
    RelativeLayout birthdayRl;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.birthday_tv)
    TextView birthdayTv;

    private TimePickerView pvTime;
    List<String> sexList = new ArrayList<>();
    UserBean userBean;
    /**
     * Local path of a photo picked on this screen. It stays empty until onActivityResult sets it,
     * and a non-empty value is what makes saving upload the photo first.
     */
    String photoUrls = "";
    /**
     * Progress dialog created on save and dismissed by onFail or onSetSuccess.
     */
    ZLoadingDialog dialog;


    /**
     * Province entries for the address picker's first column, replaced by initJsonData.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * City names per province, index-aligned with options1Items: entry i holds the cities of
     * province i.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Worker that parses the address data. It is created at most once, so further load requests
     * while it runs do not start another.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    /**
     * Set on the main thread once the address lists have been built and shown; after that, clicks
     * open the picker directly.
     */
    private boolean isLoaded = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_info_edit;
    }

    @Override
    protected MyInfoEditPresenter onCreatePresenter() {
        return new MyInfoEditPresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.mine_info_text16));
        // The picker is built up front so the birthday row can show it on any click.
        initTimePicker();
        // Asks for the "gender" dictionary, whose values fill sexList through
        // onGetDictListByTypeSuccess.
        mPresenter.onGetGender("gender");
        userBean = getIntent().getParcelableExtra("userBean");
        if (userBean != null) {
            if (CheckUtils.checkStringNoNull(userBean.getAvatar()))
                ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + userBean.getAvatar(), photoImg);
            mobileTv.setText(userBean.getMobile());
            nikeEt.setText(userBean.getNickname());
            sexTv.setText(userBean.getGender());
            birthdayTv.setText(userBean.getBirthday());
            addressTv.setText(userBean.getRemarks());
        } else {
            // Without a passed-in profile the screen loads it by the stored user id, which falls
            // back to an empty string when nothing is stored.
            String userId = BaseApplication.mSharedPrefConfigUtil.getString("id ", "");
            mPresenter.onGetData(userId);
        }
    }

    @OnClick({R.id.photo_rl, R.id.sex_rl, R.id.birthday_rl, R.id.address_rl, R.id.add_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.photo_rl:
                getPermission();
                break;
            case R.id.sex_rl:
                selectSex();
                break;
            case R.id.birthday_rl:
                pvTime.show(view);
                break;
            case R.id.address_rl:
                // The first click starts the load, and the picker then opens from the
                // MSG_LOAD_SUCCESS branch of mHandler, so the user does not have to click twice.
                if (isLoaded) {
                    showPickerView();
                } else {
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                }
                break;
            case R.id.add_tv:
                String nickname = nikeEt.getText().toString();
                String gender = sexTv.getText().toString();
                String birthday = birthdayTv.getText().toString();
                String address = addressTv.getText().toString();
                // The dialog is created before either request so that both the failure and success
                // callbacks can close it.
                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text10));
                // A picked photo must be uploaded first, and its server path then goes into
                // onUpdateInfo from onUploadImageSuccess. Otherwise the update is sent now with an
                // empty avatar value.
                if (CheckUtils.checkStringNoNull(photoUrls))
                    mPresenter.onUploadImage(photoUrls);
                else
                    mPresenter.onUpdateInfo(nickname, gender, birthday, address, "");
                break;
        }
    }

    /**
     * Builds the birthday picker once, with year, month and day wheels only, shown as a dialog
     * with five visible rows. The chosen date is written into birthdayTv in the format
     * DateUtils.getTime produces.
     */
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                birthdayTv.setText(DateUtils.getTime(date));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true)
                .setRangDate(Calendar.getInstance())
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // The dialog container is stretched to full width and pinned to the bottom, with a slide
        // animation and a light dim of 0.3 behind it.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Builds a fresh one-column picker over sexList each time it opens. With an empty sexList, a
     * selection yields an empty string rather than an index error.
     */
    private void selectSex() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String sex = sexList.size() > 0 ? sexList.get(options1) : "";
                sexTv.setText(sex);
            }
        }).setTitleText("")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(sexList);
        pvOptions.show();
    }

    /**
     * Asks for storage and camera permissions together. RxPermissions' request emits one value,
     * which is true only when all three are granted, and only then does the chooser open;
     * otherwise a long toast asks the user to enable camera permission.
     */
    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).
                subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            pickImage();
                        } else {
                            Toast.makeText(MyInfoEditActivity.this, "请打开相机权限", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Opens the chooser for a single image, with an option to take a photo through the app's file
     * provider authority. The result returns to onActivityResult under REQUEST_CODE_CHOOSE.
     */
    void pickImage() {
        Matisse.from(MyInfoEditActivity.this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, com.alneto.motwonhomeyh.BuildConfig.APPLICATION_ID + ".fileprovider"))
                .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request code is used, so a cancelled chooser leaves
        // the current avatar and photoUrls unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // With maxSelectable set to 1 the list holds one path, which is shown as a preview at
            // once and kept for upload on save.
            List<String> pathList = Matisse.obtainPathResult(data);
            ImageManager.getInstance().loadImage(mContext, pathList.get(0), photoImg);
            photoUrls = pathList.get(0);
        }
    }

    /**
     * Opens a two-column province and city picker over the parsed lists. The chosen text is
     * province and city joined with no separator: picking columns 2 and 0 sets addressTv to the
     * name of options1Items item 2 followed by options2Items.get(2).get(0). A province with no
     * cities yields the province name alone.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
                String city = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2) : "";
                String address = province + city;
                addressTv.setText(address);
            }
        }).setTitleText("")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(options1Items);//一级选择器
        // This second call supplies the two-level data that the picker shows.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }


    /**
     * Runs on the worker thread. It reads province.json from assets, parses it, and fills
     * options1Items and options2Items before posting MSG_LOAD_SUCCESS, so the main thread reads
     * the lists only after they are complete.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
        }

        // Posted only after both lists are filled, so showPickerView in the handler sees complete
        // data.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }


    /**
     * Deserializes each object in the JSON array into a JsonBean with Gson. On any parse error it
     * posts MSG_LOAD_FAILED and returns the entries converted before the error, possibly none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Created on the main thread, so its messages are handled there even when they are sent from
     * the worker. MSG_LOAD_DATA starts the parse thread, and MSG_LOAD_SUCCESS opens the address
     * picker and marks the data as loaded.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 在子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    showPickerView();
                    isLoaded = true;
                    break;
            }
        }
    };


    @Override
    protected void loadData() {

    }

    /**
     * Called once the upload finishes, with list.get(0) sent as the avatar path. The field values
     * are read again here, so they reflect the screen as it is when the upload completes.
     */
    @Override
    public void onUploadImageSuccess(List<String> list) {
        String nickname = nikeEt.getText().toString();
        String gender = sexTv.getText().toString();
        String birthday = birthdayTv.getText().toString();
        String address = addressTv.getText().toString();
        mPresenter.onUpdateInfo(nickname, gender, birthday, address, list.get(0));
    }

    @Override
    public void onFail(int code) {
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onSetSuccess() {
        if (dialog != null)
            dialog.dismiss();
        finish();
    }

    @Override
    public void onGetDictListByTypeSuccess(ArrayList<DictListByTypeBean> arrayList) {
        // Options are appended in server order, and the first is shown only when no gender is
        // displayed yet.
        for (DictListByTypeBean bean : arrayList) {
            sexList.add(bean.getValue());
        }
        if (sexList.size() > 0 && sexTv.getText().length() == 0)
            sexTv.setText(sexList.get(0));
    }

    @Override
    public void onSuccess(UserBean bean) {
        if (CheckUtils.checkStringNoNull(bean.getAvatar()))
            ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + bean.getAvatar(), photoImg);
        mobileTv.setText(bean.getMobile());
        nikeEt.setText(bean.getNickname());
        sexTv.setText(bean.getGender());
        birthdayTv.setText(bean.getBirthday());
        addressTv.setText(bean.getRemarks());
    }
}
