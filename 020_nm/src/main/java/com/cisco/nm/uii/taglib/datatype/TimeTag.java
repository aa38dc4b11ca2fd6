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
 * JSP tag that renders a time text box through the Struts text tag, an AM/PM pulldown when the
 * format is 12 hour, and the client-side validation script; per-request overrides are read from a
 * request attribute keyed by the tag ID.
 */
public class TimeTag extends TextTag 
{
	//Constants
	private static final String UII_TIME_VALIDATE_METHOD_SET = "UII_TIME_VALIDATE_METHOD_SET";
	/**
	 * Name of the generated script function that validates a time string; also registered with the
	 * enclosing form for submit-time checks.
	 */
	private static final String UII_TIME_VALIDATE_METHOD = "UII_validateTIME";
	private static final String UII_TIME_ONCHANGE_METHOD = "UII_OnChange_Time";
	/**
	 * After renderTimeTag runs, _strTimeFormat no longer holds "12" or "24" but "1" or "2", the
	 * number passed to the generated script.
	 */
	private static final String TIME_12HR = "12";
	private static final String TIME_24HR = "24";

	//Size values
	protected String _strSize = "0";
	private boolean _bSize = false; //Assume that the user didn't set size

	//onChange event handler
	protected String _strOnChangeHandler = "";
	private boolean _bOnChangeHandler = false; //Assume that datatype onChange handler is not set

	//Initialized in doStartTag()
	private String _strFormName 		= "";// name of the form set by user
	private FormTag _formTag			= null;
	private String _strValue 			= "";// Time value in HH:MM:SS.SS form
	private String _strAMPMValue 		= ""; //Value for the AMPM menu
	private StringBuffer _tagOutput 	= null; //Used for calling printing methods inside doStartTag()-doEndTag()

	private boolean _bOnChangeValidation = false;// onChange validation is not generated
	
	//Tag parameters set throguh setters
	protected String _strID = ""; // Datatype Component ID (Set by the user)
	protected String _strValidateMethod = null; //Custom time validate method (set by user)
	/**
	 * The field starts as "24", and initializeToDefault resets it to "24", so a reused handler
	 * that is not given a format renders 24 hour after its first use.
	 */
	protected String _strTimeFormat = TIME_24HR; //Time format: 12 hr or 24 hr (Set by user)
	protected String _strAllowBlankValue = "false"; //Does time allow blank value (set by user)
	protected String _strErrorLabel  = "Time"; //Error label (set by user)
	
	//=== Setter-Getter methods
   /********************************************************************************
    * Getter method for _strID
    * @return User set Tag ID
    ********************************************************************************/
    public String getId() 
    {
      return _strID;
    }
    
   /********************************************************************************
    * Setter method for _strID
    * @param strID: Tag ID set by user, stored in id of the local class
    ********************************************************************************/
   public void setId(String strID) 
	{
      _strID = strID;
	}

	/********************************************************************************
	 * Getter method to get Validate method name set by user (if not set, null)
	 * @return Validate()
	 ********************************************************************************/
	public String getValidateMethod() 
	{
		return _strValidateMethod;
	}

	/********************************************************************************
	* Setter method to set Validate method (custom datatype check) name set by user
	 * @param strValidateMethod: Validate Method name
	********************************************************************************/
	public void setValidateMethod(String strValidateMethod) 
	{
		_strValidateMethod = strValidateMethod;
	}
	
	/********************************************************************************
	 * Getter method to get Time format set by user (Valid values: "12", "24")
	 * @return Format()
	 ********************************************************************************/
	public String getFormat() 
	{
		return _strTimeFormat;
	}

	/********************************************************************************
	* Setter method to set Time format set by user
	 * @param strTimeFormat: Format, "12" or "24"
	********************************************************************************/
	public void setFormat(String strTimeFormat) 
	{
		_strTimeFormat = strTimeFormat;
	}
	
	/********************************************************************************
	 * Getter method to test Button display, returns "".
	 * @return MockupValue
	 ********************************************************************************/
	public String getMockupValue() 
	{
		return "";
	}
	/********************************************************************************
	 * Setter method to set test Button text label
	 * @param strValue: Test button text lable, can be any text String
	 ********************************************************************************/
	public void setMockupValue(String strValue) 
	{

	}
	
