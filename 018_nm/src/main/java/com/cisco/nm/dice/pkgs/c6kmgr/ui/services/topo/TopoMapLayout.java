/*
 * Places the service-module nodes of one device's topology graph by setting each node's center.
 * Blades come from a ModuleSorter built over the device's Services model, in the zones and order
 * it returns. Each blade is matched to its node through the shared mapping table, under the key of
 * its service-type descriptor followed by its slot number. performLayout uses a queue layout when
 * no zone holds more than one blade; otherwise it gives each zone a column with its blades stacked
 * downward. Gaps between neighbouring zones grow with the number of VLANs their blades share, and
 * both schemes end by placing the WLSM node under the MSFC node.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ModuleSorter;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ModuleZone;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VLANConnInfo;
import com.cisco.nm.uid.base.topo.GraphBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.util.Log;

import java.util.Hashtable;
import java.util.Vector;

/**
 * TopoMapLayout.java
 * This class is used to compute the layout of the service modules in the topology view
 */
public class  TopoMapLayout {
 
    public final static int MARGIN = 80;
    
    private final static int INITIAL_X_POS = 75;
    private final static int INITIAL_Y_POS = MARGIN; // Has to leave a margin of 80
    private final static int QUEUELAYOUT_Y_POS = 160;
    private final static int DEFAULT_X_INCREMENT = 130;
    private final static int LEFT_OFFSET = 135;
    private final static int RIGHT_OFFSET = 52;
    /**
     * Shared-VLAN counts above this value get the default spacing in both computeXOffset and
     * computeYOffset.
     */
    private final static int LINK_THRESHOLD = 5;
    private final static int LINK_OFFSET = 15;
    /**
     * Widest column gap: 135 + 5*15 + 52 = 262. computeXOffset also gives this for a single-blade
     * pair sharing exactly LINK_THRESHOLD VLANs.
     */
    private final static int MAX_OFFSET =  LEFT_OFFSET+LINK_THRESHOLD*LINK_OFFSET+RIGHT_OFFSET;
    private final static int CSM_SSL_OFFSET = 120 ;
    private final static int WLSM_MSFC_OFFSET =150; 
    /**
     * Vertical step between blades stacked in one zone, and also the drop of the WLSM node below
     * the MSFC node.
     */
    private final static int Y_INCREMENT = 120; 

    GraphBD _graph;
    private Vector _orderedList;
    Services _serviceModel;
    /**
     * Maps a service-type descriptor plus slot number to the ServiceModuleNode to place. Blades
     * without an entry are skipped by both layouts and appear as null in getOrderedList.
     */
    Hashtable _mappingTable;
    ModuleSorter _moduleSorter;

    /**
     * Constructs a layout for the service modules of the given device
    */
    public TopoMapLayout(Device device, GraphBD graph,Hashtable mappingTable) {
        _serviceModel = (Services)device.lookupModel(com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services.class);
        _graph = graph;
        // The sorter supplies both the zones walked by the layouts and the blade order returned by
        // getOrderedList.
        _moduleSorter = new ModuleSorter(_serviceModel);
        _mappingTable = mappingTable;
    }
    /**
     * This method returns the ordered list of modules mapped to their UI representations
     */
    public NodeBD[] getOrderedList() {
        Blade[] moduleList = null;
        
        // A null result from the sorter is passed on as null.
        moduleList = _moduleSorter.getOrderedList();
        if (moduleList == null)
            return null;
            
        NodeBD[] nodeList = new NodeBD[moduleList.length];

        for (int count=0; count<moduleList.length; count++) {
            // A blade with no mapped node leaves a null entry at its position, so the array always
            // has one slot per sorted blade.
            nodeList[count] = (ServiceModuleNode) _mappingTable.get(moduleList[count].getSvcType().getDescr()+moduleList[count].getSlotNumber());
        }

        return nodeList;
    }

