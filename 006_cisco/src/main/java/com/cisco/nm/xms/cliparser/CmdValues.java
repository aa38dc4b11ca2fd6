package com.cisco.nm.xms.cliparser;

/**
 * One configuration command as a value: its text, and the commands of the mode it enters, if
 * any.
 */
public class CmdValues {
    public String _cmd;
    ConfigValues _modeCmds;

    public CmdValues(String cmd) {
        _cmd = cmd;
    }

    public String toString() {
        return _modeCmds == null ? _cmd : _cmd + "\n" + _modeCmds.toString(" ");
    }
}
