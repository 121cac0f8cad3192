/*
 * Writes one record under type line "8": the name with its first seven characters removed, then
 * description, mode, the mode-1 bounds block, frequency, a note when it has visible text, sequence
 * and a closing "0".
 */
package hospital.javagui.Parameter;

/**
 *  parameter type: pre-experiment.
 *
 */
public final class PreExpRecord extends ParameterRecord
{
  public final String buildRecord()
  {
     StringBuffer buffer = new StringBuffer();

     // first Type
     buffer.append("8");
     buffer.append(System.getProperty("line.separator"));
    

    // second Parameter-Record: name without its "Pre-exp" prefix
    if (name.trim().length() >= ("Pre-exp".length() + 1))
      {
        buffer.append(name.substring("Pre-exp".length(), name.length()).trim());
      }
    buffer.append(System.getProperty("line.separator"));
    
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

    buffer.append(frequency);
    buffer.append(System.getProperty("line.separator"));

    // Unlike TaggedRecord, this also skips a blank note, so no empty line appears.
    if (note != null && !note.trim().equals(""))
      {
        buffer.append(note);
        buffer.append(System.getProperty("line.separator"));
      }

    buffer.append(sequence);
    buffer.append(System.getProperty("line.separator"));

    buffer.append("0");
    buffer.append(System.getProperty("line.separator"));
     
    return(buffer.toString());
  }
}
