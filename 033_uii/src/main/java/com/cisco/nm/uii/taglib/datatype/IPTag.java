/*
 * Renders a Struts text input for an IP address and adds browser-side checks for IPv4 or IPv6
 * input. doStartTag finds the enclosing custom form tag, applies any IPAddress settings stored in
 * the request under this tag's id, and then fills the size, style and onchange attributes. It
 * prints the input through the parent tag, then prints a JavaScript block built in _tagOutput.
 * That block is written only once per page, and a validation call is also registered with the
 * enclosing form tag. The render methods below each append one JavaScript function, and each
 * function returns "" for valid input or an error message.
 */
package com.cisco.nm.uii.taglib.datatype;

import com.cisco.nm.uii.taglib.html.FormTag;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.taglib.html.TextTag;

public class IPTag extends TextTag {

    /**
     * Size from the request override or from the IPv4/IPv6 default; it is pushed into the parent
     * tag with setSize.
     */
    protected String _strSize = "0";
    private boolean _bSize = false;
    protected String _strOnChangeHandler = "";
    private boolean _bOnChangeHandler = false;
    /**
     * Created fresh in each doStartTag, filled by the render methods, and printed after the parent
     * tag has written the input element.
     */
    private StringBuffer _tagOutput = null;
    private String _strFormName = "";
    /**
     * Nearest enclosing custom form tag, or null when there is none; in that case no form-level
     * validation is registered.
     */
    private com.cisco.nm.uii.taglib.html.FormTag _formTag = null;
    private boolean _bOnChangeValidation = false;

    /**
     * Key of a page-scope attribute that marks the validation script as already written. Later IP
     * tags on the same page skip the script and only call its functions.
     */
    private static final String UII_IP_VALIDATE_METHOD_SET = "UII_IP_VALIDATE_METHOD_SET";
    private static final String UII_IP_VALIDATE_METHOD     = "UII_validateIP";
    private static final String UII_IPV4_VALIDATE_METHOD     = "UII_validateIPv4";
    private static final String UII_IPV6_VALIDATE_METHOD     = "UII_validateIPv6";
    private static final String UII_IP_ONCHNAGE_METHOD     = "UII_OnChange_IP";

    protected String _strID = "";
    /**
     * Only "ipv4" and "ipv6" (any case) change _bIPV4. _bIPV4 picks the version code, 1 or 2, that
     * is passed to the generated JavaScript.
     */
    protected String _strIPVersion = "ipv4";
    protected boolean _bIPV4 = true;
    protected String _strValidateMethod = null;
    /**
     * Inserted unquoted into the generated JavaScript calls, so "true" or "false" becomes a
     * JavaScript boolean literal.
     */
    protected String _strAllowBlankValue = "false";

    public String getId()
    {
        return _strID;
    }

    public void setId(String strID)
    {
        _strID = strID;
    }

    public String getIpVersion()
    {
        return _strIPVersion;
    }

    /**
     * Any other value is stored but leaves _bIPV4 as it was. A null value throws
     * NullPointerException at the equalsIgnoreCase call.
     */
    public void setIpVersion(String strIPVersion)
    {
        _strIPVersion = strIPVersion;
        if (_strIPVersion.equalsIgnoreCase("ipv4"))
            _bIPV4 = true;
        else if (_strIPVersion.equalsIgnoreCase("ipv6"))
            _bIPV4 = false;
    }

    public String getValidateMethod()
    {
        return _strValidateMethod;
    }

    public void setValidateMethod(String strValidateMethod)
    {
        _strValidateMethod = strValidateMethod;
    }

    public String getAllowBlankValue()
    {
        return _strAllowBlankValue;
    }

    public void setAllowBlankValue(String strAllowBlankValue)
    {
        _strAllowBlankValue = strAllowBlankValue;
    }

