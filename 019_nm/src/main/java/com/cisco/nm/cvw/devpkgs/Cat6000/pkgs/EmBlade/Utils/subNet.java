package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils;

import java.io.Serializable;
import java.util.StringTokenizer;

public class subNet implements Serializable{
    public subNet() {
    }
    public String  slashRep(String IPAddress,String mask){
        return new StringBuffer().append(IPAddress).append("/").append(getbitCount(mask)).toString();
    }
    public int getbitCount(String mask){
    int i=0;
    int bc=0;
    StringTokenizer st=new StringTokenizer(mask,".");
        while(st.hasMoreTokens()){
         // The octet array holds four slots, so a mask with more than four dot-separated parts
         // throws ArrayIndexOutOfBoundsException.
         octet[i]= st.nextToken();
         i++;
        }
      bc=countOne(octet);
        return bc;
    }

    public int countOne(String[] octet){
    int ones=0;
    int o;
      for(int n=0;n<octet.length;n++){
       o=new Integer(octet[n]).intValue();
           // Only bits 7 to 0 are tested, so 255 adds 8 and 240 adds 4.
           for(int bc=7;bc>=0;bc--){
             if((1<<bc&o)!=0)
                ones++;
           }
      }
    return ones;
    }

    /***************
     *variable declarations
     */
    private String[] octet=new String[4];
}
