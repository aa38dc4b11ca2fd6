package com.cisco.nm.uii.taglib.datatype;

import com.cisco.nm.uii.taglib.html.FormTag;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.taglib.html.TextTag;

public class NetMaskTag extends TextTag {

    protected String _strSize = "0";
    private boolean _bSize = false;
    protected String _strOnChangeHandler = "";
    private boolean _bOnChangeHandler = false;
    private String _strFormName = "";
    private FormTag _formTag = null;
    private StringBuffer _tagOutput = null;
    private boolean _bOnChangeValidation = false;

    private static final String UII_NETMASK_VALIDATE_METHOD_SET = "UII_NETMASK_VALIDATE_METHOD_SET";
    private static final String UII_NETMASK_VALIDATE_METHOD = "UII_validateNetMask";
    private static final String UII_NETMASK_DD_VALIDATE_METHOD = "UII_validateDotDecNetMask";
    private static final String UII_NETMASK_PREFIX_VALIDATE_METHOD = "UII_validatePrefixNetMask";
    private static final String UII_NETMASK_ONCHANGE_METHOD = "UII_OnChange_NetMask";
    
    private static final String NETMASK_DOTDEC = "1";
    private static final String NETMASK_PREFIX = "2";
    
    protected String _strID = "";
    protected String _strValidateMethod = null;
    protected String _strNetMaskFormat = NETMASK_PREFIX;
    protected String _strAllowBlankValue = "false";
    protected String _strErrorLabel = ""; 

    /** 
	* get Attribute id associated with netmask input.
	* @return the id of the netmask input
    */
	public String getId()
	{
		return _strID;
	} 

	/**
	* JSP tag attribute.
	* Sets the id of the input.
	*/
	public void setId(String strID)
	{
		_strID = strID; 
	}
	
	/**
	* Gets the method name used to validate netmask. 
	* @return name of the method used to validate netmask field.
	*/
 	public String getValidateMethod()
	{
		return _strValidateMethod;
	} 
	/**
	* JSP tag attribute.
	* Sets the validate method name. 
	* The generated validation calls the javascript function UII_validateNetMask with following parameters:
	* UII_validateNetMask(value, format, allowBlankValue, errorLabel)
	*	js :	where, value is netmask value, format is one of the following,
	*  1 - dotted decimal format
	*  2 - prefix format
	* This method returns error message if any error.
	*/
	public void setValidateMethod(String strValidateMethod)
	{	
		_strValidateMethod = strValidateMethod; 
	}

	/**
	* Gets the netmask format. 
	* If this value is not set, default format is prefix
	* @return format of the netmask field.
	*/
 	public String getFormat()
	{
		return _strNetMaskFormat;
	} 
	/**
	* JSP tag attribute.
	* Sets the netmask format. 
	* <br> 1 = dotted decimal format
	* <br> 2 = prefix format
	* <br> default format is prefix
	* ex:
	* <br>		255.255.255.0 - dotted decimal format
	* <br>		/24 - prefix format
	* <br>		Note: Mask can be blank
	*/
	public void setFormat(String strNetMaskFormat)
	{	
		_strNetMaskFormat = strNetMaskFormat; 
	}
	
	/**
	* Gets the value indicating if netmask can be blank. 
	* If this parameter is set to true, validation will not fail if field is left blank.
	* If the parameter is not set to true, validation fails if user leaves the field blank.
	* @return value indicating if netmask can be blank.
	*/
 	public String getAllowBlankValue()
	{
		return _strAllowBlankValue;
	} 
	/**
	* JSP tag attribute.
	* Sets the value indicating if netmask can be blank. 
	* If this parameter is set to true, validation will not fail if field is left blank.
	* If the parameter is not set to true, validation fails if user leaves the field blank.
	*/
	public void setAllowBlankValue(String strAllowBlankValue)
	{	
		_strAllowBlankValue = strAllowBlankValue; 
	}

	/**
	* Gets the label associated with netmask field.
	* If label is not set, default label "Net Mask" is used in the error message.
	*
	* @return label associated with the netmask field.
	*/
 	public String getErrorLabel()
	{
		return _strErrorLabel;
	} 
	/**
	* JSP tag attribute.
	* Sets the label associated with netmask field.
	* If this value is set, this label is used in error message.
	*/
	public void setErrorLabel(String strErrorLabel)
	{	
		_strErrorLabel = strErrorLabel; 
	}

