package hospital.javagui.domain;

import java.util.Vector;

/**
 * 
 * This class contains all the business logic regarding a particular grid of 
 * dosing model parameters. Given a modelfile path and whether it is a built in or
 * custom model, it can load the respective model. It can also provide it's own parameters
 * to any class that requests them.
 *
 */
public final class ParameterGrid {
	
	private int analysisType;
	private String[] headers;
	private String[] dependencePairs;
	private int modelMode;
	private String note;
	private String[][] cellData;
	/**
	 * The model is loaded by the constructors. configure must run before any getter, or the
	 * getters return null.
	 */
	private ModelLoader loader=new ModelLoader();	
	
	
	
	public ParameterGrid(String modelFile){
		note="";
		loader.loadUserModel(modelFile);
		
	}
	
	public ParameterGrid(int i, boolean bayesian){
		note="";
		loader.loadBuiltInModel(i,bayesian);
				
	}
	
	public ParameterGrid(){
		note="";
		
	}
	
	/**
	 * The table is left as loaded when it already has 9 columns or when analysisType is 0.
	 * Otherwise each row needs at least 7 cells.
	 */
	public final void configure(int analysisType, int modelMode){
		
		
		this.analysisType = analysisType;
		this.modelMode = modelMode;
		headers=loader.getColumns();
		cellData=loader.getRows();
		dependencePairs=loader.getDependencePairs();
		note=loader.getNote();
				
		if (headers.length==9){
			return;
		}
		else if (this.analysisType==0){
			return;
		}
		if (this.analysisType!=0){
			// insert two extra columns after the fourth one
			String[][] cellBuffer;
			cellBuffer=new String[cellData.length][9];
			for (int row=0;row<cellData.length;row++){
				System.arraycopy(cellData[row], 0, cellBuffer[row], 0, 4);
				cellBuffer[row][4]="";
				cellBuffer[row][5]="";
				cellBuffer[row][6]=cellData[row][4].trim();
				cellBuffer[row][7]=cellData[row][5].trim();
				cellBuffer[row][8]=cellData[row][6].trim();
			}
			String[] headerBuffer;
			headerBuffer=new String[headers.length+2];
			System.arraycopy(headers, 0, headerBuffer, 0, 4);
			
			// Only analysisType 1 and 2 name the new columns. Any other nonzero analysisType leaves
			// headers 4 and 5 null.
			if (this.analysisType==1){
				headerBuffer[4]="Error Type";
				headerBuffer[5]="Error Factor";		
				
			}
			else if (this.analysisType==2){
				headerBuffer[4]="Mean";
				headerBuffer[5]="SD";
			}
			headerBuffer[6]=headers[4];
			headerBuffer[7]=headers[5];
			headerBuffer[8]=headers[6];
						
			cellData=cellBuffer;
			headers=headerBuffer;
			
			
			
		}
			
		
		
	}
	
	public final String[] getHeaders(){
		return headers;
	}
	
	public final String[] getDependencePairs(){
		return dependencePairs;
	}
	
	
	/**
	 * Cells are given as "row.column", for example "2.3". Columns 0, 1 and 3 and the last three
	 * are locked unless modelMode is 2. When column 3 is blank, or holds "0" or "2", and
	 * analysisType is nonzero, the two cells after it are added even when modelMode is 2.
	 */
	public final Vector getLockedCells(){

		int offset = 0;
		Vector<String> lockedCells = new Vector<String>();
		if (analysisType!=0) offset=2;
		for (int i = 0; i < cellData.length; i++) {
			for (int j = 0; j < cellData[0].length; j++) {
				if ((j == 0 || j == 1 || j == 3 || j == 4+offset || j == 5+offset || j==6+offset) && modelMode!=2)
					lockedCells.addElement(String.valueOf(i) + "." + String.valueOf(j));
				

				if (j==3 && getRows()[i][j].length()==0){
					lockedCells.removeElement(String.valueOf(i) + "." + String.valueOf(j));
					if (analysisType!=0){
						lockedCells.addElement(String.valueOf(i) + "." + String.valueOf(j+1));
						lockedCells.addElement(String.valueOf(i) + "." + String.valueOf(j+2));
					}	
				}
				if (isSpecialCode(j,i) && analysisType!=0){
					lockedCells.addElement(String.valueOf(i) + "." + String.valueOf(j+1));
					lockedCells.addElement(String.valueOf(i) + "." + String.valueOf(j+2));
				}
					

			}

		}
		
		return lockedCells;
	}
	
	public final String getTitle(){
		return loader.getModelName();
	}
	
	public final String getNote(){
		return note;
	}
	
	public final String[][] getRows(){
		return cellData;
	}
	private boolean isSpecialCode(int column, int row){
		if (column==3 && getRows()[row][column].equalsIgnoreCase("0")) return true;
		else if(column==3 && getRows()[row][column].equalsIgnoreCase("2")) return true;
		else return false;
		
	}

	/**
	 * cellData does not change until configure runs again.
	 */
	public final void loadModelSection(String path, int section) {
		loader.loadModelSection(path, section);
		
	}

}
