package com.cisco.nm.uii.taglib.datatype;

import com.cisco.nm.uii.taglib.html.FormTag;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
*  This tag renders a calendar date picker that pops-up with a popup window
*/

public class DatePickerTag extends TagSupport
{
	// member variables for tag attributes
	protected String _param;
	protected String _function = "";
	protected String _strErrorLabel = "";

	// Flag set in the servlet context once a date picker has been used
	private static final String UII_DATE_PICKER_USED_SET = "UII_DATE_PICKER_USED_SET";

	private static final String NETSCAPE4_BROWSER = "0";
	private static final String IE_BROWSER = "1";
	private static final String SOLARIS_NETSCAPE4_BROWSER = "2";

	// Member variables representing Struts tags
	private FormTag _formTag = null;

	/* ********* Tag attribute Get/Set functions *********** */
	public String getParam()
	{
		return _param;
	}

	public void setParam(String param)
	{
		_param = param;
	}

	public String getFunction()
	{
		return _function;
	}

	public void setFunction(String function)
	{
		_function = function;
	}

	public String getErrorLabel()
	{
		return _strErrorLabel;
	}

	public void setErrorLabel(String strErrorLabel)
	{
		_strErrorLabel = strErrorLabel;
	}

	/**
	 *  doStartTag may raise a JspException if the Tag is nested incorrectly.
	 *  Invoked each time the Tag is encountered in the JSP.
	 *
	 *  @return int EVAL_PAGE
	 */
	public int doStartTag() throws JspException
	{
		// Verify the Tag is nested within the FormTag
		_formTag = (FormTag)TagSupport.findAncestorWithClass(this, FormTag.class);
		if (_formTag == null)
			throw new JspException("Date tag is not nested within uii:form tag.");


		//Setting UII_DATE_PICKER_USED_SET in the servlet context
		ServletContext sc = pageContext.getServletContext();
		// The flag goes into the servlet context rather than the page, so after the first date
		// picker is used it stays set for every later request in the application.
		sc.setAttribute(this.UII_DATE_PICKER_USED_SET,"TRUE" );

		// The dateCheck validation is registered before the browser test, so Solaris Netscape 4
		// pages still validate the field even though no calendar link is written for them.
		renderDatePickerTag();

		// getBrowserType always returns one of the three string constants, so this reference
		// comparison matches only when it picks SOLARIS_NETSCAPE4_BROWSER; equals() would keep the
		// same behaviour.
		if( getBrowserType() == SOLARIS_NETSCAPE4_BROWSER )
		{
			release();
			return EVAL_PAGE;
		}

		HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
		String contextpath = request.getContextPath();

		StringBuffer output = new StringBuffer();

		String function = getFunction();

		// An empty or null function attribute falls back to fPopCalendar on the gfPop object.
		if ( function == null || function.equals("") )
		{
			function = "fPopCalendar";
		}

		// The param value is placed as-is inside the onClick call, so it must be a JavaScript
		// expression naming the input field, for example document.f.start.
		output.append( "<a href=\"javascript:void(0)\" onClick=\"gfPop.").append(function).append("(").append(getParam()).append( ")\" >" );
		output.append( "<img name=\"popcal\" align=\"bottom\" src=\"").append(contextpath).append("/images/calbtn.gif\" width=\"34\" height=\"22\" border=\"0\" alt=\"\"></a>" );

		// first write text body to out stream; then get release body
		JspWriter writer = pageContext.getOut();
		try
		{
			writer.print(output.toString());
		}
		catch(IOException e)
		{
			throw new JspException("IO Error");
		}

		release();

		return EVAL_PAGE;
	}

	public void release()
	{
	}

	private void renderDatePickerTag()
	{
		if ( _formTag != null )
		{
			// The date format and error label are written into a single-quoted JavaScript string,
			// so a label containing a quote would break the generated call.
			_formTag.registerValidateFunction("dateCheck("+ getParam() +".value, '%dd %Mon %yyyy','" + getErrorLabel() +"');");
		}
	}


 	/*
	Function for determining the type of browser (Netscape 4, IE or other.)
	*/
	private String getBrowserType()
	{
		// get the browser and version number
		HttpServletRequest req = (HttpServletRequest)pageContext.getRequest();
		String strAgent = req.getHeader("User-Agent");
		// A request without a User-Agent header is treated as an empty string, which falls through
		// to the IE result.
		if ( strAgent == null )
			strAgent = "";
		strAgent = strAgent.toLowerCase();

		String strBrowser;

		if ( strAgent.indexOf("mozilla") != -1 &&
				strAgent.indexOf("spoofer") == -1 &&
				strAgent.indexOf("compatible") == -1 &&
				strAgent.indexOf("opera") == -1 &&
				strAgent.indexOf("webtv") == -1 &&
				strAgent.indexOf("hotjava") == -1 )
		{
			// Only Mozilla 4 agents that also report SunOS count as Solaris Netscape 4; every
			// other Mozilla agent that passes the filters above is grouped with Netscape 4.
			if ( (strAgent.indexOf("mozilla/4") != -1) && (strAgent.indexOf("sunos") != -1) )
				strBrowser = SOLARIS_NETSCAPE4_BROWSER;
			else
				strBrowser = NETSCAPE4_BROWSER;
		}
		else if ( strAgent.indexOf("msie") != -1 && strAgent.indexOf("opera") == -1 )
		{
			strBrowser = IE_BROWSER;
		}
		else
		{
			// Browsers that match neither test are handled as IE.
			strBrowser = "1";
		}

		return strBrowser;
	} // end: getBrowserType()
} // end: class DatePickerTag
