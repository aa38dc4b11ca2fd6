package com.cisco.nm.uii.taglib.datatype;

import com.cisco.nm.uii.taglib.html.FormTag;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.ResponseUtils;

/**
 * <p>This class is a container for the month, day and year
 * select elements, providing the support to allow validation
 * across them.</p>
 *
 * <p>The DateTag renders the saved body of its nested elements and
 * the Javascript used to validate the selected date.</p>
 */
public class DateTag extends BodyTagSupport
{
	// member variables for struts tag control renderers
	protected String _strMonth = "";
	protected String _strMonthValue = "";
	protected String _strDay = "";
	protected String _strYear = "";
	protected String _strYearValue = "";
	protected boolean _bRendered = false;
	protected String _strSaveBody = "";
	protected UIIDate _date = null;
	private StringBuffer _tagOutput = null;
	protected String _strFormName = "";
	private FormTag _formTag = null;
	private boolean _bOnChangeValidation = false;
	private static final String UII_DATE_VALIDATE_METHOD_SET	= "UII_DATE_VALIDATE_METHOD_SET";
	private static final String UII_DATE_VALIDATE_METHOD		= "UII_validateDate";
	public static final String UII_DATE_ONCHNAGE_METHOD			= "UII_OnChange_Date";
	public static final String UII_DATE_ADJUSTDAYS_METHOD	    = "UII_adjustDays";


	protected String _strID = "";
	protected String _strAllowBlankValue = "false";
	protected String _strErrorLabel = "Date";

	public String getId() { return _strID; }
	public void setId(String strID) { _strID = strID; }
	public String getAllowBlankValue() { return _strAllowBlankValue; }
	public void setAllowBlankValue(String strAllowBlankValue) { _strAllowBlankValue = strAllowBlankValue; }
	public String getErrorLabel() { return _strErrorLabel; }
	public void setErrorLabel(String strErrorLabel) { _strErrorLabel = strErrorLabel; }

	/**
	 *  doStartTag may raise a JspException if the Tag is nested incorrectly.
	 *  Invoked each time the Tag is encountered in the JSP.
	 *
	 *  @return int doStartTag must return EVAL_BODY_TAG to tell
	 *  the runtime system to evaluate the body since this tag
	 *  has a body.
	 */
	public int doStartTag() throws JspException
	{
		// Verify the Tag is nested within the FormTag
		_formTag = (FormTag)TagSupport.findAncestorWithClass(this, FormTag.class);
		if (_formTag == null)
			throw new JspException("Date tag is not nested within uii:form tag.");

		_strFormName = ((org.apache.struts.taglib.html.FormTag)_formTag).getName();

		return EVAL_BODY_TAG;
	}

	public int doAfterBody() throws JspException
	{
		// The first pass through the body only lets the nested month, day and year tags register
		// their names; canRender turns true once all three are known, and the body runs again.
		if (canRender() && !_bRendered)
		{
			HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
			// Programmatic overrides are read from a request attribute keyed by this tag's id; a
			// missing attribute leaves the tag attribute values in place.
			_date = (UIIDate)request.getAttribute(_strID);
			if (_date != null)
			{
				// Only fields the UIIDate reports as set replace the tag's values, so unset fields
				// keep the JSP attribute values.
				if (_date.isAllowBlankValueSet())
					_strAllowBlankValue = String.valueOf(_date.getAllowBlankValue());
				if (_date.isMonthSet())
					_strMonthValue = _date.getMonth();
				if (_date.isYearSet())
					_strYearValue = _date.getYear();
				if (_date.isErrorLabelSet())
					_strErrorLabel = _date.getErrorLabel();
			}

			// Output from the registration pass is thrown away so it never shows up next to the
			// rendered selects.
			if (bodyContent != null)
			{
				// The bodyContent's in a pooled area so we must
				// clear any previous content.
				bodyContent.clearBody();
			}

			_bRendered = true;

			// All names are known now; evaluate the body again so the nested tags render.
			return EVAL_BODY_TAG;
		}

		// save off any output from this element that appeared within our body.
		if (bodyContent != null)
		{
			// Only the output of the second, rendering pass reaches this point and is kept for
			// doEndTag.
			String value = bodyContent.getString();
			if (value == null)
				value = "";

			_strSaveBody = value.trim();

			// Clear the bodyContent buffer; the saved body is written in doEndTag.
			bodyContent.clearBody();
		}

		// If the three names are still not known after the first pass, the body is skipped and
		// only the trimmed output collected so far is written.
		return SKIP_BODY;
	}

