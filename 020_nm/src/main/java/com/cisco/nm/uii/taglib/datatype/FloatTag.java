/*
 * Renders a Struts text input for a floating-point value and, once per page, a JavaScript block
 * that defines UII_validateFloat and UII_isFloat. doStartTag finds the enclosing FormTag and lets
 * a UIIFloat, stored as a request attribute under the tag's id, override the page attributes. It
 * then builds the script and the form's validation call into a buffer, and lets TextTag write the
 * input before the buffered script is printed. Afterwards the page's own onchange, size and value
 * are put back and the other fields are reset, so a reused handler instance starts clean.
 */
package com.cisco.nm.uii.taglib.datatype;

import com.cisco.nm.uii.taglib.html.FormTag;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.taglib.html.TextTag;

/**
 * This class defines the float tag which will be rendered as the HTML <input
 * type="text"> tag in the browser and a corresponding Javascript function will
 * be rendered to validate the FLOAT data type.
 */
public class FloatTag extends TextTag
{
    protected String _strSize = "0";

    private boolean _bSize = false;

    protected String _strOnChangeHandler = "";

    private boolean _bOnChangeHandler = false;

    private String _strFormName = "";

    private FormTag _formTag = null;

    private StringBuffer _tagOutput = null;

    private boolean _bOnChangeValidation = false;

    /**
     * Default limits used when neither the page nor a UIIFloat sets a minimum or maximum; they are
     * inserted into the generated JavaScript as number literals.
     */
    private static final String FLOAT_MIN_RANGE = "-65535.0";

    private static final String FLOAT_MAX_RANGE = "65535.0";
    
    /**
     * Page-scope attribute name used as a flag, so that only the first float tag on a page writes
     * the validation script.
     */
    private static final String UII_FLOAT_VALIDATE_METHOD_SET = "UII_FLOAT_VALIDATE_METHOD_SET";

    private static final String UII_FLOAT_VALIDATE_METHOD = "UII_validateFloat";

    private static final String UII_FLOAT_ONCHANGE_METHOD = "UII_OnChange_Float";
        
    protected String _strID = "";

    protected String _strValidateMethod = null;

    /**
     * Kept as a string because it is copied verbatim into the generated JavaScript call, so it
     * must read as a JavaScript number such as "0" or "-1.5".
     */
    protected String _strMinValue = FLOAT_MIN_RANGE;

    protected String _strMaxValue = FLOAT_MAX_RANGE;

    /**
     * Becomes the JavaScript literal true or false in the generated calls; any other text would be
     * inserted as-is.
     */
    protected String _strAllowBlankValue = "false";
    
    protected String _strErrorLabel = "";
       
    
    public String getId()
    {
        return _strID;
    }

    public void setId(String strID)
    {
        _strID = strID;
    }
      
    public String getValidateMethod()
    {
        return _strValidateMethod;
    }

    public void setValidateMethod(String strValidateMethod)
    {
        _strValidateMethod = strValidateMethod;
    }

    public String getMinValue()
    {
        return _strMinValue;
    }

    public void setMinValue(String strMinValue)
    {
        _strMinValue = strMinValue;
    }

    public String getMaxValue()
    {
        return _strMaxValue;
    }

    public void setMaxValue(String strMaxValue)
    {
        _strMaxValue = strMaxValue;
    }

    public String getAllowBlankValue()
    {
        return _strAllowBlankValue;
    }

    public void setAllowBlankValue(String strAllowBlankValue)
    {
        _strAllowBlankValue = strAllowBlankValue;
    }

    
    public String getErrorLabel()
    {
        return _strErrorLabel;
    }

    public void setErrorLabel(String strErrorLabel)
    {
        _strErrorLabel = strErrorLabel;
    }
       
        
    public int doStartTag() throws JspException
    {
        int nReturnValue;

        // find the enclosing form tag so the validation can be registered with it
        _formTag = (FormTag) TagSupport.findAncestorWithClass(this, formTagClass == null ? (formTagClass = classForName("com.cisco.nm.uii.taglib.html.FormTag"))  : formTagClass);

        if(_formTag != null)
        {
            _strFormName = _formTag.getName();
        }

        // These are saved before the overrides change them, so that they can be restored once
        // rendering is done.
        String strPageOnchange = getOnchange();
        String strPageSize = getSize();
        String strPageValue = getValue();
        // Must run before renderFloatTag, because the registered validation call is built from the
        // overridden limits, label and validate method.
        getProgrammaticOverrides();
        _tagOutput = new StringBuffer("");
        renderFloatTag();

        try
        {
            // TextTag writes the input element first, and the buffered script is printed directly
            // after it.
            nReturnValue = super.doStartTag();

            JspWriter writer = super.pageContext.getOut();
            writer.print(_tagOutput.toString());
        }
        catch(IOException e)
        {
            throw new JspException("IO Error");
        }
        catch(JspException e)
        {
            throw new JspException(e.getMessage());
        }
        
        // Restoring the page's own values and resetting the rest keeps one request's programmatic
        // overrides from carrying into the next use of this handler instance.
        setOnchange(strPageOnchange);
        setSize(strPageSize);
        setValue(strPageValue);
        initializeToDefault();
        return nReturnValue;
    }
        
