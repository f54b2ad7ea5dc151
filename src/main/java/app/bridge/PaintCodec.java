/*
 * Packs several unrelated roles into four untyped fields, and each method assumes the role that a
 * constructor or earlier calls set up. As a paint wrapper, holder is an android Paint, buffer
 * keeps the shader, data the color filter wrapper and cursor the last blend mode. As an archive
 * codec, buffer and data share one byte array and cursor is the read or write position;
 * writeObject and readValue use matching tag bytes and recurse into lists and maps. As a chunk
 * list, holder and buffer are the head and tail nodes, cursor counts stored elements and data
 * keeps a spare array.
 */
package app.bridge;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.os.HandlerThread;
import android.util.Log;

import androidx.compose.ui.graphics.d0_2;
import androidx.compose.ui.graphics.v0_2;
import androidx.compose.ui.graphics.w_2;

import fingerprint.collect.q0_2;

import com.fasterxml.jackson.databind.util.j_2;
import com.mbridge.msdk.thrid.okhttp.e0_2;
import com.squareup.picasso.Picasso$LoadedFrom;

import app.dispatch3.g2;

import games.my.mrgs.MRGSArchive;
import games.my.mrgs.MRGSList;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.sql.Date;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

import okio.Source;

/**
 * Shared holder whose fields serve several roles: a paint wrapper, a binary archive
 * reader/writer, a chunked array buffer, a reference-counted thread holder and others.
 */
public final class PaintCodec {
    /**
     * Depending on role this is the Paint, the head chunk node, a lock object, the image origin, a
     * name or a flow.
     */
    public Object holder;
    public Object buffer;
    public Object data;
    /**
     * Depending on role this is a byte position, a stored-element count, the cached blend mode, a
     * reference count or a plain int.
     */
    public int cursor;

    /**
     * Any kind except 8 puts a fresh Object in holder, which gives release a lock to synchronize
     * on. Kind 8 leaves holder null and the other fields at their defaults.
     */
    public PaintCodec(int kind) {
        switch (kind) {
            case 8:
                holder = null;
                return;
            default:
                holder = new Object();
                buffer = null;
                data = null;
                cursor = 0;
                return;
        }
    }

    public void setColorFilter2(w_2 arg) {
        // The wrapper is kept in data, but only its a field reaches the Paint. A null argument
        // clears the filter.
        data = arg;
        ((Paint) holder).setColorFilter(arg != null ? arg.a : null);
    }

    public void setFilterBitmap2(int filterQuality) {
        boolean z = false;
        // Any nonzero quality turns bitmap filtering on; only 0 turns it off.
        if (filterQuality != 0) {
            z = true;
        }
        ((Paint) holder).setFilterBitmap(z);
    }

    public void setShader2(Shader shader) {
        Paint paint = (Paint) holder;
        buffer = shader;
        paint.setShader(shader);
    }

    public void setStrokeCap2(int strokeCap) {
        Paint.Cap cap;
        // Code 1 maps to ROUND and code 2 to SQUARE. Every other value, 0 included, gives BUTT,
        // which matches getStrokeCapValue.
        switch (strokeCap) {
            case 1:
                cap = Paint.Cap.ROUND;
                break;
            case 2:
                cap = Paint.Cap.SQUARE;
                break;
            default:
                cap = Paint.Cap.BUTT;
        }
        ((Paint) holder).setStrokeCap(cap);
    }

    public void setStrokeJoin2(int strokeJoin) {
        Paint.Join join;
        // Code 1 maps to ROUND and code 2 to BEVEL. Every other value gives MITER.
        switch (strokeJoin) {
            case 1:
                join = Paint.Join.ROUND;
                break;
            case 2:
                join = Paint.Join.BEVEL;
                break;
            default:
                join = Paint.Join.MITER;
        }
        ((Paint) holder).setStrokeJoin(join);
    }

    public void setStrokeWidth2(float strokeWidth) {
        ((Paint) holder).setStrokeWidth(strokeWidth);
    }

