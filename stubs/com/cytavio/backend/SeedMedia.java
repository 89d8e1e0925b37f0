// Stand-in for the app's REST back end, which can't be had: the media of the seed hikes
// (stubs/com/fenrero/server/seed.json) whose media URLs name the REST stand-in, made when it starts:
// each hike's presentation picture, its zip and its tiles.
// A hike's zip holds a folder named after it, as the download screen unzips it: <REF>/data/ with the
// elevation graph, the list picture and the files that its POIs' image, audio and video elements name;
// its tiles are an MBTiles file (SQLite) with the tile under the hike's start. Pictures are plain
// one-colour placeholders, the sound a second of silence.
package com.cytavio.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class SeedMedia {

    /** The placeholders' colours, taken in turn (RGB). */
    private static final int[] COLOURS = {0x2E7D32, 0x1565C0, 0xEF6C00, 0x6A1B9A, 0xC62828, 0x00838F};
    /** The POI elements' types that name a file: image, video, audio (sdknavigation's typePoiContent). */
    private static final List<Integer> FILE_ELEMENTS = List.of(0, 3, 5);
    private static final List<String> FILE_CONTENTS = List.of("picture", "video", "audio");
    private static final int ZOOM = 14;

    private SeedMedia() {
    }

    /** The files to serve, by path: each seed hike's presentation picture, zip and tiles at the paths its URLs give. */
    static Map<String, byte[]> files() {
        JsonObject seed;
        try (Reader in = new InputStreamReader(SeedMedia.class.getResourceAsStream("/com/fenrero/server/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Map<String, byte[]> files = new LinkedHashMap<>();
        int colour = 0;
        for (JsonElement h : seed.getAsJsonArray("hikes")) {
            JsonObject hike = h.getAsJsonObject();
            if (hike.has("presentationUrl")) { // the details' and the share's picture, a colour a hike
                files.put(URI.create(hike.get("presentationUrl").getAsString()).getPath(), png(320, 200, COLOURS[colour++ % COLOURS.length]));
            }
            String zip = URI.create(hike.get("urlZip").getAsString()).getPath();
            if (!zip.startsWith("/media/")) continue; // not served here
            String reference = hike.get("reference").getAsString();
            try {
                files.put(zip, zip(reference, mediaNames(hike)));
                files.put(URI.create(hike.get("tilesDownloadUrl").getAsString()).getPath(),
                        mbtiles(reference, hike.get("latitude").getAsDouble(), hike.get("longitude").getAsDouble()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return files;
    }

    /** The file names that the hike's POIs and gaming POIs give as their media. */
    private static List<String> mediaNames(JsonObject hike) {
        List<String> names = new ArrayList<>(List.of("deniv-B-HD.png", "thumb_list.jpg"));
        for (JsonElement poi : array(hike, "pois")) {
            for (JsonElement e : array(poi.getAsJsonObject(), "elements")) {
                if (FILE_ELEMENTS.contains(e.getAsJsonObject().get("type").getAsInt())) names.add(e.getAsJsonObject().get("contentElement").getAsString());
            }
        }
        for (JsonElement poi : array(hike, "poiGaming")) {
            for (JsonElement c : array(poi.getAsJsonObject(), "listContentPoi")) {
                JsonElement type = c.getAsJsonObject().get("type");
                if (type != null && FILE_CONTENTS.contains(type.getAsString())) names.add(c.getAsJsonObject().get("value").getAsString());
            }
        }
        return names;
    }

    private static Iterable<JsonElement> array(JsonObject o, String name) {
        return o.has(name) ? o.getAsJsonArray(name) : List.of();
    }

    private static byte[] zip(String reference, List<String> names) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (int i = 0; i < names.size(); i++) {
                out.putNextEntry(new ZipEntry(reference + "/data/" + names.get(i)));
                out.write(names.get(i).endsWith(".wav") ? silence() : png(320, 200, COLOURS[i % COLOURS.length]));
                out.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** A PNG of one colour (RGB, 8 bits a channel). */
    static byte[] png(int width, int height, int rgb) {
        byte[] raw = new byte[height * (1 + 3 * width)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(deflated)) {
            out.write(raw);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).array());
        chunk(png, "IDAT", deflated.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] head = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(head);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(head);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A WAV file: one second of silence, 8 kHz, 8-bit mono. */
    private static byte[] silence() {
        int samples = 8000;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (wav.hasRemaining()) wav.put((byte) 0x80);
        return wav.array();
    }

    // ---- MBTiles: an SQLite database file of three pages (the schema, "metadata", "tiles") ----

    private static final int PAGE = 4096;

    /** The hike's map: its metadata and one tile (TMS row) at ZOOM, the one under its start. */
    private static byte[] mbtiles(String reference, double lat, double lon) {
        int n = 1 << ZOOM;
        int column = (int) Math.floor((lon + 180) / 360 * n);
        double rad = Math.toRadians(lat);
        int row = (int) Math.floor((1 - Math.log(Math.tan(rad) + 1 / Math.cos(rad)) / Math.PI) / 2 * n);
        List<byte[]> schema = List.of(
                record("table", "metadata", "metadata", 2L, "CREATE TABLE metadata (name TEXT, value TEXT)"),
                record("table", "tiles", "tiles", 3L,
                        "CREATE TABLE tiles (zoom_level INTEGER, tile_column INTEGER, tile_row INTEGER, tile_data BLOB)"));
        List<byte[]> metadata = List.of(record("name", reference), record("format", "png"),
                record("minzoom", String.valueOf(ZOOM)), record("maxzoom", String.valueOf(ZOOM)));
        List<byte[]> tiles = List.of(record((long) ZOOM, (long) column, (long) (n - 1 - row), png(256, 256, 0xA5D6A7)));
        ByteBuffer file = ByteBuffer.allocate(3 * PAGE);
        file.put("SQLite format 3\0".getBytes(StandardCharsets.US_ASCII)).putShort((short) PAGE).put((byte) 1).put((byte) 1)
                .put((byte) 0).put((byte) 64).put((byte) 32).put((byte) 32)
                .putInt(1).putInt(3).putInt(0).putInt(0) // change counter, pages, no free list
                .putInt(1).putInt(4).putInt(0).putInt(0).putInt(1) // schema cookie and format, cache, vacuum, UTF-8
                .putInt(0).putInt(0).putInt(0);
        file.position(92);
        file.putInt(1).putInt(3045000); // version-valid-for, the SQLite version that wrote it
        leaf(file, 0, 100, schema);
        leaf(file, PAGE, 0, metadata);
        leaf(file, 2 * PAGE, 0, tiles);
        return file.array();
    }

    /** A table b-tree leaf page whose header starts at offset header in the page; cells from the page's end. */
    private static void leaf(ByteBuffer file, int page, int header, List<byte[]> rows) {
        int content = page + PAGE;
        file.position(page + header + 8);
        for (int i = 0; i < rows.size(); i++) {
            byte[] cell = concat(varint(rows.get(i).length), varint(i + 1), rows.get(i));
            content -= cell.length;
            file.put(content, cell);
            file.putShort((short) (content - page));
        }
        file.put(page + header, (byte) 0x0D).putShort(page + header + 1, (short) 0).putShort(page + header + 3, (short) rows.size())
                .putShort(page + header + 5, (short) (content - page)).put(page + header + 7, (byte) 0);
    }

    /** A record: its header (serial types) and its values (text, 64-bit integer or blob). */
    private static byte[] record(Object... values) {
        ByteArrayOutputStream types = new ByteArrayOutputStream(), body = new ByteArrayOutputStream();
        for (Object v : values) {
            if (v instanceof Long) {
                types.writeBytes(varint(6));
                body.writeBytes(ByteBuffer.allocate(8).putLong((Long) v).array());
            } else {
                byte[] b = v instanceof byte[] ? (byte[]) v : ((String) v).getBytes(StandardCharsets.UTF_8);
                types.writeBytes(varint(2L * b.length + (v instanceof byte[] ? 12 : 13)));
                body.writeBytes(b);
            }
        }
        byte[] t = types.toByteArray();
        int size = t.length + 1;
        if (varint(size).length > 1) size++;
        return concat(varint(size), t, body.toByteArray());
    }

    private static byte[] varint(long v) {
        if (v < 0x80) return new byte[]{(byte) v};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int groups = (64 - Long.numberOfLeadingZeros(v) + 6) / 7;
        for (int g = groups - 1; g >= 0; g--) out.write((int) ((v >> (7 * g)) & 0x7F) | (g > 0 ? 0x80 : 0));
        return out.toByteArray();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }
}
