/*
 * Shows one company's detail page. onCreate takes the company id from the intent and starts two
 * requests: the detail request fills the banner, text views, rating, phone list and collect state,
 * and the picture request fills the grid adapter. The detail response also stores the share link,
 * detail link and phone numbers in fields that the click handler reads later, so phone and detail
 * taps do nothing until it has arrived. EventBus registration spans onCreate to onDestroy: a
 * "Call" message reloads the detail to refresh the call count, and a successful collect toggle
 * posts its own string event.
 */
package com.ixvatro.xzauto.home;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseActivity;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.ImageLoader;
import cn.bc.utils.MLUMUtils;
import cn.bc.utils.PhoneUtils;
import cn.ml.base.widget.sample.MLScrollGridView;

import com.ixvatro.xzauto.R;
import com.ixvatro.xzauto.adapter.HomeBusinessDetailInfoAdapter;
import com.ixvatro.xzauto.interact.ImageBanner;
import com.ixvatro.xzauto.model.MLBizDetailData;
import com.ixvatro.xzauto.model.MLBizPictureData;
import com.ixvatro.xzauto.model.PassData;
import com.ixvatro.xzauto.service.CmService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.cpacm.library.BannerLayout;
import net.cpacm.library.indicator.ViewpagerIndicator.CirclePageIndicator;
import net.cpacm.library.slider.ImageSliderView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业详情
 */

public class HomeBusinessDetailActivity extends BaseActivity {

    @BindView(R.id.home_business_detail_tv_count)
    TextView tvCount;
    @BindView(R.id.home_business_detail_tv_title)
    TextView tvTitle;
    @BindView(R.id.home_business_detail_rb_star)
    RatingBar rbStar;
    @BindView(R.id.home_business_detail_tv_grade)
    TextView tvGrade;
    @BindView(R.id.home_business_detail_tv_name)
    TextView tvName;
    @BindView(R.id.home_business_detail_tv_address)
    TextView tvAddress;
    @BindView(R.id.home_business_detail_tv_phone)
    TextView tvPhone;
    @BindView(R.id.home_business_detail_tv_main)
    TextView tvMain;
    @BindView(R.id.home_business_detail_tv_sideline)
    TextView tvSideline;
    @BindView(R.id.home_business_detail_gv_info)
    MLScrollGridView gvInfo;
    @BindView(R.id.home_business_detail_iv_collect)
    ImageButton ivCollect;

    @BindView(R.id.home_business_detail_banner)
    BannerLayout mBanner;
    @BindView(R.id.circle_indicator)
    CirclePageIndicator mIndicator;

    private HomeBusinessDetailInfoAdapter mAdapter;

