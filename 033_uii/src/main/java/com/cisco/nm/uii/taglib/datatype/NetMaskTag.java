package com.cisco.nm.uii.taglib.datatype;

import com.cisco.nm.uii.taglib.html.FormTag;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.taglib.html.TextTag;

/**
 * Text input for a net mask in dotted decimal or prefix form, emitting client-side validation
 * script once per page and registering a check with any enclosing FormTag.
 */
public class NetMaskTag extends TextTag 
{
    //Tags only Attributes. (i.e. atributes without accessor methods)
    protected String  _strSize = "0";
    private   boolean _bSize = false;
    protected String  _strOnChangeHandler = "";
    private   boolean _bOnChangeHandler = false;
    private   String  _strFormName ="";
    private   FormTag      _formTag = null;

    //Values given to the tag before request-scope overrides are applied; restored in doEndTag().
    private   String  _strTagValidateMethod = null;
    private   String  _strTagFormat = null;
    private   String  _strTagAllowBlank = null;
    private   String  _strTagOnchange = null;
    private   String  _strTagValue = null;
    private   String  _strTagSize = null;

    //Used to store tag content that will be sent to the JSP page.
    //This allows written content to go through one gatekeeper
    private StringBuffer _tagOutput = null;
    private boolean      _bOnChangeValidation = false;

    private static final String UII_NETMASK_VALIDATE_METHOD_SET = "UII_NETMASK_VALIDATE_METHOD_SET";
    private static final String UII_NETMASK_VALIDATE_METHOD = "UII_validateNetMask";
    private static final String UII_NETMASK_DD_VALIDATE_METHOD = "UII_validateDotDecNetMask";
    private static final String UII_NETMASK_PREFIX_VALIDATE_METHOD = "UII_validatePrefixNetMask";
    private static final String UII_NETMASK_ONCHANGE_METHOD = "UII_OnChange_NetMask";

    private static final String NETMASK_DOTDEC   = "1";
    private static final String NETMASK_PREFIX   = "2";


    //----------------------------------------------------------------
    //------------------- Tag Attribute Methods ----------------------
    //----------------------------------------------------------------
    //The value of the "id" tag attribute is kept here; it names the
    //programmatic overrides stored in request scope.
    protected String _strID = "";
    public String getId(){ return _strID;}
    public void setId(String strID){ _strID = strID;}

    protected String _strValidateMethod = null;
    public String getValidateMethod()  { return _strValidateMethod;}
    public void setValidateMethod(String strValidateMethod)  { _strValidateMethod = strValidateMethod;}

    /**
     * Defaults to prefix format; the value is written unquoted into JavaScript, so it must be a
     * bare token such as 1 or 2.
     */
    protected String _strNetMaskFormat = NETMASK_PREFIX;
    public String getFormat(){ return _strNetMaskFormat;}
    public void setFormat(String strNetMaskFormat){ _strNetMaskFormat = strNetMaskFormat;}

    /**
     * Also inserted unquoted into script, so it should be "true" or "false".
     */
    protected String _strAllowBlankValue   = "false";
    public String getAllowBlankValue(){ return _strAllowBlankValue;}
    public void setAllowBlankValue( String strAllowBlankValue){ _strAllowBlankValue = strAllowBlankValue;}

