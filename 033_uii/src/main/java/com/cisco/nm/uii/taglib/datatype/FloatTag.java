package com.cisco.nm.uii.taglib.datatype;

import com.cisco.nm.uii.taglib.html.FormTag;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.taglib.html.TextTag;

/**
 * FloatTag generates the HTML<INPUT TYPE="TEXT"...> for handling input Float values.
 * It is the extension of TextTag by Apache Jakarta, but it extends more functionalities. 
 * 
 * It renders additional functionalities to perform the validation of the float value 
 * that users input. 
 * 
 * Also, UIIFloat object can be used to override the tags 
 * 
 * @see com.cisco.nm.uii.taglib.datatype.UIIFloat
 */
public class FloatTag extends TextTag
{
	//	These variable receives the value set at the designing time
	protected String _strSize = "0";
	private boolean _bSize = false; 		
	protected String _strOnChangeHandler = "";
	private boolean _bOnChangeHandler = false;	
	private String _strFormName = ""; //name of the form this tag enclosed by 
	private FormTag _formTag = null;  //FormTag object that this tag enclosed by
	
	private StringBuffer _tagOutput = null;
	
	private boolean _bOnChangeValidation = false;

	private static final String FLOAT_MIN_RANGE = "-65535"+".0";
	private static final String FLOAT_MAX_RANGE = "65535"+".0";

	private static final String UII_FLOAT_VALIDATE_METHOD_SET = "UII_FLOAT_VALIDATE_METHOD_SET";
	private static final String UII_FLOAT_VALIDATE_METHOD = "UII_validateFloat";
	private static final String UII_FLOAT_ONCHANGE_METHOD = "UII_OnChange_Float";

	protected String _strID = ""; //ID for the TextField
	protected String _strValidateMethod = null; 	
	protected String _strMinValue = FLOAT_MIN_RANGE;
	protected String _strMaxValue = FLOAT_MAX_RANGE;
	protected String _strAllowBlankValue = "false";
	
	static Class formTagClass; //used for assisting dynamic class loading	
			
	/**
	 * Returns the ID of this component. 
	 * This is an identifier that the programmer 
	 * give to avoid having to iterate through the components to find the ones 
	 * he wants to alter the attributes of. 
	 * 
	 * @return id
	 */
	public String getId(){ return _strID; }
	public void setId(String strID){_strID = strID; }

	/**
	 * Returns the name of the user-defined Javascript validation method.
	 * 
	 * @return custom validate method
	 */
	public String getValidateMethod(){ return _strValidateMethod; }
	public void setValidateMethod(String strValidateMethod){_strValidateMethod = strValidateMethod; }

	/**
	 * Returns minimum value of floats allowed for validation.
	 * 
	 * @return minimum value of float
	 */
	public String getMinValue(){ return _strMinValue; }
	public void setMinValue(String strMinValue){_strMinValue = strMinValue; }
	
	/**
	 * Returns maximum value of floats allowed for validation.
	 * 
	 * @return maximum value of float
	 */
	public String getMaxValue(){ return _strMaxValue; }
	public void setMaxValue(String strMaxValue){_strMaxValue = strMaxValue; }
	
	/**
	 * Returns whether a user-entered value can be blank.
	 * 
	 * If true, a blank value can be accepted and is not considered
	 * to be an error when value is validated. 
	 * 
	 * @return allowBlankValue 
	 */
	public String getAllowBlankValue(){ return _strAllowBlankValue; }
	public void setAllowBlankValue(String strAllowBlankValue){_strAllowBlankValue = strAllowBlankValue; }
	
	/* (non-Java-doc)
	 * @see javax.servlet.jsp.tagext.Tag#doStartTag()
	 */
	public int doStartTag() throws JspException
	{
		// The FormTag class is resolved once by name and cached in a static field; if it cannot be
		// loaded, a NoClassDefFoundError is thrown instead of a checked exception.
		_formTag = (FormTag) TagSupport.findAncestorWithClass(this, formTagClass == null ? (formTagClass = classForName("com.cisco.nm.uii.taglib.html.FormTag")) : formTagClass);
		if(_formTag != null)
		{
			//	Store the name of the enclosing form tag
			_strFormName = _formTag.getName();
		}
					
		//	Get the property values assigned by the programmer.
		getProgrammaticOverrides();

		// The script and registrations are built into this buffer before super.doStartTag() writes
		// the input element, so the buffer's text is printed after that element.
		_tagOutput = new StringBuffer("");
		renderFloatTag();		
		
		try
		{
			// The onchange value set in renderFloatTag must already be in place here, because the
			// parent tag reads it while writing the input element.
			int nReturnValue = super.doStartTag();
			
			JspWriter writer = pageContext.getOut();
			writer.print(_tagOutput.toString());

			return nReturnValue;
		}
		catch(IOException ioe)
		{
			throw new JspException("IO Error");
		}
		catch(JspException e)
		{
			// Only the message is carried over; the original exception's stack trace and root
			// cause are lost.
			throw new JspException(e.getMessage());
		}
	}

