/*
 * Decodes the tagged binary format written by MttPrimitiveWriter back into MttPrimitive trees.
 * readObject reads three elements in a fixed order (a TEXT type name, a LONG date, then any root
 * element) and wraps them in an MttObject. readPrimitive reads one type-code byte, maps it through
 * the shared typesByCode lookup, then reads the payload: 4 or 8 little-endian bytes for numbers, a
 * 4-byte length plus raw bytes for text and binary, or a 4-byte count followed by that many
 * elements, read recursively, for records and lists.
 */
package com.fenrero.android.protocol.serialization;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.fenrero.android.protocol.primitive.MttBoolean.FALSE;
import static com.fenrero.android.protocol.primitive.MttBoolean.TRUE;
import static com.fenrero.android.protocol.primitive.MttPrimitive.MttPrimitiveType.LONG;
import static com.fenrero.android.protocol.primitive.MttPrimitive.MttPrimitiveType.TEXT;

import com.fenrero.android.log.Logger;
import com.fenrero.android.protocol.primitive.MttBinary;
import com.fenrero.android.protocol.primitive.MttDouble;
import com.fenrero.android.protocol.primitive.MttFloat;
import com.fenrero.android.protocol.primitive.MttInteger;
import com.fenrero.android.protocol.primitive.MttList;
import com.fenrero.android.protocol.primitive.MttLong;
import com.fenrero.android.protocol.primitive.MttNull;
import com.fenrero.android.protocol.primitive.MttObject;
import com.fenrero.android.protocol.primitive.MttPrimitive;
import com.fenrero.android.protocol.primitive.MttPrimitive.MttPrimitiveType;
import com.fenrero.android.protocol.primitive.MttRecord;
import com.fenrero.android.protocol.primitive.MttText;
import com.fenrero.android.reflect.ByteQueue;
import com.fenrero.android.reflect.EnumLookup;

import java.io.EOFException;
import java.io.IOException;

public final class MttPrimitiveReader {
    
    /**
     * Built once from MttPrimitiveType and used for every element; a null result from find is
     * treated below as an unknown code.
     */
    private static final EnumLookup<MttPrimitiveType> typesByCode =
            new EnumLookup<MttPrimitiveType>(MttPrimitiveType.class);
    
    /**
     * All three elements are consumed before either type is checked, so on a mismatch the stream
     * has already moved past the whole object; the casts below rely on checkType having thrown
     * first.
     */
    public final MttObject readObject(ByteQueue aStream) throws IOException, ProtocolException {
        checkNotNull(aStream);
        
        MttPrimitive type = readPrimitive(aStream);
        MttPrimitive date = readPrimitive(aStream);
        MttPrimitive data = readPrimitive(aStream);
        
        checkType(type, TEXT);
        checkType(date, LONG);
        
        return new MttObject(((MttText) type).value(), ((MttLong) date).value(), data);
    }
    
    private MttPrimitive readPrimitive(ByteQueue aStream) throws IOException, ProtocolException {
        checkNotNull(aStream);
        
        // A byte value of -1 is treated as end of input and reported as EOFException instead of
        // being looked up.
        byte code = aStream.readByte();
        if (code == -1) {
            throw new EOFException("Unable to read element type.");
        }

        MttPrimitive element;
        MttPrimitiveType primitiveType = typesByCode.find((byte) code);
        // An unrecognised code stops decoding with a ProtocolException carrying the raw code.
        if (primitiveType == null) {
            throw new ProtocolException("Unknown element type " + code);
        }
        
        switch (primitiveType) {
            // NULL builds a fresh MttNull each time, while FALSE and TRUE return the shared
            // constants.
            case NULL:
                return new MttNull();
                
            case FALSE:
                return FALSE;

            case TRUE:
                return TRUE;
                
            case INTEGER:
                int i = readInt(aStream);
                return new MttInteger(i);
   
            case LONG:
                long l = readLong(aStream);
                return new MttLong(l);
   
            // FLOAT and DOUBLE are rebuilt from the IEEE 754 bit patterns the writer emits.
            case FLOAT:
                float f = Float.intBitsToFloat(readInt(aStream));
                return new MttFloat(f);
   
            case DOUBLE:
                double d = Double.longBitsToDouble(readLong(aStream));
                return new MttDouble(d);
   
            case TEXT:
                // The length is a byte count, not a character count; readBytes throws
                // IllegalArgumentException, not ProtocolException, if it is negative or larger
                // than the bytes left.
                int strSize = readInt(aStream);
                byte[] strValue = readBytes(aStream, strSize);
                return new MttText(new String(strValue));

            case BINARY:
                int binSize = readInt(aStream);
                byte[] binValue = readBytes(aStream, binSize);
                return new MttBinary(binValue);
                
            case RECORD:
                int size = readInt(aStream);
                // The count is rejected before MttRecord(size) is built, so a corrupt count such
                // as 2,000,000,000 with 50 bytes left fails at once instead of sizing a huge
                // record.
                checkElementCount(size, aStream);
                element = new MttRecord(size);
                
                for (int i2 = 0; i2 < size; ++i2) {
                    try {
                        MttPrimitive subElement = readPrimitive(aStream);
                        ((MttRecord) element).setElt(i2, subElement);
                        
                    } catch (ProtocolException e) {
                        // The partly filled record is logged and the exception rethrown; with
                        // nesting, each enclosing record or list logs again as it propagates.
                        Logger.e("MttPrimitiveIS", "Unable to decode record (current state=%s)", e, element);
                        throw e;
                    }
                }
                
                return element;
                
            case LIST:
                int length = readInt(aStream);
                checkElementCount(length, aStream);
                // Same count guard as for records; the list grows through addElement, so it is not
                // sized up front.
                element = new MttList();
                
                for (int i2 = 0; i2 < length; ++i2) {
                    try {
                        MttPrimitive subElement = readPrimitive(aStream);
                        ((MttList) element).addElement(subElement);
                        
                    } catch (ProtocolException e) {
                        Logger.e("MttPrimitiveIS", "Unable to decode list (current state=%s)", e, element);
                        throw e;
                    }
                }
                
                return element;
        }
        
        // Reached only for a type with no case above.
        throw new ProtocolException("Unsupported element type '" + code + "'.");
    }
    
