/*
 * Builds a source-port chooser from an interface model. Interfaces are sorted into access, trunk
 * and routed vectors, and the three are merged into an all-ports vector when the selector is
 * built. populate(tr) then builds an "All Ports" tree node with three child nodes, each backed by
 * its own table, and fills the tables while skipping pre-selected ports. Removing rows or adding
 * ports back keeps the all-ports table and the matching per-mode table in step by short name. The
 * validate methods check a port against the target mode, the listener, ports chosen in an earlier
 * step, and the configured VLANs. Tables exist only after populate, so removeVal, appVal and
 * setTblsMultiSelection depend on it having run.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.base.ui.SelectorTreeNode;
import com.cisco.nm.dice.pkgs.base.ui.SourceSelector;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfName;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Access;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.util.Log;

import java.util.Enumeration;

/**
 * Source side of a selector whose rows are interface short names; each per-mode table and the
 * all-ports table list the same entry objects, drawn from the sorted vectors.
 */
public class SrcPortSelector extends SourceSelector {

	  /**
	   * Tree nodes built in populate: the all-ports node is the root and the other three are its
	   * children.
	   */
	  SelectorTreeNode  	 _allPortsTn;
      SelectorTreeNode 	     _accessPortsTn;
      SelectorTreeNode 	     _trunkPortsTn;
      SelectorTreeNode 	     _routedPortsTn;

	  /**
	   * Tables behind the four tree nodes; setTblsMultiSelection always sets the selection mode on
	   * all four together.
	   */
	  TableBD          	_allPortsTbl;
      TableBD    	    _accessPortsTbl; 
      TableBD   	        _trunkPortsTbl; 
      TableBD   	      _routedPortsTbl; 
      
      /**
       * Name columns; getRowIndex on these finds a port's row by short name so the two tables
       * holding it can be kept in step.
       */
      SortableIntfCol _intfNameCol;
      SortableIntfCol _accessPortNameCol; 
      SortableIntfCol _trunkPortNameCol;
      
      SortableIntfCol _routedPortNameCol;
       /**
        * The all-ports Mode column holds each entry's getType() text, which removal later matches
        * against "Access", "Trunk" or "Routed" to find the per-mode table.
        */
       StringColumnBD _intfTypeCol;
       StringColumnBD _intfModeCol;
      StringColumnBD  _accessPortTypeCol;
      StringColumnBD  _accessVlanCol;
      StringColumnBD  _trunkPortTypeCol;
      StringColumnBD _trunkAllowedVlansCol;
      StringColumnBD _routedPortTypeCol;
      StringColumnBD _routedPortIpAddrCol;
      
      
      
      /**
       * Per-mode vectors filled once at construction; they are the store from which ports are
       * looked up again when added back to a table.
       */
      SortedInterfaceEntryVector _accessPortsVec; 
      SortedInterfaceEntryVector _trunkPortsVec; 
      SortedInterfaceEntryVector   _routedPortsVec; 
      
      /**
       * Union of the three per-mode vectors, holding the same entry objects, sorted as a whole.
       */
      SortedInterfaceEntryVector   _allPortsVec; 
      
      InterfaceModel _im;
      
      /**
       * Entries that replace the model's own data for ports with the same short name when the
       * vectors are built.
       */
      InterfaceEntry[] _additonalSrcIntfList; 
      /**
       * Ports that validateIntfForAdd refuses with a DiceException.
       */
      InterfaceEntry[] _nonSelectableIntfList; 
      
      /**
       * Target port mode; null turns off mode and VLAN checks and makes All Ports the default
       * node.
       */
      PortMode _dstMode;

      /**
       * When set, validateIntfForAdd asks it whether a port may be selected.
       */
      PortSelectorListener _listener;
      
      /**
       * Ports hidden from every table; the access and trunk lookups return these entries ahead of
       * the vectors when the target mode matches.
       */
      InterfaceEntry[] _preSelectedIntfs;
      /**
       * VLAN values are acted on only when greater than zero; at the default 0 no VLAN check or
       * trunk VLAN removal takes effect.
       */
      int _trunkVlan; 
      int _accessVlan; 
        

     /**
      * Leaves the model, target mode and all data vectors unset, since construct is not called
      * here.
      */
     SrcPortSelector(String title)
      {
  	     super(title);
   	  }
      
      public SrcPortSelector(InterfaceModel im, String title)
      {
  	     super (title);
  	    _im = im;
  	    // Builds the mode vectors from the model, merges them, then runs init.
  	    construct(); 
   	  }
      
      
      public SrcPortSelector(InterfaceModel im, String title, PortMode dstMode)
      {
  	     super (title);
  	    _im = im;
  	    _dstMode = dstMode; 
  	    // Same as the two-argument form; dstMode also picks the default tree node and drives
  	    // validation.
  	    construct(); 
 	
   	  }
      
      /**
       * Order matters: getAllPortsData merges the per-mode vectors, so they must be filled first,
       * and init runs only once all data exists.
       */
      void construct()
      {
  	       getDataFromIntfModel(); 
    	     getAllPortsData(); 
    	     init();
      }
      
      /**
       * Wraps each interface in the entry kind that matches its class. A null or empty array
       * leaves any earlier list unchanged, and an element of none of the three kinds leaves its
       * slot null. It must run before populate for the ports to be hidden.
       */
      void setPreSelectedIntfs(Interface[] preSelectedIntfs)
      {
    	  if ((preSelectedIntfs != null) && (preSelectedIntfs.length > 0))
    	  {
    		  _preSelectedIntfs = new InterfaceEntry[preSelectedIntfs.length];
 		     int n = preSelectedIntfs.length;
 		     Interface intf = null; 
 		     for (int i = 0; i < n; i++)
 		     {
 		    	 intf = preSelectedIntfs[i];
 		    	 if (intf instanceof L2Access)
 		    	 {
 		    	    _preSelectedIntfs[i] =  new AccessEntry((L2Access)intf); 
 		    	 }
 		    	  if (intf instanceof L2Trunk)
 		    	  {
 		    		 _preSelectedIntfs[i] = new TrunkEntry((L2Trunk)intf);  
 		    	  }
 		    	 if (intf instanceof RoutedPort)
 		    	 {
 		    		_preSelectedIntfs[i] = new RoutedEntry((RoutedPort)intf);  
 		    	 }
 		     }
 	      }

    	  
      }
      
