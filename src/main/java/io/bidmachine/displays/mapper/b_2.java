/*
 * Gathers many unrelated callbacks behind one class, and most of its interface methods are no-ops
 * or fixed answers. The int given to the constructor is kept in c and is read only by v, to pick
 * an interpolator. The static helpers do the real work: A copies an HttpURLConnection's headers,
 * status and body into a PaintCodec, and z posts a SessionTracker's request body to path e and
 * hands the parsed result or the error message to e0_2. q must run before z so that the path
 * fields hold full URLs. Other methods parse a one-dt JSON reply, create and start a MediaCodec,
 * check MRAID command parameters, decode a base64 label bitmap and load an encrypted config file.
 */
package io.bidmachine.displays.mapper;

import android.animation.TimeInterpolator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Surface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.base.AbstractSessionTracker;
import app.base.SessionTracker;
import app.bridge.PaintCodec;
import app.codec.MultiAdapter;
import app.core.AdvertisingIdInfo;
import config.MRGSConfig;
import crypto.CipherUtils;
import ignitelog.IgniteLog;
import logging.LogSink;
import loudness.LoudnessControl;
import media.ComponentRegistry;
import net.jalvovia.HttpErrorReader;
import onedt.OneDTParseResult;
import rest.JsonModel;
import rest.SslContextBuilder;
import rest.TlsSocketFactory;
import storage.StringUtils;

import com.explorestack.protobuf.adcom.Ad;
import com.mbridge.msdk.thrid.okhttp.e0_2;
import com.safedk.android.internal.partials.BidMachineNetworkBridge;
import com.unity.udp.sdk.common.rest.HttpMethod;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.z_2;

import io.bidmachine.BidToken;
import io.bidmachine.ExpirationListener;
import io.bidmachine.LabelData;
import io.bidmachine.PositionData;
import io.bidmachine.iab.mraid.k_2;
import io.bidmachine.iab.mraid.p_2;
import io.bidmachine.m1_2;
import io.bidmachine.media3.common.n_2;
import io.bidmachine.media3.common.util.u_2;
import io.bidmachine.media3.exoplayer.mediacodec.j_2;
import io.bidmachine.media3.exoplayer.mediacodec.l_2;
import io.bidmachine.media3.extractor.e_2;
import io.bidmachine.media3.extractor.text.i;
import io.bidmachine.n1_2;
import io.bidmachine.util.network.f_2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.ILoggerFactory;
import org.slf4j.helpers.NOPLogger;

