/*
 * Immutable value holder for nine device attributes: architecture, model, core count, RAM, disk
 * space, simulator flag, state, manufacturer and model class. equals and hashCode cover the same
 * nine fields, so equal instances hash alike. The three string fields are dereferenced directly in
 * both methods, so they must be non-null for comparison and hashing to work.
 */
package unnamed;

public final class DeviceInfo2 extends AbstractDeviceInfo {
    public final int arch;
    public final long diskSpace;
    public final boolean simulator;
    public final String model;
    public final int cores;
    public final long ram;
    public final int state;
    public final String manufacturer;
    public final String modelClass;

    public DeviceInfo2(int arch, String model2, int cores, long ram, long diskSpace, boolean simulator, int state, String manufacturer, String modelClass2) {
        this.arch = arch;
        this.model = model2;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass2;
    }

    @Override
    public final boolean equals(Object other) {

        if (other == this) {
            return true;
        }

        if (other instanceof AbstractDeviceInfo) {
            DeviceInfo2 deviceInfo2 = (DeviceInfo2) (AbstractDeviceInfo) other;
            // All nine fields must match; the strings are compared by content, the numbers and
            // flag by value.
            if (this.arch == deviceInfo2.arch && this.model.equals(deviceInfo2.model) && this.cores == deviceInfo2.cores && this.ram == deviceInfo2.ram && this.diskSpace == deviceInfo2.diskSpace && this.simulator == deviceInfo2.simulator && this.state == deviceInfo2.state && this.manufacturer.equals(deviceInfo2.manufacturer) && this.modelClass.equals(deviceInfo2.modelClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing starts from 1000003, which is 0xf4243, XORs in each field and multiplies by
        // 1000003 before the next field, so field order changes the result.
        int result = (((this.arch ^ 0xf4243) * 1000003 ^ this.model.hashCode()) * 1000003 ^ this.cores) * 1000003;
        long ramValue = this.ram;
        long diskValue = this.diskSpace;

        // Each long is folded to an int as its high half XOR its low half, and the flag
        // contributes 1231 or 1237, matching Long.hashCode and Boolean.hashCode.
        result = (((((result ^ (int) (ramValue ^ (ramValue >>> 32))) * 1000003 ^ (int) (diskValue ^ (diskValue >>> 32))) * 1000003 ^ (this.simulator ? 1231 : 1237)) * 1000003 ^ this.state) * 1000003 ^ this.manufacturer.hashCode()) * 1000003;
        // The last field is XORed in without a further multiply.
        return this.modelClass.hashCode() ^ result;
    }

    @Override
    public final String toString() {
        // The text lists the fields as name=value pairs in constructor order inside Device{...}.
        StringBuilder si = new StringBuilder("Device{arch=").append(this.arch).append(", model=")
                .append(this.model).append(", cores=").append(this.cores).append(", ram=")
                .append(this.ram).append(", diskSpace=").append(this.diskSpace).append(", simulator=")
                .append(this.simulator).append(", state=").append(this.state).append(", manufacturer=")
                .append(this.manufacturer).append(", modelClass=");

        return ErrorFactory.appendAndBuild(si, this.modelClass, "}");
    }
}
