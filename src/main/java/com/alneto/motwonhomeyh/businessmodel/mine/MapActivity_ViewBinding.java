/*
 * Binds MapActivity's map, list, search field and four clickable views by looking each one up by
 * resource id under a root view and storing it in the activity's fields. The icon, confirm, search
 * and city views also get a debounced click listener that calls the activity's onViewClicked with
 * the clicked view. unbind undoes this once: it nulls the activity's fields and detaches those
 * listeners.
 */
package com.alneto.motwonhomeyh.businessmodel.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.alneto.motwonhomeyh.R;

public class MapActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then treats a null target as already unbound.
     */
    private MapActivity target;

    /**
     * Kept so unbind can remove the click listeners set on these views.
     */
    private View iconDingweiView;
    private View confirmTvView;
    private View searchTvView;
    private View cityTvView;

    /**
     * Uses the window's decor view as the root, so the activity's content must already be set.
     */
    public MapActivity_ViewBinding(MapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MapActivity_ViewBinding(final MapActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.mBmapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mBmapView'", MapView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        // Looked up as a plain View first so the same reference serves for the typed field, the
        // stored copy and the listener.
        view = Utils.findRequiredView(source, R.id.icon_dingwei, "field 'iconDingwei' and method 'onViewClicked'");
        target.iconDingwei = Utils.castView(view, R.id.icon_dingwei, "field 'iconDingwei'", ImageView.class);
        iconDingweiView = view;
        // All four listeners call the same onViewClicked, which must tell the views apart by the
        // view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
        target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
        confirmTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The search field gets no listener, so no view reference is kept for it.
        target.searchConEt = Utils.findRequiredViewAsType(source, R.id.search_con_et, "field 'searchConEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
        target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
        searchTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.city_tv, "field 'cityTv' and method 'onViewClicked'");
        target.cityTv = Utils.castView(view, R.id.city_tv, "field 'cityTv'", TextView.class);
        cityTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MapActivity target = this.target;
        // A second unbind fails here instead of running the teardown twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBmapView = null;
        target.recyclerView = null;
        target.iconDingwei = null;
        target.confirmTv = null;
        target.searchConEt = null;
        target.searchTv = null;
        target.cityTv = null;

        // The anonymous listeners hold the activity, so they are removed along with the stored
        // views.
        iconDingweiView.setOnClickListener(null);
        iconDingweiView = null;
        confirmTvView.setOnClickListener(null);
        confirmTvView = null;
        searchTvView.setOnClickListener(null);
        searchTvView = null;
        cityTvView.setOnClickListener(null);
        cityTvView = null;
    }
}
