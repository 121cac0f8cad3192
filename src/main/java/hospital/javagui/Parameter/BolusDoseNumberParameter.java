package hospital.javagui.Parameter;

/** Parameter whose record is empty. */
public final class BolusDoseNumberParameter extends ParameterRecord {
	/**
	 * Always returns an empty string and contributes no lines to the record output.
	 */
	public final String buildRecord() {
		StringBuffer record = new StringBuffer();
        	return record.toString();
	}
} // BolusDoseNumberParameter
