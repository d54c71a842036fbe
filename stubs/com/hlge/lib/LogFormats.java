/*
 * Stand-in for the engine's log formats (the HLGE engine is not part of this project).
 */
package com.hlge.lib;

public final class LogFormats {
    public static final String PRIMARY_FORMAT = "form loaded: %s";
    public static final String SECONDARY_FORMAT = "command handled: %s";

    private LogFormats() {
    }
}
