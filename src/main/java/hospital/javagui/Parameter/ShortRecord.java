/*
 * Writes description, mode, the mode-1 bounds block and a closing "0", with no type or name line.
 * For the same fields, the output matches CompactRecord and PlainDataRecord.
 */
package hospital.javagui.Parameter;

/**
 *  parameter type: short.
 *
 */
public final class ShortRecord extends ParameterRecord
{
  public final String buildRecord()
  {
     StringBuffer buffer = new StringBuffer();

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
	    
	    // Weight is written only for a positive count, so variant 1 with count 0 ends the bounds
	    // block after the count line.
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
