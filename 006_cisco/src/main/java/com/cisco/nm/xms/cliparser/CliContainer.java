package com.cisco.nm.xms.cliparser;

/** A command line to send, with the command value it was made from. */
public class CliContainer {
    public String _cli;
    public CmdValues _cmdValue;

    public CliContainer(String cli, CmdValues cmdValue) {
        _cli = cli;
        _cmdValue = cmdValue;
    }

    public String toString() {
        return _cli;
    }
}
