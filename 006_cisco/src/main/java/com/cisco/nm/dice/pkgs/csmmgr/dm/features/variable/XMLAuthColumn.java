/*
 * Table column whose cells hold XMLAuth constants. The base class stores each cell as the
 * constant's position, and getVal maps it back through XMLAuth.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable;

import com.cisco.nm.uid.base.EnumColumnBD;

public class XMLAuthColumn extends EnumColumnBD
{
  public XMLAuth appVal(XMLAuth val)
  {
    g$appBaseVal_FromImpl(val);
    return val;
  }

  public XMLAuth addVal(int row, XMLAuth val)
  {
    g$addBaseVal_FromImpl(row, val);
    return val;
  }

  public XMLAuth removeVal(int row)
  {
    // The value is read before removal because afterwards this row holds a different entry.
    XMLAuth ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  public XMLAuth setVal(int row, XMLAuth val)
  {
    XMLAuth ov = getVal(row);
    g$setBaseVal_FromImpl(row, val);
    return ov;
  }

  public XMLAuth getVal(int row)
  {
    // An empty cell or an out-of-range position yields null.
    Integer idx = (Integer)baseGetVal(row);
    return XMLAuth.lookupIndex(idx);
  }

  public int g$getNumberOfLabels()
  {
    return XMLAuth.getAll().length;
  }

  public String g$getLabel(int i)
  {
    // Lists labels, whereas XMLAuthField lists descriptions.
    return XMLAuth.getAll()[i].getLabel();
  }

  public static XMLAuthColumn create(String alias)
  {
    XMLAuthColumn col = new XMLAuthColumn();
    col.setAlias(alias);
    return col;
  }
}
