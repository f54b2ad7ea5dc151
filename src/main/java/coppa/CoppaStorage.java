/*
 * Keeps COPPA state in the "mrgs.coppa" preferences and stores the email token list there as one
 * encrypted blob. Tokens are written as a JSON array, encrypted with a key rebuilt by xorDecode
 * and Base64-encoded; loadEmails reverses these steps.
 */
package coppa;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;


import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import crypto.CipherUtils;
import util.StringUtils;

public final class CoppaStorage {
    // Application context, or the owning CoppaImpl.
    public final Object context;
    // Placeholder for the obfuscated cipher key.
    public static final int[] KEY_BYTES = {0, 0, 0, 0, 0, 0, 0, 0};

    public CoppaStorage(Context context) {
        // Uses the application context when there is one, so the store does not hold on to an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Each element is XORed with its index plus 39 and taken as one character, so the mask changes
     * with position.
     */
    public static String xorDecode(int[] key) {
        String result = "";
        for (int i = 0; i < key.length; i++) {
            result = new StringBuilder(result).append((char) (key[i] ^ (i + 39))).toString();
        }
        return result;
    }

    public SharedPreferences prefs() {
        // Mode 0 is private mode; every call fetches the same named preferences.
        return ((Context) context).getSharedPreferences("mrgs.coppa", 0);
    }

    public ArrayList loadEmails() {
        ArrayList tokens = new ArrayList<>();
        SharedPreferences prefs = prefs();
        String data = prefs.getString("emails", null);
        JSONArray jsonArray = null;
        // A missing or empty blob gives an empty list without any decryption.
        if (!StringUtils.isEmpty(data)) {
            try {
                byte[] bytes = Base64.decode(data, 0);
                String json = new String(CipherUtils.decrypt(bytes, xorDecode(KEY_BYTES).getBytes(), true), Charset.forName("utf-8"));
                jsonArray = new JSONArray(json);
            } catch (JSONException e) {
                Log.d("MRGSCOPPA.Storage", "parse a json of email failed", e);
            }
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        JSONObject jsonToken = jsonArray.optJSONObject(i);
                        tokens.add(new EmailToken(jsonToken));
                    } catch (Throwable e2) {
                        Log.d("MRGSCOPPA.Storage", "parse a token failed", e2);
                    }
                }
            }
        }
        return tokens;
    }

    public void saveEmails(ArrayList emailTokens) {
        JSONArray jsonArray = new JSONArray();
        Iterator it = emailTokens.iterator();
        while (it.hasNext()) {
            EmailToken token = (EmailToken) it.next();
            try {
                JSONObject jsonToken = new JSONObject();
                jsonToken.put("email", token.email);
                jsonToken.put("token", token.token);
                jsonToken.put("timestamp", token.timestamp);
                jsonArray.put(jsonToken);
            } catch (JSONException e) {
                Log.d("MRGSCOPPA.Storage", "write a email to storage failed", e);
            }
        }
        String emailsBlob = null;
        // An empty array stores null, which removes the key, so CoppaImpl no longer finds stored
        // emails.
        if (jsonArray.length() > 0) {
            byte[] encrypted = CipherUtils.encrypt(jsonArray.toString().getBytes(Charset.forName("utf-8")), xorDecode(KEY_BYTES).getBytes());
            emailsBlob = Base64.encodeToString(encrypted, 0);
        }
        // apply writes to disk asynchronously, but the in-memory preferences show the change at
        // once.
        prefs().edit().putString("emails", emailsBlob).apply();
    }

    public CoppaStorage(CoppaImpl owner) {
        this.context = owner;
    }
}
