/*
 * Builds the record for a flag parameter: type code "3", name and description, then, only when the
 * constructor flag is set, a pair of numbers picked from the name, followed by mode and its
 * mode-specific block, frequency, sequence and a closing "0". Each value is one line ended by the
 * platform line separator. The layout therefore depends on three inputs at once: the flag, the
 * exact name and the mode.
 */
package hospital.javagui.Parameter;

/** Flag "3". */
public final class FlagParameter extends ParameterRecord {

	/**
	 * Set once by the constructor and never changed; when false the pair is skipped and the line
	 * after description is the mode.
	 */
	private boolean enabled;

	public FlagParameter(boolean enabled) {
		this.enabled = enabled;
	}
        /**
         * With enabled true this calls name.equals, so name must be non-null by then; with enabled
         * false a null name is only appended as the text null.
         */
        public final String buildRecord() {
		StringBuffer record = new StringBuffer();
        	record.append("3");
		record.append(System.getProperty("line.separator"));
		record.append(name);
		record.append(System.getProperty("line.separator"));
		record.append(description);
		record.append(System.getProperty("line.separator"));
		// Matching uses equals, so it is exact and case-sensitive: "m_R0#5" without the leading
		// zero, or "M_R0#05", does not match and drops to the final else. For "m_R0#k" with k from
		// 01 to 30 the pair is 2k-1 and then 2k, so "m_R0#01" gives 1 and 2, "m_R0#05" gives 9 and
		// 10, and "m_R0#30" gives 59 and 60; no two names share a pair.
		if (enabled) {
			// "R0" writes 0 and 1, the same pair the final else gives any unmatched name.
			if (name.equals("R0")) {
				record.append("0");
				record.append(System.getProperty("line.separator"));
				record.append("1");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#01")) {
				record.append("1");
				record.append(System.getProperty("line.separator"));
				record.append("2");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#02")) {
				record.append("3");
				record.append(System.getProperty("line.separator"));
				record.append("4");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#03")) {
				record.append("5");
				record.append(System.getProperty("line.separator"));
				record.append("6");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#04")) {
				record.append("7");
				record.append(System.getProperty("line.separator"));
				record.append("8");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#05")) {
				record.append("9");
				record.append(System.getProperty("line.separator"));
				record.append("10");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#06")) {
				record.append("11");
				record.append(System.getProperty("line.separator"));
				record.append("12");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#07")) {
				record.append("13");
				record.append(System.getProperty("line.separator"));
				record.append("14");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#08")) {
				record.append("15");
				record.append(System.getProperty("line.separator"));
				record.append("16");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#09")) {
				record.append("17");
				record.append(System.getProperty("line.separator"));
				record.append("18");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#10")) {
				record.append("19");
				record.append(System.getProperty("line.separator"));
				record.append("20");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#11")) {
				record.append("21");
				record.append(System.getProperty("line.separator"));
				record.append("22");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#12")) {
				record.append("23");
				record.append(System.getProperty("line.separator"));
				record.append("24");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#13")) {
				record.append("25");
				record.append(System.getProperty("line.separator"));
				record.append("26");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#14")) {
				record.append("27");
				record.append(System.getProperty("line.separator"));
				record.append("28");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#15")) {
				record.append("29");
				record.append(System.getProperty("line.separator"));
				record.append("30");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#16")) {
				record.append("31");
				record.append(System.getProperty("line.separator"));
				record.append("32");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#17")) {
				record.append("33");
				record.append(System.getProperty("line.separator"));
				record.append("34");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#18")) {
				record.append("35");
				record.append(System.getProperty("line.separator"));
				record.append("36");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#19")) {
				record.append("37");
				record.append(System.getProperty("line.separator"));
				record.append("38");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#20")) {
				record.append("39");
				record.append(System.getProperty("line.separator"));
				record.append("40");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#21")) {
				record.append("41");
				record.append(System.getProperty("line.separator"));
				record.append("42");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#22")) {
				record.append("43");
				record.append(System.getProperty("line.separator"));
				record.append("44");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#23")) {
				record.append("45");
				record.append(System.getProperty("line.separator"));
				record.append("46");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#24")) {
				record.append("47");
				record.append(System.getProperty("line.separator"));
				record.append("48");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#25")) {
				record.append("49");
				record.append(System.getProperty("line.separator"));
				record.append("50");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#26")) {
				record.append("51");
				record.append(System.getProperty("line.separator"));
				record.append("52");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#27")) {
				record.append("53");
				record.append(System.getProperty("line.separator"));
				record.append("54");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#28")) {
				record.append("55");
				record.append(System.getProperty("line.separator"));
				record.append("56");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#29")) {
				record.append("57");
				record.append(System.getProperty("line.separator"));
				record.append("58");
				record.append(System.getProperty("line.separator"));
			} else if (name.equals("m_R0#30")) {
				record.append("59");
				record.append(System.getProperty("line.separator"));
				record.append("60");
				record.append(System.getProperty("line.separator"));
			} else {
				record.append("0");
				record.append(System.getProperty("line.separator"));
				record.append("1");
				record.append(System.getProperty("line.separator"));
			}
		}
		// The mode line comes after the optional pair, so its position in the record shifts down
		// by two lines when enabled is true.
		record.append(mode);
		record.append(System.getProperty("line.separator"));
		if (mode == 1) {
			record.append(label);
			record.append(System.getProperty("line.separator"));
			record.append(unit);
			record.append(System.getProperty("line.separator"));
			// Variant 1 writes count and adds weight only for a positive count; variant 2 writes
			// start and end values; other variants add nothing beyond label and unit.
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
		} else if (mode == 3) {
			record.append("5");
			record.append(System.getProperty("line.separator"));
			record.append("1");
			record.append(System.getProperty("line.separator"));
			record.append("2");
			record.append(System.getProperty("line.separator"));
		}
		// Frequency and sequence follow for every mode, so only the pair and the mode block vary
		// in length.
		record.append(frequency);
		record.append(System.getProperty("line.separator"));
		record.append(sequence);
		record.append(System.getProperty("line.separator"));
		record.append("0");
		record.append(System.getProperty("line.separator"));
		return record.toString();
        }
} // FlagParameter
