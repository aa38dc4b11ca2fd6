/*
 * Empty ServiceObject implementation with no fields or methods.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

public class RulesAction implements ServiceObject {


}
