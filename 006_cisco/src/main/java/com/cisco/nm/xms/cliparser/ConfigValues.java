package com.cisco.nm.xms.cliparser;

import java.io.Serializable;
import java.util.Vector;
import java.util.regex.Pattern;

/** The configuration commands of one mode, in the order they were given. */
public class ConfigValues implements Serializable {
    final Vector _cmds = new Vector();

    public void addCmdValues(CmdValues cv) {
        _cmds.addElement(cv);
    }

    public void insertCmdValues(CmdValues cv, int index) {
        _cmds.insertElementAt(cv, index);
    }

    public void clearCmdValuesAt(int index) {
        _cmds.removeElementAt(index);
    }

    public int numCmds() {
        return _cmds.size();
    }

    public CmdValues getCmdValues(int index) {
        return (CmdValues) _cmds.get(index);
    }

    public boolean isEmpty() {
        return _cmds.isEmpty();
    }

    /**
     * The commands named cmdName that hold a key with a value: with exact, key and value are
     * compared as they are; without, both are regular expressions that the whole key and value
     * must match (".*" takes any).
     */
    public ConfigValues getCmds(String cmdName, String key, String value, boolean exact) throws CliGPBException {
        ConfigValues out = new ConfigValues();
        try {
            Pattern kp = exact ? null : Pattern.compile(key), vp = exact ? null : Pattern.compile(value);
            for (int i = 0; i < _cmds.size(); i++) {
                CmdValues cv = getCmdValues(i);
                if (!cv.getCmdName().equals(cmdName))
                    continue;
                for (java.util.Enumeration e = cv.keys(); e.hasMoreElements();) {
                    String k = (String) e.nextElement(), v = cv.getValue(k);
                    if (exact ? k.equals(key) && v.equals(value) : kp.matcher(k).matches() && vp.matcher(v).matches()) {
                        out.addCmdValues(cv);
                        break;
                    }
                }
            }
        } catch (java.util.regex.PatternSyntaxException ex) {
            throw new CliGPBException(ex.getMessage());
        }
        return out;
    }

    /**
     * The commands named cmdName that hold key (a regular expression unless exact), as a value's
     * key or as the name of a command of their mode.
     */
    public ConfigValues getCmds(String cmdName, String key, boolean exact) throws CliGPBException {
        ConfigValues out = new ConfigValues();
        try {
            Pattern kp = Pattern.compile(exact ? Pattern.quote(key) : key);
            for (int i = 0; i < _cmds.size(); i++) {
                CmdValues cv = getCmdValues(i);
                if (!cv.getCmdName().equals(cmdName))
                    continue;
                boolean holds = false;
                for (java.util.Enumeration e = cv.keys(); e.hasMoreElements() && !holds;)
                    holds = kp.matcher((String) e.nextElement()).matches();
                ConfigValues mode = cv.getModeCmdsValues();
                for (int j = 0; mode != null && j < mode.numCmds() && !holds; j++)
                    holds = kp.matcher(mode.getCmdValues(j).getCmdName()).matches();
                if (holds)
                    out.addCmdValues(cv);
            }
        } catch (java.util.regex.PatternSyntaxException ex) {
            throw new CliGPBException(ex.getMessage());
        }
        return out;
    }

    /** Writes the commands, with the commands of their modes, to standard output. */
    public void print() {
        System.out.println(this);
    }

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