	/********************************************************************************
	 * Getter method to AllowBlankValue Option (Valid Values are : true/false)
	 * @return Allowblankvalue
	 ********************************************************************************/
	public String getAllowBlankValue() 
	{
		return _strAllowBlankValue;
	}

	/********************************************************************************
	* Setter method to set whether to allow blank values
	 * @param strAllowBlankValue: Allow Blank values or not (Valid Values are : true/false)
	********************************************************************************/
	public void setAllowBlankValue(String strAllowBlankValue) 
	{
		_strAllowBlankValue = strAllowBlankValue;
	}  
	
	/********************************************************************************
	 * Getter method to get errorLabel
	 * @return errorLabel
	 ********************************************************************************/
	public String getErrorLabel() 
	{
		return _strErrorLabel;
	}

	/********************************************************************************
	* Setter method to set String errorLabel
	 * @param strErrorLabel: ErrorLabel value
	********************************************************************************/
	public void setErrorLabel(String strErrorLabel) 
	{
		_strErrorLabel = strErrorLabel;
	} 
	
	/**
	 * Order matters: the form name and overrides must be known before renderTimeTag builds the
	 * script, and the text box is printed by the superclass before the buffered pulldown and
	 * script.
	 */
	public int doStartTag() throws JspException 
	{
		_formTag = (FormTag)TagSupport.findAncestorWithClass(this, FormTag.class);	
		if(_formTag != null)
		{
			_strFormName = _formTag.getName(); //Get name of form
		}
		
		String strTagValue = super.getValue();
		String strTagOnchange = super.getOnchange();
		// Overrides read here replace values set through tag attributes for this rendering only.
		getProgrammaticOverrides();
		
		_tagOutput = new StringBuffer("");
		renderTimeTag();

		int nReturnValue = 0;
		try 
		{
			nReturnValue = super.doStartTag(); // This prints time box (calls doStartTag of TextTag class)
			
			JspWriter out = pageContext.getOut();
			out.print(_tagOutput.toString()); // This prints AM/PM pulldown box and scripts

		}catch (IOException e) 
		{
			// The original exception is not chained, so only this fixed message reaches the
			// caller.
			throw new JspException("IO Error");
		}catch (JspException e) 
		{
			throw new JspException(e.getMessage());
		}
		
		// Fields are reset after every use because the container may reuse this handler for the
		// next time tag on the page.
		super.setValue(strTagValue);
		super.setOnchange(strTagOnchange);
		initializeToDefault(); //Reset all variables
		return nReturnValue;

	}
	
	public void release()
	{
		initializeToDefault(); //Reset all variables
		super.release();
	}
	
	/****************************************************************************
	* This method looks for overrides.
	*/
	private void getProgrammaticOverrides()
	{
		HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
		// The request attribute name is the tag ID; with no attribute of that name the tag
		// attributes are used unchanged.
		UIITime uiiTime = (UIITime)request.getAttribute(_strID);
		
		if(uiiTime == null)
		{
			return;
		}
		
		if(uiiTime.isValidateMethodSet())
		{
			_strValidateMethod = uiiTime.getValidateMethodName();
		}
		
		if(uiiTime.isTimeFormatSet())
		{
			_strTimeFormat = uiiTime.getTimeFormat();
		}

		if(uiiTime.isAllowBlankValueSet())
		{
			// The boolean becomes "true" or "false", which is inserted unquoted as a script
			// literal.
			_strAllowBlankValue = String.valueOf(uiiTime.getAllowBlankValue());
		}	
		
		if(uiiTime.isErrorLabelSet())
		{
			_strErrorLabel = uiiTime.getErrorLabel();
		}				
		
		if(uiiTime.isOnChangeHandlerSet()) //Overriding with command specific onChange handler
		{
			_strOnChangeHandler = uiiTime.getOnChangeHandler();
			// Also handed to the superclass so the text box carries this handler even when no
			// validation wrapper is generated.
			super.setOnchange(_strOnChangeHandler); //Set for BaseHandlerTag
			_bOnChangeHandler = true;
		}
		
		if(uiiTime.isValueSet())
		{
			_strValue = uiiTime.getValue().trim();
		}
		
		if(uiiTime.isSizeSet())
		{
			_strSize = String.valueOf(uiiTime.getSize());
			super.setSize(_strSize);
		}	
	}
	
