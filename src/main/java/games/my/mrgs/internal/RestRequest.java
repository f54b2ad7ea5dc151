/*
 * Builds and performs one HTTP request over HttpURLConnection and keeps the outcome in public
 * fields. Callers fill headers, postParams and fileParts, then call send, which opens the
 * connection with the configured timeouts and optional SSL socket factory and hands it to perform.
 * perform adds the headers and writes a form or multipart body through writeBody. It then reads
 * the status, the body of a 200 response and the response headers, and disconnects. Network
 * failures go to the HostProvider rather than to the caller.
 */
package games.my.mrgs.internal;

import android.util.Log;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.api.HostProvider;

import app.integration.IntegrationChecker;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import result.Either;

import common.NameValuePair;

public final class RestRequest {
    /**
     * Built once from the creation time, e.g. "mrgsclient-123456", and used for every part and the
     * closing delimiter in writeMultipartBody.
     */
    public final String boundary;
    /**
     * Each pair holds a field name and a file path; the file is opened only when the body is
     * written.
     */
    public final ArrayList<NameValuePair> fileParts;
    public final ArrayList<NameValuePair> headers;
    public final ArrayList<NameValuePair> postParams;
    public final String url;

    public final Either sslConfig;
    // When present, the response body is copied into this output stream instead of being read as text.
    public final Either defaultSslConfig = Either.EMPTY;
    public final HostProvider errorListener;
    /**
     * Milliseconds, applied in openConnection, so changes count only before send; defaults are 30
     * s to connect and 35 s to read.
     */
    public int connectTimeout;
    public int readTimeout;
    /**
     * Filled only by a 200 response read as text and cleared on unexpected failures; other status
     * codes leave its earlier value, null at first.
     */
    public String responseBody;
    public int responseCode;
    public ArrayList<NameValuePair> responseHeaders;
    public String responseMessage;

    public RestRequest(final String url, HostProvider errorListener) {
        this.postParams = new ArrayList();
        this.headers = new ArrayList();
        this.fileParts = new ArrayList();
        this.connectTimeout = 30000;
        this.readTimeout = 35000;
        this.responseHeaders = new ArrayList();
        this.boundary = "mrgsclient-" + System.currentTimeMillis();
        this.url = url;
        this.sslConfig = this.defaultSslConfig;
        this.errorListener = errorListener;
    }

    /**
     * Adds a request header, not a form field; perform sends every pair in headers as a request
     * property.
     */
    public final void addParam(final String s, final String s2) {
        this.headers.add(new NameValuePair(s, s2));
    }

    public final void send(final MRGSRestClient.RequestMethod requestMethod) throws IOException {
        // Ordinals 0 and 2 send a plain body and 1 a multipart one, each using the method name as
        // the HTTP verb; other methods do nothing. Only URL creation, connection setup and
        // setRequestMethod can throw from here, since perform catches its own errors.
        switch (requestMethod.ordinal()) {
            default: {
                break;
            }
            case 0: {
                final HttpURLConnection openConnection = this.openConnection(new URL(this.url));
                openConnection.setRequestMethod(requestMethod.toString());
                this.perform(openConnection, MRGSRestClient.POSTType.PLAIN);
                break;
            }
            case 1: {
                final HttpURLConnection openConnection2 = this.openConnection(new URL(this.url));
                openConnection2.setRequestMethod(requestMethod.toString());
                this.perform(openConnection2, MRGSRestClient.POSTType.MULTIPART);
                break;
            }
            case 2: {
                final HttpURLConnection openConnection3 = this.openConnection(new URL(this.url));
                openConnection3.setRequestMethod(requestMethod.toString());
                this.perform(openConnection3, MRGSRestClient.POSTType.PLAIN);
                break;
            }
        }
    }

    public final void writeBody(final HttpURLConnection httpURLConnection, final MRGSRestClient.POSTType postType) {
        // Without form fields or files, no body, Content-Type or output flag is set.
        if (this.postParams.size() > 0 || this.fileParts.size() > 0) {
            httpURLConnection.setDoOutput(true);
            // Multipart adds the boundary, e.g. "<type>;boundary=mrgsclient-123456"; other types
            // send the type string alone.
            httpURLConnection.addRequestProperty("Content-Type", (postType == MRGSRestClient.POSTType.MULTIPART) ? (postType.toString() + ";boundary=" + this.boundary) : postType.toString());
            DataOutputStream dos = null;
            try {
                dos = new DataOutputStream(httpURLConnection.getOutputStream());
                // Ordinal 1 writes form pairs and 2 a multipart body; other ordinals open the
                // output but write nothing. IOExceptions are logged, not rethrown, so perform
                // still reads the response.
                switch (postType.ordinal()) {
                    case 1: {
                        writeFormParams(dos);
                        break;
                    }
                    case 2: {
                        writeMultipartBody(dos);
                        break;
                    }
                }
            }
            catch (final IOException ex4) {
                MRGSLog.error("Error adding POST body", ex4);
            }
            finally {
                if (dos != null) {
                    try {
                        dos.flush();
                        dos.close();
                    }
                    catch (IOException ex) {
                        MRGSLog.error(ex);
                    }
                }
            }
        }
    }

    /**
     * Joins the pairs as name=value with "&", e.g. a=1&b=2, in list order.
     */
    public final void writeFormParams(DataOutputStream out) throws IOException {
        Iterator<NameValuePair> iter = this.postParams.iterator();
        if (iter.hasNext()) {
            NameValuePair fp = iter.next();
            out.writeBytes(fp.name);
            out.writeBytes("=");
            out.writeBytes(fp.value);
        }
        while (iter.hasNext()) {
            NameValuePair fp = iter.next();
            out.writeBytes("&");
            out.writeBytes(fp.name);
            out.writeBytes("=");
            out.writeBytes(fp.value);
        }
    }

