package com.cisco.nm.dcm.cs.platform.doe;

import java.util.Vector;

/**
 * Element:  contains name and object to be stored in naming tree
 */
class Node {

    /**
     * Constructor
     */
    Node(String name, Object element) {
        this.name = name;
        this.element = element;
    }
    
    /**
     * Get element
     */
    Object element() {
        return element;
    }
    
    /**
     * Set element
     */
    void element(Object element) {
        this.element = element;
    }
    
    /**
     * Get name
     */
    String name() {
        return name;
    }
    
    /**
     * Add child
     */
    void addChild(Node child) {
        children.add(child);
        child.setParent(this);
    }

    /**
     * Remove child
     *  (not really removed, just taken out of tree)
     */
    void removeChild(Node child) {
        children.removeElement(child);
        child.setParent(null);
    }

    /**
     * Get children
     */
    Vector children() {
        // Returns the live Vector, so changes by the caller alter the tree without updating
        // parents.
        return children;
    }

    int numChildren() {
        return children.size();
    }

    /**
     * Get parent
     */
    Node getParent() {
        return parent;
    }
    
    /**
     * Set parent
     */
    void setParent(Node n) {
        parent = n;
    }
    
    private Node parent;
    private Vector children = new Vector();
    private Object element;
    private String name;
 
}
