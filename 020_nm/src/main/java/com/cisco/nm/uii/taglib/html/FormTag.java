package com.cisco.nm.uii.taglib.html;

import java.util.Vector;

import javax.servlet.jsp.JspException;

import org.apache.struts.util.ResponseUtils;

/**
 * UII's form tag: Struts' form, plus the script that the UII tags nested in it register with
 * it. Typed input tags register a call of their validate method (it returns "" or the error
 * message); tables and selectors register the fields that their controls submit and the
 * functions to run before the form is submitted. At the end of the form it writes
 * <code>&lt;name&gt;UIIValidate()</code>, which runs those functions and validators, shows the
 * messages and cancels the submit when a value is wrong, and, for paging tables, the
 * <code>&lt;name&gt;PagingTableSubmit(field, value)</code>, <code>&lt;name&gt;CheckAll(box)</code>
 * and <code>&lt;name&gt;ScrollingCheckAll(box, name)</code> functions that their controls call.
 */
public class FormTag extends org.apache.struts.taglib.html.FormTag {

    protected Vector validateFunctions = new Vector();
    protected Vector functions = new Vector();
    protected Vector buttons = new Vector();
    protected boolean pagingTableCheckAll = false;

    public void registerValidateFunction(String call) {
        validateFunctions.add(call);
    }

    public void registerFunction(String call) {
        functions.add(call);
    }

    public void registerButton(String field) {
        if (!buttons.contains(field))
            buttons.add(field);
    }

    public void setPagingTableCheckAll(boolean checkAll) {
        pagingTableCheckAll = checkAll;
    }

    public int doEndTag() throws JspException {
        StringBuffer sb = new StringBuffer();
        String form = "document.forms['" + name + "']";
        sb.append("\n<script language=\"JavaScript\" type=\"text/javascript\">\n");
        sb.append("function ").append(name).append("UIIValidate() {\n");
        sb.append("\tvar strMessage = \"\";\n\tvar s;\n");
        for (int i = 0; i < functions.size(); i++)
            sb.append('\t').append(statement((String) functions.elementAt(i))).append(";\n");
        for (int i = 0; i < validateFunctions.size(); i++) {
            sb.append("\ts = ").append(statement((String) validateFunctions.elementAt(i))).append(";\n");
            sb.append("\tif (s != null && s != \"\") strMessage += s + \"\\n\";\n");
        }
        sb.append("\tif (strMessage != \"\") {\n\t\talert(strMessage);\n\t\treturn false;\n\t}\n\treturn true;\n}\n");
        sb.append("if (").append(form).append(") {\n");
        sb.append("\tvar ").append(name).append("OnSubmit = ").append(form).append(".onsubmit;\n");
        sb.append('\t').append(form).append(".onsubmit = function() {\n");
        sb.append("\t\tif (").append(name).append("OnSubmit && ").append(name).append("OnSubmit() == false) return false;\n");
        sb.append("\t\treturn ").append(name).append("UIIValidate();\n\t};\n}\n");
        if (!buttons.isEmpty()) {
            sb.append("function ").append(name).append("PagingTableSubmit(field, value) {\n");
            sb.append("\tvar f = ").append(form).append(";\n");
            sb.append("\tvar e = f.elements[field];\n");
            sb.append("\tif (value != \"\") {\n");
            sb.append("\t\tif (!e) {\n\t\t\te = document.createElement(\"input\");\n\t\t\te.type = \"hidden\";\n");
            sb.append("\t\t\te.name = field;\n\t\t\tf.appendChild(e);\n\t\t}\n\t\te.value = value;\n\t}\n");
            sb.append("\tif (").append(name).append("UIIValidate()) f.submit();\n}\n");
        }
        if (pagingTableCheckAll) {
            sb.append("function ").append(name).append("CheckAll(box) {\n");
            sb.append("\tvar prefix = box.name.substring(4, box.name.length - 9);\n");
            sb.append("\t").append(name).append("ScrollingCheckAll(box, prefix);\n}\n");
            sb.append("function ").append(name).append("ScrollingCheckAll(box, checkboxName) {\n");
            sb.append("\tvar f = ").append(form).append(";\n");
            sb.append("\tfor (var i = 0; i < f.elements.length; i++) {\n");
            sb.append("\t\tif (f.elements[i].name == checkboxName) f.elements[i].checked = box.checked;\n\t}\n}\n");
        }
        sb.append("</script>\n");
        validateFunctions.clear();
        functions.clear();
        buttons.clear();
        pagingTableCheckAll = false;
        int result = super.doEndTag();
        ResponseUtils.write(pageContext, sb.toString());
        return result;
    }

    /** A registered call without its closing semicolon, so that it can stand in an expression. */
    private static String statement(String call) {
        String s = call.trim();
        while (s.endsWith(";"))
            s = s.substring(0, s.length() - 1).trim();
        return s;
    }

    public void release() {
        super.release();
        validateFunctions.clear();
        functions.clear();
        buttons.clear();
        pagingTableCheckAll = false;
    }
}
