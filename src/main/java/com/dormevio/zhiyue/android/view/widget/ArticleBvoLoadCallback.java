/*
 * Takes the result of an asynchronous load and, when it is an ArticleBvo, fills the host's bvo
 * view with its image, title and summary. It then attaches that view to the host's container and
 * schedules a dismiss task for it. The holder supplies the activity, the view, the container and
 * the user settings. The callback writes the pending dismiss runnable back into the holder's
 * runnable field.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.DensityUtils;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

class ArticleBvoLoadCallback
  implements AsyncTaskHelper.ActionCallback
{
  ArticleBvoLoadCallback(ArticleBvoHolder host)
  {
    this.host = host;
  }

  @Override
  public void handle(Exception e, Object data, int count)
  {
    // An exception or a null result leaves the view untouched and unattached.
    if (data != null && e == null)
    {
      // A finishing activity is skipped, so no view is added to a window that is closing. Results
      // of any other type are ignored.
      if (data != null && !this.host.activity.isFinishing() && data instanceof ArticleBvo)
      {
        ArticleBvo articleBvo = (ArticleBvo)data;
        ImageView portraitView = this.host.bvoView.findViewById(R.id.riv_lar_portrait);
        TextView titleView = this.host.bvoView.findViewById(R.id.tv_lar_title);
        TextView descView = this.host.bvoView.findViewById(R.id.tv_lar_desc);
        ImageLoader.getInstance().display(articleBvo.getImageId(), portraitView);
        titleView.setText(articleBvo.getTitle());
        descView.setText(articleBvo.getSummary());
        // Full width and wrapped height, with 8 dp side margins and a 15 dp bottom margin, pinned
        // to the container's bottom.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtils.dipToPx(this.host.activity, 8.0F);
        layoutParams.rightMargin = DensityUtils.dipToPx(this.host.activity, 8.0F);
        layoutParams.bottomMargin = DensityUtils.dipToPx(this.host.activity, 15.0F);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // bvoView must have no parent here, because ViewGroup.addView throws when the child is
        // already attached to another group.
        this.host.bvoContainer.addView(this.host.bvoView, layoutParams);
        this.host.bvoView.setOnClickListener(new ArticleBvoClickListener(this, articleBvo));
        this.host.runnable = new ArticleBvoDismissTask(this);
        // The dismiss task is posted on the view itself and runs 60000 ms, one minute, after the
        // view is added.
        this.host.bvoView.postDelayed(this.host.runnable, 60000L);
        // Stores the time the view was shown, in milliseconds since the epoch, under the key
        // rec_tag. The step is skipped when the holder has no settings object.
        if (this.host.userSettings != null)
          this.host.userSettings.putLong("rec_tag", System.currentTimeMillis());
      }
    }
    else
      return;
  }

  /**
   * Nothing needs preparing before the load starts.
   */
  @Override
  public void onBegin()
  {
  }

  final ArticleBvoHolder host;
}
