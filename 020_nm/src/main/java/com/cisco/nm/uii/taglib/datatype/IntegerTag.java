/*
 * Renders a Struts text input whose value is checked as an integer in the browser. Attribute
 * values are captured first and can be overridden by a UIIInteger request attribute that has the
 * tag's id as its name. The JavaScript validation functions are then buffered once per page, and a
 * call to them is registered with the enclosing FormTag. The input is written by the Struts
 * superclass, followed by the buffered script. Afterwards the fields are reset and the captured
 * attributes put back.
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
 * This tag can be used to display a textbox, which performs validations on the
 * clientside. Apart from various properties similar to the TextTag from Struts,
 * following are the properties of this class, which can be set to handle the
 * validations on clientside.
 *  
 */
public class IntegerTag extends TextTag {
    protected String _strSize = "0";
    private boolean _bSize = false;
    /**
     * Set only from a UIIInteger override; the chosen handler is also pushed into the Struts
     * onchange attribute.
     */
    protected String _strOnChangeHandler = "";
    private boolean _bOnChangeHandler = false;
    /**
     * Struts form name, used to build the document.<form>.elements[...] reference in the
     * registered validation call.
     */
    private String _strFormName = "";
    private FormTag _formTag = null;
    /**
     * Script text collected during rendering and printed after the input; it is null between uses.
     */
    private StringBuffer _tagOutput = null;
    private boolean _bOnChangeValidation = false;  //default behavior is validation on submit 

    /**
     * Default bounds, written verbatim into the generated JavaScript as numeric literals.
     */
    private static final String INT_MIN_RANGE="-65535";
    private static final String INT_MAX_RANGE="65535";
    /**
     * Page-scope attribute key that marks that the validation script was already emitted on this
     * page.
     */
    private static final String UII_INT_VALIDATE_METHOD_SET = "UII_INT_VALIDATE_METHOD_SET";
    /**
     * Name of the generated validation function, used in the form registration whenever no custom
     * validate method is set.
     */
    private static final String UII_INT_VALIDATE_METHOD = "UII_validateInteger";
    private static final String UII_INT_ONCHANGE_METHOD = "UII_OnChange_Integer";

    /**
     * The id of the tag. Should map to the id of the UIIInteger instance which
     * created the tag.
     */
    protected String _strID = "";

    /**
     * Also the name of the request attribute that getProgrammaticOverrides reads.
     */
    public String getId() {
        return _strID;
    }

    public void setId(String strID) {
        _strID = strID;
    }

    /**
     * The name of a custom validate method. This is an optional attribute and
     * can be overridden by the UIIInteger instance bound to this tag.
     *  
     */
    protected String _strValidateMethod = null;

    public String getValidateMethod() {
        return _strValidateMethod;
    }

    public void setValidateMethod(String strValidateMethod) {
        _strValidateMethod = strValidateMethod;
    }

    /**
     * This value is used as the min range.
     * 
     */
    protected String _strMinValue = INT_MIN_RANGE;

    /**
     * Any string given here is spliced unquoted into the JavaScript call, so it must be a valid
     * JavaScript expression such as "10".
     */
    public String getMinValue() {
        return _strMinValue;
    }

    public void setMinValue(String strMinValue) {
        _strMinValue = strMinValue;
    }

    /**
     * This value is used as the Max range.
     * 
     */
    protected String _strMaxValue = INT_MAX_RANGE;

    public String getMaxValue() {
        return _strMaxValue;
    }

    public void setMaxValue(String strMaxValue) {
        _strMaxValue = strMaxValue;
    }

    /**
     * Defines whether the integer can have blank value or not. The values can
     * be true/false. If true, it says that the textbox is allowed to be
     * submitted with blank value.
     * 
     */
    protected String _strAllowBlankValue = "false";

    /**
     * Spliced unquoted into JavaScript, so "true" or "false" become boolean literals there.
     */
    public String getAllowBlankValue() {
        return _strAllowBlankValue;
    }

    public void setAllowBlankValue(String strAllowBlankValue) {
        _strAllowBlankValue = strAllowBlankValue;
    }

