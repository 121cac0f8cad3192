/*
 * Writes a record under type line "19": name, description, mode, the mode-1 bounds block and a
 * closing "0". Unlike ExtendedRecord and TaggedRecord it has no frequency, note or sequence line,
 * and it matches ZeroTaggedRecord except for the type line.
 */
package hospital.javagui.Parameter;

/**
 *  parameter type: summary.
 *
 */
public final class SummaryRecord extends ParameterRecord
{
  public final String buildRecord()
  {
     StringBuffer buffer = new StringBuffer();

     // first Type
     buffer.append("19");
     buffer.append(System.getProperty("line.separator"));
    

    // second Parameter-Record
    buffer.append(name);
    buffer.append(System.getProperty("line.separator"));
    
    buffer.append(description);
    buffer.append(System.getProperty("line.separator"));
    
    buffer.append(mode);
    buffer.append(System.getProperty("line.separator"));
    
    // With mode 0 the record is five lines: 19, name, description, 0, 0.
    if (mode == 1)
    {
      buffer.append(label);
      buffer.append(System.getProperty("line.separator"));
      
      buffer.append(unit);
      buffer.append(System.getProperty("line.separator"));

      // Variants other than 1 and 2 write nothing after the label and unit.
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
