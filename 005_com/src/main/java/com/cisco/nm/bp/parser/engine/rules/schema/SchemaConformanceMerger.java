package com.cisco.nm.bp.parser.engine.rules.schema;

import com.cisco.nm.pal.docfsm.FsmMerger;
import com.cisco.nm.pal.docfsm.SchemaFSMStateData;

/**
 * Merge FSM results
 */
public class SchemaConformanceMerger extends FsmMerger<SchemaFSMStateData,SchemaStateData>
{
}