      /**
       * Same conversion as setPreSelectedIntfs, storing the override list that getUpdatedIntf
       * searches; it has to run before getDataFromIntfModelWithUpdatedIntfs.
       */
      void setUpdatedIntfs(Interface[] updatedIntfs)
      {
	      if ((updatedIntfs != null) && (updatedIntfs.length > 0))
	      {
		     _additonalSrcIntfList = new InterfaceEntry[updatedIntfs.length];
		     int n = updatedIntfs.length;
		     Interface intf = null; 
		     for (int i = 0; i < n; i++)
		     {
		    	 intf = updatedIntfs[i];
		    	 if (intf instanceof L2Access)
		    	 {
		    	    _additonalSrcIntfList[i] =  new AccessEntry((L2Access)intf); 
		    	 }
		    	  if (intf instanceof L2Trunk)
		    	  {
		    		 _additonalSrcIntfList[i] = new TrunkEntry((L2Trunk)intf);  
		    	  }
		    	 if (intf instanceof RoutedPort)
		    	 {
		    		_additonalSrcIntfList[i] = new RoutedEntry((RoutedPort)intf);  
		    	 }
		     }
	      }
       }
      
      /**
       * Same conversion again; the result is the list checked by validateIntfForAdd.
       */
      void setNonSelectableIntfs(Interface[] nonSelectableIntfs)
      {
	      if ((nonSelectableIntfs != null) && (nonSelectableIntfs.length > 0))
	      {
		     _nonSelectableIntfList = new InterfaceEntry[nonSelectableIntfs.length];
		     int n = nonSelectableIntfs.length;
		     Interface intf = null; 
		     for (int i = 0; i < n; i++)
		     {
		    	 intf = nonSelectableIntfs[i];
		    	 if (intf instanceof L2Access)
		    	 {
		    	    _nonSelectableIntfList[i] =  new AccessEntry((L2Access)intf); 
		    	 }
		    	  if (intf instanceof L2Trunk)
		    	  {
		    		 _nonSelectableIntfList[i] = new TrunkEntry((L2Trunk)intf);  
		    	  }
		    	 if (intf instanceof RoutedPort)
		    	 {
		    		_nonSelectableIntfList[i] = new RoutedEntry((RoutedPort)intf);  
		    	 }
		     }
	      }
       }
      
      /**
       * One array serves as both the override list and the non-selectable list. Those ports appear
       * with their updated data but are refused on add with the "earlier step" message.
       */
      public SrcPortSelector(InterfaceModel im, String title, PortMode dstMode, Interface[] updatedIntfs)
      {
  	     super (title);
 	    _im = im;
 	    _dstMode = dstMode; 
         // Both lists must be set before the vectors are built, because
         // getDataFromIntfModelWithUpdatedIntfs reads the override list.
         setUpdatedIntfs(updatedIntfs); 
         setNonSelectableIntfs(updatedIntfs); 

 	    getDataFromIntfModelWithUpdatedIntfs();
	     getAllPortsData(); 
	     init();
   	  }
      
      /**
       * Walks every interface in the model's table. The else-if chain places each one in at most
       * one vector, and interfaces of any other class are left out. Each vector is sorted once it
       * is complete.
       */
      private void getDataFromIntfModel()
      {
    	   _accessPortsVec = new SortedInterfaceEntryVector(); 
    	   _trunkPortsVec  = new SortedInterfaceEntryVector(); 
    	  _routedPortsVec  = new SortedInterfaceEntryVector(); 
      	Enumeration e = _im._intfTbl.elements(); 
      	       Interface intf = null; 
      	       while(e.hasMoreElements())
    	       {
    		         intf = (Interface)e.nextElement(); 
    		         
    		       if (intf instanceof L2Access)
    		       {
    		          _accessPortsVec.addElement(new AccessEntry((L2Access)intf)); 
    		       }
    		        else 
    		         if (intf instanceof L2Trunk)
    		         {
    		        	_trunkPortsVec.addElement(new TrunkEntry((L2Trunk)intf)); 
    		         }
    		        else if (intf instanceof RoutedPort)
		            {
    		        	_routedPortsVec.addElement(new RoutedEntry((RoutedPort)intf)); 
		            }
    	        }
      	 _accessPortsVec.sort();  
     	 _trunkPortsVec.sort();
     	 _routedPortsVec.sort();
      }
      
 
      /**
       * Like getDataFromIntfModel, but an override entry with the same short name wins, and its
       * kind picks the vector. For example, if the model has Fa3/1 as L2Access and the override
       * list has a TrunkEntry for Fa3/1, it lands in the trunk vector. Overrides whose names are
       * not in the model are never added.
       */
      void getDataFromIntfModelWithUpdatedIntfs()
      {
    	   _accessPortsVec = new SortedInterfaceEntryVector(); 
    	   _trunkPortsVec  = new SortedInterfaceEntryVector(); 
    	  _routedPortsVec  = new SortedInterfaceEntryVector(); 
      	Enumeration e = _im._intfTbl.elements(); 
      	       Interface intf = null; 
      	     InterfaceEntry updatedIntf =  null; 
      	       while(e.hasMoreElements())
    	       {
    		         intf = (Interface)e.nextElement(); 
   		         // Lookup is by short name, so the match is against _portShortName of the override
   		         // entries.
   		         updatedIntf  = getUpdatedIntf(intf._shortName);

   		         if (updatedIntf != null)
    		         {
    		        	 if (updatedIntf instanceof AccessEntry)
    		        	 {
    		        		 _accessPortsVec.addElement(updatedIntf); 
    		        	 }
    		        	 else if (updatedIntf instanceof TrunkEntry) 
    		        	 {
    		        		 _trunkPortsVec.addElement(updatedIntf); 
    		        	 }
    		        	 else if (updatedIntf instanceof RoutedEntry)
   		        	 {
   		        		 _routedPortsVec.addElement(updatedIntf); 
   		        	 }
    		         }
    		         else
    		         {
    		            if (intf instanceof L2Access)
    		            {
    		                _accessPortsVec.addElement(new AccessEntry((L2Access)intf)); 
    		            }
    		             else 
    		              if (intf instanceof L2Trunk)
    		              {
    		                    _trunkPortsVec.addElement(new TrunkEntry((L2Trunk)intf)); 
    		              }
    		             else if (intf instanceof RoutedPort)
		                {
    		        	       _routedPortsVec.addElement(new RoutedEntry((RoutedPort)intf)); 
		                }
    		         }
    	        }
      	 _accessPortsVec.sort(); 
      	 
     	 _trunkPortsVec.sort();
     	 _routedPortsVec.sort();
      }
      