    // every element takes at least one byte (its type code)
    private static void checkElementCount(int aCount, ByteQueue aStream) throws ProtocolException {
        // Example: a count of 10 with 6 bytes available is rejected, while a count of 0 always
        // passes.
        if (aCount < 0 || aCount > aStream.available()) {
            throw new ProtocolException("Invalid element count " + aCount
                    + " (available bytes=" + aStream.available() + ")");
        }
    }
    
    
    /**
     * Returns its argument unchanged so it can be used inline; a mismatch becomes a
     * ProtocolException naming both types.
     */
    public static MttPrimitive checkType(MttPrimitive aPrimitive, MttPrimitiveType aType) throws ProtocolException {
        checkNotNull(aPrimitive);
        checkNotNull(aType);
        
        MttPrimitiveType type = aPrimitive.getType();
        if (! type.equals(aType)) {
            throw new ProtocolException("Wrong element type. Expected "
                    +  aType + ", got " + type);
        }
        
        return aPrimitive;
    }
    
    /**
     * Passes when the element matches either type, otherwise throws ProtocolException.
     */
    public static MttPrimitive checkEitherType(MttPrimitive aPrimitive, 
                                               MttPrimitiveType aFirstType, 
                                               MttPrimitiveType aSecondType) throws ProtocolException {
        checkNotNull(aPrimitive);
        checkNotNull(aFirstType);
        checkNotNull(aSecondType);
        
        MttPrimitiveType type = aPrimitive.getType();
        if (! type.equals(aFirstType) && ! type.equals(aSecondType)) {
            throw new ProtocolException("Wrong element type. Expected "
                    +  aFirstType + aSecondType + ", got " + type);
        }
        
        return aPrimitive;
    }
    
    /**
     * Too few bytes throw IllegalArgumentException. Example: bytes 01 02 00 00 give 1 + (2 << 8) =
     * 513; bytes 00 00 00 80 give Integer.MIN_VALUE because the last shift lands in the sign bit.
     */
    public static int readInt(ByteQueue aStream) {
        checkNotNull(aStream);
        
        final int numBytes = 4;
        checkArgument(aStream.available() >= numBytes,
                      "Not enough bytes. Expected >= %s, found %s",
                      numBytes, aStream.available());

        byte[] value = new byte[numBytes];
        aStream.read(value);

        // little-endian, bytes taken as unsigned
        return (value[0] & 0xff)
                + ((value[1] & 0xff) << 8)
                + ((value[2] & 0xff) << 16)
                + ((value[3] & 0xff) << 24);
    }

    /**
     * Masks with 0xffL so every shift runs in long arithmetic; with an int mask, shifts of 32 or
     * more would wrap modulo 32 and put bytes in the wrong place.
     */
    private static long readLong(ByteQueue aStream) {
        checkNotNull(aStream);

        byte[] value = new byte[8];
        
        checkArgument(aStream.available() >= value.length,
                "Not enough bytes. Expected >= %s, found %s",
                value.length, aStream.available());
        
        aStream.read(value);
        
        // little-endian, bytes taken as unsigned
        return (value[0] & 0xffL)
                + ((value[1] & 0xffL) << 8)
                + ((value[2] & 0xffL) << 16)
                + ((value[3] & 0xffL) << 24)
                + ((value[4] & 0xffL) << 32)
                + ((value[5] & 0xffL) << 40)
                + ((value[6] & 0xffL) << 48)
                + ((value[7] & 0xffL) << 56);
    }
    
    /**
     * Both failures throw IllegalArgumentException; a size of 0 yields an empty array.
     */
    private static byte[] readBytes(ByteQueue aStream, int aSize) {
        checkNotNull(aStream);
        checkArgument(aSize >= 0, "Invalid size %s", aSize);
        checkArgument(aStream.available() >= aSize,
                "Not enough bytes. Expected >= %s, found %s",
                aSize, aStream.available());
        
        byte[] bytes = new byte[aSize];
        aStream.read(bytes);
        return bytes;
    }
}
