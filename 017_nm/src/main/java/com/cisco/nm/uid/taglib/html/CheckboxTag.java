/*
 * Writes a checkbox input whose checked state comes only from the checked attribute, not from any
 * form bean value.
 */
package com.cisco.nm.uid.taglib.html;

import javax.servlet.jsp.JspException;

import org.apache.struts.util.ResponseUtils;

public class CheckboxTag extends com.cisco.nm.uii.taglib.html.CheckboxTag
{
    /**
     * Defaults to unchecked; only setChecked changes it.
     */
    protected boolean checked = false; 

    public void setChecked(boolean _isChecked)
    {
        checked = _isChecked;
    }
      
    /**
     * Process the start tag.
     * 
     * @exception JspException if a JSP exception has occurred
     */
    public int doStartTag() throws JspException
    {

        // Construct an appropriate <input> element
        StringBuffer results = new StringBuffer("<input type=\"checkbox\"");

        // The name attribute is taken straight from the property.
        results.append(" name=\"");
        results.append(property);
        results.append("\"");
        
        if (accesskey != null)
        {
            results.append(" accesskey=\"");
            results.append(accesskey);
            results.append("\"");
        }
        if (tabindex != null)
        {
            results.append(" tabindex=\"");
            results.append(tabindex);
            results.append("\"");
        }
        
        results.append(" value=\"");

        // With no value set the checkbox submits "on", the default value used by browsers.
        if (value == null)
        {
            results.append("on");
        }
        else
        {
            results.append(value);
        }
        results.append("\"");
        
        // Emitted only when checked is true; false writes no checked attribute at all.
        if(checked) {
        	results.append(" checked=\"checked\"");
        }

        results.append(prepareEventHandlers());
        results.append(prepareStyles());

        results.append(">");
        ResponseUtils.write(pageContext, results.toString());
        // Text is reset before the body runs, so the buffered body content is what can supply the
        // label.
        text = null;

        // Body content of this tag (if any) is the label text
        return (EVAL_BODY_BUFFERED);

    }

}
