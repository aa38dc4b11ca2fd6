/*
 * Digester rule that adds the "id" attribute of each matched element to the Tasks collection at
 * the top of the digester stack.
 */
package com.cisco.nm.uii.servlet;

import com.cisco.nm.uii.xml.Tasks;

import org.apache.struts.digester.Digester;
import org.apache.struts.digester.Rule;
import org.xml.sax.AttributeList;

final class TaskIDRule extends Rule {
	  public TaskIDRule(Digester digester) {
		    super(digester);
	  }
	  
      public void begin(AttributeList attributes){
	        // An element without attributes adds nothing, so the Tasks list gains one entry per
	        // element that carries attributes.
	        if (attributes.getLength() > 0) {
	          String id = attributes.getValue("id");
                Tasks tasks = (Tasks)super.digester.peek(0);
                tasks.add(id);
	        }
      }
      
  }
