/*
 * Renders a TableBD as a scrolling HTML table by driving the ScrollingTableTag and STColumnTag
 * handlers from Java. genHtml first walks the table's columns and copies each column's row values,
 * data type and edit mode into its own TableIterator. It then builds a key iterator of row
 * indices, stores the table's read-only flag and sizes the columns with calculateColWidth before
 * any column tag reads a width. Finally it runs the scrolling table tag's start, body and end
 * cycle, emitting a hidden key column and one STColumnTag for each non-null column, and passes
 * data to the tags through page-context attributes. Both methods write back into the TableBD: its
 * read-only flag and the widths of columns that had none.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.BigIntColumnBD;
import com.cisco.nm.uid.base.BitMapColumnBD;
import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.DateTimeColumnBD;
import com.cisco.nm.uid.base.EnumColumnBD;
import com.cisco.nm.uid.base.FloatColumnBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.LongColumnBD;
import com.cisco.nm.uid.base.OctetsColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.uii.taglib.table.STColumnTag;
import com.cisco.nm.uii.taglib.table.ScrollingTableTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * Table Base object builder. Responsibility of this object is to translate the
 * base object into an HTML. The translation happens through converting the Base
 * object into its corresponding "Custom Tag".
 */

public class CVTableBuilder extends ComponentBuilder {
    /**
     * The table is registered in Engine.tables under its id before any other step, so the entry
     * stays there even when rendering later stops for an unknown column type or an exception.
     */
    public void genHtml(CuiResource resp, ComponentBD obj,
                        TableData extraData) throws IOException, JspException {
        // The cast sits outside the try block, so a ComponentBD that is not a TableBD throws
        // ClassCastException straight to the caller instead of being logged.
        TableBD tableObj = (TableBD) obj;
        Engine.tables.put(String.valueOf(tableObj._id), tableObj);

        // values is indexed like _columns. Slots for null columns stay null, and the column-tag
        // loop later skips them by testing _columns[i], not values[i].
        TableIterator[] values = new TableIterator[tableObj._columns.length];
        TableIterator key_values = new TableIterator();
        // Starts true and turns false as soon as one column is editable, either through option bit
        // 0x20 or because getReadOnly() returns false. It is stored on the table only after every
        // column has been processed.
        boolean isReadOnly = true;
        // Holds the highest row index seen in any column, not a row count, which is why the key
        // loop runs to maxNoOfRows + 1. For example, a longest column of 5 rows leaves 4 here and
        // produces keys 0 to 4.
        int maxNoOfRows = 0;
        int lastIdx = 0;

        LogMsg.trace(this, "Table columns length = " + tableObj._columns.length);
        for (int i = 0; i < tableObj._columns.length; i++) {
            if (tableObj._columns[i] != null) {
                if (tableObj._columns[i].length() > lastIdx)
                    lastIdx = tableObj._columns[i].length();
            }
        }
        // option bit 0x20 marks a writable column
        for (int i = 0; i < tableObj._columns.length; i++) {
            LogMsg.trace(this, "Table columns[" + i + "] = " + tableObj._columns[i]);
            // A null column is skipped. It gets no iterator, adds no rows and has no effect on
            // isReadOnly.
            if (tableObj._columns[i] == null)
                continue;
            values[i] = new TableIterator();
            // Every branch below follows the same pattern: it sets a data type, sets an edit type
            // when the column is writable, then copies one display string per row. The branches
            // differ in the type name, the edit type and how empty values are filled.
            if (tableObj._columns[i] instanceof BigIntColumnBD) {
                values[i].setDataType("number");
                if ((tableObj._columns[i]._option &
                        0x20L) > 0) {
                    isReadOnly = false;
                    values[i].setEditType("edit");
                } else if (!tableObj._columns[i].getReadOnly()) {
                    isReadOnly = false;
                    values[i].setEditType("edit");
                }
                // The row maximum is taken over all columns, so a column shorter than the longest
                // one simply holds fewer values than there are keys.
                for (int j = 0; j < tableObj._columns[i].length(); j++) {
                    maxNoOfRows = maxNoOfRows > j ? maxNoOfRows : j;
                    String temp = null;
                    // getError() here is the column-level error. When it is set, every row of the
                    // column shows that same error text instead of its data.
                    if (tableObj._columns[i].getError() == null)
                        temp = ((BigIntColumnBD) tableObj._columns[i]).getStringVal(j);
                    else
                        temp = tableObj._columns[i].getError();
                    values[i].setValue(temp);

                }
            } else if (tableObj._columns[i] instanceof BitMapColumnBD) {
                values[i].setDataType("text");
                if ((tableObj._columns[i]._option &
                        0x20L) > 0) {
                    isReadOnly = false;
                    values[i].setEditType("edit");
                } else if (!tableObj._columns[i].getReadOnly()) {
                    isReadOnly = false;
                    values[i].setEditType("edit");
                }
                for (int j = 0; j < tableObj._columns[i].length(); j++) {
                    maxNoOfRows = maxNoOfRows > j ? maxNoOfRows : j;
                    String temp = null;
                    if (tableObj._columns[i].getError() == null)
                        temp = ((BitMapColumnBD) tableObj._columns[i]).getStringVal(j);
                    else
                        temp = tableObj._columns[i].getError();
                    values[i].setValue(temp);

                }
            } else if (tableObj._columns[i] instanceof EnumColumnBD) {
                values[i].setDataType("text");
                if ((tableObj._columns[i]._option &
                        0x20L) > 0) {
                    isReadOnly = false;
                    // An enum column gets the "choice" editor only when it has at least one label.
                    // With zero labels it still marks the table as editable, but its edit type is
                    // left unset.
                    if (((EnumColumnBD) tableObj._columns[i]).g$getNumberOfLabels() > 0)
                        values[i].setEditType("choice");
                } else if (!tableObj._columns[i].getReadOnly()) {
                    isReadOnly = false;
                    if (((EnumColumnBD) tableObj._columns[i]).g$getNumberOfLabels() > 0)
                        values[i].setEditType("choice");
                }
                // Choice values are attached whether or not the column is editable, so a read-only
                // enum column still carries its label list.
                values[i].setChoiceValues(((EnumColumnBD) tableObj._columns[i]).getCollectionVal());
                for (int j = 0; j < tableObj._columns[i].length(); j++) {
                    maxNoOfRows = maxNoOfRows > j ? maxNoOfRows : j;
                    EnumColumnBD obje = (EnumColumnBD) tableObj._columns[i];
                    String temp = null;
                    // Unlike the other branches, enum columns check the error per row through
                    // getError(j). Only the failing rows show error text, and the rest show their
                    // labels.
                    if (tableObj._columns[i].getError(j) == null) {
                        // A current index of -1 means the row has no value and is shown as an
                        // empty string. Any other index is resolved to its label text.
                        if (obje.g$getCurrentIndex(j) == -1) {
                            temp = "";
                        } else {
                            temp = (obje.g$getLabel(
                                    obje.g$getCurrentIndex(j)));
                        }
                    } else {
                        temp = tableObj._columns[i].getError(j);
                    }
                    values[i].setValue(temp);
                }
            } else if (tableObj._columns[i] instanceof BooleanColumnBD) {
                values[i].setDataType("text");
                if ((tableObj._columns[i]._option &
                        0x20L) > 0) {
                    // Boolean columns always use the "choice" editor when writable, with no
                    // label-count check as in the enum branch.
                    values[i].setEditType("choice");
                    isReadOnly = false;
                } else if (!tableObj._columns[i].getReadOnly()) {
                    values[i].setEditType("choice");
                    isReadOnly = false;
                }
                values[i].setChoiceValues(
                        ((BooleanColumnBD) tableObj._columns[i]).getCollectionVal());
                for (int j = 0; j < tableObj._columns[i].length(); j++) {
                    maxNoOfRows = maxNoOfRows > j ? maxNoOfRows : j;
                    String temp = null;
                    if (tableObj._columns[i].getError() == null)
                        temp = ((BooleanColumnBD) tableObj._columns[i]).getStringVal(j);
                    else
                        temp = tableObj._columns[i].getError();
                    // A null or empty boolean value becomes a single space, so the cell always has
                    // some content. The IP address and octet branches do the same, while string
                    // columns use three spaces.
                    if (temp == null)
                        temp = " ";
                    else if (temp.length() == 0)
                        temp = " ";
                    values[i].setValue(temp);
                }
            } else if (tableObj._columns[i] instanceof DateTimeColumnBD) {
                // Date columns are the only ones given the "date" data type. Their values still
                // arrive as strings from getStringVal.
                values[i].setDataType("date");
                if ((tableObj._columns[i]._option &
                        0x20L) > 0) {
                    values[i].setEditType("edit");
                    isReadOnly = false;
                } else if (!tableObj._columns[i].getReadOnly()) {
                    values[i].setEditType("edit");
                    isReadOnly = false;
                }
                for (int j = 0; j < tableObj._columns[i].length(); j++) {
                    maxNoOfRows = maxNoOfRows > j ? maxNoOfRows : j;
                    String temp = null;
                    if (tableObj._columns[i].getError() == null)
                        temp = ((DateTimeColumnBD) tableObj._columns[i]).getStringVal(j);
                    else
                        temp = tableObj._columns[i].getError();
                    values[i].setValue(temp);
                }
            } else if (tableObj._columns[i] instanceof FloatColumnBD) {
                values[i].setDataType("number");
                if ((tableObj._columns[i]._option &
                        0x20L) > 0) {
                    values[i].setEditType("edit");
                    isReadOnly = false;
                } else if (!tableObj._columns[i].getReadOnly()) {
                    values[i].setEditType("edit");
                    isReadOnly = false;
                }
                for (int j = 0; j < tableObj._columns[i].length(); j++) {
                    maxNoOfRows = maxNoOfRows > j ? maxNoOfRows : j;
                    String temp = null;
                    if (tableObj._columns[i].getError() == null)
                        temp = ((FloatColumnBD) tableObj._columns[i]).getStringVal(j);
                    else
                        temp = tableObj._columns[i].getError();
                    values[i].setValue(temp);
                }
            } else if (tableObj._columns[i] instanceof IntegerColumnBD) {
                values[i].setDataType("number");
                if ((tableObj._columns[i]._option &
                        0x20L) > 0) {
                    values[i].setEditType("edit");
                    isReadOnly = false;
                } else if (!tableObj._columns[i].getReadOnly()) {
                    values[i].setEditType("edit");
                    isReadOnly = false;
                }
                for (int j = 0; j < tableObj._columns[i].length(); j++) {
                    maxNoOfRows = maxNoOfRows > j ? maxNoOfRows : j;
                    String temp = null;
                    if (tableObj._columns[i].getError() == null)
                        temp = ((IntegerColumnBD) tableObj._columns[i]).getStringVal(j);
                    else
                        temp = tableObj._columns[i].getError();
                    values[i].setValue(temp);
                }
            } else if (tableObj._columns[i] instanceof IPAddressColumnBD) {
                // IP address columns use the "ip" data type and, like booleans, never pass an
                // empty string on to the tag.
                values[i].setDataType("ip");
                if ((tableObj._columns[i]._option &
                        0x20L) > 0) {
                    values[i].setEditType("edit");
                    isReadOnly = false;
                } else if (!tableObj._columns[i].getReadOnly()) {
                    values[i].setEditType("edit");
                    isReadOnly = false;
                }
                for (int j = 0; j < tableObj._columns[i].length(); j++) {
                    maxNoOfRows = maxNoOfRows > j ? maxNoOfRows : j;
                    String temp = null;
                    if (tableObj._columns[i].getError() == null)
                        temp = ((IPAddressColumnBD) tableObj._columns[i]).getStringVal(j);
                    else
                        temp = tableObj._columns[i].getError();
                    if (temp == null)
                        temp = " ";
                    else if (temp.length() == 0)
                        temp = " ";
                    values[i].setValue(temp);

                }
            } else if (tableObj._columns[i] instanceof OctetsColumnBD) {
                values[i].setDataType("text");
                if ((tableObj._columns[i]._option &
                        0x20L) > 0) {
                    values[i].setEditType("edit");
                    isReadOnly = false;
                } else if (!tableObj._columns[i].getReadOnly()) {
                    values[i].setEditType("edit");
                    isReadOnly = false;
                }
                for (int j = 0; j < tableObj._columns[i].length(); j++) {
                    maxNoOfRows = maxNoOfRows > j ? maxNoOfRows : j;
                    String temp = null;
                    if (tableObj._columns[i].getError() == null)
                        temp = ((OctetsColumnBD) tableObj._columns[i]).getStringVal(j);
                    else
                        temp = tableObj._columns[i].getError();
                    if (temp == null)
                        temp = " ";
                    else if (temp.length() == 0)
                        temp = " ";
                    values[i].setValue(temp);
                }
            } else if (tableObj._columns[i] instanceof StringColumnBD) {
                values[i].setDataType("text");
                if ((tableObj._columns[i]._option &
                        0x20L) > 0) {
                    values[i].setEditType("edit");
                    isReadOnly = false;
                } else if (!tableObj._columns[i].getReadOnly()) {
                    values[i].setEditType("edit");
                    isReadOnly = false;
                }
                for (int j = 0; j < tableObj._columns[i].length(); j++) {
                    maxNoOfRows = maxNoOfRows > j ? maxNoOfRows : j;
                    String temp = null;
                    if (tableObj._columns[i].getError() == null)
                        temp = ((StringColumnBD) tableObj._columns[i]).getVal(j);
                    else
                        temp = tableObj._columns[i].getError();
                    // Provision to handle null or empty strings
                    if (temp == null || temp.length() == 0)
                        temp = "   ";

                    values[i].setValue(temp);
                }
            } else if (tableObj._columns[i] instanceof LongColumnBD) {
                values[i].setDataType("number");
                if ((tableObj._columns[i]._option &
                        0x20L) > 0) {
                    values[i].setEditType("edit");
                    isReadOnly = false;
                } else if (!tableObj._columns[i].getReadOnly()) {
                    values[i].setEditType("edit");
                    isReadOnly = false;
                }
                for (int j = 0; j < tableObj._columns[i].length(); j++) {
                    maxNoOfRows = maxNoOfRows > j ? maxNoOfRows : j;
                    String temp = null;
                    if (tableObj._columns[i].getError() == null)
                        temp = ((LongColumnBD) tableObj._columns[i]).getStringVal(j);
                    else
                        temp = tableObj._columns[i].getError();
                    values[i].setValue(temp);
                }
            } else {
                // An unrecognised column type ends the whole call. Nothing is rendered,
                // _isReadOnly is left as it was, and the iterators built so far are dropped.
                LogMsg.error(this, "Unknow BD encounterd");
                return;
            }
        }
        // Written here, after all columns are scanned, so the flag reflects every writable column
        // in the table.
        tableObj._isReadOnly = isReadOnly;
        // Adds one key per row index, from 0 through maxNoOfRows. When every column is null or
        // empty, the key iterator still gets a single key, 0.
        for (int i = 0; i < maxNoOfRows + 1; i++) {
            key_values.setValue(new Integer(i));
        }
        // The logged figure is the highest row index, one less than the number of rows.
        LogMsg.trace(this, "Max No of Columns = " + maxNoOfRows);
        LogMsg.trace(this, "Generating HTML for CVTable for " + tableObj._name);

        try {
            // The tag handler is set up by hand with the page context and parent taken from resp.
            // Its name, "dataBean", matches the page attribute set just before doStartTag.
            ScrollingTableTag scrollingTable = new ScrollingTableTag();
            scrollingTable.setPageContext(resp.pageContext);
            scrollingTable.setParent(resp.getParent());
            scrollingTable.setName("dataBean");
            scrollingTable.setProperty("values");
            // The table name and the fallback id below share the form "ID" followed by the table
            // id.
            scrollingTable.setTableName("ID" + tableObj._id);
            if (tableObj._isReadOnly == false) {
            }
            // option bit 2 = multiple selection, bit 1 = single selection
            if ((tableObj._option & 2L) > 0) {
                // The multiple-selection bit is tested first, so an option value of 3, with both
                // bits set, gives "multiple".
                scrollingTable.setSelectionType("multiple");
            } else if ((tableObj._option & 1L) > 0) {
                scrollingTable.setSelectionType("single");
            } else {
                scrollingTable.setSelectionType("none");
            }

            // A named table uses its name as the element id, and an unnamed one falls back to "ID"
            // plus its id.
            if (tableObj._name != null)
                scrollingTable.setId(tableObj._name);
            else
                scrollingTable.setId("ID" + tableObj._id);
            String width = "600";
            String height = "210";
            // Must run before the column tags are built, because each STColumnTag reads _width
            // after this call. The 600 px passed in is reduced by 50 inside the method.
            calculateColWidth(tableObj, Integer.parseInt(width));
            scrollingTable.setWidth(width);
            scrollingTable.setHeight(height);
            // The tag receives the background-population flag as the string "true" or "false".
            if (tableObj._isBgMoreData) {
                scrollingTable.setBgDataPopulation("true");
            } else
                scrollingTable.setBgDataPopulation("false");

            // A query-style string carrying the dialog id and the action pollTblData is handed to
            // the tag together with the uidActionScr.do path.
            scrollingTable.setBdpExtraParam("DialogId=" + resp.getDialogId() +
                    "&Action=pollTblData");
            scrollingTable.setBdpDataPath("uidActionScr.do");

            // The dataBean attribute is bound to the first column's iterator. It is set before
            // doStartTag so the tag can find it when it starts.
            resp.pageContext.setAttribute("dataBean", values[0]);
            try {
                // Follows the standard JSP BodyTag cycle. EVAL_BODY_INCLUDE is refused because a
                // BodyTag must buffer its body, and any result other than SKIP_BODY pushes a
                // BodyContent buffer for the body.
                int _jspx_eval_ScrollingTable_2 =
                        scrollingTable.doStartTag();
                if (_jspx_eval_ScrollingTable_2 == Tag.EVAL_BODY_INCLUDE) {
                    throw new JspTagException(
                            "Since tag handler class com.cisco.nm.uii.taglib.table.ScrollingTableTag implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");
                }
                if (_jspx_eval_ScrollingTable_2 != Tag.SKIP_BODY) {
                    try {
                        if (_jspx_eval_ScrollingTable_2 !=
                                Tag.EVAL_BODY_INCLUDE) {
                            // pushBody points resp.out at a fresh buffer. The matching popBody in
                            // the finally block restores the enclosing writer even when an
                            // exception is thrown, so later output goes to the right place.
                            resp.out = resp.pageContext.pushBody();
                            scrollingTable.setBodyContent((BodyContent) resp.out);
                        }
                        scrollingTable.doInitBody();
                        // The whole set of columns is emitted again each time the table's
                        // doAfterBody returns EVAL_BODY_AGAIN. Each pass builds fresh column tag
                        // instances.
                        do {
                            resp.out.write(" \r\n\t");
                            // The first column tag is a hidden key column named "key", which reads
                            // the row-index iterator bound under the same name.
                            STColumnTag colum_key = new STColumnTag();
                            colum_key.setPageContext(resp.pageContext);
                            colum_key.setParent(scrollingTable);
                            colum_key.setHeader("key");
                            colum_key.setName("key");
                            colum_key.setProperty("values");
                            colum_key.setHide("hide");

                            try {
                                int _jspx_eval_colum_1 = colum_key.doStartTag();
                                if (_jspx_eval_colum_1 ==
                                        Tag.EVAL_BODY_INCLUDE)
                                    throw new JspTagException(
                                            "Since tag handler class com.cisco.nm.uii.taglib.table.STColumnTag implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");
                                if (_jspx_eval_colum_1 != Tag.SKIP_BODY) {
                                    try {
                                        if (_jspx_eval_colum_1 !=
                                                Tag.EVAL_BODY_INCLUDE) {
                                            resp.out = resp.pageContext.pushBody();
                                            colum_key.setBodyContent(
                                                    (BodyContent) resp.out);
                                        }
                                        colum_key.doInitBody();
                                        // The empty loop only keeps calling doAfterBody until the
                                        // column tag stops asking for its body to be evaluated
                                        // again.
                                        while (colum_key.doAfterBody() == BodyTag.EVAL_BODY_AGAIN) {
                                        }
                                    } finally {
                                        if (_jspx_eval_colum_1 != Tag.EVAL_BODY_INCLUDE)
                                            resp.out = resp.pageContext.popBody();
                                    }
                                }
                                // When any end tag returns SKIP_PAGE, genHtml returns at once. The
                                // finally blocks still release the tags and pop the pushed
                                // buffers.
                                if (colum_key.doEndTag() == Tag.SKIP_PAGE) {
                                    return;
                                }
                            } finally {
                                // release runs in a finally block, so the handler is reset whether
                                // its tag cycle ends normally, early or with an exception.
                                colum_key.release();
                            }

                            LogMsg.trace(this,
                                    "colValues length = " + values.length);
                            for (int i = 0; i < values.length; i++) {
                                STColumnTag column = new STColumnTag();
                                column.setPageContext(resp.pageContext);
                                column.setParent(scrollingTable);
                                // Only non-null columns get a tag. The loop bound values.length
                                // equals _columns.length, so the indexes line up.
                                if (tableObj._columns[i] != null) {
                                    String colHeader = null;
                                    // The header is the column alias when one is set, otherwise
                                    // its label, with a single space when both are null.
                                    if (tableObj._columns[i]._alias != null)
                                        colHeader = tableObj._columns[i]._alias;
                                    else
                                        colHeader = tableObj._columns[i].getLabel();
                                    if (colHeader == null)
                                        colHeader = " ";
                                    column.setHeader(colHeader);
                                    // The width is the one stored by calculateColWidth, either the
                                    // column's own fixed width or the computed one.
                                    column.setWidth(new Integer(((ColumnBD) tableObj._columns[i])._width).toString());
                                    // Adding the index keeps tag and attribute names distinct even
                                    // when headers repeat. For example, header "Name" at index 2
                                    // gives the name "Name2" and the choice attribute
                                    // "Name2choiceValues".
                                    column.setName(colHeader + i);
                                    column.setProperty("values");
                                    column.setDataType(values[i].getDataType());
                                    column.setEditType(values[i].getEditType());
                                    column.setChoiceValues(colHeader + i + "choiceValues");
                                    // The choice-values attribute is bound for every non-null
                                    // column, including columns that never set choice values.
                                    resp.pageContext.setAttribute(colHeader + i +
                                            "choiceValues",
                                            values[i].getChoiceValues());
                                    // A column's data attribute is bound only when its iterator
                                    // holds at least one value. The "key" attribute is rebound to
                                    // the same iterator each time.
                                    if (values[i] != null && values[i].getSize() != 0) {
                                        resp.pageContext.setAttribute(
                                                colHeader + i, values[i]);
                                        resp.pageContext.setAttribute("key", key_values);
                                    }
                                    try {
                                        int _jspx_eval_column_2 =
                                                column.doStartTag();
                                        if (_jspx_eval_column_2 ==
                                                Tag.EVAL_BODY_INCLUDE)
                                            throw new JspTagException(
                                                    "Since tag handler class com.cisco.nm.uii.taglib.table.STColumnTag implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");
                                        if (_jspx_eval_column_2 != Tag.SKIP_BODY) {
                                            try {
                                                if (_jspx_eval_column_2 !=
                                                        Tag.EVAL_BODY_INCLUDE) {
                                                    resp.out = resp.pageContext.pushBody();
                                                    column.setBodyContent(
                                                            (BodyContent) resp.out);
                                                }
                                                column.doInitBody();
                                                while (column.doAfterBody() ==
                                                        BodyTag.EVAL_BODY_AGAIN) {
                                                }
                                            } finally {
                                                if (_jspx_eval_column_2 !=
                                                        Tag.EVAL_BODY_INCLUDE)
                                                    resp.out = resp.pageContext.popBody();
                                            }
                                        }
                                        if (column.doEndTag() == Tag.SKIP_PAGE) {
                                            return;
                                        }
                                    } finally {
                                        column.release();
                                    }
                                }
                            }
                            // Whitespace written around the column tags goes into the scrolling
                            // table's body buffer, not straight to the page.
                            resp.out.write(" \r\n\t");
                        } while (scrollingTable.doAfterBody() ==
                                BodyTag.EVAL_BODY_AGAIN);
                    } finally {
                        if (_jspx_eval_ScrollingTable_2 !=
                                Tag.EVAL_BODY_INCLUDE)
                            resp.out = resp.pageContext.popBody();
                    }
                }
                if (scrollingTable.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                scrollingTable.release();
            }
        } catch (Exception e) {
            // Any exception from the tag handling is printed and logged but not rethrown, so the
            // caller returns normally with whatever output was already written. IOException and
            // JspException raised inside this try never reach the caller.
            e.printStackTrace();
            LogMsg.error(this, "here exception " + e.toString());
        }
    }

    /**
     * Function used to find the optimal column widths for a given table
     * modifies the BD object in this function so that we might find an WRONG
     * way of doing this.
     *
     * @param tableObj     TableBD whose columns get the calculated widths
     * @param totalPxWidth Actual layout where we will fit this table in pixels
     */
    private void calculateColWidth(TableBD tableObj, int totalPxWidth) {
        // totalLWidth is the estimated width in pixels: fixed widths as given plus 8 px per header
        // character for the free columns.
        int totalLWidth = 0;
        int reAdjustColWidth = 0;
        int noFixedWidthCols = 0;
        int noFreeWidthCols = 0;
        String colHeader = null;

        // 50 px of the layout width is kept back before any space is shared out among the columns.
        totalPxWidth -= 50;
        for (int i = 0; i < tableObj._columns.length; i++) {
            if (tableObj._columns[i] == null)
                continue;
            // A positive _width marks a fixed column, which keeps its width and takes no share of
            // the leftover space.
            if (((ColumnBD) tableObj._columns[i])._width > 0) {
                totalLWidth +=
                        ((ColumnBD) tableObj._columns[i])._width;
                ++noFixedWidthCols;
            } else {
                if (tableObj._columns[i]._alias != null)
                    colHeader = tableObj._columns[i]._alias;
                else
                    colHeader = tableObj._columns[i].getLabel();

                // A missing or empty header is counted as four characters, 32 px, in this
                // estimating pass.
                if (colHeader == null)
                    colHeader = "    ";
                else if (colHeader.length() <= 0)
                    colHeader = "    ";
                // Eight pixels per header character. For example, the header "Status" is estimated
                // at 6 × 8 = 48 px.
                totalLWidth += colHeader.length() * 8;
                ++noFreeWidthCols;
            }
        }
        // Leftover space is shared equally among columns without a fixed width, truncated by
        // integer division. Example: 600 px less 50 is 550. Fixed widths 100 and 150 plus the
        // header "Name" at 4 × 8 = 32 give 282, so the one free column gets (550 − 282) / 1 = 268
        // and ends at 32 + 268 = 300. The divisor counts only non-null columns without a fixed
        // width. When the estimate already fills the space, nothing is added.
        if (totalLWidth < totalPxWidth
                && noFreeWidthCols > 0)
            reAdjustColWidth =
                    (totalPxWidth - totalLWidth) /
                            noFreeWidthCols;
        // The second pass assigns final widths using the share computed above.
        for (int i = 0; i < tableObj._columns.length; i++) {
            if (tableObj._columns[i] == null)
                continue;
            if (tableObj._columns[i]._alias != null)
                colHeader = tableObj._columns[i]._alias;
            else
                colHeader = tableObj._columns[i].getLabel();
            // Here a missing or empty header counts as one character. Such a column therefore ends
            // at 8 px plus its share, not the 32 px estimated in the first pass.
            if (colHeader == null)
                colHeader = " ";
            else if (colHeader.length() <= 0)
                colHeader = " ";
            // Only columns without a width are written. Each result is at least 8 px, so after
            // this call every non-null column has a positive width, and a later call for the same
            // TableBD treats all of them as fixed and changes nothing.
            if (((ColumnBD) tableObj._columns[i])._width <= 0) {
                ((ColumnBD) tableObj._columns[i])._width = colHeader.length() * 8 +
                        reAdjustColWidth;
            }
        }
    }

}
