package com.cisco.nm.uii.taglib.datatype;

import com.cisco.nm.uii.i18n.UiiResourceBundle;
import com.cisco.nm.uii.taglib.html.FormTag;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.taglib.html.TextTag;
import org.apache.struts.util.RequestUtils;

/**
 * The time tag is used for displaying a time textbox</br>
 * 19:35 with the default 24 hour format </br>
 * 7:35PM with the 12 hour format
 * 
 *	   This component is capable to do initialization from programmatically
 *	supplied UIITime attribute value.
 */
public class TimeTag extends TextTag
{
	//~ Variables ///////////////////////////////////////////////////////////////
	
	protected String _strSize = "0";
	private boolean _bSize = false;
	protected String _strOnChangeHandler = "";
	private boolean _bOnChangeHandler = false;
	private String _strFormName = "";
	private FormTag _formTag = null;
	private String _strValue = "";
	private String _strAMPMValue = "";
	private StringBuffer _tagOutput = null;
	private boolean _bOnChangeValidation = false;
	/** page attribute marking that the validation script has been rendered */
    private static final String UII_TIME_VALIDATE_METHOD_SET = "UII_TIME_VALIDATE_METHOD_SET"; 
    private static final String UII_TIME_VALIDATE_METHOD = "UII_validateTIME"; 
    private static final String UII_TIME_ONCHANGE_METHOD = "UII_OnChange_Time"; 
    private static final String TIME_12HR = "12"; 
    private static final String TIME_24HR = "24"; 
    
	//~ Instance variables //////////////////////////////////////////////////////
    /**
     * The id to be used for accessing programmatic overrides.
     */
    protected String _strID = "";
    
    /**
     * the method used to validate the content of the time textbox
     */
    protected String _strValidateMethod = null; 
    
    /**
     * 12 hour or 24 hour time format
     */
    protected String _strTimeFormat = TIME_24HR;	// 24 hour time format

    /**
     * Defines whether it is okay for the values to be blank
     */
    protected String _strAllowBlankValue = "false";
    
	//~ Methods /////////////////////////////////////////////////////////////////  
	/**
     * Accessor method for the javaBean.
     */
    public String getId()
    {
        return _strID;
    }
    /**
     * Mutator method for the javaBean property.
     */
    public void setId(String strID)
    {
        _strID = strID;
    }
    
    /**
     * Accessor method for the javaBean.
     */
    public String getValidateMethod()
    {
        return _strValidateMethod;
    }
    /**
     * Mutator method for the javaBean property.
     */
    public void setValidateMethod(String strValidateMethod)
    {
        _strValidateMethod = strValidateMethod;
    }
    
    /**
     * Accessor method for the javaBean.
     */
    public String getFormat()
    {
        return _strTimeFormat;
    }
        
    /**
     * Mutator method for the javaBean property.
     */
    public void setFormat(String strTimeFormat)
    {
        _strTimeFormat = strTimeFormat;
    }
    
    /**
     * Accessor method for the javaBean.
     */
    public String getMockupValue() {
        return "";
    }
    /**
     * Mutator method for the javaBean property. The value is ignored.
     */
    public void setMockupValue(String strValue) {
    }
    
	/**
     * Accessor method for the javaBean.
     */
    public String getAllowBlankValue()
    {
        return _strAllowBlankValue;
    }
        
