package hospital.javagui.domain;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public final class DataWriter {

	// A failure to write is thrown to the caller, and the file is closed either way.
	public static void writeData(String filePath,String mode,ModelData data,String title) throws IOException{
		String models="";
		BufferedWriter outputFile=null;
		try{
			outputFile= new BufferedWriter(new FileWriter(filePath,true));
			models+=new StringBuffer().append(models).append("[Data]").toString();
			models=new StringBuffer().append(models).append(System.getProperty("line.separator")).toString();
			models=new StringBuffer().append(models).append(title).toString();
			models=new StringBuffer().append(models).append(System.getProperty("line.separator")).toString();
			models=new StringBuffer().append(models).append(mode).toString();
			models=new StringBuffer().append(models).append(System.getProperty("line.separator")).toString();
			models=new StringBuffer().append(models).append("ErrorType=").append(data.getErrorType()).toString();
			models=new StringBuffer().append(models).append(System.getProperty("line.separator")).toString();
			if (!data.getErrorFactor().trim().equals("")){
				models=new StringBuffer().append(models).append("ErrorFactor=").append(data.getErrorFactor()).toString();
			} else {
				models=new StringBuffer().append(models).append("ErrorFactor=0").toString();
			}
			models=new StringBuffer().append(models).append(System.getProperty("line.separator")).toString();
			models=new StringBuffer().append(models).append("WS=").append(data.getHeader().getWs()).toString();
			models=new StringBuffer().append(models).append(System.getProperty("line.separator")).toString();
			if (!data.getHeader().getA().trim().equals("")){
				models=new StringBuffer().append(models).append("a=").append(data.getHeader().getA()).toString();
			} else {
				models=new StringBuffer().append(models).append("a=0").toString();
			}
			models=new StringBuffer().append(models).append(System.getProperty("line.separator")).toString();
			if (!data.getHeader().getB().trim().equals("")){
				models=new StringBuffer().append(models).append("b=").append(data.getHeader().getB()).toString();
			} else {
				models=new StringBuffer().append(models).append("b=0").toString();
			}
			models=new StringBuffer().append(models).append(System.getProperty("line.separator")).toString();
			if (!data.getHeader().getC().trim().equals("")){
				models=new StringBuffer().append(models).append("c=").append(data.getHeader().getC()).toString();
			} else {
				models=new StringBuffer().append(models).append("c=0").toString();
			}
			models=new StringBuffer().append(models).append(System.getProperty("line.separator")).toString();
			if (!data.getHeader().getD().trim().equals("")){
				models=new StringBuffer().append(models).append("d=").append(data.getHeader().getD()).toString();
			} else {
				models=new StringBuffer().append(models).append("d=0").toString();
			}
			models=new StringBuffer().append(models).append(System.getProperty("line.separator")).toString();
			for(int i=0;i<data.table.getRowCount();i++){
				models=new StringBuffer().append(models).append(data.table.getValueAt(i, 0)).append(";").append(data.table.getValueAt(i, 1)).toString();
				models=new StringBuffer().append(models).append(System.getProperty("line.separator")).toString();
			}
			models=new StringBuffer().append(models).append("[End]").toString();
			models=new StringBuffer().append(models).append(System.getProperty("line.separator")).toString();
			outputFile.write(models);
			outputFile.flush();
			outputFile.close();
		}finally{
			if(outputFile!=null) outputFile.close();
		}
		
	}
}
