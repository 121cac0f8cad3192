/*
 * Builds a line-separated text record from the inherited fields: description, mode, then for mode
 * 1 only the label, unit and a variant-dependent tail, and finally a closing "0". Lines end with
 * the platform separator, so output differs between Windows and Unix. No type code or name line is
 * written.
 */
package hospital.javagui.Parameter;

public final class BasicParameter extends ParameterRecord {
        public final String buildRecord() {
		StringBuffer record = new StringBuffer();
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
		record.append("0");
		record.append(System.getProperty("line.separator"));
        	return record.toString();
        }
} // BasicParameter
