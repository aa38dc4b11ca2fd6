/*
 * An AG subclass that carries a verification operation and, when assigned, registers itself as the
 * device representation's remotestage.
 */
package com.cisco.nm.xms.xdi.ags.remotestage;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

/**
 * RemoteStageAG implements RemoteStage functionality.
 *
 */

public class RemoteStageAG extends AG {

	public RSVerificationOper rsVerifyOper;

	public void g$assignToDevRepr(DevRepr dr) {
		dr.remotestage = this;
	}

}
