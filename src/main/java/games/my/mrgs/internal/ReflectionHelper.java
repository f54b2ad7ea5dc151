/*
 * Static helpers that load classes through ClassCache and, by reflection, create instances, call
 * methods or read fields. Reflective failures are logged and turned into null or Either.EMPTY.
 * Only a mismatch between the number of types and arguments throws. With throwOnError set,
 * failures are also passed to ErrorReporter. The class also manages the GDPR hash key in the
 * "mrgsgdpr" preferences and handles failed transfers by updating the TransferManager2 queues and
 * calling its callback. Its decodeChars turns int arrays into strings, including the key
 * AppInfo.decodeMap decrypts with.
 */
package games.my.mrgs.internal;

import crypto.CipherUtils;
import storage.PrefsEditor;
import storage.SharedPrefs;
import util.StringUtils;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.internal.api.HttpRequest;
import app.dispatch3.ErrorReporter;
import request.RequestMapper;
import result.Either;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public abstract class ReflectionHelper {

    /**
     * When true, caught exceptions are also sent to ErrorReporter; callers still get null and
     * nothing is rethrown.
     */
    public static boolean throwOnError = false;

    public static final String[] versionClassNames = new String[] {
            "games.mrgsdependencies.MRGSDependenciesVersion",
            "games.gamecenter.MRGSGameCenterVersion"
    };

    public static Either createInstance(String className) {
        Object instance = null;
        try {
            Class internalClass = ClassCache.loadClass(className);
            // Only a no-argument constructor is used; setAccessible lets a private one be called
            // too.
            Constructor declaredConstructor = internalClass.getDeclaredConstructor();
            declaredConstructor.setAccessible(true);
            instance = declaredConstructor.newInstance();
        } catch (final Exception e) {
            MRGSLog.error("[REFLECTION] Fail to create instance of class " + className + " via reflection", e);
            // In this mode the result is null rather than Either.EMPTY, so callers have to handle
            // both.
            if (throwOnError) {
                ErrorReporter.report(e);
                return null;
            }
        }
        return instance == null ? Either.EMPTY : Either.of(instance);
    }

    public static Object invokeStaticMethod(String className, String methodName, Class[] parameterTypes, Object... params) {
        // Checked before any lookup. For example, two types with one argument throw a
        // RuntimeException naming (2) and (1).
        if (params.length != parameterTypes.length)
            throw new RuntimeException(String.format("Number of passed types (%d) does not match number of passed arguments (%d)", parameterTypes.length, params.length));

        try {
            // getMethod finds only public methods, including inherited ones, and needs the exact
            // declared parameter types.
            Method method = ClassCache.loadClass(className).getMethod(methodName, parameterTypes);
            // The receiver is null because the method is static. A failure and a method that
            // returns null or void both give null.
            return method.invoke(null, params);
        } catch (final Exception e) {
            MRGSLog.error("[REFLECTION] Fail to invoke static method " + className + "." + methodName + " via reflection", e);
            if (throwOnError) {
                ErrorReporter.report(e);
                return null;
            }
            return null;
        }
    }

    public static void invokeStaticMethodVoid(String className, String methodName, Class[] parameterTypes, Object... params) {
        if (params.length != parameterTypes.length)
            throw new RuntimeException(String.format("Number of passed types (%d) does not match number of passed arguments (%d)", parameterTypes.length, params.length));

        try {
            Method method = ClassCache.loadClass(className).getMethod(methodName, parameterTypes);
            // Any return value is discarded; failures are only logged and, with throwOnError,
            // reported.
            method.invoke(null, params);
        } catch (final Exception e) {
            MRGSLog.error("[REFLECTION] Fail to invoke static method " + className + "." + methodName + " via reflection", e);
            if (throwOnError) {
                ErrorReporter.report(e);
            }
        }
    }

    public static Object invokeMethod(Object source, String methodName, Class[] parameterTypes, Object... params) {
        if (params.length != parameterTypes.length)
            throw new RuntimeException(String.format("Number of passed types (%d) does not match number of passed arguments (%d)", parameterTypes.length, params.length));

        try {
            // A null source throws NullPointerException here, inside the try, which is why the
            // handler checks source before naming its class.
            Method method = source.getClass().getMethod(methodName, parameterTypes);
            return method.invoke(source, params);
        } catch (final Exception e) {
            if (source != null) {
                MRGSLog.error("[REFLECTION] Fail to invoke dynamic method " + source.getClass().getName() + "." + methodName + " via reflection", e);
            } else {
                MRGSLog.error("[REFLECTION] Fail to invoke dynamic method via reflection", e);
            }
            if (throwOnError) {
                ErrorReporter.report(e);
                return null;
            }
            return null;
        }
    }

    public static Object getStaticField(String className, String fieldName) {
        try {
            // getField reaches only public fields, and a null receiver reads the static value.
            return ClassCache.loadClass(className).getField(fieldName).get(null);
        } catch (final Exception e) {
            MRGSLog.error("[REFLECTION] Fail to get static field " + className + "." + fieldName + " via reflection", e);
            if (throwOnError) {
                ErrorReporter.report(e);
                return null;
            }
            return null;
        }
    }

    public static boolean classExists(String className) {
        try {
            ClassCache.loadClass(className);
            return true;
        } catch (ClassNotFoundException e) {
        } catch (final Throwable t) {
            MRGSLog.error("MRGSReflection isClassExists error: " + t.getMessage());
        }
        return false;
    }

    public static String getGdprHashKey() {
        SharedPrefs prefs = SharedPrefs.open("mrgsgdpr");
        String key = prefs.prefs.getString("gdpr_hash_key", null);
        // A missing or empty key is replaced by a newly generated one. apply() saves it
        // asynchronously, and the same key is returned at once.
        if (StringUtils.isEmpty(key)) {
            key = CipherUtils.generateKey();
            PrefsEditor editor = (PrefsEditor) prefs.edit();
            editor.putString("gdpr_hash_key", key);
            editor.apply();
        }
        return key;
    }

    public static Either getGdprHashValue() {
        SharedPrefs prefs = SharedPrefs.open("mrgsgdpr");
        String key = prefs.prefs.getString("gdpr_hash_key", null);
        // Only reads the stored key and never creates one, unlike getGdprHashKey; a missing key
        // gives Either.EMPTY.
        if (key == null)
            return Either.EMPTY;
        else
            return Either.of(key);
    }

    public static void onTransferFailed(HttpRequest request, int responseCode, MRGSTransferManager.MRGSTransferException e) {
        MRGSLog.vp("exception = " + e.getLocalizedMessage());
        // The request leaves the ready queue whatever the outcome.
        TransferManager2.readyQueue.remove(request);
        if (request.persistent) {
            // A persistent request goes back into sendingBuffer for another try unless the code
            // was 400 or 404. For example, a 500 is queued again, while a 404 is dropped.
            if ((responseCode != 400) &&
                    (responseCode != 404)) {
                TransferManager2.sendingBuffer.add(request);
            }
        }
        final MRGSMap map = RequestMapper.toMap(request);
        // The mapped request's "params" entry is passed to the callback as the request info.
        MRGSMap requestInfo = (MRGSMap)map.get("params");
        TransferManager2.transferCallback.onFailure(map, e.getMessage(), requestInfo);
    }


    // Each value is XORed with its index plus 39.
    public static String decodeChars(int[] encoded) {
        String baseEncoded = "";
        for (int i = 0; i < encoded.length; i++) {
            // The key grows with the position, so the same character encodes to different values
            // at different indexes; for example, 72 at index 0 gives 72 ^ 39 = 111, which is 'o'.
            baseEncoded += (char) (encoded[i] ^ (i + 39));
        }
        return baseEncoded;
    }

    /**
     * Passed through decodeChars by AppInfo.decodeMap to form its decryption key.
     */
    public static final int[] encodedKey = new int[] { 0, 0, 0, 0, 0, 0, 0, 0 };
    public static final int[] encodedData1 = new int[] { 83, 90, 76, 78, 72, 71, 68, 22, 24, 6, 4, 6, 0, 81, 66, 87, 68, 92, 95, 93, 83, 86, 86, 82, 115, 11, 11, 6, 16, 115, 115, 115, 115, 122, 122, 126, 126, 122, 122, 118, 57, 55, 34, 54, 48, 34, 47, 37, 32, 107, 109, 111, 109, 107, 101, 103, 54, 15, 13, 15, 13, 6 };
    public static final int[] encodedData2 = new int[] { 22, 105, 26, 112, 19, 102, 95, 25, 28, 102, 87, 92, 68, 93, 87, 100, 88, 64, 105, 88, 83, 78, 87, 82, 77, 43, 22, 26, 33, 12, 6, 55, 0, 126, 47, 43, 3, 126, 20, 40, 36, 17, 99, 107, 2, 54, 20, 18, 51, 111, 22, 16, 17, 57, 21, 11, 19, 48, 18, 47, 85, 44, 45, 47 };
    public static final int[] encodedData3 = new int[] { 106, 78, 64, 101, 26, 90, 68, 25, 71, 92, 85, 118, 82, 117, 99, 78, 5, 66, 117, 8, 9, 8, 89, 71, 91, 35, 21, 33, 44, 125, 34, 36, 18, 125, 11, 19, 36, 125, 20, 10, 119, 39, 99, 34, 7, 22, 62, 62, 30, 110, 8, 49, 98, 17, 52, 22, 11, 87, 9, 3, 47, 22, 32, 33 };
}
