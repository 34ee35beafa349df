package velraria;

/**
 * The link of the running simulation with its viewer. Delay reads it: while it is enabled and
 * real-time, every delay also keeps the running thread for the delay in seconds.
 */
public class Communication {

    private static Communication instance;

    private final boolean enabled;
    private final boolean realTime;

    /**
     * The new communication becomes the instance.
     */
    public Communication(boolean enabled, boolean realTime) {
        this.enabled = enabled;
        this.realTime = realTime;
        instance = this;
    }

    /**
     * The last communication made; null until one exists.
     */
    public static Communication getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRealTime() {
        return realTime;
    }
}
