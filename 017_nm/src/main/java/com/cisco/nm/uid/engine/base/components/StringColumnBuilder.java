/*
 * Renders a string column of a table by driving JSP tag handlers directly: a ColumnTag for the
 * column and a TextTag input per cell when the column is writable. genHtml decides writability by
 * reflection and places the component in page scope under its id while the column tag runs. It
 * follows the body-tag call order, pushing and popping the page body around each tag body.
 * genEditableColumn builds one TextTag for a single row under an existing column tag, using the
 * builder's stored column and resource.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;

public class StringColumnBuilder extends ColumnBuilder
{
	public StringColumnBuilder(){}
	public StringColumnBuilder(TableBD tableBD, ColumnBD colBD, CuiResource res, 
			TableIterator colValues, int colId)
	{
		super(tableBD,colBD,res,colValues,colId);
	}
	
	public void genHtml(CuiResource res, ComponentBD comp, int row_id) throws IOException, JspException
	{
		
		// The cast requires comp to be a StringColumnBD; any other component type throws
		// ClassCastException here.
		StringColumnBD myComp = (StringColumnBD) comp;
		boolean readOnly = false;
		
		//the column is read-only unless the component class declares g$write(int).
		try
		{
			Class[] c = { int.class };
			// getDeclaredMethod searches only the concrete class's own methods, so a g$write(int)
			// inherited from a superclass is not found and the column is treated as read-only.
			myComp.getClass().getDeclaredMethod("g$write", c);
		}
		catch(NoSuchMethodException e)
		{
			readOnly = true;
		}
		
		com.cisco.nm.uii.taglib.table.ColumnTag column = new 
		com.cisco.nm.uii.taglib.table.ColumnTag();
		column.setPageContext(res.pageContext);
		column.setParent(res.getTable());
		// The component id, e.g. 7 giving "7", is both the column name and the page-scope
		// attribute key; the outer finally removes that attribute again.
		String name = new Integer(myComp._id).toString();
		column.setName(name);
		
		//add the component object to the pageContext under the column name
		res.pageContext.setAttribute(name, comp);
		
		column.setHeader(myComp._label);
		
		if(readOnly)
		{
			// Only read-only columns get a property; writable cells take their content from the
			// nested TextTag instead.
			column.setProperty("val");
		}
		

		try{
			int evalDoStartTag = column.doStartTag();
			if(evalDoStartTag==com.cisco.nm.uii.taglib.table.ColumnTag.EVAL_BODY_INCLUDE)
			{
				throw new JspTagException("Since tag handler class com.cisco.nm.uii.taglib.table.ColumnTag implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");
			}
			if(evalDoStartTag!=com.cisco.nm.uii.taglib.table.ColumnTag.SKIP_BODY)
			{
				try {
					if(evalDoStartTag!=com.cisco.nm.uii.taglib.table.ColumnTag.EVAL_BODY_INCLUDE)
					{
						// pushBody swaps res.out for a BodyContent buffer; the matching finally
						// restores res.out with popBody even if a tag throws, so later output
						// reaches the outer writer.
						res.out = res.pageContext.pushBody();
						column.setBodyContent((BodyContent) res.out);
					}
					column.doInitBody();
					// The body repeats while doAfterBody returns EVAL_BODY_AGAIN; for read-only
					// columns it emits nothing itself.
					do {
						if(!readOnly)
						{
							com.cisco.nm.uii.taglib.html.TextTag textTag = new 
							com.cisco.nm.uii.taglib.html.TextTag();
							textTag.setPageContext(res.pageContext);
							textTag.setParent(res.getParent());
							// The input name is "ID" plus the component id, "_" and the row, so id
							// 7 in row 3 gives "ID7_3", one name per cell.
							String columnID = new StringBuffer("ID").
							append(myComp._id).append("_").append(row_id).toString();
							textTag.setProperty(columnID);
							
							LogMsg.trace(this,"String value of ID" + myComp._name + " = " +
							    myComp.getVal(row_id));
							textTag.setValue(myComp.getVal(row_id));
						
							try {
								int evalDoStartTag2 = textTag.doStartTag();
								if(evalDoStartTag2==com.cisco.nm.uii.taglib.html.TextTag.EVAL_BODY_INCLUDE)
								{
									throw new JspTagException("Since tag handler class com.cisco.nm.uii.taglib.html.TextTag implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");
								}
								if(evalDoStartTag2!=com.cisco.nm.uii.taglib.html.TextTag.SKIP_BODY)
								{
									try {
										if(evalDoStartTag2!=com.cisco.nm.uii.taglib.html.TextTag.EVAL_BODY_INCLUDE)
										{
											res.out = res.pageContext.pushBody();
											textTag.setBodyContent((BodyContent) res.out);
										}
										textTag.doInitBody();
										// The empty loop lets the text tag's doAfterBody run until
										// it stops returning EVAL_BODY_AGAIN.
										do {
										} while(textTag.doAfterBody()==com.cisco.nm.uii.taglib.html.TextTag.EVAL_BODY_AGAIN);
									}
									finally {
										if(evalDoStartTag2!=com.cisco.nm.uii.taglib.html.TextTag.EVAL_BODY_INCLUDE)
											res.out = res.pageContext.popBody();
									}
								}
								// Returning on SKIP_PAGE skips column.doEndTag, but the enclosing
								// finally blocks still pop pushed bodies, release both tags and
								// remove the page attribute.
								if (textTag.doEndTag()==com.cisco.nm.uii.taglib.html.TextTag.SKIP_PAGE)
									return;
							}
							finally {
								textTag.release();
							}
						}
					} while(column.doAfterBody()==com.cisco.nm.uii.taglib.table.ColumnTag.EVAL_BODY_AGAIN);
				}
				finally {
					if(evalDoStartTag!=com.cisco.nm.uii.taglib.table.ColumnTag.EVAL_BODY_INCLUDE)
						res.out = res.pageContext.popBody();
				}
			}
			column.doEndTag();
		} 
		finally {
		  column.release();
		  res.pageContext.removeAttribute(name);
		}
	}
	
	public void genEditableColumn(com.cisco.nm.uii.taglib.table.ColumnTag parent, 
			int rowId) throws IOException, JspException
	{
		// Works from the inherited _colBD and _res rather than parameters; parent is the column
		// tag the text field nests under.
		StringColumnBD myComp = (StringColumnBD)_colBD;
		com.cisco.nm.uii.taglib.html.TextTag textTag = new
			com.cisco.nm.uii.taglib.html.TextTag();
		textTag.setPageContext(_res.pageContext);
		textTag.setParent(parent);
		String columnID = new StringBuffer("ID").
			append(myComp._id).append("_").append(rowId).toString();
		textTag.setProperty(columnID);
		if(myComp._name != null)
		{
			textTag.setTitle(myComp._name);
		}
		
		String strVal = myComp.getVal(rowId);
		// Null and empty values both become "" with a size of 20; non-empty values get the
		// "fullfield" style class unless bit 0x80 of _option is set, e.g. _option 0x81 leaves no
		// class.
		if(strVal == null)
		{
			strVal = "";
			textTag.setSize("20");
		}
		else if(strVal.length() == 0)
		{	
			strVal = "";	
			textTag.setSize("20");
		}
		else
		{
			if( (myComp._option & 0x80L) == 0 )
				textTag.setStyleClass("fullfield");
		}
		textTag.setValue(strVal);
		try
		{
			int evalDoStartTag2 = textTag.doStartTag();
			if(evalDoStartTag2 ==
				com.cisco.nm.uii.taglib.html.TextTag.EVAL_BODY_INCLUDE)
			{
				throw new JspTagException("Since tag handler class com.cisco.nm.uii.taglib.html.TextTag implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");
			}
			if(evalDoStartTag2 !=
				com.cisco.nm.uii.taglib.html.TextTag.SKIP_BODY)
			{
				try
				{
					if(evalDoStartTag2 !=
						com.cisco.nm.uii.taglib.html.TextTag.EVAL_BODY_INCLUDE)
					{
						_res.out = _res.pageContext.pushBody();
						textTag.setBodyContent((BodyContent) _res.out);
					}
					textTag.doInitBody();
					do {
					} while(textTag.doAfterBody()==
						com.cisco.nm.uii.taglib.html.TextTag.EVAL_BODY_AGAIN);
				}
				finally
				{
					if(evalDoStartTag2 !=
						com.cisco.nm.uii.taglib.html.TextTag.EVAL_BODY_INCLUDE)
						_res.out = _res.pageContext.popBody();
				}
			}
			// SKIP_PAGE only returns early; the finally below still releases the text tag.
			if (textTag.doEndTag()==com.cisco.nm.uii.taglib.html.
					TextTag.SKIP_PAGE)
			return;
		}
		finally
		{
			textTag.release();
		}
	}
}
