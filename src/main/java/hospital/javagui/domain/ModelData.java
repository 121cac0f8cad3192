/*
 * Holds what DataFileReader reads for one subject: it fills the label, error and header through
 * the setters and appends rows straight into the public table field.
 */
package hospital.javagui.domain;

/**
 * One data line of a subject: its label, error type and factor, weighting scheme, and a two-column
 * time/concentration table.
 */
public final  class ModelData {

    /**
     * The defaults (empty factor, type 0) stay in place until setError is called.
     */
    private String errorFactor    = "";
    private int errorType         = 0;
    private String label;

    /**
     * Public so that readers can call addRow on it directly; rows are split string arrays.
     */
    public DosingTableModel table;

    private ModelHeader header;
    
    public ModelData() {
        label  = "";
        // Uses weighting scheme 0 until setHeader replaces it.
        header = new ModelHeader(0);
        
    	createTable();
    }
    
    public final String getLabel() { return this.label; }
    
   public final ModelHeader getHeader() { return this.header; }
    
    private void createTable() {
        String[] columnNames = {
            "X-value  (  Time  )",
            "Y-value  (  Concentration  )"};
        
        // Passing null data gives a table with the two named columns and no rows.
        table = new DosingTableModel(null, columnNames);
    }
    
    public final void setLabel(String Label) { this.label = Label; }
        
    public final void setHeader(ModelHeader header) { this.header = header; }
        
    public final String getErrorFactor() { return this.errorFactor; }
    
    public final int getErrorType() { return this.errorType; }
    
    public final void setError(int errorType, String errorFactor) { 
        this.errorType   = errorType; 
        this.errorFactor = errorFactor;
    }
}
