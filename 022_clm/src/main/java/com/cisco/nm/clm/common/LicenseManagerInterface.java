/*
 * Declares the RMI contract a client uses to drive the license manager server. It covers the EULA
 * check and login, background jobs, notifications, and the create, read, write, delete and list
 * calls for devices, groups, PAKs, folders, licenses, license lines, users, access lists, audit
 * records, policies, schedules and reports. The types chain the calls: checkUserEULAStatus yields
 * the EulaInfo that login takes, and login yields the UserToken. Every other method except
 * isSDKVersionSupported takes that token first, and logout takes it back. Each argument and result
 * crosses the wire by RMI, so its type must be serializable, primitive or itself remote.
 */
package com.cisco.nm.clm.common;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.Properties;

/**
 * Clients hold an RMI stub that implements this interface, so each call runs on the server.
 * Serializable arguments arrive there as copies, while remote objects travel as stubs.
 */
public interface LicenseManagerInterface extends Remote {
	// Note: All remote interfaces must extend java.rmi.Remote and their
	// methods must all have java.rmi.RemoteException in their list of
	// exceptions that can be thrown.

	public static enum OutputFormat {
		/**
		 * Picks how readReport renders a report. Java serializes enum constants by name, so
		 * renaming or removing a constant breaks peers built against the older set, while
		 * reordering does not.
		 */
		HTML, TEXT
	};

	/**
	 * Names the report kind that generateReport and readReport both take; the by-name
	 * serialization rule noted on OutputFormat applies here too.
	 */
	public static enum ReportSubject {
		LICENSE_DISCREPANCY, REDEPLOYABLE_LICENSE, UNUSED_LICENSE, DEVICE_SUMMARY, LICENSE_EXPIRY, 
		RMA_DISCREPANCY, AUDITTRAIL, DEVICE_DISCOVERY, HW_EOX, SW_EOX, PSIRT_DETAILS, PSIRT_IOS
	};

	// APIs for EULA
	// ///////////////////////////////////////////////////////////////////////
	public EulaInfo checkUserEULAStatus(String message) throws RemoteException;

	// APIs for login/logout
	// ///////////////////////////////////////////////////////////////////////
	public UserToken login(String machineName, String user, String password, int priority,
			int sec_level, EulaInfo eula) throws RemoteException;

	/**
	 * Takes back the UserToken that login returned.
	 */
	public void logout(UserToken token) throws RemoteException;

	/**
	 * Needs no UserToken, so it can be called before login.
	 */
	public boolean isSDKVersionSupported(String sdkVersion) throws RemoteException;
	
	// APIs for Async Communication
	// ///////////////////////////////////////////////////////////////////////	
	public String asyncDiscoverDevices(UserToken m_token, String name, String ipOrPattern,
			String configFile, DiscoveryAuthInfo authInfo, 
			Device.TransportMethod[] transports, String[] accessInfo, 
			IDStatusListener listener) throws RemoteException;

	/**
	 * Same as the overload above, except the listener is named by a String instead of passed as an
	 * IDStatusListener. A bare null listener argument matches both overloads and will not compile
	 * without a cast; the same holds for every String/IDStatusListener pair below.
	 */
	public String asyncDiscoverDevices(UserToken m_token, String name, String ipOrPattern,
			String configFile, DiscoveryAuthInfo authInfo,
			Device.TransportMethod[] transports, String[] accessInfo, 
			String listener) throws RemoteException;
	
	/**
	 * Looks up progress for a String jobId, the same key that killAsyncOperation,
	 * setAsyncOperationJobComment and getAsyncOperationJobRecord take. Each asyncXxx method
	 * returns a String.
	 */
	public ProgressStatus getAsyncOperationStatus(UserToken m_token, String jobId) 
			throws RemoteException;
	
	/**
	 * Overload that also sends an int timeout with the lookup.
	 */
	public ProgressStatus getAsyncOperationStatus(UserToken m_token, String jobId, int timeout) 
			throws RemoteException;
	
	public Status killAsyncOperation(UserToken m_token, String jobId)
			throws RemoteException;
	
	/**
	 * The running-jobs and all-jobs listings share the ClmJobStatus result type and the
	 * includeDetail flag.
	 */
	public ClmJobStatus listRunningAsyncOperationJobRecords(UserToken m_token, boolean includeDetail)
			throws RemoteException;
	
	public ClmJobStatus listAllAsyncOperationJobRecords(UserToken m_token, boolean includeDetail)
			throws RemoteException;
	
