/*
 * Renders a TableBD as a scrolling paging table by driving a PagingTableTag by hand inside the
 * current JSP page. genHtml first turns each column into a TableIterator of display strings,
 * tagged with a data type and, for editable columns, an edit type. It also records on the table
 * whether any column is editable. It then sizes the columns with calculateColWidth and publishes
 * the first column's iterator, a PagingTableBean and the parent form as page-context attributes.
 * Finally it runs the tag's start, body and end calls, asking a ColumnBuilder to write each column
 * on every body pass.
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
import com.cisco.nm.uii.taglib.table.ColumnTag;
import com.cisco.nm.uii.taglib.table.PagingTableTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

/*
* Class HtmlScrollingTableBuilder
* Builds a scrolling paging table from a TableBD: collects the column
* values, sets up the paging table tag and lets the column builders
* write each column.
*/ 
public class HtmlScrollingTableBuilder extends ComponentBuilder {
    
    /**
     * Works in two phases. Column values are gathered first, and a single unsupported column type
     * stops it before anything is rendered. Failures during tag rendering are caught and logged
     * here rather than thrown to the caller.
     */
    public void genHtml(CuiResource res, ComponentBD comp, TableData tblData) throws IOException, JspException {
        
        // The caller must pass a TableBD; any other ComponentBD fails this cast with a
        // ClassCastException before anything is registered.
        TableBD table = (TableBD)comp;
        
        // Register the table to the engine table store
        Engine.tables.put(String.valueOf(table._id), table);
        // Indexed like table._columns. A slot stays null where the column itself is null, and that
        // null is later handed to ColumnBuilder.getBuilder for that index.
        TableIterator [] colValues = new TableIterator[table._columns.length];
        // Starts true and becomes false as soon as any column is editable. The result is copied to
        // table._isReadOnly once every column is processed.
        boolean readOnly=true;
        // Holds the largest row index seen in any column, not a row count. A column with 5 rows
        // raises it to 4, which is why the row loop later runs to maxNoRows+1.
        int maxNoRows=0;
        LogMsg.trace(this, "Table columns length = " + table._columns.length);
        int length = 0;
        // Widening happens before calculateColWidth, so tables with seven or more columns start
        // from a width of 800 that the column sizing may enlarge further.
        if(table._columns.length > 6)   table.setSize(800, 210);
        
        for (int i = 0; i < table._columns.length; i++) {
            if((table._columns[i] != null) && (table._columns[i].length() > length)) length =  table._columns[i].length();
        }
        // Each branch below follows one pattern: set the data type, set an edit type when option
        // bit 0x20 is set or getReadOnly() is false, then append one display string per row.
        for (int i = 0; i < table._columns.length; i++) {
            LogMsg.trace(this, "Table columns[" + i + "] = " + table._columns[i]);
            if(table._columns[i]==null) {
                continue;
            } else {
                colValues[i] = new TableIterator();
                if(table._columns[i] instanceof BigIntColumnBD) {
                    colValues[i].setDataType("number");
                    // Either condition makes the column editable. The bit test runs first, so
                    // getReadOnly() is only consulted when the bit is clear.
                    if((table._columns[i]._option & 0x20L)>0) {
                        readOnly=false;
                        colValues[i].setEditType("edit");
                    } else if(!table._columns[i].getReadOnly()) {
                        readOnly=false;
                        colValues[i].setEditType("edit");
                    }
                    for (int j=0; j<table._columns[i].length(); j++) {
                        maxNoRows=maxNoRows>j?maxNoRows:j;
                        String colValue = null;
                        // getError() is per column here. When it is non-null, every row of this
                        // column shows that same error text in place of its value.
                        if(table._columns[i].getError()==null) {
                            colValue= ((BigIntColumnBD) table._columns[i]).getStringVal(j);
                        } else {
                            colValue = table._columns[i].getError();
                        }                       
                        colValues[i].setValue(colValue);
                    }
                } else if(table._columns[i] instanceof BitMapColumnBD) {
                    colValues[i].setDataType("text");
                    if((table._columns[i]._option & 0x20L)>0) {
                        readOnly=false;
                         colValues[i].setEditType("edit");
                    } else if(!table._columns[i].getReadOnly()) {
                        readOnly=false;
                         colValues[i].setEditType("edit");
                    }
                    for (int j=0; j<table._columns[i].length(); j++) {
                        maxNoRows=maxNoRows>j?maxNoRows:j;
                        String colValue = null;
                        if(table._columns[i].getError()==null) {
                            colValue= ((BitMapColumnBD) table._columns[i]).getStringVal(j);
                        }else{
                            colValue = table._columns[i].getError();
                        }
                          colValues[i].setValue(colValue);
                    }
                } else if(table._columns[i] instanceof EnumColumnBD) {
                    colValues[i].setDataType("text");
                    if((table._columns[i]._option & 0x20L)>0) {
                        // An editable enum column only becomes a "choice" column when it has
                        // labels. Even with zero labels it still clears readOnly for the whole
                        // table.
                        if(((EnumColumnBD)table._columns[i]).g$getNumberOfLabels()>0) {
                             colValues[i].setEditType("choice");
                        }
                        readOnly=false;
                    } else if(!table._columns[i].getReadOnly()) {
                        if(((EnumColumnBD)table._columns[i]).g$getNumberOfLabels()>0) {
                            colValues[i].setEditType("choice");
                        }
                        readOnly=false;
                    }
                    // Choice values are attached whether or not the column is editable, so a
                    // read-only enum column still carries its label set.
                    colValues[i].setChoiceValues(((EnumColumnBD)table._columns[i]).getCollectionVal());
                    for (int j=0; j<table._columns[i].length(); j++) {
                        maxNoRows=maxNoRows>j?maxNoRows:j;
                        EnumColumnBD enumCol = (EnumColumnBD) table._columns[i];
                        String colValue = null;
                        // Unlike the other column types, enum columns check errors per row with
                        // getError(j), so only the failing rows show error text.
                        if(table._columns[i].getError(j)==null)
                        {
                            // A current index of -1 means no label is selected, and the cell shows
                            // an empty string instead of calling g$getLabel with -1.
                            if (enumCol.g$getCurrentIndex(j) == -1)
                            {
                                colValue = "";
                            }
                            else
                            {
                                colValue = enumCol.g$getLabel(enumCol.g$getCurrentIndex(j));
                            }
                        } else
                        {
                            colValue = table._columns[i].getError(j);
                        }                       
                        colValues[i].setValue(colValue);
                    }
                } else if(table._columns[i] instanceof BooleanColumnBD) {
                    colValues[i].setDataType("text");
                    if((table._columns[i]._option & 0x20L)>0) {
                        colValues[i].setEditType("choice");
                        readOnly=false;
                    } else if(!table._columns[i].getReadOnly()) {
                        colValues[i].setEditType("choice");
                        readOnly=false;
                    }
                    // Boolean columns always use the "choice" edit type when editable and carry
                    // their choice values even when read-only.
                    colValues[i].setChoiceValues(((BooleanColumnBD)table._columns[i]).getCollectionVal());
                    for (int j=0; j<table._columns[i].length(); j++) {
                        maxNoRows=maxNoRows>j?maxNoRows:j;
                        String colValue = null;
                        if(table._columns[i].getError()==null) {
                            colValue= ((BooleanColumnBD) table._columns[i]).getStringVal(j);
                        }else{
                            colValue = table._columns[i].getError();
                        }
                        // Null and empty values become one space so the cell is never empty. IP
                        // address and octets columns do the same, while string columns pad to
                        // three spaces.
                        if (colValue == null) {
                            colValue = " ";
                        } else {
                            if (colValue.length() == 0) {
                                colValue = " ";
                            }
                        }
                        colValues[i].setValue(colValue);
                    }
                } else if(table._columns[i] instanceof DateTimeColumnBD) {
                    colValues[i].setDataType("date");
                    if((table._columns[i]._option & 0x20L)>0) {
                        colValues[i].setEditType("edit");
                        readOnly=false;
                    } else if(!table._columns[i].getReadOnly())  {
                        colValues[i].setEditType("edit");
                        readOnly=false;
                    }
                    for (int j=0; j<table._columns[i].length(); j++) {
                        maxNoRows=maxNoRows>j?maxNoRows:j;
                        String colValue = null;
                        if(table._columns[i].getError()==null) {
                            colValue= ((DateTimeColumnBD) table._columns[i]).getStringVal(j);
                        }else{
                            colValue = table._columns[i].getError();
                        }
                        colValues[i].setValue(colValue);
                    }
                } else if(table._columns[i] instanceof FloatColumnBD) {
                    colValues[i].setDataType("number");
                    if((table._columns[i]._option & 0x20L)>0) {
                        colValues[i].setEditType("edit");
                        readOnly=false;
                    } else if(!table._columns[i].getReadOnly())  {
                        colValues[i].setEditType("edit");
                        readOnly=false;
                    }
                    for (int j=0; j<table._columns[i].length(); j++) {
                        maxNoRows=maxNoRows>j?maxNoRows:j;
                        String colValue = null;
                        if(table._columns[i].getError()==null) {
                            colValue= ((FloatColumnBD) table._columns[i]).getStringVal(j);
                        }else{
                            colValue = table._columns[i].getError();
                        }
                        colValues[i].setValue(colValue);
                    }
                } else if(table._columns[i] instanceof IntegerColumnBD) {
                    colValues[i].setDataType("number");
                    if((table._columns[i]._option & 0x20L)>0) {
                        colValues[i].setEditType("edit");
                        readOnly=false;
                    } else if(!table._columns[i].getReadOnly())  {
                        colValues[i].setEditType("edit");
                        readOnly=false;
                    }
                    for (int j=0; j<table._columns[i].length(); j++) {
                        maxNoRows=maxNoRows>j?maxNoRows:j;
                        String colValue = null;
                        if(table._columns[i].getError()==null) {
                            colValue= ((IntegerColumnBD) table._columns[i]).getStringVal(j);
                        }else{
                            colValue = table._columns[i].getError();
                        }
                        colValues[i].setValue(colValue);
                    }
                } else if(table._columns[i] instanceof IPAddressColumnBD) {
                    colValues[i].setDataType("ip");
                    if((table._columns[i]._option & 0x20L)>0) {
                        colValues[i].setEditType("edit");
                        readOnly=false;
                    } else if(!table._columns[i].getReadOnly())  {
                        colValues[i].setEditType("edit");
                        readOnly=false;
                    }
                    for (int j=0; j<table._columns[i].length(); j++) {
                        maxNoRows=maxNoRows>j?maxNoRows:j;
                        String colValue = null;
                        if(table._columns[i].getError()==null) {
                            colValue= ((IPAddressColumnBD) table._columns[i]).getStringVal(j);
                        }else{
                            colValue = table._columns[i].getError();
                        }
                        if (colValue == null) {
                            colValue = " ";
                        } else {
                            if (colValue.length() == 0) {
                                colValue = " ";
                            }
                        }
                        colValues[i].setValue(colValue);
                    }
                } else if(table._columns[i] instanceof OctetsColumnBD) {
                    colValues[i].setDataType("text");
                    if((table._columns[i]._option & 0x20L)>0) {
                        colValues[i].setEditType("edit");
                        readOnly=false;
                    } else if(!table._columns[i].getReadOnly())  {
                        colValues[i].setEditType("edit");
                        readOnly=false;
                    }
                    for (int j=0; j<table._columns[i].length(); j++) {
                        maxNoRows=maxNoRows>j?maxNoRows:j;
                        String colValue = null;
                        if(table._columns[i].getError()==null) {
                            colValue= ((OctetsColumnBD) table._columns[i]).getStringVal(j);
                        }else{
                            colValue = table._columns[i].getError();
                        }
                        if (colValue == null) {
                            colValue = " ";
                        } else {
                            if (colValue.length() == 0) {
                                colValue = " ";
                            }
                        }
                        colValues[i].setValue(colValue);
                    }
                } else if (table._columns[i] instanceof StringColumnBD) {
                    colValues[i].setDataType("text");
                    if((table._columns[i]._option & 0x20L)>0) {
                        colValues[i].setEditType("edit");
                        readOnly=false;
                    } else if(!table._columns[i].getReadOnly())  {
                        colValues[i].setEditType("edit");
                        readOnly=false;
                    }
                    for (int j=0; j<table._columns[i].length(); j++) {
                        maxNoRows=maxNoRows>j?maxNoRows:j;
                        String colValue = null;
                        if(table._columns[i].getError()==null) {
                            colValue= ((StringColumnBD) table._columns[i]).getVal(j);
                        }else{
                            colValue = table._columns[i].getError();
                        }
                        
                        // Null or empty strings are padded to three spaces.
                        if (colValue == null || (colValue.length() == 0)) {
                                colValue = "   ";   // pad empty values
                        }
                        colValues[i].setValue(colValue);
                    }
                } else if(table._columns[i] instanceof LongColumnBD ) {
                    colValues[i].setDataType("number");
                    if((table._columns[i]._option & 0x20L)>0) {
                        colValues[i].setEditType("edit");
                        readOnly=false;
                    } else if(!table._columns[i].getReadOnly())  {
                        colValues[i].setEditType("edit");
                        readOnly=false;
                    }
                    for (int j=0; j<table._columns[i].length(); j++) {
                        maxNoRows=maxNoRows>j?maxNoRows:j;
                        String colValue = null;
                        if(table._columns[i].getError()==null) {
                            colValue= ((LongColumnBD) table._columns[i]).getStringVal(j);
                        }else{
                            colValue = table._columns[i].getError();
                        }
                        colValues[i].setValue(colValue);
                    }
                } else {
                    // An unsupported column type aborts the whole render. The table stays
                    // registered in Engine.tables, but _isReadOnly is not updated and no HTML is
                    // written.
                    LogMsg.error(this, "Unknow BD encounterd");
                    return;
                }
            }
        }
        // Written before rendering so the column builders and later lookups through Engine.tables
        // see whether the table has any editable column.
        table._isReadOnly = readOnly;
        
        TableIterator keyValues = new TableIterator();
        for (int i=0; i<maxNoRows+1; i++) {
            keyValues.setValue(new Integer(i));
        }
        
        LogMsg.trace(this,"Max No of Columns = " + maxNoRows);
        
        LogMsg.trace(this,"Generating HTML for HTMLSCrollTable for " + table._name);
        try {
            // The tag is driven directly, so page context and parent must be set before
            // doStartTag. Every attribute it reads by name is stored in the page context further
            // down, also before doStartTag.
            PagingTableTag       scrollingTable = new PagingTableTag();
            scrollingTable.setPageContext(res.pageContext);
            scrollingTable.setParent(res.getParent());
            // "dataBean" is the attribute that is set in the page context
            scrollingTable.setId("dataBean");
            scrollingTable.setIndexId("rowIndex");
            // "dataBean" here names the page-context attribute the tag reads its rows from. That
            // attribute is bound to the first column's iterator before the tag starts.
            scrollingTable.setName("dataBean");
            scrollingTable.setProperty("values");
            
            scrollingTable.setScrolling("true");
            
            // This second setId replaces the earlier "dataBean" id. Tables without a name get "ID"
            // followed by their numeric id.
            if (table._name != null) {
                scrollingTable.setId(table._name);
            } else scrollingTable.setId("ID" + table._id);
            // Set the size of the table accordingly 
            // Also dependent on the size of the Column bd set it //
            String width = Integer.toString(table._width);
            String height = Integer.toString(table._height);
            // Must run before the PagingTableBean is filled, because it can enlarge table._width.
            // The bean then receives the adjusted width, not the width the table started with.
            calculateColWidth(table,Integer.parseInt(width));
            PagingTableBean tableBean = new PagingTableBean();
            tableBean.setScrollingHeight(table._height);
            tableBean.setScrollingWidth(table._width);
            res.getParent().setPageTableBean(tableBean);
            scrollingTable.setRowsperpageValuesProperty("rowsPerPage");
            // The parent form carries the rows-per-page value, and the tag is told to read it
            // through the "rowsPerPage" property name set just above.
            res.getParent().setRowsPerPage(table._rowsperpage);
            scrollingTable.setPageTableBean("pagingTableBean");
            System.err.println("Col Iterator = " + colValues[0]);
            // Only the first column's iterator is bound as the row source, so the first column
            // decides how the tag walks the rows. The other iterators reach the page only through
            // their ColumnBuilders.
            res.pageContext.setAttribute("dataBean", colValues[0]);
            res.pageContext.setAttribute("pagingTableBean", tableBean);
            res.pageContext.setAttribute("uidForm", res.getParent());
            
            try {
            // Follows the JSP classic tag protocol. SKIP_BODY skips straight to doEndTag. Any
            // other result enters the body loop, and results other than EVAL_BODY_INCLUDE get a
            // buffered body pushed first.
            int rc = scrollingTable.doStartTag();
            int bodyRc;
            if (rc != Tag.SKIP_BODY) {
                try {
                    // For a buffered body, res.out is swapped for the pushed BodyContent so the
                    // column builders write into the tag's buffer. The finally block below
                    // restores the previous writer.
                    if (rc != Tag.EVAL_BODY_INCLUDE) {
                            res.out = res.pageContext.pushBody();
                            scrollingTable.setBodyContent((BodyContent)res.out);
                                
                    }
        
                    scrollingTable.doInitBody();
                    
                    // Each pass writes every column once. It repeats for as long as doAfterBody
                    // returns EVAL_BODY_AGAIN.
                    do {
                        res.out.write(" \r\n\t");
                        LogMsg.trace(this,"colValues length = "+colValues.length);
                        for (int i = 0; i < colValues.length; i++) {
                            ColumnBuilder colBuilder = null;
                            // Before the first column, a builder is requested for the table
                            // itself, with no iterator and index -1. This lets table-level markup
                            // come ahead of the columns on each pass.
                            if(i==0) {
                                colBuilder=ColumnBuilder.getBuilder(table, res,null, -1);
                                if(colBuilder != null) {
                                    colBuilder.genHtml(table, scrollingTable);
                                }
                            }
                            // Column builders get the iterator and index of their own column. When
                            // getBuilder returns null, that column writes nothing on this pass.
                            colBuilder=ColumnBuilder.getBuilder(table, res,colValues[i], i);
                            if(colBuilder != null) {
                                colBuilder.genHtml(table._columns[i], scrollingTable);
                            }
                        }
                        res.out.write(" \r\n\t");
                        bodyRc = scrollingTable.doAfterBody();
                    } while (bodyRc == IterationTag.EVAL_BODY_AGAIN);
                
                } finally {
                    // Pops only when a body was pushed above, so res.out is restored even if a
                    // column builder throws.
                    if (rc != Tag.EVAL_BODY_INCLUDE) {
                        res.out = res.pageContext.popBody();
                              
                    }
                }
            }
            
            // A SKIP_PAGE result ends genHtml at once. The inner finally still runs, so the tag is
            // released either way.
            rc = scrollingTable.doEndTag();
            if (rc == Tag.SKIP_PAGE) {
                return;
            }
        
            
            } finally {
                // Releases the tag on every path out of the lifecycle, including exceptions and
                // the SKIP_PAGE return.
                scrollingTable.release();
                
            }
            
            } catch (Exception e) {
                // Exceptions are only printed and logged. The caller gets no signal that the table
                // was not fully rendered.
                e.printStackTrace();
                LogMsg.error(this, "here exception " + e.toString());
            }
    }
    
