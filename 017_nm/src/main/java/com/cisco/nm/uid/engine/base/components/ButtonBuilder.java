/*
 * Renders a form button by driving a ButtonTag through the JSP tag lifecycle by hand, after
 * setting its label, name, title, disabled state, background color and an onclick script. The
 * script either submits the form itself with the button's label in a hidden field, or returns true
 * so the button's normal action goes ahead.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.dapi.Util;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.taglib.html.ButtonTag;

import java.awt.Color;
import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * <table border="1" cellpadding="4" cellspacing="0" width="100%">
 * <tr>
 * <th>Title:</th><td> CUI </td>
 * </tr>
 * <tr>
 * <th valign="top">Description:</th>
 * <td> Build the code for the Button XML component.
 * <p/>
 * The HTML code consists of a button tag.
 * <p/>
 * </td>
 * </tr>
 * </table>
 */

public class ButtonBuilder extends ComponentBuilder {

    /**
     * Builds the button and attaches its JavaScript onclick handler
     */
    public void genHtml(CuiResource res, ComponentBD comp, TableData tableData)
            throws IOException, JspException {

        StringBuffer method = new StringBuffer();
        // Validate component type
        ButtonBD myComp = (ButtonBD) comp;

        ButtonTag inner = new ButtonTag();
        inner.setPageContext(res.pageContext);
        inner.setParent(res.getParent());
        inner.setValue(myComp.getLabel());

        // The name ID plus the component id identifies the button in the posted form.
        inner.setName("ID" + comp._id);

        if (comp._name != null) {
            inner.setTitle(comp._name);
        }
        inner.setDisabled(!comp.getEnabled());

        // For any background other than Color.black, the color's packed RGB int, as a decimal
        // string, is the key looked up in Util.gcolor for the value handed to the tag.
        if(comp.getBackground() != Color.black){
            Util util = new Util();
             String colorString   = String.valueOf(comp.getBackground().getRGB());
             String bgcolor         = (String) Util.gcolor.get(colorString);
             inner.setBackGroundColor(bgcolor);

        }


        // sets the javascript to Cancel/Close the page
        if(myComp.getLabel().equalsIgnoreCase("Cancel"))
          myComp._validateForm = false;

            // A button labelled Cancel in any letter case always lands here: the script clears
            // closing, renames the hidden field to submitMe, stores the label in it, submits the
            // form and returns false so the button does not submit a second time.
            if (!myComp._validateForm) {
                method.append("closing=false;");
                method.append("document.uidForm.uii_form_hidden.name='submitMe';");
                // Backslashes are doubled before quotes are escaped, so the backslashes added for
                // quotes are not doubled again and the label stays inside the single-quoted
                // string; It's becomes It\'s.
                method.append("document.uidForm.uii_form_hidden.value='"
                        + myComp.getLabel().replaceAll("\\\\", "\\\\\\\\").replaceAll("'", "\\\\'") + "';");
                method.append("document.uidForm.submit();return false;");
                inner.setOnclick(method.toString());
            }
            else {
                // Otherwise the script only clears closing and returns true.
                method.append("closing=false;");
                method.append("return true;");
                inner.setOnclick(method.toString());
            }

        try {
            int eval = inner.doStartTag();
            if (eval == Tag.EVAL_BODY_INCLUDE) {
                throw new JspTagException(
                        "Since tag handler class com.cisco.nm.uii.taglib.html.ButtonTag" +
                        " implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");
            } else {
                // The body is empty, but when one is requested it is pushed, doAfterBody is looped
                // until it stops asking for EVAL_BODY_AGAIN, and popBody restores res.out.
                if (eval != Tag.SKIP_BODY) {
                    try {
                        if (eval != Tag.EVAL_BODY_INCLUDE) {
                            res.out = res.pageContext.pushBody();

                            // configure
                            ((BodyTag) inner).setBodyContent((BodyContent) res.out);
                        }
                        // Initialize body
                        inner.doInitBody();

                        do {
                            // do nothing within the tag body
                        } while (inner.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    } finally {
                        if (eval != Tag.EVAL_BODY_INCLUDE) {
                            res.out = res.pageContext.popBody();
                        }
                    }
                }
            }
            // The doEndTag result is not checked, so this method finishes the same way whatever
            // the tag returns, and the finally releases the tag.
            inner.doEndTag();
        } finally {
            inner.release();
        }
    }

}
