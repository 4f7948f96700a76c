/*
 * Holds one named int value, assigned once when the class is initialized.
 */
package app.resources.drawable;

public final class AudioStringIds {
    public static final int ysf_audio_end_tip;

    static {
        ysf_audio_end_tip = 2131558400;
    }
}
