/*
 * Appends one [Data] block for a single record to the end of a settings file. The block holds the
 * flags and the subject name on their own lines, the error and header values as key=value lines,
 * and each table row as its first two columns joined by ';', followed by [End].
 */
package hospital.javagui.domain;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public final class DataWriter {

	// A failure to write is thrown to the caller, and the file is closed either way.
	public static void writeData(String filePath,String subjectName,ModelData data,String flags) throws IOException{
		// The whole block is built in memory and written in one call, so an exception while
		// building it adds nothing to the file.
		String text="";
		BufferedWriter outputFile=null;
		try{
			outputFile= new BufferedWriter(new FileWriter(filePath,true));
			text+="[Data]";
			text+=System.getProperty("line.separator");
			text+=flags;
			text+=System.getProperty("line.separator");
			text+=subjectName;
			text+=System.getProperty("line.separator");
			text+="ErrorType="+data.getErrorType();
			text+=System.getProperty("line.separator");
			// Blank means empty after trimming, so "  " is saved as 0; the same default applies to
			// a to d, but WS gets none.
			if (!data.getErrorFactor().trim().equals("")){
				text+="ErrorFactor="+data.getErrorFactor();
			} else {
				text+="ErrorFactor=0";
			}
			text+=System.getProperty("line.separator");
			text+="WS="+data.getHeader().getWs();
			text+=System.getProperty("line.separator");
			if (!data.getHeader().getA().trim().equals("")){
				text+="a="+data.getHeader().getA();
			} else {
				text+="a=0";
			}
			text+=System.getProperty("line.separator");
			if (!data.getHeader().getB().trim().equals("")){
				text+="b="+data.getHeader().getB();
			} else {
				text+="b=0";
			}
			text+=System.getProperty("line.separator");
			if (!data.getHeader().getC().trim().equals("")){
				text+="c="+data.getHeader().getC();
			} else {
				text+="c=0";
			}
			text+=System.getProperty("line.separator");
			if (!data.getHeader().getD().trim().equals("")){
				text+="d="+data.getHeader().getD();
			} else {
				text+="d=0";
			}
			text+=System.getProperty("line.separator");
			// Only columns 0 and 1 are saved, so a row holding 0.5 and 12 becomes 0.5;12.
			for(int i=0;i<data.table.getRowCount();i++){
				text+=data.table.getValueAt(i, 0)+";"+data.table.getValueAt(i, 1);
				text+=System.getProperty("line.separator");
			}
			text+="[End]";
			text+=System.getProperty("line.separator");
			outputFile.write(text);
			outputFile.flush();
			outputFile.close();
		}finally{
			if(outputFile!=null) outputFile.close();
		}
		
	}
}