	public int doEndTag() throws JspException
	{
		ResponseUtils.write(pageContext, _strSaveBody);

		// Validation is registered after the body is written, while the form name and field names
		// are still set; initializeToDefault clears them right after.
		renderValidationScript();
		// This tag instance can be pooled and reused, so every field is reset here; otherwise
		// names and values from this use would carry into the next date on the page.
		initializeToDefault();

		return EVAL_PAGE;
	}

	public UIIDate getProgrammaticOverrides()
	{
		return _date;
	}

	public void setMonthValue(String strMonthValue) { _strMonthValue = strMonthValue; }
	public String getMonthValue() { return _strMonthValue; }
	public void setMonthName(String strMonth) { _strMonth = strMonth; }
	/**
	 * This builds a JavaScript reference such as document.myForm.elements['startMonth'], which the
	 * generated validation calls use.
	 */
	public String getMonthName() { return "document." + _strFormName + ".elements['" + _strMonth+ "']"; }
	public void setDayName(String strDay) { _strDay = strDay; }
	public String getDayName(){ return "document." + _strFormName + ".elements['" + _strDay+ "']"; }
	public void setYearValue(String strYearValue) { _strYearValue = strYearValue; }
	public String getYearValue() { return _strYearValue; }
	public void setYearName(String strYear) { _strYear = strYear; }
	public String getYearName() { return "document." + _strFormName + ".elements['" + _strYear+ "']"; }

	public boolean canRender()
	{
		return (!_strMonth.equals("") && !_strDay.equals("") && !_strYear.equals(""));
	}

	public boolean isOnChangeValidationSet()
	{
		return _bOnChangeValidation;
	}

	public void release()
	{
		initializeToDefault();

		super.release();
	}

	private void initializeToDefault()
	{
		// Need to initialize to default base once the tag has finished
		// rendering.  This is becuase the tag is a pooled resource
		// and members will need to reinitialized.  Therefore, the method
		// is called both at the end tag and when the object is released.
		_strMonth = "";
		_strMonthValue = "";
		_strDay = "";
		_strYear = "";
		_strYearValue = "";
		_bRendered = false;
		_strSaveBody = "";
		_date = null;
		_tagOutput = null;
		_strFormName = "";
		_formTag = null;
		_strID = "";
		_strAllowBlankValue = "false";
		_strErrorLabel = "Date";
	}

	/**
	 *
	 * This function registers the validation method
	 * and renders the validation script once per page.
	 *
	 */
	private void renderValidationScript() throws JspException
	{
		// The literal 3 passed as nChange makes the generated validator run its year checks; any
		// other value makes it return an empty message.
		_formTag.registerValidateFunction(UII_DATE_VALIDATE_METHOD + "(" +
		 			getDayName() + ","+ getMonthName() + "," + getYearName() + ", 3,"
					+ _strAllowBlankValue + ", '" + escapeJsString(_strErrorLabel) +"' );");

		// Check to see if this method has been rendered before.  If so, just return.
		String strTemp = null;
		// The function bodies are written only once per page, while every date tag still registers
		// its own validation call.
		strTemp = (String)pageContext.getAttribute( this.UII_DATE_VALIDATE_METHOD_SET);
		if(strTemp != null)
			return;

		pageContext.setAttribute(this.UII_DATE_VALIDATE_METHOD_SET,"TRUE" );

		_tagOutput = new StringBuffer();

		renderOnChangeHandler();

		ResponseUtils.write(pageContext, _tagOutput.toString());
	}

