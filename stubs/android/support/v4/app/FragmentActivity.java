package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the Android support library's activity, which Glide 3.7's Glide.with overloads
 * name: it lets calls such as Glide.with(activity) compile. The app's activities do not use it.
 */
public class FragmentActivity extends Activity {
}
