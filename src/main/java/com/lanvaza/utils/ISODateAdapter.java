/*
 * Gson adapter for Date fields. write always uses the pattern with milliseconds, and null is
 * written as JSON null. read accepts null or a string and tries each pattern in turn; the first
 * that parses wins. Each call builds its own UTC formatter, so no formatter is shared between
 * calls.
 */
package com.lanvaza.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads and writes dates as UTC ISO-8601 strings ("2017-05-01T08:00:00.000Z"); the milliseconds
 * may be left out when reading.
 */
public class ISODateAdapter extends TypeAdapter<Date> {
    /**
     * The order matters: a string without milliseconds fails the first pattern and is then parsed
     * by the second.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"};

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(format(PATTERNS[0]).format(value));
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // The null token must be consumed so that the reader moves past it.
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        for (String pattern : PATTERNS) {
            try {
                return format(pattern).parse(text);
            } catch (ParseException ignore) {
            }
        }
        // Neither pattern parsed the string, so the value is rejected rather than read as null.
        throw new IOException("Not an ISO-8601 date: " + text);
    }
}
