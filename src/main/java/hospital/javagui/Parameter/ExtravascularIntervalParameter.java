package hospital.javagui.Parameter;

/** Parameter whose record is empty. */
public final class ExtravascularIntervalParameter extends ParameterRecord {
        /**
         * Always returns an empty string regardless of any inherited field values.
         */
        public final String buildRecord() {
		StringBuffer record = new StringBuffer();
        	return record.toString();
        }
} // ExtravascularIntervalParameter
