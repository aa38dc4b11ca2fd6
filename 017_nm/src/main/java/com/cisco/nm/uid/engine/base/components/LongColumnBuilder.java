/*
 * Renders one long-integer table column for a row by driving JSP tag handlers directly. genHtml
 * runs a ColumnTag through its start, body and end cycle and, when the column can be written,
 * nests an IntegerTag input in its body. genEditableColumn renders only the IntegerTag under a
 * column tag the caller supplies. Both swap res.out for a pushed body buffer while a tag body runs
 * and pop it in a finally block, so the shared writer is restored even when a tag throws; each tag
 * is released in a finally block.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.LongColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.uid.taglib.table.ColumnTag;
import com.cisco.nm.uii.taglib.datatype.UIIInteger;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

public class LongColumnBuilder extends ColumnBuilder {

    public LongColumnBuilder() {
	}

    /**
     * Passes every argument to ColumnBuilder; genEditableColumn later reads the inherited _colBD
     * and _res.
     */
    public LongColumnBuilder(TableBD tableBD, ColumnBD colBD, CuiResource res, TableIterator colValues, int colId) {
		super(tableBD, colBD, res, colValues, colId);
	}
	
public void genHtml(CuiResource res, ComponentBD comp, int row_id)
    throws IOException, JspException {

    // Prints a marker line to standard output on every call.
    System.out.println("***** CALLING LONG COULUMN BUILDER *****");

    LongColumnBD myComp = (LongColumnBD) comp;

    // the column is editable only if its BD declares g$write(int)
    boolean readOnly = false;
    try {

	Class[] cls = new Class[1];
	cls[0] = Integer.TYPE;
	// getDeclaredMethod sees only methods declared on the concrete class, so a g$write(int)
	// inherited from a superclass still leaves the column read-only.
	myComp.getClass().getDeclaredMethod("g$write", cls);

    } catch (NoSuchMethodException e) {
		readOnly = true;
    }

    com.cisco.nm.uid.taglib.table.ColumnTag _jspx_th_uii_column = new com.cisco.nm.uid.taglib.table.ColumnTag();
    _jspx_th_uii_column.setPageContext(res.pageContext);
    _jspx_th_uii_column.setParent(res.getTable());
    // The component is published as a page attribute named by its id, for example 12, while the
    // column tag runs, and is removed again in the outer finally.
    String name = new Integer(myComp._id).toString();
    _jspx_th_uii_column.setName(name);
	res.pageContext.setAttribute(name, comp);

    _jspx_th_uii_column.setHeader(myComp._label);
    
    // Read-only columns give the column tag the property val; editable ones leave it unset and
    // write an integer input in the body instead.
    if (readOnly) {
      _jspx_th_uii_column.setProperty("val");
    }

  try {
    int _jspx_eval_uii_column = _jspx_th_uii_column.doStartTag();
	// EVAL_BODY_INCLUDE is refused with an exception because the body is always captured through a
	// pushed body buffer.
	if (_jspx_eval_uii_column == javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
	{
	    throw new JspTagException("Since tag handler class "
				  +"com.cisco.nm.uii.taglib.table.ColumnTag"
				  +" implements BodyTag, it can't return"
				  +" Tag.EVAL_BODY_INCLUDE");
	}
    if (_jspx_eval_uii_column != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
	{
	  try
	    {
		    if ( _jspx_eval_uii_column
			 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
			{
			    // From here until the matching pop, output written through res.out goes into the
			    // tag's BodyContent rather than the page.
			    res.out = res.pageContext.pushBody();
			    ((javax.servlet.jsp.tagext.BodyTag)_jspx_th_uii_column).setBodyContent((javax.servlet.jsp.tagext.BodyContent)res.out);
			}

		    ((javax.servlet.jsp.tagext.BodyTag)_jspx_th_uii_column).doInitBody();

		    // The body is rendered again each time doAfterBody returns EVAL_BODY_AGAIN.
		    do
			{

		    if (!readOnly)
		    {
		    // The UIIInteger bean holds the limits and change handler for the input and is stored
		    // under the page attribute ID plus the component id, such as ID12.
		    UIIInteger intData = new UIIInteger("ID" + myComp._id);
		    if (myComp._max != null) intData.setMaxValue(myComp.getMax());
		    if (myComp._min != null) intData.setMinValue(myComp.getMin());

		    if (myComp._isOnChangeSet) 	intData.setOnChangeHandler("UID" + comp._id +
		    "onChange()");


		    res.pageContext.setAttribute("ID" + comp._id, intData);

		    com.cisco.nm.uid.taglib.html.IntegerTag _jspx_th_uii_integer_0 = new com.cisco.nm.uid.taglib.html.IntegerTag();
		    _jspx_th_uii_integer_0.setPageContext(res.pageContext);
		    _jspx_th_uii_integer_0.setParent(res.getParent());
		    // The property appends the row, so component 12 on row 3 gives ID12_3 and each row
		    // posts a separate field.
		    _jspx_th_uii_integer_0.setProperty("ID"+myComp._id+"_"+row_id);

		    if (myComp._min != null) _jspx_th_uii_integer_0.setMinValue(myComp._min);
			if (myComp._max != null)_jspx_th_uii_integer_0.setMaxValue(myComp._max);

			LogMsg.trace(this, "String value of ID"+comp._name+" = "+myComp.getStringVal(row_id));

		    _jspx_th_uii_integer_0.setValue(myComp.getStringVal(row_id));

			try
			    {
		    int _jspx_eval_uii_integer_0 = _jspx_th_uii_integer_0.doStartTag();
			if (_jspx_eval_uii_integer_0 == javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
			    {
				throw new JspTagException("Since tag handler class "
				      +"com.cisco.nm.uii.taglib.html.TextTag"
				      +" implements BodyTag, it can't return"
				      +" Tag.EVAL_BODY_INCLUDE");
			    }
			if (_jspx_eval_uii_integer_0
			    != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
			    {
				try
				    {
					if ( _jspx_eval_uii_integer_0
				 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
				    {
					res.out = res.pageContext.pushBody();
					((javax.servlet.jsp.tagext.BodyTag)_jspx_th_uii_integer_0).setBodyContent((javax.servlet.jsp.tagext.BodyContent)res.out);
				    }

					((javax.servlet.jsp.tagext.BodyTag)_jspx_th_uii_integer_0).doInitBody();

					do
					{
					    int evalDoAfterBody
						= ((javax.servlet.jsp.tagext.BodyTag)_jspx_th_uii_integer_0).doAfterBody();
					    if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
						break;
					}
					while (true);
				    }
				finally
				    {
					if ( _jspx_eval_uii_integer_0
				 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
					    res.out = res.pageContext.popBody();
				    }

			    }
				// SKIP_PAGE ends genHtml at once; the finally blocks still release both tags, pop
				// the column body and remove the component attribute.
				if (_jspx_th_uii_integer_0.doEndTag()
			    == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)

				return;
			    }
			finally
			    {
				((com.cisco.nm.uid.taglib.html.IntegerTag) _jspx_th_uii_integer_0).release();
			    }

		    }

	int evalDoAfterBody = _jspx_th_uii_column.doAfterBody();
	if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
	    break;

	}
	while (true);
	    }
	  finally
	    {
    if (_jspx_eval_uii_column
	!= javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
	res.out = res.pageContext.popBody();
	    }
	}

	if (_jspx_th_uii_column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
	    return;
  } finally {
	((ColumnTag) _jspx_th_uii_column).release();
	res.pageContext.removeAttribute(name);
  }
}

/**
 * Writes only the integer input for one row under the given column tag, without the editability
 * check, minimum or change handler that genHtml applies.
 */
public void genEditableColumn(com.cisco.nm.uii.taglib.table.ColumnTag parent, int rowId) throws IOException, JspException {

	LongColumnBD myComp = (LongColumnBD)_colBD;

	String value = myComp.getStringVal(rowId);

    UIIInteger intData = new UIIInteger("ID" + myComp._id);
    _res.pageContext.setAttribute("ID" + myComp._id, intData);

    // A maximum of 0 is treated as no limit, so neither the bean nor the tag gets one.
    if (myComp.getMax()!=0) intData.setMaxValue(myComp.getMax());

    com.cisco.nm.uid.taglib.html.IntegerTag tag = new com.cisco.nm.uid.taglib.html.IntegerTag();
    tag.setPageContext(_res.pageContext);
    tag.setParent(parent);
    tag.setProperty("ID"+myComp._id+"_"+rowId);

	if (myComp._name != null)
		tag.setTitle(myComp._name);

	// Null or empty values become empty text and get no style class. A non-empty value gets
	// fullfield unless option bit 0x80 is set, so "42" with option 0 is styled and "" is not.
	if (value == null) {
       	value = "";
    }
	else if (value.length() == 0)
	{
		value = "";
	}
	else if ((myComp._option & 0x80L) == 0L) {
	    tag.setStyleClass("fullfield");
	}

	if (myComp.getMax()!=0) tag.setMaxValue(String.valueOf(myComp.getMax()));
    tag.setValue(value);

	try
    	{
			// This is the same tag cycle as in genHtml: body content is refused, captured in a
			// pushed buffer while the body repeats, and popped in the finally.
			int _jspx_eval_html_integer = tag.doStartTag();
			if (_jspx_eval_html_integer == javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
			{
	    		throw new JspTagException("Since tag handler class "+ "com.cisco.nm.uii.taglib.html.TextTag"+ " implements BodyTag, it can't return"+ " Tag.EVAL_BODY_INCLUDE");
			}
			if (_jspx_eval_html_integer != javax.servlet.jsp.tagext.Tag.SKIP_BODY)
			{
	    		try
				{
					if ( _jspx_eval_html_integer != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
			    	{
						_res.out = _res.pageContext.pushBody();
						((javax.servlet.jsp.tagext.BodyTag)tag).setBodyContent((javax.servlet.jsp.tagext.BodyContent)_res.out);
			    	}
					((javax.servlet.jsp.tagext.BodyTag)tag).doInitBody();

					do
					{
					    int evalDoAfterBody =
						((javax.servlet.jsp.tagext.BodyTag)tag).doAfterBody();
					    if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
						break;
					}
					while (true);
				}
				finally
				{
					if ( _jspx_eval_html_integer != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
					    _res.out = _res.pageContext.popBody();
			    }
			}
			if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)

				return;
		}
		finally
		{
			((com.cisco.nm.uid.taglib.html.IntegerTag) tag).release();
		}
}

}
