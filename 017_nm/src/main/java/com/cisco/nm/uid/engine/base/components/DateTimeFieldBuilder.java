/*
 * Renders one date-and-time field as two HTML table cells: a right-aligned label cell and a value
 * cell. When the field is read-only, the value cell holds only the field's error text or its
 * string value. Otherwise the value cell is built by driving date, day, month, year and time tag
 * handlers by hand through the JSP tag lifecycle. The date's parts come from the component's
 * DateTime value and are placed in page scope before the tags run. While a handler's body is
 * buffered, res.out is swapped for a pushed body writer and restored afterwards.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.DateTimeFieldBD;
import com.cisco.nm.uid.dapi.Util;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.uid.taglib.html.DateTag;
import com.cisco.nm.uid.taglib.html.TimeTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

public class DateTimeFieldBuilder extends FieldBuilder
{
    
    /**
     * Writes both cells to res.out and returns early if the field is read-only or if any tag's
     * doEndTag answers SKIP_PAGE; in that case no closing "</td>" is written.
     */
    public void genHtml(CuiResource res, ComponentBD comp, TableData tblData)
	    throws java.io.IOException, JspException {
	com.cisco.nm.uid.base.DateTimeFieldBD myComp = (DateTimeFieldBD) comp;
	
	LogMsg.trace(this, "genHtml for component = "	+ ComponentBuilder.className(myComp.getClass().getName()));
	
	String label;
	boolean readonly;
	
	label = myComp._label;
	// Spaces become &nbsp; so the label stays on one line, e.g. "Start time" becomes
	// "Start&nbsp;time".
	label = Util.replace(label, ' ', "&nbsp;");
	
	// check comp.attributes;
	readonly = myComp.getReadOnly();
	
	// first column
	
	res.out.write("\n" + "\n"
		+ "<td nowrap bgcolor=\"#cecfce\" align=\"right\" width=\"31%\">");
	// A disabled field still gets its label, wrapped in the same "LabelID<id>" div but greyed
	// through an inline colour style.
	if (myComp.getEnabled() == true)
	    res.out.write("<div id=\"LabelID" + myComp._id + "\">" + label
		    + ":</div></td>");
	else
	    res.out.write("<div id=\"LabelID" + myComp._id
		    + "\" style=\"color:#999999\" >" + label
		    + ":</div></td>");
	// display specific code
	res.out.write("<td width=\"69%\" bgcolor=\"#cecfce\" nowrap>");
	// Read-only fields show an error in preference to the value, and never reach the tag handlers
	// below.
	if (readonly) {
	    if (myComp.getError() != null)
		res.out.write("<p class=error>" + myComp.getError()
			+ "</p>");
	    else
		res.out.write(myComp.getStringVal());
	    res.out.write("</td>");
	    return;
	}
	
	// write Date
	com.cisco.nm.uii.taglib.datatype.UIIDate dateData = new com.cisco.nm.uii.taglib.datatype.UIIDate(
		"ID" + comp._id);
	// The DateTime supplies day, month and year for the date tags and hour, minutes and seconds
	// for the time tag.
	com.cisco.nm.uid.dapi.DateTime uidDate = myComp.getVal();
	dateData.setDate(uidDate.day, uidDate.month, uidDate.year);
	
	// set data in page scope
	res.pageContext.setAttribute("ID" + comp._id, dateData);
	
	// The date tag is the parent of the day, month and year tags created inside its body loop.
	DateTag dateTag = new DateTag();
	dateTag.setPageContext(res.pageContext);
	dateTag.setParent(res.getParent());
	
	LogMsg.trace(this, "String value of ID" + comp._name + " = "
		+ myComp.getStringVal());
	
	try {
	    // EVAL_BODY_INCLUDE is rejected with an exception, so any body that runs is always
	    // buffered through pushBody below.
	    int evalDate = dateTag.doStartTag();
	    if (evalDate == Tag.EVAL_BODY_INCLUDE) {
		throw new javax.servlet.jsp.JspTagException(
			"Since tag handler class "
				+ "com.cisco.nm.uii.taglib.datatype.DateTag"
				+ " implements BodyTag, it can't return "
				+ "Tag.EVAL_BODY_INCLUDE");
	    }
	    if (evalDate != Tag.SKIP_BODY) {
		try {
		    if (evalDate != BodyTag.EVAL_BODY_INCLUDE) {
			// From here until the matching popBody, writes to res.out go into the tag's
			// BodyContent rather than the page.
			res.out = res.pageContext.pushBody();
			dateTag.setBodyContent((BodyContent) res.out);
		    }
		    // Each pass of this loop writes the day, month and year inputs again, for as long as
		    // the date tag's doAfterBody asks for another pass.
		    dateTag.doInitBody();
		    
		    do {
			res.out.write("\r\n"
				+ "\t\t\t\t\t\t\t\t");
			
			com.cisco.nm.uii.taglib.datatype.DayTag dayTag = new com.cisco.nm.uii.taglib.datatype.DayTag();
			dayTag.setPageContext(res.pageContext);
			dayTag.setParent(dateTag);
			// The form property names carry the component id, so for id 7 the parts are named
			// "ID7day", "ID7mon" and "ID7year".
			dayTag.setProperty("ID" + comp._id + "day");
			dayTag.setValue( new Byte(uidDate.day).toString() );
			try {
			    int evalDay = dayTag.doStartTag();
			    if (evalDay == Tag.EVAL_BODY_INCLUDE) {
				throw new javax.servlet.jsp.JspTagException(
					"Since tag handler class "
						+ "com.cisco.nm.uii.taglib.datatype.DayTag"
						+ " implements BodyTag, it can't return "
						+ "Tag.EVAL_BODY_INCLUDE");
			    }
			    if (evalDay != Tag.SKIP_BODY) {
				try {
				    if (evalDay != BodyTag.EVAL_BODY_INCLUDE) {
					res.out = res.pageContext.pushBody();
					dayTag.setBodyContent((BodyContent) res.out);
				    }
				    dayTag.doInitBody();
				    
				    // The loop has no body of its own and repeats only while the day tag's
				    // doAfterBody returns EVAL_BODY_AGAIN.
				    do {
					;
				    } while (dayTag.doAfterBody() == com.cisco.nm.uii.taglib.datatype.DayTag.EVAL_BODY_AGAIN);
				} finally {
				    if (evalDay != BodyTag.EVAL_BODY_INCLUDE) {
					// The popBody call sits in a finally block so res.out is put back even if the
					// tag throws; otherwise later writes would land in a discarded buffer.
					res.out = res.pageContext.popBody();
				    }
				}
			    }
			    
			    // SKIP_PAGE stops the whole field's output at once, leaving the date and time
			    // parts unwritten.
			    if (dayTag.doEndTag() == Tag.SKIP_PAGE) {
				return;
			    }
			} finally {
			    // The release call runs on every exit path, including the early return just above.
			    dayTag.release();
			}
			res.out.write("\r\n"
				+ "\t\t\t\t\t\t\t\t");
			
			com.cisco.nm.uii.taglib.datatype.MonthTag monthTag = new com.cisco.nm.uii.taglib.datatype.MonthTag();
			monthTag.setPageContext(res.pageContext);
			monthTag.setParent(dateTag);

			monthTag.setValue(new Byte(uidDate.month).toString());
			monthTag.setProperty("ID" + comp._id + "mon");
			try {
			    int evalMonth = monthTag.doStartTag();
			    if (evalMonth == Tag.EVAL_BODY_INCLUDE) {
				throw new javax.servlet.jsp.JspTagException(
					"Since tag handler class "
						+ "com.cisco.nm.uii.taglib.datatype.MonthTag"
						+ " implements BodyTag, it can't return "
						+ "Tag.EVAL_BODY_INCLUDE");
			    }
			    if (evalMonth != Tag.SKIP_BODY) {
				try {
				    if (evalMonth != BodyTag.EVAL_BODY_INCLUDE) {
					res.out = res.pageContext.pushBody();
					monthTag.setBodyContent((BodyContent) res.out);
				    }
				    monthTag.doInitBody();
				    
				    do {
					;
				    } while (monthTag.doAfterBody() == com.cisco.nm.uii.taglib.datatype.MonthTag.EVAL_BODY_AGAIN);
				} finally {
				    if (evalMonth != BodyTag.EVAL_BODY_INCLUDE) {
					res.out = res.pageContext.popBody();
				    }
				}
			    }
			    
			    if (monthTag.doEndTag() == Tag.SKIP_PAGE) {
				return;
			    }
			} finally {
			    monthTag.release();
			}
			res.out.write("\r\n"
				+ "\t\t\t\t\t\t\t\t");
			
			com.cisco.nm.uii.taglib.datatype.YearTag yearTag = new com.cisco.nm.uii.taglib.datatype.YearTag();
			yearTag.setPageContext(res.pageContext);
			yearTag.setParent(dateTag);

			// The year goes through Integer rather than Byte, so four-digit years keep their full
			// value.
			yearTag.setValue(new Integer(uidDate.year).toString());
			yearTag.setProperty("ID" + comp._id + "year");

			try {
			    int evalYear = yearTag.doStartTag();
			    if (evalYear == Tag.EVAL_BODY_INCLUDE) {
				throw new javax.servlet.jsp.JspTagException(
					"Since tag handler class "
						+ "com.cisco.nm.uii.taglib.datatype.YearTag"
						+ " implements BodyTag, it can't return "
						+ "Tag.EVAL_BODY_INCLUDE");
			    }
			    if (evalYear != Tag.SKIP_BODY) {
				try {
				    if (evalYear != BodyTag.EVAL_BODY_INCLUDE) {
					res.out = res.pageContext.pushBody();
					yearTag.setBodyContent((BodyContent) res.out);
				    }
				    yearTag.doInitBody();
				    
				    do {
					;
				    } while (yearTag.doAfterBody() == com.cisco.nm.uii.taglib.datatype.YearTag.EVAL_BODY_AGAIN);
				} finally {
				    if (evalYear != BodyTag.EVAL_BODY_INCLUDE) {
					res.out = res.pageContext.popBody();
				    }
				}
			    }
			    
			    if (yearTag.doEndTag() == Tag.SKIP_PAGE) {
				return;
			    }
			} finally {
			    yearTag.release();
			}
			res.out.write("\r\n"
				+ "\t\t\t\t\t\t\t");
		    } while (dateTag.doAfterBody() == com.cisco.nm.uii.taglib.datatype.DateTag.EVAL_BODY_AGAIN);
		} finally {
		    // This pop matches the push made for the date tag, so it restores the writer that was
		    // in place before the date tag's body started.
		    if (evalDate != BodyTag.EVAL_BODY_INCLUDE) {
			res.out = res.pageContext.popBody();
		    }
		}
	    }
	    
	    if (dateTag.doEndTag() == Tag.SKIP_PAGE) {
		return;
	    }
	} finally {
	    dateTag.release();
	}
	
	// end of date
	
	// write time
	
	TimeTag timeTag = new TimeTag();
	timeTag.setPageContext(res.pageContext);
	// The time tag takes the page's parent tag, not the date tag, since it sits beside the date
	// rather than inside it.
	timeTag.setParent(res.getParent());
	
	timeTag.setProperty("ID" + comp._id + "time");
	StringBuffer sbtime = new StringBuffer();
	// The parts are joined without zero padding, so hour 9, minutes 5 and seconds 0 give "9:5:0".
	sbtime.append(new Byte(uidDate.hour).toString() + ":");
	sbtime.append(new Byte(uidDate.minutes).toString() + ":");
	sbtime.append(new Byte(uidDate.seconds).toString());
	timeTag.setValue(sbtime.toString());
	// The component's format is passed on to the time tag together with the value.
	timeTag.setFormat(myComp.getFormat());
	
	try {
	    int evalTime = timeTag.doStartTag();
	    if (evalTime == Tag.EVAL_BODY_INCLUDE) {
		throw new javax.servlet.jsp.JspTagException(
			"Since tag handler class "
				+ "com.cisco.nm.uii.taglib.datatype.TimeTag"
				+ " implements BodyTag, it can't return "
				+ "Tag.EVAL_BODY_INCLUDE");
	    }
	    if (evalTime != Tag.SKIP_BODY) {
		try {
		    if (evalTime != BodyTag.EVAL_BODY_INCLUDE) {
			res.out = res.pageContext.pushBody();
			timeTag.setBodyContent((BodyContent) res.out);
		    }
		    timeTag.doInitBody();
		    
		    do {
			;
		    } while (timeTag.doAfterBody() == com.cisco.nm.uii.taglib.datatype.TimeTag.EVAL_BODY_AGAIN);
		} finally {
		    if (evalTime != BodyTag.EVAL_BODY_INCLUDE) {
			res.out = res.pageContext.popBody();
		    }
		}
	    }
	    
	    if (timeTag.doEndTag() == Tag.SKIP_PAGE) {
		return;
	    }
	} finally {
	    timeTag.release();
	}
	
	// This cell close is reached only when none of the tags ended the page early.
	res.out.write("</td>");
    }
    
}
