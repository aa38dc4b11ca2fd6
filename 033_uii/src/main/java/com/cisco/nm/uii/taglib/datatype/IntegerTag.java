/*
 * Renders a Struts text input for whole numbers and adds client-side JavaScript that checks them
 * against a minimum and maximum. doStartTag finds the enclosing FormTag and saves the page-set
 * attributes. It then applies any overrides from a UIIInteger request attribute stored under the
 * tag's id, writes the validation script into a buffer once per page, and registers a validation
 * call with the form. Next it lets TextTag render the input and prints the buffered script after
 * it. In a finally block it restores the saved attributes so a reused instance starts again from
 * the page's values.
 */
package com.cisco.nm.uii.taglib.datatype;

import com.cisco.nm.uii.taglib.html.FormTag;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.taglib.html.TextTag;

public class IntegerTag extends TextTag
{
	/**
	 * Size as a string, replaced when an override sets a size; it is reset to "0" only in
	 * initializeToDefault.
	 */
	protected String _strSize = "0";
	private boolean _bSize = false;
	protected String _strOnChangeHandler = ""; //Custom onChange handler
	private boolean _bOnChangeHandler = false;
	private String _strFormName = "";
    private FormTag _formTag = null;
	private StringBuffer _tagOutput = null;
	/**
	 * When true, the wrapper onchange function is added to the script and the field's onchange is
	 * routed through it; nothing in this class assigns it.
	 */
	private boolean _bOnChangeValidation = false;

	/**
	 * Default bounds, used when neither the page nor an override gives min or max; they are
	 * spliced unquoted into JavaScript, so they must stay numeric literals.
	 */
	private static final String INT_MIN_RANGE = "-65535";
	private static final String INT_MAX_RANGE = "65535";
	/**
	 * Page-scope key that marks the validation script as already written for the current page.
	 */
	private static final String UII_INT_VALIDATE_METHOD_SET = "UII_INT_VALIDATE_METHOD_SET";
	private static final String UII_INT_VALIDATE_METHOD = "UII_validateInteger";
	private static final String UII_INT_ONCHANGE_METHOD = "UII_OnChange_Integer";


	protected String _strID = "";
	protected String _strValidateMethod = null;
	/**
	 * Min and max are inserted as raw JavaScript text, so a non-numeric value produces broken
	 * script; for example, min "0" and max "100" yield "..., 0,100, false);".
	 */
	protected String _strMinValue = INT_MIN_RANGE;
	protected String _strMaxValue = INT_MAX_RANGE;
	/**
	 * Kept as a string because it is spliced into JavaScript as the literal true or false.
	 */
	protected String _strAllowBlankValue = "false";


	public String getId() {
		return _strID;
	}

	public void setId(String strID){
		_strID = strID;
	}

	public String getValidateMethod() {
		return _strValidateMethod;
	}

	public void setValidateMethod(String strValidateMethod){
		_strValidateMethod = strValidateMethod;
	}

	public String getMinValue() {
		return _strMinValue;
	}

	public void setMinValue(String strMinValue){
		_strMinValue = strMinValue;
	}

	public String getMaxValue() {
		return _strMaxValue;
	}

	public void setMaxValue(String strMaxValue){
		_strMaxValue = strMaxValue;
	}

	public String getAllowBlankValue(){
		return _strAllowBlankValue;
	}

	public void setAllowBlankValue(String strAllowBlankValue){
		_strAllowBlankValue = strAllowBlankValue;
	}


/**
 *@throws JspException
 */
public int doStartTag() throws JspException
{
	// Locate our parent FormTag instance
	_formTag = (FormTag) TagSupport.findAncestorWithClass(this, FormTag.class);
	if(_formTag != null)
	{
		_strFormName = _formTag.getName();
	}//end if

	// Keep the tag's own values so request overrides do not carry over to a reused instance
	String strSavedMin = _strMinValue;
	String strSavedMax = _strMaxValue;
	String strSavedAllowBlank = _strAllowBlankValue;
	String strSavedValidateMethod = _strValidateMethod;
	String strSavedOnchange = getOnchange();
	String strSavedValue = getValue();
	String strSavedSize = getSize();

	//Check attributes for progammatic overrides
	getProgrammaticOverrides();

	//Initialize tag output
	_tagOutput = new StringBuffer("");

	//Render the tag
	renderIntegerTag();

    // The parent renders the input with the overridden value, size and onchange in place; the
    // script buffer is printed only afterwards, so the function definitions follow the first
    // integer input on the page.
    try
	{
		int nReturnValue = super.doStartTag();
		JspWriter writer = pageContext.getOut();
		writer.print(_tagOutput.toString());
		return(nReturnValue);
	}
	catch (IOException e)
	{
		// The IOException's message and cause are dropped; only the text "IO Error" reaches the
		// caller.
		throw new JspException("IO Error");
	}
	catch(JspException e)
	{
		// Rewraps the parent's exception, keeping only its message.
		throw new JspException(e.getMessage());
	}
	finally
	{
		// Runs on success and on failure, so request overrides never leak into the next use of a
		// pooled instance; _strSize and _strOnChangeHandler are not restored here and keep their
		// override values until release.
		_strMinValue = strSavedMin;
		_strMaxValue = strSavedMax;
		_strAllowBlankValue = strSavedAllowBlank;
		_strValidateMethod = strSavedValidateMethod;
		setOnchange(strSavedOnchange);
		setValue(strSavedValue);
		setSize(strSavedSize);
	}
}