      /**
       * Rebuilt from scratch, so a second call does not duplicate entries; the per-mode vectors
       * must already exist.
       */
      private void getAllPortsData()
      {
    	  _allPortsVec = new SortedInterfaceEntryVector(); 
    	   _allPortsVec.addAll(_accessPortsVec); 
    	   _allPortsVec.addAll(_trunkPortsVec); 
    	   _allPortsVec.addAll(_routedPortsVec); 
 	     _allPortsVec.sort();
      }


      
      /**
       * Builds the root and attaches it before adding the children, then fills the tables. The
       * default node is picked last because it needs both the nodes and the vector sizes.
       */
      public void populate(TreeBD tr)
      {
    	     if (Env.verbose && Descr.tracePortSelector)Log.println("populate BEGIN");
    	     constructAllPortsNode(tr); 
    	     tr.setRoot(_allPortsTn); 
		     tr.setShowRoot (true);  // show the root node
    	     _allPortsTn.addChild(constructAccessPortsNode(tr)); 
    	     _allPortsTn.addChild(constructTrunkPortsNode(tr)); 
    	     _allPortsTn.addChild(constructRoutedPortsNode(tr)); 
    		 populateData();
    		 setDefaultNode(_dstMode);
    		 if (Env.verbose && Descr.tracePortSelector)Log.println("populate END");
      }
      
      /**
       * Three columns in the order Name, Type, Mode. Name is column 0, which removeVal(int[])
       * relies on. The width string is a sample name used only to size the column.
       */
      private SelectorTreeNode constructAllPortsNode(TreeBD tr)
      {
     	    _allPortsTbl = new TableBD(); 
     		_intfNameCol    = new SortableIntfCol();
   	       _intfNameCol.setAlias("Name");
   	       _intfNameCol.setLabel("Name");
   	      _intfNameCol.setWidth(" Fa3/1 ");
 
  		   _allPortsTbl.add(_intfNameCol);   		 
 		 _intfTypeCol = new StringColumnBD(); 
 	     _intfTypeCol.setAlias("Type");
         _intfTypeCol.setLabel("Type");
 		 _allPortsTbl.add(_intfTypeCol);
 		  _intfModeCol = new StringColumnBD(); 
 	      _intfModeCol.setAlias("Mode");
 		 _intfModeCol.setLabel("Mode");
 		 _allPortsTbl.add(_intfModeCol);
 	   	_allPortsTn = new SelectorTreeNode(tr, _allPortsTbl, this); 
  	    _allPortsTn.setAlias("All Ports");
  	    _allPortsTn.setLabel("All Ports");
   	    _allPortsTn.setImage (Descr.getInstance().getResource ("images/ports_intfs_folder.gif" ));
  	    return _allPortsTn;
       }
       
      /**
       * Access table columns are Name, Type and VLAN, with Name first like every other table.
       */
      private SelectorTreeNode constructAccessPortsNode(TreeBD tr)
      {
      	    _accessPortsTbl = new TableBD(); 
      		_accessPortNameCol    = new SortableIntfCol();
      		_accessPortNameCol.setAlias("Name");
      		_accessPortNameCol.setLabel("Name");
      		_accessPortNameCol.setWidth(" Fa3/1 ");
  		    _accessPortsTbl.add(_accessPortNameCol);   		 
  		  _accessPortTypeCol = new StringColumnBD(); 
  	      _accessPortTypeCol.setAlias("Type");
  	      _accessPortTypeCol.setLabel("Type");
  		 _accessPortsTbl.add(_accessPortTypeCol);
  		  _accessVlanCol = new StringColumnBD(); 
  	      _accessVlanCol.setAlias("VLAN");
  	      _accessVlanCol.setLabel("VLAN");
  		 _accessPortsTbl.add(_accessVlanCol);
  		 _accessPortsTn = new SelectorTreeNode(tr, _accessPortsTbl, this); 
  		 _accessPortsTn.setAlias("Access");
  		_accessPortsTn.setLabel("Access");
  		_accessPortsTn.setImage (Descr.getInstance().getResource ("images/switch/tree_access_ports.gif" ));
  	    return _accessPortsTn;
       }
      
        
      /**
       * Trunk table columns are Name, Type and the allowed-VLAN list text.
       */
      private SelectorTreeNode constructTrunkPortsNode(TreeBD tr)
      {
       	   _trunkPortsTbl = new TableBD(); 
    		 _trunkPortNameCol    = new SortableIntfCol();
    		 _trunkPortNameCol.setAlias("Name");
    		 _trunkPortNameCol.setLabel("Name");
    		 _trunkPortNameCol.setWidth(" Fa3/1 ");
    		   _trunkPortsTbl.add(_trunkPortNameCol);   		 
      		  _trunkPortTypeCol = new StringColumnBD(); 
      	      _trunkPortTypeCol.setAlias("Type");
      	      _trunkPortTypeCol.setLabel("Type");
      		 _trunkPortsTbl.add(_trunkPortTypeCol);
      		 _trunkAllowedVlansCol = new StringColumnBD(); 
      	      _trunkAllowedVlansCol.setAlias("Allowed Vlans");
      	      _trunkAllowedVlansCol.setLabel("Allowed Vlans");
      		 _trunkPortsTbl.add(_trunkAllowedVlansCol);
      		 _trunkPortsTn = new SelectorTreeNode(tr, _trunkPortsTbl, this); 
      		 _trunkPortsTn.setAlias("Trunk");
      		_trunkPortsTn.setLabel("Trunk");
      		_trunkPortsTn.setImage (Descr.getInstance().getResource ("images/switch/tree_trunk_ports.gif" ));
      		 return _trunkPortsTn;
         }
       
