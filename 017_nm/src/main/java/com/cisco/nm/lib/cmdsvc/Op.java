package com.cisco.nm.lib.cmdsvc;

import java.io.Serializable;

/**
 * One operation of a CmdSvc, run by the Engine on the Session of the context named by _id.
 */
abstract class Op implements Serializable
{
    /** The id of the session context; 0 asks the Engine for a new one (connect only). */
    int _id;

    abstract Response invoke(Session session) throws CmdSvcException;

    /** Ops of different kinds are never equal; subclasses compare their own state. */
    boolean equals(Op op)
    {
        return op == this;
    }
}
