/*
 * Keeps a process-wide stack of activities that callers add and remove. It can finish the most
 * recently added activity or all of them. The single instance is created lazily on the first
 * getAppManager call.
 */
package com.dorvetro.system.app;

import android.app.Activity;

import java.util.Stack;

/**
 * 管理打开的 Activity 栈
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> mActivityStack = new Stack<>();

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    /**
     * 结束当前（最后打开的）Activity
     */
    public void finishActivity() {
        if (!mActivityStack.isEmpty()) {
            // lastElement is the activity added most recently.
            finishActivity(mActivityStack.lastElement());
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removing before finishing keeps the stack consistent if the activity's teardown
            // later calls removeActivity too, since Stack.remove of an absent element does
            // nothing.
            mActivityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        // Each pass removes the top element through finishActivity, so the loop ends once the
        // stack is empty. Activities already finishing are removed but not finished again.
        while (!mActivityStack.isEmpty()) {
            finishActivity(mActivityStack.lastElement());
        }
    }
}