	/********************************************************************************
	 * This method sets the _strValue and _strAMPMValue values from the given 
	 * string strValue.
	 * @param strValue : String value passed from Programmatic API or set through obj._strValue
	 ********************************************************************************/
	 private boolean processValue(String strValue)
	 {
	 	// The == check matches only the same empty string instance; an equal but distinct empty
	 	// string goes on, finds no AM or PM, and returns true.
	 	if(strValue == null || strValue == "") // no need to process null or blank values
	 	{
	 		return false;
	 	}
	 	
	 	// Upper-casing lets "am" and "pm" match; the time part is stored in upper case too.
	 	strValue = strValue.toUpperCase();// AM, PM to uppercase.
	 	
		int nIndex = strValue.indexOf("AM");
		
		if( nIndex == -1)
		{
			nIndex = strValue.indexOf("PM");
		}
		
		// Without a suffix the AM/PM selection is left as it was.
		if( nIndex == -1 ) //Means that string doesn't have AM/PM
		{
			_strValue = strValue.trim();
			return true;
		}
	 	
	 	String strTemp = strValue.substring(0,nIndex); //Retrieve Time
	 	_strValue = strTemp.trim();
	 	
		strTemp = strValue.substring(nIndex); //Retrieve AMPM
		strTemp = strTemp.trim();
		// Any suffix text other than exactly "AM" selects PM; for example "10:30:00 am" gives time
		// "10:30:00" and value "1", while "10:30 AMX" gives "2".
		_strAMPMValue = (strTemp.equals("AM") ? "1" : "2");
	 	
	 	return true;
	 }
	/********************************************************************************
	 * This method renders the Datatype <Time> tag
	 * 
	 ********************************************************************************/
	private void renderTimeTag()
	{
			
		/*****************************************************************************
		* Populate time and AM/PM values (from value, attribute, and defaults)
		******************************************************************************/
		String strValue = "";
			
		strValue = _strValue; //Get the value
		if(strValue == null || strValue.equals("")) //The user is not setting time value
		{
			strValue = "";
		}	
			
		// A parsed value is pushed into the text box; otherwise the box keeps its bean value and
		// the AM/PM choice comes from the bean property named after the field property plus
		// "AMPM".
		if(processValue(strValue)) //Time values are set
		{
			super.setValue(_strValue);
		}
		else //User has not set value or values are set through HTTP		
		{
		try
			{
				strValue = (String)RequestUtils.lookup(pageContext, super.getName(), super.getProperty() + "AMPM", null); //get AMPM Time attribute
			} catch(JspException e)
			{
				// A failed lookup is treated as no value, and the empty string still clears the
				// AM/PM selection.
				strValue = "";
			}

			if(strValue != null)
			{
				_strAMPMValue = strValue;
			}
		}// end Attribute
		
		String strSize = super.getSize();
		// A size of 8 with a 55 width is used only when neither the tag nor an override set a
		// size.
		if(strSize == null || strSize.equals(""))
		{
			_strSize = "8";
			super.setSize(_strSize);	

			String strStyle = super.getStyle();
			// A missing or empty style is replaced by the default width style.
			if(strStyle == null || "".equals(strStyle))
			{
				super.setStyle("width:55");
			}				
		}		
		/**********************************************************************************
		* Populate AM/PM menu
		***********************************************************************************/	
		if(_strTimeFormat.equals(TIME_12HR))
		{
			_strTimeFormat = "1"; // int value of time format
			// The pulldown is named after the text property plus "AMPM", the same name read back
			// from the bean above.
			_tagOutput.append("<select name=\"" + super.getProperty() + "AMPM\">\n"); //AMPM pulldown
				_tagOutput.append("<option value=\"1\" " + (_strAMPMValue.equals("1") ? "selected" : "") + ">AM</option>\n");
				_tagOutput.append("<option value=\"2\" " + (_strAMPMValue.equals("2") ? "selected" : "") + ">PM</option>\n");
			_tagOutput.append("</select>\n"); //end select tag
		}
		else if(_strTimeFormat.equals(TIME_24HR))
		{
			_strTimeFormat = "2"; // int value of time format
		}
		
		/***********************************************************************************
		* Render JS for validations
		***********************************************************************************/
		String strTemp = null;

		// The page attribute makes the shared script functions appear once per page, however many
		// time tags it holds.
		strTemp = (String)pageContext.getAttribute(UII_TIME_VALIDATE_METHOD_SET);

		if(strTemp == null)
		{
			renderOnChangeHandler();
			pageContext.setAttribute(UII_TIME_VALIDATE_METHOD_SET, "TRUE");
		}
		
		// This flag is only ever false in the code shown, so the onChange wrapper and its function
		// are never generated.
		if(_bOnChangeValidation == true)
		{			
			String strOnChangeHandler = super.getOnchange();
			if(strOnChangeHandler == null || strOnChangeHandler.equals("")) // No custom onChange() handlers are associated with 
			{
				super.setOnchange(UII_TIME_ONCHANGE_METHOD + "(this.value, " 
								+ _strTimeFormat + ", "
								+ _strAllowBlankValue + ", " +
								"'" + _strErrorLabel + "', " + 
								"'')" + ";");
			}
			else
			{
				super.setOnchange(UII_TIME_ONCHANGE_METHOD + "(this.value, " 
								+ _strTimeFormat + ", "
								+ _strAllowBlankValue + ", " +
								"'" + _strErrorLabel + "', " + 
								strOnChangeHandler + ");");
			}
		}	
		
		if(_formTag != null) // Generate validate tag if our form tag is present
		{
			// The form name and property are inserted unescaped into script, so either containing
			// a quote breaks the generated call.
			_formTag.registerValidateFunction(UII_TIME_VALIDATE_METHOD + "(document." + 
							_strFormName + ".elements['" + super.getProperty() + "'].value, " + 
							_strTimeFormat + ", " 
							+ _strAllowBlankValue + ", " +
							"'" + DateTag.escapeJsString(_strErrorLabel) + "'" + 
							");");
		}
	}	
	
	
	/********************************************************************************
	 * This method adds the set of JS methods and associated functions for the time
	 * datatype component. The methods generated are
	 * 1. UII_OnChange_Time(value, format, bAllowBlankValue, errorLabel, customOnChangeHandler)
	 * 2. UII_validateTIME(value, format, bAllowBlankValue, errorLabel)
	 ********************************************************************************/
	private void renderOnChangeHandler()
	{
			
		_tagOutput.append("\n<script LANGUAGE=\"JavaScript\" type=\"text/javascript\">\n");
		
		/*************************************************************************************
		* Generate the onChange() event handler UII_OnChange_Time()
		*************************************************************************************/

		if(_bOnChangeValidation == true)
		{
			String strOnChangeFunction = UII_TIME_ONCHANGE_METHOD;
			
			_tagOutput.append("function " + strOnChangeFunction
							  + "(value, format, " 
							  + "bAllowBlankValue, errorLabel, customOnChangeHandler)" + "{\n");

			//Perform time validation
			_tagOutput.append("\tvar strMessage = UII_validateTIME(value, format, " +
														"bAllowBlankValue, errorLabel);\n");
									
			_tagOutput.append("\tif(strMessage != \"\")\n");
			_tagOutput.append("\t{\n");
			_tagOutput.append("\t\tvar notification = new uiiNotification( \"ERROR\", strMessage);\n");
			_tagOutput.append("\t\tpopupNotifications(notification);\n");
			_tagOutput.append("\t\treturn;\n");
			_tagOutput.append("\t}\n");
			
			_tagOutput.append("\tif(customOnChangeHandler != \"\") " 
							+ "customOnChangeHandler(value, format, " +
							"bAllowBlankValue, errorLabel);\n");

			_tagOutput.append("}\n"); //End of function onChange Method
		}
		
		renderTimeValidateMethod();
		
		_tagOutput.append("</script>\n");
	}
	