    /**
     * String label to be shown in the error message. This defaults to "Number".
     *  
     */
    protected String _strErrorLabel = "";

    public String getErrorLabel() {
        return _strErrorLabel;
    }

    public void setErrorLabel(String strErrorLabel) {
        _strErrorLabel = strErrorLabel;
    }

    /**
     * The order matters: overrides come first, then rendering, which may change onchange, then
     * super.doStartTag, so that the input it writes already carries the final attributes.
     */
    public int doStartTag() throws JspException {
        /*
         * Checking if the Integer tag is the child tag of the FormTag. If yes
         * the integer validate method is registered with the form tag
         */
        _formTag = (FormTag) TagSupport.findAncestorWithClass(this,
                com.cisco.nm.uii.taglib.html.FormTag.class);
        
        // Without an enclosing FormTag nothing is registered, and only the input and the
        // once-per-page script are written.
        if (_formTag != null) {
            _strFormName = ((org.apache.struts.taglib.html.FormTag) _formTag)
                    .getName();     
        }
       
        // Captures the attribute values before the overrides change them, so that they can be
        // restored below.
        String strID = _strID;
        String strValidateMethod = _strValidateMethod;
        String strMinValue = _strMinValue;
        String strMaxValue = _strMaxValue;
        String strAllowBlankValue = _strAllowBlankValue;
        String strErrorLabel = _strErrorLabel;
        String strValue = getValue();
        String strOnchange = getOnchange();
        String strSize = getSize();
        getProgrammaticOverrides();

        int nReturnValue;
        this._tagOutput = new StringBuffer("");
        // Must run before super.doStartTag, because it may rewrite onchange, and the superclass
        // reads onchange when it writes the input.
        renderIntegerTag();

        try {
            nReturnValue = super.doStartTag();
            JspWriter writer = pageContext.getOut();
            // The script goes to the page after the input markup that super.doStartTag produced.
            writer.print(this._tagOutput.toString());
        } catch (IOException e) {
            throw new JspException("IO Error");
        }

        catch (JspException e) {
            // Rewrapping keeps only the message of the original exception.
            throw new JspException(e.getMessage());
        }

        // Fields are reset after each use and the attributes set on the tag are restored, so a
        // reused tag instance keeps its attributes but does not carry overrides into the next
        // occurrence.
        initializeToDefault();
        _strID = strID;
        _strValidateMethod = strValidateMethod;
        _strMinValue = strMinValue;
        _strMaxValue = strMaxValue;
        _strAllowBlankValue = strAllowBlankValue;
        _strErrorLabel = strErrorLabel;
        setValue(strValue);
        setOnchange(strOnchange);
        setSize(strSize);
        return nReturnValue;

    }

    public void release() {
        initializeToDefault();
        super.release();
    }

    /**
     * Does nothing when the request has no attribute with this id. Otherwise it copies each
     * setting whose UIIInteger flag is set, so a UIIInteger with only a min value of "1" changes
     * _strMinValue alone.
     */
    private void getProgrammaticOverrides() {
        HttpServletRequest request = (HttpServletRequest) pageContext
                .getRequest();

        UIIInteger integer = (UIIInteger) request.getAttribute(_strID);
        if (integer == null)
            return;

        if (integer.isValidateMethodSet()) {
            _strValidateMethod = integer.getValidateMethodName();
        }

        if (integer.isMinValueSet()) {
            _strMinValue = integer.getMinValue();
        }

        if (integer.isMaxValueSet()) {
            _strMaxValue = integer.getMaxValue();
        }

        if (integer.isAllowBlankValueSet()) {
            // Turns the boolean into "true" or "false", the form these values take in the
            // generated script.
            _strAllowBlankValue = String.valueOf(integer.getAllowBlankValue());
        }

        if (integer.isErrorLabelSet()) {
            _strErrorLabel = integer.getErrorLabel();
        }

        if (integer.isOnChangeHandlerSet()) {
            _strOnChangeHandler = integer.getOnChangeHandler();
            setOnchange(_strOnChangeHandler);
            _bOnChangeHandler = true;
        }

        if (integer.isValueSet())
            setValue(integer.getValue());

        if (integer.isSizeSet()) {
            // Converts the int size into the string form that TextTag.setSize takes.
            _strSize = String.valueOf(integer.getSize());
            setSize(_strSize);
        }
    }

