package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.Scope;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Parses "show installed-software": one software version a line, numbered ("1. sg0740103"); the
 * versions go to the controller in the order shown.
 */
public class ShowInstalledSoftware implements CliResponseHandlerIf {
    transient SoftwareController _controller;

    public ShowInstalledSoftware(SoftwareController controller) {
        _controller = controller;
    }

    public void accept(InputStream in) throws Exception {
        BufferedReader rdr = new BufferedReader(new InputStreamReader(in));
        Vector v = new Vector();
        for (String line; (line = Scope.readLine(rdr)) != null;) {
            String s = line.trim().replaceFirst("^\\d+\\.\\s*", "");
            if (s.length() > 0)
                v.addElement(s);
        }
        _controller.setInstalledSoftware(v);
    }
}
