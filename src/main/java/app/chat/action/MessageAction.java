/*
 * Base type for chat input actions. It keeps the serialized description (kind, text, code, key),
 * and holds in transient fields the chat context and request prefix, which must be set before
 * execute runs. Subclasses read the session id, activity and fragment from that context, and build
 * request codes with makeRequestCode so their results can be told apart.
 */
package app.chat.action;

import android.app.Activity;
import android.content.Intent;

import app.chat.message.MessageFactory;
import app.session.chat.ChatContext;
import app.session.model.MessageView;

import java.io.File;
import java.io.Serializable;

public abstract class MessageAction implements Serializable
{

    private int kind;

    private String text;

    private int code;

    private String key;


    //----------------internal-------------------------

    private transient ChatContext context;


    /**
     * Transient, so it falls back to 0 after deserialization until setRequestPrefix is called
     * again.
     */
    private transient int requestPrefix;


    public MessageAction(int kind, int code)
    {
        this.kind = kind;

        this.code = code;
    }

    public MessageAction(int kind, String name)
    {
        this.text = name;
        this.kind = kind;
    }



    /**
     * kind stays 0 on this path, while the int-code constructor leaves text null.
     */
    public MessageAction(String key, String title)
    {
        this.text = title;
        this.key = key;
    }


    /**
     * Binds the context.
     * @param context the chat context
     */
    public void setContext(ChatContext context)
    {
        this.context = context;
    }



    /**
     * Sets the request prefix.
     * @param prefix the prefix
     */
    public void setRequestPrefix(int prefix)
    {
        this.requestPrefix = prefix;
    }


    public abstract void execute();


    /**
     * Puts the action's prefix above the lower 8 bits that hold the inner code.
     *
     * @param innerCode code that fits in the lower 8 bits
     * @return the full request code
     */
    protected final int makeRequestCode(int innerCode)
    {
        if ((innerCode & ~255) != 0)
        {

            throw new IllegalArgumentException("Can only use lower 8 bits for requestCode");
        }

        // + binds tighter than <<, so this is (prefix + 1) shifted left by 8, plus the inner code.
        // Prefix 0 with inner code 10 gives 256 + 10 = 266; prefix 2 with inner code 4 gives 768 +
        // 4 = 772. Inner codes above 255 or below 0 fail the check above.
        return (requestPrefix + 1 << 8) + (innerCode & 255);
    }


    public final MessageView buildFileMessage(File file)
    {
        return MessageFactory.createFile(getSessionId(),file,file.getName());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent){}

    public final String getSessionId(){
        // Throws NullPointerException if setContext has not been called, for example after
        // deserialization.
        return context.sessionId;
    }


    public int getColor(){
        return 0xFF666666;
    }

    public final Activity getActivity()
    {
        return context.activity;
    }

    public final android.app.Fragment getFragment()
    {
        return context.fragment;
    }


    public int getKind()
    {
        return kind;
    }

    public String getKey()
    {
        return key;
    }

    public String getText()
    {
        return text;
    }

    public int getCode()
    {
        return code;
    }
}
