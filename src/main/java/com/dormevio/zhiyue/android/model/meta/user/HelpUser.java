/*
 * Carries a single help count, which is 0 until it is set.
 */
package com.dormevio.zhiyue.android.model.meta.user;

/**
 * How many people a user has helped.
 */
public class HelpUser {
    private int helpCnt;

    public int getHelpCnt() {
        return helpCnt;
    }
}
