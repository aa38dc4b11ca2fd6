/*
 * Builds a Swing table model listing the VLANs known to four service data stores, with a
 * supervisor store supplying each VLAN's associated ports. The constructor keeps the stores and
 * fills at once: WalkAndFillVlanData gathers VLAN IDs, countVlans merges them and sortVlans orders
 * and deduplicates them, then PopulateVlan appends showVlans rows to vData, which are copied into
 * the eight-column vlandatasource that getValueAt serves. Each VLAN becomes a header row with
 * name, ID and ports, followed by one row per matching service entry, with a blank row before
 * every group after the first. isSUP720 and the slot mapping query the device over SNMP through
 * dc.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanTraffic;

import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CsmDataModel.CSM_DS;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CsmDataModel.Csm_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.FWSM_DS;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.Fw_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SteDataModel.STE_DS;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SteDataModel.Ste_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SviDataModel.SVI;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SviDataModel.Svi_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDataModel.Sup_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanVdataModel.Show_Vlans;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanVdataModel.showVlans;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.io.Serializable;

import javax.swing.table.AbstractTableModel;

public class vlanDataTable extends AbstractTableModel implements Serializable {
    /**
     * Device used for the SNMP walk in isSUP720 and the sysObjectID.0 get in PopulateVlan.
     */
    DeviceContext dc;
    /**
     * Collects the rows PopulateVlan adds; WalkAndFillVlanData reads them back by index.
     */
    Show_Vlans vData = new Show_Vlans();     
    /**
     * These defaults are replaced by the constructor arguments before any fill runs.
     */
    Svi_DB Svidb = new Svi_DB();
    Fw_DB Fwdb = new Fw_DB();
    Csm_DB Csmdb = new Csm_DB();
    Sup_DB Supdb = new Sup_DB();
    Ste_DB Stedb = new Ste_DB();
    
    /**
     * Scratch holder for the icon path of the row being copied.
     */
    String temp = "";
    /**
     * Only its length is used here, fixing the column count at 8; headers come from
     * vlanTable.coldescr, and index 2 is the icon column, hence the blank label.
     */
    public static String[] ColVars = {
        "VLAN Name",
        "VLAN ID",
        "",
        "Service",
        "Slot No.",
        "VLAN Type",
        "Subnet",
        "Associated Ports"
    };
    
    /**
     * One row per showVlans entry, 8 columns in ColVars order; null until a fill finds rows.
     */
    public Object[][]  vlandatasource;
    /**
     * Set when a fill finds no rows or fails; vlanTable checks it to choose its empty model.
     */
    public boolean tableEmpty = false;        
    /**
     * The fill runs eagerly here, so constructing the model reads every store and may query the
     * device; stedb must be non-null, since printDB is called on it before the fill.
     */
    public vlanDataTable(DeviceContext dc,Svi_DB sviDB,Fw_DB fwDB, Csm_DB csmDB,Sup_DB supdb, Ste_DB stedb) {
        
        this.dc=dc;
        Svidb = sviDB;
        Fwdb  = fwDB;
        Csmdb=csmDB;
        Supdb=supdb;
        Stedb = stedb;
        Stedb.printDB();
        WalkAndFillVlanData();   
        
      }
    
     /**
      * Any exception is printed and sets tableEmpty; vlandatasource is left as it was (null on
      * first fill), so getRowCount returns 0.
      */
     public void WalkAndFillVlanData(){
     
        try {
                String[] fwsmkey ;
                // Computed once per fill and passed down so PopulateVlan maps MSFC slots by
                // supervisor kind.
                boolean is720 = isSUP720();
                String msfcVlanNo[] = Svidb.getSviIdList(); 
                String fwsmVlanNo[] = Fwdb.getFwVlanFilteredIdList();
                String csmVlanNo[]  = Csmdb.getCsmVlanIdList();
                // FWSM rows are later matched through these keys, whose text after the first '-'
                // is compared with the VLAN ID; fwsmVlanNo only feeds the merged ID list.
                fwsmkey = Fwdb.getFwFilteredKeyList();
                String steVlanNo[]  = Stedb.getSteVlanIdList();
                    
                // Merged, numerically sorted and deduplicated, with nulls padding the tail where
                // duplicates were removed.
                String TotalVlan[] = countVlans(msfcVlanNo,fwsmVlanNo,csmVlanNo,steVlanNo);                         
                PopulateVlan(is720,TotalVlan,msfcVlanNo,fwsmVlanNo,csmVlanNo,fwsmkey,steVlanNo);
                
                // The count includes header, service and blank separator rows, not just VLANs.
                int tblsize = vData.getVlanSize();
                showVlans shvlan = new showVlans();
                if (tblsize != 0){
                // Rows are copied in the order PopulateVlan added them.
                vlandatasource = new Object[tblsize][8];    
                for(int i=0;i<tblsize;i++)
                {
                    shvlan = vData.getVlanObject(i);    
                    vlandatasource[i][0] = new String(shvlan.vlan_name);
                    vlandatasource[i][1] = new String(shvlan.vlan_id);
                            
                    // Service rows get an icon named after their service, e.g. aService "CSM"
                    // loads Cat6000/images/blade-icons/CSM.gif; header rows with a non-empty name
                    // get iconColor.gif, and blank separator rows get Empty.gif.
                    if ( (!shvlan.aService.equals("")) && (shvlan.aService != null)){
                        temp = "Cat6000/images/blade-icons/" + (shvlan.aService.concat (".gif"));
                        vlandatasource[i][2] = Device.loadImageIcon(getClass(),temp);
                    }
                    else if(( (!shvlan.vlan_name.equals("")) && (shvlan.vlan_name != null)))
                    {
                        temp = "Cat6000/images/blade-icons/iconColor.gif";
                        vlandatasource[i][2] = Device.loadImageIcon(getClass(),temp);
                    }
                    else
                    {
                        temp = "Cat6000/images/blade-icons/Empty.gif";
                        vlandatasource[i][2] = Device.loadImageIcon(getClass(),temp); 
                    }   
                    
                    // The remaining columns copy the row's fields in ColVars order; new String
                    // throws a NullPointerException for a null field, which the catch below turns
                    // into an empty table.
                    vlandatasource[i][3] = new String(shvlan.aService);
                    vlandatasource[i][4] = new String(shvlan.slotNo);
                    vlandatasource[i][5] = new String(shvlan.vlanType);
                    vlandatasource[i][6] = new String(shvlan.subnet);
                    vlandatasource[i][7] = new String(shvlan.aPorts);
                    
                }
                    
            
                 }
                else
                {
                    // Reached when no VLAN matched any store entry; the array is not allocated.
                    tableEmpty = true;
                }
                } catch (Exception e) {
                    e.printStackTrace();
                    tableEmpty = true;
                }
    }
    
    /**
     * Always 8, from ColVars.
     */
    public int getColumnCount() {
        return ColVars.length;
    }

   /**
    * Zero before the first successful fill, so a JTable can be built on this model without
    * touching the null array.
    */
   public int getRowCount() {
        if (vlandatasource == null)
            return 0;
        else 
            return vlandatasource.length;
    }

    /**
     * Labels come from vlanTable's array, which holds the same eight strings as ColVars; col must
     * be 0 to 7.
     */
    public String getColumnName(int col) {
        return vlanTable.coldescr[col]; 
    }

    /**
     * No bounds or null check: callers must stay within getRowCount and getColumnCount, and the
     * array must already be built.
     */
    public Object getValueAt(int row, int col) {
        return vlandatasource[row][col]; 
    }
    
    /**
     * Concatenates the four ID lists in MSFC, FWSM, CSM, STE order and hands the result to
     * sortVlans. The while body runs once, since its inner loops fill all Length slots, and with
     * four empty lists it does not run. For example {"10","20"}, {"20"}, {}, {"5"} gives
     * {"10","20","20","5"}, sorted to {"5","10","20",null}.
     */
    String[] countVlans (String [] msfcVlanNo,String [] fwsmVlanNo,String [] csmVlanNo,String [] steVlanNo){
    
        int i=0;
        int Length = msfcVlanNo.length+fwsmVlanNo.length+csmVlanNo.length+steVlanNo.length;
        String vlans[] = new String[Length];
        while (i<Length){
            for(int j=0;j<msfcVlanNo.length;j++){
                vlans[i] = msfcVlanNo[j];
                i++;
            }
            for(int j=0;j<fwsmVlanNo.length;j++){
                vlans[i] = fwsmVlanNo[j];
                i++;
            }
            for(int j=0;j<csmVlanNo.length;j++){
                vlans[i] = csmVlanNo[j];
                i++;
            }
            for(int j=0;j<steVlanNo.length;j++){
                vlans[i] = steVlanNo[j];
                i++;
            }}
        vlans = sortVlans(vlans);
        return vlans;
    }
    
    // Sorts numerically and drops duplicates; the freed slots at the end are left null
    String[] sortVlans(String[] Vlans){
     
        // An empty array is returned as is; otherwise every entry must parse as an int, or the
        // NumberFormatException reaches WalkAndFillVlanData's catch and empties the table.
        if (Vlans.length == 0)
            return Vlans;

        int[] intVlans = new int[Vlans.length];
        for(int i=0; i<Vlans.length;i++){
           intVlans[i]= Integer.parseInt(Vlans[i]);
        }
           
        // Exchange sort that compares each slot with every later one, O(n²); numeric order puts
        // "5" before "10", which a string comparison would not.
        for(int i=0; i<intVlans.length;i++){
            
            for(int j=i+1; j<intVlans.length;j++){
               
                if(intVlans[j]<intVlans[i])
                {
                    int t = intVlans[i];
                    intVlans[i] = intVlans[j];
                    intVlans[j] = t;
                }
            }
        }
        // Writes the sorted ints back as decimal strings, so equal numbers become equal strings
        // for the duplicate pass below.
        for(int i=0;i<intVlans.length;i++)
         Vlans[i] = new StringBuffer().append("").append (intVlans[i]).toString();
        
        
            // Compacts unique values toward the front: j is the next write slot and key the last
            // kept value. Sorted {"5","10","20","20"} keeps 5, 10 and 20 in slots 0 to 2 and nulls
            // slot 3; any slot moved from is nulled, so nulls sit only at the tail.
            String key = Vlans[0];
            int j = 1;
            for(int i=1; i<Vlans.length;i++){
                if(key.compareTo(Vlans[i])==0)
                   Vlans[i]=null;
                   else{ 
                       Vlans[j]=Vlans[i];
                       key = Vlans[i];
                       if(j!=i) Vlans[i]=null;
                       j++;
                   }}       
        
        return Vlans;
    }
    
    /**
     * True when any walked moduleType value equals 1002; any SNMP or conversion failure is
     * swallowed and counts as false.
     */
    boolean isSUP720(){
        try {
            int[] mod =  Snmp.snmpWalk(dc,"moduleType").rows().intVal();
            for(int i=0;i<mod.length;i++)
                if(mod[i]==1002) return true;             
        } catch (Exception e) {}
        
        return false;
    }
   
    /**
     * Walks the merged IDs and, for each VLAN, scans the MSFC, FWSM, CSM and STE sources in that
     * order, appending to vData. flag marks that no row exists yet for the current VLAN, so the
     * first match writes a header row and then its service row, while later matches add only a
     * service row. rowFlag turns true after the first group and is never reset.
     */
    void PopulateVlan(boolean is720,String[] vlans,
        String [] msfcVlanNo,String [] fwsmVlanNo,String [] csmVlanNo,String [] fwsmkey ,String [] steVlanNo)
    {
        int len = vlans.length;
        boolean flag = true;
        boolean rowFlag = false;
        String Fslot= "";
        String fwsmKey="", sLevel="", vlanType="";
        String vlanName="", csmKey="", csmslot="";        
        String sviKey, slot="";
        String steKey, assotdPorts="";
        
        int j;
        String keyVlan;
        FWSM_DS fwsmDS;
            
       for (int i=0;i<len;i++)
       {  
           // Nulls only pad the tail after deduplication, so the first one ends the walk.
           if (vlans[i]==null) {
               break;
           }
           else
           {	   	      
               flag = true;
               for(j=0 ; j< msfcVlanNo.length;j++)    
               {     // MSFC Table
                      if(vlans[i].compareTo(msfcVlanNo[j])==0)         
                      {
                            SVI msfcDS = Svidb.getSvis(vlans[i]);  

                            // The slot is the text before the first '-' in the SVI key; a key
                            // without '-' leaves it empty.
                            sviKey = msfcDS.svi_key; slot="";
                            assotdPorts = "";
                            // Ports are fetched for every match but shown only on the header row.
                            assotdPorts = Supdb.getAssociatedPorts(vlans[i]);

                            if(sviKey.indexOf("-")!=-1) 
                            {
                                slot = sviKey.substring(0,sviKey.indexOf("-"));
                                
                                // Slots 15 and 16 are renumbered: on a non-720 chassis to 1 and 2;
                                // on a 720 by the ending of sysObjectID.0, where 56 or 53 gives 1
                                // and 2, 50 or 60 gives 7 and 8, and anything else gives 5 and 6.
                                if (!is720)
                                {
                                    if(slot.compareTo("15")==0)      slot = "1";
                                    else if(slot.compareTo("16")==0) slot = "2";
                                }    
                                else if (is720)
                                {
                                    // The OID is fetched again for each matching SVI; if the get
                                    // fails, the slot stays 15 or 16.
                                    try {
                                            String oidStr = Snmp.snmpGet(dc,"sysObjectID.0").stringVal();

                                            if(slot.compareTo("15")==0)
                                            {
                                                if(oidStr.endsWith("56") || oidStr.endsWith("53")) {                                                 
                                                    slot = "1";
                                                } else if(oidStr.endsWith("50") || oidStr.endsWith("60")) {                                                 
                                                    slot = "7";
                                                } else {
                                                    slot = "5";
                                                }
                                            }                    
                                            else if(slot.compareTo("16")==0)
                                            {
                                                if(oidStr.endsWith("56") || oidStr.endsWith("53")) {
                                                    slot = "2";
                                                } else if(oidStr.endsWith("50") || oidStr.endsWith("60")) {
                                                    slot = "8";
                                                } else {
                                                    slot = "6";
                                                }
                                            }
                                    } catch (Exception e) {}
                                } 
                            }

                            if(flag)
                            {      
                                    if(rowFlag)
                                    {
                                            // Blank separator row before every VLAN group but the
                                            // first.
                                            showVlans emptyRow = new showVlans("","","","","","","");
                                            vData.addVlans(emptyRow);
                                    }

                                    showVlans msfcVlan = new showVlans(msfcDS.vlan_name,vlans[i],"","","","",assotdPorts);
                                    vData.addVlans(msfcVlan);   
                                    // Row fields are name, ID, service, slot, type, subnet and
                                    // ports, in table column order.
                                    showVlans msfcVlan1 = new showVlans("","","MSFC",slot,"Routed",msfcDS.slashrep,"");
                                    vData.addVlans(msfcVlan1);
                                    rowFlag = true;
                                    flag = false;
                            }
                            else
                            {
                                    showVlans msfcVlan = new showVlans("","","MSFC",slot,"Routed",msfcDS.slashrep,"");
                                    vData.addVlans(msfcVlan);   
                            }     
                       }
               }        
//      Fw Table
               for( j=0 ; j< fwsmkey.length;j++) 
               {
                      keyVlan = fwsmkey[j];
                      // Keeps the text after the first '-' as the VLAN ID, e.g. "4-100" gives
                      // "100"; a key without '-' is used whole, since indexOf returns -1.
                      keyVlan = keyVlan.substring(keyVlan.indexOf("-")+1);

                      if (vlans[i].compareTo(keyVlan)==0)         
                      {
                        fwsmDS = Fwdb.getFwsmIfs(fwsmkey[j]);  

                        fwsmKey = fwsmDS.fw_key; Fslot="";
                        assotdPorts = "";
                        assotdPorts = Supdb.getAssociatedPorts(vlans[i]);

                        if(fwsmKey.indexOf("-")!=-1)
                        {
                                // The slot is the key text before '-', e.g. "4" from "4-100".
                                Fslot = fwsmKey.substring(0,fwsmKey.indexOf("-"));
                        }   

                        sLevel = fwsmDS.security_level;
                        // Takes the text after the first 'y', so "security50" yields "50", and
                        // vlanType becomes e.g. "Secure, inside(50)" for an interface named
                        // inside.
                        sLevel = fwsmDS.security_level.substring(fwsmDS.security_level.indexOf("y")+1);
                        vlanType = "Secure, ".concat(fwsmDS.if_name.concat("(").concat(sLevel).concat(")"));

                        if(flag)
                        {
                                if(rowFlag)
                                {
                                        showVlans emptyRow = new showVlans("","","","","","","");
                                        vData.addVlans(emptyRow);
                                }

                                showVlans fwsmVlan = new showVlans(fwsmDS.vlan_name,vlans[i],"","","","",assotdPorts);
                                vData.addVlans(fwsmVlan);
                                showVlans fwsmVlan1 = new showVlans("","","FWSM",Fslot,vlanType,fwsmDS.slashrep,"");
                                vData.addVlans(fwsmVlan1);
                                rowFlag = true;
                                flag = false;
                        }
                        else
                        {
                                showVlans fwsmVlan = new showVlans("","","FWSM",Fslot,vlanType,fwsmDS.slashrep,"");
                                vData.addVlans(fwsmVlan);
                        }                  
                        }
              }       
               for( j=0 ; j< csmVlanNo.length;j++)    
               {     // CSM Table
                      if(vlans[i].compareTo(csmVlanNo[j])==0)         
                      {
                            // CSM entries are looked up by VLAN ID, while FWSM entries above are
                            // looked up by their full key.
                            CSM_DS csmDS = Csmdb.getCSMs(vlans[i]);

                            csmKey = csmDS.csm_key;            csmslot = "";
                            vlanName = ""; vlanType = csmDS.vlan_type;
                            assotdPorts = "";
                            assotdPorts = Supdb.getAssociatedPorts(vlans[i]);

                            // The header name is built from the key, e.g. key "5-200" gives
                            // "VLAN200" and slot "5".
                            vlanName = "VLAN".concat(csmKey.substring(csmKey.indexOf("-")+1));
                            // A type containing "client" or "server" is shortened; other values
                            // are shown unchanged.
                            if (vlanType.indexOf("client")!=-1) vlanType = "Client";
                            else if (vlanType.indexOf("server")!=-1) vlanType = "Server";

                            if (csmKey.indexOf("-")!=-1) csmslot = csmKey.substring(0,csmKey.indexOf("-"));
                            if (flag)
                            {
                                    if (rowFlag)
                                    {
                                            showVlans emptyRow = new showVlans("","","","","","","");
                                            vData.addVlans(emptyRow);
                                    }

                                    showVlans csmVlan = new showVlans(vlanName,vlans[i],"","","","",assotdPorts);
                                    vData.addVlans(csmVlan);        		         
                                    showVlans csmVlan1 = new showVlans("","","CSM",csmslot,vlanType,csmDS.slashrep,"");
                                    rowFlag = true;
                                    vData.addVlans(csmVlan1);
                                    flag = false;
                            }
                            else
                            {
                                    showVlans csmVlan = new showVlans("","","CSM",csmslot,vlanType,csmDS.slashrep,"");
                                    vData.addVlans(csmVlan);
                            }
                      } 
               }
// STE Table
               for( j=0 ; j< steVlanNo.length;j++)    
               {    
                      if(vlans[i].compareTo(steVlanNo[j])==0)         
                      {
                            STE_DS steDS = Stedb.getSTEs(vlans[i]);

                            steKey = steDS.ste_key;  csmslot = "";
                            vlanName = "";           vlanType = "";
                            assotdPorts = "";

                            // STE rows reuse csmslot for the slot and build their name and slot
                            // from ste_key the same way as CSM rows.
                            if (steDS.is_admin == true) 
                                vlanType = "Admin";
                            else vlanType = "Non-Admin";
                            assotdPorts = Supdb.getAssociatedPorts(vlans[i]);

                            vlanName = "VLAN".concat(steKey.substring(steKey.indexOf("-")+1));

                            if (steKey.indexOf("-")!=-1) csmslot = steKey.substring(0,steKey.indexOf("-"));

                            if (flag)
                            {
                                    if (rowFlag)
                                    {
                                            showVlans emptyRow = new showVlans("","","","","","","");
                                            vData.addVlans(emptyRow);
                                    }

                                    showVlans steVlan = new showVlans(vlanName,vlans[i],"","","","",assotdPorts);
                                    vData.addVlans(steVlan);        		         
                                    showVlans steVlan1 = new showVlans("","","STE",csmslot,vlanType,steDS.slashrep,"");
                                    rowFlag = true;
                                    vData.addVlans(steVlan1);
                                    flag = false;
                            }
                            else
                            {
                                    showVlans steVlan = new showVlans("","","STE",csmslot,vlanType,steDS.slashrep,"");
                                    vData.addVlans(steVlan);
                            }
                      } 
               }
           }
       }
    }
    
 }
