/*
 * A graph link that stands for one tunnel interface and shows its details. It offers an Edit entry
 * in its popup menu and, through getTunnelTable, a one-row details table with an edit button. Both
 * open the same editor; an accepted edit replaces the link's tunnel, calls notifyChange on its
 * _im, and refills the table once it has been built. setGraph must be called before deleteLink.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.TunnelEditDlg;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.TunnelInterface;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.topo.GraphBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.library.ButtonGroupBD;

/**
*Tunnel Link class
 */
public class TunnelLink extends LinkBD {
    
    /**
     * The tunnel shown by this link; replaced by the editor's result when the edit dialog ends
     * with action 0.
     */
    public  TunnelInterface _tunnel;
    
     // For displaying the tunnel details
    public  TableBD _tbl;
   
    public  StringColumnBD _tunnelName;
    public  StringColumnBD _ipAddrMaskCol;
    public  StringColumnBD _encap;
    public  StringColumnBD _source;
    public  StringColumnBD _destination;
    public  StringColumnBD _aStatusCol;
    public  StringColumnBD _oStatusCol;

    /**
     * The graph that deleteLink removes this link from; set through setGraph.
     */
    public  GraphBD _graph;

    public TunnelLink(NodeBD firstNode, NodeBD secondNode) {
        super(firstNode, secondNode);
    }
    public void setGraph(GraphBD graph) {
        _graph = graph;
    }

    public void setMenu() {
        // Builds a fresh one-item menu on each call and hands it to setPopUpMenu.
        MenuBD menuBD = new MenuBD();
        ActionMenuItemBD[] menuItems = new ActionMenuItemBD[1];
        // Popup menu item that opens the edit dialog
        ActionMenuItemBD editMenu = new ActionMenuItemBD() {
            public void m$action() {
                launchEditDialog();
            }
        };
        
        editMenu.setAlias("Edit...");
        menuItems[0] = editMenu;
        menuBD._items = menuItems;
        setPopUpMenu(menuBD);
    }
    
  /**
   * Launch edit dialog
  */
  private void launchEditDialog() {
    // Only action 0 takes the edited tunnel and announces the change, but the table, once
    // built by getTunnelTable, is refilled either way.
    TunnelEditDlg ted = new TunnelEditDlg(_tunnel);
    ted.open();
    if (ted.getAction() == 0) {
        _tunnel = ted.getTunnel();
        _tunnel._im.notifyChange();
    }
    if (_tbl != null) {
        populateTunnelTable();
        _tbl.refresh();
    }
    
  }  
  
  private  void deleteLink() throws Exception {
    // The tunnel is deleted through its _im before the link leaves the graph, so if that call
    // throws, the link stays in the graph.
    _tunnel._im.deleteTunnel(_tunnel);
    _graph.removeLink(this);
  }
  
  public void destruct() {
    super.destruct();
  }
  
    public GroupBD getTunnelTable() {
        // Each call returns a new group around the same table, refilled from the current tunnel,
        // plus a new edit button.
        GroupBD tblGrp = new GroupBD();
        
        // Create or reuse the table
        if (_tbl == null) {

            _tbl = new TableBD();
            _tunnelName = new StringColumnBD();
            _tunnelName.setLabel("Tunnel Name");
            _ipAddrMaskCol = new StringColumnBD();
            _ipAddrMaskCol.setLabel("IP Address / Mask");
            _encap = new StringColumnBD();
            _encap.setLabel("Encapsulation"); 
            _source = new StringColumnBD();
            _source.setLabel("Source");
            _destination = new StringColumnBD();
            _destination.setLabel("Destination");
            _aStatusCol = new StringColumnBD();
            _aStatusCol.setLabel("Admin Status"); 
            _oStatusCol = new StringColumnBD();
            _oStatusCol.setLabel("Oper Status");  
                
            // The order of these adds fixes the column order of the table.
            _tbl.add(_tunnelName);
            _tbl.add(_ipAddrMaskCol);
            _tbl.add(_encap);
            _tbl.add(_source);
            _tbl.add(_destination);
            _tbl.add(_aStatusCol);
            _tbl.add(_oStatusCol);
        }
    
        populateTunnelTable();
        tblGrp.add(_tbl);
 
        // Put up the edit button
        ButtonGroupBD btnGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
        StdGroupButtonBD editBtn = new StdGroupButtonBD(ButtonType.EDIT) {
          public void m$action() {
            launchEditDialog();
          }
        };
        ButtonBD[] buttonList = {editBtn};
        btnGroup.add(buttonList);
        tblGrp.add(btnGroup);  
  
        return tblGrp;
    }

  /**
   * Needs _tbl and the columns built by getTunnelTable. Each column gets one value, so the table
   * holds a single row; with a null tunnel it stays empty and the title is left unchanged.
   */
  private void populateTunnelTable() {
    // Refill the table and set the title with the tunnel name
    _tbl.clearRows();
    if (_tunnel != null) {
      _tunnelName.appVal(_tunnel._name);
      _tbl.setTitle(new StringBuffer().append("Tunnel Details for: ").append(_tunnel._name).toString());
      // A mask length of 0 leaves the address cell null; a length of 24 shows as the address
      // followed by " / 24".
      if (_tunnel.getPrimMaskLength() != 0) {
        _ipAddrMaskCol.appVal(new StringBuffer().append(_tunnel.getPrimIpAddrAsStr()).append(" / ").append(_tunnel.getPrimMaskLength()).toString());
      } else {
        _ipAddrMaskCol.appVal(null);
      }
            
      _aStatusCol.appVal(_tunnel.getAdminStatus());
      _oStatusCol.appVal(_tunnel.getStatus());  
       
      _source.appVal(_tunnel.getTunnelSrc());
      _destination.appVal(_tunnel.getTunnelDest());     
      _encap.appVal(_tunnel.getEncapStr());
            
      //  Select the first row by default...
      _tbl.setSelectedRow(0);
    }          
  }
    
}
