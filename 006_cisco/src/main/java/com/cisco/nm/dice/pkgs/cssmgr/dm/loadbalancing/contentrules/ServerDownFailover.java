/*
 * Holds one server-down failover mode as an index into the failover keyword array, built from or
 * rendered as that keyword text, with BALANCE as the default.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import java.io.Serializable;

public class ServerDownFailover
  implements Serializable
{
  int SRCIP_DSTPORT = 0;
  int SRCIP         = 1;
  int BALANCE       = 2;
  int REDIRECT      = 3;
  int REJECT        = 4;

   int failoverType = BALANCE;
   public static String failover[]={"sticky-srcip-dstport", "sticky-srcip", "balance","redirect","reject"};

    public ServerDownFailover (){}

    /**
     * No range check is made, and getOperation indexes failover directly, so the value must be 0
     * to 4.
     */
    public ServerDownFailover (int failover){
        failoverType=failover;
    }

    /**
     * Takes the keyword's array position, e.g. "redirect" gives 3; an unknown keyword keeps
     * BALANCE.
     */
    public ServerDownFailover (String condt){
       for (int i=0; i < failover.length; i++){
           if (condt.equals(failover[i])){
               failoverType=i;
               break;
           }
       }
    }
     public String getOperation() {
         return(failover[failoverType]);
      }

    public boolean equals(ServerDownFailover oper){
         if (oper.failoverType==failoverType) {
             return(true);
         } else {
             return(false);
         }
    }

    public boolean failoverNotSet(){
        if (failoverType==BALANCE){
            return(true);
        }else{
            return(false);
        }
    }
 
}