    /**
     * Only 1 selects STROKE; every other value gives FILL.
     */
    public void setStyle2(int style) {
        ((Paint) holder).setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    /**
     * Copies every stored chunk in full from head to tail, then the first lastSize entries of
     * lastChunk, into resultArray starting at index 0. Example: chunks of 100 and 200 plus
     * lastSize 50 copy 350 entries. resultArray needs room for that total, or System.arraycopy
     * throws.
     */
    public void drainChunks(int totalSize, int lastSize, Object resultArray, Object[] lastChunk) {
        j_2 node = (j_2) this.holder;
        int offset = 0;
        while (node != null) {
            Object[] chunk = (Object[]) node.a;
            int size = chunk.length;
            System.arraycopy(chunk, 0, resultArray, offset, size);
            offset += size;
            node = node.b;
        }
        System.arraycopy(lastChunk, 0, resultArray, offset, lastSize);
        int copied = offset + lastSize;
        if (copied == totalSize) {
            return;
        }
        // Both counts and the message fragments are passed on only when the copied total differs
        // from totalSize.
        q0_2.e(androidx.compose.foundation.text.m_2.h(totalSize, copied, "Should have gotten ", " entries, got "));
    }

    /**
     * Reads one tag byte and then the value that tag names, recursing for list members and map
     * values. The tag indexes MRGSArchiveType.values(), so the ordinal switched on equals the tag.
     * Out-of-range tags and tags with no case below give null. On empty input every byte reads as
     * 0, so the result is null.
     */
    public Serializable readValue() {
        byte type = bytesToByte();
        MRGSArchive.MRGSArchiveType[] types = MRGSArchive.MRGSArchiveType.values();
        if (type < 0 || type >= types.length) {
            return null;
        }
        int ordinal = types[type].ordinal();
        // Starts as the empty string, which is the result for a text value whose length is zero or
        // less.
        Serializable obj = "";
        int index = 0;
        switch (ordinal) {
            case 1: {
                int stringKeyCount = bytesToInt();
                // A count larger than the bytes left returns null before anything is read, which
                // bounds the loop by the input size.
                if (stringKeyCount < 0 || stringKeyCount > remainingBytes()) {
                    return null;
                }
                MRGSMap map = new MRGSMap();
                for (int key = 0; key < stringKeyCount; key++) {
                    int keyLength = bytesToInt();
                    String keyName;
                    if (keyLength <= 0) {
                        keyName = "";
                    } else {
                        keyName = bytesToString(keyLength);
                    }
                    // A key is stored only when its name reads as a non-empty string. Only then is
                    // its value read, recursively.
                    if (keyName != null && keyName.length() != 0) {
                        map.put(keyName, readValue());
                    }
                }
                int intKeyCount = bytesToInt();
                if (intKeyCount < 0 || intKeyCount > remainingBytes()) {
                    return null;
                }
                // Integer keys follow all string keys, each as a four-byte int followed by its
                // value.
                for (; index < intKeyCount; index++) {
                    map.put(bytesToInt(), readValue());
                }
                obj = map;
                break;
            }
            case 2: {
                int length = bytesToInt();
                if (length < 0 || length > remainingBytes()) {
                    return null;
                }
                MRGSList list = new MRGSList();
                obj = list;
                for (; index < length; index++) {
                    list.add(readValue());
                }
                break;
            }
            case 3: {
                int length = bytesToInt();
                if (length <= 0) {
                    break;
                }
                obj = bytesToString(length);
                break;
            }
            case 4: {
                double time = bytesToDouble();
                // The long cast happens before the division. The writer stores milliseconds times
                // 1000, so 1500 ms is written as 1500000.0 and read back as 1500.
                obj = new Date((long) time / 1000L);
                break;
            }
            case 6:
                obj = Boolean.TRUE;
                break;
            case 7:
                obj = Boolean.FALSE;
                break;
            case 8:
            // writeObject uses tag 10 for Long, so a Long comes back as a Double.
            case 10:
                obj = bytesToDouble();
                break;
            case 9:
                obj = bytesToInt();
                break;
            case 11: {
                int length = bytesToInt();
                if (length < 0 || length > remainingBytes()) {
                    return null;
                }
                byte[] bytes = new byte[length];
                obj = bytes;
                for (; index < length; index++) {
                    // Each byte goes through bytesToByte, which advances cursor by one.
                    bytes[index] = bytesToByte();
                }
                break;
            }
            case 12:
                obj = (char) bytesToByte();
                break;
            default:
                return null;
        }
        MRGSLog.vp("value = " + obj);
        return obj;
    }

    /**
     * Writes tag 3 unless forList is set, which is how map keys are written, then a four-byte
     * length and the UTF-8 bytes. A null or empty string writes a length of 0. The bytes are
     * appended after the end of buffer and cursor is set to the new length, so this relies on
     * cursor sitting at the end of buffer.
     */
    public void writeString(String data, boolean forList) {
        if (!forList) {
            writeByte((byte) 3);
        }
        if (data != null && data.length() != 0) {
            try {
                byte[] dataBytes = data.getBytes("UTF-8");
                writeInt(dataBytes.length);
                byte[] output = (byte[]) this.buffer;
                int newLength = output.length + dataBytes.length;
                byte[] bytes = new byte[newLength];
                System.arraycopy(output, 0, bytes, 0, output.length);
                System.arraycopy(dataBytes, 0, bytes, output.length, dataBytes.length);
                this.buffer = bytes;
                // data must reference the same array as buffer, because the int and byte writers
                // store through data.
                this.data = bytes;
                this.cursor = newLength;
                return;
            } catch (UnsupportedEncodingException e) {
                Log.e("MRGService", e.getMessage(), e);
                return;
            }
        }
        writeInt(0);
    }

    /**
     * Replaces buffer with a copy that is size bytes longer, with the new bytes zero, and points
     * data at it too. The writers then fill those bytes from cursor, so they assume cursor equals
     * the old length.
     */
    public void ensureCapacity(long size) {
        byte[] bytes = (byte[]) buffer;
        int extra = (int) size;
        byte[] b = new byte[extra];
        byte[] nbuf = new byte[bytes.length + extra];
        System.arraycopy(bytes, 0, nbuf, 0, bytes.length);
        System.arraycopy(b, 0, nbuf, bytes.length, extra);
        buffer = nbuf;
        data = nbuf;
    }

    /**
     * Keeps the tail chunk's array in data so that acquireArray can reuse it, then empties the
     * chunk list and the element count.
     */
    public void reset() {
        j_2 tail = (j_2) buffer;
        if (tail != null) {
            data = (Object[]) tail.a;
        }
        buffer = null;
        holder = null;
        cursor = 0;
    }

    /**
     * Links a full chunk after the tail, adds its length to cursor and returns a new empty array
     * for the next chunk. Sizes double below 16384, grow by a quarter below 262144, and stay the
     * same from there on: 100 gives 200, 20000 gives 25000 and 300000 gives 300000.
     */
    public Object[] appendChunk(Object[] chunk) {
        j_2 node = new j_2(chunk, null);
        if ((j_2) holder == null) {
            buffer = node;
            holder = node;
        } else {
            j_2 tail = (j_2) buffer;
            // A tail that already has a successor is not extended. g2.g() is called and null
            // returned.
            if (tail.b != null) {
                g2.g();
                return null;
            }
            tail.b = node;
            buffer = node;
        }
        int length = chunk.length;
        cursor += length;
        if (length < 16384) {
            length += length;
        } else if (length < 262144) {
            length += length >> 2;
        }
        return new Object[length];
    }

    /**
     * Adds the stored chunks' elements in order, then the first currentSize entries of current, to
     * out, and afterwards resets the list.
     */
    public void drainTo(Object[] current, int currentSize, ArrayList out) {
        j_2 chunk = (j_2) holder;
        int i;
        while (true) {
            // i restarts at 0 for each chunk and is 0 again when the loop exits, so current is
            // copied from its first element.
            i = 0;
            if (chunk == null) {
                break;
            }
            Object[] values = (Object[]) chunk.a;
            int size = values.length;
            for (; i < size; i++) {
                out.add(values[i]);
            }
            chunk = chunk.b;
        }
        for (; i < currentSize; i++) {
            out.add(current[i]);
        }
        reset();
    }

    /**
     * The result holds cursor plus sizeOf entries; for example, 300 stored entries and sizeOf 50
     * give 350. The list is reset afterwards.
     */
    public Object[] concatToArray(int sizeOf, Object[] current) {
        int totalSize = cursor + sizeOf;
        Object[] result = new Object[totalSize];
        drainChunks(totalSize, sizeOf, result, current);
        reset();
        return result;
    }

    /**
     * The runtime element type is elementType, so a stored element of another type makes arraycopy
     * throw ArrayStoreException.
     */
    public Object[] toTypedArray(Object[] current, int sizeOf, Class<?> elementType) {
        int totalSize = cursor + sizeOf;
        Object[] result = (Object[]) Array.newInstance(elementType, totalSize);
        drainChunks(totalSize, sizeOf, result, current);
        reset();
        return result;
    }

    /** Reads eight bytes in reverse order, each as zero once the input is exhausted. */
    public double bytesToDouble() {
        byte[] wrapped = new byte[8];
        // writeDouble emits the big-endian bytes back to front, so filling index 7 first restores
        // ByteBuffer's default big-endian order.
        wrapped[7] = bytesToByte();
        wrapped[6] = bytesToByte();
        wrapped[5] = bytesToByte();
        wrapped[4] = bytesToByte();
        wrapped[3] = bytesToByte();
        wrapped[2] = bytesToByte();
        wrapped[1] = bytesToByte();
        wrapped[0] = bytesToByte();
        return ByteBuffer.wrap(wrapped).getDouble();
    }

    public int bytesToInt() {
        // Array initializers evaluate left to right, so the first byte read is the most
        // significant, which is the order writeInt emits. Past the end every byte reads as 0, so
        // the int is 0.
        return ByteBuffer.wrap(new byte[]{bytesToByte(), bytesToByte(), bytesToByte(), bytesToByte()}).getInt();
    }

    /**
     * Copies i bytes from cursor and decodes them as UTF-8, advancing cursor only when the copy
     * happens. A negative i, or one longer than the bytes left, gives null without moving cursor.
     */
    public String bytesToString(int i) {
        if (i == 0) {
            return "";
        }
        byte[] output = (byte[]) buffer;
        int position = cursor;
        byte[] bytes;
        if (i < 0 || output.length - position < i) {
            bytes = null;
        } else {
            bytes = new byte[i];
            System.arraycopy(output, position, bytes, 0, i);
            cursor += i;
        }
        if (bytes != null) {
            try {
                return new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.e("MRGService", e.getMessage(), e);
                return null;
            }
        }
        return null;
    }

    /**
     * Clamped at 0, so it is never negative even when cursor is past the end.
     */
    private int remainingBytes() {
        return Math.max(0, ((byte[]) buffer).length - cursor);
    }

    /**
     * Past the end it returns 0 without moving cursor. The bound comes from buffer while the byte
     * is read from data, so both fields must reference the same array.
     */
    public byte bytesToByte() {
        int length = ((byte[]) buffer).length;
        int position = cursor;
        if (length <= position) {
            return 0;
        }
        byte[] bytes = (byte[]) data;
        cursor = position + 1;
        return bytes[position];
    }

    /**
     * Grows by eight bytes and writes the value's big-endian bytes in reverse, so the least
     * significant byte goes first.
     */
    public void writeDouble(double value) {
        byte[] b = new byte[8];
        ByteBuffer.wrap(b).putDouble(value);
        ensureCapacity(8L);
        byte[] output = (byte[]) data;
        output[cursor++] = b[7];
        output[cursor++] = b[6];
        output[cursor++] = b[5];
        output[cursor++] = b[4];
        output[cursor++] = b[3];
        output[cursor++] = b[2];
        output[cursor++] = b[1];
        output[cursor++] = b[0];
    }

    /**
     * Writes big-endian, so 258 becomes the bytes 00 00 01 02.
     */
    public void writeInt(int i) {
        ensureCapacity(4L);
        byte[] bytes = ByteBuffer.allocate(4).putInt(i).array();
        byte[] output = (byte[]) data;
        output[cursor++] = bytes[0];
        output[cursor++] = bytes[1];
        output[cursor++] = bytes[2];
        output[cursor++] = bytes[3];
    }

    /**
     * Writes a tag byte and then a payload chosen by runtime type: Integer 9, Long 10 as a double,
     * Double 8, Boolean 6 or 7 with no payload, String 3, Date 4, MRGSList 2, MRGSMap 1, byte[]
     * 11, Character 12. Other types are only logged and write nothing. A null value passes every
     * instanceof test and throws NullPointerException at getClass.
     */
    public void writeObject(Object value) {
        if (value instanceof Integer) {
            writeByte((byte) 9);
            writeInt((Integer) value);
            return;
        }
        if (value instanceof Long) {
            writeByte((byte) 10);
            writeDouble(((Long) value).doubleValue());
            return;
        }
        if (value instanceof Double) {
            writeByte((byte) 8);
            writeDouble((Double) value);
            return;
        }
        if (value instanceof Boolean) {
            if ((Boolean) value) {
                writeByte((byte) 6);
                return;
            }
            writeByte((byte) 7);
            return;
        }
        if (value instanceof String) {
            writeString(value.toString(), false);
            return;
        }
        if (value instanceof java.util.Date) {
            java.util.Date date = (java.util.Date) value;
            writeByte((byte) 4);
            // Milliseconds are multiplied by 1000 before conversion to double, and readValue
            // divides them back.
            writeDouble(date.getTime() * 1000L);
            return;
        }
        if (value instanceof MRGSList) {
            AbstractCollection collection = (MRGSList) value;
            writeByte((byte) 2);
            writeInt(collection.size());
            for (Object item : collection) {
                writeObject(item);
            }
            return;
        }
        if (value instanceof MRGSMap) {
            MRGSMap map = (MRGSMap) value;
            writeByte((byte) 1);
            AbstractCollection<Object> intKeys = new MRGSList();
            AbstractCollection<Object> stringKeys = new MRGSList();
            for (Object key : map.keySet()) {
                if (key instanceof String) {
                    stringKeys.add(key);
                    continue;
                }
                if (key instanceof Integer) {
                    intKeys.add(key);
                    continue;
                }
                // A key that is neither String nor Integer is logged and dropped together with its
                // value.
                MRGSLog.vp("Unknow Key Type!");
            }
            // String keys are written before integer keys, each key followed by its value, in the
            // same order readValue reads them.
            writeInt(stringKeys.size());
            for (Object key : stringKeys) {
                writeString(key.toString(), true);
                writeObject(map.get(key));
            }
            writeInt(intKeys.size());
            for (Object key : intKeys) {
                writeInt((Integer) key);
                writeObject(map.get(key));
            }
            return;
        }
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            writeByte((byte) 11);
            writeInt(bytes.length);
            for (int i = 0; i < bytes.length; i++) {
                writeByte(bytes[i]);
            }
            return;
        }
        if (value instanceof Character) {
            Character character = (Character) value;
            writeByte((byte) 12);
            ensureCapacity(1L);
            ((byte[]) data)[cursor++] = (byte) character.charValue();
            return;
        }
        MRGSLog.vp("encodeObject unknow type = ".concat(value.getClass().getName()));
    }

