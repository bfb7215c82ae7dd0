/*
 * Severity levels whose getNumber returns the number fixed for each constant, 0 to 2 in
 * declaration order.
 */
package unnamed;

public enum DiagnosticSeverity implements NumberProvider {
	WARNING(0),
	ERROR(1),
	HIDDEN(2);
	
	public final int number;

	private DiagnosticSeverity(int number) {
		this.number = number;
	}
	
	@Override
	public final int getNumber() {
		return number;
	}

}
