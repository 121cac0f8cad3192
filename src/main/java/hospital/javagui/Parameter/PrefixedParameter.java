/*
 * Builds the record for a prefixed parameter: type code "4", the name without its first two
 * characters, description, mode with its mode-1 block, frequency, sequence and a closing "0".
 */
package hospital.javagui.Parameter;

/** Prefixed "4". */
public final class PrefixedParameter extends ParameterRecord {
        public final String buildRecord() {
		StringBuffer record = new StringBuffer();
        	record.append("4");
		record.append(System.getProperty("line.separator"));
		// The cut is at index 2 of the untrimmed name and the rest is trimmed, so "k_12" gives
		// "12". A name whose trimmed length is under 3 leaves this line blank but still emits it,
		// keeping later lines aligned.
		if (name.trim().length() >= 3) {
			record.append(name.substring(2, name.length()).trim());
		}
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
		record.append(sequence);
		record.append(System.getProperty("line.separator"));
		record.append("0");
		record.append(System.getProperty("line.separator"));
        	return record.toString();
        }
} // PrefixedParameter