    /**
     * Starts empty and is replaced by the intent value in onCreate; all three requests send it as
     * the company key.
     */
    private String companyId = "";
    private String shareUrl = "";
    private String detailUrl = "";
    private String shareTitle = "";
    private String shareContent = "";
    /**
     * Stays null until a detail response carries a non-empty servicePhone list, which is why the
     * phone click checks both null and length.
     */
    private String[] phones;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_business_detail);
        // Pairs with the unregister in onDestroy; refresh is the subscriber method this
        // registration exposes.
        EventBus.getDefault().register(this);
        // Must run after setContentView and before initView, which uses gvInfo, mBanner and
        // mIndicator; before binding those fields are null.
        ButterKnife.bind(this);

        // Read before either request is built, because both parameter maps include it.
        companyId = (String) getIntentData();

        initView();
        initBusinessDetail();
        initProductPicture();

    }

    private void initView() {
        mAdapter = new HomeBusinessDetailInfoAdapter(getAty(), R.layout.item_home_business_detail_info, true);
        gvInfo.setAdapter(mAdapter);
        // The position of the tapped cell is passed with the adapter's whole image list, so the
        // viewer opens on that same image within the list.
        gvInfo.setOnItemClickListener((parent, view, position, id) -> {
            PassData data = new PassData(position, mAdapter.getImageList());
            startAct(getAty(), ImageBanner.class, data);
        });
        mBanner.setViewPagerIndicator(mIndicator);
    }

    @OnClick({R.id.home_business_detail_iv_collect, R.id.home_business_detail_iv_share, R.id.home_business_detail_tv_phone, R.id.home_business_detail_tv_detail, R.id.home_business_detail_tv_more})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.home_business_detail_iv_collect:
                initCollect();
                break;
            case R.id.home_business_detail_iv_share:

                // The link is a fixed base followed by shareUrl; before the detail arrives
                // shareUrl is "", so only the base is shared.
                MLUMUtils.share(getAty(), shareTitle, shareContent, "http://203.0.113.10:8080/lollipop/" + shareUrl, null, false);

                break;
            case R.id.home_business_detail_tv_phone:
                if (phones != null && phones.length != 0) {
                    PhoneUtils.phone(getAty(), companyId, phones);
                }
                break;
            case R.id.home_business_detail_tv_detail:
                if (!TextUtils.isEmpty(detailUrl)) {
                    startAct(getAty(), HomeBusinessDetailWebActivity.class, detailUrl);
                }
                break;
            case R.id.home_business_detail_tv_more:
                // Hands over whatever list the grid adapter holds at the time of the tap.
                startAct(getAty(), HomeBusinessDetailInfoActivity.class, mAdapter.getList());
                break;
            default:
                break;
        }
    }

    /**
     * 加载详情
     */
    private void initBusinessDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.BIZDETAIL, map, MLBizDetailData.class, CmService.getInstance());
        // The callback runs only on a successful response; refresh calls this method again, so
        // each reload rebuilds the banner and overwrites every text field.
        loadData(this, "加载...", message, (IHttpResultSuccess) (type, obj) -> {
            MLBizDetailData detailData = (MLBizDetailData) obj;
            initBanner(detailData.companyImages);
            updateUI(detailData);
        });
    }

    /**
     * 加载banner图
     */
    private void initBanner(String companyImages) {
        Gson gson = new Gson();
        // companyImages holds a JSON array of URLs; for example ["a.jpg","b.jpg"] yields two
        // slides. Gson returns null for a null or empty string, which leads to the placeholder
        // branch.
        String[] arr = gson.fromJson(companyImages, String[].class);
        // Clearing first keeps slides from piling up when a "Call" event reloads the detail.
        mBanner.removeAllSlider();
        if (arr != null && arr.length != 0) {
            for (String imageUrl : arr) {
                ImageSliderView image = new ImageSliderView(getAty());
                // The placeholder stays visible until ImageLoader fills the view.
                image.empty(R.mipmap.place_image);
                ImageView imageView = image.getImageView();
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.loadImage(getApplicationContext(), imageUrl, imageView);
                mBanner.addSlider(image);
            }
        } else {
            // With no images a single placeholder slide is shown, so the banner is never empty.
            mBanner.addSlider(new ImageSliderView(getAty()).empty(R.mipmap.place_image));
        }
    }

    private void updateUI(MLBizDetailData detailData) {
        if (detailData != null) {
            // These fields feed the share and detail clicks; the address becomes the share text
            // and the company name the share title.
            shareUrl = detailData.shareUrl;
            detailUrl = detailData.declaration;
            shareContent = detailData.companyAddress;
            shareTitle = detailData.companyName;

            // phones is only replaced when the list is non-empty, so a later response with no
            // phones keeps the earlier numbers.
            if (detailData.servicePhone != null && !detailData.servicePhone.isEmpty()) {
                phones = new String[detailData.servicePhone.size()];
                detailData.servicePhone.toArray(phones);
            }

            tvTitle.setText(detailData.companyName == null ? "" : detailData.companyName);
            // starNum is both the star count and the rating, so every shown star is filled;
            // starNum 3 gives three full stars and "3.0分".
            rbStar.setNumStars(detailData.starNum);
            rbStar.setRating(detailData.starNum);
            tvGrade.setText(detailData.starNum + ".0分");
            tvAddress.setText(detailData.companyAddress == null ? "" : detailData.companyAddress);
            tvPhone.setText(detailData.servicePhone != null && !detailData.servicePhone.isEmpty() ? detailData.servicePhone.get(0) : "");
            String count = detailData.phoneCount == null ? "0" : detailData.phoneCount;
            // The count sits inside a coloured font tag that Html.fromHtml renders; a null count
            // is shown as 0.
            tvCount.setText(Html.fromHtml(String.format("拨打次数：<font color=\"#FE6E0B\"> %s次</font>", count)));
            tvMain.setText(detailData.marjorName == null ? "" : detailData.marjorName);
            tvSideline.setText(detailData.sideline == null ? "" : detailData.sideline);
            //设置默认收藏状态
            ivCollect.setSelected(TextUtils.equals("1", detailData.isCollection));
            tvName.setText(detailData.linkman == null ? "" : detailData.linkman);
        }
    }

    /**
     * 加载图册
     */
    private void initProductPicture() {
        Map<String, String> map = new HashMap<>();
        // The request always asks for page 1 with isDefault "0", so the grid gets only the first
        // page.
        map.put("nowPage", "1");
        map.put("isDefault", "0");
        map.put("companyId", companyId);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.BIZPICTURE, map, MLBizPictureData.class, CmService.getInstance());
        // Marks the response as a list, which is why the callback treats obj as a Collection.
        message.setResList(true);
        loadData(this, message, (IHttpResultSuccess) (type, obj) -> {
            List<MLBizPictureData> list = new ArrayList<>();
            list.addAll((Collection) obj);
            mAdapter.setData(list);
        });
    }

    private void initCollect() {
        Map<String, String> map = new HashMap<>();
        // The key here is "CompanyId" with a capital C, unlike the other two requests.
        map.put("CompanyId", companyId);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.BIZCOLLECT, map, String.class, CmService.getInstance());

        // A null message is passed where the detail request passes "加载...". The server answers
        // with a plain string, and only "true" counts as success; on success the button state is
        // flipped locally instead of being fetched again.
        loadData(this, null, message, (IHttpResultSuccess) (type, obj) -> {
            String result = (String) obj;
            if (TextUtils.equals("true", result)) {
                EventBus.getDefault().post("Me_Business_Collect");
                showMessage("操作成功");
                ivCollect.setSelected(!ivCollect.isSelected());
            } else {
                showMessage("操作失败");
            }
        });
    }


    /**
     * 刷新点击次数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String msg) {
        // Every String event reaches this method, including this activity's own
        // "Me_Business_Collect" post, but only "Call" reloads the detail.
        if (TextUtils.equals("Call", msg)) {
            initBusinessDetail();
        }
    }


    @Override
    protected void onDestroy() {
        // The banner is released before unregistering and before super.onDestroy.
        if (mBanner != null) {
            mBanner.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
