package app.resources.drawable;

import android.content.Context;
import android.media.AudioManager;

/**
 * Where the chat's audio plays: through the speaker, or through the earpiece.
 */
public final class AudioRouter {
    private AudioRouter() {
    }

    public static boolean isSpeakerphone() {
        return manager().isSpeakerphoneOn();
    }

    public static void setSpeakerphone(boolean on) {
        manager().setSpeakerphoneOn(on);
    }

    private static AudioManager manager() {
        return (AudioManager) AppConfig.getContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
