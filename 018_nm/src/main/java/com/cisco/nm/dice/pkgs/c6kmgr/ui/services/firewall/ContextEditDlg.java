/*
 * Lets the user edit one firewall context's settings in a dialog. construct builds a single
 * "System" group whose fields are filled from the FwContext, and adds a "Management IP" subgroup
 * only when the context allows a management address. doOK writes the field values back into that
 * same FwContext object, then asks the C6KFWSM to validate and update it. The dialog closes
 * through super.doOK only after a successful save. A ContextAdminException from validation or
 * update asks the user whether to replace the existing admin context and, on yes, retries the
 * update.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ContextAdminException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class ContextEditDlg extends DialogBD
{
    /**
     * Module that validates and saves the edited context, and that supplies the current admin
     * context when an admin conflict arises.
     */
    C6KFWSM _fwsm;
    /**
     * Context being edited in place: construct reads it and doOK writes to it.
     */
    FwContext _context;

    StringFieldBD     _conName;  // Context Name
    StringFieldBD     _descr;    // Context Description
    StringFieldBD     _cURL;     // config URL
    BooleanFieldBD    _admin;    // Is this the Admin Context?
    StringFieldBD     _hostName; // host name
    StringFieldBD     _domainName; // Domain name
    IPAddressFieldBD  _mgmtIP;     // Management IP Address
    NetmaskComboField _mgmtIPMask; // Management Netmask
    BooleanFieldBD    _httpServer;  // Is the http server enabled?

    public ContextEditDlg(C6KFWSM fwsm, FwContext context)
    {
        _title = "Edit Context Details";
        _fwsm = fwsm;
        _context = context;
        setHelpTag("fwsm_modify_context_details");

        // Runs last, because construct reads _context and the management-IP permission from it.
        construct();
    }

    public void construct()
    {
        GroupBD g = new GroupBD();
        g.setLabel("System");
        _conName = new StringFieldBD();
        _conName.setAlias("Context Name:");
        _conName.setWidth("Context Name:            ");
        // The name cannot be edited here; doOK also uses it as the fallback host name.
        _conName._options.incl(FieldOption.READONLY);
        g.add(_conName);

        _descr = new StringFieldBD();
        _descr.setAlias("Description:");
        _descr.setWidth("Context Description:            ");
        g.add(_descr);

        _cURL = new StringFieldBD();
        _cURL.setAlias("Configuration URL:");
        _cURL.setWidth("Context URL:        ");
        g.add(_cURL);

        _admin = new BooleanFieldBD();
        _admin.setAlias("Make this the admin Context:");
        g.add(_admin);

        _hostName = new StringFieldBD();
        _hostName.setAlias("Host Name:");
        _hostName.setWidth("Host Name:            ");
        g.add(_hostName);

        _domainName = new StringFieldBD();
        _domainName.setAlias("Domain Name:");
        _domainName.setWidth("Domain Name:          ");
        g.add(_domainName);

        // When management addresses are not allowed, _mgmtIP and _mgmtIPMask stay null, so every
        // later use repeats this same check.
        if (_context.isMgmtIPAddressAllowed())
        {
            GroupBD mg = new GroupBD();
            mg.setLabel("Management IP");
            _mgmtIP = new IPAddressFieldBD();
            _mgmtIP.setAlias("Address:");
            _mgmtIP.setWidth("255.255.255.255");
            mg.add(_mgmtIP);

            String[] selOne = {"255.0.0.0", "255.255.0.0", "255.255.255.0"};
            _mgmtIPMask = new NetmaskComboField(selOne);
            _mgmtIPMask.setAlias("Mask:");
            _mgmtIPMask.setWidth("255.255.255.255");
            mg.add(_mgmtIPMask);

            g.add(mg);
        }

        _httpServer = new BooleanFieldBD();
        _httpServer.setAlias("Enable HTTP Server:");
        g.add(_httpServer);

        // initialize the fields
        _conName.setVal(_context.getName());
        _descr.setVal(_context.getDescr());
        _cURL.setVal(_context.getConfigUrl());

        // An admin context cannot be unticked in this dialog; a non-admin context can still be
        // ticked to become admin.
        if (_context.isAdmin())
            _admin._options.incl(FieldOption.READONLY);

        _admin.setVal( _context.isAdmin() );

        _hostName.setVal(_context.getHostName());
        _domainName.setVal(_context.getDomainName());

        // The mask is read only when an address exists, so a context without a management IP
        // leaves both fields empty.
        if (_context.isMgmtIPAddressAllowed() && _context.getMgmtIP() != null)
        {
            _mgmtIP.setVal(_context.getMgmtIP());
            _mgmtIPMask.setVal(_context.getMgmtIPMask().toString());
        }

        _httpServer.setVal( _context.getHTTPServerStatus());

        // Add the GroupBD to the dlg
        add(g);
        constructDialogButtons();
    }//construct()

    private void constructDialogButtons()
    {
        // Standard OK, Cancel and Help buttons; OK routes to doOK below.
        _buttons = new ButtonBD[]
        {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP)
        };
    }//constructDialogButtons()

    public void doOK()
    {
        try
        {
            // A null or whitespace-only URL such as "   " trims to length 0, and the resulting
            // DiceException reaches the last catch, which keeps the dialog open.
            if (_cURL.getVal() == null || _cURL.getVal().trim().length()==0)
                throw new DiceException("Please specify a Config URL for the context");

            // Values are copied onto _context before validation runs, so a rejected save still
            // leaves them on that object.
            _context.setConfigUrl(_cURL.getVal());
            _context.setDescr(_descr.getVal());
            _context.setAdmin(_admin.getVal());
            // A blank host name is replaced by the context name after a notice; for a context
            // named "ctx1", the host becomes "ctx1".
            if (_hostName.getVal() == null || _hostName.getVal().trim().length()==0)
            {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.INFORMATION, _engine.getMainFrame(), "Firewall Context Error", "Removing the host name will revert the host name back to the context name.");
                _context.setHostName(_context.getName());
            }
            else
                _context.setHostName(_hostName.getVal());

            _context.setDomainName(_domainName.getVal());
            if (_context.isMgmtIPAddressAllowed())
                _context.setMgmtIP(_mgmtIP.getStringVal(), _mgmtIPMask.getStringVal());

            _context.setHTTPServerStatus(_httpServer.getVal());

            // Validation runs before the update, so a rejected edit is never sent to update.
            _fwsm.validateeditFwContextnoAlloc(_context);
            _fwsm.updateFwContextnoAlloc(_context);
        }
        catch (ContextAdminException e)
        {
            // Any answer other than yes returns without super.doOK, leaving the dialog open.
            int retVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, _engine.getMainFrame(), "Firewall Context Error", e.getMessage() + ". Do you want to replace it with this context?");

            if (retVal != UIDMessageDialog.YES_CLICKED) return;

            // Unset the previous admin context before saving this one
            FwContext prevAdmin = _fwsm.getAdminContext();
            // Only the earlier admin object's flag is cleared here; the update below saves
            // _context alone.
            prevAdmin.setAdmin(false);
            try
            {
                // This retry skips validateeditFwContextnoAlloc, so the admin conflict is not
                // checked a second time.
                _fwsm.updateFwContextnoAlloc(_context);

            }
            catch(DiceException ex1)
            {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Firewall Context Error", ex1.getMessage());
                return;
            }

        }
        catch (DiceException e)
        {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Context Error", e.getMessage());
            return;
        }
        // Reached only after the first save succeeds or the confirmed retry succeeds.
        super.doOK();
    }//doOK()
}
