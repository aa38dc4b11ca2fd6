package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VLANConnInfo;
import com.cisco.nm.uid.base.topo.GraphBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.LinkCreationListener;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.base.topo.SelectionListener;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class is responsible for building the VLAN Graph. It will read the services model object 
 * and then use NodeFactory to construct modules. Once nodes are constructed, it will iterate through all the 
 * vlans provisioned on each blade and create links between them
 */
public class VLANConnGraphBuilder {

   GraphBD _graph = null;
   Device _device = null; 
   public static final int GRAPH_WIDTH = 746;
   public static final int GRAPH_HEIGHT = 296;
   LinkCreationListener _linkCreationListener = null;
   SelectionListener _selListener = null;
   TopoMapLayout _layout = null;
   Hashtable _mappingTable = null;

   public static final int NODE_THRESHOLD = 1;

   // Vector to hold all the virtual contexts 
   private Vector _contextList;

   // Vector to hold all the virtual contexts on a blade
   private Vector _bladeContextList ;

   // Hashtable to hold the virtual contexts of each blade, keyed by slot number
   private Hashtable _fwContextTable;

   private boolean _performCustom = false;

   // Node of the MSFC
   private NodeBD _msfcNode=null;

   public int _linkThreshHold = 0;

   /**
    * Wraps an existing graph and builds nothing.
    */
   public VLANConnGraphBuilder(GraphBD graph){
      _graph = graph;
      _performCustom = false;
   }

   /**
    * The graph is not built until constructGraph is called.
    */
   public VLANConnGraphBuilder(Device device, SelectionListener listener, LinkCreationListener linker){
      _device = device;  
      _selListener = listener ;
      _linkCreationListener = linker;
   }

   /**
    * Each call starts with fresh tables for the chosen mode. The mapping table is used only by the
    * custom layout; the context tables are used only without it.
    */
   public void constructGraph(boolean performCustom){
      _performCustom = performCustom;
      if(_performCustom){ 
         _mappingTable = new Hashtable();
      }else{
         _fwContextTable = new Hashtable();
         _contextList = new Vector();
      }
      _graph = createGraph();
      // createGraph returns null when the device has no service modules
      if(_graph != null && _linkCreationListener != null){
         _graph.addLinkCreationListener(_linkCreationListener);
      }
   }

   /**
    * Builds the graph at once, without custom layout and without a link creation listener.
    */
   public VLANConnGraphBuilder(Device device){
      _device = device; 
      _selListener = null;
      _fwContextTable = new Hashtable();
      _contextList = new Vector();
      _graph = createGraph();
   }

   public GraphBD getGraph(){
      return _graph;
   }

   /**
    * Method to create the graph. It creates a graph object and then create nodes and links
    */
   private GraphBD createGraph(){
      // A threshold of 0 means "use the default" of 5. Callers must set it before the graph is
      // built. With 5, six common VLANs give one aggregated link and five VLANs give five links.
      if(_linkThreshHold==0){
        _linkThreshHold = 5;
      }
      _graph = new GraphBD();
      _graph.setSize(GRAPH_WIDTH, GRAPH_HEIGHT);
      _graph.setMovable(true);
      _graph.setResizable(false);
      int types[] = { 3, 4, 5 };
      _graph.setGraphTools(types);
      _graph.setLayoutType(2);	
      // Create nodes
      int nodesCreated = createNodes();
      // The count is the number of blades reported, not the nodes actually added. A graph can
      // therefore come back with no nodes when the factory returns null or a virtualized FWSM has
      // no contexts.
      if(nodesCreated == 0){
         return null;
      }

      // The layout must be built before createLinks, because in custom mode the links are taken
      // from the layout's ordered node list.
      if(_performCustom){
         // Perform custom layout
         _layout = new TopoMapLayout(_device, _graph, _mappingTable);
         _layout.performLayout();
      }
      // Links need at least two blades, since NODE_THRESHOLD is 1.
      if(nodesCreated > NODE_THRESHOLD){
         createLinks();
      }
      return _graph;
   }  

   public NodeBD getFirstNode(){
      if(_performCustom){
         // In custom mode the first node follows the layout order; otherwise it follows the
         // graph's own node order.
         NodeBD[] nodes = _layout == null ? null : _layout.getOrderedList();
            if(nodes != null && nodes.length > 0){
               return nodes[0];
            }else{
               return null;
		 	    }
      }else{
         NodeBD nodes[]=null;
         if(_graph == null){
            return null;
         }
         nodes =  _graph.getNodes();
         return (nodes == null || nodes.length == 0) ? null : nodes[0];
      }
   }
   
