/*
 * A modal dialog that builds the form for adding or editing one network probe, checks the entered
 * values through ProbeModel, and stores the resulting Probe back in that model. The constructor
 * records add or edit mode and a protocol string, clones the stored probe when editing, and then
 * constructProbeGroups creates the widgets and lays out either one protocol's form or a Type
 * selector holding a form per protocol. Expected-status ranges and HTTP headers are kept in
 * Hashtables keyed by "min?max" text or by header name, and the table buttons change them through
 * addStatus, deleteStatus, addHeader and deleteHeader. doOK passes control to one add...Probe
 * method per protocol, which reads the fields, falls back to defaults for empty ones, validates,
 * and reaches the base doOK only when it succeeds.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.probe;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe.Method;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe.Probe;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe.ProbeModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe.Protocol;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * _prtype selects the layout. "probes" shows the Type selector with one form per protocol. "ftp",
 * "http", "icmp", "smtp", "tcp", "telnet", "udp" or "script" show that protocol's form alone, with
 * a read-only Type field. Any other value adds no form, and doOK then saves nothing.
 */
public class ProbeAddDialog extends DialogBD
{
    /**
     * Refers to the dialog itself. Inside the anonymous widget classes below, this refers to the
     * widget, so those classes reach the dialog's setHelpTag through this field.
     */
    ProbeAddDialog _ProbeAddDlg; 

    /**
     * Set to the upper-cased name of the saved probe only after addProbe has returned. It stays ""
     * when no save succeeded.
     */
    public String  nameOfProbe = "";
    public  String     _prtype = "";
    /**
     * Stays "" in add mode. In edit mode it is the key used to fetch the stored probe from
     * _pbModel, and it is shown read-only in the name field.
     */
    public  String       _prname = "";
     

    ProbeModel     _pbModel;
    /**
     * True in edit mode. In that mode the name fields are locked, checkName is skipped, and saves
     * update the clone pbe instead of pb.
     */
    boolean        _edit;
    Device         _device;
     
    /**
     * Expected-status tables. Each table that is built pairs with the Hashtable of the same
     * protocol below: eftp with festatus, ehttp with hestatus, esmtp with sestatus and etelnet
     * with testatus.
     */
    expectTbl          eftp; 
    expectTbl         ehttp; 
    expectTbl         eicmp; 
    expectTbl        esmtp;
    expectTbl         etcp;
    expectTbl      etelnet;
    expectTbl         eudp;
    /**
     * The HTTP header table. It is redrawn from headerNV by updateheaderTbl after each change.
     */
    pheaderTbl           ph;
      
    /**
     * Add and Delete buttons of the status and header tables. Each statusGroup or headerGroup call
     * replaces the pair held here, and the tables' row-selection handlers enable whichever delete
     * button the field holds at that moment.
     */
    StdButtonBD       _staddBtn;
    StdButtonBD    _stdeleteBtn;
    StdButtonBD      _steditBtn; 
    StdButtonBD    _htaddBtn;
    StdButtonBD _htdeleteBtn;
    
    /**
     * One name field per protocol. The add method for the chosen protocol reads its own field,
     * trims it and upper-cases it.
     */
    StringFieldBD    _ftpname;
    StringFieldBD    _httpname;
    StringFieldBD    _icmpname;
    StringFieldBD    _smtpname;
    StringFieldBD     _tcpname;
    StringFieldBD  _telnetname;
    StringFieldBD     _udpname;
    StringFieldBD    _scrname;
     
    StringFieldBD    _pstype;
    /**
     * un and pwd hold the HTTP credentials. et is the Type field, which is shown only in
     * single-protocol mode.
     */
    StringFieldBD    un, pwd, et;
    StringFieldBD    _url;
    ComboFieldBD     _method;

    /**
     * Timing, port and retry fields are separate objects for each protocol: fp for FTP, sp for
     * SMTP, tp for TELNET, hp for HTTP, ip for ICMP, cp for TCP, up for UDP and scr for script.
     * Values typed into one protocol's form therefore do not appear in another's.
     */
    IntegerFieldBD   _fpinterval, _fpfailed,_fpopen, _fpreceive;
    IntegerFieldBD   _fpport,_fpretries,_fpmaxStatus,_fpminStatus;

    IntegerFieldBD   _spinterval, _spfailed,_spopen, _spreceive ,_spport;
    IntegerFieldBD   _spretries,_spmaxStatus,_spminStatus;

    IntegerFieldBD   _tpinterval, _tpfailed,_tpopen, _tpreceive ,_tpport;
    IntegerFieldBD   _tpretries,_tpmaxStatus,_tpminStatus;

    IntegerFieldBD   _hpinterval, _hpfailed,_hpopen, _hpreceive, _hpport;
    IntegerFieldBD   _hpretries,_hpmaxStatus,_hpminStatus;

    IntegerFieldBD   _ipinterval, _ipfailed, _ipreceive;
    IntegerFieldBD   _ipretries;

    IntegerFieldBD   _cpinterval, _cpfailed, _cpopen, _cpport;
    IntegerFieldBD   _cpretries;

    IntegerFieldBD   _upinterval, _upfailed, _upreceive, _upport;
    IntegerFieldBD   _upretries;

    IntegerFieldBD   _scrinterval, _scrfailed, _scrreceive,_scropen,_scrport,_scrretries;

    /**
     * The script selector and its argument field. _sarg is enabled only while the selector holds a
     * script name; the selector's handlers and menu items switch it.
     */
    SelectorFieldBD             _asstHltScr;
    StringFieldBD                          _sarg;

    /**
     * Separate address fields for HTTP and ICMP. An empty address is saved as a freshly
     * constructed IPAddress.
     */
    IPAddressFieldBD                 _hipAddress;
    IPAddressFieldBD                 _iipAddress;
    
   
    ComboFieldBD         _ptype;
    /**
     * The Type combo. Its selected index chooses the visible entry of _groups, the help tag, and
     * the add method in doOK. _probeTypeCombo holds the list of type names.
     */
    VariantBD         _probeType; 
    ComboValue        _probeTypeCombo;
     
    GroupBD    createGroup = new GroupBD();
      
    /**
     * The protocol of the probe being saved. Each add method assigns it before it builds the
     * probe.
     */
    Protocol    prProto;
     
    /**
     * Routed check boxes. The HTTP box is always set checked and disabled, and addHTTPProbe never
     * reads it. The ICMP box is saved with the probe.
     */
    BooleanFieldBD           isRoutedh = new BooleanFieldBD();
    BooleanFieldBD           isRoutedi = new BooleanFieldBD();
    /**
     * Expected-status sets for FTP, SMTP, TELNET and HTTP. Keys are "min?max" text such as
     * "200?299", and every value is "". statusGroup creates or loads each set, and the add methods
     * pass it to the probe.
     */
    public Hashtable         festatus;
    public Hashtable        sestatus ;
    public  Hashtable       testatus ;
    public Hashtable        hestatus ;
    /**
     * HTTP header names mapped to their values. In edit mode this is the Hashtable returned by
     * pbe.getheader().
     */
    public Hashtable      headerNV;
    /**
     * Keys deleted in this session that the stored probe already had. When an edit of an FTP,
     * SMTP, TELNET or HTTP probe is saved, they go to pbe through setdelStatus.
     */
    public Hashtable        delStatus = new Hashtable();
    /**
     * Holds the group built by the most recent statusGroup call.
     */
    GroupBD   eftpGrp;
    /**
     * The probe that is filled in and passed to addProbe in add mode. pbe is the clone that edit
     * mode changes and saves.
     */
    public Probe        pb = new Probe();
    Probe                 pbe;
    SystemModel     _systemModel ;
    /**
     * In edit mode, the stored probe's expectations; in add mode, an empty table. deleteStatus
     * uses it for two things: to decide which deletions go into delStatus, and to refuse removing
     * the last remaining range.
     */
    private Hashtable statusIni = new Hashtable();


    /**
     * edit selects add or edit mode, prtype selects the layout described on the class, and prname
     * names the stored probe when editing. The steps run in a fixed order: the system model first,
     * then pbe and statusIni, then the widgets.
     */
    public ProbeAddDialog(boolean        edit,
                          ProbeModel pbModel,
                          Device         device,
                          String        prtype,
                          String     prname)       
    {
        _ProbeAddDlg = this;
        _prtype = prtype;
        // prname must not be null, because equals is called on it. An empty prname leaves _prname
        // at "".
        if(!prname.equals(""))
            _prname = prname;
        _pbModel = pbModel;
        _edit = edit;

        _isModal = true;  
        _isResizable = false;
              
        _device  =   device;

        // 700 by 535 remains for the Type selector and the HTTP form. The other single-protocol
        // branches of constructProbeGroups resize the dialog to fit their smaller form.
        setSize(700,535);
        
        try
        {
        // The model is waited on until it reaches CONSTRUCTED, because constructProbeGroups reads
        // its _iosVersion and getSelectorFieldBD reads its script names. Any exception is only
        // logged, and construction goes on, so the later code relies on _systemModel having been
        // set here.
        _systemModel = ( SystemModel )
            _device.lookupModel ( SystemModel.class );
        	_systemModel.waitForState(ModelState.CONSTRUCTED);
        }
        catch ( Exception ex )
        {
        	Log.println("Exception in SystemModel construction....");
        }
                
        if(!_edit)
            _title = "Add Probe";
        else
            _title = "Edit Probe";
             
        // In edit mode getProbe(_prname) must return a probe, because its result is used directly.
        // pbe comes from cloneProbe and receives all edits. statusIni is read from the stored
        // probe itself rather than from the clone.
        if(_edit)
             pbe = (_pbModel.getProbe(_prname)).cloneProbe();
        if(_edit)
             statusIni = (_pbModel.getProbe(_prname)).getexpect();
        
        // This must run after pbe and statusIni are set, because the group builders and the edit
        // preloading read pbe.
        constructProbeGroups();    
        
        
    }
    
