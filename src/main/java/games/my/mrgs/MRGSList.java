/*
 * Persists a list of objects to a file: save Java-serializes the list, encrypts the bytes with
 * CipherUtils under a key taken from ReflectionHelper, and writes them, and open reverses these
 * steps. Every element must be serializable for save to write the whole list.
 */
package games.my.mrgs;

import android.util.Log;

import games.my.mrgs.internal.ReflectionHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;

import crypto.CipherUtils;

import util.StringUtils;

public class MRGSList extends ArrayList<Object> {
    /**
     * Saved files embed this value; changing it makes open fail on files written earlier and
     * return null.
     */
    private static final long serialVersionUID = 1L;

    public MRGSList() {
    }

    public MRGSList(int initialCapacity) {
        super(initialCapacity);
    }

    public void save(String fileName) {
        ObjectOutputStream objectStream = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            objectStream = new ObjectOutputStream(bos);
        } catch (IOException e) {
            Log.e("MRGService", e.getMessage(), e);
        }
        if (objectStream != null) {
            try {
                // An element that cannot be serialized raises an IOException that is only logged,
                // so save still encrypts and writes whatever bytes were produced.
                objectStream.writeObject(this);
            } catch (IOException e) {
                Log.e("MRGService", e.getMessage(), e);
            }
        }
        byte[] resultByte = bos.toByteArray();
        // Uses the same key derivation as open; both must stay in step or saved files cannot be
        // read back.
        byte[] resultdata = CipherUtils.encrypt(resultByte, ReflectionHelper.decodeChars(ReflectionHelper.encodedData2).getBytes());
        StringUtils.writeBytes(fileName, resultdata);
    }

    public static MRGSList open(String fileName) {
        byte[] data = StringUtils.readBytes(fileName);
        MRGSList result = null;
        // Stays true unless the object was both read and cast; every other path returns null.
        boolean error = true;
        if (data != null) {
            // transform with true reverses the encryption done in save; a null result means the
            // data could not be decrypted.
            data = CipherUtils.transform(data, ReflectionHelper.decodeChars(ReflectionHelper.encodedData2).getBytes(), true);
            if (data != null) {
                ByteArrayInputStream ism = new ByteArrayInputStream(data);
                try {
                    ObjectInputStream objectStream = new ObjectInputStream(ism);
                    result = (MRGSList) objectStream.readObject();
                    error = false;
                } catch (StreamCorruptedException e) {
                    Log.e("MRGService", e.getMessage(), e);
                } catch (OptionalDataException e) {
                    Log.e("MRGService", e.getMessage(), e);
                } catch (ClassNotFoundException e) {
                    Log.e("MRGService", e.getMessage(), e);
                } catch (IOException e) {
                    Log.e("MRGService", e.getMessage(), e);
                } catch (Exception e) {
                    // A ClassCastException from the cast lands here, so a file holding another
                    // serialized type also yields null.
                    Log.e("MRGService", e.getMessage(), e);
                } catch (Throwable e) {
                    Log.e("MRGService", e.getMessage(), e);
                }
            }
        }
        return !error ? result : null;
    }
}
