package com.cisco.nm.xms.cliparser;

/** Chooses the command values that a parser or builder passes on. */
public interface FilterIf {
    boolean accept(CmdValues cv);
}
