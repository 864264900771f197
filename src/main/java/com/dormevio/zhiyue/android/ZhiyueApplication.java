/*
 * Holds process-wide state: one ZhiyueModel created with the application, the settings objects,
 * the AppInstance tracker, and helpers that are built lazily. The static instance is assigned in
 * onCreate, so getInstance returns null until Android has created the application. getZhiyueModel,
 * getAppModel and getApiContext all return the same model. UserManager and LaunchConfig are new
 * thin views over that model on every call. tempData is a plain shared map that
 * AppInstance.onTerminate clears.
 */
package com.dormevio.zhiyue.android;

import android.app.Application;
import android.util.DisplayMetrics;

import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.DataStatistic;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.model.meta.user.User;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: it holds the one model, the user, the settings and the app's shared helpers.
 * instance and getInstance() are this same object.
 */
public class ZhiyueApplication extends Application {
    /**
     * It is assigned only in onCreate, and being public it can also be read directly.
     */
    public static ZhiyueApplication instance;

    private final ZhiyueModel zhiyueModel = new ZhiyueModel();
    /**
     * Not synchronized; callers share it by reference, and AppInstance.onTerminate empties it.
     */
    private final Map<String, Object> tempData = new HashMap<>();
    private final UserSettings userSettings = new UserSettings();
    private final PortalSettings portalSettings = new PortalSettings();
    private final AppSettings appSettings = new AppSettings();
    private final WebSetting webSetting = new WebSetting();
    private final AppInstance appInstance = new AppInstance(this);
    private DataStatistic dataStatistic;
    private ImageLoader imageLoader;
    /**
     * Starts as an empty string rather than null; setAppId can replace it with any value, null
     * included.
     */
    private String appId = "";
    private boolean portalApp;
    private boolean embeddedApp;
    private boolean regionChanged;

    @Override
    public void onCreate() {
        super.onCreate();
        // Publishing this here is what makes getInstance, and with it ImageLoader.getInstance,
        // usable from then on.
        instance = this;
    }

    public static ZhiyueApplication getInstance() {
        return instance;
    }

    public ZhiyueModel getZhiyueModel() {
        return zhiyueModel;
    }

    public ZhiyueModel getAppModel() {
        return zhiyueModel;
    }

    public ZhiyueModel getApiContext() {
        return zhiyueModel;
    }

    /**
     * Builds a new wrapper on each call; it reads the model's user only when asked, so it always
     * sees the current user.
     */
    public UserManager getUserManager() {
        return new UserManager(zhiyueModel);
    }

    /**
     * Built on the first call; synchronized so that two threads asking at once share one instance.
     */
    public synchronized DataStatistic getDataStatistic() {
        if (dataStatistic == null) {
            dataStatistic = new DataStatistic();
        }
        return dataStatistic;
    }

    /**
     * Same lazy pattern; the first call builds the loader, which also initializes the image
     * library's global singleton.
     */
    public synchronized ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(this);
        }
        return imageLoader;
    }

    public LaunchConfig getLaunchConfig() {
        return new LaunchConfig(zhiyueModel);
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public PortalSettings getPortalSettings() {
        return portalSettings;
    }

    public AppSettings getAppSettings() {
        return appSettings;
    }

    public WebSetting getWebSetting() {
        return webSetting;
    }

    public boolean isPortalApp() {
        return portalApp;
    }

    public void setPortalApp(boolean portalApp) {
        this.portalApp = portalApp;
    }

    public boolean isEmbeddedApp() {
        return embeddedApp;
    }

    public void setEmbeddedApp(boolean embeddedApp) {
        this.embeddedApp = embeddedApp;
    }

    /**
     * Mirrors webSetting, whose images flag starts true and has no setter in this class.
     */
    public boolean canViewImages() {
        return webSetting.isImagesEnabled();
    }

    public Map<String, Object> getTempData() {
        return tempData;
    }

    /**
     * Finishes the registered main activity if there is one; does nothing when none is registered.
     */
    public void exit() {
        appInstance.finish();
    }

    /**
     * Read fresh from resources on every call, so it follows rotation and configuration changes.
     */
    public int getDisplayWidth() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public int getDisplayHeight() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public boolean isRegionChanged() {
        return regionChanged;
    }

    public void setRegionChanged(boolean regionChanged) {
        this.regionChanged = regionChanged;
    }

    public AppInstance getAppInstance() {
        return appInstance;
    }

    public static class UserManager {
        private final ZhiyueModel model;

        UserManager(ZhiyueModel model) {
            this.model = model;
        }

        public User getUser() {
            return model.getUser();
        }

        public String getUserId() {
            // Reads the model's current user at call time, the anonymous user included.
            return model.getUser().getUserId();
        }
    }

    public static class LaunchConfig {
        private final ZhiyueModel model;

        LaunchConfig(ZhiyueModel model) {
            this.model = model;
        }

        public ClipMetaList getAppClips() {
            return model.getAppClips();
        }
    }

    public static class UserSettings {
        /**
         * Defaults to on; this class has no setter for it, so it stays true.
         */
        private boolean locationEnabled = true;
        private String portalAppId;
        /**
         * Held in memory only, so the values last for the life of the process.
         */
        private final Map<String, Long> times = new HashMap<>();

        public void putLong(String key, long value) {
            times.put(key, value);
        }

        public long getLong(String key, long defaultValue) {
            Long value = times.get(key);
            // Example: getLong("k", 5) returns 5 until putLong("k", 9) is called, and 9 after
            // that.
            return value == null ? defaultValue : value;
        }

        public boolean isLocationEnabled() {
            return locationEnabled;
        }

        /**
         * Ignores deviceId and answers the same flag as the form with no arguments.
         */
        public boolean isLocationEnabled(int deviceId) {
            return locationEnabled;
        }

        public String getPortalAppId() {
            return portalAppId;
        }

        public void setPortalAppId(String portalAppId) {
            this.portalAppId = portalAppId;
        }
    }

    public static class PortalSettings {
        private int portalType;

        public int getPortalType() {
            return portalType;
        }

        public void setPortalType(int portalType) {
            this.portalType = portalType;
        }
    }

    public static class AppSettings {
        private boolean switchDisabled;

        public boolean isSwitchDisabled() {
            return switchDisabled;
        }
    }

    public static class WebSetting {
        private boolean imagesEnabled = true;

        public boolean isImagesEnabled() {
            return imagesEnabled;
        }
    }
}