	/**
	 * This method generates the JS method associated with the time tag.
	 * The JS generated are :
	 * UII_validateTIME(), UII_checkHMValue()
	 ********************************************************************/
	private void renderTimeValidateMethod()
	{
		/*****************************************************************************
		// Time validation
			first checks for invalid characters, then breaks the string into ":" 
			delimited string array and checks each element:
			" :invalid Time format	-check no of elements, if not 3, error
			" :invalid hour, minute, second or millisecond value
			" :value out of range		
		******************************************************************************/		
		_tagOutput.append("function " + UII_TIME_VALIDATE_METHOD + "(input, format, bAllowBlankValue, errorLabel){\n");
			renderBlankValueCheckCode();
			
			//StringArray is used to store hours, minutes and seconds
			_tagOutput.append("\t\tvar strMessage = \"\";\n");

			_tagOutput.append("\t\tvar pattern = /[^0-9:.]/g;\n");		
			_tagOutput.append("\t\tvar result = pattern.exec(input);\n");
	
			_tagOutput.append("\t\tif(result!=null)\n");
			_tagOutput.append("\t\t{\n");
			_tagOutput.append("\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" " + UiiResourceBundle.instance().localizeString("time.invalidChar") + "\"\n");
			_tagOutput.append("\t\t\treturn strMessage;\n");
			_tagOutput.append("\t\t}\n");

			_tagOutput.append("\t\tarrayStr = input.split( \":\" );\n");
			
			_tagOutput.append("\t\tif ( arrayStr.length != 3 )\n");
			_tagOutput.append("\t\t{\n");
			_tagOutput.append("\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" " + UiiResourceBundle.instance().localizeString("time.incompleteValue") + "\"\n");
			_tagOutput.append("\t\t\treturn strMessage;\n");
			_tagOutput.append("\t\t}\n");
			
			// Hours
			_tagOutput.append("\t\tvar nVal =  arrayStr[0];\n");
			_tagOutput.append("\t\tif ( nVal==\"\" || isNaN( nVal )  || (UII_checkHMValue(nVal)==false) )\n"); // no blank or non-numeric input
			_tagOutput.append("\t\t{\n");
			_tagOutput.append("\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" " + UiiResourceBundle.instance().localizeString("time.hour.invalid") + "\";\n");
			_tagOutput.append("\t\t\treturn strMessage;\n");
			_tagOutput.append("\t\t}\n");

			// Hour limit is 12*format-(format-1): format 1 gives 12, format 2 gives 23.
			_tagOutput.append("\t\tif ( nVal < 0 || nVal > ((12*format)-(format-1))  )\n"); // hours value range check
			_tagOutput.append("\t\t{\n");
			_tagOutput.append("\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + nVal + \" " + UiiResourceBundle.instance().localizeString("time.hour.invalidPleaseEnter", new Object[] {"0", "\"+ ((12*format)-(format-1)) +\""}) + "\";\n");
			_tagOutput.append("\t\t\treturn strMessage;\n");
			_tagOutput.append("\t\t}\n");
	
			_tagOutput.append("\t\t//Minutes\n");
			_tagOutput.append("\t\tnVal =  arrayStr[1];\n");
			_tagOutput.append("\t\tif ( nVal==\"\" || isNaN( nVal ) || (UII_checkHMValue(nVal)==false))\n"); // no blank or non-numeric input
			_tagOutput.append("\t\t{\n");
			_tagOutput.append("\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" " + UiiResourceBundle.instance().localizeString("time.min.invalid") + "\";\n");
			_tagOutput.append("\t\t\treturn strMessage;\n");
			_tagOutput.append("\t\t}\n");
			
			_tagOutput.append("\t\tif ( nVal < 0 || nVal > 59 )\n");
			_tagOutput.append("\t\t{\n");
			_tagOutput.append("\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + nVal + \" " + UiiResourceBundle.instance().localizeString("time.min.invalidPleaseEnter") + "\";\n");
			_tagOutput.append("\t\t\treturn strMessage;\n");
			_tagOutput.append("\t\t}\n");

			_tagOutput.append("\t\t// Seconds\n");
			_tagOutput.append("\t\tvar asecArray = arrayStr[2].split(\".\");\n");
			
			_tagOutput.append("\t\tnVal = asecArray[0];\n");
			_tagOutput.append("\t\tif ( nVal==\"\" || isNaN( nVal ) || (UII_checkHMValue(nVal)==false))\n"); // no blank or non-numeric input
			_tagOutput.append("\t\t{\n");
			_tagOutput.append("\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" " + UiiResourceBundle.instance().localizeString("time.sec.invalid") + "\"\n");
			_tagOutput.append("\t\t\treturn strMessage;\n");
			_tagOutput.append("\t\t}\n");

			_tagOutput.append("\t\tif ( nVal < 0 || nVal > 59 )\n");
			_tagOutput.append("\t\t{\n");
			_tagOutput.append("\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + nVal + \" " + UiiResourceBundle.instance().localizeString("time.sec.invalidPleaseEnter") + "\"\n");
			_tagOutput.append("\t\t\treturn strMessage;\n");
			_tagOutput.append("\t\t}\n");

			_tagOutput.append("\t\tif(asecArray.length > 1)\n");
			_tagOutput.append("\t\t{\n");
			// The part after the dot is compared as a number from 1 to 999, so ".0" is rejected
			// while ".5" passes.
			_tagOutput.append("\t\t\tnVal = asecArray[1]; // milliseconds\n");
			_tagOutput.append("\t\t\tif ( nVal==\"\" || isNaN( nVal ) || (UII_checkHMValue(nVal)==false))\n"); // no blank or non-numeric input
			_tagOutput.append("\t\t\t{\n");
			_tagOutput.append("\t\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" " + UiiResourceBundle.instance().localizeString("time.usec.invalid") + "\";\n");
			_tagOutput.append("\t\t\t\treturn strMessage;\n");
			_tagOutput.append("\t\t\t}\n");

			_tagOutput.append("\t\t\tif ( nVal < 1 || nVal > 999 )\n");
			_tagOutput.append("\t\t\t{\n");
			_tagOutput.append("\t\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + nVal + \" " + UiiResourceBundle.instance().localizeString("time.usec.invalidPleaseEnter") + "\";\n");
			_tagOutput.append("\t\t\t\treturn strMessage;\n");
			_tagOutput.append("\t\t\t}\n");
			_tagOutput.append("\t\t}\n");

			_tagOutput.append("\t\treturn \"\";\n");
			
		_tagOutput.append("\t}// end validateTime\n");

		// Digits-only check used for every part, so signs, spaces and dots inside a part fail.
		_tagOutput.append("function UII_checkHMValue(input)\n");
		_tagOutput.append("{\n");
			_tagOutput.append("\tvar pattern = /[^0-9]/g;\n");
			_tagOutput.append("\tvar result = pattern.exec(input);\n");
			_tagOutput.append("\tif(result==null)\n");
			_tagOutput.append("\t{\n");
				_tagOutput.append("\t\treturn true;\n");
			_tagOutput.append("\t}\n");
				_tagOutput.append("\telse\n");
			_tagOutput.append("\t{\n");
				_tagOutput.append("\t\treturn false;\n");
			_tagOutput.append("\t}\n");
		_tagOutput.append("}//end UII_checkHMValue\n");		
	}
	
