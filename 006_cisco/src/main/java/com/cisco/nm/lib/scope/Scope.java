package com.cisco.nm.lib.scope;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Settings of the show-command output parsers, and the parsers of the common layouts: tables of
 * fixed-width columns under a header, serialized tables of "name: value" lines, uptimes and byte
 * counts.
 */
public class Scope {
    /** Whether the parsers trace what they match. */
    public static boolean _Trace = false;
    /** Whether the parsers show the exceptions they pass over. */
    public static boolean _Debug = false;

    /** The next line without its line end, or null at the end. */
    public static String readLine(BufferedReader rdr) throws IOException {
        String s = rdr.readLine();
        if (s != null && s.endsWith("\r"))
            s = s.substring(0, s.length() - 1);
        if (_Trace && s != null)
            System.out.println("scope: " + s);
        return s;
    }

    /** The first line that is not empty, or null at the end. */
    public static String readFirstLine(BufferedReader rdr) throws IOException {
        String s;
        while ((s = readLine(rdr)) != null && s.trim().length() == 0)
            ;
        return s;
    }

    /** A header as an element name: lower case, each run of other characters than letters and digits as "_". */
    static String toName(String header) {
        return header.trim().toLowerCase().replaceAll("[^a-z0-9]+", "_");
    }

    private static boolean isDashLine(String s) {
        return s.indexOf('-') >= 0 && s.replace('-', ' ').trim().length() == 0;
    }

    /**
     * The next table whose columns a line of dashes under its header marks out (each run of dashes
     * is a column, reaching to the next), up to an empty line; null when no table is left.
     */
    public static Table parseFixedWidthTable(BufferedReader rdr) throws Exception {
        return parseFixedWidthTable(rdr, new DefaultContentHandler());
    }

    public static Table parseFixedWidthTable(BufferedReader rdr, ContentHandler ch) throws Exception {
        String prev = null, s;
        while ((s = readLine(rdr)) != null) {
            if (prev != null && prev.trim().length() > 0 && isDashLine(s)) {
                Substringer[] cols = Substringer.scanSubstringers(s.replace('-', 'x'), 1);
                return readRows(rdr, ch, prev, cols);
            }
            prev = s;
        }
        return null;
    }

    /**
     * The next table whose header's words, apart by at least gap spaces, mark out its columns; a
     * line of dashes under the header is passed over. Null when no table is left.
     */
    public static Table parseFixedWidthTableWithSimpleHeader(BufferedReader rdr, int gap) throws Exception {
        return parseFixedWidthTableWithSimpleHeader(rdr, gap, null, new DefaultContentHandler());
    }

    /** As above, with columns apart by one space at least. */
    public static Table parseFixedWidthTableWithSimpleHeader(BufferedReader rdr) throws Exception {
        return parseFixedWidthTableWithSimpleHeader(rdr, 1);
    }

    /** As above, each row handed to ch as it is read. */
    public static Table parseFixedWidthTableWithSimpleHeader(BufferedReader rdr, ContentHandler ch) throws Exception {
        return parseFixedWidthTableWithSimpleHeader(rdr, 1, null, ch);
    }

    /** As above, passing over the lines before the header that skip matches. */
    public static Table parseFixedWidthTableWithSimpleHeader(BufferedReader rdr, int gap, Pattern skip) throws Exception {
        return parseFixedWidthTableWithSimpleHeader(rdr, gap, skip, new DefaultContentHandler());
    }

    private static Table parseFixedWidthTableWithSimpleHeader(BufferedReader rdr, int gap, Pattern skip,
        ContentHandler ch) throws Exception {
        String header;
        do
            header = readFirstLine(rdr);
        while (header != null && skip != null && skip.matcher(header).matches());
        if (header == null)
            return null;
        rdr.mark(8192);
        String s = readLine(rdr);
        if (s == null || !isDashLine(s))
            rdr.reset();
        return readRows(rdr, ch, header, Substringer.scanSubstringers(header, gap));
    }

