/*
 * Wraps an HttpURLConnection to turn a failed response into readable text. readErrorBody returns
 * null for any 2xx status. For other statuses it returns the URL, the status code and the full
 * error-stream body. close disconnects the connection, so read the body before closing.
 */
package net.jalvovia;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import games.my.mrgs.MRGSLog;

public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }

    public final String readErrorBody() {
        boolean z;
        StringBuilder builder;
        HttpURLConnection httpURLConnection = this.connection;
        boolean z2 = false;
        try {
            // Integer division groups status codes by hundreds: 204 / 100 = 2 counts as success,
            // while 404 / 100 = 4 does not. If reading the code throws, the response is treated as
            // failed.
            if (httpURLConnection.getResponseCode() / 100 == 2) {
                z2 = true;
            }
            z = z2;
        } catch (IOException e) {
            z = false;
        }
        if (z) {
            return null;
        }
        try {
            // getResponseCode is called again here. If it, getErrorStream or reading throws an
            // IOException, the outer catch logs it and returns the exception message instead.
            builder = new StringBuilder().append("Unable to fetch ").append(httpURLConnection.getURL()).append(". Failed with ").append(httpURLConnection.getResponseCode()).append("\n");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getErrorStream()));
            StringBuilder sb2 = new StringBuilder();
            try {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb2.append(readLine);
                    // readLine strips line terminators, so a newline is appended after each line;
                    // a body of lines "a" and "b" becomes "a\nb\n".
                    sb2.append('\n');
                }
            } catch (Throwable th) {
                try {
                    // The reader is closed on both the failing and normal paths, and close
                    // failures are swallowed so they never replace the real result or error.
                    bufferedReader.close();
                } catch (Exception e4) {
                }
                throw th;
            }
            try {
                bufferedReader.close();
            } catch (Exception e2) {
            }
            return builder.append(sb2.toString()).toString();
        } catch (IOException e3) {
            MRGSLog.error("get error failed ", e3);
            return e3.getMessage();
        }
    }
}