	/**
	 * Deletes several job records in one call and answers with a single IDStatus for the batch.
	 */
	public IDStatus deleteAsyncOperationJobRecords(UserToken m_token, String[] jobIDs) 
			throws RemoteException;
	
	public Status setAsyncOperationJobComment(UserToken m_token, String jobId, String comment)
			throws RemoteException;
	
	public ClmJob getAsyncOperationJobRecord(UserToken m_token, String jobId)
			throws RemoteException;
	
	// APIs for Notification
	// ///////////////////////////////////////////////////////////////////////
	public boolean registerNotificationListener(UserToken m_token,
			NotificationListener listener) throws RemoteException;

	/**
	 * Names the listener by classname rather than passing an object; a null second argument needs
	 * a cast to pick between the two overloads.
	 */
	public boolean registerNotificationListener(UserToken m_token, String classname)
			throws RemoteException;

	/**
	 * Offers the same object and String forms as registration.
	 */
	public boolean deregisterNotificationListener(UserToken m_token,
			NotificationListener listener) throws RemoteException;

	public boolean deregisterNotificationListener(UserToken m_token, String listener)
			throws RemoteException;

	/**
	 * Enabling and disabling email notification take only the UserToken and each return a boolean.
	 */
	public boolean enableNotificationByEmail(UserToken m_token) throws RemoteException;

	public boolean disableNotificationByEmail(UserToken m_token) throws RemoteException;

	// APIs for Persistent IDs
	// ///////////////////////////////////////////////////////////////////////
	public PersistentIDStatus addPersistentIDStatus(UserToken m_token,
			PersistentIDStatus idstatus) throws RemoteException;

	public PersistentIDStatus[] readPersistentIDStatus(UserToken u, String[] g_id_list)
			throws RemoteException;

	/**
	 * Pages through results by the Pagination condition, with filter as a free-form String; the
	 * next method scopes by group_name instead.
	 */
	public PersistentIDStatusPagingInfo listPersistentIDStatus(UserToken m_token, String filter,
			Pagination condition) throws RemoteException;

	public PersistentIDStatusPagingInfo listPersistentIDStatusByGroup(UserToken m_token,
			String group_name, Pagination condition) throws RemoteException;

	/**
	 * Together with listAllDevicesInGroup, reads the device-group link from either side: devices
	 * by group, or groups by device_id.
	 */
	public IDPagingInfo listAllDevicesInGroup(UserToken u, String groupName, Pagination condition)
			throws RemoteException;

	public String[] listAllGroupsByDevice(UserToken u, String device_id) throws RemoteException;

	public String asyncPollDeviceLicenseInfo(UserToken u, String ipOrPattern, String[] devices,
			String listener) throws RemoteException;

	public String asyncPollDeviceLicenseInfo(UserToken u, String ipOrPattern, String[] devices,
			IDStatusListener listener) throws RemoteException;

	// APIs for Devices
	// ///////////////////////////////////////////////////////////////////////
	public DeviceStatus createDeviceByIPAddr(UserToken m_token, String mng_addr, String hostname,
			DiscoveryAuthInfo auth, TransportMethodInfo[] params) throws RemoteException;

	/**
	 * Takes device UDIs as a String array; the second overload also names a group.
	 */
	public DeviceStatus createDevicesByUDI(UserToken m_token, String[] udiList)
			throws RemoteException;

	public DeviceStatus createDevicesByUDI(UserToken m_token, String[] udiList, String groupName)
			throws RemoteException;

	public DevicePagingInfo listAllDevices(UserToken u, Pagination condition)
			throws RemoteException;

	/**
	 * Reads take ID arrays, writes take whole objects, and deletes take ID arrays again. The same
	 * shape repeats for PAKs, licenses and license lines below.
	 */
	public DeviceStatus readDevices(UserToken u, String[] g_id_list) throws RemoteException;

	public IDStatus writeDevices(UserToken u, Device[] dev_list) throws RemoteException;

	public IDStatus deleteDevices(UserToken u, String[] idList) throws RemoteException;

	/**
	 * Filters with three parts: a field name, a comparator string and an array of candidate
	 * values. It returns a String array.
	 */
	public String[] listDeviceIdsByFilter(UserToken u, String field_name, String comparator,
			String[] values) throws RemoteException;

