package com.cisco.nm.uii.servlet;

import com.cisco.nm.uii.xml.Tasks;

import org.apache.struts.digester.Digester;
import org.apache.struts.digester.Rule;
import org.xml.sax.AttributeList;

/**
 * <p>Struts Rule implementation for processing the taskID (NBAC) elements. This 
 * rule will define a list of taskidd nodes.</p>
 *
 * 
 */

final class TaskIDRule extends Rule {

    public TaskIDRule(Digester digester) {
        super(digester);
    }
   
    public void begin(AttributeList attributes) {
        /**
         * Process all taskid elements for this screen
         */
        if (attributes.getLength() > 0) {
            String id = attributes.getValue("id");
            
            // The object on top of the stack must be a Tasks; each taskid element adds one entry
            // in document order, and a missing id adds null.
            Tasks tasks = (Tasks) digester.peek(0);
            tasks.add(id);
        }

    }
}
