package com.cisco.nm.xms.cliparser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

/**
 * Turns configuration values into the command lines that deliver them, mode by mode: each command,
 * then the commands of the mode it enters, indented one space deeper, as a device shows its
 * configuration. A command's words follow the first syntax of the grammar folder that takes all
 * its values (the mode's own syntaxes first); a command that no syntax takes is written with its
 * values in the order they were given. A command to remove (action 2, or a "no" command) is
 * written in its "no" form, without the commands of its mode.
 */
public class CliBuilder {
    final String _iosVersion;
    final String _devType;
    final String _grammarDir;

    public CliBuilder(String iosVersion, String devType, String grammarDir) {
        _iosVersion = iosVersion;
        _devType = devType;
        _grammarDir = grammarDir;
    }

    /** The grammar the commands are built by. */
    public CmdSet getCmdSet() throws CliGPBException {
        return CmdSet.load(_grammarDir);
    }

    /** The command lines, in the order the values were given. */
    public Vector getClis(ConfigValues cfg) throws CliGPBException {
        return getClis(cfg, false, false, false);
    }

    public Vector getClis(ConfigValues cfg, boolean noCmdsFirst, boolean encryptData, boolean sortClis) throws CliGPBException {
        ClipArgs args = new ClipArgs();
        args.noCmdsFirst = noCmdsFirst;
        args.encryptData = encryptData;
        args.sortClis = sortClis;
        CliContainer[] ccs = getCliContainers(cfg, args);
        Vector out = new Vector();
        for (int i = 0; i < ccs.length; i++)
            out.addElement(ccs[i]._cli);
        return out;
    }

    public CliContainer[] getCliContainers(ConfigValues cfg, ClipArgs args) throws CliGPBException {
        List out = new ArrayList();
        if (cfg != null)
            build(getCmdSet(), cfg, CmdSet.TOP_MODE, "", args == null ? new ClipArgs() : args, out);
        return (CliContainer[]) out.toArray(new CliContainer[out.size()]);
    }

    private void build(CmdSet set, ConfigValues cfg, String mode, String indent, final ClipArgs args, List out) {
        List cmds = new ArrayList(cfg._cmds);
        Collections.sort(cmds, new Comparator() {
            public int compare(Object a, Object b) {
                CmdValues ca = (CmdValues) a, cb = (CmdValues) b;
                if (args.noCmdsFirst && ca.isRemoval() != cb.isRemoval())
                    return ca.isRemoval() ? -1 : 1;
                return args.sortClis ? ca.toWords().compareTo(cb.toWords()) : 0;
            }
        });
        for (int i = 0; i < cmds.size(); i++) {
            CmdValues cv = (CmdValues) cmds.get(i);
            String words = null, submode = cv.getCmdName();
            Vector syntaxes = set.getSyntaxes(mode, cv.getCmdName());
            for (int j = 0; j < syntaxes.size() && words == null; j++) {
                CmdSet.Syntax s = (CmdSet.Syntax) syntaxes.get(j);
                words = s.build(cv);
                if (words != null && s._submode != null)
                    submode = s._submode;
            }
            if (words == null)
                words = cv.toWords();
            out.add(new CliContainer(indent + (cv.isRemoval() ? "no " : "") + words, cv));
            if (cv._modeCmds != null && !cv.isRemoval())
                build(set, cv._modeCmds, submode, indent + " ", args, out);
        }
    }
}
