package games.my.mrgs.internal;

/**
 * toString gives the MIME string, while name() still gives PLAIN, FORM or MULTIPART.
 */
public enum MRGSRestClient$POSTType {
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

    MRGSRestClient$POSTType() {
    }
}