	/**
	 * This method and the next are both keyed by Device.DevicePlatform, returning the transports
	 * and the license operations for that platform.
	 */
	public Device.TransportMethod[] getTransportMethodByDevicePlatform(UserToken m_token,
			Device.DevicePlatform devicePlatform) throws RemoteException;

	public Device.LicenseOperation[] getAllowedOperationByDevicePlatform(UserToken m_token,
			Device.DevicePlatform devicePlatform) throws RemoteException;

	// APIs for SKU
	// ///////////////////////////////////////////////////////////////////////
	public String[] listApplicableDevicesBySKUs(UserToken m_token, SKU[] skulist,
			String orderby) throws RemoteException;

	// APIs for miscellaneous
	// ///////////////////////////////////////////////////////////////////////
	public Device.TransportMethod[] getDiscoveryTransports(UserToken u) throws RemoteException;

	/**
	 * Together with getDiscoveryTransports, returns values of exactly the types that
	 * asyncDiscoverDevices and createDeviceByIPAddr accept.
	 */
	public DiscoveryAuthInfo getDiscoveryAuthInfo(UserToken u) throws RemoteException;

	// APIs for Group
	// ///////////////////////////////////////////////////////////////////////
	public Status createDeviceGroup(UserToken u, String group_name) throws RemoteException;

	public Status renameDeviceGroup(UserToken u, String old_name, String new_name)
			throws RemoteException;

	public Status deleteDeviceGroup(UserToken u, String group_name) throws RemoteException;

	public IDPagingInfo listAllGroups(UserToken u, Pagination condition) throws RemoteException;

	public IDStatus addDevicesToGroup(UserToken u, String[] deviceIds, String groupName)
			throws RemoteException;

	public IDStatus removeDevicesFromGroup(UserToken u, String[] deviceIds, String groupName)
			throws RemoteException;

	/**
	 * Takes modelName and toModelName rather than group names.
	 */
	public Status moveDevices(UserToken u, String[] deviceIds, String modelName, String toModelName)
			throws RemoteException;

	// APIs for PAK Folder
	// ///////////////////////////////////////////////////////////////////////
	public IDPagingInfo listAllPAKsInFolder(UserToken u, String folderName, Pagination condition)
			throws RemoteException;

	/**
	 * Reverse of listAllPAKsInFolder: lists the folders that hold one pak_id.
	 */
	public String[] listAllFoldersByPAK(UserToken u, String pak_id) throws RemoteException;

	// APIs for PAKs
	// ///////////////////////////////////////////////////////////////////////
	public String asyncDownloadPAKInfo(UserToken u, String ipOrPattern, String[] paks,
			String listener) throws RemoteException;

	public String asyncDownloadPAKInfo(UserToken u, String ipOrPattern, String[] paks,
			IDStatusListener listener) throws RemoteException;

	/**
	 * There are four createPAKs overloads: by name strings or by PAK objects, each with or without
	 * a modelName. A null array argument is ambiguous between the String[] and PAK[] forms.
	 */
	public PAKStatus createPAKs(UserToken m_token, String[] pak_names) throws RemoteException;

	public PAKStatus createPAKs(UserToken m_token, String[] pak_names, String modelName)
			throws RemoteException;

	public PAKStatus createPAKs(UserToken u, PAK[] paks) throws RemoteException;

	public PAKStatus createPAKs(UserToken u, PAK[] paks, String modelName)
			throws RemoteException;

	public PAKPagingInfo listAllPAKs(UserToken u, Pagination condition) throws RemoteException;

	public PAKStatus readPAKs(UserToken u, String[] g_id_list) throws RemoteException;

	public IDStatus writePAKs(UserToken u, PAK[] pak_list) throws RemoteException;

	public IDStatus deletePAKs(UserToken u, String[] idList) throws RemoteException;

	/**
	 * Takes SKUs as plain strings here, unlike listApplicableDevicesBySKUs, which takes SKU
	 * objects.
	 */
	public String[] listPAKContainFeatures(UserToken u, String[] skulist) throws RemoteException;

	// APIs for Licenses
	// ///////////////////////////////////////////////////////////////////////
	public IDPagingInfo listAllLicensesInPAK(UserToken u, String pak_id, Pagination condition)
			throws RemoteException;

	/**
	 * Every LicenseRequest in the array carries its own device id, SKU selection, annotation and
	 * PAK type, all against the one pak_id. forcelyPurchase is passed to the server as a plain
	 * flag.
	 */
	public String asyncObtainLicense(UserToken u, String pak_id,
			LicenseRequest[] licenseRequestList, boolean forcelyPurchase, String listener)
			throws RemoteException;

