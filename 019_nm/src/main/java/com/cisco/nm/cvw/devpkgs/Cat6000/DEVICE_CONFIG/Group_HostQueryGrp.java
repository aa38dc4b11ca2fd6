/*
 * Builds a dialog group with one host-query table and seven buttons; create passes the enclosing
 * dialog along. _$acceptCArgs stores that dialog, then m$construct builds the table with its
 * thirteen column properties and the button row. The table keeps its own shadow object over a
 * walked Dsg column and uses it to mark and save a row on delete. The Create button opens a
 * separate creation dialog and then refreshes the table. When the device is read-only, m$onDisplay
 * disables Create and delete.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Group_HostQueryGrp extends GroupDD implements GeneratedIf
{

	private static final boolean isADP = false;

	public static void create(CategoryDD parent, DialogDD parentDialog) throws Exception
	{ 
		parent.h$setNamedGroup(new Group_HostQueryGrp(parent,null)._$acceptCArgs(parentDialog));
	}


    /**
     * Read only by the Create button's action, which hands it to Dialog_CreateDlg.create; it is
     * null until _$acceptCArgs runs.
     */
    public DialogDD parentDialog;


    public ButtonDD  ok;

    public ButtonDD  Create;

    public ButtonDD  delete;

    public ButtonDD  refresh;

    public ButtonDD  print;

    public ButtonDD  cancel;

    public ButtonDD  help;

    public Property_cnnEouHostQueryIndexProp cnnEouHostQueryIndexProp;

    public Property_cnnEouHostQueryMaskROProp cnnEouHostQueryMaskROProp;

    public Property_cnnEouHostQueryInterfaceROProp cnnEouHostQueryInterfaceROProp;

    public Property_cnnEouHostQueryIpAddrTypeProp cnnEouHostQueryIpAddrTypeProp;

    public Property_cnnEouHostQueryIpAddrROProp cnnEouHostQueryIpAddrROProp;

    public Property_cnnEouHostQueryMacAddrROProp cnnEouHostQueryMacAddrROProp;

    public Property_cnnEouHostQueryPostureTokenROProp cnnEouHostQueryPostureTokenROProp;

    public Property_cnnEouHostQuerySkipNHostsROProp cnnEouHostQuerySkipNHostsROProp;

    public IntegerImplPropertyDD cnnEouHostQueryTotalHosts;

    public IntegerImplPropertyDD cnnEouHostQueryRows;

    public LongImplPropertyDD cnnEouHostQueryCreateTime;

    public ChoiceImplPropertyDD cnnEouHostQueryStatus;

    public Property_cnnEouHostQueryPostureTokenStrROProp cnnEouHostQueryPostureTokenStrROProp;


    /**
     * The group's only element; the column property fields above are created inside its h$set
     * call.
     */
    public TableDD queryTable;



	public Group_HostQueryGrp(ElementDD parent, ElmtConstrArg args)
	{
		super(parent, args);
		this._descriptor = Descriptor._Object;
		// Set in the constructor, before any element exists; m$onDisplay below reads the Create
		// and delete fields, so it needs m$construct to have run first.
		this._hasOnDisplay = true;
		this._label = "HostQueryGrp";
	}


    public Group_HostQueryGrp _$acceptCArgs(DialogDD dialog)
         throws Exception
    {       
        // Assigned before m$construct, but nothing during construction reads it, only the Create
        // action later.
        this.parentDialog  = dialog;
        m$construct();
        return this;
    }



	protected void m$construct() throws Exception
	{
		h$setElements(
		new ElementDD[]{
       queryTable = new com.cisco.nm.cvw.cddbase.dlg.TableDD(_thisElement,new ElmtConstrArg().label("queryTable"))
        { 
            // This hook belongs to the table rather than the group, so the descriptor and shadow
            // object set here are the table's. The shadow object walks the same column that
            // cnnEouHostQueryStatus shows, and m$delete depends on it having been created here.
            protected void m$init() throws Exception
            {
                this._descriptor = Descriptor._Object;
                this._rowsAreDeletable = true; 
                this.shadowObject = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.7.1.13"));
            }
            
            // Setting the value and saving the row are two separate steps on the same row; an
            // exception from save propagates out of m$delete to its caller.
            protected void m$delete(int row) throws Exception
            {
                this.shadowObject.row(row).set(6);  // 6 = Delete
                this.shadowObject.save(row);
            }
            
             // Being transient, it is skipped by Java serialization of the table object.
             public transient ShadowObject shadowObject;
 
        }.h$set(
        new PropertyDD[]{
                                 
       cnnEouHostQueryIndexProp = new Property_cnnEouHostQueryIndexProp(_thisElement,new ElmtConstrArg().label("cnnEouHostQueryIndexProp").alias("Index"))._$acceptCArgs(),
    
       cnnEouHostQueryMaskROProp = new Property_cnnEouHostQueryMaskROProp(_thisElement,new ElmtConstrArg().label("cnnEouHostQueryMaskROProp").alias("Mask Type"))._$acceptCArgs(),
    
       cnnEouHostQueryInterfaceROProp = new Property_cnnEouHostQueryInterfaceROProp(_thisElement,new ElmtConstrArg().label("cnnEouHostQueryInterfaceROProp").alias("Interface Index"))._$acceptCArgs(),
    
       cnnEouHostQueryIpAddrTypeProp = new Property_cnnEouHostQueryIpAddrTypeProp(_thisElement,new ElmtConstrArg().label("cnnEouHostQueryIpAddrTypeProp"))._$acceptCArgs(),
    
       cnnEouHostQueryIpAddrROProp = new Property_cnnEouHostQueryIpAddrROProp(_thisElement,new ElmtConstrArg().label("cnnEouHostQueryIpAddrROProp").alias("IP Address"))._$acceptCArgs(),
    
       cnnEouHostQueryMacAddrROProp = new Property_cnnEouHostQueryMacAddrROProp(_thisElement,new ElmtConstrArg().label("cnnEouHostQueryMacAddrROProp").alias("MAC Address"))._$acceptCArgs(),
    
       cnnEouHostQueryPostureTokenROProp = new Property_cnnEouHostQueryPostureTokenROProp(_thisElement,new ElmtConstrArg().label("cnnEouHostQueryPostureTokenROProp").alias("Posture Token Type"))._$acceptCArgs(),
    
       cnnEouHostQuerySkipNHostsROProp = new Property_cnnEouHostQuerySkipNHostsROProp(_thisElement,new ElmtConstrArg().label("cnnEouHostQuerySkipNHostsROProp").alias("Skipped Hosts"))._$acceptCArgs(),
    
       cnnEouHostQueryTotalHosts = new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("cnnEouHostQueryTotalHosts").alias("Total Hosts"),
          Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.7.1.10")),
    
       cnnEouHostQueryRows = new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("cnnEouHostQueryRows").alias("Host Query Rows"),
          Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.7.1.11")),
    
       cnnEouHostQueryCreateTime = new LongImplPropertyDD(_thisElement,new ElmtConstrArg().label("cnnEouHostQueryCreateTime").alias("Query Create Time"),
          Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.7.1.12")),
    
       cnnEouHostQueryStatus = new ChoiceImplPropertyDD(_thisElement,new ElmtConstrArg().label("cnnEouHostQueryStatus").alias("Query Status"),
          Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.7.1.13")),
    
       cnnEouHostQueryPostureTokenStrROProp = new Property_cnnEouHostQueryPostureTokenStrROProp(_thisElement,new ElmtConstrArg().label("cnnEouHostQueryPostureTokenStrROProp").alias("Query Posture Token String"))._$acceptCArgs()
    
        })
    }); 
    
     // Every button except Create is a StdButtonDD selected by its trailing integer argument. The
     // trailing comma after help is legal in a Java array initializer and adds no element.
     h$setButtons( new ButtonDD[] 
    {  
         ok = new StdButtonDD(_thisElement, new ElmtConstrArg().label("ok"), 1),
    
         Create = new ButtonDD(_thisElement,new ElmtConstrArg().label("Create").alias("Create"))
        {
            protected void m$action() throws Exception
            {
                // The table handle is taken from the dialog current before the create dialog
                // opens, and that same handle is refreshed once openDialog returns.
                TableIf tblif = Device.getDialog().getTable(queryTable);
                Device.openDialog(Dialog_CreateDlg.create(dc(),parentDialog),true);
                tblif.refresh();
            }
        },
    
         delete = new StdButtonDD(_thisElement, new ElmtConstrArg().label("delete"), 5),
    
         refresh = new StdButtonDD(_thisElement, new ElmtConstrArg().label("refresh"), 3),
    
         print = new StdButtonDD(_thisElement, new ElmtConstrArg().label("print"), 6),
    
         cancel = new StdButtonDD(_thisElement, new ElmtConstrArg().label("cancel"), 7),
    
         help = new StdButtonDD(_thisElement, new ElmtConstrArg().label("help"), 8),
     });
    }


    /**
     * This only ever disables: nothing here re-enables Create or delete on a writable device, and
     * ok, refresh, print, cancel and help are left alone.
     */
    protected void m$onDisplay() throws Exception
    {
		final DialogIf dlg = Device.getDialog();
		if (Device.isReadOnly()) 
		{
			dlg.getElement(Create).setEnabled(false);
			dlg.getElement(delete).setEnabled(false);
		}
    }



}