	/**
     * Render the beginning of the input element. <br>
     * Get the enclosing &lt;uii:form&gt; tag (if any). <br>
     * Register with the &lt;uii:form&gt; tag for validations. <br>
     * Call TextTag to render the base tag. <br>
     * OnChange not doing any validation, need to fix. <br>
     *
     */
    public int doStartTag() throws JspException 
    {

        _formTag = (FormTag) TagSupport.findAncestorWithClass(this, FormTag.class);
        if (_formTag != null) 
        {
            _strFormName = _formTag.getName();
        }
        
        // Request-scope overrides must be applied before rendering so that the size defaults, the
        // onchange text and the registered validation call all use the overridden format, blank
        // flag and label.
        String strOrigSize = getSize();
        String strOrigStyle = getStyle();
        String strOrigOnchange = getOnchange();
        String strOrigValue = getValue();
        getProgrammaticOverrides();
        _tagOutput = new StringBuffer("");

        renderNetMaskTag();

		int nReturnValue;
        try 
        {
            // The script block is printed after TextTag has written the input element, so the
            // generated functions follow the field in the page.
            nReturnValue = super.doStartTag();
			JspWriter writer = pageContext.getOut();
			writer.print(_tagOutput.toString());
		}
		catch (IOException e)    
		{
			throw new JspException("IO Error");
		}
		catch (JspException e)
		{
			throw new JspException(e.getMessage());	
		}

		// Fields are reset right after output because the container may reuse this tag instance,
		// and a later use must not inherit this use's id, format or label.
		initializeToDefault();
		setSize(strOrigSize);
		setStyle(strOrigStyle);
		setOnchange(strOrigOnchange);
		setValue(strOrigValue);
		return nReturnValue; 
    }//end doStartTag

	/**
	* Resets all local values to default state
	* in case the instance is cached by the webserver.
	*/
	public void release()
	{
		initializeToDefault();
		super.release();
	}//end release

	/**
	* Gets the attribute values programatically. 
	* Values set programatically (request scope) will be over written over value set by the tag attribute.
	*/
  	private void getProgrammaticOverrides()
  	{

		HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
		// The override object is looked up under the tag's id, so with an empty id it is found
		// only if a request attribute has that exact key; without one the tag attributes are used
		// unchanged.
		NetMask netMask = (NetMask)request.getAttribute(_strID);
		if(netMask == null)
		{
			return;
		}
		
		/* get programatically set values */
		if(netMask.isValidateMethodSet())
		{
			_strValidateMethod = netMask.getValidateMethodName();
		}
		if(netMask.isNetMaskFormatSet())
		{
			_strNetMaskFormat = netMask.getNetMaskFormat();
		}
		if(netMask.isAllowBlankValueSet())
		{
			// The blank flag is stored as the text "true" or "false" because it is pasted directly
			// into generated JavaScript as a boolean literal.
			_strAllowBlankValue = String.valueOf(netMask.getAllowBlankValue());
		}
		if(netMask.isErrorLabelSet())
		{
			_strErrorLabel = netMask.getErrorLabel();
		}
		if(netMask.isOnChangeHandlerSet())
		{
			_strOnChangeHandler = netMask.getOnChangeHandler();
			setOnchange(_strOnChangeHandler);
			_bOnChangeHandler = true;
		}
		if(netMask.isValueSet())
		{
			setValue(netMask.getValue());
		}
		if(netMask.isSizeSet())
		{
			_strSize = String.valueOf(netMask.getSize());
			setSize(_strSize);
		}
	}//end getProgrammaticOverrides
			
