/*
 * Builds a monitor dialog for one switch port, named by slot and port number. m$construct reads
 * port and module values over SNMP v2c into fields, then runs capability predicates and lists only
 * the categories they allow, leaving null entries for the rest. Category and group classes read
 * ifIdx, slotNo and portNo back from this dialog, so those fields must be set before the
 * categories are built. The bridge probe uses a separate session whose community strings carry the
 * port's VLAN number.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.StackIfMapper;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpException;

public class Dialog_PortMon extends DialogDD implements GeneratedIf {

   /**
    * Returns the result of Device.getEffDialogDD for the new dialog rather than the raw instance.
    */
   public static DialogDD create(DeviceContext dc, int arg_slotNo, int arg_portNo, SwInfo swInfo) throws Exception {
      return Device.getEffDialogDD(new Dialog_PortMon(dc, arg_slotNo, arg_portNo, swInfo));
   }

   /**
    * Same as the other factory but with a null device context, which the constructor hands
    * straight to the superclass.
    */
   public static DialogDD create(int arg_slotNo, int arg_portNo, SwInfo swInfo) throws Exception {
      return Device.getEffDialogDD(new Dialog_PortMon(null, arg_slotNo, arg_portNo, swInfo));
   }

   public Dialog_PortMon(DeviceContext dc, int arg_slotNo, int arg_portNo, SwInfo swInfo) throws Exception {
      super(dc);
      slotNo = arg_slotNo;
      portNo = arg_portNo;
      sw_info = swInfo;
      _isMonitor =true;
   }

      
      /**
       * $so0 to $so10 hold the SNMP shadow objects created in m$construct. Being transient, they
       * are left out of Java serialization.
       */
      public transient ShadowObject $so0;

      public transient ShadowObject $so1;

      public transient ShadowObject $so2;

      public transient ShadowObject $so3;

      public transient ShadowObject $so4;

      public transient ShadowObject $so5;

      public transient ShadowObject $so6;

      public transient ShadowObject $so7;

      public transient ShadowObject $so8;

      public transient ShadowObject $so9;

      public transient ShadowObject $so10;

      
      public int slotNo;

      public int portNo;

     /**
      * Read from $so0. It is the instance for the $so8 and $so10 queries and is passed to the LACP
      * and PAgP properties and to the authenticator dialog.
      */
     public int ifIdx;

      public int brIdx;

      public int pType;

      public int vlanNo;

      public int modType;

      /**
       * Equals ifIdx except on ATM modules, where it comes from the stack interface mapper.
       */
      public int interfaceIdx;

     /**
      * Holds -1 when the $so8 read failed; isPagpStatAvailable treats that as absent.
      */
     public int pagpStatExisting;

      public int dup;

      /**
       * Holds -1 when the $so10 read failed; isDot3StatsAvailable treats that as absent.
       */
      public int dot3StatsAlignmentErrorsExisting;

      
      public SwInfo sw_info;
      public StackIfMapper mapper;
      
      private final  static boolean isADP=false;
     
      
      /**
       * Each read helper turns any exception from the scalar read into -1, so a missing or
       * unreadable value never aborts m$construct.
       */
      private int readPagpStatExisting(){
      	try{
	 	return $so8.scalar().intVal();
		}catch(Exception ex){	
	    		return -1;
		}
      }
	
      private int readDup(){
      	try{
	 	return $so9.scalar().intVal();
		}catch(Exception ex){	
	    		return -1;
		}
      }
      
      private int readDot3AlignExisting(){
      	try{
	 	return $so10.scalar().intVal();
		}catch(Exception ex){	
	    		return -1;
		}
      }

   protected DialogDD m$construct() throws Exception {
      _descriptor = Descriptor._Object; 
      _dialog = this;
      _isMonitor = true;
      
      // Switches the context to SNMP v2c and keeps the returned context in _dc, which creates
      // every shadow object below.
      _dc = dc().setSnmpVersionV2c();

      $so0 = _dc.createImmediateSO(Dsg.get ( ".1.3.6.1.4.1.9.5.1.4.1.1.11" ).inst(slotNo).inst(portNo));
      // ifIdx must be read here, before $so8 and $so10 use it as their instance.
      ifIdx = $so0.scalar().intVal();

      $so1 = _dc.createImmediateSO(Dsg.get ( ".1.3.6.1.4.1.9.5.1.4.1.1.3" ).inst(slotNo).inst(portNo));
      brIdx = $so1.scalar().intVal();

      $so2 = _dc.createImmediateSO(Dsg.get ( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(portNo));
      pType = $so2.scalar().intVal();

      $so3 = _dc.createImmediateSO(Dsg.get ( ".1.3.6.1.4.1.9.5.1.9.3.1.3" ).inst(slotNo).inst(portNo));
      vlanNo = $so3.scalar().intVal();

      // modType needs only the slot. It must be known before getMonInterfaceIndex and the ATM
      // checks run.
      $so4 = _dc.createImmediateSO(Dsg.get ( ".1.3.6.1.4.1.9.5.1.3.1.1.2" ).inst(slotNo));
      modType = $so4.scalar().intVal();

      // $so5 and $so6 walk the same column. The mapper takes the row indexes of one and the row
      // values of the other, plus the values walked by $so7.
      $so5 =_dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.5.1.3.1.1.2"));
      $so6 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.5.1.3.1.1.2"));
      $so7 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.5.1.3.1.1.14"));

      // The mapper must exist before getMonInterfaceIndex, whose ATM branch calls it.
      mapper = new StackIfMapper(dc(), $so5.rows().intIndex(),$so6.rows().intVal(),$so7.rows().intVal());
      interfaceIdx = getMonInterfaceIndex();


      $so8 = _dc.createImmediateSO(Dsg.get ( ".1.3.6.1.4.1.9.9.98.1.2.2.1.3" ).inst(ifIdx));
      // A failed read leaves -1 here, which hides the PAgP category.
      pagpStatExisting = readPagpStatExisting();
	
      $so9 = _dc.createImmediateSO(Dsg.get ( ".1.3.6.1.4.1.9.5.1.4.1.1.10" ).inst(slotNo).inst(portNo));
      dup = readDup();
       $so10 = _dc.createImmediateSO(Dsg.get ( ".1.3.6.1.2.1.10.7.2.1.2" ).inst(ifIdx));
      // A failed read leaves -1 here, which hides the Ethernet Errors category.
      dot3StatsAlignmentErrorsExisting = readDot3AlignExisting();


      _title = "Port Monitor dialog for port "+slotNo+"/"+portNo;

      // Each conditional entry becomes null when its test fails; Interface and Authenticator are
      // always added. Some tests issue their own SNMP gets, so building this array makes extra
      // network calls. Example: on a module of type 209, the Bridge, Ethernet Errors, Flow Control
      // and PAgP entries are all null, while LACP and Layer2 tunneling still depend on their own
      // tests.
      h$setCategories(new CategoryDD[]{
            new Dialog_PortMon$1(this, _dialog, "" , "Interface","cvcat:cvcat_mon_port_interface"),
			IsBridgeCapableMon() ?
            new DialogPortMonClosure3(this, _dialog, "", "Bridge", "cvcat:cvcat_mon_port_bridge_monitor") : null,
            !IsATMPortMon() && isDot3StatsAvailable() ?
            new DialogPortMonClosure4(this, _dialog, "", "Ethernet Errors", "cvcat:cvcat_mon_port_ethernet") : null,
            //Flow Control       
                        !IsATMPortMon() ?
            new DialogPortMonClosure6(this, _dialog, "", "Flow Control", "cvcat:cvcat_mon_port_flowcontrol") : null,
		
		isPensacola() && isL2ProtoTunnelSupported() ?
            new DialogPortMonClosure8(this, _dialog, "", "Layer2 Protocol Tunneling Statistics",
                    "cvcat:cvcat_mon_port_l2_protocol_tunneling_stat") : null,
	isLACP() ? 
		new Dialog_PortMon$10(this, _dialog, "" , "LACP Statistics","cvcat:cvcat_mon_lacp")
           : null,

        			//Authenticator DialogBox Link...  
					new Dialog_PortMon$12(this, _dialog, "" , "Authenticator...",""),
            
            	!IsATMPortMon() && isPagpStatAvailable()?
            new Dialog_PortMon$13(this, _dialog, "", "PAgP Statistics", "cvcat:cvcat_mon_port_pagp_stats_6k") : null
            });   //H$SETCATEGORIES
		return this;
    	}     //m$construct
   
      /**
       * Kept on the dialog so the Authenticator action can reopen the same dialog instead of
       * building a new one each time.
       */
      DialogDD AuthenticatorDlg   =null; 
      DialogDD portBrDlg = null;     
     
      
      /**
       * Returns a new session whose read and write communities get "@" and the VLAN number
       * appended, with timeout 5. For read community abc and VLAN 5, the read community becomes
       * abc@5. Returns null if newSession or a setter throws.
       */
      public DeviceContext getNewSession(DeviceContext dc,int vlan_no){
      	      	
		String rd =dc.rdCommunity();
		String wr =dc.wrCommunity();


		Integer ivlan = new Integer(vlan_no);

		String newrd =rd + "@" + ivlan.toString();
		String newwr =wr + "@" + ivlan.toString();

		try {
			DeviceContext newDc = dc.newSession();

			newDc.setRdCommunity(newrd);
			newDc.setWrCommunity(newwr);

			newDc.setTimeout(5);
			System.err.println("new comm_string ---> " + newDc);

			return newDc;


		} catch (Exception ex) {
			System.err.println("Can not create new session.. " + ex);
		}

		return null;

      	}
      
      	
      	/**
      	 * True only for port types 27, 28, 29, 31 and 32; any other value gives false.
      	 */
      	boolean IsFlowControl(int pType){
      		
			switch (pType) {
			case 27:
			case 28:
			case 29:
			case 31:
			case 32:
		  
			return true;
			default: return false;
			}
      	}
      
      
      /**
       * Returns false for ATM ports without any network call. Otherwise it gets
       * dot1dBasePortDelayExceededDiscards for brIdx over the VLAN session and returns true only
       * when the error status is 0 and intVal succeeds.
       */
      boolean IsBridgeCapableMon(){
      		if(IsATMPortMon())
      			return false;
      		
	    DeviceContext dc = getNewSession(dc(),vlanNo);
	    	System.err.println("new dc = " + dc);
   	    String mibString = "dot1dBasePortDelayExceededDiscards."+brIdx;
     
	   	    
 	   	   try{
    		  		SnmpResult result = Snmp.snmpGet(dc, mibString );
   
    			int status = result.errStatus();
			System.err.println("Status = " + status);
   			if (status != 0) {
					return false;
    			}
  	
    			try {
			            result.intVal();
            		            return true;
        		} catch (Exception ex) {
              		    System.err.println("Error getting dot1dBasePortDelayExceededDiscards."+brIdx);
               		    return false;
            		}
          
   
          }catch(SnmpException ex){
                System.err.println("Get dot1dBasePortDelayExceededDiscards fail! " +ex.getMessage());
                return false;
            }
   
	
	
	
     } //end of IsBridgeCapableMon...
	
     	/**
     	 * Only module types 209 and 210 count as ATM; IsATMPortMon just delegates here.
     	 */
     	public boolean isATMCard() {
		
	if (modType == 209 || modType == 210 ) {
		return true;
	}
		
	return false;
	}
	
	boolean IsATMPortMon(){
		return isATMCard();
	}
	
	/**
	 * Example: slot 3, port 1 on a type 210 module gives the mapper's stack index for 3/1; any
	 * other module type returns ifIdx unchanged.
	 */
	int getMonInterfaceIndex(){
	if(IsATMPortMon())
			return (  mapper.cardSlotNo2StackifIndex( slotNo,portNo ));
		
		else return  ifIdx;
	}
	
	
	/**
	 * When hiVer is 7 or above, a successful clagAggProtocolType read equal to 1 hides PAgP, and
	 * an SnmpException also returns false. Every other case falls through to whether the $so8 read
	 * succeeded.
	 */
	boolean isPagpStatAvailable(){
		if( sw_info.hiVer >=7){
			try{
		    		 SnmpResult result = snmpGet("clagAggProtocolType." + ifIdx);
				 if( result.errStatus()==0 ){
				    if(result.intVal()==1)	
				     return false;
				 }
		    		 
		    	 }catch(SnmpException snmpEx){
		    	 	return false;
		    	 }
	    	}
	    	
	    return pagpStatExisting!=-1;
	}
		
	
	boolean isDot3StatsAvailable(){
		return dot3StatsAlignmentErrorsExisting!=-1;
	}
	
    
      /**
       * True only when hiVer is at least 7 and clagAggProtocolType for ifIdx reads with error
       * status 0 and value 1. That same read makes isPagpStatAvailable return false.
       */
      public  boolean isLACP(  )
    {
    	if( sw_info.hiVer >=7 ){
 	   	try {
 	   	    SnmpResult result=snmpGet("clagAggProtocolType." + ifIdx);
 	   	 
 	   	    if( result.errStatus() == 0 ){
 	   	         if( result.intVal() != 1)	
 	   	         	return false;
	   	        else  return true;
 	     	    }else{ 	   
			   	 return false;
 	   	   }
 	   		 
	 	  }catch( SnmpException snmpEx) {
	   		 return false; 	  					            			 
	 	 } 	 
         
    	}
    	return false;
    }
    
    /**
     * Requires version 7.2 or higher: 7.1 gives false, while 7.2 and 8.0 give true.
     */
    public boolean isPensacola(){
    	
    	int hiVer=sw_info.hiVer;
	int loVer=sw_info.loVer;
    	
	if( hiVer > 7 )
		return true; 
	else if( (hiVer == 7) &&  (loVer >= 2) )
		return true;
	else return false;
    }
    
    /**
     * Reads the capability octets for slot.port and returns true when bit 0x20 of the first byte
     * is set. A nonzero error status gives false, and an empty octet array throws an index
     * exception that the catch turns into false.
     */
    public boolean isL2ProtoTunnelSupported(){
    
    
    	try{
	    SnmpResult result = snmpGet("portCpbTrunkEncapsulationType." + slotNo + "." + portNo); 
	    int errStatus = result.errStatus();
		
	    if( errStatus != 0 )
		     return false;
		     
	    byte[] b = result.octetVal();
	    
	    if((b[0] & 0x20) > 0)	
	    	 return true;
	    return false;    
	    	         
    	}
    	catch( Exception ex ){
    		// any failure reading the capability means no tunneling support
    	}
    	
    	return false;
    
    }
}