    private static Table readRows(BufferedReader rdr, ContentHandler ch, String header, Substringer[] cols) throws Exception {
        Table t = new Table();
        for (int i = 0; i < cols.length; i++) {
            String h = cols[i].work(header).trim();
            t._headers.addElement(h);
            t._names.addElement(toName(h));
        }
        ch.startTable();
        String s;
        while ((s = readLine(rdr)) != null && s.trim().length() > 0) {
            Row r = new Row(t._rows.size());
            ch.startRow(r._rowNo);
            for (int i = 0; i < cols.length; i++) {
                String val = cols[i].work(s).trim();
                r.add((String) t._names.get(i), val);
                ch.rowElement((String) t._names.get(i), val);
            }
            t._rows.addElement(r);
            ch.endRow(r);
        }
        ch.endTable(t);
        return t;
    }

    /**
     * Reads rows of "name: value" lines (a line without a colon is an element named "_" and its
     * number in the row) to the end; rows are apart by empty lines.
     */
    public static Table parseSerializedTable(BufferedReader rdr, ContentHandler ch) throws Exception {
        return parseSerializedTable(rdr, ch, null);
    }

    /** As above, but a new row starts at each line that the detector names (empty ones too). */
    public static Table parseSerializedTable(BufferedReader rdr, ContentHandler ch, RowDetector rd) throws Exception {
        Table t = new Table();
        ch.startTable();
        Row r = null;
        String s;
        while (true) {
            s = readLine(rdr);
            boolean blank = s == null || s.trim().length() == 0;
            boolean starts = s != null && rd != null && rd.isFirstRowLine(s);
            if (r != null && (s == null || (rd == null ? blank : starts))) {
                t._rows.addElement(r);
                ch.endRow(r);
                r = null;
            }
            if (s == null)
                break;
            if (blank)
                continue;
            if (r == null) {
                r = new Row(t._rows.size());
                ch.startRow(r._rowNo);
            }
            int colon = s.indexOf(':');
            String name = colon < 0 ? "_" + r.length() : toName(s.substring(0, colon));
            String val = colon < 0 ? s : s.substring(colon + 1).trim();
            r.add(name, val);
            ch.rowElement(name, val);
        }
        ch.endTable(t);
        return t;
    }

    private static final Pattern TIME_PART = Pattern.compile("(\\d+)\\s*(year|week|day|hour|minute|min|second|sec)",
        Pattern.CASE_INSENSITIVE);

    /** An uptime such as "2 weeks, 1 day, 3 hours, 5 minutes", in milliseconds. */
    public static long parseUpTime(String s) {
        long ms = 0;
        if (s == null)
            return 0;
        Matcher m = TIME_PART.matcher(s);
        while (m.find()) {
            long n = Long.parseLong(m.group(1));
            String u = m.group(2).toLowerCase();
            long unit = u.startsWith("y") ? 365L * 86400 : u.startsWith("w") ? 7L * 86400 : u.startsWith("d") ? 86400
                : u.startsWith("h") ? 3600 : u.startsWith("m") ? 60 : 1;
            ms += n * unit * 1000;
        }
        return ms;
    }

    /** A time span in milliseconds as "[<days>d ]hh:mm:ss". */
    public static String relTimeToString(long ms) {
        long s = ms / 1000, d = s / 86400;
        return (d > 0 ? d + "d " : "") + String.format("%02d:%02d:%02d", s / 3600 % 24, s / 60 % 60, s % 60);
    }

    /** A byte count such as "57344K" (K, M and G as powers of 1024) from its leading number on. */
    public static long parseByteCount(String s) {
        Matcher m = Pattern.compile("\\s*(\\d+)\\s*([KMG]?)", Pattern.CASE_INSENSITIVE).matcher(s);
        if (!m.lookingAt())
            return 0;
        long n = Long.parseLong(m.group(1));
        String u = m.group(2).toUpperCase();
        return u.equals("K") ? n << 10 : u.equals("M") ? n << 20 : u.equals("G") ? n << 30 : n;
    }
}