      /**
       * Routed table columns are Name, Type and IP address text from getIpAddrStr.
       */
      private SelectorTreeNode constructRoutedPortsNode(TreeBD tr)
      {
       	   _routedPortsTbl = new TableBD(); 
    		 _routedPortNameCol    = new SortableIntfCol();
    		 _routedPortNameCol.setAlias("Name");
    		 _routedPortNameCol.setLabel("Name");
    		 _routedPortNameCol.setWidth(" Fa3/1 ");
    		   _routedPortsTbl.add(_routedPortNameCol);   		 
      		  _routedPortTypeCol = new StringColumnBD(); 
      	      _routedPortTypeCol.setAlias("Type");
      	      _routedPortTypeCol.setLabel("Type");
      		 _routedPortsTbl.add(_routedPortTypeCol);
      		 _routedPortIpAddrCol = new StringColumnBD(); 
      	      _routedPortIpAddrCol.setAlias("IP Address");
      	      _routedPortIpAddrCol.setLabel("IP Address");
      		 _routedPortsTbl.add(_routedPortIpAddrCol);
      		 _routedPortsTn = new SelectorTreeNode(tr, _routedPortsTbl, this); 
      		 _routedPortsTn.setAlias("Routed");
      		_routedPortsTn.setLabel("Routed");
      		_routedPortsTn.setImage (Descr.getInstance().getResource ("images/switch/tree_routed_ports.gif" ));
      		 return _routedPortsTn;
         }
       
      /**
       * Fills all four tables from their vectors, so every port shows up twice: once in All Ports
       * and once under its mode.
       */
      protected void populateData()
      {
    	   populateAllPortsData(); 
    	   populateAccessPortsData(); 
    	  populateTrunkPortsData(); 
    	  populateRoutedPortsData();
      }
    
       /**
        * Appends rows in vector order, which is already sorted, skipping ports that were
        * pre-selected.
        */
       protected void populateAllPortsData()
       {
     	   InterfaceEntry intf = null;
   	       for (int i = 0; i < _allPortsVec.size(); i++)
   	       {
    		   intf = (InterfaceEntry) _allPortsVec.elementAt(i); 
    		   if (!isIntfPreSelected(intf))
    		   {
    		        addIntfInAllPortsTbl(intf); 
    		   }
   	       }
   	       
       }
      
      /**
       * The cast holds because only AccessEntry objects are added to the access vector.
       */
      protected void populateAccessPortsData()
      {
    	  AccessEntry intf = null;
  	       for (int i = 0; i < _accessPortsVec.size(); i++)
  	       {
   		   intf = (AccessEntry) _accessPortsVec.elementAt(i); 
   		   if (!isIntfPreSelected(intf))
   		   {
   		        addIntfInAccessTbl(intf); 
   		   }
   	       }
      }
      
      /**
       * The cast holds because only TrunkEntry objects go into the trunk vector.
       */
      protected void populateTrunkPortsData()
      {
   	   TrunkEntry intf = null;
 	       for (int i = 0; i < _trunkPortsVec.size(); i++)
 	       {
  		   intf = (TrunkEntry) _trunkPortsVec.elementAt(i); 
  		   if (!isIntfPreSelected(intf))
  		   {
  		        addIntfInTrunkTbl(intf); 
  		   }
 	       }
     }
      
       /**
        * The cast holds because only RoutedEntry objects go into the routed vector.
        */
       protected void populateRoutedPortsData()
      {
    	   RoutedEntry intf = null;
   	       for (int i = 0; i < _routedPortsVec.size(); i++)
   	       {
    		   intf = (RoutedEntry) _routedPortsVec.elementAt(i); 
    		   if (!isIntfPreSelected(intf))
    		   {
    		        addIntfInRoutedTbl(intf); 
    		   }
   	       }
       	
      }
       
       /**
        * Linear match on short name; with no pre-selected list every port counts as not
        * pre-selected.
        */
       private boolean isIntfPreSelected(InterfaceEntry intf)
       {
    	   if ( (_preSelectedIntfs != null) && (_preSelectedIntfs.length > 0))
    	   {
    		   int n = _preSelectedIntfs.length;
    		   for (int i = 0; i < n; i++)
    		   {
    			  if (intf._portShortName.equals(_preSelectedIntfs[i]._portShortName))
    			  {
    				  return true; 
    			  }
    		   }
    	   }
    	   return false; 
       }
       
        /**
         * Returns the first pre-selected entry with this short name, or null when none matches or
         * the list is unset.
         */
        private InterfaceEntry getPreSelectedIntf(String intfShortName)
       {
    	   if ( (_preSelectedIntfs != null) && (_preSelectedIntfs.length > 0))
    	   {
    		   int n = _preSelectedIntfs.length;
    		   for (int i = 0; i < n; i++)
    		   {
    			  if (intfShortName.equals(_preSelectedIntfs[i]._portShortName))
    			  {
    				  return _preSelectedIntfs[i]; 
    			  }
    		   }
    	   }
    	   return null; 
       }
       
       /**
        * Returns the first override entry with this short name, or null when there is none or the
        * list is unset.
        */
       private InterfaceEntry getUpdatedIntf(String intfShortName)
       {
    	   if ( (_additonalSrcIntfList != null) && (_additonalSrcIntfList.length > 0))
    	   {
    		   int n = _additonalSrcIntfList.length;
    		   for (int i = 0; i < n; i++)
    		   {
    			  if (intfShortName.equals(_additonalSrcIntfList[i]._portShortName))
    			  {
    				  return _additonalSrcIntfList[i]; 
    			  }
    		   }
    	   }
    	   return null; 
       }
   
