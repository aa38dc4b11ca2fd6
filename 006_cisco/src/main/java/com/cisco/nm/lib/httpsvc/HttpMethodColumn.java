/*
 * Table column holding HttpMethod values: each cell stores the enum index, and reads convert it
 * back through HttpMethod.lookupIndex.
 */
package com.cisco.nm.lib.httpsvc;

import com.cisco.nm.uid.base.EnumColumnBD;

public class HttpMethodColumn extends EnumColumnBD {
                       
   public HttpMethod appVal(HttpMethod v)   { g$appBaseVal_FromImpl(v);     return v;  }
   public HttpMethod addVal(int row, HttpMethod v) { g$addBaseVal_FromImpl(row, v); return v;   }
   /**
    * Returns the value held before removal, read first because the row is gone afterwards.
    */
   public HttpMethod removeVal(int row)            { HttpMethod ov = getVal(row); baseRemoveVal(row); return ov;  }
   public HttpMethod setVal(int row, HttpMethod v) { HttpMethod ov = getVal(row); g$setBaseVal_FromImpl(row, v); return ov; }
   /**
    * A stored index outside the range of getAll yields null.
    */
   public HttpMethod getVal(int row)               { return HttpMethod.lookupIndex((Integer)baseGetVal(row)); }


   public int g$getNumberOfLabels()                { return HttpMethod.getAll().length; }
   /**
    * Column choices show enum labels, whereas HttpMethodField shows descriptions.
    */
   public String g$getLabel(int i)                 { return HttpMethod.getAll()[i].getLabel(); }

   public static HttpMethodColumn create(String alias) {
      HttpMethodColumn c = new HttpMethodColumn();
      c.setAlias(alias);
      return c;
   }

}
