/*
 * Collects a destination, mask and next-hop gateway for one static route on the interface chosen
 * on the previous page. load picks the target firewall: the admin context clone in multi-mode,
 * otherwise the wizard's blade. save builds an FwSRoute with metric 1 on the previous page's
 * _fwInterface and validates it. commit then adds the route to the firewall, which save and commit
 * re-resolve in the same way. save, commit and getSummary do nothing when all three fields are
 * empty, and commit and getSummary rely on _fwsRoute and _fwIf, which save sets.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwSRoute;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Log;

public class StaticRoute_Page   extends AbstractFwWizardPage
{
    Device              _device;

    /**
     * Defaults to 1 until setStepNumber replaces it.
     */
    int                 _stepNumber = 1;
    
    String              _stepTitle  = "Configure Static Route (Optional)";

    String              _pageDescription    = "Add a static route to the PDM interface on the blade, so " +
                                            "that the blade can communicate to the inside network.";

    GroupBD             _stRtParamGrp;

    IPAddressFieldBD    _destIP;
    IPAddressFieldBD    _gwIP;
    NetmaskComboField   _mask;
    C6KFWSM             _firewall;

    FwSRoute            _fwsRoute;

    /**
     * Taken from the previous page during save; commit and getSummary reuse it.
     */
    FwInterface         _fwIf;

    /**
     * Every route built here gets this metric.
     */
    private static final int DEFAULT_METRIC = 1;

    public  StaticRoute_Page(Device device)
    {
        _device = device;
        setHelpTag("fwsm_wizard_static_routes");
    }

    public void load()
    {
        if (getWizard() instanceof MultiMode_FirewallSetup_Wizard)
            _firewall = ((MultiMode_FirewallSetup_Wizard)getWizard()).getAdminContextClone();
        else
            _firewall = ((FirewallSetup_Wizard)getWizard()).getFwModule();
        // The fields are built only on the first load, so values entered earlier survive a return
        // to this page.
        if (null == _stRtParamGrp)
            constructUI();
        populateUI();
    }

    public void populateUI()
    {
        Log.println("Calling populateUI in Inside Interface Conf");
    }

    public void constructUI()
    {
        if (null == getStepTitle())
            setStepTitle(_stepTitle);
        
        if ( null == getDescription() )
            setDescription(_pageDescription, Constants.Wizard_Descr_sampleString);
        
        _stRtParamGrp = new GroupBD();

        _destIP = new IPAddressFieldBD();
        _destIP._alias = "Destination IP Address";

        _mask   = new NetmaskComboField();
        
        _gwIP   = new IPAddressFieldBD();
        _gwIP._alias = "Next Hop Gateway";

        // Fields are added in this order: destination, mask, gateway.
        _stRtParamGrp.add(_destIP);
        _stRtParamGrp.add(_mask);
        _stRtParamGrp.add(_gwIP);
        performLayout();
    }
    
    /**
     * Two-column cell with horizontal fill, NORTHWEST anchor and no insets.
     */
    private LayoutConstraints getConstraints(int gridx, int gridy)
    {
        LayoutConstraints constraints = new LayoutConstraints();
        constraints.setGridx(gridx);
        constraints.setGridy(gridy);
        constraints.setGridwidth(2);
        constraints.setGridheight(1);
        constraints.setWeightx(0.0);
        constraints.setWeighty(0.0);
        constraints.setAnchor(AnchorType.NORTHWEST);
        constraints.setFill(FillType.HORIZONTAL);
        constraints.setInsets(0,0,0,0);
        return constraints;
    }
    
    public void performLayout()
    {
        GroupBD bufferGrp = new GroupBD();
        bufferGrp.add(_stRtParamGrp);
        bufferGrp.setLabel("Static Route Parameters");

        // The labelled group sits at row 3, fills both ways, and has a 230-pixel bottom inset.
        bufferGrp._layoutConstraints=new LayoutConstraints()
                .setGridx(0)
                .setGridy(3)
                .setGridwidth(1)
                .setGridheight(1)
                .setWeightx(0.0)
                .setWeighty(1.0)
                .setAnchor(AnchorType.NORTHWEST)
                .setFill(FillType.BOTH)
                .setInsets(20, 10, 230, 10);
        constructPage(bufferGrp);
    }
    
    public int getStepNumber()
    {
        return _stepNumber;
    }

    public void setStepNumber(int stepNumber)
    {
        _stepNumber = stepNumber;
    }

    public void save() throws Exception
    {
        // no data to save, return out.
        if (!hasUserEnteredData())
            return;
        try
        {
            // The previous page is cast to InsideInterface_Page; its _fwInterface supplies the
            // route's interface name.
            InsideInterface_Page ifPage = null;
            WizardPageBD prevPage = getPrevPage();
            if (null != prevPage)
                ifPage = (InsideInterface_Page)prevPage;
            if (null == ifPage)
            {
                Log.println("Bug in wizard construction... Previous page is null");
                return;
            }
            _fwIf = ifPage._fwInterface;

            // The route uses the interface name, the three field strings and DEFAULT_METRIC.
            _fwsRoute   =new FwSRoute(_fwIf.getName(),
                        _destIP.getStringVal(),_mask.getStringVal(),_gwIP.getStringVal(),DEFAULT_METRIC);

            // In multi-mode or context setup, the target firewall is re-read from the wizard's
            // clone, so validation and commit use the same object.
            if (getWizard() instanceof MultiMode_FirewallSetup_Wizard)
                _firewall = ((MultiMode_FirewallSetup_Wizard)getWizard()).getAdminContextClone();

            if (getWizard() instanceof FirewallContextSetup_Wizard)
                _firewall = ((FirewallContextSetup_Wizard)getWizard()).getContextClone();
            
            // A DiceException from validation is rewrapped as a UIDException titled "Wizard
            // Error".
            _firewall.validateaddSRoute(_fwsRoute, _fwIf);
        }
        catch (DiceException ex)
        {
            throw new UIDException("Wizard Error", ex);
        }
    }

    /**
     * True if any one field is non-empty. For example, a gateway alone makes it true, and the
     * route is then built and left for validation to accept or reject.
     */
    private boolean hasUserEnteredData()
    {
        if (((_destIP.getStringVal() != null) && (_destIP.getStringVal().length() != 0)) ||
            ((_mask.getStringVal() != null) && (_mask.getStringVal().length() != 0)) ||
            ((_gwIP.getStringVal() != null) && (_gwIP.getStringVal().length() != 0)))
            return true;
        else
            return false;
    }

    public void commit() throws DiceException
    {
        // no data to save, return out.
        if (!hasUserEnteredData())
            return;

        // Re-resolves _firewall the same way save does before adding the route that save built.
        if (getWizard() instanceof MultiMode_FirewallSetup_Wizard)
            _firewall = ((MultiMode_FirewallSetup_Wizard)getWizard()).getAdminContextClone();

        if (getWizard() instanceof FirewallContextSetup_Wizard)
            _firewall = ((FirewallContextSetup_Wizard)getWizard()).getContextClone();

        _firewall.addSRoute(_fwsRoute, _fwIf);
    }

    public PageSummary getSummary()
    {
        // _fwIf is the interface stored by save.
        PageSummary pageSummary = new PageSummary();
        // no data to save, return out.
        if (!hasUserEnteredData())
        {
            pageSummary._summary = null;
            return pageSummary;
        }

        // Five HTML lines; the &nbsp; pairs indent the details under the heading.
        String summary[] = new String[5];

        summary[0] = "Static Route Details:";
        summary[1] = "&nbsp;&nbsp;Interface Name - " + _fwIf.getName();
        summary[2] = "&nbsp;&nbsp;Destination Address - " + _destIP.getStringVal();
        summary[3] = "&nbsp;&nbsp;Destination Mask - " + _mask.getStringVal();
        summary[4] = "&nbsp;&nbsp;Next Hop Address - " + _gwIP.getStringVal();

        pageSummary._summary = summary;

        return pageSummary;
    }
}
