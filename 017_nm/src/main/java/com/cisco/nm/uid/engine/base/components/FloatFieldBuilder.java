/*
 * Renders a labeled float field as a label cell and a value cell, split 31% and 69%. A read-only
 * component shows its filtered error or its HTML-escaped value. An editable one first stores a
 * UIIFloat in the page context under "ID"+id with any min and max. It then runs a FloatTag with
 * that same property name, the same bounds and an optional onchange handler through the JSP tag
 * lifecycle. The editable output goes through res.out, which is swapped for body content during
 * body evaluation and restored before the closing cell is written.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.FloatFieldBD;
import com.cisco.nm.uid.dapi.Util;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.uid.taglib.html.FloatTag;
import com.cisco.nm.uii.taglib.datatype.UIIFloat;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;

import org.apache.struts.util.ResponseUtils;

//This class implements floatFieldBuilder


public class FloatFieldBuilder extends FieldBuilder {

  /**
   * Default constructor
   */
  public FloatFieldBuilder() {}

  /**
   * Helper method for generating html
   */
  public void genHtml(CuiResource res, ComponentBD comp, TableData tblData)
          throws IOException, JspException {
    // The cast requires a FloatFieldBD; any other component throws ClassCastException.
    FloatFieldBD myComp = (FloatFieldBD) comp;
    LogMsg.trace(this, "genHtml for component = "
            + ComponentBuilder.className(myComp.getClass().getName()));

   boolean readOnly = myComp.getReadOnly();

    // The label is used as-is, and the colon is appended when written, so an empty label renders
    // as ":".
    String label;
    // Set the label
    label = myComp._label;

    label = Util.replace(label, ' ', "&nbsp;");

    ((Writer) res.out).write(
            "\n\n<td nowrap bgcolor=\"#cecfce\" align=\"right\" width=\"31%\">");
   // A disabled component gets grey label text.
   if(myComp.getEnabled()){
            ((Writer) res.out).write(
                "<div id=\"LabelID"+myComp._id+"\">" + label + ":</div></td>");
        }
        else{
            ((Writer) res.out).write(
                "<div id=\"LabelID"+myComp._id+"\" "+"style=\"color:#999999\" >"+label+":</div></td>");
        }

    ((Writer) res.out).write("<td width=\"69%\" bgcolor=\"#cecfce\">");

    // A null value renders empty; otherwise it is escaped without the &nbsp; replacement that
    // FieldBuilder applies.
    if (readOnly) {

      if (myComp.getError() != null) {
        (
                (Writer) res.out).write("<p class=error>"
                + ResponseUtils.filter(myComp.getError()) + "</p>");
      } else {
        (
                (Writer) res.out).write(myComp.getStringVal() == null ? "" : ResponseUtils.filter(myComp.getStringVal()));
      }

      (
              (Writer) res.out).write("</td>");

    } else { // editable

   // The attribute name matches the input property set below, e.g. ID7 for _id 7; a bound is set
   // only when its field is non-null.
   UIIFloat floatData = new UIIFloat("ID" + comp._id);

   if(myComp._max != null) floatData.setMaxValue(myComp.getMax());
   if(myComp._min != null) floatData.setMinValue(myComp.getMin());

   res.pageContext.setAttribute("ID" + comp._id, floatData);
    FloatTag base = new FloatTag();
    
    base.setPageContext(res.pageContext);
    base.setParent(res.getParent());

	   base.setProperty("ID" + comp._id);
	  if (comp._name != null)
        base.setTitle(comp._name);

	  // fullfield depends only on bit 0x80 of _option, not on whether the value is empty.
	  if ((myComp._option & 0x80L) == 0L) {
	    	 base.setStyleClass("fullfield");
	  } 
	  LogMsg.trace((Object)this, "String value of ID"+comp._name+" = "+myComp.getStringVal());
      if(myComp._min != null) base.setMinValue(myComp._min);
      if(myComp._max != null) base.setMaxValue(myComp._max);
      if (myComp._isOnChangeSet) {
        // The handler name is derived from the id, e.g. UID_comp7onChange().
        base.setOnchange("UID_comp" + comp._id + "onChange()");
      }
      base.setValue(myComp.getStringVal());
     
      try {
        int evalResult = base.doStartTag();
        if (evalResult == FloatTag.EVAL_BODY_INCLUDE) {
          throw new JspTagException(

                  "Since tag handler class com.cisco.nm.uii.taglib.html.TextTag implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");
        }

        if (evalResult != FloatTag.SKIP_BODY) {
          // The tag buffers its body, so output goes to a pushed body content meanwhile
          try {
            res.out = res.pageContext.pushBody();
            base.setBodyContent((BodyContent) res.out);
            base.doInitBody();
            while (base.doAfterBody() == FloatTag.EVAL_BODY_AGAIN) {}
          } finally {
            // Restoring in finally returns output to the enclosing writer even if the body throws.
            res.out = res.pageContext.popBody();
          }
        }

        // On SKIP_PAGE the closing cell is not written.
        if (base.doEndTag() == FloatTag.SKIP_PAGE) {
          return;
        }
      } finally {
        // release runs even when a tag call throws.
        base.release();
      }

      ((Writer) res.out).write("</td>");

    }
  }

}
