/*
 * Reads and writes numbered Blu-ray general-purpose registers through one shared RegisterAccess
 * instance, with a static getter and setter per stored value. Flag getters compare against a
 * constant, so any other register content reads as false, and REG_STATE holds one of three states.
 * A 64-bit position is split across an upper and a lower 32-bit register, and checkLongPacking
 * prints a round-trip check of that packing.
 */
package unnamed;

import org.bluray.system.RegisterAccess;

/**
 * BDJ access to general-purpose registers
 */
public class GeneralRegisters
{
	private static final int REG_PLAY_FLAG = 1000;
	private static final int FLAG_SET = 1;

	private static final int REG_STATE = 1001;
	private static final int STATE_OFF = 0;
	private static final int STATE_ON = 1;
	private static final int STATE_PENDING = 2;

	private static final int REG_INDEX = 1002;
	private static final int REG_COUNT = 1003;
	private static final int REG_ALT_COUNT = 1004;
	private static final int FLAG_ON = 1;

	// a 64-bit position is stored across these two registers
	private static final int REG_POSITION = 1005;
	private static final int REG_POSITION_LOW = 1006;
	private static final int REG_OFFSET = 1007;

	private static final int REG_LIMIT = 1008;

	private static final int REG_ALT_INDEX = 1011;
	private static final int FLAG_ENABLED = 1;

	private static final int REG_MUTE = 1012;
	private static final int REG_LOCK = 1013;
	private static final int REG_ALT_FLAG = 1014;

	/**
	 * Fetched once when the class loads and shared by every method below.
	 */
	private static final RegisterAccess registers = RegisterAccess
			.getInstance();

	public static void checkLongPacking(String[] args)
	{
		// With this value, lower is 0x89000000, which is negative as an int, and upper is
		// 0x1234567. Masking lower stops its sign extension from filling the upper 32 bits with
		// ones, so val equals pos and the method prints ok.
		long pos = 0x0123456789000000L;

		// test position value packing
		int lower = (int) pos;
		int upper = (int) (pos >>> 32);

		System.out.println(Integer.toHexString(upper));

		System.out.println(Long.toHexString((long) upper << 32));

		long val = (long) upper << 32 | (lower & 0xffffffffL);

		if (pos != val)
		{
			System.out.println("fail " + Long.toHexString(pos) + " "
					+ Long.toHexString(val));
		}
		else
		{
			System.out.println("ok");
		}
	}

	public static void setPlayFlag()
	{
		registers.setGPR(REG_PLAY_FLAG, FLAG_SET);
	}

	/**
	 * True only when the register holds exactly FLAG_SET; 0 or any other value reads as false.
	 */
	public static boolean isPlayFlag()
	{
		return registers.getGPR(REG_PLAY_FLAG) == FLAG_SET;
	}

	public static boolean isStateOn()
	{
		return registers.getGPR(REG_STATE) == STATE_ON;
	}

	public static void setStateOn()
	{

		registers.setGPR(REG_STATE, STATE_ON);
	}

	public static boolean isStateOff()
	{
		return registers.getGPR(REG_STATE) == STATE_OFF;
	}

	public static boolean isStatePending()
	{
		return registers.getGPR(REG_STATE) == STATE_PENDING;
	}

	public static void setStatePending()
	{
		registers.setGPR(REG_STATE, STATE_PENDING);
	}

	public static int getIndex()
	{
		return registers.getGPR(REG_INDEX);
	}

	public static void setIndex(int i)
	{
		registers.setGPR(REG_INDEX, i);
	}

	/**
	 * The alternate index is kept in REG_MUTE (1012), and getAltCount and setAltCount use REG_LOCK
	 * (1013).
	 */
	public static int getAltIndex()
	{
		return registers.getGPR(REG_MUTE);
	}

	public static void setAltIndex(int i)
	{
		registers.setGPR(REG_MUTE, i);
	}

	public static int getCount()
	{
		return registers.getGPR(REG_COUNT);
	}

	public static void setCount(int count)
	{
		registers.setGPR(REG_COUNT, count);
	}

	public static int getAltCount()
	{
		return registers.getGPR(REG_LOCK);
	}

	public static void setAltCount(int i)
	{
		registers.setGPR(REG_LOCK, i);
	}

	public static boolean isEnabled()
	{
		return registers.getGPR(REG_ALT_COUNT) == FLAG_ON;
	}

	/**
	 * Writes 1 or 0, and isEnabled, which reads REG_ALT_COUNT, is true only for exactly 1.
	 */
	public static void setEnabled(boolean enabled)
	{
		registers.setGPR(REG_ALT_COUNT, enabled ? 1 : 0);
	}

	public static boolean isLocked()
	{
		return registers.getGPR(REG_ALT_FLAG) == FLAG_ENABLED;
	}

	public static void setLocked(boolean flag)
	{
		registers.setGPR(REG_ALT_FLAG, flag ? FLAG_ENABLED : 0);
	}

	public static long getPosition()
	{
		// Both reads are widened to long. The upper value lands in the top half, and lower is
		// masked so that its bit 31 does not spread into bits 32-63.
		long upper = registers.getGPR(REG_POSITION);
		long lower = registers.getGPR(REG_POSITION_LOW);
		return (upper << 32 | (lower & 0xffffffffL));
	}

	public static void setPosition(long pos)
	{
		// The int cast keeps the low 32 bits, and the unsigned shift brings bits 32-63 down. For
		// example, 0x100000005 stores upper 1 and lower 5.
		int lower = (int) pos;
		pos = pos >>> 32;
		int upper = (int) pos;

		registers.setGPR(REG_POSITION, upper);
		registers.setGPR(REG_POSITION_LOW, lower);
	}

	public static int getOffset()
	{
		return registers.getGPR(REG_OFFSET);
	}

	public static void setOffset(int i)
	{
		registers.setGPR(REG_OFFSET, i);
	}

	public static int getLimit()
	{
		return registers.getGPR(REG_LIMIT);
	}

	public static boolean isMuted()
	{
		// Reads REG_ALT_INDEX (1011), which mute sets to FLAG_ON, and it is true only while that
		// register holds exactly 1.
		return registers.getGPR(REG_ALT_INDEX) == FLAG_ON;
	}

	public static void mute()
	{
		registers.setGPR(REG_ALT_INDEX, FLAG_ON);
	}
}