    /**
     * Mutator method for the javaBean property.
     */
    public void setAllowBlankValue(String strAllowBlankValue)
    {
        _strAllowBlankValue = strAllowBlankValue;
    }
    
    
	/**
	 * Render the &lt;input&gt; element. This is a combination of 
	 * a &lt;input type="text" gt; and a drop down for 12 hours format
	 * or simple &lt;input type="text" gt element for 24 hours format. 
	 * 
	 * In 12 hours format, the drop down prompts for AM or PM. This value
	 * is send as the second component of the time. 
	 * In 24 hours format, it is treated as a simple single textbox.
	 *
	 * The tag also renders the JavaScript validation functions.
	 *
	 * @exception JspException if a JSP exception has occurred
	 */
	public int doStartTag() throws JspException
	{
		// The enclosing form, if any, supplies the form name used in the submit-time validation
		// call and receives that call; without a form no submit validation is registered.
		_formTag = (FormTag) TagSupport.findAncestorWithClass(this, FormTag.class);

		if( _formTag != null )
		{
			_strFormName = _formTag.getName();			
		}
		
		// keep the attribute values so a reused handler starts from them again
		String strTimeFormat = _strTimeFormat;
		String strValueAttr = getValue();
		_strValue = "";
		_strAMPMValue = "";
		
		// get the attribute-supplied programmatically provided values. These values
		// takes precedence over the XML values
		getProgrammaticOverrides();
		
		// A fresh buffer per start tag; release() nulls it, so rendering must follow this line.
		_tagOutput = new StringBuffer("");
		// render the time tag
		renderTimeTag();
		_strTimeFormat = strTimeFormat;
		
		try 
		{
			// render the resulting text as a textbox first
			int nReturnValue = super.doStartTag();
			setValue(strValueAttr);
            JspWriter writer = pageContext.getOut();
			writer.print(_tagOutput.toString());
			
			return nReturnValue;
		}
		catch (IOException ioe)
		{
			throw new JspException("IO Error");
		}
		catch( JspException jspe )
		{
			// Only the message is carried over; the original exception and its cause are dropped.
			throw new JspException(jspe.getMessage());
		}
	}

    /** Resets the tag to its default values. */
    public void release() 
    {
    	initializeToDefault();
    	super.release();
    }
	
	//~ Private Methods /////////////////////////////////////////////////////////
	
	/**
	 * Retrieves the values from the UIITime object stored in the 
	 * request attribute whose name is the ID value provided for 
	 * this tag. In case of a missing attribute or values, the tag's 
	 * own values are used.
	 */
	private void getProgrammaticOverrides()
	{
		HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
		// The tag id doubles as the request attribute name; an empty or unmatched id leaves every
		// tag attribute as written.
		UIITime time = (UIITime)request.getAttribute(_strID);

		if( time == null )
		{
			return;
		}

		if( time.isValidateMethodSet() )
		{
			_strValidateMethod = time.getValidateMethodName();
		}

		// check for time format
		if( time.isTimeFormatSet() )
		{
			_strTimeFormat = time.getTimeFormat();
		}

		// allow or disallow blank value
		if( time.isAllowBlankValueSet() )
		{
			// Stored as the text "true" or "false" because it is pasted unquoted into generated
			// JavaScript calls as a boolean literal.
			_strAllowBlankValue = String.valueOf(time.getAllowBlankValue());
		}

		// value change handler
		if( time.isOnChangeHandlerSet() )
		{
			_strOnChangeHandler = time.getOnChangeHandler();
			// The handler is also pushed into the parent text tag so it renders as the input's
			// onchange attribute.
			setOnchange(_strOnChangeHandler);
			_bOnChangeHandler = true;
		}
		
		// set the value if the user has specifically requested
		if( time.isValueSet() )
		{
			// Trimmed here, so processValue sees no surrounding blanks; a null value from time
			// would throw here.
			_strValue = time.getValue().trim();
		}

		// set the size if set programmatically. If the user does not set a size for the
		// component, then a default value is set in renderTimeTag
		if( time.isSizeSet() )
		{
			_strSize = String.valueOf(time.getSize());
			setSize(_strSize);
		}

	}

