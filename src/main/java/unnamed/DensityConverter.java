package unnamed;

/**
 * Turns a packed long size into a float through the given unit converter.
 */
public interface DensityConverter {

	/** Converts a packed size value using the given converter. */
	float convert(long size, UnitConverter converter);

}
