package games.my.mrgs.tracker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data Structure for trackUserProfile() call.
 * Should be filled with key-values and passed to trackUserProfile() call.
 */
@Deprecated
public class MRGSTrackerUserProfile {
   /**
    * List of supported client profile fields:
    */
   private static final String PARAM_PROFILE_FLOAT_1  = "profileFloat_1";
   /**
    * The constants are ordered by their string values, so each _10 key sorts right after _1. The
    * order has no effect on behavior.
    */
   private static final String PARAM_PROFILE_FLOAT_10 = "profileFloat_10";
   private static final String PARAM_PROFILE_FLOAT_2  = "profileFloat_2";
   private static final String PARAM_PROFILE_FLOAT_3  = "profileFloat_3";
   private static final String PARAM_PROFILE_FLOAT_4  = "profileFloat_4";
   private static final String PARAM_PROFILE_FLOAT_5  = "profileFloat_5";
   private static final String PARAM_PROFILE_FLOAT_6  = "profileFloat_6";
   private static final String PARAM_PROFILE_FLOAT_7  = "profileFloat_7";
   private static final String PARAM_PROFILE_FLOAT_8  = "profileFloat_8";
   private static final String PARAM_PROFILE_FLOAT_9  = "profileFloat_9";

   private static final String PARAM_PROFILE_INT_1    = "profileInt_1";
   private static final String PARAM_PROFILE_INT_10   = "profileInt_10";
   private static final String PARAM_PROFILE_INT_2    = "profileInt_2";
   private static final String PARAM_PROFILE_INT_3    = "profileInt_3";
   private static final String PARAM_PROFILE_INT_4    = "profileInt_4";
   private static final String PARAM_PROFILE_INT_5    = "profileInt_5";
   private static final String PARAM_PROFILE_INT_6    = "profileInt_6";
   private static final String PARAM_PROFILE_INT_7    = "profileInt_7";
   private static final String PARAM_PROFILE_INT_8    = "profileInt_8";
   private static final String PARAM_PROFILE_INT_9    = "profileInt_9";

   private static final String PARAM_PROFILE_STRING_1  = "profileString_1";
   private static final String PARAM_PROFILE_STRING_10 = "profileString_10";
   private static final String PARAM_PROFILE_STRING_11 = "profileString_11";
   private static final String PARAM_PROFILE_STRING_12 = "profileString_12";
   private static final String PARAM_PROFILE_STRING_13 = "profileString_13";
   private static final String PARAM_PROFILE_STRING_14 = "profileString_14";
   private static final String PARAM_PROFILE_STRING_15 = "profileString_15";
   private static final String PARAM_PROFILE_STRING_16 = "profileString_16";
   private static final String PARAM_PROFILE_STRING_17 = "profileString_17";
   private static final String PARAM_PROFILE_STRING_18 = "profileString_18";
   private static final String PARAM_PROFILE_STRING_19 = "profileString_19";
   private static final String PARAM_PROFILE_STRING_2  = "profileString_2";
   private static final String PARAM_PROFILE_STRING_20 = "profileString_20";
   private static final String PARAM_PROFILE_STRING_3  = "profileString_3";
   private static final String PARAM_PROFILE_STRING_4  = "profileString_4";
   private static final String PARAM_PROFILE_STRING_5  = "profileString_5";
   private static final String PARAM_PROFILE_STRING_6  = "profileString_6";
   private static final String PARAM_PROFILE_STRING_7  = "profileString_7";
   private static final String PARAM_PROFILE_STRING_8  = "profileString_8";
   private static final String PARAM_PROFILE_STRING_9  = "profileString_9";

   private static final String PARAM_PROFILE_UPDATE_TIME = "updateTime";
   private static final String PARAM_PROFILE_USER_ID     = "userId";

   /**
    * Holds every field that was set or parsed, keyed by its wire name. Keys are not limited to the
    * constants above, because the JSON constructor stores any top-level key it finds. toJson emits
    * all these entries except those holding null.
    */
   private final Map<String, Object> params = new HashMap<>();

   /**
    * If StringUtils.isEmpty(json) holds or parsing fails, the profile starts empty. A parse
    * failure is logged, not thrown.
    */
   public MRGSTrackerUserProfile(@Nullable final String json) {
      // parseParams fills this same map, so a setter called later overwrites the parsed value for
      // that key.
      TrackerUtils.parseParams(json, (HashMap) params);
   }

