package com.cisco.nm.clm.sdk;

import com.cisco.nm.clm.common.AuditTrail;
import com.cisco.nm.clm.common.AuditTrailPagingInfo;
import com.cisco.nm.clm.common.ClmJob;
import com.cisco.nm.clm.common.ClmJobStatus;
import com.cisco.nm.clm.common.ClmUtils;
import com.cisco.nm.clm.common.Device;
import com.cisco.nm.clm.common.DeviceFilter;
import com.cisco.nm.clm.common.DevicePagingInfo;
import com.cisco.nm.clm.common.DeviceStatus;
import com.cisco.nm.clm.common.DiscoveryAuthInfo;
import com.cisco.nm.clm.common.DiscoverySchedule;
import com.cisco.nm.clm.common.DiscoverySetting;
import com.cisco.nm.clm.common.EulaInfo;
import com.cisco.nm.clm.common.ExpiredLicense;
import com.cisco.nm.clm.common.ExpiringLicenseStatus;
import com.cisco.nm.clm.common.GeneralQuery;
import com.cisco.nm.clm.common.GroupStatus;
import com.cisco.nm.clm.common.IDPagingInfo;
import com.cisco.nm.clm.common.IDStatus;
import com.cisco.nm.clm.common.IDStatusListener;
import com.cisco.nm.clm.common.LicLineStatus;
import com.cisco.nm.clm.common.License;
import com.cisco.nm.clm.common.LicenseLine;
import com.cisco.nm.clm.common.LicenseLinePagingInfo;
import com.cisco.nm.clm.common.LicenseManagerInterface;
import com.cisco.nm.clm.common.LicensePagingInfo;
import com.cisco.nm.clm.common.LicenseRequest;
import com.cisco.nm.clm.common.LicenseStatus;
import com.cisco.nm.clm.common.Notification;
import com.cisco.nm.clm.common.NotificationListener;
import com.cisco.nm.clm.common.PAK;
import com.cisco.nm.clm.common.PAKPagingInfo;
import com.cisco.nm.clm.common.PAKStatus;
import com.cisco.nm.clm.common.Pagination;
import com.cisco.nm.clm.common.PersistentIDStatus;
import com.cisco.nm.clm.common.PersistentIDStatusPagingInfo;
import com.cisco.nm.clm.common.Policy;
import com.cisco.nm.clm.common.PolicyStatus;
import com.cisco.nm.clm.common.ProgressStatus;
import com.cisco.nm.clm.common.RehostInfoStatus;
import com.cisco.nm.clm.common.RehostRequest;
import com.cisco.nm.clm.common.RehostableSKUStatus;
import com.cisco.nm.clm.common.ReportStatus;
import com.cisco.nm.clm.common.SKU;
import com.cisco.nm.clm.common.SKUFilter;
import com.cisco.nm.clm.common.SKUIdentifier;
import com.cisco.nm.clm.common.Schedule;
import com.cisco.nm.clm.common.Status;
import com.cisco.nm.clm.common.StatusListener;
import com.cisco.nm.clm.common.TransportMethodInfo;
import com.cisco.nm.clm.common.UserInfo;
import com.cisco.nm.clm.common.UserToken;
import com.cisco.nm.clm.common.Version;

