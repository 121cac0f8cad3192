/*
 * Reads model definitions from text files into the rows, columns, dependencePairs, modelName and
 * note fields, which callers read through the getters after a load returns true. The three load
 * methods differ only in how they find the file and where the rows stop; the static helpers build
 * the path of a model list and return its lines. The fields persist between loads on the same
 * instance, so a value that a load skips keeps whatever an earlier load stored.
 */
package hospital.javagui.domain;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

/**
 * Reads model text files in this layout: name line, row count, dependence pairs split on "=",
 * column names split on ";", then one ";"-separated row per line.
 */
public final class ModelLoader {

    private String[][] rows;
    private String[] columns;
    private String[] dependencePairs;
    private String   modelName;
    private String   note = "";

    public final String[] getColumns() {
	return this.columns;
    }	


    public final String[] getDependencePairs() {
	return this.dependencePairs;
    }
    
    public final String getModelName() {
	return this.modelName;
    }
	

	/**
	 * Index 3 gives BuildInModels/BModelList.txt, index 1 gives BuildInModels/ModelList.txt, and
	 * every other index gives UserDefModels/ModelList.txt, all under the working directory.
	 */
	public static String modelListPath(int modelIndex) {
		if(modelIndex == 3) {
			return System.getProperty("user.dir")
				+ System.getProperty("file.separator")
				+ folderName(modelIndex)
				+ System.getProperty("file.separator")
				+ "BModelList.txt";
		} else {
			return System.getProperty("user.dir")
				+ System.getProperty("file.separator")
				+ folderName(modelIndex)
				+ System.getProperty("file.separator")
				+ "ModelList.txt";
		}
	}

	private static String folderName(int modelIndex) {
		if(modelIndex == 1 || modelIndex == 3) {
			return "BuildInModels";
		} else {
			return "UserDefModels";
		}
	}


	
	/**
	 * Each line becomes one element, blank lines included.
	 */
	public static Vector readModelList(int modelType) {
		try {
			BufferedReader reader = new BufferedReader(new FileReader(ModelLoader.modelListPath(modelType)));
			Vector models = new Vector();
			
			String modelName;
			while((modelName = reader.readLine()) != null) {
				models.add(modelName);
			}
			
			reader.close();
			return models;
		} catch (Exception ex) {
			return null;
		}
	}	

    public final String getNote() {
	return this.note;
    }

    public final String[][] getRows() {
	return this.rows;
    }
	

    
    /**
     * Load individual models
     */
    public final boolean loadModelSection(String url, int secNumber) {
	try {
	    String line;

	    // Reset first so that a section without a note does not show the note of an earlier load.
	    this.note = "";

	    File file = new File(url);
	    if (file.exists()) {
	            BufferedReader reader = new BufferedReader(new FileReader(url));
		    
		    // Reads until the "[ModelN]" header line; a file without it gives false.
		    do {
		        line = reader.readLine();							               				
			if (line == null) { reader.close(); return false; }
			if (line.trim().equals("[Model" +secNumber +"]"))
			   break;
		    } while (line != null);
	
	   		                													                     
		    this.modelName = reader.readLine();
		
		    // The count line must be an integer no smaller than the number of row lines that
		    // follow; slots beyond the rows read stay null.
		    this.rows = new String[Integer.parseInt(reader.readLine())][];
		
		    line = reader.readLine();
		    // A blank line leaves dependencePairs as set by an earlier load.
		    if (!line.trim().equals("")) {
		        this.dependencePairs = line.split("=");
		    }
		
		    this.columns = reader.readLine().split(";");
		
		    int rowCounter = 0;
		    while((line = reader.readLine()) != null) {
		        // Any line starting with "[" ends the rows, whether it is the next "[ModelN]"
		        // header or "[Note]".
		        if (line.trim().startsWith("["))
		           break;
		    
		        this.rows[rowCounter] = line.split(";");
	    
	    	        
	    	        // Trimming makes " 1 ; 2 " yield the cells "1" and "2".
	    	        for(int i=0; i<this.rows[rowCounter].length; i++)
	    	            this.rows[rowCounter][i] = this.rows[rowCounter][i].trim();
	    	        
		        rowCounter++;
		    }
	
		    // Only an exact "[Note]" line starts a note; each following line up to one starting
		    // with "[EndNote]" is appended with a newline.
		    if (line.equals("[Note]")) {
			String tempStr = null;
				
			while( !(tempStr = reader.readLine()).trim().startsWith("[EndNote]") ) { 
			    this.note += ( tempStr +"\n" );
			}
		    }
		    reader.close();
		    
		    return true;
		
	    } else {
		return false;
	    }
	
	} catch (IOException e) {
	    return false;
	}
    }		
	

	
	/**
	 * Load build-in model from default directory
	 */
	 
