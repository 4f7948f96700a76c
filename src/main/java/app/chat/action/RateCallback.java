/*
 * Shows a fixed success toast only when the rating request answers with code 200. Any other code
 * is ignored, as are the result and the exception.
 */
package app.chat.action;

import app.im.sdk.RequestCallback;
import app.sdk.base.util.ToastUtils;

class RateCallback extends RequestCallback
{
    final EvaluateAction evaluateAction;


    RateCallback(EvaluateAction ratingAction)
    {
        this.evaluateAction = ratingAction;
    }




    @Override
    public void onResult(int code, Object result, Throwable exception) {
        if (code == 200) {
            ToastUtils.show("\u8bc4\u4ef7\u6210\u529f");
        }
    }
}