	/**
     * The method processes the value and sets the global variable to be used for
     * rendering the time component textbox
     *
     * @param strValue the time value of the format HH:MM:SS(:ss) AM
	 */
	private boolean processValue(String strValue)
	{
		// the method is called with the value.
		if (strValue == null || strValue == "")
		{
			return false;
		}
		
		// Upper-casing lets "am", "Pm" and similar match; the whole value, not only the suffix, is
		// upper-cased.
		strValue = strValue.toUpperCase();
		int nIndex = strValue.indexOf("AM");

		if (nIndex == -1)
			nIndex = strValue.indexOf("PM");


		if (nIndex == -1)
		{
			_strValue = strValue.trim();	// no AM/PM specified, so just take it
			return true;
		}
		else	// decode the ampm value
		{
			// Splits at the marker: "7:35:00 PM" gives time "7:35:00" and AM/PM code "2".
			String strTemp = strValue.substring(0, nIndex);
			_strValue = strTemp.trim();

			// the ampm
			strTemp = strValue.substring(nIndex);
			strTemp = strTemp.trim();		// just in case

			if (strTemp.equals("AM"))
			{
				_strAMPMValue = "1";
			}
			else
			{
				// Anything after the position that is not exactly "AM" counts as PM, including
				// "PM" with trailing text such as "PMX".
				_strAMPMValue = "2";
			}
			
			return true;
		}
	}
			
	/**
	 * The method renders time tag and creates the javascript validation functions
	 * once per page
	 */
	private void renderTimeTag()
	{
		// programmatically overridden value
		String strValue = "";
		
		strValue = _strValue;
		// processValue returns false for null or empty, so those cases fall through to the request
		// lookup of the AM/PM field.
		if(strValue == null || strValue.equals(""))
		{
			strValue = "";
		}

		// process the value to set it
		if (processValue(strValue) == true)
		{
			setValue(_strValue);	// set this for rendering
		}
		else
		{
			// get the AMPM value
			try
			{
				// With no value of its own, the AM/PM selection is taken from the bean property
				// named after this field plus "AMPM", matching the select name rendered below, so
				// a posted form redisplays its choice.
				strValue = (String)RequestUtils.lookup(pageContext, 
														getName(),
														new StringBuffer() .append(getProperty()) 
																           .append("AMPM") .toString(), 
														null);
			}
			catch (JspException jspe)
			{
				// A failed lookup is treated as no selection; neither option is then marked
				// selected.
				strValue ="";
			}
			
			// set the ampm value
			if (strValue != null)
			{
				_strAMPMValue = strValue;
			}
		}


		
        // time box, set the new width
        String strSize = getSize();
        // Only a missing size gets the default of 8 characters and, when no style is given, a
        // fixed width.
        if( strSize == null || strSize.equals("") )
        {
        	// default value
        	_strSize = "8";
			setSize(_strSize);
			
			String strStyle = getStyle();
			if( strStyle == null || strStyle == "" )
			{
				setStyle("width:55");
			}
		}


		// fill the ampm drop down with AM, PM to be processed by the server
		if (_strTimeFormat.equals(TIME_12HR) == true)
		{
			// From here on the format holds the numeric code passed to the scripts, 1 for 12-hour
			// and 2 for 24-hour; a format other than "12" or "24" is passed through unchanged.
			_strTimeFormat = "1";
			
			// The select name is the property plus "AMPM", the same key the lookup above reads
			// back.
			_tagOutput.append(new StringBuffer() .append("<select name=\"") .append(getProperty()) 
						.append("AMPM\">\n") .toString());
			// output AM option and check if should be selected
			_tagOutput.append(new StringBuffer() .append("<option value=\"1\" ") 
						.append((_strAMPMValue.equals("1") ? "selected" : "") ) 
						.append(">AM</option>\n") .toString());

			// output PM option and check if should be selected
			_tagOutput.append(new StringBuffer() .append("<option value=\"2\" ")
						.append((_strAMPMValue.equals("2") ? "selected" : "") )
						.append(">PM</option>\n") .toString());

			_tagOutput.append("</select>\n");
		}
		else if(_strTimeFormat.equals(TIME_24HR) == true)
		{
			_strTimeFormat = "2";
		}
	
		// render the validation script only once per page
		String strTemp = null;
		// The page attribute makes the script block render only for the first time tag on a page;
		// later tags rely on the functions it defined.
		strTemp =  (String) pageContext.getAttribute(UII_TIME_VALIDATE_METHOD_SET);
		
		if( strTemp == null )
		{
			// Because of the once-per-page rule, the onchange wrapper exists only if the first tag
			// on the page had validation enabled.
			renderOnChangeHandler();
			// mark the script as rendered in the page context
			pageContext.setAttribute(UII_TIME_VALIDATE_METHOD_SET, "TRUE");
		}
		
		// _bOnChangeValidation is never set to true in the shown code, so this wrapping and the
		// generated onchange function are skipped unless it is changed.
		if (_bOnChangeValidation)
		{
			String strOnChangeHandler = getOnchange();
			
			if(strOnChangeHandler != null && strOnChangeHandler.equals("") == false)
			{
				// include programmatic onchangehandler and pass it
				setOnchange(new StringBuffer()
					.append( UII_TIME_ONCHANGE_METHOD ) 
					.append("(this.value, ")
					.append(_strTimeFormat) 
					.append(", ") 
					.append(_strAllowBlankValue) 
					.append(", ") 
					.append(strOnChangeHandler)
					.append(");") .toString() );
			}
			else
			{
				setOnchange(new StringBuffer()
							.append( UII_TIME_ONCHANGE_METHOD )
							.append("(this.value, ")
							.append(_strTimeFormat)
							.append(", ")
							.append(_strAllowBlankValue)
							.append(", '');") .toString() );
			}
		}

		/*
		 * Form onsubmit handler to validate the time/textbox
		 */
		if( _formTag != null)
		{
			// Adds a submit-time check that reads the field by its property name within the named
			// form and passes the numeric format code and the blank flag.
			_formTag.registerValidateFunction(new StringBuffer()
							.append(UII_TIME_VALIDATE_METHOD) 
							.append("(document.")
							.append(_strFormName)
							.append(".elements['")
							.append(getProperty()) 
							.append("'].value, ")
							.append(_strTimeFormat)
							.append(", ") 
							.append(_strAllowBlankValue)
							.append(");").toString());
		}
		
		return;
	}
	
