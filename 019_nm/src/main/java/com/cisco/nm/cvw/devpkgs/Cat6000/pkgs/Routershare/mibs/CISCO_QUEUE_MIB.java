/*
 * Declares a queueing statistics MIB for the same MIB service. The constructor sets the inherited
 * header fields, and createObjs registers 20 nodes, each naming its parent by the position of an
 * earlier call. Negative numbers refer into the external reference names. The root therefore
 * attaches below ciscoMgmt, and tables are indexed by ifIndex from another MIB.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class CISCO_QUEUE_MIB extends Mib{
  public CISCO_QUEUE_MIB() {
    _name        = "CISCO-QUEUE-MIB";
    _sourcename  = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-QUEUE-MIB.my";
    _usedMibs    = new String[] {"RFC1213-MIB", "CISCO-SMI"};
    // -1 resolves to ciscoMgmt, which is the root's parent. -2 resolves to ifIndex, used in the
    // index map below.
    _extObjRefs  = new String[] {"ciscoMgmt","ifIndex"};
    _numberOfObjs= 20;
    // In {10, -2, 11}, cQStatsEntry is indexed first by the external ifIndex and then by
    // cQStatsQNumber at position 11. cQRotationEntry at 16 reuses that same column 11 as its
    // second index instead of declaring one of its own.
    _objIdxs     = new short [] [] { 
      {  5, -2 },  // cQIfEntry[idx] 
      { 10, -2, 11 },  // cQStatsEntry[idx][idx] 
      { 16, -2, 11 },  // cQRotationEntry[idx][idx] 
    };
  }
  
 /**
  * Spans the full signed 32-bit range, so it adds no bound beyond int itself. It is shared by
  * cQIfTxLimit, cQIfSubqueues, cQStatsMaxDepth and cQRotationOctets.
  */
 private static final SnmpType INTEGER_TYPE = new INTEGER( new Range[]{new Range( Integer.MIN_VALUE, Integer.MAX_VALUE)} );
 private static final SnmpType TYPE_END = null;

  

  /**
   * Positions run from 0 to 19 in call order, matching _numberOfObjs. The numbered positions in
   * the index map depend on this order. cQStatsQNumber at 11 is the only column registered with 1
   * as the fourth argument, and it accepts 0 up to Integer.MAX_VALUE. cQStatsDepth uses a Gauge
   * and cQStatsDiscards a Counter.
   */
  protected void createObjs() {
    
    // obj  ciscoQueueMIB..........1.3.6.1.4.1.9.9.37 
    oObj( "ciscoQueueMIB", -1, 37, (byte) 1 );
    
    // obj  ciscoQueueObjects................1.3.6.1.4.1.9.9.37.1 
    oObj( "ciscoQueueObjects", 0, 1, (byte) 1 );
    
    // obj  ciscoQueueTraps..................1.3.6.1.4.1.9.9.37.2 
    oObj( "ciscoQueueTraps", 0, 2, (byte) 1 );
    
    // obj  ciscoQueueConformance............1.3.6.1.4.1.9.9.37.3 
    oObj( "ciscoQueueConformance", 0, 3, (byte) 1 );
    
    // obj  cQIfTable.....................1.3.6.1.4.1.9.9.37.1.1  
    
    oObj("cQIfTable",1,1,(byte) 1 );
    
    // ntry cQIfEntry.....................1.3.6.1.4.1.9.9.37.1.1.1  
    
    iObj("cQIfEntry",4,1,(byte) 1 );
    
    // obj  cQIfQType...................1.3.6.1.4.1.9.9.37.1.1.1.1  
    
    tObj("cQIfQType",5,1, (byte) 2, new ENUMERATED( 1,"fifo",2,"priority",3,"custom",4,"weightedFair"));
    
    // obj  cQIfTxLimit.................1.3.6.1.4.1.9.9.37.1.1.1.2  
    
    tObj("cQIfTxLimit",5,2, (byte) 2, INTEGER_TYPE );
    
    // obj  cQIfSubqueues...............1.3.6.1.4.1.9.9.37.1.1.1.3  
    
    tObj("cQIfSubqueues",5,3, (byte) 2, INTEGER_TYPE );
    
    // obj  cQStatsTable..................1.3.6.1.4.1.9.9.37.1.2  
    
    oObj("cQStatsTable",1,2,(byte) 1 );
    
    // ntry cQStatsEntry..................1.3.6.1.4.1.9.9.37.1.2.1  
    
    iObj("cQStatsEntry",9,1,(byte) 1 );
    
    // obj  cQStatsQNumber..............1.3.6.1.4.1.9.9.37.1.2.1.1  
    
    tObj("cQStatsQNumber",10,1, (byte) 1, new INTEGER( new Range[] {new Range(0, Integer.MAX_VALUE)}) );
    
    // obj  cQStatsDepth................1.3.6.1.4.1.9.9.37.1.2.1.2  
    
    tObj("cQStatsDepth",10,2, (byte) 2, SnmpType.Gauge );
    
    // obj  cQStatsMaxDepth.............1.3.6.1.4.1.9.9.37.1.2.1.3  
    
    tObj("cQStatsMaxDepth",10,3, (byte) 2, INTEGER_TYPE );
    
    // obj  cQStatsDiscards.............1.3.6.1.4.1.9.9.37.1.2.1.4  
    
    tObj("cQStatsDiscards",10,4, (byte) 2, SnmpType.Counter );
    
    // obj  cQRotationTable...............1.3.6.1.4.1.9.9.37.1.3  
    
    oObj("cQRotationTable",1,3,(byte) 1 );
    
    // ntry cQRotationEntry...............1.3.6.1.4.1.9.9.37.1.3.1  
    
    iObj("cQRotationEntry",15,1,(byte) 1 );
    
    // obj  cQRotationOctets............1.3.6.1.4.1.9.9.37.1.3.1.1  
    
    tObj("cQRotationOctets",16,1, (byte) 2, INTEGER_TYPE );
    
    // obj  cQCompliances...............1.3.6.1.4.1.9.9.37.3.1  
    oObj("cQCompliances",3,1,(byte) 1 );
    
    // obj  cQGroups....................1.3.6.1.4.1.9.9.37.3.2  
    oObj("cQGroups",3,2,(byte) 1 );
    
  }

}