    /**
     * The order matters. The form tag and request overrides must be known before renderIPTag reads
     * the version, size and onchange values. renderIPTag must run before super.doStartTag so that
     * its attribute changes appear in the rendered input.
     */
    public int doStartTag() throws JspException
    {
        // The Class object for the form tag is looked up once and cached in the static
        // formTagClass for later tags.
        _formTag = (com.cisco.nm.uii.taglib.html.FormTag)TagSupport.findAncestorWithClass
                                ( this, (formTagClass == null ? formTagClass =classForName("com.cisco.nm.uii.taglib.html.FormTag") : formTagClass)) ;
        if ( _formTag != null )
            _strFormName = _formTag.getName();

        getProgrammaticOverrides();

        _tagOutput = new StringBuffer("");

        renderIPTag();

        int nReturnValue = 0;
        try {
            // The parent writes the input element first, so any script in _tagOutput follows the
            // first IP field on the page.
            nReturnValue = super.doStartTag();
            JspWriter writer = pageContext.getOut();
            writer.print(_tagOutput.toString());
        } catch (IOException e) {
            throw new JspException("IO Error");
        } catch (JspException e) {
            // The rethrown exception keeps only the message of the original one.
            throw new JspException(e.getMessage());
        }

        return nReturnValue;
    }


    /**
     * Clears this tag's fields before the parent clears its own, so a reused tag instance starts
     * from the defaults.
     */
    public void release() {
        initializeToDefault();
        super.release();
    }

    // private methods
    private void getProgrammaticOverrides()
    {
        // Looks for an IPAddress under the request attribute named by this tag's id. Each property
        // whose is...Set flag is true replaces the value given in the JSP. If there is no such
        // attribute, the JSP values stand.
        HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();

        IPAddress ip = ( IPAddress )request.getAttribute(_strID);
        if( ip == null )
          return;

        if ( ip.isValidateMethodSet() )
            _strValidateMethod = ip.getValidateMethodName();

        // Goes through setIpVersion so _bIPV4 follows the override.
        if ( ip.isIPVersionSet() )
            setIpVersion(ip.getIPVersion() );

        if ( ip.isAllowBlankValueSet() )
            _strAllowBlankValue = String.valueOf(ip.getAllowBlankValue());

        if ( ip.isValueSet() )
            setValue( ip.getValue() );

        // The override also sets the parent's size, so renderIPTag sees a non-empty size and skips
        // its default.
        if (ip.isSizeSet())
        {
            _strSize = String.valueOf(ip.getSize());
            setSize(_strSize);
        }

        if ( ip.isOnChangeHandlerSet() )
        {
            _strOnChangeHandler = ip.getOnChangeHandler();
            setOnchange(_strOnChangeHandler);
            _bOnChangeHandler = true;
        }
    }

    /**
     * Sets a default size and style, writes the shared script once, optionally wraps onchange, and
     * registers a form-level call. For example, form "myForm", property "ip", IPv4 and blank not
     * allowed register UII_validateIP(document.myForm.elements['ip'].value,  1, false);
     */
    private void renderIPTag()
    {
        // check size
        String strSize = getSize();
        if(strSize == null || strSize.equals(""))
        {
            String strNewStyle = "";
            if ( _bIPV4 ) // IPv4
            {
                _strSize = "15";
                strNewStyle = "width:98";
            }
            else // IPv6
            {
                _strSize = "39";
                strNewStyle = "width:285";
            }
            setSize(_strSize);
            String strStyle = getStyle();
            // A style given in the JSP or the override always wins over the default width.
            if(strStyle == null || strStyle.equals(""))
            {
                setStyle(strNewStyle);
            }

        }

        String strTemp = null;

        // render the validation script only once per page
        strTemp = (String)pageContext.getAttribute( UII_IP_VALIDATE_METHOD_SET );
        // The first IP tag on a page finds no marker, writes the script and sets the marker.
        if ( strTemp == null )
        {
            renderOnChangeHandler();
            pageContext.setAttribute(UII_IP_VALIDATE_METHOD_SET, "TRUE");

        }
        // Version code expected by UII_validateIP: "1" means IPv4 and "2" means IPv6.
        strTemp = _bIPV4 ? "1" : "2";
        if ( _bOnChangeValidation )
        {
            // get value of onchange
            String strOnChangeHandler = getOnchange();
            // With no handler, an empty string is passed. The generated function then skips the
            // custom call.
            if(strOnChangeHandler == null || strOnChangeHandler.equals(""))
            {
                setOnchange("UII_OnChange_IP(this.value, " + strTemp + ", " + _strAllowBlankValue + ", '');");
            }
            else
            {
                // The existing onchange text is passed unquoted as the last argument. For handler
                // foo this gives UII_OnChange_IP(this.value, 1, false, foo); and foo is called
                // only after the value passes validation.
                setOnchange("UII_OnChange_IP(this.value, " + strTemp + ", " + _strAllowBlankValue + ", " + strOnChangeHandler  + ");");
            }
        }

        // register validation method
        if( _formTag != null )
            _formTag.registerValidateFunction( "UII_validateIP(document." + _strFormName + ".elements['" + getProperty() + "'].value"  +
                                               ",  " + strTemp + ", " + _strAllowBlankValue + ");" );
    }