    /**
     * Does layout
    */
    public void performLayout() {
        Vector moduleList = null;
        int x_position = INITIAL_X_POS;
        int y_position = INITIAL_Y_POS;
        int x_offset = 0;
        boolean marginFlag = false;
        // The instance is not kept; it is built before any VLANConnInfo.getCommonVLANs call made
        // by the offset methods below.
        new VLANConnInfo(_serviceModel);
        // Zones with zero or one blade both count as single here, so any layout without a
        // multi-blade zone takes the queue scheme and skips the column code below.
        boolean isOnlyOne = isOnlyOneBladeInEachZone();
        if(isOnlyOne){
            doLayoutForQueue();
            return;
        }

        ModuleZone[] zones = _moduleSorter.getZones();
        if (Descr.debugTopo)
            Log.println("Number of zones --->"+zones.length);
        ModuleZone prevZone = null;
        ModuleZone currZone = null;
        for (int count=0; count < zones.length; count++) {
            currZone = zones[count];
            moduleList = currZone.getModules();
            // Gap from the previous zone's column. The first zone gets 0 and stays at x 75; a
            // multi-blade zone next to any other zone moves the column right by 262.
            x_offset = computeXOffset(currZone,prevZone);
            x_position = x_position + x_offset;
            // Column tops alternate by zone: the first zone starts at y 80, the second at 160, the
            // third at 80 again, and so on.
            if (marginFlag == true) {
                y_position = 2*(MARGIN);
            } else {
                y_position = 80;
            }
             
            for (int modCount = 0; modCount< moduleList.size(); modCount++) {
                Blade blade = (Blade) moduleList.elementAt(modCount);
                ServiceModuleNode module = (ServiceModuleNode) _mappingTable.get(blade.getSvcType().getDescr()+blade.getSlotNumber());
                // Handle SSL,CSM Special Case
                if (modCount == 0 && isCSMSSLMatch(currZone,prevZone)) {
                    // Applied once, at the first module, so a zone that follows a CSM zone
                    // and starts with SSL goes back to the previous column and up 200.
                    x_position = x_position - x_offset;
                    // Because x_position carries over, later zones are measured from the CSM
                    // column rather than from the column this zone would have taken.
                    y_position = y_position - 200;
                }
                
                // A blade with no node is skipped without advancing y, so the next node in the
                // zone takes its place.
                if (module == null)
                    continue;
                module.setCenter(x_position,y_position);
                y_position = y_position+Y_INCREMENT;
                
                if(Descr.debugTopo){
                    Log.println(" Setting Module Center X coordinate as "+x_position);
                    Log.println(" Setting Module Center Y coordinate as "+y_position);
                }   
            }
            marginFlag = !marginFlag;
            prevZone = currZone;
        }
        // Runs last so that the MSFC node already has its final center when the WLSM node is
        // placed relative to it.
        addWLSMNode();
    }
    
    /**
     * WLSM blade is diplayed with a different layout with respect to MSFC node
     */
    
    private void addWLSMNode(){
        // A null array means no WLSM blade, and nothing moves. Otherwise only the first WLSM blade
        // is placed, and the code expects an MSFC blade and mapped nodes for both blades.
        Blade[] wirelessModules = _serviceModel.getSvcBlades(ServiceType.WLSM);
        if(wirelessModules !=null){
            Blade wirelessModule = wirelessModules[0];
            ServiceModuleNode module = (ServiceModuleNode) _mappingTable.get(wirelessModule.getSvcType().getDescr()+wirelessModule.getSlotNumber());
            Blade[] msfcBlades = _serviceModel.getSvcBlades(ServiceType.MSFC);
            Blade msfcBlade = msfcBlades[0];
            ServiceModuleNode msfcModule = (ServiceModuleNode) _mappingTable.get(msfcBlade.getSvcType().getDescr()+msfcBlade.getSlotNumber());
            // Same x as the MSFC node and one Y_INCREMENT lower; for example, MSFC at (205, 80)
            // puts WLSM at (205, 200).
            module.setCenter(msfcModule.getX(),(msfcModule.getY()+Y_INCREMENT));
        }
    }

