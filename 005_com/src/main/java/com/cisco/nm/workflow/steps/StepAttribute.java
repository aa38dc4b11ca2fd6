/*
 * Step member holding a plain text value that is written to XML as the element's text content and
 * read back from the element's text nodes. Each set fires a "VALUE_STRING" event with a null old
 * value, and an empty value writes no text node.
 */
package com.cisco.nm.workflow.steps;

import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.workflow.definition.BuildException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class StepAttribute extends SimpleStepMember {

    private String valueString = "";

    public StepAttribute(Step parent, String name) throws BuildException {
            super(parent, name);
    }

    @Override
    public String getValueString() {
         return valueString;
    }

    @Override
    public void setValueString(String valueString) {
        this.valueString = valueString;
        listeners.firePropertyChange("VALUE_STRING", null, valueString);
    }
    
    @Override
    public void toXml(Document document, Element memberElement) {
        String valueString = getValueString();
        // Skipping the empty value keeps the element empty instead of adding a blank text node.
        if (valueString != null && !valueString.isEmpty()) {
            memberElement.appendChild(document.createTextNode(valueString));
        }
    }
    
    @Override
    public void fromXml(Element memberElement) throws BuildException {
        String valueString = XmlUtilities.getTextNodes(memberElement);
        setValueString(valueString);
    }
}
