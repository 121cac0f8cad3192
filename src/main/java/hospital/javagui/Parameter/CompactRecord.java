/*
 * Turns the inherited field values, set through setFields, into newline-separated text: the
 * description, then the mode, then for mode 1 the label, unit and a block that depends on the
 * variant, then a closing "0" line.
 */
package hospital.javagui.Parameter;

/**
 *  parameter type: compact.
 *
 */
public final class CompactRecord extends ParameterRecord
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
