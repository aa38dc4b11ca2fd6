/*
 * Describes this QoS MIB to the Mib base: the constructor sets its name, dependencies, the
 * 16-object count and one index row, and createObjs registers the tree in position order from 0,
 * each call naming its parent's position and its own arc.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class CISCO_C8500_QOS_MIB extends Mib {

   public CISCO_C8500_QOS_MIB() {
      _name = "CISCO-C8500-QOS-MIB";
      _sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Cat6000/C6000Mibs/CISCO-C8500-QOS-MIB.my";
      _usedMibs = new String[] {
    		  "CISCO-SMI",       	};
      _extObjRefs = new String[] {
    		  "ciscoExperiment",      };
      _numberOfObjs = 16;
      // Position 6 is c8500QoSMapEntry, followed by the source interface, destination interface
      // and precedence columns at 7, 8 and 9.
      _objIdxs = new short[][] {
         {6, 7, 8, 9}, 
      };
   }

   private final static SnmpType integer32Type = 
	    new Integer32( new Range[] { new Range(0, 2147483647)});
   private final static SnmpType typeEnd = null;

   protected void createObjs() {	
	  oObj("ciscoC8500QoSMIB", -1, 38, (byte)1);
      oObj("c8500QoSMIBObjects", 0, 1, (byte)1);
      oObj("c8500QoSControl", 1, 1, (byte)1);
      tObj("c8500QoSEnable", 2, 1, (byte)3, 
    	  new ENUMERATED(1, "true", 2, "false"));
      oObj("c8500QoSMap", 1, 2, (byte)1);
      oObj("c8500QoSMapTable", 4, 1, (byte)1);
      iObj("c8500QoSMapEntry", 5, 1, (byte)1);
      // The three columns listed in the index row carry byte 1, the same as the oObj and iObj
      // nodes, while the weight and row status below carry 6.
      tObj("c8500QoSMapSrcIf", 6, 1, (byte)1, 
    	  integer32Type);
      tObj("c8500QoSMapDstIf", 6, 2, (byte)1, 
    	  integer32Type);
      tObj("c8500QoSMapPrecedence", 6, 3, (byte)1, 
    	  new INTEGER( 
    	    new Range[] { new Range(0, 3)}));
      tObj("c8500QoSMapWrrWeight", 6, 4, (byte)6, 
    	  new INTEGER( 
    	    new Range[] { new Range(1, 15)}));
      tObj("c8500QoSMapRowStatus", 6, 5, (byte)6, 
    	  new ENUMERATED( 1, new String[] {"active", "notInService", "notReady", 
           "createAndGo", "createAndWait", "destroy"} ));
      oObj("c8500QoSMIBNotifications", 0, 2, (byte)1);
      oObj("c8500QoSMIBConformance", 0, 3, (byte)1);
      oObj("c8500QoSMIBCompliances", 13, 1, (byte)1);
      oObj("c8500QoSMIBGroups", 13, 2, (byte)1);
   }
}
