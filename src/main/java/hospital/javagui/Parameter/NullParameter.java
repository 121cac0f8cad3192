package hospital.javagui.Parameter;

/* Parameter with an empty record; the dose number is ignored. */
public final class NullParameter extends ParameterRecord {
	public NullParameter(String doseNumber) {}
        /**
         * Always returns an empty string, and no inherited field is read.
         */
        public final String buildRecord() {
		StringBuffer record = new StringBuffer();
		return record.toString();
        }
}
