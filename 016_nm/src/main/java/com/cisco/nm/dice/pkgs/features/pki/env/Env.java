package com.cisco.nm.dice.pkgs.features.pki.env;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertificateModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMapModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeyPairModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;

/**
 * IOS PKI Environment information.
 *
 */

public class Env {

	transient Device					_device;
	/**
	 * Global Hostname.
	 */
	public String						_hostname;

	public String						_domainName;
	/**
	 * Active initial model controller(s).
	 */
	transient ModelController			_initMCs[];

	Platform							_platform;

	transient ApplicationFrameIf		_appIf;

	public Env(Device device, Platform platform) {
		_device = device;
		_platform = platform;
	}

	/**
	 * Get device
	 * @return device
	 */
	public Device getDevice() {
		return _device;
	}

	/**
	 * Get hostname for the IOS.
	 * @return hostname
	 */
	public String getHostname() {
		return _hostname;
	}

	public Platform getPlatform() {
		return _platform;
	}

	public ApplicationFrameIf getApp() {
		return _appIf;
	}

	/**
	 * Set the hostname
	 * @param _arg hostname to set
	 */
	public void setHostname(String _arg) {
		_hostname = _arg;
	}

	/**
	 * Waits until all initial model controllers
	 * have reached the given state.
	 *
	 * @param state ModelState to get to.
	 * @throws Exception if error occurs
	 */
	public void waitForInitModels(ModelState state) throws Exception {
		if (_initMCs == null || _initMCs.length == 0) {
			return;
		}

		for (int idx = 0; idx < _initMCs.length; idx++) {
			_initMCs[idx].waitForState(state);
		}
	}

	/**
	 * Get all the init models.
	 * @return array of init models.
	 */
	public ModelController[] getInitModels() {
		return _initMCs;
	}

	/**
	 * Set the init model controller.
	 * @param mc initial model controller.
	 */
	public void setInitModel(ModelController mc) {
		_initMCs = new ModelController[] { mc };
	}

	/**
	 * Set the init model controllers.
	 * @param mcs array of init model controllers.
	 */
	public void setInitModels(ModelController mcs[]) {
		_initMCs = mcs;
	}

	/**
	 * Get the control interface into the app frame.
	 * @return the control interface.
	 */
	public ApplicationFrameIf getAppIf() {
		return _appIf;
	}

	/**
	 * Set the application frame control interface.
	 * @param appIf control interface.
	 */
	public void setAppIf(ApplicationFrameIf appIf) {
		_appIf = appIf;
	}

	/**
	 * Register the key pair, certificate, trustpoint
	 * and certificate map models into the device.
	 */
	public void registerPKIModels() {
		_device.registerModel(new KeyPairModel(this));
		_device.registerModel(new CertificateModel(this));
		_device.registerModel(new TrustpointModel(this));
		_device.registerModel(new CertificateMapModel(this));
	}

	/**
	 * Get Fully Qualified Domain Name.
	 *
	 * @return FQDN
	 */
	public String getFQDN() {
		StringBuffer sb = new StringBuffer();
		sb = sb.append(_hostname);

		if (_domainName != null){
			sb = sb.append('.').append(_domainName);
		}

		return sb.toString();
	}
}
