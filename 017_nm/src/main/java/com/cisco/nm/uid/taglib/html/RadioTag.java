package com.cisco.nm.uid.taglib.html;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.taglib.html.BaseHandlerTag;
import org.apache.struts.util.ResponseUtils;

/**
 * Tag for interactive radio button that allows for cross-platform styling and
 * JavaScript callouts.
 */
public class RadioTag extends com.cisco.nm.uii.taglib.html.RadioTag {
    public int doStartTag() throws JspException {
        // Look up the currently selected value
        Object results = pageContext.findAttribute(property);
        // Build the radio input
        StringBuffer results2 = new StringBuffer("<input type=\"radio\"");
        results2.append(" name=\"");
        // filter escapes HTML special characters so a quote in a name or value cannot end the
        // attribute early.
        results2.append(ResponseUtils.filter(property));
        results2.append("\"");
        if (accesskey != null) {
            results2.append(" accesskey=\"");
            results2.append(ResponseUtils.filter(accesskey));
            results2.append("\"");
        }
        if (tabindex != null) {
            results2.append(" tabindex=\"");
            results2.append(ResponseUtils.filter(tabindex));
            results2.append("\"");
        }
        results2.append(" value=\"");
        results2.append(ResponseUtils.filter(this.value));
        results2.append("\"");
        // The button is checked only when the found attribute equals this value; an attribute that
        // is not a String never equals a String value.
        if ((this.value != null) && (results != null)) {
            if (this.value.equals(results)) {
                results2.append(" checked=\"checked\"");
            }
        }
        results2.append(prepareEventHandlers());
        results2.append(prepareStyles());
        results2.append(">");
        // Print this field to our output writer
        ResponseUtils.write(pageContext, results2.toString());
        // Clear the body text and evaluate the body
        text = null;
        // Body is buffered rather than written directly.
        return EVAL_BODY_BUFFERED;
    }
}