    public void writeByte(byte b) {
        ensureCapacity(1L);
        ((byte[]) data)[cursor++] = b;
    }

    /**
     * Maps cursor 2 to 2048 and cursor 3 to 512; any other value gives 0.
     */
    public int resolveMode() {
        int mode = cursor;
        if (mode != 2) {
            if (mode != 3) {
                return 0;
            }
            return 512;
        }
        return 2048;
    }

    /**
     * Reverses setStrokeCap2's mapping, with BUTT and any other cap giving 0.
     */
    public int getStrokeCapValue() {
        Paint.Cap strokeCap = ((Paint) holder).getStrokeCap();
        if (strokeCap == Paint.Cap.ROUND) {
            return 1;
        }
        if (strokeCap == Paint.Cap.SQUARE) {
            return 2;
        }
        return 0;
    }

    /**
     * Reverses setStrokeJoin2's mapping, with MITER and any other join giving 0.
     */
    public int getStrokeJoinValue() {
        Paint.Join strokeJoin = ((Paint) holder).getStrokeJoin();
        if (strokeJoin == Paint.Join.BEVEL) {
            return 2;
        }
        if (strokeJoin == Paint.Join.ROUND) {
            return 1;
        }
        return 0;
    }

    /**
     * Decrements the count in cursor while holding the lock in holder, first passing cursor > 0 to
     * a_2.j. When the count reaches 0, the HandlerThread in data is quit and data and buffer are
     * cleared; a null thread leaves both fields untouched.
     */
    public void release() {
        synchronized (holder) {
            io.bidmachine.media3.common.util.a_2.j(cursor > 0);
            if (--cursor == 0) {
                HandlerThread thread = (HandlerThread) data;
                if (thread != null) {
                    thread.quit();
                    data = null;
                    buffer = null;
                }
            }
        }
    }

