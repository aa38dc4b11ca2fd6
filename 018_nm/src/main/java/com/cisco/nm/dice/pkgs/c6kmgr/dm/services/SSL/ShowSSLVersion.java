/*
 * Pairs result fields with regular expressions for version output: the text after "uptime is" and
 * a byte count from a processor line.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SSL;

import com.cisco.nm.lib.scope.SimpleRegExpParser;

public class ShowSSLVersion extends SimpleRegExpParser
{
    // regular expression for _uptime
    public String _uptime;
    public static final String _uptime_RE = ".*uptime is (.*)";
    public String _sslMem;
    /**
     * Captures the first non-space token between "with" and "bytes", e.g. "262144" from "...
     * processor ... with 262144 bytes".
     */
    public static final String _sslMem_RE =
	".*processor.*with\\s+(\\S+)\\s+bytes.*";
    byte END;
}
