/*
 * Declares the pair of calls a screen implements for its loading state.
 */
package com.dormevio.zhiyue.android.view.commen;

/**
 * Shows and hides a screen's loading state while a request runs.
 */
public interface LoadingIndicator {
    void showLoading();

    void hideLoading();
}
