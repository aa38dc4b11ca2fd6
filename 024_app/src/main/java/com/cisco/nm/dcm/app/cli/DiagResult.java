/*
 * Class with no fields or methods; its instances carry no data.
 */
package com.cisco.nm.dcm.app.cli;

public class DiagResult
{
}
