package com.cisco.nm.uii.servlet;

import com.cisco.nm.uii.xml.Label;

import org.apache.struts.digester.Digester;
import org.apache.struts.digester.Rule;
import org.xml.sax.AttributeList;

/**
 * <p>Struts Rule implementation for processing a "label" element.  This is
 * not nested inside a "component" element, but inside one of a "tree-node"
 * element, a generic "component" element, or an "onLoadResults" element.</p>
 *
 * 
 */

final class LabelRule extends Rule {
    
    
    /**
     * Construct a new instance of this Rule.
     *
     * @param digester The Digester with which this Rule is associated
     */
    public LabelRule(Digester digester) {

        super(digester);

    }
    
    
    // ----------------------------------------------------- Rule Methods

    
    /**
     * Process the start of this element.
     *
     * @param attributes The attribute list for this element
     */
    public void begin(AttributeList attributes) {
        
        // Process all attributes provided in this element
        if (attributes.getLength() > 0) {
            // Null when the element has no toolTip attribute; an element with no attributes at all
            // leaves the tool tip untouched.
            String toolTip = attributes.getValue("toolTip");

            // The enclosing rule must have pushed a Label before this element begins, since
            // peek(0) is cast to Label.
            Label label = (Label)digester.peek(0);
            label.setToolTip(toolTip);
        }
    }
    
   
    /**
     * Process the characters contained inside this element.
     * @param ch body characters
     */
    public void body(String ch) {
        // The body text is stored as given, without trimming, on the same Label that begin() used.
        Label label = (Label)digester.peek(0);
        label.setData(ch);
    }
}