   /**
    * Starts with no fields, so toJson returns an empty object.
    */
   public MRGSTrackerUserProfile() {
   }

   /**
    * @return value associated with key "profileFloat_1"
    */
   @Nullable
   public Float getProfileFloat1() {
      // Returns null when the key is absent and also when the stored value is not a Float. Numbers
      // read by the JSON constructor arrive as Integer, Long or Double, never Float. So a float
      // field parsed from JSON reads back as null here, even though toJson still emits it. The
      // same holds for every getProfileFloat method.
      return TrackerUtils.getFloat(PARAM_PROFILE_FLOAT_1, params);
   }

   /**
    * @return value associated with key "profileFloat_10"
    */
   @Nullable
   public Float getProfileFloat10() {
      return TrackerUtils.getFloat(PARAM_PROFILE_FLOAT_10, params);
   }

   /**
    * @return value associated with key "profileFloat_2"
    */
   @Nullable
   public Float getProfileFloat2() {
      return TrackerUtils.getFloat(PARAM_PROFILE_FLOAT_2, params);
   }

   /**
    * @return value associated with key "profileFloat_3"
    */
   @Nullable
   public Float getProfileFloat3() {
      return TrackerUtils.getFloat(PARAM_PROFILE_FLOAT_3, params);
   }

   /**
    * @return value associated with key "profileFloat_4"
    */
   @Nullable
   public Float getProfileFloat4() {
      return TrackerUtils.getFloat(PARAM_PROFILE_FLOAT_4, params);
   }

   /**
    * @return value associated with key "profileFloat_5"
    */
   @Nullable
   public Float getProfileFloat5() {
      return TrackerUtils.getFloat(PARAM_PROFILE_FLOAT_5, params);
   }

   /**
    * @return value associated with key "profileFloat_6"
    */
   @Nullable
   public Float getProfileFloat6() {
      return TrackerUtils.getFloat(PARAM_PROFILE_FLOAT_6, params);
   }

   /**
    * @return value associated with key "profileFloat_7"
    */
   @Nullable
   public Float getProfileFloat7() {
      return TrackerUtils.getFloat(PARAM_PROFILE_FLOAT_7, params);
   }

   /**
    * @return value associated with key "profileFloat_8"
    */
   @Nullable
   public Float getProfileFloat8() {
      return TrackerUtils.getFloat(PARAM_PROFILE_FLOAT_8, params);
   }

   /**
    * @return value associated with key "profileFloat_9"
    */
   @Nullable
   public Float getProfileFloat9() {
      return TrackerUtils.getFloat(PARAM_PROFILE_FLOAT_9, params);
   }

   /**
    * @return value associated with key "profileInt_1"
    */
   @Nullable
   public Integer getProfileInt1() {
      // Returns null when the key is absent or holds another type. A whole number within int range
      // parsed from JSON is stored as an Integer and reads back. A decimal such as 2.5, or a
      // number beyond int range, is stored as another Number type and yields null. This applies to
      // every getProfileInt method.
      return TrackerUtils.getInteger(PARAM_PROFILE_INT_1, params);
   }

   /**
    * @return value associated with key "profileInt_10"
    */
   @Nullable
   public Integer getProfileInt10() {
      return TrackerUtils.getInteger(PARAM_PROFILE_INT_10, params);
   }

   /**
    * @return value associated with key "profileInt_2"
    */
   @Nullable
   public Integer getProfileInt2() {
      return TrackerUtils.getInteger(PARAM_PROFILE_INT_2, params);
   }

   /**
    * @return value associated with key "profileInt_3"
    */
   @Nullable
   public Integer getProfileInt3() {
      return TrackerUtils.getInteger(PARAM_PROFILE_INT_3, params);
   }

   /**
    * @return value associated with key "profileInt_4"
    */
   @Nullable
   public Integer getProfileInt4() {
      return TrackerUtils.getInteger(PARAM_PROFILE_INT_4, params);
   }

   /**
    * @return value associated with key "profileInt_5"
    */
   @Nullable
   public Integer getProfileInt5() {
      return TrackerUtils.getInteger(PARAM_PROFILE_INT_5, params);
   }

