/*
 * Builds the home screen: a business list for the current city under a header that holds an image
 * carousel, a grid of business kinds, a featured kind, view and call counters and a small banner.
 * initView inflates the layout once, wires the click and refresh listeners and calls initData.
 * initData sends five separate requests through loadData, and each callback fills only its own
 * widgets. The cityId field is copied from APP at creation and replaced when the city picker
 * returns, after which every section reloads and a "City" event is posted. Taps open detail,
 * search, web or child-type screens, or launch a mini program.
 */
package com.ixvatro.xzauto.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.APP;
import cn.bc.base.BaseFragment;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.ImageLoader;
import cn.bc.utils.MLAppDiskCache;
import cn.ml.base.widget.sample.MLScrollGridView;

import com.ixvatro.xzauto.R;
import com.ixvatro.xzauto.adapter.HomePageBusinessAdapter;
import com.ixvatro.xzauto.adapter.HomePageTypeAdapter;
import com.ixvatro.xzauto.model.CityData;
import com.ixvatro.xzauto.model.HomeNumberData;
import com.ixvatro.xzauto.model.HomeSmallBannerData;
import com.ixvatro.xzauto.model.MLBizInformationData;
import com.ixvatro.xzauto.model.MLBizKindData;
import com.ixvatro.xzauto.model.MLBizSliderData;
import com.ixvatro.xzauto.model.UserData;
import com.ixvatro.xzauto.service.CmService;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.cpacm.library.BannerLayout;
import net.cpacm.library.indicator.ViewpagerIndicator.CirclePageIndicator;
import net.cpacm.library.slider.ImageSliderView;

import org.greenrobot.eventbus.EventBus;

public class HomePageFragment extends BaseFragment {
    /**
     * Request code that links the city picker started in OnClick to the result checked in
     * onActivityResult.
     */
    private static final int SELECT_CITY = 10086;

    /**
     * Root view kept across onCreateView calls, so the layout, header, adapters and first requests
     * are built only once per fragment instance.
     */
    private View view;

    @BindView(R.id.city)
    TextView tvCity;
    @BindView(R.id.home_page_lv_list)
    ListView lvList;
    @BindView(R.id.home_page_refresh)
    SwipyRefreshLayout mRefresh;

    private HomePageBusinessAdapter mBusinessAdapter;
    private HomePageTypeAdapter mTypeAdapter;


    private View mHeaderView;

    private BannerLayout mBanner;
    private MLScrollGridView gvType;
    private ImageView ivImage;
    private TextView tvName;
    private TextView tvSeeNumber;
    private TextView tvPhoneNumber;

    private ImageView ivBanner;

    private LinearLayout llSecond;

    private CirclePageIndicator mIndicator;

    /**
     * Latest small-banner response, read by the ivBanner click listener; taps before it arrives do
     * nothing.
     */
    private HomeSmallBannerData bannerData;