    //----------------------------------------------------------------
    //------------------- Override Methods ---------------------------
    //----------------------------------------------------------------
    public int doStartTag() throws JspException 
    {
        _formTag = (FormTag) TagSupport.findAncestorWithClass(this, FormTag.class);
        if(_formTag != null)
        {
            //Get the Form name.
            _strFormName = _formTag.getName();
        }

        _strTagValidateMethod = _strValidateMethod;
        _strTagFormat = _strNetMaskFormat;
        _strTagAllowBlank = _strAllowBlankValue;
        _strTagOnchange = getOnchange();
        _strTagValue = getValue();
        _strTagSize = getSize();

        // Need at least all the pre render tasks. ie. method such as getProgrammaticOverrides();
        getProgrammaticOverrides();

        //Make sure _tagOutput is initialized to blank for each instance of doStartTag().
        _tagOutput = new StringBuffer("");

        //Remaining *render* methods need to use the _tagOutput
        //to store all the generated content.
        renderNetMaskTag();

        int nReturnValue = -1;

        try
        {
            // Rendering has already filled _tagOutput, but it is only printed after
            // super.doStartTag(), so the script block follows the input element's output.
            nReturnValue = super.doStartTag();//Let the struts text tag render its start

            //send the generated _tagOutput to the browser.
            JspWriter  writer = pageContext.getOut();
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

        return nReturnValue;
    }

    public int doEndTag() throws JspException
    {
        int nReturnValue = super.doEndTag();
        _strValidateMethod = _strTagValidateMethod;
        _strNetMaskFormat = _strTagFormat;
        _strAllowBlankValue = _strTagAllowBlank;
        setOnchange(_strTagOnchange);
        setValue(_strTagValue);
        setSize(_strTagSize);
        return nReturnValue;
    }

    public void release()
    {
        initializeToDefault();
        super.release();
    }

    //----------------------------------------------------------------
    //------------------- Private Methods ----------------------------
    //----------------------------------------------------------------

    // Checks to see if a NetMask object is available
    // for overriding values with programmatic settings.
    private void getProgrammaticOverrides()
    {
        //Get the User Configuration
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
        // No attribute under this id leaves all tag attribute values unchanged.
        NetMask	netMask = (NetMask)request.getAttribute( _strID);
        if(netMask == null)
        {
            //If nothing was specified
            //then no overriding needed
            return;
        }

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
            // Turned into "true" or "false" so it can be inserted into the generated script.
            _strAllowBlankValue = String.valueOf(netMask.getAllowBlankValue());
        }

        if(netMask.isOnChangeHandlerSet())
        {
            _strOnChangeHandler = netMask.getOnChangeHandler();

            // A programmatic handler replaces any onchange attribute given on the tag.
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
    }

    // Sets up size, style, scripts, onchange and form validation for the net mask field.
    private void renderNetMaskTag()
    {
        //Set the size (Column Width). Note that struts uses the word "size" instead of columnWidth.

        //Default Column Width.
        String strSize = getSize();
        if(strSize == null || strSize.equals(""))
        {
            String strNewStyle = "";
            if( _strNetMaskFormat.equals(NETMASK_PREFIX) )
            {
                //Set the size of the textbox.
                _strSize = "4";
                strNewStyle = "width:34";
            }
            else
            {
                //Set the size of the textbox.
                _strSize = "15";
                strNewStyle = "width:98";
            }
            setSize(_strSize);

            // Set a default width style when no style is given
            String strStyle = getStyle();
            // A blank style string is treated as empty.
            if(strStyle == null || strStyle.equals("") )
            {
                setStyle(strNewStyle);
            }
        }

        //The render methods use the _tagOutput to store any rendering information.
        String strTemp = null;

        //Put the validate method set check into the page scope.
        strTemp = (String)pageContext.getAttribute(UII_NETMASK_VALIDATE_METHOD_SET);
        // The page-scope flag makes the script functions render once per page even with several
        // net mask fields.
        if(strTemp == null)
        {
			// One time JS rendering, validate and onchange handler renders here.
            renderOnChangeHandler();
            pageContext.setAttribute(UII_NETMASK_VALIDATE_METHOD_SET, "TRUE");
        }

        // Only when this flag is true are the onchange function and wrapping onchange generated;
        // it is not set anywhere in this class.
        if(_bOnChangeValidation)
        {
            //For onChange event handler, we need to check if custom event handler
            //has been specified as well. If so, then include it as being
            //a parameter, and handle it correctly in the
            //onchange validation method.
            String strOnChangeHandler = getOnchange();
            if(strOnChangeHandler != null && !strOnChangeHandler.equals(""))
            {
                // Format and blank flag are passed unquoted, so the call reads
                // UII_OnChange_NetMask(this.value, 2, false, ...).
                setOnchange("UII_OnChange_NetMask(this.value, " + _strNetMaskFormat
                           + ", " + _strAllowBlankValue
                           + ", " + strOnChangeHandler +");");
            }
            else
            {   setOnchange("UII_OnChange_NetMask(this.value, " + _strNetMaskFormat
                           + ", " + _strAllowBlankValue
                           + ", '');");
            }
        }

        //Add hook to include the validation method specific to this net mask tag
        //into the validation done by the surrounding form tag.
        if(_formTag != null)
        {
            //If the netmask tag is being surrounded by the form tag
            //then include the registerValidation function call.
            _formTag.registerValidateFunction("UII_validateNetMask(document." + _strFormName + ".elements['"
                                              + getProperty() + "'].value"
                                               + ", " + _strNetMaskFormat
                                               + ", " + _strAllowBlankValue + ");");
        }
    }

    private void renderOnChangeHandler()
    {
        _tagOutput.append("\n<script LANGUAGE=\"JavaScript\">\n");

        //Need to render the new on change handler.
        if(_bOnChangeValidation)
        {
            String strOnChangeFunction = UII_NETMASK_ONCHANGE_METHOD;
            _tagOutput.append("function " + strOnChangeFunction
                             + "(value, format, bAllowBlankValue, customOnChangeHandler){\n");
            // The validator returns an empty string on success and a message otherwise; a message
            // stops before the custom handler runs.
            _tagOutput.append("\tvar strMessage = " + UII_NETMASK_VALIDATE_METHOD + "(value, format, bAllowBlankValue);\n");
            _tagOutput.append("\tif(strMessage != \"\")\n");
            _tagOutput.append("\t{\n");
            _tagOutput.append("\t\tvar notification = new uiiNotification( \"ERROR\", strMessage);\n");
            _tagOutput.append("\t\tpopupNotifications(notification);\n");
            _tagOutput.append("\t\treturn;\n");
            _tagOutput.append("\t}\n");
            _tagOutput.append("\tif(customOnChangeHandler != \"\") customOnChangeHandler(value, format, bAllowBlankValue);\n");
            _tagOutput.append("}\n");
        }

       //Render UII_validateNetMask() method.
        renderNetMaskValidateMethod();

        _tagOutput.append("</script>\n");
    }


    //Render the javascript that will validate the entered Net Mask.
    private void renderNetMaskValidateMethod()
    {
        // Render the general validation method.
        _tagOutput.append("function " + UII_NETMASK_VALIDATE_METHOD + "(input, format, bAllowBlankValue){\n");
        // Format is compared with ==, so the number 2 and the string "2" both match.
        _tagOutput.append("\tif(format==" + NETMASK_DOTDEC + ")\n");
        _tagOutput.append("\t{\n");
        _tagOutput.append("\t\treturn " + UII_NETMASK_DD_VALIDATE_METHOD + "(input, bAllowBlankValue);\n");
        _tagOutput.append("\t}\n");
        _tagOutput.append("\telse if(format==" + NETMASK_PREFIX + ")\n");
        _tagOutput.append("\t{\n");
        _tagOutput.append("\t\treturn " + UII_NETMASK_PREFIX_VALIDATE_METHOD + "(input, bAllowBlankValue);\n");
        _tagOutput.append("\t}\n");
        _tagOutput.append("\telse\n");
        _tagOutput.append("\t{\n");
        _tagOutput.append("\t\treturn false;\n");
        _tagOutput.append("\t}\n");

        _tagOutput.append("}// end validate Net Mask\n");
        _tagOutput.append("\n");

        renderValidateDotDecNetMaskMethod();

        renderValidatePrefixNetMaskMethod();
    }

    private void renderBlankValueCheckCode()
    {
        // Shared by both format validators; on blank input it returns early, before the character
        // checks run.
        _tagOutput.append("\t\tif(input=='')\n");
        _tagOutput.append("\t\t{\n");
        _tagOutput.append("\t\t\tif(bAllowBlankValue)\n");
        _tagOutput.append("\t\t\t{\n");
        _tagOutput.append("\t\t\t\treturn ''; //Not an error\n");
        _tagOutput.append("\t\t\t}\n");
        _tagOutput.append("\t\t\telse\n");
        _tagOutput.append("\t\t\t{\n");
        _tagOutput.append("\t\t\t\treturn \"[Net Mask] Value cannot be blank. Please enter Net Mask.\";\n");
        _tagOutput.append("\t\t\t}\n");
        _tagOutput.append("\t\t}//end if\n");
    }

    private void renderValidateDotDecNetMaskMethod()
    {
        _tagOutput.append("\tfunction " + UII_NETMASK_DD_VALIDATE_METHOD + "(input, bAllowBlankValue)\n");
        _tagOutput.append("\t{\n");

        //Render Blank Value Check Code
        renderBlankValueCheckCode();

        _tagOutput.append("\t\tvar strMessage = \"\";\n");

        //Check for invalid characters
        _tagOutput.append("\t\tvar pattern = /[^0-9.]/g;\n");
        _tagOutput.append("\t\tvar result = pattern.exec(input);\n");
        _tagOutput.append("\t\tif(result!=null)\n");
        _tagOutput.append("\t\t{\n");
        _tagOutput.append("\t\t\tstrMessage = \"[Net Mask] :\" + input + \" is not a valid Net Mask.(Invalid character)\";\n");
        _tagOutput.append("\t\t\treturn strMessage;\n");
        _tagOutput.append("\t\t}\n");
        _tagOutput.append("\t\tarrayStr = input.split( \".\" );\n");
        _tagOutput.append("\t\tif ( arrayStr.length != 4 )\n");
        _tagOutput.append("\t\t{\n");
        _tagOutput.append("\t\t\tstrMessage = \"[Net Mask] :\" + input + \" is not a valid Net Mask.(Incomplete Net Mask)\";\n");
        _tagOutput.append("\t\t\treturn strMessage;\n");
        _tagOutput.append("\t\t}\n");
        _tagOutput.append("\t\tvar bZeroFound = false;\n");
        _tagOutput.append("\t\tfor ( var nLoop = 0; nLoop < 4; nLoop++ )\n");
        _tagOutput.append("\t\t{\n");
        _tagOutput.append("\t\t\tvar nVal =  arrayStr[nLoop];\n");
        _tagOutput.append("\t\t\tif ( nVal == '' ||  isNaN( nVal ))\n");
        _tagOutput.append("\t\t\t{\n");
        _tagOutput.append("\t\t\t\tstrMessage = \"[Net Mask] :\" + input + \" is not a valid Net Mask.\";\n");
        _tagOutput.append("\t\t\t\treturn strMessage;\n");
        _tagOutput.append("\t\t\t}\n");
        _tagOutput.append("\t\t\tif(bZeroFound && nVal != 0)\n");
        _tagOutput.append("\t\t\t{\n");
        _tagOutput.append("\t\t\t\tstrMessage = \"[Net Mask] :\" + input + \" is not a valid Net Mask. (Last contiguous bits are not 0's.)\";\n");
        _tagOutput.append("\t\t\t\treturn strMessage;\n");
        _tagOutput.append("\t\t\t}\n");
        _tagOutput.append("\t\t\tif(!bZeroFound && nVal < 255)\n");
        _tagOutput.append("\t\t\t{\n");
        _tagOutput.append("\t\t\t\tbZeroFound = true;\n");
        _tagOutput.append("\t\t\t}\n");
        _tagOutput.append("\t\t\tif ( nVal != 255  && nVal != 254  && nVal != 252  && nVal != 248\n");
        _tagOutput.append("\t\t\t    && nVal != 240 && nVal != 224 && nVal != 192  && nVal != 128 && nVal != 0)\n");
        _tagOutput.append("\t\t\t{\n");
        _tagOutput.append("\t\t\t\tstrMessage = \"[Net Mask] :\" + input + \" is not a valid Net Mask value.(Last contiguous bits are not 0's.)\";\n");
        _tagOutput.append("\t\t\t\treturn strMessage;\n");
        _tagOutput.append("\t\t\t}\n");
        _tagOutput.append("\t\t}// end for\n");
        _tagOutput.append("\t\treturn \"\";\n");
        _tagOutput.append("\t}// end validateIPv4\n");
        _tagOutput.append("\n");
    }

    //The Prefix Format for Netmask.
    private void renderValidatePrefixNetMaskMethod()
    {
        _tagOutput.append("\tfunction " + UII_NETMASK_PREFIX_VALIDATE_METHOD + "(input, bAllowBlankValue)\n");
        _tagOutput.append("\t{\n");

        //Render Blank Value Check Code
        renderBlankValueCheckCode();

        _tagOutput.append("\tvar strMessage = \"\";\n");

        //Check for invalid characters
        _tagOutput.append("\tvar pattern = /[^0-9\\/]/g;\n");
        _tagOutput.append("\tvar result = pattern.exec(input);\n");
        _tagOutput.append("\tif(result!=null)\n");
        _tagOutput.append("\t{\n");
        _tagOutput.append("\t\tstrMessage = \"[Net Mask] :\" + input + \" is not a valid Net Mask. (Invalid characters)\";\n");
        _tagOutput.append("\t\treturn strMessage;\n");
        _tagOutput.append("\t}\n");

        // The prefix must begin with "/", so "24" is rejected and "/24" is accepted.
        _tagOutput.append("\tvar pattern = /^\\//;\n");
        _tagOutput.append("\tvar result = pattern.exec(input);\n");
        _tagOutput.append("\tif(result == null)\n");
        _tagOutput.append("\t{\n");
        _tagOutput.append("\t\tstrMessage = \"[Net Mask] :\" + input + \" is not a valid NetMask. (First character is not '/') \";\n");
        _tagOutput.append("\t\treturn strMessage;\n");
        _tagOutput.append("\t}\n");

        // strTemp is the text after the leading slash; for "/24" it is "24", compared numerically
        // with 128 below.
        _tagOutput.append("\tvar strTemp = input.slice(1, input.length);\n");
        // Splitting "/24" on "/" gives two parts, so more than two means a second slash.
        _tagOutput.append("\tvar arrayStr = input.split( \"/\" );\n");
        _tagOutput.append("\tif ( arrayStr.length > 2 )\n");
        _tagOutput.append("\t{\n");
        _tagOutput.append("\t\tstrMessage = \"[Net Mask] :\" + input + \" is not a valid Net Mask. (More than one '/')\";\n");
        _tagOutput.append("\t\treturn strMessage;\n");
        _tagOutput.append("\t}\n");

        // The upper bound of 128 permits prefix lengths beyond 32.
        _tagOutput.append("\tif(strTemp < 1 || strTemp > 128)\n");
        _tagOutput.append("\t{\n");
        _tagOutput.append("\t\tstrMessage = \"[Net Mask] :\" + input + \" is not a valid prefix value. Please enter value between 1 to 128.\" ;\n");
        _tagOutput.append("\t\treturn strMessage;\n");
        _tagOutput.append("\t}\n");
        _tagOutput.append("\treturn \"\";\n");
        _tagOutput.append("}// end validateIPv4\n");
        _tagOutput.append("\n");
    }


    //Re-initialize all the attributes to their defaults, so that the next request
    //gets a fresh set. These attributes, if not initialized, are shared across requests.
    private void initializeToDefault()
    {
        _strSize = "0";
        _bSize = false;
        _strOnChangeHandler = "";
        _bOnChangeHandler = false;
        _strFormName ="";
        _formTag = null;
		  
        _tagOutput = null;
        _strID = "";
        _strValidateMethod = null;
        _strNetMaskFormat = NETMASK_PREFIX;
        _strAllowBlankValue   = "false";
    }
}
