/*
 * Round-trip tests for the SDK's framing: a ContentMessage is encoded by MttMessageEncoder into
 * bytes and read back by MttMessageDecoder through the helpers frame and read. One test puts a
 * value of each primitive type, a nested record and a list into one record. Another rebuilds a
 * request object through ReflectiveObjectEncoder and DefaultObjectDecoder, which share one
 * MessageResolver. The last damages a valid frame and expects an exception, or null for a frame
 * cut short.
 */
package com.fenrero.android.protocol.serialization;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.dallevex.MPMhikesPresentation.requests.sendSearch.model.SearchCriteriaParams;
import com.fenrero.android.network.clientchannel.internal.MessageResolver;
import com.fenrero.android.protocol.message.ContentMessage;
import com.fenrero.android.protocol.primitive.MttBinary;
import com.fenrero.android.protocol.primitive.MttBoolean;
import com.fenrero.android.protocol.primitive.MttDouble;
import com.fenrero.android.protocol.primitive.MttFloat;
import com.fenrero.android.protocol.primitive.MttInteger;
import com.fenrero.android.protocol.primitive.MttList;
import com.fenrero.android.protocol.primitive.MttLong;
import com.fenrero.android.protocol.primitive.MttNull;
import com.fenrero.android.protocol.primitive.MttObject;
import com.fenrero.android.protocol.primitive.MttPrimitive;
import com.fenrero.android.protocol.primitive.MttRecord;
import com.fenrero.android.protocol.primitive.MttText;
import com.fenrero.android.reflect.ByteQueue;
import com.fenrero.android.reflect.PropertyException;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK's own serializer and reader: what one writes, the other reads back; bad frames are refused. */
@RunWith(RobolectricTestRunner.class)
public class MttCodecTest {

    /**
     * Encodes into memory; the returned array is the complete output of one encode call, which
     * read takes as its whole input.
     */
    private static byte[] frame(ContentMessage message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MttMessageEncoder.encode(message, out);
        return out.toByteArray();
    }

    /**
     * The reader's result is cast to ContentMessage; a null result, as for an incomplete frame,
     * passes through the cast as null, which the last test relies on.
     */
    private static ContentMessage read(byte[] bytes) {
        return (ContentMessage) new MttMessageDecoder().read(ByteQueue.wrap(bytes));
    }

    @Test
    public void aFrameWithEveryValueTypeReadsBack() {
        MttList<MttPrimitive> list = new MttList<>();
        list.add(new MttText("Laïta"));
        list.add(new MttInteger(-7));
        // A one-slot record holding the smallest long, so a nested record and an extreme value are
        // checked together.
        MttRecord nested = new MttRecord(1);
        nested.setElt(0, new MttLong(Long.MIN_VALUE));
        // Eleven values at indexes 0 to 10; the assertions below address them by these indexes, so
        // reordering this array means updating them.
        MttPrimitive[] values = {MttNull.NULL, MttBoolean.FALSE, MttBoolean.TRUE, new MttInteger(123456789),
                new MttLong(1700000000123L), new MttFloat(2.5f), new MttDouble(-3.5499), new MttText("Forêt de Carnoët"),
                new MttBinary(new byte[] {0, (byte) 0xAA, 127}), nested, list};
        MttRecord root = new MttRecord(values.length);
        for (int i = 0; i < values.length; i++) {
            root.setElt(i, values[i]);
        }
        // Id, sync and guaranteed delivery get distinct values so each header field is checked on
        // its own.
        ContentMessage sent = new ContentMessage(new MttObject("test", root), (byte) 0);
        sent.setId(42);
        sent.setSync(7);
        sent.setGuaranteedDelivery(true);

        ContentMessage received = read(frame(sent));
        assertEquals(42, received.getId());
        assertEquals(7, received.getSync());
        assertEquals(true, received.isGuaranteedDelivery());
        assertEquals("test", received.getContent().getType());
        MttRecord back = (MttRecord) received.getContent().getRoot();
        // Every slot must come back with its type; values from index 3 on are then compared one by
        // one.
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i].getType(), back.getElt(i).getType());
        }
        assertEquals(Integer.valueOf(123456789), ((MttInteger) back.getElt(3)).value());
        assertEquals(Long.valueOf(1700000000123L), ((MttLong) back.getElt(4)).value());
        // A delta of zero demands the exact float and double back.
        assertEquals(2.5f, ((MttFloat) back.getElt(5)).value(), 0f);
        assertEquals(-3.5499, ((MttDouble) back.getElt(6)).value(), 0d);
        assertEquals("Forêt de Carnoët", ((MttText) back.getElt(7)).value());
        assertArrayEquals(new byte[] {0, (byte) 0xAA, 127}, ((MttBinary) back.getElt(8)).value());
        assertEquals(Long.valueOf(Long.MIN_VALUE), ((MttLong) ((MttRecord) back.getElt(9)).getElt(0)).value());
        assertEquals("Laïta", ((MttText) ((MttList<?>) back.getElt(10)).get(0)).value());
    }

    @Test
    public void aRequestObjectReadsBack() {
        MessageResolver names = new MessageResolver();
        names.register("SearchCriteriaParams", SearchCriteriaParams.class);
        SearchCriteriaParams params = new SearchCriteriaParams();
        params.setEntityId("59cb78c4d98ff3.76307391");
        params.setLanguageCode("fr");
        params.setCriteria(Arrays.asList("1", "3"));
        params.setMaxDuration(300);
        // The reflective encoder turns the params object into a primitive tree, which becomes the
        // message content.
        ContentMessage sent = new ContentMessage(new MttObject("request", new ReflectiveObjectEncoder(names).encode(params)), (byte) 0);

        MttObject content = read(frame(sent)).getContent();
        // The same resolver decodes it, so the name registered above links both ends.
        SearchCriteriaParams back = (SearchCriteriaParams) new DefaultObjectDecoder(names).decode(content.getRoot());
        assertEquals("59cb78c4d98ff3.76307391", back.getEntityId());
        assertEquals("fr", back.getLanguageCode());
        assertEquals(Arrays.asList("1", "3"), back.getCriteria());
        assertEquals(300, back.getMaxDuration());
        // Country was never set, so it must come back as null.
        assertNull(back.getCountry());
    }

    @Test
    public void malformedFramesAreRefused() {
        // A small valid frame whose copies are each damaged in one place, so every failure has a
        // single cause.
        byte[] good = frame(new ContentMessage(new MttObject("test", new MttText("x")), (byte) 0));
        byte[] badMagic = good.clone();
        badMagic[0] = (byte) 0xAB;
        assertThrows(PropertyException.class, () -> read(badMagic));

        byte[] badTag = good.clone();
        badTag[5] = (byte) 0x42; // the body's first element tag (the type name's TEXT) made unknown
        assertThrows(ProtocolException.class, () -> read(badTag));

        // a body not yet complete is not a message yet
        assertNull(read(Arrays.copyOf(good, good.length - 1)));
    }
}
