package com.cytavio.android.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This class provides methods to serialize an object into a string
 * (each byte written as two letters from 'a' to 'p') and deserialize an objet from a string.
 *
 * Serialized strings returned may be stored in preferences to persist
 * the object that has been converted from.
 *
 */
public final class ObjectSerializer {
    private ObjectSerializer() {}

    /**
     * A null object serializes to an empty string, which deserialize maps back to null.
     */
    public static String serialize(Serializable object) throws IOException {
        if (object==null) return "";
        try {
            ByteArrayOutputStream oa = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(oa);
            oos.writeObject(object);
            oos.close();
            return encodeBytes(oa.toByteArray());
        } catch (Exception ex) {
            throw new IOException("Serialization error: " + ex.getMessage(), ex);
        }
    }

    public static Object deserialize(String objectString) throws IOException {
        // Null or empty input gives null rather than an exception.
        if(objectString==null || objectString.length()==0) return null;
        try {
            ByteArrayInputStream ia = 
                new ByteArrayInputStream(decodeBytes(objectString));
            ObjectInputStream ois = new ObjectInputStream(ia);
            return ois.readObject();
        } catch (Exception ex) {
            throw new IOException("Serialization error: " + ex.getMessage(), ex);
        }
    }

    /**
     * Each byte becomes two letters, high nibble first; 0x3C encodes as "dm" (3 gives 'd', 12
     * gives 'm').
     */
    public static String encodeBytes(byte[] bytes) {
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            strBuf.append((char) (((bytes[i] >> 4) & 0xF) + ('a')));
            strBuf.append((char) (((bytes[i]) & 0xF) + ('a')));
        }
        return strBuf.toString();
    }

    public static byte[] decodeBytes(String str) {
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < str.length(); i+=2) {
            char c = str.charAt(i);
            // The high nibble goes in first; adding the low nibble then fits in 8 bits, so the
            // byte cast is exact. An odd-length string throws StringIndexOutOfBoundsException on
            // the last character.
            bytes[i/2] = (byte) ((c - 'a') << 4);
            c = str.charAt(i+1);
            bytes[i/2] += (c - 'a');
        }
        return bytes;
    }
}
