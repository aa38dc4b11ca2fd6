/*
 * Renders one table column for a bitmap component through a manually driven ColumnTag lifecycle.
 * The component is held in the page context under its id until the finally block removes it.
 * Read-only status comes from reflection rather than from a flag. Without the declared method, the
 * column binds to property "val". Otherwise each pass of the column body nests a TextTag holding
 * the row's string value.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.BitMapColumnBD;
import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.taglib.html.TextTag;
import com.cisco.nm.uid.taglib.table.ColumnTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

public class BitMapColumnBuilder extends ColumnBuilder {
	public BitMapColumnBuilder() {
	}

	public BitMapColumnBuilder(TableBD tbl, ColumnBD cBD, CuiResource res, TableIterator colValEnum, int i) {
		super(tbl, cBD, res, colValEnum, i);
	}

	public void genHtml(
		CuiResource res,
		ComponentBD comp,
		int row_id)
		throws IOException, JspException {
		BitMapColumnBD myComp = (BitMapColumnBD) comp;
		// Starts editable; only the reflection check below can make it read-only.
		boolean _isReadOnly = false;

		TextTag uid_it;

		ColumnTag uid_ct =new com.cisco.nm.uid.taglib.table.ColumnTag();
		uid_ct.setPageContext(res.pageContext);
		uid_ct.setParent(res.getTable());
		String tmp = new Integer(myComp._id).toString();
		uid_ct.setName(tmp);
		res.pageContext.setAttribute(tmp, comp);
		uid_ct.setHeader(myComp._label);

		// the column is read-only when the component declares no g$write(int) method
		try {
			// getDeclaredMethod checks just the component's runtime class, so a matching method
			// inherited from a superclass still leaves the column read-only.
			Class[] paramTypes = { int.class };
			myComp
				.getClass()
				.getDeclaredMethod(
					"g" + "$write",
					paramTypes);
		}
		catch (NoSuchMethodException e) {
			_isReadOnly = true;
		}
		if (_isReadOnly)
			uid_ct.setProperty("val");
		try {
			// A ColumnTag returning EVAL_BODY_INCLUDE is treated as an error, since only buffered
			// bodies are handled here.
			int _s1 = uid_ct.doStartTag();
			if (_s1 == Tag.EVAL_BODY_INCLUDE) {
				throw new JspTagException("Since tag handler class com.cisco.nm.uii.taglib.table.ColumnTag implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");
			}
			if (_s1 != Tag.SKIP_BODY) {
				try {
					if (_s1 != Tag.EVAL_BODY_INCLUDE) {
						res.out = res.pageContext.pushBody();
						uid_ct.setBodyContent((BodyContent) res.out);
					}
					uid_ct.doInitBody();
					do {
						if (!_isReadOnly) {
							uid_it =new com.cisco.nm.uid.taglib.html.TextTag();
							uid_it.setPageContext(res.pageContext);
							uid_it.setParent(res.getParent());
							// Property names are per row, e.g. component 5 and row 2 give "ID5_2";
							// no datatype object is registered for this text input.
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
								// SKIP_PAGE from the inner tag ends the whole method; the finally
								// blocks still release both tags, pop both bodies and remove the
								// attribute.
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
			// Release and attribute removal run on every exit, including exceptions and SKIP_PAGE
			// returns.
			uid_ct.release();
			res.pageContext.removeAttribute(tmp);
		}
	}

	public void genEditableColumn(com.cisco.nm.uii.taglib.table.ColumnTag uid_ct, int row_id) throws IOException, JspException {
	}

}