    /**
     * Resets the chunk list, then returns the array that reset kept, or a new 12-element array
     * when there is none.
     */
    public Object[] acquireArray() {
        reset();
        Object[] array = (Object[]) data;
        if (array == null) {
            array = new Object[12];
            data = array;
        }
        return array;
    }

    /**
     * Resets like acquireArray, then makes sure the array holds at least size entries and at least
     * 12, replacing a short array rather than growing it. The first size entries of current are
     * copied in.
     */
    public Object[] acquireArrayCopy(int size, Object[] current) {
        reset();
        Object[] array = (Object[]) data;
        if (array == null || array.length < size) {
            data = new Object[Math.max(12, size)];
        }
        System.arraycopy(current, 0, (Object[]) data, 0, size);
        return (Object[]) data;
    }

    public void setAlpha2(float alpha) {
        ((Paint) holder).setAlpha((int) (float) Math.rint(alpha * 255.0F));
    }

    public void setBlendMode(int blendMode) {
        // cursor caches the last mode, which is 3 after the Paint constructor, so repeating the
        // current mode skips the paint update.
        if (cursor == blendMode) {
            return;
        }
        cursor = blendMode;
        Paint paint = (Paint) holder;
        // From API 29 the mode goes through v0_2.a.a; older versions get a PorterDuffXfermode
        // built from d0_2.A.
        if (Build.VERSION.SDK_INT >= 29) {
            v0_2.a.a(paint, blendMode);
            return;
        }
        paint.setXfermode(new PorterDuffXfermode(d0_2.A(blendMode)));
    }

