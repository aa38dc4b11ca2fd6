/*
 * This is step three of the wizard: it shows the Layer 7 policies of the virtual server named in
 * the wizard. The constructor waits for the virtual-server and policy models, then builds a policy
 * table and two button groups over a fresh VServer clone. On each display, if the wizard's name is
 * non-blank and has changed, the policy group reloads. It clones the named server, or a new one if
 * the name is unknown, then rebuilds the table, the buttons and the move buttons. The table
 * captured at that moment feeds both save, which writes policy names into the wizard's cloned
 * server, and getSummary.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.wizard;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy.PolicyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VServer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.vservers.PoliciesTable;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.util.Vector;

public class PolicyBasPage extends CsmWizardPage {

    Device _device;
    PolicyModel _policyModel;
    VserverModel _vsModel;
    String _stepTitle          =  "<html><br><b> Step 3 of 4: Configure and associate Layer 7 Policies</b><br></html>";
    String _descr          =    "You can create and associate multiple Layer 7 Policies to the Virtual Server.\n"
           +"You can also select or delete existing Policies and can change the order of Policies. \n";

    
    TableBD policyTableBD;
    /**
     * The table read by save() and getSummary(). It stays the empty table created in the
     * constructor until g$onDisplay() rebuilds for a changed, non-blank name.
     */
    TableBD bckup_policyTableBD;
    ButtonGroupBD policyButtonBD;
    ButtonGroupBD policyMoveButtonBD;
    
    PoliciesTable    policy_names;
    String _vsName ;
    VServer _vs;
    GroupBD policy_Group ;
    GroupBD policy_Move_Group ;


    public PolicyBasPage(Device device) throws Exception  {
        super();
        
        _device = device;
        // Starting from "" keeps the equals() test in g$onDisplay() off a null. It also makes the
        // first display with any non-blank name trigger a rebuild.
        _vsName = "";
        _vsModel = (VserverModel)_device.lookupModel(VserverModel.class);
        // Both models must reach CONSTRUCTED before the policy table is built from their data.
        _vsModel.waitForState(ModelState.CONSTRUCTED);
        _policyModel = (PolicyModel)_device.lookupModel(PolicyModel.class);
        _policyModel.waitForState(ModelState.CONSTRUCTED);
        
        policyTableBD = new TableBD();
        bckup_policyTableBD = new TableBD();
        policyButtonBD = new ButtonGroupBD(Orientation.HORIZONTAL);
        policyMoveButtonBD = new ButtonGroupBD(Orientation.VERTICAL);
        // The first table is built over a clone of a new VServer, so it is not tied to any
        // existing virtual server.
        _vs = new VServer().cloneVserver();

        PoliciesTable policy_names = new PoliciesTable(_vs, _policyModel, _device);
        // These first components are the ones construct() places in the groups before any display.
        policyTableBD = policy_names.constructPolicyTable(false);
        policyButtonBD = policy_names.constructPoliciesButtonGrp();
        policyMoveButtonBD = policy_names.constructMoveButtonGrp();
         
        construct();
        setHelpTag("pol_set");
     }


    /**
     * Reads the name from the wizard, which must be an SLBAdvancedWizardCreation. For example,
     * going from "" to "vs1" rebuilds. A later display that still says "vs1" keeps the current
     * table and any edits made in it. A blank name never rebuilds.
     */
    public void g$onDisplay() throws Exception {

        String old_vsname = _vsName;

        _vsName = ((SLBAdvancedWizardCreation)getWizard())._vserverName;
        // Rebuild the policy groups only when the virtual server name has changed
        if(( !(_vsName == null) && (_vsName.trim().length()> 0)) && (!old_vsname.equals(_vsName))) {
            // load() adds fresh components, so each group is cleared first and refreshed
            // afterwards. policy_Group must load before policy_Move_Group, because its load
            // creates the move buttons the second group adds.
            policy_Group.clear();
            policy_Group.load();
            policy_Group.refresh();

            policy_Move_Group.clear();
            policy_Move_Group.load();
            policy_Move_Group.refresh();

            // load() has just replaced policyTableBD, so the new table is captured for save() and
            // getSummary().
            bckup_policyTableBD = policyTableBD;
        }

        // The move buttons are disabled on every display, whether or not a rebuild happened.
        policy_Move_Group.setEnabled(false);
    }

    public void construct() throws Exception {

        _group = new GroupBD();

        //Policies :
        GroupBD policy_cover_Group = new GroupBD();
        policy_cover_Group._layoutMode = Orientation.HORIZONTAL;
        policy_cover_Group.setLabel("Associated Policies");

        GroupBD policy_main_Group = new GroupBD();
        policy_Group = new GroupBD(){
            // Clones the named virtual server when it exists. A new name gets an empty clone,
            // and a blank name keeps the current _vs.
            public void load() throws Exception {
                if(!(_vsName == null || _vsName.trim().length()<= 0))
                    if(_vsModel.isExistingVserver(_vsName))
                        _vs = (_vsModel.getVserver(_vsName)).cloneVserver();
                    else
                        _vs = new VServer().cloneVserver();
                
                // Replacing the fields means that later reads, including policy_Move_Group.load(),
                // see the components for the newly chosen server.
                policy_names = new PoliciesTable(_vs, _policyModel, _device);
                policyTableBD = policy_names.constructPolicyTable(false);
                policyButtonBD = policy_names.constructPoliciesButtonGrp();
                policyMoveButtonBD = policy_names.constructMoveButtonGrp();
                add(policyTableBD);
                add(policyButtonBD);
            }
        };
        
        policy_Group._layoutMode = Orientation.VERTICAL;
        policy_Move_Group = new GroupBD(){
                public void load() throws Exception {
                    // Adds whichever move-button group policy_Group.load() built last.
                    policy_Move_Group.add(policyMoveButtonBD);
                }
        };
        policy_Move_Group.setEnabled(false);
        // The first fill of both groups uses the components built in the constructor, without
        // calling load().
        policy_Group.add(policyTableBD);
        policy_Group.add(policyButtonBD);
        policy_Move_Group.add(policyMoveButtonBD);

        // The table column takes all the extra width (weightx 1.0). The move-button column has
        // weight 0 and stays at the right edge, filling only vertically.
        policy_main_Group.add(policy_Group,
                    new LayoutConstraints().setGridx(0).setGridy(0)
                    .setWeightx(1.0).setWeighty(0.8)
                    .setAnchor(AnchorType.NORTHWEST)
                    .setFill(FillType.BOTH)
                    .setInsets(0, 5, 0, 0));

        policy_main_Group.add(policy_Move_Group,
                new LayoutConstraints().setGridx(1).setGridy(0)
                .setWeightx(0.0)
                .setAnchor(AnchorType.NORTHEAST)
                .setFill(FillType.VERTICAL)
                .setInsets(0, 0, 0, 5));

        policy_cover_Group.add(policy_main_Group);
        GroupBD polMainGroup = new GroupBD();
        GroupBD lblGroup = new GroupBD();
        GroupBD descGroup = new GroupBD();
        
        lblGroup.add(createLabelBD(_stepTitle));
        
        LabelBD note = new LabelBD();
        note.setText(_descr);

        descGroup.add(note);

        // Rows 0 to 2 stack the step title, the description and the policies box. Only the
        // policies row gets extra height (weighty 1.0).
        polMainGroup.add(lblGroup,
                        new LayoutConstraints().setGridx(0).setGridy(0)
                        .setWeightx(1.0).setWeighty(0.0)
                        .setAnchor(AnchorType.NORTHWEST)
                        .setFill(FillType.HORIZONTAL));
                        
        polMainGroup.add(descGroup,
                        new LayoutConstraints().setGridx(0).setGridy(1)
                        .setWeightx(1.0).setWeighty(0.0)
                        .setAnchor(AnchorType.NORTHWEST)
                        .setFill(FillType.HORIZONTAL)
                        .setInsets(0, 10, 0, 0));

        polMainGroup.add(policy_cover_Group,
                new LayoutConstraints().setGridx(0).setGridy(2)
                .setWeightx(1.0).setWeighty(1.0)
                .setAnchor(AnchorType.NORTHWEST)
                .setFill(FillType.BOTH)
                .setInsets(5, 10, 0, 0));
        	
        	_group.add(polMainGroup);

    }
    
    public ButtonBD createButtonBD(String alias) {
        ButtonBD b = new ButtonBD();
        b.setLabel(alias);
        return b;
    }
        private StringFieldBD createStringFieldBD(String alias) {
        StringFieldBD sf = new StringFieldBD();
        sf.setAlias(alias);
        sf.setWidth(alias);
        return sf;
    }
 
    /**
     * The field always reports two labels, so labels must hold at least two entries or
     * g$getLabel(1) fails.
     */
    private EnumFieldBD createEnumFieldBD(String alias, final String[] labels) {
        EnumFieldBD ef = new EnumFieldBD() {
            String [] _labels = labels;

            public int g$getNumberOfLabels() {
                return 2;
            }

            public String g$getLabel(int i) {
                return _labels[i];
            }
        };
        ef.setAlias(alias);
        ef.setWidth("12345678901234567890");
        return ef;
    }
    
    public LabelBD createLabelBD(String text) {
        LabelBD lbl = new LabelBD();
        lbl.setText(text);
        return lbl;
    }

    /**
     * Nothing is written here; the policy names are handed to the wizard by save().
     */
    public void commit() throws DiceException {
        
    }

    
    /**
     * Copies column 0 of every row, as strings and in table order, into the wizard's cloned
     * server. For example, rows p1 and p2 become [p1, p2]. An empty table leaves the clone's
     * policy names as they were.
     */
    public void save() {
        if (!(bckup_policyTableBD.getRowCount()==0)) {
            Vector policies = new Vector(10,5);
            for (int i=0; i < bckup_policyTableBD.getRowCount(); i++) {
                policies.add(((bckup_policyTableBD.getValueAt(i,0))).toString());
            }
            ((SLBAdvancedWizardCreation)getWizard())._VServerCloned.setPolicyNames(policies);
        }
    }


    /**
     * For rows p1 and p2 the summary is the header plus "p1<br>p2<br>". With no rows, _summary
     * stays null, and PageSummary renders that as a single space.
     */
    public PageSummary getSummary() {
         PageSummary pgs = new PageSummary();
         if (!(bckup_policyTableBD.getRowCount()==0)) {
             String summ = "<b><font color=0066CC>Associated Policies</font></b>";
             String pol = "";
             for (int i=0; i < bckup_policyTableBD.getRowCount(); i++) {
                    pol = pol + ((bckup_policyTableBD.getValueAt(i,0))).toString()+ "<br>";
             }
            pgs._summary = new String[2];
            pgs._summary[0] = summ;
            pgs._summary[1] = pol;
         }

        return pgs;
    }
    
    /**
     * Refreshes the table only when _vs has at least one policy name. A null or empty list does
     * nothing.
     */
    public void populatePolicyTable() {
    	Vector keys = new Vector();
    	keys = _vs.getPolicyNames();
    	if (keys != null && keys.size() > 0) {
    		policyTableBD.refresh();
    	}
    }
}
