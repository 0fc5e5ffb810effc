package xyz.valtevo.tv.model;

/**
 * A named value of a channel; it fills the {{argName}} placeholders of the player url and scripts.
 */
public class ChannelArg {
    private String argName;

    private String argValue;

    public String getArgName() {
        return argName;
    }

    public String getArgValue() {
        return argValue;
    }

    @Override
    public String toString() {
        return "ChannelArg{" +
                "argName='" + argName + '\'' +
                ", argValue='" + argValue + '\'' +
                '}';
    }
}
