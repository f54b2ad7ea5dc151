/*
 * HTTP verbs whose toString is the name passed to setRequestMethod and checked by
 * RequestBuilder.method; ordinals are persisted, so order matters.
 */
package games.my.mrgs.internal.api;

import androidx.annotation.NonNull;

public enum Method {
    GET{
        @NonNull
        @Override
        public String toString() {
            return "GET";
        }
    },
    POST{
        @NonNull
        @Override
        public String toString() {
            return "POST";
        }
    },
    DELETE{
        @NonNull
        @Override
        public String toString() {
            return "DELETE";
        }
    },
    /**
     * ConnectionInterceptor has no case for HEAD.
     */
    HEAD{
        @NonNull
        @Override
        public String toString() {
            return "HEAD";
        }
    }
}
