/*
 * Maps Response values onto the untyped row storage of EnumColumnBD: each write hands the value to
 * a base g$...FromImpl method. Each read casts the stored entry to Integer and turns it back into
 * a Response through Response.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class ResponseColumn
extends  EnumColumnBD
  
{  
  public Response appVal(final Response v)
  {
    g$appBaseVal_FromImpl(v);
    return v;
  }
  
  public Response addVal(final int rowNo, final Response v)
  {
    g$addBaseVal_FromImpl(rowNo, v);
    return v;
  }
  
  public Response removeVal(final int rowNo)
  {
    // Captured before the base removal, so the caller receives the value that row held rather than
    // whatever occupies that row afterwards.
    final Response ov = getVal(rowNo);
    baseRemoveVal(rowNo);
    return ov;
  }

  public Response setVal(final int rowNo, final Response v)
  {
    final Response ov = getVal(rowNo);
    g$setBaseVal_FromImpl(rowNo, v);
    return ov;
  }

  public Response getVal(final int rowNo)
  {
    return Response.lookupIndex((Integer) baseGetVal(rowNo));
  }
  
  public int g$getNumberOfLabels() 
  {
    return Response.getAll().length;
  }

  public String g$getLabel(final int i) 
  {
    return Response.getAll()[i].getLabel();
  }
  
  public static ResponseColumn create(final String _alias)
  {
    final ResponseColumn c = new ResponseColumn();
    c.setAlias(_alias);
    return c;
  }
}
