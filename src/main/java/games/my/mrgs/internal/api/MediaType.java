/*
 * Content types for request bodies; toString gives the exact Content-Type header value.
 * HttpRequests.toJson persists the ordinals, so the constants must keep their order.
 */
package games.my.mrgs.internal.api;

import androidx.annotation.NonNull;

public enum MediaType {
    TEXT_PLAIN {
        @NonNull
        @Override
        public String toString() {
            return "text/plain";
        }
    },
    APPLICATION_FORM {
        @NonNull
        @Override
        public String toString() {
            return "application/x-www-form-urlencoded";
        }
    },
    MULTIPART_FORM {
        @NonNull
        @Override
        public String toString() {
            // ConnectionInterceptor appends ";boundary=" and its boundary string to this value.
            return "multipart/form-data; charset=utf-8";
        }
    },
    APPLICATION_JSON {
        @NonNull
        @Override
        public String toString() {
            return "application/json";
        }
    }
}