    /**
     * This method computes the x offset for a given pair of adjacent blades
    */
    public int computeXOffset(ModuleZone currZone, ModuleZone prevZone) {
         // With no previous zone, the first column is not shifted.
         if (currZone == null ||  prevZone == null)
            return 0;
        
         // Zones holding several modules get the maximum offset
         if (currZone.getModules().size()>1 ||
             prevZone.getModules().size()>1) {
                    return MAX_OFFSET;
         }

         // For two single-blade zones the gap depends on the shared VLAN count n. Values 0 to 2 or
         // above 5 give 130, while 3, 4 and 5 give 232, 247 and 262 from 135 + n*15 + 52. An empty
         // zone on either side also gives 130.
         if (currZone.getModules().size() == 1 && prevZone.getModules().size() == 1) {
             Blade currModule = (Blade)currZone.getModules().elementAt(0);
             Blade prevModule = (Blade)prevZone.getModules().elementAt(0);
             // Get the number of common VLANs
             int[] commonVlan_List = VLANConnInfo.getCommonVLANs(currModule, prevModule);
             if (commonVlan_List == null || commonVlan_List.length ==0 )
                return DEFAULT_X_INCREMENT;
             if (commonVlan_List.length>LINK_THRESHOLD)
                return DEFAULT_X_INCREMENT;
             else {
                if (commonVlan_List.length <= 2)
                    return DEFAULT_X_INCREMENT;
                else {
                    int offset = LEFT_OFFSET+commonVlan_List.length*LINK_OFFSET+RIGHT_OFFSET;
                    return offset;
                }
             }
         }
         else
            return DEFAULT_X_INCREMENT;
    }
    
    // Tells you whether there is only one blade in each zone
    // used to switch between different layout schemes
    public boolean isOnlyOneBladeInEachZone(){
         // Returns false at the first zone with more than one blade; empty zones and an empty zone
         // array give true.
         ModuleZone zones[] = this._moduleSorter.getZones();
         ModuleZone prevZone =  null;
         ModuleZone currZone =  null;
         for(int count = 0 ; count < zones.length ; count++){
             if(zones[count].getModules().size() > 1 ){
                 return false;
             }
         }
         return true;
    }
    
   // This method is used to do the layout if there is only one module in each zone
   // This is a very specific scenario where the zones exactly represent the modules
   // Each module is placed after the previous one, an SSL/CSM pair is stacked vertically
   public void doLayoutForQueue(){
        ModuleZone zones[] = _moduleSorter.getZones();
        if (Descr.debugTopo)
            Log.println("Number of zones --->"+zones.length);
        int x_position = INITIAL_X_POS;
        int y_position = QUEUELAYOUT_Y_POS;
        // Used for calculation purposes
        ModuleZone currZone = null;
        ModuleZone prevZone = null;
        // For getting the node
        ServiceModuleNode module = null;
        Vector moduleList = null;
        
        for (int count=0; count < zones.length; count++) {
            currZone = zones[count];
            moduleList = currZone.getModules();
            // Each zone's y starts again from 0, so nodes sit at 0 or 120 (or 120 higher in the
            // SSL case) instead of running down the screen.
            y_position = 0;
            
            int x_offset = computeXOffset(currZone, prevZone);
            
            for (int modCount = 0; modCount< moduleList.size(); modCount++) {
            
                Blade blade = (Blade) moduleList.elementAt(modCount);
                module = (ServiceModuleNode) _mappingTable.get(blade.getSvcType().getDescr()+blade.getSlotNumber());
                if(module != null){
                    
                    // Trace: after a single-blade zone sharing 3 VLANs, a zone gets y 120 and x
                    // moves right by 232; sharing 1 VLAN gives y 0 and x +130.
                    y_position = y_position + computeYOffset(currZone, prevZone);
                    
                    // CSM SSL Handling
                   if(isCSMSSLMatch(currZone, prevZone)){
                       // An SSL zone after a CSM zone keeps the CSM column and sits 120 above its
                       // VLAN offset; with no shared VLANs it lands at y -120.
                       y_position = y_position - Y_INCREMENT;
                   }
                   else {
                        x_position = x_position + x_offset;
                   }
                    
                    if (Descr.debugTopo){
                        Log.println(" Module is "+module.getClass().getName());
                        Log.println(" X Position is "+x_position+" Y Position is"+y_position);
                    }
                    
                    module.setCenter(x_position, y_position);
                
                    if(Descr.debugTopo){
                        Log.println(" Setting Module Center X coordinate as "+x_position);
                        Log.println(" Setting Module Center Y coordinate as "+y_position);
                    }      
               }
            }
            // Updated even when the zone had no node, so the next zone's offsets are measured
            // against this zone's blade.
            prevZone = currZone;
        }
        addWLSMNode();
    }
    
