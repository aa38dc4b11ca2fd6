/*
 * Writes the selection column of a paging table, one radio button or checkbox per row. genHtml
 * drives a ColumnTag under the given PagingTableTag, and each pass of its body loop reads the
 * rowIndex page attribute and calls genEditableColumn. That method checks the row against
 * _tableBD.getSelectedRows() and writes the control. During the loop, output goes to a pushed
 * BodyContent that replaces _res.out. Only the four-argument constructor sets _tableBD and the tag
 * pools; the no-argument one leaves them null.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.taglib.html.CheckboxTag;
import com.cisco.nm.uid.taglib.html.MultiboxTag;
import com.cisco.nm.uid.taglib.html.RadioTag;
import com.cisco.nm.uii.taglib.table.ColumnTag;
import com.cisco.nm.uii.taglib.table.PagingTableTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

import org.apache.jasper.runtime.TagHandlerPool;

/**
 * This will generate the html for a selection column based on the following
 * rules:
 *    1) If selectionAllowed is true (table) and allowMultiSelection is false,
 *       each row of the table will have its own radio button.
 *    2) If selectionAllowed is true (table) and allowMultiSelection is true,
 *       each row of the table will have its own check box.
 *
 */
public class SelectionColumnBuilder extends ColumnBuilder
{

    /**
     * Holds the table whose options, id and selected rows genEditableColumn reads. genHtml uses
     * the component passed to it only for the column name.
     */
    TableBD _tableBD;

    private TagHandlerPool multiboxTagPool;
    private TagHandlerPool columnTagPool;

    public SelectionColumnBuilder()
    {
    }

    public SelectionColumnBuilder(TableBD tbd, CuiResource res, TableIterator colValues, int cols)
    {
	super(tbd, null, res, colValues, cols);
	_tableBD = tbd;
        multiboxTagPool = new TagHandlerPool();
        columnTagPool = new TagHandlerPool();
    }

    public void genHtml(ComponentBD comp, PagingTableTag pgTable) throws IOException, JspException
    {
	TableBD tbd = (TableBD)comp;
        ColumnTag colTag = new ColumnTag();
        colTag.setPageContext(_res.pageContext);
        colTag.setParent(pgTable);
        // A blank header and a width of 25 keep the column narrow. The column name is the table id
        // as text, so id 7 gives "7".
        colTag.setHeader(" ");
        colTag.setWidth("25");
	String propStr = new Integer(tbd._id).toString();
	colTag.setName(propStr);

	try {
		int ret = colTag.doStartTag();
		if (ret == javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
			throw new JspTagException("Since tag handler class " + "com.cisco.nm.uii.taglib.table.ColumnTag implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");

		if (ret != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			try {
				
				// _res.out is replaced by the pushed body buffer for the whole loop, so the
				// controls that genEditableColumn writes land in the column body. The finally
				// block restores the page writer even if a row throws.
				if (ret != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {

					// setup tag nesting
					_res.out = _res.pageContext.pushBody();

					colTag.setBodyContent(
					    (javax.servlet.jsp.tagext.BodyContent) _res.out);

				}

				colTag.doInitBody();


				// Each pass handles one row. The rowIndex attribute minus one is the row number,
				// so rowIndex 3 gives row 2, which is matched against getSelectedRows and used as
				// the control value. The loop repeats while doAfterBody returns EVAL_BODY_TAG.
				do {
					Integer rowIndex = (Integer) _res.pageContext.findAttribute("rowIndex");

					// Call the select row bean method

					genEditableColumn(colTag, rowIndex.intValue()-1);

				} while (colTag.doAfterBody() ==
				    javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_TAG);
			} finally {
				if (ret != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
					_res.out = _res.pageContext.popBody();
			}
		}


		// On SKIP_PAGE, genHtml returns at once, and release still runs in the finally block.
		if (colTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
			return;
	} finally {
		colTag.release();
	}
	
    }

    public void genEditableColumn(ColumnTag colTag, int row) throws IOException, JspException
    {
	    RadioTag radio = null;
	    CheckboxTag check = null;
	    MultiboxTag multibox = null;

	    boolean selectedRow = false;

	    // Call the select row bean method
	    int[] selectedRows = _tableBD.getSelectedRows();

	    // A null selection array means no row is selected. The scan does not stop at the first
	    // match, so duplicate entries give the same result.
	    if (selectedRows != null) {
		    for (int i = 0; i < selectedRows.length; i++) {
			    if (selectedRows[i] == row) {
				    // we found a match
				    selectedRow = true;
			    }
		    }
	    }
	    try {
		    // Bit 2 is tested before bit 1, so when both are set the row gets a checkbox. With
		    // neither set, nothing is written for the row.
		    if ((_tableBD._option & 2L) > 0) {

			    check = new CheckboxTag();
			    check.setPageContext(_res.pageContext);
			    check.setParent(colTag);

			    String strRow = Integer.toString(row);
			    // Each checkbox gets its own property; for example, table 7 row 2 gives ID7_2 with
			    // value 2, checked when that row is selected.
			    check.setProperty("ID" + _tableBD._id + "_" + strRow);
			    check.setChecked(selectedRow);
			    check.setValue(strRow);
			    check.doStartTag();

			    if (check.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				    return;

		    } else if ((_tableBD._option & 1L) > 0) {

			    radio = new RadioTag();
			    radio.setPageContext(_res.pageContext);
			    radio.setParent(colTag);
			    // All radios of the table share the property ID plus the table id, so they form
			    // one group and differ only by their row-number value.
			    radio.setProperty("ID" + _tableBD._id);

			    // The selected row is stored as text in the page-scope selectedRow attribute
			    // before the radio tag runs.
			    if (selectedRow) {
				    _res.pageContext.setAttribute("selectedRow", Integer.toString(row));
			    }
			    radio.setValue(Integer.toString(row));

			    radio.doStartTag();

			    if (radio.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
				    return;
		    }
	    } finally {
		    // Each tag created for this row is released whether or not writing it threw. Both
		    // pools are also released on every call.
		    if (radio != null)
			    radio.release();
		    if (check != null)
			    check.release();
		    if (multibox != null)
			    multibox.release();
		    if(multiboxTagPool != null)
			    multiboxTagPool.release();
		    if (columnTagPool != null)
			    columnTagPool.release();
	    }
    }
}
