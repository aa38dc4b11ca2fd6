/*
 * Shows a table of probes filtered by protocol type, with Add/Edit/Delete buttons under it and a
 * read-only details area below that is rebuilt on each selection change. The table's display and
 * select callbacks call updateDetailsGrp, which drops the previous detail group and builds a new
 * one through getDetailsGrp. That method assembles tabbed or single groups from GeneralGrp,
 * expectTable and headerGrp according to the probe's protocol. The selectedRow and prName fields,
 * set on selection, are what editProbe and deleteProbe act on. After a successful add, edit or
 * delete, the table is repopulated from the ProbeModel and the Edit/Delete buttons are disabled
 * again.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.probe;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe.Probe;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe.ProbeModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IPAddress;

import java.util.Hashtable;

public class ProbeTableGrp extends GroupBD
  {
    public Device 	_device;
    ProbeModel  	_pbModel ;
    ServerFarmModel     _sfModel;
    ProbeTable 	_pbTbl;
    /**
     * Protocol type that filters the table; typeCount and the Add dialog use it.
     */
    String      	_prtype="";
    StdButtonBD 	_addBtn;
    StdButtonBD 	_deleteBtn;
    StdButtonBD 	_editBtn;
    /**
     * tblGrp holds the table and buttons; detailsGrp is the fixed container below it, and
     * detailGrp is the replaceable group currently shown inside detailsGrp.
     */
    GroupBD	tblGrp;  
    GroupBD 	detailsGrp;  
    /**
     * Name of the last selected probe; editProbe and the double-click action read it.
     */
    String 		prName;  
    GroupBD 	detailGrp;
    IntegerFieldBD _interval;
    IntegerFieldBD _failed;
    IntegerFieldBD _open;
    IntegerFieldBD _receive;
    IntegerFieldBD _port;
    IntegerFieldBD _retries;
    IntegerFieldBD _minStatus;
    IntegerFieldBD _maxStatus;
    StringFieldBD  _asctHltSrp;
    StringFieldBD  _scriptArg;
    boolean debug;	
    /**
     * Row index from the last selection, or -1 when nothing is selected; deleteProbe reads and
     * adjusts it.
     */
    int   selectedRow;
    /**
     * Type used by deleteProbe to count the probes that remain, either "probes" for all of them or
     * one protocol name.
     */
    String _ps;
    /**
     * Returns a bordered "Details of name" group for a real probe, or a placeholder "Details"
     * group holding an empty label when name is null or "?". For ftp, smtp and telnet the content
     * is two tabs (General, Expected Status), for http it is three tabs adding Header Details, and
     * for any other protocol it is the General group alone without tabs. A non-null name must
     * exist in _pbModel, because the probe's protocol is read right away.
     */
    GroupBD  getDetailsGrp(String name) {
	// "?" is the sentinel that the display callback and deleteProbe pass when no probe is to be
	// shown.
	if (name != null && !(name.equals("?"))) {
            Probe pb=_pbModel.getProbe(name);
            String type =pb.getProtocol().toString();
            GroupBD tableGrp   = new GroupBD();
            tableGrp._layoutMode=Orientation.HORIZONTAL;
            new GroupBD();
            GroupBD totalGrp   = new GroupBD();
            VariantBD _tablesf = new VariantBD();
            _tablesf._type=VariantType.TAB;
            ComboValue _tablesValf = new ComboValue();
	    VariantBD _tablesh = new VariantBD();
            _tablesh._type=VariantType.TAB;
            ComboValue _tablesValh = new ComboValue(); 
            if ((type.equals("ftp") ) || (type.equals("smtp") ) || (type.equals("telnet"))){
                _tablesValf.add(new String []
                                { "General", "Expected Status" });
                _tablesf._value = _tablesValf; 
                _tablesf._groups = new GroupBD[2];
                try{
                _tablesf._groups[0] =GeneralGrp(pb); 
		_tablesf._groups[1] =expectTable(pb);
            }catch(Exception e){}
              
        }else
	  if(type.equals("http")){
              _tablesValh.add(new String []
                            { "General","Expected Status", "Header Details" });
              _tablesh._value = _tablesValh; 
              _tablesh._groups = new GroupBD[3];
              try{
              _tablesh._groups[0] =GeneralGrp(pb); 
              _tablesh._groups[1] =expectTable(pb);	
              _tablesh._groups[2] =headerGrp(pb);	              
              
          }catch(Exception e){}
          
      }     
            totalGrp.setLabel("Details of "+name);
            totalGrp.setBorderDepressed(true);
            if ((type.equals("ftp") ) || (type.equals("smtp") ) || (type.equals("telnet"))){
                // Opens the variant on its first tab, General.
                _tablesf.i$setCurrIdx(0);  
                totalGrp.add(_tablesf, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH));               
        }else 
	  if(type.equals("http")){
              _tablesh.i$setCurrIdx(0); 
              totalGrp.add(_tablesh, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH));
              
	} else{
            // Protocols such as icmp, tcp, udp or script have no expect or header tabs, so only
            // the general fields are shown.
            totalGrp.add(GeneralGrp(pb), new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH));
	    
        }
            return totalGrp;
        }
        else {
            GroupBD eg = new GroupBD();
            eg.setLabel("Details");            
            eg.setBorderDepressed(true);
            LabelBD note = new LabelBD();
            note.setText("");
            eg.add(note, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(0.0).setWeighty(1.0).setFill(FillType.BOTH));
            return eg;           
        }
    }
      
    /**
     * Places timing fields, configuration fields and, except for script probes, the associated
     * server farms side by side. For http, dGrp instead becomes the top row of a vertical stack
     * with the Credentials and Request Method groups, and that stack sits beside the farm table in
     * dGrpHttp. dGrpHttp is returned for http and dGrp for every other type.
     */
    GroupBD  GeneralGrp(Probe pb){
        String type =pb.getProtocol().toString();
        GroupBD dGrp = new GroupBD();
        GroupBD dGrpHttp= new GroupBD();
        dGrpHttp._layoutMode=Orientation.HORIZONTAL;
        // Only the group that will be returned gets the "General" border and label.
        if ( (type.equals("ftp") ) || (type.equals("smtp") ) || (type.equals("telnet"))  ) {
            dGrp.setBorderDepressed(true);
            dGrp.setLabel("General");
    }else if ( type.equals("http") ){
	dGrpHttp.setBorderDepressed(true);
	dGrpHttp.setLabel("General");
    } 
        dGrp._layoutMode=Orientation.HORIZONTAL;
        dGrp.add(timeGroup(pb),  new LayoutConstraints().setGridx(0).setGridy(0).setWeighty(1.0).setWeightx(0.2).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
        dGrp.add(configGrp(pb),  new LayoutConstraints().setGridx(1).setGridy(0).setWeighty(1.0).setWeightx(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
        // Script probes get no farm table here, and http gets its farm table in the outer group
        // further down.
        if (!(type.equals("http"))) {          
            if(!(type.equals("script"))){        
                dGrp.add(assocServerFarmGrp(pb),  new LayoutConstraints().setGridx(2).setGridy(0).setWeighty(1.0).setWeightx(0.6).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
            }
        }else {
            GroupBD creden = new GroupBD();
            creden._layoutMode=Orientation.HORIZONTAL;
            creden.setLabel("Credentials");   
            StringFieldBD uname = StringFieldBD.create("Username", null);
            StringFieldBD passw = StringFieldBD.create("Password", null);
            // All four http fields use the same label-width string, so their labels line up.
            uname.setLabelWidth("1234567890");
            passw.setLabelWidth("1234567890");
            uname._options.incl(FieldOption.READONLY);
            passw._options.incl(FieldOption.READONLY);
            uname.setVal(pb.getUserName());
            passw.setVal(pb.getPasswd());
            
            creden.add(uname);
            creden.add(passw); 
            GroupBD  req = new GroupBD();
            req._layoutMode=Orientation.HORIZONTAL;
            req.setLabel("Request Method");   
            StringFieldBD met = StringFieldBD.create("Method", null);
            StringFieldBD url = StringFieldBD.create("URL", null);
            met.setLabelWidth("1234567890");
            url.setLabelWidth("1234567890");
            met._options.incl(FieldOption.READONLY);
            url._options.incl(FieldOption.READONLY);
            
            // Both "none" and "get" are shown as GET and "head" as HEAD; any other method leaves
            // the Method field empty.
            if (pb.getMethod().toString().equals("none") || (pb.getMethod().toString().equals("get"))){
                met.setVal("GET");
            }else if (pb.getMethod().toString().equals("head")) {
                met.setVal("HEAD");
            }
            url.setVal(pb.getURLPath());
            
            req.add(met);
            req.add(url);
            GroupBD lGrp=new GroupBD();
            lGrp.add(dGrp, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0).setFill(FillType.HORIZONTAL) );           
            lGrp.add(creden, new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
            lGrp.add(req, new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
            
            dGrpHttp.add(lGrp,  new LayoutConstraints().setGridx(0).setGridy(0).setWeighty(1.0).setWeightx(0.3).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
            dGrpHttp.add(assocServerFarmGrp(pb),  new LayoutConstraints().setGridx(1).setGridy(0).setWeighty(1.0).setWeightx(0.7).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));       
        }
	if (!(type.equals("http")))   
            return dGrp;
	else 
            return dGrpHttp;
    }
      
   /**
    * Lists the farm names that _sfModel reports for this probe in a one-column table, and an empty
    * array gives an empty table. The returned array must be non-null, since its length is read.
    */
   GroupBD assocServerFarmGrp(Probe pb){
	GroupBD stblGrp = new GroupBD();
	stblGrp.setLabel("Associated Server Farms");	    
	String[] sfarms = _sfModel.getAsstFarmsforProbe(pb.getName());
	TableBD sel = new TableBD();
	StringColumnBD sf  = new StringColumnBD();
	sf.setLabel("Names");
	for (int i = 0; i<sfarms.length;i++) {
            sf.appVal(sfarms[i]);
	}
	sel.add(sf);
	sel.refresh();
	stblGrp.add(sel,  new LayoutConstraints().setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH));
	return stblGrp;
    }

    /**
     * Fills an expectTbl from the probe's expected-status hashtable, and calls the int overload
     * with 0 when that table is empty. The hashtable must be non-null, since size() is called on
     * it.
     */
    GroupBD expectTable(Probe pb){
	GroupBD tgrp = new GroupBD();
	tgrp.setLabel("Expected Status");
	expectTbl et = new expectTbl(_pbModel);
	Hashtable ex =pb.getexpect();
	if(ex.size()>0)
            et.updateExpect(ex);
	else
            et.updateExpect(0);
	tgrp.add(et);
	return tgrp;
    }

   /**
    * Hands the probe's header hashtable to a pheaderTbl as-is, with no empty check.
    */
   GroupBD headerGrp(Probe pb){
	GroupBD hgrp = new GroupBD();
	hgrp.setLabel("Header Details");
	pheaderTbl ph = new pheaderTbl(_pbModel);
	Hashtable ex =pb.getheader();
	ph.updateheaderTbl(ex);
	hgrp.add(ph);
	return hgrp;
    }

    /**
     * Builds four read-only timing fields, storing each in an instance field so every call
     * replaces the previous one. Interval and failed-retry are always added. Open time-out is left
     * out for icmp and udp, and receive time-out is left out for tcp. For example, tcp shows
     * interval, failed and open, while icmp shows interval, failed and receive.
     */
    GroupBD timeGroup(Probe pb){
	GroupBD tGrp =new GroupBD();
	String type  =pb.getProtocol().toString();
	_interval = new IntegerFieldBD();
	_interval.setAlias("Probe Interval");
	_interval._options.incl(FieldOption.READONLY);
	_interval.setVal(new Integer(pb.getProbeInterval()));
	_interval.setWidth("65535");
	_failed = new IntegerFieldBD();
	_failed.setAlias("Failed Retry Interval");
	_failed._options.incl(FieldOption.READONLY);
	_failed.setVal(new Integer(pb.getFailedInterval()));
	_failed.setWidth("65535");
	_open = new IntegerFieldBD();
	_open.setAlias("Open Time-Out");
	_open._options.incl(FieldOption.READONLY);
	_open.setVal(new Integer(pb.getOpenTimeout()));
	_open.setWidth("65535");
	_receive=new IntegerFieldBD();
	_receive.setAlias("Receive Time-Out");
	_receive._options.incl(FieldOption.READONLY);
	_receive.setVal(new Integer(pb.getReceiveTimeout()));
	_receive.setWidth("65535");
	
	
	tGrp.add(_interval);
	tGrp.add(_failed);
	if (!((type.equals("icmp")) ||  (type.equals("udp"))))
            tGrp.add(_open);
	if (!(type.equals("tcp")) )
            tGrp.add(_receive);	
	return tGrp;
    }
    
    /**
     * Builds port, address, routed, retry, script-name and script-argument fields, then adds only
     * the subset that fits the protocol. icmp gets retries at row 1, address at row 2 and routed
     * at row 3, with no port. http gets the same plus the port at row 0. script gets port,
     * retries, script name and arguments. Every other type gets port and retries.
     */
    GroupBD configGrp(Probe pb){
	String type  =pb.getProtocol().toString();
	GroupBD cGrp = new GroupBD();
	_port = new IntegerFieldBD();
	_port.setAlias("Port");
	_port._options.incl(FieldOption.READONLY);
	_port.setWidth("255.255.255.255");
	_port.setLabelWidth("Retry Count:");
	_port.setWidth("65535");
	// A port of 0 leaves the field blank instead of showing 0.
	if(pb.getPort()!=0)
            _port.setVal(new Integer(pb.getPort()));
	IPAddressFieldBD  _ipAddress;
	_ipAddress = IPAddressFieldBD.create("Address", null);
	_ipAddress.setWidth("255.255.255.255");
	_ipAddress.setLabelWidth("Retry Count:");
	IPAddress conf = pb.getAddress();
	if (!(conf.toString().equals("0.0.0.0")))
            _ipAddress.setVal(pb.getAddress());
	_ipAddress._options.incl(FieldOption.READONLY); 		
        BooleanFieldBD _rou = new BooleanFieldBD();
	_rou.setAlias("Routed");
	_rou.setEnabled(false);
	// http is always shown as routed, and icmp shows the probe's own flag; the checkbox is
	// disabled, so it only displays the value.
	if (type.equals("http")) {
            _rou.setVal(true);
            
        } else if (type.equals("icmp")){	    
            _rou.setVal(pb.isRouted());
	}  
	_retries = new IntegerFieldBD();
	_retries.setAlias("Retry Count");
	_retries._options.incl(FieldOption.READONLY);
	_retries.setVal(new Integer(pb.getRetryCount()));
	_retries.setWidth("255.255.255.255");
	_retries.setLabelWidth("Retry Count:");
	_retries.setWidth("65535");

	_asctHltSrp = new StringFieldBD();
	_asctHltSrp.setAlias("Associated Health Script");
	_asctHltSrp._options.incl(FieldOption.READONLY);
	_asctHltSrp.setVal(pb.getScriptName());
	_asctHltSrp.setWidth("123456789012345");

	_scriptArg = new StringFieldBD();
	_scriptArg.setAlias("Script Arguments");
	_scriptArg._options.incl(FieldOption.READONLY);
	_scriptArg.setVal(pb.LINECmd());
	_scriptArg.setWidth("123456789012345678901234567890");
     
	if (!(type.equals("icmp"))){
            cGrp.add(_port,  new LayoutConstraints().setGridx(0).setGridy(0).setWeighty(0.0).setFill(FillType.BOTH));}
	if ((type.equals("icmp")) || (type.equals("http")) ){
            cGrp.add(  _ipAddress,  new LayoutConstraints().setGridx(0).setGridy(2).setWeighty(0.0).setFill(FillType.HORIZONTAL).setAnchor(AnchorType.NORTHWEST));
	    cGrp.add(_rou,new LayoutConstraints().setGridx(0).setGridy(3).setWeighty(1.0).setFill(FillType.HORIZONTAL).setAnchor(AnchorType.NORTHWEST));
            cGrp.add(_retries,   new LayoutConstraints().setGridx(0).setGridy(1).setWeighty(0.0).setFill(FillType.BOTH));
	}else if(type.equals("script")) {
            
            cGrp.add(_retries);
            cGrp.add(_asctHltSrp);
            cGrp.add(_scriptArg);          	      
	}else
            cGrp.add(_retries,  new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH));
        
	return cGrp;
    }

    /**
     * Stores the models and the two type strings before construct(), because the table and its
     * callbacks read them while being built.
     */
    public ProbeTableGrp( Device dv,String prtype,ProbeModel pbModel,ServerFarmModel sfModel,String ps) 
    {
	_device =dv;
	_prtype =prtype;
	_pbModel=pbModel;
	_sfModel=sfModel;
	_ps=ps;
	construct();
    }
    
    private void construct() 
    {
	tblGrp  =new GroupBD();
	detailsGrp = new GroupBD();

        
	// The anonymous ProbeTable links table events back to this group's details area and buttons.
	_pbTbl     = new ProbeTable(_pbModel,_prtype,_sfModel)    
            {
                // When the table is shown, selects the first row if any probes of _prtype exist,
                // and otherwise shows the placeholder details.
                public void g$onDisplay() 
                    {
                    	try 
                    	{
                    		int rowCount = ProbeTableGrp.this.typeCount(ProbeTableGrp.this._prtype); 
                    		if(rowCount > 0)
                    		{
                    			ProbeTableGrp.this._pbTbl.setSelectedRow(0);
                    		}
                    		else
                    		{
                    			ProbeTableGrp.this.updateDetailsGrp("?");
                    		}
						}
                    	catch(Exception e) 
                    	{	
                    		
                    	}
                    }
                // Records the selected row. For a real row it enables Edit/Delete and shows the
                // details of the name in that row; -1 clears the details to the placeholder.
                public void g$onSelect() 
                    {
                    	try
                    	{
							ProbeTableGrp.this.selectedRow = ProbeTableGrp.this._pbTbl.getSelectedRow();
							if(ProbeTableGrp.this.selectedRow != -1)
							{
								ProbeTableGrp.this._editBtn.setEnabled(true);
								ProbeTableGrp.this._deleteBtn.setEnabled(true);
                                
								ProbeTableGrp.this.prName=ProbeTableGrp.this._pbTbl._name.getVal(ProbeTableGrp.this.selectedRow); 
									if (ProbeTableGrp.this.prName!=null)
									{ 
                						ProbeTableGrp.this.updateDetailsGrp(ProbeTableGrp.this.prName);
                    				}	
							}
							else
							{
								ProbeTableGrp.this.updateDetailsGrp(null);
							}
                    	}
                		catch(Exception e)
                		{
                		}
                    }

                //Handle double-click event.
                public void m$action() 
                    {
                    	// Edits the probe named in prName, which was set by the last selection.
                    	ProbeTableGrp.this.editProbe();
                    }

            };

        tblGrp.add(_pbTbl);
        tblGrp.add(constructADButtons());

        // Gives the table 70% of the extra height and the details area 30%.
        add(tblGrp,  new LayoutConstraints().setGridx(0).setGridy(0).setWeighty(0.7).setFill(FillType.BOTH).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST));
        add(detailsGrp, new LayoutConstraints().setGridx(0).setGridy(1).setFill(FillType.BOTH).setWeightx(1.0).setWeighty(0.3).setAnchor(AnchorType.NORTHWEST));


    }

    /**
     * Releases the old detail group from the engine before dropping the reference, then rebuilds
     * it for name. On the first call detailGrp is null, so that release step is skipped. Passing
     * null or "?" shows the placeholder.
     */
    void updateDetailsGrp(String name)
    {
    	if(detailGrp != null)
    	{
	   		detailsGrp.getEngineIf().clearInstance(detailGrp);
	    	detailGrp=null;
		}	
		detailsGrp.clear();

		detailGrp = getDetailsGrp(name);
		detailsGrp.add(detailGrp);
		detailsGrp.refresh();
    }
    
    /**
     * Counts every probe when type is "probes", and otherwise counts the probes whose protocol
     * string equals type. For example, three probes of types http, http and tcp give 2 for "http".
     */
    int typeCount(String type)
    {


    int rc=0;
    String keys[] = _pbModel.getProbeNames();
    Probe pb1 = null;

	        if (type.equals("probes"))
	        {
	     		rc= keys.length;
	        }
	        else
	        {
	    		for(int row=0; row<keys.length; row++)	
	        	{
	        		pb1=_pbModel.getProbe(keys[row]);
	        		if ((pb1.getProtocol().toString()).equals(type))
	        			rc=rc+1;   		
	        	}
        	}

    return rc;
	
}
 
 
    /**
     * Add is always enabled, while Edit and Delete start disabled until g$onSelect sees a real
     * row.
     */
    ButtonGroupBD constructADButtons()
    {
        ButtonBD[] buttonList;
    	_addBtn = new StdButtonBD(ButtonType.ADD)
    		{
                public void m$action()
                {
                	addProbe();
				}
			};
    	_editBtn = new StdButtonBD(ButtonType.EDIT)
    		{
                public void m$action()
                {
                	 editProbe();
				}
			};
    	_deleteBtn = new StdButtonBD(ButtonType.DELETE)
    		{
                public void m$action()
                {
                	deleteProbe();
				}
			};

		buttonList = new ButtonBD[3];
		buttonList[0] = _addBtn;
		buttonList[1] = _editBtn;
		buttonList[2] = _deleteBtn;

        _addBtn.setEnabled(true);
		_addBtn.setEnabled(true);
        _editBtn.setEnabled(false);
        _deleteBtn.setEnabled(false);

		ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
		btnGrp.add(buttonList);
        return btnGrp;
    }

    
    /**
     * Opens the dialog in add mode for _prtype. An action of 0 means the dialog was accepted, so
     * the table is reloaded and the new probe is selected by the name the dialog returns.
     */
    void addProbe()
    {
		ProbeAddDialog PRAD = new ProbeAddDialog(false,_pbModel,_device,_prtype,"");
		PRAD.open();	
		if(PRAD.getAction() == 0 )
		{
			_pbTbl.populateProbeTable();
			_pbTbl.setSelectedRow(_pbTbl._name,PRAD.nameOfProbe);
			_editBtn.setEnabled(false);
        	_deleteBtn.setEnabled(false);
		}
    }

    /**
     * Opens the dialog in edit mode using the probe's own protocol rather than _prtype. prName
     * must name an existing probe, since its protocol is read before the dialog opens.
     */
    void editProbe()
    {
    	Probe p = _pbModel.getProbe(prName);
    	String editType = p.getProtocol().toString();
	    ProbeAddDialog PRAD = new ProbeAddDialog(true,_pbModel,_device,editType,prName);
		PRAD.open();	
		if(PRAD.getAction() == 0 )
		{
			_pbTbl.populateProbeTable();
			_pbTbl.setSelectedRow(_pbTbl._name,prName);
			_editBtn.setEnabled(false);
        	_deleteBtn.setEnabled(false);
		}
    }

    /**
     * Asks for confirmation, removes the row and the model entry, reloads the table, and selects a
     * neighbouring row. Deleting row 3 of five leaves selectedRow at 2. Deleting row 0 selects row
     * 0 again, which now holds the next probe. If no probes of the counted type remain, the
     * placeholder details are shown.
     */
    void deleteProbe()
    {
		int action;
		int maxRow = 0;

		if(selectedRow == -1)
        	return;
		String delName = _pbTbl._name.getVal(selectedRow);

		action = UIDMessageDialog.showErrorDialog(
					UIDMessageDialog.QUESTION,
					getEngineIf().getMainFrame(),
					"Delete Probe",
					"Delete Probe "+delName+" ?");
						
		// Only an explicit No cancels; any other result goes on to delete.
		if(action == UIDMessageDialog.NO_CLICKED)
			return;

        _pbTbl.removeRow(selectedRow);
        _pbModel.deleteProbe(delName);
		_pbTbl.populateProbeTable();
		
		// "probes" counts every remaining probe; any other value counts only the remaining names
		// of that type.
		if(_ps.equals("probes"))
		{
			maxRow = _pbModel.getProbeNames().length;

		}
		else
		{
        	maxRow = _pbModel.getProbeNames(_ps).length;
		}
		if(maxRow >= 1)
		{
			if(selectedRow == 0)
			{
        		_pbTbl.setSelectedRow(selectedRow);
			}
			else
			{
				selectedRow--;
        		_pbTbl.setSelectedRow(selectedRow);
			}
		}
		else
		{
			updateDetailsGrp("?");
		}
        _editBtn.setEnabled(false);
        _deleteBtn.setEnabled(false);
   }
}