   /**
    * @return value associated with key "profileInt_6"
    */
   @Nullable
   public Integer getProfileInt6() {
      return TrackerUtils.getInteger(PARAM_PROFILE_INT_6, params);
   }

   /**
    * @return value associated with key "profileInt_7"
    */
   @Nullable
   public Integer getProfileInt7() {
      return TrackerUtils.getInteger(PARAM_PROFILE_INT_7, params);
   }

   /**
    * @return value associated with key "profileInt_8"
    */
   @Nullable
   public Integer getProfileInt8() {
      return TrackerUtils.getInteger(PARAM_PROFILE_INT_8, params);
   }

   /**
    * @return value associated with key "profileInt_9"
    */
   @Nullable
   public Integer getProfileInt9() {
      return TrackerUtils.getInteger(PARAM_PROFILE_INT_9, params);
   }

   /**
    * @return value associated with key "profileString_1"
    */
   @Nullable
   public String getProfileString1() {
      // Returns null when the key is absent or the stored value is not a String. For example,
      // profileString_1 parsed from JSON as the number 42 reads as null, not "42". The same holds
      // for every getProfileString method.
      return TrackerUtils.getString(PARAM_PROFILE_STRING_1, params);
   }

   /**
    * @return value associated with key "profileString_10"
    */
   @Nullable
   public String getProfileString10() {
      return TrackerUtils.getString(PARAM_PROFILE_STRING_10, params);
   }

   /**
    * @return value associated with key "profileString_11"
    */
   @Nullable
   public String getProfileString11() {
      return TrackerUtils.getString(PARAM_PROFILE_STRING_11, params);
   }

   /**
    * @return value associated with key "profileString_12"
    */
   @Nullable
   public String getProfileString12() {
      return TrackerUtils.getString(PARAM_PROFILE_STRING_12, params);
   }

   /**
    * @return value associated with key "profileString_13"
    */
   @Nullable
   public String getProfileString13() {
      return TrackerUtils.getString(PARAM_PROFILE_STRING_13, params);
   }

   /**
    * @return value associated with key "profileString_14"
    */
   @Nullable
   public String getProfileString14() {
      return TrackerUtils.getString(PARAM_PROFILE_STRING_14, params);
   }

   /**
    * @return value associated with key "profileString_15"
    */
   @Nullable
   public String getProfileString15() {
      return TrackerUtils.getString(PARAM_PROFILE_STRING_15, params);
   }

   /**
    * @return value associated with key "profileString_16"
    */
   @Nullable
   public String getProfileString16() {
      return TrackerUtils.getString(PARAM_PROFILE_STRING_16, params);
   }

   /**
    * @return value associated with key "profileString_17"
    */
   @Nullable
   public String getProfileString17() {
      return TrackerUtils.getString(PARAM_PROFILE_STRING_17, params);
   }

   /**
    * @return value associated with key "profileString_18"
    */
   @Nullable
   public String getProfileString18() {
      return TrackerUtils.getString(PARAM_PROFILE_STRING_18, params);
   }

   /**
    * @return value associated with key "profileString_19"
    */
   @Nullable
   public String getProfileString19() {
      return TrackerUtils.getString(PARAM_PROFILE_STRING_19, params);
   }

   /**
    * @return value associated with key "profileString_2"
    */
   @Nullable
   public String getProfileString2() {
      return TrackerUtils.getString(PARAM_PROFILE_STRING_2, params);
   }

   /**
    * @return value associated with key "profileString_20"
    */
   @Nullable
   public String getProfileString20() {
      return TrackerUtils.getString(PARAM_PROFILE_STRING_20, params);
   }

   /**
    * @return value associated with key "profileString_3"
    */
   @Nullable
   public String getProfileString3() {
      return TrackerUtils.getString(PARAM_PROFILE_STRING_3, params);
   }

   /**
    * @return value associated with key "profileString_4"
    */
   @Nullable
   public String getProfileString4() {
      return TrackerUtils.getString(PARAM_PROFILE_STRING_4, params);
   }

   /**
    * @return value associated with key "profileString_5"
    */
   @Nullable
   public String getProfileString5() {
      return TrackerUtils.getString(PARAM_PROFILE_STRING_5, params);
   }