    public final void writeMultipartBody(DataOutputStream out) throws IOException {
        // Field parts come first, each a boundary line, a Content-Disposition header, a blank line
        // and the value; file parts follow as octet streams, and "--boundary--" ends the body.
        for (Iterator<NameValuePair> iter = this.postParams.iterator(); iter.hasNext(); ) {
            NameValuePair vp = iter.next();
            out.writeBytes("--" + this.boundary + "\r\n");
            out.writeBytes("Content-Disposition: form-data; name=\"" + vp.name + "\"\r\n");
            out.writeBytes("\r\n");
            out.writeBytes(vp.value + "\r\n");
        }

        for (Iterator<NameValuePair> iter = this.fileParts.iterator(); iter.hasNext(); ) {
            NameValuePair fp = iter.next();
            String paramName = fp.name;
            File file = new File(fp.value);
            // A missing file throws FileNotFoundException, cutting the body short; writeBody logs
            // it.
            BufferedInputStream fs = new BufferedInputStream(new FileInputStream(file));
            out.writeBytes("--" + this.boundary + "\r\n");
            out.writeBytes("Content-Disposition: form-data; name=\"" + paramName + "\"; filename=\"" + file.getName() + "\"\r\n");
            out.writeBytes("Content-Type: application/octet-stream\r\n");
            out.writeBytes("\r\n");
            byte[] buffer = new byte[1024];
            while (true) {
                Arrays.fill(buffer, (byte) 0);
                int b = fs.read(buffer);
                if (b > 0) {
                    out.write(buffer, 0, b);
                }
                if (b < 0) {
                    break;
                }
            }
            out.flush();
            out.writeBytes("\r\n");
            fs.close();
        }

        out.writeBytes("--" + this.boundary + "--\r\n");
    }

    public final HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        conn.setConnectTimeout(this.connectTimeout);
        conn.setReadTimeout(this.readTimeout);
        conn.setUseCaches(false);
        conn.setDoInput(true);
        String protocol = url.getProtocol();
        // A custom SSL socket factory is set only for https URLs and only when sslConfig holds
        // one.
        if ("https".equals(protocol) && this.sslConfig.isPresent()) {
            HttpsURLConnection sconn = (HttpsURLConnection) conn;
            sconn.setSSLSocketFactory((SSLSocketFactory) this.sslConfig.get());
        }

        return conn;
    }

    /**
     * Reads the stream as text and closes it; readLine drops line breaks and the result is
     * trimmed, so "a\n b \n" becomes "a b". A read error is logged, and the text read so far is
     * returned.
     */
    public static String readStream(final InputStream inputStream) {
        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        final StringBuilder sb = new StringBuilder();
        try {
            while (true) {
                final String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
        }
        catch (final IOException ex) {
            Log.e("MRGService", ex.getMessage(), ex);
        }
        finally {
            try {
                inputStream.close();
            }
            catch (final IOException ex2) {
                Log.e("MRGService", ex2.getMessage(), ex2);
            }
        }
        return sb.toString().trim();
    }

    public final void perform(HttpURLConnection urlConnection, MRGSRestClient.POSTType postType) {
        final Either output = this.defaultSslConfig;

        MRGSLog.vp("MRGSRestClient performRequest: " + urlConnection.getURL());

        for (NameValuePair fp : this.headers) {
            urlConnection.addRequestProperty(fp.name, fp.value);
        }

        InputStream inputStream = null;

        try {
            writeBody(urlConnection, postType);
            responseCode = urlConnection.getResponseCode();
            // getResponseCode gives -1 when no valid status line arrived; throwing routes that
            // case to errorListener.
            if (responseCode == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }

            this.responseMessage = urlConnection.getResponseMessage();
            // Only a 200 reads the body and sets the IntegrationChecker flag; other codes skip the
            // body.
            if (this.responseCode == 200) {
                IntegrationChecker.getInstance().atLeastOneNetworkRequestCompleted = true;
                inputStream = urlConnection.getInputStream();

                if (inputStream != null) {
                    if (output.isPresent()) {
                        final OutputStream os = (OutputStream) output.get();
                        final byte[] buffer = new byte[1024];
                        int b;
                        do {
                            Arrays.fill(buffer, (byte) 0);
                            b = inputStream.read(buffer);
                            if (b > 0) {
                                os.write(buffer, 0, b);
                            }
                        } while (b >= 0);
                        os.flush();
                    }
                    else {
                        this.responseBody = readStream(inputStream);
                    }
                }
            }

            // Headers are collected for every status code, keeping each header's first value and
            // skipping the null key HttpURLConnection uses for the status line.
            for (final Map.Entry<String, List<String>> entry : urlConnection.getHeaderFields().entrySet()) {
                if (entry.getKey() != null) {
                    responseHeaders.add(new NameValuePair(entry.getKey(), entry.getValue().get(0)));
                }
            }
        }
        catch (final IOException ex) {
            HostProvider listener = this.errorListener;
            if (listener != null) {
                listener.onHttpError(this.url, ex);
            }
        }
        catch (final Throwable t) {
            MRGSLog.error(t.getMessage(), t);
            this.responseBody = null;
            this.responseHeaders = null;
        }
        finally {
            // Closing and disconnecting run on every path; their own failures are only logged.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                urlConnection.disconnect();
            }
            catch (final Exception ex2) {
                MRGSLog.error(ex2.getMessage(), ex2);
            }
        }
    }
}
