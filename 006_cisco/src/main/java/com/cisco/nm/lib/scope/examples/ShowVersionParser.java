/*
 * Scans version output line by line, echoing each line and printing marked captures of the
 * software version and the CPU frequency.
 */
package com.cisco.nm.lib.scope.examples;

import com.cisco.nm.lib.scope.ContentHandler;
import com.cisco.nm.lib.scope.Parser;

import java.io.BufferedReader;

import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.PatternCompiler;
import org.apache.oro.text.regex.PatternMatcher;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;

public class ShowVersionParser
    extends Parser {
    public void parse(BufferedReader rdr, ContentHandler contentHandler)
        throws Exception {
        String			ln;
        PatternCompiler		compiler;
        PatternMatcher		matcher;
        Pattern			swVersionPat;
        Pattern			cpuFrequPat;
        Pattern			uptimePat;
        
        
        compiler    = new Perl5Compiler();
        matcher     = new Perl5Matcher();
        // Perl5Matcher.matches needs the whole line to match, hence the leading and trailing .*;
        // group 1 stops at the first comma, so "... Version 12.1(11), RELEASE" yields "12.1(11)".
        swVersionPat = compiler.compile(".*ios.*software.*version\\s+([^,]+).*", Perl5Compiler.CASE_INSENSITIVE_MASK);
        // \\D+ skips to the first digits after "cpu", then the unit is an optional letter plus hz:
        // "CPU at 200MHz" gives "200" and "MHz".
        cpuFrequPat  = compiler.compile(".*cpu\\D+(\\d+)\\s*([a-z]?hz).*",       Perl5Compiler.CASE_INSENSITIVE_MASK);
        uptimePat    = compiler.compile(".*uptime\\s+is.*",                      Perl5Compiler.CASE_INSENSITIVE_MASK);
        
        
        while((ln = rdr.readLine()) != null) {
            System.out.println("                  | " + ln);
            
            if (matcher.matches(ln, swVersionPat)) {
                System.out.println("***" + matcher.getMatch().group(1));
                continue;
            }
            
            if (matcher.matches(ln, cpuFrequPat)) {
                System.out.println("***" + matcher.getMatch().group(1) + " " + matcher.getMatch().group(2));
                continue;
            }
            
            // Uptime lines are recognised but print nothing beyond the echo.
            if (matcher.matches(ln, uptimePat)) {
                continue;
            }
        }
    }
}
