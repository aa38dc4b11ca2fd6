package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.engine.topo.GraphUtil;

 /**
  * This class creates the AAA subnodes for the AAA cloud 
  * based on the type of the aaa
  */
 public class AAASubNode extends ActionNode
 {
     String _type;
     
     // Constructors
     public AAASubNode(String image, String type)
     {  
	 _type = type;
	 _image = image;
	 // The drop image is fixed here at construction; the setters below leave it unchanged.
	 _dropImageLoc =image;
	 this.setLabel(getType());
	 this.setImage(GraphUtil.loadImageFromFile(_image));
     }
     
     /**
      * Method getType
      */
     public String getType()
     { return _type; }
     
     TabbedScreen tabScreen;
     /**
      * Method getDetails
      *
      * return GroupBD.
      */
     public GroupBD getDetails(){
         // Every call builds new groups and a new TabbedScreen, and replaces the tabScreen kept
         // from the previous call.
         GroupBD details;
    	 GroupBD traffic = new GroupBD();
    	 StringFieldBD dummy = new StringFieldBD();
    	 dummy.setWidth("PERMITRULES1234567890");
    	 dummy.setVal("    Traffic   Details   ");
    	 traffic.add(dummy);
         GroupBD server = new GroupBD();
    	 StringFieldBD dummy1 = new StringFieldBD();
    	 dummy1.setWidth("PERMITRULES1234567890123456789");
    	 // The server tab heading includes the sub node type, for example "Authentication".
    	 dummy1.setVal("   "+getType()+"   Server Deatils   ");
    	 server.add(dummy1);
    	 //  Tabbed Screen for all the details
         tabScreen = new TabbedScreen(traffic,server,_type);
         details = tabScreen; 
         return details;
     }
 
     /**
      * Method setImageLocation
      */
     public void setImageLocation()
     {
 
     }
     /**
      * Method setDropImageLocation
      */
     public void setDropImageLocation()
     {
 
     }
     
     /**
      * Method setToolTip
      */
     public void  setToolTip()
     {
     }
     
     /**
      * Method getDropNode
      *
      * return NodeBD.
      */
     public NodeBD getDropNode()
     {
         // Sub nodes offer no drop node; callers get null.
         return null;
     }
     
     /**
      * Method nodeSelected
      */
     public void nodeSelected(NodeBD node)
     {
         
     }
     
     /**
      * Method nodeDoubleClicked
      */
     public void nodeDoubleClicked(NodeBD node)
     {
 
     }
     
 }