    /**
     * In add mode it always builds one group per protocol into the Type selector, but it adds the
     * selector only when _prtype is "probes". For a single-protocol _prtype it sets the Type
     * field, preloads the stored values in edit mode, and adds only that protocol's group. It ends
     * by setting the OK, Cancel and Help buttons.
     */
    private void constructProbeGroups()
    {

        // The order of these arrays fixes the combo index. The help-tag switch, _groups and doOK
        // all assume HTTP, FTP, SMTP, TELNET, TCP, then UDP (only in allTypes), ICMP and Script.
        String[] allTypes =     { "HTTP", "FTP", "SMTP", 
            "TELNET", "TCP", "UDP","ICMP","Script" };
            
        String[] typesWithoutUdp = {"HTTP", "FTP", "SMTP", "TELNET", "TCP", "ICMP", "Script"};
        
        
        // Each field's width and label width are given as sample text rather than a pixel count.
        // Fields that share the same label-width text are sized alike.
        _ftpname = StringFieldBD.create("Name",null);
        _ftpname.setWidth("123456789012345");
        _ftpname.setLabelWidth("Failed Retry Interval (2-65535)123");
        
        _httpname = StringFieldBD.create("Name",null);
        _httpname.setWidth("123456789012345" );
        _httpname.setLabelWidth("Name12345");
        
        _icmpname = StringFieldBD.create("Name",null);
        _icmpname.setWidth("123456789012345");
        _icmpname.setLabelWidth("Failed Retry Interval (2-65535)123");
        
        _smtpname = StringFieldBD.create("Name",null);
        _smtpname.setWidth("123456789012345");
        _smtpname.setLabelWidth("Failed Retry Interval (2-65535)123");

        _tcpname = StringFieldBD.create("Name",null);
        _tcpname.setWidth("123456789012345");
        _tcpname.setLabelWidth("Failed Retry Interval (2-65535)123");
        
        _telnetname =StringFieldBD.create("Name",null);
        _telnetname.setWidth("123456789012345");
        _telnetname.setLabelWidth("Failed Retry Interval (2-65535)123");
        
        _udpname = StringFieldBD.create("Name",null);
        _udpname.setWidth("123456789012345");
        _udpname.setLabelWidth("Failed Retry Interval (2-65535)123");
        
        _scrname = StringFieldBD.create("Name",null);
        _scrname.setWidth("123456789012345");
        _scrname.setLabelWidth("Failed Retry Interval (2-65535)123");
        
        
            
        // et displays the protocol's name. It is made read-only in single-protocol mode, which is
        // the only mode that adds it to a form.
        et = StringFieldBD.create("Type",null);
        et.setWidth("Telnet");
        et.setLabelWidth("Failed Retry Interval (2-65535)1234");
        
        // A new form starts with these defaults: probe interval 120, failed retry interval 300,
        // open and receive time-outs 10, and retry count 3. The add methods start from the same
        // numbers, so an emptied field saves the same value as an untouched one.
        _fpinterval= IntegerFieldBD.create("Probe Interval (2-65535)",new Integer(120));
        _fpinterval.setWidth("655351");
        _fpinterval.setLabelWidth("Failed Retry Interval (2-65535)123");
            
        _spinterval= IntegerFieldBD.create("Probe Interval (2-65535)",new Integer(120));
        _spinterval.setWidth("655351");
        _spinterval.setLabelWidth("Failed Retry Interval (2-65535)123");
            
        _tpinterval= IntegerFieldBD.create("Probe Interval (2-65535)",new Integer(120));
        _tpinterval.setWidth("655351");
        _tpinterval.setLabelWidth("Failed Retry Interval (2-65535)123");
            
        _cpinterval= IntegerFieldBD.create("Probe Interval (2-65535)",new Integer(120));
        _cpinterval.setWidth("655351");
        _cpinterval.setLabelWidth("Failed Retry Interval (2-65535)123");
            
        _upinterval= IntegerFieldBD.create("Probe Interval (2-65535)",new Integer(120));
        _upinterval.setWidth("655351");
        _upinterval.setLabelWidth("Failed Retry Interval (2-65535)123");
            
        _hpinterval= IntegerFieldBD.create("Probe Interval (2-65535)",new Integer(120));
        _hpinterval.setWidth("655351");
        _hpinterval.setLabelWidth("Failed Retry Interval (2-65535)123");
            
        _ipinterval= IntegerFieldBD.create("Probe Interval (2-65535)",new Integer(120));
        _ipinterval.setWidth("655351");
        _ipinterval.setLabelWidth("Failed Retry Interval (2-65535)123");
            
        _scrinterval= IntegerFieldBD.create("Probe Interval (2-65535)",new Integer(120));
        _scrinterval.setWidth("655351");
        _scrinterval.setLabelWidth("Failed Retry Interval (2-65535)123");

        _fpfailed= IntegerFieldBD.create("Failed Retry Interval (2-65535)",new Integer(300));
        _fpfailed.setWidth("655351");
        _fpfailed.setLabelWidth("Failed Retry Interval (2-65535)123");
                
        _spfailed= IntegerFieldBD.create("Failed Retry Interval (2-65535)",new Integer(300));
        _spfailed.setWidth("655351");
        _spfailed.setLabelWidth("Failed Retry Interval (2-65535)123");
                
        _tpfailed= IntegerFieldBD.create("Failed Retry Interval (2-65535)",new Integer(300));
        _tpfailed.setWidth("655351");
        _tpfailed.setLabelWidth("Failed Retry Interval (2-65535)123");

        _tpfailed= IntegerFieldBD.create("Failed Retry Interval (2-65535)",new Integer(300));
        _tpfailed.setWidth("655351");
        _tpfailed.setLabelWidth("Failed Retry Interval (2-65535)123");
                
        _upfailed= IntegerFieldBD.create("Failed Retry Interval (2-65535)",new Integer(300));
        _upfailed.setWidth("655351");
        _upfailed.setLabelWidth("Failed Retry Interval (2-65535)123");
                
        _hpfailed= IntegerFieldBD.create("Failed Retry Interval (2-65535)",new Integer(300));
        _hpfailed.setWidth("655351");
        _hpfailed.setLabelWidth("Failed Retry Interval (2-65535)123");
                
        _ipfailed= IntegerFieldBD.create("Failed Retry Interval (2-65535)",new Integer(300));
        _ipfailed.setWidth("655351");
        _ipfailed.setLabelWidth("Failed Retry Interval (2-65535)123");
                
        _cpfailed= IntegerFieldBD.create("Failed Retry Interval (2-65535)",new Integer(300));
        _cpfailed.setWidth("655351");
        _cpfailed.setLabelWidth("Failed Retry Interval (2-65535)123");
                
        _scrfailed= IntegerFieldBD.create("Failed Retry Interval (2-65535)",new Integer(300));
        _scrfailed.setWidth("655351");
        _scrfailed.setLabelWidth("Failed Retry Interval (2-65535)123");

        // Open time-out fields exist for every protocol except ICMP and UDP.
        _fpopen= IntegerFieldBD.create("Open Time-Out (1-65535)",new Integer(10));
        _fpopen.setWidth("655351");
        _fpopen.setLabelWidth("Failed Retry Interval (2-65535)123");
                
        _spopen= IntegerFieldBD.create("Open Time-Out (1-65535)",new Integer(10));
        _spopen.setWidth("655351");
        _spopen.setLabelWidth("Failed Retry Interval (2-65535)123");
                
        _tpopen= IntegerFieldBD.create("Open Time-Out (1-65535)",new Integer(10));
        _tpopen.setWidth("655351");
        _tpopen.setLabelWidth("Failed Retry Interval (2-65535)123");
                
        _hpopen= IntegerFieldBD.create("Open Time-Out (1-65535)",new Integer(10));
        _hpopen.setWidth("655351");
        _hpopen.setLabelWidth("Failed Retry Interval (2-65535)123");
                
        _cpopen= IntegerFieldBD.create("Open Time-Out (1-65535)",new Integer(10));
        _cpopen.setWidth("655351");
        _cpopen.setLabelWidth("Failed Retry Interval (2-65535)123");
                
        _scropen= IntegerFieldBD.create("Open Time-Out (1-65535)",new Integer(10));
        _scropen.setWidth("655351");
        _scropen.setLabelWidth("Failed Retry Interval (2-65535)123");

        
        // Receive time-out fields exist for every protocol except TCP.
        _fpreceive= IntegerFieldBD.create("Receive Time-Out (1-65535)",new Integer(10));
        _fpreceive.setWidth("655351");
        _fpreceive.setLabelWidth("Failed Retry Interval (2-65535)123");
                
        _spreceive= IntegerFieldBD.create("Receive Time-Out (1-65535)",new Integer(10));
        _spreceive.setWidth("655351");
        _spreceive.setLabelWidth("Failed Retry Interval (2-65535)123");
                
        _tpreceive= IntegerFieldBD.create("Receive Time-Out (1-65535)",new Integer(10));
        _tpreceive.setWidth("655351");
        _tpreceive.setLabelWidth("Failed Retry Interval (2-65535)123");
                
        _hpreceive= IntegerFieldBD.create("Receive Time-Out (1-65535)",new Integer(10));
        _hpreceive.setWidth("655351");
        _hpreceive.setLabelWidth("Failed Retry Interval (2-65535)123");
                        
        _ipreceive= IntegerFieldBD.create("Receive Time-Out (1-65535)",new Integer(10));
        _ipreceive.setWidth("655351");
        _ipreceive.setLabelWidth("Failed Retry Interval (2-65535)123");
                        
         _upreceive= IntegerFieldBD.create("Receive Time-Out (1-65535)",new Integer(10));
        _upreceive.setWidth("655351");
        _upreceive.setLabelWidth("Failed Retry Interval (2-65535)123");
                        
         _scrreceive= IntegerFieldBD.create("Receive Time-Out (1-65535)",new Integer(10));
        _scrreceive.setWidth("655351");
        _scrreceive.setLabelWidth("Failed Retry Interval (2-65535)123");


//Port
        _fpport= IntegerFieldBD.create("Port (1-65535)",null);
        // Port fields start empty (null). An untouched port therefore stays 0 in the add methods,
        // and portValidate is skipped. ICMP has no port field.
        _fpport.setWidth("655351");
        _fpport.setLabelWidth("Retry Count (0-65535)");
        
        _spport= IntegerFieldBD.create("Port (1-65535)",null);
        _spport.setWidth("655351");
        _spport.setLabelWidth("Retry Count (0-65535)");
        
        _tpport= IntegerFieldBD.create("Port (1-65535)",null);
        _tpport.setWidth("655351");
        _tpport.setLabelWidth("Retry Count (0-65535)");
        
        _hpport= IntegerFieldBD.create("Port (1-65535)",null);
        _hpport.setWidth("655351");
        _hpport.setLabelWidth("Retry Count (0-65535)");
        
        _cpport= IntegerFieldBD.create("Port (1-65535)",null);
        _cpport.setWidth("655351");
        _cpport.setLabelWidth("Retry Count (0-65535)");
        
        _upport= IntegerFieldBD.create("Port (1-65535)",null);
        _upport.setWidth("655351");
        _upport.setLabelWidth("Retry Count (0-65535)");
        
        _scrport= IntegerFieldBD.create("Port (1-65535)",null);
        _scrport.setWidth("655351");
        _scrport.setLabelWidth("Retry Count (0-65535)");


        _fpretries= IntegerFieldBD.create("Retry Count (0-65535)",new Integer(3));
        _fpretries.setWidth("655351");
        _fpretries.setLabelWidth("Retry Count (0-65535)12");
        
        _spretries= IntegerFieldBD.create("Retry Count (0-65535)",new Integer(3));
        _spretries.setWidth("655351");
        _spretries.setLabelWidth("Retry Count (0-65535)12");
        
        _tpretries= IntegerFieldBD.create("Retry Count (0-65535)",new Integer(3));
        _tpretries.setWidth("655351");
        _tpretries.setLabelWidth("Retry Count (0-65535)12");
        
        _ipretries= IntegerFieldBD.create("Retry Count (0-65535)",new Integer(3));
        _ipretries.setWidth("655351");
        _ipretries.setLabelWidth("Retry Count (0-65535)12");
        
        _hpretries= IntegerFieldBD.create("Retry Count (0-65535)",new Integer(3));
        _hpretries.setWidth("655351");
        _hpretries.setLabelWidth("Retry Count (0-65535)12");
        
        _cpretries= IntegerFieldBD.create("Retry Count (0-65535)",new Integer(3));
        _cpretries.setWidth("655351");
        _cpretries.setLabelWidth("Retry Count (0-65535)12");
        
        _upretries= IntegerFieldBD.create("Retry Count (0-65535)",new Integer(3));
        _upretries.setWidth("655351");
        _upretries.setLabelWidth("Retry Count (0-65535)12");
        
        _scrretries= IntegerFieldBD.create("Retry Count (0-65535)",new Integer(3));
        _scrretries.setWidth("655351");
        _scrretries.setLabelWidth("Retry Count (0-65535)12");

        // This is built before _sarg is created by the next statements. The selector's handlers
        // read _sarg only when they run, by which time it exists. defVal is null here, so edit
        // values come from the script branch further down.
        _asstHltScr = getSelectorFieldBD("Health Script", "Script Selector", 
                                                     "Select a Script", "Name",
                                                     null);
        _sarg = StringFieldBD.create("Script Arguments",null);
        _sarg.setWidth("123456789012345");
        _sarg.setLabelWidth("Failed Retry Interval (2-65535)123");                                              

        _hipAddress = new IPAddressFieldBD();
        _hipAddress.setAlias("Address");
        _hipAddress.setWidth("255.255.255.255");
        // The address label width depends on whether the form sits inside the Type selector or
        // stands alone.
        if(_prtype.equals("probes")) {
            _hipAddress.setLabelWidth("Retry Count (0-65535)1234");
        }
        else {
            _hipAddress.setLabelWidth("Retry Count (0-65535)12345");
        }
        _iipAddress = new IPAddressFieldBD();
        _iipAddress.setAlias("Address");
        _iipAddress.setWidth("255.255.255.255");
        if(_prtype.equals("probes")) {
            _iipAddress.setLabelWidth("Retry Count (0-65535)1234");
        }
        else {
            _iipAddress.setLabelWidth("Retry Count (0-65535)12345");
        }

        un = StringFieldBD.create("Username",null);
        un.setWidth("12345678901234567");

        pwd = StringFieldBD.create("Password",null);
        pwd.setWidth("123456789012345");

        // The URL starts as "/", which is the same value addHTTPProbe uses when the field is left
        // empty.
        _url = StringFieldBD.create("URL","/");
        _url.setWidth("123456789012345");
        _url.setLabelWidth("Password");
        _method = new ComboFieldBD();
        _method.setWidth("123456789012345");
        _method.setLabelWidth("Username");
        // The combo is marked UNEDITABLE and offers only GET and HEAD. GET is preselected in add
        // mode; edit mode sets the stored method later in this method.
        String methods[] = {"GET","HEAD"};
        _method.add(methods);
        _method._options.incl(FieldOption.UNEDITABLE);
        if(!_edit) {
            _method.setVal("GET");
        }
        _method.setAlias("Method");
      //Type
      _probeType = new VariantBD()
      {
          // Chooses the help page for the selected type. The index is shifted by one to match
          // doOK's cases. Cases 6 and 7 depend on the version test because UDP is missing from the
          // shorter list. For example, when UDP is absent, ICMP is index 5, which is case 6 and
          // gives add_icmp or edit_icmp.
          public void g$onDisplay()
          {
              switch(1+_probeType.getSelectedIndex()) {
              case 1:
                    if(!_edit) {      
                        _ProbeAddDlg.setHelpTag("add_http");
                    }
                    else
                    {
                        _ProbeAddDlg.setHelpTag("edit_http");
                    }   
                    break;
              case 2:
                    if(!_edit) {      
                        _ProbeAddDlg.setHelpTag("add_ftp");
                    }
                    else
                    {
                        _ProbeAddDlg.setHelpTag("edit_ftp");
                    }                         
                    break;
              case 3:
                    if(!_edit) {      
                        _ProbeAddDlg.setHelpTag("add_smtp");
                    }
                    else
                    {
                        _ProbeAddDlg.setHelpTag("edit_smtp");
                    }               
                    break;
              case 4:
                    if(!_edit) {      
                        _ProbeAddDlg.setHelpTag("add_telnet");
                    }
                    else
                    {
                        _ProbeAddDlg.setHelpTag("edit_telnet");
                    }               
                    break;
              case 5:
                    if(!_edit) {      
                        _ProbeAddDlg.setHelpTag("add_tcp");
                    }
                    else
                    {
                        _ProbeAddDlg.setHelpTag("edit_tcp");
                    }              
                    break;
              case 6:
                      // This is the same version test that chooses the list and fills _groups.
                      // Every copy of it must agree, or the help tag, the visible form and the
                      // saved protocol fall out of step.
                      if(_systemModel._iosVersion.equals("12.2(14)SY")  ||
                        _systemModel._iosVersion.equals("12.2(14)SX1")       ||
                        _systemModel._iosVersion.indexOf("12.1(13)E") != -1)
                      {
                          if(!_edit) {      
                            _ProbeAddDlg.setHelpTag("add_icmp");
                          }
                          else
                          {
                              _ProbeAddDlg.setHelpTag("edit_icmp");
                          }
                      }
                      else
                      {
                          if(!_edit) {      
                            _ProbeAddDlg.setHelpTag("add_udp");
                          }
                          else
                          {
                              _ProbeAddDlg.setHelpTag("edit_udp");
                          }
                      }             
                      break;
              case 7:
                      if(_systemModel._iosVersion.equals("12.2(14)SY") ||
                        _systemModel._iosVersion.equals("12.2(14)SX1")  ||
                        _systemModel._iosVersion.indexOf("12.1(13)E") != -1)
                      {
                          if(!_edit) {      
                            _ProbeAddDlg.setHelpTag("add_script_prb");
                          }
                          else
                          {
                              _ProbeAddDlg.setHelpTag("edit_script_prb");
                          }
                      }
                      else
                      {
                          if(!_edit) {      
                            _ProbeAddDlg.setHelpTag("add_icmp");
                          }
                          else
                          {
                              _ProbeAddDlg.setHelpTag("edit_icmp");
                          }
                      }               
                      break;                    
              // Case 8 is reachable only with the eight-entry list that includes UDP.
              case 8:
                  if(!_edit) {      
                      _ProbeAddDlg.setHelpTag("add_script_prb");
                  }
                  else
                  {
                      _ProbeAddDlg.setHelpTag("edit_script_prb");
                  }                 
                  break;
              // Any index outside the list falls back to the generic probe help.
              default:
                  if(!_edit) {      
                      _ProbeAddDlg.setHelpTag("add_probes");
                  }
                  else
                  {
                      _ProbeAddDlg.setHelpTag("edit_probes");
                  }                 
                  break;
              }
          }
      };
      
      _probeType._type = VariantType.COMBO;
      _probeTypeCombo = new ComboValue();

        // these IOS versions get the type list without UDP
        if(_systemModel._iosVersion.equals("12.2(14)SY")  ||
          _systemModel._iosVersion.equals("12.2(14)SX1")  ||
          _systemModel._iosVersion.indexOf("12.1(13)E") != -1)
        {
            _probeTypeCombo.add(typesWithoutUdp);
        }
        else
            _probeTypeCombo.add(allTypes);

      _probeType._value     =  _probeTypeCombo;
      _probeType._alias     =  "Type";
      _probeType.setLabel("Type");


      // _groups is filled only in add mode, and its slots follow the combo order. When UDP is
      // absent, slot 5 is ICMP and slot 6 is Script. Otherwise UDP, ICMP and Script take slots 5,
      // 6 and 7.
      if(!_edit) 
      {
          if(_systemModel._iosVersion.equals("12.2(14)SY")  ||
            _systemModel._iosVersion.equals("12.2(14)SX1")  ||
            _systemModel._iosVersion.indexOf("12.1(13)E") != -1)
        {
            _probeType._groups = new GroupBD[7];
        }
        else
            _probeType._groups = new GroupBD[8];
        
        // Each builder call here also creates that protocol's status table, its Hashtable, and the
        // status buttons. In add mode with a single protocol, the branch below calls the same
        // builder again, and that later call replaces the table, the set and the buttons held in
        // fields.
        _probeType._groups[0]  = http_group();
        _probeType._groups[1]  = ftp_smtp_telnet_group("ftp");
        _probeType._groups[2]  = ftp_smtp_telnet_group("smtp");
        _probeType._groups[3]  = ftp_smtp_telnet_group("telnet");
        _probeType._groups[4]  = tcp_udp_script_group("tcp");
      if(_systemModel._iosVersion.equals("12.2(14)SY")  ||
        _systemModel._iosVersion.equals("12.2(14)SX1")  ||
        _systemModel._iosVersion.indexOf("12.1(13)E") != -1)
        {
            _probeType._groups[5]  = icmp_group();
            _probeType._groups[6]  = tcp_udp_script_group("script");
        }
        else
        {
            _probeType._groups[5]  = tcp_udp_script_group("udp");
            _probeType._groups[6]  = icmp_group();
            _probeType._groups[7]  = tcp_udp_script_group("script");
        }
      }
      
        // Single-protocol mode. In edit mode each branch preloads the form from pbe and locks the
        // name field, because an edit is saved with addProbe under the name read back from that
        // field.
        if(!_prtype.equals("probes")) 
        {
            et._options.incl(FieldOption.READONLY);
            if(_prtype.equals("ftp"))
            { 
                if(_edit)
                {   
                    _ProbeAddDlg.setHelpTag("edit_ftp");
                    _ftpname.setVal(_prname);
                    _ftpname._options.incl(FieldOption.READONLY);
                    _fpinterval.setVal(new Integer(pbe.getProbeInterval()));
                    _fpfailed.setVal(new Integer(pbe.getFailedInterval()));
                    _fpopen.setVal(new Integer(pbe.getOpenTimeout()));
                    _fpreceive.setVal(new Integer(pbe.getReceiveTimeout()));
                    // A stored port of 0 leaves the field empty. Saving again then keeps port 0
                    // and skips portValidate.
                    if(pbe.getPort() != 0)
                        _fpport.setVal(new Integer(pbe.getPort()));
                    _fpretries.setVal(new Integer(pbe.getRetryCount()));
                }   
                else
                {
                    _ProbeAddDlg.setHelpTag("add_ftp");
                }
                et.setVal("FTP");
                setSize(400,525);
                add(ftp_smtp_telnet_group("ftp"));
            }
            else if (_prtype.equals("http"))
            {
                if(_edit)
                {   
                    _ProbeAddDlg.setHelpTag("edit_http");
                    IPAddress conf =new IPAddress("255.255.255.255");
                    IPAddress confh =new IPAddress();
                    _httpname.setVal(_prname);
                    _httpname._options.incl(FieldOption.READONLY);
                    if(pbe.getProbeInterval() != 0) { }
                    // The failed interval, time-outs and port are loaded only when they are
                    // non-zero, so a stored zero keeps the form's default. The probe interval is
                    // loaded even when it is zero.
                    _hpinterval.setVal(new Integer(pbe.getProbeInterval()));
                    if(pbe.getFailedInterval() != 0) 
                        _hpfailed.setVal(new Integer(pbe.getFailedInterval()));
                    if(pbe.getOpenTimeout() != 0) 
                        _hpopen.setVal(new Integer(pbe.getOpenTimeout()));
                    if(pbe.getReceiveTimeout() != 0) 
                        _hpreceive.setVal(new Integer(pbe.getReceiveTimeout()));
                    if(pbe.getPort() != 0) 
                        _hpport.setVal(new Integer(pbe.getPort()));
                    _hpretries.setVal(new Integer(pbe.getRetryCount()));
                    conf = pbe.getAddress();
                    if(_hipAddress != null && !(conf.toString()).equals("0.0.0.0"))
                        _hipAddress.setVal(pbe.getAddress());
                    un.setVal(pbe.getUserName());
                    pwd.setVal(pbe.getPasswd());
                    String mmm;
                    // The stored method prints as lower-case "get" or "head" and is mapped onto
                    // the combo's upper-case entries. Any other text leaves the combo without a
                    // value.
                    mmm = pbe.getMethod().toString();
                    if(mmm.equals("get"))
                        _method.setVal("GET");
                    else if(mmm.equals("head"))
                        _method.setVal("HEAD");
                    _url.setVal(pbe.getURLPath());
                }   
                else
                {
                    _ProbeAddDlg.setHelpTag("add_http");
                }
                et.setVal("HTTP");
                add(http_group());
            }
            else if (_prtype.equals("icmp"))
            {
                if(_edit)
                {   
                    _ProbeAddDlg.setHelpTag("edit_icmp");
                    _icmpname.setVal(_prname);
                    _icmpname._options.incl(FieldOption.READONLY);
                    _ipinterval.setVal(new Integer(pbe.getProbeInterval()));
                    _ipfailed.setVal(new Integer(pbe.getFailedInterval()));
                    _ipreceive.setVal(new Integer(pbe.getReceiveTimeout()));
                    _ipretries.setVal(new Integer(pbe.getRetryCount()));
                    IPAddress conf;
                    conf = pbe.getAddress();
                    if(_iipAddress != null && !(conf.toString()).equals("0.0.0.0") )
                        _iipAddress.setVal(pbe.getAddress());
                    // The stored routed flag is copied onto the ICMP box. icmp_group resets that
                    // box only in add mode, so this value survives.
                    if(pbe.isRouted() == true)
                        isRoutedi.setVal(true);
                    else
                        isRoutedi.setVal(false);
                }   
                else
                {
                    _ProbeAddDlg.setHelpTag("add_icmp");
                }
                et.setVal("ICMP");
                setSize(425,300);
                add(icmp_group());
            }
           else if (_prtype.equals("smtp"))
           {
                if(_edit)
                {   
                    _ProbeAddDlg.setHelpTag("edit_smtp");
                    _smtpname.setVal(_prname);
                    _smtpname._options.incl(FieldOption.READONLY);
                    _spinterval.setVal(new Integer(pbe.getProbeInterval()));
                    _spfailed.setVal(new Integer(pbe.getFailedInterval()));
                    _spopen.setVal(new Integer(pbe.getOpenTimeout()));
                    _spreceive.setVal(new Integer(pbe.getReceiveTimeout()));
                    if(pbe.getPort() != 0)
                        _spport.setVal(new Integer(pbe.getPort()));
                    _spretries.setVal(new Integer(pbe.getRetryCount()));
                }   
                else
                {
                    _ProbeAddDlg.setHelpTag("add_smtp");
                }
                et.setVal("SMTP");
                setSize(400,525);
                add(ftp_smtp_telnet_group("smtp"));
            }
           else if (_prtype.equals("tcp"))
           {
               if(_edit)
               {    
                    _ProbeAddDlg.setHelpTag("edit_tcp");
                    _tcpname.setVal(_prname);
                    _tcpname._options.incl(FieldOption.READONLY);
                    _cpinterval.setVal(new Integer(pbe.getProbeInterval()));
                    _cpfailed.setVal(new Integer(pbe.getFailedInterval()));
                    _cpopen.setVal(new Integer(pbe.getOpenTimeout()));
                    if(pbe.getPort() != 0)
                        _cpport.setVal(new Integer(pbe.getPort()));
                    _cpretries.setVal(new Integer(pbe.getRetryCount()));
                }   
                else
                {
                    _ProbeAddDlg.setHelpTag("add_tcp");
                }
                et.setVal("TCP");
                setSize(300,300);
                add(tcp_udp_script_group("tcp"));
           }
           else if (_prtype.equals("telnet"))
           {
               if(_edit)
               {    
                    _ProbeAddDlg.setHelpTag("edit_telnet");
                    _telnetname.setVal(_prname);
                    _telnetname._options.incl(FieldOption.READONLY);
                    _tpinterval.setVal(new Integer(pbe.getProbeInterval()));
                    _tpfailed.setVal(new Integer(pbe.getFailedInterval()));
                    _tpopen.setVal(new Integer(pbe.getOpenTimeout()));
                    _tpreceive.setVal(new Integer(pbe.getReceiveTimeout()));
                    if(pbe.getPort() != 0)
                        _tpport.setVal(new Integer(pbe.getPort()));
                    _tpretries.setVal(new Integer(pbe.getRetryCount()));
               }   
               else
               {
                   _ProbeAddDlg.setHelpTag("add_telnet");
               }
               et.setVal("TELNET");
               add(ftp_smtp_telnet_group("telnet"));
               setSize(400,525);
            }
           else if (_prtype.equals("udp"))
           {
               if(_edit)
               {  _ProbeAddDlg.setHelpTag("edit_udp");
                    _udpname.setVal(_prname);
                    _udpname._options.incl(FieldOption.READONLY);
                    _upinterval.setVal(new Integer(pbe.getProbeInterval()));
                    _upfailed.setVal(new Integer(pbe.getFailedInterval()));
                    _upreceive.setVal(new Integer(pbe.getReceiveTimeout()));
                    if(pbe.getPort() != 0)
                        _upport.setVal(new Integer(pbe.getPort()));
                    _upretries.setVal(new Integer(pbe.getRetryCount()));
               }   
               else
               {
                   _ProbeAddDlg.setHelpTag("add_udp");
               }
               et.setVal("UDP");
               setSize(300,300);
               add(tcp_udp_script_group("udp"));
            }
            else if (_prtype.equals("script"))
            {
                if(_edit)
                {  _ProbeAddDlg.setHelpTag("edit_script_prb");
                    _scrname.setVal(_prname);
                    _scrname._options.incl(FieldOption.READONLY);
                    _scrinterval.setVal(new Integer(pbe.getProbeInterval()));
                    _scropen.setVal(new Integer(pbe.getOpenTimeout()));
                    _scrfailed.setVal(new Integer(pbe.getFailedInterval()));
                    _scrreceive.setVal(new Integer(pbe.getReceiveTimeout()));
                    if(pbe.getPort() != 0)
                        _scrport.setVal(new Integer(pbe.getPort()));
                    _scrretries.setVal(new Integer(pbe.getRetryCount()));
                    _asstHltScr.setVal(pbe.getScriptName());
                    // LINECmd supplies the stored script arguments, which addScriptProbe writes
                    // back with setLINE.
                    _sarg.setVal(pbe.LINECmd());
                }   
                else
                {
                    _ProbeAddDlg.setHelpTag("add_script_prb");
                }
                et.setVal("Script");
                setSize(385,365);
                add(tcp_udp_script_group("script"));
            }//else
        }//if(!_prtype.equals("probes")) 
      // Only add mode with "probes" shows the Type selector. The single-protocol branches above
      // have already added their own form.
      if(!_edit && (_prtype.equals("probes")))
      {            
            add(_probeType);
      }
      
        _buttons = new ButtonBD[]
        {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP)
        };

    }
    /**
     * Builds the form for "tcp", "udp" or "script"; any other gtype gives an empty group. TCP
     * shows an open time-out but no receive time-out, and UDP shows the reverse. The script form
     * stacks the timing fields and the script selector, then a note, then the argument field.
     */
    GroupBD tcp_udp_script_group(String gtype)
    {
         GroupBD totalGrp   = new GroupBD();
         GroupBD leftGroup    = new GroupBD();
         if(gtype.equals("tcp"))
         {               
             leftGroup.add(_tcpname,   new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0));
             if(!_prtype.equals("probes"))
                 leftGroup.add(et,   new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0));
             leftGroup.add(_cpinterval,   new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST));
             leftGroup.add(_cpfailed,   new LayoutConstraints().setGridx(0).setGridy(3).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST));
             leftGroup.add(_cpopen,   new LayoutConstraints().setGridx(0).setGridy(4).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST));
             leftGroup.add(_cpport,   new LayoutConstraints().setGridx(0).setGridy(5).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST));
             // Only the last row gets a vertical weight. The rows above it keep their natural
             // height.
             leftGroup.add(_cpretries,   new LayoutConstraints().setGridx(0).setGridy(6).setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST));
         }
         else if(gtype.equals("udp"))
         {
             leftGroup.add(_udpname,   new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0));
             if(!_prtype.equals("probes"))
                 leftGroup.add(et,   new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0));
             leftGroup.add(_upinterval,   new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST));
             leftGroup.add(_upfailed,   new LayoutConstraints().setGridx(0).setGridy(3).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST));
             leftGroup.add(_upreceive,   new LayoutConstraints().setGridx(0).setGridy(4).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST));
             leftGroup.add(_upport,   new LayoutConstraints().setGridx(0).setGridy(5).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST));
             leftGroup.add(_upretries,   new LayoutConstraints().setGridx(0).setGridy(6).setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST));
        }
        else if(gtype.equals("script"))
        {
            GroupBD noteGrp = new GroupBD();
            GroupBD leftGroup1 = new GroupBD();
            GroupBD leftGroup2 = new GroupBD();
            
             LabelBD note = new LabelBD();
             note.setImage(Descr.getInstance().getResource("images/setup/map/informational16.gif"));
             note.setText("You can add a maximum of five arguments to a script.");
             noteGrp.add(note);
             leftGroup1.add(_scrname);
             if(!_prtype.equals("probes"))
                 leftGroup1.add(et);
             leftGroup1.add(_scrinterval);
             leftGroup1.add(_scrfailed);
             leftGroup1.add(_scropen);
             leftGroup1.add(_scrport);
             leftGroup1.add(_scrreceive);
             leftGroup1.add(_scrretries);
             leftGroup1.add(_asstHltScr);
             leftGroup2.add(_sarg);
             // In add mode the arguments start disabled until a script is picked. In edit mode the
             // selector's display handler decides.
             if(!_edit)
                 _sarg.setEnabled(false);
             leftGroup.add(leftGroup1,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
             leftGroup.add(noteGrp,new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
             leftGroup.add(leftGroup2,new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
        }
        totalGrp.add(leftGroup);
        return (totalGrp);
    }   
    //end of tcp_udp_script_group
    GroupBD icmp_group()
    {
        // Builds the ICMP form: name, optional Type, interval, failed interval, receive time-out
        // and retries, with the address and Routed box side by side below them. Routed is reset to
        // false only in add mode, so an edit keeps the value the constructor loaded.
        GroupBD totalGrp = new GroupBD();
        GroupBD addressGrp = new GroupBD();
        // The address column has no horizontal weight, and the Routed box's column takes a weight
        // of 1.0.
        addressGrp._layoutMode = Orientation.HORIZONTAL;
        GroupBD hipGrp = new GroupBD();
        GroupBD routedGrp = new GroupBD();
        if(!_edit)
            isRoutedi.setVal(false);
        isRoutedi.setAlias("Routed");
        hipGrp.add(_iipAddress);
        routedGrp.add(isRoutedi);
        addressGrp.add(hipGrp,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(0,0,0,0));
        addressGrp.add(routedGrp,new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        GroupBD leftGroup = new GroupBD();
        leftGroup.add(_icmpname,   new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0));
        if(!_prtype.equals("probes"))
            leftGroup.add(et,   new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0));
        leftGroup.add(_ipinterval,   new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST));
        leftGroup.add(_ipfailed,   new LayoutConstraints().setGridx(0).setGridy(3).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST));
        leftGroup.add(_ipreceive,   new LayoutConstraints().setGridx(0).setGridy(4).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST));
        leftGroup.add(_ipretries,   new LayoutConstraints().setGridx(0).setGridy(5).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST));
        totalGrp.add(leftGroup,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0));
        totalGrp.add(addressGrp,new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        return(totalGrp);//icmp_group
    }    
    /**
     * Builds the HTTP form. The left column holds the name, interval, failed interval and address.
     * The right column holds the port, retries and time-outs. Below them come the credentials row,
     * the request-method row, and the status and header tables side by side.
     */
    GroupBD http_group()
    {
        GroupBD totalGrp     = new GroupBD();
        GroupBD totalLRGrp   = new GroupBD();
        totalLRGrp._layoutMode = Orientation.HORIZONTAL;
        GroupBD tableGrp     = new GroupBD();
        tableGrp._layoutMode = Orientation.HORIZONTAL;
        
        GroupBD leftGroup    = new GroupBD();
        GroupBD rightGroup   = new GroupBD();
        GroupBD addressGrp = new GroupBD();
        addressGrp._layoutMode = Orientation.HORIZONTAL;
        GroupBD hipGrp = new GroupBD();
        GroupBD routedGrp = new GroupBD();
        isRoutedh.setVal(true);
        isRoutedh.setEnabled(false);
        isRoutedh.setAlias("Routed");
        
        GroupBD credGrp = new GroupBD();
        credGrp._layoutMode = Orientation.HORIZONTAL;
        credGrp.setLabel("User Credentials");
        
        GroupBD reqGrp = new GroupBD();
        reqGrp._layoutMode = Orientation.HORIZONTAL;
        reqGrp.setLabel("Request Method");

       reqGrp.add(_method);
       reqGrp.add(_url);
        credGrp.add(un);
        credGrp.add(pwd);
 
        leftGroup.add(_httpname);
        if(!_prtype.equals("probes"))
            leftGroup.add(et);
        leftGroup.add(_hpinterval);
        leftGroup.add(_hpfailed);
        hipGrp.add(_hipAddress);
        routedGrp.add(isRoutedh);
        addressGrp.add(hipGrp,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(0,0,0,0));
        addressGrp.add(routedGrp,new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        rightGroup.add(_hpport);
        rightGroup.add(_hpretries);
        rightGroup.add(_hpopen);
        rightGroup.add(_hpreceive);
        totalLRGrp.add(leftGroup,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(.5).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
        totalLRGrp.add(rightGroup,new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(.5).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
        totalGrp.add(totalLRGrp,new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
        leftGroup.add(addressGrp);
        totalGrp.add(credGrp,new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(0.0).setWeighty(0.0).setFill(FillType.HORIZONTAL).setAnchor(AnchorType.NORTHWEST));
        totalGrp.add(reqGrp,new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(0.0).setWeighty(0.0).setFill(FillType.HORIZONTAL).setAnchor(AnchorType.NORTHWEST));
        tableGrp.add(statusGroup("http"),new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH));
        tableGrp.add(headerGroup(),new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH));
        totalGrp.add(tableGrp,new LayoutConstraints().setGridx(0).setGridy(3).setAnchor(AnchorType.NORTHWEST).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH));
        return(totalGrp);//http_group
    }
    /**
     * Builds the FTP, SMTP or TELNET form. Each uses the same eight rows, filled with that
     * protocol's fields, and puts the expected-status group beneath them. Any other proto leaves
     * the field column empty but still builds a status group with buttons and no table.
     */
    GroupBD ftp_smtp_telnet_group(String proto)
    {
        GroupBD totalGrp     = new GroupBD();
        
        GroupBD leftGroup    = new GroupBD();
        if(proto.equals("ftp"))
        {               
            leftGroup.add(_ftpname,   new LayoutConstraints().setGridx(0).setGridy(0).setAnchor(AnchorType.NORTHWEST).setWeightx(1.0));
            if(!_prtype.equals("probes"))
                leftGroup.add(et,   new LayoutConstraints().setGridx(0).setGridy(1).setAnchor(AnchorType.NORTHWEST).setWeightx(1.0));
            leftGroup.add(_fpinterval,                  new LayoutConstraints().setGridx(0).setGridy(2).setAnchor(AnchorType.NORTHWEST).setWeightx(1.0));
            leftGroup.add(_fpfailed,                      new LayoutConstraints().setGridx(0).setGridy(3).setAnchor(AnchorType.NORTHWEST).setWeightx(1.0));
            leftGroup.add(_fpopen,                      new LayoutConstraints().setGridx(0).setGridy(4).setAnchor(AnchorType.NORTHWEST).setWeightx(1.0));
            leftGroup.add(_fpreceive,               new LayoutConstraints().setGridx(0).setGridy(5).setAnchor(AnchorType.NORTHWEST).setWeightx(1.0));
            leftGroup.add(_fpport,                        new LayoutConstraints().setGridx(0).setGridy(6).setAnchor(AnchorType.NORTHWEST).setWeightx(1.0));
            leftGroup.add(_fpretries,                  new LayoutConstraints().setGridx(0).setGridy(7).setAnchor(AnchorType.NORTHWEST).setWeightx(1.0));
      }
        else if (proto.equals("smtp"))
        {
            leftGroup.add(_smtpname,                                                                                                                                    new LayoutConstraints().setGridx(0).setGridy(0).setAnchor(AnchorType.NORTHWEST).setWeightx(1.0));
            if(!_prtype.equals("probes"))
                leftGroup.add(et,new LayoutConstraints().setGridx(0).setGridy(1).setAnchor(AnchorType.NORTHWEST).setWeightx(1.0));
            leftGroup.add(_spinterval,   new LayoutConstraints().setGridx(0).setGridy(2).setAnchor(AnchorType.NORTHWEST).setWeightx(1.0));
            leftGroup.add(_spfailed,     new LayoutConstraints().setGridx(0).setGridy(3).setAnchor(AnchorType.NORTHWEST).setWeightx(1.0));
            leftGroup.add(_spopen,       new LayoutConstraints().setGridx(0).setGridy(4).setAnchor(AnchorType.NORTHWEST).setWeightx(1.0));
            leftGroup.add(_spreceive,    new LayoutConstraints().setGridx(0).setGridy(5).setAnchor(AnchorType.NORTHWEST).setWeightx(1.0));
            leftGroup.add(_spport,       new LayoutConstraints().setGridx(0).setGridy(6).setAnchor(AnchorType.NORTHWEST).setWeightx(1.0));
            leftGroup.add(_spretries,    new LayoutConstraints().setGridx(0).setGridy(7).setAnchor(AnchorType.NORTHWEST).setWeightx(1.0));
        }
        else if (proto.equals("telnet"))
        {
            leftGroup.add(_telnetname,                                                                                                                                          new LayoutConstraints().setGridx(0).setGridy(0).setAnchor(AnchorType.NORTHWEST).setWeightx(1.0));
            if(!_prtype.equals("probes"))
                leftGroup.add(et,                                      new LayoutConstraints().setGridx(0).setGridy(1).setAnchor(AnchorType.NORTHWEST).setWeightx(1.0));
            leftGroup.add(_tpinterval,   new LayoutConstraints().setGridx(0).setGridy(2).setAnchor(AnchorType.NORTHWEST).setWeightx(1.0));
            leftGroup.add(_tpfailed,     new LayoutConstraints().setGridx(0).setGridy(3).setAnchor(AnchorType.NORTHWEST).setWeightx(1.0));
            leftGroup.add(_tpopen,       new LayoutConstraints().setGridx(0).setGridy(4).setAnchor(AnchorType.NORTHWEST).setWeightx(1.0));
            leftGroup.add(_tpreceive,    new LayoutConstraints().setGridx(0).setGridy(5).setAnchor(AnchorType.NORTHWEST).setWeightx(1.0));
            leftGroup.add(_tpport,       new LayoutConstraints().setGridx(0).setGridy(6).setAnchor(AnchorType.NORTHWEST).setWeightx(1.0));
            leftGroup.add(_tpretries,    new LayoutConstraints().setGridx(0).setGridy(7).setAnchor(AnchorType.NORTHWEST));
          }
          totalGrp.add(leftGroup, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setFill(FillType.BOTH).setAnchor(AnchorType.NORTHWEST));
          totalGrp.add(statusGroup(proto), new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
          return(totalGrp);//ftp_smtp_telnet_group
    }
    /**
     * Builds the header table with Add and Delete buttons. Add mode starts from an empty headerNV.
     * Edit mode loads the Hashtable from pbe.getheader() into the table, so addHeader and
     * deleteHeader change that Hashtable.
     */
    GroupBD headerGroup()//for header table
    {
        GroupBD headGrp = new GroupBD();
        headGrp.setLabel("Header Name and Value");
        if(!_edit) {
            ph        = new pheaderTbl(_pbModel){
                // Selecting a row enables whichever delete button _htdeleteBtn holds at that
                // moment.
                public void g$onSelect(){
                    _htdeleteBtn.setEnabled(true);
                }
            };
            headerNV = new Hashtable();
            headGrp.add(ph);
        }
        else
        {
            ph = new pheaderTbl(_pbModel){
                public void g$onSelect(){
                    _htdeleteBtn.setEnabled(true);
                }
            };
            // In edit mode only one group builder runs, so this is the only place headerNV is
            // taken from pbe.
            headerNV = pbe.getheader();
            ph.updateheaderTbl(headerNV);
            headGrp.add(ph);
            
        }
        // The Add action calls addHeader and the Delete action calls deleteHeader. Both work on
        // headerNV and ph.
        _htaddBtn=
        new StdButtonBD(ButtonType.ADD)
        {
            public void m$action(){
                addHeader();
            }
        };
        _htdeleteBtn =
        new StdButtonBD(ButtonType.DELETE)
        {
            public void m$action(){        
                deleteHeader();
            }
        };
        ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        ButtonBD[] buttonList = new ButtonBD[2];
                buttonList[0] = _htaddBtn;
                buttonList[1] = _htdeleteBtn;
                btnGrp.add(buttonList);
                headGrp.add(btnGrp);
        return(headGrp);
    }
    /**
     * Builds the Expected Status table for "http", "ftp", "smtp" or "telnet", plus Add and Delete
     * buttons bound to proto. Add mode starts an empty set. Edit mode uses pbe.getexpect(),
     * calling updateExpect with the Hashtable when it has entries and with 0 otherwise. Each call
     * replaces eftpGrp, _staddBtn and _stdeleteBtn.
     */
    GroupBD statusGroup(final String proto)
    {
        eftpGrp = new GroupBD();
        eftpGrp.setLabel("Expected Status");
        if(proto.equals("http"))
        {
            if(!_edit) {
                ehttp        = new expectTbl(_pbModel){
                    public void g$onSelect(){
                        // Selecting a row enables whichever status delete button _stdeleteBtn
                        // holds at that moment.
                        _stdeleteBtn.setEnabled(true);
                    }        
                };
                hestatus = new Hashtable();
                ehttp.updateExpect(0);
                eftpGrp.add(ehttp);
            }
            else
            {
                ehttp = new expectTbl(_pbModel){
                    public void g$onSelect(){
                        _stdeleteBtn.setEnabled(true);
                    }
                };
                // In edit mode only one status group is built, so this is the only read of
                // pbe.getexpect() for the set.
                hestatus = pbe.getexpect();
                if(hestatus.size() > 0)
                    ehttp.updateExpect(hestatus);
                else
                    ehttp.updateExpect(0);
                eftpGrp.add(ehttp);
            }
        }
        else if(proto.equals("ftp"))
        {
            if(!_edit) {
                eftp        = new expectTbl(_pbModel){
                    public void g$onSelect(){
                        _stdeleteBtn.setEnabled(true);
                    }        
                };
                festatus = new Hashtable();
                eftp.updateExpect(0);
                eftpGrp.add(eftp);
            }
            else
            {
                eftp = new expectTbl(_pbModel){
                    public void g$onSelect(){
                        _stdeleteBtn.setEnabled(true);
                    }
                };
                festatus = pbe.getexpect();
                if(festatus.size() > 0)
                    eftp.updateExpect(festatus);
                else
                    eftp.updateExpect(0);
                eftpGrp.add(eftp);
            }
        }
        else if(proto.equals("smtp"))
        {
            if(!_edit) {
                esmtp        = new expectTbl(_pbModel){
                    public void g$onSelect(){
                        _stdeleteBtn.setEnabled(true);
                    }        
                };
                sestatus = new Hashtable();
                esmtp.updateExpect(0);
                eftpGrp.add(esmtp);
            }
            else
            {
                esmtp = new expectTbl(_pbModel){
                    public void g$onSelect(){
                        _stdeleteBtn.setEnabled(true);
                    }
                };
                sestatus = pbe.getexpect();
                if(sestatus.size() > 0)
                    esmtp.updateExpect(sestatus);
                else
                    esmtp.updateExpect(0);
                eftpGrp.add(esmtp);
            }
        }
        else if(proto.equals("telnet"))
        {
            if(!_edit) {
                etelnet        = new expectTbl(_pbModel){
                    public void g$onSelect(){
                        _stdeleteBtn.setEnabled(true);
                    }        
                };
                testatus = new Hashtable();
                etelnet.updateExpect(0);
                eftpGrp.add(etelnet);
            }
            else
            {
                etelnet = new expectTbl(_pbModel){
                    public void g$onSelect(){
                        _stdeleteBtn.setEnabled(true);
                    }
                };
                testatus = pbe.getexpect();
                if(testatus.size() > 0)
                    etelnet.updateExpect(testatus);
                else
                    etelnet.updateExpect(0);
                eftpGrp.add(etelnet);
            }
        }

        
                // The buttons capture the final proto parameter, so each pair edits only the table
                // and set of the protocol it was built for.
                _staddBtn =
                new StdButtonBD(ButtonType.ADD)
                {
                    public void m$action(){
                         addStatus(proto);
                    }
                };
                _stdeleteBtn =
                new StdButtonBD(ButtonType.DELETE)
                {
                    public void m$action(){        
                         deleteStatus(proto);
                    }
                };
            ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
            ButtonBD[] buttonList = new ButtonBD[2];
            buttonList[0] = _staddBtn;
            buttonList[1] = _stdeleteBtn;
            btnGrp.add(buttonList);
            eftpGrp.add(btnGrp);
            return (eftpGrp);//statusGroup
    }    
    /**
     * Removes the selected range from the protocol's set and redraws the table. While more than
     * one range remains, a range that the stored probe already had is first recorded in delStatus.
     * The last remaining range is refused when the stored probe had any expectations, and removed
     * otherwise. With no row selected, an error is shown; an unknown proto does nothing.
     */
    public void deleteStatus(String proto)
    {
        if (proto.equals("http"))
        {
            int ssel = -1;
            ssel = ehttp.getSelectedRow();
            if(ssel != -1)
            {
                if(hestatus.size() > 1)
                {
                    // The key is rebuilt from the row's min and max cells, so those cells must
                    // print exactly like the parts of the stored key. For a row from 200 to 299
                    // the key is "200?299".
                    String statusKey = ehttp._minStatus.getVal(ssel).toString() + "?" + ehttp._maxStatus.getVal(ssel).toString();
                    // Only ranges present when the dialog opened are recorded. A range added and
                    // then deleted in the same session is not put into delStatus.
                    if (statusIni.containsKey(statusKey))
                        delStatus.put(statusKey,"");
                    hestatus.remove(statusKey);
                    ehttp.updateExpect(hestatus);
                    // Reselects a neighbouring row: the same index when the first row was removed,
                    // otherwise the row above. For example, deleting index 2 of three rows leaves
                    // two rows and selects index 1. With no rows left, nothing is selected.
                    int maxRow = hestatus.size();
                    if(maxRow >= 1)
                    {
                        if(ssel == 0)
                            ehttp.setSelectedRow(ssel);
                        else
                        {
                            ssel--;
                            ehttp.setSelectedRow(ssel);
                        }
                    } 
                }
                else if(hestatus.size() == 1)
                {
                    // statusIni is non-empty only in edit mode when the probe has stored
                    // expectations, so this refusal never happens in add mode. Past this check
                    // statusIni is empty, so there is nothing to record in delStatus.
                    if(statusIni.size() != 0){
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,null,"Delete Expected Status.","Cannot Delete Status. Probe must have atleast one Expected Status code.");       
                        return;
                    }
                    String statusKey = ehttp._minStatus.getVal(ssel).toString() + "?" + ehttp._maxStatus.getVal(ssel).toString();
                    hestatus.remove(statusKey);
                    ehttp.updateExpect(hestatus);
                    int maxRow = hestatus.size();
                    if(maxRow >= 1)
                    {
                        if(ssel == 0)
                            ehttp.setSelectedRow(ssel);
                        else
                        {
                            ssel--;
                            ehttp.setSelectedRow(ssel);
                        }
                    } 
                }
            }
            else
                noStatusforDelete();
        }

        else if (proto.equals("ftp"))
        {
            // The same steps as the HTTP branch, applied to eftp and festatus.
            int ssel = -1;
            ssel = eftp.getSelectedRow();
            if(ssel != -1)
            {
                if(festatus.size() > 1)
                {
                    String statusKey = eftp._minStatus.getVal(ssel).toString() + "?" + eftp._maxStatus.getVal(ssel).toString();
                    if (statusIni.containsKey(statusKey))
                        delStatus.put(statusKey,"");
                    festatus.remove(statusKey);
                    eftp.updateExpect(festatus);
                    int maxRow = festatus.size();
                    if(maxRow >= 1)
                    {
                        if(ssel == 0)
                            eftp.setSelectedRow(ssel);
                        else
                        {
                            ssel--;
                            eftp.setSelectedRow(ssel);
                        }
                    } 
                }
                else if(festatus.size() == 1)
                {
                    if(statusIni.size() != 0){
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,null,"Delete Expected Status.","Cannot Delete Status. Probe must have atleast one Expected Status code.");     
                        return;
                    }
                    String statusKey = eftp._minStatus.getVal(ssel).toString() + "?" + eftp._maxStatus.getVal(ssel).toString();
                    festatus.remove(statusKey);
                    eftp.updateExpect(festatus);
                    int maxRow = festatus.size();
                    if(maxRow >= 1)
                    {
                        if(ssel == 0)
                            eftp.setSelectedRow(ssel);
                        else
                        {
                            ssel--;
                            eftp.setSelectedRow(ssel);
                        }
                    } 
                }
            }
            else
                noStatusforDelete();

        }
        else if (proto.equals("smtp"))
        {
            // The same steps as the HTTP branch, applied to esmtp and sestatus.
            int ssel = -1;
            ssel = esmtp.getSelectedRow();
            if(ssel != -1)
            {
                if(sestatus.size() > 1)
                {
                    String statusKey = esmtp._minStatus.getVal(ssel).toString() + "?" + esmtp._maxStatus.getVal(ssel).toString();
                    if (statusIni.containsKey(statusKey))
                        delStatus.put(statusKey,"");
                    sestatus.remove(statusKey);
                    esmtp.updateExpect(sestatus);
                    int maxRow = sestatus.size();
                    if(maxRow >= 1)
                    {
                        if(ssel == 0)
                            esmtp.setSelectedRow(ssel);
                        else
                        {
                            ssel--;
                            esmtp.setSelectedRow(ssel);
                        }
                    } 
                }
                else if(sestatus.size() == 1)
                {
                    if(statusIni.size() != 0){
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,null,"Delete Expected Status.","Cannot Delete Status. Probe must have atleast one Expected Status code.");     
                        return;
                    }
                    String statusKey = esmtp._minStatus.getVal(ssel).toString() + "?" + esmtp._maxStatus.getVal(ssel).toString();
                    sestatus.remove(statusKey);
                    esmtp.updateExpect(sestatus);
                    int maxRow = sestatus.size();
                    if(maxRow >= 1)
                    {
                        if(ssel == 0)
                            esmtp.setSelectedRow(ssel);
                        else
                        {
                            ssel--;
                            esmtp.setSelectedRow(ssel);
                        }
                    } 
                }
            }
            else
                noStatusforDelete();
        }
        else if (proto.equals("telnet"))
        {
            // The same steps as the HTTP branch, applied to etelnet and testatus.
            int ssel = -1;
            ssel = etelnet.getSelectedRow();
            if(ssel != -1)
            {
                if(testatus.size() > 1)
                {
                    String statusKey = etelnet._minStatus.getVal(ssel).toString() + "?" + etelnet._maxStatus.getVal(ssel).toString();
                    if (statusIni.containsKey(statusKey))
                        delStatus.put(statusKey,"");
                    testatus.remove(statusKey);
                    etelnet.updateExpect(testatus);
                    int maxRow = testatus.size();
                    if(maxRow >= 1)
                    {
                        if(ssel == 0)
                            etelnet.setSelectedRow(ssel);
                        else
                        {
                            ssel--;
                            etelnet.setSelectedRow(ssel);
                        }
                    } 
                }
                else if(testatus.size() == 1)
                {
                    if(statusIni.size() != 0){
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,null,"Delete Expected Status.","Cannot Delete Status. Probe must have atleast one Expected Status code.");     
                        return;
                    }
                    String statusKey = etelnet._minStatus.getVal(ssel).toString() + "?" + etelnet._maxStatus.getVal(ssel).toString();
                    testatus.remove(statusKey);
                    etelnet.updateExpect(testatus);
                    int maxRow = testatus.size();
                    if(maxRow >= 1)
                    {
                        if(ssel == 0)
                            etelnet.setSelectedRow(ssel);
                        else
                        {
                            ssel--;
                            etelnet.setSelectedRow(ssel);
                        }
                    } 
                }
            }
            else
                noStatusforDelete();
        }
             
           
    }
    /**
     * The error shown when Delete is pressed with no header row selected. The status variant below
     * does the same for the status tables; both use the main frame as parent.
     */
    public void noheaderforDelete(){
        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),"Delete Header",
                "No header name is selected for delete");
    }
        public void noStatusforDelete(){
        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),"Delete Status",
                "No status is selected for delete");
    }
        //To check the overlaping range 
        boolean findOverlap(String range1,String range2)
        {
            boolean ol=false;
            // Each range is "min?max". The text before and after the first '?' is parsed as an
            // int, and new Integer throws NumberFormatException on text that is not a number.
            int mina= (new Integer(range1.substring(0,range1.indexOf("?")))).intValue();
            int maxa= (new Integer(range1.substring(range1.indexOf("?")+1,range1.length()))).intValue();
            int minb= (new Integer(range2.substring(0,range2.indexOf("?")))).intValue();
            int maxb= (new Integer(range2.substring(range2.indexOf("?")+1,range2.length()))).intValue();
            // oc1 and oc2 match a single code equal to range1's lower or upper bound. oc3 matches
            // any range2 sharing at least one code with range1, bounds included. oc4 matches a single code
            // anywhere inside range1. For range1 "200?299", "250?260" and "299?299" give true and
            // "300?300" gives false.
            boolean oc1=((minb==mina)&&(maxb==mina));
            boolean oc2=((minb==maxa)&&(maxb==maxa));
            // For well-formed ranges, where min is not above max, oc3 alone already decides the
            // result, since oc1, oc2 and oc4 each describe a range2 lying inside range1.
            boolean oc3=((minb<=maxa)&&(maxb>=mina));
            boolean oc4=((minb==maxb)&&(minb>=mina)&&(minb<=maxa));    

            // The result is the same for either argument order. showWarning passes
            // the stored key first and the new range second.
            if (oc1||oc2||oc3||oc4)
                ol=true;
            return ol;
        }
        //warning for overlaping status
        boolean showWarning(Hashtable statuses,String range)
        {
            // Returns true when range overlaps no stored key, including when statuses is empty. On
            // the first overlapping key it shows one warning naming that key with '?' shown as
            // '-', for example "200-299", and returns false. Hashtable key order is unspecified,
            // so when several keys conflict, which one is named is not fixed.
            boolean proceed=true;
            Enumeration names = statuses.keys();
            while(names.hasMoreElements()) 
            {
                String temp = (String)names.nextElement();
                boolean overlaps=findOverlap(temp,range);
                if (overlaps)
                {
                    proceed=false;
                    String shownRange=temp.replace('?','-');
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,getEngineIf().getMainFrame(),
                        "Ignoring Status","Expected Status codes given overlaps with already configured "+shownRange+"; Hence Ignoring ");
                        // Stops at the first conflict, so at most one warning is shown for each
                        // range added.
                        break;
                }
            }
            return proceed;
        }
        /**
         * Returns a copy of the given status table without the "0?999" entry.
         */
        private Hashtable withoutDefault(Hashtable statuses)
        {
            // Hashtable.clone copies the table's entries but not the key and value objects.
            // Removing from the copy therefore leaves statuses untouched.
            Hashtable copy = (Hashtable)statuses.clone();
            copy.remove("0?999");
            return copy;
        }
        // adds an expected status range for the given protocol
        public void addStatus(String proto)
        {
            // Opens the range dialog. Nothing is stored unless getAction() returns 0 and MINV is
            // not -1; -1 stands for an empty bound. A new key is stored only when showWarning
            // finds no overlap, and its value is "". For example, with {"200?299"} stored, a range
            // from 250 to 260 is refused with a warning, while 300 alone is stored as "300?300".
            addStatusDlg asd = new addStatusDlg(_pbModel);
            asd.open();
            boolean proceed=false;
            if(asd.getAction() == 0)
            { 
                // In this branch every stored key, "0?999" included, takes part in the overlap
                // check.
                if((asd.MINV!=-1) &&(asd.MAXV!=-1))
                {
                    if(proto.equals("ftp"))
                    {
                        // String concatenation of the int bounds produces the same text as the
                        // Integer.toString form that is stored below.
                        proceed=showWarning(festatus,asd.MINV+"?"+asd.MAXV);
                        if (proceed)
                            festatus.put((new Integer(asd.MINV)).toString()+"?"+(new Integer(asd.MAXV)).toString(),"");
                    }
                    else if (proto.equals("smtp"))
                    {
                        proceed=showWarning(sestatus,asd.MINV+"?"+asd.MAXV);
                        if (proceed)
                            sestatus.put((new Integer(asd.MINV)).toString()+"?"+(new Integer(asd.MAXV)).toString(),"");
                    }
                    else if (proto.equals("telnet"))
                    {
                        proceed=showWarning(testatus,asd.MINV+"?"+asd.MAXV);
                        if (proceed)
                            testatus.put((new Integer(asd.MINV)).toString()+"?"+(new Integer(asd.MAXV)).toString(),"");
                    }

                    else if(proto.equals("http")){
                        proceed=showWarning(hestatus,asd.MINV+"?"+asd.MAXV);
                        if (proceed)
                            hestatus.put((new Integer(asd.MINV)).toString()+"?"+(new Integer(asd.MAXV)).toString(),"");
                    }
               }
               // With only a lower bound given, the code is stored as a one-code range "n?n", so
               // 404 becomes "404?404". The "0?999" entry is removed first; Hashtable.remove on a
               // missing key does nothing. The overlap check here receives the text "n?n" and
               // skips the "0?999" entry that the code replaces.
               if((asd.MINV!=-1) &&(asd.MAXV==-1))
               {
                    if(proto.equals("ftp"))
                    {  
                        proceed=showWarning(withoutDefault(festatus),asd.MINV+"?"+asd.MINV);
                        if (proceed)
                        {
                            festatus.remove("0?999");
                            festatus.put((new Integer(asd.MINV)).toString()+"?"+(new Integer(asd.MINV)).toString(),"");
                        }
                    }
                    else if (proto.equals("smtp"))
                    {
                        proceed=showWarning(withoutDefault(sestatus),asd.MINV+"?"+asd.MINV);
                        if (proceed)
                        {
                            sestatus.remove("0?999");
                            sestatus.put((new Integer(asd.MINV)).toString()+"?"+(new Integer(asd.MINV)).toString(),"");
                        }
                    }
                    else if (proto.equals("telnet"))
                    {
                        proceed=showWarning(withoutDefault(testatus),asd.MINV+"?"+asd.MINV);
                        if (proceed)
                        {
                            testatus.remove("0?999");
                            testatus.put((new Integer(asd.MINV)).toString()+"?"+(new Integer(asd.MINV)).toString(),"");
                        }
                    }
                    else if(proto.equals("http")){
                        proceed=showWarning(withoutDefault(hestatus),asd.MINV+"?"+asd.MINV);
                        if (proceed)
                        {
                            hestatus.remove("0?999");
                            hestatus.put((new Integer(asd.MINV)).toString()+"?"+(new Integer(asd.MINV)).toString(),"");
                        }
                    }
                }
               // The protocol's table is redrawn after any accepted dialog, whether or not a key
               // was stored. The row whose minimum equals MINV is then selected.
               if (proto.equals("smtp")){
                  esmtp.updateExpect(sestatus);
                  esmtp.setSelectedRow(esmtp._minStatus,new Integer(asd.MINV));
               }
               if (proto.equals("ftp")){
                  eftp.updateExpect(festatus);
                  eftp.setSelectedRow(eftp._minStatus,new Integer(asd.MINV));
               }
               if (proto.equals("telnet")){
                  etelnet.updateExpect(testatus);
                  etelnet.setSelectedRow(etelnet._minStatus,new Integer(asd.MINV));
               }
               if (proto.equals("http")){
                  ehttp.updateExpect(hestatus);
                  ehttp.setSelectedRow(ehttp._minStatus,new Integer(asd.MINV));
               }                            
           }
           
        }
        
        /**
         * Logs the keys and values of the given hashtable.
         */
        private void printHash(Hashtable h){
            // Writes one "key : value" line per entry to Log. A Hashtable holds no null values, so
            // toString is always called on an actual object.
            Enumeration names = h.keys();
            while(names.hasMoreElements()){
                Object o = names.nextElement();
                Log.println(o.toString() + " : " + h.get(o).toString());
            }
        }  
        public void addHeader()
        {
            // Adds or replaces a header. Hashtable.put overwrites the value for a name already
            // present, so the table keeps one row per name, and names that differ in case are
            // separate entries. An empty name, or a dialog that does not return 0, changes
            // nothing. The new or updated row is then selected by name.
            headerNameValueDlg hnvd = new headerNameValueDlg(_pbModel);
            hnvd.open();
            if(hnvd.getAction() == 0 &&  !hnvd.headerName.equals("") ){
                headerNV.put( hnvd.headerName ,hnvd.headerValue);
                ph.updateheaderTbl(headerNV);
                ph.setSelectedRow(ph._headerCol,hnvd.headerName);
            }
            
        }
        /**
         * Removes the header named in the selected row, redraws the table, and reselects a row the
         * same way deleteStatus does. Unlike the statuses, the last header can be removed. With no
         * row selected, an error is shown.
         */
        public void deleteHeader()
        {
            int ssel = -1;
            ssel = ph.getSelectedRow();
            if(ssel != -1)
            {
                // The row's header-name cell is used as the key, so it must equal the name stored
                // in headerNV.
                headerNV.remove(ph._headerCol.getVal(ssel));
                ph.updateheaderTbl(headerNV);
                int maxRow = headerNV.size();
                if(maxRow >= 1)
                {
                    if(ssel == 0)
                        ph.setSelectedRow(ssel);
                    else
                    {
                        ssel--;
                        ph.setSelectedRow(ssel);
                    }
                } 
            }
               else
                   noheaderforDelete();
        }
        /**
         * Calls the add method for the chosen protocol and reaches the base doOK only when that
         * method returns true, so a failed save never gets there. In "probes" mode the case number
         * is the selected index plus one, read against the same version test as the combo list. An
         * unmatched case or _prtype leaves correct true and reaches the base doOK without saving.
         */
        public void doOK() { 
            boolean correct = true;
            if (_prtype.equals("probes"))
            {             
                int select = (_probeType.getSelectedIndex())+1;
                switch (select)
                {
                    case 1:
                            correct = addHTTPProbe();
                            break;
                    case 2:
                            correct = addFTPProbe();
                            break;
                    case 3:
                            correct = addSMTPProbe();
                            break;
                    case 4:
                            correct = addTELNETProbe();
                            break;
                    case 5:
                            correct = addTCPProbe();
                            break;
                    // When UDP is absent from the list, case 6 is ICMP and case 7 is Script.
                    // Otherwise case 6 is UDP and case 7 is ICMP.
                    case 6:
                              if(_systemModel._iosVersion.equals("12.2(14)SY")  ||
                                 _systemModel._iosVersion.equals("12.2(14)SX1")  ||
                                _systemModel._iosVersion.indexOf("12.1(13)E") != -1)
                                  correct = addICMPProbe();
                              else
                                  correct = addUDPProbe();
                              break;
                    case 7:
                              if(_systemModel._iosVersion.equals("12.2(14)SY")  ||
                                 _systemModel._iosVersion.equals("12.2(14)SX1")  ||
                                _systemModel._iosVersion.indexOf("12.1(13)E") != -1)
                                  correct = addScriptProbe();
                              else
                                  correct = addICMPProbe();
                              break;   
                    case 8:
                              correct = addScriptProbe();
                              break;
                    default:
                            break;
                }//switch(select)
            }//if (_prtype.equals("probes"))
            else if (_prtype.equals("http"))
            {
                correct = addHTTPProbe();
            }
            else if (_prtype.equals("ftp"))
            {
                correct = addFTPProbe();
            }
            else if (_prtype.equals("smtp"))
            {
                correct = addSMTPProbe();
            }
            else if (_prtype.equals("telnet"))
            {
                correct = addTELNETProbe();
            }
            else if (_prtype.equals("tcp"))
            {
                correct = addTCPProbe();
            }
            else if (_prtype.equals("udp"))
            {
                correct = addUDPProbe();
            }
            else if (_prtype.equals("icmp"))
            {
                correct = addICMPProbe();
            }   
            else if (_prtype.equals("script"))
            {
                correct = addScriptProbe();
            }         
            if(correct) 
                super.doOK();
        }
        /**
         * Saves an ICMP probe. The form has no open time-out or port, so checkValues receives the
         * defaults 10 and 0, and neither is set on the probe. Only DiceException is caught, so any
         * other exception leaves this method.
         */
        private boolean addICMPProbe()
        {
            String pn = "";
            // The locals start at the same defaults the form shows. A field left empty, which
            // returns null, keeps its default; for example, an empty interval saves 120.
            int interval = 120, failed = 300, open = 10, receive = 10,port = 0, retries = 3, maxStatus = 0, minStatus = 0;
            boolean correct = true;
            prProto             = Protocol.icmp;
            IPAddress input = new IPAddress();
            try
            {
                // The name is trimmed and upper-cased, so " web1 " is saved as "WEB1". checkName
                // runs only in add mode, because the edit name is locked.
                if(_icmpname.getStringVal() != null)
                    pn = _icmpname.getStringVal().trim().toUpperCase();
                if(!_edit)
                _pbModel.checkName(pn);
                // A non-empty address is passed as text to checkAddress before getVal is read. An
                // empty address keeps the default IPAddress and forces Routed off, so a probe
                // without an address is always saved as not routed.
                if(_iipAddress.getStringVal() != null && _iipAddress.getStringVal().length() != 0) {
                    try {
                        _pbModel.checkAddress(_iipAddress.getStringVal());
                        input = _iipAddress.getVal();

                    }
                    catch(DiceException dex)
                    {
                        correct = false;
                        String msg = "" ;
                        // Returns false at once with the address message, before any probe field
                        // has been changed.
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),"Invalid IP Address",dex.getMessage());
                        return correct;                        
                    }
                }
                else
                     isRoutedi.setVal(false);                                           
                if(_ipinterval.getVal() != null)
                    interval = (_ipinterval.getVal()).intValue();
                if(_ipfailed.getVal() != null )
                    failed = (_ipfailed.getVal()).intValue();
                if(_ipreceive.getVal() != null)
                    receive = (_ipreceive.getVal()).intValue();
                if(_ipretries.getVal() != null)
                    retries = (_ipretries.getVal()).intValue();
                
                // checkValues receives the protocol name, all timing values and the edit flag. Any
                // DiceException it throws is shown by the catch below and stops the save.
                _pbModel.checkValues("icmp",interval,failed,open,receive,port,retries,_edit);
                // Add mode fills the shared pb and adds it under pn. Edit mode updates the clone
                // and adds it under the same locked name.
                if(!_edit) {  
                    pb.setName(pn);
                    pb.setProtocol(prProto); 
                    pb.setAddress(input);
                    pb.setRouted(isRoutedi.getVal());
                    pb.setProbeInterval(interval);
                    pb.setFailedInterval(failed);
                    pb.setReceiveTimeout(receive);
                    pb.setRetryCount(retries);
                    _pbModel.addProbe(pn,pb);
                }                
                else
                {
                    // Edit mode leaves pbe's name and protocol as they were cloned and updates
                    // only the editable values.
                    pbe.setAddress(input);
                    pbe.setRouted(isRoutedi.getVal());
                    pbe.setProbeInterval(interval);
                    pbe.setFailedInterval(failed);
                    pbe.setReceiveTimeout(receive);
                    pbe.setRetryCount(retries);
                    _pbModel.addProbe(pn,pbe);
                }
                // This is reached only after addProbe has returned, so nameOfProbe names a saved
                // probe.
                nameOfProbe = pn;
            } catch (DiceException dex) {
                correct = false;
                String msg = "" ;
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),"Error in adding Probe.",dex.getMessage());                
                return correct;
            }
           return(correct);//addICMPProbe
        }//addICMPProbe
        /**
         * Saves a UDP probe. The form has no open time-out, so the default 10 is validated and set
         * on the probe. No expectations are set. Every exception is caught and shown, including
         * one from portValidate.
         */
        private boolean addUDPProbe()
        {
            String pn = "";
            int interval = 120, failed = 300, open = 10, receive = 10, port = 0, retries = 3, maxStatus = 0, minStatus = 0;
            boolean correct = true;
            prProto             = Protocol.udp;
            try
            {
                if(_udpname.getStringVal() != null )
                    pn = _udpname.getStringVal().trim().toUpperCase();
                if(!_edit)
                _pbModel.checkName(pn);
                if(_upinterval.getVal() != null)
                    interval = (_upinterval.getVal()).intValue();
                if(_upfailed.getVal() != null)
                    failed = (_upfailed.getVal()).intValue();
                // A port of 0 from an empty field skips portValidate. A typed port goes through
                // zeroPort, and its DiceException is reported like any other validation error.
                if(_upport.getVal() != null){
                    port = (_upport.getVal()).intValue();
                    portValidate(port);
                }    
                if(_upreceive.getVal() != null )
                    receive = (_upreceive.getVal()).intValue();
                if(_upretries.getVal() != null)
                    retries = (_upretries.getVal()).intValue();
                
                // checkValues runs after the port check, so an invalid port is reported first.
                _pbModel.checkValues("udp",interval,failed,open,receive,port,retries,_edit);
                if(!_edit) { 
                    pb.setName(pn);
                    pb.setProtocol(prProto);
                    pb.setProbeInterval(interval);
                    pb.setFailedInterval(failed);
                    pb.setOpenTimeout(open);
                    pb.setReceiveTimeout(receive);
                    pb.setRetryCount(retries);
                    pb.setPort(port);
                    _pbModel.addProbe(pn,pb);
                }
                else
                {
                    pbe.setProbeInterval(interval);
                    pbe.setFailedInterval(failed);
                    pbe.setOpenTimeout(open);
                    pbe.setReceiveTimeout(receive);
                    pbe.setRetryCount(retries);
                    pbe.setPort(port);
                    _pbModel.addProbe(pn,pbe);
                }
                nameOfProbe = pn;
            } catch (Exception dex) {
                correct = false;
                String msg = "" ;
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),"Error in adding Probe.",dex.getMessage());                
                return correct;
            }
             return(correct);//addUDPProbe
        }//addUDPProbe
     /**
      * Saves a TCP probe. The form has no receive time-out, so checkValues sees 10, but the
      * probe's receive time-out is not set. No expectations are set. Only DiceException is caught.
      */
     private boolean addTCPProbe()
     {
        String pn = "";
        int interval = 120, failed = 300, open = 10, receive = 10, port = 0, retries = 3, maxStatus = 0, minStatus = 0;
        boolean correct = true;
        prProto             = Protocol.tcp;
        try
        {
            if(_tcpname.getStringVal() != null )
                pn = _tcpname.getStringVal().trim().toUpperCase();
            if(!_edit)
            _pbModel.checkName(pn);
            if(_cpinterval.getVal() != null)
                interval = (_cpinterval.getVal()).intValue();
            if(_cpfailed.getVal() != null)
                failed = (_cpfailed.getVal()).intValue();
            if(_cpopen.getVal() != null)
                open = (_cpopen.getVal()).intValue();
            if(_cpport.getVal() != null){
                port = (_cpport.getVal()).intValue();
                portValidate(port);
            }
            if(_cpretries.getVal() != null)
                retries = (_cpretries.getVal()).intValue();
            
            _pbModel.checkValues("tcp",interval,failed,open,receive,port,retries,_edit);
            if(!_edit) {   
                pb.setName(pn);
                pb.setProtocol(prProto);
                pb.setProbeInterval(interval);
                pb.setFailedInterval(failed);
                pb.setOpenTimeout(open);
                pb.setPort(port);
                pb.setRetryCount(retries);
                _pbModel.addProbe(pn,pb);
            }
            else{
                pbe.setProbeInterval(interval);
                pbe.setFailedInterval(failed);
                pbe.setOpenTimeout(open);
                pbe.setPort(port);
                pbe.setRetryCount(retries);
                _pbModel.addProbe(pn,pbe);
            }
            nameOfProbe = pn;
        } catch (DiceException dex) {
            correct = false;
            String msg = "" ;
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),"Error in adding Probe.",dex.getMessage());                
            return correct;
        }
        return(correct);      //addTCPProbe  
     }
     /**
      * Saves a TELNET probe together with its expectation set testatus. In edit mode delStatus is
      * passed too, so the ranges removed from the stored probe travel with the remaining ones.
      */
     private boolean addTELNETProbe()
     {
        prProto             = Protocol.telnet;
        String pn = "";
        int interval = 120, failed = 300, open = 10, receive = 10, port = 0, retries = 3, maxStatus = 0, minStatus = 0;
        boolean correct = true;
        try
        {
            if( _telnetname.getStringVal() != null )
                pn = _telnetname.getStringVal().trim().toUpperCase();
            if(!_edit)
            _pbModel.checkName(pn);
            if(_tpinterval.getVal() != null)
                interval = (_tpinterval.getVal()).intValue();
            if(_tpfailed.getVal() != null)
                failed = (_tpfailed.getVal()).intValue();
            if(_tpopen.getVal() != null)
                open = (_tpopen.getVal()).intValue();
            if(_tpreceive.getVal() != null)
                receive = (_tpreceive.getVal()).intValue();
            if(_tpport.getVal() != null){
                port = (_tpport.getVal()).intValue();
                portValidate(port);
            }
            if(_tpretries.getVal() != null)
                retries = (_tpretries.getVal()).intValue();
            
            _pbModel.checkValues("telnet",interval,failed,open,receive,port,retries,_edit);
            if(!_edit) {  
                pb.setName(pn);
                pb.setProtocol(prProto);
                pb.setProbeInterval(interval);
                pb.setFailedInterval(failed);
                pb.setOpenTimeout(open);
                pb.setReceiveTimeout(receive);
                pb.setPort(port);
                pb.setRetryCount(retries);
                // testatus is the Hashtable built by statusGroup("telnet") and changed by
                // addStatus and deleteStatus.
                pb.setexpect(testatus);
                _pbModel.addProbe(pn,pb);
            }
            else
            {
                pbe.setProbeInterval(interval);
                pbe.setFailedInterval(failed);
                pbe.setOpenTimeout(open);
                pbe.setReceiveTimeout(receive);
                pbe.setPort(port);
                pbe.setRetryCount(retries);
                pbe.setdelStatus(delStatus);
                pbe.setexpect(testatus);
                _pbModel.addProbe(pn,pbe);
            }
            nameOfProbe = pn;
        } catch (Exception dex) {
            correct = false;
            String msg = "" ;
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),"Error in adding Probe.",dex.getMessage());                
            return correct;
        }
        return(correct);//addTELNETProbe
     }//add telnet
     /**
      * The same flow as the TELNET save, using the SMTP fields and sestatus.
      */
     private boolean addSMTPProbe()
     {
        String pn = ""; int interval = 120, failed = 300, open = 10, receive = 10, port = 0, retries = 3, maxStatus = 0, minStatus = 0;
        prProto             = Protocol.smtp;
        boolean correct = true;
        
        try
        {
            if( _smtpname.getStringVal() != null)
                pn = _smtpname.getStringVal().trim().toUpperCase();
            if(!_edit)
            _pbModel.checkName(pn);
            if(_spinterval.getVal() != null)
                interval = (_spinterval.getVal()).intValue();
            if(_spfailed.getVal() != null)
                failed = (_spfailed.getVal()).intValue();
            if(_spopen.getVal() != null)
                open = (_spopen.getVal()).intValue();
            if(_spreceive.getVal() != null)
                receive = (_spreceive.getVal()).intValue();
            if(_spport.getVal() != null) {
                port = (_spport.getVal()).intValue();
                portValidate(port);
            }    
            if(_spretries.getVal() != null)
                retries = (_spretries.getVal()).intValue();
            
            _pbModel.checkValues("smtp",interval,failed,open,receive,port,retries,_edit);
            if(!_edit) {  
                pb.setName(pn);
                pb.setProtocol(prProto);
                pb.setProbeInterval(interval);
                pb.setFailedInterval(failed);
                pb.setOpenTimeout(open);
                pb.setReceiveTimeout(receive);
                pb.setPort(port);
                pb.setRetryCount(retries);
                pb.setexpect(sestatus);
                _pbModel.addProbe(pn,pb);
            }
            else
            {
                pbe.setProbeInterval(interval);
                pbe.setFailedInterval(failed);
                pbe.setOpenTimeout(open);
                pbe.setReceiveTimeout(receive);
                pbe.setPort(port);
                pbe.setRetryCount(retries);
                pbe.setdelStatus(delStatus);
                pbe.setexpect(sestatus);
                _pbModel.addProbe(pn,pbe);
            }
            nameOfProbe = pn;
        } catch (Exception dex) {
            correct = false;
            String msg = "" ;
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),"Error in adding Probe.",dex.getMessage());                
            return correct;
        }
        return(correct);//addSMTPProbe
    }//smtp
    /**
     * The same flow as the TELNET save, using the FTP fields and festatus.
     */
    private boolean addFTPProbe()
    {
        String pn = ""; 
        int interval = 120, failed = 300, open = 10, receive = 10, port = 0, retries = 3, maxStatus = 0, minStatus = 0;
        prProto             = Protocol.ftp;
        boolean correct = true;
        try
        {
            if( _ftpname.getStringVal() != null )
                pn = _ftpname.getStringVal().trim().toUpperCase();
            if(!_edit)
            _pbModel.checkName(pn);
            if(_fpinterval.getVal() != null)
                interval = (_fpinterval.getVal()).intValue();
            if(_fpfailed.getVal() != null)
                failed = (_fpfailed.getVal()).intValue();
            if(_fpopen.getVal() != null )
                open = (_fpopen.getVal()).intValue();
            if(_fpreceive.getVal() != null)
                receive = (_fpreceive.getVal()).intValue();
            
            if(_fpport.getVal() != null){
                port = (_fpport.getVal()).intValue();
                portValidate(port);
            }    
            if(_fpretries.getVal() != null)
                retries = (_fpretries.getVal()).intValue();
            
            _pbModel.checkValues("ftp",interval,failed,open,receive,port,retries,_edit);
            if(!_edit) {   
                pb.setName(pn);
                pb.setProtocol(prProto);
                pb.setProbeInterval(interval);
                pb.setFailedInterval(failed);
                pb.setOpenTimeout(open);
                pb.setReceiveTimeout(receive);
                pb.setPort(port);
                pb.setRetryCount(retries);
                pb.setexpect(festatus);
                _pbModel.addProbe(pn,pb);
            }
            else
            {
                pbe.setProbeInterval(interval);
                pbe.setFailedInterval(failed);
                pbe.setOpenTimeout(open);
                pbe.setReceiveTimeout(receive);
                pbe.setPort(port);
                pbe.setRetryCount(retries);
                pbe.setdelStatus(delStatus);
                pbe.setexpect(festatus);
                _pbModel.addProbe(pn,pbe);
            }
            nameOfProbe = pn;
        } catch (Exception dex) {
            correct = false;
            String msg = "" ;
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),"Error in adding Probe.",dex.getMessage());                
            return correct;
        }
        return(correct);//addFTPProbe
    }//add ftp
    /**
     * Saves an HTTP probe: timing, address, credentials, method, URL path, expectations and
     * headers. Validation runs in this order: checkName (add mode only), portValidate,
     * checkAddress, checkUrl, checkCredentials, then checkValues. The first failure stops the save
     * and shows its message.
     */
    private boolean addHTTPProbe()
    {
        String pn = "" ;
        int interval = 120, failed = 300, open = 10, receive = 10, port = 0, retries = 3, maxStatus = 0, minStatus = 0;
        // input stays a freshly constructed IPAddress when the address field is empty.
        IPAddress input = new IPAddress();
        String uni = ""; String pwdi = ""; String m = ""; String u = "/";
        prProto             = Protocol.http;
        boolean correct = true;
        try
        {
            if( _httpname.getStringVal() != null )            
                pn = _httpname.getStringVal().trim().toUpperCase();
            if(!_edit)
                _pbModel.checkName(pn);
            prProto             = Protocol.http;
            if(_hpinterval.getVal() != null)
                interval = (_hpinterval.getVal()).intValue();
            if(_hpfailed.getVal() != null )
                failed = (_hpfailed.getVal()).intValue();
            if(_hpopen.getVal() != null)
                open = (_hpopen.getVal()).intValue();
            if(_hpreceive.getVal() != null)
                receive = (_hpreceive.getVal()).intValue();            
            if(_hpport.getVal() != null){
                port = (_hpport.getVal()).intValue();
                portValidate(port);
            }    
            if(_hpretries.getVal() != null)
                retries = (_hpretries.getVal()).intValue();
            
            // An address check failure returns here with its own "Invalid IP Address" title
            // instead of the general error.
            if(_hipAddress.getStringVal() != null && _hipAddress.getStringVal().length() != 0) {
                try {
                    _pbModel.checkAddress(_hipAddress.getStringVal());
                    input = _hipAddress.getVal();
                }
                catch(DiceException dex)
                {
                    correct = false;
                    String msg = "" ;
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),"Invalid IP Address",dex.getMessage());                    
                    return correct;                        
                }
            }
            //for user credentials  
            if(un.getStringVal() != null)
                uni = un.getStringVal();
            if(pwd.getStringVal() != null)
                pwdi = pwd.getStringVal();
            m = _method.getStringVal();
            // An empty or null URL falls back to "/".
            if(_url.getStringVal() != null && !_url.getStringVal().equals(""))
                u = _url.getStringVal();
            
            _pbModel.checkUrl(u,m);
            _pbModel.checkCredentials(uni,pwdi);
            
            _pbModel.checkValues("http",interval,failed,open,receive,port,retries,_edit);
            if(!_edit) {  
                pb.setName(pn);
                pb.setProtocol(prProto);                
                pb.setAddress(input);
                pb.setProbeInterval(interval);
                pb.setFailedInterval(failed);
                pb.setOpenTimeout(open);
                pb.setReceiveTimeout(receive);
                pb.setPort(port);
                pb.setRetryCount(retries);
                pb.setUserName(uni);
                pb.setPasswd(pwdi);
                // hestatus and headerNV are handed to the probe as the same Hashtables that the
                // tables edited.
                pb.setexpect(hestatus);
                pb.setheader(headerNV);     
                // In add mode, a method other than GET or HEAD leaves the probe's method unset.
                // The edit branch below maps anything other than GET to HEAD.
                if(m.equals("GET")) {
                    pb.setMethod(Method.get);
                }
                else if(m.equals("HEAD")) {
                    pb.setMethod(Method.head);
                }
                pb.setURLPath(u);
                _pbModel.addProbe(pn,pb);
            }
            else
            {
                pbe.setAddress(input);
                pbe.setProbeInterval(interval);
                pbe.setFailedInterval(failed);
                pbe.setOpenTimeout(open);
                pbe.setReceiveTimeout(receive);
                pbe.setPort(port);
                pbe.setRetryCount(retries);
                pbe.setUserName(uni);
                pbe.setPasswd(pwdi);
                pbe.setexpect(hestatus);
                pbe.setdelStatus(delStatus);
                pbe.setheader(headerNV);     
                if(m.equals("GET")) {
                    pbe.setMethod(Method.get);
                }
                else
                    pbe.setMethod(Method.head);
                pbe.setURLPath(u);
                _pbModel.addProbe(pn,pbe);
            }
            nameOfProbe = pn;
        } catch (Exception dex) {
            correct = false;
            String msg = "" ;
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),"Error in adding Probe.",dex.getMessage());                
            return correct;
        }
        return(correct);//addHTTPProbe;
    }//http    
    /**
     * Saves a script probe. The script name and arguments are trimmed and go through checkScript
     * before checkValues. No expectations are set.
     */
    private boolean addScriptProbe()
    {
        String pn = ""; String sname = ""; String sargs = ""; 
        int interval = 120, failed = 300, open = 10, receive = 10 , port = 0, retries = 3;
        int maxStatus = 0, minStatus = 0; boolean correct = true;
        prProto             = Protocol.script;
        try
        {
            if( _scrname.getStringVal() != null )
                pn = _scrname.getStringVal().trim().toUpperCase();
            if(!_edit)
            _pbModel.checkName(pn);
            if(_scrinterval.getVal() != null)
                interval = (_scrinterval.getVal()).intValue();
            if(_scrfailed.getVal() != null)
                failed = (_scrfailed.getVal()).intValue();
            if(_scrport.getVal() != null){
                port = (_scrport.getVal()).intValue();
                portValidate(port);
            }    
            if(_scropen.getVal() != null)
                open = (_scropen.getVal()).intValue();
            if( _scrreceive.getVal() != null)
                receive = (_scrreceive.getVal()).intValue();
            if( _scrretries.getVal() != null)
                retries = (_scrretries.getVal()).intValue();
            // An empty selector gives sname "", and checkScript receives that value as is.
            if( _asstHltScr.getStringVal() != null )
                sname = (_asstHltScr.getStringVal()).trim();
            if( _sarg.getStringVal() != null )
                sargs = (_sarg.getStringVal()).trim();
            _pbModel.checkScript(sname,sargs);
            _pbModel.checkValues("script",interval,failed,open,receive,port,retries,_edit);
            
            if(!_edit) {   
            pb.setName(pn);
            pb.setProtocol(prProto);
            pb.setProbeInterval(interval);
            pb.setFailedInterval(failed);
            pb.setOpenTimeout(open);                       
            pb.setReceiveTimeout(receive);
            pb.setRetryCount(retries);
            pb.setPort(port);
            // setLINE stores the argument text that the edit form reloads through LINECmd.
            pb.setScriptName(sname);
            pb.setLINE(sargs);
           _pbModel.addProbe(pn,pb);
            }
            else{
               pbe.setProbeInterval(interval);
                pbe.setFailedInterval(failed);
                pbe.setOpenTimeout(open);
                pbe.setReceiveTimeout(receive);
                pbe.setRetryCount(retries);
                pbe.setPort(port);
                pbe.setScriptName(sname);
                pbe.setLINE(sargs);
               _pbModel.addProbe(pn,pbe);
            }
            nameOfProbe = pn;
        } catch (Exception dex) {
            correct = false;
            String msg = "" ;
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),"Error in adding Probe.",dex.getMessage());                
            return correct;
        }
        return(correct);//addScriptProbe;
    }//script
    /**
     * Calls ProbeModel.zeroPort. Any DiceException reaches the caller unchanged, and the add
     * method's catch shows it.
     */
    void  portValidate(int port1) throws DiceException
    {  try{
      _pbModel.zeroPort(port1);
    }
    catch(DiceException dex){
        throw dex;
    }
  }
  
      /**
       * Builds a script selector with a "..." menu holding Select Script and Clear Script. Select
       * Script is enabled only when _systemModel lists scripts. Clear Script is enabled once a
       * script is chosen, or in edit mode when pbe already has one. The field is marked
       * UNEDITABLE.
       */
      private SelectorFieldBD getSelectorFieldBD(String menuStr, String dlgTitle,String tableTitle, 
                                                   String columnTitle,String defVal)
    {
        final SelectorFieldBD selbd = new SelectorFieldBD()
        {
            // The change and display handlers follow one rule: _sarg is enabled only while the
            // selector holds non-empty text.
            public void g$onChange()
            {   
                if(getStringVal() == null || getStringVal().equals("") || 
                        (getStringVal()).length() == 0)
                    _sarg.setEnabled(false);
            else
                    _sarg.setEnabled(true);                    
            }
            public void g$onDisplay()
            {                
                if(getStringVal() == null || getStringVal().equals("") || 
                    (getStringVal()).length() == 0)
                   _sarg.setEnabled(false);
            else
                  _sarg.setEnabled(true);                    
            }
        };
        MenuButtonBD menu = new MenuButtonBD();
        menu.setLabel("...");

        // ops is final so that the first item's action can enable the second item.
        final ActionMenuItemBD[] ops = new ActionMenuItemBD[2];
        ops[0] = new ActionMenuItemBD()
        {
            public void m$action() throws Exception
            {
                // The dialog's result is used only when getAction() returns 0 and the chosen value
                // is not empty.
                SelectDlg dlg = new SelectDlg(_systemModel);
                dlg.open();
                if (dlg.getAction() == 0)
                {
                    String value  = dlg.value;
                    if ( !value.equals("") )
                    {
                       selbd.setVal(dlg.value);
                       // Choosing a script also enables Clear Script and the argument field.
                       ops[1].setEnabled(true);
                       _sarg.setEnabled(true);
                       
                    }
                }
            }
        };
        ops[0].setLabel("Select Script...");
        ops[0].setAlias("Select Script...");
        ops[1] = new ActionMenuItemBD()
        {
            public void m$action() throws Exception
            {
                // Clearing empties the selector and the arguments, and disables the argument field
                // and this item until a script is selected again.
                selbd.setVal("");
                setEnabled(false);
                _sarg.setVal("");
                _sarg.setEnabled(false);
            }
        };
        ops[1].setLabel("Clear Script");
        ops[1].setAlias("Clear Script");        
        if(_systemModel._allScriptNames.size() == 0)
            ops[0].setEnabled(false);
        else
            ops[0].setEnabled(true);
        
        // In edit mode this reads pbe's script name for every probe type, because the selector is
        // always built. pbe must therefore already be set.
        if(!_edit)
            ops[1].setEnabled(false);
        else
            {
                if(pbe.getScriptName().equals(""))
                    ops[1].setEnabled(false);
                else
                    ops[1].setEnabled(true);
            }
        

        MenuBD selMenu = new MenuBD();
        selMenu._items = ops;
        menu._menu = selMenu;
        selbd._menuBtn = menu;
        selbd.setAlias(menuStr);
        // The only call passes defVal as null, so this step is skipped. Edit values are set by the
        // script branch of constructProbeGroups instead.
        if(_edit && defVal != null)
            selbd.setVal(defVal);
        selbd._options.incl(FieldOption.UNEDITABLE);
        selbd.setWidth("123456789012345");
        return selbd;
  }
  
}
