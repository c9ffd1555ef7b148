/*
 * Checks PlatformRegisters, which reads player settings from PSRs and from the bdplayer.profile
 * property, and GeneralRegisters, which keeps disc state in GPRs 1000, 1001, 1005 and 1006.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bluray.system.RegisterAccess;
import org.junit.Test;

public class RegistersTest {
    private final RegisterAccess registers = RegisterAccess.getInstance();

    @Test
    public void readPlayerStateFromPsrsAndKeepDiscStateInGprs() {
        // Profile 1 counts as one-or-three and profile 0 does not; once the property is cleared,
        // profile three is reported.
        System.setProperty("bdplayer.profile", "1");
        assertTrue(PlatformRegisters.isProfileOne() && PlatformRegisters.isProfileOneOrThree());
        System.setProperty("bdplayer.profile", "0");
        assertTrue(PlatformRegisters.isProfileZero());
        assertFalse(PlatformRegisters.isProfileOneOrThree());
        System.clearProperty("bdplayer.profile");
        assertTrue(PlatformRegisters.isProfileThree());

        // PSR 1 set to 0x103 is expected to read as audio 3, and PSR 13 set to 0x108 as parental
        // level 8, so only the low part counts; PSR 2 set to 0x80000005 gives subtitle 5 with
        // display on.
        registers.setPSR(1, 0x103);
        registers.setPSR(2, 0x80000005);
        registers.setPSR(5, 4);
        registers.setPSR(13, 0x108);
        registers.setPSR(17, PlatformRegisters.PLATFORM_ID_C);
        registers.setPSR(20, PlatformRegisters.FLAG_2);
        assertEquals(3, PlatformRegisters.getAudioStream());
        assertEquals(5, PlatformRegisters.getSubtitleStream());
        assertTrue(PlatformRegisters.isSubtitleDisplayOn());
        assertEquals(4, PlatformRegisters.getChapterNumber());
        assertEquals(8, PlatformRegisters.getParentalLevel());
        assertTrue(PlatformRegisters.isPlatformD());
        assertTrue(PlatformRegisters.hasFlag(PlatformRegisters.FLAG_2) && !PlatformRegisters.hasFlag(PlatformRegisters.FLAG_1));

        // Pending is written as 2 in GPR 1001, and it does not read as on.
        GeneralRegisters.setStatePending();
        assertTrue(GeneralRegisters.isStatePending() && !GeneralRegisters.isStateOn());
        assertEquals(2, registers.getGPR(1001));
        GeneralRegisters.setPlayFlag();
        assertEquals(1, registers.getGPR(1000));
    }

    @Test
    public void positionSpansTwoGprs() {
        // 0x1280000001 is split into a high word, 0x12, in GPR 1005 and a low word, 0x80000001, in
        // GPR 1006; the low word's set top bit must not sign-extend when the two are joined again,
        // and -1 also round-trips.
        GeneralRegisters.setPosition(0x1280000001L);
        assertEquals(0x12, registers.getGPR(1005));
        assertEquals(0x80000001, registers.getGPR(1006));
        assertEquals(0x1280000001L, GeneralRegisters.getPosition());
        GeneralRegisters.setPosition(-1);
        assertEquals(-1, GeneralRegisters.getPosition());
    }
}