   /**
    * @return value associated with key "profileString_6"
    */
   @Nullable
   public String getProfileString6() {
      return TrackerUtils.getString(PARAM_PROFILE_STRING_6, params);
   }

   /**
    * @return value associated with key "profileString_7"
    */
   @Nullable
   public String getProfileString7() {
      return TrackerUtils.getString(PARAM_PROFILE_STRING_7, params);
   }

   /**
    * @return value associated with key "profileString_8"
    */
   @Nullable
   public String getProfileString8() {
      return TrackerUtils.getString(PARAM_PROFILE_STRING_8, params);
   }

   /**
    * @return value associated with key "profileString_9"
    */
   @Nullable
   public String getProfileString9() {
      return TrackerUtils.getString(PARAM_PROFILE_STRING_9, params);
   }

   /**
    * Set a field profileFloat_1 in profile structure
    *
    * @param value - value associated with key "profileFloat_1"
    */
   public void setProfileFloat1(@Nullable final Float value) {
      // Null is stored as an explicit entry, not removed. The getter then returns null and toJson
      // omits the field, as if it had never been set. A NaN or infinite value makes toJson throw
      // JSONException. This applies to all float setters.
      params.put(PARAM_PROFILE_FLOAT_1, value);
   }

   /**
    * Set a field profileFloat_10 in profile structure
    *
    * @param value - value associated with key "profileFloat_10"
    */
   public void setProfileFloat10(@Nullable final Float value) {
      params.put(PARAM_PROFILE_FLOAT_10, value);
   }

   /**
    * Set a field profileFloat_2 in profile structure
    *
    * @param value - value associated with key "profileFloat_2"
    */
   public void setProfileFloat2(@Nullable final Float value) {
      params.put(PARAM_PROFILE_FLOAT_2, value);
   }

   /**
    * Set a field profileFloat_3 in profile structure
    *
    * @param value - value associated with key "profileFloat_3"
    */
   public void setProfileFloat3(@Nullable final Float value) {
      params.put(PARAM_PROFILE_FLOAT_3, value);
   }

   /**
    * Set a field profileFloat_4 in profile structure
    *
    * @param value - value associated with key "profileFloat_4"
    */
   public void setProfileFloat4(@Nullable final Float value) {
      params.put(PARAM_PROFILE_FLOAT_4, value);
   }

   /**
    * Set a field profileFloat_5 in profile structure
    *
    * @param value - value associated with key "profileFloat_5"
    */
   public void setProfileFloat5(@Nullable final Float value) {
      params.put(PARAM_PROFILE_FLOAT_5, value);
   }

   /**
    * Set a field profileFloat_6 in profile structure
    *
    * @param value - value associated with key "profileFloat_6"
    */
   public void setProfileFloat6(@Nullable final Float value) {
      params.put(PARAM_PROFILE_FLOAT_6, value);
   }

   /**
    * Set a field profileFloat_7 in profile structure
    *
    * @param value - value associated with key "profileFloat_7"
    */
   public void setProfileFloat7(@Nullable final Float value) {
      params.put(PARAM_PROFILE_FLOAT_7, value);
   }

   /**
    * Set a field profileFloat_8 in profile structure
    *
    * @param value - value associated with key "profileFloat_8"
    */
   public void setProfileFloat8(@Nullable final Float value) {
      params.put(PARAM_PROFILE_FLOAT_8, value);
   }

   /**
    * Set a field profileFloat_9 in profile structure
    *
    * @param value - value associated with key "profileFloat_9"
    */
   public void setProfileFloat9(@Nullable final Float value) {
      params.put(PARAM_PROFILE_FLOAT_9, value);
   }

   /**
    * Set a field profileInt_1 in profile structure
    *
    * @param value - value associated with key "profileInt_1"
    */
   public void setProfileInt1(@Nullable final Integer value) {
      // Null is kept as an entry that toJson skips, so passing null removes the field from the
      // output. This applies to all int setters.
      params.put(PARAM_PROFILE_INT_1, value);
   }

   /**
    * Set a field profileInt_10 in profile structure
    *
    * @param value - value associated with key "profileInt_10"
    */
   public void setProfileInt10(@Nullable final Integer value) {
      params.put(PARAM_PROFILE_INT_10, value);
   }

