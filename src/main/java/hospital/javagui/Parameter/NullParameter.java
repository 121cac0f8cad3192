package hospital.javagui.Parameter;

/* Parameter with an empty record; the tag name is ignored. */
public final class NullParameter extends ParameterRecord {
	public NullParameter(String tagName) {}
        /**
         * Always returns an empty string, and no inherited field is read.
         */
        public final String buildRecord() {
		StringBuffer record = new StringBuffer();
		return record.toString();
        }
}
