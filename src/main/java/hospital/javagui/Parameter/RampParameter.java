/*
 * Builds a series of blocks, one per index i from 1 to doseCount, each stamped with time
 * step*(i-1). When description is exactly "0", each block has five lines. Otherwise description is
 * read as a number added to a second "Tlag" time, and the block also carries mode with its mode-1
 * block.
 */
package hospital.javagui.Parameter;

/** Ramp parameter, one block per step. */
public final class RampParameter extends ParameterRecord {

	private String doseCount;
	/**
	 * Kept as text and parsed on each use, so a non-numeric step throws NumberFormatException as
	 * soon as the first block is built.
	 */
	private String step;

	public RampParameter(String doseCount, String step) {
		this.doseCount = doseCount;
		this.step = step;
	}
        /**
         * Writes one block per step, doseCount blocks in all. A count of zero or less gives an
         * empty string, and a non-integer count throws NumberFormatException.
         */
        public final String buildRecord() {
		StringBuffer record = new StringBuffer();
		// Exact string match: "0.0" or " 0" takes the else branch, where it still parses to zero
		// but produces the longer block with a zero offset.
		if (description.equals("0")) {
			int numberPredose = Integer.parseInt(doseCount);
			for (int i = 1; i <= numberPredose; i++) {
				record.append("0");
				record.append(System.getProperty("line.separator"));
				record.append("t");
				// With step "2.5", i=3 gives "t5.0" here and "5.0" on the next line; i=1 always
				// gives time 0.0.
				record.append(Double.parseDouble(step) * (i-1));
				record.append(System.getProperty("line.separator"));
				record.append(Double.parseDouble(step) * (i-1));
				record.append(System.getProperty("line.separator"));
				record.append("0");
				record.append(System.getProperty("line.separator"));
				record.append("0");
				record.append(System.getProperty("line.separator"));
			}
		}
		else {
			int numberRamp = Integer.parseInt(doseCount);
			for (int i = 1; i <= numberRamp; i++) {
				record.append("0");
				record.append(System.getProperty("line.separator"));
				record.append("t");
				record.append(Double.parseDouble(step) * (i-1));
				record.append(System.getProperty("line.separator"));
				record.append(Double.parseDouble(step) * (i-1));
				record.append(System.getProperty("line.separator"));
				record.append("0");
				record.append(System.getProperty("line.separator"));
				record.append("0");
				record.append(System.getProperty("line.separator"));
				record.append("0");
				record.append(System.getProperty("line.separator"));
				// Same example with description "1": "Tlag5.0", then 6.0, the block time plus the
				// parsed offset.
				record.append("Tlag");
				record.append(Double.parseDouble(step) * (i-1));
				record.append(System.getProperty("line.separator"));
				record.append(Double.parseDouble(step) * (i-1) + Double.parseDouble(description) * 1.0);
				record.append(System.getProperty("line.separator"));
				record.append(this.mode);
				record.append(System.getProperty("line.separator"));
				if (this.mode == 1) {
					record.append(this.label);
					record.append(System.getProperty("line.separator"));
					record.append(this.unit);
					record.append(System.getProperty("line.separator"));
					if (this.variant == 1) {
						record.append(this.count);
						record.append(System.getProperty("line.separator"));
						if (this.count > 0) {
							record.append(this.weight);
							record.append(System.getProperty("line.separator"));
						}
					}
					else if (this.variant == 2) {
						record.append(this.startValue);
						record.append(System.getProperty("line.separator"));
						record.append(this.endValue);
						record.append(System.getProperty("line.separator"));
					}
				}
				record.append("0");
				record.append(System.getProperty("line.separator"));
			}
		}
		return record.toString();
        }
} // RampParameter
