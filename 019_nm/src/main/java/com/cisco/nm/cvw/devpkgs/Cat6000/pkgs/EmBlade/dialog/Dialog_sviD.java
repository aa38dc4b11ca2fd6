/*
 * Builds the SVI configuration dialog for one slot. m$construct takes the device address and loads
 * login credentials for it. It then runs executeCsmModuleFSM on a new blade state machine and, if
 * a result comes back, extracts the SVI data model through Extract_Clis. A result containing
 * "Error" leads to a page showing that text with an OK button that closes the dialog. Any other
 * result leads to a category whose Group_showSVIs group receives the SVI data, credentials, slot,
 * address and dialog. executeModule, MyreturnBladeDB and getSviCli share sInfo and return null
 * whenever the cancel flag for this address and SessID is set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LabelDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CliExtract.Extract_Clis;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeFSM.Blade_FSM;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBlade_DB.Service_Blade_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SviDataModel.Svi_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.LoginData;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.SessionInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.ucl.DeviceContext;

/**
 * Description: The Class Dialog_sviD.java of SVI Package
 * The <code>Dialog_sviD</code> class creates one of two categories
 * based on the returned value from CLI execution.
 *  <B>overridden methods </b>m$construct  
 */

public class Dialog_sviD extends DialogDD implements GeneratedIf {

  /**
   * Slot text passed to the SVI group; unlike the title, the group is the only place it is used.
   */
  public String               slotno;
  public String               ipaddress;
  public String               exe;
  /**
   * Session id that, together with ipaddress, selects the cancel flag checked before each fetch
   * step.
   */
  public int SessID;
  /**
   * Filled in order by m$construct; everything after exe stays null when construction stops at a
   * cancelled session.
   */
  public Blade_FSM               bfsm;
  public credInfo                loginD;
  public Service_Blade_DB        bdb;
  public Extract_Clis            ext;
  public Svi_DB                  svidb;

  private static final boolean isADP = false;

  // static wrapper method
  public static DialogDD create(DeviceContext dc, String p$slotno,int p$SessID)
  throws Exception
  {
      return Device.getEffDialogDD(new Dialog_sviD(dc, p$slotno, p$SessID));
  }

  // static wrapper method
  public static DialogDD create(String p$slotno, int p$SessID)
  throws Exception
  {
      // Passes a null device context to the constructor.
      return Device.getEffDialogDD(new Dialog_sviD(null, p$slotno, p$SessID));
  }

  // constructor
  public Dialog_sviD(DeviceContext dc, String p$slotno, int p$SessID)
  throws Exception
  {
      super(dc);
      slotno = p$slotno;
      SessID = p$SessID;
  }


