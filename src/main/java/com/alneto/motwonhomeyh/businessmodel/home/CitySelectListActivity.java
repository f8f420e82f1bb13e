/*
 * Shows a city picker: a three-column grid of hot cities above an A–Z list of cities, with a
 * letter side bar that scrolls the list to a group. City lists come from the launching Intent; if
 * either is missing, HomePresenter is asked for home data, and onSuccess refills both lists later.
 * A tapped city goes back in one of two ways, chosen by typeFlag. With no typeFlag, a
 * CitySelectSucessEventBus is posted on the default EventBus. Otherwise the city is returned as
 * the "city" extra of an Activity result. The current-city label shows the saved SELECT_CITY
 * preference when it is set, and the located CITY otherwise.
 */
package com.alneto.motwonhomeyh.businessmodel.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alneto.motwonhomeyh.R;
import com.alneto.motwonhomeyh.adapter.CitySelectItemAdapter;
import com.alneto.motwonhomeyh.adapter.SelectCityItemAdapter;
import com.alneto.motwonhomeyh.adapter.SelectCityItemReCityAdapter;
import com.alneto.motwonhomeyh.base.BaseActivity;
import com.alneto.motwonhomeyh.base.BaseApplication;
import com.alneto.motwonhomeyh.bean.HomeBean;
import com.alneto.motwonhomeyh.bean.eventbus.CitySelectSucessEventBus;
import com.alneto.motwonhomeyh.businessmodel.contract.HomeContract;
import com.alneto.motwonhomeyh.businessmodel.presenter.HomePresenter;
import com.alneto.motwonhomeyh.utils.CheckUtils;
import com.alneto.motwonhomeyh.view.azlist.AZItemEntity;
import com.alneto.motwonhomeyh.view.azlist.AZTitleDecoration;
import com.alneto.motwonhomeyh.view.azlist.AZWaveSideBarView;
import com.alneto.motwonhomeyh.view.azlist.LettersComparator;
import com.alneto.motwonhomeyh.view.azlist.PinyinUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CitySelectListActivity extends BaseActivity<HomePresenter> implements HomeContract.homeView {
    TextView currentCityTv;
    RecyclerView recyclerList;
    AZWaveSideBarView barList;
    RecyclerView reRlv;
    CitySelectItemAdapter adapter;
    SelectCityItemReCityAdapter hotAdapter;
    String locationStr;
    String selectLocationStr;
    List<String> cityList = new ArrayList<>();
    List<String> hotCityList = new ArrayList<>();
    TextView hotTv;
    SelectCityItemAdapter mAdapter;
    /**
     * Empty means event-bus mode, and non-empty means result mode. getStringExtra can overwrite it
     * with null, so the checks go through CheckUtils instead of a direct comparison.
     */
    String typeFlag = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_city_select_list;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        getPermission();
        initTitle(true, true, mContext.getResources().getString(R.string.home_text03));
        cityList = getIntent().getStringArrayListExtra("cityList");
        hotCityList = getIntent().getStringArrayListExtra("hotCityList");
        typeFlag = getIntent().getStringExtra("typeFlag");
        // Only cityList is reset here, so the letter list starts empty until onSuccess fills it;
        // hotCityList keeps its Intent contents when present.
        if (cityList == null || hotCityList == null) {
            cityList = new ArrayList<>();
            if (hotCityList == null) {
                hotCityList = new ArrayList<>();
            }
            mPresenter.onGetHomeData("");
        }
        locationStr = BaseApplication.mSharedPrefConfigUtil.getString("CITY", "未知");
        selectLocationStr = BaseApplication.mSharedPrefConfigUtil.getString("SELECT_CITY", "");
        // A manually chosen city wins over the located one; location_btn clears SELECT_CITY so
        // that this falls back to CITY.
        if (CheckUtils.checkStringNoNull(selectLocationStr)) {
            currentCityTv.setText(selectLocationStr);
        } else {
            currentCityTv.setText(locationStr);

        }
        if (hotCityList != null) {
            if(hotCityList.size()==0){
                hotTv.setVisibility(View.GONE);
            }else{
                hotTv.setVisibility(View.VISIBLE);
            }
        }
        // The hot-city adapter and the letter adapter are both built over hotCityList, which
        // onSuccess later refills in place before notifying.
        reRlv.setLayoutManager(new GridLayoutManager(mContext, 3));
        hotAdapter = new SelectCityItemReCityAdapter(hotCityList);
        reRlv.setAdapter(hotAdapter);
        //RecyclerView设置布局管理器
        recyclerList.setLayoutManager(new LinearLayoutManager(mContext));
        //RecyclerView添加字母标题装饰器
        recyclerList.addItemDecoration(new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(mContext)));

        //填充城市数据
        List<AZItemEntity<String>> datasList = fillData(cityList);
        //自定义排序比较器（默认通用比较器）排序
        Collections.sort(datasList, new LettersComparator());

        //setAdapter
        recyclerList.setAdapter(mAdapter = new SelectCityItemAdapter(hotCityList, datasList, mContext));
        mAdapter.setIntefaceClick(new SelectCityItemAdapter.IntefaceClick() {

            @Override
            public void onclick(String s) {
                // Event-bus mode posts the city and closes; result mode hands the city back to the
                // caller through setResult.
                if (!CheckUtils.checkStringNoNull(typeFlag)) {
                    CitySelectSucessEventBus citySelectSucessEventBus = new CitySelectSucessEventBus();
                    citySelectSucessEventBus.setCity(s);
                    citySelectSucessEventBus.setSucess(true);
                    EventBus.getDefault().post(citySelectSucessEventBus);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("city", s);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

            }
        });
        initEvent();
    }


    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // 授权结果未使用
                        granted.booleanValue();
                    }
                });

    }

    @Override
    protected HomePresenter onCreatePresenter() {
        return new HomePresenter(mContext);
    }

    private void initEvent() {
        //快速索引工具栏触摸事件
        barList.setOnLetterChangeListener(new AZWaveSideBarView.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // A result of -1 means no city starts with that letter, so the list does not move.
                int position = mAdapter.getSortLettersFirstPosition(letter);
                if (position != -1) {
                    // With a LinearLayoutManager, an offset of 0 puts the group's first item at
                    // the top; other managers only scroll the item into view.
                    if (recyclerList.getLayoutManager() instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) recyclerList.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    } else {
                        recyclerList.getLayoutManager().scrollToPosition(position);
                    }
                }
            }
        });
    }

    /**
     * 把城市名称转换为带排序字母的列表项.
     *
     * @param date 城市名称列表
     * @return 带排序字母的列表项
     */
    private List<AZItemEntity<String>> fillData(List<String> date) {
        // Each city name becomes one entry whose sort letter is the uppercased first letter of its
        // pinyin, or "#" if that is not A–Z.
        List<AZItemEntity<String>> mSortList = new ArrayList<>();

        for (String city : date) {
            AZItemEntity<String> item = new AZItemEntity<>();
            item.setValue(city);
            String pinyin;
            //多音字城市手动指定拼音
            if (city.equals("长春市")) {
                pinyin = "changchun";
            } else if (city.equals("厦门市")) {
                pinyin = "xiamen";
            } else if (city.equals("长沙市")) {
                pinyin = "changsha";
            } else if (city.equals("沈阳市")) {
                pinyin = "shenyang";
            } else {
                //利用工具类获取到首字母拼音
                pinyin = PinyinUtils.converterToFirstSpell(city);
            }
            //截取字符串的第一个字符
            String sortString = pinyin.substring(0, 1).toUpperCase();

            //正则匹配是不是A-Z的字母
            if (sortString.matches("[A-Z]")) {
                item.setSortLetters(sortString.toUpperCase());
            } else {
                item.setSortLetters("#");
            }
            mSortList.add(item);
        }
        return mSortList;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_btn:
                // In event-bus mode this posts the located city and clears SELECT_CITY, so later
                // visits show the located city; the picker stays open. In result mode only the
                // label changes.
                if (!CheckUtils.checkStringNoNull(typeFlag)) {
                    CitySelectSucessEventBus citySelectSucessEventBus = new CitySelectSucessEventBus();
                    citySelectSucessEventBus.setCity(locationStr);
                    citySelectSucessEventBus.setSucess(true);
                    EventBus.getDefault().post(citySelectSucessEventBus);
                    currentCityTv.setText(locationStr);
                    BaseApplication.mSharedPrefConfigUtil.putString("SELECT_CITY", "");
                    BaseApplication.mSharedPrefConfigUtil.commit();
                } else {
                    currentCityTv.setText(locationStr);

                }
                break;
            case R.id.current_city_rl:
                // In result mode this returns locationStr, the located city, rather than whatever
                // the label shows.
                if (!CheckUtils.checkStringNoNull(typeFlag)) {
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("city", locationStr);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                break;
        }
    }

    @Override
    public void onSuccess(HomeBean data) {
        // This refills in place the lists the adapters were built with, so the existing adapters
        // only need a notify rather than new instances.
        cityList.clear();
        cityList.addAll(data.getOpeningCityList());
        // The letter list is built from cityList, so it is filled and sorted again.
        mAdapter.getDataList().clear();
        mAdapter.getDataList().addAll(fillData(cityList));
        Collections.sort(mAdapter.getDataList(), new LettersComparator());
        mAdapter.notifyDataSetChanged();
        hotCityList.clear();
        hotCityList.addAll(data.getHotCityList());
        // The hot-city header follows the same rule as in initViews: it is hidden when the list is
        // empty.
        if (hotCityList.size()==0){
            hotTv.setVisibility(View.GONE);
        }else {
            hotTv.setVisibility(View.VISIBLE);
        }
        hotAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPromotedSuccess(List<HomeBean.MechanicListBean> list) {

    }

    @Override
    public void onFail() {

    }
}
