/*
 * Holds one sticky match condition as an index into conditions, converting between keyword text
 * and that index; NONE (0) is the default and counts as not set.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import java.io.Serializable;

public class StickyMatchCondition 
  implements Serializable
{
  int FRIST_SERVICE_MATCH = 1;
  int FIRST_SERVICE_FOUND = 2;
  int SPECIFIC            = 3;
  int NONE                = 0;
  
   int condition = NONE;
   public static String conditions[]={"none", "first-service-match", "first-string-found", "specific"};

    public StickyMatchCondition (){}

    /**
     * No range check is made, and getMatchCondition indexes conditions directly, so condt must be
     * 0 to 3.
     */
    public StickyMatchCondition (int condt){
        condition=condt;
    }

    /**
     * The search starts at 1, so "none" and unknown keywords both leave NONE; "first-string-found"
     * gives 2.
     */
    public StickyMatchCondition (String condt){
       for (int i=1; i < conditions.length; i++){
           if (condt.equals(conditions[i])){
               condition=i;
               break;
           }
       }
    }
     public String getMatchCondition() {
         return(conditions[condition]);
      }

    public boolean equals(StickyMatchCondition matchCondition){
         if (matchCondition.condition==condition)
         {
             return(true);
         }
         else
         {
             return(false);
         }
    }

    public boolean conditionNotSet(){
        if (condition==NONE)
        {
            return(true);
        }
        else
        {
            return(false);
        }
    }
	
}
