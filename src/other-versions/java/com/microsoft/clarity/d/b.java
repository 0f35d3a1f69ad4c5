/*
 * Decodes a font's character-to-glyph mapping subtables from data. Method a reads a directory into
 * f, one entry per subtable holding a value in a and an offset in b, then ensures font.a holds a
 * glyph count, taken from the "maxp" table or set to 0. It hands data.a the sum of this.b and each
 * entry's offset, then branches on the format number, building a HashMap from code to glyph in the
 * entry's c for formats 0, 2, 4, 6, 8, 12 and 13. Unknown formats throw IOException, and d becomes
 * true only after every subtable.
 */
package com.microsoft.clarity.d;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

public final class b extends h {
    /**
     * One entry per subtable, in directory order; an entry's c is assigned only by the branches
     * that build a map, so it can stay unset.
     */
    public a[] f;

    @Override
    public final void a(j font, f data) throws IOException {
        // The first value is dropped; only the count read next sizes f.
        data.h();
        int numTables = data.h();
        this.f = new a[numTables];
        for (int i = 0; i < numTables; i++) {
            a entry = new a();
            entry.a = data.h();
            data.h();
            // b is later added to this.b before a subtable is read, so each offset counts from
            // this.b rather than from the start of data.
            entry.b = data.g();
            this.f[i] = entry;
        }
        // A glyph count of -1 is replaced by the f field of the table returned for "maxp", or by 0
        // when that lookup gives null; the result stays on font for later use.
        if (font.a == -1) {
            c maxp = (c) font.a("maxp");
            if (maxp != null) {
                font.a = maxp.f;
            } else {
                font.a = 0;
            }
        }
        int numGlyphs = font.a;
        // Every put below is guarded by this set, so codes outside it are decoded and dropped, and
        // an empty set leaves every map empty.
        Set<Integer> usedCodes = font.d;
        for (int tableIndex = 0; tableIndex < numTables; tableIndex++) {
            a subtable = this.f[tableIndex];
            data.a(this.b + subtable.b);
            int format = data.h();
            data.h();
            // Formats below 8 have one more header value and formats 8 and above two values from
            // data.g(), so each branch starts right after its header.
            if (format < 8) {
                data.h();
            } else {
                data.g();
                data.g();
            }
            if (format == 0) {
                byte[] glyphIds = new byte[256];
                int offset = 0;
                // read may return fewer bytes than asked, so the loop keeps going until 256 are
                // gathered; -1 stops it early and the length check below then throws.
                while (offset < 256) {
                    int read = data.read(glyphIds, offset, 256 - offset);
                    if (read == -1) {
                        break;
                    } else {
                        offset += read;
                    }
                }
                if (offset != 256) {
                    throw new IOException("Unexpected end of TTF stream reached");
                }
                subtable.c = new HashMap<>(256);
                for (int code = 0; code < 256; code++) {
                    // Masking turns the signed byte into 0 to 255, so a stored byte of -1 maps to
                    // glyph 255.
                    int glyphId = glyphIds[code] & 255;
                    if (usedCodes.contains(code)) {
                        subtable.c.put(code, glyphId);
                    }
                }
            } else if (format == 2) {
                // Each of the 256 keys divided by 8 gives a sub-header index, and the largest
                // index fixes how many sub-headers follow; keys 0, 8 and 16 give index 2 and three
                // sub-headers.
                int[] subHeaderKeys = new int[256];
                int maxSubHeaderIndex = 0;
                for (int k = 0; k < 256; k++) {
                    int key = data.h();
                    subHeaderKeys[k] = key;
                    maxSubHeaderIndex = Math.max(maxSubHeaderIndex, key / 8);
                }
                int subHeaderCount = maxSubHeaderIndex + 1;
                a.a_2[] subHeaders = new a.a_2[subHeaderCount];
                for (int k = 0; k <= maxSubHeaderIndex; k++) {
                    int firstCode = data.h();
                    int entryCount = data.h();
                    short idDelta = data.d();
                    // Subtracting (subHeaderCount - k - 1) * 8 + 2 rebases the stored offset onto
                    // glyphIndexArrayStart, the value data.a() returns after the last sub-header;
                    // with three sub-headers, k = 0 loses 18 and k = 2 loses 2.
                    subHeaders[k] = new a.a_2(firstCode, entryCount, idDelta, (data.h() - ((subHeaderCount - k) - 1) * 8) - 2);
                }
                long glyphIndexArrayStart = data.a();
                subtable.c = new HashMap<>(numGlyphs);
                // With no glyphs every id would fail the range check, so the branch only logs and
                // leaves an empty map.
                if (numGlyphs == 0) {
                    com.microsoft.clarity.n.g.e("Subtable has no glyphs");
                } else {
                    for (int k = 0; k <= maxSubHeaderIndex; k++) {
                        a.a_2 subHeader = subHeaders[k];
                        int firstCode = subHeader.a;
                        int rangeOffset = subHeader.d;
                        short idDelta = subHeader.c;
                        int entryCount = subHeader.b;
                        data.a(rangeOffset + glyphIndexArrayStart);
                        for (int e = 0; e < entryCount; e++) {
                            // Sub-header k adds k * 256 to its codes; k = 1, firstCode 32 and e =
                            // 3 give 291.
                            int charCode = firstCode + e + (k << 8);
                            int glyphId = data.h();
                            // A raw 0 stays 0 without the delta; other values get idDelta added
                            // and are wrapped into 0 to 65535, so 5 with idDelta -10 gives -5,
                            // then 65531.
                            if (glyphId > 0) {
                                glyphId = (glyphId + idDelta) % 65536;
                                if (glyphId < 0) {
                                    glyphId += 65536;
                                }
                            }
                            // An id at or above numGlyphs is logged and skipped, not thrown, so
                            // one bad entry does not stop the subtable.
                            if (glyphId >= numGlyphs) {
                                com.microsoft.clarity.n.g.e("GlyphId " + glyphId + " for charcode " + charCode + " ignored, numGlyphs is " + numGlyphs);
                            } else if (usedCodes.contains(charCode)) {
                                subtable.c.put(charCode, glyphId);
                            }
                        }
                    }
                }
            } else if (format == 4) {
                // The first value is halved to give the segment count, so 10 means 5 segments; the
                // arrays that follow are parallel, indexed by segment.
                int segCount = data.h() / 2;
                data.h();
                data.h();
                data.h();
                int[] endCodes = new int[segCount];
                for (int s = 0; s < segCount; s++) {
                    endCodes[s] = data.h();
                }
                data.h();
                int[] startCodes = new int[segCount];
                for (int s = 0; s < segCount; s++) {
                    startCodes[s] = data.h();
                }
                int[] idDeltas = new int[segCount];
                for (int s = 0; s < segCount; s++) {
                    idDeltas[s] = data.h();
                }
                // Captured before the range-offset array because each segment's rangeOffset counts
                // from its own two-byte slot in it.
                long idRangeOffsetStart = data.a();
                int[] idRangeOffsets = new int[segCount];
                for (int s = 0; s < segCount; s++) {
                    idRangeOffsets[s] = data.h();
                }
                subtable.c = new HashMap<>(numGlyphs);
                int maxGlyphId = 0;
                for (int s = 0; s < segCount; s++) {
                    int start = startCodes[s];
                    int end = endCodes[s];
                    int delta = idDeltas[s];
                    int rangeOffset = idRangeOffsets[s];
                    // With s = 3, idRangeOffsetStart 1000 and rangeOffset 40 this is 1046, and
                    // code start + 2 then reads from 1050.
                    long segmentRangeOffset = s * 2L + idRangeOffsetStart + rangeOffset;
                    // A segment whose start or end is 65535 maps nothing at all.
                    if (start != 65535 && end != 65535) {
                        for (int code = start; code <= end; code++) {
                            if (rangeOffset == 0) {
                                // Code 65 with delta 65533 gives 65598, masked to 62.
                                int glyphId = (code + delta) & 65535;
                                maxGlyphId = Math.max(glyphId, maxGlyphId);
                                if (usedCodes.contains(code)) {
                                    subtable.c.put(code, glyphId);
                                }
                            } else {
                                data.a((code - start) * 2L + segmentRangeOffset);
                                int glyphIndex = data.h();
                                // A looked-up 0 leaves the code unmapped; the delta is applied
                                // only to non-zero values.
                                if (glyphIndex != 0) {
                                    int glyphId = (glyphIndex + delta) & 65535;
                                    maxGlyphId = Math.max(glyphId, maxGlyphId);
                                    if (usedCodes.contains(code)) {
                                        subtable.c.put(code, glyphId);
                                    }
                                }
                            }
                        }
                    }
                }
                // An empty map only logs, so the next subtable is still read.
                if (subtable.c.isEmpty()) {
                    com.microsoft.clarity.n.g.e("Cmap format 4 subtable is empty");
                }
            } else if (format != 6) {
                if (format == 8) {
                    // One value per 8 codes: bit code % 8 of entry code / 8 is tested below,
                    // giving 65536 codes in all.
                    int[] is32 = new int[8192];
                    for (int k = 0; k < 8192; k++) {
                        is32[k] = data.read();
                    }
                    long numGroups = data.g();
                    if (numGroups > 65536) {
                        throw new IOException("CMap ( Subtype8 ) is invalid");
                    }
                    subtable.c = new HashMap<>(numGlyphs);
                    if (numGlyphs == 0) {
                        com.microsoft.clarity.n.g.e("Subtable has no glyphs");
                    } else {
                        for (long group = 0; group < numGroups; group++) {
                            long startChar = data.g();
                            long endChar = data.g();
                            long startGlyph = data.g();
                            // Each group must satisfy 0 <= startChar <= endChar or the call
                            // throws.
                            if (startChar > endChar || 0 > startChar) {
                                throw new IOException("Range invalid");
                            }
                            for (long charCode = startChar; charCode <= endChar; charCode++) {
                                if (charCode > 2147483647L) {
                                    throw new IOException("[Sub Format 8] Invalid character code " + charCode);
                                }
                                int code = (int) charCode;
                                // Codes of 65536 or more give an index of 8192 or more and throw,
                                // so this format accepts only codes below 65536.
                                int byteIndex = code / 8;
                                if (byteIndex >= 8192) {
                                    throw new IOException("[Sub Format 8] Invalid character code " + charCode);
                                }
                                // a set bit marks the first half of a 32-bit code point
                                if ((is32[byteIndex] & (1 << (code % 8))) != 0) {
                                    code = (int) (((((charCode >> 10) + 55232) << 10) + ((charCode & 1023) + 56320)) - 56613888);
                                }
                                // Glyphs rise with the code: startChar 100 and startGlyph 7 give
                                // glyph 12 for code 105.
                                long glyphIndex = (charCode - startChar) + startGlyph;
                                if (glyphIndex > numGlyphs) {
                                    throw new IOException("CMap contains an invalid glyph index");
                                }
                                if (usedCodes.contains(code)) {
                                    subtable.c.put(code, (int) glyphIndex);
                                }
                            }
                        }
                    }
                } else if (format == 10) {
                    long startCode = data.g();
                    long numChars = data.g();
                    if (numChars > 2147483647L) {
                        throw new IOException("Invalid number of Characters");
                    }
                    long endCode;
                    // Throws when the start is outside 0 to 1114111, or the end (start plus count)
                    // is above 1114111 or lies from 55296 to 57343.
                    if (startCode < 0 || startCode > 1114111 || (endCode = startCode + numChars) > 1114111 || (endCode >= 55296 && endCode <= 57343)) {
                        throw new IOException("Invalid character codes, " + String.format("startCode: 0x%X, numChars: %d", Long.valueOf(startCode), Long.valueOf(numChars)));
                    }
                } else if (format != 12) {
                    // Every code in a group maps to the same glyphId; a group from 65 to 67 with
                    // glyph 9 maps all three codes to 9.
                    if (format == 13) {
                        long numGroups = data.g();
                        subtable.c = new HashMap<>(numGlyphs);
                        if (numGlyphs == 0) {
                            com.microsoft.clarity.n.g.e("Subtable has no glyphs");
                        } else {
                            for (long group = 0; group < numGroups; group++) {
                                long startChar = data.g();
                                long endChar = data.g();
                                long glyphId = data.g();
                                // A glyphId above numGlyphs logs and the break leaves the group
                                // loop, so all later groups are skipped too.
                                if (glyphId <= numGlyphs) {
                                    if (startChar < 0 || startChar > 1114111 || (startChar >= 55296 && startChar <= 57343)) {
                                        throw new IOException("Invalid character code " + String.format("0x%X", Long.valueOf(startChar)));
                                    }
                                    // An endChar of 0 passes even below startChar; the loop then
                                    // runs no times because endChar - startChar is negative.
                                    if (endChar > 0 && endChar < startChar) {
                                        throw new IOException("Invalid character code " + String.format("0x%X", Long.valueOf(endChar)));
                                    }
                                    if (endChar > 1114111 || (endChar >= 55296 && endChar <= 57343)) {
                                        throw new IOException("Invalid character code " + String.format("0x%X", Long.valueOf(endChar)));
                                    }
                                    for (long offset = 0; offset <= endChar - startChar; offset++) {
                                        long charCode = startChar + offset;
                                        if (charCode > 2147483647L) {
                                            throw new IOException("Character Code greater than Integer.MAX_VALUE");
                                        }
                                        if (charCode > 1114111) {
                                            com.microsoft.clarity.n.g.e("Format 13 cmap contains character beyond UCS-4");
                                        }
                                        int code = (int) charCode;
                                        if (usedCodes.contains(code)) {
                                            subtable.c.put(code, (int) glyphId);
                                        }
                                    }
                                } else {
                                    com.microsoft.clarity.n.g.e("Format 13 cmap contains an invalid glyph index");
                                    break;
                                }
                            }
                        }
                    } else if (format == 14) {
                        // c stays unassigned here and the next subtable is read.
                        com.microsoft.clarity.n.g.e("Format 14 cmap table is not supported and will be ignored");
                    } else {
                        // This throws out of the whole call, not just this subtable.
                        throw new IOException("Unknown cmap format:" + format);
                    }
                } else {
                    // Format 12: glyphs rise from startGlyph as the code rises, with the same
                    // checks on startChar and endChar as format 13.
                    long numGroups = data.g();
                    subtable.c = new HashMap<>(numGlyphs);
                    if (numGlyphs == 0) {
                        com.microsoft.clarity.n.g.e("Subtable has no glyphs");
                    } else {
                        int maxGlyphId = 0;
                        for (long group = 0; group < numGroups; group++) {
                            long startChar = data.g();
                            long endChar = data.g();
                            long startGlyph = data.g();
                            if (startChar < 0 || startChar > 1114111 || (startChar >= 55296 && startChar <= 57343)) {
                                throw new IOException("Invalid character code " + String.format("0x%X", Long.valueOf(startChar)));
                            }
                            if (endChar > 0 && endChar < startChar) {
                                throw new IOException("Invalid character code " + String.format("0x%X", Long.valueOf(endChar)));
                            }
                            if (endChar > 1114111 || (endChar >= 55296 && endChar <= 57343)) {
                                throw new IOException("Invalid character code " + String.format("0x%X", Long.valueOf(endChar)));
                            }
                            for (long offset = 0; offset <= endChar - startChar; offset++) {
                                long glyphIndex = startGlyph + offset;
                                // This break ends only the current group: with numGlyphs 10,
                                // startGlyph 8 and five codes, just the first two map and later
                                // groups are still read.
                                if (glyphIndex >= numGlyphs) {
                                    com.microsoft.clarity.n.g.e("Format 12 cmap contains an invalid glyph index");
                                    break;
                                }
                                long charCode = startChar + offset;
                                if (charCode > 1114111) {
                                    com.microsoft.clarity.n.g.e("Format 12 cmap contains character beyond UCS-4");
                                }
                                int glyphId = (int) glyphIndex;
                                maxGlyphId = Math.max(maxGlyphId, glyphId);
                                int code = (int) charCode;
                                if (usedCodes.contains(code)) {
                                    subtable.c.put(code, glyphId);
                                }
                            }
                        }
                    }
                }
            } else {
                // Format 6: consecutive codes from firstCode take the listed glyphs in order, so
                // firstCode 32 with three values maps 32, 33 and 34; a count of 0 leaves c
                // unassigned.
                int firstCode = data.h();
                int entryCount = data.h();
                if (entryCount != 0) {
                    subtable.c = new HashMap<>(numGlyphs);
                    int[] glyphIds = new int[entryCount];
                    for (int k = 0; k < entryCount; k++) {
                        glyphIds[k] = data.h();
                    }
                    int maxGlyphId = 0;
                    for (int k = 0; k < entryCount; k++) {
                        maxGlyphId = Math.max(maxGlyphId, glyphIds[k]);
                        int code = firstCode + k;
                        if (usedCodes.contains(code)) {
                            subtable.c.put(code, glyphIds[k]);
                        }
                    }
                }
            }
        }
        // Reached only when every subtable finished without throwing.
        this.d = true;
    }

    /**
     * Only passes font on; f stays null until a runs.
     */
    public b(j font) {
        super(font);
    }
}
