/*
 * Renders an editable date and time as five text fields (year, month, day, hour, minute) plus a
 * hidden field that holds the value in epoch milliseconds. doStartTag reads the starting value
 * from a bean property and splits it through a Calendar to fill the visible fields. It also emits
 * a script function that rebuilds the milliseconds from the fields whenever one changes. Only the
 * hidden field is named after property, so it carries the value the form submits.
 */
package com.cisco.uiix.taglib;

import java.util.Calendar;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.RequestUtils;
import org.apache.struts.util.ResponseUtils;

public class UIIXDateTimeTag extends TagSupport
{
	/**
	 * Prefix for the generated field names and for the script function name, so two tags on one
	 * page need distinct ids.
	 */
	private String id = "DT";
	public void setId(String newId) { this.id = newId;}
	public String getId() { return this.id; }

	private String name = "org.apache.struts.taglib.html.BEAN";
	public void setName(String newName) { this.name = newName;}
	public String getName() { return this.name; }

	private String property = "";
	public void setProperty(String newProperty) { this.property = newProperty;}
	public String getProperty() { return this.property; }

    public int doStartTag() throws JspException
    {
		// With a null scope, Struts looks the bean up across the scopes and reads property from
		// it; the value must be a String or the cast fails. A missing or empty value falls back to
		// "0", the epoch.
		String time = (String)RequestUtils.lookup(pageContext,name,property,null);
		if(time == null)
		{
			time = "0";
		} else {
			if(time.length() == 0) time = "0";
		}
		// Calendar uses the server's default time zone, while the script's Date uses the
		// browser's. For "0" in a UTC zone the fields show 1970/1/1 0:00. A non-numeric value
		// makes Long.parseLong throw NumberFormatException.
		Calendar timeC = Calendar.getInstance();
		// default time is in millis
		timeC.setTimeInMillis(Long.parseLong(time));

		StringBuffer sb = new StringBuffer();
		sb.append("<script>function changeDT").append(id).append("(form) {");

		// The browser's Date takes a zero-based month, hence the minus one; the hidden field is
		// set to the stored time when rendered and updated whenever a field changes.
		sb.append(" var d = new Date(form.elements['").append(this.id).append(".YEAR'].value, form.elements['").append(this.id).append(".MONTH'].value - 1, form.elements['").append(this.id).append(".DAY'].value, form.elements['").append(this.id).append(".HOUR'].value, form.elements['").append(this.id).append(".MINUTE'].value); form.").append(this.property).append(".value=d.getTime(); }</script>");

		sb.append("<input type=\"hidden\" name=\"" + this.property + "\" ");
			sb.append("value=\"").append(time).append("\"/>");
		sb.append("<input type=\"text\" name=\"").append(this.id).append(".YEAR\" ");
			sb.append("value=\"").append(timeC.get(Calendar.YEAR)).append("\" size=\"4\" ");
			sb.append("onchange=\"changeDT").append(id).append("(this.form);\"/>");
		sb.append("/<input type=\"text\" name=\"").append(this.id).append(".MONTH\" ");
			// Calendar.MONTH is zero-based, so one is added here for display.
			sb.append("value=\"").append(timeC.get(Calendar.MONTH) + 1).append("\" size=\"2\" ");
			sb.append("onchange=\"changeDT").append(id).append("(this.form);\"/>");
		sb.append("/<input type=\"text\" name=\"").append(this.id).append(".DAY\" ");
			sb.append("value=\"").append(timeC.get(Calendar.DATE)).append("\" size=\"2\" ");
			sb.append("onchange=\"changeDT").append(id).append("(this.form);\"/>");
		sb.append("<input type=\"text\" name=\"").append(this.id).append(".HOUR\" ");
			sb.append("value=\"").append(timeC.get(Calendar.HOUR_OF_DAY)).append("\" size=\"2\" ");
			sb.append("onchange=\"changeDT").append(id).append("(this.form);\"/>");
		sb.append(":<input type=\"text\" name=\"").append(this.id).append(".MINUTE\" ");
			sb.append("value=\"").append(timeC.get(Calendar.MINUTE)).append("\" size=\"2\" ");
			sb.append("onchange=\"changeDT").append(id).append("(this.form);\"/>");

		ResponseUtils.write(pageContext,sb.toString());
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag() throws JspException
    {
        return EVAL_PAGE;
    }
}
