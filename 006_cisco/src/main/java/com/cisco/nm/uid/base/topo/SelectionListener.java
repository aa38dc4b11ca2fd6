package com.cisco.nm.uid.base.topo;

/**
 * This interface represents observer of the Graph topo.  This interface is invoked from
 * an Engine so the fireXXXMethods on this interface assume the engine.lock is held
 * and therefore the engine cannot be manipulated on these fire methods
 *
 * @see com.cisco.nm.uid.engine.Engine
 */
public interface SelectionListener
{
    /**
     * Called when a node is selected on the GraphBD.  Relies on GraphBD honoring
     * the setDragable flag.
     *
     * @see NodeBD#setDragable
     */
    public void nodeSelected (NodeBD node);

    /**
     * Called when a node is double clicked on the GraphBD.  Relies on GraphBD honoring
     * the setDragable flag.
     *
     * @see NodeBD#setDragable
     */
    public void nodeDoubleClicked (NodeBD node);

    /**
     * Called when a link is selected on the cached graph
     * when the mouse clicked on it.
     *
     * @param link The <code>LinkBD</code> was selected
     */
    public void linkSelected (LinkBD link);
}
