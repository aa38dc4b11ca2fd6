/*
 * Renders one table column for a big-integer component by driving a ColumnTag through the JSP tag
 * lifecycle by hand: start, push a buffered body, loop on doAfterBody, pop, end, release. The
 * component sits in the page context under its id only while the column tag runs. When the
 * component is editable, each pass of the column body nests an IntegerTag for the given row;
 * read-only columns bind to "val" and render no input.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.BigIntColumnBD;
import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.taglib.html.IntegerTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

public class BigIntColumnBuilder extends ColumnBuilder {
	public BigIntColumnBuilder() {
	}

	public BigIntColumnBuilder(TableBD tbl, ColumnBD cBD, CuiResource res, TableIterator colValEnum, int i) {
		super(tbl, cBD, res, colValEnum, i);
	}

	/**
	 * Returns early when either tag's doEndTag gives SKIP_PAGE; the finally blocks still pop the
	 * bodies, release both tags and remove the page attribute.
	 */
	public void genHtml(
		CuiResource res,
		ComponentBD comp,
		int row_id)
		throws IOException, JspException {
		BigIntColumnBD myComp = (BigIntColumnBD) comp;
		boolean _isReadOnly = myComp.getReadOnly();

		IntegerTag uid_it;

		com.cisco.nm.uid.taglib.table.ColumnTag uid_ct =new com.cisco.nm.uid.taglib.table.ColumnTag();
		uid_ct.setPageContext(res.pageContext);
		uid_ct.setParent(res.getTable());
		// The id string is both the column tag's name and the page-context key for the component,
		// e.g. _id 7 gives name and key "7".
		String tmp = new Integer(myComp._id).toString();
		uid_ct.setName(tmp);
		res.pageContext.setAttribute(tmp, comp);
		uid_ct.setHeader(myComp._label);
		// Read-only columns bind to the "val" property instead of rendering one input per row.
		if (_isReadOnly)
			uid_ct.setProperty("val");
		try {
			int _s1 = uid_ct.doStartTag();
			if (_s1 == Tag.EVAL_BODY_INCLUDE) {
				throw new JspTagException("Since tag handler class com.cisco.nm.uii.taglib.table.ColumnTag implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");
			}
			if (_s1 != Tag.SKIP_BODY) {
				try {
					// EVAL_BODY_INCLUDE was rejected above, so this buffered path runs whenever
					// the body is evaluated; res.out is swapped for the pushed BodyContent and
					// must be popped back in finally.
					if (_s1 != Tag.EVAL_BODY_INCLUDE) {
						res.out = res.pageContext.pushBody();
						uid_ct.setBodyContent((BodyContent) res.out);
					}
					uid_ct.doInitBody();
					do {
						if (!_isReadOnly) {
							com.cisco.nm.uii.taglib.datatype.UIIInteger _intD =
								new com.cisco.nm.uii.taglib.datatype.UIIInteger("ID" + myComp._id);
							if (myComp._isOnChangeSet) {
								_intD.setOnChangeHandler("UID_comp" + myComp._id + "onChange()");
							}
							// The key has no row suffix, so each row's pass replaces the object
							// stored for the previous row.
							res.pageContext.setAttribute("ID" + comp._id, _intD);
							uid_it =new IntegerTag();
							uid_it.setPageContext(res.pageContext);
							uid_it.setParent(res.getParent());
							// The input name adds the row, e.g. id 7 and row 3 give "ID7_3", so
							// inputs in different rows stay distinct.
							uid_it.setProperty("ID" + myComp._id + "_" + row_id);
							uid_it.setValue(myComp.getStringVal(row_id));
							try {
								int _e1 = uid_it.doStartTag();
								if (_e1 == Tag.EVAL_BODY_INCLUDE) {
									throw new JspTagException("Since tag handler class com.cisco.nm.uii.taglib.html.TextTag implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");
								}

								if (_e1 != Tag.SKIP_BODY) {
									try {
										if (_e1 != Tag.EVAL_BODY_INCLUDE) {
											res.out = res.pageContext.pushBody();
											uid_it.setBodyContent((BodyContent) res.out);
										}
										uid_it.doInitBody();
										while (uid_it.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
									}
									finally {
										if (_e1 != Tag.EVAL_BODY_INCLUDE) {
											res.out = res.pageContext.popBody();
										}
									}
								}
								int _r1 = uid_it.doEndTag();
								if (_r1 == Tag.SKIP_PAGE) {
									return;
								}
							}
							finally {
								uid_it.release();
							}
						}
					}
					while (uid_ct.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
				}
				finally {
					if (_s1 != Tag.EVAL_BODY_INCLUDE) {
						res.out = res.pageContext.popBody();
					}
				}
			}
			int _r2 = uid_ct.doEndTag();
			if (_r2 == Tag.SKIP_PAGE) {
				return;
			}
		}
		finally {
			uid_ct.release();
			res.pageContext.removeAttribute(tmp);
		}
	}

	public void genEditableColumn(com.cisco.nm.uii.taglib.table.ColumnTag uid_ct, int row_id) throws IOException, JspException {
	}
}
