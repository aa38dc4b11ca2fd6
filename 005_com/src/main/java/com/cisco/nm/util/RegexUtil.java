/*
 * Static helpers for regular expressions: escaping metacharacters so a literal string can sit
 * inside a pattern, finding the first match from a start offset as a start/length Extent, and
 * taking the first capturing group of the first match. The search helpers compile the pattern on
 * each call and return null for an invalid pattern or no match instead of throwing.
 */
package com.cisco.nm.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * RegularExpressionUtilities
 */
public class RegexUtil {
    /**
     * Captures any one of | [ ] ^ ? * + $ . ( ) { } \ as group 1; escapeRE's replacement puts a
     * literal backslash before that character, so "a.b" becomes "a\.b".
     */
    static Pattern escaper = Pattern.compile("([\\|\\[\\]\\^\\?\\*\\+\\$\\.\\(\\)\\{\\}\\\\])");

    public static String escapeRE(String str) {
        return escaper.matcher(str).replaceAll("\\\\$1");
    }

    public static void main(String[] args) {
        System.out.println(escapeRE("Prompt.$tring[aaaa](bbb)"));
    }

    public static Extent findRegexp(String regexp, String line, int searchStart) {
        Pattern p;
        Matcher m;

        try {
            p = Pattern.compile(regexp);
            m = p.matcher(line);
        }
        catch (PatternSyntaxException ex) {
            return null;
        }

        if (!m.find(searchStart)) {
            return null;
        }

        return new Extent(m.start(), m.end() - m.start());
    }

    public static String findRegexpMatch(String regexp, String line) {
        Pattern p;
        Matcher m;

        try {
            p = Pattern.compile(regexp);
            m = p.matcher(line);
        }
        catch (PatternSyntaxException ex) {
            return null;
        }

        if (!m.find()) {
            return null;
        } else if (m.groupCount() == 0) {
            return null;
        } else {
            // If group 1 did not take part in the match, m.group(1) is null.
            String result = m.group(1);

            return result;
        }
    }

    public static class Extent {
        private int start;
        private int length;

        Extent(int start, int length) {
            this.start = start;
            this.length = length;
        }

        public int getStart() {
            return start;
        }

        public int getLength() {
            return length;
        }
    }
}
