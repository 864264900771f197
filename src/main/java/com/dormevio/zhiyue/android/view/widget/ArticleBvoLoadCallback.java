package com.dormevio.zhiyue.android.view.widget;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.DensityUtils;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

/**
 * Fills the card once the load succeeds and removes it via a task posted for 60000 ms, which is 60
 * s.
 */
class ArticleBvoLoadCallback
  implements AsyncTaskHelper.ActionCallback
{
  ArticleBvoLoadCallback(ArticleBvoHolder param)
  {
    this.host = param;
  }

  @Override
  public void handle(Exception paramException, Object paramObject, int paramInt)
  {
    // Errors and null results are dropped. The card is also skipped while the activity is
    // finishing or when the result is not an ArticleBvo.
    if ((paramObject != null) && (paramException == null))
    {
      if ((paramObject != null) && (!this.host.activity.isFinishing()) && ((paramObject instanceof ArticleBvo)))
      {
        ArticleBvo localArticleBvo = (ArticleBvo)paramObject;
        ImageView localImageView = (ImageView)this.host.bvoView.findViewById(R.id.riv_lar_portrait);
        TextView localTextView1 = (TextView)this.host.bvoView.findViewById(R.id.tv_lar_title);
        TextView localTextView2 = (TextView)this.host.bvoView.findViewById(R.id.tv_lar_desc);
        ImageLoader.getInstance().display(localArticleBvo.getImageId(), localImageView);
        localTextView1.setText(localArticleBvo.getTitle());
        localTextView2.setText(localArticleBvo.getSummary());
        // Full width and wrapped height, with 8 dp side margins and a 15 dp bottom margin. Verb 12
        // pins the card to the container's bottom.
        RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
        localLayoutParams.leftMargin = DensityUtils.dipToPx(this.host.activity, 8.0F);
        localLayoutParams.rightMargin = DensityUtils.dipToPx(this.host.activity, 8.0F);
        localLayoutParams.bottomMargin = DensityUtils.dipToPx(this.host.activity, 15.0F);
        localLayoutParams.addRule(12);
        // addView throws if bvoView already has a parent, so this must run at most once per shown
        // card.
        this.host.bvoContainer.addView(this.host.bvoView, localLayoutParams);
        this.host.bvoView.setOnClickListener(new ArticleBvoClickListener(this, localArticleBvo));
        // The dismiss task is kept on the host together with the delayed post.
        this.host.runnable = new ArticleBvoDismissTask(this);
        this.host.bvoView.postDelayed(this.host.runnable, 60000L);
        // The "rec_tag" time is written only when the card was actually shown.
        if (this.host.userSettings != null)
          this.host.userSettings.putLong("rec_tag", System.currentTimeMillis());
      }
    }
    else
      return;
  }

  @Override
  public void onBegin()
  {
  }

  final ArticleBvoHolder host;
}
