/*
 * Renders a Struts text input for an IPv4 or IPv6 address, with the size, style, value and
 * onchange handler optionally overridden per request by an IPAddress object stored under the tag's
 * id. doStartTag finds the enclosing FormTag and applies those overrides. It then builds a script
 * of JavaScript validators into a buffer, lets TextTag write the input element, and prints the
 * script after it. A page-scope flag makes only the first IP tag on a page emit the validator
 * functions. Every tag registers its own validate call with the form, and the inherited attributes
 * are restored once rendering is done.
 */
package com.cisco.nm.uii.taglib.datatype;

import com.cisco.nm.uii.taglib.html.FormTag;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.taglib.html.TextTag;

/*
 * Text input for an IPv4/IPv6 address. Emits the client-side validation
 * functions once per page and registers a validation call with the
 * enclosing FormTag.
 */
public class IPTag extends TextTag
{
	/*
	 * If size is not set, a default size and width are used.
	 * For ipv4: 15 and 98; for ipv6: 39 and 285
	 */	
	protected String _strSize					= "0";
	private boolean _bSize						= false;
	
	protected String _strOnChangeHandler		= "";
	private boolean _bOnChangeHandler			= false;

	/**
	 * Collects the generated script for one doStartTag call; it is created just before rendering
	 * and set to null again by initializeToDefault.
	 */
	private StringBuffer _tagOutput					= null;
	private String _strFormName						= "";
	private FormTag _formTag					= null;
	private boolean _bOnChangeValidation		= false;

	/**
	 * Page-scope attribute key whose presence means the validator functions have already been
	 * written into this page.
	 */
	private static final String UII_IP_VALIDATE_METHOD_SET		= "UII_IP_VALIDATE_METHOD_SET";
	private static final String UII_IP_VALIDATE_METHOD			= "UII_validateIP";
	private static final String UII_IPV4_VALIDATE_METHOD		= "UII_validateIPv4";
	private static final String UII_IPV6_VALIDATE_METHOD		= "UII_validateIPv6";
	private static final String UII_IP_ONCHNAGE_METHOD			= "UII_OnChange_IP";


	/**
	 * Also serves as the request attribute name under which an IPAddress override object is looked
	 * up.
	 */
	protected String _strID							= "";
	protected String _strIPVersion 		= "ipv4";
	/**
	 * Drives the version code placed in generated calls: true gives 1 (IPv4), false gives 2
	 * (IPv6).
	 */
	protected boolean _bIPV4						= true;
	protected String _strValidateMethod				= null;
	protected String _strAllowBlankValue			= "false";
	protected String _strErrorLabel					= "";

	public String getId()
	{
		return _strID;
	}

	public void setId(String strID)
	{
		this._strID  = strID;
	}

	public String getIpVersion()
	{
		return _strIPVersion;
	}

	public void setIpVersion(String strIPVersion)
	{
		this._strIPVersion  = strIPVersion;
		// Matching is case-insensitive, so "IPv6" counts; any other value keeps the version flag
		// from before while the stored string changes.
		if(_strIPVersion.equalsIgnoreCase("ipv4"))
		{
			_bIPV4 = true;
		}
		else if(_strIPVersion.equalsIgnoreCase("ipv6"))
		{
			_bIPV4 = false;
		}
	}

	public String getValidateMethod()
	{
		return _strValidateMethod;
	}

	public void setValidateMethod(String strValidateMethod)
	{
		this._strValidateMethod  = strValidateMethod;
	}

	public String getAllowBlankValue()
	{
		return _strAllowBlankValue;
	}

	public void setAllowBlankValue(String strAllowBlankValue)
	{
		this._strAllowBlankValue  = strAllowBlankValue;
	}

	public String getErrorLabel()
	{
		return _strErrorLabel;
	}