import gnu.cajo.invoke.Remote;
import gnu.cajo.utils.ItemServer;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.ServerException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.apache.log4j.varia.NullAppender;

 /**
  * Client-side facade for the license server. It holds one RMI stub, one user token and one table
  * of pending callbacks, so each instance serves a single logged-in session. Every remote method
  * passes straight through to the stub and needs a successful login or checkUserEULAStatus first;
  * until then the stub is null and a call fails with a NullPointerException.
  */
 public class LicenseManager {
 
 	/**
 	 * First port probed for the callback listener. ConfigureCallbackPort tries this port and the
 	 * 99 above it, for example 1198 to 1297.
 	 */
 	public static final int DEFAULT_CALLBACK_PORT = 1198;
 	/**
 	 * Start of the fallback range, used only after all 100 ports from the requested start fail. It
 	 * covers 40001 to 40100.
 	 */
 	public static final int USER_CALLBACK_PORT_START = 40001;
 	static Logger m_logger = Logger.getLogger(LicenseManager.class);
 	/**
 	 * A single thread, so a status check never overlaps the previous one, even when a run takes
 	 * longer than the 60-second period.
 	 */
 	final ScheduledExecutorService m_scheduler = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
 		public Thread newThread(Runnable r) {
 			Thread t = new Thread(r);
 			t.setDaemon(true);
 			return t;
 		}
 	});
 
 	/**
 	 * Key in m_cb_table under which the server status listener is stored. It is also the request
 	 * id passed to that listener when the server cannot be reached.
 	 */
 	private static final String REQ_ID_SERVER_PING = "reqId-ping-server";
 	private LicenseManagerInterface m_lm_stub = null;
 	private UserToken m_user_token = null;
 	private int m_callback_port; 
 	private ScheduledFuture<?> m_time_handle;
 	/**
 	 * Maps a server request id to the listener waiting for it. login creates the table, so async
 	 * methods and registerServerStatusListener called before login fail with a
 	 * NullPointerException on put. Hashtable rejects null keys and null values.
 	 */
 	private Hashtable<String, Object> m_cb_table;
 	private StatusListener m_server_status_listener = null;
 	
 	
 	/**
 	 * Instantiates a new license manager.
 	 */
 	public LicenseManager()
 	{
 		//attach a no-op appender
 		m_logger.addAppender(new NullAppender());
 		// The return value is ignored. If no port in either range can be bound, construction still
 		// succeeds, and m_callback_port holds the last port tried (40100).
 		ConfigureCallbackPort(DEFAULT_CALLBACK_PORT);
 	}	
 	
 	/**
 	 * Same as the default constructor, except the first probing range starts at callbackPort
 	 * instead of 1198.
 	 */
 	public LicenseManager(int callbackPort)
 	{
 		//attach a no-op appender
 		m_logger.addAppender(new NullAppender());
 		// The result is discarded here too. Callers find out about an unusable callback port only
 		// when an async call returns null.
 		ConfigureCallbackPort(callbackPort);
 	}
 	
 
 	/**
 	 * This method instructs the client SDK to connect to the Cisco License Manager server and returns the authorized user token to be used for all other API functions. Several input, special authentication and error handling parameters are provided for various situations. For example, user can get EULA information from the server the first time running the SDK application and set it in the next login attempt to accept EULA if desired.
 	 *
 	 * @param username Username
 	 * @param password Password
 	 * @param serverHost Server hostname or IP address
 	 * @param port Server port number
 	 * @param idleTimeout User token idle timeout value in seconds
 	 * @param eula EULA information from server
 	 * @return UserToken parameters related to current user session (UserToken)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public UserToken login(String username, String password, String serverHost, int port, int idleTimeout, EulaInfo eula) throws RemoteException
 	{
 		UserToken token = null;
 		// Clearing the stub forces a fresh registry lookup on every login, even when
 		// checkUserEULAStatus already connected. The null check below is therefore always true.
 		m_lm_stub = null;
 		if (m_lm_stub == null) {
 			m_lm_stub = connectServer(username, serverHost, port);
 		}
 		
 		if (m_lm_stub == null) {
 			// A null stub means the port was not positive, the registry could not be reached or
 			// the name was not bound. All of these are reported as error 1009.
 			throw new RemoteException(ClmUtils.getErrMsg(1009));
 		}
 		
 		//Test if live server supports the API version
 		//Return error to client saying not supported
 		String sdk_version = "003.000";
 		try {
 			// The version is checked before credentials are sent, so an incompatible server never
 			// receives the login. A ServerException during the check is reported as the same error
 			// 1011 as an explicit "not supported".
 			boolean supported_ver = m_lm_stub.isSDKVersionSupported(sdk_version);			
 			if (!supported_ver) {
 				throw new RemoteException(ClmUtils.getErrMsg(1011));
 			}
 		} catch (ServerException e) {
 			throw new RemoteException(ClmUtils.getErrMsg(1011));		
 		}
 		
 		// The stub is kept even if login throws, so a later call can reuse the connection with a
 		// new token.
 		token = m_lm_stub.login(username, password, serverHost, port, idleTimeout, eula);
 		if (token != null) {
 			// The first check runs 30 seconds after scheduling, and the table is assigned on the
 			// next lines, so the checker never sees a null table. A failed login (null token)
 			// starts no timer.
 			StartTimerTask();
 		}
 		// The stored token is the one the background checker sends to the server. A null token
 		// from a failed login replaces the previous one.
 		m_user_token = token;
 		// Each login creates a new table, so listeners waiting from an earlier session are no
 		// longer polled.
 		m_cb_table = new Hashtable<String, Object> ();	
 		
 		return token;
 	}
 	
 	/**
 	 * This method retrieves the EULA acceptance status from the server for the given user.  If user has not accepted the EULA, the server will return a copy of the latest EULA.  The client SDK application can continue to use the EULA returned here and pass it on in the call to LicenseManager.login function.  The server will save the accepted date and time here.
 	 *
 	 * @param username Username
 	 * @param serverHost Server hostname or IP address
 	 * @param port Server port number
 	 * @return User status and EULA information (EulaInfo)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public EulaInfo checkUserEULAStatus(String username, String serverHost, int port) throws RemoteException
 	{
 		// Unlike login, this reuses an existing stub. The first call may connect, and the login
 		// that follows reconnects anyway.
 		if (m_lm_stub == null) {
 			m_lm_stub = connectServer(username, serverHost, port);
 		}
 		
 		if (m_lm_stub == null) {
 			throw new RemoteException(ClmUtils.getErrMsg(1009));
 		}
 		
 		return m_lm_stub.checkUserEULAStatus(username);
 	}
 
 	/**
 	 * This method logs out of the server by clearing current user token from memory.
 	 *
 	 * @param token User token
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public void logout(UserToken token) throws RemoteException
 	{
 		// The server logout goes first. If it throws, the timer is not stopped and keeps polling
 		// with the old token.
 		m_lm_stub.logout(token);
 		// Stops only future checks. The callback table and the bound listeners stay as they are.
 		StopTimerTask();
 	}
 	
 	/**
 	 * This method polls status or result of currently running or finished operation identified by the job id (previously returned by an async method of an operation).
 	 *
 	 * @param token User token
 	 * @param jobID ID of the operation job or task
 	 * @return Progress (in %) and result status information (ProgressStatus)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public ProgressStatus getAsyncOperationStatus(UserToken token, String jobID) throws RemoteException
 	{
 		return m_lm_stub.getAsyncOperationStatus(token, jobID);
 	}
 
 	/**
 	 * This method polls status or result of currently running or finished operation identified by the job id (previously returned by an async method of an operation).
 	 *
 	 * @param token User token
 	 * @param jobID Job ID of the async task
 	 * @param numberLines Number of result status lines to return
 	 * @return Progress (in %) and result status information (most recent first) (ProgressStatus)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public ProgressStatus getAsyncOperationStatus(UserToken token, String jobID, int numberLines) throws RemoteException
 	{
 		return m_lm_stub.getAsyncOperationStatus(token, jobID, numberLines);
 	}
 	
 	/**
 	 * This method stops currently running operation identified by the job ID (previously returned by an async method of an operation).
 	 *
 	 * @param token User token
 	 * @param jobID ID of the operation job or task
 	 * @return Status.error_code = 0 if job is stopped successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status killAsyncOperation(UserToken token, String jobID) throws RemoteException
 	{
 		return m_lm_stub.killAsyncOperation(token, jobID);
 	}
 	
 	/**
 	 * This method deletes on-going or completed operation job records identified by the list of jobIDs.
 	 *
 	 * @param token User token
 	 * @param jobIDs IDs of the job records
 	 * @return Status.error_code = 0 if all job records are deleted successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public IDStatus deleteAsyncOperationJobRecords(UserToken token, String[] jobIDs) throws RemoteException
 	{
 		return m_lm_stub.deleteAsyncOperationJobRecords(token, jobIDs);
 	}
 	
 	/**
 	 * This method returns a record of operation job or task that happened in CLM server, identified by the job ID (previously returned by an async method of each operation).
 	 *
 	 * @param token User token
 	 * @param jobID ID of the operation job
 	 * @return Job record (ClmJob)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public ClmJob getAsyncOperationJobRecord(UserToken token, String jobID) throws RemoteException
 	{
 		return m_lm_stub.getAsyncOperationJobRecord(token, jobID);
 	}
 	
 	/**
 	 * This method returns all job records on current CLM server.
 	 *
 	 * @param token User token
 	 * @param isAllUsers Get job records for all users or only current user
 	 * @return List of job ID's in result status (ClmJobStatus)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public ClmJobStatus listAllAsyncOperationJobRecords(UserToken token, boolean isAllUsers) throws RemoteException
 	{
 		return m_lm_stub.listAllAsyncOperationJobRecords(token, isAllUsers);
 	}
 	
 	/**
 	 * This method returns all the on-going or running job records currently executing on CLM server.
 	 *
 	 * @param token User token
 	 * @param isAllUsers Get job records for all users or only current user
 	 * @return List of job ID's in result status (ClmJobStatus)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public ClmJobStatus listRunningAsyncOperationJobRecords(UserToken token, boolean isAllUsers) throws RemoteException
 	{
 		return m_lm_stub.listRunningAsyncOperationJobRecords(token, isAllUsers);
 	}
 	
 	/**
 	 * This method sets comments in an operation job or task record.
 	 *
 	 * @param token User token
 	 * @param jobID ID of the operation job
 	 * @param comments New comments for the task record
 	 * @return Status.error_code = 0 if job comment is set successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status setAsyncOperationJobComment(UserToken token, String jobID, String comments) throws RemoteException
 	{
 		return m_lm_stub.setAsyncOperationJobComment(token, jobID, comments);
 	}
 	
 	/**
 	 * This method adds a new status (device deployed or pak redeemed) for a given persistent ID (device udi or pak id). Initial creation status of device udi can only be discovered, created or registered.
 	 *
 	 * @param token User token
 	 * @param pidStatus Entire status object to be added
 	 * @return Status.error_code = 0 if new status is added successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public PersistentIDStatus addPersistentIDStatus(UserToken token, PersistentIDStatus pidStatus) throws RemoteException
 	{
 		return m_lm_stub.addPersistentIDStatus(token, pidStatus);
 	}
 	
 	/**
 	 * This method returns the status records of a given device ID or PAK ID from their first creation in CLM server until the latest refreshing of their status. The status life cycle are from created/discovered/registered to pending-deployed/redemption, to active-deployed/redemption, to inactive-deployed/redemption, and finally to none-deployed/redemption. The returned status records are ordered in descending of time of happening.
 	 *
 	 * @param token User token
 	 * @param id Persistent ID (device UDI or PAK ID)
 	 * @param pageinfo Pagination parameters
 	 * @return List of status records and paging info (PersistentIDStatusPagingInfo)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public PersistentIDStatusPagingInfo listPersistentIDStatus(UserToken token, String id, Pagination pageinfo) throws RemoteException
 	{
 		return m_lm_stub.listPersistentIDStatus(token, id, pageinfo);
 	}
 	
 	/**
 	 * This method returns only the latest status of devices or PAKs from the status history. The status lifecycle can be from created/discovered/registered, to (pending) deployed/redemption, finally to active/none-deployed/redemption.
 	 *
 	 * @param token User token
 	 * @param ids List of device UDI or PAK IDs
 	 * @return A list of latest status, one record for each device or PAK id (PersistentIDStatus[])
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public PersistentIDStatus[] readPersistentIDStatus(UserToken token, String[] ids) throws RemoteException
 	{
 		return m_lm_stub.readPersistentIDStatus(token, ids);
 	}
 	
 	/**
 	 * This method returns only the latest status of all the devices or PAKs that are affected by the previous asynchronous operation identified by the job group.
 	 *
 	 * @param token User token
 	 * @param jobGroup Asynchronous job group
 	 * @param pageinfo Pagination parameters (count of PersistentIDStatus to be returned) and additional Criteria
 	 * @return A list of latest status, one record for each device or PAK id, and paging info (PersistentIDStatusPagingInfo)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public PersistentIDStatusPagingInfo listPersistentIDStatusByGroup(UserToken token, String jobGroup, Pagination pageinfo) throws RemoteException
 	{
 		return m_lm_stub.listPersistentIDStatusByGroup(token, jobGroup, pageinfo);
 	}
 	
 	/**
 	 * This method discovers device udids based on a given subnet address and subnet mask. All devices will be added to the device list maintained by CLM and stored in a designated device group with the given device credentials and discovery settings. The discovery process itself could take long time to finish, requiring asynchronous invocation and later polling.
 	 *
 	 * @param token User token
 	 * @param subnet IPv4 or IPv6 network address
 	 * @param subnetMask IPv4 or IPv6 network mask
 	 * @param deviceGroup Group for discovered devices to be added to
 	 * @param devAuthInfo Authentication parameters for logging into discovered device (DiscoveryAuthInfo)
 	 * @param transportMethods Default transport methods for communicating with and deploying licenses on device
 	 * @param policyIDs List of grouping policies created previously
 	 * @param listener Callback function to be invoked with result status of asynchronous discovery
 	 * @return Asynchronous job group for this device discovery operation
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public String asyncDiscoverDevices(UserToken token, String subnet, String subnetMask, String deviceGroup, 
 			DiscoveryAuthInfo devAuthInfo, Device.TransportMethod[] transportMethods, String[] policyIDs, IDStatusListener listener) throws RemoteException
 	{
 		// The listener is exported before the server is called, because the server is given its
 		// URL and may call back as soon as the job starts. A null listener, or one that cannot be
 		// bound, returns null with no request sent.
 		String listener_url = bindListenerFunction(listener);
 		if (listener_url == null) return null;
 		String req_id = m_lm_stub.asyncDiscoverDevices(token, subnet, subnetMask, deviceGroup, devAuthInfo, transportMethods, policyIDs, listener_url);
 		// The request id is the key the timer polls. The listener gets at most one onStatus, after
 		// which it is removed.
 		m_cb_table.put(req_id, listener);
 		return req_id;
 	}
 	
 	/**
 	 * This method returns a list of paged device udis that belongs to a group.
 	 *
 	 * @param token User token
 	 * @param group Device group name
 	 * @param pageinfo Pagination parameters
 	 * @return List of device UDI, licensing and paging information (IDPagingInfo )
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public IDPagingInfo listAllDevicesInGroup(UserToken token, String group, Pagination pageinfo) throws RemoteException
 	{
 		return m_lm_stub.listAllDevicesInGroup(token, group, pageinfo);
 	}
 	
 	/**
 	 * This method returns a list of groups a device belongs to.
 	 *
 	 * @param token User token
 	 * @param deviceID Device UDI
 	 * @return List of group names
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public String[] listAllGroupsByDevice(UserToken token, String deviceID) throws RemoteException
 	{
 		return m_lm_stub.listAllGroupsByDevice(token, deviceID);
 	}
 	
 	/**
 	 * This method asynchronously polls device for deployed license lines and feature information. The exact data and number of device licenses or features could vary depending on polling commands used by discovered device. The IP address of device to be polled may or may not be maintained by CLM server.  If not available, the caller must specify one in device.transport_info.transport_mode and device.transport_info.address properties. Result of device license and feature information can be obtained later from reading license, SKU and device with the correct device uids. This method must be called once for each logical or virtual device. 
 	 *
 	 * @param token User token
 	 * @param jobGroup Asynchronous job group
 	 * @param devIDs List of device UDI (format is udi://PID/SN ) or IP address
 	 * @param listener Callback function to be invoked with result status of asynchronous poll
 	 * @return Asynchronous job group for this polling operation
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public String asyncPollDeviceLicenseInfo(UserToken token, String jobGroup, String[] devIDs, IDStatusListener listener) throws RemoteException
 	{
 		// The size check runs only when a token is given, and a null array passes. Length equal to
 		// the limit is accepted: with a limit of 100, 101 ids fail with error 1013 and nothing is
 		// sent.
 		if (token != null) {
 			if (devIDs != null && devIDs.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		// Binding happens after the size check, so an oversized request does not export the
 		// listener.
 		String listener_url = bindListenerFunction(listener);
 		if (listener_url == null) return null;
 		String req_id = m_lm_stub.asyncPollDeviceLicenseInfo(token, jobGroup, devIDs, listener_url);
 		m_cb_table.put(req_id, listener);
 		return req_id;
 	}
 	
 	/**
 	 * This method creates a device by client-specified IP address and credentials. This method does not discover more devices in the same subnet.
 	 *
 	 * @param token User token
 	 * @param devIP Device IP address
 	 * @param group Device group
 	 * @param devAuthInfo Authentication parameters for logging into discovered device (DiscoveryAuthInfo)
 	 * @param transportMethInfos Transportations for communicating with the device
 	 * @return Statistics of device creation and overall return status code (DeviceStatus)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public DeviceStatus createDeviceByIPAddr(UserToken token, String devIP, String group, 
 			DiscoveryAuthInfo devAuthInfo, TransportMethodInfo[] transportMethInfos) throws RemoteException
 	{
 		return m_lm_stub.createDeviceByIPAddr(token, devIP, group, devAuthInfo, transportMethInfos);
 	}
 	
 	/**
 	 * This method creates devices with given UDIs into a given group.
 	 *
 	 * @param token User token
 	 * @param devUDIs Device UDI (format is udi://PID/SN )
 	 * @param group Device group (can be Auto-Discovery)
 	 * @return Statistics of device creation and overall return status code (DeviceStatus)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public DeviceStatus createDevicesByUDI(UserToken token, String[] devUDIs, String group) throws RemoteException
 	{
 		// The request limit from the token is checked on the client so an oversized batch is
 		// rejected without a round trip. A null token or a null array skips the check.
 		if (token != null) {
 			if (devUDIs != null && devUDIs.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		return m_lm_stub.createDevicesByUDI(token, devUDIs, group);
 	}
 	
 	/**
 	 * This method returns the results of a full or paged list of device inventory in CLM server database.
 	 *
 	 * @param token User token
 	 * @param pageinfo Pagination parameters
 	 * @return List of device UDI, licensing and paging information (DevicePagingInfo)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public DevicePagingInfo listAllDevices(UserToken token, Pagination pageinfo) throws RemoteException
 	{
 		return m_lm_stub.listAllDevices(token, pageinfo);
 	}
 	
 	/**
 	 * This method returns the result status of devices by devices' UDIs (format is udi://PID/SN )
 	 *
 	 * @param token User token
 	 * @param devUDIs Device UDIs (format is udi://PID/SN )
 	 * @return List of Device objects in DeviceStatus (DeviceStatus), each device object can be first read out by the caller and then modified either on device itself or locally in CLM server database and later written back to CLM server
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public DeviceStatus readDevices(UserToken token, String[] devUDIs) throws RemoteException
 	{
 		// Same request-limit rule: length greater than token.getRequestLimit() throws error 1013,
 		// and equal is allowed.
 		if (token != null) {
 			if (devUDIs != null && devUDIs.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		return m_lm_stub.readDevices(token, devUDIs);
 	}
 	
 	/**
 	 * This method writes a device or a list of devices to CLM server database after the caller have modified devices to the desired configuration locally (including management through CLI to upgrade license and feature configurations on device) or on device itself.
 	 *
 	 * @param token User token
 	 * @param devices List of Device objects (with same device UDI passed to and returned from client) to be written (Device[])
 	 * @return List of Device UDls in IDStatus
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public IDStatus writeDevices(UserToken token, Device[] devices) throws RemoteException
 	{
 		// The limit counts Device objects, not UDIs.
 		if (token != null) {
 			if (devices != null && devices.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		return m_lm_stub.writeDevices(token, devices);
 	}
 	
 	/**
 	 * This method deletes devices identified by a list of UDIs.
 	 *
 	 * @param token User token
 	 * @param devUDIs Device UDIs (format is udi://PID/SN )
 	 * @return List of UDIs in IDStatus for deleted devices
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public IDStatus deleteDevices(UserToken token, String[] devUDIs) throws RemoteException
 	{
 		if (token != null) {
 			if (devUDIs != null && devUDIs.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		return m_lm_stub.deleteDevices(token, devUDIs);
 	}
 	
 	/**
 	 * This method returns the list of device udis of each given device type, model and licensable feature in CLM server database. String information on device type, model and feature must match exactly to what has been stored in CLM for optimum performance or semantic match otherwise will get imprecise result filtering.
 	 *
 	 * @param token User token
 	 * @param deviceType Any device type attribute to be filtered against
 	 * @param deviceModel Any device model attribute to be filtered against
 	 * @param features List of features on a device to be filtered against (could be null)
 	 * @return UDI list of the filtered devices
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public String[] listDeviceIdsByFilter(UserToken token, String deviceType, String deviceModel, String[] features) throws RemoteException
 	{
 		return m_lm_stub.listDeviceIdsByFilter(token, deviceType, deviceModel, features);
 	}
 	
 	/**
 	 * This method returns the list of license operations allowed in each platform based on known platform target operations. Input is the enum class DevicePlatform. Output is an array of enum LicenseOperation  and can be null.  This API should be called at least once before calling other license operation APIs to ensure that the target device operation is valid and acceptable.
 	 *
 	 * @param token User token
 	 * @param platform Device platform type (Device.DevicePlatform)
 	 * @return A list of operations acceptable in a platform
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Device.LicenseOperation[] getAllowedOperationByDevicePlatform(UserToken token, Device.DevicePlatform platform) throws RemoteException
 	{
 		return m_lm_stub.getAllowedOperationByDevicePlatform(token, platform);
 	}
 	
 	/**
 	 * This method lists all devices that can run the given SKUs in a device group. The list returned from this API is always a subset of the list returned by listAllDevices or listAllDevicesInGroup. If clients want to perform an operation on a target device and that device is not returned by this API, the operation should not be done because it may cause unnecessary overhead for SKU to be applied but not functional on this device.
 	 *
 	 * @param token User token
 	 * @param skus List of SKUs (SKU[])
 	 * @param groupName Group to be searched ("*" will search all groups)
 	 * @return List of device ids that can run the given SKUs (String[])
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public String[] listApplicableDevicesBySKUs(UserToken token, SKU[] skus, String groupName) throws RemoteException
 	{
 		return m_lm_stub.listApplicableDevicesBySKUs(token, skus, groupName);
 	}
 	
 	/**
 	 * This method returns a list of discovery communication options based on the installed devices.
 	 *
 	 * @param token User token
 	 * @return Discovery communication transports (TransportMethod[])
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Device.TransportMethod[] getDiscoveryTransports(UserToken token) throws RemoteException
 	{
 		return m_lm_stub.getDiscoveryTransports(token);
 	}
 	
 	/**
 	 * This method returns a list of security or authentication options based on the installed devices.
 	 *
 	 * @param token User token
 	 * @return An object containing security and authentication options (DiscoveryAuthInfo)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public DiscoveryAuthInfo getDiscoveryAuthInfo(UserToken token) throws RemoteException
 	{
 		return m_lm_stub.getDiscoveryAuthInfo(token);
 	}
 	
 	/**
 	 * This method creates a device group. 
 	 *
 	 * @param token User token
 	 * @param groupName Device group
 	 * @return Status.error_code = 0 if device group is created successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status createDeviceGroup(UserToken token, String groupName) throws RemoteException
 	{
 		return m_lm_stub.createDeviceGroup(token, groupName);
 	}
 	
 	/**
 	 * This method renames an existing device group. 
 	 *
 	 * @param token User token
 	 * @param oldName Old group name
 	 * @param newName New group name
 	 * @return Status.error_code = 0 if device group is renamed successfully.
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status renameDeviceGroup(UserToken token, String oldName, String newName) throws RemoteException
 	{
 		return m_lm_stub.renameDeviceGroup(token, oldName, newName);
 	}
 	
 	/**
 	 * This method deletes an existing device group.
 	 *
 	 * @param token User token
 	 * @param groupName Device group name
 	 * @return Status.error_code = 0 if device group is deleted successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status deleteDeviceGroup(UserToken token, String groupName) throws RemoteException
 	{
 		return m_lm_stub.deleteDeviceGroup(token, groupName);
 	}
 	
 	/**
 	 * This method returns the list of device groups in CLM server database. This method can also be used to search if a group exists.
 	 *
 	 * @param token User token
 	 * @param pageinfo Pagination parameters
 	 * @return list of group names and paging info (IDPagingInfo)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public IDPagingInfo listAllGroups(UserToken token, Pagination pageinfo) throws RemoteException
 	{
 		return m_lm_stub.listAllGroups(token, pageinfo);
 	}
 	
 	/**
 	 * This method adds a list of devices identified by their UDIs to a group.  A device can be in multiple device groups.
 	 *
 	 * @param token User token
 	 * @param devUDIs Device UDI (format is udi://PID/SN )
 	 * @param groupName Target device group (cannot be DEFAULT_GROUP or AUTO_DISCOVERY_GROUP)
 	 * @return Status.error_code = 0 if devices are added into group successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public IDStatus addDevicesToGroup(UserToken token, String[] devUDIs, String groupName) throws RemoteException
 	{
 		if (token != null) {
 			if (devUDIs != null && devUDIs.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		return m_lm_stub.addDevicesToGroup(token, devUDIs, groupName);
 	}
 	
 	/**
 	 * This method removes a list of devices from a group.  Each device is uniquely identified by PID and serial number.
 	 *
 	 * @param token User token
 	 * @param devUDIs Device UDI (format is udi://PID/SN )
 	 * @param groupName Group name
 	 * @return Status.error_code = 0 if devices are removed from group successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public IDStatus removeDevicesFromGroup(UserToken token, String[] devUDIs, String groupName) throws RemoteException
 	{
 		if (token != null) {
 			if (devUDIs != null && devUDIs.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		return m_lm_stub.removeDevicesFromGroup(token, devUDIs, groupName);
 	}
 	
 	/**
 	 * This method moves a list of devices from one group to another group. The target group can be empty or already exists.  If the target group exists, the devices' old group membership should be adjusted accordingly after the move or in other words, only one group membership can be valid after this API is called. 
 	 *
 	 * @param token User token
 	 * @param devUDIs Devices UDI (format is udi://PID/SN )
 	 * @param fromGroup Valid or Empty Source device group
 	 * @param toGroup Target device group
 	 * @return Status.error_code = 0 if devices are moved into new group and removed from old group successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status moveDevices(UserToken token, String[] devUDIs, String fromGroup, String toGroup) throws RemoteException
 	{
 		return m_lm_stub.moveDevices(token, devUDIs, fromGroup, toGroup);
 	}
 	
 	/**
 	 * This method returns a list of paged pak ids that belongs to a folder.
 	 *
 	 * @param token User token
 	 * @param folderName Folder name
 	 * @param pageinfo Pagination parameters
 	 * @return List of PAK ids and paging info (IDPagingInfo)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public IDPagingInfo listAllPAKsInFolder(UserToken token, String folderName, Pagination pageinfo) throws RemoteException
 	{
 		return m_lm_stub.listAllPAKsInFolder(token, folderName, pageinfo);
 	}
 	
 	/**
 	 * This method returns a list of folders a PAK belongs to.
 	 *
 	 * @param token User token
 	 * @param pakID PAK ID
 	 * @return List of folder names
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public String[] listAllFoldersByPAK(UserToken token, String pakID) throws RemoteException
 	{
 		return m_lm_stub.listAllFoldersByPAK(token, pakID);
 	}
 	
 	/**
 	 * This method downloads a given list of existing PAKs from Cisco server and returns the job status. If any PAK in the list has been previously downloaded into CLM server database the method will only update the existing PAK instead of creation.
 	 *
 	 * @param token User token
 	 * @param jobGroup Asynchronous operation job group
 	 * @param pakIDs List of PAK IDs
 	 * @param listener Callback function to be invoked with result status of asynchronous PAK download
 	 * @return Asynchronous job group for PAK download operation
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public String asyncDownloadPAKInfo(UserToken token, String jobGroup, String[] pakIDs, IDStatusListener listener) throws RemoteException
 	{
 		// The limit is checked before the listener is bound or the server is contacted.
 		if (token != null) {
 			if (pakIDs != null && pakIDs.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		String listener_url = bindListenerFunction(listener);
 		if (listener_url == null) return null;
 		String req_id = m_lm_stub.asyncDownloadPAKInfo(token, jobGroup, pakIDs, listener_url);
 		m_cb_table.put(req_id, listener);
 		return req_id;
 	}
 	
 	/**
 	 * This method creates a list of new PAKs into CLM server under a given folder. PAKs will have an empty creation date and some default attributes (such as transfer date and nodelock validation) set by the source CM which can not be changed by users.  For automatic PAK download from Cisco server, use download method.
 	 *
 	 * @param token User token
 	 * @param pakIDs PAK IDs
 	 * @param folderName Target folder for new PAKs to be put into
 	 * @return A list of ids of PAKs that are created successfully (PAKStatus)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public PAKStatus createPAKs(UserToken token, String[] pakIDs, String folderName) throws RemoteException
 	{
 		if (token != null) {
 			if (pakIDs != null && pakIDs.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		return m_lm_stub.createPAKs(token, pakIDs, folderName);
 	}
 	
 	/**
 	 * This method creates a list of new PAKs under the supplied folder with creation date specified in each PAK. Transfer date and other properties will be set by CM which can not be changed by users.
 	 *
 	 * @param token User token
 	 * @param paks List of PAK objects
 	 * @param folderName Target folder for new PAKs created
 	 * @return A list of ids of PAKs that are created successfully (PAKStatus)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public PAKStatus createPAKs(UserToken token, PAK[] paks, String folderName) throws RemoteException
 	{
 		// The limit applies to PAK objects in the same way as to PAK ids in the other overload.
 		if (token != null) {
 			if (paks != null && paks.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		return m_lm_stub.createPAKs(token, paks, folderName);
 	}
 	
 	/**
 	 * This method returns a list of PAKs to the caller.
 	 *
 	 * @param token User token
 	 * @param pageinfo Pagination parameters
 	 * @return List of PAK objects and paging info (PAKPagingInfo)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public PAKPagingInfo listAllPAKs(UserToken token, Pagination pageinfo) throws RemoteException
 	{
 		return m_lm_stub.listAllPAKs(token, pageinfo);
 	}
 	
 	/**
 	 * This method returns a list of PAK objects by their IDs and accompanied with a result status code. The list returned from this method should have 1-1 mapping with the list of pakIDs passed in. 
 	 *
 	 * @param token User token
 	 * @param pakIDs List of PAK IDs
 	 * @return A list of PAK objects and statuses (PAKStatus), each object can be first read out by the caller and then modifed locally and later written back to CLM server
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public PAKStatus readPAKs(UserToken token, String[] pakIDs) throws RemoteException
 	{
 		if (token != null) {
 			if (pakIDs != null && pakIDs.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		return m_lm_stub.readPAKs(token, pakIDs);
 	}
 	
 	/**
 	 * This method writes a list of PAKs to CLM server DB after the caller have modified PAKs to the desired configuration.
 	 *
 	 * @param token User token
 	 * @param paks List of PAK objects (with same pak ID passed to and returned from client) to be written
 	 * @return A list of PAK IDs and statuses (IDStatus)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public IDStatus writePAKs(UserToken token, PAK[] paks) throws RemoteException
 	{
 		if (token != null) {
 			if (paks != null && paks.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		return m_lm_stub.writePAKs(token, paks);
 	}
 	
 	/**
 	 * This method deletes a list of PAKs identified by their IDs.
 	 *
 	 * @param token User token
 	 * @param pakIDs PAK IDs
 	 * @return A list of PAK IDs and statuses (IDStatus)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public IDStatus deletePAKs(UserToken token, String[] pakIDs) throws RemoteException
 	{
 		if (token != null) {
 			if (pakIDs != null && pakIDs.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		return m_lm_stub.deletePAKs(token, pakIDs);
 	}
 	
 	/**
 	 * This method returns a list of ids of PAKs that provide at least one license for each feature respectively passed in.  The given feature names must exist in the licensing server (Cisco) for optimum performance.  Semantic match will cause more performance overhead and imprecise result filtering. 
 	 *
 	 * @param token User token
 	 * @param features List of features
 	 * @return A list of IDs of each PAK that has at least one feature license provide by given feature name
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public String[] listPAKContainFeatures(UserToken token, String[] features) throws RemoteException
 	{
 		return m_lm_stub.listPAKContainFeatures(token, features);
 	}
 	
 	/**
	 * 
	 * This method returns a paged list of existing license ids that belongs to a given PAK.
	 *
	 * @param token User token
	 * @param pakId PAK ID
	 * @param pageinfo Pagination parameters
	 * @return A list of license ids and paging info (IDPagingInfo)
	 * @throws RemoteException Server connection or internal errors
	 */
 	public IDPagingInfo listAllLicensesInPAK(UserToken token, String pakId, Pagination pageinfo) throws RemoteException
 	{
 		return m_lm_stub.listAllLicensesInPAK(token, pakId, pageinfo);
 	}
 	
 	/**
 	 * This method obtains (get and download) licenses for each request.  For e-mail subscription and auto-obtain methods, return error should be just un-subscribed or auto-obtain disabled. 
 	 *
 	 * @param token User token
 	 * @param jobGroup Asynchronous operation job group
 	 * @param licReq License requests
 	 * @param deploy_immediately Option to deploy license immediately after obtaining new license. 
 	 * @param listener Callback function to be invoked with result status of asynchronous license download
 	 * @return Job group for this async license obtain operation
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public String asyncObtainLicense(UserToken token, String jobGroup, LicenseRequest[] licReq, boolean deploy_immediately, IDStatusListener listener) throws RemoteException
 	{
 		// The limit counts license requests, not the licenses they produce.
 		if (token != null) {
 			if (licReq != null && licReq.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		String listener_url = bindListenerFunction(listener);
 		if (listener_url == null) return null;
 		String req_id = m_lm_stub.asyncObtainLicense(token, jobGroup, licReq, deploy_immediately, listener_url);
 		m_cb_table.put(req_id, listener);
 		return req_id;
 	}
 	
 	/**
 	 * This method creates new licenses with specified IDs (aka license id or perpetual id) and returns license statistics (LicenseStatus) including new license SN ids, errors code and messages.
 	 *
 	 * @param token User token
 	 * @param licIDs Create licenses with these ids (or perpetual ids)
 	 * @return License creation statistics (LicenseStatus), each license id is unique.
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public LicenseStatus createLicenses(UserToken token, String[] licIDs) throws RemoteException
 	{
 		if (token != null) {
 			if (licIDs != null && licIDs.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		return m_lm_stub.createLicenses(token, licIDs);
 	}
 
 	/**
 	 * This method returns paged list of license serial numbers (aka license ids or perpetual ids).
 	 *
 	 * @param token User token
 	 * @param pageinfo Pagination parameters
 	 * @return License ids and paging info (LicensePagingInfo)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public LicensePagingInfo listAllLicenses(UserToken token, Pagination pageinfo) throws RemoteException
 	{
 		return m_lm_stub.listAllLicenses(token, pageinfo);
 	}
 	
 	/**
 	 * This method returns a list of licenses and their statistics by their serial numbers.
 	 *
 	 * @param token User token
 	 * @param licIDs2read License ids
 	 * @return Statistics of licenses (LicenseStatus)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public LicenseStatus readLicenses(UserToken token, String[] licIDs2read) throws RemoteException
 	{
 		if (token != null) {
 			if (licIDs2read != null && licIDs2read.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		return m_lm_stub.readLicenses(token, licIDs2read);
 	}
 	
 	/**
 	 * This method writes all the licenses in this list to CLM server database.
 	 *
 	 * @param token User token
 	 * @param licenses2write License objects with updated properties (License[])
 	 * @return list of license serial numbers (IDStatus)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public IDStatus writeLicenses(UserToken token, License[] licenses2write) throws RemoteException
 	{
 		if (token != null) {
 			if (licenses2write != null && licenses2write.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		return m_lm_stub.writeLicenses(token, licenses2write);
 	}
 	
 	/**
 	 * This method returns all licenses deployed on a device.
 	 *
 	 * @param token User token
 	 * @param devID Device UDI (format is udi://PID/SN )
 	 * @return Statistics of licenses deployed on given device (LicenseStatus)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public LicenseStatus getLicensesOnDevice(UserToken token, String devID) throws RemoteException
 	{
 		return m_lm_stub.getLicensesOnDevice(token, devID);
 	}
 	
 	/**
 	 * This method deploys a single license file to a given device to add a new license and new additional license count or overwrite existing license contents.  It is strongly recommended to perform deployLicenseByFile operation with "rebooting" the remote device.
 	 *
 	 * @param token User token
 	 * @param devID Device UDI (format is udi://PID/SN )
 	 * @param licFileContent Content of the license file
 	 * @return Status.error_code = 0 if license is deployed on device successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status deployLicenseByFile(UserToken token, String devID, String licFileContent) throws RemoteException
 	{
 		return m_lm_stub.deployLicenseByFile(token, devID, licFileContent);
 	}
 	
 	/**
 	 * This method deploys licenses identified by a list of serial numbers to the remote device.  It is strongly recommended to perform deploy operation with "rebooting" the remote device. 
 	 *
 	 * @param token User token
 	 * @param jobGroup Asynchronous operation job group
 	 * @param licIDs License ids (or perpetual ids) on CLM server
 	 * @param listener Callback function to be invoked with result status of asynchronous license deployment
 	 * @return Asynchronous job group for this license deployment operation
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public String asyncDeployLicenses(UserToken token, String jobGroup, String[] licIDs, IDStatusListener listener) throws RemoteException
 	{
 		// An oversized list throws error 1013 before any listener is exported.
 		if (token != null) {
 			if (licIDs != null && licIDs.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		String listener_url = bindListenerFunction(listener);
 		if (listener_url == null) return null;
 		String req_id = m_lm_stub.asyncDeployLicenses(token, jobGroup, licIDs, listener_url);
 		m_cb_table.put(req_id, listener);
 		return req_id;
 	}
 	
 	/**
 	 * This method rehosts a valid license from the source to the target device. The source device may be invalid. Both devices can be installed and activated in current CLM device list. Manual rehost is used when it cannot be done by the VID+SN method (including virtual license migration). If the rehost request is legitimate, a new digital license will be re-signed with the target device UDI and deployed to the target device immediately if field credentials are provided. Once the license is re-generated, the old license will be expired.
 	 *
 	 * @param token User token
 	 * @param rehostReq RehostRequest object 
 	 * @return Status.error_code = 0 if manual rehost is successful
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status rehostLicense(UserToken token, RehostRequest rehostReq) throws RemoteException
 	{
 		return m_lm_stub.rehostLicense(token, rehostReq);
 	}
 	
 	/**
 	 * This method resends devices' all pending licenses to their designated devices immediately. Those licenses are automatically pending to be deployed to devices after their being created.  If option is enabled, server will send a notification to client for the outcome of this license resending operation.
 	 *
 	 * @param token User token
 	 * @param devID Device UDI (format is udi://PID/SN )
 	 * @return Status.error_code = 0 if licenses are resent to device successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status resendLicense(UserToken token, String devID) throws RemoteException
 	{
 		return m_lm_stub.resendLicense(token, devID);
 	}
 	
 	/**
 	 * This method can be used to re-obtain previously download licenses. If the client try to re-obtain un-existing or incorrect licenses a response of error will be returned to the client.
 	 *
 	 * @param token User token
 	 * @param devID Device UDI
	 * @return Status.
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public IDStatus reObtainLicense(UserToken token, String devID) throws RemoteException
 	{
 		return m_lm_stub.reObtainLicense(token, devID);
 	}
 	
 	/**
 	 * This method annotates user defined strings into licenses by their IDs.
 	 *
 	 * @param token User token
 	 * @param jobGroup Asynchronous operation job group
 	 * @param licIDs License ids (or perpetual ids)
 	 * @param userDefinedNotes User defined label or String to be stored in the DB
 	 * @param listener Callback function to be invoked with result status of asynchronous license annotation
 	 * @return Asynchronous job group for this license annotation operation
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public String asyncAnnotateLicenses(UserToken token, String jobGroup, String[] licIDs, String[] userDefinedNotes, IDStatusListener listener) throws RemoteException
 	{
 		// Only licIDs is counted. userDefinedNotes is passed through unchecked.
 		if (token != null) {
 			if (licIDs != null && licIDs.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		String listener_url = bindListenerFunction(listener);
 		if (listener_url == null) return null;
 		String req_id = m_lm_stub.asyncAnnotateLicenses(token, jobGroup, licIDs, userDefinedNotes, listener_url);
 		m_cb_table.put(req_id, listener);
 		return req_id;
 	}
 	
 	/**
 	 * This method instructs CLM server to clear rehost information on the source device and prepare for rehosting in the device licenses pending repository.
 	 *
 	 * @param token User token
 	 * @param rehostReq RehostRequest object
 	 * @return Status.error_code = 0 if rehost information is cleared successfully.
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status initRehostLicense(UserToken token, RehostRequest rehostReq) throws RemoteException
 	{
 		return m_lm_stub.initRehostLicense(token, rehostReq);
 	}
 	
 	/**
 	 * This method instructs CLM server to revoke (remove rehostable) and delete usable licenses from the source device.
 	 *
 	 * @param token User token
 	 * @param rehostReq RehostRequest object
 	 * @return Status.error_code = 0 if licenses are revoked and deleted from source device
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status revokeLicenseForRehost(UserToken token, RehostRequest rehostReq) throws RemoteException
 	{
 		return m_lm_stub.revokeLicenseForRehost(token, rehostReq);
 	}
 	
 	/**
 	 * This method RMA device licensing info to CLM server for license rehosting.
 	 *
 	 * @param token User token
 	 * @param rehostReq RehostRequest object
 	 * @return Ids of rehosted licenses in IDStatus
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public IDStatus obtainLicenseForRehost(UserToken token, RehostRequest rehostReq) throws RemoteException
 	{
 		return m_lm_stub.obtainLicenseForRehost(token, rehostReq);
 	}
 	
 	/**
 	 * This method returns rehost information on devices and prepares for rehosting in the device licenses pending repository.
 	 *
 	 * @param token User token
 	 * @param devIDs Device UDls with. ex: udi://PID/SN  
 	 * @return RehostInfo objects for the devices
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public RehostInfoStatus getRehostInfo(UserToken token, String[] devIDs) throws RemoteException
 	{
 		if (token != null) {
 			if (devIDs != null && devIDs.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		return m_lm_stub.getRehostInfo(token, devIDs);
 	}
 	
 	/**
 	 * This method fetches a list of rehostable SKUs on a device that are included as pending rehost licenses in the server.
 	 *
 	 * @param token User token
 	 * @param devID Device UDI with. ex: udi://PID/SN  
 	 * @return RehostableSKUStatus object 
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public RehostableSKUStatus getRehostableSKUsByDevice(UserToken token, String devID) throws RemoteException
 	{
 		return m_lm_stub.getRehostableSKUsByDevice(token, devID);
 	}
 	
 	/**
 	 * This method creates a list of new license lines into CLM server database.
 	 *
 	 * @param token User token
 	 * @param licLineNames Names of license lines to create
 	 * @return List of successfully created license line names and others statistics (LicLineStatus)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public LicLineStatus createLicenseLines(UserToken token, String[] licLineNames) throws RemoteException
 	{
 		if (token != null) {
 			if (licLineNames != null && licLineNames.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		return m_lm_stub.createLicenseLines(token, licLineNames);
 	}
 	
 	/**
 	 * This method returns all license line names along with dependent license and device count.
 	 *
 	 * @param token User token
 	 * @param pageinfo Pagination parameters
 	 * @return Names of license lines in CLM server
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public LicenseLinePagingInfo listAllLicenseLines(UserToken token, Pagination pageinfo) throws RemoteException
 	{
 		return m_lm_stub.listAllLicenseLines(token, pageinfo);
 	}
 	
 	/**
 	 * This method returns license line objects in the licLineNames list along with their status.
 	 *
 	 * @param token User token
 	 * @param licLineNames Names of license lines to read
 	 * @return List of license lines and statistics (LicLineStatus)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public LicLineStatus readLicenseLines(UserToken token, String[] licLineNames) throws RemoteException
 	{
 		if (token != null) {
 			if (licLineNames != null && licLineNames.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		return m_lm_stub.readLicenseLines(token, licLineNames);
 	}
 	
 	/**
 	 * This method writes the updated license line (its name cannot be modified here) into CLM server database after the caller have modified the license line to the desired configuration.
 	 *
 	 * @param token User token
 	 * @param liclines Updated license line objects (with same license line names passed to and returned from client) to be written
 	 * @return List of license line names in IDStatus
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public IDStatus writeLicenseLines(UserToken token, LicenseLine[] liclines) throws RemoteException
 	{
 		if (token != null) {
 			if (liclines != null && liclines.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		return m_lm_stub.writeLicenseLines(token, liclines);
 	}
 	
 	/**
 	 * This method returns a list of license lines that include a given license sn.
 	 *
 	 * @param token User token
 	 * @param licID License id
 	 * @return List of license line names in LicLineStatus
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public LicLineStatus getLicenseLinesByLicense(UserToken token, String licID) throws RemoteException
 	{
 		return m_lm_stub.getLicenseLinesByLicense(token, licID);
 	}
 	
 	/**
 	 * This method returns a list of existing license lines on a device.
 	 *
 	 * @param token User token
 	 * @param devID Device UDI (format is udi://PID/SN )
 	 * @return List of license line names in LicLineStatus
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public LicLineStatus getLicenseLinesOnDevice(UserToken token, String devID) throws RemoteException
 	{
 		return m_lm_stub.getLicenseLinesOnDevice(token, devID);
 	}
 	
 	/**
 	 * This method deploys a list of existing license lines onto device.
 	 *
 	 * @param token User token
 	 * @param jobGroup Asynchronous operation job group
 	 * @param liclineNames Names of license lines to be deployed on a device
 	 * @param listener Callback function to be invoked with result status of asynchronous license line deployment
 	 * @return Asynchronous job group for deploying the license lines
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public String asyncDeployLicenseLines(UserToken token, String jobGroup, String[] liclineNames, IDStatusListener listener) throws RemoteException
 	{
 		if (token != null) {
 			if (liclineNames != null && liclineNames.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		// Returns null without contacting the server if the listener is null or cannot be bound.
 		String listener_url = bindListenerFunction(listener);
 		if (listener_url == null) return null;
 		String req_id = m_lm_stub.asyncDeployLicenseLines(token, jobGroup, liclineNames, listener_url);
 		m_cb_table.put(req_id, listener);
 		return req_id;	
 	}
 	
 	/**
 	 * This method updates the notes of a list of existing license lines.
 	 *
 	 * @param token User token
 	 * @param jobGroup Asynchronous operation job group
 	 * @param liclineNames Names of license line in CLM server database
 	 * @param userNotes User defined label or String to be stored in CLM server database
 	 * @param listener Callback function to be invoked with result status of asynchronous license line annotation
 	 * @return Asynchronous job group for annotating license lines
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public String asyncAnnotateLicenseLines(UserToken token, String jobGroup, String[] liclineNames, String[] userNotes, IDStatusListener listener) throws RemoteException
 	{
 		// Only liclineNames is checked against the limit. userNotes is not counted.
 		if (token != null) {
 			if (liclineNames != null && liclineNames.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		String listener_url = bindListenerFunction(listener);
 		if (listener_url == null) return null;
 		String req_id = m_lm_stub.asyncAnnotateLicenseLines(token, jobGroup, liclineNames, userNotes, listener_url);
 		m_cb_table.put(req_id, listener);
 		return req_id;
 	}
 	
 	/**
 	 * This API is used to get all expired licenses.
 	 *
 	 * @param token User token
 	 * @return All expired licenses with detail information
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public HashSet<ExpiredLicense> listExpiredLicenseLines(UserToken token) throws RemoteException
 	{
 		return m_lm_stub.listExpiredLicenseLines(token);
 	}
 	
 	/**
 	 * This API is used to get licenses which will expire in 'daysToExpire' days.
 	 *
 	 * @param token User token
 	 * @param daysToExpire Within how many days the license expires
 	 * @return A list of IDs (UUIDs) of licenses which will expire in 'daysToExpire' days
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public ExpiringLicenseStatus listExpiringLicenses(UserToken token, int daysToExpire) throws RemoteException
 	{
 		return m_lm_stub.listExpiringLicenses(token, daysToExpire);
 	}
 	
 	/**
 	 * This method creates a folder to organize PAK IDs. 
 	 *
 	 * @param token User token
 	 * @param folderName Name of the new folder
 	 * @return Status.error_code = 0 if new folder is created successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status createFolder(UserToken token, String folderName) throws RemoteException
 	{
 		return m_lm_stub.createFolder(token, folderName);
 	}
 	
 	/**
 	 * This method renames an existing folder.
 	 *
 	 * @param token User token
 	 * @param oldName Current folder name
 	 * @param newname New folder name
 	 * @return Status.error_code = 0 if folder is renamed successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status renameFolder(UserToken token, String oldName, String newname) throws RemoteException
 	{
 		return m_lm_stub.renameFolder(token, oldName, newname);
 	}
 	
 	/**
 	 * This method deletes an existing folder.
 	 *
 	 * @param token User token
 	 * @param folderName Folder name
 	 * @return Status.error_code = 0 if folder is deleted successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status deleteFolder(UserToken token, String folderName) throws RemoteException
 	{
 		return m_lm_stub.deleteFolder(token, folderName);
 	}
 	
 	/**
 	 * This method returns a paged list of existing PAK folders.
 	 *
 	 * @param token User token
 	 * @param pageinfo Paging Pagination parameters (count of IDs to be returned, page number, ASC or DESC, etc.)
 	 * @return List of folder names and paging info (IDPagingInfo)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public IDPagingInfo listAllFolders(UserToken token, Pagination pageinfo) throws RemoteException
 	{
 		return m_lm_stub.listAllFolders(token, pageinfo);
 	}
 	
 	/**
 	 * This method moves a list of existing PAK IDs from their current folder to a target folder.
 	 *
 	 * @param token User token
 	 * @param pakIDs List of existing PAK IDs in CLM server database
 	 * @param folderName Target folder name
 	 * @return Status.error_code = 0 if all PAKs are added into folder successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public IDStatus addPAKsToFolder(UserToken token, String[] pakIDs, String folderName) throws RemoteException
 	{
 		if (token != null) {
 			if (pakIDs != null && pakIDs.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		return m_lm_stub.addPAKsToFolder(token, pakIDs, folderName);
 	}
 	
 	/**
 	 * This method removes a list of existing PAKs from their current folder. After removal, PAKs are still in CLM server database but do not belong to any folders.
 	 *
 	 * @param token User token
 	 * @param pakIDs List of existing PAK IDs in CLM server database
 	 * @param folderName Source folder name
 	 * @return Status.error_code = 0 if all PAKs are removed from folder successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public IDStatus removePAKsFromFolder(UserToken token, String[] pakIDs, String folderName) throws RemoteException
 	{
 		if (token != null) {
 			if (pakIDs != null && pakIDs.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		return m_lm_stub.removePAKsFromFolder(token, pakIDs, folderName);
 	}
 			
 	/**
 	 * 
 	 * This method generates a license or device feature report.
 	 *
 	 * @param token User token
 	 * @param subject License or device report
 	 * @param filter Filtering parameters for report data
 	 * @return Status result (Status)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status generateReport(UserToken token, LicenseManagerInterface.ReportSubject subject, DeviceFilter filter) throws RemoteException
 	{
 		return m_lm_stub.generateReport(token, subject, filter);
 	}
 	
 	/**
 	 * 
 	 * This method generates a license report and returns it to client as a  string if the report generation succeeds or null if it fails.   
 	 *
 	 * @param token User token
 	 * @param subject Subject is DEVICE or LICENSE types
 	 * @param outputFormat Report output format
 	 * @return Report and status result (ReportStatus)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public ReportStatus readReport(UserToken token, LicenseManagerInterface.ReportSubject subject, LicenseManagerInterface.OutputFormat outputFormat) throws RemoteException 
 	{
 		return m_lm_stub.readReport(token, subject, outputFormat);
 	}
 	
 	/**
 	 * This method creates a new CLM user with specific role (administrator or regular user). Each user in CLM has a unique name for identification.  The username can only contain letters and numbers.
 	 *
 	 * @param token User token
 	 * @param username Username
 	 * @param password Username's password
 	 * @param role Username's role
 	 * @return Information of the created user (UserInfo)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public UserInfo createUser(UserToken token, String username, String password, UserInfo.Role role) throws RemoteException	
 	{
 		return m_lm_stub.createUser(token, username, password, role);
 	}
 	
 	/**
 	 * This method deletes an existing CLM user.
 	 *
 	 * @param token User token
 	 * @param username Username to delete
 	 * @return True if user is successfully deleted
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public boolean deleteUser(UserToken token, String username) throws RemoteException
 	{
 		return m_lm_stub.deleteUser(token, username);
 	}
 	
 	/**
 	 * This method lists all CLM internal users.
 	 *
 	 * @param token User token
 	 * @return List of CLM server usernames
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public String[] listAllUsers(UserToken token) throws RemoteException
 	{
 		return m_lm_stub.listAllUsers(token);
 	}
 	
 	/**
 	 * This method returns a UserInfo object with information of a current API user.
 	 *
 	 * @param token User token
 	 * @return UserInfo object
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public UserInfo readUserInfo(UserToken token) throws RemoteException
 	{
 		return m_lm_stub.readUserInfo(token);
 	}
 	
 	/**
 	 * This method returns a UserInfo object with information  for a user identified by username.
 	 *
 	 * @param token User token
 	 * @param username Username to read information from
 	 * @return UserInfo object
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public UserInfo readUserInfo(UserToken token, String username) throws RemoteException
 	{
 		return m_lm_stub.readUserInfo(token, username);
 	}
 	
 	/**
 	 * This method modifies a CLM user account including password and role for a CLM user.
 	 *
 	 * @param token User token
 	 * @param user User object with updated information
 	 * @return True if current user password is updated successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public boolean writeUserInfo(UserToken token, UserInfo user) throws RemoteException
 	{
 		return m_lm_stub.writeUserInfo(token, user);
 	}
 	
 	/**
 	 * This method returns the actions associated with a user. If username is empty then this is for the current API user otherwise this is for a CLM server user. A returned ALL-ALL-ALL means user can perform all actions on all objects (as an administrator role).
 	 *
 	 * @param token User token
 	 * @param username Username
 	 * @return List of actions for given user
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public String[] getAssociatedActions(UserToken token, String username) throws RemoteException
 	{
 		return m_lm_stub.getAssociatedActions(token, username);
 	}
 	
 	/**
 	 * This method fetches the list of users allowed to access a device explicitly (ALLOW action type).
 	 *
 	 * @param token User token
 	 * @param devID Device UDI
 	 * @return List of user names
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public String[] getUserAccessListFromDevice(UserToken token, String devID) throws RemoteException
 	{
 		return m_lm_stub.getUserAccessListFromDevice(token, devID);
 	}
 	
 	/**
 	 * This method fetches the list of users allowed to access a PAK explicitly (ALLOW action type).
 	 *
 	 * @param token User token
 	 * @param pakID PAK ID
 	 * @return List of user names
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public String[] getUserAccessListFromPAK(UserToken token, String pakID) throws RemoteException
 	{
 		return m_lm_stub.getUserAccessListFromPAK(token, pakID);
 	}
 	
 	/**
 	 * This method gets the list of users allowed to access a group explicitly (ALLOW action type).
 	 *
 	 * @param token User token
 	 * @param groupName Group Name
 	 * @return List of user names
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public String[] getUserAccessListFromGroup(UserToken token, String groupName) throws RemoteException
 	{
 		return m_lm_stub.getUserAccessListFromGroup(token, groupName);
 	}
 	
 	/**
 	 * This method adds a list of users to access a pak. Availability (information change by ADD-ADD-information or DELETE, information fetch by DETAIL-DETAIL-information) of the pak is not affected. The access privileges are valid to help distributing a PAK across different entitlement domains when PAK creation and its initial holdership belong to little group or just one user. When this PAK is properly distributed to a group or all users (that each user can individually request and use this PAK), the added users should be retracted to reduce the risk of their actions to the PAK.
 	 *
 	 * @param token User token
 	 * @param pak PAK ID
 	 * @param names List of users to be added
 	 * @return PAK status with error code
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public PAKStatus addUserToPAKAccessList(UserToken token, String pak, String[] names) throws RemoteException
 	{
 		return m_lm_stub.addUserToPAKAccessList(token, pak, names);
 	}
 	
 	/**
 	 * This method removes a list of users from the access list of a pak.  The names passed in should just match or be a subset of those currently in the list for this pak. acl maps a pak name to a list of user names.
 	 *
 	 * @param token User token
 	 * @param pak PAK ID
 	 * @param names List of users to be removed
 	 * @return PAK status with error code
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public PAKStatus removeUserFromPAKAccessList(UserToken token, String pak, String[] names) throws RemoteException
 	{
 		return m_lm_stub.removeUserFromPAKAccessList(token, pak, names);
 	}
 	
 	/**
 	 * This method removes all the users from the access list of a group.
 	 *
 	 * @param token User token
 	 * @param group Group Name
 	 * @return Status.error_code = 0 if all users on group access list are removed successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status removeAccessListFromGroup(UserToken token, String group) throws RemoteException
 	{
 		return m_lm_stub.removeAccessListFromGroup(token, group);
 	}
 	
 	/**
 	 * This method removes all the users from the access list of a device.
 	 *
 	 * @param token User token
 	 * @param devID Device UDI
 	 * @return Status.error_code = 0 if all users on device access list are removed successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status removeAccessListFromDevice(UserToken token, String devID) throws RemoteException
 	{
 		return m_lm_stub.removeAccessListFromDevice(token, devID);
 	}
 	
 	/**
 	 * This method adds a list of users to access a group.
 	 *
 	 * @param token User token
 	 * @param groupName Group name
 	 * @param names List of usernames
 	 * @return Status.error_code = 0 if all users are added to the group access list successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public GroupStatus addUserToGroupAccessList(UserToken token, String groupName, String[] names) throws RemoteException
 	{
 		return m_lm_stub.addUserToGroupAccessList(token, groupName, names);
 	}
 	
 	/**
 	 * This method removes a list of users from the access list of a group.
 	 *
 	 * @param token User token
 	 * @param groupName Group name
 	 * @param names List of usernames
 	 * @return Status.error_code = 0 if all users are removed from the group access list successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public GroupStatus removeUserFromGroupAccessList(UserToken token, String groupName, String[] names) throws RemoteException
 	{
 		return m_lm_stub.removeUserFromGroupAccessList(token, groupName, names);
 	}
 	
 	/**
 	 * This method adds a list of users to access a device.
 	 *
 	 * @param token User token
 	 * @param devUDI Device UDI
 	 * @param names List of usernames
 	 * @return Status.error_code = 0 if all users are added to the device access list successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public DeviceStatus addUserToDeviceAccessList(UserToken token, String devUDI, String[] names) throws RemoteException
 	{
 		return m_lm_stub.addUserToDeviceAccessList(token, devUDI, names);
 	}
 	
 	/**
 	 * This method removes a list of users from the device access list.
 	 *
 	 * @param token User token
 	 * @param devUDI Device UDI
 	 * @param names List of user names
 	 * @return Status.error_code = 0 if all users are removed from the device access list successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public DeviceStatus removeUserFromDeviceAccessList(UserToken token, String devUDI, String[] names) throws RemoteException
 	{
 		return m_lm_stub.removeUserFromDeviceAccessList(token, devUDI, names);
 	}
 
 	
 	
 	/**
 	 * This method registers a notification listener. A unique name is associated with a listener.
 	 *
 	 * @param token User token
 	 * @param listener Notification listener to be registered
 	 * @return true if listener is registered successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public boolean registerNotificationListener(UserToken token, NotificationListener listener) throws RemoteException
 	{
 		// The URL is registered with the server but not added to m_cb_table, so the status timer
 		// never polls or removes it. Delivery depends only on the server calling the bound object.
 		String listener_url = bindListenerFunction(listener);
 		if (listener_url == null) return false;
 		return m_lm_stub.registerNotificationListener(token, listener_url);
 	}
 
 	
 	
 	/**
 	 * This method de-registers a notification listener.
 	 *
 	 * @param token User token
 	 * @param listener Notification listener to be removed
 	 * @return true if notification listener is removed successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public boolean deregisterNotificationListener(UserToken token, NotificationListener listener) throws RemoteException
 	{
 		// The URL is rebuilt from the listener's hash code and the current client host and port.
 		// It matches the registered one only if neither has changed since registration. The
 		// listener stays bound locally.
 		String listener_url = getListenerURL(listener);
 		if (listener_url == null) return false;
 		return m_lm_stub.deregisterNotificationListener(token, listener_url);
 	}
 	
 	/**
 	 * This method enables receiving audit record entries and license status changes as notifications from CLM server via E-mail for the current API user. User E-mail address must have been properly configured by UI users or setting server properties and contained in user's credential token to enable receiving e-mails.
 	 *
 	 * @param token User token
 	 * @return true if email notification is enabled successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public boolean enableNotificationByEmail(UserToken token) throws RemoteException
 	{
 		return m_lm_stub.enableNotificationByEmail(token);
 	}
 	
 	/**
 	 * This method disables receiving audit record entries and license status changes as notifications from CLM server via E-mail for the current API user. User E-mail in user's credential token is not important here.
 	 *
 	 * @param token User token
 	 * @return Boolean result status
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public boolean disableNotificationByEmail(UserToken token) throws RemoteException
 	{
 		return m_lm_stub.disableNotificationByEmail(token);
 	}
 	
 
 	
 	/**
 	 * This method returns a paged audit and activity trail (job) record information to the client. The user must be an account manager to have limited access to this method.
 	 *
 	 * @param token User token
 	 * @param pageinfo Pagination parameters
 	 * @return List of activity trail (job) record ids (UUIDs) and paging info (AuditTrailPagingInfo)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public AuditTrailPagingInfo listAllAuditTrailRecords(UserToken token, Pagination pageinfo) throws RemoteException
 	{
 		return m_lm_stub.listAllAuditTrailRecords(token, pageinfo);
 	}
 	
 
 	
 	/**
 	 * This method returns a list of audit trail record entries by their IDs. The user must be an account manager to have limited access to this method.
 	 *
 	 * @param token User token
 	 * @param ids Audit trail record ids (or UUIDs)
 	 * @return Audit trail record entries (AuditTrail)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public AuditTrail[] readAuditTrailRecords(UserToken token, String[] ids) throws RemoteException
 	{
 		// Audit record ids count against the same per-token request limit as devices and PAKs.
 		if (token != null) {
 			if (ids != null && ids.length > token.getRequestLimit()) {
 				throw new RemoteException(ClmUtils.getErrMsg(1013));
 			}
 		}
 		return m_lm_stub.readAuditTrailRecords(token, ids);
 	}
 	
 
 	
 	/**
 	 * This method purges the oldest number of audit trail records and keeps up to numToKeep of latest audit and activity trail (job) records.  The operation is synchronous.  The user must be an account manager to have limited access to this method.
 	 *
 	 * @param token User token
 	 * @param numToKeep Number of latest records to keep
 	 * @return Status.error_code = 0 is purge is successful
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status purgeAuditTrailRecords(UserToken token, int numToKeep) throws RemoteException
 	{
 		return m_lm_stub.purgeAuditTrailRecords(token, numToKeep);
 	}
 	
 	/**
 	 * This method creates a policy with given device and SKU filters in CLM server DB. The created policy has an unique ID for later reference.
 	 *
 	 * @param token User token
 	 * @param name Name of the new policy
 	 * @param skuFilter Filter against SKU attributes (SKUFilter)
 	 * @param devFilter Filter against  device attributes (DeviceFilter)
 	 * @return Policy creation information (PolicyStatus)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public PolicyStatus createPolicy(UserToken token, String name, SKUFilter skuFilter, DeviceFilter devFilter) throws RemoteException
 	{
 		return m_lm_stub.createPolicy(token, name, skuFilter, devFilter);
 	}
 	
 	/**
 	 * This method returns a single Policy object with given ID
 	 *
 	 * @param token User token
 	 * @param policyID ID of the policy
 	 * @return Policy read information (PolicyStatus)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public PolicyStatus readPolicy(UserToken token, String policyID) throws RemoteException
 	{
 		return m_lm_stub.readPolicy(token, policyID);
 	}
 	
 	/**
 	 * This method writes a Policy object.
 	 *
 	 * @param token User token
 	 * @param policy Policy object
 	 * @return Status.error_code = 0 if policy is written successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status writePolicy(UserToken token, Policy policy) throws RemoteException
 	{
 		return m_lm_stub.writePolicy(token, policy);
 	}
 	
 	/**
 	 * This method deletes a single Policy object with given ID
 	 *
 	 * @param token User token
 	 * @param policyID ID of the policy
 	 * @return Status.error_code = 0 if policy is deleted successfully
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status deletePolicy(UserToken token, String policyID) throws RemoteException
 	{
 		return m_lm_stub.deletePolicy(token, policyID);
 	}
 	
 	/**
 	 * This method returns a list of policies
 	 *
 	 * @param token User token
 	 * @return List of policies
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public String[] listAllPolicies(UserToken token) throws RemoteException
 	{
 		return m_lm_stub.listAllPolicies(token);
 	}
 	
 	/**
 	 * This method returns a list of Device UDIs that are filtered by the device filter
 	 *
 	 * @param token User token
 	 * @param filter Device filter
 	 * @return List of matching device UDIs
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public String[] listFilteredDevices(UserToken token, DeviceFilter filter) throws RemoteException
 	{
 		return m_lm_stub.listFilteredDevices(token, filter);
 	}
 	
 	/**
 	 * This method returns a list of SKU identifiers (pid,feature) that are filtered by the SKU filter
 	 *
 	 * @param token User token
 	 * @param filter SKU filter
 	 * @return List of matching SKU identifiers
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public SKUIdentifier[] listFilteredSKUs(UserToken token, SKUFilter filter) throws RemoteException
 	{
 		return m_lm_stub.listFilteredSKUs(token, filter);
 	}
 	
 	/**
 	 * This method executes a given policy and returns a job group for potential polling
 	 *
 	 * @param token User token
 	 * @param jobGroup Asynchronous operation job group
 	 * @param policyID Policy ID
 	 * @param listener Callback function to be invoked with result status of asynchronous policy execution
 	 * @return Job group for polling status
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public String asyncExecutePolicy(UserToken token, String jobGroup, String policyID, IDStatusListener listener) throws RemoteException
 	{
 		String listener_url = bindListenerFunction(listener);
 		if (listener_url == null) return null;
 		// If the server returns a null id, nothing is stored, because a Hashtable rejects null
 		// keys. The caller gets null and no callback.
 		String req_id =  m_lm_stub.asyncExecutePolicy(token, jobGroup, policyID, listener_url);
 		if (req_id != null)
 			m_cb_table.put(req_id, listener);
 		return req_id;
 	}
 	
 	/**
 	 * This method returns a list of possible values for a given device filter attribute *including wildcards*
 	 *
 	 * @param token User token
 	 * @param attrib Device attribute name 
 	 * @return List of values
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public String[] enumerateDeviceFilterAttribute(UserToken token, Policy.DeviceAttribute attrib) throws RemoteException
 	{
 		return m_lm_stub.enumerateDeviceFilterAttribute(token, attrib);
 	}
 	
 	/**
 	 * This method returns a list of possible values for a given SKU filter attribute *including wildcards*
 	 *
 	 * @param token User token
 	 * @param attrib SKU attribute name
 	 * @return List of values
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public String[] enumerateSKUFilterAttribute(UserToken token, Policy.SKUAttribute attrib) throws RemoteException
 	{
 		return m_lm_stub.enumerateSKUFilterAttribute(token, attrib);
 	}
 	
	/**
	 * This method tests the Internet connectivity between CLM and Cisco portal
	 *
	 * @param token User token
	 * @return Status with error code
	 * @throws RemoteException Server connection or internal errors
	 */
 	public Status checkCiscoPortalConnection(UserToken token) throws RemoteException
 	{
 		return m_lm_stub.checkCiscoPortalConnection(token);
 	}
 	
 	/**
 	 * This method tests the network connectivity between CLM and a Cisco device
 	 *
 	 * @param token User token
 	 * @param devUDI Device UDI
 	 * @return Status with error code
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status checkDeviceConnection(UserToken token, String devUDI) throws RemoteException
 	{
 		return m_lm_stub.checkDeviceConnection(token, devUDI);
 	}
 	
 	/**
 	 * This method creates a schedule on the server.
 	 *
 	 * @param token User token
 	 * @param schedule Schedule object
 	 * @return Status with error code
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status createSchedule(UserToken token, Schedule schedule) throws RemoteException
 	{
 		return m_lm_stub.createSchedule(token, schedule);
 	}
 	
 	/**
 	 * This method deletes a schedule identified by its ID.
 	 *
 	 * @param token User token
 	 * @param id Schedule ID
 	 * @return Status with error code
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status deleteSchedule(UserToken token, String id) throws RemoteException
 	{
 		return m_lm_stub.deleteSchedule(token, id);
 	}
 	
 	/**
 	 * This method registers a task with a schedule.
 	 *
 	 * @param token User token
 	 * @param taskName Task to be scheduled
 	 * @param schedule Schedule object
 	 * @return Result/Status of scheduler registration
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status registerScheduler(UserToken token, Schedule.ClmTask taskName, Schedule schedule) throws RemoteException
 	{
 		// The trailing false is fixed here and cannot be chosen by SDK callers.
 		return m_lm_stub.registerScheduler(token, taskName, schedule, false);
 	}
 	
 	/**
 	 * This method unregisters a scheduled task.
 	 *
 	 * @param token User token
 	 * @param taskName Scheduled task
 	 * @return Result/Status of unregistering a scheduler
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status unregisterScheduler(UserToken token, Schedule.ClmTask taskName) throws RemoteException
 	{
 		return m_lm_stub.unregisterScheduler(token, taskName);
 	}
 	
 	/**
 	 * This method lists the registered schedules.
 	 *
 	 * @param token User token
 	 * @return Registered schedules
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Schedule[] listScheduler(UserToken token) throws RemoteException
 	{
 		return m_lm_stub.listScheduler(token);
 	}
 	
 	/**
 	 * This method registers a listener that is notified by the timer status check when the server cannot be reached.
 	 *
 	 * @param token User token
 	 * @param listener Server status listener
 	 * @return Always true
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public boolean registerServerStatusListener(UserToken token, StatusListener listener) throws RemoteException
 	{
 		// The token is not used. The listener is kept in a field for failure notices and also
 		// stored in the table under the ping key. A second call replaces the first listener.
 		m_server_status_listener = listener;
 		// This requires a prior login, because the table is created there.
 		m_cb_table.put(REQ_ID_SERVER_PING, listener);
 		return true;
 	}
 	
 	/**
 	 * This method returns information of all installed devices and all individual installed device feature / model versions. 
 	 *
 	 * @param token User token
 	 * @return Version information (Version)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Version getVersion(UserToken token) throws RemoteException
 	{
 		return m_lm_stub.getVersion(token);
 	}
 	
 	
 	
 	/**
  * This method returns server properties such as user email and notification intervals.
  *
  * @param token User token
 * @return Current server properties
  * @throws RemoteException Server connection or internal errors
  */
 	public Properties getServerProperties(UserToken token) throws RemoteException
 	{
 		return m_lm_stub.getServerProperties(token);
 	}
 	
 	/**
 	 * This method fetches all licensing related information such as licenses and total count, and device identification.
 	 *
 	 * @param token User token
 	 * @param query Inventory query parameters
 	 * @return Query results and paging info (IDPagingInfo)
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public IDPagingInfo queryInventory(UserToken token, GeneralQuery query) throws RemoteException
 	{
 		return m_lm_stub.queryInventory(token, query);
 	}
 	
 	/**
 	 * This method returns existing discovery and transport settings within CLM.
 	 *
 	 * @param token User token
 	 * @return All setting objects
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public DiscoverySetting[] getDiscoverySettings(UserToken token) throws RemoteException
 	{
 		return m_lm_stub.getDiscoverySettings(token);
 	}
 	
 	/**
	 * This method transfers pending license from an RMA device with its original device udi to the replacement device with its new udi. If the licenses can not transfer successfully, their original db states will be reloaded.
 	 *
 	 * @param token User token
 	 * @param originalDevUDI Original device UDI
 	 * @param newDevUDI New device UDI
 	 * @param deploy Deploy the transferred licenses
	 * @return Status with error code
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status transferRMADeviceLicenses(UserToken token, String originalDevUDI, String newDevUDI, boolean deploy) throws RemoteException
 	{
 		return m_lm_stub.transferRMADeviceLicenses(token, originalDevUDI, newDevUDI, deploy);
 	}
 	
 	
	/**
	 * This method returns a list of device UDIs and group names that contain any RMA licenses from the device to be rehosted.
	 * 
	 * @param token User token
	 *
	 * @return StatusCodes.error_code = 0 with a list of (device ID, group name) pairs if such device is found, otherwise error code is set. 
	 * @throws RemoteException Server connection or internal errors
	 */
 	public DeviceStatus getActiveRMADevices(UserToken token) throws RemoteException
 	{
 		return m_lm_stub.getActiveRMADevices(token);		
 	}
 	
 	/**
 	 * This method registers a discovery job with a schedule of different recurring types and a discovery object.
 	 *
 	 * @param token User token
 	 * @param discoverySchedule Discovery schedule object
 	 * @return Result/Status of scheduler registration
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status registerDiscoveryScheduler(UserToken token, DiscoverySchedule discoverySchedule)  throws RemoteException
 	{
 		// This is the same remote name as registerScheduler, but the DiscoverySchedule overload.
 		return m_lm_stub.registerScheduler(token, discoverySchedule);
 	}
 	
 	/**
 	 * This method unregisters a discovery job for this scheduler.
 	 *
 	 * @param token User token
 	 * @return Result/Status of unregistering a scheduler
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public Status unregisterDiscoveryScheduler(UserToken token) throws RemoteException
 	{
 		return m_lm_stub.unregisterDiscoveryScheduler(token);
 	}
 	
 	
 	/**
 	 * This method returns a list device UDIs that have undeployed licenses in CLM
 	 *
 	 * @param token User token
 	 * @param group Group name
 	 * @return A list of device UDIs with status
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public IDStatus getDeviceIdsWithUnDeployedLicenses(UserToken token, String group) throws RemoteException
 	{
 		return m_lm_stub.getDeviceIdsWithUnDeployedLicenses(token, group);
 	}
 	
 	/**
 	 * This method returns a list of PAK ids that have undeployed licenses in CLM
 	 *
 	 * @param token User token
 	 * @param folderName Folder name
 	 * @return A list of PAK ids with status
 	 * @throws RemoteException Server connection or internal errors
 	 */
 	public IDStatus getPAKIdsWithUnDeployedLicenses(UserToken token, String folderName) throws RemoteException
 	{
 		return m_lm_stub.getPAKIdsWithUnDeployedLicenses(token, folderName);
 	}
 	
 	
 	/**
 	 * Object with no behaviour that is bound only to find out whether a callback port can be
 	 * exported.
 	 */
 	protected class DummyListener implements NotificationListener
 	{
 		public void onNotification(Notification notif) {}
 	}
 	
 	/**
 	 * Picks the port for client callbacks. It tries 100 ports from start_port, then 100 ports from
 	 * USER_CALLBACK_PORT_START, and stops at the first port where the dummy listener binds. It
 	 * returns false if all 200 fail. The system properties are set first so that the host name
 	 * embedded in exported references is the client's resolvable host name.
 	 */
 	private boolean ConfigureCallbackPort(int start_port)
 	{
 		//Test port for callback. If an exception is caught move on to next port ( increase by 1).
 		System.setProperty("java.rmi.server.useLocalHostname", "true");
 		try {
 			// If the local host name cannot be resolved, the property is left unset and probing
 			// continues anyway.
 			System.setProperty("java.rmi.server.hostname", InetAddress.getLocalHost().getHostName());
 		} catch (UnknownHostException e) {
 			
 			m_logger.debug("cannot get host name of client");
 		}
 
 		boolean done = false;
 		String listener_url = null;
 		DummyListener listener = new DummyListener();
 		// Each try reconfigures the export port. A port is accepted when binding succeeds (a
 		// non-null URL); any exception moves on to the next port.
 		for(int i = 0; i < 100; i++) {
 			// The field is updated before the try, so after the loops it holds either the working
 			// port or the last port attempted.
 			m_callback_port = start_port + i;
 			try 
 			{
 				Remote.config(null, m_callback_port, null, 0);
 				listener_url = bindListenerFunction(listener);
 				if (listener_url != null) { 
 					done = true; 
 					m_logger.debug("client callback port available: " + m_callback_port);
 					break;
 				}
 			} catch (Exception x) {
 				m_logger.debug("client callback port not available: " + m_callback_port);
 			}
 		}
 		// The second range is tried only when every port in the first range failed.
 		if (done)
 			return true;
		
 		//Try another range of ports
 		for (int i = 0; i < 100; i++) { 
 			// Fallback range 40001 to 40100, independent of the requested start port.
 			m_callback_port = USER_CALLBACK_PORT_START + i;
 			try 
 			{
 				Remote.config(null, m_callback_port, null, 0);
 				listener_url = bindListenerFunction(listener);
 				if (listener_url != null) { 
 					done = true; 
 					m_logger.debug("client callback port available: " + m_callback_port);
 					break;
 				}
 			} catch (Exception x) {
 				m_logger.debug("client callback port not available: " + m_callback_port);
 			}
 		}
 		
 		return done;
 	}
 	
 	/**
 	 * Runs on the scheduler thread. For every pending request id it asks the server for the
 	 * status. A negative error code drops the entry silently. Any other non-null status is
 	 * delivered once to the listener and the entry is removed. A null status leaves the entry for
 	 * the next run.
 	 */
 	class StatusChecker implements Runnable {
 		public void run() {
 			m_logger.debug("Performing timer status check...");
 			if (m_lm_stub != null) {
 				// Hashtable enumerations are not fail-fast, so the removals below inside the loop
 				// do not throw ConcurrentModificationException.
 				Enumeration e = m_cb_table.keys();
 				while(e.hasMoreElements()) {
 					String req_id = (String)e.nextElement();
 					if (req_id == null) continue;
 					try {
 						// The token from the most recent login is used for every entry, including
 						// ones added in an earlier login.
 						IDStatus st = m_lm_stub.fetchRequestIDStatus(m_user_token, req_id);
 						if (st == null) continue;
						
 						//need to clean up RequestID
 						if (st.getErrorCode() < 0) {
 							// The request is removed without notifying its listener, so a caller
 							// waiting on onStatus for that id receives nothing.
 							m_cb_table.remove(req_id);
 							continue;
 						}
 						//need to clean up listener
 						IDStatusListener listener = (IDStatusListener) m_cb_table.get(req_id);
 						if (listener != null) {
 							listener.onStatus(req_id, st);
 							// Removal follows the callback, so an exception thrown from onStatus
 							// leaves the entry to be retried on the next run.
 							m_cb_table.remove(req_id); 
 							m_logger.debug("Timer status check invoked callback for " + req_id);
 						}
 
 					} catch (RemoteException ex) {
 						m_logger.error(ex);
 						
 						// Default connectivity error 1010. It becomes 5001 only when the message
 						// equals the text for code 5001 exactly.
 						int err_code = 1010;
 						if (ex.getMessage().equals(ClmUtils.getErrMsg(5001))) {
 							err_code = 5001;
 						}						
 						
 						//Notify server connectivity listener in case of server no connection
 						if (m_server_status_listener != null) {
 							Status status = new Status ();
 							status.setErrorCode(err_code);
 							m_server_status_listener.onStatus(REQ_ID_SERVER_PING, status);		
 							m_logger.debug("Server status listener invoked.");
 						}
 					} catch (Exception ex) {
 						m_logger.error(ex);
 					}
 				}
 			}	
 		}
 	}
 	
 	private void StartTimerTask() {		
 		StopTimerTask();
 		StatusChecker st_checker = new StatusChecker();		
 		// First check after 30 seconds, then every 60 seconds, for example at 30 s, 90 s and 150 s
 		// after login.
 		ScheduledFuture<?> time_handle = m_scheduler.scheduleAtFixedRate(st_checker,30,60,TimeUnit.SECONDS);
 		// Only the latest handle is kept. StopTimerTask cancels just that schedule.
 		m_time_handle = time_handle;
 	}
 	
 	private void StopTimerTask() {
 		if (m_time_handle != null)
 			m_time_handle.cancel(false);
 	}
 	
 	/**
 	 * The bound name comes only from hashCode, for example "listener12345". Two listeners with
 	 * equal hash codes share a name, and the later bind takes it over.
 	 */
 	private String getListenerName(Object listener) {
 		if (listener == null) { return null; }
 		return "listener" + listener.hashCode();		
 	}
 	/**
 	 * Builds "//host:port/name" from the host and port the export layer reports, for example
 	 * "//myhost:1198/listener12345". It returns null on a null listener or any lookup failure.
 	 */
 	private String getListenerURL(Object listener) {
 		String listener_url = null;
 		String listener_name = getListenerName(listener);
 		if (listener_name == null) { return null; }
 		
 		//get ip_addr and port
 		try {
 			String addr = Remote.getClientHost();
 			int port = Remote.getClientPort();
 			listener_url = "//" + addr + ":" + port + "/" + listener_name;
 			return listener_url;
 		} catch (Exception x) {x.printStackTrace(); return null;}
 	}
 	
 	/**
 	 * Exports the listener under its hash-based name and returns the URL the server should call.
 	 * It returns null for a null listener, an unknown host or port, or a bind failure, and callers
 	 * treat null as "no callback available".
 	 */
 	private String bindListenerFunction(Object listener) {			
 		if (listener == null) { return null; }
 		String listener_name = getListenerName(listener);
 		if (listener_name == null) { return null; }
 		
 		//get ip_addr and port
 		String listener_url = getListenerURL(listener);
 		if (listener_url == null) { return null; }
 
 		try {
 			ItemServer.bind(listener, listener_name);
 			return listener_url;
 		} catch (Exception x) {
 			m_logger.debug("cannot bind client callback on port: " + m_callback_port);
 		}
 		return null;
 	}
 	
 	/**
 	 * Looks up the server object named "CiscoLicenseManager" in the RMI registry at
 	 * server_host:port. A port of zero or below is rejected without a network call. Remote and
 	 * not-bound errors are logged and return null, which the callers report as error 1009. The
 	 * username is not used.
 	 */
 	private LicenseManagerInterface connectServer(String username, String server_host, int port) {
 		if ( port <= 0 ) {
 			m_logger.error("invalid port " + port);
 			return null;
 		}
 
 		try {
 			Registry registry = LocateRegistry.getRegistry(server_host, port);
 			LicenseManagerInterface lm_stub = (LicenseManagerInterface) registry.lookup("CiscoLicenseManager");
 
 			return lm_stub;
 		} catch (RemoteException e) {
 			m_logger.error(e);
 		} catch (NotBoundException e) {
 			m_logger.error(e);
 		}
 		return null;
 	}	
 }