    /**
     * Builds this occurrence's script output and its registration with the form.
     */
    private void renderIntegerTag() {
        String strTemp = null;

        // The marker has page scope, so only the first integer tag in a page context writes the
        // function definitions.
        strTemp = (String) this.pageContext
                .getAttribute(UII_INT_VALIDATE_METHOD_SET);

        // render the validation script only once per page
        if (strTemp == null) {
            renderOnChangeHandler();

            this.pageContext.setAttribute(UII_INT_VALIDATE_METHOD_SET, "TRUE");
        }

        // Wraps onchange only when _bOnChangeValidation is true. With the defaults, label "Port"
        // and an existing handler myFn, this gives "UII_OnChange_Integer(this.value, -65535,65535,
        // false, 'Port',myFn);".
        if (_bOnChangeValidation) {
            String strOnChangeHandler = getOnchange();
            if (strOnChangeHandler != null && !strOnChangeHandler.equals("")) {
                //set the onChange event handler of Tag accordingly
                setOnchange(new StringBuffer().append(UII_INT_ONCHANGE_METHOD)
                        .append("(this.value, ").append(_strMinValue).append(
                                ",").append(_strMaxValue).append(", ").append(
                                _strAllowBlankValue).append(", '").append(
                                _strErrorLabel).append("',").append(
                                strOnChangeHandler).append(");").toString());
            } else {
                //set the onChange event handler of Tag accordingly
                setOnchange(new StringBuffer().append(UII_INT_ONCHANGE_METHOD)
                        .append("(this.value, ").append(_strMinValue).append(
                                ",").append(_strMaxValue).append(", ").append(
                                _strAllowBlankValue).append(", '").append(
                                _strErrorLabel).append("', '');").toString());
            }
        }

        // For form "f", property "port" and the defaults with label "Port", this registers
        // "UII_validateInteger(document.f.elements['port'].value, -65535,65535, false, 'Port');".
        // A custom method name replaces only the function name, and the label passes through
        // DateTag.escapeJsString.
        if (_formTag != null) {
            _formTag.registerValidateFunction(new StringBuffer().append(
                    (_strValidateMethod != null && !_strValidateMethod.equals(""))
                            ? _strValidateMethod : UII_INT_VALIDATE_METHOD).append("(document.").append(
                    _strFormName).append(".elements['").append(getProperty())
                    .append("'].value, ").append(_strMinValue).append(",")
                    .append(_strMaxValue).append(", ").append(
                            _strAllowBlankValue).append(", '").append(
                            DateTag.escapeJsString(_strErrorLabel)).append("');").toString());
        }

    }

    /**
     * Opens the script block, optionally adds the onchange wrapper function, and always adds the
     * validation functions before closing the block.
     */
    private void renderOnChangeHandler() {
        _tagOutput
                .append("\n<script LANGUAGE=\"JavaScript\" type=\"text/javascript\">\n");

        if (_bOnChangeValidation) {
            String strOnChangeFunction = UII_INT_ONCHANGE_METHOD;
            _tagOutput.append(new StringBuffer().append("function ").append(
                    strOnChangeFunction).append(
                    "(value, minValue, maxValue, bAllowBlankValue, customOnChangeHandler){\n")
                    .toString());
            _tagOutput
                    .append("\tvar strMessage = UII_validateInteger(value, minValue, maxValue, bAllowBlankValue, errorLabel);\n");
            _tagOutput.append("\tif(strMessage != \"\")\n");
            _tagOutput.append("\t{\n");
            _tagOutput
                    .append("\t\tvar notification = new uiiNotification( \"ERROR\", strMessage);\n");
            _tagOutput.append("\t\tpopupNotifications(notification);\n");
            _tagOutput.append("\t\treturn;\n");
            _tagOutput.append("\t}\n");

            _tagOutput
                    .append("\tif(customOnChangeHandler != \"\") customOnChangeHandler(value, minValue, maxValue, bAllowBlankValue, errorLabel);\n");
            _tagOutput.append("}\n");

        }

            // Runs whatever the onchange flag is, because the registered form validation calls
            // these functions.
            renderIntValidateMethod();
        

        _tagOutput.append("</script>\n");
    }

