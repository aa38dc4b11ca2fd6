/*
 * A plain interface rather than an ObjectProviderIfc subclass, so implementers inherit no
 * defaults. Its start, stop and status calls each take a TestFlowTraceBean.
 */
package com.cisco.nm.dcm.app.appbase.interfaces;

import com.cisco.nm.dcm.app.appbase.beans.TestFlowTraceBean;

public interface TestFlowTraceControlIfc {
abstract public void startFlowTraceTest(TestFlowTraceBean testflow) throws Exception;
abstract public void stopFlowTraceTest(TestFlowTraceBean testflow) throws Exception;
abstract public void statusFlowTraceTest(TestFlowTraceBean testflow) throws Exception;
}
