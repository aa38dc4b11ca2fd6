/*
 * Writes the label cell and value cell of a long-valued form field as raw HTML to the resource
 * writer. The label cell is greyed out when the field is disabled. A read-only field shows its
 * error or its string value and then returns. An editable field registers an integer data-type
 * object as a page attribute and runs an integer tag by hand through the JSP tag lifecycle: start,
 * optional buffered body, end and release. When units are set, the value goes inside a two-cell
 * inner table, with the units in its second cell.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.LongFieldBD;
import com.cisco.nm.uid.dapi.Util;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.uid.taglib.html.IntegerTag;
import com.cisco.nm.uii.taglib.datatype.UIIInteger;

import java.io.Writer;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

public class LongFieldBuilder extends FieldBuilder {

    /**
     * Define methods to generate HTML for this component.
     *
     * @param res        options to generate the HTML.
     * @param comp       component to generate the HTML for.
     * @param tblData    table data in the original request.
     */
    public void genHtml(CuiResource res,
                         ComponentBD comp,
                         TableData tblData)
            throws java.io.IOException, JspException {

        LongFieldBD myComp = (LongFieldBD)comp;

        LogMsg.trace(this,"genHtml for component = "
				+ComponentBuilder.className(myComp.getClass().getName()));

        boolean readOnly = myComp.getReadOnly();
        String labelName = myComp._label;
        // Each space becomes &nbsp;, so a label "Max Rate" is written as "Max&nbsp;Rate".
        labelName = Util.replace(labelName, ' ', "&nbsp;");

        ((Writer)res.out).write("\n\n<td nowrap bgcolor=\"#cecfce\" align=\"right\" width=\"31%\">");
        if ( myComp.getEnabled() )
             ((Writer)res.out).write( "<div id=\"LabelID"+myComp._id+"\">"+labelName+":</div></td>" );
        else
             ((Writer)res.out).write( "<div id=\"LabelID"+myComp._id+"\" style=\"color:#999999\" >"+labelName+":</div></td>" );

		((Writer)res.out).write( "<td width=\"69%\" bgcolor=\"#cecfce\">" );

	// read only field
	if (readOnly) {
		// Opening the inner table here depends on the same _units test as the closing at 60, so
		// the two must stay matched.
		if (myComp._units != null)
    	  ((Writer)res.out).write( "<table cellpadding=0 cellspacing=0><tr><td width=\"50%\">" );
        if (myComp.getError() != null)
          ((Writer)res.out).write( "<p class=error>"+myComp.getError()+"</p>" );
        else
    		((Writer)res.out).write( myComp.getStringVal() );
      	if (myComp._units != null) {
          ((Writer)res.out).write( "</td><td width=\"50%\" bgcolor=\"#cecfce\">" );
      	  // The units get a leading non-breaking space and have their own spaces escaped, so "kb
      	  // per s" becomes "&nbsp;kb&nbsp;per&nbsp;s".
      	  String uName = "&nbsp;"+ Util.replace(myComp._units, ' ', "&nbsp;");
      	  ((Writer)res.out).write( uName );
          ((Writer)res.out).write( "</td></tr></table>" );
        }
        ((Writer)res.out).write("</td>");
		return;
    }

// editable field
    // Adding the attributes to establish the data type for the field
    if (myComp._units != null)
        ((Writer)res.out).write( "<table cellpadding=0 cellspacing=0><tr><td width=\"50%\">" );

    UIIInteger intData = new UIIInteger("ID"+comp._id);
    if (myComp.getMax() != 0)
        intData.setMaxValue(myComp.getMax());

    // The attribute key is the same "ID"+id string that is set as the tag's property at 91.
    res.pageContext.setAttribute("ID"+comp._id, intData);

    IntegerTag tag = new IntegerTag();

    if (myComp._max != null)
        intData.setMaxValue(myComp.getMax());

    if (myComp._min != null)
        intData.setMinValue(myComp.getMin());

    tag.setPageContext(res.pageContext);
    tag.setParent(res.getParent());
    tag.setProperty("ID"+comp._id);

    if (comp._name != null)
            tag.setTitle(comp._name);

    // The fullfield style is applied only while bit 0x80 of the option mask is clear.
    if ((myComp._option & 0x80L) == 0L)
            tag.setStyleClass("fullfield");
    if (myComp._min != null)
            tag.setMinValue(myComp._min);
    if (myComp._max != null)
            tag.setMaxValue(myComp._max);

    LogMsg.trace(this, "String value of ID"+comp._name+" = "+myComp.getStringVal());
	// The handler name is built from the id, so component 7 calls UID_comp7onChange().
	if ( myComp._isOnChangeSet )
        tag.setOnchange("UID_comp"+comp._id+"onChange()");
    tag.setValue(myComp.getStringVal());

    try {
       int result = tag.doStartTag();

         // A body tag may not include its body directly, so this result is rejected before any
         // buffering starts.
         if (result == Tag.EVAL_BODY_INCLUDE) {
             throw new JspTagException( "Since tag handler class "
                 + "com.cisco.nm.uii.taglib.html.TextTag "
                 + "implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");
         }
 
         if (result != Tag.SKIP_BODY) {
 
             try {
                 if (result != Tag.EVAL_BODY_INCLUDE) {
 
                     // pushBody swaps res.out for a BodyContent buffer, so tag output written
                     // during the body goes there rather than to the page.
                     res.out = res.pageContext.pushBody();
                     tag.setBodyContent((BodyContent)res.out);
                 }
                 tag.doInitBody();
 
                 do {
                     // the tag has no body content
                 } while (tag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
             }
             finally {
                 if (result != Tag.EVAL_BODY_INCLUDE) {
 
                     // Restoring the enclosing writer in finally keeps later writes on the page
                     // writer even if the body step throws.
                     res.out = res.pageContext.popBody();
                 }
             }
         }
 
         // On SKIP_PAGE the method returns at once, so the units cell and the closing </td> below
         // are not written.
         if (tag.doEndTag() == Tag.SKIP_PAGE) {
             return;
         }
    }
    finally {
        // The tag is released on every exit path, including the early return and exceptions.
        tag.release();
    }

    if (myComp._units != null) {
      ((Writer)res.out).write( "</td><td width=\"50%\" bgcolor=\"#cecfce\">" );
      String uName = "&nbsp;"+ Util.replace(myComp._units, ' ', "&nbsp;");
      ((Writer)res.out).write( uName );
      ((Writer)res.out).write( "</td></tr></table>" );
     }


    ((Writer)res.out).write("</td>");

	return;
    }
}
