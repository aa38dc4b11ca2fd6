package com.cisco.nm.uid.base.topo;

/**
 * This class represents observer of the Graph topo.  This interface is invoked from
 * an Engine so the fireXXXMethods on this interface assume the engine.lock is held
 * and therefore the engine cannot be manipulated on these fire methods
 *
 * @see com.cisco.nm.uid.engine.Engine
 */
public interface LinkCreationListener
{
    /**
     * Called when a link has been dropped from a port to another port or
     * another device. This method returns true or false to indicate whether
     * the link should be created or not.
     *
     * @param from The <code>NodeBD</code> which is the originator of this link
     * @param to The <code>NodeBD</code> to which a link is dropped.
     *
     * @return False: A link isn't created. True: A link is created.
     */
    public boolean canCreateLink (NodeBD from, NodeBD to);
}
