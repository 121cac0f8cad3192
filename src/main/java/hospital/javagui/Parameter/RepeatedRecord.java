/*
 * Expands one setting into a run of type "3" records named R0#1, R0#2 and so on, one for each unit
 * of the count passed to the constructor, each nine lines long.
 */
package hospital.javagui.Parameter;

/**
 *  parameter type: repeated.
 *
 */
public final class RepeatedRecord extends ParameterRecord
{
  private String        repeatCount;
  
  public RepeatedRecord(String _repeatCount)
  {
    super();
    
    repeatCount = _repeatCount;
  }
  
  public final String buildRecord()
  {
    StringBuffer buffer = new StringBuffer();
    // Integer.parseInt throws NumberFormatException for non-numeric text, and a count of 0 or
    // below yields an empty string.
    int          repeat = Integer.parseInt(repeatCount);
    int          index;
    
    for (index = 1; index <= repeat; index ++)
    {
      // first Type
      buffer.append("3");
      buffer.append(System.getProperty("line.separator"));
      
      buffer.append("R0#");
      buffer.append(index);
      buffer.append(System.getProperty("line.separator"));
      
      buffer.append(description);
      buffer.append(System.getProperty("line.separator"));
      
      // Each entry gets a pair of consecutive numbers, 2i-1 and 2i; entry 2 writes 3 and 4, so
      // pairs never overlap across entries.
      buffer.append(2 * index - 1);
      buffer.append(System.getProperty("line.separator"));
      
      buffer.append(2 * index);
      buffer.append(System.getProperty("line.separator"));
      
      buffer.append(mode);
      buffer.append(System.getProperty("line.separator"));
      
      buffer.append(frequency);
      buffer.append(System.getProperty("line.separator"));
      
      buffer.append(sequence);
      buffer.append(System.getProperty("line.separator"));
      
      buffer.append("0");
      buffer.append(System.getProperty("line.separator"));
    }
    return(buffer.toString());
  }
}
