package hospital.javagui.domain;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

/**
 * TableModel with lockable cells and automatic parameter filling
 */
 
public final class DosingTableModel extends DefaultTableModel {
		
    /**
     * locked or unlocked cell
     */
    Vector lockedCells = new Vector(100); // vector of x.y string denoting locked cell number
    	
	
    /**
     * Keys and values are both stored as decimal strings.
     */
    private Hashtable mappedValues = new Hashtable(); // map of x,y values
	 
    private String label;

	
    /**
     * Mode 2 enables automatic filling of parameters
     */
    private int mode;

    /**
     * Tag associated with current model
     */
    private String tag = "";

	public DosingTableModel(Object[][] data, Object[] columnNames) {
        super(data, columnNames);
	}

	public DosingTableModel() {
        super();
	}
    
   /**
    * Automatic fill additional parameter columns
    */
    private void fillDerived(TableModelEvent e, String value, List[] params, int paramInd, int fillRowNum) {
        // Swaps the first parameter's name prefix for the name at fillRowNum and keeps the rest.
        // For example, "Vm 5" with Vm, Km and row 1 gives "Km5".
        setValueAt(params[paramInd].get(fillRowNum) +value.substring(params[paramInd].get(0).toString().length(), value.length()).trim(), e.getFirstRow() +fillRowNum, e.getColumn());
    }
    
    private void autoFillParameters(TableModelEvent e, String value) {
        // Matched as exact trimmed strings; each index lines up with the params entry of the same
        // index.
        final List likelyCandidates = Arrays.asList(new String[] {"4", "8", "11", "100", "103", "107"});
        
        // parameter names for each candidate
        List[] params = new List[likelyCandidates.size()];
        
        params[0] = Arrays.asList(new String[] {"Vm", "Km"});
        params[1] = Arrays.asList(new String[] {"Pre-exp", "Lambda", "LagTime"});
        params[2] = Arrays.asList(new String[] {"Emax", "Ec(50%)", "S"});
        params[3] = Arrays.asList(new String[] {"Each Dose", "Dosing Interval", "Dosing Number"});
        params[4] = Arrays.asList(new String[] {"Each R0", "Dosing Duration", "Dosing Interval", "Dosing Number"});
        params[5] = Arrays.asList(new String[] {"Each Dose", "Dosing Interval", "Dosing Number", "Tlag"});
            
        // if a candidate is typed in the first column, fill in its parameters
        if (e.getColumn() == 0) {
                
            // For example, typing "8" in row r fills rows r to r+2 with "8", "9", "10" in column 0
            // and "Pre-exp", "Lambda", "LagTime" in column 1.
            if (likelyCandidates.contains(value)) {
                for (int i=0; i<params[likelyCandidates.indexOf(value)].size(); i++) {
                    // Rows are appended before writing, because setValueAt past the last row would
                    // fail.
                    if (e.getFirstRow() +i > this.getRowCount() -1) {		
                        appendEmptyRow();
                    }	
                    
                    fillCell(e, value, likelyCandidates, params, i);
                }
            }
            
            // make sure it's correct value entered for input parameter name
        } else if (e.getColumn() == 1) {
            // index is -1 when the cell is not a candidate; the goodModel check short-circuits
            // before params[index] is used.
            boolean goodModel = likelyCandidates.contains(getValueAt(e.getFirstRow(), e.getColumn() -1));
            int index = likelyCandidates.indexOf(getValueAt(e.getFirstRow(), e.getColumn() -1));
                
            if (goodModel && value.startsWith(params[index].get(0).toString())) {
                for (int i=1; i<params[index].size(); i++) {
                    if (e.getFirstRow() +i > this.getRowCount() -1) {
                        appendEmptyRow();
                    }
                        
                    fillDerived(e, value, params, index, i);
                }
            }
        }
    }
    
    /**
     * Every candidate is an integer string, so parseInt succeeds for values that reach here.
     */
    private void fillCell(TableModelEvent e,String value, List likelyCandidates, List[] params, int i) throws java.lang.NumberFormatException {
	 // following rows get consecutive numbers
	 if (i != 0) {
	    setValueAt(String.valueOf(Integer.parseInt(value) + i),  e.getFirstRow() +i, e.getColumn());
	 }
		
	 setValueAt(params[likelyCandidates.indexOf(value)].get(i).toString(), e.getFirstRow() +i, e.getColumn() +1);
    }	

