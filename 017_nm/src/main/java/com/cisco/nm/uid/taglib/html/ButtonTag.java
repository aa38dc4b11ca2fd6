/*
 * Renders a form button as an HTML table inside a div. The table is framed by left, background and
 * right images, or is a single colored cell when a background color is set. doEndTag picks the
 * label and checks the task id through an authorizer held in the servlet context. Only for an
 * authorized user does it register the button's property with the enclosing form tag and build a
 * link that calls the form's generated submit function; otherwise the label is shown greyed out
 * with no link. All markup is written to the page in one piece at the end.
 */
package com.cisco.nm.uid.taglib.html;

import com.cisco.nm.uii.security.UIIAuthorize;

import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.ResponseUtils;

public class ButtonTag extends com.cisco.nm.uii.taglib.html.ButtonTag
{
		
    public int doEndTag() throws JspException
    {

        // Label precedence is value, then text, then "Submit". A value of "" is not null, so text
        // is skipped and the empty check below turns it into "Submit".
        String label = super.value;
        if (label == null && super.text != null)
            label = super.text;
        if (null == label || label.length() < 1)
            label = "Submit";

        HttpServletRequest request = ((HttpServletRequest) pageContext.getRequest());
        String context = request.getContextPath();
        
        // Image paths are prefixed with the context path so they resolve under the application
        // root; context "/app" gives "/app/images/btn_lt_1.gif".
        String btn_left_image = context + "/images/btn_lt_1.gif";
        String btn_bkgrnd_image = context + "/images/btn_bg_1.gif";
        String btn_right_image = context + "/images/btn_rt_1.gif";

        // Authorization decides both whether the form is looked up and registered and whether a
        // clickable link is produced.
        boolean isAuthorized = isAuthorized(request, super.taskid);

        String formName = "";
        String script = "";
        String hiddenType = "";
        String events = "";
        String styles = "";

        if (isAuthorized)
        {

            try
            {
                // If no form ancestor is found, formName stays empty, so the link calls a function
                // named just "Submit", and no button is registered.
                FormTag formTag = (FormTag) TagSupport.findAncestorWithClass(this, Class.forName("com.cisco.nm.uii.taglib.html.FormTag"));
                if (formTag != null)
                {
                    formName = (formTag).getName();
                    formTag.registerButton(property);
                }
            }
            catch (ClassNotFoundException cnfe)
            {
            	throw new JspException("Not nested within struts html form tag");
            }

            // Backslashes are doubled before quotes are escaped so the added escape characters are
            // not doubled again; the result is then HTML-filtered. For form "myForm", property
            // "save" and label "Save" this gives javascript:void(myFormSubmit('save','Save'));
            script =
                new StringBuffer().append("javascript:void(").append(formName).append("Submit('").append(property).append("','")
                    .append(ResponseUtils.filter(label.replace("\\", "\\\\").replace("'", "\\'"))).append("'));").toString();
        }

        // Event handlers and styles are computed in both cases but are only written into the
        // authorized link.
        events = prepareEventHandlers();
        styles = prepareStyles();

        StringBuffer results = new StringBuffer();

        results.append(new StringBuffer().append("<div id =\"btnWrapper").append(getName()).append("\">").toString());
        
        // With no color the table has no border and image cells on either side; with a color it
        // gets a one-pixel border and no side images.
        if(_color == null)
        	results.append("<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=\"100%\">");
        else
        	results.append("<table border=\"1\" cellspacing=\"0\" cellpadding=\"0\" width=\"100%\">");

        results.append("<tr>");

        if(_color == null){
        	results.append(new StringBuffer().append("<td width=\"1\"><img src=\"").append(btn_left_image).append("\"></td>").toString());
        	
        	results.append(new StringBuffer().append("<TD align=\"center\" NOWRAP BACKGROUND=\"").append(btn_bkgrnd_image).append("\">").toString());
        }
        else
        	results.append(new StringBuffer().append("<TD height=\"25\" align=\"center\" \" BGCOLOR=\"").append(_color).append("\">").toString());
        

        if (isAuthorized)
        {
        	results.append(
                    new StringBuffer()
                        .append("<strong><a name=\"")
                        .append(getName())
                        .append("\" href=\"")
                        .append(script)
                        .append("\" ")
                        .append(events)
                        .append(" ")
                        .append(styles)
                        .append(" >")
                        .append(ResponseUtils.filter(label))
                        .append("</a></strong>")
                        .toString());
            
            results.append(hiddenType);
            
        }
        else
        {
        	// Unauthorized users see only the filtered label in grey, with no anchor and no
        	// script.
        	results.append(new StringBuffer().append("<strong><font color=999999>").append(ResponseUtils.filter(label)).append("</font></strong>").toString());
        }
        
        results.append("</TD>");
        
        if(_color == null)
        	results.append(new StringBuffer().append("<td width=\"1\"><img src=\"").append(btn_right_image).append("\"></td>").toString());
        
        results.append("</tr>");
        results.append("</table>");
        results.append("</div>");

        ResponseUtils.write(pageContext, results.toString());

        return EVAL_PAGE;
    }

    /**
     * Grants access when taskid is null or empty, or when the servlet context holds no
     * "authorizeImpl" attribute. Otherwise it asks that authorizer with a one-element task list.
     */
    private boolean isAuthorized(HttpServletRequest req, String taskid)
    {
        if (taskid == null || taskid.equals(""))
        {
            return true;
        }

        ServletContext sc = pageContext.getServletContext();
        UIIAuthorize ua = (UIIAuthorize) sc.getAttribute("authorizeImpl");
        if (ua != null)
        {
            Vector tasks = new Vector();
            tasks.add(taskid);
            return ua.isAuthorized(req, tasks);
        }
        else
        {
            return true;
        }
    }
    
    public void setOnSubmit(String submit)
    {
    	_onsubmit = submit;
    }
    
    /**
     * Null, the default, selects the image-framed layout.
     */
    public void setBackGroundColor(String bcolor){
    	this._color = bcolor;
    }

    private String _onsubmit = null;
    private String _color = null;
}