	public void setErrorLabel(String strErrorLabel)
	{
		this._strErrorLabel  = strErrorLabel;
	}
	// Render the starting part of the tag. 
	public int doStartTag() throws JspException
	{
		//Get FormTag
		_formTag = (FormTag)TagSupport.findAncestorWithClass(this, formTagClass!=null?formTagClass:(formTagClass=classForName("com.cisco.nm.uii.taglib.html.FormTag")));
		// Without an enclosing form no validate call is registered and the form name stays empty.
		if(_formTag != null)
		{
			_strFormName = _formTag.getName();
		}
		// The inherited attributes are saved here because the overrides and default sizing below
		// change them through the superclass setters, and they are put back after rendering.
		String strOrigSize = super.getSize();
		String strOrigStyle = super.getStyle();
		String strOrigOnchange = super.getOnchange();
		String strOrigValue = super.getValue();
		// Must run before renderIPTag so that an overridden size or version decides the default
		// sizing and the version code.
		getProgrammaticOverrides(); //In case we set the values programmatically
		// Created before rendering because renderOnChangeHandler and the validator writers append
		// to it.
		_tagOutput = new StringBuffer("");
		//generate the code
		renderIPTag(); //Generate the IP tag
		//render
		int nReturnValue = 0;
		// An IOException from the writer becomes a JspException with a fixed message.
		try
		{
			// TextTag writes the input element first, so the script printed next always follows
			// the element in the page.
			nReturnValue = super.doStartTag(); // render start tag
			JspWriter writer = pageContext.getOut(); 
			// The generated script is written after the input element
			writer.print(_tagOutput.toString()); 
		}
		catch(IOException ioe)
		{
			throw new JspException("IO Error");
		}
		catch (JspException e)
		{
			throw new JspException(e.getMessage());
		}
		// Clears this tag's own state, then the saved superclass attributes are restored, so
		// per-request overrides do not carry into the next use of this handler.
		initializeToDefault();
		super.setSize(strOrigSize);
		super.setStyle(strOrigStyle);
		super.setOnchange(strOrigOnchange);
		super.setValue(strOrigValue);
		return nReturnValue;
	}
	
	/**
	 * Resets this class's fields before TextTag clears its own state.
	 */
	public void release() 
	{
	        initializeToDefault();
	        super.release();
	}
	
	private void getProgrammaticOverrides()
	{
		// An override is an IPAddress placed in the request under the tag's id; each setting
		// applies only when its isXxxSet flag is true, so unset ones keep the tag attributes.
		HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
		IPAddress ip = null;
		ip = (IPAddress)request.getAttribute(_strID);
		if(ip == null) return; // User did not specify any programmatic values
		if(ip.isValidateMethodSet()) _strValidateMethod = ip.getValidateMethodName();
		if(ip.isIPVersionSet()) setIpVersion(ip.getIPVersion());
		// The allow-blank value becomes its string form, which later goes as a bare literal into
		// the generated call.
		if(ip.isAllowBlankValueSet()) _strAllowBlankValue = String.valueOf(ip.getAllowBlankValue());
		if(ip.isErrorLabelSet()) _strErrorLabel = ip.getErrorLabel();
		if(ip.isValueSet()) super.setValue(ip.getValue());
		// An overridden size is non-empty, so renderIPTag will then skip the default size and
		// width.
		if(ip.isSizeSet()) 
		{
			_strSize = String.valueOf(ip.getSize());
			super.setSize(_strSize);
		}
		if(ip.isOnChangeHandlerSet())
		{
			_strOnChangeHandler = ip.getOnChangeHandler();
			super.setOnchange(_strOnChangeHandler);
			_bOnChangeHandler = true;
		}
	}//end method