    /**
     * Always returns true after writing whitespace.
     */
    private boolean generateEditableColumn(ColumnTag columnTag,CuiResource res)throws IOException
    {
        boolean retVal = true;
            res.out.write("\n            ");
            // Looks up the attribute under the same name passed to setIndexId. It must run while
            // that attribute exists, because a missing attribute makes intValue() throw a
            // NullPointerException.
            Integer rowIndex = (Integer)res.pageContext.findAttribute("rowIndex");
            int rowNo = rowIndex.intValue()-1;
            String modifiedRowVal = String.valueOf(rowNo);
            
            res.out.write("\n\t");
            return retVal;
    }
    /*
    *  Calculates the width of each column and stores it in the ColumnBD.
    *  1. A width defined in the BD is kept.
    *  2. Otherwise the width is derived from the length of the header
    *     (alias or label) plus a share of the remaining table width.
    *  3. IP address columns get at least 110.
    *  The table width is enlarged if the columns need more space.
    */
    private void calculateColWidth(TableBD table, int totalWidth) {
        
        // Sums the widths claimed so far: fixed widths from the BDs, plus 8 per header character
        // for the other columns.
        int width = 0;
        int reAdjustColWidth = 0;
        int noFixedWidthCol = 0;
        
        // Headers of each column
        String[] header = new String[table._columns.length];
        int totalHeaderLen=0;
        int newTableWid = 0;
        // 75 is held back from the usable width here and added back to the computed total at the
        // end.
        totalWidth = totalWidth - 75;
            
        for (int i = 0; i < table._columns.length; i++) {
            if (table._columns[i] != null) {
                // A positive width in the BD counts as fixed and is kept. This method writes
                // widths back into the BDs, so a later call on the same table treats every column
                // as fixed.
                if(((ColumnBD)table._columns[i])._width > 0) {
                    width += ((ColumnBD)table._columns[i])._width;
                    noFixedWidthCol++;
                } else {
                    if(table._columns[i]._alias != null) {
                        header[i] = table._columns[i]._alias;
                    } else {
                        header[i] = table._columns[i].getLabel();
                    }
                    // Missing or empty headers count as four characters. This keeps totalHeaderLen
                    // above zero whenever there is at least one column without a fixed width.
                    if(header[i] == null) {
                        header[i] = "    ";
                    } else {
                        if(header[i].length() <= 0) {
                            header[i] = "    ";
                        }
                    }
                    totalHeaderLen += header[i].length();
                    width += (header[i].length() * 8);
                }
            }
        }
        // Spare space is shared evenly among columns without a fixed width, and null columns count
        // toward the divisor. Example: usable width 725, one fixed column of 200 and headers of 4
        // and 6 characters give width 280, so each column gets (725-280)/2 = 222 extra.
        if(width < totalWidth && table._columns.length > noFixedWidthCol)  reAdjustColWidth = (totalWidth - width) / 
        (table._columns.length - noFixedWidthCol); 
    
//      Now find out the width for each column in the table and assign it to 
//      the ColumnBD
        for (int i = 0; i < table._columns.length; i++) {
                if (table._columns[i] != null) {
                    // With no fixed columns, each width is the header's share of the usable width.
                    // Example: headers of 4, 7 and 6 characters over 725 give 170, 298 and 255.
                    // Otherwise a column gets 8 per header character plus the spare share, so
                    // 32+222 = 254 in the earlier example.
                    if(((ColumnBD)table._columns[i])._width <= 0 && 
                            noFixedWidthCol == 0)
                        ((ColumnBD)table._columns[i])._width = 
                            (int) (((float)(header[i].length())/(float)totalHeaderLen)*(totalWidth));
                    else if(((ColumnBD)table._columns[i])._width <= 0) {
                        ((ColumnBD)table._columns[i])._width = (header[i].length() * 8)
                        + reAdjustColWidth;
                    }
                    // IP address columns narrower than 100 are raised to 110. This can push the
                    // total past the table width.
                    if((table._columns[i] instanceof IPAddressColumnBD) && ((ColumnBD)table._columns[i])._width < 100) {
                        ((ColumnBD)table._columns[i])._width = 110;
                    }
                    newTableWid = newTableWid + ((ColumnBD)table._columns[i])._width;
                }
        }
        // The table only ever grows. Example: columns of 200, 254 and 270 plus 75 give 799, which
        // leaves a table width of 800 unchanged.
        newTableWid = newTableWid + 75;
        // set the new table size only if the table size calculated is greater than table width
        // defined in the table BD
        if(newTableWid > table._width ) table._width = newTableWid;
   }

}