	public String asyncObtainLicense(UserToken u, String pak_id,
			LicenseRequest[] licenseRequestList, boolean forcelyPurchase,
			IDStatusListener listener) throws RemoteException;

	public LicenseStatus createLicenses(UserToken m_token, String[] lic_names)
			throws RemoteException;

	public LicensePagingInfo listAllLicenses(UserToken u, Pagination condition)
			throws RemoteException;

	public LicenseStatus readLicenses(UserToken u, String[] g_id_list) throws RemoteException;

	public IDStatus writeLicenses(UserToken u, License[] lic_list) throws RemoteException;

	public IDStatus deleteLicenses(UserToken u, String[] idList) throws RemoteException;

	/**
	 * Both this method and deployLicenseByFile address the device by an ipaddr string rather than
	 * a device id.
	 */
	public LicenseStatus getLicensesOnDevice(UserToken m_token, String ipaddr)
			throws RemoteException;

	public Status deployLicenseByFile(UserToken m_token, String ipaddr, String fileName)
			throws RemoteException;

	public String asyncDeployLicenses(UserToken u, String ipOrPattern, String[] licenses,
			String listener) throws RemoteException;

	public String asyncDeployLicenses(UserToken u, String ipOrPattern, String[] licenses,
			IDStatusListener listener) throws RemoteException;

	public Status rehostLicense(UserToken m_token, RehostRequest request) throws RemoteException;

	/**
	 * Both this method and reObtainLicense key on a String fid; only reObtainLicense returns an
	 * IDStatus.
	 */
	public Status resendLicense(UserToken m_token, String fid) throws RemoteException;

	public IDStatus reObtainLicense(UserToken m_token, String fid) throws RemoteException;

	/**
	 * Takes licenses and annotations as two separate String arrays.
	 */
	public String asyncAnnotateLicenses(UserToken u, String ipOrPattern, String[] licenses,
			String[] annotations, String listener) throws RemoteException;

	public String asyncAnnotateLicenses(UserToken u, String ipOrPattern, String[] licenses,
			String[] annotations, IDStatusListener listener) throws RemoteException;

	/**
	 * The three methods initRehostLicense, revokeLicenseForRehost and obtainLicenseForRehost each
	 * take the same RehostRequest type as the single-call rehostLicense. Their order is not
	 * enforced by these signatures.
	 */
	public Status initRehostLicense(UserToken m_token, RehostRequest request)
			throws RemoteException;

	public Status revokeLicenseForRehost(UserToken m_token, RehostRequest request)
			throws RemoteException;

	public IDStatus obtainLicenseForRehost(UserToken m_token, RehostRequest request)
			throws RemoteException;

	public RehostInfoStatus getRehostInfo(UserToken m_token, String[] idList)
			throws RemoteException;

	public RehostableSKUStatus getRehostableSKUsByDevice(UserToken m_token, String ipaddr)
			throws RemoteException;

	// APIs for LicenseLine
	// ///////////////////////////////////////////////////////////////////////
	public LicLineStatus createLicenseLines(UserToken m_token, String[] lic_names)
			throws RemoteException;

	public LicenseLinePagingInfo listAllLicenseLines(UserToken u, Pagination condition)
			throws RemoteException;

	public LicLineStatus readLicenseLines(UserToken u, String[] g_id_list) throws RemoteException;

	public IDStatus writeLicenseLines(UserToken u, LicenseLine[] lic_list) throws RemoteException;

	public IDStatus deleteLicenseLines(UserToken u, String[] idList) throws RemoteException;

	/**
	 * Keys on a String fid, like resendLicense and reObtainLicense.
	 */
	public LicLineStatus getLicenseLinesByLicense(UserToken m_token, String fid)
			throws RemoteException;

	public LicLineStatus getLicenseLinesOnDevice(UserToken m_token, String ipaddr)
			throws RemoteException;

	public String asyncDeployLicenseLines(UserToken u, String ipOrPattern, String[] licenseLines,
			String listener) throws RemoteException;

	public String asyncDeployLicenseLines(UserToken u, String ipOrPattern, String[] licenseLines,
			IDStatusListener listener) throws RemoteException;

	public String asyncAnnotateLicenseLines(UserToken u, String ipOrPattern, String[] licenseLines,
			String[] annotations, String listener) throws RemoteException;

