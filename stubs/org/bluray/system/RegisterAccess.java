/* Stand-in of the Blu-ray player's org.bluray.system.RegisterAccess: only what the disc's code calls. */
package org.bluray.system;

import bdplayer.BDPlayer;

/**
 * The player's status registers (PSR 0-127) and general purpose registers
 * (GPR 0-4095). PSR 31 carries the player profile, from the setting
 * <code>bdplayer.profile</code> (default 3).
 */
public class RegisterAccess {
    private static final RegisterAccess instance = new RegisterAccess();

    private final int[] psr = new int[128];
    private final int[] gpr = new int[4096];

    static {
        BDPlayer.install();
    }

    private RegisterAccess() {
        psr[1] = 1;
        psr[2] = 1;
        psr[3] = 1;
    }

    public static RegisterAccess getInstance() {
        return instance;
    }

    public synchronized int getPSR(int num) {
        if (num == 31) {
            return Integer.getInteger("bdplayer.profile", 3).intValue() << 16;
        }
        return psr[num];
    }

    /** Written by the player only, as its state changes. */
    public synchronized void setPSR(int num, int value) {
        psr[num] = value;
    }

    public synchronized int getGPR(int num) {
        return gpr[num];
    }

    public synchronized void setGPR(int num, int value) {
        gpr[num] = value;
    }
}
