package system;

import java.io.File;
import java.io.FileFilter;

/** Kind 0 accepts the per-CPU entries of /sys/devices/system/cpu: cpu0, cpu1, ... */
public final class CpuDirectoryFilter implements FileFilter {
    public final int kind;

    public CpuDirectoryFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        return file.getName().matches("cpu[0-9]+");
    }
}
