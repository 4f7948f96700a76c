/*
 * Runnable that calls getBatteryCount on the main AppActivity instance.
 */
package org.cocos2dx.javascript;

class QueryBatteryCountTask implements Runnable {
    @Override
    public void run() {
        AppActivity.ccActivity.getBatteryCount();
    }
}
