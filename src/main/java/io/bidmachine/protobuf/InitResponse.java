/*
 * Holds the values of the init response in public fields, each read back through a getter that
 * returns the field as it stands. Every field starts at an empty or default value, so an unfilled
 * response reads as empty strings, empty lists and maps, default structs, the unspecified
 * restriction mode and crash signals off. The analytics config is the one message left null until
 * set, so it alone has a has-check. Nested types hold the per-event, per-format, extras and
 * analytics parts in the same way.
 */
package io.bidmachine.protobuf;

import com.google.protobuf.StringValue;
import com.google.protobuf.Struct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.bidmachine.protobuf.sdk.RestrictionMode;

/**
 * The ad server's answer to the SDK's init request (the server is not here): the values that the
 * SDK reads from it. An unset message field gives its default instance.
 */
public final class InitResponse {

    public String endpoint = "";
    public List<Event> eventList = new ArrayList<>();
    /**
     * The shared default instance, so every response holds this same object until it is replaced.
     */
    public AdExtension.EventConfiguration eventConfiguration = AdExtension.EventConfiguration.getDefaultInstance();
    public long sessionResetAfter;
    public int adRequestTmax;
    public int adNetworksLoadingTimeout;
    public boolean showWithoutInternet;
    public List<TokenConfiguration> tokenConfigurationsList = new ArrayList<>();
    /**
     * A key the response lacks gives null from get, not a default control.
     */
    public Map<String, AdCachePlacementControl> adCachePlacementControlMap = new HashMap<>();
    public Extras extras = new Extras();
    public RestrictionMode restrictionMode = RestrictionMode.RESTRICTION_MODE_UNSPECIFIED;
    /**
     * Null until set, so check hasSdkAnalyticConfigV2 before reading into it.
     */
    public SdkAnalyticConfigV2 sdkAnalyticConfigV2;
    public int bmifvTtlSessions;
    /**
     * Crash and ANR tracking both stay off until the response sets them.
     */
    public SdkCrashSignalConfig crashSignalConfig = new SdkCrashSignalConfig(false, false);

    public String getEndpoint() {
        return endpoint;
    }

    /**
     * Returns the held list itself, not a copy, so a caller's change shows in this response; the
     * other collection getters work the same way.
     */
    public List<Event> getEventList() {
        return eventList;
    }

    public AdExtension.EventConfiguration getEventConfiguration() {
        return eventConfiguration;
    }

    public long getSessionResetAfter() {
        return sessionResetAfter;
    }

    public int getAdRequestTmax() {
        return adRequestTmax;
    }

    public int getAdNetworksLoadingTimeout() {
        return adNetworksLoadingTimeout;
    }

    public boolean getShowWithoutInternet() {
        return showWithoutInternet;
    }

    public List<TokenConfiguration> getTokenConfigurationsList() {
        return tokenConfigurationsList;
    }

    public Map<String, AdCachePlacementControl> getAdCachePlacementControlMap() {
        return adCachePlacementControlMap;
    }

    public Extras getExtras() {
        return extras;
    }

    public RestrictionMode getRestrictionMode() {
        return restrictionMode;
    }

    public boolean hasSdkAnalyticConfigV2() {
        return sdkAnalyticConfigV2 != null;
    }

    public SdkAnalyticConfigV2 getSdkAnalyticConfigV2() {
        return sdkAnalyticConfigV2;
    }

    public int getBmifvTtlSessions() {
        return bmifvTtlSessions;
    }

    public SdkCrashSignalConfig getCrashSignalConfig() {
        return crashSignalConfig;
    }

    /** A tracked event's type (a TrackEventType name) and the values the SDK keeps for it. */
    public static final class Event {
        public String type = "";
        /**
         * An event that carries no values keeps an empty list rather than null.
         */
        public List<Long> values = new ArrayList<>();

        public String getType() {
            return type;
        }

        public List<Long> getValues() {
            return values;
        }
    }

    /** The token settings for one ad format (its remote name). */
    public static final class TokenConfiguration {
        public String type = "";

        public String getType() {
            return type;
        }
    }

    public static final class Extras {
        /**
         * Both structs default to the empty Struct instance rather than null.
         */
        public Struct internal = Struct.getDefaultInstance();
        public Struct debugExtras = Struct.getDefaultInstance();

        public Struct getInternal() {
            return internal;
        }

        /**
         * Returns the debugExtras field.
         */
        public Struct getPrivate() {
            return debugExtras;
        }
    }

    /** The analytics setup: its monitors, readers and key. */
    public static final class SdkAnalyticConfigV2 {
        public List<Monitor> monitorsList = new ArrayList<>();
        public List<Reader> readersList = new ArrayList<>();
        /**
         * Defaults to the empty StringValue instance, not null, so it can be read without a check.
         */
        public StringValue bpk = StringValue.getDefaultInstance();

        public List<Monitor> getMonitorsList() {
            return monitorsList;
        }

        public List<Reader> getReadersList() {
            return readersList;
        }

        public StringValue getBpk() {
            return bpk;
        }

        public static final class Monitor {
            public String name = "";
        }

        public static final class Reader {
            public String name = "";
        }
    }
}
