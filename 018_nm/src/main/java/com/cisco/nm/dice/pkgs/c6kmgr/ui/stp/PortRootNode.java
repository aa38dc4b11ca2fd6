/*
 * Builds the Ports folder of the spanning-tree tree. On construction it creates one leaf per entry
 * in the model's port table and groups the leaves under one node per slot; clicking the folder
 * shows the all-ports summary page. Slot numbers come from two sources: the containment tree,
 * scanned recursively for modules to size the slot buckets, and the interface model, which gives
 * each port's slot.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.stp;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.containment.dm.Component;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpModel;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

import java.util.Hashtable;
import java.util.Vector;

/**
 * This class is for displaying "Port" tree node.
 */
public class PortRootNode extends TreeNodeBD {
    SplitPaneBD _mainSplitPane; // the main split pane, passed on to the child nodes.
    StpModel _stpModel;         // the stp model.

    /** Constructor. initialize the fields. */
    public PortRootNode(SplitPaneBD splitPane, StpModel stpModel){
    	_stpModel = stpModel;
        _mainSplitPane = splitPane;
        _alias = "Ports";
        _label = "Ports";
        _image = Descr.getInstance().getResource("images/switch/tree_folder_port.gif");
        constructPortsNodes();
    }

    /** Get PortSummaryGrp page and display it. This call only happen when 'port' is clicked. */
    public void m$action() {
        // A new summary page is built on each click, so it reflects the model as it is at that
        // moment.
        PortSummaryGrp page = new PortSummaryGrp(_stpModel);
        page.setHelpTag("stp_view_all_port");
        _mainSplitPane.setRight(page);
    }

    /** Groups the port leaf nodes by slot and adds a node for every slot that has ports. */
    public void constructPortsNodes() {
       Hashtable bucket = new Hashtable();
       // Buckets run from 0 to the highest module slot plus one, e.g. modules in slots 1, 3 and 5
       // give 7 buckets, 0 to 6. A port's slot must fall in that range to find a bucket.
       int numberOfSlots = 2 + getMax(_stpModel._containment);
       for(int i=0; i<numberOfSlots; i++) {
          bucket.put(new Integer(i),new Vector());
       }

       String ports[] = _stpModel._portTable.keys();
       // Ports are sorted before bucketing, so leaves keep that order within each slot.
       InterfaceModel.sortIntfNames(ports);
       for(int i=0; i<ports.length; i++) {
          int slotNumber = _stpModel._ifModel.getIntf(ports[i]).getSlot();
          Vector v = (Vector)bucket.get(new Integer(slotNumber));
          PortLeafNode leaf = new PortLeafNode(_mainSplitPane, ports[i],_stpModel);
          // Replaces the image the leaf's own constructor set.
          leaf.setImage(Descr.getInstance().getResource("images/ports16.gif"));
          v.add(leaf);
       }
       for(int i=0; i<numberOfSlots; i++) {
          TreeNodeBD node = new TreeNodeBD();
          node.setSelectable(false);
          Vector v = (Vector)bucket.get(new Integer(i));
          int length = v.size();
          // Only slots with at least one port get a node, and these are added in ascending slot
          // order.
          if(length > 0) {
             node.setAlias("Slot " + i);
             node.setLabel("Slot " + i);
              node.setImage(Descr.getInstance().getResource("images/switch/tree_folder_port.gif"));
             for(int j=0;j<length;j++) {      
                node.addChild((PortLeafNode)v.elementAt(j));
             }
             addChild(node);
          }
       }
    }

   /**
    * Walks the containment tree depth-first and records the slot of every Module it meets; a
    * component whose sub-component array is null ends that branch.
    */
   private void scan(Component co, Vector v) {
      if(co instanceof Module) {
         Module m = (Module)co;
         v.add(new Integer(m._slotNumber));
      }
      if(co._subComponents == null) {
         return;
      }
      for(int i=0; i<co._subComponents.length; i++) {
         scan(co._subComponents[i],v);
      }
   }

   private int getMax(Containment cm) {
      Vector v = new Vector();
      scan(cm._root, v);
      // Needs at least one Module in the tree, since the first recorded slot seeds the maximum.
      int max = ((Integer)v.elementAt(0)).intValue();
      int length = v.size();
      for(int i=0; i<length; i++) {
         if(max<((Integer)v.elementAt(i)).intValue())
        max = ((Integer)v.elementAt(i)).intValue();
      }
      return max;
   }

}
