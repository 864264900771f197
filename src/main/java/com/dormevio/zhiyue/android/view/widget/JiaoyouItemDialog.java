/*
 * Shows a full-screen dialog with one user's profile card, built by inflating a card layout and
 * filling it through an ItemViewHolder. The constructor does all the work, including calling show,
 * so creating the dialog displays it. When isClose is false it asks the model for the user's
 * details, passing a DatingAboutCallback that holds the view. When isClose is true it reveals a
 * close button instead. The card shows the first image, a count badge when there are several
 * images, the name, the area, a description or join date, the age, a sex icon, a relation marker
 * and the tags.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.adapter.JiaoyouAdapter.ItemViewHolder;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouTagsBean;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

//交友用户资料弹窗
public class JiaoyouItemDialog extends Dialog {
	private Activity activity;
	/**
	 * Card width in pixels: the screen width minus 16 dp on each side.
	 */
	int width;
	ZhiyueModel zhiyueModel;
	JiaoyouItemsBean item = null;

	public JiaoyouItemDialog(Activity act, JiaoyouItemsBean item,boolean isClose) {
		super(act, R.style.normal_dialog);
		this.item = item;
		this.activity = act;
		zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
		this.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		// 获取用户头像与个人信息显示
		View view = View.inflate(act, R.layout.item_jiaoyou_main_copy, null);

		if (activity instanceof Activity) {
			Display display = activity.getWindowManager().getDefaultDisplay();
			// The root view is at least screen-sized, so the card fills the dialog.
			view.setMinimumHeight(display.getHeight());
			view.setMinimumWidth(display.getWidth());
			// Example: a 1080 px screen at 3x density gives 1080 - 48 * 2 = 984 px.
			width = display.getWidth() - DensityUtils.dipToPx(activity, 16.0F) * 2;
		}
		// A null item leaves the inflated layout unfilled, but the dialog is still shown.
		if (item != null) {
			if(!isClose){
				// The details request is asynchronous; the callback receives the same view that is
				// set as content below.
				zhiyueModel.datingAboutUser(act, item.getId(),new DatingAboutCallback(this, view, act, item));
			}else{
				view.findViewById(R.id.iv_ijm_close).setVisibility(View.VISIBLE);
				view.findViewById(R.id.iv_ijm_close).setOnClickListener(new CloseClickListener(this));
			}
			ItemViewHolder holder = new ItemViewHolder(view,width,
					DensityUtils.dipToPx(activity, 10.0F), DensityUtils.dipToPx(activity, 13.0F), true,
					0);
			List<String> images = new ArrayList<String>();

			// 显示图
			String imageId = item.getImageId();
			if (!TextUtils.isEmpty(imageId)) {
				// A limit of -1 keeps trailing empty parts, and the loop below drops them. For
				// "a,,b", strings[0] is a and the list becomes [a, b].
				String[] strings = imageId.split(",", -1);
				if (strings != null && strings.length > 0) {
					// Only the first id is drawn, as a square the size of the card width.
					ImageLoader.getInstance().display(holder.avatarView, strings[0], width, width);

					for (int i = 0; i < strings.length; i++) {
						if (!TextUtils.isEmpty(strings[i])) {
							images.add(strings[i]);
						}
					}
				}
			}

			// 显示图集数量
			if (images.size() > 1) {
				// The badge appears only for two or more images; a single image hides it.
				holder.countText.setText(String.valueOf(images.size()));
				holder.countBadge.setVisibility(View.VISIBLE);
			} else {
				holder.countBadge.setVisibility(View.GONE);
			}

			// A click on the avatar receives the full filtered image list.
			holder.avatarView.setOnClickListener(new AvatarClickListener(this, act, images));

			holder.name.setText(item.getName());
			if (TextUtils.isEmpty(item.getArea())) {
				holder.areaText.setVisibility(View.GONE);
			} else {
				holder.areaText.setVisibility(View.VISIBLE);
				holder.areaText.setText(item.getArea());
			}

			// With no description, the formatted join time is shown when it is positive; otherwise
			// the line is hidden. A description is set without changing the line's visibility.
			if (TextUtils.isEmpty(item.getDescription())) {
				long joinDate = item.getJoinAppTime();
				if (joinDate > 0) {
					String days = DateUtils.formatDate(joinDate);
					holder.descText.setText("已加入生活圈：" + days);
					holder.descText.setVisibility(View.VISIBLE);
				} else {
					holder.descText.setVisibility(View.GONE);
				}
			} else {
				holder.descText.setText(item.getDescription());
			}

			holder.ageText.setText(item.getAge() + "岁");
			// A sex value of 2 picks the woman icon; any other value picks the man icon.
			if (item.getSex() == 2) {
				holder.sexIcon.setImageResource(R.drawable.icon_user_info_woman);
			} else {
				holder.sexIcon.setImageResource(R.drawable.icon_user_info_man);
			}

			// Relation 0 shows no marker on the plain back. 1 shows the like icon on the like
			// back, and 3 shows the super-like icon on the super-like back. 100 shows the like
			// icon and sets the like back on cardBackground rather than cardView. Other values
			// keep the card as inflated.
			int relation = item.getRelations();
			if (0 == relation) {
				holder.superLikeIcon.setVisibility(View.GONE);
				holder.likeIcon.setVisibility(View.GONE);
				holder.cardView.setBackgroundResource(R.drawable.andriod_meet_picture_back);
			} else if (1 == relation) {
				holder.superLikeIcon.setVisibility(View.GONE);
				holder.likeIcon.setVisibility(View.VISIBLE);
				holder.cardView.setBackgroundResource(R.drawable.andriod_meet_picture_like_back);
			} else if (3 == relation) {
				holder.superLikeIcon.setVisibility(View.VISIBLE);
				holder.likeIcon.setVisibility(View.GONE);
				holder.cardView.setBackgroundResource(R.drawable.andriod_meet_picture_superlike_back);
			} else if (100 == relation) {
				holder.superLikeIcon.setVisibility(View.GONE);
				holder.likeIcon.setVisibility(View.VISIBLE);
				holder.cardBackground.setBackgroundResource(R.drawable.andriod_meet_picture_like_back);
			}

			List<JiaoYouTagsBean> tags = item.getTags();
			holder.tagsLayout.setData(tags);
		}

		this.setContentView(view);
		// Touches outside the dialog do not dismiss it.
		this.setCanceledOnTouchOutside(false);

		this.show();
	}

}
