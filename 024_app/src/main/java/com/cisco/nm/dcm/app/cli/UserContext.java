/*
 * Holds per-session login data: a data adapter and a login type string. The no-argument
 * constructor leaves both null, so isPcsLogin and isVssLogin both return false until setLoginType
 * is called.
 */
package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;

public class UserContext
{
   public static final String _id = "$Header$ ";
 
   public static final String LOGIN_PCS = "pcs";
   public static final String LOGIN_VSS = "vss";
 
   protected DataAdapterIf userAdapterIf = null;
   protected String loginType = null;
 
   public UserContext()
   {
   }
 
   /**
    * A context built with an adapter defaults to the pcs login type.
    */
   public UserContext(DataAdapterIf userAdapterIf)
   {
      this.userAdapterIf = userAdapterIf;
      loginType = LOGIN_PCS;
   }
 
   public DataAdapterIf getUserDataAdapterIf()
   { return userAdapterIf; }
   public void setUserDataAdapterIf(DataAdapterIf v)
   { userAdapterIf = v; }
 
   public String getLoginType()
   { return loginType; }
   public void setLoginType(String v)
   { loginType = v; }
 
   /**
    * Calling equals on the constant means a null loginType returns false instead of throwing.
    */
   public boolean isPcsLogin()
   { return LOGIN_PCS.equals(loginType); }
 
   public boolean isVssLogin()
   { return LOGIN_VSS.equals(loginType); }
 
}
