/*
 * Renders a Struts text input for octet values and adds client-side JavaScript that checks the
 * entered characters. doStartTag finds the enclosing form tag and applies any overrides from an
 * OCTET request attribute keyed by the tag's id. It then builds a script block into a buffer,
 * registers a validate call with the form, lets the Struts text tag write the input, and prints
 * the buffered script after it. The script block is produced only once per page, tracked by a
 * page-scope attribute, so later octet tags on that page rely on the first one's functions.
 */
package com.cisco.nm.uid.taglib.html;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class OctetTag extends org.apache.struts.taglib.html.TextTag
{
	protected String _strSize = "0";
	private boolean _bSize = false;

	protected String _strOnChangeHandler = "";
	private boolean _bOnChangeHandler = false;

	private String _strFormName = "";
	private com.cisco.nm.uii.taglib.html.FormTag _formTag = null;

	private StringBuffer _tagOutput = null;
	private boolean _bOnChangeValidation = false;

	/**
	 * Page-scope attribute key whose presence means the validation script has already been written
	 * on this page.
	 */
	private static final String UII_OCTET_VALIDATE_METHOD_SET = "UII_OCTET_VALIDATE_METHOD_SET";
	private static final String UII_OCTET_VALIDATE_METHOD = "UII_validateOctet";
	private static final String UII_OCTET_ONCHANGE_METHOD = "UII_OnChange_Octet";

	/**
	 * Names the request attribute that may hold an OCTET of overrides; the default "" is still
	 * used as the lookup key.
	 */
	protected String _strID = "";

	public String getId()
	{
		return _strID;
	}

	public void setId(String strID)
	{
		_strID = strID;
	}

	protected String _strValidateMethod = null;

	public String getValidateMethod()
	{
		return _strValidateMethod;
	}

	public void setValidateMethod(String strValidateMethod)
	{
		_strValidateMethod = strValidateMethod;
	}

	/**
	 * Spliced literally into the generated JavaScript as the boolean argument, so it must read
	 * "true" or "false".
	 */
	protected String _strAllowBlankValue = "false";

	public String getAllowBlankValue()
	{
		return _strAllowBlankValue;
	}

	public void setAllowBlankValue(String strAllowBlankValue)
	{
		_strAllowBlankValue = strAllowBlankValue;
	}

	public int doStartTag() throws JspException
	{
		// The form tag class is loaded once and cached in the static formTagClass. Outside a form,
		// _formTag stays null, the form name stays "" and no validate call is registered.
		_formTag = (com.cisco.nm.uii.taglib.html.FormTag) TagSupport.findAncestorWithClass(this, formTagClass == null ? (formTagClass = loadClass("com.cisco.nm.uii.taglib.html.FormTag")) : formTagClass);

		if (_formTag != null)
		{
			_strFormName = ((org.apache.struts.taglib.html.FormTag) _formTag).getName();
		}

		// Overrides must be applied before rendering, because rendering reads the size and
		// blank-value settings they may change.
		getProgrammaticOverrides();

		_tagOutput = new StringBuffer("");
		renderOctetTag();

		try
		{
			// The parent writes the input element first, so the buffered script is printed after
			// it.
			int nReturnValue = super.doStartTag();

			JspWriter writer = pageContext.getOut();
			writer.print(_tagOutput.toString());

			return nReturnValue;
		}
		catch (IOException e)
		{
			// The original IOException is replaced by a JspException carrying only a fixed
			// message.
			throw new JspException("IO Error");
		}
		catch (JspException e)
		{
			throw new JspException(e.getMessage());
		}
	}

	/**
	 * Copies only the settings the OCTET marked as set. For example, an OCTET with
	 * disallowBlankValue() and setSize(8) yields _strAllowBlankValue "false" and size "8", leaving
	 * the rest as the tag declared them.
	 */
	private void getProgrammaticOverrides()
	{
		HttpServletRequest request = ((HttpServletRequest) pageContext.getRequest());
		OCTET _octet = (OCTET) request.getAttribute(_strID);

		if (_octet == null) return;

		if (_octet.isValidateMethodSet())
		{
			_strValidateMethod = _octet.getValidateMethodName();
		}

		if (_octet.isAllowBlankValueSet())
		{
			_strAllowBlankValue = String.valueOf(_octet.getAllowBlankValue());
		}

		if (_octet.isOnChangeHandlerSet())
		{
			_strOnChangeHandler = _octet.getOnChangeHandler();
			setOnchange(_strOnChangeHandler);
			_bOnChangeHandler = true;
		}

		if (_octet.isValueSet())
		{
			setValue(_octet.getValue());
		}

		if (_octet.isSizeSet())
		{
			_strSize = String.valueOf(_octet.getSize());
			setSize(_strSize);
		}
	}

	/**
	 * With no size given, the size becomes 12, and a width:115 style is applied only if no style
	 * was given either.
	 */
	private void renderOctetTag()
	{
		String strSize = getSize();

		if (strSize == null || strSize.equals(""))
		{
			_strSize = "12";
			setSize(_strSize);

			String strStyle = getStyle();

			if (strStyle == null || strStyle.equals(""))
			{
				setStyle("width:115");
			}
		}

		String strTemp = null;
		// Only the first octet tag on a page finds this attribute missing and emits the script;
		// later tags skip it.
		strTemp = (String) pageContext.getAttribute(UII_OCTET_VALIDATE_METHOD_SET);

		if (strTemp == null)
		{
			renderOnChangeHandler();
			pageContext.setAttribute(UII_OCTET_VALIDATE_METHOD_SET, "TRUE");
		}

		if (_bOnChangeValidation)
		{
			String strOnChangeHandler = getOnchange();

			
			if (strOnChangeHandler != null && !strOnChangeHandler.equals(""))
			{
				setOnchange(new StringBuffer().append("UII_OnChange_Octet(this.value,  ").append(_strAllowBlankValue).append(", ")
						.append(strOnChangeHandler).append(");").toString());
			}
			else
			{
				setOnchange(new StringBuffer().append("UII_OnChange_Octet(this.value, ").append(_strAllowBlankValue).append(", ").append("'');")
						.toString());
			}
		}

		if (_formTag != null)
		{
			// For form "devForm", property "mask" and allow-blank "false" this registers
			// UII_validateOctet(document.devForm.elements['mask'].value,false);
			_formTag.registerValidateFunction(new StringBuffer().append("UII_validateOctet(document.").append(_strFormName).append(".elements['")
					.append(getProperty()).append("'].value,").append(_strAllowBlankValue).append(");").toString());
		}
	}

	/**
	 * Wraps the generated functions in one script element; the validate function is always emitted
	 * inside it.
	 */
	private void renderOnChangeHandler()
	{
		_tagOutput.append("\n<script LANGUAGE=\"JavaScript\">\n");

		if (_bOnChangeValidation)
		{
			String strOnChangeFunction = UII_OCTET_ONCHANGE_METHOD;
			_tagOutput.append(new StringBuffer().append("function ").append(strOnChangeFunction)
					.append("(value, bAllowBlankValue, customOnChangeHandler){\n").toString());

			_tagOutput.append("\tvar strMessage = UII_validateOctet(value, bAllowBlankValue);\n");
			_tagOutput.append("\tif(strMessage != \"\")\n");
			_tagOutput.append("\t{\n");
			_tagOutput.append("\t\tvar notification = new uiiNotification( \"ERROR\", strMessage);\n");
			_tagOutput.append("\t\tpopupNotifications(notification);\n");
      _tagOutput.append("\t\treturn;\n");
      _tagOutput.append("\t}\n");
      _tagOutput.append("\tif(customOnChangeHandler != \"\") customOnChangeHandler(value, bAllowBlankValue);\n");
			_tagOutput.append("}\n");
		}

		renderOctetValidateMethod();
		_tagOutput.append("</script>\n");
	}

	/**
	 * The generated function returns "" for acceptable input and an error message otherwise. The
	 * blank check runs first, then the character check.
	 */
	private void renderOctetValidateMethod()
	{
		_tagOutput.append("function ").append(UII_OCTET_VALIDATE_METHOD).append("(input, bAllowBlankValue)\n");
		_tagOutput.append("{\n");

		renderBlankValueCheckCode();

		_tagOutput.append("\tvar strMessage = \"\";\n");

		// Append regular Expression for Octet tag validation
		_tagOutput.append("\tvar pattern = /[^0-9a-fA-F:]/g;\n");
		// Rejects input containing any character outside 0-9, a-f, A-F and the colon separator,
		// such as "0a:g1".
		_tagOutput.append("\tvar result = pattern.exec(input);\n");
		// The pattern is declared inside the function, so its /g lastIndex starts at 0 on each
		// call and exec scans the whole input. A non-null result means at least one disallowed
		// character was found.
		_tagOutput.append("\tif(result!=null)\n");
		_tagOutput.append("\t{\n");
		_tagOutput.append("\t\tstrMessage = \"[OCTET] :\" + input + \" is not a valid Octet value. (Invalid characters)\";\n");
		_tagOutput.append("\t\treturn strMessage;\n");
		_tagOutput.append("\t}\n");

		// Done.
		_tagOutput.append("\treturn \"\";\n");
		_tagOutput.append("}\n");
		_tagOutput.append("\n");
	}

	// Render code for checking blank values.
	private void renderBlankValueCheckCode()
	{
		// An empty input returns early: with blanks allowed it returns '', otherwise the blank
		// message, and the character check never runs.
		_tagOutput.append("\t\tif(input=='')\n");
		_tagOutput.append("\t\t{\n");
		_tagOutput.append("\t\t\tif(bAllowBlankValue)\n");
		_tagOutput.append("\t\t\t{\n");
		_tagOutput.append("\t\t\t\treturn ''; //Not an error\n");
		_tagOutput.append("\t\t\t}\n");
		_tagOutput.append("\t\t\telse\n");
		_tagOutput.append("\t\t\t{\n");
		_tagOutput.append("\t\t\t\treturn \"[OCTET] Value cannot be blank. Please enter OCtet Value.\";\n");
		_tagOutput.append("\t\t\t}\n");
		_tagOutput.append("\t\t}//end if\n");
	}

	/**
	 * Clean up resources allocated by this tag.
	 */
	public void release()
	{
		// Resets this class's fields to their declared defaults before the parent clears the
		// inherited ones.
		initializeToDefault();

		super.release();
	}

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

		_strAllowBlankValue = "false";
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers
	 * need no try block.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Shared by all instances; it stays null until the first doStartTag loads it.
	 */
	static Class formTagClass;
}
