/*
 * Binds the views of a shop order details screen onto fields of ShopOrderDetailsActivity and sends
 * taps on one of them to the activity's onViewClicked method. The constructor looks up every view
 * by id under a root view and stores it in the matching field of the activity. The one clickable
 * view is also kept here, so that unbind can remove its listener. Build one binding per activity
 * and call unbind once, after which the activity's view fields are null again.
 */
package com.alneto.motwonhomeyh.businessmodel.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.alneto.motwonhomeyh.R;

public class ShopOrderDetailsActivity_ViewBinding implements Unbinder {
    private ShopOrderDetailsActivity target;

    /**
     * Holds the clickable view so unbind can clear its listener; it is null only after unbind.
     */
    private View view2131296766;

    public ShopOrderDetailsActivity_ViewBinding(ShopOrderDetailsActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public ShopOrderDetailsActivity_ViewBinding(final ShopOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.receiptAddressTv = Utils.findRequiredViewAsType(source, R.id.receipt_address_tv, "field 'receiptAddressTv'", TextView.class);
        target.receiptNameTv = Utils.findRequiredViewAsType(source, R.id.receipt_name_tv, "field 'receiptNameTv'", TextView.class);
        target.receiptMobileTv = Utils.findRequiredViewAsType(source, R.id.receipt_mobile_tv, "field 'receiptMobileTv'", TextView.class);
        target.addressInfoLv = Utils.findRequiredViewAsType(source, R.id.address_info_lv, "field 'addressInfoLv'", LinearLayout.class);
        target.addressLv = Utils.findRequiredViewAsType(source, R.id.address_lv, "field 'addressLv'", RelativeLayout.class);
        target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundedImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.total_freight_tv, "field 'priceTv'", TextView.class);
        // Found and cast in two steps because the same view is needed both as a field and as the
        // listener's host.
        view = Utils.findRequiredView(source, R.id.order_one_tv, "field 'orderOneTv' and method 'onViewClicked'");
        target.orderOneTv = Utils.castView(view, R.id.order_one_tv, "field 'orderOneTv'", TextView.class);
        view2131296766 = view;
        // ButterKnife's debouncing listener drops quick repeated taps, so onViewClicked runs once
        // per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.noTv = Utils.findRequiredViewAsType(source, R.id.no_tv, "field 'noTv'", TextView.class);
        target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
        target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShopOrderDetailsActivity target = this.target;
        // A second unbind on the same binding fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the reference first, so a later call takes the throwing branch above.
        this.target = null;

        target.receiptAddressTv = null;
        target.receiptNameTv = null;
        target.receiptMobileTv = null;
        target.addressInfoLv = null;
        target.addressLv = null;
        target.shopNameTv = null;
        target.statusTv = null;
        target.ivPhoto = null;
        target.nameTv = null;
        target.priceTv = null;
        target.orderOneTv = null;
        target.noTv = null;
        target.totalMoneyTv = null;
        target.numTv = null;
        target.rootLv = null;

        // The anonymous listener captures the activity, so clearing it keeps the view from holding
        // on to the activity.
        view2131296766.setOnClickListener(null);
        view2131296766 = null;
    }
}