    /**
     * Emitted inside the validation function. An empty input returns '' (valid) when blanks are
     * allowed, and otherwise returns a "cannot be blank" message.
     */
    private void renderBlankValueCheckCode() {
        _tagOutput.append("\t\tif(input=='')\n");
        _tagOutput.append("\t\t{\n");
        _tagOutput.append("\t\t\tif(bAllowBlankValue)\n");
        _tagOutput.append("\t\t\t{\n");
        _tagOutput.append("\t\t\t\treturn ''; //Not an error\n");
        _tagOutput.append("\t\t\t}\n");
        _tagOutput.append("\t\t\telse\n");
        _tagOutput.append("\t\t\t{\n");
        _tagOutput
                .append("\t\t\t\treturn (\"[\" + errorLabel + \"]: \" + \"Value cannot be blank. Please enter a number.\");\n");
        _tagOutput.append("\t\t\t}\n");
        _tagOutput.append("\t\t}//end if\n");
    }

    /**
     * The generated function returns "" for a valid value and an error message otherwise, checking
     * blank, then integer form, then range. With the defaults, "70000" passes the integer test,
     * but 70000 > 65535 gives "[Number]: Please enter the number within -65535 and 65535."
     */
    private void renderIntValidateMethod() {
        _tagOutput
                .append("\tfunction "
                        + UII_INT_VALIDATE_METHOD
                        + "(input, minValue, maxValue, bAllowBlankValue, errorLabel)\n");
        _tagOutput.append("\t{\n");
        // An empty label falls back to "Number" inside the script.
        _tagOutput.append("\t\tif(errorLabel=='')\n");
        _tagOutput.append("\t\t{\n");
        _tagOutput.append("\t\t  errorLabel = \"Number\"; \n");
        _tagOutput.append("\t\t}//end if\n");
        renderBlankValueCheckCode();
        _tagOutput.append("\t\tvar strMessage = \"\";\n");
        _tagOutput.append("\t\tif(!UII_isInteger(input))\n");
        _tagOutput.append("\t \t{\n");
        _tagOutput
                .append("\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + input + \" is not a valid number.\"\n");
        _tagOutput.append("\t\t\treturn strMessage;\n");
        _tagOutput.append("\t\t}\n");
        _tagOutput.append("\t\tif(input < minValue || input > maxValue)\n");
        _tagOutput.append("\t\t{\n");
        _tagOutput
                .append("\t\t\tstrMessage = \"[\" + errorLabel + \"]: \" + \"Please enter the number within \" + minValue + \" and \" + maxValue +\".\"\n");
        _tagOutput.append("\t\t\treturn strMessage;\n");
        _tagOutput.append("\t\t}\n");
        _tagOutput.append("\t\treturn \"\";\n");
        _tagOutput
                .append("\t}//end integer validate function\n");

        // A value passes only if isNaN is false and it has no character other than digits, '+' or
        // '-'. So "12" passes, "abc" fails through isNaN, and "1.5" fails on '.'.
        _tagOutput.append("\tfunction UII_isInteger(input)\n");
        _tagOutput.append("\t{\n");
        _tagOutput.append("\t\tvar pattern = /[^0-9+-]/g;\n");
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
        _tagOutput.append("\t}//end isInteger\n");

        _tagOutput.append("\n");

    }

    /**
     * Clears the tag's own fields only. The Struts attributes (value, onchange, size) and
     * _bOnChangeValidation are left alone, and doStartTag restores the first three itself.
     */
    private void initializeToDefault() {
        _tagOutput = null;
        _strID = "";
        _strValidateMethod = null;

        _strMinValue = INT_MIN_RANGE;
      
        _strMaxValue = INT_MAX_RANGE;
        
        _strAllowBlankValue = "false";

        _strSize = "0";
        _bSize = false;

        _strOnChangeHandler = "";
        _bOnChangeHandler = false;

        _strFormName = "";

        _formTag = null;
        _strErrorLabel = "";

    }

}