	public final boolean loadBuiltInModel(int modelNum, boolean bayesian) {
		String url = null;
		
		// For example, modelNum 5 selects "Bmodel_5.txt" when bayesian is set, and
		// "model_5.txt" otherwise.
		if (bayesian)
		    url = System.getProperty("user.dir") +System.getProperty("file.separator") +"BuildInModels" +System.getProperty("file.separator") + "Bmodel_" +String.valueOf(modelNum) +".txt";
		else
		    url = System.getProperty("user.dir") +System.getProperty("file.separator") +"BuildInModels" +System.getProperty("file.separator") + "model_" +String.valueOf(modelNum) +".txt";
		
		try {
			File file = new File(url);		
		    if (file.exists()) {
	            BufferedReader reader = new BufferedReader(new FileReader(url));
		    
			    // Unlike section loading, a built-in file starts with the name line itself, and
			    // every remaining line is a row, with no check for bracket lines.
			    this.modelName = reader.readLine();
				
			    this.rows = new String[Integer.parseInt(reader.readLine())][];
			    
			    String tempStr = reader.readLine();
			    if (!tempStr.trim().equals("")) {
			        this.dependencePairs = tempStr.split("=");
			    }
			    
			    this.columns = reader.readLine().split(";");
		
		        int rowCounter = 0;
	    	    while((tempStr = reader.readLine()) != null) {
	    	        this.rows[rowCounter] = tempStr.split(";");
	    	        
	    	        for(int i=0; i<this.rows[rowCounter].length; i++)
	    	            this.rows[rowCounter][i] = this.rows[rowCounter][i].trim();
	    	        
		            rowCounter++;
	    	    }
	    	    
	    	    reader.close();
	    	    
	    	    return true;
			
		    } else {
		        return false;
		    }
		    
		} catch (IOException e) {
		    return false;
        }
	}
	 
	
	
	
	/**
	 * Load user defined model from default directory
	 */
	public final boolean loadUserModel(String modelName) {
		try {
		    // The file is UserDefModels/<modelName>.txt under the working directory.
		    File file = new File(System.getProperty("user.dir") + System.getProperty("file.separator") +"UserDefModels" +System.getProperty("file.separator") +modelName +".txt");
		    
		    if (file.exists()) {
	    	    BufferedReader reader = new BufferedReader(new FileReader(System.getProperty("user.dir") + System.getProperty("file.separator")+"UserDefModels" +System.getProperty("file.separator") +modelName +".txt"));
			    
			    // The name line is skipped, so modelName keeps the value from any earlier load.
			    reader.readLine();
	            
	            int rowNum = Integer.parseInt(reader.readLine());
	            this.rows = new String[rowNum][];
		    
	    	    String tempStr = reader.readLine();
	    	    if (!tempStr.trim().equals("")) {
	    		    this.dependencePairs = tempStr.split("=");
	    	    }
	    	    
	    	    this.columns = reader.readLine().split(";");
	    	
	    	    int rowCounter = 0;
	    	    while((tempStr = reader.readLine()) != null) {
	    	        this.rows[rowCounter] = tempStr.split(";");
	    	        
	    	        for(int i=0; i<this.rows[rowCounter].length; i++) {
	    	            this.rows[rowCounter][i] = this.rows[rowCounter][i].trim();
	    	        }
	    	        
		            rowCounter++;
	    	    }

	    	    reader.close();
		    
	    	    return true;
			
		    } else {
	    	    return false;
		    }
	} catch (IOException e) {
	    return false;
	}
    }	
}
