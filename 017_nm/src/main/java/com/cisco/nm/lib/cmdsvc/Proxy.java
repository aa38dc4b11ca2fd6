package com.cisco.nm.lib.cmdsvc;

/**
 * Carries a CmdSvc's Ops to the Engine that runs them.
 */
interface Proxy
{
    Response process(Op op) throws CmdSvcException;

    /** The state change on top of the context's stack. */
    OpStateChange peek(int id) throws CmdSvcException;
}
