package com.cisco.nm.dice.pkgs.features.acl.ui.ip;

import com.cisco.nm.dice.pkgs.features.acl.dm.ip.PortMap;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 *  Represents the Dialog which the user might use to select a service for a protocol
*
*/
public  class ProtocolListDlg extends DialogBD {
    /**
     * Rows are filled by the construct*List methods for the protocol given to the constructor;
     * column 0 holds the text returned by getSelected.
     */
    TableBD _table;
    StdButtonBD _ok;
    StringColumnBD _protocols;
    String _selProto="";
    String _proto="";
    static final String ANY = "any";    
    /**
	   * Constructs an dialog containg the specific Protocols
      * @param prt The selected Protocol
    **/
    public ProtocolListDlg(String prt) {
	_title = "Service";
	_proto = prt;
	setHelpTag("ipsec_service");
	construct();
    }
    
    /**
     * Set the current Table Value to the specified Selected Protocol
     * @param selProto The Selected Protocol
     */
    public void setSel(String selProto) {
	_selProto = selProto;
    }

    /**
     * Builds the buttons, table and column and fills the rows. OK starts disabled and is enabled
     * only by the table's select and display handlers.
     */
    void construct() {
	_buttons = new ButtonBD[] {
	    _ok = new StdButtonBD(ButtonType.OK),
	    new StdButtonBD(ButtonType.CANCEL),
	    new StdButtonBD(ButtonType.HELP)
	};
	_ok.setEnabled(false);

	_table = new TableBD() {
	    /**      
	     * Enabling or Disbling the OK button depending on whether there are any rows selected.
	    **/	
   	    public void g$onSelect() { 
		if(_table.getSelectedRow() == -1)
		    _ok.setEnabled(false);
		else 
		    _ok.setEnabled(true);
	    }
	    /**
	     * Initial selection
	    **/
	    public void g$onDisplay() {
		/* Initial selection */
		setSelectedRow(_protocols.getRowIndex(_selProto));
		// The row for the value given to setSel is preselected, so setSel must be called before
		// the dialog is shown. OK is enabled only if that row index is non-negative.
		if(getSelectedRow() >= 0)
		    _ok.setEnabled(true);
	    }
	};

	_protocols = new StringColumnBD();
	_protocols.setLabel("Service");
	_table.add(_protocols);
	
	/* Construct the table based on the Protocl Selected  */
	if(_proto.equals("TCP"))      
	    constructTCPList();
	if(_proto.equals("UDP"))            
	    constructUDPList();
	if(_proto.equals("ICMP"))   
	    constructICMPList();
	if(_proto.equals("IP"))   
	    constructIPList();
	
	add(_table);
	setSize(250, 550);
    }
    /**
     * Construct a List of Service for a TCP Access Control Entry (ACE).
    **/
    public void constructTCPList()  {
	// Row 0 is always "any", and table entry i goes to row i+1. The table must end with an entry
	// whose value is -1, or the loop runs past its end. For example, three entries plus the -1
	// entry give rows 0 to 3.
	int i=0;
	_protocols.setVal(i, ANY);
	while(PortMap.tcpPortTable[i].value != -1) {
	    _protocols.setVal(i+1, PortMap.tcpPortTable[i].getKeyValueString());
	    i++;
	}
    }	
    /**
     * Construct a List of Service for a UDP Access Control Entry (ACE).
    **/    
   
    public void constructUDPList()  {
        // Same layout as the TCP list: row 0 is "any" and entry i goes to row i+1, up to the -1
        // entry.
        int i=0;
        _protocols.setVal(i, ANY);
        while(PortMap.udpPortTable[i].value != -1) {
               _protocols.setVal(i+1, PortMap.udpPortTable[i].getKeyValueString());
               i++;
       }
    }
    /**
     * Construct a List of Service for a ICMP Access Control Entry (ACE).
    **/    
    
    public void constructICMPList()  {
        int i=0;
        _protocols.setVal(i, ANY);
        i++;
        while(PortMap.icmpTypeTable[i].value != -1) {
               _protocols.setVal(i, PortMap.icmpTypeTable[i].getKeyValueString());
               i++;
        }
    }
    
    /**
     * Construct a List of Service for a IP Access Control Entry (ACE).
    **/
    public void constructIPList()  {
	// Unlike the port lists, no "any" row is added here; the rows are exactly the vector's
	// strings, in order.
	int i=0;
	Vector ipVec = PortMap.getIPACEProtocols();
	for(i =0;i< ipVec.size();i++)
	    _protocols.setVal(i, (String) ipVec.elementAt(i));
    }
    
    /**
     * Stores the value of the selected row and closes the dialog.
    **/
    public void doOK()
    {
	// The table's select handler enables OK only while a row is selected, so the selected row
	// index here is not -1.
	_selProto = (String) _table.getValueAt(_table.getSelectedRow(),0);
	super.doOK();
    }
    
    /**
     * Return the selected value of the Protocol selected in the current table.
     * @return The first Token of the selected Dialog Row
    **/
    public String getSelected() {
	// This returns the first whitespace-separated token, so a row reading "abc 123" yields "abc".
	// If _selProto is empty or blank, nextToken throws NoSuchElementException.
	StringTokenizer tk1 = new StringTokenizer(_selProto.trim());
	return tk1.nextToken();
    }
    
}
