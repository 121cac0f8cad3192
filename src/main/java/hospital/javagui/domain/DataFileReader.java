package hospital.javagui.domain;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class DataFileReader {
	
    private ModelData data;
    private String flags;
	
    public final ModelData getData() { return this.data; }
	
    public final String getFlags() { return this.flags; }
	
    /**
     * Skips past lineNumber + lineCount*(subjectIndex-1) "[Data]" markers. For example, 1, 2 and 3
     * start reading after the fifth marker. Returns false if the file ends first.
     */
    public final boolean loadRecord(String filename, int subjectIndex, int lineNumber, int lineCount) {
    	
        // Replaced before any check, so after a false return getData gives an empty record.
        data =  new ModelData();
		
        try {
            File file = new File(filename);
            String tempStr = null;
    		
            if (file.exists()) {
                BufferedReader reader = new BufferedReader(new FileReader(filename));
				
                // Move to given data block
                for (int i=0; i<lineNumber +lineCount * (subjectIndex -1); i++) {
                    do {
                        tempStr = reader.readLine();
                        if (tempStr == null) {
                            reader.close();
                            return false;
                        }
                    } while (!tempStr.trim().equals("[Data]"));
                }
				
                // Fixed order after the marker: flags, label, error type, error factor, weighting
                // scheme, a, b, c, d. Each "key=value" line yields the text between the first and
                // second "=".
                flags = reader.readLine();		
				
                data.setLabel( reader.readLine());
                
       		    // get error type and factor
                data.setError(Integer.parseInt((reader.readLine().trim().split("="))[1]), (reader.readLine().trim().split("="))[1]);
    		    		
	    	    // get weighting scheme
                int weightingScheme = Integer.parseInt((reader.readLine().trim().split("="))[1]);
                
	    	    ModelHeader newHeader = new ModelHeader(weightingScheme);
                
                String[] subInfo = reader.readLine().trim().split("=");
                String a = subInfo[1];
                    
                subInfo = reader.readLine().trim().split("=");
               
                String b = subInfo[1];
                    
               subInfo = reader.readLine().trim().split("=");
               String c = subInfo[1];
                    
               subInfo = reader.readLine().trim().split("=");
               String d = subInfo[1];
                    
               newHeader.setParameters(a, b, c, d);
               
               data.setHeader(newHeader);
	    				
               // read rows until the end marker or the end of the file
               while ((tempStr = reader.readLine()) != null && !tempStr.trim().equals("[End]")) {
                    data.table.addRow(tempStr.split(";"));
                }
                
               reader.close();
               
               return true;
			
            } else {
               return false;
            }
        }  catch (IOException e) {
                return false;
        }
    }
}