	public String asyncAnnotateLicenseLines(UserToken u, String ipOrPattern, String[] licenseLines,
			String[] annotations, IDStatusListener listener) throws RemoteException;

	/**
	 * Returns a java.util.HashSet, which RMI sends by value. ExpiredLicense must therefore be
	 * serializable, and its equals and hashCode decide which entries count as duplicates.
	 */
	public HashSet<ExpiredLicense> listExpiredLicenseLines(UserToken u)
			throws RemoteException;

	/**
	 * Passes days to the server as an int count.
	 */
	public ExpiringLicenseStatus listExpiringLicenses(UserToken u, int days)
			throws RemoteException;

	// APIs for PAK Folder
	// ///////////////////////////////////////////////////////////////////////
	public Status createFolder(UserToken u, String folderName) throws RemoteException;

	public Status renameFolder(UserToken u, String oldName, String newName)
			throws RemoteException;

	public Status deleteFolder(UserToken u, String folderName) throws RemoteException;

	public IDPagingInfo listAllFolders(UserToken u, Pagination condition)
			throws RemoteException;

	/**
	 * Adding and removing PAKs take arrays of pakIds and one folderName, and return a single
	 * IDStatus for the batch.
	 */
	public IDStatus addPAKsToFolder(UserToken u, String[] pakIds, String folderName)
			throws RemoteException;

	public IDStatus removePAKsFromFolder(UserToken u, String[] pakIds, String folderName)
			throws RemoteException;

	// APIs for Report
	// ///////////////////////////////////////////////////////////////////////
	public Status generateReport(UserToken m_token, ReportSubject subject, DeviceFilter filter)
			throws RemoteException;

	public ReportStatus readReport(UserToken m_token, ReportSubject subject, OutputFormat type)
			throws RemoteException;

	/**
	 * Takes the new user's role as a UserInfo.Role value.
	 */
	public UserInfo createUser(UserToken u, String loginName, String password, UserInfo.Role role) throws RemoteException;

	public boolean deleteUser(UserToken u, String userName) throws RemoteException;

	public String[] listAllUsers(UserToken u) throws RemoteException;

	public UserInfo readUserInfo(UserToken u) throws RemoteException;

	/**
	 * Overload of readUserInfo that adds a loginName to the token-only form.
	 */
	public UserInfo readUserInfo(UserToken u, String loginName) throws RemoteException;

	public boolean writeUserInfo(UserToken u, UserInfo user) throws RemoteException;

	// get an array of AuthAction names
	public String[] getAssociatedActions(UserToken u, String role) throws RemoteException;

	/**
	 * Access lists exist for devices, PAKs and groups. Add and remove calls take arrays of login
	 * names and return the matching DeviceStatus, PAKStatus or GroupStatus. The
	 * removeAccessListFrom calls take no names and return a plain Status.
	 */
	public String[] getUserAccessListFromDevice(UserToken u, String deviceId)throws RemoteException;

	public String[] getUserAccessListFromPAK(UserToken u, String pakId)throws RemoteException;

	public String[] getUserAccessListFromGroup(UserToken u, String groupName)throws RemoteException;

	public PAKStatus addUserToPAKAccessList(UserToken u, String pakId, String[] loginNames)throws RemoteException;

	public PAKStatus removeUserFromPAKAccessList(UserToken u, String pakId, String[] loginNames) throws RemoteException;

	public Status removeAccessListFromGroup(UserToken u, String groupName)throws RemoteException;

	public Status removeAccessListFromDevice(UserToken u, String deviceId) throws RemoteException;

	public GroupStatus addUserToGroupAccessList(UserToken u, String groupName, String[] loginNames) throws RemoteException;

	public GroupStatus removeUserFromGroupAccessList(UserToken u, String groupName, String[] loginNames) throws RemoteException;

	public DeviceStatus addUserToDeviceAccessList(UserToken u, String deviceId, String[] loginNames) throws RemoteException;

	public DeviceStatus removeUserFromDeviceAccessList(UserToken u, String deviceId, String[] loginNames) throws RemoteException;

	// APIs for Audit Trail
	// ///////////////////////////////////////////////////////////////////////
	public AuditTrailPagingInfo listAllAuditTrailRecords(UserToken m_token,
			Pagination condition) throws RemoteException;

	public AuditTrail[] readAuditTrailRecords(UserToken m_token, String[] idList)
			throws RemoteException;

