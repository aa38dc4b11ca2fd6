/*
 * Renders a text input for a MAC address and emits client-side JavaScript that checks it.
 * doStartTag finds the enclosing FormTag and applies overrides from a request attribute keyed by
 * the tag id. It then sets a default size and style, builds the script into _tagOutput once per
 * page, and registers a validation call with the form. Next it lets the Struts TextTag write the
 * input element and prints the script after it. Overrides that change inherited attributes are
 * flagged so initializeToDefault can clear them before the tag instance is reused.
 */
package com.cisco.nm.uii.taglib.datatype;

import com.cisco.nm.uii.taglib.html.FormTag;

import java.io.IOException;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.taglib.html.BaseHandlerTag;
import org.apache.struts.taglib.html.BaseInputTag;
import org.apache.struts.taglib.html.TextTag;

public class MACTag extends TextTag
{
	//Deprecated . For backward compatibility
	protected String 		_strSize = "0";
	/**
	 * Set when getProgrammaticOverrides overwrote the inherited size or value; initializeToDefault
	 * nulls only the attributes flagged here.
	 */
	private   boolean 		_bSize	= false;
	private   boolean 		_bValue	= false;
	
	protected String 		_strOnChangeHandler = ""; 
	/**
	 * Set when an override replaced the inherited onchange, so the reset clears only that case.
	 */
	private   boolean 		_bOnChangeHandler = false;
	
	private   String		_strFormName	= "";
	/**
	 * Nearest enclosing FormTag, found in doStartTag; it stays null outside a form, and then no
	 * validation call is registered.
	 */
	private	  FormTag 		_formTag = null; 
	/**
	 * Script text built during one doStartTag call; it stays empty when the page already holds the
	 * script.
	 */
	private   StringBuffer  _tagOutput = null;
	
	//mac onChange validation is deprecated
	private	  boolean 		_bOnChangeValidation = false;

	/**
	 * Page-scope attribute key whose presence means the validation script was already written on
	 * this page.
	 */
	private static final String UII_MAC_VALIDATE_METHOD_SET = "UII_MAC_VALIDATE_METHOD_SET";
	private static final String UII_MAC_VALIDATE_METHOD     = "UII_validateMAC";
	private static final String UII_MAC_ONCHANGE_METHOD     = "UII_OnChange_MAC";
	
	// Standard UII tag API. These attributes should match the setter/getter 
	// in the corresponding API class. 
	//
	protected 	String 	_strID = "";
	protected 	String 	_strValidateMethod = null;
	/**
	 * Inserted unquoted into the generated JavaScript, so it should be a script boolean literal
	 * such as true or false.
	 */
	protected 	String	_strAllowBlankValue = "false";
	/**
	 * When blank, the generated function uses the label MAC in its messages.
	 */
	protected 	String 	_strErrorLabel = "";

	public String getId()  						{return _strID;}
	public void   setId(String strID)       	{_strID = strID;}

	public String getValidateMethod()  			{return _strValidateMethod;}
	public void   setValidateMethod(String strValidateMethod)  {_strValidateMethod = strValidateMethod;}
	
	public String getAllowBlankValue()          {return _strAllowBlankValue;}
	public void   setAllowBlankValue(String strAllowBlankValue)   {_strAllowBlankValue = strAllowBlankValue;}

	public String getErrorLabel()  				{return _strErrorLabel;}
	public void   setErrorLabel(String strErrorLabel)  {_strErrorLabel =  strErrorLabel;}
	// End Standard tag API
	
