/*
 * Quits the current session when run, and shows a fixed toast when SessionManager.quitSession
 * returns false.
 */
package app.chat.action;

import app.chat.session.SessionManager;
import app.sdk.base.util.ToastUtils;

public class ConsultAction extends MessageAction
{
    /**
     * 0 means the inherited default color is returned.
     */
    int color = 0;

    public ConsultAction(int kind, String title)
    {
        super(kind, title);
    }

    public ConsultAction(String json, String title)
    {
        super(json, title);
    }

    @Override
    public void execute()
    {
        // The second argument is a fixed message passed along with the session id.
        if (!SessionManager.quitSession(getSessionId(), "\u60a8\u5df2\u9000\u51fa\u4f1a\u8bdd")) {
            ToastUtils.show("\u60a8\u5df2\u9000\u51fa\u54a8\u8be2");
        }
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