	/**
	 * Passes interval to the server as an int.
	 */
	public Status purgeAuditTrailRecords(UserToken m_token, int interval)
			throws RemoteException;

    // APIs for Policy
    // ///////////////////////////////////////////////////////////////////////	
	public PolicyStatus createPolicy(UserToken m_token, String policyName, 
			SKUFilter skufilter, DeviceFilter devicefilter)
			throws RemoteException;

	public PolicyStatus readPolicy(UserToken m_token, String policy_name) throws RemoteException;

	public Status writePolicy(UserToken m_token, Policy policy) throws RemoteException;

	public Status deletePolicy(UserToken m_token, String policy_name)
			throws RemoteException;

	public String[] listAllPolicies(UserToken m_token) throws RemoteException;

	/**
	 * Takes the same DeviceFilter type as createPolicy, and the next method the same SKUFilter. A
	 * filter can therefore be run on its own, outside any policy.
	 */
	public String[] listFilteredDevices(UserToken m_token, DeviceFilter devicefilter) 
			throws RemoteException;

	public SKUIdentifier[] listFilteredSKUs(UserToken m_token, SKUFilter skufilter)
			throws RemoteException;

	/**
	 * Runs the named policy on branchName as a background job.
	 */
	public String asyncExecutePolicy(UserToken m_token, String policy_name, String branchName, String listener) 
			throws RemoteException;

	public String asyncExecutePolicy(UserToken m_token, String policy_name, String branchName, IDStatusListener listener) 
			throws RemoteException;

	/**
	 * This method and the next list the values for one Policy.DeviceAttribute or
	 * Policy.SKUAttribute, for building filters.
	 */
	public String[] enumerateDeviceFilterAttribute(UserToken u, 
			Policy.DeviceAttribute attr) 
			throws RemoteException;
	
	public String[] enumerateSKUFilterAttribute(UserToken u, 
			Policy.SKUAttribute attr)
			throws RemoteException;

    // APIs for Scheduler
    // ///////////////////////////////////////////////////////////////////////	
	public Status checkCiscoPortalConnection(UserToken m_token) 
			throws RemoteException; 

	public Status checkDeviceConnection(UserToken m_token, String name) 
			throws RemoteException; 

	/**
	 * Ties a Schedule to a Schedule.ClmTask; start is passed as a flag. unregisterScheduler undoes
	 * it by task alone.
	 */
	public Status registerScheduler(UserToken m_token, Schedule.ClmTask task, Schedule schedule, boolean start)			
			throws RemoteException;
	
	public Status unregisterScheduler(UserToken m_token, Schedule.ClmTask task)			
			throws RemoteException;

	public Status createSchedule(UserToken m_token, Schedule schedule) throws RemoteException;
	
	public Status deleteSchedule(UserToken m_token, String name) throws RemoteException;

	public Schedule[] listScheduler(UserToken m_token) throws RemoteException;
	
	// APIs for admin tools
	// ///////////////////////////////////////////////////////////////////////

	public Properties getServerProperties(UserToken m_token) throws RemoteException;

	public Version getVersion(UserToken m_token) throws RemoteException;

	public IDStatus fetchRequestIDStatus(UserToken u, 
			String request_id) throws RemoteException;
	
	public IDPagingInfo queryInventory(UserToken u, GeneralQuery query) 
			throws RemoteException;

	public DiscoverySetting[] getDiscoverySettings(UserToken u) 
			throws RemoteException;

	/**
	 * Moves licenses from fromDeviceId to toDeviceId; doInventorySync is passed as a flag.
	 */
	public Status transferRMADeviceLicenses(UserToken m_token, String fromDeviceId, 
			String toDeviceId, boolean doInventorySync) throws RemoteException;
	
	public DeviceStatus getActiveRMADevices(UserToken m_token) throws RemoteException;
	
	/* save and register discovery schedule */
	public Status registerScheduler(UserToken m_token, DiscoverySchedule schedule)  
			throws RemoteException;
	
	/* unregister from discovery schedule */
	public Status unregisterDiscoveryScheduler(UserToken m_token) 
			throws RemoteException;

	/**
	 * Both this method and getPAKIdsWithUnDeployedLicenses take a sort_order string and return an
	 * IDStatus.
	 */
	public IDStatus getDeviceIdsWithUnDeployedLicenses(UserToken u, 
			String sort_order) throws RemoteException;

    public IDStatus getPAKIdsWithUnDeployedLicenses(UserToken u, 
			String sort_order) throws RemoteException;
}
