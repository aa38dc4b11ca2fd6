/*
 * Renders a Struts text input for MAC addresses written as twelve hex digits, with client-side
 * JavaScript that checks the characters and the length. doStartTag finds the enclosing FormTag,
 * saves the page-set attributes and applies overrides from a MAC request attribute keyed by the
 * tag id. It then sets a default size and width, writes the validation script once per page,
 * registers a form validation call and lets TextTag render the input. Finally it prints the script
 * after the input and restores the saved attributes in a finally block.
 */
package com.cisco.nm.uii.taglib.datatype;

import com.cisco.nm.uii.taglib.html.FormTag;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.taglib.html.TextTag;

public class MACTag extends TextTag
{
	protected String _strSize = "0";
	private boolean _bSize = false;
	protected String _strOnChangeHandler = ""; //Custom onChange handler
	private boolean _bOnChangeHandler = false;
	private String _strFormName = "";
    private FormTag _formTag = null;
	private StringBuffer _tagOutput = null;
	private boolean _bOnChangeValidation = false;

	/**
	 * Page-scope flag key; it is separate from the integer tag's key, so each kind of tag writes
	 * its own functions once per page.
	 */
	private static final String UII_MAC_VALIDATE_METHOD_SET = "UII_MAC_VALIDATE_METHOD_SET";
	private static final String UII_MAC_VALIDATE_METHOD = "UII_validateMAC";
	private static final String UII_MAC_ONCHANGE_METHOD = "UII_OnChange_MAC";


	protected String _strID = "";
	protected String _strValidateMethod = null;
	/**
	 * Spliced into JavaScript as the literal true or false.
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

	//Remember page-set attributes before any programmatic overrides; they are restored after
	//each use so per-request changes do not carry over
	String strPageValue = getValue();
	String strPageSize = getSize();
	String strPageOnchange = getOnchange();
	String strPageStyle = getStyle();
	String strPageValidateMethod = _strValidateMethod;
	String strPageAllowBlankValue = _strAllowBlankValue;

	//Check attributes for progammatic overrides
	getProgrammaticOverrides();

	//Initialize tag output
	_tagOutput = new StringBuffer("");

	//Render the tag
	renderMACTag();

    // The parent renders the input first, and the buffered script is printed after it.
    try
	{
		int nReturnValue = super.doStartTag();
		JspWriter writer = pageContext.getOut();
		writer.print(_tagOutput.toString());
		return(nReturnValue);
	}
	catch (IOException e)
	{
		throw new JspException("IO Error");
	}
	catch(JspException e)
	{
		throw new JspException(e.getMessage());
	}
	finally
	{
		// Restoring style and size also undoes the defaults that renderMACTag set, and clearing
		// the override handler stops it from carrying into the next request.
		setValue(strPageValue);
		setSize(strPageSize);
		setOnchange(strPageOnchange);
		setStyle(strPageStyle);
		_strValidateMethod = strPageValidateMethod;
		_strAllowBlankValue = strPageAllowBlankValue;
		_strOnChangeHandler = "";
		_bOnChangeHandler = false;
	}
}



	public void release()
	{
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
		// The attribute under the tag's id must be a MAC, or the cast throws ClassCastException;
		// when it is absent, no override applies.
		com.cisco.nm.uii.taglib.datatype.MAC macObj =
		(com.cisco.nm.uii.taglib.datatype.MAC)request.getAttribute(_strID);
		if(macObj == null)
			return;

		//Set validation method
		if(macObj.isValidateMethodSet())
		{
			_strValidateMethod = macObj.getValidateMethodName();
		}

		//Get Allow Blank Value flag
		if(macObj.isAllowBlankValueSet())
		{
			// The boolean becomes "true" or "false" for the generated JavaScript calls.
			_strAllowBlankValue = String.valueOf(macObj.getAllowBlankValue());
		}

		//Set OnChange handler
		if(macObj.isOnChangeHandlerSet())
		{
			_strOnChangeHandler = macObj.getOnChangeHandler();
			setOnchange(_strOnChangeHandler);
			_bOnChangeHandler = true;
		}

		//Get value
		if(macObj.isValueSet())
		{
			setValue(macObj.getValue());
		}

		//Get size
		if(macObj.isSizeSet())
		{
			_strSize = String.valueOf(macObj.getSize());
			setSize(_strSize);
		}



	}//end getProgrammaticOverrides

	/**
	* Render the various parethensis containing data for the text field
	*/
	private void renderMACTag()
	{
		// Runs after the overrides, so an override size stops the defaults; for example, a page
		// with neither size nor style gets size "12" and style "width:115".
		String strSize = this.getSize();
		if(strSize == null || strSize.equals("") )
		{
			_strSize = "12";
			this.setSize(_strSize);

			//Also set a default width when no style is given
			String strStyle = this.getStyle();
			if(strStyle == null || strStyle.equals(""))
			{
				this.setStyle("width:115");
			}
		}


		String strTemp = null;

		//Render onchange handler and MAC validation function
		strTemp = (String)pageContext.getAttribute(UII_MAC_VALIDATE_METHOD_SET);
		// Only the first MAC tag on a page writes the script block.
		if(strTemp == null)
		{
			renderOnChangeHandler();
			pageContext.setAttribute(UII_MAC_VALIDATE_METHOD_SET, "TRUE");
		}

		//Custom onchange handler will be added within parentheses of default OnChange handler
		//Or be called after the default onchange handler
		if(_bOnChangeValidation)
		{
			String strOnChangeHandler = getOnchange();
			if(strOnChangeHandler != null && !strOnChangeHandler.equals(""))
			{
				// Worked example: with blanks allowed and handler "checkMac", the result is
				// "UII_OnChange_MAC(this.value,  true, checkMac);". The handler is called later as
				// a function, so it must name one.
				this.setOnchange("UII_OnChange_MAC(this.value,  " + _strAllowBlankValue + ", " + strOnChangeHandler + ");");
			}
			else
			{
				this.setOnchange("UII_OnChange_MAC(this.value, " + _strAllowBlankValue + ", '');");
			}//end if
		}//end if

		//Register validation method with the form tag
		if(_formTag != null)
		{
			// With form "f" and property "mac", the form receives
			// "UII_validateMAC(document.f.elements['mac'].value,false);".
			_formTag.registerValidateFunction("UII_validateMAC(document." + _strFormName + ".elements['"
				+ this.getProperty() + "'].value," + _strAllowBlankValue +");");
		}//end if
	}


