/*
 * Writes description, then mode, then for mode 1 only label, unit and either count with optional
 * weight or start and end values, ending with a line "0". The layout matches BasicParameter and
 * PlainParameter line for line, with no type code or name.
 */
package hospital.javagui.Parameter;

public final class SimpleParameter extends ParameterRecord {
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
} // SimpleParameter
