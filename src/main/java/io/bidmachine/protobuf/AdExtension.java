package io.bidmachine.protobuf;

/**
 * The ad extension messages; only the event configuration is named here.
 */
public final class AdExtension {

    private AdExtension() {
    }

    public static final class EventConfiguration {

        private static final EventConfiguration DEFAULT_INSTANCE = new EventConfiguration();

        public static EventConfiguration getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }
}
