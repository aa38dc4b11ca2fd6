/*
 * Holds the CLI handler settings as a JMX management bean. instance() looks up the registered bean
 * by this class's canonical name and casts it to the MBean interface. Each setter saves the old
 * value, stores the new one and sends an attribute change notification with the attribute name,
 * its boxed type name, and the old and new values. A notification is sent even when the new value
 * equals the old one.
 */
package com.cisco.nm.pal.customhandler.cli;

import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.config.JmxMgmtBean;

public class CLIHandlerMgmt extends JmxMgmtBean implements CLIHandlerMgmtMBean {
    
    public static CLIHandlerMgmtMBean instance() {        
      // The cast fails if the bean registered under this name does not implement
      // CLIHandlerMgmtMBean.
      return (CLIHandlerMgmtMBean)JmxMgmt.getBeanByName(CLIHandlerMgmt.class.getCanonicalName());
    }
        
    /**
     * Defaults to true until changed through the setter.
     */
    private boolean useNIO = true;

    @Override
    public boolean getUseNIO() {
        return useNIO;
    }

    @Override
    public void setUseNIO(boolean useNIO) {
        // The old value is captured before assignment and autoboxed to Boolean, so listeners
        // receive both values.
        Object oldVal = this.useNIO;
        this.useNIO = useNIO;
        super.notifyAttributeChange("UseNIO","java.lang.Boolean", oldVal, useNIO);
    }

    private boolean asyncSSH = true;

    @Override
    public boolean getAsyncSSH() {
        return asyncSSH;
    }

    @Override
    public void setAsyncSSH(boolean async) {
        Object oldVal = asyncSSH;
        asyncSSH = async;
        super.notifyAttributeChange("AsyncSSH","java.lang.Boolean", oldVal, asyncSSH);
    }

    /**
     * Defaults to false; setFIPS changes it and notifies listeners of the old and new values.
     */
    private boolean FIPS = false;

    @Override
    public boolean getFIPS() {
        return FIPS;
    }

    @Override
    public void setFIPS(boolean FIPS) {
        Object oldVal = this.FIPS;
        this.FIPS = FIPS;
        super.notifyAttributeChange("FIPS","java.lang.Boolean", oldVal, FIPS);
    }

    /**
     * Default of 5. The unit depends on whoever reads the value and is not fixed here.
     */
    private long cliExpectSleep = 5;

    @Override
    public long getCLIExpectSleep() {
        return cliExpectSleep;
    }

    @Override
    public void setCLIExpectSleep(long cliExpectSleep) {
        Object oldVal = this.cliExpectSleep;
        // The old value is boxed to Long before being overwritten, matching the "java.lang.Long"
        // type name in the notification.
        this.cliExpectSleep = cliExpectSleep;
        super.notifyAttributeChange("CLIExpectSleep","java.lang.Long", oldVal, cliExpectSleep);
    }

    /**
     * Default of 10, in whatever unit its reader applies.
     */
    private long cliReaderSleep = 10;
    @Override
    public long getCLIReaderSleep() {
        return cliReaderSleep;
    }

    @Override
    public void setCLIReaderSleep(long cliReaderSleep) {
        Object oldVal = this.cliReaderSleep;
        this.cliReaderSleep = cliReaderSleep;
        super.notifyAttributeChange("CLIReaderSleep","java.lang.Long", oldVal, cliReaderSleep);
    }


    /**
     * Defaults to the canonical name of CLIInbuiltAsyncHandler. The setter accepts any string
     * without checking it names a class.
     */
    private String cliHandlerClass = CLIInbuiltAsyncHandler.class.getCanonicalName();
    
    @Override
    public String getCLIHandlerClass() {
        return cliHandlerClass;
    }
    
    @Override
    public void setCLIHandlerClass(String cliHandlerClass) {
        Object oldVal = this.cliHandlerClass;
        this.cliHandlerClass = cliHandlerClass;
        super.notifyAttributeChange("CLIHandlerClass","java.lang.String", oldVal, cliHandlerClass);
    }
}
