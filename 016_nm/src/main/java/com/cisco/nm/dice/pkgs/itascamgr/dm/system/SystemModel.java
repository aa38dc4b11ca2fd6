/*
 * Manages a device's system settings. Once the connection is up, init sets the CLI parser from the
 * version model, fetches the user account over HTTP unless it is already known, fetches the
 * version, blocks on each request and then marks the model constructed. accept fills the host name
 * and static routes from the running-config stream, and generateDelivery compares the admin
 * credentials against the _backup snapshot. The response handlers write their results straight
 * into this object and into the shared HTTP personality, which getUserAccount and toAscii read.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.system;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchType;
import com.cisco.nm.dice.pkgs.itascamgr.dm.ItascaHttpPersonality;
import com.cisco.nm.dice.pkgs.itascamgr.dm.UserAccount;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.HttpRequest;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.util.Str;
import com.cisco.nm.util.UtilEnv;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class SystemModel extends ModelController implements ShowRunResponseHandlerIf 
{
    /**
     * This device's snapshot, which generateDelivery compares against.
     */
    public transient SystemModel _backup;
    /**
     * init dereferences both transient models without a null check, so they must be set before it
     * runs.
     */
    transient AbstractConnectionModel _connModel;
    transient AbstractVersionModel _abstractVersionModel;

    public transient ItascaHttpPersonality _httpPersonality;
    public String _hostName;
    public String _version;
    public String _runningos;
    public String _license;
    /**
     * Both default to admin. generateDelivery calls equals on the backup's copies, so the backup's
     * values must not be null.
     */
    public String _adminpassword = "admin";
    public String _adminusername = "admin";
    public StaticRouteList _staticRouteList = new StaticRouteList();

	public SystemModel(ItascaHttpPersonality httpPersonality)
	{
		_httpPersonality = httpPersonality;
	}

	/**
	 * Matches the two HTTP requests init can send; when a user account is already present, only
	 * the version request goes out.
	 */
	protected int nofInitialRequests()
	{
		return 2;
	}

    public void init() throws Exception
    {
        // Without a connection the model still reaches CONSTRUCTED, with the version, license and
        // account left as they were.
        if (!_connModel.isConnected())
        {
            changeState(ModelState.CONSTRUCTED);
            return;
        }
		_device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());
		if (_httpPersonality._userAccount == null) 
		{
			// The account is queried under the primary username stored for this host.
			String user = _device._dc.getDAARepository().getValidAttr(_device._dc._hostname, DAAType.PRIMARY_USERNAME)._value;
			Request rq1 = _device._dc.enqRequest
				(new HttpRequest(this,
					"show user-account "+user,
					400)
				.setHandler(new ShowUserAccHandler(this)));
			// Each request is waited on before the next one is queued, so the version query is
			// queued only after the account request completes.
			rq1.waitForCompletion();
		}
        Request cliSV = _device._dc.enqRequest
			(new HttpRequest(this,
			"show version",
			300)
		.setHandler(new ShowVersionHandler(this)));

        cliSV.waitForCompletion();
        changeState(ModelState.CONSTRUCTED);
    }     

	/*==================  Parsing part Start ===================*/
    public void accept(CmdValuesStream cvs) throws Exception {
        CmdValues cmd = null;
        // Reads until the stream returns null, and each command is checked against both patterns
        // independently.
        while ( (cmd = cvs.read()) != null) {
            String cmdName = cmd.getCmdName();
            if (cmdName.equals("hostname")) {
              _hostName = cmd.getValue("name");
            }
            // The keys read here are the ones IpRouteMajorCmd.generateCLI writes.
            if( cmd.getCmdName().equals("ip") && cmd.containsKey("route")) {
                String destPrefix = cmd.getValue("destPrefix");
                String destPrefixMask = cmd.getValue("destPrefixMask");
                String gatewayIpAddress = cmd.getValue("gatewayIpAddress");
                if (UtilEnv.debug) {
                    System.out.println("destPrefix:" + destPrefix);
                    System.out.println("destPrefixMask:" + destPrefixMask);
                    System.out.println("gatewayIpAddress:" + gatewayIpAddress);
                }
                StaticRoute sr = new StaticRoute();
                sr._destPrefix = new IPAddress(destPrefix);
                sr._destPrefixMask = new Netmask(destPrefixMask);
                sr._gatewayIpAddress = new IPAddress(gatewayIpAddress);
                sr.print();
                // Uses StaticRoute equality, so a repeated identical ip route line is stored once,
                // while the same prefix and mask through a different gateway adds a second entry.
                if (!_staticRouteList.contains(sr)) {
                    _staticRouteList.add(sr);
                }
            }
        }
        
    }
	/*==================  Parsing part End ===================*/

    public void generateDelivery() {
        // Emits one username command, only when the admin name or password differs from _backup.
        // It uses the same role and domain that ShowUserAccHandler sets. Without a backup there is
        // nothing to compare, and nothing is emitted.
        if (_backup == null) return;
        ConfigValues cvs = _device._dc.getConfTCliContext().getDelivery();
        if( ! _backup._adminpassword.equals(_adminpassword) ||
            ! _backup._adminusername.equals(_adminusername) ) {
            // Keyword slots such as password, 0, role and domain carry their own text as their
            // value; only the entries whose keys end in val vary.
            CmdValues cmd = new CmdValues("username");
            cmd.setValue("usernameval", _adminusername );
            cmd.setValue("password", "password");
            cmd.setValue("0", "0");
            cmd.setValue("passwordval", _adminpassword );
            cmd.setValue("role", "role");
            cmd.setValue("rolenameval", "Admin");
            cmd.setValue("domain", "domain");
            cmd.setValue("domainnameval", "default-domain");
            cvs.addCmdValues(cmd);
        }
    }

    public String toAscii() {
        StringBuffer sb = new StringBuffer();
        sb.append("_hostName = " + Str.quoted(_hostName) + "\n");
        // Requires the user account to be set, because it is dereferenced directly.
        sb.append(_httpPersonality._userAccount.toAscii() + "\n");

        return sb.toString();
    }

	/**
	 * Waits for the MPC model to be constructed. A failed wait is only logged, and the two class
	 * maps are then added regardless, keyed by name.
	 */
	public void addClassMap() {
		AbstractMPCModel _abstractMPCModel = (AbstractMPCModel) _device.getModel(AbstractMPCModel.class);
		try
		{
			_abstractMPCModel.waitForState(ModelState.CONSTRUCTED);
		}
		catch(Exception e)
		{
			Log.println("Error is waitForState - Waiting for AbstractMPCModel");
		}
	    ClassMap cm1 = new ClassMap("hello", FeatureType.L3_L4_Classification, MatchType.match_all);
        cm1._descr = "This is a L3_L4 Classmap";
        _abstractMPCModel._classMaps.put(cm1._name, cm1);
	    ClassMap cm2 = new ClassMap( "hello2", FeatureType.L3_L4_Classification, MatchType.match_any );
        cm2._descr = "This is a L3_L4 Classmap for LoadBalancing";
        _abstractMPCModel._classMaps.put(cm2._name, cm2);
	}

	/**
	 * Returns whatever the personality currently holds, which ShowUserAccHandler sets during init.
	 */
	public UserAccount getUserAccount() 
	{
		return _httpPersonality._userAccount;
	}
}