	public void release()
	{
		// Resets this class's fields before TextTag resets its own.
		initializeToDefault();
		super.release();
	}


	/**
	* Reads attributes from request object for any
	* programmatic overrides set in action.
	*/
	private void getProgrammaticOverrides()
	{
		//Get attributes from request scope
		HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
		// The request attribute named by the tag's id must be a UIIInteger, or the cast throws
		// ClassCastException; a missing attribute leaves every page value untouched.
		com.cisco.nm.uii.taglib.datatype.UIIInteger intObj =
		(com.cisco.nm.uii.taglib.datatype.UIIInteger)request.getAttribute(_strID);
		if(intObj == null)
			return;

		//Set validation method
		if(intObj.isValidateMethodSet())
		{
			_strValidateMethod = intObj.getValidateMethodName();
		}

		//Set Min/Max values
		if(intObj.isMinValueSet())
		{
			_strMinValue = intObj.getMinValue();
		}
		if(intObj.isMaxValueSet())
		{
			_strMaxValue = intObj.getMaxValue();
		}

		//Get Allow Blank Value flag
		if(intObj.isAllowBlankValueSet())
		{
			// Turns the boolean into "true" or "false" so that it can be written into the
			// generated JavaScript calls.
			_strAllowBlankValue = String.valueOf(intObj.getAllowBlankValue());
		}

		//Set OnChange handler
		if(intObj.isOnChangeHandlerSet())
		{
			// The override handler replaces the page's onchange outright rather than being chained
			// with it.
			_strOnChangeHandler = intObj.getOnChangeHandler();
			setOnchange(_strOnChangeHandler);
			_bOnChangeHandler = true;
		}

		//Get value
		if(intObj.isValueSet())
		{
			setValue(intObj.getValue());
		}

		//Get size
		if(intObj.isSizeSet())
		{
			_strSize = String.valueOf(intObj.getSize());
			setSize(_strSize);
		}



	}//end getProgrammaticOverrides

	/**
	* Render the various parethensis containing data for the text field
	*/
	private void renderIntegerTag()
	{

		String strTemp = null;

		//Render onchange handler and integer validation function
		strTemp = (String)pageContext.getAttribute(UII_INT_VALIDATE_METHOD_SET);
		// Only the first integer tag on a page writes the script; later tags see the flag and
		// reuse the functions already emitted.
		if(strTemp == null)
		{
			renderOnChangeHandler();
			pageContext.setAttribute(UII_INT_VALIDATE_METHOD_SET, "TRUE");
		}

		//Custom onchange handler will be added within parentheses of default OnChange handler
		//Or be called after the default onchange handler
		if(_bOnChangeValidation)
		{
			// Worked example: with min -5, max 5, blank disallowed and onchange "myFn", the result
			// is "UII_OnChange_Integer(this.value, -5,5, false, myFn);". The handler text is
			// passed as an argument and called later, so it must name a function, not hold a call
			// statement.
			String strOnChangeHandler = getOnchange();
			if(strOnChangeHandler != null && !strOnChangeHandler.equals(""))
			{
				this.setOnchange("UII_OnChange_Integer(this.value, " + _strMinValue + ","
								+ _strMaxValue + ", " + _strAllowBlankValue + ", " + strOnChangeHandler + ");");
			}
			else
			{
				this.setOnchange("UII_OnChange_Integer(this.value, " + _strMinValue + ","
								+ _strMaxValue +  ", " + _strAllowBlankValue + ", '');");
			}//end if
		}//end if

		//Register validation method with the form tag
		if(_formTag != null)
		{
			// Adds a call string that the form can run on submit; with form "f", property "port"
			// and the default range, it reads
			// "UII_validateInteger(document.f.elements['port'].value, -65535,65535, false);".
			_formTag.registerValidateFunction("UII_validateInteger(document." + _strFormName + ".elements['"
				+ this.getProperty() + "'].value, " + _strMinValue + ","
				+ _strMaxValue + ", " + _strAllowBlankValue + ");");
		}//end if
	}