   public NodeBD getMSFC(){
      return _msfcNode;
   }

   private int createNodes(){
      ServiceModuleNode serviceNode = null;

      // Create nodes
      // lookup the model on the device
      Services services = (Services)
      _device.lookupModel(servicesClass == null ?
      (servicesClass = loadClass("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services")) :
         servicesClass);

      // Get blades
      Blade serviceModules[] = services.getSvcBlades();
      if (Descr.debugTopo) Log.println("Service Module Count is --->"+serviceModules.length);
      // Create nodes
      for(int i=0; i < serviceModules.length ; i++){
         Blade module = serviceModules[i];
         // In custom mode a FWSM is added as one ordinary module node. Context nodes are only
         // created in the non-custom mode, and only when virtualization is supported.
         if(module.getSvcType() == ServiceType.FWSM && !_performCustom){
            // Check if Virtualization is supported. If not created a FWNode rather than a fwcontext node
             C6KFWSM fwModule = (C6KFWSM) module;
             if(fwModule.isVirtualizationSupported()){
               addFwContextsToGraph(fwModule);
             }else{
                serviceNode = 
                NodeFactory.getInstance().createNode(module.getSvcType(), module.getSlotNumber(), _device);
                if(serviceNode!= null){
                  addNodeToGraph(serviceNode, module.getSlotNumber());
                }
             }
         }else{
				           	           	
            serviceNode = 
            NodeFactory.getInstance().createNode(module.getSvcType(), module.getSlotNumber(), _device);
			   	// The MSFC node may be null here when the factory returns null; the context check
			   	// then allows all links.
			   	if(module.getSvcType() == ServiceType.MSFC){ 
			     	_msfcNode = serviceNode; 
			   	}           	
            if(serviceNode!= null){
               addNodeToGraph(serviceNode, module.getSlotNumber());
            }
         }
      }
      return serviceModules.length;
   }

   private void addNodeToGraph(ServiceModuleNode serviceNode, int sNumber){
      if(serviceNode == null){
         return;
      }
      if (Descr.debugTopo) Log.println("Node is "+serviceNode);
      if(_performCustom){
         // Put in a hashtable for the topo map layout
         _mappingTable.put(serviceNode.getModule().getSvcType().getDescr()+sNumber, serviceNode);
      }
      if(serviceNode != null){
        if (Descr.debugTopo) Log.println("Node class is "+serviceNode.getClass());
        if(_selListener != null){
          serviceNode.addSelectionListener(_selListener);
        }
        // Add node to graph
        _graph.add(serviceNode);
      }else{
        if (Descr.debugTopo) Log.println("Error:Node Returned by Node factory is null");
      }
   }

   private void addFwContextsToGraph(C6KFWSM fwModule){		
      // GetContexts 
      String[] fwContexts = VirtualFwScreen.getContexts(fwModule); 
      if(fwContexts == null){ return;} 
      // Need to Associate these contexts to a blade for better maintainance later. 
      FwContextNode contextNode = null;
      String context = null;
      // Flush for the last vector
      _bladeContextList = null;
      _bladeContextList= new Vector();
      Vector v = new Vector();
      for(int i=0; i < fwContexts.length; i++){
         context = fwContexts[i];
         if(context != null){
            contextNode = new FwContextNode(fwModule.getSlotNumber(), _device, context);
            v.add(contextNode);
            _contextList.add(contextNode);
            // bladeContextList for this will be cleared every run
            _bladeContextList.add(contextNode);
            // Add node to graph
            addNodeToGraph(contextNode, fwModule.getSlotNumber());
         }
      }
      // Copy the  vector contexts to an array
      NodeBD[] nodes = getFwContextNodes(v);
      // Slots whose contexts were all null get no table entry, so getContexts returns null for
      // them.
      if(nodes != null)
      // Add to Hashtable
         _fwContextTable.put(new Integer(fwModule.getSlotNumber()), nodes);
   }

   private NodeBD[] getFwContextNodes(Vector v){
      // Returns null rather than an empty array when there are no nodes.
      if(v.size()== 0){
         return null;
      }
      NodeBD[] nodes = new  NodeBD[v.size()];
      v.copyInto(nodes);
      return nodes;
   }

