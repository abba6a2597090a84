/*
 * Fills list rows for interaction posts: avatar, name, time, text, an image grid and a nested
 * comment list. Each row's views are bound onto adapter fields in setItemData. Fresh image and
 * comment adapters are created there, and then initItemData fills them. Clicks on collect, praise,
 * report, comment and comment replies go to the InteractListener set by setInteractListener, which
 * must be set before the user taps.
 */
package com.ixvatro.xzauto.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.utils.ImageLoader;
import cn.ml.base.MLAdapterBase;
import cn.ml.base.utils.MLAppManager;
import cn.ml.base.widget.sample.MLNoScrollListView;
import cn.ml.base.widget.sample.MLScrollGridView;

import com.ixvatro.xzauto.R;
import com.ixvatro.xzauto.interact.ImageBanner;
import com.ixvatro.xzauto.interact.InteractDetailActivity;
import com.ixvatro.xzauto.model.MLInteractData;
import com.ixvatro.xzauto.model.PassData;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;

/**
 * 互动
 */
public class InteractAdapter extends MLAdapterBase<MLInteractData> {


	/**
	 * ButterKnife rebinds these on every setItemData call, so they only point at the row being
	 * filled at that moment.
	 */
	@BindView(R.id.item_interact_iv_avatar) CircleImageView ivAvatar;
	@BindView(R.id.item_interact_tv_name) TextView tvName;
	@BindView(R.id.item_interact_tv_created) TextView tvCreated;
	@BindView(R.id.item_interact_tv_content) TextView tvContent;
	@BindView(R.id.item_interact_gv_image) MLScrollGridView gvImage;
	@BindView(R.id.item_interact_tv_praise) TextView tvPraise;
	@BindView(R.id.item_interact_tv_collect) TextView tvCollect;
	@BindView(R.id.item_interact_tv_report) TextView tvReport;
	@BindView(R.id.item_interact_tv_comment) TextView tvComment;
	@BindView(R.id.item_interact_lv_comment) MLNoScrollListView lvComment;

	/**
	 * Replaced per row; initItemData relies on the instances set just before it runs.
	 */
	private InteractGvImageAdapter mGvAdapter;
	private InteractCommentAdapter mCommentAdapter;
	private InteractListener listener;
	/**
	 * When true, the avatar tap does nothing, since the avatar otherwise opens the detail screen.
	 */
	private boolean isDetail = false;
	private Gson mGson = new Gson();
	/**
	 * Only changes the report button's label; the click still goes to listener.report either way.
	 */
	private boolean isDelete = false;

	public InteractAdapter(Context context, int viewXml) {
		super(context, viewXml);
	}

	public InteractAdapter(Context context, int viewXml, boolean isDetail) {
		super(context, viewXml);
		this.isDetail = isDetail;
	}

	public InteractAdapter(Context context, boolean isDelete) {
		super(context, R.layout.item_interact_layout_style);
		this.isDelete = isDelete;
	}

	@Override
	protected void setItemData(View view, final MLInteractData itemData, int i) {
		ButterKnife.bind(this, view);
		mGvAdapter = new InteractGvImageAdapter(mContext, R.layout.item_interact_image_style);
		mCommentAdapter = new InteractCommentAdapter(mContext, R.layout.item_interact_comment_style);
		lvComment.setAdapter(mCommentAdapter);
		gvImage.setAdapter(mGvAdapter);

		gvImage.setOnItemClickListener((parent, view1, position, id) -> {
			//图片列表
			PassData data = new PassData(position, mGson.fromJson(itemData.images, String[].class));
			MLAppManager.startActivity((Activity) mContext, ImageBanner.class, data, -1);

		});

		mCommentAdapter.setInteractCommentListener((interactDetail, position) -> {
			// Forwards the post along with the tapped comment and its index, so the listener knows
			// which comment is being replied to.
			listener.reply(itemData, interactDetail, position);
		});


		ivAvatar.setOnClickListener(v -> {
			if (!isDetail) {
				//互动详情
				MLAppManager.startActivity((Activity) mContext, InteractDetailActivity.class, itemData, -1);
			}
		});
		tvCollect.setOnClickListener(v -> {
			listener.collect(itemData);
		});
		tvPraise.setOnClickListener(v -> {
			listener.praise(itemData);
		});
		tvReport.setOnClickListener(v -> {
			listener.report(itemData.id, itemData.kid);
		});
		tvComment.setOnClickListener(v -> {
			listener.comment(itemData);
		});


		initItemData(itemData);
	}

	private void initItemData(MLInteractData itemData) {

		if (isDelete) {
			tvReport.setText("删除");
		} else {
			tvReport.setText("举报");
		}
		// Strips quotes and brackets so a value like ["a.jpg"] becomes a.jpg before loading.
		ImageLoader.loadImage(mContext, itemData.puheadimg.replace("\"", "").replace("[", "").replace("]", ""), ivAvatar);

		tvCreated.setText(itemData.createTime);
		tvName.setText(itemData.puname);

		// "1" shows the seller icon after the name. Otherwise the icon is cleared so a reused row
		// does not keep it.
		if (TextUtils.equals("1", itemData.userType)) {
			Drawable drawable;
			// Context.getDrawable(int) exists only from API 21; older devices go through
			// Resources.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				drawable = mContext.getDrawable(R.mipmap.icon_seller);
			} else {
				drawable = mContext.getResources().getDrawable(R.mipmap.icon_seller);
			}

			assert drawable != null;
			// setCompoundDrawables draws nothing unless bounds are set, so they are taken from the
			// drawable's own size.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			tvName.setCompoundDrawables(null, null, drawable, null);
		} else {
			tvName.setCompoundDrawables(null, null, null, null);
		}


		tvContent.setText(itemData.content == null ? "" : itemData.content);
		tvPraise.setSelected(TextUtils.equals("1", itemData.isPraise));
		tvCollect.setSelected(TextUtils.equals("1", itemData.isCollection));
		// With no images the grid stays empty, since its adapter was just created.
		if (!TextUtils.isEmpty(itemData.images)) {
			mGvAdapter.setData(Arrays.asList(mGson.fromJson(itemData.images, String[].class)));
		}
		// interactionDetail must not be null; an empty list hides the comment area.
		if (itemData.interactionDetail.isEmpty()) {
			lvComment.setVisibility(View.GONE);
		} else {
			lvComment.setVisibility(View.VISIBLE);
			mCommentAdapter.setData(itemData.interactionDetail);
		}
	}

	public void setInteractListener(InteractListener listener) {
		// Rejects null up front, because the click handlers call the listener without checking.
		if (listener == null) {
			throw new NullPointerException("listener not null");
		}
		this.listener = listener;
	}

	public interface InteractListener {
		void reply(MLInteractData itemData, MLInteractData.MLInteractionDetail interactDetail, int position);

		void collect(MLInteractData itemData);

		void praise(MLInteractData itemData);

		void report(String id, String kid);

		void comment(MLInteractData itemData);
	}
}