	/********************************************************************************
	 * This method inserts code for checking if a blank value is acceptable
	 * for the time datatype component.
	 * This method is used in UII_validateTIME
	 *******************************************************************************/
	private void renderBlankValueCheckCode()
	{
	
		// An empty input ends validation here, before the character and part checks.
		_tagOutput.append("\t\tif(input=='')\n");
		_tagOutput.append("\t\t{\n");
			// bAllowBlankValue is the unquoted true or false literal inserted by the tag.
			_tagOutput.append("\t\t\tif(bAllowBlankValue)\n");
			_tagOutput.append("\t\t\t{\n");
				_tagOutput.append("\t\t\t\treturn ''; //Not an error\n");
			_tagOutput.append("\t\t\t}\n");
			_tagOutput.append("\t\t\telse\n");
			_tagOutput.append("\t\t\t{\n");
				_tagOutput.append("\t\t\t\treturn (\"[\" + errorLabel + \"]: \"  + \"" + UiiResourceBundle.instance().localizeString("time.blankValue") + "\");\n");
			_tagOutput.append("\t\t\t}\n");
		_tagOutput.append("\t\t}//end if\n");
	}

	/******************************************************************************
	 * Initializes tag handler ivars.
	 *******************************************************************************/
	private void initializeToDefault()
	{
		//Size values
		_strSize = "0";
		_bSize = false; //Assume that the user didn't set size
		_strOnChangeHandler = "";
		_bOnChangeHandler = false; //Assume that datatype onChange handler is not set

		//Initialized in doStartTag()
		_strFormName = "";// name of the form set by user
		_formTag = null;
		_strValue = "";
		_strAMPMValue = ""; //Value for the AM/PM menu
		_tagOutput = null;
		
		_strID = ""; // Datatype Component ID (Set by the user)
		_strValidateMethod = null; //Custom time validate method (set by user)
		_strTimeFormat = TIME_24HR; //time format: 12 hr or 24 hr (Set by user)
		_strAllowBlankValue = "false"; //Does time allow blank value (set by user)
		_strErrorLabel  = "Time"; //Error label (set by user)
	}

}
