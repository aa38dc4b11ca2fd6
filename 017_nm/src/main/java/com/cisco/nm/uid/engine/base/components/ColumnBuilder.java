/*
 * Abstract base for rendering one table column through a ColumnTag. getBuilder picks the subclass
 * from the column's type. genHtml configures the tag, publishes the column's iterator and runs the
 * tag body once per row, handing each cell to the subclass's genEditableColumn. The fields set by
 * the constructor carry the table, column, resource, values and column index that subclass methods
 * read.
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
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uii.taglib.table.ColumnTag;
import com.cisco.nm.uii.taglib.table.PagingTableTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

abstract class ColumnBuilder extends ComponentBuilder{

  protected CuiResource _res;
  protected ColumnBD _colBD;
  protected TableBD _tableBD;
  /**
   * May be null, in which case genHtml publishes no attributes for this column.
   */
  protected TableIterator _colValues;
  /**
   * Negative for selection columns; otherwise the index into the table's column array, also used
   * as the suffix in attribute names.
   */
  protected int _colId;

  public ColumnBuilder(){
  }

  public ColumnBuilder(TableBD tableBD, ColumnBD colBD, CuiResource res, TableIterator colValues, int colId){
    _tableBD=tableBD;
    _colBD=colBD;
    _res=res;
    _colValues=colValues;
    _colId=colId;
  }

  /**
   * generates everything except header
   **/
  abstract void genEditableColumn(ColumnTag colModelTag, int rowIndex) throws IOException, JspException;

  /**
   * Reads the resource and values from the fields set by the constructor; a null comp renders
   * nothing.
   */
  public void genHtml(ComponentBD comp, PagingTableTag htmlScrollingTable) throws IOException, JspException{
    ColumnBD myComp = (ColumnBD)comp;
    ColumnTag columnTag = new ColumnTag( );
    columnTag.setPageContext( _res.pageContext);
    columnTag.setParent(htmlScrollingTable);

    if (myComp != null) {
      String header=null;

      if (myComp._alias != null)
        header=myComp._alias;
      else
        header=myComp.getLabel();

      if (header == null)
        header=" ";

      columnTag.setHeader(header);
      columnTag.setWidth(new Integer ( myComp._width).toString());
      // The tag name is the header plus the column index, for example "Status3". It is also the
      // page attribute key the values are published under below, matching CVTableDataBuilder's
      // naming.
      columnTag.setName(header+_colId);

      // Read-only columns show the iterator's stringValue property, cut to a length derived from
      // the width. Editable columns leave the cell content to genEditableColumn.
      if (myComp.getReadOnly()){
        columnTag.setProperty("stringValue");

        int colTrunc = calcColBodyTrunc( myComp._width, header);
        columnTag.setTruncate(""+colTrunc);
      }

      if (_colValues != null){
        _res.pageContext.setAttribute(header+_colId+"choiceValues", _colValues.getChoiceValues());
        _res.pageContext.setAttribute(header+_colId, _colValues);
      }

      try {
        int evalBody = columnTag.doStartTag();
        if (evalBody == Tag.EVAL_BODY_INCLUDE)
          throw new JspTagException("Since tag handler class com.cisco.nm.uii.taglib.table.ColumnTag implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");

        if (evalBody != Tag.SKIP_BODY) {
          try {
            if (evalBody != Tag.EVAL_BODY_INCLUDE) {
              _res.out = _res.pageContext.pushBody ();
              ((BodyTagSupport)columnTag).setBodyContent ((BodyContent)_res.out );
            }
            ((BodyTagSupport)columnTag).doInitBody ();
            // Each body pass reads the current row from the rowIndex attribute and passes one
            // less. The attribute must exist, because unboxing a missing value throws
            // NullPointerException.
            do {

              Integer rowId= (Integer) _res.pageContext.findAttribute("rowIndex");
              genEditableColumn (columnTag, rowId.intValue()-1);

            } while (columnTag.doAfterBody () == BodyTag.EVAL_BODY_TAG );
          } finally {
            if (evalBody != Tag.EVAL_BODY_INCLUDE)
              _res.out = _res.pageContext.popBody ();
          }
        }

        if ( columnTag.doEndTag () == Tag.SKIP_PAGE )
          return;
      } finally {
        columnTag.release();
      }
    }
  }


  /**
   * Returns null when colId is negative and neither of the two lowest option bits is set, or when
   * the column type matches no branch, so callers must check for null.
   */
  public static ColumnBuilder getBuilder(TableBD table, CuiResource res, TableIterator colValues, int colId){
    ColumnBuilder colBuilder=null;

    /*** selection columns ***/
    if (colId < 0 ){
      if ( ((table._option & 1) > 0) || ( (table._option & 2)>0))
        colBuilder=new SelectionColumnBuilder(table,res,colValues, colId);

      return colBuilder;
    }

    ColumnBD colBD=table._columns[colId];

    if (colBD instanceof StringColumnBD)
      colBuilder=new StringColumnBuilder(table,colBD,res,colValues, colId);

    else if (colBD instanceof IntegerColumnBD)
      colBuilder=new IntegerColumnBuilder(table,colBD,res,colValues, colId);

    else if (colBD instanceof BigIntColumnBD)
      colBuilder=new BigIntColumnBuilder(table,colBD,res,colValues, colId);

    else if (colBD instanceof IPAddressColumnBD)
      colBuilder=new IPAddressColumnBuilder(table,colBD,res,colValues, colId);

    else if (colBD instanceof EnumColumnBD)
      colBuilder=new EnumColumnBuilder(table,colBD,res,colValues, colId);

    else if (colBD instanceof LongColumnBD)
      colBuilder=new LongColumnBuilder(table,colBD,res,colValues, colId);

    else if (colBD instanceof BitMapColumnBD)
      colBuilder=new BitMapColumnBuilder(table,colBD,res,colValues, colId);

    else if (colBD instanceof BooleanColumnBD)
      colBuilder=new BooleanColumnBuilder(table,colBD,res,colValues, colId);

    else if (colBD instanceof DateTimeColumnBD)
      colBuilder=new DateTimeColumnBuilder(table,colBD,res,colValues, colId);

    else if (colBD instanceof FloatColumnBD)
      colBuilder=new FloatColumnBuilder(table,colBD,res,colValues, colId);

    else if (colBD instanceof OctetsColumnBD)
      colBuilder=new OctetsColumnBuilder(table,colBD,res,colValues, colId);

    return colBuilder;
  }

  /**
   * Estimates a truncation length at 8 pixels per character. Width 80 with header "Name" (32
   * pixels) gives 10. Width 64 with "Admin Status" (96 pixels) splits at the first space; the
   * longer part, 7 characters, fits in 64/8=8, so it returns 6. At width 40 it does not fit in 5,
   * so it returns 12-1=11.
   */
  private int calcColBodyTrunc(int width, String header ){
    // 8 pixels are counted per character

    // 1st case if col width is >= than name char length
    if( width >= header.length() * 8 )
      return ((width/8));

    // 2nd case, col width < name char length
    if( width < header.length() * 8 ) {
      // check if name has " ":
      if( header.indexOf(' ') != -1){
        String pre = header.substring( 0, header.indexOf(' '));
        // The remainder keeps the leading space, so it counts one character more than the word
        // after it.
        String rem = header.substring( header.indexOf(' '));
        // see if longer part is small enough
        if( Math.max( pre.length(), rem.length()) <= width/8 )
          return Math.max( pre.length(), rem.length() )-1;
        else
          return header.length()-1;
      }
      else // no " " in the name
        return header.length()-1;
    }
    return header.length()-1;
  }


}