    /**
    * <p>
    * <b>Function:</b> Runs the CLI execution executeModule and, based on its
    * return value, creates either a category showing the error message or
    * the SVI configuration category.
    * </p>
    */
      @Override
  protected DialogDD m$construct()
  throws Exception
  {

      /*************************************************************************
       ** This is for the dialog title and the categories.
       *************************************************************************
       **/
      {  _descriptor = Descriptor._Object;
         _dialog     = this;

	

	// Must come before getLoginValue, which looks up credentials by this field.
	ipaddress = dc().ipAddress();

        bfsm = new Blade_FSM();
        loginD = getLoginValue();
         // A cancelled session returns null here, and the dialog is then returned without categories.
         exe =  executeModule(loginD,ipaddress);
         if (exe == null)
         {
            return this;
         }

        // Checks the cancel flag again, so bdb is null if the session was cancelled after the
        // module command ran.
        bdb = MyreturnBladeDB(bfsm);
        ext = new Extract_Clis(bdb);
        // svidb is the data later read by isNoData and handed to the configuration group.
        svidb = getSviCli(ext);
 
        // The title carries no slot number, so every slot's dialog shows the same title.
        _title     = "SVI Configuration" ;
        

        // The two entries use opposite isFailed(exe) tests, so exactly one is non-null. For exe
        // "Error: module offline" only the error page is built; for text without "Error" only the
        // SVI category is built.
        h$setCategories(new CategoryDD[] {

            	   // Error message
            	
          	   
              !isFailed(exe) ? null :
                   new CategoryDD(_dialog, "" ,
                          ": SVI Configuration", "")
                    {   protected void m$construct()
                        throws Exception
                        {


                            /*************************************************************************
                             ** This is for just one default Group without columns. ***********************************
                             ****************************************************************************************/
                            h$setInlineGroup(new GroupDD(_category)
                            {
                                protected void m$construct()
                                throws Exception
                                {
                                    /************************************************************************************
                                    ***** The elements are prepared: a label with the CLI result text and an OK push button.
                                     *************************************************************************************/
                                    h$setElements(new ElementDD[] {



                                            new LabelDD(_thisElement,
                                                    new ElmtConstrArg()
                                                        .alias(exe))
                                    });

                                    // The OK button only closes the currently open dialog, so the
                                    // failed result is shown but not retried.
                                    h$setButtons(new ButtonDD[] {
                                            new ButtonDD(_thisElement,
                                                new ElmtConstrArg().alias("OK"))
                                                {

													protected void m$action()
											                  throws Exception
											                  {

                                                        com.cisco.nm.cvw.devapi.Device.getDialog().close();

                                                      }
                                    }

                                    });
                                }
                            });

                        }
                    },
                 /****************************************************
                  *  SVI configuration category starts here                      
                  *******************************************************/

                    isFailed(exe) ? null :
                    new CategoryDD(_dialog, "",
                            ": SVI Configuration", "cvcat:cat6kios_svi_configure")

                            {   protected void m$construct()
                                throws Exception
                                {
                                    // The group is built only on success, so svidb and loginD come
                                    // from a completed module run.
                                    h$setNamedGroup(new Group_showSVIs(_thisElement,
                                        new ElmtConstrArg()) . _$acceptCArgs(svidb,loginD, slotno, ipaddress,_dialog));
                                 }

                            }
             });
        return this;
      }
  }

  /**
   * Field initialisation runs with the instance, so the cancel checks in m$construct always have a
   * SessionInfo to query.
   */
  public SessionInfo sInfo = new SessionInfo();

  /**
   * The address argument, not the field, selects the cancel flag here. When the flag is clear, the
   * state machine's result text is returned for m$construct to test with isFailed.
   */
  public String executeModule(credInfo loginDB, String ipaddress) throws Exception
   {

     boolean  isCancel = sInfo.checkCancelFlag(ipaddress,SessID);
     if(isCancel)
     {
	return null;
     }
     return (bfsm.executeCsmModuleFSM(loginDB,ipaddress,dc(),SessID));

  }

 /**
  * Gives null in place of the blade database when the session has been cancelled.
  */
 public Service_Blade_DB MyreturnBladeDB(Blade_FSM Bfsm) 
 {
	 boolean  isCancel = sInfo.checkCancelFlag(ipaddress,SessID);
     if(isCancel)
     {
	return null;
     }
     else
        return (Bfsm.returnBladeDB());
 }

  /**
   * Returns the SVI model filled by the extractor, or null on cancel.
   */
  public Svi_DB getSviCli(Extract_Clis cli) 
  {
	  boolean  isCancel = sInfo.checkCancelFlag(ipaddress,SessID);
	     if(isCancel)
	     {
		return null;
	     }
	     else
	            return(cli.populateNgetSviClis());
  }
  
  /**
   * Creates a new LoginData for each call and reads credentials for the current ipaddress field.
   */
  public credInfo getLoginValue()
  {
     LoginData LD = new LoginData();
     return(LD.getLoginData(ipaddress));
  }
  
 



  /**
   * Case-sensitive: "Error" anywhere in the text marks failure, while "ERROR" or "error" does not.
   * The argument must be non-null, since indexOf on null throws.
   */
  public boolean
  isFailed(String errorstr){

	   
	    if(errorstr.indexOf("Error")!= -1 )
	        return true;
	        else 
	    	return false;
	    		
  }
  
  /**
   * Either throws a DevApiException holding the failed text or returns true; false is never
   * returned.
   */
  public boolean 
  showErrorMessage(String error) throws DevApiException
  {
	  
	   if(isFailed(error))
	       throw(new DevApiException(error));
      else 
    	    return true;
	  
  }

  /**
   * Depends on svidb set by m$construct; for a size of 0 it returns true, and for 2 it returns
   * false.
   */
  public boolean isNoData()
  {
	    
	    int size = svidb.getSviDBsize();
	    if(size > 0)
	    {
	    	return false;
	    }else
	    {
	    	return true;
	    }	
	    
  }

}
