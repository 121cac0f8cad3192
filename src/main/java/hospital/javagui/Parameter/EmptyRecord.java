/*
 * Contributes nothing to the output, because buildRecord returns an empty string whatever the
 * fields hold.
 */
package hospital.javagui.Parameter;

/**
 *  parameter type: empty.
 *
 */ 
public final class EmptyRecord extends ParameterRecord
{
  public final String buildRecord()
  {
    StringBuffer buffer = new StringBuffer();

    return(buffer.toString());
  }
}