    /**
     * Vertical offset of a zone against the one before it, 0 when there is no previous zone.
     * Between two single-blade zones it is 120 when they share 3 to 5 VLANs and 0 otherwise, since
     * LINK_THRESHOLD/2 is 2 in integer division. It is 120 whenever either zone does not hold
     * exactly one blade.
     */
    public int computeYOffset(ModuleZone currZone, ModuleZone prevZone) {
        if (currZone == null ||  prevZone == null)
            return 0;
         
         if (currZone.getModules().size() == 1 && prevZone.getModules().size() == 1) {
             Blade currModule = (Blade)currZone.getModules().elementAt(0);
             Blade prevModule = (Blade)prevZone.getModules().elementAt(0);
             // Get the number of common VLANs
             int[] commonVlan_List = VLANConnInfo.getCommonVLANs(currModule, prevModule);
             if (commonVlan_List == null || commonVlan_List.length ==0 ){
                return 0;
             }     
             else {
                if(commonVlan_List.length > LINK_THRESHOLD){
                    return 0;
                }
                else{
                    if((commonVlan_List.length > LINK_THRESHOLD/2) && (commonVlan_List.length <= LINK_THRESHOLD) ){
                        return Y_INCREMENT;
                    }
                    else {
                        return 0;
                    }
                }    
             }
         }
         else
            return Y_INCREMENT;
    }
    
   /**
    * This method determines whether the CSM and SSL adjacency exists
   */
   public boolean isCSMSSLMatch(ModuleZone currZone, ModuleZone nextZone) {
        if (currZone == null || nextZone == null)
            return false;

        // Only the first blade of each zone is read, so both zones must hold at least one blade.
        // True when the first argument's blade is SSL and the second's is CSM; the layouts pass
        // the current zone first and the previous zone second.
        Blade prevModule = (Blade) currZone.getModules().elementAt(0);
        Blade nextModule = (Blade) nextZone.getModules().elementAt(0);

        if (prevModule == null || nextModule == null)
            return false;
        if (prevModule.getSvcType() == ServiceType.SSL && nextModule.getSvcType() == ServiceType.CSM)
            return true;
        else 
            return false;
    }
    /**
     * This method determines whether the WLSM and MSFC adjacency exists
     */
    public boolean isMSFCWLSMMatch(ModuleZone currZone, ModuleZone nextZone){
        if (currZone == null || nextZone == null)
            return false;

        // Same test as isCSMSSLMatch, here for a WLSM blade in the first zone and an MSFC blade in
        // the second, again reading only each zone's first blade.
        Blade prevModule = (Blade) currZone.getModules().elementAt(0);
        Blade nextModule = (Blade) nextZone.getModules().elementAt(0);

        if (prevModule == null || nextModule == null)
            return false;
        if (prevModule.getSvcType() == ServiceType.WLSM && nextModule.getSvcType() == ServiceType.MSFC)
            return true;
        else 
            return false;
    }

} // class TopoMapLayout
