// Stand-in for the MP3 LAME wrapper com.wsgh.androidutils.mp3lame.MP3LameUtils, which is not
// served. It hands the encoding on to jump3r, the pure-Java LAME: pcmToMp3(pcm, mp3Path) reads
// raw 16-bit big-endian PCM (as RecordToFileTask writes it) and writes a constant-bitrate MP3.
package com.wsgh.androidutils.mp3lame;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.sound.sampled.AudioFormat;

public class MP3LameUtils {
    private final int channels;
    private final int sampleRate;
    private final int bitRate;

    public MP3LameUtils(int channels, int sampleRate, int bitRate) {
        this.channels = channels;
        this.sampleRate = sampleRate;
        this.bitRate = bitRate;
    }

    public void pcmToMp3(File pcm, String mp3Path) {
        LameEncoder encoder = new LameEncoder(new AudioFormat(sampleRate, 16, channels, true, true), bitRate,
                LameEncoder.CHANNEL_MODE_AUTO, LameEncoder.QUALITY_MIDDLE, false);
        try (InputStream in = new BufferedInputStream(new FileInputStream(pcm));
             OutputStream out = new FileOutputStream(mp3Path)) {
            byte[] buf = new byte[encoder.getPCMBufferSize()];
            byte[] mp3 = new byte[encoder.getMP3BufferSize()];
            for (int n; (n = in.readNBytes(buf, 0, buf.length)) > 0; ) {
                out.write(mp3, 0, encoder.encodeBuffer(buf, 0, n, mp3));
            }
            out.write(mp3, 0, encoder.encodeFinish(mp3));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            encoder.close();
        }
    }
}
