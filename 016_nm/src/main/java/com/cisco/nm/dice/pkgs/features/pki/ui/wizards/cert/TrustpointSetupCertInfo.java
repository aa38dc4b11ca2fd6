/*
 * A wizard page that collects the subject attributes of a trustpoint's certificate: the
 * distinguished-name parts, an unstructured name, a subject IP address, a serial-number flag and a
 * certificate purpose. The trustpoint object is held by the owning wizard and shared by its pages,
 * so this page reads from it and writes back to it. load() refills the fields through reset() and
 * then update() only when the trustpoint's name differs from the last one loaded. save() turns the
 * fields back into trustpoint settings. On bad input it shows a warning dialog and throws
 * NullException, which stops the save.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.X500DN;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.X500RDN;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.X500RDNType;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.CertUsage;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.ui.Constants;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

public class TrustpointSetupCertInfo
extends DefaultWizardPage
{

    /**
     * First combo entry, meaning no explicit purpose; update() shows it for CertUsage.DEFAULT, and
     * save() maps it, like any unmatched text, back to DEFAULT.
     */
    private static final String CERT_USAGE_STR_NONE = "";
    /**
     * The combo holds these description strings, so save() finds the chosen CertUsage by comparing
     * strings.
     */
    private static final String CERT_USAGE_STR_SSLCLIENT = CertUsage.SSL_CLIENT.getDescr();
    private static final String CERT_USAGE_STR_SSLSERVER = CertUsage.SSL_SERVER.getDescr();

    /**
     * Owning wizard, which supplies the shared trustpoint, the PKI platform, the trustpoint DM and
     * the page array used for navigation.
     */
    private TrustpointSetupWizard _wizard;
    
    /**
     * Name of the trustpoint whose values were last loaded into the fields. It starts as null, so
     * the first load() always fills them.
     */
    String contextName;

    /* UI fields */
    LabelBD _title;
    StringFieldBD commonName;
    StringFieldBD organizationUnit;
    StringFieldBD organization;
    StringFieldBD locality;
    StringFieldBD state;
    StringFieldBD country;
    StringFieldBD emailAddress;
    IPAddressFieldBD ipaddr;
    BooleanFieldBD inclSerialNum;
    StringFieldBD unStructName;
    ComboFieldBD usage;

    /**
     * The UI is built in the constructor and reads _wizard._pkiPlatform, so the wizard must set
     * that before creating this page.
     */
    public TrustpointSetupCertInfo(TrustpointSetupWizard wizard)
    {
    	_wizard = wizard;
        constructUI();
        setHelpTag("prxy_cert_atrib_wzd");
    }
    
    public void constructUI()
    {
        LayoutConstraints gbc = null;
        GroupBD grp = null;    
        // The platform name is used only in the serial-number checkbox label.
        String pkiPlatformName = _wizard._pkiPlatform.getName();
        ClientType clientType = Engine.getClientType();
        //--------------------- Constructing fields ----------------------
        // Title
        setWizardPageTitle("Step 2 of 5: Configure SSL Certificate Attributes");

		GroupBD subjectGroup = new GroupBD();
        GroupBD topLeftGroup = new GroupBD();
        topLeftGroup.setLabel("Subject Distinguished Name [DN]");
        commonName = new StringFieldBD();
        commonName.setAlias("Common Name [CN]");
        commonName.setWidth("<<<                    WIDTH                    >>>");
        organizationUnit = new StringFieldBD();
        organizationUnit.setAlias("Organization Unit [OU]");
        organizationUnit.setWidth("<<<                    WIDTH                    >>>");
        organization = new StringFieldBD();
        organization.setAlias("Organization [O]");
        organization.setWidth("<<<                    WIDTH                    >>>");
        locality = new StringFieldBD();
        locality.setAlias("Locality or City [L]");
        locality.setWidth("<<<                    WIDTH                    >>>");
        state = new StringFieldBD();
        state.setAlias("State or Province [ST]");
        state.setWidth("<<<                    WIDTH                    >>>");
        country = new StringFieldBD();
        country.setAlias("Country Code [C]");
        country.setWidth("<XX>");
        emailAddress = new StringFieldBD();
        emailAddress.setAlias("Email Address [EA]");
        emailAddress.setWidth("<<<                    WIDTH                    >>>");
        inclSerialNum = new BooleanFieldBD();
        inclSerialNum.setVal(false);
        inclSerialNum.setAlias(MessageFormat.format("Include {0} Serial Number",new String[]{pkiPlatformName}));
        
        // Subject DN
        subjectGroup = encloseGroup(commonName,subjectGroup);
        subjectGroup = encloseGroup(emailAddress,subjectGroup);
        subjectGroup = encloseGroup(organizationUnit,subjectGroup);
        subjectGroup = encloseGroup(organization,subjectGroup);
        subjectGroup = encloseGroup(locality,subjectGroup);
        subjectGroup = encloseGroup(state,subjectGroup);
        subjectGroup = encloseGroup(country,subjectGroup);
        
        GroupBD inclSerialNumGrp = new GroupBD();
        inclSerialNumGrp.add(inclSerialNum,GBCHelper.getGBC(0,0,1.0,1.0));
        
        subjectGroup.add(inclSerialNumGrp);
        
	    // FillType.NONE keeps the DN block at its natural size while weightx still gives it the
	    // horizontal slack.
	    gbc = getLayoutConstraints(0, 0).setWeightx(1.0).setFill(FillType.NONE);

        // Clients other than ClientType.SOL get a 5-unit bottom inset and SOL clients get 0. The
        // same choice is repeated for the other groups below.
        if(clientType != ClientType.SOL)
            gbc.setInsets(0,5,5,5);
        else
            gbc.setInsets(0,5,0,5);
        topLeftGroup.add(subjectGroup, gbc);

	    // Unstructured and Other fields
        unStructName = new StringFieldBD();
        unStructName.setAlias("Unstructured Name");
        // The label width is sized from the OU label text, so this label lines up with the DN
        // labels above it.
        unStructName.setLabelWidth("Organization Unit [OU]:");
        unStructName.setWidth("<<<                    WIDTH                    >>>");
        
        ipaddr = new IPAddressFieldBD();
        ipaddr.setAlias("Subject IP Address");    //x.x.x.x
        
        // Unstructured group
        GroupBD unStructGrp = new GroupBD();
        unStructGrp.setLabel("Unstructured (Optional)");
        grp = new GroupBD();
        gbc = getLayoutConstraints(0, 0).setWeightx(1.0).setFill(FillType.HORIZONTAL);
        grp.add(unStructName, gbc);
        gbc = getLayoutConstraints(0, 1).setWeightx(1.0).setFill(FillType.HORIZONTAL);
        grp.add(ipaddr, gbc);
	    gbc = getLayoutConstraints(0, 1).setWeightx(1.0).setFill(FillType.HORIZONTAL);
        if(clientType != ClientType.SOL)
            gbc.setInsets(0,5,5,5);
        else
            gbc.setInsets(0,5,0,5);
        unStructGrp.add(grp, gbc);
        
        // Others group
        GroupBD othersGrp = new GroupBD();
        othersGrp.setLabel("Other (Optional)");
        usage = new ComboFieldBD();
        // UNEDITABLE limits the user to the three listed entries, so the string comparisons in
        // save() cover every case.
        usage._options.incl(FieldOption.UNEDITABLE);
        usage.add(new String[]{CERT_USAGE_STR_NONE,
            CERT_USAGE_STR_SSLSERVER, CERT_USAGE_STR_SSLCLIENT});
        usage.setAlias("Certificate Purpose");
        usage.setLabelWidth("Organization Unit [OU]:");
        grp = new GroupBD();
        grp.add(usage);
        gbc = getLayoutConstraints(0, 0).setFill(FillType.NONE).setWeightx(1.0).setWeighty(1.0);
        if(clientType != ClientType.SOL)
            gbc.setInsets(0,5,5,5);
        else
            gbc.setInsets(0,5,0,5);
        othersGrp.add(grp, gbc);
        
	    //--------------------------------------------------------------------
        //--------------------- Constructing main panel ---------------------
	    grp = new GroupBD();

        // The description is wrapped at 85 characters before the label is made.
        LabelBD descr = GUIHelper.createLabel(GUIHelper.wrapLabel("Specify the SSL certificate attributes as recommended by your CA.",85));
        gbc = getLayoutConstraints(0,0);
        
        if(clientType != ClientType.SOL)
        	gbc.setInsets(0,5,8,5);
        else
        	gbc.setInsets(0,5,0,5);
        grp.add(descr,gbc);
        grp.add(topLeftGroup, 
                getLayoutConstraints(0, 1).setInsets(5,0,0,0));
        
        grp.add(unStructGrp, 
                getLayoutConstraints(0, 2).setInsets(5,0,0,0).setWeightx(1.0));
        grp.add(othersGrp, 
                getLayoutConstraints(0, 3).setWeightx(1.0).setWeighty(1.0).setInsets(5,0,0,0).setFill(FillType.BOTH));
        // FillType.BOTH with both weights at 1.0 lets the content take the page's spare space in
        // both directions.
        _group.add(grp, getLayoutConstraints(0, 1).setFill(FillType.BOTH).
               setInsets(0, Constants.CONFIG_WIZARD_INSETS.left,
                         Constants.CONFIG_WIZARD_INSETS.bottom,
                         Constants.CONFIG_WIZARD_INSETS.right).setWeightx(1.0).setWeighty(1.0));
    }
    
    /**
     * Any text typed into the unstructured name field is replaced each time the page is shown.
     */
    public void g$onDisplay()
    {
        // Refresh the unstructured name, the FQDN might have changed.
        setUnstructuredName();
    }
    
    /**
     * Writes happen in order (subject DN, unstructured name, usage, IP, serial flag). If the IP
     * check later aborts with NullException, the earlier values stay written to the trustpoint.
     */
    public void save() throws Exception
    {
        String val = null;
        
        // Construct the X500DN and then get the string
        X500DN dn = new X500DN();
        try
        {
        	// Blank or whitespace-only fields are skipped, so no empty RDN is added. A kept value
        	// is passed untrimmed: " Acme " is stored with its spaces.
        	if (commonName.getStringVal() != null && commonName.getStringVal().trim().length() > 0) dn.setCommonName(commonName.getStringVal());
        	if (emailAddress.getStringVal() != null && emailAddress.getStringVal().trim().length() > 0) dn.setEmailAddress(emailAddress.getStringVal());
        	if (organizationUnit.getStringVal() != null && organizationUnit.getStringVal().trim().length() > 0) dn.setOrganizationUnit(organizationUnit.getStringVal());
        	if (organization.getStringVal() != null && organization.getStringVal().trim().length() > 0) dn.setOrganization(organization.getStringVal());
        	if (locality.getStringVal() != null && locality.getStringVal().trim().length() > 0) dn.setLocality(locality.getStringVal());
        	if (state.getStringVal() != null && state.getStringVal().trim().length() > 0) dn.setState(state.getStringVal());
        	if (country.getStringVal() != null && country.getStringVal().trim().length() > 0) dn.setCountry(country.getStringVal());
        }
        catch (DiceException e)
        {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error", e.getMessage());
            throw new NullException();
        }
        // If the trustpoint rejects the built DN, its subject is set to the empty string instead
        // and no error reaches the user.
        try{
        	_wizard.trustpoint.setSubjectName(dn);
        }catch(Exception e){
        	_wizard.trustpoint.setSubjectName("");
        }
        // The value is trimmed, and an empty result becomes null, meaning no unstructured name.
        // For example, "   " becomes "" and then null. Only non-empty text goes through
        // DMHelper.validateCmdPhrase.
        val = unStructName.getVal();
        if (val != null)
            val = val.trim();
        
        if (val != null && !val.equals("")){
        	DMHelper.validateCmdPhrase(val, "unstructured name");
        }else if (val != null){
        	val = null;
        }
        _wizard.trustpoint.setUnstructuredName(val);
        
        try
        {
            // Any exception here, including one from a null combo value, leaves the trustpoint's
            // usage unchanged. It is logged only when Env.verbose is set.
            val = usage.getStringVal();

            if (val.equals(CERT_USAGE_STR_SSLSERVER))
                _wizard.trustpoint.setCertUsage(CertUsage.SSL_SERVER);
            else if (val.equals(CERT_USAGE_STR_SSLCLIENT))
                _wizard.trustpoint.setCertUsage(CertUsage.SSL_CLIENT);
            else
                _wizard.trustpoint.setCertUsage(CertUsage.DEFAULT);
        }
        catch (Exception e)
        {
            if (Env.verbose) Log.printStackTrace(e);
        }
        
        // When ipaddr passes validateFieldBD, its text must also be a legal IP address or the save
        // aborts with a dialog. Otherwise the subject IP is cleared to the empty string.
        if(validateFieldBD(ipaddr))
        {
            if(!IPAddress.isLegalIPAddress(ipaddr.getStringVal()))
            {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, 
                                                 "Wizard Error",
                                                 "Specify a valid IP address.");
                throw new NullException();
            }
            _wizard.trustpoint.setSubjectIPAddress(ipaddr.getStringVal());
        }else{
        	_wizard.trustpoint.setSubjectIPAddress("");
        }
        // The checkbox value is copied straight into the trustpoint's public field.
        _wizard.trustpoint.includeSerialNumber = inclSerialNum.getVal();
    }

    /**
     * The next page is always at index 2 of the wizard's page array, whatever was entered.
     */
    public WizardPageBD g$getNextPage()
    {
        return _wizard.configurationPages[2];
    }
    
    /**
     * An empty stored name is replaced by the environment's FQDN, a non-empty one such as
     * "router1" is kept, and null passes through unchanged to the field.
     */
    public void setUnstructuredName()
    {
        Trustpoint tp = _wizard.trustpoint;
        String fqdn = tp.getUnstructuredName();
        if (fqdn != null && fqdn.equals(""))
            fqdn = _wizard._trustpointDM.env.getFQDN();
        unStructName.setVal(fqdn);
    }
    
    /**
     * Builds a comma-joined, lower-case-key string from the filled DN fields, leaving out email.
     * For example, CN "web", O "Acme" and C "US" give "cn=web,o=Acme,c=US".
     */
    public String getSubjectName()
    {
        String name = "";
        if(validateFieldBD(commonName))
            name = "cn=" + commonName.getStringVal();
        if(validateFieldBD(organizationUnit))
            name = name + ",ou=" + organizationUnit.getStringVal();
        if(validateFieldBD(organization))
            name = name + ",o=" + organization.getStringVal();
        if(validateFieldBD(locality))
            name = name + ",l=" + locality.getStringVal();
        if(validateFieldBD(state))
            name = name + ",st=" + state.getStringVal();
        if(validateFieldBD(country))
            name = name + ",c=" + country.getStringVal();
        return(name);
    }
    
    /**
     * load() is called to initalize the GUI.  The trustpoint is the input to the
     * wizard from the config GUI.
     *
     * @throws Exception
     */
    public void load() throws Exception
    {
        // Superclass loading runs first, before the fields are refreshed from the trustpoint.
        super.load();
        
        String tpName = _wizard.trustpoint.getName();
        // If context has changed, update the fields with the new db.
        if (contextName == null || !contextName.equals(tpName))
        {
            reset();
            update();
            contextName = tpName;
        }
        // The title is rebuilt from getMaxSteps(), replacing the fixed "of 5" text set in
        // constructUI().
        setWizardPageTitle("Step 2 of " + _wizard.getMaxSteps() + ": " +
                           "Configure SSL Certificate Attributes");
    }
 
    /**
     * Update GUI and fields with values from the trustpoint db
     */
    private void update()
    {
        Trustpoint tp = _wizard.trustpoint;
        X500RDN[] rdns;
        String subIPAddr = null;
        String dnVal = null;
        rdns = null;
        try
        {
        	// getAttr returns the attribute with its key prefix, so each substring drops that
        	// prefix: 3 characters for "cn=", "ou=" and "st=", and 2 for "o=", "l=" and "c=". For
        	// example, "cn=web" becomes "web".
        	dnVal = tp.getSubjectName();            
            if (dnVal != null && !dnVal.equals(""))
            {
            	X500DN dn = new X500DN(dnVal);
            	dnVal = dn.getAttr(X500RDNType.CN);
            	if(!dnVal.equals("")) commonName.setVal(dnVal.substring(3));
            	// Email is read through getRDNs and takes the first value as it is, with no prefix
            	// stripping.
            	rdns = dn.getRDNs(X500RDNType.EA);
                if (rdns != null && rdns.length > 0)
                    emailAddress.setVal (rdns[0].getStringVal());
                
                dnVal = dn.getAttr(X500RDNType.OU);
            	if(!dnVal.equals("")) organizationUnit.setVal(dnVal.substring(3));
            	dnVal = dn.getAttr(X500RDNType.O);
            	if(!dnVal.equals("")) organization.setVal(dnVal.substring(2));
            	dnVal = dn.getAttr(X500RDNType.L);
            	if(!dnVal.equals("")) locality.setVal(dnVal.substring(2));
            	dnVal = dn.getAttr(X500RDNType.ST);
            	if(!dnVal.equals("")) state.setVal(dnVal.substring(3));
            	dnVal = dn.getAttr(X500RDNType.C);
            	if(!dnVal.equals("")) country.setVal(dnVal.substring(2));
            }
        }
        catch (DiceException e)
        {
            // A parse error is only logged. Fields set before the failure keep their new values,
            // and the rest keep what reset() gave them.
            Log.printStackTrace(e);
        }

        inclSerialNum.setVal(tp.includeSerialNumber);
        subIPAddr = tp.getSubjectIPAddress();
        // A null or empty stored IP leaves the field as reset() cleared it.
        if(subIPAddr != null && !subIPAddr.equals(""))
        {
             ipaddr.setVal(new IPAddress(subIPAddr));
        }
        CertUsage certUsage = tp.getCertUsageCfg();
        // Because update() always sets the combo here, the SSL-server default from reset() never
        // survives a load().
        if (certUsage != CertUsage.DEFAULT)
            usage.setVal(certUsage.getDescr());
        else
            usage.setVal(CERT_USAGE_STR_NONE);
       
        // Same FQDN fallback as setUnstructuredName(): an empty stored name shows the environment
        // FQDN.
        String fqdn = tp.getUnstructuredName();
        if (fqdn != null && fqdn.equals(""))
            fqdn = _wizard._trustpointDM.env.getFQDN();
        unStructName.setVal(fqdn);
    }
    
    /**
     * Clears the fields before update() refills them. The IP and unstructured name are set to null
     * rather than "".
     */
    private void reset()
    {
    	commonName.setVal("");
        emailAddress.setVal("");
        organizationUnit.setVal("");
        organization.setVal("");
        locality.setVal("");
    	state.setVal("");
        country.setVal("");
        ipaddr.setVal(null);
        inclSerialNum.setVal(false);
        usage.setVal(CERT_USAGE_STR_SSLSERVER);
        unStructName.setVal(null);
    }
}