    /**
     * Fallback until onCreate copies the app-wide city id; the counter and business-list requests
     * send this field.
     */
    private String cityId = "1";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cityId = APP.getCityId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused; detach it from the old parent before returning it again
        if (view == null) {
            initView(inflater, savedInstanceState);
        } else if (container != null) {
            container.removeView(view);
        }
        return view;
    }

    private void initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated without a parent; onCreateView returns it and the container attaches it.
        view = inflater.inflate(R.layout.fragment_home_page, null);
        // Fills tvCity, lvList and mRefresh, which the following lines and initData use, so it
        // must run first.
        ButterKnife.bind(this, view);
        initHeaderView(inflater);
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.app_btn_color));
        mRefresh.setDirection(SwipyRefreshLayoutDirection.TOP);
        // Pull-to-refresh reloads only the banner and the business list. The spinner is cleared
        // by the banner response handler, or at once when no banner request is sent.
        mRefresh.setOnRefreshListener(direction -> {
            initBannerList();
            initBusinessList();
        });
        mBusinessAdapter = new HomePageBusinessAdapter(getActivity(), R.layout.item_home_business);
        lvList.setAdapter(mBusinessAdapter);
        // Positions include the header row, so the item comes from parent.getAdapter(), which
        // accounts for the header; a tap on the header yields null and is ignored.
        lvList.setOnItemClickListener((parent, itemView, position, id) -> {
            MLBizInformationData data = (MLBizInformationData) parent.getAdapter().getItem(position);
            if (data == null) return;
            startAct(getFragment(), HomeBusinessDetailActivity.class, data.companyId);
        });
        // The header scrolls with the business rows and takes position 0 in the list.
        lvList.addHeaderView(mHeaderView);
        initData();
    }

    private void initHeaderView(LayoutInflater inflater) {
        mHeaderView = inflater.inflate(R.layout.home_page_header_view, null);
        mBanner = (BannerLayout) mHeaderView.findViewById(R.id.home_page_banner);
        gvType = (MLScrollGridView) mHeaderView.findViewById(R.id.home_page_gv_type);
        tvName = (TextView) mHeaderView.findViewById(R.id.home_page_tv_name);
        ivImage = (ImageView) mHeaderView.findViewById(R.id.home_page_iv_image);
        tvSeeNumber = (TextView) mHeaderView.findViewById(R.id.home_page_tv_number);
        tvPhoneNumber = (TextView) mHeaderView.findViewById(R.id.home_page_tv_phone);
        ivBanner = (ImageView) mHeaderView.findViewById(R.id.home_page_iv_banner);
        llSecond = (LinearLayout) mHeaderView.findViewById(R.id.home_page_ll_second);
        mIndicator = (CirclePageIndicator) mHeaderView.findViewById(R.id.circle_indicator);
        mBanner.setViewPagerIndicator(mIndicator);
        // Both this block and the featured image open a mini program; only the id passed differs.
        llSecond.setOnClickListener(v -> {
            startMiniApp("YOUR_MINI_PROGRAM_ID_A");
        });
        mTypeAdapter = new HomePageTypeAdapter(getActivity(), R.layout.item_home_type);
        gvType.setAdapter(mTypeAdapter);
        gvType.setOnItemClickListener((parent, itemView, position, id) -> {
            // The grid has no header, so the position indexes mTypeAdapter directly.
            MLBizKindData.MaiJor maiJor = (MLBizKindData.MaiJor) mTypeAdapter.getItem(position);

            if (maiJor == null || TextUtils.isEmpty(maiJor.id)) return;
            // The child-type screen gets the id and the name joined by a dash, e.g. id 3 and name
            // Repair give "3-Repair".
            startAct(getFragment(), HomeBusinessChildTypeActivity.class, maiJor.id + "-" + maiJor.name);
        });
        ivImage.setOnClickListener(v -> {
            startMiniApp("YOUR_MINI_PROGRAM_ID_B");
        });
        ivBanner.setOnClickListener(v -> {
            if (!(bannerData == null || TextUtils.isEmpty(bannerData.url))) {
                startAct(getFragment(), HomeSmallBannerWebActivity.class, bannerData.url);
            }
        });
    }

    @Override
    public void onStart() {
        if (gvType != null && mTypeAdapter != null) {
            gvType.setAdapter(mTypeAdapter);
        }
        super.onStart();
    }


    /**
     * Runs from initView and again after a city change; it sets the city label and sends five
     * requests whose callbacks are independent, so the order in which they return does not matter.
     */
    private void initData() {
        tvCity.setText(APP.getCityName());
        initType();
        initBannerList();
        initBusinessList();
        initSmallBanner();
        initNumbers();
    }

    private void initNumbers() {
        Map<String, String> map = new HashMap<>();
        map.put("cityId", cityId);
        // The response is parsed into a single HomeNumberData object.
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.GET_HOME_NUMBER, map, HomeNumberData.class, CmService.getInstance());
        loadData(getActivity(), message, (type, obj) -> {
            HomeNumberData data = (HomeNumberData) obj;
            // The counters are shown after fixed Chinese labels for total views and total calls.
            tvSeeNumber.setText("总浏览量：" + data.visitNum);
            tvPhoneNumber.setText("总电话量：" + data.phoneNum);
        });
    }


    private void initBusinessList() {
        Map<String, String> map = new HashMap<>();
        map.put("cityId", cityId);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.BIZINFORMATION_XZAUTO, map, MLBizInformationData.class, CmService.getInstance());
        // A list response, which is why the callback casts the result to a List of
        // MLBizInformationData.
        message.setResList(true);
        loadData(getActivity(), message, (type, obj) -> {
            List<MLBizInformationData> list = (List<MLBizInformationData>) obj;
            mBusinessAdapter.setData(list);
        });
    }

    private void initType() {
        // Sent without parameters, so the kind list does not depend on the city.
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.BIZKIND, MLBizKindData.class, CmService.getInstance());
        loadData(getActivity(), message, (type, obj) -> {
            MLBizKindData mlBizKinds = (MLBizKindData) obj;
            List<MLBizKindData.MaiJor> maiJor = mlBizKinds.major;
            if (maiJor != null) {
                mTypeAdapter.setData(maiJor);
                // The last kind is shown separately in the header
                if (!maiJor.isEmpty()) {
                    // Index size - 1 picks the last kind, e.g. with three kinds index 2 fills
                    // tvName and ivImage; it also stays in the grid, because setData received the
                    // whole list.
                    String name = maiJor.get(mlBizKinds.major.size() - 1).name;
                    String imageUrl = maiJor.get(mlBizKinds.major.size() - 1).image;
                    tvName.setText(name);
                    ImageLoader.loadImage(getContext().getApplicationContext(), imageUrl, ivImage);
                }
            }
        });
    }

    private void initBannerList() {
        // Unlike the other requests, this one reads the city from the disk cache rather than the
        // cityId field, and it also sends the user's major id.
        CityData cityData = MLAppDiskCache.getCity();
        UserData userData = MLAppDiskCache.getUser();
        // Without both a cached city and a cached user no request is sent, the sliders already
        // shown stay and the refresh spinner stops.
        if (cityData == null || userData == null) {
            mRefresh.setRefreshing(false);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("cityId", cityData.id);
        map.put("majorId", userData.majorId);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.ADVERTISE, map, MLBizSliderData.class, CmService.getInstance());
        message.setResList(true);
        loadData(getActivity(), message, (type, obj) -> {
            mRefresh.setRefreshing(false);
            List<MLBizSliderData> list = (List<MLBizSliderData>) obj;
            // Old slides are cleared first, so a refresh replaces the carousel instead of
            // appending to it; an empty list leaves one placeholder slide.
            mBanner.removeAllSlider();
            if (list.isEmpty()) {
                mBanner.addSlider(new ImageSliderView(getActivity()).empty(R.mipmap.place_image));
            } else {
                for (MLBizSliderData mlBizSliderData : list) {
                    ImageSliderView iv = new ImageSliderView(getActivity());
                    iv.empty(R.mipmap.place_image);
                    // The page title carries the tap target: type "1" stores the company id, any
                    // other type stores the content path.
                    if (TextUtils.equals("1", mlBizSliderData.type))
                        iv.setPageTitle(mlBizSliderData.companyId);
                    else
                        iv.setPageTitle(mlBizSliderData.contentPath);
                    ImageView imageView = iv.getImageView();
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadImage(getActivity().getApplicationContext(), mlBizSliderData.image, iv.getImageView());
                    iv.setOnSliderClickListener(baseSliderView -> {
                        String title = baseSliderView.getPageTitle();
                        // A title that contains "http" opens the web detail screen with that
                        // address; any other title is passed as a company id to the native detail
                        // screen.
                        if (title.contains("http")) {
                            startAct(getFragment(), HomeBusinessDetailWebActivity.class, title);
                        } else {
                            startAct(getFragment(), HomeBusinessDetailActivity.class, title);
                        }
                    });
                    mBanner.addSlider(iv);
                }
            }

        });
    }

    private void initSmallBanner() {
        Map<String, String> map = new HashMap<>();
        map.put("cityId", APP.getCityId());
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.GET_MAIN_ICON, map, HomeSmallBannerData.class, CmService.getInstance());
        loadData(getActivity(), message, (type, obj) -> {
            // Stored even when null, so the ivBanner listener always acts on the latest response.
            bannerData = (HomeSmallBannerData) obj;
            if (!(bannerData == null || TextUtils.isEmpty(bannerData.content))) {
                ImageLoader.loadImage(getContext().getApplicationContext(), bannerData.content, ivBanner);
            }
        });
    }

    @OnClick({R.id.city, R.id.search})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.city:
                // Started with SELECT_CITY, so the chosen city comes back through
                // onActivityResult.
                startAct(getFragment(), HomeSelectCityActivity.class, null, SELECT_CITY);
                break;
            case R.id.search:
                startAct(getFragment(), HomePageSearchActivity.class);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick whose extras hold a CityData under "City" changes anything.
        if (requestCode == SELECT_CITY && resultCode == Activity.RESULT_OK && data != null) {
            Bundle args = data.getExtras();
            if (args != null) {
                CityData cityData = (CityData) args.get("City");
                if (cityData != null) {
                    tvCity.setText(cityData.name);
                    // The field, the disk cache and APP are all updated before initData, because
                    // its requests read the city from these different places.
                    cityId = cityData.id;
                    MLAppDiskCache.setCity(cityData);
                    APP.setCityId(cityData.id);
                    APP.setCityName(cityData.name);
                    initData();
                    // Notifies other subscribers of the city change; the payload is the plain
                    // string "City".
                    EventBus.getDefault().post("City");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mBanner != null) {
            // Lets the carousel release its own resources before the fragment is destroyed.
            mBanner.onDestroy();
        }
        super.onDestroy();
    }


    private void startMiniApp(String miniAppId) {
        // A new API object is created on each call; the request opens the mini program's
        // "pages/index/index" page with type 0.
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniAppId;
        req.path = "pages/index/index";
        req.miniprogramType = 0;
        api.sendReq(req);
    }
}
