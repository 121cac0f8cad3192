package hospital.javagui.Parameter;

/**
 * Each object of the abstract class represents a parameter record of the input file.
 * <P>The fields hold, as BoomerInputWriter sets them from a row of the parameter table: </P>
 * <UL>
 *  <LI>variant -       the analysis method; 1 (simulation): count and weight are written,
 *                      2 (Bayesian): start and end value are written.</LI>
 *  <LI>name -          name of parameter.</LI>
 *  <LI>description -   initial value.</LI>
 *  <LI>mode -          the property, (0)Fix,(1)Adjust,(2)SD,(3)DD; if 1, label, unit and the
 *                      variant values are written.</LI>
 *  <LI>label -         lower bound.</LI>
 *  <LI>unit -          upper bound.</LI>
 *  <LI>frequency -     To.</LI>
 *  <LI>sequence -      From.</LI>
 *  <LI>note -          the Line Name for the first row of each line, otherwise null.</LI>
 *  <LI>count -         the error type; weight is only written if it is greater than 0.</LI>
 *  <LI>weight -        the error factor.</LI>
 *  <LI>startValue -    the mean.</LI>
 *  <LI>endValue -      the SD.</LI>
 *  </UL>
 *
 */
public abstract class ParameterRecord
{
  /**
   * All fields stay at 0 or null until setFields runs, and buildRecord uses them as they are.
   */
  protected int   variant;
  
  protected String  name;
  protected String  description;
  /**
   * Every record type checks mode == 1 for the label, unit and variant lines; DoseRecord also
   * handles 3.
   */
  protected int     mode;
  protected String  label;
  protected String  unit;
  protected int     frequency;
  protected int     sequence;
  protected String  note;
  protected int     count;
  /**
   * Floats print in Float.toString form, so a weight of 1 is written as "1.0".
   */
  protected float   weight;
  protected float   startValue;
  protected float   endValue;
  
  
  /**
   * Assigns the field parameters.
   *
   */
  public final void setFields(int _variant,
                              String  _name,
                              String  _description,
                              int     _mode,
                              String _label,
                              String _unit,
                              int    _frequency,
                              String _note,
                              int    _sequence,
                              int    _count,
                              float  _weight,
                              float  _startValue,
                              float  _endValue)
  {
    // Values are stored without checks. A null string is later printed as "null" by
    // StringBuffer.append.
    variant     =       _variant;
    
    name        =       _name;
    description =       _description;
    mode        =       _mode;
    label       =       _label;
    unit        =       _unit;
    frequency   =       _frequency;
    sequence    =       _sequence;
    note        =       _note;
    count       =       _count;
    weight      =       _weight;
    startValue  =       _startValue;
    endValue    =       _endValue;
  }
  
  /**
   * Creates the parameter record and returns the record content as String.
   *
   */
  public abstract String buildRecord();
}
