/*
 * Starts a rating of the current session through SessionManager.evaluate, passing a RateCallback
 * that reports success with a toast.
 */
package app.chat.action;

import app.chat.session.SessionManager;

public class EvaluateAction extends MessageAction
{
    int color = 0;// 0 uses the default color

    public EvaluateAction(int kind, String title)
    {
        super(kind, title);
    }

    public EvaluateAction(String json, String title)
    {
        super(json, title);
    }

    @Override
    public void execute()
    {
        // Needs a bound context, since both the activity and the session id are read from it.
        SessionManager.evaluate(getActivity(), getSessionId(), new RateCallback(EvaluateAction.this));
    }

    /**
     * Sets the color; 0 keeps the default.
     *
     * @param color the color
     */

    public void setColor(int color)
    {
        this.color = color;
    }

    @Override
    public int getColor()
    {
        return color == 0 ? super.getColor() : color;
    }
}
