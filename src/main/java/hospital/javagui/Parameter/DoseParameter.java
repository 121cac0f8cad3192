package hospital.javagui.Parameter;

/** Dose "1", one record per dose. */
public final class DoseParameter extends ParameterRecord {

	private String doseCount;

	public DoseParameter(String doseCount) {
		this.doseCount = doseCount;
	}

        /**
         * Writes doseCount records numbered from 1, so "3" gives "Dose#1" to "Dose#3". Each is
         * followed by description and its own number. A non-integer count throws
         * NumberFormatException.
         */
        public final String buildRecord() {
		StringBuffer record = new StringBuffer();
		int i, countDose = Integer.parseInt(doseCount);
		for (i = 1; i <= countDose; i++) {
			record.append("1");
			record.append(System.getProperty("line.separator"));
			record.append("Dose#");
			record.append(i);
			record.append(System.getProperty("line.separator"));
			record.append(description);
			record.append(System.getProperty("line.separator"));
			record.append(i);
			record.append(System.getProperty("line.separator"));
			record.append(mode);
			record.append(System.getProperty("line.separator"));
			record.append(frequency);
			record.append(System.getProperty("line.separator"));
			record.append("0");
			record.append(System.getProperty("line.separator"));
		}
		return record.toString();
        }
} // DoseParameter