	private void renderIPTag()
	{
		String strSize = super.getSize();
		
		if(strSize == null || strSize.equals(""))
		{
			String strNewStyle = "";
			if(_bIPV4)
			{
				_strSize = "15";
				strNewStyle = "width:98";
			}
			else
			{
				_strSize = "39";// 39 = 8*4 + 7
				strNewStyle = "width:285";
			}
			super.setSize(_strSize);
			String strStyle = super.getStyle();
			// A style given by the page is kept; the default width is used only when no style is
			// set.
			if(strStyle == null || strStyle.equals(""))
			{
				super.setStyle(strNewStyle);
			}
		}
		String strTemp = null;
		/*
		 * Render JavaScript methods
		 */
		//Universal validate method
		strTemp = (String)pageContext.getAttribute(UII_IP_VALIDATE_METHOD_SET);
		// The flag lives in page scope, so on a page with three IP tags only the first writes the
		// functions, and the later ones only register their validate calls.
		if(strTemp == null) //If this has not be set before, set it now
		{
			renderOnChangeHandler(); //Generate on change and validate method
			
			pageContext.setAttribute(UII_IP_VALIDATE_METHOD_SET, "TRUE");
		}
		//onchange method
		/*
		 * check the value(ipv4/ipv6), allowblank or not.
		 */
		strTemp = _bIPV4 ? "1" : "2";
		if(_bOnChangeValidation)
		{
			String strOnChangeHandler = super.getOnchange();
			if(strOnChangeHandler != null && !strOnChangeHandler.equals(""))
			{
				//If there is a user specific onchange code, add it
				super.setOnchange(new StringBuffer(UII_IP_ONCHNAGE_METHOD)
					.append("(this.value, ").append(strTemp).append(", ").append(_strAllowBlankValue)
					.append(", '").append(_strErrorLabel).append("', ")
					.append(strOnChangeHandler).append(");") 
					.toString());//Attach the user code to the onchange handler
			}
			else
			{
				super.setOnchange(new StringBuffer(UII_IP_ONCHNAGE_METHOD)
							.append("(this.value, ").append(strTemp).append(", ").append(_strAllowBlankValue)
							.append(", '").append(_strErrorLabel).append("', '');") 
							.toString());
			}
		}//end _bOnChangeValidation check
		//submit method
		/*
		 * UII_validateIP(<field value>, version, allowBlankValue, errorLabel)
		 */
		if(_formTag != null)
		{
			// The form name and property are placed unquoted or in single quotes inside script,
			// and allowBlankValue is placed as a bare literal. The label is escaped for its single
			// quotes, and allowBlankValue must be "true" or "false" for the call to parse.
			_formTag.registerValidateFunction(new StringBuffer(UII_IP_VALIDATE_METHOD) 
					.append("(document.").append(_strFormName).append(".elements['").append(super.getProperty()).append("'].value,  ") 
					.append(strTemp).append(", ").append(_strAllowBlankValue).append(", '")
					.append(DateTag.escapeJsString(_strErrorLabel)).append("');")
					.toString());
		}
	}
//Render the onchange handler js method
	private void renderOnChangeHandler()
	{
		// One script block holds the optional onchange helper, the version dispatcher and both
		// version validators.
		_tagOutput.append("\n<script LANGUAGE=\"JavaScript\" type=\"text/javascript\">\n");
		if(_bOnChangeValidation)
		{
			String strOnChangeFunction = UII_IP_ONCHNAGE_METHOD;
			_tagOutput.append(new StringBuffer("function ").append(strOnChangeFunction)
				.append("(value, nIPVersion, bAllowBlankValue, errorLabel, customOnChangeHandler){\n").toString());
			_tagOutput.append("\tvar strMessage = " + UII_IP_VALIDATE_METHOD + "(value, nIPVersion, bAllowBlankValue, errorLabel);\n");
			_tagOutput.append("\tif(strMessage != \"\")\n");
			_tagOutput.append("\t{\n");
			_tagOutput.append("\t\tvar notification = new uiiNotification( \"ERROR\", strMessage);\n" );
			_tagOutput.append("\t\tpopupNotifications(notification);\n");
			_tagOutput.append("\t\treturn;\n");
			_tagOutput.append("\t}\n");
			//Execute customOnChangeHandler handler
			_tagOutput.append("\tif(customOnChangeHandler != \"\") customOnChangeHandler(value, nIPVersion, bAllowBlankValue, errorLabel);\n");
			_tagOutput.append("}\n");
		}//end if
		// The dispatcher and both validators are written every time, whatever the version of this
		// tag, because later tags on the page reuse them.
		renderIPValidateMethod();
		_tagOutput.append("</script>\n");
	}
	
