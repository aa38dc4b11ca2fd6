/*
 * Callback that CliContext.visitAll applies to each node in pre-order.
 */
package com.cisco.nm.dice.transport;

public interface CliContextVisitorIf
{
   void visit( CliContext ctx ) throws Exception;
}
