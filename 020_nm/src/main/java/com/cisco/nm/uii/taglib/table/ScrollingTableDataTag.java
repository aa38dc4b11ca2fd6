package com.cisco.nm.uii.taglib.table;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.struts.util.ResponseUtils;

/**
 * The answer to a scrolling table applet's background data request (the page at the table's
 * bdpDataPath): finds the table's ScrollingTableInfo in the session (under the table tag's id,
 * tableID here, and its table name) and writes the further rows, as the applet reads them:
 * &lt;UIISTDynamicData&gt; with the params tableName, bgMoreData, bdpCallbackTime (when given)
 * and data (the rows from ScrollingTableDataBuilder). When no more data follows, the population
 * is over and its reference on the table's info is given up; the last one removes it from the
 * session.
 */
public class ScrollingTableDataTag extends BodyTagSupport {

    protected String _strTableID = "";
    protected String _strTableName = "";
    protected String _strBdpMoreData = "false";
    protected String _strBdpCallbackTime = "";

    public void setTableID(String strTableID) { _strTableID = strTableID; }
    public void setTableName(String strTableName) { _strTableName = strTableName; }
    public void setBdpMoreData(String strBdpMoreData) { _strBdpMoreData = strBdpMoreData; }
    public void setBdpCallbackTime(String strBdpCallbackTime) { _strBdpCallbackTime = strBdpCallbackTime; }

    public int doEndTag() throws JspException {
        String key = _strTableID + _strTableName;
        ScrollingTableInfo stInfo = (ScrollingTableInfo) pageContext.getAttribute(key, PageContext.SESSION_SCOPE);
        boolean bMoreData = "true".equalsIgnoreCase(_strBdpMoreData);
        StringBuffer output = new StringBuffer("<UIISTDynamicData>");
        output.append(param("tableName", _strTableName));
        output.append(param("bgMoreData", (bMoreData && stInfo != null) ? "true" : "false"));
        if (_strBdpCallbackTime != null && _strBdpCallbackTime.length() > 0)
            output.append(param("bdpCallbackTime", _strBdpCallbackTime));
        if (stInfo != null) {
            output.append("<param name=\"data\" value=\"")
                .append(new ScrollingTableDataBuilder(stInfo, pageContext).getTableData()).append("\">");
            if (!bMoreData && stInfo.removeReference() <= 0)
                pageContext.removeAttribute(key, PageContext.SESSION_SCOPE);
        }
        ResponseUtils.write(pageContext, output.toString());
        release();
        return EVAL_PAGE;
    }

    private static String param(String name, String value) {
        return "<param name=\"" + name + "\" value=\"" + ResponseUtils.filter(value) + "\">";
    }

    public void release() {
        super.release();
        _strTableID = "";
        _strTableName = "";
        _strBdpMoreData = "false";
        _strBdpCallbackTime = "";
    }
}
