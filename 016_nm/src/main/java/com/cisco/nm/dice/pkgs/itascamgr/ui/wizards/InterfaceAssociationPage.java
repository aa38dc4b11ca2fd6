/*
 * Runs the last step of a load-balancing wizard: the user picks or creates an L3-L4 service policy
 * and chooses whether to use it globally or on selected VLAN interfaces. The page reads policy
 * maps and interfaces from two device models, waiting until each reports the CONSTRUCTED state.
 * Picking a policy enables the scope group and rebuilds the interface selector, pre-filled with
 * the interfaces already using that policy. save builds the policy's load-balance rule from the
 * wizard's class map and L7 policy, then stores the policy on the wizard. commit writes the
 * wizard's class maps and policy maps into the model, then attaches the policy to each selected
 * VLAN interface. commit relies on save having stored the policy first.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroupType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_pmap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipInservice;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AbstractInterfaceModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AccessRuleDirection;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.ServicePolicy;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;

import java.util.Vector;

public class InterfaceAssociationPage extends AbstractSLBWizardPage{

    Device _device;
    
    /**
     * Policy map built or reused by save and then handed to the wizard.
     */
    PolicyMap _pmap;

    AbstractMPCModel _ampcDM;

    AbstractInterfaceModel _aintfDM;

    /**
     * The two radio choices are kept mutually exclusive by their change handlers.
     */
    BooleanFieldBD _global;
    BooleanFieldBD _local;

    LabelBD _globallbl;
    LabelBD _locallbl;

    /**
     * Holds the radio pair, their labels and the interface selector. It stays disabled until a
     * policy name is chosen.
     */
    GroupBD _globalgrp;

    /**
     * Replaced by updateintfgrp each time a policy name is picked.
     */
    InterfaceSelectorGrp _intfgrp;

    /**
     * Read-only field filled only through its menu; save and getSummary read the name from it.
     */
    SelectorFieldBD _svcpolname;

    public InterfaceAssociationPage(Device _device) 
    {
        super();
        this._device = _device;

        try{
            _ampcDM = (AbstractMPCModel)_device.getModel(AbstractMPCModel.class);
            // Both models are waited on before construct runs, because construct reads their
            // policy maps.
            _ampcDM.waitForState(ModelState.CONSTRUCTED);

            _aintfDM = (AbstractInterfaceModel)_device.getModel(AbstractInterfaceModel.class);
            _aintfDM.waitForState(ModelState.CONSTRUCTED);
        }catch(Exception e){
            e.printStackTrace();
        }
        construct();
    }

    void construct()
    {
        // Only policy maps of the L3-L4 classification feature type are offered by name in the
        // selector dialog.
        PolicyMap[] pmaps = _ampcDM.getFeatureTypePolicyMaps(FeatureType.L3_L4_Classification).toArray();
        String[] pmapnames = new String[pmaps.length];
        for(int i=0;i<pmapnames.length;i++)
            pmapnames[i] =  pmaps[i]._name;

        GroupBD svcpolGrp = new GroupBD();
        _svcpolname = getSvcPolicySelector(pmapnames);
        _svcpolname.setAlias("Service Policy Name");
        _svcpolname.setWidth("XXXXXXXXXXXXXXXXXXXX");
        svcpolGrp.add(_svcpolname);

        _globalgrp = new GroupBD();
        _globalgrp.setLabel("");

        _global = new BooleanFieldBD()
        {
            public void g$onChange()
            {
                // If both radios end up off, this one turns back on, so one choice is always set.
                // If it is on, the other radio is switched off.
                if((getVal() == false)&&(_local.getVal() == false))
                    setVal(true);

                if(getVal())
                    _local.setVal(false);
            }
        };
        _global.setAlias("Global policy");
        _global._options.incl(FieldOption.RADIO);
        _globallbl = new LabelBD();
        _globallbl.setText("This option will make the service policy as the global policy");
        _globalgrp.add(_global);
        _globalgrp.add(_globallbl);

        _local = new BooleanFieldBD()
        {
            public void g$onChange()
            {
                // Mirrors the global handler: one of the two radios is always on, and never both.
                if((getVal() == false)&&(_global.getVal() == false))
                    setVal(true);

                if(getVal())
                    _global.setVal(false);
            }
        };
        _local.setAlias("Apply to interfaces");
        _local._options.incl(FieldOption.RADIO);
        _locallbl = new LabelBD();
        _locallbl.setText("This option will apply the service policy to the selected interfaces.");
        _globalgrp.add(_local);
        _globalgrp.add(_locallbl);


        
        // The first selector uses an empty policy name. It is replaced with one built for the real
        // name once a policy is picked.
        _intfgrp = new InterfaceSelectorGrp(_device, _aintfDM, "", "Available Interfaces", "Selected Interfaces");

        _globalgrp.add(_intfgrp);
        // Scope and interface choices stay locked until a service policy is chosen from the menu.
        _globalgrp.setEnabled(false);

        String _stepTitle = "<html><br><b> Step 4 of 4: " +
                            "Configure a L3-L4 Policy and apply to Interfaces" +
                            "</b><br></html>";
        String _descr = "This page will help you to Create a L3-L4 Service Policy. Based on the respective\n"
                        +"selection as \"Global Policy\" or \"Apply to Interfaces\" this policy will be applied.";


        LabelBD title = new LabelBD();
        title.setText(_stepTitle);
        LabelBD descr = new LabelBD();
        descr.setText(_descr);


        // Rows 0 to 3 stack the title, description, policy field and scope group. Only the scope
        // group has a vertical weight, so it takes any extra height.
        _group.add(title, new LayoutConstraints().
                setGridx(0).
                setGridy(0).
                setWeightx(1.0).
                setWeighty(0.0).
                setAnchor(AnchorType.NORTHWEST).
                setFill(FillType.HORIZONTAL));

        _group.add(descr, new LayoutConstraints().
                setGridx(0).
                setGridy(1).
                setWeightx(1.0).
                setWeighty(0.0).
                setAnchor(AnchorType.NORTHWEST).
                setFill(FillType.BOTH).setInsets(0, 10, 0, 0));

        _group.add(svcpolGrp, new LayoutConstraints().
                setGridx(0).
                setGridy(2).
                setWeightx(1.0).
                setWeighty(0.0).
                setAnchor(AnchorType.NORTHWEST).
                setFill(FillType.BOTH).setInsets(5, 10, 0, 0));

        _group.add(_globalgrp, new LayoutConstraints().
                setGridx(0).
                setGridy(3).
                setWeightx(1.0).
                setWeighty(1.0).
                setAnchor(AnchorType.NORTHWEST).
                setFill(FillType.BOTH).setInsets(5, 10, 0, 0));
    }


    private SelectorFieldBD getSvcPolicySelector(final String[] pmapnames)
    {
        final SelectorFieldBD selbd = new SelectorFieldBD();
        MenuButtonBD menu = new MenuButtonBD();
        menu.setLabel("...");
        // The array is final so the anonymous items can reach each other. The select and create
        // items use it to enable Clear.
        final ActionMenuItemBD[] ops = new ActionMenuItemBD[3];
        ops[0] = new ActionMenuItemBD()
        {
            @Override
            public void m$action() throws Exception
            {
                SelectorDlg seldlg = null;
                seldlg = new SelectorDlg(_device, "Service Policy Selector", "Select a Service Policy Name", "Name", pmapnames);
                seldlg.open();
                // An action of 0 is treated as acceptance. A blank or whitespace-only choice is
                // ignored and leaves the page unchanged.
                if (seldlg.getAction() == 0)
                {
                    String selValue = seldlg.selectedValue;
                    if(selValue == null || selValue.trim().length() == 0)
                        return;
                    selbd.setVal(selValue);

                    ops[2].setEnabled(true);
                    _globalgrp.setEnabled(true);
                    // The interface selector is rebuilt so it starts with the interfaces already
                    // carrying the chosen policy.
                    updateintfgrp(selValue);
                }
            }
        };
        ops[0].setLabel("Select Service Policy...");
        ops[0].setAlias("Select Service Policy...");
        ops[1] = new ActionMenuItemBD()
        {
            @Override
            public void m$action() throws Exception
            {
                SvcPolicyDlg dlg = new SvcPolicyDlg(_device);
                dlg.open();
                if(dlg.getAction() == 0)
                {
                    // The name typed in the create dialog is used as the policy name. save later
                    // builds a new policy map for it when the model has none.
                    selbd.setVal(dlg._name.getVal());

                    ops[2].setEnabled(true);
                    _globalgrp.setEnabled(true);
                    updateintfgrp(dlg._name.getVal());
                }

            }
        };
        ops[1].setLabel("Create Service Policy...");
        ops[1].setAlias("Create Service Policy...");
        ops[2] = new ActionMenuItemBD()
        {
            @Override
            public void m$action() throws Exception
            {
                // Clearing empties the name and locks the scope group, and Clear disables itself
                // until a name is chosen again. The interface selector is not rebuilt here.
                selbd.setVal("");
                this.setEnabled(false);
                _globalgrp.setEnabled(false);
            }
        };
        ops[2].setLabel("Clear...");
        ops[2].setAlias("Clear...");

        MenuBD selMenu = new MenuBD();
        selMenu._items = ops;
        selMenu._items[2].setEnabled(false);
        menu._menu = selMenu;

        selbd._menuBtn = menu;
        // Marked uneditable so the name can change only through the menu items.
        selbd._options.incl(FieldOption.UNEDITABLE);
        selbd.setWidth("123456789012345");

        return selbd;
    }
    
    void updateintfgrp(String svcpolname)
    {
        // The old selector is removed from the engine before a new one is built for the new policy
        // name.
        if(_intfgrp != null)
        {
            _globalgrp.getEngineIf().clearInstance(_intfgrp);
            _intfgrp = null;
        }
        // The group is emptied and refilled in the same order as in construct, with the new
        // selector last.
        _globalgrp.clear();
        _intfgrp = new InterfaceSelectorGrp(_device, _aintfDM, svcpolname, "Available Interfaces", "Selected Interfaces");
        _globalgrp.add(_global);
        _globalgrp.add(_globallbl);
        _globalgrp.add(_local);
        _globalgrp.add(_locallbl);
        _globalgrp.add(_intfgrp);
        // Picking a policy switches the scope to "Apply to interfaces" by default.
        _local.setVal(true);
        _globalgrp.refresh();
    }

    @Override
    public void save() throws Exception
    {
        String temp = _svcpolname.getVal();

        // A null or whitespace-only name is rejected before any policy map is touched.
        if(( temp == null) || ( temp.trim().length() == 0))
            throw new DiceException("You must enter a valid service policy name.");

        // An existing map with this name is reused; otherwise a new L3-L4 classification map is
        // created.
        _pmap = _ampcDM.getPolicyMap(temp);
        if(_pmap == null)
        {
            _pmap = new PolicyMap(temp, FeatureType.L3_L4_Classification);
        }

        ClassMap vs = ((SLBWizard)getWizard())._vserverCMap;
        
        // The rule matches the wizard's vserver class map under the number 10. Its load-balance
        // action group applies the wizard's L7 policy and puts the VIP in service.
        CompoundRule cr = new CompoundRule(new Integer(10), vs._name);

        ActionGroup ag = new ActionGroup(ActionGroupType.LOADBALANCE, FeatureType.L3_L4_Classification);

        Action_L3_L4_load_balancing_pmap act = new Action_L3_L4_load_balancing_pmap(((SLBWizard)getWizard())._l7policy._name);

        Action_L3_L4_load_balancing_vipInservice act1 = new Action_L3_L4_load_balancing_vipInservice();

        ag._actions.add(act);
        ag._actions.add(act1);
        cr._actionGroups.add(ag);
        _pmap._rules.add(cr);
        
        ((SLBWizard)getWizard())._l3l4policy = _pmap;

        // This check runs after the rule is added and the policy is stored on the wizard.
        if(_intfgrp.getSelectedInterfaces() == null)
        {
            throw new DiceException("You must select at least one interface, to apply this service policy.");
        }

    }

    @Override
    public PageSummary getSummary()
    {
        PageSummary pageSummary = new PageSummary();

        String vcmapname = ((SLBWizard)getWizard())._vserverCMap._name;
        // Four summary lines are produced; the first is a blank spacer.
        String[] summ = new String[4];

        summ[0] = " ";
        summ[1] = "L3_L4 Classification Service Policy Name :" + _svcpolname.getStringVal();
        summ[2] = "Vserver class map : " + vcmapname ;
        summ[3] = "     LoadBalance action : " + ((SLBWizard)getWizard())._l7polName;
        
        pageSummary._summary = summ;
        
        return pageSummary;
    }

    public void commit() throws Exception
    {
        // The vserver class map, the advanced class maps, and the L7 and L3-L4 policy maps are put
        // into the model, keyed by name.
        ClassMap vs = ((SLBWizard)getWizard())._vserverCMap;
        
        _ampcDM._classMaps.put(vs._name, vs);

        Vector lbmaps = ((SLBWizard)getWizard())._advClassMaps;
        ClassMap adv;
        int count = lbmaps.size();
        for(int i=0;i<count;i++)
        {
            adv = (ClassMap)lbmaps.get(i);
            _ampcDM._classMaps.put(adv._name, adv);
        }

        PolicyMap L7 = ((SLBWizard)getWizard())._l7policy;
        _ampcDM._policyMaps.put(L7._name, L7);

        // This reads the policy that save stored on the wizard.
        PolicyMap L3 = ((SLBWizard)getWizard())._l3l4policy;
        _ampcDM._policyMaps.put(L3._name, L3);

        String[] aplIntfs = _intfgrp.getSelectedInterfaces();

        // For example, the entry "\"Vlan20\"" has its quotes replaced by spaces and is trimmed to
        // "Vlan20". Dropping the first four characters leaves "20", which is the key looked up in
        // _ifMap.
        for(int i=0;i<aplIntfs.length;i++)
        {
            // strip quotes and the "Vlan" prefix to get the interface number key
            VlanInterface intf = (VlanInterface)_aintfDM._ifMap.get(aplIntfs[i].replace('"', ' ').trim().substring(4));
            // Each found interface gets the policy in the input direction. Names with no matching
            // interface are skipped without error.
            ServicePolicy sp = new ServicePolicy(L3._name, AccessRuleDirection.INPUT);
            if(intf != null)
                intf._servicePoliciesList.add(sp);   
        }

    }
}
