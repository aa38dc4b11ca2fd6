package com.cisco.nm.bp.parser.engine.information;

import com.cisco.nm.bp.parser.common.Section;

import org.w3c.dom.Node;

/**
 * Records the DOM node a match consumed alongside its section.
 */
public class XmlParseMatch extends ParseMatch {
    public XmlParseMatch(Section section,
            String rulePath, Node node) {
        super(section, rulePath);
        this.node = node;
    }
    
    private Node node;
    
    /**
     * Retrieves the node consumed by this match.
     * @return the node
     */
    public Node getNode() {
        return node;
    }
}