	private void renderOnChangeHandler()
	{
		_tagOutput.append("\n<script LANGUAGE=\"JavaScript\">\n");

		if(_bOnChangeValidation == true)
		{
			//Render wrapper onChange
			String strOnChangeFunction = UII_MAC_ONCHANGE_METHOD;
			// The wrapper shows an error notification and returns early when validation fails; the
			// custom handler runs only on a valid or allowed-blank value.
			_tagOutput.append("function " + strOnChangeFunction + "(value, bAllowBlankValue, customOnChangeHandler){\n");
			_tagOutput.append("	var strMessage = UII_validateMAC(value, bAllowBlankValue);\n");
			_tagOutput.append("	if(strMessage != \"\")\n");
			_tagOutput.append("	{\n");
			_tagOutput.append("		var notification = new uiiNotification( \"ERROR\", strMessage);\n");
			_tagOutput.append("		popupNotifications(notification);\n");
			_tagOutput.append("		return;\n");
			_tagOutput.append("	}\n");
			_tagOutput.append("	if(customOnChangeHandler != \"\") customOnChangeHandler(value, bAllowBlankValue);\n");
			_tagOutput.append("}\n");
		}//end if

		renderMACValidateMethod();

		_tagOutput.append("</script>\n");
	}//end renderOnChangeHandler

	private void renderMACValidateMethod()
	{
	_tagOutput.append("function UII_validateMAC(input, bAllowBlankValue)\n");
	_tagOutput.append("{\n");
	// The blank check comes before the character test, so an empty value returns the blank result
	// or message rather than a length error.
	renderBlankValueCheckCode();
	_tagOutput.append("	var strMessage = \"\";\n");
	// Characters are checked before length, so "00:11:22:33:44:55" fails on ':' with the
	// invalid-characters message, while "0011223344" passes that test and fails the 12-character
	// length check.
	_tagOutput.append("	var pattern = /[^0-9a-fA-F]/g;\n");
	_tagOutput.append("	var result = pattern.exec(input);\n");
	_tagOutput.append("	if(result!=null)\n");
	_tagOutput.append("	{\n");
	_tagOutput.append("		strMessage = \"[MAC] :\" + input + \" is not a valid MAC address. (Invalid characters)\";\n");
	_tagOutput.append("		return strMessage;\n");
	_tagOutput.append("	}\n");
	_tagOutput.append("	if(input.length != 12)\n");
	_tagOutput.append("	{\n");
	_tagOutput.append("		strMessage = \"[MAC] :\" + input + \" is not a valid MAC address. (Wrong number of characters)\";\n");
	_tagOutput.append("		return strMessage;\n");
	_tagOutput.append("	}\n");
	_tagOutput.append("	return \"\";\n");
	_tagOutput.append("}\n");
	_tagOutput.append("\n");
	}

	private void renderBlankValueCheckCode()
	{
		_tagOutput.append("		if(input=='')\n");
		_tagOutput.append("		{\n");
		_tagOutput.append("			if(bAllowBlankValue)\n");
		_tagOutput.append("			{\n");
		_tagOutput.append("				return ''; //Not an error\n");
		_tagOutput.append("			}\n");
		_tagOutput.append("			else\n");
		_tagOutput.append("			{\n");
		_tagOutput.append("				return \"[MAC] Value cannot be blank. Please enter MAC address.\";\n");
		_tagOutput.append("			}\n");
		_tagOutput.append("		}//end if\n");
	}

	private void initializeToDefault()
	{
		// Restores the declared defaults so a pooled instance starts clean after release.
		_strSize = "0";
		_bSize = false;
		_strOnChangeHandler = ""; //Custom onChange handler
		_bOnChangeHandler = false;
		_strFormName = "";
	    _formTag = null;
		_tagOutput = null;
		_strID = "";
		_strValidateMethod = null;
		_strAllowBlankValue = "false";
	}//end intitializeToDefault
}