	/**
	* Checks if the validation is done on onchange handler.
	* Generates the necessary js methods and calls validate method from the onchange handler.
	*/
	private void renderNetMaskTag()
	{
	
		String strSize = getSize();
		if(strSize == null || strSize.equals(""))
		{
			String strNewStyle  = "";
			if(_strNetMaskFormat.equals(NETMASK_PREFIX))
			{
				_strSize = "4";
				strNewStyle  = "width:34";
			}
			else //dotted decimal format
			{
				_strSize = "15";
				strNewStyle  = "width:98";
			}
			setSize(_strSize);
			
			String strStyle = getStyle();
			// A missing or empty style is replaced by the default width style.
			if(strStyle == null || "".equals(strStyle))
			{
				setStyle(strNewStyle );
			}
		}//end if user has not set the size

		String strTemp = null;
       	strTemp = (String) pageContext.getAttribute(UII_NETMASK_VALIDATE_METHOD_SET);
        if (strTemp == null) 
        {
			renderOnChangeHandler();
			// The script block is emitted only once per page: the first netmask tag on the page
			// writes the shared JavaScript functions and sets this page attribute, and later tags
			// only register calls to them. Removing the attribute check would repeat the function
			// definitions for every tag.
			pageContext.setAttribute(UII_NETMASK_VALIDATE_METHOD_SET, "TRUE");
        }//end if

		/* generate onChange handler code */
		if(_bOnChangeValidation == true)
		{
			String strOnChangeHandler = getOnchange();
			if(strOnChangeHandler != null && !strOnChangeHandler.equals(""))
			{
				// The caller's onchange text is passed as the last argument, so it must be an
				// expression naming a function, not a statement. Example output:
				// UII_OnChange_NetMask(this.value, 2, false, 'Mask', myHandler);
				setOnchange(UII_NETMASK_ONCHANGE_METHOD + 
							"(this.value, " + 
							_strNetMaskFormat + ", " + 
							_strAllowBlankValue + ", " +
							"'" + _strErrorLabel + "', " + 
							strOnChangeHandler + ");" );
			}
			else
			{
				setOnchange(UII_NETMASK_ONCHANGE_METHOD + 
							"(this.value, " + 
							_strNetMaskFormat + ", " + 
							_strAllowBlankValue + ", " +
							"'" + _strErrorLabel + "', " + 
							"'');" );

			}
		}//end if onChange doValidation is true
		
		/* register validate method for onSubmit validation */
		if(_formTag != null)
		{
            // Format is inserted without quotes, so it must be a numeric literal ("1" or "2"); the
            // label is inserted inside single quotes, with quotes and backslashes escaped.
            _formTag.registerValidateFunction(UII_NETMASK_VALIDATE_METHOD + 
                                             "(document."  + 
                                              _strFormName + 
                                             ".elements['" + 
                                             getProperty() + 
                                             "'].value, " + _strNetMaskFormat +
                                             ", " + _strAllowBlankValue + 
                                             ", '" + DateTag.escapeJsString(_strErrorLabel) + 
                                             "');");
		}//end if
	}//end renderNetMaskTag()

	private void renderOnChangeHandler()
	{
		// Opens the single script block that holds the onchange wrapper, when enabled, and all the
		// netmask validation functions.
		_tagOutput.append("\n<script LANGUAGE=\"JavaScript\" type=\"text/javascript\">\n");

		/* generate onChange handler used to validate. */
		if(_bOnChangeValidation == true)
		{
			String strOnChangeFunction = UII_NETMASK_ONCHANGE_METHOD;
			_tagOutput.append("function " + strOnChangeFunction + 
				"(value, format, bAllowBlankValue, errorLabel, customOnChangeHandler){\n");
				
			_tagOutput.append("\tvar strMessage = " + UII_NETMASK_VALIDATE_METHOD + "(value, format, bAllowBlankValue, errorLabel);\n");
			_tagOutput.append("\tif(strMessage != \"\")\n");
			_tagOutput.append("\t{\n");
			_tagOutput.append("\t\tvar notification = new uiiNotification( \"ERROR\", strMessage);\n");
			_tagOutput.append("\t\tpopupNotifications(notification);\n");
			_tagOutput.append("\t\treturn;\n");
			_tagOutput.append("\t}\n");
			
				_tagOutput.append("\tif(customOnChangeHandler != \"\") customOnChangeHandler(value, format, " +
								 "bAllowBlankValue, errorLabel);\n");
	
			_tagOutput.append("}\n");
		}//end if onChange doValidation is true
		renderNetMaskValidateMethod();

		_tagOutput.append("</script>\n");
	
	}//end renderOnChangeHandler

