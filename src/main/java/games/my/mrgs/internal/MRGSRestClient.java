package games.my.mrgs.internal;

import androidx.annotation.NonNull;

/**
 * The REST client's request kinds: the body encodings and the HTTP methods.
 */
public final class MRGSRestClient {
    private MRGSRestClient() {
    }

    /**
     * toString gives the MIME string, while name() still gives PLAIN, FORM or MULTIPART.
     */
    public enum POSTType {
        PLAIN {
            public String toString() {
                return "text/plain";
            }
        },
        FORM {
            public String toString() {
                return "application/x-www-form-urlencoded";
            }
        },
        MULTIPART {
            public String toString() {
                // Only MULTIPART carries a charset parameter.
                return "multipart/form-data; charset=utf-8";
            }
        };

        POSTType() {
        }
    }

    /**
     * toString equals name() for every constant, so either yields the method token.
     */
    public enum RequestMethod {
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

        RequestMethod() {
        }
    }
}
