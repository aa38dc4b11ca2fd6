/*
 * Builds the general interface group for one switch port. A static factory creates the group,
 * hands it the interface index, software version, module type, slot and port, and registers it as
 * a named group of the given category. Storing those arguments triggers m$construct, which creates
 * the interface properties bound to the interface index, along with six standard buttons. Module
 * type, software version and an SNMP query decide which optional properties appear.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.lib.snmp.lib.SnmpException;

/**
   Port General Group, contains common interface properties for all ports
*/
public class Group_portInterfaceGrp extends GroupDD implements GeneratedIf
{
	private static final boolean isADP = false;  

   /**
    * The constructor alone builds no elements, so the group becomes usable only after
    * _$acceptCArgs has run; create always chains the two before registering the group.
    */
   public static void create(CategoryDD dialog, int ifIdx,SwInfo sw_ver,
   		int modType,int slotNo, int portNo) throws Exception
   {
      dialog.h$setNamedGroup (
         new Group_portInterfaceGrp(
            /*parent*/ dialog,
            /*compArgs*/ null)
         ._$acceptCArgs(ifIdx,sw_ver,modType,slotNo,portNo)
      );
   }

   // Construction arguments ...
   public int ifIdx;
   public SwInfo sw_ver;
   public int modType;
   public int slotNo;
   public int portNo;


   /** Constructor, standard form, no additional construction registered here */
   public Group_portInterfaceGrp(
         /*parent*/ ElementDD parent,
         /*compArgs*/ ElmtConstrArg elmtConstrArg) {
      // Descriptor and label are assigned after super, so these are the values the group holds
      // once construction ends.
      super(parent, elmtConstrArg);
            _descriptor = Descriptor._Object;
            _label = "portInterfaceGrp";
   }

   /** Acceptor of construction arguments; stores them and builds the elements */
   public Group_portInterfaceGrp _$acceptCArgs(int ifIdx,SwInfo sw_ver,
   							int modType,int slotNo,int portNo) throws Exception {
      this.ifIdx = ifIdx;
      this.sw_ver = sw_ver;
      this.modType = modType;
      this.slotNo = slotNo;
      this.portNo = portNo;
      // m$construct must run last because it reads every field stored above, including sw_ver,
      // modType, slotNo and portNo through the helper predicates.
      m$construct();
      return this;
   }

   // property's
   public StringImplPropertyDD ifName;
   public StringImplPropertyDD ccopsIfRoleCombination;
   public IntegerImplPropertyDD ifIndex;
   public IntegerImplPropertyDD ifMtu;
   public Property_ifSpeedProp ifSpeedProp;
   public OctetsImplPropertyDD ifPhysAddress;
   public Property_ifAdminStatusProp ifAdminStatusProp;
   public ChoiceImplPropertyDD ifOperStatus;
   public ChoiceImplPropertyDD ifLinkUpDownTrapEnable;
   public Property_ifLastChangeProp ifLastChangeProp;


   // buttons
   public ButtonDD ok;
   public ButtonDD apply;
   public ButtonDD cancel;
   public ButtonDD refresh;
   public ButtonDD print;
   public ButtonDD help;


