/*
 * Builds the home screen for one module of a device: module facts, network processor use, counts
 * of virtual servers, policies, server farms and real servers, connection counters, and a table of
 * chosen virtual servers. The constructor fetches each device model and blocks until it reaches
 * CONSTRUCTED, then construct builds the widget tree once and keeps in fields the widgets that
 * change later. Each g$onDisplay fetches the models again, switches to a model's _backup when it
 * has one, and rewrites the service counts and the server table. Links jump to feature pages
 * through FrameCreator, and the Go button opens help for a chosen FAQ entry.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.system;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.FrameCreator;
import com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment;
import com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Module;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.ft.FTModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy.PolicyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VServer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.LinkLabelBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.ProgressBarBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.util.Log;

import java.awt.Color;

public class SystemMainScreen extends GroupBD
{
    /**
     * Device whose models feed every group. It also supplies the registry and host name that key
     * the stored server list.
     */
    Device _device;
    GroupBD _group;
    /**
     * Model references come from modelLookups. g$onDisplay may replace the server farm, real
     * server, policy and virtual server ones with their _backup objects.
     */
    Containment _ctModel;
    Module _csmMod;
    SystemModel _systemModel;
    FTModel _ftModel;
    ServerFarmModel     _sfModel;
    RealServerModel       _rsModel;
    PolicyModel  _plModel;
    VserverModel _vsModel;
    FAQField _faq;
    /**
     * Raw counters parsed from SystemModel strings in construct_connectiongroup. The anonymous
     * bars read these fields on their own display and divide by 1000, so the values stay as they
     * were at build time.
     */
    int creVal = 0;
    int destroVal = 0;
    int failVal = 0;
    int timeoutVal = 0;
    int l4DecisionsVal = 0;
    int l7DecisionsVal = 0;
    int l4RejVal = 0;
    int l7rejVal = 0;

    /**
     * Table of the stored virtual servers. Its three columns are filled in step by addRow, so the
     * entries at one index form one row.
     */
    TableBD     _criticalServersTab;
    StringColumnBD _critserverName;
    StringColumnBD _critserverIp;
    ImgTxtColumnBD _critstatus;
    
    /**
     * The four service subgroups and their read-only count fields. construct_* methods create them
     * and populate_* methods only rewrite their values, so the constructs must run first.
     */
    GroupBD _virtualgroup,_policygroup,_farmgroup,_realsgroup;
    StringFieldBD _totalFarm,_availFarm,_namedreals, _unnamedreals;
    StringFieldBD  _cpol,_withcond,_withoutcond;  
    StringFieldBD _vserverIss,_vserverOss,_vserverWithpol,_vserverDefpol;

    /**
     * Holder for the tabbed connection view. construct gives it an image and places it at the
     * lower left of the grid.
     */
    GroupBD conGrp = new GroupBD();
    GroupBD contentGrp = new GroupBD();
    /**
     * Tab switcher between the "Graphs" and "Values" views. Its _groups array is indexed in the
     * same order as the combo labels.
     */
    VariantBD _displayType;
    ComboValue _displayCombo;
    /**
     * Number of unnamed real servers, counted once in the constructor. Both construct_realsgroup
     * and populate_realsgroup show this stored number rather than asking the model again.
     */
    int unNamedRealsCount = 0;

    /**
     * Stores the device and sets the help tag. It then fetches all models, which can block until
     * each is constructed. The unnamed-real count needs _rsModel, so it must come after
     * modelLookups.
     */
    public SystemMainScreen(Device device)
        throws Exception
    {
        _device = device;
        setHelpTag("home_page");
        modelLookups();
        unNamedRealsCount = _rsModel.getUnNamedReals().length;
    }

    /**
     * Fetches each model from the device and waits for ModelState.CONSTRUCTED before the next
     * fetch, so later reads see finished models. It runs from the constructor and again on each
     * display, and it overwrites every model field.
     */
    void modelLookups() throws Exception
    {
        // Refresh model and containment model
        _ctModel = (Containment) _device.getModel(Containment.class);
        _ctModel.waitForState(ModelState.CONSTRUCTED);
        // The module shown is the one in the slot held by Descr.slotNo. The same slot number
        // appears in the system group and in the registry key.
        _csmMod = _ctModel.getModule(Descr.slotNo);

        _systemModel = (SystemModel) _device.getModel(SystemModel.class);
        _systemModel.waitForState(ModelState.CONSTRUCTED);

        _ftModel = (FTModel) _device.getModel(FTModel.class);
        _ftModel.waitForState(ModelState.CONSTRUCTED);

        // Get the ServerFarm model
        _sfModel = (ServerFarmModel) _device.getModel(ServerFarmModel.class);
        _sfModel.waitForState(ModelState.CONSTRUCTED);

        _rsModel = (RealServerModel) _device.getModel(RealServerModel.class);
        _rsModel.waitForState(ModelState.CONSTRUCTED);

        //Get the Policy Model
        _plModel = (PolicyModel) _device.getModel(PolicyModel.class);
        _plModel.waitForState(ModelState.CONSTRUCTED);
        
        //Get the Vserver Model
        _vsModel = (VserverModel) _device.getModel(VserverModel.class);
        _vsModel.waitForState(ModelState.CONSTRUCTED);
    }

    /**
     * Builds the whole widget tree, and it needs the constructor's model lookups to have run. The
     * grid is two by two: system overview at (0,0), services at (1,0), the connection tabs at
     * (0,1) and the stored server table at (1,1). The FAQ row sits in a separate group below. The
     * result becomes the sole entry of _components.
     */
    public void construct()
				throws Exception
    {
        GroupBD Maingroup =new GroupBD();
        GroupBD group =new GroupBD();
        GroupBD faqgroup =new GroupBD();

        conGrp._image=Descr.getInstance().getResource("images/tab_connection.gif");
        _displayType = new VariantBD();
        _displayCombo = new ComboValue();
        // Tab labels, in the same order as the _groups entries filled below: index 0 is the bar
        // view and index 1 is the raw value view.
        String[] d = {"Graphs", "Values"};
        _displayCombo.add(d);
        _displayType._type = VariantType.TAB;
        _displayType._value = _displayCombo;
        _displayType._groups = new GroupBD[2];
        // Building the bars parses counter strings with Integer.parseInt, which throws
        // NumberFormatException on text that is not a number. The catch logs the error and puts in
        // an empty group, so the rest of the screen still builds and only the Graphs tab is blank.
        try
        {
            _displayType._groups[0] = construct_connectiongroup();
        }
        catch (Exception ex)
        {
            Log.printStackTrace(ex);
            _displayType._groups[0] = new GroupBD();
        }
        // The value view only copies strings and parses nothing, so it sits outside the try.
        _displayType._groups[1] = valueGrp();

        conGrp.add(_displayType,new LayoutConstraints().setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));

        // Only the system group has weighty 1.0, so extra vertical space goes to the top row
        // through it.
        group.add(construct_systemgroup(), new LayoutConstraints().setGridx(0).setGridy(0).setWeighty(1.0).setWeightx(1.0).setGridheight(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(5,5,15,5));
        group.add(construct_servicegroup(),  new LayoutConstraints().setGridx(1).setGridy(0).setWeighty(0.0).setWeightx(1.0).setGridheight(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(5,5,15,5));
        group.add(conGrp, new LayoutConstraints().setGridx(0).setGridy(1).setWeighty(0.0).setWeightx(0.0).setGridheight(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0,5,5,5));
        group.add(construct_servergroup(), new LayoutConstraints().setGridx(1).setGridy(1).setWeighty(0.0).setWeightx(0.0).setGridheight(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0,5,5,5));
        // Left inset of 10 indents the FAQ row from the grid above it.
        faqgroup.add(createFAQGrp(), new LayoutConstraints().setGridx(0).setGridy(0).setWeighty(1.0).setWeightx(1.0).setGridheight(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0,10,0,0));
        Maingroup.add(group);
        Maingroup.add(faqgroup);
        
        _components = new ComponentBD[1];
		    _components[0]= Maingroup;

    }

    /**
     * Refresh path each time the screen is shown. Models are fetched first because modelLookups
     * overwrites the fields. The _backup swap must therefore come afterwards, or it would be
     * undone. Service counts and the server table are rewritten before the parent display runs.
     * Module facts, processor bars and connection counters are not touched here.
     */
    public void g$onDisplay()
				throws Exception
    {
        modelLookups();
        // When a model carries a non-null _backup, that object is used instead. The counts below
        // are then read from it.
        if ( _sfModel._backup != null )
            _sfModel = _sfModel._backup;
        if ( _rsModel._backup != null )
            _rsModel = _rsModel._backup;
        if ( _plModel._backup != null )
            _plModel = _plModel._backup;       
        if ( _vsModel._backup != null )
            _vsModel = _vsModel._backup;
        populateServiceGroup();              
        populateCriticalServers();
        super.g$onDisplay();
    }

    /**
     * Builds the system overview: a left column of read-only module facts, and a right column with
     * overflow errors and a Redundancy group. Processor use goes below them. Values are read once
     * here from the module, SystemModel and FTModel, and nothing in this class writes them again.
     */
    public GroupBD construct_systemgroup()
    {
        GroupBD sysgrp =new GroupBD();
        sysgrp._image=Descr.getInstance().getResource("images/tab_sys_overview.gif");
        
        GroupBD redGrp =new GroupBD();
        redGrp.setLabel("Redundancy");
        GroupBD topgroup = new GroupBD();
        topgroup._layoutMode = Orientation.HORIZONTAL;
        GroupBD leftgrp = new GroupBD();
        GroupBD rightgrp = new GroupBD();
        StringFieldBD modtype = new StringFieldBD();
        modtype.setAlias("Model Type");
        // Model type text comes from the blade type descriptor of the slot's module.
        modtype.setVal(_csmMod._bladeType.getDescr());
        modtype._options.incl(FieldOption.READONLY);
        StringFieldBD slotno = new StringFieldBD();
        slotno.setAlias("Slot Number");
        // Appending "" turns the slot number into its decimal text.
        slotno.setVal(Descr.slotNo+"");
        slotno._options.incl(FieldOption.READONLY);
        StringFieldBD serial_no = new StringFieldBD();
        serial_no.setAlias("Serial Number");
        serial_no.setVal(_csmMod._serialNo);
        serial_no._options.incl(FieldOption.READONLY);
        StringFieldBD sw_version = new StringFieldBD();
        sw_version.setAlias("Software Version");
        sw_version.setVal(_csmMod._swVersion);
        sw_version._options.incl(FieldOption.READONLY);
        StringFieldBD hw_version = new StringFieldBD();
        hw_version.setAlias("Hardware Version");
        hw_version.setVal(_csmMod._hwVersion);
        hw_version._options.incl(FieldOption.READONLY);
        leftgrp.add(modtype);
        leftgrp.add(serial_no);
        leftgrp.add(slotno);
        leftgrp.add(sw_version);
        leftgrp.add(hw_version);

        StringFieldBD redStatus = new StringFieldBD();
        redStatus.setAlias("Status");
        redStatus.setVal(_systemModel.redundantStatus+"");
        redStatus._options.incl(FieldOption.READONLY);
        StringFieldBD ftVlan = new StringFieldBD();
        ftVlan.setAlias("FT VLAN ID");
        // A VLAN id of zero means none is configured; the field stays empty then
        if( _ftModel.getVlanId() != 0 )
        ftVlan.setVal(_ftModel.getVlanId()+"");
        ftVlan._options.incl(FieldOption.READONLY);
        redGrp.add(redStatus);
        redGrp.add(ftVlan);
        StringFieldBD ovfError = new StringFieldBD();
        ovfError.setAlias("Overflow Errors");
        ovfError.setVal(_systemModel.overflowErrors+"");
        ovfError._options.incl(FieldOption.READONLY);
        rightgrp.add(ovfError);
        rightgrp.add(redGrp);
        topgroup.add(leftgrp);
        topgroup.add(rightgrp);
        sysgrp.add(topgroup);
        sysgrp.add(construct_utilizationgroup());
        return sysgrp;
    }

    /**
     * Five read-only progress bars in percent, one per network processor value on SystemModel.
     * IXP1, IXP3 and IXP5 go in the left column, IXP2 and IXP4 in the right. The values are set at
     * build time and nothing in this class updates them.
     */
    public GroupBD construct_utilizationgroup()
    {

        GroupBD utilgroup = new GroupBD();
        utilgroup._layoutMode = Orientation.HORIZONTAL;
        utilgroup.setLabel("Network Processor Utilization");
        GroupBD left_group  = new GroupBD();
        GroupBD right_group = new GroupBD();
        ProgressBarBD ixp1CpuBar = new ProgressBarBD();
        ixp1CpuBar.setLabel("IXP1-Session");
        ixp1CpuBar.setValue(_systemModel._IXP1_v);
        ixp1CpuBar.setUnits("%");
        ProgressBarBD ixp2CpuBar = new ProgressBarBD();
        ixp2CpuBar.setLabel("IXP2-TCP");
        ixp2CpuBar.setValue(_systemModel._IXP2_v);
        ixp2CpuBar.setUnits("%");
        ProgressBarBD ixp3CpuBar = new ProgressBarBD();
        ixp3CpuBar.setLabel("IXP3-Layer 7");
        ixp3CpuBar.setValue(_systemModel._IXP3_v);
        ixp3CpuBar.setUnits("%");
        ProgressBarBD ixp4CpuBar = new ProgressBarBD();
        ixp4CpuBar.setLabel("IXP4-Load Balancing");
        ixp4CpuBar.setValue(_systemModel._IXP4_v);
        ixp4CpuBar.setUnits("%");
        ProgressBarBD ixp5CpuBar = new ProgressBarBD();
        ixp5CpuBar.setLabel("IXP5-NAT");
        ixp5CpuBar.setValue( _systemModel._IXP5_v);
        ixp5CpuBar.setUnits("%");

        left_group.add(ixp1CpuBar);
        left_group.add(ixp3CpuBar);
        left_group.add(ixp5CpuBar);

        right_group.add(ixp2CpuBar);
        right_group.add(ixp4CpuBar);

        utilgroup.add(left_group);
        utilgroup.add(right_group);

        return utilgroup;
    }

    /**
     * Creates the four service subgroups, which fills the fields that the populate methods use
     * later. It places them two by two: virtual servers and policies on row 0, server farms and
     * real servers on row 1. Fill NONE keeps each at its own size, and the weighty of 1.0 on the
     * right column takes the spare height.
     */
    public GroupBD construct_servicegroup() throws Exception
    {
        GroupBD servicegrp=new GroupBD();
        servicegrp._image=Descr.getInstance().getResource("images/tab_services.gif");
    
        construct_virtualgroup();
        construct_policygroup();
        construct_farmgroup();
        construct_realsgroup();
        
        servicegrp.add( _virtualgroup,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(5,5,5,5) );
        servicegrp.add( _policygroup,new LayoutConstraints().setGridx(1).setGridy(0).setWeighty(1.0).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(5,5,5,5) );
        servicegrp.add(_farmgroup,new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(5,5,5,5) );
        servicegrp.add(_realsgroup,new LayoutConstraints().setGridx(1).setGridy(1).setWeighty(1.0).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(5,5,5,5) ); 
        return servicegrp;
    }

    /**
     * Rewrites the values in all four service subgroups from the current model fields. It is
     * called on each display, and it needs construct_servicegroup to have run.
     */
    void populateServiceGroup() throws Exception
    {
        populate_virtualgroup();
        populate_policygroup();
        populate_farmgroup();
        populate_realsgroup();
    }
    /**
     * Virtual server counts in column 0, rows 1 to 4, under a link at row 0. The link opens
     * feature menu entry 2. In-service and out-of-service icons sit in column 2, beside the first
     * two counts.
     */
    void construct_virtualgroup() throws Exception
    {
        _virtualgroup=new GroupBD();
        LinkLabelBD lnk=new LinkLabelBD(){
            public void m$action() 
            { 
                switchtoOutlookbar(2);
            }
        };
        lnk.setText("Virtual Servers");
        lnk.setImage( Descr.getInstance().getResource("images/setup/virtualservers/vserver_leaf.gif")) ;
        _vserverIss =new StringFieldBD();
        _vserverIss.setAlias("Inservice");
        // Each count is the size of the collection the model returns. Prefixing "" turns the int
        // into text.
        _vserverIss.setVal(""+_vsModel.getVserversOperInService().size());
        _vserverIss._options.incl(FieldOption.READONLY);
        _vserverOss =new StringFieldBD();
        _vserverOss.setAlias("Out of Service");
        _vserverOss.setVal(""+_vsModel.getVserversNotOperInService().size());
        _vserverOss._options.incl(FieldOption.READONLY);
        _vserverWithpol =new StringFieldBD();
        _vserverWithpol.setAlias("Policy Associated");
        _vserverWithpol.setVal(""+_vsModel.getVserversWithOtherPolicies().size());
        _vserverWithpol._options.incl(FieldOption.READONLY);
        _vserverDefpol =new StringFieldBD();
        _vserverDefpol.setAlias("Default Policy");
        _vserverDefpol.setVal(""+_vsModel.getVserversWithDefaultPolicy().size());
        _vserverDefpol._options.incl(FieldOption.READONLY);
        LabelBD up= new LabelBD();
        up.setImage( Descr.getInstance().getResource("images/setup/serverfarm/inservice.gif")) ;
        // A sample string sets the icon label width, so both icons take the same fixed column.
        up.setWidth("XXX");
        LabelBD down= new LabelBD();
        down.setImage( Descr.getInstance().getResource("images/setup/serverfarm/outofservice.gif")) ;
        down.setWidth("XXX");
        _virtualgroup.add(lnk,getConstraints(0,0));
        _virtualgroup.add(_vserverIss,getConstraints(0,1));
        _virtualgroup.add(_vserverOss,getConstraints(0,2));
        _virtualgroup.add(_vserverWithpol,getConstraints(0,3));
        _virtualgroup.add(_vserverDefpol,getConstraints(0,4));
        _virtualgroup.add(up,getConstraints(2,1));
        _virtualgroup.add(down,getConstraints(2,2));
    }

    /**
     * Writes fresh virtual server counts into the existing fields and refreshes the group, so new
     * values show without rebuilding the widgets.
     */
    void populate_virtualgroup()
    {
        _vserverIss.setVal(""+_vsModel.getVserversOperInService().size());
        _vserverOss.setVal(""+_vsModel.getVserversNotOperInService().size());
        _vserverWithpol.setVal(""+_vsModel.getVserversWithOtherPolicies().size());
        _vserverDefpol.setVal(""+_vsModel.getVserversWithDefaultPolicy().size());
        _virtualgroup.refresh();
    }

    /**
     * Policy counts under a link that opens feature menu entry 5. The three fields take rows 1 to
     * 3 in column 0.
     */
    void construct_policygroup() throws Exception
    {
        _policygroup=new GroupBD();
        LinkLabelBD lnk=new LinkLabelBD(){
            public void m$action() 
            { 
                switchtoOutlookbar(5);
            }
        };
        lnk.setText("Policies");
        lnk.setImage(Descr.getInstance().getResource("images/setup/policy/policy_leaf.gif"));
        _cpol =new StringFieldBD();
        _cpol.setAlias("Configured Policies");
        // The three counts come from separate PolicyModel calls and are turned into text.
        _cpol.setVal(""+_plModel.countPolicies());
        _cpol._options.incl(FieldOption.READONLY);
        _withcond =new StringFieldBD();
        _withcond.setAlias("Policies Without Conditions");
        _withcond.setVal(""+_plModel.policiesWithoutConditions());
        _withcond._options.incl(FieldOption.READONLY);
        _withoutcond =new StringFieldBD();
        _withoutcond.setAlias("Policy Without Actions");
        _withoutcond.setVal(""+_plModel.policiesWithoutActions());
        _withoutcond._options.incl(FieldOption.READONLY);
        _policygroup.add(lnk,getConstraints(0,0)); 
        _policygroup.add( _cpol,getConstraints(0,1));
        _policygroup.add( _withcond,getConstraints(0,2));
        _policygroup.add( _withoutcond,getConstraints(0,3));
    }

    /**
     * Same refresh pattern as populate_virtualgroup, reading the three policy counts again from
     * _plModel.
     */
    void populate_policygroup()
    {
        _cpol.setVal(""+_plModel.countPolicies());
        _withcond.setVal(""+_plModel.policiesWithoutConditions());
        _withoutcond.setVal(""+_plModel.policiesWithoutActions());
        _policygroup.refresh();
    }
    
    /**
     * Server farm total and available counts under a link that opens feature menu entry 3.
     */
    void construct_farmgroup() throws Exception
    {
        _farmgroup=new GroupBD();
        LinkLabelBD lnk=new LinkLabelBD(){
            public void m$action() 
            { 
                switchtoOutlookbar(3);
            }
        };
        lnk.setText("Server Farms");
        lnk.setImage(Descr.getInstance().getResource("images/setup/serverfarm/serverfarm_leaf.gif"));
        _totalFarm =new StringFieldBD();
        _totalFarm.setAlias("Total");
        // Total is the length of the farm name array, so a model with no farms shows 0.
        _totalFarm.setVal(""+_sfModel.getFarmNames().length );
        // Sizes the label column by a sample string, so these labels line up with the longest
        // label in the virtual server group beside it.
        _totalFarm.setLabelWidth("Policy Associated:  ");
        _totalFarm._options.incl(FieldOption.READONLY);
        _availFarm =new StringFieldBD();
        _availFarm.setAlias("Available");
        _availFarm.setVal(""+_sfModel.getAvailableFarms());
        _availFarm._options.incl(FieldOption.READONLY);
        _farmgroup.add(lnk,getConstraints(0,0));
        _farmgroup.add(_totalFarm,getConstraints(0,1));
        _farmgroup.add(_availFarm,getConstraints(0,2));
    }

    /**
     * Reads the farm name count and available farms again, then refreshes the group.
     */
    void populate_farmgroup() throws Exception
    {
        _totalFarm.setVal(""+_sfModel.getFarmNames().length );
        _availFarm.setVal(""+_sfModel.getAvailableFarms());
        _farmgroup.refresh();
    }
    
    /**
     * Named and unnamed real server counts under a link that opens feature menu entry 4.
     */
    void construct_realsgroup() throws Exception
    {
        _realsgroup=new GroupBD();
        LinkLabelBD lnk=new LinkLabelBD(){
            public void m$action() 
            { 
                switchtoOutlookbar(4);
            }
        };
        lnk.setText("Real Servers");
        lnk.setImage(Descr.getInstance().getResource("images/setup/reals/reals_leaf.gif"));
        _namedreals =new StringFieldBD();
        _namedreals.setAlias("Named Reals");
        _namedreals.setVal(""+_rsModel.getRealServerNames().length);
        // A sample string sizes the label column to match the widest label in the policy group.
        _namedreals.setLabelWidth("Policies Without Conditions: ");
        _namedreals._options.incl(FieldOption.READONLY);
        _unnamedreals =new StringFieldBD();
        _unnamedreals.setAlias("Unnamed Reals");
        // Shows the count stored at construction, not a fresh lookup.
        _unnamedreals.setVal(""+unNamedRealsCount);
        _unnamedreals._options.incl(FieldOption.READONLY);
        _realsgroup.add(lnk,getConstraints(0,0));
        _realsgroup.add(_namedreals,getConstraints(0,1));
        _realsgroup.add(_unnamedreals,getConstraints(0,2));
    }

    /**
     * Named reals are counted again from _rsModel, while the unnamed count is the stored
     * constructor value.
     */
    void populate_realsgroup() throws Exception
    {
        _namedreals.setVal(""+_rsModel.getRealServerNames().length);
        _unnamedreals.setVal(""+unNamedRealsCount);
        _realsgroup.refresh();
    }
    
    /**
     * Builds the "Values" tab. Each counter string from SystemModel is shown as it is in a
     * read-only field, with no parsing, so text that is not a number is displayed rather than
     * throwing. The info label is at row 0, current connections at row 1, and the cumulative and
     * L4/L7 counter groups side by side at row 2.
     */
    public GroupBD valueGrp()
    {
        GroupBD congrp =new GroupBD();

        final String LABEL = "<html><b>Statistics</b></html>";
        LabelBD statsLink = new LabelBD();
        statsLink.setText(LABEL);
        statsLink.setImage(Descr.getInstance().getResource("images/stats16.gif"));

        final String dummyLabel = "";
        LabelBD statsLinkspace = new LabelBD();
        statsLinkspace.setText(dummyLabel);
        String lbl = " All values are actual counter values.";
        LabelBD counterConn_label = createLabelBD(lbl);
        counterConn_label._image=Descr.getInstance().getResource("images/info_16.gif");

        String crConns = _systemModel.currentConns;
        String creValv = _systemModel.createdConns;
        String destroValv = _systemModel.destroyedConns;
        String failValv = _systemModel.failedConns;
        String timeoutValv = _systemModel.timedoutConns;
        String l4DecisionsValv = _systemModel.l4LBDecisions;
        String l4RejValv = _systemModel.l4RejConns;
        String l7DecisionsValv = _systemModel.l7LBDecisions;
        String l7rejValv = _systemModel.l7RConnections;

        // StringFieldBD.create takes the label first and the value text second.
        StringFieldBD currv = StringFieldBD.create("Current Connections ",crConns );
        currv._options.incl(FieldOption.READONLY);

        StringFieldBD crc = StringFieldBD.create("Created",creValv);
        crc._options.incl(FieldOption.READONLY);
        StringFieldBD des = StringFieldBD.create("Destroyed",destroValv);
        des._options.incl(FieldOption.READONLY);
        StringFieldBD fv = StringFieldBD.create("Failed",failValv);
        fv._options.incl(FieldOption.READONLY);
        StringFieldBD tv = StringFieldBD.create("Timed Out",timeoutValv);
        tv._options.incl(FieldOption.READONLY);
        StringFieldBD l4d = StringFieldBD.create("L4 Decisions",l4DecisionsValv);
        l4d._options.incl(FieldOption.READONLY);
        StringFieldBD l4r = StringFieldBD.create("L4 Rejections",l4RejValv);
        l4r._options.incl(FieldOption.READONLY);
        StringFieldBD l7d = StringFieldBD.create("L7 Decisions",l7DecisionsValv);
        l7d._options.incl(FieldOption.READONLY);
        StringFieldBD l7r = StringFieldBD.create("L7 Rejections",l7rejValv);
        l7r._options.incl(FieldOption.READONLY);

        GroupBD con_counter_group = new GroupBD();
        con_counter_group._layoutMode = Orientation.HORIZONTAL;
       	GroupBD congrp_left =new GroupBD();
		    congrp_left.setLabel("Cumulative Connections");
		    GroupBD congrp_right =new GroupBD();
		    congrp_right.setLabel("L4 and L7 Connections");
		    GroupBD l4_congrp = new GroupBD();
		    new GroupBD();
		    new GroupBD();
        l4_congrp.setLabel("Layer 4 Connections");
        l4_congrp._layoutMode = Orientation.HORIZONTAL;
		    GroupBD l7_congrp = new GroupBD();
		    new GroupBD();
		    new GroupBD();
        l7_congrp.setLabel("Layer 7 Connections");
        l7_congrp._layoutMode = Orientation.HORIZONTAL;
        GroupBD current_conn_group = new GroupBD();
        new GroupBD();
        new GroupBD();
        new GroupBD();

        // These calls set the visible label and a tooltip. The destroyed field gets a longer label
        // than the alias it was created with.
        crc.setLabel("Created");
        crc.setToolTip("Created Connections");
        des.setLabel("Destroyed Connections");
        des.setToolTip("Destroyed Connections");
        fv.setLabel("Failed");
        fv.setToolTip("Failed Connections");
        tv.setLabel("Timed Out");
        tv.setToolTip("Timed Out Connections");
        l4d.setLabel("L4 Decisions");
        l4d.setToolTip("Layer 4 Decisions");
        l4r.setLabel("L4 Rejections");
        l4r.setToolTip("Layer 4 Rejected Connections");
        l7d.setLabel("L7 Decisions");
        l7d.setToolTip("Layer 7 Decisions");
        l7r.setLabel("L7 Rejections");
        l7r.setToolTip("Layer 7 Rejected Connections");

        current_conn_group.add(currv,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        // All four cumulative counters go in column 1, rows 0 to 3 of the left group. The right
        // group takes the L4 and L7 decisions and rejections in the same rows.
        congrp_left.add(crc,new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(1.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        congrp_left.add(des,new LayoutConstraints().setGridx(1).setGridy(1).setWeightx(1.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        congrp_left.add(fv,new LayoutConstraints().setGridx(1).setGridy(2).setWeightx(1.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        congrp_left.add(tv,new LayoutConstraints().setGridx(1).setGridy(3).setWeightx(1.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        congrp_right.add(l4d,new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(1.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        congrp_right.add(l7d,new LayoutConstraints().setGridx(1).setGridy(1).setWeightx(1.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        congrp_right.add(l4r,new LayoutConstraints().setGridx(1).setGridy(2).setWeightx(1.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        congrp_right.add(l7r,new LayoutConstraints().setGridx(1).setGridy(3).setWeightx(1.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));

        // Equal weightx of 0.5 splits the width evenly between the cumulative and the L4/L7
        // columns.
        con_counter_group.add(congrp_left ,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(0.5).setWeighty(1.0).setGridwidth(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
        con_counter_group.add(congrp_right ,new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(0.5).setWeighty(1.0).setGridwidth(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));

        GroupBD innergroup = new GroupBD();
		    innergroup.add(current_conn_group,new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
		    innergroup.add(counterConn_label,new LayoutConstraints() .setGridx(0).setGridy(0) .setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST) .setFill(FillType.BOTH));
		    innergroup.add(con_counter_group,new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
		    congrp.add(innergroup,new LayoutConstraints().setWeightx(1.0).setWeighty(1.0) .setFill(FillType.HORIZONTAL).setAnchor(AnchorType.NORTHWEST));
		    congrp.setLabel("Absolute Values");
        return congrp;
    }
		
		/**
		 * Builds the "Graphs" tab. Current connections is a percentage of one million. Every other
		 * counter is parsed from its SystemModel string and shown as a bar in thousands. Bar
		 * values and ranges are worked out in each bar's own g$onDisplay, so each bar in a set is
		 * scaled against the largest member of that set. Parsing can throw NumberFormatException,
		 * which construct catches.
		 */
		public GroupBD construct_connectiongroup()
    {
        GroupBD congrp =new GroupBD();

        final String LABEL = "<html><b>Statistics</b></html>";
        LabelBD statsLink = new LabelBD();
        statsLink.setText(LABEL);
        statsLink.setImage(Descr.getInstance().getResource("images/stats16.gif"));

        final String dummyLabel = "";
        LabelBD statsLinkspace = new LabelBD();
        statsLinkspace.setText(dummyLabel);
        ProgressBarBD currConn = new ProgressBarBD();
        currConn.setUnits("%");
        currConn.setLabel(" Current Connections");
        LabelBD currLabel = createLabelBD(" of 1 Million Connections");

        // Percentage of a capacity of one million connections
        int crConns = (Integer.parseInt(_systemModel.currentConns) * 100)/1000000 ;
        // Example: currentConns "250000" gives 250000 * 100 / 1000000 = 25, so the bar shows 25%.
        // Integer division drops fractions, so any value below 10000 shows 0.
        currConn.setValue( crConns );

        String lbl = " All values are in units of Kilo connections.";
        LabelBD counterConn_label = createLabelBD(lbl);
        counterConn_label._image=Descr.getInstance().getResource("images/info_16.gif");


        // The parsed raw count is kept in a field so the anonymous bar can read it when displayed.
        creVal = Integer.parseInt(_systemModel.createdConns);
        ProgressBarBD creConn = new ProgressBarBD(){
        public void g$onDisplay(){
                                         // On display, the range runs from 0 to the largest of the
                                         // four cumulative counters in thousands. The value is
                                         // this counter in thousands. Example: created 5400000 and
                                         // destroyed 5399000 give a range of 0 to 5400, with the
                                         // created bar at 5400 and the destroyed bar at 5399.
                                         setRange(0, getMaxCummConnectionVal());
                                         setValue(creVal/1000);
                                       }
                                      };
        creConn.setLabel("");
        creConn.setColor(Color.green);
        creConn.setUnits(" K");

        destroVal = Integer.parseInt(_systemModel.destroyedConns);
        ProgressBarBD destConn = new ProgressBarBD(){
        public void g$onDisplay(){
                                         setRange(0, getMaxCummConnectionVal());
                                         setValue(destroVal/1000);
                                       }};
        destConn.setLabel("");
        destConn.setColor(Color.orange);
        destConn.setUnits(" K");

        failVal = Integer.parseInt(_systemModel.failedConns);
        ProgressBarBD fConn = new ProgressBarBD() {
        public void g$onDisplay(){
                                         setRange(0, getMaxCummConnectionVal());
                                         setValue(failVal/1000);
                                       }};
        fConn.setLabel("");
        fConn.setColor(Color.red);
        fConn.setUnits(" K");

        timeoutVal = Integer.parseInt(_systemModel.timedoutConns);
        ProgressBarBD timeOut = new ProgressBarBD(){
        public void g$onDisplay(){
                                         setRange(0, getMaxCummConnectionVal());
                                         setValue(timeoutVal/1000);
                                       }};
        timeOut.setLabel("");
        timeOut.setColor(Color.lightGray);
        timeOut.setUnits(" K");

        l4DecisionsVal = Integer.parseInt(_systemModel.l4LBDecisions);
        ProgressBarBD l4Load = new ProgressBarBD()
                                {public void g$onDisplay(){
                                         // Both decision bars share the range from
                                         // getMaxLayerDecisions, so the L4 and L7 bar lengths can
                                         // be compared directly.
                                         setRange(0, getMaxLayerDecisions());
                                         setValue(l4DecisionsVal/1000);
                                       }};
        l4Load.setLabel("");
        l4Load.setUnits(" K");

        l4RejVal = Integer.parseInt(_systemModel.l4RejConns);
        ProgressBarBD l4Reject = new ProgressBarBD(){
        public void g$onDisplay(){
                                         // Both rejection bars share the range from
                                         // getMaxLayerRejections. Decisions and rejections use
                                         // separate scales.
                                         setRange(0, getMaxLayerRejections());
                                         setValue(l4RejVal/1000);
                                       }};
        l4Reject.setLabel("");
        l4Reject.setUnits(" K");

        l7DecisionsVal = Integer.parseInt(_systemModel.l7LBDecisions);
        ProgressBarBD l7Load = new ProgressBarBD(){
        public void g$onDisplay(){
                                         setRange(0, getMaxLayerDecisions());
                                         setValue(l7DecisionsVal/1000);
                                          }};
        l7Load.setLabel("");
        l7Load.setUnits(" K");
        
        l7rejVal = Integer.parseInt(_systemModel.l7RConnections);
        ProgressBarBD l7Reject= new ProgressBarBD(){
        public void g$onDisplay(){
                                         setRange(0, getMaxLayerRejections());
                                         setValue(l7rejVal/1000);
                                          }};
        l7Reject.setLabel("");
        l7Reject.setUnits(" K");


        GroupBD con_counter_group = new GroupBD();
        con_counter_group._layoutMode = Orientation.HORIZONTAL;
       	GroupBD congrp_left =new GroupBD();
		    congrp_left.setLabel("Cumulative Connections");
		    GroupBD congrp_right =new GroupBD();
		    congrp_right.setLabel("L4 and L7 Connections");
		    GroupBD l4_congrp = new GroupBD();
		    new GroupBD();
		    new GroupBD();
        l4_congrp.setLabel("Layer 4 Connections");
        l4_congrp._layoutMode = Orientation.HORIZONTAL;
		    GroupBD l7_congrp = new GroupBD();
		    new GroupBD();
		    new GroupBD();
        l7_congrp.setLabel("Layer 7 Connections");
        l7_congrp._layoutMode = Orientation.HORIZONTAL;
		    GroupBD creConn_group = new GroupBD();
		    GroupBD destConn_group = new GroupBD();
		    GroupBD fConn_group = new GroupBD();
		    GroupBD timeOut_group = new GroupBD();
       // Each cumulative bar sits in its own group with horizontal fill and weightx 1.0. The bar
       // then stretches across its cell in the label-and-bar grid below.
       creConn_group.add(creConn,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       destConn_group.add(destConn,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       fConn_group.add(fConn,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       timeOut_group.add(timeOut,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        GroupBD current_conn_group = new GroupBD();
        current_conn_group._layoutMode = Orientation.HORIZONTAL;
        current_conn_group.add(currConn,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        // The "of 1 Million Connections" label sits in column 2, to the right of the current
        // connections bar.
        current_conn_group.add(currLabel,new LayoutConstraints().setGridx(2).setGridy(0).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       
       LabelBD creLbl = createLabelBD("Created");
       creLbl._toolTip = "Created Connections";
       LabelBD destLbl = createLabelBD("Destroyed");
       destLbl._toolTip = "Destroyed Connections";
       LabelBD failedLbl = createLabelBD("Failed");
       failedLbl._toolTip = "Failed Connections";
       LabelBD timeoutLbl = createLabelBD("Timed Out");
       timeoutLbl._toolTip = "Timed Out Connections";

       // Left group layout: labels in column 0 with weightx 0 keep their natural width, and bars
       // in column 1 with weightx 1.0 take the remaining width. There is one row per counter, rows
       // 0 to 3.
       congrp_left.add(creLbl,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(0.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       congrp_left.add(creConn_group,new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(1.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       congrp_left.add(destLbl,new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(0.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       congrp_left.add(destConn_group,new LayoutConstraints().setGridx(1).setGridy(1).setWeightx(1.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       congrp_left.add(failedLbl,new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(0.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       congrp_left.add(fConn_group,new LayoutConstraints().setGridx(1).setGridy(2).setWeightx(1.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       congrp_left.add(timeoutLbl,new LayoutConstraints().setGridx(0).setGridy(3).setWeightx(0.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       congrp_left.add(timeOut_group,new LayoutConstraints().setGridx(1).setGridy(3).setWeightx(1.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        
       GroupBD l4Load_group = new GroupBD();
       GroupBD l7Load_group = new GroupBD();
       GroupBD l4Reject_group = new GroupBD();
       GroupBD l7Reject_group = new GroupBD(); 
       LabelBD l4LoadLbl = createLabelBD("L4 Decisions ");
       l4LoadLbl._toolTip = "Layer 4 Decisions";
       LabelBD l7LoadLbl = createLabelBD("L7 Decisions ");
       l7LoadLbl._toolTip = "Layer 7 Decisions";
       LabelBD l4RejLbl = createLabelBD("L4 Rejections");
       l4RejLbl._toolTip = "Layer 4 Rejected Connections";
       LabelBD l7RejLbl = createLabelBD("L7 Rejections");
       l7RejLbl._toolTip = "Layer 7 Rejected Connections";
       // Each bar sits in its own group so that a label can be placed beside it
       GroupBD l4LoadGroup = new GroupBD();
       GroupBD l7LoadGroup = new GroupBD();
       GroupBD l4RejGroup = new GroupBD();
       GroupBD l7RejGroup = new GroupBD();

       l4LoadGroup.add(l4Load,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       l7LoadGroup.add(l7Load,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       l4RejGroup.add(l4Reject,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       l7RejGroup.add(l7Reject,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));

       // Each L4/L7 row is its own two-column group, with the label at column 0 and the wrapped
       // bar at column 1. The four rows are then stacked in the right group.
       l4Load_group.add(l4LoadLbl,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(0.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       l4Load_group.add(l4LoadGroup,new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(1.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       l7Load_group.add(l7LoadLbl,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(0.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       l7Load_group.add(l7LoadGroup,new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(1.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       l4Reject_group.add(l4RejLbl,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(0.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       l4Reject_group.add(l4RejGroup,new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(1.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       l7Reject_group.add(l7RejLbl,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(0.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       l7Reject_group.add(l7RejGroup,new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(1.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));

       congrp_right.add(l4Load_group,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       congrp_right.add(l7Load_group,new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       congrp_right.add(l4Reject_group,new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(1.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       congrp_right.add(l7Reject_group,new LayoutConstraints().setGridx(0).setGridy(3).setWeightx(1.0).setWeighty(0.0).setInsets(0,0,0,0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
       con_counter_group.add(congrp_left ,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(0.5).setWeighty(1.0).setGridwidth(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
       con_counter_group.add(congrp_right ,new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(0.5).setWeighty(1.0).setGridwidth(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
      
       GroupBD innergroup = new GroupBD();
		   // Unlike the Values tab, the current connections bar is at row 0 and the info label at
		   // row 1.
		   innergroup.add(current_conn_group,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
		   innergroup.add(counterConn_label,new LayoutConstraints() .setGridx(0).setGridy(1) .setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST) .setFill(FillType.BOTH));
		   innergroup.add(con_counter_group,new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
		   congrp.add(innergroup,new LayoutConstraints().setWeightx(1.0).setWeighty(1.0) .setFill(FillType.HORIZONTAL).setAnchor(AnchorType.NORTHWEST));
		   congrp.setLabel("Graphs");
        return congrp;
    }

    /**
     * Builds the table of stored virtual servers with a link above it. The link opens
     * CriticalServersDlg on the device and the virtual server model. When the dialog's getAction
     * returns 0, the table is filled again from the registry. The table is filled once here, and
     * again on each display.
     */
    public GroupBD construct_servergroup() throws Exception
    {

        GroupBD servergrp=new GroupBD();
        servergrp._image=Descr.getInstance().getResource("images/tab_server.gif");
        LinkLabelBD lnk=new LinkLabelBD(){
            public void m$action() throws Exception
            {
               CriticalServersDlg dlg = 
               new CriticalServersDlg(_device,_vsModel);
               
               dlg.open();
			   	
				 // Any other action code leaves the table as it was.
				 if(dlg.getAction()==0)
                    populateCriticalServers();
            }
        };
    
        lnk.setText("My Virtual Servers");
        
 		    _criticalServersTab=new TableBD();
		   
        _critserverName=new StringColumnBD();
        _critserverName.setLabel("Name");
        // Name and status columns can be sorted, and the IP column cannot. The status column shows
        // its image before the text.
        _critserverName._options.incl(ColumnOption.SORTABLE);
        
        _critserverIp=new StringColumnBD();
        _critserverIp.setLabel("IP Address");
        
        _critstatus=new ImgTxtColumnBD();
        _critstatus.setLabel("Operational Status");
        _critstatus._options.incl(ColumnOption.IMAGE_LEADING);
        _critstatus._options.incl(ColumnOption.SORTABLE);
        
        _criticalServersTab.add(_critserverName);
        _criticalServersTab.add(_critserverIp);
        _criticalServersTab.add(_critstatus);
        
        servergrp.add( lnk);          
        servergrp.add(_criticalServersTab);
       
        populateCriticalServers();
        
        return servergrp;
    }
     
    /**
     * Clears the table and refills it from a registry string array. If the key holds no array, the
     * table is left empty and the method returns before the refresh call. Names that no longer
     * match a virtual server are skipped by addRow.
     */
    void populateCriticalServers()
    {
        _criticalServersTab.clearRows();
        // The chosen servers are stored in the registry per host and slot
        String temp = _device._dc._hostname;
        // Dots in the host name become underscores before the name goes into the key. Example:
        // host "a.b", slot 4 gives the key Env.appName + ".a_b_slot4_critical_virtual_servers".
        temp = temp.replace('.','_');
        String[] crtSrvs = _device.getRegistry().getStringArray(Env.appName+"."+temp+"_slot"+Descr.slotNo+"_critical_virtual_servers");  
        if(crtSrvs==null) return;
        for(int i=0;i<crtSrvs.length;i++)
          addRow(crtSrvs[i]);
        _criticalServersTab.refresh();
    }
    
    
    /**
     * Adds one row for a stored server name that still exists in _vsModel, appending to all three
     * columns together so they stay aligned. Unknown names add nothing.
     */
    void addRow(String srvName)
   {
       if (_vsModel.isExistingVserver(srvName)) 
       {
          VServer temp=_vsModel.getVserver(srvName);
          _critserverName.appVal(srvName);
          _critserverIp.appVal(temp.getVipAsStr());
          String operStatus = temp.getOperStatus();
          ImgTxt it=null;   
          // Only the exact status texts "Operational" and "Inservice" get the in-service icon.
          // Every other status gets the out-of-service icon, and the status text itself is always
          // shown next to it.
          if(operStatus.equals("Operational")||operStatus.equals("Inservice"))
             it=new ImgTxt(Descr.getInstance().getResource("images/setup/serverfarm/inservice.gif"),operStatus);
          else  
             it=new ImgTxt(Descr.getInstance().getResource("images/setup/serverfarm/outofservice.gif"),operStatus);
           _critstatus.appVal(it);
       }      
    }   

    /**
     * Grid cell constraints used by the service subgroups: column x, row y, anchored northwest,
     * filling the width with weightx 1.0.
     */
    LayoutConstraints getConstraints(int x,int y)
    {
         LayoutConstraints lc = new LayoutConstraints();    
         lc.setGridx(x).setGridy(y);
         lc.setAnchor(AnchorType.NORTHWEST);      
         lc.setFill(FillType.HORIZONTAL);
         lc.setWeightx(1.0);
         return lc;
     }   

     /**
      * Builds the FAQ row: a combo field at column 0 that takes the spare width, and a Go button
      * at column 2 that keeps its own size.
      */
     GroupBD createFAQGrp()
     {
		  LayoutConstraints lc =null;
	      GroupBD grp = new GroupBD();
	      _faq = new FAQField();
	      _faq.setAlias("FAQ");
	      _faq._options.incl(FieldOption.COMBO_WHITE_BG);
	      
	      ButtonBD goBtn = new ButtonBD(){
	      		    public void m$action() throws Exception
	      		    {
	      				// A new group is made only to carry a help tag. The tag is the label of
	      				// the selected FAQ value, and launchHelp opens help on it.
	      				GroupBD grp = new GroupBD();
					  grp.setHelpTag(_faq.getVal().getLabel());
					  com.cisco.nm.uid.Env.launchHelp(grp);
				    
				   }
				   
			    };
	     goBtn.setLabel("Go");
				  
         lc = new LayoutConstraints();
         lc.setGridx(0).setGridy(0);
        lc.setWeightx(1.0);
         lc.setFill(FillType.HORIZONTAL);
         grp.add(_faq,lc);
                
         lc = new LayoutConstraints();
         lc.setGridx(2).setGridy(0);
        lc.setWeightx(0.0);
         lc.setFill(FillType.HORIZONTAL);
         grp.add(goBtn,lc);
         return grp;
     }   
	
		 /**
		  * Jumps to a feature page. It marks entry idx of the FrameCreator features submenu
		  * active, then fires the action of toolbar item 1. The link labels use 2 for virtual
		  * servers, 3 for server farms, 4 for real servers and 5 for policies. An exception from
		  * the toolbar action is logged, not thrown.
		  */
		 void switchtoOutlookbar(int idx)
		 {
      FrameCreator frame = (FrameCreator) Descr.getInstance()._device.getModel(FrameCreator.class);
      frame._featuresSubMenu._menu._items[idx].setActive(true);
				try{
          frame._toolBarItems[1].i$action();
					}catch(Exception ex) {Log.printStackTrace(ex);}
   }
	 		  

    /**
     * Returns the largest of the created, destroyed, failed and timed-out counters, each in
     * thousands by integer division, starting from 0. The cumulative bars use it as their shared
     * upper bound. Example: 1200, 900, 3000 and 40 raw give 1, 0, 3 and 0, so the result is 3.
     */
    public int getMaxCummConnectionVal()
    {
        int maxval = 0;
        int cval = Integer.parseInt(_systemModel.createdConns)/1000;
        if (cval > maxval) maxval = cval;
        int dval = Integer.parseInt(_systemModel.destroyedConns)/1000;
        if (dval > maxval) maxval = dval;
        int fval = Integer.parseInt(_systemModel.failedConns)/1000;
        if (fval > maxval) maxval = fval;
        int tval = Integer.parseInt(_systemModel.timedoutConns)/1000;
        if (tval > maxval) maxval = tval;
        return maxval;
    }

    /**
     * Returns the larger of the L4 and L7 decision counts in thousands, or 0 when both are below
     * 1000. It is reparsed from the model strings on every call.
     */
    public int getMaxLayerDecisions()
    {
        int maxval = 0;
        int l4dval = Integer.parseInt(_systemModel.l4LBDecisions)/1000;
        if ( l4dval > maxval ) maxval = l4dval;
        int l7dval = Integer.parseInt(_systemModel.l7LBDecisions)/1000;
        if ( l7dval > maxval ) maxval = l7dval;
        return maxval;
    }

    /**
     * Returns the larger of the L4 and L7 rejection counts in thousands. It has the same parsing
     * and floor of 0 as getMaxLayerDecisions.
     */
    public int getMaxLayerRejections()
    {
        int maxval = 0;
        int l4rval = Integer.parseInt(_systemModel.l4RejConns)/1000;
        if ( l4rval > maxval ) maxval = l4rval;
        int l7rval = Integer.parseInt(_systemModel.l7RConnections)/1000;
        if ( l7rval > maxval ) maxval = l7rval;
        return maxval;
   }

    /**
     * Returns a plain label with the given text. It is used for the info lines and the row labels
     * of the Graphs tab.
     */
    public  LabelBD createLabelBD(String text)
    {
      LabelBD lbl = new LabelBD();
      lbl.setText(text);
      return lbl;
    }
}