	/* (non-Java-doc)
	 * @see javax.servlet.jsp.tagext.Tag#release()
	 */
	public void release() 
	{
		// Fields are reset before super.release() so that a pooled instance starts its next use
		// with the default range of -65535.0 to 65535.0 and blank values disallowed.
		initializeToDefault();
		super.release();
	}
	
	private void getProgrammaticOverrides()
	{
		HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();                
		// The request attribute keyed by this tag's id supplies overrides. With no id set, the key
		// is an empty string.
		UIIFloat uiiFloat = (UIIFloat)request.getAttribute(_strID);
		if(uiiFloat == null) return;
		
		if(uiiFloat.isValidateMethodSet())
		{
			_strValidateMethod = uiiFloat.getValidateMethodName();
		}
		if(uiiFloat.isMinValueSet())
		{
			_strMinValue = uiiFloat.getMinValue();
		}
		if(uiiFloat.isMaxValueSet())
		{
			_strMaxValue = uiiFloat.getMaxValue();
		}
		if(uiiFloat.isAllowBlankValueSet())
		{
			// Stored as the text "true" or "false" because it is pasted straight into the
			// generated JavaScript calls as a boolean literal.
			_strAllowBlankValue = String.valueOf(uiiFloat.getAllowBlankValue());
		}
		if(uiiFloat.isOnChangeHandlerSet())
		{
			_strOnChangeHandler = uiiFloat.getOnChangeHandler(); 
			// Setting the parent's onchange here lets renderFloatTag wrap the custom handler
			// inside the validation call.
			setOnchange(_strOnChangeHandler);
			_bOnChangeHandler = true;
		}
		if(uiiFloat.isValueSet())
		{
			setValue(uiiFloat.getValue());
		}
		if(uiiFloat.isSizeSet())
		{
			_strSize = String.valueOf(uiiFloat.getSize());
			setSize(_strSize);
		}
	}

	private void renderFloatTag()
	{
		String strTemp = null;
		// This page-scope flag makes the validation script appear only once per page, written by
		// the first float tag; every later tag on that page depends on it.
		strTemp = (String)pageContext.getAttribute(UII_FLOAT_VALIDATE_METHOD_SET);
		if(strTemp == null) 
		{
			renderOnChangeHandler();
			pageContext.setAttribute(UII_FLOAT_VALIDATE_METHOD_SET, "TRUE");
		}
		//Render the onchange attribute
		if(_bOnChangeValidation)
		{
			String strOnChangeHandler = getOnchange();
			if(strOnChangeHandler != null  && strOnChangeHandler.equals("") == false)
			{
				// The min, max and blank flag are inserted without quotes, so they must be valid
				// JavaScript literals, for example -65535.0, 65535.0 and false.
				setOnchange(UII_FLOAT_ONCHANGE_METHOD+"(this.value, "+_strMinValue+","+_strMaxValue+", "+_strAllowBlankValue+", "+strOnChangeHandler+");");
			}
			else
			{
				setOnchange(UII_FLOAT_ONCHANGE_METHOD+"(this.value, "+_strMinValue+","+_strMaxValue+", "+_strAllowBlankValue+", '');");
			}
		}	
		if(_formTag != null)
		{
			//Register the validateFloat() method into FormTag so that it is called 
			//when the form is validated  
			_formTag.registerValidateFunction(UII_FLOAT_VALIDATE_METHOD+"(document."+_strFormName+".elements['" + getProperty() + "'].value, "+_strMinValue+","+_strMaxValue+", "+_strAllowBlankValue+");");
		}
	}

	private void renderOnChangeHandler()
	{
		_tagOutput.append("\n<script LANGUAGE=\"JavaScript\">\n");
		if(_bOnChangeValidation)
		{
			String strOnChangeFunction = UII_FLOAT_ONCHANGE_METHOD;
			_tagOutput.append("function "+strOnChangeFunction+"(value, minValue, maxValue, bAllowBlankValue, customOnChangeHandler){\n");
			_tagOutput.append("\tvar strMessage = "+UII_FLOAT_VALIDATE_METHOD+"(value, minValue, maxValue, bAllowBlankValue);\n");
			_tagOutput.append("\tif(strMessage != \"\")\n");
		   _tagOutput.append("\t{\n");
		   // uiiNotification and popupNotifications are not defined in this script and must be
		   // provided elsewhere on the page.
		   _tagOutput.append("\t\tvar notification = new uiiNotification( \"ERROR\", strMessage);\n");
		   _tagOutput.append("\t\tpopupNotifications(notification);\n");
		   _tagOutput.append("\t\treturn;\n");
			_tagOutput.append("\t}\n");
		   _tagOutput.append("\tif(customOnChangeHandler != \"\") customOnChangeHandler(value, minValue, maxValue, bAllowBlankValue);\n");
			_tagOutput.append("}\n");
		}
		renderFloatValidateMethod();
		_tagOutput.append("</script>\n");
	}
	