   /**
    * Set a field profileInt_2 in profile structure
    *
    * @param value - value associated with key "profileInt_2"
    */
   public void setProfileInt2(@Nullable final Integer value) {
      params.put(PARAM_PROFILE_INT_2, value);
   }

   /**
    * Set a field profileInt_3 in profile structure
    *
    * @param value - value associated with key "profileInt_3"
    */
   public void setProfileInt3(@Nullable final Integer value) {
      params.put(PARAM_PROFILE_INT_3, value);
   }

   /**
    * Set a field profileInt_4 in profile structure
    *
    * @param value - value associated with key "profileInt_4"
    */
   public void setProfileInt4(@Nullable final Integer value) {
      params.put(PARAM_PROFILE_INT_4, value);
   }

   /**
    * Set a field profileInt_5 in profile structure
    *
    * @param value - value associated with key "profileInt_5"
    */
   public void setProfileInt5(@Nullable final Integer value) {
      params.put(PARAM_PROFILE_INT_5, value);
   }

   /**
    * Set a field profileInt_6 in profile structure
    *
    * @param value - value associated with key "profileInt_6"
    */
   public void setProfileInt6(@Nullable final Integer value) {
      params.put(PARAM_PROFILE_INT_6, value);
   }

   /**
    * Set a field profileInt_7 in profile structure
    *
    * @param value - value associated with key "profileInt_7"
    */
   public void setProfileInt7(@Nullable final Integer value) {
      params.put(PARAM_PROFILE_INT_7, value);
   }

   /**
    * Set a field profileInt_8 in profile structure
    *
    * @param value - value associated with key "profileInt_8"
    */
   public void setProfileInt8(@Nullable final Integer value) {
      params.put(PARAM_PROFILE_INT_8, value);
   }

   /**
    * Set a field profileInt_9 in profile structure
    *
    * @param value - value associated with key "profileInt_9"
    */
   public void setProfileInt9(@Nullable final Integer value) {
      params.put(PARAM_PROFILE_INT_9, value);
   }

   /**
    * Set a field profileString_1 in profile structure
    *
    * @param value - value associated with key "profileString_1"
    */
   public void setProfileString1(@Nullable final String value) {
      // Null removes the field from toJson output in the same way. An empty string is kept and
      // emitted as "". This applies to all string setters.
      params.put(PARAM_PROFILE_STRING_1, value);
   }

   /**
    * Set a field profileString_10 in profile structure
    *
    * @param value - value associated with key "profileString_10"
    */
   public void setProfileString10(@Nullable final String value) {
      params.put(PARAM_PROFILE_STRING_10, value);
   }

   /**
    * Set a field profileString_11 in profile structure
    *
    * @param value - value associated with key "profileString_11"
    */
   public void setProfileString11(@Nullable final String value) {
      params.put(PARAM_PROFILE_STRING_11, value);
   }

   /**
    * Set a field profileString_12 in profile structure
    *
    * @param value - value associated with key "profileString_12"
    */
   public void setProfileString12(@Nullable final String value) {
      params.put(PARAM_PROFILE_STRING_12, value);
   }

   /**
    * Set a field profileString_13 in profile structure
    *
    * @param value - value associated with key "profileString_13"
    */
   public void setProfileString13(@Nullable final String value) {
      params.put(PARAM_PROFILE_STRING_13, value);
   }

   /**
    * Set a field profileString_14 in profile structure
    *
    * @param value - value associated with key "profileString_14"
    */
   public void setProfileString14(@Nullable final String value) {
      params.put(PARAM_PROFILE_STRING_14, value);
   }

   /**
    * Set a field profileString_15 in profile structure
    *
    * @param value - value associated with key "profileString_15"
    */
   public void setProfileString15(@Nullable final String value) {
      params.put(PARAM_PROFILE_STRING_15, value);
   }

   /**
    * Set a field profileString_16 in profile structure
    *
    * @param value - value associated with key "profileString_16"
    */
   public void setProfileString16(@Nullable final String value) {
      params.put(PARAM_PROFILE_STRING_16, value);
   }

   /**
    * Set a field profileString_17 in profile structure
    *
    * @param value - value associated with key "profileString_17"
    */
   public void setProfileString17(@Nullable final String value) {
      params.put(PARAM_PROFILE_STRING_17, value);
   }

