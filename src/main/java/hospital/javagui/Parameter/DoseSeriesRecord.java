/*
 * Expands one dose-series setting into a run of consecutive records named Dose#1, Dose#2 and so
 * on, one for each unit of the count given to the constructor. Every entry has seven lines: type
 * "1", the name, the description, a dose number, mode, frequency and a closing "0". The two
 * branches differ only in how the dose number follows the index.
 */
package hospital.javagui.Parameter;

/**
 *  parameter type: dose series.
 *
 */
public final class DoseSeriesRecord extends ParameterRecord
{
  private String lagTime;
  /**
   * Parsed as a decimal int on each build; a non-numeric value makes Integer.parseInt throw
   * NumberFormatException.
   */
  private String itemCount;
  
  public DoseSeriesRecord(String _itemCount, String _lagTime)
  {
    super();
    
    itemCount       = _itemCount;
    lagTime         = _lagTime;
  }
  
  public final String buildRecord()
  {
    StringBuffer buffer = new StringBuffer();
    int          repeat;
    int          index;
    
    // lagTime must be non-null. Only exactly "0" selects this branch; any other value numbers
    // entries by odd numbers.
    if (lagTime.equals("0"))
    {
      // A count of 0 or a negative count skips the loop and yields an empty string.
      repeat = Integer.parseInt(itemCount);
      for (index = 1; index <= repeat; index ++)
      {
        buffer.append("1");
        buffer.append(System.getProperty("line.separator"));
        
        // Names carry no zero padding, so the tenth entry is Dose#10.
        buffer.append("Dose#");
        buffer.append(index);
        buffer.append(System.getProperty("line.separator"));
        
        buffer.append(description);
        buffer.append(System.getProperty("line.separator"));
        
        // With lagTime "0", entry 3 writes 3.
        buffer.append(index);
        buffer.append(System.getProperty("line.separator"));
        
        buffer.append(mode);
        buffer.append(System.getProperty("line.separator"));
        
        buffer.append(frequency);
        buffer.append(System.getProperty("line.separator"));
        
        buffer.append("0");
        buffer.append(System.getProperty("line.separator"));
      }
    }
    else
    {
      repeat = Integer.parseInt(itemCount);
      for (index = 1; index <= repeat; index ++)
      {
        buffer.append("1");
        buffer.append(System.getProperty("line.separator"));
        
        buffer.append("Dose#");
        buffer.append(index);
        buffer.append(System.getProperty("line.separator"));
        
        buffer.append(description);
        buffer.append(System.getProperty("line.separator"));
        
        // Odd numbering: entries 1, 2 and 3 get 1, 3 and 5.
        buffer.append(2 * index - 1);
        buffer.append(System.getProperty("line.separator"));
        
        buffer.append(mode);
        buffer.append(System.getProperty("line.separator"));
        
        buffer.append(frequency);
        buffer.append(System.getProperty("line.separator"));
        
        buffer.append("0");
        buffer.append(System.getProperty("line.separator"));
      }
    }
    
    return(buffer.toString());
  }
}
