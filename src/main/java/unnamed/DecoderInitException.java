/*
 * Exception for a decoder that could not be set up, holding the codec name, whether a secure
 * decoder was required, optional CodecDetails and a diagnostic string. The TrackFormat constructor
 * takes the codec name from format.mimeType, leaves cryptoInfo null and builds the message and
 * diagnostic text from errorCode.
 */
package unnamed;

public final class DecoderInitException extends Exception {
    public final String codecName;

    public final boolean secure;

    public final CodecDetails cryptoInfo;
    public final String diagnosticInfo;

    public DecoderInitException(TrackFormat format, DecoderQueryException cause, boolean secureDecoderRequired, int errorCode) {
        // Negative codes are written as "neg_" plus their absolute value: -5 gives the prefix
        // followed by "neg_5", and 5 gives the prefix followed by "5".
        this(
                "Decoder init failed: [" + errorCode + "], " + format,
                cause,
                format.mimeType,
                secureDecoderRequired,
                /* cryptoInfo= */ null,
                DIAGNOSTIC_INFO_PREFIX + (errorCode < 0 ? "neg_" : "") + Math.abs(errorCode));
    }

    public DecoderInitException(
            String message,
            Throwable cause,
            String decoderName,
            boolean secure,
            CodecDetails cryptoInfo,
            String diagnosticInfo) {
        super(message, cause);
        this.codecName = decoderName;
        this.secure = secure;
        this.cryptoInfo = cryptoInfo;
        this.diagnosticInfo = diagnosticInfo;
    }

    private static final String DIAGNOSTIC_INFO_PREFIX =
            "androidx.media3.exoplayer.mediacodec.MediaCodecRenderer_";
}
