/*
 * Stand-in for the engine's log switches (the HLGE engine is not part of this project): the bits
 * of the int in the system property hlge.log.flags, 0 when unset.
 */
package com.hlge.lib;

public final class LogFlags {
    private LogFlags() {
    }

    public static boolean isEnabled(int flag) {
        return (Integer.getInteger("hlge.log.flags", 0) & flag) != 0;
    }
}