	private void renderOnChangeHandler()
	{
		// Opens the script block; it holds the optional wrapper and then the validator functions,
		// and it is closed after them.
		_tagOutput.append("\n<script LANGUAGE=\"JavaScript\">\n");

		if(_bOnChangeValidation == true)
		{
			//Render wrapper onChange
			String strOnChangeFunction = UII_INT_ONCHANGE_METHOD;
			// The wrapper validates the value and shows an error through uiiNotification and
			// popupNotifications, which this script does not define, so the page must supply them;
			// the custom handler is called only when the value passes.
			_tagOutput.append("function " + strOnChangeFunction + "(value, minValue, maxValue, bAllowBlankValue, customOnChangeHandler){\n");
			_tagOutput.append("	var strMessage = UII_validateInteger(value, minValue, maxValue, bAllowBlankValue);\n");
			_tagOutput.append("	if(strMessage != \"\")\n");
			_tagOutput.append("	{\n");
			_tagOutput.append("		var notification = new uiiNotification( \"ERROR\", strMessage);\n");
			_tagOutput.append("		popupNotifications(notification);\n");
			_tagOutput.append("		return;\n");
			_tagOutput.append("	}\n");
			_tagOutput.append("	if(customOnChangeHandler != \"\") customOnChangeHandler(value, minValue, maxValue, bAllowBlankValue);\n");
			_tagOutput.append("}\n");
		}//end if

		renderIntValidateMethod();

		_tagOutput.append("</script>\n");
	}//end renderOnChangeHandler

	private void renderBlankValueCheckCode()
	{
		// This check runs first because an empty string would pass UII_isInteger: isNaN('') is
		// false and the pattern finds no match.
		_tagOutput.append("		if(input=='')\n");
		_tagOutput.append("		{\n");
		_tagOutput.append("			if(bAllowBlankValue)\n");
		_tagOutput.append("			{\n");
		_tagOutput.append("				return ''; //Not an error\n");
		_tagOutput.append("			}\n");
		_tagOutput.append("			else\n");
		_tagOutput.append("			{\n");
		_tagOutput.append("				return \"[Number] Value cannot be blank. Please enter a number.\";\n");
		_tagOutput.append("			}\n");
		_tagOutput.append("		}//end if\n");

	}

	private void renderIntValidateMethod()
	{
	_tagOutput.append("	function UII_validateInteger(input, minValue, maxValue, bAllowBlankValue)\n");
	_tagOutput.append("	{\n");
	renderBlankValueCheckCode();
	_tagOutput.append("		var strMessage = \"\";\n");
	_tagOutput.append("		if(!UII_isInteger(input))\n");
	_tagOutput.append("	 	{\n");
	_tagOutput.append("			strMessage = input + \" is not a valid number.\"\n");
	_tagOutput.append("			return strMessage;\n");
	_tagOutput.append("		}\n");
	// Here input is a string and the bounds are numbers, so JavaScript compares them numerically;
	// for example, "70000" > 65535 is true and gives the range message.
	_tagOutput.append("		if(input < minValue || input > maxValue)\n");
	_tagOutput.append("		{\n");
	_tagOutput.append("			strMessage = \"Please enter the number within \" + minValue + \" and \" + maxValue +\".\"\n");
	_tagOutput.append("			return strMessage;\n");
	_tagOutput.append("		}\n");
	_tagOutput.append("		return \"\";\n");
	_tagOutput.append("	}//end integer validate function\n");
	_tagOutput.append("	function UII_isInteger(input)\n");
	_tagOutput.append("	{\n");
	// isNaN rejects values like "12a", and the pattern then rejects any character other than
	// digits, '+' and '-', so "1.5", "1e3" and " 12" fail even though isNaN accepts them.
	_tagOutput.append("		var pattern = /[^0-9+-]/g;\n"); //This should handle + and -
	_tagOutput.append("		if(isNaN(input))\n");
	_tagOutput.append("		{\n");
	_tagOutput.append("			return false;\n");
	_tagOutput.append("		}\n");
	_tagOutput.append("		else\n");
	_tagOutput.append("		{\n");
	_tagOutput.append("			var result = pattern.exec(input);\n");
	_tagOutput.append("			if(result==null)\n");
	_tagOutput.append("			{\n");
	_tagOutput.append("				return true;\n");
	_tagOutput.append("			}\n");
	_tagOutput.append("			else\n");
	_tagOutput.append("			{\n");
	_tagOutput.append("				return false;\n");
	_tagOutput.append("			}\n");
	_tagOutput.append("		}\n");
	_tagOutput.append("		return false;\n");
	_tagOutput.append("	}//end isInteger\n");
	_tagOutput.append("\n");
	}

	private void initializeToDefault()
	{
		// Puts each field back to its declared default so a pooled instance starts clean after
		// release.
		_tagOutput = null;
		_strID = "";
		_strValidateMethod = null;
		_strMinValue = INT_MIN_RANGE;
		_strMaxValue = INT_MAX_RANGE;
		_strAllowBlankValue = "false";
		_strSize = "0";
		_bSize = false;
		_strOnChangeHandler = "";
		_bOnChangeHandler = false;
		_strFormName = "";
	    _formTag = null;
	}//end intitializeToDefault
}
