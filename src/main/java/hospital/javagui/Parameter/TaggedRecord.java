/*
 * Writes a record under type line "7": name, description, mode, the mode-1 bounds block,
 * frequency, the note when non-null, sequence and a closing "0". The layout is the same as
 * ExtendedRecord except for the type line.
 */
package hospital.javagui.Parameter;

/**
 *  parameter type: tagged.
 *
 */
public final class TaggedRecord extends ParameterRecord
{
  public final String buildRecord()
  {
     StringBuffer buffer = new StringBuffer();

     // first Type
     buffer.append("7");
     buffer.append(System.getProperty("line.separator"));

    // second Parameter-Record
    buffer.append(name);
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

          // Weight follows only a positive count.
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

    // A null note drops this line entirely, so the record is one line shorter, while an empty
    // non-null note still writes a blank line.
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
