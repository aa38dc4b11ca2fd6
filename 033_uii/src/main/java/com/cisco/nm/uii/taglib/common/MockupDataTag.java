package com.cisco.nm.uii.taglib.common;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/** Tag handler for mockup data; its body is always skipped.
 *
 * 
 */


public class MockupDataTag extends BodyTagSupport
{
    /**
     * Returns SKIP_BODY unconditionally, so nothing inside this tag is ever rendered.
     */
    public int doStartTag()  throws JspException 
    {
      
      return SKIP_BODY ;
    }
        
   
}
