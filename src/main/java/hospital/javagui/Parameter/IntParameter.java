/*
 * Builds the record for an integer-valued parameter: type code "2", name, description and mode,
 * then either the mode-1 block or, for mode 2, the integer given to the constructor, then
 * frequency, sequence and a closing "0".
 */
package hospital.javagui.Parameter;

/** Int parameter "2". */
public final class IntParameter extends ParameterRecord {

	/**
	 * Fixed at construction and written only when mode is 2; for any other mode it is ignored.
	 */
	private int value;

	public IntParameter(int i) {
		value = i;
	}
        public final String buildRecord() {
		StringBuffer record = new StringBuffer();
		record.append("2");
		record.append(System.getProperty("line.separator"));
		record.append(name);
		record.append(System.getProperty("line.separator"));
		record.append(description);
		record.append(System.getProperty("line.separator"));
		record.append(mode);
		record.append(System.getProperty("line.separator"));
		// Modes 1 and 2 are exclusive: mode 1 never writes value, and mode 2 never writes label or
		// unit.
		if (mode == 1) {
			record.append(label);
			record.append(System.getProperty("line.separator"));
			record.append(unit);
			record.append(System.getProperty("line.separator"));
			if (variant == 1) {
				record.append(count);
				record.append(System.getProperty("line.separator"));
				if (count > 0) {
					record.append(weight);
					record.append(System.getProperty("line.separator"));
				}
			} else if (variant == 2) {
				record.append(startValue);
				record.append(System.getProperty("line.separator"));
				record.append(endValue);
				record.append(System.getProperty("line.separator"));
			}
		} else if (mode == 2) {
			record.append(value);
			record.append(System.getProperty("line.separator"));
		}
		record.append(frequency);
		record.append(System.getProperty("line.separator"));
		record.append(sequence);
		record.append(System.getProperty("line.separator"));
		record.append("0");
		record.append(System.getProperty("line.separator"));
		return record.toString();
        }
} // IntParameter
