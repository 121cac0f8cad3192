/*
 * Builds the record for a Q-named parameter: type code "15", the name minus its first character,
 * description, mode with its mode-1 block, frequency, sequence and a closing "0".
 */
package hospital.javagui.Parameter;

/** Q "15". */
public final class QParameter extends ParameterRecord {
        public final String buildRecord() {
		StringBuffer record = new StringBuffer();
        	record.append("15");
		record.append(System.getProperty("line.separator"));
		// Needs at least two characters after trimming; "Q3" gives "3". The cut applies to the
		// untrimmed name, so a leading space shifts it: " Q4" gives "Q4". Shorter names leave an
		// empty line in place.
		if (name.trim().length() >= "Q".length()+1) {
			record.append(name.substring("Q".length(), name.length()).trim());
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
} // QParameter
