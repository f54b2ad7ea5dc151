/*
 * Loads, saves and restores the service configuration. parseConfig reads a MRGService XML stream
 * that must contain an Options element followed by an ExternalSDK element, and stores the parsed
 * params and per-SDK attribute maps. saveSettings writes those params to shared preferences as
 * encrypted, Base64-encoded JSON. readSavedParams reverses that write with the same key and
 * preference name.
 */
package app.config;

import android.content.Context;
import android.util.Base64;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.internal.ReflectionHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import app.integration.IntegrationChecker;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import crypto.CipherUtils;
import util.StringUtils;

public final class MrgServiceSettings {
    public static final MrgServiceSettings INSTANCE = new MrgServiceSettings();
    public static final String TAG = MrgServiceSettings.class.getSimpleName();
    public MRGServiceParams params;
    public final HashMap<String, Object> values = new HashMap<>();
    public HashMap<String, JSONObject> externalSdkElements = new HashMap<>();

    public static MRGServiceParams readSavedParams(Context context) {
        // Reads the value stored by saveSettings; a missing or empty entry returns null.
        final String string = context.getSharedPreferences("MRGService", 0).getString("service_params", null);
        if (StringUtils.isEmpty(string)) {
            return null;
        }
        // Saved params are stored encrypted with the SDK key
        final byte[] decrypted = CipherUtils.decrypt(Base64.decode(string, 0), ReflectionHelper.decodeChars(ReflectionHelper.encodedKey).getBytes(), true);
        try {
            JSONObject jSONObject2 = new JSONObject(new String(decrypted));
            return MRGServiceParams.from(jSONObject2);
        } catch (JSONException jSONException) {
            MRGSLog.d("MRGService#readLatestOptions: " + jSONException);
            return null;
        }
    }

    /**
     * Returns true only when both sections parse. Errors while creating the parser or setting its
     * input are thrown to the caller before the try block. Errors during parsing are logged,
     * reported to the integration checker and give false. The stream is closed on every path once
     * the try block is entered.
     */
    public final boolean parseConfig(InputStream inputStream, String appId, String appKey) throws IOException, XmlPullParserException {
        final XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
        xmlPullParserFactory.setNamespaceAware(true);
        final XmlPullParser newPullParser = xmlPullParserFactory.newPullParser();
        final InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        newPullParser.setInput(inputStreamReader);
        try {
            // nextTag skips whitespace, so the order is fixed: the MRGService root, then Options,
            // then ExternalSDK.
            newPullParser.nextTag();
            newPullParser.require(2, null, "MRGService");
            newPullParser.nextTag();
            final OptionsParser optionsParser = new OptionsParser(appId, appKey);
            // params is set before ExternalSDK is parsed, so it stays filled even when the later
            // section fails and false is returned.
            this.params = optionsParser.parseOptions(newPullParser);
            newPullParser.nextTag();
            this.externalSdkElements = ExternalSdkXmlParser.parseExternalSdks(newPullParser);
            return true;
        } catch (Exception exception) {
            MRGSLog.error(exception);
            IntegrationChecker.getInstance().addSdkProblem("MRGService.xml", exception.getLocalizedMessage());
            return false;
        } finally {
            inputStream.close();
        }
    }

    public final void saveSettings(Context context) {
        // Nothing is written before a successful parse or restore.
        if (this.params == null) {
            return;
        }
        try {
            final String key = ReflectionHelper.decodeChars(ReflectionHelper.encodedKey);
            final JSONObject json = this.params.toJson();
            final byte[] encrypted = CipherUtils.encrypt(json.toString().getBytes(), key.getBytes());
            final String encoded = Base64.encodeToString(encrypted, 0);
            // apply() writes asynchronously, so the value may reach disk after this returns.
            context.getSharedPreferences("MRGService", 0).edit().putString("service_params", encoded).apply();
        } catch (JSONException jSONException) {
            MRGSLog.d("MRGService#saveSettings: " + jSONException);
        }
    }
}
