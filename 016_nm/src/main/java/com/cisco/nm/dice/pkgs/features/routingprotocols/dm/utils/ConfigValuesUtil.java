/*
 * Lookup helpers that scan a `ConfigValues` command list in order. Each helper matches on command
 * name, and optionally on the presence of a key or on the key's value. The single-result form
 * returns the first match or null. The array forms return every match, in config order, as a
 * possibly empty array.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.utils;

import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class ConfigValuesUtil implements Serializable
{
    /**
     * Returns the first command with that name, whatever keys it holds.
     */
    public static CmdValues getCfg(String cmd, ConfigValues cfg)
    {
        return getCfg(cmd, null, cfg);
    }

    /**
     * Scans linearly from index 0; `cmd` must be non-null because `equals` is called on it.
     */
    public static CmdValues getCfg(String cmd, String key, ConfigValues cfg)
    {
        int cmdCount = 0;
        CmdValues cmdVal = null;

        cmdCount = cfg.numCmds();
        for (int idx=0; idx<cmdCount; idx++)
        {
            cmdVal = cfg.getCmdValues(idx);
            if (cmd.equals(cmdVal.getCmdName()))
            {
                // With no key, the first name match wins; otherwise, same-named entries lacking
                // the key are passed over.
                if (key == null)
                    return cmdVal;
                else if (cmdVal.containsKey(key))
                    return cmdVal;
            }
        }
        // Null when nothing matches, including for an empty config.
        return null;
    }

    public static CmdValues[] getCfgs(String cmd, ConfigValues cfg)
    {
        return getCfgs(cmd, null, cfg);
    }

    /**
     * Same filter as `getCfg`, but it collects every match instead of stopping at the first.
     */
    public static CmdValues[] getCfgs(String cmd, String key, ConfigValues cfg)
    {
        Vector cmds = new Vector();
        int cmdCount = 0;
        CmdValues cmdVal = null;

        cmdCount = cfg.numCmds();
        for (int idx=0; idx<cmdCount; idx++)
        {
            cmdVal = cfg.getCmdValues(idx);
            if (cmd.equals(cmdVal.getCmdName()))
            {
                if (key != null)
                {
                    if (cmdVal.containsKey(key))
                    {
                        cmds.addElement(cmdVal);
                    }
                }
                else
                    cmds.addElement(cmdVal);
            }
        }

        // Sized to the match count, so no match gives a zero-length array, never null.
        CmdValues[] result = new CmdValues[cmds.size()];
        cmds.copyInto(result);
        return result;
    }

    /**
     * Also requires the key's value to equal `value`; when `key` is null, `value` is ignored and
     * all name matches are returned.
     */
    public static CmdValues[] getCfgs(String cmd, String key, String value, ConfigValues cfg)
    {
        Vector cmds = new Vector();
        int cmdCount = 0;
        CmdValues cmdVal = null;

        cmdCount = cfg.numCmds();
        for (int idx=0; idx<cmdCount; idx++)
        {
            cmdVal = cfg.getCmdValues(idx);
            if (cmd.equals(cmdVal.getCmdName()))
            {
                if (key != null)
                {
                    if (cmdVal.containsKey(key))
                    {
                        // Uses case-sensitive `String` equality, so "Area1" does not match
                        // "area1".
                        if (cmdVal.getValue(key).equals(value))
                            cmds.addElement(cmdVal);
                    }
                }
                else
                    cmds.addElement(cmdVal);
            }
        }

        CmdValues[] result = new CmdValues[cmds.size()];
        cmds.copyInto(result);
        return result;
    }



}
