/*
 * Holds two samples of free RAM and CPU frequency taken for a download task, one at its start and
 * one near the middle, with volatile flags that record which samples exist.
 */
package app.download2;

public final class PerformanceInfo {
    /**
     * Boxed, so it stays null until the start sample is taken.
     */
    public Long availableRamStart;

    public Long availableRamMid;

    public int cpuFreqStart;

    public int cpuFreqMid;

    public volatile boolean hasStartData;

    public volatile boolean hasMidData;

    @Override
    public final String toString() {
        return "PerformanceInfo{availableRamStart=" + this.availableRamStart
                + ", availableRamMid=" + this.availableRamMid
                + ", cpuFreqStart=" + this.cpuFreqStart
                + ", cpuFreqMid=" + this.cpuFreqMid
                + super.toString()
                + '}';
    }
}
