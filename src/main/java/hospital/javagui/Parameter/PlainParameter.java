/*
 * Produces the description, the mode and, for mode 1 only, label, unit and a variant tail, then a
 * closing "0", one per line with the platform separator. Variant 1 adds weight only when count is
 * positive; variant 2 adds start and end values.
 */
package hospital.javagui.Parameter;

public final class PlainParameter extends ParameterRecord {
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
} // PlainParameter