      /**
       * Works on whichever table is currently the input source. Removing from a per-mode table
       * also removes the same name from All Ports. Removing from All Ports uses the row's Mode
       * text to find the per-mode table.
       */
      public void removeVal(int row)
      {
   	       
             String intfName = null;      
   	       if (_inputSourceTable == _accessPortsTbl)
   	       {
   	    	   // The name is read before removeRow, because after removal the index would point to
   	    	   // a different row.
   	    	   intfName = _accessPortNameCol.getVal(row); 
   	           if (Env.verbose && Descr.tracePortSelector) Log.println("removing port " + intfName + " from access tbl");
   	          _accessPortsTbl.removeRow(row);
   	        removeFromAllPortsTbl(intfName); 
   	           
   	       }
   	       else if (_inputSourceTable == _trunkPortsTbl)
   	       {
   	    	intfName = _trunkPortNameCol.getVal(row);   
   	    if (Env.verbose && Descr.tracePortSelector) Log.println("removing port " + intfName + " from trunk tbl");
   	          _trunkPortsTbl.removeRow(row);
              removeFromAllPortsTbl(intfName);

   	       }
   	       else if (_inputSourceTable == _routedPortsTbl)
   	       {
   	    	intfName = _routedPortNameCol.getVal(row);   
   	           if (Env.verbose && Descr.tracePortSelector) Log.println("removing port " + intfName + " from routed tbl");
   	          _routedPortsTbl.removeRow(row);
                removeFromAllPortsTbl(intfName);

   	       }
   	       else
   	       {
   	    	intfName = _intfNameCol.getVal(row);   
   	           // The mode is read before the row goes, since it decides which per-mode table is
   	           // also updated.
   	           String portMode = _intfModeCol.getVal(row);
   	         if (Env.verbose && Descr.tracePortSelector) Log.println("removing port " + intfName + " from all ports tbl");
   	           _allPortsTbl.removeRow(row);
   	   removeFromSpecificPortsTbl(intfName, portMode); 
   	       }
      }

      
      /**
       * Works in two passes. All names and modes are read first, while the given indices are still
       * valid, and removal is then done by name. With rows {2, 5}, removing row 2 first would
       * shift the old row 5 to index 4.
       */
      public void removeVal(int[] rows)
      {
    	  String[] intfNames = new String[rows.length];
    	  String[] portModes = new String[rows.length];
    	  if (Env.verbose && Descr.tracePortSelector) Log.println("number of rows to be removed from src tbls : " + rows.length);
    	   for (int i = 0; i < rows.length; i++)
    	   {
    		   // Column 0 is the Name column in all four tables, because each construct method
    		   // adds it first.
    		   intfNames[i] = ((StringColumnBD)_inputSourceTable._columngroup._columns[0]).getVal(rows[i]); 
   		    if (Env.verbose && Descr.tracePortSelector) Log.println ("Intf Name: " + intfNames[i]);
   		    
       		if (_inputSourceTable == _accessPortsTbl)
      	       {
      	    	   // These fixed labels contain the substrings that removeFromSpecificPortsTbl
      	    	   // searches for.
      	    	   portModes[i] = "Access"; 
      	       }
      	       else if (_inputSourceTable == _trunkPortsTbl)
      	       {
      	    	   portModes[i] = "Trunk"; 
      	       }
      	       else if (_inputSourceTable == _routedPortsTbl)
      	       {
      	    	   portModes[i] = "Routed"; 
      	       }
      	       else
      	       {
    	     portModes[i] = _intfModeCol.getVal(rows[i]); 
      	       }
       	  if (Env.verbose && Descr.tracePortSelector) Log.println("Port mode " + portModes[i]);
    	   }
    	   
       	  for (int i = 0; i < rows.length; i++)
      	   {
      		  // Removes by name from both the per-mode table and All Ports, whichever table the
      		  // rows were chosen in.
      		  removeEntry(intfNames[i], portModes[i]); 
       	   }
      }
      private void removeEntry(String intfName, String portMode)
      {
    	   removeFromSpecificPortsTbl(intfName, portMode); 
    	   removeFromAllPortsTbl(intfName);
    	
      }
      
      /**
       * Finds the row by name in the Name column rather than by position, because the two tables
       * are ordered differently.
       */
      private void removeFromAllPortsTbl(String intfName)
      {
     	 int r = _intfNameCol.getRowIndex(intfName);
     	if (Env.verbose && Descr.tracePortSelector)  Log.println("removing port " + intfName + " from all ports tbl");
      _allPortsTbl.removeRow(r);
       }
      
      /**
       * Uses substring matching with indexOf, checked in the order Access, Trunk, Routed. Mode
       * text containing none of them removes nothing.
       */
      private void removeFromSpecificPortsTbl(String intfName, String portMode)
      {
    	  if (portMode.indexOf("Access") >= 0)
    	  {
    		  int r = _accessPortNameCol.getRowIndex(intfName);
  	    	if (Env.verbose && Descr.tracePortSelector)  Log.println("removing port " + intfName + " from access ports tbl");

    		  _accessPortsTbl.removeRow(r); 
    	  }
    	  else if (portMode.indexOf("Trunk") >= 0)
    	  {
    		  int r = _trunkPortNameCol.getRowIndex(intfName);
   	    	if (Env.verbose && Descr.tracePortSelector)  Log.println("removing port " + intfName + " from trunk ports tbl");

    		  _trunkPortsTbl.removeRow(r); 
    	  }
    	  else if (portMode.indexOf("Routed") >= 0)
    	  {
    		  int r = _routedPortNameCol.getRowIndex(intfName);
  	    	if (Env.verbose && Descr.tracePortSelector)  Log.println("removing port " + intfName + " from routed ports tbl");

    		  _routedPortsTbl.removeRow(r); 
    	  }
       }

      /**
       * The mode match ignores case. An unknown mode, or a name not found by the lookup, adds
       * nothing to either table. All Ports gets the entry only when the per-mode add found one.
       */
      public void appVal(String intfShortName, String portMode)
      {
    	   InterfaceEntry intf = null;
    	   if (portMode.equalsIgnoreCase("access"))
    	   {
    	    intf = addBackInAccessTableAndSort(intfShortName); 
    	   }
    	 else if (portMode.equalsIgnoreCase("trunk"))
    	   {
    	    intf = addBackInTrunkTableAndSort(intfShortName); 
    	   }
    	 else if (portMode.equalsIgnoreCase("routed"))
  	   {
  	    intf = addBackInRoutedTableAndSort(intfShortName); 
  	   }
    	 
    	 if (intf != null) 
    	 {
    	     addBackInAllPortsTableAndSort(intf); 
    	 }
      }
      
