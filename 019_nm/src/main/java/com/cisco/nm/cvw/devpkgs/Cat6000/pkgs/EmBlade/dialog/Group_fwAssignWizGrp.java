package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CliExtract.Extract_Clis;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDataModel.Sup_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Class Group_fwAssignWizGrp
 *
 */
public class Group_fwAssignWizGrp extends GroupDD implements GeneratedIf
{

    /**
    Creator method.
    @param c CategoryDD 
    @param p$ext Extract_Clis 
    @param p$supdb Sup_DB 
    @param p$loginD credInfo 
    @param p$slotno String 
    @param p$ipaddress String 
    @param p$parent DialogDD 
    @param p$sup_clis Vector 
    @throws Exception if creation fails.
    */
    public static void create(CategoryDD c,
     Extract_Clis p$ext,  Sup_DB p$supdb,  credInfo p$loginD,  String p$slotno,  String p$ipaddress,  DialogDD p$parent,  Vector p$sup_clis) throws Exception
    {
        c.h$setNamedGroup(new Group_fwAssignWizGrp(c,null)
            ._$acceptCArgs(p$ext, p$supdb, p$loginD, p$slotno, p$ipaddress, p$parent, p$sup_clis));
    }

    static private final boolean isADP = false;
    /**
    Constructor
    @param parent element that contains this group
    @param elmtConstrArg construction arguments
    */
    public Group_fwAssignWizGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _hasOnDisplay = true;
        _label = "fwAssignWizGrp";
    }

    /**
    Extract_Clis parameter
    */
    public Extract_Clis ext;
    /**
    Sup_DB parameter
    */
    public Sup_DB supdb;
    /**
    credInfo parameter
    */
    public credInfo loginD;
    /**
    String parameter
    */
    public String slotno;
    /**
    String parameter
    */
    public String ipaddress;
    /**
    DialogDD parameter
    */
    public DialogDD parent;
    /**
    Vector parameter
    */
    public Vector sup_clis;
    /**
    Accepts the creation arguments.
    @param p$ext Extract_Clis 
    @param p$supdb Sup_DB 
    @param p$loginD credInfo 
    @param p$slotno String 
    @param p$ipaddress String 
    @param p$parent DialogDD 
    @param p$sup_clis Vector 
    @throws Exception if initialization fails
    */
    public Group_fwAssignWizGrp _$acceptCArgs(Extract_Clis p$ext,  Sup_DB p$supdb,  credInfo p$loginD,  String p$slotno,  String p$ipaddress,  DialogDD p$parent,  Vector p$sup_clis) throws Exception
    {
        //compute arguments
        this.ext = p$ext;
        this.supdb = p$supdb;
        this.loginD = p$loginD;
        this.slotno = p$slotno;
        this.ipaddress = p$ipaddress;
        this.parent = p$parent;
        this.sup_clis = p$sup_clis;
        // The supervisor lists fill the VLAN ID and name columns and the checkbox column, so they
        // must be read before m$construct builds the table.
        vlanNo = supdb.getVlanIdList();
        vlan_name = supdb.getVlanNameList();
        // These are the VLANs already assigned on the device; updateVlanVec always starts from
        // this array, so it must be non-null.
        FwvlanNo = ext.getFwAssignedVlans();
        // Starts empty and is shared with the checkbox property, which reads it as the checked
        // set; it is refilled in place so that reference stays valid.
        lFwvlanNo = new Vector();
        //initialize component
        m$construct();

        return this;
    }
    /**
    Constructs the group elements and buttons.
    @throws Exception if component creation fails
    */
    protected void m$construct() throws Exception
    {
        // The hidden dummyassign property carries the queued CLIs as one colon-joined string, so
        // they reach m$write with the dialog data.
        h$setElements(new ElementDD[]{
            new GroupDD(_thisElement,new ElmtConstrArg().layout('V'))
                .h$setElements(new ElementDD[]{
		        supvlantable=new Group_fwAssignWizGrp$1(this,_thisElement,new ElmtConstrArg().label("supvlantable"))
			        .h$set(new PropertyDD[]{
                    vlanno = new Property_ServBladeRoProp(_thisElement,new ElmtConstrArg().label("vlanno"))._$acceptCArgs("VLAN ID",vlanNo),
                    vlanname = new Property_ServBladeRoProp(_thisElement,new ElmtConstrArg().label("vlanname"))._$acceptCArgs("VLAN Name",vlan_name),
                    assignok = new Property_FwcheckboxVecProp(_thisElement,new ElmtConstrArg().label("assignok"))._$acceptCArgs("Assign VLAN to Blade",vlanNo,lFwvlanNo),
		        }),
                dummyassign = new Property_dummyAssignProp(_thisElement,new ElmtConstrArg().label("dummyassign"))._$acceptCArgs()
            })
        });
        h$setButtons(new ButtonDD[]{
             next = new Group_fwAssignWizGrp$2(this, _thisElement, new ElmtConstrArg().label("next").alias("Next")),
            cancel = new Group_fwAssignWizGrp$3(this, _thisElement, new ElmtConstrArg().label("cancel").alias("Cancel")),
            print = new StdButtonDD(_thisElement,new ElmtConstrArg().label("print"), 6),
            help = new StdButtonDD(_thisElement,new ElmtConstrArg().label("help"), 8)
        });
    }
    /**
    Read data.
    @throws Exception on failure to read data
    */
    protected void m$read() throws Exception
    {
	updateVlanVec();
    }

    /**
    Write data.
    @throws Exception on failure to write data
    */
    protected void m$write() throws Exception
    {
	//empty the vec
	Dialog_wizDialog.sup_clis.removeAllElements();

	// Splits the string built by the Next button, e.g. "set vlan 10 firewall-vlan 3:" gives one
	// CLI; an empty value leaves sup_clis empty.
	String tmpstr = dummyassign.value;
	StringTokenizer st = new StringTokenizer(tmpstr, ":");
	while(st.hasMoreTokens())
	{
		Dialog_wizDialog.sup_clis.addElement(st.nextToken());
	}
	// Rebuilds the checked set after sup_clis is replaced, so the table shows the device state
	// plus the pending changes.
	updateVlanVec();
    }

    /**
    On display.
    @throws Exception on failure
    */
    protected void m$onDisplay() throws Exception
    {
	//invisible this element
	Device.getDialog(parent).getElement(dummyassign).setVisible(false);
    }

    public Vector lFwvlanNo;
    public String[] vlanNo;
    public String[] vlan_name;
    public String[] FwvlanNo;

    /**
	LIST OF ELEMENT IN THIS CLASS
    */

    public TableDD supvlantable;

    public Property_ServBladeRoProp vlanno;
    public Property_ServBladeRoProp vlanname;
    public Property_FwcheckboxVecProp assignok;
    public Property_dummyAssignProp dummyassign;

    public ButtonDD next;
    public ButtonDD cancel;
    public ButtonDD help;
    public ButtonDD print;

	/**
		Rebuilds the list of firewall VLANs from the VLANs already
		assigned and the pending set/clear CLIs
	*/

	void updateVlanVec()
	{
	 	// Clears in place rather than making a new Vector, because the checkbox property holds
	 	// this same Vector.
	 	if(lFwvlanNo.size() > 0)
			lFwvlanNo.removeAllElements();

		for(int i = 0; i< FwvlanNo.length;i++)
		{
			lFwvlanNo.addElement(FwvlanNo[i]);
		}

		String vlno = "";
		// now check for the cli in the vector
		//set vlan <id> firewall-vlan <slot>
		for(int i=0; i < Dialog_wizDialog.sup_clis.size();i++)
		{
			// A CLI counts as a set if "set" appears anywhere in it, so this test also matches a
			// clear command that contains "set" elsewhere.
			if(((String)Dialog_wizDialog.sup_clis.elementAt(i)).indexOf("set") != -1)
			{
				// Offset 9 skips "set vlan ", e.g. "set vlan 10 firewall-vlan 3" gives "10"; this
				// fails if a CLI lacks "firewall-vlan" or has another prefix.
				vlno = ((String)Dialog_wizDialog.sup_clis.elementAt(i)).substring(9,((String)Dialog_wizDialog.sup_clis.elementAt(i)).indexOf("firewall-vlan")-1).trim();
				lFwvlanNo.addElement(vlno);
			}

			if(((String)Dialog_wizDialog.sup_clis.elementAt(i)).indexOf("clear") != -1)
			{
				// Offset 11 skips "clear vlan ", e.g. "clear vlan 10 firewall-vlan 3" gives "10".
				vlno = ((String)Dialog_wizDialog.sup_clis.elementAt(i)).substring(11,((String)Dialog_wizDialog.sup_clis.elementAt(i)).indexOf("firewall-vlan")-1).trim();

				// A clear for a VLAN not in the list is ignored; only the first matching entry is
				// removed.
				if(lFwvlanNo.indexOf(vlno) != -1)
				{
					lFwvlanNo.removeElementAt(lFwvlanNo.indexOf(vlno));
				}
			}
		}
	}
}
