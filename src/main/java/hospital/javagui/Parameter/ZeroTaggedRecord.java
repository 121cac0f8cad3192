/*
 * Writes a record under type line "0": name, description, mode, the mode-1 bounds block and a
 * closing "0". It matches SummaryRecord except for the type line and carries no frequency, note or
 * sequence.
 */
package hospital.javagui.Parameter;

/**
 *  parameter type: zero tagged.
 *
 */
public final class ZeroTaggedRecord extends ParameterRecord
{
  public final String buildRecord()
  {
     StringBuffer buffer = new StringBuffer();

     // first Type
     buffer.append("0");
     buffer.append(System.getProperty("line.separator"));
    

    // second Parameter-Record
    buffer.append(name);
    buffer.append(System.getProperty("line.separator"));
    
    buffer.append(description);
    buffer.append(System.getProperty("line.separator"));
    
    buffer.append(mode);
    buffer.append(System.getProperty("line.separator"));
    
    // With mode 0 the record is five lines: 0, name, description, 0, 0.
    if (mode == 1)
    {
      buffer.append(label);
      buffer.append(System.getProperty("line.separator"));
      
      buffer.append(unit);
      buffer.append(System.getProperty("line.separator"));

      // Variant 1 writes the count and, only for a positive count, the weight. Variant 2 writes
      // the start and end values, and any other variant writes neither.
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

    buffer.append("0");
    buffer.append(System.getProperty("line.separator"));

    return(buffer.toString());
  }
}
