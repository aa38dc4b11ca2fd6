package com.cisco.nm.xms.cliparser;

import java.util.Vector;

/** The configuration commands of one mode, in the order they were given. */
public class ConfigValues {
    final Vector _cmds = new Vector();

    public String toString() {
        return toString("");
    }

    String toString(String indent) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < _cmds.size(); i++) {
            if (i > 0)
                sb.append('\n');
            sb.append(indent).append(String.valueOf(_cmds.get(i)).replace("\n", "\n" + indent));
        }
        return sb.toString();
    }
}
