/*
 * Asks FilePickHelper to check permission and pick a file with inner code 13. A successful result
 * for that code is passed back to FilePickHelper.handlePickResult together with the session id and
 * activity.
 */
package app.chat.action;

import android.app.Activity;
import android.content.Intent;

import app.chat.filepick.FilePickHelper;

public class LocationAction extends MessageAction
{
    private int color = 0;// 0 uses the default color

    public LocationAction(int kind, String title)
    {
        super(kind, title);
    }

    public LocationAction(String json, String title)
    {
        super(json, title);
    }

    @Override
    public void execute()
    {
        FilePickHelper.requestPermissionAndPick(getFragment(), makeRequestCode(13));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any result other than RESULT_OK, such as a cancelled pick, is ignored.
        if (requestCode == 13 && resultCode == Activity.RESULT_OK)
        {

            FilePickHelper.handlePickResult(getSessionId(), getActivity(), data);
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
