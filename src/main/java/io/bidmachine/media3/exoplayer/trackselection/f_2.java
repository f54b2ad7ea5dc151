/*
 * Filters audio formats for a track selector. When parameters.y is off, or a format has an unknown
 * count or at most 2 channels, the format passes. Otherwise the format passes in only two cases:
 * it is one of four listed codecs and no usable spatializer is present, or the platform
 * Spatializer accepts it for the selector's audio attributes. selector.g and selector.h are read
 * on each call, so results follow their current values.
 */
package io.bidmachine.media3.exoplayer.trackselection;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.Spatializer;

import com.google.common.base.Predicate;

import io.bidmachine.media3.common.util.u_2;

import java.util.Objects;

public final class f_2 implements Predicate {
    /**
     * Supplies the wrapper g and the audio attributes h read on every apply.
     */
    public final q_2 selector;
    public final k_2 parameters;

    public f_2(q_2 selector, k_2 parameters) {
        this.selector = selector;
        this.parameters = parameters;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        io.bidmachine.media3.common.n_2 format = (io.bidmachine.media3.common.n_2) obj;
        q_2 trackSelector = this.selector;
        // getClass() here only forces a NullPointerException when selector is null.
        trackSelector.getClass();
        if (this.parameters.y) {
            int channelCount = format.D;
            String mimeType = format.n;
            // A count of -1 means unknown; unknown, mono and stereo formats skip every check and
            // pass, e.g. D = 2 passes while D = 6 is checked.
            if (channelCount != -1 && channelCount > 2) {
                if (mimeType != null) {
                    switch (mimeType) {
                        case "audio/eac3-joc":
                        case "audio/ac3":
                        case "audio/ac4":
                        case "audio/eac3":
                            // These formats pass unless a spatializer is available to check them.
                            if (u_2.a >= 32) {
                                androidx.room.i wrapper = trackSelector.g;
                                if (wrapper != null && wrapper.c) {
                                    // With a usable spatializer the listed codecs are not passed
                                    // outright but take the same spatialization test as other
                                    // formats.
                                    break;
                                }
                            }
                            return true;
                        default:
                            break;
                    }
                }
                // A multichannel format reaching here passes only if u_2.a is at least 32, the
                // wrapper exists with c set, the spatializer is available and enabled, and
                // canBeSpatialized agrees; any other outcome returns false.
                if (u_2.a >= 32) {
                    androidx.room.i spatializerWrapper = trackSelector.g;
                    if (spatializerWrapper != null && spatializerWrapper.c) {
                        Spatializer spatializer = (Spatializer) spatializerWrapper.e;
                        spatializer.getClass();
                        if (spatializer.isAvailable()) {
                            Spatializer spatializer2 = (Spatializer) trackSelector.g.e;
                            spatializer2.getClass();
                            if (spatializer2.isEnabled()) {
                                androidx.room.i spatializerWrapper2 = trackSelector.g;
                                io.bidmachine.media3.common.c_2 audioAttributes = trackSelector.h;
                                spatializerWrapper2.getClass();
                                int spatialChannelCount = format.D;
                                // Map the channel count to the layout used for spatialization.
                                if (Objects.equals(mimeType, "audio/eac3-joc")) {
                                    if (spatialChannelCount == 16) {
                                        spatialChannelCount = 12;
                                    }
                                } else if (Objects.equals(mimeType, "audio/iamf")) {
                                    if (spatialChannelCount == -1) {
                                        spatialChannelCount = 6;
                                    }
                                } else if (Objects.equals(mimeType, "audio/ac4") && (spatialChannelCount == 18 || spatialChannelCount == 21)) {
                                    spatialChannelCount = 24;
                                }
                                int channelConfig = u_2.q(spatialChannelCount);
                                boolean canSpatialize = false;
                                // A result of 0 skips the test, leaving canSpatialize false so the
                                // format is rejected.
                                if (channelConfig != 0) {
                                    // Encoding 2 is AudioFormat.ENCODING_PCM_16BIT; the sample
                                    // rate is set only when known, and because the setters return
                                    // this same builder, build() includes both mask and rate.
                                    AudioFormat.Builder builder = new AudioFormat.Builder().setEncoding(2);
                                    AudioFormat.Builder channelMask = builder.setChannelMask(channelConfig);
                                    int sampleRate = format.E;
                                    if (sampleRate != -1) {
                                        channelMask.setSampleRate(sampleRate);
                                    }
                                    Spatializer spatializer3 = (Spatializer) spatializerWrapper2.e;
                                    spatializer3.getClass();
                                    AudioFormat audioFormat = builder.build();
                                    if (spatializer3.canBeSpatialized((AudioAttributes) audioAttributes.a().d, audioFormat)) {
                                        canSpatialize = true;
                                    }
                                }
                                if (canSpatialize) {
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            }
        }
        return true;
    }
}
