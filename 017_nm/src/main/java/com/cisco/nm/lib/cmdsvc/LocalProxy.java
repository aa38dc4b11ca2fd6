package com.cisco.nm.lib.cmdsvc;

/**
 * Runs Ops on the Engine of this JVM, which all local proxies share.
 */
class LocalProxy implements Proxy
{
    static final Engine _Engine = new Engine();

    public Response process(Op op) throws CmdSvcException
    {
        return _Engine.process(op);
    }

    public OpStateChange peek(int id) throws CmdSvcException
    {
        return (OpStateChange) process(new OpPeek(id))._op;
    }
}
