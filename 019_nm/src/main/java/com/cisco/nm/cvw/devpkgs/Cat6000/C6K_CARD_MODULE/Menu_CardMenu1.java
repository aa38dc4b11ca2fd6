/*
 * Builds the context menu for one card slot of a chassis, querying the device over SNMP during
 * construction to decide which items appear. The constructor reads the slot's address, the type,
 * standby-status and index columns for all modules, and a software version string. It then builds
 * the item array: each conditional entry is created only when its chain of checks passes (module
 * status, software version, card type, a type code found among all modules, and for most, the
 * client version), and is null otherwise. Chosen items either open a configuration dialog through
 * openMenu with a fixed choice number, or write an action code for the slot through pcvAction.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBlade_DB.Blade_Array;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils.CiscoVersionString;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.AbstractIfMapper;
import com.cisco.nm.lib.snmp.lib.SnmpDebug;
import com.cisco.nm.lib.snmp.lib.SnmpException;

public class Menu_CardMenu1 extends com.cisco.nm.cvw.cddbase.dlg.MenuDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
{

    private static final boolean isADP = false;
    /**
     * Slot number of this card, used as the SNMP instance suffix for every per-module query and
     * set, and passed as a string to the dialogs opened by openMenu.
     */
    public int				sno;
    /**
     * The hiVer and loVer fields are only passed on to the card details dialog; isClearwater reads
     * its version from sw_ver instead.
     */
    public int				hiVer;
    public int				loVer;
    public AbstractIfMapper ifMapper;
    /**
     * Empty string when the address query fails.
     */
    public String modIp;
    public String pdmURL;
    public String Version_2;
    /**
     * Parallel arrays filled by SNMP walks in the same row order, so index i in each describes the
     * same module; any of them is null when its walk fails.
     */
    public int modules[],moduleStandBy[],moduleIx[];
    /**
     * Built from the version string that getModuleSwVersion returns; isClearwater reads its hiVer
     * and loVer.
     */
    public SwInfo sw_ver;
    
    public Menu_CardMenu1(com.cisco.nm.cvw.ucl.DeviceContext m, int sno, int hiVer, int loVer, AbstractIfMapper ifMapper) throws java.lang.Exception    {
        super(m);
		this.sno	= sno;
		this.hiVer	= hiVer;
		this.loVer	= loVer;
		this.ifMapper	= ifMapper;
		_descriptor	= Descriptor._Object;
        // The order of these assignments matters: getURL reads modIp, getModuleSwVersion reads the
        // three arrays, and the item checks below read modules, sw_ver and Version_2, so each must
        // be set before its reader runs.
        modIp=getmoduleIPAddress(sno);
        pdmURL = getURL();                          
        modules = getModuleDet("moduleType");  
        moduleStandBy = getModuleDet("moduleStandbyStatus");        
        moduleIx = getModuleDet("moduleIndex");
        sw_ver = new SwInfo(getModuleSwVersion());        
        // Holds the name returned by Version.name(), which isValidCVversion parses when the items
        // are built.
        Version_2=com.cisco.nm.cvw.Version.name();
        // Each condition below is evaluated once, while this array is built, so the set of items
        // is fixed for the life of this object; entries whose checks fail are null.
        h$setItems(new com.cisco.nm.cvw.cddbase.dlg.MenuItemDD[] {
					      new	com.cisco.nm.cvw.cddbase.dlg.MenuItemDD(this, "", "Card Details") {
                                protected void m$action() throws java.lang.Exception
                                {
                                    // The card details dialog gets the slot, the version pair
                                    // given to the constructor, and the interface mapper.
                                    Device.openDialog(Dialog_WsxnamCfg.create(Menu_CardMenu1.this.dc(), Menu_CardMenu1.this.sno, Menu_CardMenu1.this.hiVer, Menu_CardMenu1.this.loVer, Menu_CardMenu1.this.ifMapper), true);
                                }
                                
				        }.h$setIsDefault(),
					      (isValidCVversion() && ismoduleOk() && isClearwater() && isFwm() && isMsfc2available(modules)) ?
				      new	com.cisco.nm.cvw.cddbase.dlg.MenuItemDD(this, "", "Firewall Service Blade Setup Wizard") 
				      {
                                protected void m$action() throws java.lang.Exception
                                {
                                    // Choice numbers map to dialogs in openMenu's switch; the
                                    // firewall items use 1, 2, 3, 7, 4 and 5 in menu order.
                                    Menu_CardMenu1.this.openMenu(1);
                                }
				        }:null,
                                    (isValidCVversion() && ismoduleOk() && isClearwater() && isFwm() && isMsfc2available(modules)) ?
                                new	com.cisco.nm.cvw.cddbase.dlg.MenuItemDD(this, "", "Assign VLANs To Firewall Blade") 
                                {
                                    protected void m$action() throws java.lang.Exception
                                    {
                                        Menu_CardMenu1.this.openMenu(2);                                        
                                    }
                                                                                                        
                                }:null,
                                (isValidCVversion() && ismoduleOk() && isClearwater() && isFwm() && isMsfc2available(modules)) ?
                                    new	com.cisco.nm.cvw.cddbase.dlg.MenuItemDD(this, "", "Configure Firewall Interface(s)") 
                                {
                                    protected void m$action() throws java.lang.Exception
                                    {
                                        Menu_CardMenu1.this.openMenu(3);                                        
                                    }
                                                                                
                                }:null,
                                (isValidCVversion() && ismoduleOk() && isClearwater() && isFwm() && isMsfc2available(modules)) ?
                                    new	com.cisco.nm.cvw.cddbase.dlg.MenuItemDD(this, "", "Configure Static Route") 
                                {
                                    protected void m$action() throws java.lang.Exception
                                    {
                                        Menu_CardMenu1.this.openMenu(7);                                        
                                    }
                                                                                                        
                                }:null,
                                     (isValidCVversion() && ismoduleOk() && isClearwater() && isFwm() && isMsfc2available(modules)) ?                                
				      new	com.cisco.nm.cvw.cddbase.dlg.MenuItemDD(this, "", "Configure HTTP Service On Firewall Interface(s)")                                       
                                {
                                    protected void m$action() throws java.lang.Exception
                                    {
                                        Menu_CardMenu1.this.openMenu(4);                                        
                                    }        
                                }:null,                                        
                                     (isValidCVversion() && ismoduleOk() && isClearwater() && isFwm() && isMsfc2available(modules)) ?                                
				      new	com.cisco.nm.cvw.cddbase.dlg.MenuItemDD(this, "", "Configure HTTP Server")                                       
                                {
                                    protected void m$action() throws java.lang.Exception
                                    {
                                        Menu_CardMenu1.this.openMenu(5);                                        
                                    }        
                                }:null,                                                                                
				      (ismoduleOk() && isClearwater() && isFwm() && isMsfc2available(modules)) ?
                                new	MenuCardMenu1Closure8(this, this, "", "Launch PIX Device Manager") : null,
                                     (isValidCVversion() && ismoduleOk() && isClearwater() && isSlb() && isCompatibleCSMVer() && isMsfc2available(modules)) ?
				      new	MenuCardMenu1Closure9(this, this, "", "CSM Blade Configuration") : null,
                                    (isValidCVversion() && ismoduleOk() && isClearwater() && isSte() && isMsfc2available(modules)) ?
                                       new	com.cisco.nm.cvw.cddbase.dlg.MenuItemDD(this, "", "SSL Blade Configuration")
                                       {
                                           protected void m$action() throws Exception
                                           {
                                               Menu_CardMenu1.this.openMenu(8);
                                           }
                                       }:null,
                                       new	com.cisco.nm.cvw.cddbase.dlg.MenuItemDD(this, "", "Reset") {
                                           protected void m$action() throws Exception {
                                               try
                                               {
                                                   // The catch below rethrows the same exception
                                                   // unchanged, so the caller receives pcvAction's
                                                   // DevApiException with its message and presentation.
                                                   Menu_CardMenu1.this.pcvAction("moduleAction",2);

                                               }catch(DevApiException ex)
                                               {
                                                   throw ex;
                                               }

                                           }},
                                       (isCrux()) ? null : new	com.cisco.nm.cvw.cddbase.dlg.MenuItemDD(this, "", "Enable ") {
                                           protected void m$action() throws Exception {
                                               try
                                               {
                                                   Menu_CardMenu1.this.pcvAction("moduleAction",3);

                                               }catch(DevApiException ex)
                                               {
                                                   throw ex;
                                               }

                                           }},
                                       (isCrux()) ? null : new	com.cisco.nm.cvw.cddbase.dlg.MenuItemDD(this, "", "Disable ") {
                                           protected void m$action() throws Exception {
                                               try
                                               {
                                                   // Disable writes code 4, which pcvAction confirms
                                                   // with the user first.
                                                   Menu_CardMenu1.this.pcvAction("moduleAction",4);

                                               }catch(DevApiException ex)
                                               {
                                                   throw ex;
                                               }

                                           }}
                                           });

    }
    /**
     * Walks one column across all module rows and returns each row's integer value in walk order.
     * Any exception is printed to standard output and turns into null, which every caller in this
     * class tests for before indexing.
     */
    public int[] getModuleDet(String mibName)
    {
        SnmpResult result;
        try{
            result=Snmp.snmpWalk(dc(),mibName);
            return result.rows().intVal();
        }catch (Exception e) {System.out.println("Exception in getModuleDet - "+mibName+" ; "+e.getMessage()); }
        return null;
        
    }
    
      public String getModuleSwVersion()
        {   
            // acSupin stays 0 when no row matches or when any of the three arrays is null, so the
            // query below then asks for instance 0.
            int acSupin=0, i=0;
            // software version is read from the first active supervisor
            for(i=0; modules!=null && moduleStandBy!=null && moduleIx!=null && i<modules.length; i++)
            {
                // A row is chosen when its type code is one of the listed values and its standby
                // status equals 2; the loop stops at the first such row and takes that row's
                // index. For example, modules {292, 219}, standby {1, 2} and index {3, 5} pick 5,
                // so moduleSwVersion.5 is queried.
                if((modules[i]==200 || modules[i]==219||modules[i]==237||modules[i]==1002||modules[i]==500||modules[i]==509||modules[i]==510) && (moduleStandBy[i]==2))
                {
                    acSupin = moduleIx[i];
                    break;
                }                
            }
        String mibs="moduleSwVersion."+acSupin;
        SnmpResult result;
        try{
            result=Snmp.snmpGet(dc(), mibs);
            // On failure an empty string is returned, so SwInfo is still constructed and sw_ver is
            // not left null.
            return result.stringVal();
        }catch (Exception e) {System.out.println("Exception in getModuleSwVersion - "+e.getMessage()); }
        return "";
        
    }
      
      public String getmoduleIPAddress(int sno)
      {
           String mibName = "moduleIPAddress."+sno;
           SnmpResult result;
           try{
               result=Snmp.snmpGet(dc(), mibName);
               return result.stringVal();
           }catch (Exception e) {System.out.println("Exception in getModuleSwVersion - "+e.getMessage()); }
           return "";         
      } 
      
      public String getURL()
      {
          // Reads the field modIp, so it must run after the constructor assigns it.
          return "https://"+modIp+"/";
      }
                
    DialogDD namDlg=null;
    /**
     * Writes action_code to the instance mibvar.sno. In read-only mode nothing is sent; a message
     * box is shown instead and the method returns normally without throwing.
     */
    void pcvAction(String mibvar,int action_code) throws com.cisco.nm.cvw.devapi.DevApiException
	{
            if(Device.isReadOnly() == false)
            {
                Integer inst = new Integer(sno);
                String mibstring = mibvar+"."+inst.toString();
                Object mibvalue = new Integer(action_code);
                if(action_code==2 || action_code==4) //reset and disable ask for confirmation
                {
                    String disp_msg = "Are you Sure ";
                    // A return value of 1 from the confirm box cancels and returns before anything
                    // is sent; any other value goes ahead with the set.
                    int j = Prompt.showConfirmBox("CiscoView", disp_msg, 0, 3);
                    if(j==1) return;
                }
                try
                {
                    SnmpResult result = snmpSet(mibstring, mibvalue);
                    // A non-zero error status in the response becomes a DevApiException; the
                    // message starts as the library's text for the status and is replaced by fixed
                    // wording for statuses 5, 2 and 17.
                    int status = result.errStatus();
                    if(status!=0)
                    {
                        String disp_msg = "Set failed! Status="+SnmpDebug.snmpErrorToString(status);
                        switch(status){
                            case 5:
                                disp_msg = "Set failed due to snmpRspGenErr for " + mibstring;
                                break;
                            case 2:
                                disp_msg = "Set failed due to noSuchName for " + mibstring;
                                break;
                            case 17:
                                disp_msg = "Set failed due to snmpRspNotWritable for " + mibstring;
                                break;
                        }
                        DevApiException ex = new DevApiException(disp_msg);
                        // The same presentation byte is set on the exception in the SnmpException
                        // path below.
                        ex.setPresentation((byte) 2);  
                        throw ex;
                    }
                    
                        } catch (SnmpException ex)
                        {
                            // An SnmpException from the set is replaced by a DevApiException that
                            // names the instance; the original exception's message is not carried
                            // over.
                            String disp_msg = "Set fail! unable to set " + mibstring;
                            DevApiException ex1=new DevApiException(disp_msg);
                            ex1.setPresentation((byte) 2);
                            throw ex1;
                        }
                        
                    }
            else
            {
                Prompt.showMessageBox("CiscoView","This facility not allowed in Guest Login. Please login as Administrator",2);
            }
        }
    /**
     * Returns true only when moduleStatus for this slot reads 2; any SNMP failure counts as false.
     * isCompatibleCSMVer calls it again as its first step.
     */
    boolean ismoduleOk()
   {
  		try{
                    SnmpResult r = snmpGet("moduleStatus." + sno);
		 int card = r.intVal();
  			if (card != 2)
  				return false;
                    
                        
  				return true;
  		}catch(SnmpException e){
  			return false;
                }
        
   }
    /**
     * Returns true when any entry of the given type array equals one of the three listed codes; a
     * null array gives false. It scans every module in the chassis, not just slot sno.
     */
    public boolean isMsfc2available(int [] modules)
    {
        for(int i=0; modules!=null && i<modules.length; i++)
        {
            if(modules[i]==234 || modules[i]==599 || modules[i]==1001)
                return true;
        }
        return false;
    }
    /**
     * The locals shadow the hiVer and loVer fields, so the test uses sw_ver rather than the
     * constructor's values. It passes from 7.5 up: 7.5 and 8.0 give true, while 7.4 and 6.9 give
     * false.
     */
    boolean isClearwater()
    {
        int hiVer = sw_ver.hiVer;
        int loVer = sw_ver.loVer;
        if(hiVer > 7)
            return true;
        
        if(hiVer == 7)
        {
            if(loVer>=5)
                return true;
        }
        return false;
    }
        /**
         * Returns true when the slot's type code is 245 or 278; an SNMP failure gives false, so
         * Enable and Disable then stay in the menu.
         */
        boolean isCrux() {
        try {
            SnmpResult r = snmpGet("moduleType." + sno);
            int card = r.intVal();
            
	    if (card == 245 || card == 278)
                        return true;
		
                    return false;
            } catch (SnmpException e) {
                    return false;
            }
        }    
        
    
    /**
     * Returns true only for type code 292 in this slot, and false on any SNMP failure; isSlb and
     * isSte follow the same pattern with 260 and 294.
     */
    boolean isFwm()
    {
        try{
            SnmpResult r = snmpGet("moduleType." + sno);
            int card = r.intVal();
            
            if (card != 292)
                return false;
            
            
            return true;
        }catch(SnmpException e){
            return false;
        }
        
    }
    
    boolean isSlb()
    {
        try{
            SnmpResult r = snmpGet("moduleType." + sno);
            int card = r.intVal();
            
            if (card != 260)
                return false;
            
            
            return true;
        }catch(SnmpException e){
            return false;
        }
        
    }
    /**
     * After the status check, compares this slot's version against one minimum and, when a paired
     * slot is found, that slot's version against a second minimum.
     */
    boolean isCompatibleCSMVer()
    {   
        if(ismoduleOk()==false)
        {
            return false;
        }
        try
        {
            
            Blade_Array barr= new Blade_Array();
            int cardstatus[]=barr.getModuleStatus(dc());
            int moTypeval[]=barr.getModules(dc());
            int moTypeidx[][]=barr.getModuleIndex(dc());
            int modStatus[]=barr.getModuleStandbyStatus(dc());
            // Rows of Details are read by column: column 0 is searched for text, column 1 holds a
            // slot number, and columns 3 and 4 hold a status compared with "2".
            String Details[][]=barr.printArray(moTypeval,moTypeidx,modStatus,cardstatus);
            String sup_slot="",msfc_slot="";
            // The paired slot comes from the most recent matching SUP row seen so far, so a
            // matching MSFC row before any SUP row leaves msfc_slot empty. For example, SUP in
            // slot 5 then MSFC gives "15", SUP in slot 6 gives "16", and other slots leave
            // msfc_slot unchanged.
            for(int i=0;i<Details.length;i++)
            {
                if(Details[i][0].indexOf("SUP")!=-1 && (Details[i][3].equals("2")))
                    sup_slot=Details[i][1];
                if(Details[i][0].indexOf("MSFC")!=-1 && (Details[i][4].equals("2")))
                {
                    if(sup_slot.equals("1") || sup_slot.equals("5") || sup_slot.equals("7"))
                       msfc_slot="15";
                    else if(sup_slot.equals("2") || sup_slot.equals("6") || sup_slot.equals("8"))
                        msfc_slot="16";
                }
            }
            SnmpResult r = snmpGet("moduleSwVersion." + sno);
            String csmos = r.stringVal();
            String msfcos = "";
            // When no paired slot was found, msfcos stays empty and is still compared below.
            if(msfc_slot.trim().length() > 0)
            {
                SnmpResult m = snmpGet("moduleSwVersion." + msfc_slot);
                msfcos = m.stringVal();
            }
            
            CiscoVersionString csmver = new CiscoVersionString(csmos);
            CiscoVersionString msfcver = new CiscoVersionString(msfcos);
            
            CiscoVersionString req_csmver = new CiscoVersionString("2.2(7)");
            CiscoVersionString req_msfcver = new CiscoVersionString("12.1(13)E3");
            int csm_compval = csmver.compareTo(req_csmver);
            int msfc_compval = msfcver.compareTo(req_msfcver);
            // A compareTo result other than -1 counts as meeting the minimum, so an equal version
            // (0) passes; both comparisons must pass. Any exception, including one from the
            // Blade_Array calls, yields false.
            if(csm_compval!=-1 && msfc_compval!=-1)
                return true;
            else
                return false;
            
        }catch(SnmpException e){
            return false;
        }
        catch(Exception ex)
        {
            return false;
        }  
    }

    /**
     * Returns true only for type code 294 in this slot; SNMP failure gives false.
     */
    boolean isSte()
    {
        try{
            SnmpResult r = snmpGet("moduleType." + sno);
            int card = r.intVal();

            if (card != 294)
                return false;


            return true;
        }catch(SnmpException e){
            return false;
        }

    }
    boolean isValidCVversion()
    {
        try
        {
            // This scan takes the first digit of the name, which must be 5, then skips one
            // character and reads the next number. A minor value of 4 or more passes. A minor of 3
            // needs a further number, two characters on, of at least 4. For example, "5.4" and "5.3.4" pass, while
            // "5.2" and "5.3.1" fail. A first digit other than 5 fails.
            int len = Version_2.length();
            int i=0;
            char c;
            // Non-digits before the first digit are skipped by the continue branches. The first
            // digit found decides the result, because every path after it returns. A name with no
            // digit at all ends in the catch and yields false.
            while(i<=len)
            {
                if(Character.isDigit(c=Version_2.charAt(i++)) == true)
                {
                    int lv=((int)c)-((int)'0');
                    if (lv != 5) return false;
                    if (lv == 5)	//major version 5
                    {
                        // The pre-increment steps over the single character after the major digit,
                        // and the loop below accumulates every following digit, so "5.10" reads a
                        // minor value of 10 and passes.
                        if(++i>=len)
                            return false;
                        c=Version_2.charAt(i);
                        lv=((int)c)-((int)'0');
                        while(i+1 < len && Character.isDigit(Version_2.charAt(i+1))) lv = lv*10 + Version_2.charAt(++i) - '0';
                        if (lv < 3)
                            return false;
                        else if (lv == 3)	//sub version 3
                        {
                            // From the last minor digit, i+=2 steps over one separator to the next
                            // number; in "5.3.4" the scan reads index 0, then 2, then 4.
                            i+=2;
                            if(i>=len)
                                return false;
                            c=Version_2.charAt(i);
                            lv=((int)c)-((int)'0');
                            while(i+1 < len && Character.isDigit(Version_2.charAt(i+1))) lv = lv*10 + Version_2.charAt(++i) - '0';
                            if(lv >= 4)
                                return true;
			
                            return false;
                        }
                        else if(lv >= 4)
                            return true;
			
                    }
                    else
                        continue;
                    
                }
                else
                    continue;
            }
            return false;
            
        }
        catch(Exception ex)
        {
            return false;
        }
    }
    /**
     * Opens the dialog for the given choice, passing the slot number as a string; a choice with no
     * case does nothing. Any exception from creating or opening the dialog is not thrown on: a
     * message asking for login credentials is shown instead.
     */
    void openMenu( int choice){
        try
            {
                switch (choice)
                {
                case 1:
                        Device.openDialog(Dialog_FwsmCfgwiz.create(dc(), new Integer(sno).toString()), true);
                    break;
                case 2:
                    Device.openDialog(Dialog_FwsmCfg1.create(dc(), new Integer(sno).toString()), true);
                    break;
                case 3:
                    Device.openDialog(Dialog_FwsmCfg2.create(dc(), new Integer(sno).toString()), true);
                    break;
                case 4:
                     Device.openDialog(Dialog_FwsmCfg3.create(dc(), new Integer(sno).toString()), true);
                    break;
                case 5:
                     Device.openDialog(Dialog_FwsmCfg4.create(dc(), new Integer(sno).toString()), true);
                    break;
                case 6:
                    Device.openDialog(Dialog_csmCfgDlg.create(dc(), new Integer(sno).toString()), true);
                    break;
                case 7:
                    Device.openDialog(Dialog_FwsmCfg5.create(dc(), new Integer(sno).toString()), true);
                    break;
                case 8:
                    Device.openDialog(Dialog_steCfgDlg.create(dc(),new Integer(sno).toString()), true);
                    break;
                }
                
            }
            catch(Exception e)
            {
               Prompt.showMessageBox("CiscoView","Login credentials required to launch this dialog, \n\nPlease Enter login credentials at Device -> Login Credentials\n",1);
                return;
            }
    }    
}
