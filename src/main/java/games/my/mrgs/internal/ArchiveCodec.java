package games.my.mrgs.internal;

import android.util.Log;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.sql.Date;
import java.util.AbstractCollection;

import games.my.mrgs.MRGSArchive;
import games.my.mrgs.MRGSList;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;

/**
 * The MRGSArchive reader/writer (kind 8 of the shrinker-merged app/bridge/PaintCodec, which stays
 * out of the build). buffer and data name the same byte array; cursor is the read or write
 * position; holder is the value being written.
 */
public final class ArchiveCodec {
    public Object holder;
    public Object buffer;
    public Object data;
    public int cursor;

    public ArchiveCodec() {
    }

    /**
     * The leading byte indexes the archive type values, and a byte outside that range or an
     * unhandled type yields null. Every count is checked against the bytes left before anything is
     * allocated, so a corrupt count cannot force a huge array.
     */
    public Serializable readValue() {
        byte type = bytesToByte();
        MRGSArchive.MRGSArchiveType[] types = MRGSArchive.MRGSArchiveType.values();
        if (type < 0 || type >= types.length) {
            return null;
        }
        int ordinal = types[type].ordinal();
        // A string with a length of zero or less decodes as this empty string.
        Serializable obj = "";
        int index = 0;
        switch (ordinal) {
            case 1: {
                int stringKeyCount = bytesToInt();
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
                    // Only a non-empty key is stored, and only then is its value read.
                    if (keyName != null && keyName.length() != 0) {
                        map.put(keyName, readValue());
                    }
                }
                // Integer keys follow the string keys, in the order writeObject emits them.
                int intKeyCount = bytesToInt();
                if (intKeyCount < 0 || intKeyCount > remainingBytes()) {
                    return null;
                }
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
                // The archive holds the millisecond time multiplied by 1000, so dividing restores
                // it. For example, 1500 ms is stored as 1500000.0 and read back as 1500. The
                // result is a java.sql.Date.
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
            // Tags 8 and 10 both decode to a Double, so a Long comes back as a Double.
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
                    bytes[index] = bytesToByte();
                }
                break;
            }
            case 12:
                // Only the low eight bits of a char are stored, and the byte is widened with its
                // sign when read back.
                obj = (char) bytesToByte();
                break;
            default:
                return null;
        }
        MRGSLog.vp("value = " + obj);
        return obj;
    }

    /**
     * With forList set the type tag is left out, which is how map keys are written. A null or
     * empty string writes length 0, which reads back as "". The length counts UTF-8 bytes, so "é"
     * is written with length 2.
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
                // Appends after the current end and leaves cursor at the new length, so writes
                // assume cursor already equals the array length.
                int newLength = output.length + dataBytes.length;
                byte[] bytes = new byte[newLength];
                System.arraycopy(output, 0, bytes, 0, output.length);
                System.arraycopy(dataBytes, 0, bytes, output.length, dataBytes.length);
                this.buffer = bytes;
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
     * Always grows the array by exactly size bytes rather than checking for room. This keeps the
     * array length equal to the bytes written, and readers treat that length as the end of input.
     * buffer and data must end up naming the same array.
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
     * The last linked chunk stays in data as a spare for acquireArray and acquireArrayCopy. The
     * list and the entry count are cleared.

    /** Reads eight bytes in reverse order, each as zero once the input is exhausted. */
    public double bytesToDouble() {
        // The archive holds doubles little-endian. Filling the array backwards lets the big-endian
        // ByteBuffer rebuild the value, matching writeDouble.
        byte[] wrapped = new byte[8];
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

    /**
     * Integers are big-endian, unlike doubles. The array initializer reads its bytes left to
     * right, so the first byte read is the most significant.
     */
    public int bytesToInt() {
        return ByteBuffer.wrap(new byte[]{bytesToByte(), bytesToByte(), bytesToByte(), bytesToByte()}).getInt();
    }

    /**
     * A negative length, or one past the remaining bytes, returns null and leaves cursor where it
     * was.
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
     * Never negative. Each element takes at least one byte, so a count above this cannot come from
     * writeObject.
     */
    private int remainingBytes() {
        return Math.max(0, ((byte[]) buffer).length - cursor);
    }

    /**
     * At the end of input this returns 0 without moving cursor. The bound comes from buffer but
     * the byte from data, so both must name the same array.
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

    public void writeDouble(double value) {
        byte[] b = new byte[8];
        ByteBuffer.wrap(b).putDouble(value);
        ensureCapacity(8L);
        // Writes the big-endian bytes in reverse, so the double is stored little-endian.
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
     * Tag values must match the positions readValue looks up. Types not handled below are logged
     * and write nothing, not even a tag. A null value reaches getClass and throws
     * NullPointerException.
     */
    public void writeObject(Object value) {
        if (value instanceof Integer) {
            writeByte((byte) 9);
            writeInt((Integer) value);
            return;
        }
        // Stored as a double with tag 10, so values beyond 2^53 lose precision.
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
            // Keys that are neither String nor Integer are logged and dropped with their values.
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
                MRGSLog.vp("Unknow Key Type!");
            }
            // String-keyed entries come first and are written without tags, matching readValue.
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
}