   // construction
   protected void m$construct() throws Exception {
      // An entry whose condition fails is null in the array and its field is not assigned. The
      // role combination test short-circuits, so the SNMP query in isCopsHWSupport is sent only
      // for ports that are not ATM and whose software passes isCopsSupported. The physical address
      // is left out for module types 209 and 210.
      h$setElements(new ElementDD[] {
         ifName = new StringImplPropertyDD(
            _thisElement,
            new ElmtConstrArg()
               .label("ifName")
               .alias("Name"),
           Dsg
               .get(".1.3.6.1.2.1.31.1.1.1.1")
               .inst(ifIdx)),

         ifIndex = new IntegerImplPropertyDD(
            _thisElement,
            new ElmtConstrArg()
               .label("ifIndex")
               .alias("Index"),
            Dsg
               .get(".1.3.6.1.2.1.2.2.1.1")
               .inst(ifIdx)),

         ifSpeedProp = new Property_ifSpeedProp(
            _thisElement,
            new ElmtConstrArg()
               .label("ifSpeedProp"))
            ._$acceptCArgs(ifIdx),

         ifMtu = new IntegerImplPropertyDD(
            _thisElement,
            new ElmtConstrArg()
               .label("ifMtu")
               .alias("MTU"),
            Dsg
               .get(".1.3.6.1.2.1.2.2.1.4")
               .inst(ifIdx)),

        isATMPort() ? null : (ifPhysAddress = new OctetsImplPropertyDD(
            _thisElement,
            new ElmtConstrArg()
               .label("ifPhysAddress"),
            Dsg
               .get(".1.3.6.1.2.1.2.2.1.6")
               .inst(ifIdx))),

         ifAdminStatusProp = new Property_ifAdminStatusProp(
            _thisElement,
            new ElmtConstrArg()
               .label("ifAdminStatusProp"))
            ._$acceptCArgs(ifIdx),

         ifOperStatus = new ChoiceImplPropertyDD(
            _thisElement,
            new ElmtConstrArg()
               .label("ifOperStatus"),
            Dsg
               .get(".1.3.6.1.2.1.2.2.1.8")
               .inst(ifIdx)),

       ifLastChangeProp = new Property_ifLastChangeProp(
            _thisElement,
            new ElmtConstrArg()
               .label("ifLastChangeProp"))
            ._$acceptCArgs(ifIdx),

         ifLinkUpDownTrapEnable = new ChoiceImplPropertyDD(
            _thisElement,
            new ElmtConstrArg()
               .label("ifLinkUpDownTrapEnable")
               .alias("Up/Down Traps"),
            Dsg
                .get(".1.3.6.1.2.1.31.1.1.1.14")
                .inst(ifIdx)),

        (isATMPort() || !isCopsSupported() || !isCopsHWSupport()) ? null : (ccopsIfRoleCombination = new StringImplPropertyDD(
             _thisElement,
            new ElmtConstrArg()
               .label("ccopsIfRoleCombination")
               .alias("Role Combination"),
            Dsg
                .get(".1.3.6.1.4.1.9.9.140.1.1.10.1.1")
                .inst(ifIdx)))

      }); // end of setElements


      // buttons
      h$setButtons (new ButtonDD [] {

         ok = new StdButtonDD(_thisElement,
               new ElmtConstrArg()
              .label("ok"),
            1),

         apply = new StdButtonDD(_thisElement,
               new ElmtConstrArg()
            .label("apply"),
            2),

         cancel = new StdButtonDD(_thisElement,
               new ElmtConstrArg()
            .label("cancel"),
            7),

         refresh = new StdButtonDD(_thisElement,
               new ElmtConstrArg()
            .label("refresh"),
            3),

         print = new StdButtonDD(_thisElement,
               new ElmtConstrArg()
            .label("print"),
            6),

         help = new StdButtonDD(_thisElement,
               new ElmtConstrArg()
            .label("help"),
            8)

         }); // end of setButtons
   }

	/**
	 * True only for module types 209 and 210; every other value, including 0, gives false.
	 */
	public boolean isATMCard()
	{
		if ((modType == 209) ||
				(modType == 210))
      		return true;
      	else
      		return false;
	}
	
	
	/**
	 * Delegates to the module check, so every port on such a module counts.
	 */
	public boolean isATMPort()
	{
		return isATMCard();
	}
	
	
	/**
	 * True when the software version is later than 5.3.2: any hiVer above 5, or hiVer 5 with loVer
	 * above 3, or 5.3 with relVer above 2. For example, 5.3.3 and 5.4.0 give true, while 5.3.2 and
	 * 4.9.9 give false. sw_ver must be non-null, or the first line throws NullPointerException.
	 */
	public boolean isCopsSupported() {
	       int  hiVer = sw_ver.hiVer;
	       int  loVer = sw_ver.loVer;
	
	       if (hiVer > 5)
	    	   return true;
	       if (hiVer == 5) {
	           if (loVer > 3)
	        	   return true;
	           if (loVer == 3)   {
	               if (sw_ver.relVer > 2)
	                   return true;
	           }
	       }
	       return false;
	}


    /**
     * Reads portCpbCopsGrouping for this port, with slot and port appended to the name, so slot 3,
     * port 12 asks for portCpbCopsGrouping.3.12. It returns false on a non-zero error status, an
     * SnmpException, an empty value or all-zero bytes; any byte above zero gives true.
     */
    public  boolean isCopsHWSupport ()
    {
    	try {
    		SnmpResult sr = snmpGet("portCpbCopsGrouping."+slotNo+"."+portNo);
    		if (sr.errStatus() != 0) 
    			return false;
			byte [] ba = sr.octetVal();
			for (int i = 0; i < ba.length; i++) 
				if ((ba[i] & 0xff) > 0)
					return true;
    	}catch (SnmpException e) {return false;}

    	return false;	
    }
    
    
    public boolean isVoicePort()
    {
    	return isVoiceCard();
    }
    
    /**
     * True only for module types 229, 230 and 231.
     */
    public boolean isVoiceCard()
    {
    	if ((modType == 229) ||
            (modType == 230) ||
            (modType == 231) 
            )
    		return true;
    	else
    		return false;
    }
}
