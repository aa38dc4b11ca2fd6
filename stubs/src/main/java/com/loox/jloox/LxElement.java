/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox;

/** What a graph holds: a name, user data, the graph it is in and a selection state. */
public abstract class LxElement implements java.io.Serializable {
    String name;
    Object userData;
    transient LxAbstractGraph graph;
    boolean selected;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Object getUserData() { return userData; }
    public void setUserData(Object data) { userData = data; }
    public LxAbstractGraph getGraph() { return graph; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
