/*
 * Writes the two table cells of a boolean form field to res.out: a grey label cell, then a cell
 * holding a checkbox rendered by driving a CheckboxTag through the JSP tag lifecycle by hand. The
 * label's styling and the checkbox's state come from the component's enabled, visible, read-only,
 * error and value settings.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.dapi.Util;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.uid.taglib.html.CheckboxTag;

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
 * <td> Build the code for the Boolean XML component.
 * <p/>
 * The HTML code consists of a checkbox.
 * <p/>
 * </td>
 * </tr>
 * </table>
 */

public class BooleanFieldBuilder extends FieldBuilder {
    /**
     * Generates the label cell and the checkbox cell of a boolean field
     */
    public void genHtml(CuiResource res, ComponentBD comp, TableData tableData)
            throws IOException, JspException {


        StringBuffer url = new StringBuffer();
        // Validate component type
        BooleanFieldBD myComp = (BooleanFieldBD) comp;
        LogMsg.trace(this, "genHtml for component = " + ComponentBuilder.className(myComp.getClass().getName()));

        boolean readOnly = myComp.getReadOnly();


        // When bit 0x100 of _option is clear the cells get fixed widths of 31% and 69%; when it is
        // set the label cell has no width and the checkbox cell takes 100%.
        String label;
        //TD column to display label
        if ((myComp._option & 0x100L) == 0)
             res.out.write("\n\n<td nowrap bgcolor=\"#cecfce\" align=\"right\" width=\"31%\">");
         else
             res.out.write("\n\n<td nowrap bgcolor=\"#cecfce\" align=\"right\">");

        label = myComp._label;
        // Spaces become &nbsp; so the label never wraps, e.g. "Enable Log" is written as
        // Enable&nbsp;Log.
        label = Util.replace(label, ' ', "&nbsp;");

        // enabled, visibility
        if(myComp.getEnabled()) {
           // The LabelID plus component id gives page scripts a handle on the label; a hidden
           // field still keeps its space through visibility:hidden, and a disabled one is greyed.
           if(comp.getVisible())
             res.out.write("<div id=\"LabelID"+myComp._id+"\">"+ label+ ":</div></td>");
           else
             res.out.write("<div id=\"LabelID"+myComp._id+"\" style=\"visibility:hidden\">"
                           + label + ":</div></td>");
        }
        else {
            if(comp.getVisible())
              res.out.write("<div id=\"LabelID"+myComp._id+"\" style=\"color:#999999\" >"
                            + label + ":</div></td>");
            else
              res.out.write("<div id=\"LabelID"+myComp._id+"\" style=\"visibility:hidden;color:#999999\" >"
                            + label + ":</div></td>");
        }


        // TD column for the checkbox
        if ((myComp._option & 0x100L) == 0)
             res.out.write("\n  <td width=\"69%\" bgcolor=\"#cecfce\">");
         else
             res.out.write("<td width=\"100%\" align=\"left\" bgcolor=\"#cecfce\">");



        // A read-only field with an error shows the error, closes the cell and returns with no
        // checkbox; an editable field with an error still gets its checkbox.
        if (readOnly) {
            if (myComp.getError() != null) {
                String errStr1 = "<p class=error>"+myComp.getError()+"</p>";
                res.out.write(errStr1);
                res.out.write("</td>");
                return;
            }
        }
        // create a tag and set its attributes
        // Build actual HTML code

        // do checkbox tag inside cell
        CheckboxTag inner = new CheckboxTag();
        inner.setPageContext(res.pageContext);
        inner.setParent(res.getParent());

        inner.setProperty("ID" + comp._id);

        if (comp._name != null) {
            inner.setTitle(comp._name);
        }

        // The handler name is built from the component id, e.g. UID_comp7onChange() for id 7.
        if (myComp._isOnChangeSet) {
                   String sb ="UID_comp"+comp._id+"onChange()";
                   inner.setOnclick(sb);
       }

        // Read-only disables the checkbox rather than omitting it, so the current value stays
        // visible.
        if (readOnly)
            inner.setDisabled(true);

        if (!comp.getVisible())
          inner.setStyle("visibility:hidden");


        inner.setChecked(myComp.getVal());  // set value of boolean value

        try {
            int eval = inner.doStartTag();
            if (eval == Tag.EVAL_BODY_INCLUDE) {
                throw new JspTagException(
                        "Since tag handler class com.cisco.nm.uii.taglib.html.CheckboxTag" +
                        " implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");
            } else {
                // The body is empty, but when doStartTag asks for one, doAfterBody is still looped
                // until it stops returning EVAL_BODY_AGAIN.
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
                        // Restoring res.out here keeps the closing cell tag below out of the tag's
                        // body buffer, even when the body throws.
                        if (eval != Tag.EVAL_BODY_INCLUDE) {
                            res.out = res.pageContext.popBody();
                        }
                    }
                }
            }
            int sukces = inner.doEndTag();
            // On SKIP_PAGE the closing cell tag is not written, though the finally still releases
            // the tag.
            if (sukces == Tag.SKIP_PAGE) {
                return;
            }
        } finally {
            inner.release();
        }
        res.out.write("\n  </td>");
    }
}
