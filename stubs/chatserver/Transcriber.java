// Part of the customer-service server stand-in: its voice to text. It cannot understand speech,
// so the text that it makes of an audio file says what it hears: how long the sound lasts and its
// pitch (from the zero crossings of the first channel), or that it is silent. It reads WAV, AIFF
// and AU files through javax.sound, and MP3 files through jump3r's decoder.
package chatserver;

import de.sciss.jump3r.Main;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

final class Transcriber {
    private Transcriber() {
    }

    static String transcribe(File file) throws IOException, UnsupportedAudioFileException {
        AudioInputStream in;
        try {
            in = AudioSystem.getAudioInputStream(file);
        } catch (UnsupportedAudioFileException e) {
            File wav = File.createTempFile("voice", ".wav");
            wav.deleteOnExit();
            new Main().run(new String[]{"-S", "--decode", file.getPath(), wav.getPath()});
            in = AudioSystem.getAudioInputStream(wav);
        }
        AudioFormat source = in.getFormat();
        AudioFormat pcm = new AudioFormat(source.getSampleRate(), 16, source.getChannels(), true, false);
        byte[] data;
        try (AudioInputStream samples = AudioSystem.getAudioInputStream(pcm, in)) {
            data = samples.readAllBytes();
        }
        int frameSize = 2 * pcm.getChannels();
        int frames = data.length / frameSize;
        int crossings = 0;
        int peak = 0;
        short last = 0;
        for (int i = 0; i < frames; i++) {
            short sample = (short) ((data[i * frameSize] & 0xFF) | (data[i * frameSize + 1] << 8));
            peak = Math.max(peak, Math.abs(sample));
            if (i > 0 && (sample >= 0) != (last >= 0)) {
                crossings++;
            }
            last = sample;
        }
        double seconds = frames / pcm.getSampleRate();
        if (peak < 328) {
            return String.format(Locale.ROOT, "%.1f秒的静音", seconds);
        }
        return String.format(Locale.ROOT, "%.1f秒的%d赫兹声音", seconds, Math.round(crossings / 2.0 / seconds));
    }
}
