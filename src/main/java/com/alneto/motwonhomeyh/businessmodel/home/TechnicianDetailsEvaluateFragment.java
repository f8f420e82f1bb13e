/*
 * Fragment that lists reviews of one mechanic: four type tabs with counts, a grid of tags, and a
 * paged list of comments. The presenter loads counts and tags once (onGetComment, answered by
 * onCommentSuccess) and loads pages through onGetData(commentType, biaoqian, mechanicId, size,
 * skip), answered by onSuccess or onFail. commentType, biaoqian and skip are shared state that
 * every request reads: skip 0 replaces the list and a larger skip appends to it. Pull-to-refresh
 * comes from the host, which passes its own layout to onRefresh; this fragment's own layout only
 * loads more.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.TechnicianDetailsEaluteContentItemAdapter;
import com.alneto.motwonhomeyh.adapter.TechnicianDetailsEvaluteBiaoqianItemAdapter;
import com.alneto.motwonhomeyh.adapter.TechnicnalDetailsEvaluteTypeItemAdapter;
import com.alneto.motwonhomeyh.base.BaseFragment;
import com.alneto.motwonhomeyh.bean.AddEvaluateBean;
import com.alneto.motwonhomeyh.bean.CommentContentBean;
import com.alneto.motwonhomeyh.bean.CommentNumsDataBean;
import com.alneto.motwonhomeyh.bean.EvaluateTypeBean;
import com.alneto.motwonhomeyh.businessmodel.contract.TechnicianDetailsEvaluteContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.TechnicianDetailsEvalutePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TechnicianDetailsEvaluateFragment extends BaseFragment<TechnicianDetailsEvalutePresenter> implements TechnicianDetailsEvaluteContract.evaluteListView {
    @BindView(R.id.type_rlv)
    RecyclerView typeRlv;
    @BindView(R.id.biaoqian_rlv)
    RecyclerView biaoqianRlv;
    @BindView(R.id.content_rlv)
    RecyclerView contentRlv;
    @BindView(R.id.nodata_lv)
    LinearLayout nodataLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    // Supplied by the host through onRefresh(SmartRefreshLayout)
    SmartRefreshLayout homeRefresh;
    /**
     * These lists are given to the adapters and changed in place, followed by
     * notifyDataSetChanged.
     */
    List<AddEvaluateBean> biaoqianList = new ArrayList<>();
    List<EvaluateTypeBean> typelist = new ArrayList<>();
    List<CommentContentBean> contentList = new ArrayList<>();
    TechnicianDetailsEvaluteBiaoqianItemAdapter technicianDetailsEvaluteBiaoqianItemAdapter;
    TechnicnalDetailsEvaluteTypeItemAdapter technicnalDetailsEvaluteTypeItemAdapter;
    TechnicianDetailsEaluteContentItemAdapter technicianDetailsEaluteContentItemAdapter;
    /**
     * Starts null for the first request; tapping a tab replaces it with that tab's string.
     */
    String commentType = null;
    String biaoqian = "";
    String mechanicId;
    /**
     * size is the page size and skip the offset; after two load-mores skip is 20.
     */
    int size = 10;
    int skip = 0;

    public static TechnicianDetailsEvaluateFragment newInstance(String mechanicId) {
        TechnicianDetailsEvaluateFragment fragment = new TechnicianDetailsEvaluateFragment();
        Bundle args = new Bundle();
        args.putString("mechanicId", mechanicId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_technician_details_evaluate;
    }

    @Override
    protected TechnicianDetailsEvalutePresenter onCreatePresenter() {
        return new TechnicianDetailsEvalutePresenter(mContext);
    }

    @Override
    protected void initViews() {
        // getArguments is non-null only when the fragment was built through newInstance.
        mechanicId = getArguments().getString("mechanicId");
        // Two separate requests go out: counts and tags for the filters, and the first page of
        // comments.
        mPresenter.onGetComment(mechanicId);
        mPresenter.onGetData(commentType, biaoqian, mechanicId, size, skip);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
            }
        });
        // Pull-to-refresh is turned off here and the listener above is empty, because refresh goes
        // through the host's layout and onRefresh.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // skip moves forward before the request, for example from 0 to 10, and onFail
                // moves it back if the request fails.
                skip = size + skip;
                mPresenter.onGetData(commentType, biaoqian, mechanicId, size, skip);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        typeRlv.setLayoutManager(new GridLayoutManager(mContext,4));
        technicnalDetailsEvaluteTypeItemAdapter = new TechnicnalDetailsEvaluteTypeItemAdapter(typelist, mContext);
        typeRlv.setAdapter(technicnalDetailsEvaluteTypeItemAdapter);
        technicnalDetailsEvaluteTypeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every tab is cleared first, then only the tapped one is
                // marked.
                for (EvaluateTypeBean bean:typelist){
                    bean.setSelect(false);
                }
                EvaluateTypeBean bean = typelist.get(position);
                bean.setSelect(true);
                typelist.set(position,bean);
                technicnalDetailsEvaluteTypeItemAdapter.notifyDataSetChanged();
                // Positions 0 to 3 match the order of the tabs added in onCommentSuccess (all,
                // with content, positive, negative); any other position keeps the previous
                // commentType.
                if(position== 0) {
                    commentType = "";
                }else if (position== 1) {
                    commentType = "1";
                }else if (position== 2) {
                    commentType = "2";
                }else if (position== 3) {
                    commentType = "3";
                }
                // A new filter resets skip to 0, so onSuccess replaces the list instead of
                // appending.
                skip = 0;
                mPresenter.onGetData(commentType,biaoqian,mechanicId,size,skip);
            }
        });
        biaoqianRlv.setLayoutManager(new GridLayoutManager(mContext,3));
        technicianDetailsEvaluteBiaoqianItemAdapter = new TechnicianDetailsEvaluteBiaoqianItemAdapter(biaoqianList, mContext);
        biaoqianRlv.setAdapter(technicianDetailsEvaluteBiaoqianItemAdapter);
        technicianDetailsEvaluteBiaoqianItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (AddEvaluateBean bean:biaoqianList){
                    bean.setSelect(false);
                }
                AddEvaluateBean bean = biaoqianList.get(position);
                bean.setSelect(true);
                biaoqianList.set(position,bean);
                technicianDetailsEvaluteBiaoqianItemAdapter.notifyDataSetChanged();
                // The tag filter is kept together with the current commentType, so the two filters
                // combine in the request.
                biaoqian = bean.getName();
                skip = 0;
                mPresenter.onGetData(commentType,biaoqian,mechanicId,size,skip);
            }
        });
        contentRlv.setLayoutManager(new LinearLayoutManager(mContext));
        technicianDetailsEaluteContentItemAdapter = new TechnicianDetailsEaluteContentItemAdapter(contentList, mContext);
        contentRlv.setAdapter(technicianDetailsEaluteContentItemAdapter);
        technicianDetailsEaluteContentItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                  // Only taps on the like area are handled, and only the icon changes here; no
                  // request is sent.
                  if (view.getId()==R.id.zan_lv){
                      ImageView zanImg = (ImageView) view.findViewById(R.id.zan_img);

                      zanImg.setImageResource(R.mipmap.zan_true);
                  }
            }
        });
    }
    /**
     * Called by the host with its refresh layout, which is stored so onSuccess or onFail can end
     * that refresh.
     */
    public void onRefresh(SmartRefreshLayout home_refresh) {
        skip = 0;
        homeRefresh = home_refresh;
        mPresenter.onGetData(commentType,biaoqian,mechanicId,size,skip);
    }

    @Override
    public void onFail() {
        // A skip above 0 means a load-more failed: the offset goes back one page (20 to 10), so
        // the next load-more asks for the same page again.
        if (skip > 0) {
            skip = skip - size;
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
            }
        } else if (homeRefresh != null) {
            homeRefresh.finishRefresh();
        }
    }

    @Override
    protected void updateViews() {

    }

    @Override
    public void onSuccess(List<CommentContentBean> commentContent) {
        // A skip of 0 means a first page, refresh or filter change: the list is cleared and the
        // empty view is toggled.
        if (skip == 0) {
            contentList.clear();
            if (homeRefresh != null) {
                homeRefresh.finishRefresh();
            }
            // An empty first page hides refreshLayout entirely, so load-more is not reachable
            // until a filter or refresh returns rows.
            if (commentContent.size() > 0) {
                nodataLv.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }else {
                nodataLv.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
            }
        }
        // Rows are always appended; after the clear above, this makes the first page replace the
        // old contents.
        contentList.addAll(commentContent);
        technicianDetailsEaluteContentItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentSuccess(CommentNumsDataBean data, List<AddEvaluateBean> addEvaluate) {
        // The first tab is created already selected, matching the default request made without a
        // type filter.
        typelist.add(new EvaluateTypeBean(true, "全部(" + data.getTotal() + ")", data.getTotal()+""));
        typelist.add(new EvaluateTypeBean(false, "有内容(" + data.getContent() + ")", data.getContent()+""));
        typelist.add(new EvaluateTypeBean(false, "好评(" + data.getPositive() + ")", data.getPositive()+""));
        typelist.add(new EvaluateTypeBean(false, "差评(" + data.getNegative() + ")",  data.getNegative()+""));
        technicnalDetailsEvaluteTypeItemAdapter.notifyDataSetChanged();
        // The pattern drops trailing zeros and the decimal point, so "3.0" is shown as "3" and
        // "2.50" as "2.5"; parseDouble throws if getNums is not numeric.
        DecimalFormat df = new DecimalFormat("###################.###########");
        for (AddEvaluateBean bean : addEvaluate) {
            biaoqianList.add(new AddEvaluateBean(false,bean.getName(), df.format(Double.parseDouble(bean.getNums()))));
        }
        technicianDetailsEvaluteBiaoqianItemAdapter.notifyDataSetChanged();
    }
}
