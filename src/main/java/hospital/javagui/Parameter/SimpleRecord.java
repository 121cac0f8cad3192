/*
 * Writes a record with no type or name line: description, mode, the mode-1 bounds block,
 * frequency, the note when it is non-null, and a closing "0". It differs from ShortRecord only by
 * the frequency and note lines.
 */
package hospital.javagui.Parameter;

/**
 *  parameter type: simple.
 *
 */
public final class SimpleRecord extends ParameterRecord
{
  public final String buildRecord()
  {
     StringBuffer buffer = new StringBuffer();

    // second Parameter-Record
    buffer.append(description);
    buffer.append(System.getProperty("line.separator"));
    
    buffer.append(mode);
    buffer.append(System.getProperty("line.separator"));
    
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

    // Frequency is written for every mode, after any bounds lines.
    buffer.append(frequency);
    buffer.append(System.getProperty("line.separator"));

    // Only null is skipped; an empty note still writes a blank line, which PreExpRecord would
    // omit.
    if (note != null)
    {
      buffer.append(note);
      buffer.append(System.getProperty("line.separator"));
    }

    buffer.append("0");
    buffer.append(System.getProperty("line.separator"));
     
    return(buffer.toString());
  }
}