    /**
     * Writes one script element. It holds the optional onchange wrapper and then every validation
     * function.
     */
    private void renderOnChangeHandler( )
    {
        // <script LANGUAGE="JavaScript">
        // </script>
        _tagOutput.append("\n<script LANGUAGE=\"JavaScript\">\n");

        // onchange function
        if ( _bOnChangeValidation )
        {
            String strOnChangeFunction = UII_IP_ONCHNAGE_METHOD;
            _tagOutput.append("function " + strOnChangeFunction + "(value, nIPVersion, bAllowBlankValue, customOnChangeHandler){\n");
            _tagOutput.append("\tvar strMessage = UII_validateIP(value, nIPVersion, bAllowBlankValue);\n");
            _tagOutput.append("\tif(strMessage != \"\")\n");
            _tagOutput.append("\t{\n");
            // A failed check shows an error notification and returns before the custom handler is
            // called.
            _tagOutput.append("\t\tvar notification = new uiiNotification( \"ERROR\", strMessage);\n");
            _tagOutput.append("\t\tpopupNotifications(notification);\n");
            _tagOutput.append("\t\treturn;\n");
            _tagOutput.append("\t}\n");
            _tagOutput.append("\tif(customOnChangeHandler != \"\") customOnChangeHandler(value, nIPVersion, bAllowBlankValue);\n");
            _tagOutput.append("}\n");
        }

        // function UII_validateIP(input, nVersion, bAllowBlankValue)
        renderIPValidateMethod();

        _tagOutput.append("</script>\n");
    }

    /**
     * Dispatcher on version codes 1 and 2. Any other code returns an error message instead of
     * validating.
     */
    private void renderIPValidateMethod()
    {
        _tagOutput.append("function UII_validateIP(input, nVersion, bAllowBlankValue){\n");
        _tagOutput.append("\tif(nVersion==1)\n");
        _tagOutput.append("\t{\n");
        _tagOutput.append("\t\treturn UII_validateIPv4(input, bAllowBlankValue);\n");
        _tagOutput.append("\t}\n");
        _tagOutput.append("\telse if(nVersion==2)\n");
        _tagOutput.append("\t{\n");
        _tagOutput.append("\t\treturn UII_validateIPv6(input, bAllowBlankValue);\n");
        _tagOutput.append("\t}\n");
        _tagOutput.append("\telse\n");
        _tagOutput.append("\t{\n");
        _tagOutput.append("\t\treturn \"IP address version is not valid\";\n");
        _tagOutput.append("\t}\n");
        _tagOutput.append("}// end validateIP\n");
        _tagOutput.append("\n");

        // function validate ipv4
        renderIPv4ValidateMethod();

        // function validate ipv6
        renderIPv6ValidateMethod();
    }

