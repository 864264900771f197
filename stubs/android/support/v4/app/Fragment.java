package android.support.v4.app;

/**
 * Stand-in for the Android support library's fragment, which Glide 3.7's Glide.with overloads
 * name: it lets calls such as Glide.with(activity) compile. The app uses no support fragments.
 */
public class Fragment {
}
