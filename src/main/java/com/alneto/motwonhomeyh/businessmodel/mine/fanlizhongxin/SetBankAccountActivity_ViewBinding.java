/*
 * Binds the views of SetBankAccountActivity's layout to its fields and sends clicks on four of
 * them to its single onViewClicked(View) handler, which has to tell them apart by view id. The
 * constructor looks up every view in source and throws an exception naming the field if an id is
 * missing or the view has the wrong type. It also keeps the four clickable views so their
 * listeners can be removed later. unbind() may run only once after binding: it clears the target's
 * view fields and the listeners, then drops its own references.
 */
package com.alneto.motwonhomeyh.businessmodel.mine.fanlizhongxin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomeyh.R;

public class SetBankAccountActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are filled in; unbind() sets this to null, which is how a second
     * unbind is detected.
     */
    private SetBankAccountActivity target;

    /**
     * The clickable views are kept only so unbind() can remove their listeners; the target's own
     * fields are cleared separately.
     */
    private View selectPrivinceView;

    private View selectKaihuhangView;

    private View addTvView;

    private View yzmTvView;

    public SetBankAccountActivity_ViewBinding(SetBankAccountActivity target) {
        // Searches from the window's decor view, so the layout must already be set on the activity
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SetBankAccountActivity_ViewBinding(final SetBankAccountActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error thrown when the id is not found under
        // source.
        view = Utils.findRequiredView(source, R.id.select_privince, "field 'selectPrivince' and method 'onViewClicked'");
        target.selectPrivince = Utils.castView(view, R.id.select_privince, "field 'selectPrivince'", TextView.class);
        selectPrivinceView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the next
        // main-thread pass, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cityEt = Utils.findRequiredViewAsType(source, R.id.city_et, "field 'cityEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.select_kaihuhang, "field 'selectKaihuhang' and method 'onViewClicked'");
        target.selectKaihuhang = Utils.castView(view, R.id.select_kaihuhang, "field 'selectKaihuhang'", TextView.class);
        selectKaihuhangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.kaihuZhiEt = Utils.findRequiredViewAsType(source, R.id.kaihu_zhi_et, "field 'kaihuZhiEt'", EditText.class);
        target.kaNumberEt = Utils.findRequiredViewAsType(source, R.id.ka_number_et, "field 'kaNumberEt'", EditText.class);
        target.accountNameEt = Utils.findRequiredViewAsType(source, R.id.account_name_et, "field 'accountNameEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
        target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
        addTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yam_tv, "field 'yzmTv' and method 'onViewClicked'");
        target.yzmTv = Utils.castView(view, R.id.yam_tv, "field 'yzmTv'", TextView.class);
        yzmTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
        target.yzmEt = Utils.findRequiredViewAsType(source, R.id.yzm_et, "field 'yzmEt'", EditText.class);
    }

    @Override
    public void unbind() {
        SetBankAccountActivity target = this.target;
        // A second call throws instead of doing nothing, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectPrivince = null;
        target.cityEt = null;
        target.selectKaihuhang = null;
        target.kaihuZhiEt = null;
        target.kaNumberEt = null;
        target.accountNameEt = null;
        target.addTv = null;
        target.yzmTv = null;
        target.mobileTv = null;
        target.yzmEt = null;

        // Each anonymous listener captures target, so removing them stops the views from keeping
        // the activity reachable.
        selectPrivinceView.setOnClickListener(null);
        selectPrivinceView = null;
        selectKaihuhangView.setOnClickListener(null);
        selectKaihuhangView = null;
        addTvView.setOnClickListener(null);
        addTvView = null;
        yzmTvView.setOnClickListener(null);
        yzmTvView = null;
    }
}
