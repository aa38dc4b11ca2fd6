package com.cisco.nm.xms.cliparser;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * One configuration command as values: its name, its keywords and parameters by key (a keyword
 * is kept under its own name), whether it is a "no" command, and the commands of the mode it
 * enters, if any. The action says how CliBuilder delivers it: 2 removes it (its "no" form), and
 * any other action, 1 (add) or 3 (change) say, writes the command as it is.
 */
public class CmdValues implements Serializable {
    public String _cmd;
    ConfigValues _modeCmds;
    private final Vector _keys = new Vector();
    private final Hashtable _values = new Hashtable();
    private int _action;
    private boolean _noCmd;

    public CmdValues(String cmd) {
        _cmd = cmd;
    }

    public String getCmdName() {
        return _cmd;
    }

    /** Keeps val under key; a key given before keeps its place and takes the new value. */
    public void addValue(String key, String val) {
        if (!_values.containsKey(key))
            _keys.addElement(key);
        _values.put(key, val);
    }

    public void setValue(String key, String val) {
        addValue(key, val);
    }

    void removeValue(String key) {
        _keys.removeElement(key);
        _values.remove(key);
    }

    public String getValue(String key) {
        return (String) _values.get(key);
    }

    public boolean containsKey(String key) {
        return _values.containsKey(key);
    }

    /** The keys in the order of the command's words. */
    public Enumeration keys() {
        return _keys.elements();
    }

    /** The number of keywords and parameters, the command's name not counted. */
    public int numOfTokens() {
        return _keys.size();
    }

    public void setAction(int action) {
        _action = action;
    }

    public int getAction() {
        return _action;
    }

    public void setNoCmd(boolean noCmd) {
        _noCmd = noCmd;
    }

    public boolean isNoCmd() {
        return _noCmd;
    }

    /** Whether CliBuilder writes this command in its "no" form. */
    boolean isRemoval() {
        return _noCmd || _action == 2;
    }

    public ConfigValues getModeCmdsValues() {
        return _modeCmds;
    }

    public void setModeCmdsValues(ConfigValues modeCmds) {
        _modeCmds = modeCmds;
    }

    /**
     * The command's words in the order the values were given, as a command has no grammar. A
     * keyword given under the command's own name is that name.
     */
    String toWords() {
        StringBuffer sb = new StringBuffer(_cmd);
        for (int i = 0; i < _keys.size(); i++)
            if (!_cmd.equals(_keys.get(i)))
                sb.append(' ').append(_values.get(_keys.get(i)));
        return sb.toString();
    }

    public String toString() {
        String s = (_noCmd ? "no " : "") + toWords();
        return _modeCmds == null ? s : s + "\n" + _modeCmds.toString(" ");
    }
}