	/** render netmask validate method based on format **/
	private void renderNetMaskValidateMethod()
	{
		_tagOutput.append("function " + UII_NETMASK_VALIDATE_METHOD + "(input, format, bAllowBlankValue, errorLabel){\n");
		// Any format other than 1 or 2 makes the generated validator return false instead of a
		// message string.
		_tagOutput.append("\tif(format==1)\n");
		_tagOutput.append("\t{\n");
		_tagOutput.append("\t\treturn " + UII_NETMASK_DD_VALIDATE_METHOD + "(input, " + 
			"bAllowBlankValue, errorLabel);\n");
		_tagOutput.append("\t}\n");
        _tagOutput.append("\telse if(format==2)\n");
        _tagOutput.append("\t{\n");
        _tagOutput.append("\t\treturn " + UII_NETMASK_PREFIX_VALIDATE_METHOD + "(input, " +
            "bAllowBlankValue, errorLabel);\n");
        _tagOutput.append("\t}\n");
		_tagOutput.append("\telse\n");
		_tagOutput.append("\t{\n");
		_tagOutput.append("\t\treturn false;\n");
		_tagOutput.append("\t}\n");
		_tagOutput.append("}// end validate Net Mask\n");
		_tagOutput.append("\n");
		
		/* create validate method for dotted deimal format */
		renderValidateDotDecNetMaskMethod();
		
		/* create validate method for prefix format */
		renderValidatePrefixNetMaskMethod();
	}//end renderNetMaskValidateMethod

	/** render code to check if value is blank **/
	private void renderBlankValueCheckCode()
	{
		_tagOutput.append("\t\tif(input=='')\n");	
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t\tif(bAllowBlankValue)\n");
		_tagOutput.append("\t\t\t{\n");
		_tagOutput.append("\t\t\t\treturn ''; //Not an error\n");
		_tagOutput.append("\t\t\t}\n");
		_tagOutput.append("\t\t\telse\n");
		_tagOutput.append("\t\t\t{\n");
		
		// The error text is wrapped in the label, e.g. "[Net Mask]: Value cannot be blank. Please
		// enter Net Mask.", and an empty string means the value is valid.
		_tagOutput.append("\t\t\t\treturn (\"[\" + errorLabel + \"]: \" + \"Value cannot be blank. Please enter Net Mask.\");\n");
		_tagOutput.append("\t\t\t}\n");
		_tagOutput.append("\t\t}//end if\n");	
	}//end renderBlankValueCheckCode

	/** render method to validate dotted decimal format **/
	private void renderValidateDotDecNetMaskMethod()
	{
		_tagOutput.append("\tfunction " + UII_NETMASK_DD_VALIDATE_METHOD + "(input, bAllowBlankValue, errorLabel)\n");
		_tagOutput.append("\t{\n");
		_tagOutput.append("\t\tif(errorLabel=='')\n");
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t  errorLabel = \"Net Mask\"; \n");
		_tagOutput.append("\t\t}//end if\n");
		renderBlankValueCheckCode();

