package hospital.javagui.Parameter;

/** Series parameter, one block per entry. */
public final class SeriesParameter extends ParameterRecord {

	private String doseCount;

	public SeriesParameter(String doseCount) {
		this.doseCount = doseCount;
	}

        /**
         * Writes doseCount blocks spaced by description. With "12", i=3 gives "t24.0" then "24.0".
         * A count of zero or less gives an empty string.
         */
        public final String buildRecord() {
		StringBuffer record = new StringBuffer();
		int i, numberSeries = Integer.parseInt(doseCount);
		for (i = 1; i <= numberSeries; i++) {
			record.append("0");
			record.append(System.getProperty("line.separator"));
			record.append("t");
			record.append(Double.parseDouble(description) * (i-1));
			record.append(System.getProperty("line.separator"));
			record.append(Double.parseDouble(description) * (i-1));
			record.append(System.getProperty("line.separator"));
			record.append(this.mode);
			record.append(System.getProperty("line.separator"));
			record.append("0");
			record.append(System.getProperty("line.separator"));
		}
		return record.toString();
        }
} // SeriesParameter
