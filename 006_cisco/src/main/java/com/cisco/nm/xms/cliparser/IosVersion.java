package com.cisco.nm.xms.cliparser;

/**
 * A software version such as "12.2(18)SXD3": major 12, minor 2, minor2 18 (its text "18"), suffix
 * "SXD3". A minor2 that is not a plain number, such as "17d", leaves _minor2 at -1 and its text in
 * _minor2Str. Missing parts are -1 or empty.
 */
public class IosVersion implements Comparable {
    public String _versionStr;
    public int _major = -1;
    public int _minor = -1;
    public int _minor2 = -1;
    public String _minor2Str = "";
    public String _suffix = "";

    public IosVersion(String version) {
        _versionStr = version == null ? "" : version.trim();
        String s = _versionStr;
        int open = s.indexOf('('), close = s.indexOf(')', open + 1);
        if (open >= 0 && close > open) {
            _minor2Str = s.substring(open + 1, close);
            _minor2 = toInt(_minor2Str);
            _suffix = s.substring(close + 1);
            s = s.substring(0, open);
        }
        int dot = s.indexOf('.');
        _major = toInt(dot < 0 ? s : s.substring(0, dot));
        if (dot >= 0)
            _minor = toInt(s.substring(dot + 1));
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException ex) {
            return -1;
        }
    }

    /** The leading digits of minor2's text, so "17d" counts as 17. */
    private int minor2Number() {
        int i = 0;
        while (i < _minor2Str.length() && Character.isDigit(_minor2Str.charAt(i)))
            i++;
        return i == 0 ? -1 : Integer.parseInt(_minor2Str.substring(0, i));
    }

    /** Orders by major, minor, minor2's number, then minor2's text and the suffix. */
    public int compareTo(Object o) {
        IosVersion v = (IosVersion) o;
        int c = _major != v._major ? _major - v._major
            : _minor != v._minor ? _minor - v._minor
            : minor2Number() - v.minor2Number();
        if (c == 0)
            c = _minor2Str.compareTo(v._minor2Str);
        return c != 0 ? c : _suffix.compareTo(v._suffix);
    }

    public String toString() {
        return _versionStr;
    }
}
