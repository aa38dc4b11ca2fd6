/*
 * Builds the trap configuration group for a device. Its first sub-group holds trap enable
 * switches, each bound to instance 0 of an object identifier. The second holds a table of trap
 * receivers with address and community columns. A row of buttons follows. The group must be
 * finished through _$acceptCArgs, directly or through the static create, because hiVersion decides
 * which switches exist. The create button opens Dialog_CreateDlg and then refreshes the table, and
 * m$onDisplay disables that button for read-only users.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.Traps;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Group_Configuration extends GroupDD implements GeneratedIf
{
    private static final boolean isADP = false;
    /**
     * Version level from _$acceptCArgs; below 4 the six later switch fields stay null, so any code
     * reading them must check for null.
     */
    public int hiVersion;
    public ButtonDD ok;
    public ButtonDD apply;
    public ButtonDD cancel;
    public ButtonDD create;
    public ButtonDD delete;
    public ButtonDD print;
    public ButtonDD help;
    public ChoiceImplPropertyDD snmpEnableAuthenTraps;
    public ChoiceImplPropertyDD sysEnableChassisTraps;
    public ChoiceImplPropertyDD sysEnableModuleTraps;
    public ChoiceImplPropertyDD sysEnableBridgeTraps;
    public ChoiceImplPropertyDD sysEnableIpPermitTraps;
    public ChoiceImplPropertyDD sysEnableVmpsTraps;
    public ChoiceImplPropertyDD sysEnableConfigTraps;
    public ChoiceImplPropertyDD sysEnableEntityTrap;
    public ChoiceImplPropertyDD sysEnableStpxTrap;
    public Property_vtpNotificationsEnabledProp vtpNotificationsEnabledProp;
    public IpAddressImplPropertyDD sysTrapReceiverAddr;
    public StringImplPropertyDD sysTrapReceiverComm;
    public TableDD trapTable;

    /**
     * Builds the group for the given version level and registers it as the category's named group,
     * passing a null ElmtConstrArg to the constructor.
     */
    public static void create(CategoryDD c, int hiVersion) throws Exception
    { 
        c.h$setNamedGroup( new Group_Configuration(c, null)._$acceptCArgs(hiVersion)); 
    }

    public Group_Configuration(ElementDD diaOrCat, ElmtConstrArg c)
    {
        super(diaOrCat, c);
        _descriptor = Descriptor._Object;
        _hasOnDisplay = true;
        _label = "Configuration";
    }

    /**
     * m$construct is called here rather than in the constructor because it reads hiVersion, which
     * is only known now; returning this lets the result be chained into h$setNamedGroup.
     */
    public Group_Configuration _$acceptCArgs(int hiVersion) throws Exception
    { 
        this.hiVersion = hiVersion;
        m$construct();
        return this;
    }

    // the model-specific method with construction code.
    protected void m$construct() throws Exception
    {
        // The switch array always has ten slots; with hiVersion 3 the last six are null, and with
        // 4 or higher all ten hold properties.
        h$setElements(new ElementDD[]
        {
            new GroupDD(_thisElement, new ElmtConstrArg())
                .h$setElements(new ElementDD[]
                {
                    this.snmpEnableAuthenTraps = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("snmpEnableAuthenTraps"), Dsg.get(".1.3.6.1.2.1.11.30").inst(0)),
                    this.sysEnableChassisTraps = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("sysEnableChassisTraps"), Dsg.get(".1.3.6.1.4.1.9.5.1.1.24").inst(0)),
                    this.sysEnableModuleTraps = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("sysEnableModuleTraps"), Dsg.get(".1.3.6.1.4.1.9.5.1.1.25").inst(0)),
                    this.sysEnableBridgeTraps = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("sysEnableBridgeTraps"), Dsg.get(".1.3.6.1.4.1.9.5.1.1.26").inst(0)),
                    this.sysEnableIpPermitTraps = (hiVersion < 4 ? null : new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("sysEnableIpPermitTraps"), Dsg.get(".1.3.6.1.4.1.9.5.1.1.31").inst(0))),
                    this.sysEnableVmpsTraps = (hiVersion < 4 ? null : new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("sysEnableVmpsTraps"), Dsg.get(".1.3.6.1.4.1.9.5.1.1.33").inst(0))),
                    this.sysEnableConfigTraps = (hiVersion < 4 ? null : new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("sysEnableConfigTraps"), Dsg.get(".1.3.6.1.4.1.9.5.1.1.35").inst(0))),
                    this.sysEnableEntityTrap = (hiVersion < 4 ? null : new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("sysEnableEntityTrap"), Dsg.get(".1.3.6.1.4.1.9.5.1.1.39").inst(0))),
                    this.sysEnableStpxTrap = (hiVersion < 4 ? null : new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("sysEnableStpxTrap"), Dsg.get(".1.3.6.1.4.1.9.5.1.1.40").inst(0))),
                    this.vtpNotificationsEnabledProp = (hiVersion < 4 ? null : new Property_vtpNotificationsEnabledProp(_thisElement, new ElmtConstrArg().label("vtpNotificationsEnabledProp"))._$acceptCArgs(0))
                }),
            
            new GroupDD(_thisElement, new ElmtConstrArg().alias("Traps Receivers"))
                .h$setElements(new ElementDD[]
                {
                    this.trapTable = new TableDD(_thisElement, new ElmtConstrArg().label("trapTable"))
                    {
                        // Walks the receiver table's entry subtree; created in m$init and written
                        // through by m$delete, so m$delete relies on m$init having run first.
                        public transient ShadowObject $so0;
                        protected void m$init() throws Exception
                        {
                            _descriptor = Descriptor._Object;
                            // Row deletion is allowed and is carried out by m$delete below.
                            _rowsAreDeletable = true;
                            $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.5.1.1.5.1.1"));
                        }
                        protected int m$getHeight() throws Exception { return 10; }
                        // Deletes row i by writing 2 into that row of the walked shadow object and
                        // then saving only row i.
                        protected void m$delete(int i) throws Exception
                        { 
                            $so0.row(i).set(2);
                            $so0.save(i);
                        }
                    }
                    .h$set(new PropertyDD[]
                    {
                        this.sysTrapReceiverAddr = new IpAddressImplPropertyDD(_thisElement, new ElmtConstrArg().label("sysTrapReceiverAddr"), Dsg.walk(".1.3.6.1.4.1.9.5.1.1.5.1.2")),
                        this.sysTrapReceiverComm = new StringImplPropertyDD(_thisElement, new ElmtConstrArg().label("sysTrapReceiverComm"), Dsg.walk(".1.3.6.1.4.1.9.5.1.1.5.1.3"))
                    })
                })
        });
        
        // Each standard button's behaviour is picked by the integer code given to StdButtonDD;
        // create is the only custom ButtonDD, with its own action.
        h$setButtons(new ButtonDD[]
        {
            this.ok = new StdButtonDD(_thisElement, new ElmtConstrArg().label("ok"),1),
            
            this.apply = new StdButtonDD(_thisElement, new ElmtConstrArg().label("apply"),2),
            
            this.cancel = new StdButtonDD(_thisElement, new ElmtConstrArg().label("cancel"),7),
            
            this.create = new ButtonDD(_thisElement, new ElmtConstrArg().label("create").alias("Create"))
            {
                protected void m$action() throws Exception
                { 
                    // Open the row creation dialog through the Device object, then refresh the table
                    TableIf tblif = Device.getDialog().getTable(trapTable);
		    
		    // dc() hands this group's device context to the new dialog, so rows are created on the
		    // same device the table shows.
		    Device.openDialog(Dialog_CreateDlg.create(dc()), true);
		    
		    // Reloading the table lets a row added in the creation dialog show up in trapTable.
		    tblif.refresh();
                }
            },
            
            this.delete = new StdButtonDD(_thisElement, new ElmtConstrArg().label("delete"),5),
            
            this.print = new StdButtonDD(_thisElement, new ElmtConstrArg().label("print"),6),
            
            this.help = new StdButtonDD(_thisElement, new ElmtConstrArg().label("help"),8)
        });
    }

    /**
     * Only the create button is looked up through the dialog interface and disabled for read-only
     * users; every other button keeps its state here.
     */
    protected void m$onDisplay() throws Exception
    {
        DialogIf dlg = Device.getDialog();
        // disable create button if user is logged in as a
        // read-only user
        if (Device.isReadOnly())
        {
            dlg.getElement(create).setEnabled(false);
        }        
    }    

}
