/*
 * Sets up the JSP page context and writers for one servlet request so tag code can render a
 * dialog, and carries per-render state: the parent form tag, current table tag, dialog id, layout,
 * DOM table and table data. The constructor gets the page context from the default JspFactory and
 * exposes its session, context, config and writers. release flushes the output and returns the
 * page context, so it belongs at the end of rendering.
 */
package com.cisco.nm.uid.engine.base;

import com.cisco.nm.uid.base.Grid;
import com.cisco.nm.uid.base.Hgrid;
import com.cisco.nm.uid.engine.base.components.TableData;
import com.cisco.nm.uid.taglib.html.FormTag;
import com.cisco.nm.uid.taglib.table.TableTag;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

public class CuiResource {

  public javax.servlet.jsp.JspFactory _jspxFactory = null;
  public javax.servlet.jsp.PageContext pageContext = null;
  public javax.servlet.http.HttpSession session = null;
  public HttpServletRequest _request = null;
  public HttpServletResponse _response = null;
  public javax.servlet.ServletContext application = null;
  public javax.servlet.ServletConfig config = null;
  public javax.servlet.jsp.JspWriter out = null;
  public java.io.PrintWriter writer = null;
  /**
   * Mirrors the JSP implicit "page" object by pointing at this instance.
   */
  public Object page = this;
  int _dialogId= -1;
  String _actionCmd = "init";
  FormTag _parent=null;
  TableTag _table=null;
  Hashtable _dialogDOMTable = null;
  TableData _tblData = null;
  public int width=0;
  public int height=0;
  public boolean _treeChooser = false;
  /**
   * Starts vertical; only setLayout changes it.
   */
  public int _layout = VLAYOUT;

  public final static String LF = "\r\n";
  public final static int VLAYOUT=1;
  public final static int HLAYOUT=2;
  public CuiResource(HttpServlet servlet, HttpServletRequest request, HttpServletResponse response)
  {
    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // Set before the page context and writers are obtained, so the charset applies to what they
      // write.
      response.setContentType("text/html;charset=ISO-8859-1");
      // No error page, session required, an 8192-character buffer and autoflush on.
      pageContext = _jspxFactory.getPageContext(servlet, request, response,
              "", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      _request = request;
      _response = response;
      out = pageContext.getOut();
      // The raw response writer; text written here bypasses the buffered JspWriter held in out.
      writer = pageContext.getResponse().getWriter();
      out.write("\n\n");

    }
    catch(Exception ex){
      ex.printStackTrace();
      // The context is released only if it was obtained, then the failure is rethrown as an
      // unchecked RuntimeException.
      if ( _jspxFactory != null && pageContext != null ) {
        _jspxFactory.releasePageContext(pageContext);
      }
      throw new RuntimeException(ex);
    }
  }
  /**
   * Flushes buffered JSP output before the page context is handed back to the factory, then drops
   * the table data reference.
   */
  public void release() throws IOException {
    if (out != null)
      out.flush();
    if ( _jspxFactory != null ) {
      _jspxFactory.releasePageContext(pageContext);
    }
    _tblData = null;
  }
  public void setParentForm(FormTag Uii_form) {
    _parent = Uii_form;
  }
  public FormTag getParent() {
    return _parent;
  }
  public void setTable(TableTag Uii_table) {
    _table = Uii_table;
  }
  public TableTag getTable() {
    return _table;
  }
  public void setDialogId(int dialogId) {
    _dialogId = dialogId;
  }
  public int getDialogId() {
    return(_dialogId);
  }
  public void setLayout(Grid grid) {
    // A null grid leaves the current layout; an Hgrid selects HLAYOUT and any other grid VLAYOUT.
    if ( grid != null ) {
        if ( ( grid instanceof Hgrid ) ) {
          _layout = HLAYOUT;
        }
        else {
          _layout = VLAYOUT;
        }
      }
  }
  public void setDialogDOMTable(Hashtable dlgMap) {
    _dialogDOMTable = dlgMap;
  }
  public Hashtable getDialogDOMTable() {
    return(_dialogDOMTable);
  }
  public void setTableData(TableData tblData) {
      _tblData = tblData;
  }
  public TableData getTableData() {
      return _tblData;
  }
  /**
   * Diagnostic dump of the JSP objects and render state; request, response, layout and table data
   * are not included.
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("JSP Factory = " + _jspxFactory+"\r\n");
    sb.append("Page Context = " + pageContext+"\r\n");
    sb.append("HTTP Session = "+session+"\r\n");
    sb.append("ServletContext = "+application+"\r\n");
    sb.append("ServletConfig = "+config+"\r\n");
    sb.append("JspWriter = "+out+"\r\n");
    sb.append("PrintWriter = "+writer+"\r\n");
    sb.append("Dialog ID = "+_dialogId+"\r\n");
    sb.append("Form Tag= "+_parent+"\r\n");
    sb.append("Table = "+_table+"\r\n");
    sb.append("DOM Table = "+_dialogDOMTable+"\r\n");
    return sb.toString();
  }


}