	/**
	 * Renders OnChange Handler
	 */
	private void renderOnChangeHandler()
	{
		_tagOutput.append("\n<script LANGUAGE=\"JavaScript\">\n");

		if(_bOnChangeValidation)
		{
			String strOnChangeFunction = UII_TIME_ONCHANGE_METHOD;
			_tagOutput.append(new StringBuffer().append( "function " )
											.append(strOnChangeFunction)
											.append("(value, format, bAllowBlankValue, customOnChangeHandler){\n").toString());

			_tagOutput.append("\tvar strMessage = " );
			_tagOutput.append(UII_TIME_VALIDATE_METHOD);
			_tagOutput.append("(value, format, bAllowBlankValue);\n" );
			_tagOutput.append("\tif(strMessage != \"\")\n");
			_tagOutput.append("\t{\n" );
			_tagOutput.append("\t\tvar notification = new uiiNotification( \"ERROR\", strMessage);\n" );
			_tagOutput.append("\t\tpopupNotifications(notification);\n" );
			_tagOutput.append("\t\treturn;\n" );
			_tagOutput.append("\t}\n" );

			_tagOutput.append("\tif(customOnChangeHandler != \"\") customOnChangeHandler(value, format, bAllowBlankValue);\n");
			_tagOutput.append("}\n");
		}
		
		// render the time validation function
		renderTimeValidateMethod();
		
		_tagOutput.append("</script>\n");
	}
	
	
	/**
	 * The method renders validation function for time
	 */
	private void renderTimeValidateMethod()
	{
		// the time javascript check method	
		_tagOutput.append("function " );
		_tagOutput.append(UII_TIME_VALIDATE_METHOD);
		_tagOutput.append("(input, format, bAllowBlankValue){\n");
   		
   		// The blank check comes first so that an allowed empty input returns with no error before
   		// the pattern tests.
   		renderBlankValueCheckCode();// check for blank value
   		
		_tagOutput.append("\t\tvar strMessage = \"\";\n");
		
		// Only digits, colons and dots pass this test; an "AM" or "PM" suffix typed into the box
		// is rejected.
		_tagOutput.append("\t\tvar pattern = /[^0-9:.]/g;\n" );
		
		_tagOutput.append("\t\tvar result = pattern.exec(input);\n" );
		
		_tagOutput.append("\t\tif(result!=null)\n" );
		_tagOutput.append("\t\t{\n" );
		_tagOutput.append(new StringBuffer()
					.append("\t\t\tstrMessage = \"")
					.append(UiiResourceBundle.instance().localizeString("timePrefix"))
					.append(" \'\" + input + \"\' ")
					.append(UiiResourceBundle.instance().localizeString("time.invalidChar"))
					.append("\"" ) .toString() );
		_tagOutput.append("\n" );
		_tagOutput.append("\t\t\treturn strMessage;\n" );
		_tagOutput.append("\t\t}\n" );
		
		_tagOutput.append("\t\tarrayStr = input.split( \":\" );\n" );
		// Exactly three colon-separated parts are required, so "19:35" fails and "19:35:00"
		// passes.
		_tagOutput.append("\t\tif ( arrayStr.length != 3 )\n" );
		_tagOutput.append("\t\t{\n" );
		_tagOutput.append(new StringBuffer()
					.append("\t\t\tstrMessage = \"")
					.append(UiiResourceBundle.instance().localizeString("timePrefix"))
					.append(" \'\" + input + \"\' ")
					.append(UiiResourceBundle.instance().localizeString("time.incompleteValue"))
					.append("\"" ) .toString() );
		_tagOutput.append("\n" );
		_tagOutput.append("\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t}\n" );
		
		_tagOutput.append("\t\tvar nVal =  arrayStr[0];\n" );
		_tagOutput.append("\t\tif ( nVal==\"\" || isNaN( nVal )  || (UII_checkHMValue(nVal)==false) )\n" );
		_tagOutput.append("\t\t{\n" );
		_tagOutput.append(new StringBuffer()
				.append( "\t\t\tstrMessage = \"" )
				.append(UiiResourceBundle.instance().localizeString("timePrefix"))
				.append( " \'\" + input + \"\' " )
				.append(UiiResourceBundle.instance().localizeString("time.hour.invalid"))
				.append( "\"" ) .toString() );
		_tagOutput.append("\n" );
		_tagOutput.append("\t\t\treturn strMessage;\n" );
		_tagOutput.append("\t\t}\n" );
		
		Object invalidTimePleaseEnterArgs[] = new Object[2];
		Object invalid24TimePleaseEnterArgs[] = new Object[] { "0", "23" };
		
		// The script is shared by every time tag on the page, so the hour range is chosen from
		// the format code passed in, 1 meaning the 12-hour format.
		invalidTimePleaseEnterArgs[0] = "1";
		invalidTimePleaseEnterArgs[1] = "12";
		_tagOutput.append("\t\tvar b12Hour = ( format == 1 );\n" );
		_tagOutput.append("\t\tif ( b12Hour ? ( nVal < 1 || nVal > 12 ) : ( nVal < 0 || nVal > 23 ) )\n" );
		
		_tagOutput.append("\t\t{\n" );
		_tagOutput.append(new StringBuffer()
				.append( "\t\t\tstrMessage = \"" )
				.append(UiiResourceBundle.instance().localizeString("timePrefix"))
				.append( " \'\" + input + \"\' " )
				.append(UiiResourceBundle.instance().localizeString("time.hour.invalidPleaseEnter", invalidTimePleaseEnterArgs))
				.append( "\"").toString() );
		_tagOutput.append("\n");
		_tagOutput.append("\t\t\tif ( !b12Hour )\n" );
		_tagOutput.append(new StringBuffer()
				.append( "\t\t\t\tstrMessage = \"" )
				.append(UiiResourceBundle.instance().localizeString("timePrefix"))
				.append( " \'\" + input + \"\' " )
				.append(UiiResourceBundle.instance().localizeString("time.hour.invalidPleaseEnter", invalid24TimePleaseEnterArgs))
				.append( "\"").toString() );
		_tagOutput.append("\n");
		_tagOutput.append("\t\t\treturn strMessage;\n" );
		_tagOutput.append("\t\t}\n" );
		
		
		_tagOutput.append("\t\t//Minutes\n");
		_tagOutput.append("\t\tnVal =  arrayStr[1];\n" );
		_tagOutput.append("\t\tif ( nVal==\"\" || isNaN( nVal ) || (UII_checkHMValue(nVal)==false))\n" );
		_tagOutput.append("\t\t{\n" );
		_tagOutput.append(new StringBuffer()
					.append("\t\t\tstrMessage = \"")
					.append(UiiResourceBundle.instance().localizeString("timePrefix"))
					.append(" \'\" + input + \"\' ")
					.append(UiiResourceBundle.instance().localizeString("time.min.invalid"))
					.append( "\"" ) .toString() );
		_tagOutput.append("\n");
		_tagOutput.append("\t\t\treturn strMessage;\n" );
		
		_tagOutput.append("\t\t}\n" );
		
		_tagOutput.append("\t\tif ( nVal < 0 || nVal > 59 )\n" );
		_tagOutput.append("\t\t{\n" );
		_tagOutput.append(new StringBuffer()
					.append("\t\t\tstrMessage = \"")
					.append(UiiResourceBundle.instance().localizeString("timePrefix"))
					.append(" \'\" + nVal + \"\' ")
					.append(UiiResourceBundle.instance().localizeString("time.min.invalidPleaseEnter"))
					.append( "\"" ) .toString() );
		_tagOutput.append("\n" ); 		
		_tagOutput.append("\t\t\treturn strMessage;\n" );
		_tagOutput.append("\t\t}\n" );
		
		_tagOutput.append( "\t\t// Seconds\n" );
		// Seconds may carry a fractional part after a dot; "10:05:30.250" gives 30 and 250.
		_tagOutput.append("\t\tvar asecArray = arrayStr[2].split(\".\");\n" ); 
		_tagOutput.append("\t\tnVal = asecArray[0];\n" );
		_tagOutput.append("\t\tif ( nVal==\"\" || isNaN( nVal ) || (UII_checkHMValue(nVal)==false))\n" );
		_tagOutput.append("\t\t{\n" );
		_tagOutput.append(new StringBuffer()
					.append("\t\t\tstrMessage = \"")
					.append(UiiResourceBundle.instance().localizeString("timePrefix"))
					.append(" \'\" + input + \"\' ")
					.append(UiiResourceBundle.instance().localizeString("time.sec.invalid"))
					.append( "\"" ) .toString() );
		_tagOutput.append("\n");
		_tagOutput.append("\t\t\treturn strMessage;\n" );
		
		_tagOutput.append("\t\t}\n" );
		_tagOutput.append("\t\tif ( nVal < 0 || nVal > 59 )\n" );
		_tagOutput.append("\t\t{\n" );
		_tagOutput.append(new StringBuffer()
					.append( "\t\t\tstrMessage = \"" )
					.append(UiiResourceBundle.instance().localizeString("timePrefix"))
					.append(" \'\" + nVal + \"\' ")
					.append(UiiResourceBundle.instance().localizeString("time.sec.invalidPleaseEnter"))
					.append("\"" ) .toString() );
		_tagOutput.append("\n");
		_tagOutput.append("\t\t\treturn strMessage;\n" );
		_tagOutput.append("\t\t}\n" );
		
		_tagOutput.append("\t\tif(asecArray.length > 1)\n");
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t\tnVal = asecArray[1]; // milliseconds\n");
		_tagOutput.append("\t\t\tif ( nVal==\"\" || isNaN( nVal ) || (UII_checkHMValue(nVal)==false))\n" );
		_tagOutput.append("\t\t\t{\n" );
		_tagOutput.append(new StringBuffer()
				.append("\t\t\t\tstrMessage = \"")
				.append(UiiResourceBundle.instance().localizeString("timePrefix"))
				.append(" \'\" + nVal + \"\' ")
				.append(UiiResourceBundle.instance().localizeString("time.usec.invalid"))
				.append("\"" ) .toString() );
		_tagOutput.append("\n" );
		_tagOutput.append("\t\t\t\treturn strMessage;\n" );
		_tagOutput.append("\t\t\t}\n" );
		// A present fraction must be 1 to 999, so ".0" is rejected while a missing fraction is
		// accepted.
		_tagOutput.append( "\t\t\tif ( nVal < 1 || nVal > 999 )\n" );
		_tagOutput.append("\t\t\t{\n" );
		_tagOutput.append(new StringBuffer()
				.append( "\t\t\t\tstrMessage = \"" )
				.append(UiiResourceBundle.instance().localizeString("timePrefix"))
				.append(" \'\" + nVal + \"\' ")
				.append(UiiResourceBundle.instance().localizeString("time.usec.invalidPleaseEnter"))
				.append("\"" ) .toString() );
		_tagOutput.append("\n" );
		_tagOutput.append("\t\t\t\treturn strMessage;\n" );
		_tagOutput.append("\t\t\t}\n" );
		_tagOutput.append("\t\t}\n");
		_tagOutput.append("\t\treturn \"\";\n" );
		_tagOutput.append("\t}// end validateTime\n" );
		
				
		// True only for a string of digits alone; an empty string also returns true, so callers
		// test for empty first.
		_tagOutput.append("function UII_checkHMValue(input)\n" );
		_tagOutput.append("{\n" );
		_tagOutput.append("\tvar pattern = /[^0-9]/g;\n" );
		_tagOutput.append("\tvar result = pattern.exec(input);\n" );
		_tagOutput.append("\tif(result==null)\n" );
		_tagOutput.append("\t{\n" );
		_tagOutput.append("\t\treturn true;\n" );
		_tagOutput.append("\t}\n" );
		_tagOutput.append("\telse\n" );
		_tagOutput.append("\t{\n" );
		_tagOutput.append("\t\treturn false;\n" );
		_tagOutput.append("\t}\n" );
		_tagOutput.append("}//end UII_checkHMValue\n" );
	}
	