	/**
	 * Writes the dispatcher, which returns an empty string for a valid address and an error
	 * message otherwise; code 1 goes to the IPv4 check, 2 to IPv6, and any other code gives a
	 * fixed message.
	 */
	private void renderIPValidateMethod()
	{
		//Main validate method
		_tagOutput.append("function " + UII_IP_VALIDATE_METHOD + "(input, nVersion, bAllowBlankValue, errorLabel){\n");
		_tagOutput.append("\tif(nVersion==1)\n");
		_tagOutput.append("\t{\n");
		_tagOutput.append("\t\treturn " + UII_IPV4_VALIDATE_METHOD + "(input, bAllowBlankValue, errorLabel);\n");
		_tagOutput.append("\t}\n");
		_tagOutput.append("\telse if(nVersion==2)\n");
		_tagOutput.append("\t{\n");
		_tagOutput.append("\t\treturn " + UII_IPV6_VALIDATE_METHOD + "(input, bAllowBlankValue, errorLabel);\n");
		_tagOutput.append("\t}\n");
		_tagOutput.append("\telse\n");
		_tagOutput.append("\t{\n");
		_tagOutput.append("\t\treturn \"IP address version is not valid\";\n");
		_tagOutput.append("\t}\n");
		_tagOutput.append("}// end validateIP\n");
		_tagOutput.append("\n");

		//IPv4 validate part
		renderIPv4ValidateMethod();
		//IPv6 validate part
		renderIPv6ValidateMethod();
	}
	