	private void renderBlankValueCheckCode()
	{
		// An empty input is handled before the numeric check, because isNaN('') is false in
		// JavaScript.
		_tagOutput.append("\t\tif(input=='')\n");
      _tagOutput.append("\t\t{\n");
      _tagOutput.append("\t\t\tif(bAllowBlankValue)\n");
      _tagOutput.append("\t\t\t{\n");
      _tagOutput.append("\t\t\t\treturn ''; //Not an error\n");
      _tagOutput.append("\t\t\t}\n");
      _tagOutput.append("\t\t\telse\n");
      _tagOutput.append("\t\t\t{\n");
      _tagOutput.append("\t\t\t\treturn \"[Number] Value cannot be blank. Please enter a number.\";\n");
      _tagOutput.append("\t\t\t}\n");
		_tagOutput.append("\t\t}//end if\n"); 		
	}
	private void renderFloatValidateMethod()
	{	
		_tagOutput.append("\tfunction "+UII_FLOAT_VALIDATE_METHOD+"(input, minValue, maxValue, bAllowBlankValue)\n");
		_tagOutput.append("\t{\n");
		renderBlankValueCheckCode();
		_tagOutput.append("\t\tvar strMessage = \"\";\n");
		_tagOutput.append("\t\tif(!UII_isFloat(input))\n");
		_tagOutput.append("\t \t{\n");
		_tagOutput.append("\t\t\tstrMessage = input + \" is not a valid number.\"\n");     	
		_tagOutput.append("\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t}\n");
		// A value such as "1.2.3" passes the character check but is refused by isNaN, so
		// parseFloat here gets only strings that convert fully.
		_tagOutput.append("\t\tvar fInput = new Number(parseFloat(input));\n");
		_tagOutput.append("\t\tvar fmin = new Number(parseFloat(minValue));\n");
		_tagOutput.append("\t\tvar fmax = new Number(parseFloat(maxValue));\n");
		_tagOutput.append("\t\tif(fInput < fmin || fInput > fmax)\n");
      _tagOutput.append("\t\t{\n");
      _tagOutput.append("\t\t\tstrMessage = \"Please enter the number within \" + fmin.toString() + \" and \" + fmax.toString() +\".\"\n");     	
      _tagOutput.append("\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t}\n");
		_tagOutput.append("\t\treturn \"\";\n");
		_tagOutput.append("\t}//end Float validate function\n");

		_tagOutput.append("\tfunction UII_isFloat(input)\n");
		_tagOutput.append("\t{\n");
		// Any character other than a digit, '.', '+' or '-' marks the input as not a float; this
		// also refuses exponent forms like "1e3" that isNaN would accept.
		_tagOutput.append("\t\tvar pattern = /[^0-9.+-]/g;\n");
		_tagOutput.append("\t\tif(isNaN(input))\n");//this returns true if the string is not a float
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t\treturn false;\n");
		_tagOutput.append("\t\t}\n");
		_tagOutput.append("\t\telse\n");
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t\tvar result = pattern.exec(input);\n");//if the string is only allowed characters
		_tagOutput.append("\t\t\tif(result==null)\n");
		_tagOutput.append("\t\t\t{\n");
		_tagOutput.append("\t\t\t\treturn true;\n");
		_tagOutput.append("\t\t\t}\n");
		_tagOutput.append("\t\t\telse\n");
		_tagOutput.append("\t\t\t{\n");
		_tagOutput.append("\t\t\t\treturn false;\n");
		_tagOutput.append("\t\t\t}\n");
		_tagOutput.append("\t\t}\n");
		_tagOutput.append("\t\treturn false;\n");
		_tagOutput.append("\t}//end isFloat\n\n");
	}
	private void initializeToDefault()
	{
		_tagOutput = null;
		
		_strID = "";
		_strValidateMethod = null;
		_strMinValue = FLOAT_MIN_RANGE;
		_strMaxValue = FLOAT_MAX_RANGE;
		_strAllowBlankValue = "false";
	 
		_strSize = "0";
		_bSize = false; 		
		_strOnChangeHandler = "";
		_bOnChangeHandler = false;	
		_strFormName = ""; //name of the form this tag enclosed by 
		_formTag = null; 
	}
	
	/* used for assisting dynamic class loading	*/
	static Class classForName(String className) 
	{
		try 
		{
			return Class.forName(className);
		} 
		catch (ClassNotFoundException notFound) 
		{
			throw new NoClassDefFoundError(notFound.getMessage());
		}
	}
}