   public NodeBD[] getContexts(int i){
      // Null for slots without virtual contexts.
      NodeBD[] nodes = (NodeBD[])_fwContextTable.get(new Integer(i));
      return nodes;
   }
   /**
    * Contexts of all blades, or null when none were created.
    */
   public NodeBD[] getAllContexts(){ return getFwContextNodes(_contextList);}

   /*
    * method to create links between nodes. This method gets the nodes
    * from graph and then iterates through each node and gets the vlans created on
    * then node. If the number of common VLANs does not exceed the link threshold a link
    * is created for each VLAN. Otherwise only an aggregated link is created
    */	
   public void createLinks(){	
      // In custom mode the ordered node list comes from the layout, so nothing can be linked
      // before constructGraph has built it.
      if((_layout == null) && (_performCustom)){
         return;
      }
      NodeBD[] nodes = null;
      if(_performCustom){
         nodes = _layout.getOrderedList();
      }else{
         nodes  = _graph.getNodes();
      }
      if((nodes == null) || (nodes.length < 2)){
         return;
      }
      ServiceModuleNode module = null, module1=null;
      VRFGraphNode vrfNode=null, vrfNode1=null;
      //To get msfc Node
      for(int j=0; j < nodes.length; j++){
        module = (ServiceModuleNode)nodes[j];
        if(module != null && module.getModule().getSvcType()==ServiceType.MSFC){
          _msfcNode=module;
          break;
        }  
      }
      module = null;
      // Each unordered pair of nodes is visited once, since j starts after i. When a VRF node is
      // involved, the VRF node is always passed as the second argument, so its assigned VLANs
      // drive the match.
      for(int i=0; i < nodes.length; i++){
         if(nodes[i] instanceof VRFGraphNode){
            vrfNode = (VRFGraphNode) nodes[i] ;
            module = null;
         }else{
            module = (ServiceModuleNode) nodes[i] ;
         }
         for(int j=i+1; j < nodes.length; j++){
        	 if(nodes[j] instanceof VRFGraphNode){
        		 vrfNode1 = (VRFGraphNode)nodes[j];
        		 createVLANConnections(module, vrfNode1); 
        	 }else { 
        		 module1 = (ServiceModuleNode)nodes[j];
        		 if(nodes[i] instanceof VRFGraphNode){
        			 createVLANConnections(module1, vrfNode);
        		 }else {			
        			 createVLANConnections(module, module1);
        		 }
        	 }

         }

      }
   }
   
   /* Returns true when no direct link should be drawn on the given VLAN between two
    * firewall context nodes or two firewall nodes.*/
   private boolean doesSatisfyContextCheck(ServiceModuleNode module, ServiceModuleNode module1, int currVlan){
	   if((module instanceof FwContextNode && module1 instanceof FwContextNode) || 
	  	(module instanceof FwNode && module1 instanceof FwNode)){		 
		   //if currVlan is part of msfc's vlan list, no direct link is created
		   //regardless of the number of contexts.
		   NodeBD msfc = getMSFC();
		   // Without an MSFC node every firewall pair keeps all of its links; even the rule for
		   // more than two contexts is skipped.
		   if(msfc == null){
			   return false;
		   }
		   int vlans[] = ((MSFCNode)msfc).getVLANs();
		   if(VLANConnInfo.isVlanPresent(currVlan, vlans)){
			   return true;
		   }
   	   
		   //if not, then check how many contexts are allocated on this vlan, if more 
		   //than 2 contexts are allocated, then do not create link.
		   if((module instanceof FwContextNode && module1 instanceof FwContextNode)){
			   C6KFWSM firstfw = ((FwContextNode)module)._fwModule;
			   if(firstfw!=null){
				   FwContext contextList[] = firstfw.getAllocatedContexts(currVlan);
				   // Only the first node's FWSM is asked. Three contexts sharing a VLAN give no
				   // pairwise links, while two contexts sharing it do get one.
				   if(contextList != null && contextList.length > 2){
					   return true;
				   }
			   }
		   }
	   }
	   return false;
   
   }

   private void createVLANConnections(ServiceModuleNode module, VRFGraphNode vrfNode){
	   int vlans[] = getCommonVLANs(vrfNode, module);//always call this method with vrf node as the first node
	   if(vlans != null && vlans.length > 0){
		   createLinkBDs(module, vrfNode, vlans);
	   }
   }
   
