/*
 * Pairs the _uptime result field with a regular expression that captures all text following
 * "uptime is" in version output.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WEBVPN;

import com.cisco.nm.lib.scope.SimpleRegExpParser;

public class ShowWEBVPNVersion extends SimpleRegExpParser
{
    // regular expression for _uptime
    public String _uptime;
    public static final String _uptime_RE = ".*uptime is (.*)";
    byte END;
}