	/**
	 * The method renders code for blank value check within the time validate method
	 */
	private void renderBlankValueCheckCode()
	{
		_tagOutput.append("\t\tif(input=='')\n" );
		_tagOutput.append("\t\t{\n" );
		// When blanks are not allowed, the blank message is returned here.
		_tagOutput.append("\t\t\tif(bAllowBlankValue)\n" );
		_tagOutput.append("\t\t\t{\n" );
		_tagOutput.append("\t\t\t\treturn \'\'; //Not an error\n" );
		_tagOutput.append("\t\t\t}\n" );
		_tagOutput.append("\t\t\telse\n" );
		_tagOutput.append("\t\t\t{\n" );
		_tagOutput.append(new StringBuffer()
				.append("\t\t\t\tstrMessage = \"")
				.append(UiiResourceBundle.instance().localizeString("timePrefix"))
				.append(" ")
				.append(UiiResourceBundle.instance().localizeString("time.blankValue"))
				.append( "\"" ) .toString() );
		_tagOutput.append("\n" );
		_tagOutput.append("\t\t\t\treturn strMessage;\n" );
		_tagOutput.append("\t\t\t}\n" );
		_tagOutput.append("\t\t}//end if\n" );
	}
	
	/**
	 * This method sets all the variables to their default values
	 */
	private void initializeToDefault()
	{
		_strSize = "0";
		_bSize = false;
		_strOnChangeHandler = "";
		_bOnChangeHandler = false;
		_strFormName = "";
		_formTag = null;
		_strValue = "";
		_strAMPMValue = "";
		_tagOutput = null;
		_strID = "";
		_strValidateMethod = null; 	// validation functions
		// The reset default is the 24-hour format, the same as for a new tag.
		_strTimeFormat = TIME_24HR;
		_strAllowBlankValue = "false";
	}
}