      /**
       * The row is appended at the end, so the table is sorted again by name afterwards.
       */
      private InterfaceEntry addBackInAccessTableAndSort(String intfShortName)
      {
         // add interface back to access port table
    	 InterfaceEntry intf = addBackInAccessTable(intfShortName); 
          // sort the access port table
    	 _accessPortNameCol.sort(_accessPortsTbl, true);
         // return the interface entry
    	 return intf; 
      }
      
      /**
       * The lookup may return null; the add ignores it, and the cast of null is allowed.
       */
      private InterfaceEntry addBackInAccessTable(String intfShortName)
      {
    	  InterfaceEntry intf = getAccessPortFromSrcVec(intfShortName); 
	      addIntfInAccessTbl((AccessEntry)intf); 
	      return intf; 
     
      }
      
      /**
       * All three columns are appended together so the row stays aligned; the VLAN number is shown
       * as text.
       */
      private void addIntfInAccessTbl(AccessEntry intf)
      {
        if (intf == null) return;
		 if (Env.verbose && Descr.tracePortSelector) Log.println("addng intf " + intf._portShortName + " to the source access table");
	     _accessPortNameCol.appVal(intf._portShortName); 
	     _accessPortTypeCol.appVal(intf._portHWType);
	     _accessVlanCol.appVal(String.valueOf(intf._accessVlan));
      }
      
      
      /**
       * When the target mode is access and the port was pre-selected, that entry is returned with
       * its access VLAN set back to 1. This changes the stored pre-selected entry itself, not a
       * copy. Otherwise the access vector is searched by short name.
       */
      protected InterfaceEntry getAccessPortFromSrcVec(String intfShortName)
      {
    	  if (intfShortName == null) return null;
   	    if (Env.verbose && Descr.tracePortSelector)  Log.println("Searching for intf = "+ intfShortName + " in Access Ports Vec") ;
    	  // first check in pre-selected port list 
   	 InterfaceEntry preSelectedIntf = getPreSelectedIntf(intfShortName); 
   	 if ((_dstMode == PortMode.access) && (preSelectedIntf != null)) 
   	 {
   		 if (preSelectedIntf instanceof AccessEntry)
   		 {
 	          AccessEntry ap = (AccessEntry)preSelectedIntf;
       	  // reset the access vlan to 1
       		 ap.setAccessVlan(1); 
        	  return ap; 
   		 }
   		 
   	 }
   	 
    	   for (int i = 0; i < _accessPortsVec.size(); i++)
    	   {
    		   if (intfShortName.equals(((InterfaceEntry)_accessPortsVec.elementAt(i))._portShortName))
    		   {
  	             if (Env.verbose && Descr.tracePortSelector) Log.println ("Found intf " + intfShortName + " in  source Access ports vector.");
    			   return (InterfaceEntry)_accessPortsVec.elementAt(i);
    		   }
    	   }
     	     if (Env.verbose && Descr.tracePortSelector)  Log.println("Could not find intf " + intfShortName + " in Access ports vector") ;
    	   return null; 
      }
      
        /**
         * Gives the model interface behind the entry, or null when the port is not found or is not
         * an access entry.
         */
        L2Access getOrigAccessPort(String intfShortName)
      {
    	  InterfaceEntry intfEnt = getAccessPortFromSrcVec(intfShortName); 
    	  if ((intfEnt != null) && (intfEnt instanceof AccessEntry))
    	  {
    		  return ((AccessEntry)intfEnt)._origIntf; 
    	  }
          return null; 
      }
      
    
      
      /**
       * Appends the trunk row, then sorts the trunk table by its Name column.
       */
      private InterfaceEntry addBackInTrunkTableAndSort(String intfShortName)
      {
         // add interface back to trunk port table
    	 InterfaceEntry intf = addBackInTrunkTable(intfShortName); 
          // sort the trunk port table
    	 _trunkPortNameCol.sort(_trunkPortsTbl, true);
         // return the interface entry
    	 return intf; 
      }
      
      private InterfaceEntry addBackInTrunkTable(String intfShortName)
      {
    	  InterfaceEntry intf = getTrunkPortFromSrcVec(intfShortName); 
	      addIntfInTrunkTbl((TrunkEntry)intf); 
	      return intf; 
     
      }
      
      /**
       * The allowed-VLAN column shows the toString text of the entry's trunk VLAN list.
       */
      private void addIntfInTrunkTbl(TrunkEntry intf)
      {
        if (intf == null) return;
	     if (Env.verbose && Descr.tracePortSelector)  Log.println(" adding intf " + intf._portShortName + " to the source trunk table");
	     _trunkPortNameCol.appVal(intf._portShortName); 
	     _trunkPortTypeCol.appVal(intf._portHWType);
	     _trunkAllowedVlansCol.appVal(intf._trunkVlans.toString());
      }
      
      
      /**
       * When the target mode is trunk and the port was pre-selected, _trunkVlan is removed from
       * that entry's allowed list before it is returned. Every call does this to the stored entry,
       * including calls from getOrigTrunkPort and validateIntfForAdd.
       */
      protected InterfaceEntry getTrunkPortFromSrcVec(String intfShortName)
      {
    	  if (intfShortName == null) return null;
   	    if (Env.verbose && Descr.tracePortSelector)  Log.println("Searching for intf = "+ intfShortName + " in Trunk Ports Vec") ;
   	    
   	 InterfaceEntry preSelectedIntf = getPreSelectedIntf(intfShortName); 
   	 if ((_dstMode == PortMode.trunk) && (preSelectedIntf != null)) 
   	 {
   		 if (preSelectedIntf instanceof TrunkEntry)
   		 {
 	         TrunkEntry tp = (TrunkEntry)preSelectedIntf;
       	        tp.removeVlan(_trunkVlan);
        	  return tp; 
   		 }
   		 
   	 }

    	   for (int i = 0; i < _trunkPortsVec.size(); i++)
    	   {
    		   if (intfShortName.equals(((InterfaceEntry)_trunkPortsVec.elementAt(i))._portShortName))
    		   {
 	             if (Env.verbose && Descr.tracePortSelector) Log.println ("Found intf " + intfShortName + " in  Trunk ports vector.");
    			   return (InterfaceEntry)_trunkPortsVec.elementAt(i);
    		   }
    	   }
     	     if (Env.verbose && Descr.tracePortSelector)  Log.println("Could not find intf " + intfShortName + " in Trunk ports vector") ;
    	   return null; 
      }
      