	/**
	 * Escapes backslashes and apostrophes so the value can sit inside a
	 * single-quoted JavaScript string literal.
	 */
	public static String escapeJsString(String strValue)
	{
		if (strValue == null)
			return "";
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < strValue.length(); i++)
		{
			char c = strValue.charAt(i);
			if (c == '\\' || c == '\'')
				sb.append('\\');
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 *
	 * renderOnChangeHandler will output all the necessary methods to:
	 *		1. validate the selected values of the select tags.
	 *		2. adjust the days in a month based on the month.
	 *
	 */
	private void renderOnChangeHandler()
	{
		_tagOutput.append("\n<script LANGUAGE=\"JavaScript\" type=\"text/javascript\">\n");

		// Render the onchange handler only if on-change validation is enabled.
		if(_bOnChangeValidation)
		{
			String strOnChangeFunction = UII_DATE_ONCHNAGE_METHOD;
			// Create a javascript method to call an optional method when year is fully entered and
			// passes validation
			_tagOutput.append("function " + strOnChangeFunction + "(dayCtrl, monthCtrl, yearCtrl, nChange, bAllowBlankValue, customOnChangeHandler, errorLabel){\n");
			_tagOutput.append("\tvar strMessage = " + UII_DATE_VALIDATE_METHOD + "(dayCtrl, monthCtrl, yearCtrl, nChange, bAllowBlankValue, errorLabel);\n");
			_tagOutput.append("\tif(strMessage != \"\")\n");
			_tagOutput.append("\t{\n");
			_tagOutput.append("\t\tvar notification = new uiiNotification( \"ERROR\", strMessage);\n");
			_tagOutput.append("\t\tpopupNotifications(notification);\n");
			_tagOutput.append("\t\treturn;\n");
			_tagOutput.append("\t}\n");
			_tagOutput.append("var selectedDay = dayCtrl.options[dayCtrl.selectedIndex].value;\n");
			_tagOutput.append("var selectedMonth = monthCtrl.options[monthCtrl.selectedIndex].value;\n");
			_tagOutput.append("\tif(customOnChangeHandler != \"\") ");
			_tagOutput.append("customOnChangeHandler(selectedMonth + \"/\" + selectedDay + \"/\" + yearControl.value, bAllowBlankValue, errorLabel);\n");
			_tagOutput.append("}\n");
		}

		renderDateValidateMethod();

		_tagOutput.append("</script>\n");
	}

	/**
	 *
	 * renderDateValidateMethod will generate the necesary Javascript to validate
	 * the selected date.
	 *
	 */
	private void renderDateValidateMethod()
	{
		_tagOutput.append("function " + UII_DATE_VALIDATE_METHOD + "(dayControl, monthControl, yearControl, nChange, bAllowBlankValue, errorLabel)\n");
		_tagOutput.append("{\n");
		_tagOutput.append("\tvar strMessage = \"\";\n");
		// Each entry is the number of days a month has past 28, January first: 31 is 28 plus 3,
		// and February gets 1.
		_tagOutput.append("\tvar daysToAdd = [3, 1, 3, 2, 3, 2, 3, 3, 2, 3, 2, 3];\n");
		_tagOutput.append("\tvar selectedMonth = 0;\n");
		_tagOutput.append("\tvar leapYearAdj = 0;\n");


		_tagOutput.append("\tif(nChange==3)\n");
		_tagOutput.append("\t{\n");
		_tagOutput.append("\t\tif(errorLabel=='')\n");
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t  errorLabel = \"Date\"; \n");
		_tagOutput.append("\t\t}//end if\n");

		renderBlankValueCheckCode();
		_tagOutput.append("\t\tvar pattern = /[^0-9]/g;\n");
		_tagOutput.append("\t\tvar result = pattern.exec(yearControl.value);\n");
		_tagOutput.append("\t\tif(result!=null)\n");
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + yearControl.value + \" is not a valid year. (Invalid Character)\";\n");
		_tagOutput.append("\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t}\n");

