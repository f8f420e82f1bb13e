/*
 * Opens the bundled asset ptdb_img.png and passes its stream to the BigView from
 * activity_ptdb_roll_img, under a fixed title; it has no presenter and loads no data.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BasePresenter;
import com.alneto.motwonhomeyh.view.BigView;

import java.io.IOException;
import java.io.InputStream;

public class PtdbRollImageActivity extends BaseActivity {

    String flag;


    @Override
    protected void initViews() {
        initTitle(true, true, "安全保障");

        flag = getIntent().getStringExtra("flag");

        BigView bigView = (BigView) findViewById(R.id.big_view);
        InputStream open = null;
        try {
            // If opening or setImage fails, the error is only printed and the view stays empty.
            open = this.getAssets().open("ptdb_img.png");//加载准备显示的图片
            bigView.setImage(open);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed as soon as setImage returns, so BigView has to read what it
            // needs within that call.
            if (open != null) {
                try {
                    open.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_ptdb_roll_img;
    }

    @Override
    protected void loadData() {

    }

    /**
     * No presenter is created for this screen.
     */
    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }
}