      /**
       * Gives the underlying L2Trunk, or null when the lookup finds no trunk entry.
       */
      L2Trunk getOrigTrunkPort(String intfShortName)
      {
    	  InterfaceEntry intfEnt = getTrunkPortFromSrcVec(intfShortName); 
    	  if ((intfEnt != null) && (intfEnt instanceof TrunkEntry))
    	  {
    		  return ((TrunkEntry)intfEnt)._origIntf; 
    	  }
          return null; 
      }
      
      /**
       * Appends the routed row, then sorts the routed table by its Name column.
       */
      private InterfaceEntry addBackInRoutedTableAndSort(String intfShortName)
      {
         // add interface back to routed port table
    	 InterfaceEntry intf = addBackInRoutedTable(intfShortName); 
          // sort the routed port table
    	 _routedPortNameCol.sort(_routedPortsTbl, true);
         // return the interface entry
    	 return intf; 
      }
      
      private InterfaceEntry addBackInRoutedTable(String intfShortName)
      {
    	  InterfaceEntry intf = getRoutedPortFromSrcVec(intfShortName); 
	      addIntfInRoutedTbl((RoutedEntry)intf); 
	      return intf; 
     
      }
      
      private void addIntfInRoutedTbl(RoutedEntry intf)
      {
         if (intf == null) return;
	     if (Env.verbose && Descr.tracePortSelector) Log.println ("Adding intf " + intf._portShortName + " to routed table ");
	     _routedPortNameCol.appVal(intf._portShortName); 
	     _routedPortTypeCol.appVal(intf._portHWType);
	     _routedPortIpAddrCol.appVal(intf.getIpAddrStr());

      }
      
      
      /**
       * Unlike the access and trunk lookups, this one never consults the pre-selected list; it
       * searches only the routed vector.
       */
      protected InterfaceEntry getRoutedPortFromSrcVec(String intfShortName)
      {
    	  if (intfShortName == null) return null;
   	    if (Env.verbose && Descr.tracePortSelector)  Log.println("Searching for intf = "+ intfShortName + " in Routed Ports Vec") ;
    	   for (int i = 0; i < _routedPortsVec.size(); i++)
    	   {
    		   if (intfShortName.equals(((InterfaceEntry)_routedPortsVec.elementAt(i))._portShortName))
    		   {
  	             if (Env.verbose && Descr.tracePortSelector) Log.println ("Found intf " + intfShortName + " in  Routed ports vector.");
    			   return (InterfaceEntry)_routedPortsVec.elementAt(i);
    		   }
    	   }
     	     if (Env.verbose && Descr.tracePortSelector)  Log.println("Could not find intf " + intfShortName + " in Routed ports vector") ;
    	   return null; 
      }
      
      
        /**
         * Gives the underlying RoutedPort, or null when the port is not in the routed vector.
         */
        RoutedPort getOrigRoutedPort(String intfShortName)
      {
    	  InterfaceEntry intfEnt = getRoutedPortFromSrcVec(intfShortName); 
    	  if ((intfEnt != null) && (intfEnt instanceof RoutedEntry))
    	  {
    		  return ((RoutedEntry)intfEnt)._origIntf; 
    	  }
          return null; 
      }
        
       /**
        * The entry is appended and then the whole all-ports table is sorted by name.
        */
       private void addBackInAllPortsTableAndSort(InterfaceEntry intf)
      {
         // add interface back to all ports table
    	 addIntfInAllPortsTbl(intf); 
          // sort the all ports table
    	 _intfNameCol.sort(_allPortsTbl, true);
       }
      
      
      /**
       * The Mode cell gets getType(), the text later read by removeVal to route removals to a
       * per-mode table.
       */
      private void addIntfInAllPortsTbl(InterfaceEntry intf)
      {
    	  if (intf == null) return; 
	     _intfNameCol.appVal(intf._portShortName); 
	     _intfTypeCol.appVal(intf._portHWType);
	     _intfModeCol.appVal(intf.getType());

      }
      
      /**
       * Picks the per-mode node for the target mode only when that vector is non-empty, otherwise
       * All Ports. The size counts pre-selected entries too, even though they are hidden from the
       * table. For example, a trunk target with an empty trunk vector ends on All Ports with
       * multi-selection.
       */
      private void setDefaultNode(PortMode dstMode)
      {
    	  if (dstMode != null)
    	  {
    		  if(dstMode == PortMode.access)
    		  {
    			  if (_accessPortsVec.size() > 0)
    			  {
    			  _inputSourceTree.setDefaultNode(_accessPortsTn);
    			  setTblsMultiSelection(true); // multiselection possible
    			  return; 
    			  }
    		  }
    		  else if (dstMode == PortMode.trunk)
    		  {
    			  if (_trunkPortsVec.size() > 0)
    	    	    {
    			   _inputSourceTree.setDefaultNode(_trunkPortsTn);
    			   setTblsMultiSelection(true); // multiselection possible
    			   return; 
    			   }
    		  }
    		  else if (dstMode == PortMode.routed)
    		  {
    			  if (_routedPortsVec.size() > 0)
    	    	    {
    			   _inputSourceTree.setDefaultNode(_routedPortsTn);
    	      if (Env.verbose && Descr.tracePortSelector)  Log.println("............. setting default tree node to routed");
    	      // Routed targets allow one port at a time, and this also applies to the other three
    	      // tables.
    	      setTblsMultiSelection(false); // multiselection not possible
    			   return; 
    			  }
    		  }
    		  
    	  }
		   _inputSourceTree.setDefaultNode(_allPortsTn);
		   setTblsMultiSelection(true); // multiselection possible

      }
      