		_tagOutput.append("\t\tvar strMessage = \"\";\n");	
		// The class also accepts dots, so empty octets are caught by the later length and
		// per-octet checks, not here.
		_tagOutput.append("\t\tvar pattern = /[^0-9.]/g;\n");
		_tagOutput.append("\t\tvar result = pattern.exec(input);\n");
		_tagOutput.append("\t\tif(result!=null)\n");
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" is not a valid Net Mask.(Invalid character)\";\n");
		_tagOutput.append("\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t}\n");
		_tagOutput.append("\t\tarrayStr = input.split( \".\" );\n");
		_tagOutput.append("\t\tif ( arrayStr.length != 4 )\n");
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" is not a valid Net Mask.(Incomplete Net Mask)\";\n");
		_tagOutput.append("\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t}\n");
		_tagOutput.append("\t\tvar bZeroFound = false;\n");
		_tagOutput.append("\t\tfor ( var nLoop = 0; nLoop < 4; nLoop++ )\n");
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t\tvar nVal =  arrayStr[nLoop];\n");
		_tagOutput.append("\t\t\tif ( nVal == '' ||  isNaN( nVal ))\n");
		_tagOutput.append("\t\t\t{\n");
		_tagOutput.append("\t\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" is not a valid Net Mask.\";\n");
		_tagOutput.append("\t\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t\t}\n");

		_tagOutput.append("\t\t\tif(bZeroFound && nVal != 0)\n");
		_tagOutput.append("\t\t\t{\n");
		_tagOutput.append("\t\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" is not a valid Net Mask. (Last contiguous bits are not 0's.)\";\n");
		_tagOutput.append("\t\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t\t}\n");
		_tagOutput.append("\t\t\tif(!bZeroFound && nVal < 255)\n");
		_tagOutput.append("\t\t\t{\n");
		_tagOutput.append("\t\t\t\tbZeroFound = true;\n");
		_tagOutput.append("\t\t\t}\n");
		// Each octet must be one of the nine values formed by contiguous leading one bits, such as
		// 240 = 11110000.
		_tagOutput.append("\t\t\tif ( nVal != 255  && nVal != 254  && nVal != 252  && nVal != 248\n");
		_tagOutput.append("\t\t\t    && nVal != 240 && nVal != 224 && nVal != 192  && nVal != 128 && nVal != 0)\n");
		_tagOutput.append("\t\t\t{\n");
		_tagOutput.append("\t\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" is not a valid Net Mask value.(Last contiguous bits are not 0's.)\";\n");
		_tagOutput.append("\t\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t\t}\n");
		_tagOutput.append("\t\t}// end for\n");
		_tagOutput.append("\t\treturn \"\";\n");
		_tagOutput.append("\t}// end validateIPv4\n");
		_tagOutput.append("\n");
	}//end renderValidateDotDecNetMaskMethod

 	/** render method to validate prefix format **/
  	private void renderValidatePrefixNetMaskMethod()
	{
	
		_tagOutput.append("\tfunction " + UII_NETMASK_PREFIX_VALIDATE_METHOD + "(input, bAllowBlankValue, errorLabel)\n");
		_tagOutput.append("\t{\n");
        _tagOutput.append("\t\tif(errorLabel=='')\n");
        _tagOutput.append("\t\t{\n");
        _tagOutput.append("\t\t  errorLabel = \"Net Mask\"; \n");
        _tagOutput.append("\t\t}//end if\n");
		renderBlankValueCheckCode();
		
		_tagOutput.append("\tvar strMessage = \"\";\n");
		// Only digits and '/' are allowed, so prefixes like "/24" pass this check.
		_tagOutput.append("\tvar pattern = /[^0-9\\/]/g;\n");
        _tagOutput.append("\tvar result = pattern.exec(input);\n");
        _tagOutput.append("\tif(result!=null)\n");
		_tagOutput.append("\t{\n");
		_tagOutput.append("\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" is not a valid Net Mask. (Invalid characters)\";\n");
        _tagOutput.append("\t\treturn strMessage;\n");
		_tagOutput.append("\t}\n");

        _tagOutput.append("\tvar pattern = /^\\//;\n");
        _tagOutput.append("\tvar result = pattern.exec(input);\n");
        _tagOutput.append("\tif(result == null)\n");
		_tagOutput.append("\t{\n");
		_tagOutput.append("\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" is not a valid NetMask. (First character is not '/') \";\n");
        _tagOutput.append("\t\treturn strMessage;\n");
		_tagOutput.append("\t}\n");
		// strTemp is compared as a string coerced to a number; an empty remainder ("/" alone) is
		// rejected by the range check below.
		_tagOutput.append("\tvar strTemp = input.slice(1, input.length);\n");
		// Splitting "/24" gives two parts, an empty one and "24"; more than two parts means a
		// second '/'.
		_tagOutput.append("\tvar arrayStr = input.split( \"/\" );\n");
		_tagOutput.append("\tif ( arrayStr.length > 2 )\n");
		_tagOutput.append("\t{\n");
		_tagOutput.append("\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" is not a valid Net Mask. (More than one '/')\";\n");
        _tagOutput.append("\t\treturn strMessage;\n");
		_tagOutput.append("\t}\n");
		// The upper bound of 128 allows IPv6 prefix lengths as well as IPv4 ones.
		_tagOutput.append("\tif((strTemp == '') || (strTemp > 128) || (strTemp < 0))\n");
		_tagOutput.append("\t{\n");
		_tagOutput.append("\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" is not a valid prefix value. Please enter value from 0 to 128.\" ;\n");
        _tagOutput.append("\t\treturn strMessage;\n");
		_tagOutput.append("\t}\n");
        _tagOutput.append("\treturn \"\";\n");
		_tagOutput.append("}// end validateIPv4\n");
		_tagOutput.append("\n");

	}//end renderValidatePrefixNetMaskMethod

	/**
	* Set values to their default state.
	* Tag instances may be cached by the web server.
	*/
	private void initializeToDefault()
	{
		_strSize = "0";
		_bSize = false;
		_strOnChangeHandler = "";
		_bOnChangeHandler = false;
		_strFormName = "";
		_formTag = null;
		_tagOutput = null;
		
		_strID = "";
		_strValidateMethod = null;
		_strNetMaskFormat = NETMASK_PREFIX;
		_strAllowBlankValue = "false";
		_strErrorLabel = ""; 
	}//end initializeToDefault

}//end class
