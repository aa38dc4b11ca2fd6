/*
 * Token matcher built on a setup file loaded through XmlOpaque. match looks up the ElementMatcher
 * registered for a token type, clips the token, and delegates to it. Clipping turns characters
 * from the configured whitespace set into blanks at both ends of the token, then trims. instance
 * keeps one Lexer per setup file name. main reads "type rest" lines from standard input and prints
 * the match for each.
 */
package com.cisco.vnm.parser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;

public class Lexer extends XmlOpaque {
    /**
     * Keyed by setup file name, null included; only accessed inside the synchronized instance
     * method.
     */
    private static HashMap instanceMap = new HashMap();
    private String whitespace;

    // Replaces extra whitespace characters with blanks, walking from 'from' towards 'to'
    private void subNondefWhitesp(StringBuffer s, int from, int to) {
        // Scanning stops at the first character that is neither Java whitespace nor in the set.
        // With set "#", "##ab#" becomes "  ab " after both passes and "ab" after trim.
        int step = (from < to) ?  1 : -1;
        try {
            for (int p = from; p != to; p += step) {
                char c = s.charAt(p);
                if (!Character.isWhitespace(c)) {
                    if (whitespace.indexOf(c) != -1) {
                        s.setCharAt(p, ' ');
                    } else {
                        return;
                    }
                }
            }
        } catch (Exception ex) {
            System.out.println("OOB: "+from+"-"+to);
        }
    }
    private String clip(String line) {
        if (whitespace != null) {
          StringBuffer fromStart = new StringBuffer(line);
          int n = fromStart.length();
          subNondefWhitesp(fromStart, 0, n);
          subNondefWhitesp(fromStart, n - 1, 0);
          line = fromStart.toString();
        }
        return line.trim();
    }
    protected Lexer(String lexSetupFile) throws Exception {
        // A null setup name falls back to "Lexer.xml".
        super((lexSetupFile == null) ? "Lexer.xml" : lexSetupFile);
    }

    public static synchronized Lexer instance(String lexSetupFile, boolean forceReload) throws Exception {
        Lexer result;
        result = (Lexer)instanceMap.get(lexSetupFile);
        // A forced reload replaces the cached entry; callers that still hold the previous instance
        // keep using it.
        if (forceReload || result == null) {
            result = new Lexer(lexSetupFile);
            instanceMap.put(lexSetupFile, result);
        }
        return result;
    }

    public boolean isSupported(String tokenType) {
        return get(tokenType) != null;
    }
    public String match(String tokenType, String token) {
        ElementMatcher fa = (ElementMatcher)get(tokenType);
        token = clip(token);
        // Returns null when no matcher is registered for the type.
        return (fa != null) ? fa.match(token) : null;
    }
    public void setWhitespace(String ws) {
        whitespace = ws;
    }
    public static void main(String [] args) {
        Lexer lex;
        String line;
        String type;
        String s;
        try {
            // Built directly rather than through instance, and without setWhitespace, so clip only
            // trims here.
            lex = new Lexer("LexerSetup.xml");
            BufferedReader lin = new BufferedReader(new InputStreamReader(System.in));
            while ((line = lin.readLine()) != null) {
                // Each input line is taken on its own, without its line terminator.
                type = (String)(new ParserTokenizer(line)).toArray()[0];
                s = lex.match(type, line.substring(type.length()));
                System.out.println("Input ["+line+"] Match ["+s+"] for type "+type);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            System.exit(1);
        }
        System.exit(0);
    }
}
