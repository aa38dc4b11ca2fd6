package com.cisco.nm.uii.servlet;

import com.cisco.nm.uii.xml.NavContentArea;

import org.apache.struts.digester.Digester;
import org.apache.struts.digester.Rule;
import org.xml.sax.AttributeList;

/**
 * <p>Struts Rule implementation for processing an "attribute" element that is
 * nested inside a "custom-attributes" element.  Such elements are not processed
 * directly.  Rather, the will be present as the name=value pairs of custom
 * attributes being associated with an instance of <code>NavContentArea</code>
 * corresponding to the for element for which the custom attribues are being
 * defined.  Therefore, the NavContentArea instance needs to be associated with
 * the top of the stack prior to initial encounter of such a customAttributes
 * element.</p>
 *
 * 
 */

final class AttributeRule extends Rule {
    
    
    /**
     * Construct a new instance of this Rule.
     *
     * @param digester The Digester with which this Rule is associated
     */
    public AttributeRule(Digester digester) {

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
            /*
             * This general attribute refers to a custom attribute definition
             * of the content area on top of the stack.  Therefore we need to
             * peek at the stack once for the NavContentArea object.
             */
            String name = 
              attributes.getValue("name");
            // Either value is null when the attribute is absent, and that null is passed on to
            // addCustomAttribute as it stands.
            String value = 
              attributes.getValue("value");
            // Only the top of the stack is read, so a NavContentArea must already be pushed by the
            // enclosing element's rule; any other object there gives a ClassCastException.
            NavContentArea nca = (NavContentArea)digester.peek(0);
            // Nothing is pushed or popped here, so the stack is left as it was found for the
            // following sibling attributes.
            nca.addCustomAttribute(name, value);
        }

    }
}