   private void createVLANConnections(ServiceModuleNode module, ServiceModuleNode secondModule){
	   int commonVLANs[] = getCommonVLANs(module, secondModule);
	   // The context filter runs before the threshold test, so only surviving VLANs count. For
	   // example, with 7 common VLANs of which 3 are on the MSFC and a threshold of 5, four single
	   // links are drawn instead of one aggregate.
	   commonVLANs = getVlansAfterContextCheck(module, secondModule, commonVLANs);

	   if(Descr.debugTopo){Log.println("First Module is "+module.getLabel());}
	   if(Descr.debugTopo){Log.println("Second Module is "+secondModule.getLabel());}
	   if(commonVLANs != null && Descr.debugTopo){Log.println("Common VLANS count"+commonVLANs.length);}

	   if(commonVLANs != null && commonVLANs.length > 0){
		   // Check number of VLANS
		   if(commonVLANs.length > _linkThreshHold){
			   // Create a aggregated Link
			   createAggregatedLink(module, secondModule, commonVLANs);
		   }else{
			   // Create a link for each vlan
			   createLinkBDs(module, secondModule, commonVLANs);
		   }
	   }
   }
   
   
   /* Returns the common VLANs that pass the context check, i.e. those on which a
    * direct link may be drawn between the two modules.*/
   private int[] getVlansAfterContextCheck(ServiceModuleNode module, ServiceModuleNode module1, int commonVLANs[]){
	   IntSet set = new IntSet();
	   if(commonVLANs== null){
		   // Unlike getCommonVLANs, this returns an empty array rather than null.
		   return set.toArray();
	   }
	   for(int k=0; k < commonVLANs.length;k++){
	   	int currVlan = commonVLANs[k];
	   		if(!doesSatisfyContextCheck(module, module1, currVlan)){
	   			   set.add(commonVLANs[k]);
	   		 }
	   	}
	   return set.toArray();
   }

   private void createAggregatedLink(ServiceModuleNode module, ServiceModuleNode secondModule,int commonVLANs[]){
      LinkBD aggLink = new AggregateLink(module, secondModule);
      StringBuffer tooltip = new StringBuffer();
      tooltip.append("VLAN ");
      aggLink.setColor(Color.black);
      aggLink.setThickness(6);
      // The tooltip lists every common VLAN, while the label only shows "VLAN..." because
      // individual links are not drawn.
      aggLink.setToolTip(createMultiLineText(commonVLANs));
      aggLink.setMiddleLabel("VLAN...");
      ((AggregateLink)aggLink).setCommonVLANs(commonVLANs);
      if(_selListener != null){
         aggLink.addSelectionListener(_selListener);
      }
      _graph.addLink(aggLink);
   }

   private String createMultiLineText(int[] commonVLANs) {
      StringBuffer text = new StringBuffer();
      text.append ("<html> ");
      text.append(constructText(commonVLANs).toString());
      text.append("</html> ");
      return text.toString();
   }

   public StringBuffer constructText(int[] commonVLANs){
      // Get as list 
      ArrayList list = new ArrayList();
      for(int i=0; i<commonVLANs.length ; i++){
         list.add(new Integer(commonVLANs[i]));
      }
      StringBuffer bf = new StringBuffer();
      // Up to five VLANs fit on one comma-separated line with no row markup.
      if(commonVLANs.length <=5){
         bf.append(createSingleLineText(commonVLANs));
      }else{
         // Rows hold five VLANs each. For example, 12 VLANs give floor(12/5)+1 = 3 rows of 5, 5
         // and 2, separated by <p>.
         int numRows = (int)java.lang.Math.floor((double)commonVLANs.length / 5)+1;
         for(int i=0; i < numRows; i++){
            int vlans[] = getRowVLANs(list);
            if(vlans == null || vlans.length == 0){
               break;
            }
            bf.append("<font face=\"Aerial\" size=\"2\">");
            bf.append(createSingleLineText(vlans));
            bf.append("</font>");
            if(i!=numRows-1){
               bf.append("<p>");
            }
         }
      }
      return bf;
   }

   private int[] getRowVLANs(ArrayList list){
      IntSet set = new IntSet();
      int i=0;
      Integer integer=null;
      for(Iterator it= list.iterator(); it.hasNext();){
         integer = ((Integer)it.next());
         set.add(integer.intValue());
         // Taken entries are removed so the next call continues with the following five.
         it.remove();
         i++;
         if(i == 5){ break; }
      }
      return set.toArray();
   }

   private String createSingleLineText(int[] commonVLANs){
      StringBuffer tooltip = new StringBuffer();
      for(int i=0; i < commonVLANs.length; i++){
         if(i==commonVLANs.length-1){
            tooltip.append("VLAN "+Integer.toString(commonVLANs[i]));
         }else{
            tooltip.append("VLAN "+Integer.toString(commonVLANs[i])+",");
         }
      }
      return tooltip.toString();
   }

