/*
 * Builds a monitoring dialog of higher-layer interval traffic counters for one side and one
 * interval of an interface. The static create methods construct the dialog and pass it through
 * Device.getEffDialogDD; the constructor only stores the interface index, side and interval
 * number. m$construct later sets the descriptor, SNMP v2c context and title, then builds four
 * categories: receive low priority, receive high priority, transmit low priority and transmit high
 * priority. Each category holds one inline group of four counter properties (unicast packets,
 * unicast octets, multicast packets, multicast octets), and every property receives the same three
 * stored indices.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SRP;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP.Property_srpStatTriArgUnitNos;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_srpIfsideHiLyrIntStatDlg  extends DialogDD implements GeneratedIf {
  /**
   * Builds the dialog for an explicit device context and returns whatever Device.getEffDialogDD
   * yields for it, which may differ from the new instance.
   */
  public static DialogDD create(final DeviceContext dc,final int IfIndex,final int Ifside,final int Intnum)
       throws Exception{
     return Device.getEffDialogDD(new Dialog_srpIfsideHiLyrIntStatDlg(dc,IfIndex,Ifside,Intnum));
  }
  /**
   * Same as the other factory, but passes a null device context to the constructor.
   */
  public static DialogDD create(final int IfIndex,final int Ifside,final int Intnum)
       throws Exception{
     return Device.getEffDialogDD(new Dialog_srpIfsideHiLyrIntStatDlg(null,IfIndex,Ifside,Intnum));
  }
  /**
   * Keeps the three indices in fields because the anonymous categories and groups in m$construct
   * read them when they build their properties.
   */
  public  Dialog_srpIfsideHiLyrIntStatDlg (final DeviceContext dc,final int ifIndex,final int ifside,final int intnum)
                throws Exception{
   super(dc);
   IfIndex=ifIndex;
   Ifside =ifside;
   Intnum =intnum;
  };
  protected DialogDD m$construct() throws Exception {
    _descriptor = Descriptor._Object;
     _dialog = this;
     // The context returned by setSnmpVersionV2c on dc() becomes _dc, so the counters in this
     // dialog are set up under SNMP v2c.
     _dc = dc().setSnmpVersionV2c();
    // With Ifside 1 and Intnum 3 the title ends in "Higher Layer Interval Statistics for Side:A
    // Interval:3", after the device address and " : ".
    _title = dc().ipAddress()+" : Higher Layer Interval Statistics for "+"Side:"
    +getSide(Ifside)+" Interval:"+Intnum;
    // The categories appear in the order of this array, receive before transmit and low before
    // high priority. Each has its own "monitor:" key, so renaming a key changes which monitor
    // entry that category maps to.
    h$setCategories( new CategoryDD [] {
      new CategoryDD(_dialog,"",
          "Rx Higher Layer - Low Priority Traffic Statistics",
          "monitor:"+"SRP_Rx_Higher_Layer_Low_Priority_Int_Stat"
      ) {
       protected void m$construct() throws Exception {
          h$setInlineGroup(new GroupDD(_category) {
            // Only the first property of the group is kept in this field; the other three live
            // only in the element array.
            public Property_srpStatTriArgUnitNos    srpStatTriArgUnitNos;
            protected void m$construct() throws Exception {
               // Each element passes a counter name, a display label and the same IfIndex, Ifside
               // and Intnum to _$acceptCArgs. Only the first element gets an explicit label
               // through ElmtConstrArg.
               h$setElements(new ElementDD []{
                   srpStatTriArgUnitNos=new Property_srpStatTriArgUnitNos(_thisElement,new ElmtConstrArg().
                         label("srpStatTriArgUnitNos"))._$acceptCArgs("srpHostIntUcastLowPriPktsIn",
                       "Unicast Low Priority Packets",IfIndex,Ifside,Intnum),
                   new Property_srpStatTriArgUnitNos(_thisElement,new ElmtConstrArg())._$acceptCArgs(
                       "srpHostIntUcastLowPriOctetsIn","Unicast Low Priority Octets",IfIndex,Ifside,Intnum),
                   new Property_srpStatTriArgUnitNos(_thisElement,new ElmtConstrArg())._$acceptCArgs(
                       "srpHostIntMcastLowPriPktsIn","Multicast Low Priority Packets",IfIndex,Ifside,Intnum),
                   new Property_srpStatTriArgUnitNos(_thisElement,new ElmtConstrArg())._$acceptCArgs(
                       "srpHostIntMcastLowPriOctetsIn","MultiCast Low Priority Octets",IfIndex,Ifside,Intnum)
              });
            }
          });
        }
      },
      	new CategoryDD(_dialog,"",
    				   "Rx Higher Layer - High Priority Traffic Statistics",
    				   "monitor:"+"SRP_Rx_Higher_Layer_High_Priority_Int_Stat"
    				  ) {
    		protected void m$construct() throws Exception {
    			h$setInlineGroup(new GroupDD(_category) {
    				// Same pattern as the low-priority receive group, but with the high-priority
    				// receive counters.
    				public Property_srpStatTriArgUnitNos	srpStatTriArgUnitNos;
    				protected void m$construct() throws Exception {
    					h$setElements(new ElementDD []{
    				    	srpStatTriArgUnitNos=new Property_srpStatTriArgUnitNos(_thisElement,new ElmtConstrArg().
    				    		  label("srpStatTriArgUnitNos"))._$acceptCArgs("srpHostIntUcastHighPriPktsIn",
    				    		"Unicast High Priority Packets",IfIndex,Ifside,Intnum),
    				        new Property_srpStatTriArgUnitNos(_thisElement,new ElmtConstrArg())._$acceptCArgs(
    				        "srpHostIntUcastHighPriOctetsIn","UniCast High Priority Octets",IfIndex,Ifside,Intnum),
    				        new Property_srpStatTriArgUnitNos(_thisElement,new ElmtConstrArg())._$acceptCArgs(
    				        "srpHostIntMcastHighPriPktsIn","MultiCast High Priority Packets",IfIndex,Ifside,Intnum),
    				        new Property_srpStatTriArgUnitNos(_thisElement,new ElmtConstrArg())._$acceptCArgs(
                            "srpHostIntMcastHighPriOctetsIn","MultiCast High Priority Octets",IfIndex,Ifside,Intnum)
    				   });
    				}
    			});
    		}
    	},

    	/****************************Tx************************/

      new CategoryDD(_dialog,"",
          "Tx Higher Layer - Low Priority Traffic Statistics",
          "monitor:"+"SRP_Tx_Higher_Layer_Low_Priority_Int_Stat"
      ) {
       protected void m$construct() throws Exception {
          h$setInlineGroup(new GroupDD(_category) {
            // Transmit counterpart of the receive low-priority group: the counter names end in Out
            // instead of In, and the labels stay the same.
            public Property_srpStatTriArgUnitNos    srpStatTriArgUnitNos;
            protected void m$construct() throws Exception {
               h$setElements(new ElementDD []{
            	   srpStatTriArgUnitNos=new Property_srpStatTriArgUnitNos(_thisElement,new ElmtConstrArg().
                         label("srpStatTriArgUnitNos"))._$acceptCArgs("srpHostIntUcastLowPriPktsOut",
                       "Unicast Low Priority Packets",IfIndex,Ifside,Intnum),
                   new Property_srpStatTriArgUnitNos(_thisElement,new ElmtConstrArg())._$acceptCArgs(
                       "srpHostIntUcastLowPriOctetsOut","Unicast Low Priority Octets",IfIndex,Ifside,Intnum),
                   new Property_srpStatTriArgUnitNos(_thisElement,new ElmtConstrArg())._$acceptCArgs(
                       "srpHostIntMcastLowPriPktsOut","Multicast Low Priority Packets",IfIndex,Ifside,Intnum),
                   new Property_srpStatTriArgUnitNos(_thisElement,new ElmtConstrArg())._$acceptCArgs(
                       "srpHostIntMcastLowPriOctetsOut","MultiCast Low Priority Octets",IfIndex,Ifside,Intnum)
              });
            }
          });
 }
},
	new CategoryDD(_dialog,"",
				   "Tx Higher Layer - High Priority Traffic Statistics",
				   "monitor:"+"SRP_Tx_Higher_Layer_High_Priority_Int_Stat"
				  ) {
		protected void m$construct() throws Exception {
			h$setInlineGroup(new GroupDD(_category) {
				// Transmit high-priority group, built in the same four-element order as the other
				// groups.
				public Property_srpStatTriArgUnitNos	srpStatTriArgUnitNos;
				protected void m$construct() throws Exception {
					h$setElements(new ElementDD []{
				    	srpStatTriArgUnitNos=new Property_srpStatTriArgUnitNos(_thisElement,new ElmtConstrArg().
				    		  label("srpStatTriArgUnitNos"))._$acceptCArgs("srpHostIntUcastHighPriPktsOut",
				    		"Unicast High Priority Packets",IfIndex,Ifside,Intnum),
				        new Property_srpStatTriArgUnitNos(_thisElement,new ElmtConstrArg())._$acceptCArgs(
				        "srpHostIntUcastHighPriOctetsOut","UniCast High Priority Octets",IfIndex,Ifside,Intnum),
				        new Property_srpStatTriArgUnitNos(_thisElement,new ElmtConstrArg())._$acceptCArgs(
				        "srpHostIntMcastHighPriPktsOut","MultiCast High Priority Packets",IfIndex,Ifside,Intnum),
				        new Property_srpStatTriArgUnitNos(_thisElement,new ElmtConstrArg())._$acceptCArgs(
                        "srpHostIntMcastHighPriOctetsOut","MultiCast High Priority Octets",IfIndex,Ifside,Intnum)

				   });
				}
			});
		}
	}





   });
  // Returns this dialog itself, not a wrapped or substituted one.
  return this;
}
    private final static boolean isADP=false;
   /**
    * Public, so the anonymous inner categories and groups can read them. They are set once in the
    * constructor and used as-is by every property.
    */
   public int IfIndex,Ifside,Intnum;
   /**
    * Maps side 1 to "A" and every other value, including 0, 2 or negatives, to "B". This value
    * appears only in the title; the properties get the raw number.
    */
   String getSide(int Ifside){
    if (Ifside == 1)
       return("A");
    else
       return("B");
  }
}