    /**
     * Clears the per-use state before TextTag releases its own, for when the container discards or
     * recycles the handler.
     */
    public void release()
    {
        initializeToDefault();
        super.release();
    }
        
    private void getProgrammaticOverrides()
    {
        UIIFloat uiiFloat = null;
        HttpServletRequest request = (HttpServletRequest) super.pageContext.getRequest();
        // Page code keys a UIIFloat by this tag's id; when no such attribute exists, only the tag
        // attributes apply.
        uiiFloat = (UIIFloat) request.getAttribute(_strID);
        
        if(uiiFloat == null){return;} // no programmatic overrides
        
        // overide the tag values for the tag attributes that have been set programmatically
        if(uiiFloat.isValidateMethodSet()){_strValidateMethod = uiiFloat.getValidateMethodName(); }
        // Each value is copied only when its is...Set flag is true, so anything the UIIFloat left
        // unset keeps the tag attribute value.
        if(uiiFloat.isMinValueSet()){_strMinValue = uiiFloat.getMinValue(); }
        if(uiiFloat.isMaxValueSet()){_strMaxValue = uiiFloat.getMaxValue(); }
        // The boolean becomes "true" or "false", the form the generated JavaScript expects.
        if(uiiFloat.isAllowBlankValueSet()){_strAllowBlankValue = String.valueOf(uiiFloat.getAllowBlankValue()); }
        
        if(uiiFloat.isErrorLabelSet()){_strErrorLabel = uiiFloat.getErrorLabel();}
        
        if(uiiFloat.isOnChangeHandlerSet())
        {
            _strOnChangeHandler = uiiFloat.getOnChangeHandler();
            // The handler also becomes the input's onchange; value and size below likewise go
            // through TextTag's setters so they appear on the rendered input.
            setOnchange(_strOnChangeHandler);
            _bOnChangeHandler = true;
        }

        if(uiiFloat.isValueSet()){setValue(uiiFloat.getValue()); }
        
        if(uiiFloat.isSizeSet())
        {
            _strSize = String.valueOf(uiiFloat.getSize());
            setSize(_strSize);
        }
    }
        
    private void renderFloatTag()
    {
        String strTemp = null;

        //Render validation code if not rendered already
        strTemp = (String) super.pageContext.getAttribute(UII_FLOAT_VALIDATE_METHOD_SET);
        // The flag lives in page scope, so any later float tag on the same page reuses the
        // functions written by the first one.
        if(strTemp == null)
        {
            renderOnChangeHandler();
            super.pageContext.setAttribute(UII_FLOAT_VALIDATE_METHOD_SET, "TRUE");
        }

        // When on-change validation is on, the input's onchange calls UII_OnChange_Float with the
        // limits and label, passing the page's own handler as the last argument, or '' when there
        // is none.
        if(_bOnChangeValidation)
        {
            String strOnChangeHandler = getOnchange();

            if(strOnChangeHandler != null && !strOnChangeHandler.equals(""))
            {
                setOnchange("UII_OnChange_Float(this.value, " + _strMinValue + "," + _strMaxValue + ", " + _strAllowBlankValue + ", \'" + _strErrorLabel + "\'," + strOnChangeHandler + ");");
            }
            else
            {
                setOnchange("UII_OnChange_Float(this.value, " + _strMinValue + "," + _strMaxValue + ", " + _strAllowBlankValue + ", \'" + _strErrorLabel + "\', '');");
            }
        }

        if(_formTag != null)
        {
            // A blank or missing validate method falls back to the generated UII_validateFloat.
            String strValidateMethod = (_strValidateMethod != null && !_strValidateMethod.equals("")) ? _strValidateMethod : UII_FLOAT_VALIDATE_METHOD;
            // With form "f1", property "price" and the defaults, this registers
            // UII_validateFloat(document.f1.elements['price'].value, -65535.0,65535.0, false,
            // '...'); where the label is passed through DateTag.escapeJsString.
            _formTag.registerValidateFunction(strValidateMethod + "(document." + _strFormName + ".elements[" + "'" + this.getProperty() + "'].value, " + _strMinValue + "," + _strMaxValue + ", " + _strAllowBlankValue + ", " + "\'" + DateTag.escapeJsString(_strErrorLabel) + "\');");
        }
    }
        
