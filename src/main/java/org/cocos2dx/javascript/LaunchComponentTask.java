/*
 * Starts another app's launcher activity by its explicit package and class name, using the main
 * AppActivity as the starting context.
 */
package org.cocos2dx.javascript;

import android.content.ComponentName;
import android.content.Intent;

// 打开组件
class LaunchComponentTask implements Runnable {
    final String packageName;
    final String className;

    LaunchComponentTask(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;
    }

    @Override
    public void run() {
        try {
            Intent i = new Intent();
            final ComponentName componentName = new ComponentName(packageName, className);
            i.setAction(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK starts the target in its own task rather than on top of this app's stack.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setComponent(componentName);
            final AppActivity activity = AppActivity.ccActivity;
            // If the component does not exist or cannot be started, startActivity throws and the
            // error is only printed.
            activity.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
