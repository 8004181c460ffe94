/*
 * Stand-in for the device services of the learn screen: the microphone (android.media.AudioRecord,
 * 16 kHz mono) and the on-device speech recognizer (android.speech.SpeechRecognizer with its Hindi
 * model). The microphone records silence; the recognizer "hears" in the microphone audio the text
 * that the system property gitavani.spokenText says was spoken (nothing when it is unset or blank). It
 * has no speech model for recordings, so a bundled clip yields no speech.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

public final class DeviceSpeech {
    public static final String SPOKEN_SETTING = "gitavani.spokenText";
    public static final int SAMPLE_RATE = 16000;
    /** Recognition model states, as SpeechRecognizer.checkRecognitionSupport reports them. */
    public static final int MODEL_INSTALLED = 0;
    public static final int MODEL_PENDING = 1;
    public static final int MODEL_SUPPORTED = 2;
    public static final int MODEL_NONE = 3;

    private DeviceSpeech() {
    }

    /** The stand-in device has its on-device model for the language installed. */
    public static int modelState(Context context, String language) {
        return MODEL_INSTALLED;
    }

    /** Recognizes speech in a slice of a bundled recording; null when no speech is heard. */
    public static String recognizeFile(Context context, String assetPath, double startSecond, double endSecond) throws IOException {
        try (InputStream in = context.getAssets().open(assetPath)) {
            in.read();
        }
        return null;
    }

    /** A microphone recording: each read gives the requested number of silent samples. */
    public static final class Microphone {
        public boolean released;

        public int read(short[] buffer) {
            if (released) {
                throw new IllegalStateException("Microphone released");
            }
            java.util.Arrays.fill(buffer, (short) 0);
            return buffer.length;
        }

        public void release() {
            released = true;
        }
    }

    /** One recognition over microphone audio; biasing words are hints the stand-in does not need. */
    public static final class Recognizer {
        public final Set<String> biasingStrings;
        private final String spoken;
        private boolean reported;
        private int heardSamples;

        public Recognizer(Context context, Set<String> biasingStrings) {
            this.biasingStrings = biasingStrings;
            String value = System.getProperty(SPOKEN_SETTING);
            this.spoken = value == null || value.trim().isEmpty() ? null : value.trim();
        }

        /** Feeds audio; returns a new partial result once speech is heard, else null. */
        public String accept(short[] samples, int count) {
            heardSamples += count;
            if (spoken == null || reported) {
                return null;
            }
            reported = true;
            return spoken;
        }

        /** The final result, or null when nothing was spoken (no match). */
        public String finish() {
            return heardSamples > 0 ? spoken : null;
        }
    }
}
