/*
 * Renders one labeled text field as two table cells: a right-aligned label cell, then a value
 * cell. A read-only component writes either its filtered error or its escaped value. An editable
 * one builds a TextTag and drives it through the JSP tag lifecycle (start, optional buffered body,
 * end, release), so the tag writes its input into res.out. During body evaluation res.out is
 * swapped for a pushed body content and restored afterwards, so the closing markup goes to the
 * enclosing writer.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.FieldBD;
import com.cisco.nm.uid.dapi.Util;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.uid.taglib.html.TextTag;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;

import org.apache.struts.util.ResponseUtils;

//This class implements fieldBuilder

public class FieldBuilder extends LabeledTypeBuilder {

  /**
   * Default constructor
   */
  public FieldBuilder() {}

  /**
   * Helper method for generating html
   */
  public void genHtml(CuiResource res, ComponentBD comp, TableData tblData)
          throws IOException, JspException {
    // The cast requires comp to be a FieldBD; any other type throws ClassCastException.
    FieldBD myComp = (FieldBD) comp;
    LogMsg.trace(this, "genHtml for component = "
            + ComponentBuilder.className(myComp.getClass().getName()));

    String value;
    // Set the value
    if (myComp.getStringVal() == null) {
      value = "";
    } else {
      value = myComp.getStringVal();
    }

    // Escaping comes before the space replacement, so the inserted &nbsp; entities are not escaped
    // again. For example, "a <b" becomes "a&nbsp;&lt;b".
    value = Util.replace(ResponseUtils.filter(value), ' ', "&nbsp;");

    // Chooses between plain-text output and the TextTag input further down.
    boolean readOnly = myComp.getReadOnly();

    // A colon is added only when the label has non-blank text, so "Name" becomes "Name:" while an
    // all-space label gets none.
    String label;
    // Set the label
    if (myComp._label.trim().length() > 0) {
      label = myComp._label + ":";
    } else {
      label = myComp._label;
    }

    // Unlike the value, the label only gets the space replacement, so "Host name:" becomes
    // "Host&nbsp;name:".
    label = Util.replace(label, ' ', "&nbsp;");
    
    // The cells and divs are still written for a hidden component, so the table row keeps its two
    // columns.
    if(!comp.getVisible()) { //if visible false, dont render label as well
     
    	label = "";
    }
    
    // With bit 0x100 of _option clear, the cells split 31% and 69% (see the value cell below);
    // with it set, the label cell has no width and the value cell takes 100%.
    if ((myComp._option & 0x100L) == 0L) {
     ((Writer) res.out).write(
              "\n\n<td nowrap bgcolor=\"#cecfce\" align=\"right\" width=\"31%\">");
    }
    else {
    	((Writer) res.out).write(
              "\n\n<td nowrap bgcolor=\"#cecfce\" align=\"right\">");
    }

     // A disabled component gets grey label text; the div id LabelID<id> pairs with the value div
     // ID<id>.
     if(myComp.getEnabled()){
            ((Writer) res.out).write(
                "<div id=\"LabelID"+myComp._id+"\">" + label + "</div></td>");
        }
        else{
            ((Writer) res.out).write(
                "<div id=\"LabelID"+myComp._id+"\" "+"style=\"color:#999999\" >"+label+"</div></td>");
        }

    if ((myComp._option & 0x100L) == 0L) {
       ((Writer) res.out).write("<td width=\"69%\" bgcolor=\"#cecfce\">");
     }
     else {
       ((Writer) res.out).write("<td width=\"100%\" align=\"left\" bgcolor=\"#cecfce\">");
     } 

    ((Writer) res.out).write("<div id=\"ID"+myComp._id+"\">");

    if (readOnly) {

      // An error takes precedence over the value and is filtered before output.
      if (myComp.getError() != null) {
        (
                (Writer) res.out).write("<p class=error>"
                + ResponseUtils.filter(myComp.getError()) + "</p>");
      } else {
        (
                (Writer) res.out).write(value);
      }
 (
              (Writer) res.out).write("</div>");
      (
              (Writer) res.out).write("</td>");

    } else { // editable

   TextTag base = new TextTag();
    
    base.setPageContext(res.pageContext);
    base.setParent(res.getParent());
    // The input is named from the component id, so _id 7 gives ID7.
    base.setProperty("ID" + comp._id);
      
      if (comp._name != null)
    		  base.setTitle(comp._name);
	  // The handler name is built from the id, e.g. UID_comp7onChange() for _id 7.
	  if(comp._isOnChangeSet) base.setOnchange("UID_comp"+comp._id+"onChange()");
      LogMsg.trace((Object)this, "String value of ID"+comp._name+" = "+myComp.getStringVal());
      String strVal = myComp.getStringVal();
      // A null or empty value gets size 20; fullfield applies only to a non-empty value with bit
      // 0x80 of _option clear.
      if(strVal==null){
       strVal="";
       base.setSize("20");
      }
      else if(strVal.length()==0){
       strVal = "";
       base.setSize("20");
      }
      else if ((myComp._option & 0x80L) == 0L) {
    		  base.setStyleClass("fullfield");
      }
      if(!comp.getVisible())
    	  base.setStyle("visibility:hidden");
    	  base.setDisabled(!comp.getEnabled());//component.enabled always trump.
    	  // An explicit size replaces any style set above, keeping the hidden prefix when
    	  // invisible; 120 by 20 gives "width:120px;height:20px".
    	  if(comp.componentSize!=null){
    	    	int w= (int)comp.componentSize.getWidth();
    	    	int h = (int)comp.componentSize.getHeight();
    	    	base.setStyle((comp.getVisible() ? "" : "visibility:hidden;")+"width:"+w+"px;height:"+h+"px");
    	    }
    	    
    	    base.setValue(strVal);
      try {
        int evalResult = base.doStartTag();
        if (evalResult == TextTag.EVAL_BODY_INCLUDE) {
          throw new JspTagException(

                  "Since tag handler class com.cisco.nm.uii.taglib.html.TextTag implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");
        }

        if (evalResult != TextTag.SKIP_BODY) {
          // The tag buffers its body, so output goes to a pushed body content meanwhile
          try {
            res.out = res.pageContext.pushBody();
            base.setBodyContent((BodyContent) res.out);
            base.doInitBody();
            while (base.doAfterBody() == TextTag.EVAL_BODY_AGAIN) {}
          } finally {
            // Popping in finally restores the enclosing writer even if body evaluation throws.
            res.out = res.pageContext.popBody();
          }
        }

        // On SKIP_PAGE the method returns before writing the closing div and cell.
        if (base.doEndTag() == TextTag.SKIP_PAGE) {
          return;
        }
      } finally {
        base.release();
      }

      ((Writer) res.out).write("</div></td>");

    }
  }

}