   private void createLinkBDs(ServiceModuleNode module, 
		   VRFGraphNode vrfModule, int commonVLANs[]){
	   // Create a link for each vlan
	   LinkBD link=null;
	   for(int j=0; j < commonVLANs.length;j++){
		   link = new LinkBD(module, vrfModule);
		   link.setColor(Color.black);
		   link.setToolTip("VLAN "+Integer.toString(commonVLANs[j]));
		   link.setMiddleLabel("VLAN "+Integer.toString(commonVLANs[j]));
		   link.addSelectionListener(_selListener); 
           _graph.addLink(link);
	   }
   }
   private void createLinkBDs(ServiceModuleNode module,ServiceModuleNode secondModule,
         int commonVLANs[]){
      // Create a link for each vlan
      VLANLink link;
      for(int j=0; j < commonVLANs.length;j++){
         link = new VLANLink(module, secondModule);
         link.setVLAN(commonVLANs[j]);
         link.setColor(Color.black);
         link.setToolTip("VLAN "+Integer.toString(commonVLANs[j]));
         if(_selListener != null){
            link.addSelectionListener(_selListener);
         }
         link.setMiddleLabel("VLAN "+Integer.toString(commonVLANs[j]));
         if(!doesSatisfyContextCheck(module, secondModule, commonVLANs[j])){
        	 _graph.addLink(link);
         }
      }
   }

   /**
    * Returns null, not an empty array, when either node is null or nothing matches. Order follows
    * the first module's list: {10,20,30} against a module having 20 and 30 gives {20,30}.
    */
   static int[] getCommonVLANs(ServiceModuleNode module, ServiceModuleNode secondModule){
      Vector v = new Vector();
      if(module == null || secondModule == null){
         return null;
      }
      int[] list = module.getVLANs();
      if(list == null || list.length == 0){
         return null;
      }
      for(int i=0; i<list.length;i++){
         if(secondModule.hasVLAN(list[i])){
            v.addElement(new Integer(list[i]));
         }
      }
      // Check if empty
      if(v.size()==0){
         return null;
      }
      // Copy contents to array
      int[] vlans = new int[v.size()];
      for(int i=0; i<vlans.length;i++){
         vlans[i] = ((Integer)v.elementAt(i)).intValue();
      }
      return vlans;
   }
   
   /**
    * Same as the module overload, but matches the VRF node's assigned VLANs.
    */
   static int[] getCommonVLANs(VRFGraphNode module, ServiceModuleNode secondModule){
	      Vector v = new Vector();
	      if(module == null || secondModule == null){
	         return null;
	      }
	      int[] list = module.getAssignedVLANs();
	      if(list == null || list.length == 0){
	         return null;
	      }
	      for(int i=0; i<list.length;i++){
	         if(secondModule.hasVLAN(list[i])){
	            v.addElement(new Integer(list[i]));
	         }
	      }
	      // Check if empty
	      if(v.size()==0){
	         return null;
	      }
	      // Copy contents to array
	      int[] vlans = new int[v.size()];
	      for(int i=0; i<vlans.length;i++){
	         vlans[i] = ((Integer)v.elementAt(i)).intValue();
	      }
	      return vlans;
	   }

   /**
    * Every graph node is treated as a ServiceModuleNode. Returns null when no node carries the
    * VLAN.
    */
   public NodeBD[] getModuleNodes(int VLAN){
      Vector v = new Vector();
      NodeBD[] allNodes = _graph.getNodes();
      ServiceModuleNode moduleNode=null;
      for(int i=0; i < allNodes.length; i++){
         moduleNode = (ServiceModuleNode)allNodes[i];
         if(moduleNode.hasVLAN(VLAN)){
            v.addElement(moduleNode);
         }
      }
      if(v.size()==0){
         return null;
      }

      NodeBD[] array = new NodeBD[v.size()];
      v.copyInto(array);
      v =null;
      return array;
   } 

   /**
    * Function to load Class
    */
   static private Class loadClass(String s)  {
      try {
         return Class.forName(s);
      }
      catch (ClassNotFoundException ex) {
         // A missing class surfaces as an error that keeps the ClassNotFoundException as its
         // cause.
         throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
      }
   }

   /**
    * Cached Services model class
    */
   static private Class servicesClass = null;


}
