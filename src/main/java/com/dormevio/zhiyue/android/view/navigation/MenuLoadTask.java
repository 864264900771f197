/*
 * Runs two model loads on a worker thread through AsyncTaskHelper and sends the outcome to the
 * MenuInitRunnable's activity: the main menu on success, an error toast otherwise. The task is its
 * own callback, so a caller only builds it and calls execute().
 */
package com.dormevio.zhiyue.android.view.navigation;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.main.MainMenu;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

/**
 * Loads the app's clips and its main menu from the server and hands the menu to the activity;
 * a failure shows the server's message.
 */
class MenuLoadTask extends AsyncTaskHelper<MainMenu> implements AsyncTaskHelper.ActionCallback {
    final MenuInitRunnable init;

    MenuLoadTask(MenuInitRunnable init) {
        this.init = init;
        // Without this the task would run, but handle would never be called, because
        // AsyncTaskHelper only posts results to a non-null callback.
        setCallback(this);
    }

    @Override
    protected void query(QueryResult queryResult) throws Exception {
        // Clips load before the menu. An exception from either call ends the query, so
        // loadMainMenu never runs after a failed loadAppClips.
        ZhiyueModel model = init.app.getZhiyueModel();
        model.loadAppClips();
        queryResult.result = model.loadMainMenu();
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Object data, int count) {
        if (e != null) {
            ToastUtils.showError(init.menuActivity, e);
        } else {
            // data is the QueryResult.result that query set, so it holds what loadMainMenu
            // returned.
            init.menuActivity.onMenuLoaded((MainMenu) data);
        }
    }
}
