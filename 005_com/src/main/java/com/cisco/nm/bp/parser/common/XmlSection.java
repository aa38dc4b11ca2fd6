/*
 * Wraps a DOM node as a section in a chain of XML sections. The one-argument constructor starts a
 * root section whose parent is null.
 */
package com.cisco.nm.bp.parser.common;

import org.w3c.dom.Node;

public class XmlSection extends Section {
    private Node section;
    public XmlSection(XmlSection parentSection, Node node) {
        super(parentSection);
        this.section = node;
    }
    
    public XmlSection(Node node) {
        this(null, node);
    }
    
    @Override
    public XmlSection getParentSection() {
        return (XmlSection)super.getParentSection();
    }
    
    public Node getSectionNode() {
        return section;
    }

}
