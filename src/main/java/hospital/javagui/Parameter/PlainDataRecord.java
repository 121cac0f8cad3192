/*
 * Writes a record with no type or name line: description, mode, the mode-1 bounds block and a
 * closing "0". The layout is the same as CompactRecord and ShortRecord, and unlike SimpleRecord it
 * writes no frequency or note.
 */
package hospital.javagui.Parameter;

/**
 *  parameter type: plain data.
 *
 */
public final class PlainDataRecord extends ParameterRecord
{
  public final String buildRecord()
  {
     StringBuffer buffer = new StringBuffer();

    // second Parameter-Record
    
    buffer.append(description);
    buffer.append(System.getProperty("line.separator"));
    
    buffer.append(mode);
    buffer.append(System.getProperty("line.separator"));
    
    // Modes other than 1 go straight from the mode line to the closing "0", giving three lines in
    // all.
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

    buffer.append("0");
    buffer.append(System.getProperty("line.separator"));

     
    return(buffer.toString());
  }
}
