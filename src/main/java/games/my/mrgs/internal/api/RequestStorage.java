/*
 * Persists queued HttpRequests across restarts in one encrypted file under the storage path.
 * saveRequests turns each request into JSON through HttpRequests.toJson, encrypts the whole array
 * with a key from decodeKey and overwrites the file; loadRequests reverses those steps. Both
 * methods are synchronized on the instance, so a load and a save on the same object do not
 * overlap.
 */
package games.my.mrgs.internal.api;

import android.util.Log;

import util.StringUtils;

import crypto.CipherUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestStorage {
    private static final String STORAGE_FNAME = "request_buf.buf";

    // Storage key data, decoded by decodeKey().
    public static final int[] keyData = new int[]{0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Each element is XORed with its index plus 39 and taken as one character.
     */
    public static String decodeKey(int[] data) {
        String result = "";
        for (int i = 0; i < data.length; ++i) result += (char) (data[i] ^ (i + 39));
        return result;
    }

    public final synchronized ArrayList loadRequests() {
        ArrayList result = new ArrayList();

        final String filePath = StringUtils.getStoragePath() + STORAGE_FNAME;
        byte[] src = StringUtils.readFile(filePath);
        // A missing file or a failed decryption gives an empty list rather than an error.
        if (src != null) {
            byte[] decryptedData = CipherUtils.decrypt(src, decodeKey(keyData).getBytes(), true);
            if (decryptedData != null) {
                try {
                    String jsonStr = new String(decryptedData, Charset.forName("utf-8"));
                    JSONArray requests = new JSONArray(jsonStr);
                    for (int i = 0; i < requests.length(); ++i) {
                        // A bad entry is logged and skipped, so the other stored requests still
                        // load.
                        try {
                            JSONObject reqToSend = requests.getJSONObject(i);
                            HttpRequest httpRequestToSend = HttpRequests.parseRequest(reqToSend);

                            result.add(httpRequestToSend);
                        } catch (Exception ex) {
                            Log.e("MRGService", ex.getMessage(), ex);
                        }
                    }
                } catch (Exception ex) {
                    Log.e("MRGService", ex.getMessage(), ex);
                }
            }
        }
        return result;
    }

    public final synchronized void saveRequests(ArrayList requests) throws IOException {
        JSONArray array = new JSONArray();
        for (Object req : requests) {
            try {
                HttpRequest request = (HttpRequest) req;
                JSONObject object = HttpRequests.toJson(request);
                array.put(object);
            } catch (JSONException exc) {
                Log.e("MRGService", exc.getMessage(), exc);
            }
        }

        byte[] encryptedData = CipherUtils.encrypt(array.toString().getBytes(), decodeKey(keyData).getBytes());
        // The whole file is replaced, so the list passed in must hold every request that should be
        // kept.
        StringUtils.writeFile(StringUtils.getStoragePath() + STORAGE_FNAME, encryptedData);
    }
}