    public int doStartTag() throws JspException 
    {
    	int nReturnValue = SKIP_BODY;
    		
		// Looked up before rendering because the registered validation call needs the form name.
		_formTag = (FormTag)TagSupport.findAncestorWithClass(this, com.cisco.nm.uii.taglib.html.FormTag.class);    	
		if(_formTag != null)
			_strFormName = _formTag.getName();

		// Must run before renderMACTag so an overridden label, blank rule or size is used in the
		// generated code.
		getProgrammaticOverrides(); 
		
		_tagOutput = new StringBuffer("");
		// Runs before super.doStartTag so the size, style and onchange it sets are already on the
		// tag when the input element is written.
		renderMACTag();
		
    	try
        {
    		nReturnValue = super.doStartTag();
    		    		
    		//Now write the generated validation script
            JspWriter writer = pageContext.getOut();
    		// Printed after the input element; it prints nothing when another MAC tag already
    		// emitted the script on this page.
    		writer.print(_tagOutput.toString());
    		
        }
        catch (IOException ioe)
        {
            throw new JspException("IO Error");
        } 
        catch (JspException e)
        {
            throw new JspException(e.getMessage());
        }
    	
    	// State is reset here as well as in release, since a JSP container may reuse a tag
    	// instance without releasing it.
    	initializeToDefault();
        return nReturnValue;
    }
    
    
    public void release()
    {
    	initializeToDefault();
    	// Clears this tag's state first, then lets TextTag reset its own attributes.
    	super.release();
    }

    
    private void getProgrammaticOverrides()
    {
    	HttpServletRequest request = (HttpServletRequest)pageContext.getRequest(); 
    	// The attribute named by the tag id; with no such attribute the page's attributes stay.
    	// Each override is applied only if its setter was called on the MAC object.
    	MAC mac = (MAC)request.getAttribute(_strID);
    	
    	if(mac == null) return;
    	
    	if(mac.isValidateMethodSet())
    		_strValidateMethod = mac.getValidateMethodName();
    	
    	if(mac.isAllowBlankValueSet())
    		_strAllowBlankValue = String.valueOf(mac.getAllowBlankValue());
    	
    	if(mac.isErrorLabelSet())
    		_strErrorLabel = mac.getErrorLabel();
    	
    	if(mac.isOnChangeHandlerSet())
    	{
    		_strOnChangeHandler = mac.getOnChangeHandler();
    		// Placed on the inherited attribute so TextTag renders it in the input element.
    		this.setOnchange(_strOnChangeHandler);
    		_bOnChangeHandler = true;
    	}
    	
    	if(mac.isValueSet())
    	{
    		this.setValue(mac.getValue());
    		_bValue = true;
    	}
    	
    	if(mac.isSizeSet()) //Deprecated. For backward compatibility
    	{
    		_strSize = String.valueOf(mac.getSize());
    		this.setSize(_strSize);
    		_bSize = true;
    	}

    }
    
    
    /**
     * Generates code to add onChange MAC validation event handler  
     */
    private void renderMACTag()
    {
    	//Deprecated. For backward compatibility
    	String strSize = this.getSize();  
		// With no size given, falls back to 12 characters, one per hex digit, plus a width style
		// unless the page set a style.
		if(strSize == null || strSize.equals("") )
		{
			_strSize = "12";
			this.setSize(_strSize); 
			String strStyle = this.getStyle();
			if( strStyle == null || strStyle.equals(""))
				this.setStyle("width:115");
		}
    	
		String strTemp = null;
		
		//Validation script is written only once per page
    	strTemp = (String)pageContext.getAttribute(UII_MAC_VALIDATE_METHOD_SET); 
    	// The first MAC tag on the page writes the function, and later tags only register their
    	// calls, because pageContext attributes last for the page.
    	if(strTemp == null)
    	{
			renderOnChangeHandler();
			pageContext.setAttribute(UII_MAC_VALIDATE_METHOD_SET, "TRUE");
    	}//end if
		
    	//Deprecated
    	if(_bOnChangeValidation)
    	{
    		//User might have specified onchange handler too. So add its call too.
    		String strOnChangeHandler = this.getOnchange();
    		if(strOnChangeHandler != null && ! strOnChangeHandler.equals(""))
        		this.setOnchange( UII_MAC_ONCHANGE_METHOD + "(this.value, " + " " + _strAllowBlankValue + ", '" + _strErrorLabel + "', " +  strOnChangeHandler + ");");
    		else
    			this.setOnchange( UII_MAC_ONCHANGE_METHOD + "(this.value, " + _strAllowBlankValue + ", '" + _strErrorLabel + "', '');");
    	}//end if
    	
		//Now register a function call for form validation
		if(_formTag != null) 
		{
			// Builds a call such as UII_validateMAC(document.f.elements['mac'].value,false,
			// 'MAC'); the label is placed inside single quotes with quotes and backslashes escaped,
			// and _strAllowBlankValue is inserted as a bare script literal.
			_formTag.registerValidateFunction(UII_MAC_VALIDATE_METHOD + "(document." + _strFormName + ".elements['" + this.getProperty() + "'].value,"  
					                              + _strAllowBlankValue + ", '" + DateTag.escapeJsString(_strErrorLabel) + "');");
		}//end if
    	
    }

    
    
