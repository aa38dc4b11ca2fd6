/*
 * Runs a query for sources and splits the matched ROWIDs into allowed and denied sets, then
 * narrows a WHERE clause with them. The statement is either given whole or built from FROM, WHERE
 * and alias parts that select distinct SRCID and ROWID. checkSecurity must run first: it hands the
 * rows to the RBAC filter and keeps its "Inset" and "Outset" vectors, which updateWhereClause
 * reads.
 */
package com.cisco.nm.dcm.cs.ems.ese.db;

import com.cisco.nm.dcm.cs.ems.ese.EseUtil;
import com.cisco.nm.dcm.cs.ems.ese.QueryHandler;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

import java.util.Vector;

public class SecurityChecker
{
  private static final String myId = "SecurityChecker";

  //--- output
  public Vector vecIn = null, vecOut = null;

  //--- input
  public String stmt = null;

  //------------------------------------------------------------------

  //--- runs the query and splits the sources into allowed and denied sets
  public boolean checkSecurity(SecInfo secInfo, boolean hasAudit)
    throws DcmEmsException
  {
    if (stmt == null)
      throw new DcmEmsException("SecurityCheck not initialized");

    DataSet ds = Dqa.querySql(stmt);
    if (EseUtil.traceLevel >= 2)
      EseUtil.sysout(myId, "checkSecurity() - stmt="+stmt+", result="+ds);
    // On a null or empty result it returns false and leaves vecIn and vecOut as they were.
    if (ds == null)
      return false;

    DataTable dt = ds.getTableObject("data");
    if (dt == null || dt.size() < 1)
      return false;

    ds = QueryHandler.getRbacFilter().sortSrcSecurity(secInfo, ds.getTableObject("data"), hasAudit, "ROWID");
    vecIn = (Vector)ds.get("Inset");
    vecOut = (Vector)ds.get("Outset");
    if (EseUtil.traceLevel >= 2)
      EseUtil.sysout(myId, "checkSecurity() - InOut="+ds);

    return vecIn.size() > 0;   //--- at least 1 record allowed
  }

  /**
   * Appends whichever list is shorter, e.g. 3 allowed against 40 denied gives ROWID IN(...). With
   * nothing allowed or nothing denied, the clause is returned unchanged.
   */
  public String updateWhereClause(String where, String alias)
  {
    if (vecIn == null || vecIn.size() < 1)
      return where;

    if (vecOut != null && vecOut.size() > 0)
    {
      //--- use the shorter list
      if (vecIn.size() <= vecOut.size())
        where += " AND "+alias+".ROWID IN("+
          Converter.vectorToString(vecIn, ",")+") ";
      else
        where += " AND "+alias+".ROWID NOT IN("+
          Converter.vectorToString(vecOut, ",")+") ";
    }
    return where;
  }

  public SecurityChecker(String from, String where, String alias)
  {
    stmt = "SELECT  DISTINCT "+alias+".SRCID,"+
      alias+".ROWID"+
      " FROM "+from+
      " WHERE "+where;
  }

  public SecurityChecker(String stmt)
  {
    this.stmt = stmt;
  }
}
