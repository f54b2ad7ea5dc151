package io.bidmachine.analytics.internal.storage;

import io.bidmachine.analytics.internal.model.ErrorModel;
import io.bidmachine.analytics.internal.model.Record;
import io.bidmachine.analytics.internal.util.JsonUtils;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EntryMapper {
    /**
     * Attributes and error are stored as UTF-8 JSON bytes. An empty byte array stands for "none"
     * in both fields, and toRecord reads them back the same way.
     */
    public static final EntryData toEntry(Record record) {
        byte[] bArr = new byte[0];
        // An empty attribute map is stored as zero bytes, not as "{}".
        byte[] bytes = record.attributes().isEmpty() ? new byte[0] : JsonUtils.toJson(record.attributes()).toString().getBytes(Charsets.UTF_8);
        byte[] bArr2 = bArr;
        String name = record.name();
        String tag = record.tag();
        String message = record.message();
        long timestamp = record.timestamp();
        ErrorModel error = record.error();
        // A missing or unserializable error is stored as an empty array
        if (error != null) {
            JSONObject json = ErrorJsonMapper.toJson(error);
            if (json != null) {
                String jSONObject = json.toString();
                if (jSONObject != null) {
                    bArr2 = jSONObject.getBytes(Charsets.UTF_8);
                    if (bArr2 != null) {
                        return new EntryData(name, tag, message, timestamp, bytes, bArr2);
                    }
                }
            }
        }
        return new EntryData(name, tag, message, timestamp, bytes, bArr2);
    }

    public static final Record toRecord(EntryData entryData) throws JSONException {
        // Zero-length attributes become an empty map. Any other bytes must be valid JSON object
        // text, or a JSONException is thrown.
        Map<String, Object> emptyMap = entryData.attributes().length == 0 ? MapsKt.emptyMap() : JsonUtils.toMap(new JSONObject(new String(entryData.attributes(), Charsets.UTF_8)));
        // A zero-length error becomes null. Error JSON that lacks fields also gives null, through
        // parseError, rather than an exception.
        return new Record(entryData.name(), entryData.tag(), entryData.message(), entryData.timestamp(), emptyMap, entryData.error().length == 0 ? null : ErrorJsonMapper.parseError(new JSONObject(new String(entryData.error(), Charsets.UTF_8))));
    }
}