    /**
     * Shared by both validators. An empty input returns "" when blanks are allowed and an error
     * message otherwise, so later checks never see an empty string.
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
        _tagOutput.append("\t\t\t\treturn \"[IP address] Value cannot be blank. Please enter IP address.\";\n");
        _tagOutput.append("\t\t\t}\n");
        _tagOutput.append("\t\t}//end if\n");
    }

    private void renderIPv4ValidateMethod()
    {
        _tagOutput.append("\tfunction UII_validateIPv4(input, bAllowBlankValue)\n");
        _tagOutput.append("\t{\n");

        renderBlankValueCheckCode();

        _tagOutput.append("\t\tvar strMessage = \"\";\n");
        // Any character other than a digit or a dot fails at once. This keeps signs, spaces and
        // letters out of the numeric checks below.
        _tagOutput.append("\t\tvar pattern = /[^0-9.]/g;\n");
        _tagOutput.append("\t\tvar result = pattern.exec(input);\n");
        _tagOutput.append("\t\tif(result!=null)\n");
        _tagOutput.append("\t\t{\n");
        _tagOutput.append("\t\t\tstrMessage = \"[IP Address] :\" + input + \" is not a valid IPv4 address.\";\n");
        _tagOutput.append("\t\t\treturn strMessage;\n");
        _tagOutput.append("\t\t}\n");

        // Exactly four dot-separated parts are required. For example, "1.2.3" splits into 3 parts
        // and is rejected.
        _tagOutput.append("\t\tarrayStr = input.split( \".\" );\n");
        _tagOutput.append("\t\tif ( arrayStr.length != 4 )\n");
        _tagOutput.append("\t\t{\n");
        _tagOutput.append("\t\t\tstrMessage = \"[IP Address] :\" + input + \" is not a valid IPv4 address.\";\n");
        _tagOutput.append("\t\t\treturn strMessage;\n");
        _tagOutput.append("\t\t}\n");

        _tagOutput.append("\t\tfor ( var nLoop = 0; nLoop < 4; nLoop++ )\n");
        _tagOutput.append("\t\t{\n");
        _tagOutput.append("\t\t\tvar nVal =  arrayStr[nLoop];\n");
        // Empty parts from doubled dots, as in "1..2.3", are rejected here before the range check.
        _tagOutput.append("\t\t\tif ( nVal == '' ||  isNaN( nVal ))\n");
        _tagOutput.append("\t\t\t{\n");
        _tagOutput.append("\t\t\t\tstrMessage = \"[IP Address] :\" + input + \" is not a valid IPv4 address.\";\n");
        _tagOutput.append("\t\t\t\treturn strMessage;\n");
        _tagOutput.append("\t\t\t}\n");
        _tagOutput.append("\t\t\tif ( nVal < 0 || nVal > 255 )\n");
        _tagOutput.append("\t\t\t{\n");
        _tagOutput.append("\t\t\t\tstrMessage = \"[IP Address] :\" + nVal + \" is not a valid value. Please enter an integer from 0 to 255.\";\n");
        _tagOutput.append("\t\t\t\treturn strMessage;\n");
        _tagOutput.append("\t\t\t}\n");
        _tagOutput.append("\t\t}// end for\n");
        _tagOutput.append("\t\treturn \"\";\n");
        _tagOutput.append("\t}// end validateIPv4\n");
        _tagOutput.append("\n");

    }

    /**
     * Checks run in order: allowed characters, runs of colons, the number of "::", any dotted IPv4
     * tail, and then the hex groups. The first failure returns its message.
     */
    private void renderIPv6ValidateMethod()
    {
        _tagOutput.append("\tfunction UII_validateIPv6(input, bAllowBlankValue)\n");
        _tagOutput.append("\t{\n");

        renderBlankValueCheckCode();

        _tagOutput.append("\t\tvar strMessage = \"\";\n");
        // Only hex digits, dots and colons may appear.
        _tagOutput.append("\t\tvar pattern = /[^0-9a-fA-F.:]/g;\n");
        _tagOutput.append("\t\tvar result = pattern.exec(input);\n");
        _tagOutput.append("\t\tif(result!=null)\n");
        _tagOutput.append("\t\t{\n");

        _tagOutput.append("\t\t\tstrMessage = \"[IP Address] :\" + input + \" is not a valid IPv6 address. (Invalid character)\";\n");
        _tagOutput.append("\t\t\treturn strMessage;\n");
        _tagOutput.append("\t\t}\n");

        // Three or more colons in a row, as in "1:::2", are rejected.
        _tagOutput.append("\t\tpattern = /:{3,}/g;\n");
        _tagOutput.append("\t\tresult = pattern.exec(input);\n");
        _tagOutput.append("\t\tif(result!=null)\n");
        _tagOutput.append("\t\t{\n");
        _tagOutput.append("\t\t\tstrMessage = \"[IP Address] :\" + input + \" is not a valid IPv6 address. (wrong ':' character combination)\";\n");
        _tagOutput.append("\t\t\treturn strMessage;\n");
        _tagOutput.append("\t\t}\n");

        // Splitting on "::" gives more than two parts when "::" appears twice. For example,
        // "1::2::3" gives 3 parts.
        _tagOutput.append("\t\tarrayStr = input.split( \"::\" );\n");
        _tagOutput.append("\t\tif ( arrayStr.length > 2 )\n");
        _tagOutput.append("\t\t{\n");
        _tagOutput.append("\t\t\tstrMessage = \"[IP Address] :\" + input + \" is not a valid IPv6 address. (ambiguous combination)\";\n");
        _tagOutput.append("\t\t\treturn strMessage;\n");
        _tagOutput.append("\t\t}\n");

        // Splitting on dots gives 1 part when there are no dots and 4 parts for a dotted IPv4
        // tail. Any other count is rejected.
        _tagOutput.append("\t\tarrayStr = input.split( \".\" );\n");
        _tagOutput.append("\t\tif ( arrayStr != null && arrayStr.length != 1 && arrayStr.length != 4 )\n");
        _tagOutput.append("\t\t{\n");
        _tagOutput.append("\t\t\tstrMessage = \"[IP Address] :\" + input + \" is not a valid IPv6 address. (Invalid IPv4 part) \";\n");
        _tagOutput.append("\t\t\treturn strMessage;\n");
        _tagOutput.append("\t\t}\n");

        _tagOutput.append("\t\tif(arrayStr!=null)\n");
        _tagOutput.append("\t\t{\n");
        _tagOutput.append("\t\t\tif(arrayStr.length > 1) // at least one . found, IPv4 specified\n");
        _tagOutput.append("\t\t\t{\n");

        // is input string start with '::'
        _tagOutput.append("\t\t\t\tpattern = /^::/;\n"); // start with /::/
        // A dotted form is accepted only when the address starts with "::".
        _tagOutput.append("\t\t\t\tresult = pattern.exec(arrayStr[0]);\n");
        _tagOutput.append("\t\t\t\tif(result == null)\n");
        _tagOutput.append("\t\t\t\t{\n");
        _tagOutput.append("\t\t\t\t\tstrMessage = \"[IP Address] :\" + input + \" is not a valid IPv6 address. (Invalid IPv4 part) \";\n");
        _tagOutput.append("\t\t\t\t\treturn strMessage;\n");
        _tagOutput.append("\t\t\t\t}\n");

        // The dotted form may hold only decimal digits, dots and colons, so hex letters are
        // rejected here.
        _tagOutput.append("\t\t\t\tpattern = /[^0-9.:]/g;\n");
        _tagOutput.append("\t\t\t\tresult = pattern.exec(input);\n");
        _tagOutput.append("\t\t\t\tif(result!=null)\n");
        _tagOutput.append("\t\t\t\t{\n");
        _tagOutput.append("\t\t\t\t\tstrMessage = \"[IP Address] :\" + input + \" is not a valid IPv4 address.(Not decimal value)\";\n");
        _tagOutput.append("\t\t\t\t\treturn strMessage;\n");
        _tagOutput.append("\t\t\t\t}\n");

        _tagOutput.append("\t\t\t\tvar strTemp = input.slice(2, input.length);\n");
        _tagOutput.append("\t\t\t\tarrayStr = strTemp.split(\".\");\n");
        _tagOutput.append("\t\t\t\tfor ( var nLoop = 0; nLoop < 4; nLoop++ )\n");
        _tagOutput.append("\t\t\t\t{\n");
        _tagOutput.append("\t\t\t\t\tvar nVal =  arrayStr[nLoop];\n");
        _tagOutput.append("\t\t\t\t\tif ( nVal == '' ||  isNaN( nVal ))\n");
        _tagOutput.append("\t\t\t\t\t{\n");
        _tagOutput.append("\t\t\t\t\t\tstrMessage = \"[IP Address] :\" + input + \" is not a valid IPv6 address.\";\n");
        _tagOutput.append("\t\t\t\t\t\treturn strMessage;\n");
        _tagOutput.append("\t\t\t\t\t}\n");
        _tagOutput.append("\t\t\t\t\tif ( nVal < 0 || nVal > 255 )\n");
        _tagOutput.append("\t\t\t\t\t{\n");
        _tagOutput.append("\t\t\t\t\t\tstrMessage = \"[IP Address] :\" + nVal + \" is not a valid value. Please enter an integer from 0 to 255.\" ;\n");
        _tagOutput.append("\t\t\t\t\t\treturn strMessage;\n");
        _tagOutput.append("\t\t\t\t\t}\n");
        _tagOutput.append("\t\t\t\t}// end for\n");
        // A dotted form that passes returns here, so the hex-group checks below apply only to
        // addresses without dots.
        _tagOutput.append("\t\t\t\treturn \"\";\n");

        _tagOutput.append("\t\t\t}//end if v4\n");
        _tagOutput.append("\t\t}\n");

        // More than eight colon-separated parts fail. For example, "1:2:3:4:5:6:7:8:9" has 9.
        _tagOutput.append("\t\tarrayStr = input.split( \":\" );\n");
        _tagOutput.append("\t\tif ( arrayStr.length > 8 )\n");
        _tagOutput.append("\t\t{\n");
        _tagOutput.append("\t\t\t\tstrMessage = \"[IP Address] :\" + input + \" is not a valid IPv6 address. (More Hex numbers)\" ;\n");
        _tagOutput.append("\t\t\t\treturn strMessage;\n");
        _tagOutput.append("\t\t}\n");

        _tagOutput.append("\t\tfor ( var nLoop = 0; nLoop < arrayStr.length; nLoop++ )\n");
        _tagOutput.append("\t\t{\n");
        _tagOutput.append("\t\t\tvar nVal =  arrayStr[nLoop];\n");
        // Empty parts come from "::" or from a leading or trailing colon, and are skipped.
        _tagOutput.append("\t\t\tif ( nVal == '' )\n");
        _tagOutput.append("\t\t\t{\n");
        _tagOutput.append("\t\t\t\tcontinue;\n");
        _tagOutput.append("\t\t\t}\n");

        // Prefix with 0x so the group is read as a hex number
        _tagOutput.append("\t\t\tvar nVal =  \"0x\" + nVal;\n");

        // The comparison turns the "0x"-prefixed string into a number. For "2001:db8::1", "0x2001"
        // is 8193 and passes. A group "12345" becomes 74565, which is above 65535, and the message
        // shows "0x12345".
        _tagOutput.append("\t\t\tif ( nVal < 0x0000 || nVal > 0xFFFF )\n");
        _tagOutput.append("\t\t\t{\n");
        _tagOutput.append("\t\t\t\tstrMessage = \"[IP Address] :\" + nVal + \" is not a valid value. Please enter an integer from 0 to FFFF.\" ;\n");
        _tagOutput.append("\t\t\t\treturn strMessage;\n");
        _tagOutput.append("\t\t\t}\n");
        _tagOutput.append("\t\t}// end for\n");
        _tagOutput.append("\t\treturn \"\";\n");
        _tagOutput.append("\t}// end validateIPv6\n");
        _tagOutput.append("\n");
    }

    /**
     * Restores the starting values of the fields listed here. It is called from release.
     */
    private void initializeToDefault()
    {
        _strSize = "0";
        _bSize = false;
        _strOnChangeHandler = "";
        _bOnChangeHandler = false;
        _tagOutput = null;
        _strFormName = "";
        _formTag = null;

        _strID = "";
        _strIPVersion = "ipv4";
        _strValidateMethod = null;
        _strAllowBlankValue = "false";
    }

    /**
     * A missing class is rethrown as NoClassDefFoundError, carrying the original message.
     */
    static Class classForName(String className) {
        try {
          return Class.forName(className);
        } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Cache for the form tag's Class object. It is filled on the first doStartTag and shared by
     * every instance.
     */
    static Class formTagClass;
}