    private void renderOnChangeHandler()
    {
        _tagOutput.append("\n<script LANGUAGE=\"JavaScript\" type=\"text/javascript\">\n");
		    	
    	//Deprecated
        if(_bOnChangeValidation)
        {
        	final String strOnChangeFunction = UII_MAC_ONCHANGE_METHOD; 

        	_tagOutput.append("function " + strOnChangeFunction + "(value, bAllowBlankValue, errorLabel, customOnChangeHandler){\n");
			_tagOutput.append("\tvar strMessage = " + UII_MAC_VALIDATE_METHOD + "(value, bAllowBlankValue, errorLabel);\n");
			_tagOutput.append("\tif(strMessage != \"\")\n");
			_tagOutput.append("\t{\n");
			_tagOutput.append("\t\tvar notification = new uiiNotification( \"ERROR\", strMessage);\n");
			_tagOutput.append("\t\tpopupNotifications(notification);\n");
			_tagOutput.append("\t\treturn;\n");
			_tagOutput.append("\t}\n");
			_tagOutput.append("\tif(customOnChangeHandler != \"\") customOnChangeHandler(value, bAllowBlankValue, errorLabel);\n");
			_tagOutput.append("}\n");
        }//end if
        
    	//----------------------------------------------
      	//Assemble all code chunks to complete validate function
    	//----------------------------------------------
        renderMACValidateMethod();
    	
		_tagOutput.append("</script>\n");
    }//renderOnChangeHandler
    
    
    private void renderMACValidateMethod()
    {
    	// Write code to check for blank value, if necessary.	
    	_tagOutput.append("function " + UII_MAC_VALIDATE_METHOD + "(input, bAllowBlankValue, errorLabel)\n");
    	_tagOutput.append("{\n");
    	// An empty label falls back to MAC in the generated messages.
    	_tagOutput.append("\t\tif(errorLabel=='')\n");
    	_tagOutput.append("\t\t{\n");
    	_tagOutput.append("\t\t  errorLabel = \"MAC\"; \n");
    	_tagOutput.append("\t\t}//end if\n");
    	
    	// The blank check comes first, so an empty field returns before the character and length
    	// tests.
    	renderBlankValueCheckCode();
    	
    	
		//----------------------------------------------
		// Start actual MAC tag checking code here.  
		//
		//-----------------------------------------------
    	_tagOutput.append("\tvar strMessage = \"\";\n");
    	// Matches any character that is not a hex digit, so separators fail: 00-A0-C9-14-C8-29 is
    	// rejected for its dashes, while 00A0C914C829 passes both tests.
    	_tagOutput.append("\tvar pattern = /[^0-9a-fA-F]/g;\n");
    	_tagOutput.append("\tvar result = pattern.exec(input);\n");
    	
    	//Check for invalid chars
    	_tagOutput.append("\tif(result!=null)\n");
    	_tagOutput.append("\t{\n");
    	_tagOutput.append("\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" is not a valid MAC address. (Invalid characters)\";\n");
    	_tagOutput.append("\t\treturn strMessage;\n");
    	_tagOutput.append("\t}\n");
    	
    	//Check if input is of required length
    	_tagOutput.append("\tif(input.length != 12)\n");
    	// Only exactly 12 hex digits pass; 00a0c914c8 has 10 and gets the wrong-count message.
    	_tagOutput.append("\t{\n");
    	_tagOutput.append("\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" is not a valid MAC address. (Wrong number of characters)\";\n");
    	_tagOutput.append("\t\treturn strMessage;\n");
    	_tagOutput.append("\t}\n");

    	// An empty string means valid, and any other return is the error text.
    	_tagOutput.append("\treturn \"\";\n");
    	_tagOutput.append("}\n");
    	
    	_tagOutput.append("\n");
    	
    }//renderMACValidateMethod()
    	
    
    private void renderBlankValueCheckCode()
    {
    	// Empty input returns an empty string when blanks are allowed, and otherwise a labeled
    	// message such as [MAC]: Value cannot be blank.
    	_tagOutput.append("\t\tif(input=='')\n");
    	_tagOutput.append("\t\t{\n");
    	
    	_tagOutput.append("\t\t\tif(bAllowBlankValue)\n");
    	_tagOutput.append("\t\t\t{\n");
    	_tagOutput.append("\t\t\t\treturn ''; //Not an error\n");
    	_tagOutput.append("\t\t\t}\n");
    	_tagOutput.append("\t\t\telse\n");
    	_tagOutput.append("\t\t\t{\n");
    	_tagOutput.append("\t\t\t\treturn (\"[\" + errorLabel + \"]: \" + \"Value cannot be blank. Please enter MAC address.\");\n");
    	_tagOutput.append("\t\t\t}\n");
    	
    	_tagOutput.append("\t\t}//end if\n");
    	
    }//renderBlankValueCheckCode
    

    
    /**
     * Restores every attribute default; size reverts to "0" here, and the parent's size, value and
     * onchange are cleared where an override set them.
     */
    private void initializeToDefault()
    {
    	// Only attributes flagged by getProgrammaticOverrides are nulled, so values the page
    	// itself gave the parent stay in place.
    	if(_bSize) this.setSize(null);
    	if(_bValue) this.setValue(null);
    	if(_bOnChangeHandler) this.setOnchange(null);
    	_strSize = "0";
    	_bSize	= false;
    	_bValue	= false;

    	_strOnChangeHandler = ""; 
    	_bOnChangeHandler = false;
    	
    	_strFormName	= "";

    	_formTag = null;
    	_tagOutput = null;
    	
    	_strID = "";
    	_strValidateMethod = null;
    	_strAllowBlankValue = "false";
    	_strErrorLabel = "";
    }
    
}
