package com.cisco.nm.xms.cliparser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Turns configuration values into the command lines that deliver them, mode by mode: each command,
 * then the commands of the mode it enters. A filter, when given, picks the commands that are
 * built. The IOS version and the grammar folder name the device's command grammar; commands are
 * built as their text, so no value is encrypted.
 */
public class CliBuilder {
    final String _iosVersion;
    final FilterIf _filter;
    final String _grammarDir;

    public CliBuilder(String iosVersion, FilterIf filter, String grammarDir) {
        _iosVersion = iosVersion;
        _filter = filter;
        _grammarDir = grammarDir;
    }

    public CliContainer[] getCliContainers(ConfigValues cfg, ClipArgs args) {
        List out = new ArrayList();
        if (cfg != null)
            build(cfg, args == null ? new ClipArgs() : args, out);
        return (CliContainer[]) out.toArray(new CliContainer[out.size()]);
    }

    private void build(ConfigValues cfg, final ClipArgs args, List out) {
        List cmds = new ArrayList();
        for (int i = 0; i < cfg._cmds.size(); i++) {
            CmdValues cv = (CmdValues) cfg._cmds.get(i);
            if (_filter == null || _filter.accept(cv))
                cmds.add(cv);
        }
        Collections.sort(cmds, new Comparator() {
            public int compare(Object a, Object b) {
                String ca = ((CmdValues) a)._cmd, cb = ((CmdValues) b)._cmd;
                if (args.noCmdsFirst && isNo(ca) != isNo(cb))
                    return isNo(ca) ? -1 : 1;
                return args.sortClis ? ca.compareTo(cb) : 0;
            }
        });
        for (int i = 0; i < cmds.size(); i++) {
            CmdValues cv = (CmdValues) cmds.get(i);
            out.add(new CliContainer(cv._cmd, cv));
            if (cv._modeCmds != null)
                build(cv._modeCmds, args, out);
        }
    }

    private static boolean isNo(String cmd) {
        return cmd.startsWith("no ");
    }
}
