/*
 * Encodes MttObject and MttPrimitive trees into the tagged little-endian format that
 * MttPrimitiveReader decodes. writeObject emits three elements in a fixed order, the type name as
 * TEXT, the date as LONG, then the root, and writePrimitive walks the root recursively, writing a
 * one-byte type code before each payload. Numbers go out as 4 or 8 bytes through writeInt and
 * writeLong; text, binary, records and lists carry a 4-byte length or count first.
 */
package com.fenrero.android.protocol.serialization;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.fenrero.android.protocol.primitive.MttPrimitive.MttPrimitiveType.NULL;

import com.fenrero.android.log.Logger;
import com.fenrero.android.protocol.primitive.MttBinary;
import com.fenrero.android.protocol.primitive.MttDouble;
import com.fenrero.android.protocol.primitive.MttFloat;
import com.fenrero.android.protocol.primitive.MttInteger;
import com.fenrero.android.protocol.primitive.MttList;
import com.fenrero.android.protocol.primitive.MttLong;
import com.fenrero.android.protocol.primitive.MttObject;
import com.fenrero.android.protocol.primitive.MttPrimitive;
import com.fenrero.android.protocol.primitive.MttPrimitive.MttPrimitiveType;
import com.fenrero.android.protocol.primitive.MttRecord;
import com.fenrero.android.protocol.primitive.MttText;

import java.io.IOException;
import java.io.OutputStream;

public final class MttPrimitiveWriter {

    /**
     * The order must match readObject. A failure is logged with the object and rethrown, but bytes
     * already written stay in the stream.
     */
    public final void writeObject(MttObject aObject, OutputStream aStream) throws IOException {
        checkNotNull(aObject, "aObject can not be null");
        checkNotNull(aStream, "aStream can not be null");
        
        try {
            writePrimitive(new MttText(aObject.getType()), aStream);
            writePrimitive(new MttLong(aObject.getDate()), aStream);
            writePrimitive(aObject.getRoot(), aStream);
        } catch (RuntimeException e) {
            Logger.e("MttPrimitiveOS", "Unable to write object (content=%s)", e, aObject);
            throw e;
        } catch (IOException e) {
            Logger.e("MttPrimitiveOS", "Unable to write object (content=%s)", e, aObject);
            throw e;
        }
    }
    
    private void writePrimitive(MttPrimitive aPrimitive, OutputStream aStream) throws IOException {
        checkNotNull(aPrimitive, "aPrimitive can not be null");
        checkNotNull(aStream, "aStream can not be null");
        
        MttPrimitiveType type = aPrimitive.getType();
        switch (type) {
            case NULL:
            case FALSE:
            case TRUE:
                // The boxed code is unboxed to an int, and OutputStream.write(int) emits only its
                // low 8 bits.
                aStream.write((Byte) type.value());
                return;
                
            case INTEGER:
                aStream.write((Byte) type.value());
                writeInt(((MttInteger) aPrimitive).value(), aStream);
                return;
                
            case LONG:
                aStream.write((Byte) type.value());
                writeLong(((MttLong) aPrimitive).value(), aStream);
                return;
        
            case FLOAT:
                aStream.write((Byte) type.value());
                // Writes the raw IEEE 754 bits that the reader turns back with intBitsToFloat.
                writeInt(Float.floatToIntBits(((MttFloat) aPrimitive).value()), aStream);
                return;
                
            case DOUBLE:
                aStream.write((Byte) type.value());
                writeLong(Double.doubleToLongBits(((MttDouble) aPrimitive).value()), aStream);
                return;
                
            case TEXT:
                MttText text = (MttText) aPrimitive;
                // A null string is written as a bare NULL code with no payload, so it reads back
                // as MttNull; an object whose type name is null would therefore fail readObject's
                // TEXT check.
                if (text.value() == null) {
                    aStream.write((Byte) NULL.value());
                    return;
                }
                
                // The prefix is the UTF-8 byte length, not the character count: "é" is one char
                // but is written with length 2.
                byte[] bytes = text.value().getBytes("UTF-8");
                aStream.write((Byte) type.value());
                writeInt(bytes.length, aStream);
                aStream.write(bytes);
                return;
                
            case BINARY:
                byte[] binary = ((MttBinary) aPrimitive).value();
                aStream.write((Byte) type.value());
                writeInt(binary.length, aStream);
                aStream.write(binary);
                return;
                
            case RECORD:
                MttRecord rec = (MttRecord) aPrimitive;
                aStream.write((Byte) type.value());
                // The count comes first so the reader knows how many elements follow; they are
                // written in index order, each nested one recursively.
                writeInt(rec.size(), aStream);

                for (int i = 0; i < rec.size(); ++i) {
                    writePrimitive(rec.getElt(i), aStream);
                }                    
                return;
                
            case LIST:
                MttList list = (MttList) aPrimitive;
                aStream.write((Byte) type.value());
                // The count written must equal the number of elements iterated, or the reader
                // misaligns on the following bytes.
                writeInt(list.size(), aStream);
                
                for (MttPrimitive primitive : (MttList<MttPrimitive>) list) {
                    writePrimitive(primitive, aStream);
                }
                return;
        }
        
        // Reached only for a type with no case above.
        throw new IOException("Unsupported element type '" + type.toString() + "'.");
    }
    
    /**
     * Inverse of MttPrimitiveReader.readInt: 513 is written as 01 02 00 00, lowest byte first, and
     * -1 as ff ff ff ff.
     */
    public static void writeInt(int aValue, OutputStream aStream) throws IOException {
        checkNotNull(aStream, "aStream can not be null");
        
        byte[] value = new byte[] { 
            (byte) ((aValue >>  0) & 0xff),
            (byte) ((aValue >>  8) & 0xff),
            (byte) ((aValue >> 16) & 0xff),
            (byte) ((aValue >> 24) & 0xff) };
        
        aStream.write(value);
    }
    
    /**
     * Same little-endian order over eight bytes; shifting a long lets the upper four bytes come
     * from the high half.
     */
    private static void writeLong(long aValue, OutputStream aStream) throws IOException {
        checkNotNull(aStream, "aStream can not be null");
        
        byte[] value = new byte[] {
            /*  0 */ (byte) ((aValue >>  0) & 0xff),            
            /*  1 */ (byte) ((aValue >>  8) & 0xff),
            /*  2 */ (byte) ((aValue >> 16) & 0xff),
            /*  3 */ (byte) ((aValue >> 24) & 0xff),
            /*  4 */ (byte) ((aValue >> 32) & 0xff),
            /*  5 */ (byte) ((aValue >> 40) & 0xff),
            /*  6 */ (byte) ((aValue >> 48) & 0xff),
            /*  7 */ (byte) ((aValue >> 56) & 0xff) };
            
        aStream.write(value);
    }

}