    /**
     * d0_2.x turns the long color into the int that Paint.setColor takes.
     */
    public void setColor2(long color) {
        ((Paint) holder).setColor(d0_2.x(color));
    }

    public PaintCodec(Source source, Picasso$LoadedFrom loadedFrom) {
        // Passes no bitmap, so the exactly-one check in the four-argument constructor holds once
        // source is non-null.
        this(null, requireSource(source), loadedFrom, 0);
    }

    private static Source requireSource(Source source) {
        if (source == null) {
            // If el.i.h returns, throw null raises NullPointerException, so this method never
            // returns for a null source.
            el.i.h("source == null");
            throw null;
        }
        return source;
    }

    public PaintCodec(Paint paint) {
        this.holder = paint;
        cursor = 3;
    }

    /** Exactly one of {@code bitmap} and {@code source} must be non-null. */
    public PaintCodec(Bitmap bitmap, Source source, Picasso$LoadedFrom loadedFrom, int exifOrientation) {
        // Fails when both are null or both are set: e0_2.m() is called and then throw null raises
        // NullPointerException.
        if ((bitmap != null) == (source != null)) {
            e0_2.m();
            throw null;
        }
        this.buffer = bitmap;
        this.data = source;
        this.holder = loadedFrom;
        this.cursor = exifOrientation;
    }

    public PaintCodec(int unused, String name, int arguments, ArrayList args, byte[] pointer) {
        this.holder = name;
        this.cursor = arguments;
        // A null list becomes the shared empty list; otherwise buffer is a read-only view of args,
        // so later changes to args show through.
        this.buffer = args == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(args);
        this.data = pointer;
    }

    public PaintCodec(int nums, CoroutineContext context, BufferOverflow overflow, kotlinx.coroutines.flow.h_2 flow) {
        this.holder = flow;
        this.cursor = nums;
        this.buffer = overflow;
        this.data = context;
    }

    public PaintCodec() {}
}
