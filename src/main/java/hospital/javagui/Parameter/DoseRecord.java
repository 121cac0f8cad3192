/*
 * Builds the text of one dose parameter record from the fields set through setFields, with each
 * value on its own line ended by the platform line separator. The record starts with the type line
 * "1", then the name and description, then a dose number taken from the name when the constructor
 * flag is set. The mode line comes next, followed by extra lines for mode 1 or 3, then the
 * frequency and a closing "0". setFields must run before buildRecord, or the String fields print
 * as "null" and the int fields as 0.
 */
package hospital.javagui.Parameter;

/**
 *  parameter type: dose.
 *
 */
public final class DoseRecord extends ParameterRecord
{
  /**
   * Set only in the constructor; it decides whether buildRecord inserts the dose-number line after
   * the description.
   */
  private boolean withDose;

  public DoseRecord(boolean _withDose)
  {
    super();

    withDose = _withDose;
  }

  /**
   * Without the flag and with mode 0, the result has six lines: 1, name, description, 0,
   * frequency, 0. The flag adds one more line.
   */
  public final String buildRecord()
  {
     StringBuffer buffer = new StringBuffer();

     // first Type
     buffer.append("1");
     buffer.append(System.getProperty("line.separator"));

     // second Parameter-Record
    buffer.append(name);
    buffer.append(System.getProperty("line.separator"));
    
    buffer.append(description);
    buffer.append(System.getProperty("line.separator"));
    
    if (withDose)
      {
	// The chain maps "Dose" and "m_Dose#01" to 1, and maps "m_Dose#NN" for NN from 02 to 30 to NN
	// without the leading zero, so "m_Dose#07" gives 7. Any other name, such as "m_Dose#31" or
	// "m_Dose#7", reaches the final else and also gives 1. The name must be non-null here, since
	// equals is called on it.
	if (name.equals("Dose"))
	  {
            buffer.append("1");
            buffer.append(System.getProperty("line.separator"));
	  }
	else if (name.equals("m_Dose#01"))
	  {
            buffer.append("1");
            buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#02"))
	  {
	    buffer.append("2");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#03"))
	  {
	    buffer.append("3");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#04"))
	  {
	    buffer.append("4");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#05"))
	  {
	    buffer.append("5");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#06"))
	  {
	    buffer.append("6");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#07"))
	  {
	    buffer.append("7");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#08"))
	  {
	    buffer.append("8");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#09"))
	  {
	    buffer.append("9");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#10"))
	  {
	    buffer.append("10");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#11"))
	  {
	    buffer.append("11");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#12"))
	  {
	    buffer.append("12");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#13"))
	  {
	    buffer.append("13");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#14"))
	  {
	    buffer.append("14");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#15"))
	  {
	    buffer.append("15");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#16"))
	  {
	    buffer.append("16");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#17"))
	  {
	    buffer.append("17");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#18"))
	  {
	    buffer.append("18");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#19"))
	  {
	    buffer.append("19");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#20"))
	  {
	    buffer.append("20");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#21"))
	  {
	    buffer.append("21");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#22"))
	  {
	    buffer.append("22");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#23"))
	  {
	    buffer.append("23");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#24"))
	  {
	    buffer.append("24");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#25"))
	  {
	    buffer.append("25");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#26"))
	  {
	    buffer.append("26");
	    buffer.append(System.getProperty("line.separator"));
          }
	else if (name.equals("m_Dose#27"))
	  {
	    buffer.append("27");
	    buffer.append(System.getProperty("line.separator"));
          }
        else if (name.equals("m_Dose#28"))
          {
            buffer.append("28");
            buffer.append(System.getProperty("line.separator"));
          }
        else if (name.equals("m_Dose#29"))
          {
            buffer.append("29");
            buffer.append(System.getProperty("line.separator"));
          }
        else if (name.equals("m_Dose#30"))
          {
            buffer.append("30");
            buffer.append(System.getProperty("line.separator"));
          }
        else
          {
            // Names outside the table still write one line, so the record has the same length as
            // for a matched name.
            buffer.append("1");
            buffer.append(System.getProperty("line.separator"));
          }
      }

      buffer.append(mode);
      buffer.append(System.getProperty("line.separator"));
      
      // Mode 1 writes the label and unit lines. Then variant 1 writes the count, and the weight
      // only if the count is above 0, while variant 2 writes the start and end values. Any other
      // variant writes nothing more here.
      if (mode == 1)
      {
        buffer.append(label);
        buffer.append(System.getProperty("line.separator"));

        buffer.append(unit);
        buffer.append(System.getProperty("line.separator"));
        
        if (variant == 1)
        {
          buffer.append(count);
          buffer.append(System.getProperty("line.separator"));
          
          // A count of 0 or below writes the count line alone, so the record is one line shorter
          // than with a positive count.
          if (count > 0)
          {
            buffer.append(weight);
            buffer.append(System.getProperty("line.separator"));
          }
        }
        else if (variant == 2)
        {
          // Floats print through Float.toString, so 2f appears as 2.0.
          buffer.append(startValue);
          buffer.append(System.getProperty("line.separator"));
            
          buffer.append(endValue);
          buffer.append(System.getProperty("line.separator"));
        }
      }
      else if (mode == 3)
      {
        // fixed values written for mode 3
        buffer.append("5");
        buffer.append(System.getProperty("line.separator"));

        buffer.append("1");
        buffer.append(System.getProperty("line.separator"));

        buffer.append("2");
        buffer.append(System.getProperty("line.separator"));
      }

      // Frequency is written for every mode; modes other than 1 and 3, such as 0 or 2, go straight
      // from the mode line to this one.
      buffer.append(frequency);
      buffer.append(System.getProperty("line.separator"));

      // The closing "0" line is written unconditionally and is the last line of every dose record.
      buffer.append("0");
      buffer.append(System.getProperty("line.separator"));

    return(buffer.toString());
  }
}
