package hospital.javagui.Parameter;

/** Parameter whose record is empty. */
public final class EmptyParameter extends ParameterRecord {
	/**
	 * Always returns an empty string, so this record adds no lines to the output.
	 */
	public final String buildRecord() {
		StringBuffer record = new StringBuffer();
		return record.toString();
	}
} // EmptyParameter
