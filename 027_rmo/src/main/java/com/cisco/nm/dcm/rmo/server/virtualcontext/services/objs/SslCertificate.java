/*
 * Empty service object type implementing ServiceObject, with no fields or methods.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

public class SslCertificate   implements ServiceObject {
}