    /**
     * Returns -1 when unmapped, so a stored -1 cannot be told apart from a missing key.
     */
    public final int getMappedValue(int x) {
        if (this.mappedValues.containsKey(String.valueOf(x))) {
            return Integer.parseInt(this.mappedValues.get(String.valueOf(x)).toString());

        } else {
            return -1;
        }
    }
	
    public final String getLabel() { return this.label; }
	
    public final int getMode() { return this.mode; }
	
    public final String getTag() { return this.tag; }	
 
    private void appendEmptyRow() {
		
	    // Cells are set to "" rather than left null, because onCellChanged calls toString on cell
	    // values.
	    this.addRow(new String[this.getColumnCount()]);
	
	    for (int i=0; i<this.getColumnCount(); i++) {
		this.setValueAt("", this.getRowCount() -1, i);	
	    }			
    }
	
    /**
     * Clear the tag and hand this model to a ModelWriter. Returns false when its file could not be
     * written.
     */ 
    public final boolean initialize() {
        // The tag is cleared first, so saveUserModel sees an empty tag.
        setTag("");
    
        ModelWriter mw = new ModelWriter();
        return mw.saveUserModel(this);
    }
	
    /**
     * Set whether cell is locked (non-editable) or not
     */	
    public final void setLockedCells(Vector newVector) { lockedCells = newVector; }
	
    public final void lockCell(int x, int y) { 
	// Skipped when already present, so each cell appears at most once.
	if ( !lockedCells.contains(String.valueOf(x)+"."+String.valueOf(y))  ) {
            lockedCells.addElement(String.valueOf(x) +"." +String.valueOf(y));
	}
    }
	
    private void unlockCell(int x, int y) {
    	 lockedCells.remove( String.valueOf(x) +"." +String.valueOf(y));	
    }	
	
    /** 
     * Set mapped values
     */
    public final void setMappedValue(int i, int v) {
        mappedValues.remove(String.valueOf(i));
        mappedValues.put(String.valueOf(i), String.valueOf(v));
    }
	
	
    public final void setMode(int mode) { this.mode = mode; }
	
    public final void setLabel(String label) { this.label = label; }	
	
    public final void setTag(String tag) { this.tag = tag; }
	
	
    public final void onCellChanged(int analysisType, TableModelEvent e) {
	
    	// The edited cell must be non-null; the value is trimmed before every comparison below.
    	String value = this.getValueAt(e.getFirstRow(), e.getColumn()).toString().trim();

        // Column 3 acts as a switch. "1" unlocks columns 4 and 5; "0", "" or "2" lock and clear
        // them. In normal fitting (analysis type 0) neither happens, and other values change
        // nothing.
        if (e.getColumn() == 3) {
            if (value.equals("1")) {
                if (analysisType != 0) {
                    unlockCell(e.getFirstRow(), e.getColumn() +1);
                    unlockCell(e.getFirstRow(), e.getColumn() +2);
                }
            } else if ( (value.equals("0") || value.equals("") || value.equals("2")) && analysisType != 0) {
                lockCell(e.getFirstRow(), e.getColumn() +1);
                lockCell(e.getFirstRow(), e.getColumn() +2);
            
                // These setValueAt calls fire their own change events.
                setValueAt("", e.getFirstRow(), e.getColumn() +1);
                setValueAt("", e.getFirstRow(), e.getColumn() +2);
            }
    	}

        // Runs after the lock updates, and only in mode 2.
        if (this.getMode() == 2) {
            autoFillParameters(e, value);
    	}
                
        // lock or unlock the cell after column 4 depending on its value
        if (analysisType != 0 && e.getColumn() == 4 && !this.getValueAt(e.getFirstRow(), 3).toString().equals("0")) {
            // "0" in column 4 locks and clears column 5, and any other value unlocks it. Column 3
            // is compared untrimmed.
            if (value.equals("0")) {
                lockCell(e.getFirstRow(), e.getColumn() +1);
            
                setValueAt("", e.getFirstRow(), e.getColumn() +1);
            } else {
                unlockCell(e.getFirstRow(), e.getColumn() +1);
            }
        }	
    	
    }

    public final boolean isCellEditable(int row, int col) {
        // The key format must match lockCell's "row.col", for example "2.4".
        if (lockedCells.contains(String.valueOf(row) + "." + String.valueOf(col))) {
            return false;
        } else {
            return true;
        }
    }
}
