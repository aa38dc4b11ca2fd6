/*
 * Holds a preferred frame together with the configurator objects that are handed on with it.
 */
package com.cisco.nm.dice;

import com.cisco.nm.uid.base.ConfiguratorRegistry;
import com.cisco.nm.uid.base.UIDFrameConfigurator;

import java.io.Serializable;

import javax.swing.JFrame;

public class UidEngineDeferrals
	implements Serializable
{
	public JFrame _preferredFrame;
	public UIDFrameConfigurator _frameCfgr;
	public ConfiguratorRegistry _configuratorRegistry;

	/**
	 * Copies only references: the new instance takes the given frame but shares this one's
	 * configurator and registry.
	 */
	public UidEngineDeferrals clone(JFrame frame) throws Exception {
		final UidEngineDeferrals ued = new UidEngineDeferrals();
		ued._preferredFrame = frame;
		ued._frameCfgr = _frameCfgr;
		ued._configuratorRegistry = _configuratorRegistry;
		return ued;
	}
}
