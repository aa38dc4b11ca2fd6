/*
 * Digester rule that fills the Label at the top of the digester stack. It takes the tooltip from
 * the element's "toolTip" attribute and the text from the element's body content.
 */
package com.cisco.nm.uii.servlet;

import com.cisco.nm.uii.xml.Label;

import org.apache.struts.digester.Digester;
import org.apache.struts.digester.Rule;
import org.xml.sax.AttributeList;

final class LabelRule extends Rule {
        public LabelRule(Digester digester) {
          super(digester);
        }
       
        public void begin(AttributeList attributes){
            if (attributes.getLength() > 0) {
                String toolTip = attributes.getValue("toolTip");
                // An element with no attributes skips this block, so the label keeps whatever
                // tooltip it already had.
                Label label = (Label)super.digester.peek(0);
                label.setToolTip(toolTip);
             
            }
          }
          
          /**
           * body runs with the element's character content whether or not begin found attributes.
           */
          public void body(String data){
              Label label = (Label)super.digester.peek(0);
              label.setData(data);
           
          }
 }
