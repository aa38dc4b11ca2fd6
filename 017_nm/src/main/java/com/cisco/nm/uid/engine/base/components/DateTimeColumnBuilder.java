/*
 * Renders one table column for a date-time component by calling JSP tag handlers directly, in the
 * order a compiled JSP page would. A ColumnTag wraps the column, and when the component is
 * editable each body pass nests a TextTag input for the given row. While the tag runs, the
 * component is published as a page attribute keyed by its id, and that attribute is removed in
 * finally. While a tag body runs, res.out is replaced by pushed body content and is restored by
 * popBody, so writes go to that tag's buffer.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.DateTimeColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.taglib.html.TextTag;
import com.cisco.nm.uid.taglib.table.ColumnTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

public class DateTimeColumnBuilder extends ColumnBuilder
{

	public DateTimeColumnBuilder()
	{
		super();
	}
	
	public DateTimeColumnBuilder(TableBD tblComp, ColumnBD column, CuiResource res, TableIterator objIterator,
			int objType)
	{
        super(tblComp, column, res, objIterator, objType);
	}

	public void genHtml(CuiResource res, ComponentBD comp, int row_id) throws IOException,
			JspException
	{
		// A component that is not a DateTimeColumnBD fails here with ClassCastException, before
		// any tag is created.
		DateTimeColumnBD myComp = (DateTimeColumnBD)comp;
        boolean readOnly = myComp.getReadOnly();

		// begin <ColumnTag>
		ColumnTag ColumnTagInstance = new ColumnTag();

		// Set parent & pageContext
		ColumnTagInstance.setPageContext(res.pageContext);
		ColumnTagInstance.setParent(res.getTable());

		// tag "name" property
		String _paramName = new Integer(myComp._id).toString();
		ColumnTagInstance.setName(_paramName);
		// The attribute name is the id as text, so id 12 gives "12". This lets the ColumnTag find
		// the component by its name.
		res.pageContext.setAttribute(_paramName, comp);

		// tag "header" property
		ColumnTagInstance.setHeader(myComp._label);

        // tag "property" property
        if (readOnly) {
                  // A read-only column displays the component's "val" property through the
                  // ColumnTag. An editable column leaves property unset and emits a text input in
                  // the body instead.
                  ColumnTagInstance.setProperty("val");
        }
		try
		{
			int _jspflag_0 = ColumnTagInstance.doStartTag();
			if (_jspflag_0 == Tag.EVAL_BODY_INCLUDE)
				throw new JspTagException("Since tag handler class "
						+ "com.cisco.nm.uii.taglib.table.ColumnTag" + " implements BodyTag"
						+ ", it can't return " + "Tag.EVAL_BODY_INCLUDE");

			// begin EVAL
			if (_jspflag_0 != Tag.SKIP_BODY)
			{
				try
				{
					// This is always true here, because EVAL_BODY_INCLUDE was rejected above. It
					// stays paired with the matching check in the finally block.
					if (_jspflag_0 != Tag.EVAL_BODY_INCLUDE)
					{
						// pushBody redirects res.out into a BodyContent buffer. It must be popped
						// in finally, or later output would land in the stale buffer.
						res.out = res.pageContext.pushBody();
						ColumnTagInstance.setBodyContent((BodyContent) res.out);
					}
					ColumnTagInstance.doInitBody();

					// The body repeats while the ColumnTag asks for EVAL_BODY_AGAIN, and each pass
					// adds another TextTag.
					do
					{

		                if (!readOnly) {
		                    // begin <TextTag>
		                    TextTag TextTagInstance = new TextTag();

		                    // Set parent & pageContext
		                    TextTagInstance.setPageContext(res.pageContext);
		                    TextTagInstance.setParent(res.getParent());

		                    // tag "property" property
		                    TextTagInstance.setProperty("ID"+myComp._id+"_"+row_id);

		                    // The input is prefilled with the component's string value for this
		                    // row.
		                    TextTagInstance.setValue(myComp.getStringVal(row_id));

		                    try
		                    {
		                        int _jspflag_1 = TextTagInstance.doStartTag();
		                        if (_jspflag_1 == Tag.EVAL_BODY_INCLUDE)
		                            throw new JspTagException("Since tag handler class "
		                                    + "com.cisco.nm.uii.taglib.html.TextTag" + " implements BodyTag"
		                                    + ", it can't return " + "Tag.EVAL_BODY_INCLUDE");

		                        // begin EVAL
		                        if (_jspflag_1 != Tag.SKIP_BODY)
		                        {
		                            try
		                            {
		                                if (_jspflag_1 != Tag.EVAL_BODY_INCLUDE)
		                                {
		                                    res.out = res.pageContext.pushBody();
		                                    TextTagInstance.setBodyContent((BodyContent) res.out);
		                                }
		                                // The body is empty, so the loop only calls doAfterBody
		                                // until the tag stops asking for a repeat.
		                                TextTagInstance.doInitBody();

		                                // Evaluate body.

		                                do
		                                {
		                                    // body text

		                                } while (TextTagInstance.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

		                            } finally
		                            {
		                                if (_jspflag_1 != Tag.EVAL_BODY_INCLUDE)
		                                {
		                                    // This restores res.out to the enclosing writer, which
		                                    // is the ColumnTag's body content.
		                                    res.out = res.pageContext.popBody();
		                                }
		                            }
		                        } // end EVAL

		                        // On SKIP_PAGE the method returns early. The finally blocks still
		                        // release the tags, pop the buffers and remove the page attribute.
		                        if (TextTagInstance.doEndTag() == Tag.SKIP_PAGE)
		                            return;
		                    } finally
		                    {
		                        // Free JSP-tag instance
		                        TextTagInstance.release();
		                    }
		                }
					} while (ColumnTagInstance.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
				} finally
				{
					if (_jspflag_0 != Tag.EVAL_BODY_INCLUDE)
					{
						// This restores the writer that was in place before the ColumnTag body was
						// pushed.
						res.out = res.pageContext.popBody();
					}
				}

			} // end EVAL_BODY_TAG

			// Finally invoke doEndTag()
			if (ColumnTagInstance.doEndTag() == Tag.SKIP_PAGE)
				return;
		} finally
		{
			// Free JSP-tag instance
			ColumnTagInstance.release();
			// Removing the attribute keeps the component from staying visible under its id after
			// this column is rendered.
			res.pageContext.removeAttribute(_paramName);
		}
	} // end <ColumnTag>

	/**
	 * This method is a no-op. Editable cells are produced in genHtml through TextTag.
	 */
	public void genEditableColumn(com.cisco.nm.uii.taglib.table.ColumnTag ColumnTagInstance,
			int row_id) throws IOException, JspException
	{
	}
}