	/**
	 * Writes a fragment that only works inside a generated function with parameters named input,
	 * bAllowBlankValue and errorLabel; an empty input returns '' when blanks are allowed,
	 * otherwise a message.
	 */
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
		_tagOutput.append("\t\t\t\treturn (\"[\" + errorLabel + \"]: \" + \"Value cannot be blank. Please enter IP address.\");\n");
		_tagOutput.append("\t\t\t}\n");
		_tagOutput.append("\t\t}//end if\n");
	}
	
	/**
	 * The IPv4 check returns at the first failure: a bad character, a dot count other than three,
	 * an empty or non-numeric part, or a part outside 0 to 255.
	 */
	private void renderIPv4ValidateMethod()
	{
		_tagOutput.append("\tfunction " + UII_IPV4_VALIDATE_METHOD + "(input, bAllowBlankValue, errorLabel)\n");
		_tagOutput.append("\t{\n");
		// Replaces an empty label before the blank check, so a blank-value message reads "[IP
		// Address]: ...".
		_tagOutput.append("\t\tif(errorLabel=='')\n");
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t  errorLabel = \"IP Address\"; \n");
		_tagOutput.append("\t\t}//end if\n");
		renderBlankValueCheckCode();
		_tagOutput.append("\t\tvar strMessage = \"\";\n");
		//Check if input contains invalid letters which are not 0 ~ 9 .
		_tagOutput.append("\t\tvar pattern = /[^0-9.]/g;\n");
		_tagOutput.append("\t\tvar result = pattern.exec(input);\n");
		_tagOutput.append("\t\tif(result!=null)\n");
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" is not a valid IPv4 address.\";\n");
		_tagOutput.append("\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t}\n");		
		// Splitting on the literal "." must give four parts; "10.0.0" gives three and fails here.
		_tagOutput.append("\t\tarrayStr = input.split( \".\" );\n");
		_tagOutput.append("\t\tif ( arrayStr.length != 4 )\n");
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" is not a valid IPv4 address.\";\n");
		_tagOutput.append("\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t}\n");		
		_tagOutput.append("\t\tfor ( var nLoop = 0; nLoop < 4; nLoop++ )\n");
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t\tvar nVal =  arrayStr[nLoop];\n");
		// Catches empty parts, e.g. "1..2.3" splits to "1", "", "2", "3" and fails on the second.
		_tagOutput.append("\t\t\tif ( nVal == '' ||  isNaN( nVal ))\n");
		_tagOutput.append("\t\t\t{\n");
		_tagOutput.append("\t\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" is not a valid IPv4 address.\";\n");
		_tagOutput.append("\t\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t\t}\n");		
		// The part is a string here, so JavaScript compares it as a number: "256" fails and "010"
		// passes as 10.
		_tagOutput.append("\t\t\tif ( nVal < 0 || nVal > 255 )\n");
		_tagOutput.append("\t\t\t{\n");
		_tagOutput.append("\t\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + nVal + \" is not a valid value. Please enter an integer from 0 to 255.\";\n");
		_tagOutput.append("\t\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t\t}\n");		
		_tagOutput.append("\t\t}// end for\n");		
		// An empty string tells the caller the value is valid.
		_tagOutput.append("\t\treturn \"\";\n");
		_tagOutput.append("\t}// end validateIPv4\n");
		_tagOutput.append("\n");
	}
	
	private void renderIPv6ValidateMethod()
	{
		/*
		 * Checks performed:
		 * - only 0-9, a-f, A-F, '.' and ':' are allowed
		 * - no run of three or more ':'
		 * - at most one "::"
		 * - an embedded dotted IPv4 part must follow a leading "::"
		 * - at most 8 groups, each in the range 0 to FFFF
		 */
		_tagOutput.append("\tfunction " + UII_IPV6_VALIDATE_METHOD + "(input, bAllowBlankValue, errorLabel)\n");
		_tagOutput.append("\t{\n");
		// In the IPv6 check the blank test comes before the label default, so a blank message
		// shows the label exactly as passed.
		renderBlankValueCheckCode();
		_tagOutput.append("\t\tif(errorLabel=='')\n");
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t  errorLabel = \"IP Address\"; \n");
		_tagOutput.append("\t\t}//end if\n");
		_tagOutput.append("\t\tvar strMessage = \"\";\n");
		//Check if input contains invalid letters which are not 0 ~ 9 . : a ~ f A ~ F
		_tagOutput.append("\t\tvar pattern = /[^0-9a-fA-F.:]/g;\n");
		_tagOutput.append("\t\tvar result = pattern.exec(input);\n");
		_tagOutput.append("\t\tif(result!=null)\n");
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" is not a valid IPv6 address. (Invalid character)\";\n");
		_tagOutput.append("\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t}\n");	
		//Check for three or more consecutive ':'
		_tagOutput.append("\t\tpattern = /:{3,}/g;\n");
		_tagOutput.append("\t\tresult = pattern.exec(input);\n");
		_tagOutput.append("\t\tif(result!=null)\n");
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" is not a valid IPv6 address. (wrong ':' character combination)\";\n");
		_tagOutput.append("\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t}\n");	
		//Check ambiguous "::" combination
		_tagOutput.append("\t\tarrayStr = input.split( \"::\" );\n");
		_tagOutput.append("\t\tif ( arrayStr.length > 2 )\n");
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" is not a valid IPv6 address. (ambiguous combination)\";\n");
		_tagOutput.append("\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t}\n");	
		//Check dotted IPv4 address compatibility
		_tagOutput.append("\t\tarrayStr = input.split( \".\" );\n");
		_tagOutput.append("\t\tif ( arrayStr != null && arrayStr.length != 1 && arrayStr.length != 4 )\n");
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" is not a valid IPv6 address. (Invalid IPv4 part) \";\n"); 
		_tagOutput.append("\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t}\n");		
		_tagOutput.append("\t\tif(arrayStr!=null)\n");
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t\tif(arrayStr.length > 1) // at least one . found, IPv4 specified\n");
		_tagOutput.append("\t\t\t{\n");
		_tagOutput.append("\t\t\t\tpattern = /^::/;\n");
		_tagOutput.append("\t\t\t\tresult = pattern.exec(arrayStr[0]);\n");
		_tagOutput.append("\t\t\t\tif(result == null)\n");
		_tagOutput.append("\t\t\t\t{\n");
		_tagOutput.append("\t\t\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" is not a valid IPv6 address. (Invalid IPv4 part) \";\n"); 
		_tagOutput.append("\t\t\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t\t\t}\n");
		_tagOutput.append("\t\t\t\tpattern = /[^0-9.:]/g;\n");
		_tagOutput.append("\t\t\t\tresult = pattern.exec(input);\n");
		_tagOutput.append("\t\t\t\tif(result!=null)\n");
		_tagOutput.append("\t\t\t\t{\n");
		_tagOutput.append("\t\t\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" is not a valid IPv4 address.(Not decimal value)\";\n");
		_tagOutput.append("\t\t\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t\t\t}\n");	
		// Drops the leading "::" so the rest splits into the four decimal parts, e.g. "192",
		// "168", "0", "1", each checked like an IPv4 part; passing returns at once, skipping the
		// group check.
		_tagOutput.append("\t\t\t\tvar strTemp = input.slice(2, input.length);\n");
		_tagOutput.append("\t\t\t\tarrayStr = strTemp.split(\".\");\n");
		_tagOutput.append("\t\t\t\tfor ( var nLoop = 0; nLoop < 4; nLoop++ )\n");
		_tagOutput.append("\t\t\t\t{\n");
		_tagOutput.append("\t\t\t\t\tvar nVal =  arrayStr[nLoop];\n");
		_tagOutput.append("\t\t\t\t\tif ( nVal == '' ||  isNaN( nVal ))\n");
		_tagOutput.append("\t\t\t\t\t{\n");
		_tagOutput.append("\t\t\t\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" is not a valid IPv6 address.\";\n");
		_tagOutput.append("\t\t\t\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t\t\t\t}\n");		
		_tagOutput.append("\t\t\t\t\tif ( nVal < 0 || nVal > 255 )\n");
		_tagOutput.append("\t\t\t\t\t{\n");
		_tagOutput.append("\t\t\t\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + nVal + \" is not a valid value. Please enter an integer from 0 to 255.\" ;\n");
		_tagOutput.append("\t\t\t\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t\t\t\t}\n");		
		_tagOutput.append("\t\t\t\t}// end for\n");		
		_tagOutput.append("\t\t\t\treturn \"\";\n");
		_tagOutput.append("\t\t\t}//end if v4\n");
		_tagOutput.append("\t\t}\n");		
		//Check range: at most 8 groups in an address, 4 hex numbers in a group
		_tagOutput.append("\t\tarrayStr = input.split( \":\" );\n");
		_tagOutput.append("\t\tif ( arrayStr.length > 8 )\n");
		_tagOutput.append("\t\t{\n");		
		_tagOutput.append("\t\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" is not a valid IPv6 address. (More Hex numbers)\" ;\n");
		_tagOutput.append("\t\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t}\n");
		_tagOutput.append("\t\tfor ( var nLoop = 0; nLoop < arrayStr.length; nLoop++ )\n");
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t\tvar nVal =  arrayStr[nLoop];\n");
		_tagOutput.append("\t\t\tif ( nVal == '' )\n");
		_tagOutput.append("\t\t\t{\n");
		_tagOutput.append("\t\t\t\tcontinue;\n");
		_tagOutput.append("\t\t\t}\n");
		// Prefixing "0x" makes the comparison read the group as hexadecimal, so "ffff" equals
		// 0xFFFF and passes, while "12345" gives 0x12345 and fails the range test.
		_tagOutput.append("\t\t\tvar nVal =  \"0x\" + nVal;\n");
		_tagOutput.append("\t\t\tif ( nVal < 0x0000 || nVal > 0xFFFF )\n");
		_tagOutput.append("\t\t\t{\n");
		_tagOutput.append("\t\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + nVal + \" is not a valid value. Please enter an integer from 0 to FFFF.\" ;\n");
		_tagOutput.append("\t\t\t\treturn strMessage;\n");
		_tagOutput.append("\t\t\t}\n");		
		_tagOutput.append("\t\t}// end for\n");		
		_tagOutput.append("\t\treturn \"\";\n");
		_tagOutput.append("\t}// end validateIPv6\n");
		_tagOutput.append("\n");
	}
//Reset all fields to their defaults
	private void initializeToDefault()
	{
		// Matches the field initializers, so a handler behaves as newly built after doStartTag or
		// release.
		_strSize					= "0";
		_bSize						= false;
		
		_strOnChangeHandler			= "";
		_bOnChangeHandler			= false;

		_tagOutput					= null;
		_strFormName				= "";
		_formTag					= null;

		_strID						= "";
		_strIPVersion       		= "ipv4";
		_bIPV4						= true;
		_strValidateMethod			= null;
		_strAllowBlankValue			= "false";
		_strErrorLabel				= "";
	}
	/**
	 * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so doStartTag can load
	 * the form tag class without declaring the checked exception.
	 */
	static Class classForName(String className) {
    	try {
        	return Class.forName(className);
    	} catch (ClassNotFoundException e) {
        	throw new NoClassDefFoundError(e.getMessage());
    	}
	}
	/**
	 * Holds the FormTag class once it has been loaded; doStartTag fills it on first use and reuses
	 * it after that.
	 */
	static Class formTagClass;
}//end class
