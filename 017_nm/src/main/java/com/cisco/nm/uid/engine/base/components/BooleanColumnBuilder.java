package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.uid.taglib.html.CheckboxTag;
import com.cisco.nm.uid.taglib.html.MultiboxTag;
import com.cisco.nm.uii.taglib.table.ColumnTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.TagHandlerPool;

/**
 * <p/>
 * <table border="1" cellpadding="4" cellspacing="0" width="100%">
 * <tr>
 * <th>Title:</th><td>CUI</td>
 * </tr>
 * <tr>
 * <th valign="top">Description:</th><td> Build the HTML code for a BooleanColumnBD object.
 * The HTML code consists of a checkbox.
 * There will be one such checkbox per row in the Table.
 * <p/>
 * </td>
 * </tr>
 * </table>
 */

public class BooleanColumnBuilder extends ColumnBuilder {
    /**
     * Cast once in the five-argument constructor and null with the no-argument one;
     * genEditableColumn then builds the property from the table's _id instead.
     */
    private BooleanColumnBD _boolColBD = null;
    /**
     * Both pools exist after the five-argument constructor; with the no-argument one they
     * stay null until genHtml creates them, which is why genEditableColumn checks them before releasing.
     */
    private TagHandlerPool multiboxTagPool;
    private TagHandlerPool columnTagPool;

    public BooleanColumnBuilder() {
    }

    public BooleanColumnBuilder(TableBD tableBD, ColumnBD colBD, CuiResource res, TableIterator tis, int col_id) {
        super(tableBD, colBD, res, tis, col_id);
        _boolColBD = (BooleanColumnBD) colBD;
        multiboxTagPool = new TagHandlerPool();
        columnTagPool = new TagHandlerPool();
    }

    /**
     * Generates HTML code for Boolean column, a check box is shown per row in the table
     */
    public void genHtml(CuiResource res, ComponentBD comp, int row_id)
            throws IOException, JspException {
        BooleanColumnBD myComp = (BooleanColumnBD) comp;
        boolean readOnly = myComp.getReadOnly();
        if (multiboxTagPool == null) {
            multiboxTagPool = new TagHandlerPool();
        }
        if (columnTagPool == null) {
            columnTagPool = new TagHandlerPool();
        }

        try {
            ColumnTag header = (ColumnTag) columnTagPool.get(ColumnTag.class);
            header.setPageContext(res.pageContext);
            header.setParent(res.getTable());

            LogMsg.trace(this, "Header = " + myComp._label);

            // I use the _id as the name
            String name = new Integer(myComp._id).toString();
            // Set values in tag
            header.setName(name);
            // The component is exposed as a page attribute under its id for the life of the column
            // tag, and removed in the outer finally block, so the key must stay equal to the name
            // given to the header.
            res.pageContext.setAttribute(name, comp);

            header.setHeader(myComp._label);

            header.setCheckBoxName(name);

            // In read-only mode the column shows property "val" and the body below writes no
            // multibox.
            if(readOnly)
              header.setProperty("val");

            try {
                int eval = header.doStartTag();
                if (eval == Tag.EVAL_BODY_INCLUDE) {
                    throw new JspTagException(
                            "Since tag handler class com.cisco.nm.uii.taglib.table.ColumnTag" +
                            " implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");
                } else {
                    if (eval != Tag.SKIP_BODY) {
                        try {
                            if (eval != Tag.EVAL_BODY_INCLUDE) {
                                // pushBody points res.out at a nested body buffer; the matching
                                // popBody in the finally block restores the page writer even if
                                // the body throws.
                                res.out = res.pageContext.pushBody();
                                // configure
                                ((BodyTag) header).setBodyContent((BodyContent) res.out);
                            }
                            // Initialize body
                            header.doInitBody();
                            MultiboxTag inner;

                            // Runs once per body evaluation the column tag requests; each pass
                            // writes one multibox named "ID" plus the component id, valued with
                            // the row id, e.g. component 12 on row 3 gives property "ID12" and
                            // value "3".
                            do {
                                if (!readOnly) {
                                    res.out.write("\n\t\t");
                                    inner = (MultiboxTag) multiboxTagPool.get(MultiboxTag.class);
                                    inner.setPageContext(res.pageContext);
                                    inner.setParent(header);
                                    inner.setProperty("ID" + comp._id);
                                    inner.setValue(Integer.toString(row_id));
                                    LogMsg.error(this, "Boolean[" + row_id + "] = " + myComp.getVal(row_id));

                                    inner.doStartTag();

                                    int sukces = inner.doEndTag();

                                    // Returning here still runs both finally blocks, so the body
                                    // is popped, the handlers released and the attribute removed.
                                    if (sukces == Tag.SKIP_PAGE) {
                                        return;
                                    } else {
                                        multiboxTagPool.reuse(inner);

                                        res.out.write("\n\t");
                                    }

                                }
                            } while (header.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                        } finally {
                            if (eval != Tag.EVAL_BODY_INCLUDE) {
                                res.out = res.pageContext.popBody();
                            }
                        }
                    }
                }

                if (header.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                } else {
                    columnTagPool.reuse(header);
                }
            } finally {
                // Runs on every exit, including the early SKIP_PAGE returns, and releases both
                // pools, not just the handlers taken in this call.
                header.release();
                res.pageContext.removeAttribute(name);
                multiboxTagPool.release();
                columnTagPool.release();
            }
            // Reached only when neither end tag asked to skip the page; any exception in this
            // method is swallowed by the catch below.
            res.out.write(" \n\t\n\t");
        } catch (Exception ef) {
            // failures while rendering the column are ignored
        }
    }

    /**
     * Produce Edit mode table
     *
     * @param _th   -  Parent Column tag
     * @param rowId - Row used for the checkbox property and value
     * @throws IOException  - Buffer writers
     * @throws JspException - logic
     */
    public void genEditableColumn(ColumnTag _th, int rowId) throws IOException, JspException {
        CheckboxTag inner = null;
        boolean value = false;

        try {
            inner = new CheckboxTag();
            inner.setPageContext(_res.pageContext);
            inner.setParent(_th);
            String s = new Integer(rowId).toString();

            // Property joins the id and the row, e.g. column 7, row 2 gives "ID7_2"; the row
            // string is also the checkbox value.
            if (_boolColBD != null)
                inner.setProperty("ID" + _boolColBD._id + "_" + s);
            else
                inner.setProperty("ID" + _tableBD._id + "_" + s);

            // The box always starts unchecked here.
            inner.setChecked(value);
            inner.setValue(s);

            inner.doStartTag();
            if (inner.doEndTag() == Tag.SKIP_PAGE) {
                return;
            }
        } finally {
            if (multiboxTagPool != null) {
                multiboxTagPool.release();
            }
            if (columnTagPool != null) {
                columnTagPool.release();
            }
        }


    }
}