   /**
    * Set a field profileString_18 in profile structure
    *
    * @param value - value associated with key "profileString_18"
    */
   public void setProfileString18(@Nullable final String value) {
      params.put(PARAM_PROFILE_STRING_18, value);
   }

   /**
    * Set a field profileString_19 in profile structure
    *
    * @param value - value associated with key "profileString_19"
    */
   public void setProfileString19(@Nullable final String value) {
      params.put(PARAM_PROFILE_STRING_19, value);
   }

   /**
    * Set a field profileString_2 in profile structure
    *
    * @param value - value associated with key "profileString_2"
    */
   public void setProfileString2(@Nullable final String value) {
      params.put(PARAM_PROFILE_STRING_2, value);
   }

   /**
    * Set a field profileString_20 in profile structure
    *
    * @param value - value associated with key "profileString_20"
    */
   public void setProfileString20(@Nullable final String value) {
      params.put(PARAM_PROFILE_STRING_20, value);
   }

   /**
    * Set a field profileString_3 in profile structure
    *
    * @param value - value associated with key "profileString_3"
    */
   public void setProfileString3(@Nullable final String value) {
      params.put(PARAM_PROFILE_STRING_3, value);
   }

   /**
    * Set a field profileString_4 in profile structure
    *
    * @param value - value associated with key "profileString_4"
    */
   public void setProfileString4(@Nullable final String value) {
      params.put(PARAM_PROFILE_STRING_4, value);
   }

   /**
    * Set a field profileString_5 in profile structure
    *
    * @param value - value associated with key "profileString_5"
    */
   public void setProfileString5(@Nullable final String value) {
      params.put(PARAM_PROFILE_STRING_5, value);
   }

   /**
    * Set a field profileString_6 in profile structure
    *
    * @param value - value associated with key "profileString_6"
    */
   public void setProfileString6(@Nullable final String value) {
      params.put(PARAM_PROFILE_STRING_6, value);
   }

   /**
    * Set a field profileString_7 in profile structure
    *
    * @param value - value associated with key "profileString_7"
    */
   public void setProfileString7(@Nullable final String value) {
      params.put(PARAM_PROFILE_STRING_7, value);
   }

   /**
    * Set a field profileString_8 in profile structure
    *
    * @param value - value associated with key "profileString_8"
    */
   public void setProfileString8(@Nullable final String value) {
      params.put(PARAM_PROFILE_STRING_8, value);
   }

   /**
    * Set a field profileString_9 in profile structure
    *
    * @param value - value associated with key "profileString_9"
    */
   public void setProfileString9(@Nullable final String value) {
      params.put(PARAM_PROFILE_STRING_9, value);
   }

   /**
    * Set a field updateTime in profile structure
    *
    * @param time - value associated with key "updateTime"
    */
   public void setUpdateTime(final int time) {
      // The int is boxed to Integer. No getter reads this key, so it only shows up in toJson
      // output. It overwrites any updateTime parsed from JSON.
      params.put(PARAM_PROFILE_UPDATE_TIME, time);
   }

   /**
    * Set a field userId in profile structure
    *
    * @param id - value associated with key "userId"
    */
   public void setUserId(@NonNull final String id) {
      // Unlike the other setters, a null id is ignored rather than stored. Any earlier userId,
      // whether set here or parsed from JSON, stays in place.
      TrackerUtils.putIfNotNull(params, PARAM_PROFILE_USER_ID, id);
   }

   @NonNull
   public JSONObject toJson() throws JSONException {
      // Key order follows HashMap iteration and is not fixed. putOpt skips null entries, but a
      // JSON null parsed by the constructor is the non-null JSONObject.NULL, so it is emitted as
      // null (and its getter returns null). A NaN or infinite stored number makes this throw
      // JSONException.
      final JSONObject json = new JSONObject();
      for (final Map.Entry<String, Object> entry : params.entrySet()) {
         json.putOpt(entry.getKey(), entry.getValue());
      }
      return json;
   }

   @NonNull
   @Override
   public String toString() {
      // Pretty-prints with a two-space indent. A JSONException, for example from a NaN float,
      // falls through to the fixed "{}" form, so toString does not throw it.
      try {
         return "MRGSTrackerUserProfile" + toJson().toString(2);
      } catch (final JSONException ignored) {
      }
      return "MRGSTrackerUserProfile{}";
   }
}
