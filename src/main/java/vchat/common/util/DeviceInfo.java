package vchat.common.util;

import java.io.BufferedReader;
import java.io.FileReader;

/** CPU details sent when the media configuration is requested. */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static int getCpuCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** The highest clock of the first CPU in MHz, or 0 where the system does not tell it. */
    public static int getCpuMhz() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"))) {
            return Integer.parseInt(reader.readLine().trim()) / 1000;
        } catch (Exception e) {
            return 0;
        }
    }
}
