/*
 * Writes one record under type line "18": name, description, mode, the mode-1 bounds block,
 * frequency, an optional note, sequence and a closing "0". Its layout matches TaggedRecord line
 * for line except for the type line.
 */
package hospital.javagui.Parameter;

/**
 *  parameter type: extended.
 *
 */
public final class ExtendedRecord extends ParameterRecord
{
  public final String buildRecord()
  {
     StringBuffer buffer = new StringBuffer();

     // first Type
     buffer.append("18");
     buffer.append(System.getProperty("line.separator"));
    

    // second Parameter-Record
    buffer.append(name);
    buffer.append(System.getProperty("line.separator"));
    
    buffer.append(description);
    buffer.append(System.getProperty("line.separator"));
    
    buffer.append(mode);
    buffer.append(System.getProperty("line.separator"));
    
    // For variant 1 with count 0, only the count line follows label and unit; the weight appears
    // only for a positive count.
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

          if (count > 0)
            {
              buffer.append(weight);
              buffer.append(System.getProperty("line.separator"));
            }
        }
      else if (variant == 2)
        {
          buffer.append(startValue);
          buffer.append(System.getProperty("line.separator"));

          buffer.append(endValue);
          buffer.append(System.getProperty("line.separator"));
        }
    }

    buffer.append(frequency);
    buffer.append(System.getProperty("line.separator"));

    // A null note is skipped, so the sequence line moves up by one, while an empty but non-null
    // note still writes a blank line.
    if (note != null)
    {
      buffer.append(note);
      buffer.append(System.getProperty("line.separator"));
    }

    // Sequence is written for every mode, after the frequency and any note.
    buffer.append(sequence);
    buffer.append(System.getProperty("line.separator"));

    buffer.append("0");
    buffer.append(System.getProperty("line.separator"));
     
    return(buffer.toString());
  }
}
