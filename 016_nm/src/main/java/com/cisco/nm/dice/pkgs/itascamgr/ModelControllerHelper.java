/*
 * Moves a hard-coded list of data models, each looked up in a DiceContainer by its Class, into
 * ModelState.CONSTRUCTED, one call after another in source order. Each Class is resolved from its
 * fully qualified name on first use by loadClass and then kept in a matching static field, so
 * later calls reuse that Class object instead of calling Class.forName again. These fields are
 * shared by every caller of setAllModelStateConstructed for as long as the class stays loaded. A
 * name that cannot be resolved stops the run with NoClassDefFoundError: models earlier in the list
 * have already changed state and later ones are left untouched.
 */
package com.cisco.nm.dice.pkgs.itascamgr;

import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.api.DiceContainer;

/**
 * ModelControllerHelper sets a fixed set of data models held by the
 * DiceContainer to the CONSTRUCTED state.
 */
public class ModelControllerHelper {
	/**
	 * Sets each of the listed data models to the CONSTRUCTED state.
	 * 
	 * @param dc
	 *            container the data models are looked up in
	 */
	public static void setAllModelStateConstructed(DiceContainer dc) {
		// Every block below follows one pattern. If the cached field is still null, loadClass
		// resolves the name, and the assignment both stores the result in the field and yields it
		// as the value of the conditional. That Class is passed to getDataModel, and the returned
		// model is switched to CONSTRUCTED. Trace: on the first call httpConnectionModelClass is
		// null, so Class.forName runs once and fills it; on a second call the field is non-null
		// and the lookup goes straight to the container.
		dc.getDataModel(
				httpConnectionModelClass != null ? httpConnectionModelClass
						: (httpConnectionModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.base.dm.httpconnection.HttpConnectionModel")))
				.changeState(ModelState.CONSTRUCTED);
		// Steps run strictly in order, so if this name fails to load, the HttpConnectionModel data
		// model above has already changed state while nothing below it has.
		dc.getDataModel(abstractConnectionModelClass != null ? abstractConnectionModelClass
				: (abstractConnectionModelClass = loadClass(
						"com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel")))
				.changeState(ModelState.CONSTRUCTED);
		dc.getDataModel(abstractVersionModelClass != null ? abstractVersionModelClass
				: (abstractVersionModelClass = loadClass(
						"com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel")))
				.changeState(ModelState.CONSTRUCTED);
		// If this name fails to resolve, the AbstractVersionModel data model is already
		// CONSTRUCTED while this one is not, since nothing undoes earlier steps.
		dc.getDataModel(versionModelImplClass != null ? versionModelImplClass
				: (versionModelImplClass = loadClass(
						"com.cisco.nm.dice.pkgs.itascamgr.dm.version.VersionModelImpl")))
				.changeState(ModelState.CONSTRUCTED);
		// The field, not the string, decides whether a lookup by name happens. Once
		// systemModelClass is set, editing the name here has no effect for as long as this class
		// stays loaded.
		dc.getDataModel(
				systemModelClass != null ? systemModelClass
						: (systemModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.itascamgr.dm.system.SystemModel")))
				.changeState(ModelState.CONSTRUCTED);

		// The MPC group starts here with the abstract model, followed by the inspection,
		// management, load-balance, optimization and L3/L4 models. Each has its own field, so no
		// two steps share a cached Class.
		dc.getDataModel(
				abstractMPCModelClass != null ? abstractMPCModelClass
						: (abstractMPCModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(httpInspectionMPCModelClass != null ? httpInspectionMPCModelClass
				: (httpInspectionMPCModelClass = loadClass(
						"com.cisco.nm.dice.pkgs.features.mpc.cli.httpinspect.HttpInspectionMPCModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(telephonyInspectionMPCModelClass != null ? telephonyInspectionMPCModelClass
				: (telephonyInspectionMPCModelClass = loadClass(
						"com.cisco.nm.dice.pkgs.features.mpc.cli.telephonyinspect.TelephonyInspectionMPCModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				ftpInspectionMPCModelClass != null ? ftpInspectionMPCModelClass
						: (ftpInspectionMPCModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.mpc.cli.ftpinspect.FtpInspectionMPCModel")))
				.changeState(ModelState.CONSTRUCTED);

		// Any of these MPC steps can be moved or removed alone, because each one reads and writes
		// only its own field and depends on no value from its neighbours.
		dc.getDataModel(
				mgmtMPCModelClass != null ? mgmtMPCModelClass
						: (mgmtMPCModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.mpc.cli.mgmt.MgmtMPCModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				loadBalanceMPCModelClass != null ? loadBalanceMPCModelClass
						: (loadBalanceMPCModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.mpc.cli.loadbalance.LoadBalanceMPCModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				optimizationMPCModelClass != null ? optimizationMPCModelClass
						: (optimizationMPCModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.mpc.cli.optimization.OptimizationMPCModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				l3_l4MPCModelClass != null ? l3_l4MPCModelClass
						: (l3_l4MPCModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.mpc.cli.l3_l4.L3_L4MPCModel")))
				.changeState(ModelState.CONSTRUCTED);

		// For the virtualization models the abstract class comes before the concrete one, but this
		// order is not kept throughout the list, as the resource class pair just below shows.
		dc.getDataModel(abstractContextModelClass != null ? abstractContextModelClass
				: (abstractContextModelClass = loadClass(
						"com.cisco.nm.dice.pkgs.features.virtualization.dm.AbstractContextModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				contextModelClass != null ? contextModelClass
						: (contextModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.virtualization.cli.ContextModel")))
				.changeState(ModelState.CONSTRUCTED);

		// Here the concrete ResourceClassModel precedes AbstractResourceClassModel. A change that
		// relies on abstract-first order must not assume it for this pair, nor for the IP DHCP,
		// static VLAN, parameter map, SSL, object group and physical interface pairs.
		dc.getDataModel(
				resourceClassModelClass != null ? resourceClassModelClass
						: (resourceClassModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.resourceclass.cli.ResourceClassModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				abstractResourceClassModelClass != null ? abstractResourceClassModelClass
						: (abstractResourceClassModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.resourceclass.dm.AbstractResourceClassModel")))
				.changeState(ModelState.CONSTRUCTED);

		// The interface and zone models alternate abstract then concrete, all from the itascamgr
		// interfaces package.
		dc.getDataModel(abstractInterfaceModelClass != null ? abstractInterfaceModelClass
				: (abstractInterfaceModelClass = loadClass(
						"com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AbstractInterfaceModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				interfaceModelClass != null ? interfaceModelClass
						: (interfaceModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.InterfaceModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(abstractZoneModelClass != null ? abstractZoneModelClass
				: (abstractZoneModelClass = loadClass(
						"com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AbstractZoneModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				zoneModelClass != null ? zoneModelClass
						: (zoneModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.ZoneModel")))
				.changeState(ModelState.CONSTRUCTED);

		// The port management pair comes from the features interfaces package, separate from the
		// itascamgr interface models above, and has its own cached fields.
		dc.getDataModel(
				abstractPortManagModelClass != null ? abstractPortManagModelClass
						: (abstractPortManagModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.interfaces.dm.AbstractPortManagModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				portmanaginterfaceModelClass != null ? portmanaginterfaceModelClass
						: (portmanaginterfaceModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.interfaces.cli.PortmanaginterfaceModel")))
				.changeState(ModelState.CONSTRUCTED);

		// ACLModel and SNMPModel stand alone, with no abstract counterpart in this list.
		dc.getDataModel(
				aCLModelClass != null ? aCLModelClass
						: (aCLModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.mpcacl.cli.ACLModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				sNMPModelClass != null ? sNMPModelClass
						: (sNMPModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.snmp.dm.SNMPModel")))
				.changeState(ModelState.CONSTRUCTED);

		// The high availability pair is listed abstract first, then concrete.
		dc.getDataModel(abstractHighAvailabilityModelClass != null ? abstractHighAvailabilityModelClass
				: (abstractHighAvailabilityModelClass = loadClass(
						"com.cisco.nm.dice.pkgs.features.ha.dm.AbstractHighAvailabilityModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				highAvailabilityModelClass != null ? highAvailabilityModelClass
						: (highAvailabilityModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.ha.cli.HighAvailabilityModel")))
				.changeState(ModelState.CONSTRUCTED);

		// The four action list models are ordered with both abstract classes first, then both
		// concrete ones, rather than as alternating pairs.
		dc.getDataModel(
				abstractActionlistModelClass != null ? abstractActionlistModelClass
						: (abstractActionlistModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.actionlist.dm.AbstractActionlistModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				abstractActionlisthttpModelClass != null ? abstractActionlisthttpModelClass
						: (abstractActionlisthttpModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.actionlist.dm.AbstractActionlisthttpModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				actionlistModelClass != null ? actionlistModelClass
						: (actionlistModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.actionlist.cli.ActionlistModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				actionlisthttpModelClass != null ? actionlisthttpModelClass
						: (actionlisthttpModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.actionlist.cli.ActionlisthttpModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				optimizeModelClass != null ? optimizeModelClass
						: (optimizeModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.optimize.cli.OptimizeModel")))
				.changeState(ModelState.CONSTRUCTED);

		// The real server, server farm, sticky and probes models each appear as abstract then
		// concrete.
		dc.getDataModel(
				abstractRealServerModelClass != null ? abstractRealServerModelClass
						: (abstractRealServerModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.rserver.dm.AbstractRealServerModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				realServerModelClass != null ? realServerModelClass
						: (realServerModelClass = loadClass("com.cisco.nm.dice.pkgs.features.rserver.cli.RealServerModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				sFAbstractModelClass != null ? sFAbstractModelClass
						: (sFAbstractModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.serverfarm.dm.SFAbstractModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				serverFarmModelClass != null ? serverFarmModelClass
						: (serverFarmModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.serverfarm.cli.ServerFarmModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				abstractStickyModelClass != null ? abstractStickyModelClass
						: (abstractStickyModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.sticky_gr.dm.AbstractStickyModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				stickyModelClass != null ? stickyModelClass
						: (stickyModelClass = loadClass("com.cisco.nm.dice.pkgs.features.sticky_gr.cli.StickyModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				abstractProbesModelClass != null ? abstractProbesModelClass
						: (abstractProbesModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.probes.dm.AbstractProbesModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				probesModelClass != null ? probesModelClass
						: (probesModelClass = loadClass("com.cisco.nm.dice.pkgs.features.probes.cli.ProbesModel")))
				.changeState(ModelState.CONSTRUCTED);

		// The syslog pair comes from the itascamgr package and is listed abstract first.
		dc.getDataModel(
				abstractSyslogModelClass != null ? abstractSyslogModelClass
						: (abstractSyslogModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.AbstractSyslogModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				syslogModelClass != null ? syslogModelClass
						: (syslogModelClass = loadClass("com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.SyslogModel")))
				.changeState(ModelState.CONSTRUCTED);

		// The IP DHCP, static VLAN and parameter map pairs list the concrete model first and its
		// abstract model second.
		dc.getDataModel(
				ipDhcpModelClass != null ? ipDhcpModelClass
						: (ipDhcpModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.ipdhcp.cli.IpDhcpModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				abstractIpDhcpModelClass != null ? abstractIpDhcpModelClass
						: (abstractIpDhcpModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.ipdhcp.dm.AbstractIpDhcpModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				staticVlanModelClass != null ? staticVlanModelClass
						: (staticVlanModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.staticvlan.cli.StaticVlanModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				abstractStaticVlanModelClass != null ? abstractStaticVlanModelClass
						: (abstractStaticVlanModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.staticvlan.dm.AbstractStaticVlanModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				parameterMapModelClass != null ? parameterMapModelClass
						: (parameterMapModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.parametermaps.cli.ParameterMapModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				abstractParameterMapModelClass != null ? abstractParameterMapModelClass
						: (abstractParameterMapModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.parametermaps.dm.AbstractParameterMapModel")))
				.changeState(ModelState.CONSTRUCTED);

		// The SSL models are grouped by kind: all four concrete classes from the ssl.cli package
		// come first, then all four abstract classes from ssl.dm subpackages, both runs in the
		// same certificate, CSR, CRL, proxy service order.
		dc.getDataModel(
				cryptoCertificateModelClass != null ? cryptoCertificateModelClass
						: (cryptoCertificateModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.ssl.cli.CryptoCertificateModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				csrParameterModelClass != null ? csrParameterModelClass
						: (csrParameterModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.ssl.cli.CsrParameterModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				crlModelClass != null ? crlModelClass
						: (crlModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.ssl.cli.CrlModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				proxyServiceModelClass != null ? proxyServiceModelClass
						: (proxyServiceModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.ssl.cli.ProxyServiceModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				abstractCryptoCertificateModelClass != null ? abstractCryptoCertificateModelClass
						: (abstractCryptoCertificateModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.ssl.dm.cert.AbstractCryptoCertificateModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				abstractCsrParameterModelClass != null ? abstractCsrParameterModelClass
						: (abstractCsrParameterModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.ssl.dm.csrparameter.AbstractCsrParameterModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				abstractCrlModelClass != null ? abstractCrlModelClass
						: (abstractCrlModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.ssl.dm.crl.AbstractCrlModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				abstractProxyServiceModelClass != null ? abstractProxyServiceModelClass
						: (abstractProxyServiceModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.ssl.dm.proxyservice.AbstractProxyServiceModel")))
				.changeState(ModelState.CONSTRUCTED);

		// The licensing and global service policy pairs go back to abstract-first order.
		dc.getDataModel(
				abstractLicensingModelClass != null ? abstractLicensingModelClass
						: (abstractLicensingModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.licensing.dm.AbstractLicensingModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				licensingModelClass != null ? licensingModelClass
						: (licensingModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.licensing.cli.LicensingModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				abstractGlobalSPModelClass != null ? abstractGlobalSPModelClass
						: (abstractGlobalSPModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm.AbstractGlobalSPModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				globalServicePolicyModelClass != null ? globalServicePolicyModelClass
						: (globalServicePolicyModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.globalservicepolicy.cli.GlobalServicePolicyModel")))
				.changeState(ModelState.CONSTRUCTED);

		// The object group pair lists the concrete model before AbstractOGModel.
		dc.getDataModel(
				objectGroupModelClass != null ? objectGroupModelClass
						: (objectGroupModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.objectgroup.cli.ObjectGroupModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				abstractOGModelClass != null ? abstractOGModelClass
						: (abstractOGModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.objectgroup.dm.AbstractOGModel")))
				.changeState(ModelState.CONSTRUCTED);

		// The domain, user and role models are each listed abstract first, then concrete.
		dc.getDataModel(
				abstractDomainModelClass != null ? abstractDomainModelClass
						: (abstractDomainModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm.AbstractDomainModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				domainModelClass != null ? domainModelClass
						: (domainModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.cli.DomainModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				abstractUserModelClass != null ? abstractUserModelClass
						: (abstractUserModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.user.dm.AbstractUserModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				userModelClass != null ? userModelClass
						: (userModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.user.cli.UserModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				abstractRoleModelClass != null ? abstractRoleModelClass
						: (abstractRoleModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm.AbstractRoleModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				roleModelClass != null ? roleModelClass
						: (roleModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.cli.RoleModel")))
				.changeState(ModelState.CONSTRUCTED);

		// The physical interface pair lists the concrete model first, like the SSL and object
		// group pairs.
		dc.getDataModel(physicalInterfaceModelClass != null ? physicalInterfaceModelClass
				: (physicalInterfaceModelClass = loadClass(
						"com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.scimphysical.cli.PhysicalInterfaceModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				abstractPhysicalInterfaceModelClass != null ? abstractPhysicalInterfaceModelClass
						: (abstractPhysicalInterfaceModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.scimphysical.dm.AbstractPhysicalInterfaceModel")))
				.changeState(ModelState.CONSTRUCTED);

		// The URD pair is listed abstract first.
		dc.getDataModel(
				abstractURDModelClass != null ? abstractURDModelClass
						: (abstractURDModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.rbac.dm.AbstractURDModel")))
				.changeState(ModelState.CONSTRUCTED);

		dc.getDataModel(
				urdModelClass != null ? urdModelClass
						: (urdModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.features.rbac.cli.URDModel")))
				.changeState(ModelState.CONSTRUCTED);

		// StaticRouteModel is the last step. The method returns normally only if every lookup and
		// state change above completed, and it returns nothing that would show how far a failed
		// run got.
		dc.getDataModel(
				staticRouteModelClass != null ? staticRouteModelClass
						: (staticRouteModelClass = loadClass(
								"com.cisco.nm.dice.pkgs.itascamgr.dm.staticrouting.dm.StaticRouteModel")))
				.changeState(ModelState.CONSTRUCTED);
	}

	// Resolves a class by name; a missing class surfaces as NoClassDefFoundError.
	static Class loadClass(String s) {
		// Only ClassNotFoundException is converted here. Other errors from loading, such as a
		// LinkageError, pass through as thrown.
		try {
			// Class.forName with one argument uses this class's own loader and also runs the
			// loaded class's static initialisation. An error thrown by that initialiser is not
			// caught here and propagates unchanged.
			return Class.forName(s);
		} catch (ClassNotFoundException e) {
			// initCause returns Throwable, hence the cast. The original ClassNotFoundException is
			// kept as the cause, and because NoClassDefFoundError is unchecked, neither this
			// method nor its caller declares it. The new error carries no detail message of its
			// own, so the failure details are found only through the cause. Because the throw
			// happens before any assignment, the caller's cached field stays null.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	/**
	 * Each field caches the Class for one name used above. All start null and are written by the
	 * conditionals in setAllModelStateConstructed, so a field stays null until its step has
	 * completed the lookup once.
	 */
	static Class httpConnectionModelClass;
	static Class abstractConnectionModelClass;
	static Class abstractVersionModelClass;
	static Class versionModelImplClass;
	static Class systemModelClass;
	static Class abstractMPCModelClass;
	static Class httpInspectionMPCModelClass;
	static Class telephonyInspectionMPCModelClass;
	static Class ftpInspectionMPCModelClass;
	static Class mgmtMPCModelClass;
	static Class loadBalanceMPCModelClass;
	static Class optimizationMPCModelClass;
	static Class l3_l4MPCModelClass;
	static Class abstractContextModelClass;
	static Class contextModelClass;
	static Class resourceClassModelClass;
	static Class abstractResourceClassModelClass;
	static Class abstractInterfaceModelClass;
	static Class interfaceModelClass;
	static Class abstractZoneModelClass;
	static Class zoneModelClass;
	static Class abstractPortManagModelClass;
	static Class portmanaginterfaceModelClass;
	static Class aCLModelClass;
	static Class sNMPModelClass;
	static Class abstractHighAvailabilityModelClass;
	static Class highAvailabilityModelClass;
	static Class abstractActionlistModelClass;
	static Class abstractActionlisthttpModelClass;
	static Class actionlistModelClass;
	static Class actionlisthttpModelClass;
	static Class optimizeModelClass;
	static Class abstractRealServerModelClass;
	static Class realServerModelClass;
	static Class sFAbstractModelClass;
	static Class serverFarmModelClass;
	static Class abstractStickyModelClass;
	static Class stickyModelClass;
	static Class abstractProbesModelClass;
	static Class probesModelClass;
	static Class abstractSyslogModelClass;
	static Class syslogModelClass;
	static Class ipDhcpModelClass;
	static Class abstractIpDhcpModelClass;
	static Class staticVlanModelClass;
	static Class abstractStaticVlanModelClass;
	static Class parameterMapModelClass;
	static Class abstractParameterMapModelClass;
	/**
	 * The SSL fields follow the same concrete-then-abstract grouping as their steps above. The
	 * order of field declarations has no effect on behaviour.
	 */
	static Class cryptoCertificateModelClass;
	static Class csrParameterModelClass;
	static Class crlModelClass;
	static Class proxyServiceModelClass;
	static Class abstractCryptoCertificateModelClass;
	static Class abstractCsrParameterModelClass;
	static Class abstractCrlModelClass;
	static Class abstractProxyServiceModelClass;
	static Class abstractLicensingModelClass;
	static Class licensingModelClass;
	static Class abstractGlobalSPModelClass;
	static Class globalServicePolicyModelClass;
	static Class objectGroupModelClass;
	static Class abstractOGModelClass;
	static Class abstractDomainModelClass;
	static Class domainModelClass;
	static Class abstractUserModelClass;
	static Class userModelClass;
	static Class abstractRoleModelClass;
	static Class roleModelClass;
	static Class physicalInterfaceModelClass;
	static Class abstractPhysicalInterfaceModelClass;
	static Class abstractURDModelClass;
	static Class urdModelClass;
	/**
	 * A field left null after a call means that call stopped before or at this step, and the next
	 * call will try the lookup by name again.
	 */
	static Class staticRouteModelClass;
}
