package unnamed;

import java.util.HashMap;

public enum CpuArchitecture {
	/**
	 * {@code x86-32}
	 */
	X86_32,
	/**
	 * {@code x86-64}
	 */
	X86_64,
	/**
	 * {@code ARM}, Unknown Version
	 */
	ARM_UNKNOWN,
	/**
	 * {@code PowerPC}
	 */
	PPC,
	/**
	 * {@code PowerPC-64}
	 */
	PPC64,
	/**
	 * {@code ARMv6} (<em>armeabi</em>)
	 */
	ARMV6,
	/**
	 * {@code ARMv7} (<em>armeabi-v7a</em>)
	 */
	ARMV7,
	/**
	 * Unknown {@code CpuArchitecture}
	 */
	UNKNOWN,
	/**
	 * {@code ARMv7s}
	 */
	ARMV7S,
	/**
	 * {@code ARM 64-bit} architectures
	 */
	ARM64;

	public static final HashMap ABI_BY_NAME = new HashMap<>(4);

	static {
		ABI_BY_NAME.put("armeabi-v7a", ARMV7);
		ABI_BY_NAME.put("armeabi", ARMV6);
		ABI_BY_NAME.put("", ARM64);
		ABI_BY_NAME.put("", X86_32);
	}
}