		// Blank years return earlier in the blank-value check, so this length test only sees
		// non-empty, all-digit values.
		_tagOutput.append("\t\tif(yearControl.value.length != 4)\n");
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + yearControl.value + \" is not a valid 4-digit year.\";\n");
		_tagOutput.append("\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t}\n");

		_tagOutput.append("\t  selectedMonth = monthControl.options[monthControl.selectedIndex].value;\n");
		_tagOutput.append("\t  var selectedDay = dayControl.options[dayControl.selectedIndex].value;\n");

		// This is the only leap-year check; February 29 in a leap year, such as 2024, is accepted.
		_tagOutput.append("\t\tif(!isLeapYear(yearControl.value) && selectedDay > 28 && selectedMonth == 2) \n");
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + ");
		_tagOutput.append(		"\"Year \" + yearControl.value + " + "\" cannot have 29 days in February.\";\n");
		_tagOutput.append("\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t}\n");

		_tagOutput.append("\t}//end year validation\n");
		_tagOutput.append("\treturn \"\";\n");
		_tagOutput.append("}// end " + UII_DATE_VALIDATE_METHOD + "\n");
		_tagOutput.append("\n");

		_tagOutput.append("function isLeapYear(year)\n");
		_tagOutput.append("{\n");
		// An empty year is counted as not a leap year.
		_tagOutput.append("\t if(year=='') return false;\n");
		_tagOutput.append("\t if (year % 4 != 0) return false;\n");
		_tagOutput.append("   else if  (year % 400 == 0) return true;\n");
		_tagOutput.append("   else if (year % 100 == 0) return false;\n");
		_tagOutput.append("   else return true;\n");
		_tagOutput.append("}//end isLeapYear\n");
		_tagOutput.append("\n");


		_tagOutput.append("function addDays(dayControl, numDays)\n");
		_tagOutput.append("{\n");
		// Day options are numbered from 29 up, so for a 31-day month numDays is 3 and it adds 29,
		// 30 and 31.
		_tagOutput.append("\tfor(var nLoop=29; nLoop < 29+numDays; nLoop++)\n");
		_tagOutput.append("\t{\n");
		_tagOutput.append("\t\tvar option = new Option(nLoop, nLoop, false, false);\n");
		_tagOutput.append("\t\tdayControl.options[dayControl.options.length] = option;\n");
		_tagOutput.append("\t}\n");
		_tagOutput.append("}//end addDays\n");
		_tagOutput.append("\n");

		renderAdjustDaysMehtod();
	}

	/**
	 *
	 * adjustDays will populate the day Select with the correct number of days
	 * based on the current month selection.<br>
	 *
	 */
	private void renderAdjustDaysMehtod()
	{
		_tagOutput.append("function " + UII_DATE_ADJUSTDAYS_METHOD + "(dayControl, monthControl, yearControl, bAllowBlankValue, customOnChangeHandler)\n");
		_tagOutput.append("{\n");
		_tagOutput.append("\tvar daysToAdd = [3, 1, 3, 2, 3, 2, 3, 3, 2, 3, 2, 3];\n");
		_tagOutput.append("\tvar selectedMonth = 0;\n");
		_tagOutput.append("\tvar leapYearAdj = 0;\n");

		// If there's aready a day selected in the DaySelect list,
		// maintain it.
		_tagOutput.append("\tvar selectedDay = dayControl.selectedIndex + 1;\n");
		// The list is first cut back to 28 options, and the month's extra days are then added
		// back.
		_tagOutput.append("\tdayControl.options.length = 28; // Number of days will never be less than 28\n");
		_tagOutput.append("\tselectedMonth = monthControl.options[monthControl.selectedIndex].value;\n");

		// leapYearAdj stays 0, so February always gets 29 options here, and the leap-year rule is
		// enforced only by the validator.
		_tagOutput.append("\taddDays(dayControl, daysToAdd[selectedMonth-1] + leapYearAdj);\n");
		// A selected day that no longer exists in the new month, such as 31 after switching to
		// April, resets the selection to the first day.
		_tagOutput.append("\tif(selectedDay <= dayControl.length)\n");
		_tagOutput.append("\t{\n");
		_tagOutput.append("\t\tdayControl.selectedIndex = selectedDay - 1;\n");
		_tagOutput.append("\t}\n");
		_tagOutput.append("\telse\n");
		_tagOutput.append("\t{\n");
		_tagOutput.append("\t\tdayControl.selectedIndex = 0;\n");
		_tagOutput.append("\t}\n");

		_tagOutput.append("\tif(customOnChangeHandler != \"\") ");
		_tagOutput.append("customOnChangeHandler(dayControl, monthControl,  yearControl, bAllowBlankValue);\n");

		_tagOutput.append("}\n");
		_tagOutput.append("\n");
	}

	/**
	 * This is a helper function that renders code to check to see if the year value is blank. This
	 * code is emitted into the final HTML page that is served out to the client browser.
	 */
	private void renderBlankValueCheckCode()
	{
		_tagOutput.append("\t\tif(yearControl.value=='')\n");
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t\tif(!bAllowBlankValue)\n");
		_tagOutput.append("\t\t\t{\n");
		// bAllowBlankValue comes from the allowBlankValue string, which is written into the call
		// unquoted, so "true" or "false" become JavaScript booleans.
		_tagOutput.append("\t\t\t\treturn (\"[\" + errorLabel + \"]: \"  + \"Year value cannot be blank. Please enter year.\");\n");
		_tagOutput.append("\t\t\t}\n");
		_tagOutput.append("\t\t        else \n");
		_tagOutput.append("\t\t\t{\n");
		_tagOutput.append("                         return \"\";\n");
		_tagOutput.append("\t\t\t}\n");
		_tagOutput.append("\t\t}//end if\n");
	}
} // end: class DateTag
