/*
 * Runnable that fires a Cocos2d-x custom event in the JavaScript engine, using the name and
 * payload stored by withArgs, which returns the same object for chaining.
 */
package com.calnotro.longcard.wxapi;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class JsEventTask implements Runnable {

    final WXEntryActivity activity;
    String eventName;
    String eventData;

    JsEventTask(WXEntryActivity paramTextView) {
        this.activity = paramTextView;
    }

    public Runnable withArgs(String eventName, String eventData) {
        this.eventName = eventName;
        this.eventData = eventData;
        return this;
    }

    @Override
    public void run() {

        String js_eventname = "js:" + eventName;
        String js_para = "para:"+ eventData;

        // eventData is spliced in unquoted as JavaScript source, so it must already be a valid
        // expression such as {errCode:0}.
        String script = "cc.eventManager.dispatchCustomEvent('"+ eventName +"'," + eventData + " )";
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }

}
