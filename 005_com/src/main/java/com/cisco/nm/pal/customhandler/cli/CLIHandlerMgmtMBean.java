/*
 * Management interface exposing getter/setter pairs for the CLI handler's runtime settings: the
 * handler implementation class, transport choices (NIO, async SSH, FIPS-only crypto) and two
 * polling intervals. Each property pairs an annotated getter with an unannotated setter, so the
 * @MgmtPropertyDoc description on the getter covers both.
 */
package com.cisco.nm.pal.customhandler.cli;

import com.cisco.nm.util.config.MgmtDoc;
import com.cisco.nm.util.config.MgmtPropertyDoc;

@MgmtDoc(description = "XDE/PAL CLIHandlerImpl")
public interface CLIHandlerMgmtMBean  {

    @MgmtPropertyDoc(description = "Fully-qualified class name for a class which extends CLIHandlerImpl")
    public String getCLIHandlerClass();

    public void setCLIHandlerClass(String cliHandlerClass);


    @MgmtPropertyDoc(description = "When available use NIO for CLI transports")
    public boolean getUseNIO();

    public void setUseNIO(boolean useNIO);


    @MgmtPropertyDoc(description = "Use the new async or old sync SSH transport")
    public boolean getAsyncSSH();

    public void setAsyncSSH(boolean asyncSSH);


    @MgmtPropertyDoc(description = "Use only FIPS compliant cryptographic modules")
    public boolean getFIPS();

    public void setFIPS(boolean fips);


    /**
     * Expect-script matching and response reading each have their own interval, so one can be
     * tuned without the other.
     */
    @MgmtPropertyDoc(description = "How long to wait between checking expect scripts matches against device responses")
    public long getCLIExpectSleep();

    public void setCLIExpectSleep(long expectSleep);


    @MgmtPropertyDoc(description = "How long to wait between polling for device responses")
    public long getCLIReaderSleep();

    public void setCLIReaderSleep(long readerSleep);

}
