// Stand-in for NewPipe's us.shandian.giga.postprocessing (app code, not served here): the step a mission names after its download:
// "mp4D-mp4"/"mp4D-m4a" join DASH MP4 parts into one fragmented MP4, "webm" joins WebM parts into one WebM, "webm-ogg-d" moves Opus from WebM into Ogg.
package us.shandian.giga.postprocessing;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Postprocessing {
    private Postprocessing() {
    }

    /** Rewrites {@code file}, which holds the downloaded streams one after another (parts: offset, length pairs). */
    public static void run(String name, File file, long[] parts) throws IOException {
        File tmp = new File(file.getPath() + ".tmp");
        try (RandomAccessFile in = new RandomAccessFile(file, "r");
             OutputStream out = new BufferedOutputStream(new FileOutputStream(tmp))) {
            if (name.startsWith("mp4D")) mp4(in, parts, out);
            else if (name.equals("webm")) webm(in, parts, out);
            else if (name.equals("webm-ogg-d")) ogg(in, parts, out);
            else throw new IOException("Unknown post-processing " + name);
        }
        Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    // ---- ISO BMFF: each part is ftyp, moov (one trak, mvex/trex), then moof+mdat fragments; part p becomes track p+1.

    private static final class Fragment {
        int track;
        byte[] moof;
        long moofAt, mdatAt, mdatSize;
        double time;
    }

    private static void mp4(RandomAccessFile in, long[] parts, OutputStream out) throws IOException {
        byte[] ftyp = null;
        ByteArrayOutputStream moov = new ByteArrayOutputStream();
        ByteArrayOutputStream mvex = new ByteArrayOutputStream();
        List<Fragment> fragments = new ArrayList<>();
        int tracks = parts.length / 2;
        for (int p = 0; p < tracks; p++) {
            long timescale = 1;
            Fragment pending = null;
            for (long at = parts[2 * p], end = at + parts[2 * p + 1]; at < end; ) {
                in.seek(at);
                long size = in.readInt() & 0xffffffffL;
                String type = type(in.readInt());
                if (size == 1) size = in.readLong();
                else if (size == 0) size = end - at;
                if (type.equals("ftyp") && ftyp == null) {
                    ftyp = read(in, at, size);
                } else if (type.equals("moov")) {
                    byte[] box = read(in, at, size);
                    for (int c = 8; c < box.length; c += u32(box, c)) {
                        String t = type(u32(box, c + 4));
                        byte[] child = java.util.Arrays.copyOfRange(box, c, c + u32(box, c));
                        if (t.equals("trak")) {
                            int tkhd = find(child, 8, "tkhd");
                            put32(child, tkhd + (child[tkhd + 8] == 1 ? 28 : 20), p + 1);
                            int mdhd = find(child, find(child, 8, "mdia") + 8, "mdhd");
                            timescale = u32(child, mdhd + (child[mdhd + 8] == 1 ? 28 : 20)) & 0xffffffffL;
                            moov.write(child);
                        } else if (t.equals("mvex")) {
                            for (int e = 8; e < child.length; e += u32(child, e)) {
                                byte[] entry = java.util.Arrays.copyOfRange(child, e, e + u32(child, e));
                                if (type(u32(entry, 4)).equals("trex")) put32(entry, 12, p + 1);
                                else if (p > 0) continue;
                                mvex.write(entry);
                            }
                        } else if (p == 0) {
                            if (t.equals("mvhd")) put32(child, child.length - 4, tracks + 1);
                            moov.write(child);
                        }
                    }
                } else if (type.equals("moof")) {
                    pending = new Fragment();
                    pending.track = p + 1;
                    pending.moofAt = at;
                    pending.moof = read(in, at, size);
                    int traf = find(pending.moof, 8, "traf");
                    int tfdt = find(pending.moof, traf + 8, "tfdt");
                    long base = tfdt < 0 ? 0 : pending.moof[tfdt + 8] == 1
                            ? ((long) u32(pending.moof, tfdt + 12) << 32) | (u32(pending.moof, tfdt + 16) & 0xffffffffL)
                            : u32(pending.moof, tfdt + 12) & 0xffffffffL;
                    pending.time = base / (double) timescale;
                } else if (type.equals("mdat") && pending != null) {
                    pending.mdatAt = at;
                    pending.mdatSize = size;
                    fragments.add(pending);
                    pending = null;
                }
                at += size;
            }
        }
        if (ftyp == null || moov.size() == 0) throw new IOException("Not an MP4 stream");
        fragments.sort(Comparator.comparingDouble(f -> f.time));
        out.write(ftyp);
        byte[] mvexBox = box("mvex", mvex.toByteArray());
        moov.write(mvexBox);
        byte[] moovBox = box("moov", moov.toByteArray());
        out.write(moovBox);
        long pos = ftyp.length + moovBox.length;
        int sequence = 1;
        for (Fragment f : fragments) {
            byte[] moof = f.moof;
            put32(moof, find(moof, 8, "mfhd") + 12, sequence++);
            for (int c = 8; c < moof.length; c += u32(moof, c)) {
                if (!type(u32(moof, c + 4)).equals("traf")) continue;
                int tfhd = find(moof, c + 8, "tfhd");
                put32(moof, tfhd + 12, f.track);
                if ((moof[tfhd + 11] & 1) != 0) { // base-data-offset-present: an absolute file offset moves with the moof
                    long base = ((long) u32(moof, tfhd + 16) << 32 | (u32(moof, tfhd + 20) & 0xffffffffL)) + pos - f.moofAt;
                    put32(moof, tfhd + 16, (int) (base >>> 32));
                    put32(moof, tfhd + 20, (int) base);
                }
            }
            out.write(moof);
            copy(in, f.mdatAt, f.mdatSize, out);
            pos += moof.length + f.mdatSize;
        }
    }

    private static int find(byte[] b, int from, String type) {
        for (int c = from; c + 8 <= b.length && u32(b, c) >= 8; c += u32(b, c)) {
            if (type(u32(b, c + 4)).equals(type)) return c;
        }
        return -1;
    }

    private static byte[] box(String type, byte[] body) {
        byte[] b = new byte[body.length + 8];
        put32(b, 0, b.length);
        System.arraycopy(type.getBytes(StandardCharsets.ISO_8859_1), 0, b, 4, 4);
        System.arraycopy(body, 0, b, 8, body.length);
        return b;
    }

    private static String type(int fourcc) {
        return new String(new byte[]{(byte) (fourcc >> 24), (byte) (fourcc >> 16), (byte) (fourcc >> 8), (byte) fourcc},
                StandardCharsets.ISO_8859_1);
    }

    private static int u32(byte[] b, int at) {
        return (b[at] & 0xff) << 24 | (b[at + 1] & 0xff) << 16 | (b[at + 2] & 0xff) << 8 | (b[at + 3] & 0xff);
    }

    private static void put32(byte[] b, int at, int v) {
        b[at] = (byte) (v >> 24);
        b[at + 1] = (byte) (v >> 16);
        b[at + 2] = (byte) (v >> 8);
        b[at + 3] = (byte) v;
    }

    // ---- Matroska/WebM: EBML header, then a Segment with Info, Tracks and Clusters; part p becomes track p+1.

    private static final int SEGMENT = 0x18538067, INFO = 0x1549A966, TRACKS = 0x1654AE6B, CLUSTER = 0x1F43B675,
            TRACK_ENTRY = 0xAE, TRACK_NUMBER = 0xD7, TRACK_UID = 0x73C5, CODEC_PRIVATE = 0x63A2, TIMECODE = 0xE7,
            SIMPLE_BLOCK = 0xA3, BLOCK_GROUP = 0xA0, BLOCK = 0xA1;

    private static final class Cluster {
        int track;
        long at, size, time;
    }

    /** One EBML element read from a byte array: id, where its data starts and its data size. */
    private static long[] element(byte[] b, int at) {
        int idLength = Integer.numberOfLeadingZeros(b[at] & 0xff) - 23;
        long id = 0;
        for (int i = 0; i < idLength; i++) id = id << 8 | (b[at + i] & 0xff);
        int sizeAt = at + idLength;
        int sizeLength = Integer.numberOfLeadingZeros(b[sizeAt] & 0xff) - 23;
        long size = b[sizeAt] & (0xff >> sizeLength);
        for (int i = 1; i < sizeLength; i++) size = size << 8 | (b[sizeAt + i] & 0xff);
        if (size == (1L << (7 * sizeLength)) - 1) size = -1; // unknown size
        return new long[]{id, sizeAt + sizeLength, size};
    }

    private static long[] element(RandomAccessFile in, long at) throws IOException {
        byte[] head = new byte[12];
        in.seek(at);
        in.readFully(head, 0, (int) Math.min(12, in.length() - at));
        long[] e = element(head, 0);
        e[1] += at;
        return e;
    }

    /** Scans a WebM part: EBML header and Info (kept[0], kept[1], from the first part), codec private data (kept[2]), track entries renumbered to {@code track}, and clusters with their times. */
    private static void scan(RandomAccessFile in, long from, long length, int track, byte[][] kept, ByteArrayOutputStream entries,
                             List<Cluster> clusters) throws IOException {
        long end = from + length;
        long[] header = element(in, from);
        if (kept[0] == null) kept[0] = read(in, from, header[1] + header[2] - from);
        long[] segment = element(in, header[1] + header[2]);
        if (segment[0] != SEGMENT) throw new IOException("Not a WebM stream");
        if (segment[2] >= 0) end = Math.min(end, segment[1] + segment[2]);
        for (long at = segment[1]; at < end; ) {
            long[] e = element(in, at);
            if (e[2] < 0) throw new IOException("A WebM element of unknown size");
            long next = e[1] + e[2];
            if (e[0] == INFO && kept[1] == null) {
                kept[1] = read(in, at, next - at);
            } else if (e[0] == TRACKS) {
                byte[] tracks = read(in, e[1], e[2]);
                for (int c = 0; c < tracks.length; ) {
                    long[] entry = element(tracks, c);
                    int stop = (int) (entry[1] + entry[2]);
                    if (entry[0] == TRACK_ENTRY) {
                        for (int f = (int) entry[1]; f < stop; ) {
                            long[] field = element(tracks, f);
                            if (field[0] == TRACK_NUMBER || field[0] == TRACK_UID) {
                                for (int i = 0; i < field[2]; i++) tracks[(int) field[1] + i] = 0;
                                tracks[(int) (field[1] + field[2] - 1)] = (byte) track;
                            } else if (field[0] == CODEC_PRIVATE) {
                                kept[2] = java.util.Arrays.copyOfRange(tracks, (int) field[1], (int) (field[1] + field[2]));
                            }
                            f = (int) (field[1] + field[2]);
                        }
                        entries.write(tracks, c, stop - c);
                    }
                    c = stop;
                }
            } else if (e[0] == CLUSTER) {
                Cluster cluster = new Cluster();
                cluster.track = track;
                cluster.at = at;
                cluster.size = next - at;
                long[] first = element(in, e[1]);
                if (first[0] == TIMECODE) cluster.time = uint(read(in, first[1], first[2]));
                clusters.add(cluster);
            }
            at = next;
        }
    }

    private static void webm(RandomAccessFile in, long[] parts, OutputStream out) throws IOException {
        byte[][] kept = new byte[3][];
        ByteArrayOutputStream entries = new ByteArrayOutputStream();
        List<Cluster> clusters = new ArrayList<>();
        for (int p = 0; p < parts.length / 2; p++) scan(in, parts[2 * p], parts[2 * p + 1], p + 1, kept, entries, clusters);
        clusters.sort(Comparator.comparingLong(c -> c.time));
        byte[] tracks = ebml(TRACKS, entries.toByteArray());
        long size = (kept[1] == null ? 0 : kept[1].length) + tracks.length;
        for (Cluster c : clusters) size += c.size;
        out.write(kept[0]);
        out.write(ebmlHeader(SEGMENT, size));
        if (kept[1] != null) out.write(kept[1]);
        out.write(tracks);
        for (Cluster c : clusters) {
            byte[] cluster = read(in, c.at, c.size);
            long[] e = element(cluster, 0);
            List<int[]> spans = new ArrayList<>();
            spans(cluster, (int) e[1], (int) (e[1] + e[2]), spans);
            for (int[] s : spans) cluster[s[0]] = (byte) (0x80 | c.track); // the block's track number
            out.write(cluster);
        }
    }

    private static void ogg(RandomAccessFile in, long[] parts, OutputStream out) throws IOException {
        byte[][] kept = new byte[3][];
        List<Cluster> clusters = new ArrayList<>();
        scan(in, parts[0], parts[1], 1, kept, new ByteArrayOutputStream(), clusters);
        if (kept[2] == null) throw new IOException("No Opus header in the WebM stream");
        int sequence = 0;
        oggPage(out, 2, 0, sequence++, kept[2]);
        byte[] vendor = "NewPipe".getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream tags = new ByteArrayOutputStream();
        tags.write("OpusTags".getBytes(StandardCharsets.US_ASCII));
        tags.write(le32(vendor.length));
        tags.write(vendor);
        tags.write(le32(0));
        oggPage(out, 0, 0, sequence++, tags.toByteArray());
        List<byte[]> packets = new ArrayList<>();
        for (Cluster c : clusters) {
            byte[] cluster = read(in, c.at, c.size);
            long[] e = element(cluster, 0);
            List<int[]> spans = new ArrayList<>();
            spans(cluster, (int) e[1], (int) (e[1] + e[2]), spans);
            for (int[] s : spans) packets.add(java.util.Arrays.copyOfRange(cluster, s[0] + 4, s[1])); // after track, time, flags
        }
        long granule = 0;
        for (int i = 0; i < packets.size(); i++) {
            granule += samples(packets.get(i));
            oggPage(out, i == packets.size() - 1 ? 4 : 0, granule, sequence++, packets.get(i));
        }
    }

    private static void spans(byte[] b, int from, int to, List<int[]> out) {
        for (int at = from; at < to; ) {
            long[] e = element(b, at);
            if (e[0] == SIMPLE_BLOCK || e[0] == BLOCK) out.add(new int[]{(int) e[1], (int) (e[1] + e[2])});
            else if (e[0] == BLOCK_GROUP) spans(b, (int) e[1], (int) (e[1] + e[2]), out);
            at = (int) (e[1] + e[2]);
        }
    }

    /** Samples (at 48 kHz) in an Opus packet, from its TOC byte (RFC 6716, 3.1). */
    private static int samples(byte[] packet) {
        int config = (packet[0] & 0xff) >> 3;
        int frame = config < 12 ? new int[]{480, 960, 1920, 2880}[config & 3]
                : config < 16 ? new int[]{480, 960}[config & 1] : new int[]{120, 240, 480, 960}[config & 3];
        int code = packet[0] & 3;
        return frame * (code == 0 ? 1 : code < 3 ? 2 : packet[1] & 0x3f);
    }

    private static void oggPage(OutputStream out, int flags, long granule, int sequence, byte[] packet) throws IOException {
        int segments = packet.length / 255 + 1;
        byte[] page = new byte[27 + segments + packet.length];
        System.arraycopy("OggS".getBytes(StandardCharsets.US_ASCII), 0, page, 0, 4);
        page[5] = (byte) flags;
        for (int i = 0; i < 8; i++) page[6 + i] = (byte) (granule >>> (8 * i));
        System.arraycopy(le32(1), 0, page, 14, 4); // stream serial number
        System.arraycopy(le32(sequence), 0, page, 18, 4);
        page[26] = (byte) segments;
        for (int i = 0; i < segments; i++) page[27 + i] = (byte) (i < segments - 1 ? 255 : packet.length % 255);
        System.arraycopy(packet, 0, page, 27 + segments, packet.length);
        int crc = 0;
        for (byte b : page) {
            crc ^= (b & 0xff) << 24;
            for (int i = 0; i < 8; i++) crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        System.arraycopy(le32(crc), 0, page, 22, 4);
        out.write(page);
    }

    private static byte[] le32(int v) {
        return new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }

    private static long uint(byte[] b) {
        long v = 0;
        for (byte x : b) v = v << 8 | (x & 0xff);
        return v;
    }

    private static byte[] ebmlHeader(int id, long size) {
        byte[] h = new byte[12];
        for (int i = 0; i < 4; i++) h[i] = (byte) (id >> (24 - 8 * i));
        h[4] = 0x01; // an 8-byte size
        for (int i = 0; i < 7; i++) h[5 + i] = (byte) (size >>> (48 - 8 * i));
        return h;
    }

    private static byte[] ebml(int id, byte[] body) {
        byte[] head = ebmlHeader(id, body.length);
        byte[] b = java.util.Arrays.copyOf(head, head.length + body.length);
        System.arraycopy(body, 0, b, head.length, body.length);
        return b;
    }

    private static byte[] read(RandomAccessFile in, long at, long size) throws IOException {
        byte[] b = new byte[(int) size];
        in.seek(at);
        in.readFully(b);
        return b;
    }

    private static void copy(RandomAccessFile in, long at, long size, OutputStream out) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        in.seek(at);
        for (long left = size; left > 0; ) {
            int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
            if (n < 0) throw new IOException("Unexpected end of the downloaded stream");
            out.write(buffer, 0, n);
            left -= n;
        }
    }
}
