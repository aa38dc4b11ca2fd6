package stubs.uii;

/**
 * A row of the example application's tables: a device of the host's inventory.
 */
public class ExampleDevice {

    private final String name;
    private final String address;
    private final String ports;

    public ExampleDevice(String name, String address, int ports) {
        this.name = name;
        this.address = address;
        this.ports = String.valueOf(ports);
    }

    public String getName() { return name; }
    public String getAddress() { return address; }
    public String getPorts() { return ports; }
}
