package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.Scope;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses "show keepalive": each block's "Name:" and "State:" give the state of a configured
 * keepalive ("Alive", "Down", "Suspended", ...).
 */
public class ShowKeepalive implements CliResponseHandlerIf {
    private static final Pattern NAME = Pattern.compile(".*\\bName:\\s+(\\S+).*");
    private static final Pattern STATE = Pattern.compile(".*\\bState:\\s+(\\S+).*");
    transient KeepaliveController _controller;

    public ShowKeepalive(KeepaliveController controller) {
        _controller = controller;
    }

    public void accept(InputStream in) throws Exception {
        BufferedReader rdr = new BufferedReader(new InputStreamReader(in));
        Keepalive k = null;
        for (String line; (line = Scope.readLine(rdr)) != null;) {
            Matcher m = NAME.matcher(line);
            if (m.matches())
                k = _controller.getKeepalive(m.group(1));
            m = STATE.matcher(line);
            if (k != null && m.matches())
                k.setKeepaliveStatus(m.group(1));
        }
    }
}
