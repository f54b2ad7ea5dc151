package games.my.mrgs.internal;

import androidx.annotation.NonNull;

/**
 * toString equals name() for every constant, so either yields the method token.
 */
public enum MRGSRestClient$RequestMethod {
    GET {
        @NonNull
        public String toString() {
            return "GET";
        }
    },
    POST {
        @NonNull
        public String toString() {
            return "POST";
        }
    },
    DELETE {
        @NonNull
        public String toString() {
            return "DELETE";
        }
    };

    MRGSRestClient$RequestMethod() {
    }
}