public final class b_2 implements k_2, j_2, e_2, i, ExpirationListener,
        io.bidmachine.rendering.model.animation.easing.a_2, f_2, io.bidmachine.utils.log.a_2, AdvertisingIdInfo, ILoggerFactory {
    /**
     * Holds the single instance that q creates; q only sets it when it is null and never resets
     * it.
     */
    public static b_2 d;
    /**
     * Variant code fixed at construction; in this class only v reads it, choosing an accelerating
     * interpolator for 12 and a linear one for any other value.
     */
    public final int c;

    public b_2(int variant) {
        this.c = variant;
    }

    /**
     * obj is ignored; only the variant reaches the other constructor.
     */
    public b_2(Object obj, int variant) {
        this(variant);
    }

    /**
     * Builds a PaintCodec from a finished response: header values grouped by name in header order,
     * the status in cursor, the raw body text in holder and, for a 2xx body that parses as a JSON
     * object, a model in buffer. A 204 leaves holder and buffer unset, and a body that fails to
     * parse leaves buffer null without raising an error.
     */
    @SuppressWarnings("unchecked")
    public static PaintCodec A(final HttpURLConnection conn, final InputStream is) throws IOException {
        final PaintCodec cur_response = new PaintCodec();
            Map<String, List<String>> header = conn.getHeaderFields();
            for (Map.Entry<String, List<String>> entry : header.entrySet())
                for (String value : entry.getValue()) {
                    String key = entry.getKey();
                    // The header map is created lazily, so a response with no header values leaves
                    // headers null.
                    if (cur_response.headers == null)
                        cur_response.headers = new HashMap<String, List<String>>();
                    HashMap<String, List<String>> headers = (HashMap<String, List<String>>) cur_response.headers;
                    if (headers.get(key) == null)
                        headers.put(key, new ArrayList<String>());
                    headers.get(key).add(value);
                }

            // The status is stored once here, and the stored copy is what the 2xx check below and
            // the caller in z both use.
            cur_response.cursor = BidMachineNetworkBridge.httpUrlConnectionGetResponseCode(conn);

            // 204 (No Content) carries no body to read
            if (BidMachineNetworkBridge.httpUrlConnectionGetResponseCode(conn) != 204){
                BufferedInputStream instUnity = new BufferedInputStream(is);
                String buffer = "";
                // The body is read in chunks of up to 4096 bytes, each decoded with the platform
                // default charset and appended to buffer.
                byte [] data = new byte[4096];
                int count;
                while ((count = instUnity.read(data)) != -1)
                    buffer += new String(data, 0, count);
                cur_response.holder = buffer;

                // Integer division groups status codes by class, so 200 through 299 all give 2,
                // while 404 gives 4 and skips model parsing.
                if(cur_response.cursor/100 == 2)
                {
                    JSONObject j_result = null;
                    try {
                        // A non-JSON body throws here, and the empty catch leaves j_result null,
                        // so the call still returns the raw text in holder.
                        j_result = new JSONObject(buffer);
                    } catch (JSONException e) {}
                    if(j_result != null)
                    {
                        cur_response.buffer = JsonModel.fromJson(AbstractSessionTracker.class, j_result);
                    }
                }
            }
        return cur_response;
    }

    /**
     * Endpoint paths stay bare until q prepends the base URL to each one in place; e is the path
     * that z posts to.
     */
    public static String e = "/oauth2/token";
    public static String f = "/player/store/orders/express-charge";
    public static String g = "/player/store/items/slug";
    public static String h = "/player/store/purchase/histories";
    public static String i = "/player/store/purchase/consume";

    /**
     * Returns data.propertyValue and data.refreshTime when data.propertyName equals onedtid
     * ignoring case, with missing values defaulting to an empty string and -1. Empty input, a
     * missing data object and any other property name give the same empty result with -1.
     * Malformed JSON gives that result too, and it also reports ONE_DT_PARSE_ERROR.
     */
    public static OneDTParseResult l(String responseJson) {
        if (TextUtils.isEmpty(responseJson)) {
            IgniteLog.log("%s : empty one dt", "OneDTParser");
            return new OneDTParseResult("", -1L);
        }

        try {
            JSONObject rootObject = new JSONObject(responseJson);
            JSONObject dataObject = rootObject.optJSONObject("data");

            if (dataObject != null
                    && "onedtid".equalsIgnoreCase(dataObject.optString("propertyName", ""))) {

                String oneDtValue = dataObject.optString("propertyValue", "");
                long refreshTimeSeconds = dataObject.optLong("refreshTime", -1L);
                return new OneDTParseResult(oneDtValue, refreshTimeSeconds);
            }
        } catch (Exception e) {
            com.digitalturbine.ignite.authenticator.events.a_2.a(
                    com.digitalturbine.ignite.authenticator.events.d_2.ONE_DT_PARSE_ERROR, e);
            IgniteLog.log("%s : failed parse one dt", "OneDTParser");
        }
        return new OneDTParseResult("", -1L);
    }

    /**
     * Creates the codec named by codecInfo inside a trace section carrying that name, so the
     * creation time is visible in system traces.
     */
    public static MediaCodec m(ComponentRegistry parameters) throws IOException {
            String codecName = ((l_2) parameters.codecInfo).a;
            Trace.beginSection("createCodec:" + codecName);
            MediaCodec mediaCodec = MediaCodec.createByCodecName(codecName);
            Trace.endSection();
            return mediaCodec;
    }

    /**
     * Creates, configures and starts a codec, then wraps it with the loudness controller in a
     * MultiAdapter. An IOException or runtime failure after creation releases the codec before the
     * exception is rethrown, so a half-configured codec is not left open; a failure inside m
     * leaves nothing to release.
     */
    @Override
    public io.bidmachine.media3.exoplayer.mediacodec.k_2 E(ComponentRegistry configuration) throws IOException {
        MediaCodec codec = null;
        try {
            codec = m(configuration);
            Trace.beginSection("configureCodec");
                Surface surface = (Surface) configuration.surface;
                int flags = 0;
                // Flag value 8 is added only when there is no surface, codecInfo.h is set and
                // u_2.a is at least 35; otherwise flags stays 0.
                if (surface == null && ((l_2) configuration.codecInfo).h && u_2.a >= 35) {
                    // MediaCodec.CONFIGURE_FLAG_DETACHED_SURFACE
                    flags |= 8;
                }
                codec.configure((MediaFormat) configuration.mediaFormat, surface, (MediaCrypto) configuration.crypto, flags);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();

            Trace.endSection();
            return new MultiAdapter(codec, (LoudnessControl) configuration.loudnessController);
        } catch (IOException | RuntimeException e) {
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    /**
     * Opens a GET connection and connects before wrapping it, so HttpErrorReader receives a
     * connection whose request is already sent; a malformed url throws MalformedURLException,
     * which is an IOException.
     */
    public static HttpErrorReader n(String url) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            return new HttpErrorReader(connection);
    }

    /**
     * Creates the shared instance with variant 23 and, on that first call only, turns every path
     * field into a full URL. The null check on d is what stops the prefix from being added again
     * on later calls, which would put the base URL twice at the front of each path.
     */
    public static b_2 q() {
        if(d == null)
        {
            b_2 client = new b_2(23);
            // Prefix the endpoint paths with the API base URL once
            e = "https://api-udp.unity.com/v1".concat(e);
            f = "https://api-udp.unity.com/v1".concat(f);
            g = "https://api-udp.unity.com/v1".concat(g);
            h = "https://api-udp.unity.com/v1".concat(h);
            i = "https://api-udp.unity.com/v1".concat(i);
            d = client;
        }
        return d;
    }


    /**
     * Posts the tracker's form-encoded body to e and reports the outcome through e0_2. A 2xx reply
     * that produced a model calls e0_2.c, a 2xx reply without one returns silently, and any other
     * status passes the server's message to e0_2.j. If q has not run, e is a bare path, the
     * NullPointerException below is caught, and the call ends in a DATA_COMMUNICATION_ERROR
     * RuntimeException.
     */
    public static void z(SessionTracker  t_session)
    {

        HttpMethod method = HttpMethod.POST;
        PaintCodec cur_response = null;
        String httpPath = e;
        HttpURLConnection c = null;
            try {

                if (httpPath.startsWith("http")) {
                    URL url = new URL(httpPath);
                    // A TLS socket factory is built on every call but is applied only when the URL
                    // scheme is https.
                    SslContextBuilder sslContextBuilder = new SslContextBuilder(0);
                    SSLSocketFactory sslFactory = new TlsSocketFactory(sslContextBuilder);
                    c = (HttpURLConnection) url.openConnection();

                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    c.setRequestMethod(method.f());
                    c.setDoOutput(method.d());
                    c.setDoInput(true);
                    if (url.getProtocol().equals("https"))
                        ((HttpsURLConnection) c).setSSLSocketFactory(sslFactory);

                    String postData = t_session.toRequestBody();

                    BufferedOutputStream os = new BufferedOutputStream(BidMachineNetworkBridge.urlConnectionGetOutputStream(c));
                    os.write(postData.getBytes());
                    os.flush();
                    os.close();
                    c.connect();

                    InputStream is = BidMachineNetworkBridge.urlConnectionGetInputStream(c);
                    cur_response = A(c, is);
                }
                else
                    throw new NullPointerException();
            } catch (Exception e) {
                try {
                    // With no connection, or a status below 400, the failure counts as a transport
                    // error. For 400 and above, the error stream is parsed like a normal reply so
                    // that the server's message reaches e0_2.j. The exception thrown on the next
                    // line is itself caught by the catch below and wrapped again, so its message
                    // carries the prefix twice.
                    if (c == null || BidMachineNetworkBridge.httpUrlConnectionGetResponseCode(c) < 400)
                        throw new RuntimeException(("DATA_COMMUNICATION_ERROR:" + e.getMessage()), e);
                    InputStream is = c.getErrorStream();
                    cur_response = A(c, is);
                } catch (Exception el) {
                    throw new RuntimeException(("DATA_COMMUNICATION_ERROR:" + el.getMessage()), el);
                }
            }
            finally {
                // The connection is dropped on every path, after A has already copied the body, so
                // nothing reads from it afterwards.
                if (c != null)
                    BidMachineNetworkBridge.httpUrlConnectionDisconnect(c);
            }



        // Reached only when A produced a response, since every earlier failure has thrown.
        if(cur_response.cursor/100 == 2)
        {
            if(cur_response.buffer == null)
                return;
            e0_2.c();
            return;
        }
        String msg;
        try {
            // getString throws when the reply is not JSON or has no message field, and in either
            // case the whole body is passed on instead.
            msg = new JSONObject((String) cur_response.holder).getString("message");
        } catch (JSONException ej) {
            msg = (String) cur_response.holder;
        }
            e0_2.j(msg);
    }


    @Override
    public void w() {
    }

    @Override
    public boolean e(n_2 format) {
        return false;
    }

    /**
     * Maps the label's position to one of four corners, decodes its base64 content into a bitmap
     * and returns LabelData with the label's width and height. Any other position, undecodable
     * base64, an image BitmapFactory cannot read (which makes requireNonNull throw) or any other
     * failure yields null rather than an exception.
     */
    public LabelData y(Ad.Display.Native.Asset.LabelAsset assetLabel) {
        try {
            PositionData assetPosition = null;
            try {
                assetPosition = switch (assetLabel.getPos()) {
                    case ASSET_POSITION_TOP_LEFT -> PositionData.TopLeft;
                    case ASSET_POSITION_TOP_RIGHT -> PositionData.TopRight;
                    case ASSET_POSITION_BOTTOM_LEFT -> PositionData.BottomLeft;
                    case ASSET_POSITION_BOTTOM_RIGHT -> PositionData.BottomRight;
                    // Other positions keep assetPosition null, which skips decoding below.
                    default -> assetPosition;
                };
            } catch (Throwable ignored) {}

            if (assetPosition != null) {
                byte[] imageBytes = null;
                try {
                    imageBytes = Base64.decode(assetLabel.getContent().getBytes(Charsets.UTF_8), Base64.NO_WRAP);
                } catch (Throwable ignored) {}

                if (imageBytes != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    return new LabelData(assetLabel.getW(), assetLabel.getH(), Objects.requireNonNull(bitmap), assetPosition);
                }
            }

        } catch (Throwable ignored) {}
        return null;
    }


    @Override
    public void d(String key) {
    }

    @Override
    public void s(String key) {
    }

    @Override
    public void x(Object obj, io.bidmachine.utils.lazy.b_2 lazy) {
    }


    // Checks that an MRAID command carries the parameters it requires
    @Override
    public boolean a(String commandName, Map map) {
        // Unknown commands pass, so only the listed ones are checked. Only key presence is tested
        // and values are never inspected, so a key mapped to null still passes;
        // setResizeProperties, for example, needs all six of its keys.
        switch (commandName) {
            case "playVideo":
                return map.containsKey("url");
            case "createCalendarEvent":
                return map.containsKey("eventJSON");
            case "storePicture":
                return map.containsKey("url");
            case "open":
                return map.containsKey("url");
            case "setOrientationProperties":
                return map.containsKey("allowOrientationChange") && map.containsKey("forceOrientation");
            case "setResizeProperties":
                return map.containsKey("width") && map.containsKey("height") && map.containsKey("offsetX") && map.containsKey("offsetY") && map.containsKey("customClosePosition") && map.containsKey("allowOffscreen");
            case "useCustomClose":
                return map.containsKey("useCustomClose");
            case "openPrivacySheet":
                return map.containsKey("data");
            default:
                return true;
        }
    }

    @Override
    public boolean k(String key) {
        return CollectionsKt.contains(p_2.c, key);
    }

    @Override
    public void p(Throwable throwable) {
    }

    @Override
    public void t(io.bidmachine.utils.lazy.b_2 lazy) {
    }

    @Override
    public void u(io.bidmachine.utils.lazy.b_2 lazy) {
    }

    @Override
    public void d(Object obj, String key) {
    }

    /**
     * Casts the expired object to BidToken, so any other type fails with ClassCastException. It
     * then posts an m1_2 for the token under the BidTokenManager tag, passes the token's id to
     * n1_2.c and finally destroys its ad request.
     */
    @Override
    public void onExpired(Object obj) {
        BidToken bidToken = (BidToken) obj;
        io.bidmachine.core.a_2.b("BidTokenManager", new m1_2(bidToken, 1));
        n1_2.c(bidToken.getId());
        bidToken.destroyAdRequest();
    }

    @Override
    public void g(Throwable throwable) {
    }

    /**
     * Reports no advertising id and tracking limited, which gives callers opted-out values.
     */
    @Override
    public String getId() {
        return null;
    }

    @Override
    public boolean isLimitAdTrackingEnabled() {
        return true;
    }

    @Override
    public void w(Object obj, io.bidmachine.utils.lazy.b_2 lazy) {
    }

    @Override
    public void i(Object obj, Throwable throwable) {
    }

    @Override
    public void j(Object obj, io.bidmachine.utils.lazy.b_2 lazy) {
    }

    @Override
    public void h(io.bidmachine.utils.log.b_2 logEvent) {
    }

    @Override
    public void e(String key) {
    }

    @Override
    public long c(long value) {
        return value;
    }

    @Override
    public int o(n_2 format) {
        return 1;
    }

    /**
     * getClass() serves only as a null check, throwing NullPointerException if the connection
     * returns no header map.
     */
    @Override
    public Object d(HttpURLConnection connection) {
        Map<String, List<String>> headerFields = connection.getHeaderFields();
        headerFields.getClass();
        return headerFields;
    }

    /**
     * Drops the first eight characters, so abcdefghij gives ij; input shorter than eight throws
     * StringIndexOutOfBoundsException.
     */
    @Override
    public String b(String value) {
        return value.substring(8);
    }

    /**
     * Every name gets the same no-op logger, so any logging through this factory is discarded.
     */
    @Override
    public LogSink getLogger(String key) {
        return NOPLogger.NOP_LOGGER;
    }

    /**
     * Throws for any format; e answers false for every format as well.
     */
    @Override
    public io.bidmachine.media3.extractor.text.k_2 r(n_2 format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    /**
     * Returns a new interpolator on each call.
     */
    @Override
    public TimeInterpolator v() {
        return ((c != 12) ? new LinearInterpolator() : new AccelerateInterpolator());
    }

    /**
     * Reads the stored config file, base64-decodes it, passes it through CipherUtils.crypt keyed
     * by the bytes of z_2.j(z_2.c), and parses the resulting JSON into an MRGSConfig. A missing
     * file gives null, and a decode, crypt or parse failure is logged and also gives null. The
     * lock on this serializes only calls made on the same instance.
     */
    public MRGSConfig B() {
        synchronized (this) {
            byte[] buffer = StringUtils.readFile(StringUtils.getDirectory().concat("mrgs.remote_config.ini"));
            if (buffer != null) {
                try {
                    buffer = CipherUtils.crypt(Base64.decode(buffer, Base64.DEFAULT),
                            z_2.j(z_2.c).getBytes(), true);
                    JSONObject json = new JSONObject(new String(buffer));
                    return new MRGSConfig(json);
                } catch (Exception e) {
                    MRGSLog.error("MRGSRemoveConfigStorage failed: " + e);
                    return null;
                }
            }
        }
        return null;
    }
}
