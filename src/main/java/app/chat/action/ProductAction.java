/*
 * When a nonzero product id is set, execute hands it to a FileMessageSender together with the
 * session id and two request codes (inner codes 20 and 19). Every activity result is forwarded to
 * that same sender.
 */
package app.chat.action;

import android.content.Intent;

import app.chat.filepick.FileMessageSender;

public class ProductAction extends MessageAction
{
    private int color = 0;// 0 uses the default color

    /**
     * Transient and created on first use from the bound fragment, so setContext must come before
     * execute or onActivityResult.
     */
    private transient FileMessageSender helper;


    private long productId;


    public ProductAction(String json, String title)
    {
        super(json, title);
    }


    private FileMessageSender getHelper()
    {
        if (this.helper == null)
        {
            this.helper = new FileMessageSender(this.getFragment());
        }

        return this.helper;
    }


    /**
     * Returns the color, or the default when none is set.
     *
     * @return the color
     */
    @Override
    public int getColor()
    {
        return color == 0 ? super.getColor() : color;
    }


    @Override
    public void execute()
    {
        // A product id of 0, the default when setProductId was never called, makes execute do
        // nothing.
        if (productId != 0L)
        {
            FileMessageSender fileMessageSender = this.getHelper();

            String sessionId = getSessionId();

            final int REQUEST_CODE_CHOICE_FILE = this.makeRequestCode(20);

            final int REQUEST_CODE_CHOICE_URL = this.makeRequestCode(19);

            fileMessageSender.sendFile(productId, sessionId, REQUEST_CODE_CHOICE_FILE, REQUEST_CODE_CHOICE_URL, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Adds this action's prefix to the incoming code; makeRequestCode throws
        // IllegalArgumentException if requestCode is above 255 or negative.
        this.getHelper().onActivityResult(this.makeRequestCode(requestCode), data);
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


    public void setProductId(long productId)
    {
        this.productId = productId;
    }
}
