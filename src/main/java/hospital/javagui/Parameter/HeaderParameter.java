/*
 * Builds the record for a header entry: type code "6", name, description, mode with its mode-1
 * block, frequency, an optional note and a closing "0". Unlike EmaxParameter it writes no sequence
 * line.
 */
package hospital.javagui.Parameter;

/** Header "6". */
public final class HeaderParameter extends ParameterRecord {
        public final String buildRecord() {
		StringBuffer record = new StringBuffer();
		record.append("6");
		record.append(System.getProperty("line.separator"));
		record.append(name);
		record.append(System.getProperty("line.separator"));
		record.append(description);
		record.append(System.getProperty("line.separator"));
		record.append(mode);
		record.append(System.getProperty("line.separator"));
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
		}
		record.append(frequency);
		record.append(System.getProperty("line.separator"));
		// Any non-null note is written, even an empty or blank one, which then adds an empty or
		// whitespace-only line. Only a null note omits the line.
		if (note != null) {
			record.append(note);
			record.append(System.getProperty("line.separator"));
		}
		record.append("0");
		record.append(System.getProperty("line.separator"));
		return record.toString();
        }
} // HeaderParameter
