/*
 * Builds the record for an Emax-named parameter: type code "11", the part of the name after
 * "Emax", description, mode with its mode-1 block, frequency, an optional note, sequence and a
 * closing "0", each on its own line.
 */
package hospital.javagui.Parameter;

/** Emax "11". */
public final class EmaxParameter extends ParameterRecord {
        public final String buildRecord() {
		StringBuffer record = new StringBuffer();
        	record.append("11");
		record.append(System.getProperty("line.separator"));
		// The length test uses the trimmed name but the cut is made at index 4 of the untrimmed
		// one, so "Emax 2" yields "2". A shorter name leaves this line blank but still emits it,
		// so later fields keep their positions.
		if (name.trim().length() >= "Emax".length()+1) {
			record.append(name.substring("Emax".length(), name.length()).trim());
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
		// A null or blank note adds no line at all, so the record is one line shorter in that
		// case.
		if (note != null) {
			if (!note.trim().equals("")) {
				record.append(note);
				record.append(System.getProperty("line.separator"));
			}
		}
		record.append(sequence);
		record.append(System.getProperty("line.separator"));
		record.append("0");
		record.append(System.getProperty("line.separator"));
        	return record.toString();
        }
} // EmaxParameter
