/*
 * Renders a loaded table component as a scrolling data grid. It loads the table and turns each
 * column's rows into a TableIterator of display strings, each tagged with a data type, an edit
 * type and, for enum and boolean columns, choice values. It publishes those iterators as
 * page-context attributes, then drives a ScrollingTableDataTag through the JSP tag lifecycle by
 * hand so the tag can read them. The attribute keys are the column header plus the column index,
 * the same keys ColumnBuilder publishes.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.BigIntColumnBD;
import com.cisco.nm.uid.base.BitMapColumnBD;
import com.cisco.nm.uid.base.BooleanColumnBD;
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
import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.uii.taglib.table.ScrollingTableDataTag;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class CVTableDataBuilder extends ComponentBuilder{

  public CVTableDataBuilder(){
  }

  /**
   * Treats comp as a TableBD, so the cast throws ClassCastException for any other component;
   * tblData is not read. Output goes to res.out, which is swapped during the tag body and restored
   * afterwards.
   */
  public void genHtml(CuiResource res, ComponentBD comp, TableData tblData) throws IOException, JspException{
    TableBD table = (TableBD)comp;
    // A failed load is only printed, and rendering goes on with whatever the columns already hold.
    try {
      table.load();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Has one slot per column, indexed like table._columns; slots for null columns stay null and
    // later get an empty-string attribute.
    TableIterator _colValues[]=new TableIterator[table._columns.length];

    // Holds the highest row index seen in any column, not a row count: a column with rows 0..4
    // leaves it at 4, and the key loop adds one back.
    int maxNoRows=0;
    for (int i=0; i<table._columns.length; i++){
      if (table._columns[i] == null)
        continue;

      _colValues[i]=new TableIterator();

      if (table._columns[i] instanceof BigIntColumnBD){
        _colValues[i].setDataType("number");

        if (!table._columns[i].getReadOnly())
          _colValues[i].setEditType("edit");

        // Rows before table.populatedRows are skipped, so each iterator holds only rows
        // populatedRows through length minus one. For every type except enum, a column-level error
        // replaces each row's value with the error text.
        for (int j=table.populatedRows; j<table._columns[i].length(); j++) {

          maxNoRows=(maxNoRows>j?maxNoRows:j);
          String colValue=null;
          if (table._columns[i].getError() == null)
            colValue=((BigIntColumnBD)table._columns[i]).getStringVal(j);
          else
            colValue= table._columns[i].getError();

          _colValues[i].setValue(colValue);
        }

      }else if (table._columns[i] instanceof BitMapColumnBD){
        _colValues[i].setDataType("text");

        if (!table._columns[i].getReadOnly())
          _colValues[i].setEditType("edit");

        for (int j=table.populatedRows; j<table._columns[i].length(); j++) {
          maxNoRows=(maxNoRows>j?maxNoRows:j);
          String colValue=null;
          if (table._columns[i].getError() == null)
            colValue=((BitMapColumnBD)table._columns[i]).getStringVal(j);
          else
            colValue= table._columns[i].getError();

          _colValues[i].setValue(colValue);
        }

      }else if (table._columns[i] instanceof EnumColumnBD){
        _colValues[i].setDataType("text");

        if (!table._columns[i].getReadOnly()){
          // An editable enum column becomes a choice editor only when it has at least one label;
          // otherwise its edit type stays unset.
          if (((EnumColumnBD)table._columns[i]).g$getNumberOfLabels()>0)
            _colValues[i].setEditType("choice");
        }

        _colValues[i].setChoiceValues(((EnumColumnBD)table._columns[i]).getCollectionVal());

        for (int j=table.populatedRows; j<table._columns[i].length(); j++) {
          maxNoRows=(maxNoRows>j?maxNoRows:j);
          EnumColumnBD enumCol=(EnumColumnBD)table._columns[i];
          String colValue=null;

          // Unlike the other types, errors are checked per row here. A current index of -1 means
          // nothing is selected and is shown as an empty string.
          if (table._columns[i].getError(j) == null){
            if (enumCol.g$getCurrentIndex(j) == -1)
              colValue="";
            else
              colValue=enumCol.g$getLabel(enumCol.g$getCurrentIndex(j));
          }else
            colValue=table._columns[i].getError(j);

          _colValues[i].setValue(colValue);
        }

      }else if (table._columns[i] instanceof BooleanColumnBD){
        _colValues[i].setDataType("text");

        if (!table._columns[i].getReadOnly())
          _colValues[i].setEditType("choice");

        _colValues[i].setChoiceValues(((BooleanColumnBD)table._columns[i]).getCollectionVal());

        for (int j=table.populatedRows; j<table._columns[i].length(); j++) {
          maxNoRows=(maxNoRows>j?maxNoRows:j);
          String colValue=null;
          if (table._columns[i].getError() == null)
            colValue=((BooleanColumnBD)table._columns[i]).getStringVal(j);
          else
            colValue= table._columns[i].getError();

          // Null or empty boolean text is padded to one space so the cell still gets a value.
          if (colValue == null){
            colValue=" ";
          }else {
            if (colValue.length() == 0){
              colValue=" ";
            }
          }

          _colValues[i].setValue(colValue);
        }

      }else if (table._columns[i] instanceof DateTimeColumnBD){
        _colValues[i].setDataType("date");

        if (!table._columns[i].getReadOnly())
          _colValues[i].setEditType("edit");

        for (int j=table.populatedRows; j<table._columns[i].length(); j++) {
          maxNoRows=(maxNoRows>j?maxNoRows:j);
          String colValue=null;
          if (table._columns[i].getError() == null)
            colValue=((DateTimeColumnBD)table._columns[i]).getStringVal(j);
          else
            colValue= table._columns[i].getError();

          _colValues[i].setValue(colValue);
        }

      }else if (table._columns[i] instanceof FloatColumnBD){
        _colValues[i].setDataType("number");

        if (!table._columns[i].getReadOnly())
          _colValues[i].setEditType("edit");

        for (int j=table.populatedRows; j<table._columns[i].length(); j++) {
          maxNoRows=(maxNoRows>j?maxNoRows:j);
          String colValue=null;
          if (table._columns[i].getError() == null)
            colValue=((FloatColumnBD)table._columns[i]).getStringVal(j);
          else
            colValue= table._columns[i].getError();

          _colValues[i].setValue(colValue);
        }

      }else if (table._columns[i] instanceof IntegerColumnBD){
        _colValues[i].setDataType("number");

        if (!table._columns[i].getReadOnly())
          _colValues[i].setEditType("edit");

        for (int j=table.populatedRows; j<table._columns[i].length(); j++) {
          maxNoRows=(maxNoRows>j?maxNoRows:j);
          String colValue=null;
          if (table._columns[i].getError() == null)
            colValue=((IntegerColumnBD)table._columns[i]).getStringVal(j);
          else
            colValue= table._columns[i].getError();

          _colValues[i].setValue(colValue);
        }

      }else if (table._columns[i] instanceof IPAddressColumnBD){
        _colValues[i].setDataType("ip");

        if (!table._columns[i].getReadOnly())
          _colValues[i].setEditType("edit");

        for (int j=table.populatedRows; j<table._columns[i].length(); j++) {
          maxNoRows=(maxNoRows>j?maxNoRows:j);
          String colValue=null;
          if (table._columns[i].getError() == null)
            colValue=((IPAddressColumnBD)table._columns[i]).getStringVal(j);
          else
            colValue= table._columns[i].getError();

          _colValues[i].setValue(colValue);
        }

      }else if (table._columns[i] instanceof OctetsColumnBD){
        _colValues[i].setDataType("text");

        if (!table._columns[i].getReadOnly())
          _colValues[i].setEditType("edit");

        for (int j=table.populatedRows; j<table._columns[i].length(); j++) {
          maxNoRows=(maxNoRows>j?maxNoRows:j);
          String colValue=null;
          if (table._columns[i].getError() == null)
            colValue=((OctetsColumnBD)table._columns[i]).getStringVal(j);
          else
            colValue= table._columns[i].getError();

          // Same single-space padding as for boolean columns.
          if (colValue == null){
            colValue=" ";
          }else {
            if (colValue.length() == 0){
              colValue=" ";
            }
          }

          _colValues[i].setValue(colValue);
        }

      }else if (table._columns[i] instanceof LongColumnBD){
        _colValues[i].setDataType("number");

        if (!table._columns[i].getReadOnly())
          _colValues[i].setEditType("edit");

        for (int j=table.populatedRows; j<table._columns[i].length(); j++) {
          maxNoRows=(maxNoRows>j?maxNoRows:j);
          String colValue=null;

          if (table._columns[i].getError() == null)
            colValue=((LongColumnBD)table._columns[i]).getStringVal(j);
          else
            colValue= table._columns[i].getError();

          _colValues[i].setValue(colValue);
        }

      }else if (table._columns[i] instanceof StringColumnBD){
        _colValues[i].setDataType("text");

        if (!table._columns[i].getReadOnly())
          _colValues[i].setEditType("edit");

        for (int j=table.populatedRows; j<table._columns[i].length(); j++) {
          maxNoRows=(maxNoRows>j?maxNoRows:j);

          String colValue=null;
          if (table._columns[i].getError() == null)
            colValue=((StringColumnBD)table._columns[i]).getVal(j);
          else
            colValue= table._columns[i].getError();

          // A null or empty string becomes three spaces.
          if (colValue == null || colValue.length() == 0)
            colValue="   ";

          _colValues[i].setValue(colValue);

        }
      }else {
        // Any column type not matched above aborts the whole rendering: no attributes are
        // published and no tag runs, so no table is written.
        LogMsg.trace(this,"Unknow BD encounterd");
        return;
      }
    }

    // Row keys run from populatedRows to maxNoRows inclusive. With populatedRows 0 and rows 0..4
    // the keys are 0 through 4. If no column has rows, maxNoRows stays 0, and the loop still
    // yields key 0 when populatedRows is 0.
    TableIterator _keyValues=new TableIterator();
    for (int i=table.populatedRows; i<maxNoRows+1; i++)
      _keyValues.setValue(new Integer(i));

    // The first column's iterator is published as dataBean; it is null when column 0 is null.
    res.pageContext.setAttribute("dataBean", _colValues[0]);

    for (int i=0; i<_colValues.length; i++){
      String header=null;

      // The header falls back from alias, to label, to a single space. A null column gets an empty
      // header, so its key is just the index.
      if (table._columns[i] == null)
        header="";
      else if (table._columns[i]._alias != null)
        header=table._columns[i]._alias;
      else
        header=table._columns[i].getLabel();

      if (header == null)
        header=" ";

      // Columns without rows publish an empty string instead of an iterator. The key iterator is
      // published only once some column has rows, and each later column sets the same object
      // again.
      if (_colValues[i]==null){
        res.pageContext.setAttribute(header+i, "");
      }else if (_colValues[i].getSize() == 0){
        res.pageContext.setAttribute(header+i, "");
      }else {
        // For header "Status" at index 3 the keys are "Status3" and "Status3choiceValues".
        res.pageContext.setAttribute(header+i, _colValues[i]);
        res.pageContext.setAttribute("key", _keyValues);
      }

      if (_colValues[i] != null)
        res.pageContext.setAttribute(header+i+"choiceValues", _colValues[i].getChoiceValues());
    }

    ScrollingTableDataTag scrollingTable=new ScrollingTableDataTag();
    scrollingTable.setPageContext(res.pageContext);
    scrollingTable.setParent(null);

    // The id and table id use the table name when there is one, else "ID" plus the numeric id; the
    // table name is always the "ID" form.
    if (table._name != null )
      scrollingTable.setId(table._name);
    else
      scrollingTable.setId("ID"+table._id);

    if (table._name != null )
      scrollingTable.setTableID(table._name);
    else
      scrollingTable.setTableID("ID"+table._id);

    scrollingTable.setTableName("ID"+table._id);

    // The flags are passed as the strings "true" or "false" because these tag setters take
    // strings.
    if(table._isBgMoreData)
      scrollingTable.setBdpMoreData("true");
    else
      scrollingTable.setBdpMoreData("false");

    scrollingTable.setBdpCallbackTime(new Integer(table._callBackTime).toString());

    // Runs the tag as generated JSP code would: start tag, body buffered through pushBody,
    // repeated doAfterBody, then end tag. popBody sits in finally so res.out is restored even if
    // the body throws, and release runs in every case.
    try {
      int evalBody = scrollingTable.doStartTag();
      if (evalBody == Tag.EVAL_BODY_INCLUDE)
        throw new JspTagException("Since tag handler class com.cisco.nm.uii.taglib.table.ScrollingTableDataTag implements BodyTag, it can't return Tag.EVAL_BODY_INCLUDE");

      if (evalBody != Tag.SKIP_BODY) {
        try {
          if (evalBody != Tag.EVAL_BODY_INCLUDE) {
            res.out = res.pageContext.pushBody();
            ((BodyTagSupport)scrollingTable).setBodyContent((BodyContent)res.out);
          }
          ((BodyTagSupport)scrollingTable).doInitBody();
          // the tag has no body content of its own
          while (((BodyTagSupport)scrollingTable).doAfterBody() == BodyTag.EVAL_BODY_TAG) {
          }
        } finally {
          if (evalBody != Tag.EVAL_BODY_INCLUDE)
            res.out = res.pageContext.popBody();
        }
      }

      // If the tag asks to skip the rest of the page, the method returns before writing the
      // trailing line breaks.
      if (scrollingTable.doEndTag() == Tag.SKIP_PAGE)
        return;
    } finally {
      scrollingTable.release();
    }

    ((Writer)res.out).write("\r\n \r\n");
  }
}
