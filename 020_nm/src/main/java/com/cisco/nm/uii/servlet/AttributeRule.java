/*
 * Digester rule that reads the "name" and "value" attributes of a matched element and records them
 * as a custom attribute on the NavContentArea at the top of the digester stack.
 */
package com.cisco.nm.uii.servlet;

import com.cisco.nm.uii.xml.NavContentArea;

import org.apache.struts.digester.Digester;
import org.apache.struts.digester.Rule;
import org.xml.sax.AttributeList;

final class AttributeRule extends Rule {
	  public AttributeRule(Digester digester) {
		    super(digester);
	  }
	  
	  public void begin(AttributeList attributes) {
	    if (attributes.getLength() > 0) {
	      String name = attributes.getValue("name");
	      String value = attributes.getValue("value");

	       // peek(0) is the top of the digester object stack, so a NavContentArea must already be
	       // there for the enclosing element, or the cast fails.
	       NavContentArea nca = (NavContentArea)super.digester.peek(0);   
	       nca.addCustomAttribute(name, value);
	    }
	  }
	  
}