      /**
       * Applies one selection mode to every table, so the whole source side switches between
       * single and multi-interval selection at once.
       */
      public void setTblsMultiSelection(boolean flag)
      {
    	  if (flag)
    	  {
    		  _allPortsTbl._selectionMode = SelectionMode.MULTI_INTERVAL;
  		     _accessPortsTbl._selectionMode = SelectionMode.MULTI_INTERVAL;
   		     _trunkPortsTbl._selectionMode = SelectionMode.MULTI_INTERVAL;
 		     _routedPortsTbl._selectionMode = SelectionMode.MULTI_INTERVAL;
    	  }
    	  else
    	  {
    		  _allPortsTbl._selectionMode = SelectionMode.SINGLE;
  		     _accessPortsTbl._selectionMode = SelectionMode.SINGLE;
   		     _trunkPortsTbl._selectionMode = SelectionMode.SINGLE;
 		     _routedPortsTbl._selectionMode = SelectionMode.SINGLE;
    	  }
      }
      
      /**
       * Runs the checks in a fixed order, and the first failure stops the add with a
       * DiceException. The name is first converted by IfName, whose result is not kept. Then come
       * the listener, the earlier-step list, the port-mode change, and the VLAN checks. For
       * example, with an access target, a trunk source and _accessVlan 10, it calls
       * validateSetPortMode(access) and then validateVlanForPortAssignment(10, im).
       */
      void validateIntfForAdd(String intfShortName, PortMode srcPortMode) throws DiceException
      {
    	  IfName.getFullIntfName(intfShortName);
    	    if ((intfShortName != null) && (_listener != null))
    	    {
    	    	  if (Env.verbose && Descr.tracePortSelector) Log.println("calling port selector listener validate _listener" + _listener);
    	     _listener.isPortSelectable(intfShortName); 
    	    }
    	    
    	       // Ports picked in an earlier step are refused by exact short-name match.
    	       if ((_nonSelectableIntfList != null) && (_nonSelectableIntfList.length > 0))
    	       {
    	    	   int n = _nonSelectableIntfList.length;
      		   for (int i = 0; i < n; i++)
      		   {
      			  if (intfShortName.equals(_nonSelectableIntfList[i]._portShortName))
      			  {
      				  throw new DiceException("This port has already been selected in an earlier step.", intfShortName); 
      			  }
      		   }
    	       }
    	  
    	  // A mode check on the model's interface runs only when the port would actually change
    	  // mode.
    	  if ((_dstMode != null) && (_dstMode != srcPortMode))
    	  {
    		  if (Env.verbose && Descr.tracePortSelector) Log.println("validating port mode changes: from " + srcPortMode.getLabel() + " to  " + _dstMode.getLabel());
    		  Interface intf = _im.getIntf(intfShortName); 
    		  intf.validateSetPortMode(_dstMode);
    	  }
    	  
    	  // check for vlan assignment also
    	  if ( (_dstMode == PortMode.access) && (_accessVlan > 0))
    	  {
    		 if (_dstMode != srcPortMode)
    		 {
      		     if (Env.verbose && Descr.tracePortSelector) Log.println("validating vlan assignment with vlan " + _accessVlan);
    	         L2Interface.validateVlanForPortAssignment(_accessVlan, _im); 
    		 }
    		 else
    		 {
       		     if (Env.verbose && Descr.tracePortSelector) Log.println("validating vlan modification " + _accessVlan);
    			 // If this port was pre-selected, the lookup returns that entry with its VLAN
    			 // already set to 1.
    			 AccessEntry ae = (AccessEntry) getAccessPortFromSrcVec(intfShortName); 
    		    ae.validateSetAccessVlan(_accessVlan); 
    		 }
  
    	  }
    	  if ( (_dstMode == PortMode.trunk) && (_trunkVlan > 0))
    	  {
    		 if (_dstMode != srcPortMode)
    		 {
       		     if (Env.verbose && Descr.tracePortSelector) Log.println("validating vlan assignment with vlan " + _trunkVlan);
    		     L2Interface.validateVlanForPortAssignment(_trunkVlan, _im); 
    		 }
    		 else
    		 {
       		     if (Env.verbose && Descr.tracePortSelector) Log.println("validating vlan addition to allowed vlan list " + _trunkVlan);
    			  // The lookup may first remove _trunkVlan from a pre-selected entry before the
    			  // addition is checked.
    			  TrunkEntry te = (TrunkEntry)getTrunkPortFromSrcVec(intfShortName); 
    			  te.validateAddAllowedVlan(_trunkVlan); 
    		 }
  
    	  }
    	  
      }
      
      /**
       * Only pre-selected ports are checked, because removing one undoes its earlier change. An
       * access port goes back to VLAN 1, and a trunk port loses _trunkVlan from its allowed list.
       * This mirrors what the access and trunk lookups apply when the port is added back.
       */
      void validateIntfForRemove(String intfShortName) throws DiceException
      {
    	 if ( (_preSelectedIntfs != null) && (_preSelectedIntfs.length > 0))
    	 {
    		 InterfaceEntry intfEntry = getPreSelectedIntf(intfShortName); 
    		 if (intfEntry != null)
    		 {
    			 if (_dstMode == PortMode.access)
    			 {
    				 if  (intfEntry instanceof AccessEntry)
    				 {
    					 AccessEntry ae = (AccessEntry) intfEntry; 
    					 ae.validateSetAccessVlan(1);
    				 }

    			 }
    			 if (_dstMode == PortMode.trunk)
    			 {
    				 if  (intfEntry instanceof TrunkEntry)
    				 {
    					 TrunkEntry te = (TrunkEntry) intfEntry; 
    					 // At 0 or below there is no configured trunk VLAN, so nothing needs
    					 // removing.
    					 if (_trunkVlan > 0)
    					 {
    					    te.validateRemoveAllowedVlan(_trunkVlan);
    					 }
    						 
    				 }
    			 }
    		 }
         }
      }
}
