package io.bidmachine.analytics.internal.source;

import app.util.ReflectionUtils;
import fingerprint.collect.PipelineFunctions;

import com.explorestack.protobuf.BytesValue;

import io.bidmachine.analytics.internal.logs.FileProvider2;
import io.bidmachine.analytics.internal.logs.LogParser;
import io.bidmachine.analytics.internal.model.ContentRequest;
import io.bidmachine.analytics.internal.read.ReadResponse;
import io.bidmachine.analytics.internal.util.ProtoValues;
import io.bidmachine.protobuf.sdk.OSLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.w_2;
import kotlin.text.Charsets;

/**
 * Opens a log file through the file provider and parses it line by line. The recognised lines are
 * packed into one OSLog message, which is returned as bytes.
 */
public final class LogFileSource implements ReadResponse.ContentReader {

    private final LogParser parser;

    private final FileProvider2 source;

    public LogFileSource(FileProvider2 fileProvider) {
        this.source = fileProvider;
        this.parser = new LogParser();
    }

    @Override
    public BytesValue load(ContentRequest.ContentSource contentSource) throws IOException, ParseException {
        if (contentSource instanceof ContentRequest.ContentSource.FileContentSource) {
            List<OSLog.Record> arrayList = new ArrayList<>();
            // The provider may return null. That case is treated like a file with no lines and
            // ends in the no-records branch.
            InputStream open = this.source.open(((ContentRequest.ContentSource.FileContentSource) contentSource).path());
            if (open != null) {
                // Text is decoded as UTF-8 through an 8192-character buffer.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open, Charsets.UTF_8), 8192);
                try {
                    Iterator iterator = new kotlin.sequences.a_2(new w_2(bufferedReader, 5)).iterator();
                    while (iterator.hasNext()) {
                        // Lines the parser does not recognise are skipped
                        LogParser.LogLine parse = this.parser.parse((String) iterator.next());
                        if (parse != null) {
                            // Each record takes its timestamp, tag, level and message from the
                            // parsed line, and its source is always empty.
                            arrayList.add(OSLog.Record.newBuilder().setTimestamp(ProtoValues.toTimestamp(parse.timestamp())).setTag(parse.tag()).setLevel(parse.level()).setMessage(parse.message()).setSource("").build());
                        }
                    }
                    Unit unit = Unit.a;
                } catch (Throwable th) {
                    ReflectionUtils.closeSafely(bufferedReader, th);
                    throw th;
                }
                bufferedReader.close();
            }

            // An unopened path, an empty file, or a file with no parsable line all skip this
            // branch and reach the call below.
            if (!arrayList.isEmpty()) {
                return BytesValue.newBuilder()
                        .setValue(OSLog.newBuilder().addAllRecords(arrayList).build().toByteString())
                        .build();
            }

            okio.a_2.g("No records found");
            return null;
        } else {
            PipelineFunctions.throwIllegalState("Check failed.");
            return null;
        }
    }
}