    /**
     * Opens the script element, adds the on-change wrapper only when on-change validation is on,
     * and always writes the validate functions before closing the element.
     */
    private void renderOnChangeHandler()
    {
        _tagOutput.append("\n<script LANGUAGE=\"JavaScript\" type=\"text/javascript\">\n");

        if(_bOnChangeValidation)
        {
            String strOnChangeFunction = UII_FLOAT_ONCHANGE_METHOD;

            _tagOutput.append("function " + strOnChangeFunction + "(value, minValue, maxValue, bAllowBlankValue, customOnChangeHandler){\n");
            _tagOutput.append("\tvar strMessage = UII_validateFloat(value, minValue, maxValue, bAllowBlankValue, errorLabel);\n");
            _tagOutput.append("\tif(strMessage != \"\")\n");
            _tagOutput.append("\t{\n");
            _tagOutput.append("\t\tvar notification = new uiiNotification( \"ERROR\", strMessage);\n");
            _tagOutput.append("\t\tpopupNotifications(notification);\n");
            _tagOutput.append("\t\treturn;\n");
            _tagOutput.append("\t}\n");
            _tagOutput.append("\tif(customOnChangeHandler != \"\") customOnChangeHandler(value, minValue, maxValue, bAllowBlankValue, errorLabel);\n");
            _tagOutput.append("}\n");
        }

        renderFloatValidateMethod();
        _tagOutput.append("</script>\n");
    }
        
    /**
     * The blank test has to come first: an empty string passes UII_isFloat, and parseFloat('')
     * gives NaN, which fails both range comparisons, so without this check an empty field would
     * pass.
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
        _tagOutput.append("\t\t\t\treturn (\"[\" + errorLabel + \"]: \" + \"Value cannot be blank. Please enter a number.\");\n");
        _tagOutput.append("\t\t\t}\n");
        _tagOutput.append("\t\t}//end if\n");
    }
			
    /**
     * The generated validator returns "" when the input is valid and an error message otherwise;
     * for example, "70000" against the default range gives "[Number]: Please enter the number
     * within -65535 and 65535."
     */
    private void renderFloatValidateMethod()
    {
        _tagOutput.append("\tfunction " + UII_FLOAT_VALIDATE_METHOD + "(input, minValue, maxValue, bAllowBlankValue, errorLabel)\n");
        _tagOutput.append("\t{\n");
        // An empty label is replaced by "Number", so that messages never start with "[]".
        _tagOutput.append("\t\tif(errorLabel=='')\n");
        _tagOutput.append("\t\t{\n");
        _tagOutput.append("\t\t  errorLabel = \"Number\"; \n");
        _tagOutput.append("\t\t}//end if\n");
        renderBlankValueCheckCode();
        _tagOutput.append("\t\tvar strMessage = \"\";\n");
        _tagOutput.append("\t\tif(!UII_isFloat(input))\n");
        _tagOutput.append("\t \t{\n");
        _tagOutput.append("\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" is not a valid number.\"\n");
        _tagOutput.append("\t\t\treturn strMessage;\n");
        _tagOutput.append("\t\t}\n");
        _tagOutput.append("\t\tvar fInput = new Number(parseFloat(input));\n");
        _tagOutput.append("\t\tvar fmin = new Number(parseFloat(minValue));\n");
        _tagOutput.append("\t\tvar fmax = new Number(parseFloat(maxValue));\n");
        _tagOutput.append("\t\tif(fInput < fmin || fInput > fmax)\n");
        _tagOutput.append("\t\t{\n");
        _tagOutput.append("\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + \"Please enter the number within \" + fmin.toString() + \" and \" + fmax.toString() +\".\"\n");
        _tagOutput.append("\t\t\treturn strMessage;\n");
        _tagOutput.append("\t\t}\n");
        _tagOutput.append("\t\treturn \"\";\n");
        _tagOutput.append("\t}//end Float validate function\n");
        _tagOutput.append("\tfunction UII_isFloat(input)\n");
        _tagOutput.append("\t{\n");
        // isNaN accepts forms such as "1e5" or " 5"; this pattern then rejects any character other
        // than digits, '.', '+' or '-', so only plain decimal notation counts as a float.
        _tagOutput.append("\t\tvar pattern = /[^0-9.+-]/g;\n");
        _tagOutput.append("\t\tif(isNaN(input))\n");
        _tagOutput.append("\t\t{\n");
        _tagOutput.append("\t\t\treturn false;\n");
        _tagOutput.append("\t\t}\n");
        _tagOutput.append("\t\telse\n");
        _tagOutput.append("\t\t{\n");
        _tagOutput.append("\t\t\tvar result = pattern.exec(input);\n");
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
        _tagOutput.append("\t}//end isFloat\n");
        _tagOutput.append("\n");
    }
        
    /**
     * Restores every attribute to its default, including the limits, label, id and form reference,
     * ready for the next doStartTag.
     */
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

        _strFormName = "";
        _formTag = null;
        
        _strErrorLabel = "";
    }	
    
    /**
     * Loads a class by name, reporting a missing class as NoClassDefFoundError.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
         }
    }
    
    
    /**
     * Filled on the first doStartTag and then shared by all instances, so the class lookup happens
     * only once.
     */
    private static Class formTagClass;
}
