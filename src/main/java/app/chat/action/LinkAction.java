/*
 * Opens the URL set through setUrl. It prefers the app-wide UrlClickListener and otherwise sends
 * an ACTION_VIEW intent from the bound activity.
 */
package app.chat.action;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.api.UrlClickListener;
import app.resources.drawable.AppConfig;

/**
 * Opens a link.
 */
public class LinkAction extends MessageAction
{
    /**
     * The constructor does not set this, so it stays null until setUrl is called.
     */
    private String url;
    int color = 0;// 0 uses the default color


    public LinkAction(String json, String title)
    {
        super(json, title);
    }

    @Override
    public void execute()
    {
        // A null or empty URL makes the action do nothing.
        if (TextUtils.isEmpty(url)) return;

        UrlClickListener linkHandler = AppConfig.getOptions().urlClickListener;

        if (linkHandler != null) linkHandler.onUrlClicked(getActivity(), url);
        else
        {
            Uri uri = Uri.parse(url);

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            // Throws ActivityNotFoundException if nothing on the device can handle the URI.
            getActivity().startActivity(intent);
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

    public void setUrl(String url)
    {
        this.url = url;
    }

    @Override
    public int getColor()
    {
        return color == 0 ? super.getColor() : color;
    }
}
