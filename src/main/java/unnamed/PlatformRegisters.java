/*
 * Reads player status registers through the BD-J RegisterAccess singleton and turns them into
 * typed queries. Each getter reads one register number and masks out the bits it needs, and the
 * boolean checks compare those values against the constants declared here. When RegisterAccess is
 * unavailable, readRegister returns 0, so every getter yields 0 and each check compares against 0.
 */
package unnamed;

import org.bluray.system.RegisterAccess;

public class PlatformRegisters
{
    public static final int PLATFORM_ID_A = 6647399;
    public static final int PLATFORM_ID_B = 6713953;
    public static final int PLATFORM_ID_C = 7565409;
    public static final int PLATFORM_ID_D = 7040882;
    public static final int PLATFORM_ID_E = 8022127;

    public static final int FLAG_1 = 0x00000001;
    public static final int FLAG_2 = 0x00000002;
    public static final int FLAG_4 = 0x00000004;

    public static final int PROFILE_ZERO = 0x0; // Profile 0
    public static final int PROFILE_ONE = 0x1; // Profile 1
    public static final int PROFILE_THREE = 0x3; // Profile 3

    public static int getChapterNumber()
    {
        return readRegister(5);
    }

    public static int getPlayItemId()
    {
        return readRegister(7);
    }

    public static int getParentalLevel()
    {
        // Keeps only the low 8 bits of register 13.
        return readRegister(13) & 0xff;
    }

    /**
     * True if any bit of flag is set in the low byte of register 20; FLAG_1 | FLAG_4 matches when
     * either bit is set.
     */
    public static boolean hasFlag(final int flag)
    {
        return (getFlags() & flag) != 0;
    }

    public static int getFlags()
    {
        return readRegister(20) & 0xff;
    }

    /**
     * Compares the id from register 17 against PLATFORM_ID_B; the checks differ in both the
     * register read and the constant used, so each one must be read individually.
     */
    public static boolean isPlatformA()
    {
        return getPlatformId() == PLATFORM_ID_B;
    }

    public static boolean isPlatformB()
    {
        return getPlatformFamily() == PLATFORM_ID_B;
    }

    public static boolean isPlatformC()
    {
        return getPlatformFamily() == PLATFORM_ID_C;
    }

    public static boolean isPlatformD()
    {
        return getPlatformId() == PLATFORM_ID_C;
    }

    public static boolean isPlatformE()
    {
        return getPlatformId() == PLATFORM_ID_D;
    }

    public static boolean isPlatformF()
    {
        return getPlatformId() == PLATFORM_ID_E;
    }

    /**
     * Keeps the low 24 bits of register 17.
     */
    public static int getPlatformId()
    {
        return readRegister(17) & 0xFFFFFF;
    }

    public static int getPlatformFamily()
    {
        return readRegister(16) & 0xFFFFFF;
    }

    public static int getDiscType()
    {
        return readRegister(18) & 0xffffff;
    }

    public static int getAudioStream()
    {
        return readRegister(1) & 0xFF;
    }

    public static int getSubtitleStream()
    {
        // Keeps the low 12 bits of register 2, so 0x80000003 gives stream 3 while
        // isSubtitleDisplayOn reads the top bit of the same value.
        return readRegister(2) & 0xfff;
    }

    public static boolean isSubtitleDisplayOn()
    {
        return (readRegister(2) & 0x80000000) != 0;
    }

    /**
     * Extracts bits 16 to 19 of register 31; for example 0x00030000 gives 3, which matches
     * PROFILE_THREE.
     */
    public static int getProfileNibble()
    {
        return (readRegister(31) & 0xf0000) >>> 16;
    }

    public static boolean isProfileZero()
    {
        return getProfileNibble() == PROFILE_ZERO;
    }

    public static boolean isProfileOne()
    {
        return getProfileNibble() == PROFILE_ONE;
    }

    public static boolean isProfileThree()
    {
        return getProfileNibble() == PROFILE_THREE;
    }

    public static boolean isProfileOneOrThree()
    {
        return isProfileOne() || isProfileThree();
    }

    /**
     * Returns 0 instead of failing when getInstance gives null.
     */
    public static int readRegister(final int psrNumber)
    {
        RegisterAccess access = RegisterAccess.getInstance();
        if (access != null)
        {
            return access.getPSR(psrNumber);
        }
        else
        {

            return 0;
        }
    }

}
