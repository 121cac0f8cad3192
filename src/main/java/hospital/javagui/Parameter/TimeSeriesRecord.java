/*
 * Expands one setting into as many paired records as the count given to the constructor. In each
 * pair, the first record is stamped at the description times (index minus one), and the second at
 * that time plus the step value, so each index writes ten lines.
 */
package hospital.javagui.Parameter;

/**
 *  parameter type: time series.
 *
 */
public final class TimeSeriesRecord extends ParameterRecord
{
  /**
   * Both strings are parsed on each build; non-numeric text makes parseInt or parseDouble throw
   * NumberFormatException.
   */
  private String stepValue;
  private String repeatCount;
  
  public TimeSeriesRecord(String _repeatCount, String _stepValue)
  {
    super();
    
    repeatCount       = _repeatCount;
    stepValue         = _stepValue;
  }
  
  public final String buildRecord()
  {
    StringBuffer buffer = new StringBuffer();
    int          repeat = Integer.parseInt(repeatCount);
    int          index;
    double       dStart;
    double       stepvalue;
    
    for (index = 1; index <= repeat; index ++)
      {
        // first record of the pair
        
        buffer.append("0");
        buffer.append(System.getProperty("line.separator"));
        
        buffer.append("t");
        dStart = Double.parseDouble(description);
        // With description "2" and index 3 this writes t4.0 and 4.0, and index 1 always gives
        // t0.0. Double.toString prints the raw product, so a description of 0.1 at index 4 shows
        // as 0.30000000000000004.
        buffer.append(dStart * (index - 1));
        buffer.append(System.getProperty("line.separator"));
        
        buffer.append(dStart * (index - 1));
        buffer.append(System.getProperty("line.separator"));
        
        buffer.append(mode);
        buffer.append(System.getProperty("line.separator"));
        
        buffer.append("0");
        buffer.append(System.getProperty("line.separator"));
        
        buffer.append("0");
        buffer.append(System.getProperty("line.separator"));
        
        // second record, shifted by the step value
        
        buffer.append("t");
        
        stepvalue = Double.parseDouble(stepValue);
        // With step value "0.5", the index-3 example gives t4.5 and 4.5.
        buffer.append(dStart * (index - 1) + stepvalue);
        buffer.append(System.getProperty("line.separator"));
        
        buffer.append(dStart * (index - 1) + stepvalue);
        buffer.append(System.getProperty("line.separator"));
        
        buffer.append(mode);
        buffer.append(System.getProperty("line.separator"));
        
        buffer.append("0");
        buffer.append(System.getProperty("line.separator"));
      }
    return(buffer.toString());
  }
}
