/*
 * Gives EnumColumnBD rows a typed StpProtocol view. Values are appended, inserted, replaced or
 * removed by row number through base methods, and each read decodes the stored Integer index with
 * StpProtocol.lookupIndex. Column labels are the getLabel text of each value in getAll order.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class StpProtocolColumn
extends  EnumColumnBD
  
{  
  public StpProtocol appVal(final StpProtocol v)
  {
    g$appBaseVal_FromImpl(v);
    return v;
  }
  
  public StpProtocol addVal(final int rowNo, final StpProtocol v)
  {
    g$addBaseVal_FromImpl(rowNo, v);
    return v;
  }
  
  public StpProtocol removeVal(final int rowNo)
  {
    final StpProtocol ov = getVal(rowNo);
    baseRemoveVal(rowNo);
    return ov;
  }

  public StpProtocol setVal(final int rowNo, final StpProtocol v)
  {
    final StpProtocol ov = getVal(rowNo);
    g$setBaseVal_FromImpl(rowNo, v);
    return ov;
  }

  public StpProtocol getVal(final int rowNo)
  {
    // The entry must be an Integer index; a stored value of another type makes this cast throw.
    return StpProtocol.lookupIndex((Integer) baseGetVal(rowNo));
  }
  
  public int g$getNumberOfLabels() 
  {
    return StpProtocol.getAll().length;
  }

  public String g$getLabel(final int i) 
  {
    return StpProtocol.getAll()[i].getLabel();
  }
  
  public static StpProtocolColumn create(final String _alias)
  {
    // The column has its alias set but no rows until appVal or addVal is called.
    final StpProtocolColumn c = new StpProtocolColumn();
    c.setAlias(_alias);
    return c;
  }
}
