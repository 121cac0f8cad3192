package hospital.javagui.Parameter;

/** Series parameter, one block per entry. */
public final class SeriesParameter extends ParameterRecord {

	private String count3;

	public SeriesParameter(String count3) {
		this.count3 = count3;
	}

        /**
         * Writes count3 blocks spaced by description. With "12", i=3 gives "t24.0" then "24.0". A
         * count of zero or less gives an empty string.
         */
        public final String buildRecord() {
		StringBuffer record = new StringBuffer();
		int i, numberSeries = Integer.parseInt(count3);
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
