/*
 * Collects feedback made of a contact text, a message and up to three picked images, then sends it
 * through FeedBackPresenter. The image grid is backed by listImg, which holds file paths plus the
 * literal "add" as a placeholder tile kept at the end while room remains. The delete, pick and
 * preview handlers all edit or read that list and then refresh the adapter. On submit, any images
 * are uploaded first, and onUploadImageSuccess then submits the texts with the returned list;
 * without images the texts go at once. onSuccess and onFail close the loading dialog opened at
 * submit.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.FeedBackImageAdapter;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.businessmodel.contract.FeedBackContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.FeedBackPresenter;
import com.alneto.motwonhomeyh.img_browse.ImagePagerActivity;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.utils.CommonUtils;
import com.alneto.motwonhomeyh.utils.GlideEngine;
import com.alneto.motwonhomeyh.utils.MyToast;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zyao89.view.zloading.ZLoadingDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackContract.feedbackView {

    /**
     * Assigned by FeedBackActivity_ViewBinding from the layout; null before binding and after
     * unbind.
     */
    RecyclerView recyclerView;
    EditText contractEt;
    EditText contentEt;
    ImageView imageBtn;
    Button subBtn;

    /**
     * Request code passed to Matisse in pickImage and matched in onActivityResult.
     */
    int REQUEST_CODE_CHOOSE = 1;

    /**
     * Grid model: chosen image paths followed by the "add" tile; it starts as just that tile, and
     * the pick limit keeps it to three entries.
     */
    List<String> listImg = new ArrayList<>();

    FeedBackImageAdapter feedBackImageAdapter;

    /**
     * Loading dialog from the last submit, kept so the presenter callbacks can dismiss it; null
     * until the first submit.
     */
    ZLoadingDialog dialog;

    @Override
    protected void initViews() {
        initTitle(true,true,mContext.getResources().getString(R.string.mine_feedback_text01));

        // Seed the placeholder so an empty grid still offers a way to add images.
        listImg.add("add");

        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        feedBackImageAdapter = new FeedBackImageAdapter(listImg,mContext);
        recyclerView.setAdapter(feedBackImageAdapter);

        feedBackImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case  R.id.delete_img:
                        // With three entries the grid holds either three images and no
                        // placeholder, or two images plus "add", and the scan tells which. With
                        // three images one is removed and "add" is appended so the grid can grow
                        // again (3 paths become 2 paths + "add"); otherwise only the tapped entry
                        // goes.
                        if (listImg.size() == 3){
                            boolean flag = false;
                            for (String item : listImg) {
                                if (item.equals("add")){
                                    flag = true;
                                }
                            }
                            if (!flag){
                                listImg.remove(position);
                                listImg.add("add");
                            }else{
                                listImg.remove(position);
                            }
                        }else {
                            // Below three entries the placeholder is already present, so removing
                            // the tapped image is enough.
                            listImg.remove(position);
                        }


                        adapter.notifyDataSetChanged();
                        break;

                }
            }
        });
        feedBackImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The placeholder tile leads to the permission request and then the picker; any
                // other tile opens the full-screen viewer.
                if (listImg.get(position).equals("add")){
                    getPermission();
                }else{
                    // The viewer gets only real paths; since "add" always sits last, the tapped
                    // position is also the image's index in urls.
                    ArrayList<String> urls = new ArrayList<>();
                    for (int i = 0; i < listImg.size(); i++) {
                        if (!listImg.get(i).equals("add")){
                            urls.add( listImg.get(i));
                        }
                    }
                    Intent intent1 = new Intent(mContext, ImagePagerActivity.class);
                    intent1.putExtra("image_urls", urls);
                    intent1.putExtra("image_index", position);
                    startActivity(intent1);

                }
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected FeedBackPresenter onCreatePresenter() {
        return new FeedBackPresenter(mContext);
    }

    /**
     * Click entry point wired by the binding for the image view and the submit button; only
     * sub_btn has a case here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sub_btn:
                String contract = contractEt.getText().toString();
                String content = contentEt.getText().toString();
                // Both texts must be non-empty before anything is sent; each missing field shows
                // its own toast and stops the submit.
                if (!CheckUtils.checkStringNoNull(contract)){
                    MyToast.s(mContext.getResources().getString(R.string.mine_address_text30));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(content)){
                    MyToast.s(mContext.getResources().getString(R.string.mine_address_text31));
                    return;
                }
                List<String> strings = new ArrayList<>();
                for (String item : listImg) {
                    if (!item.equals("add")){
                        strings.add(item);
                    }
                }
                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text10));
                // With images the upload goes first and the submit follows from
                // onUploadImageSuccess; with none the submit goes straight away with an empty
                // image list.
                if (strings.size() > 0 ){
                    mPresenter.onUploadImage(strings);
                }else {
                    List<String> list = new ArrayList<>();
                    mPresenter.onSubmit(contract,content,list);
                }

                break;
        }
    }




    @Override
    protected void loadData() {

    }

    /**
     * Asks for storage and camera access before opening the picker, which can also take photos;
     * RxPermissions' request emits one value that is true only when every listed permission is
     * granted.
     */
    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            pickImage();
                        } else {
                            Toast.makeText(FeedBackActivity.this, "请打开相机权限", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * The limit is 4 minus the list size because the placeholder takes one entry: one image plus
     * "add" (size 2) allows two more picks. Results come back in onActivityResult under
     * REQUEST_CODE_CHOOSE.
     */
    void pickImage() {

        // 列表中含有"add"占位项，最多可选3张
        int i = 4 - listImg.size();
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)//只显示图片
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .maxSelectable(i)//剩余可选数量
                .capture(true)//选择照片时，是否显示拍照
                .captureStrategy(new CaptureStrategy(true, com.alneto.motwonhomeyh.BuildConfig.APPLICATION_ID + ".fileprovider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//显示方向
                .thumbnailScale(0.85f)//缩放比例
                .imageEngine(new GlideEngine())//使用的图片加载引擎
                .forResult(REQUEST_CODE_CHOOSE);//保存的请求码
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick changes the list; cancelling leaves it as it was.
        if (requestCode == REQUEST_CODE_CHOOSE) {
            if (resultCode == RESULT_OK) {
                //返回的imagelist
                List<String> backList = Matisse.obtainPathResult(data);
                // Drop the placeholder so new paths follow the existing images, then re-add it
                // only if room remains: 1 image + 2 picks gives 3 entries and no tile, while 1
                // image + 1 pick gives 2 images plus "add".
                for (int i = 0; i < listImg.size(); i++) {
                    if (listImg.get(i).equals("add")){
                        listImg.remove(i);
                    }
                }
                listImg.addAll(backList);
                if (listImg.size() < 3){
                    listImg.add("add");
                }
                feedBackImageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The texts are read again from the fields and sent with the list the presenter returns.
     */
    @Override
    public void onUploadImageSuccess(List<String> list) {
        String contract = contractEt.getText().toString();
        String content = contentEt.getText().toString();
        mPresenter.onSubmit(contract,content,list);
    }

    /**
     * Final step of a submit: close the dialog, confirm with a toast and leave the screen.
     */
    @Override
    public void onSuccess() {
        if (dialog != null){
            dialog.dismiss();
        }
        MyToast.s(mContext.getResources().getString(R.string.mine_address_text25));
        finish();
    }

    /**
     * Only the dialog is closed, so the entered text and images stay for another try.
     */
    @Override
    public void onFail(int codeId) {
        if (dialog != null){
            dialog.dismiss();
        }
    }
}
