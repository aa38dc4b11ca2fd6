/*
 * Holds one sticky operation as an index into operations, built from and rendered as keyword text;
 * NONE (0) is the default and operationNotSet reports it.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import java.io.Serializable;

public class StickyOperation 
  implements Serializable
{
  int MATCH_SERVICE_COOKIE = 1;
  int HASH_CRC32           = 2;
  int HASH_XOR             = 3;
  int HASH_A               = 4;
  int NONE                 = 0;

  int operation  = NONE; 
  public static String operations[]={"none", "match-service-cookie","hash-crc32", "hash-xor", "hash-a"};

    public StickyOperation (){}

    /**
     * No range check is made, and getOperation indexes operations directly, so oper must be 0 to
     * 4.
     */
    public StickyOperation (int oper){
        operation=oper;
    }

    /**
     * The search skips index 0, so "none" or an unknown keyword keeps NONE; "hash-xor" gives 3.
     */
    public StickyOperation (String condt){
       for (int i=1; i < operations.length; i++){
           if (condt.equals(operations[i])){
               operation=i;
               break;
           }
       }
    }
     public String getOperation() {
         return(operations[operation]);
      }

    public boolean equals(StickyOperation oper){
         if (oper.operation==operation) {
             return(true);
         } else {
             return(false);
         }
    }

    public boolean operationNotSet(){
        if (operation==NONE){
            return(true);
        }else{
            return(false);
        }
    }
	
}
