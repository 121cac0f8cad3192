package hospital.javagui.domain;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public final class ModelWriter {

	private static void appendLineIfAbsent(String line){
		try{
			BufferedReader fd;
			String temp;
			fd=new BufferedReader(new FileReader(ModelLoader.modelListPath(2)));
			do{
				if((temp=fd.readLine())==null){
					fd.close();
					BufferedWriter write;
					(write=new BufferedWriter(new FileWriter(ModelLoader.modelListPath(2),true))).write(new StringBuffer().append(line).append(System.getProperty("line.separator")).toString());
					write.flush();
					write.close();
					return;
				}
			}while(!temp.equals(line));
			fd.close();
		}catch(Exception e){ };
	}
	// inputfilename,mode or "userdef". A failure to write is thrown to the caller, and the file is
	// closed either way.
	public static void writeModel(String filepath,String mode,DosingTableModel _table) throws IOException{
		
		String models="";
		BufferedWriter outputFile=null;
		try{
			outputFile= new BufferedWriter(new FileWriter(filepath,!mode.startsWith("userdef")));
			if(!mode.startsWith("userdef")){
				models+=new StringBuffer().append(models).append("[").append(mode).append("]").toString();
				models=new StringBuffer().append(models).append(System.getProperty("line.separator")).toString();
			}
			models+=_table.getLabel();
			models=new StringBuffer().append(models).append(System.getProperty("line.separator")).toString();
			models=new StringBuffer().append(models).append(_table.getRowCount()).toString();
			models=new StringBuffer().append(models).append(System.getProperty("line.separator")).toString();
			for(int i=0;i<_table.getRowCount();i++){
				if(_table.getValueAt(i,3).toString().equals("2")){
					models=new StringBuffer().append(models).append(i).append("=").append(_table.getMappedValue(i)).append("=").toString();
				}
			}
			models=new StringBuffer().append(models).append(System.getProperty("line.separator")).toString();
			for(int i=0;i<_table.getColumnCount();i++){
				models=new StringBuffer().append(models).append(_table.getColumnName(i)).append(";").toString();
			}
			models=models.substring(0,models.length()-1);
			models=new StringBuffer().append(models).append(System.getProperty("line.separator")).toString();
			for(int i=0;i<_table.getRowCount();i++){
				for(int j=0;j<_table.getColumnCount();j++){
					if (_table.getValueAt(i,j)!=null){
						models=new StringBuffer().append(models).append(_table.getValueAt(i,j)).append(";").toString();
					} else {
						models=new StringBuffer().append(models).append(";").toString();
					}
				}
				models=models.substring(0,models.length()-1);
				if(models.substring(models.length()-1,models.length()).equals(";")){
					models=new StringBuffer().append(models).append(" ").toString();
				}
				models=new StringBuffer().append(models).append(System.getProperty("line.separator")).toString();
			}
			models=models.substring(0,models.length()-System.getProperty("line.separator").length());
			models=new StringBuffer().append(models).append(System.getProperty("line.separator")).toString();
			if(!"".equals(_table.getTag())){
				models=new StringBuffer().append(models).append("[Note]").toString();
				models=new StringBuffer().append(models).append(System.getProperty("line.separator")).toString();
				models=new StringBuffer().append(models).append(_table.getTag().replaceAll("\n" ,System.getProperty("line.separator"))).toString();
				models=new StringBuffer().append(models).append(System.getProperty("line.separator")).toString();
				models=new StringBuffer().append(models).append("[EndNote]").toString();
				models=new StringBuffer().append(models).append(System.getProperty("line.separator")).toString();
			}
			if(!mode.startsWith("userdef")){
				models=new StringBuffer().append(models).append("[End]").toString();
				models=new StringBuffer().append(models).append(System.getProperty("line.separator")).toString();
			}
			outputFile.write(models);
			outputFile.flush();
			outputFile.close();
		}finally{
			if(outputFile!=null) outputFile.close();
		}
		
	}
	
	// The name is listed only once its file is written; false tells the caller it was not.
	public final boolean saveUserModel(DosingTableModel _table){ 
		try{
			writeModel(new StringBuffer().append(System.getProperty("user.dir")).append(System.getProperty("file.separator")).append("UserDefModels").append(System.getProperty("file.separator")).append(_table.getLabel()).append(".txt").toString(),"userdef",_table); 
		}catch(IOException e){
			return false;
		}
		appendLineIfAbsent(_table.getLabel()); 
		return true;
	}
	
}
