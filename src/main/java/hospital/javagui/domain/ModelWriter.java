/*
 * Writes a dosing table as a text section and keeps a list of user-defined model names. For a
 * named section, writeModel appends a bracketed header and an [End] line. When the section name
 * starts with userdef, it overwrites the target file without those markers instead. saveUserModel
 * uses the userdef form to store a table as its own file under UserDefModels in the working
 * directory, then adds its label to the model list if it is not there yet.
 */
package hospital.javagui.domain;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public final class ModelWriter {

	/**
	 * Scans the list at ModelLoader.modelListPath(2) for an exact, case-sensitive match and
	 * appends the line only on reaching the end without one; any error, such as a missing list
	 * file, is dropped and nothing is added.
	 */
	private static void appendLineIfAbsent(String line){
		try{
			BufferedReader fd;
			String temp;
			fd=new BufferedReader(new FileReader(ModelLoader.modelListPath(2)));
			do{
				if((temp=fd.readLine())==null){
					fd.close();
					BufferedWriter write;
					(write=new BufferedWriter(new FileWriter(ModelLoader.modelListPath(2),true))).write(line+System.getProperty("line.separator"));
					write.flush();
					write.close();
					return;
				}
			}while(!temp.equals(line));
			fd.close();
		}catch(Exception e){ };
	}
	// file path, section name ("Model1" to "Model4") or "userdef". A failure to write is thrown to
	// the caller, and the file is closed either way.
	public static void writeModel(String filepath,String section,DosingTableModel _table) throws IOException{
		
		String text="";
		BufferedWriter outputFile=null;
		try{
			// Named sections use append mode so they follow what the file already holds; userdef
			// files are replaced whole.
			outputFile= new BufferedWriter(new FileWriter(filepath,!section.startsWith("userdef")));
			if(!section.startsWith("userdef")){
				text+="["+section+"]";
				text+=System.getProperty("line.separator");
			}
			text+=_table.getLabel();
			text+=System.getProperty("line.separator");
			text+=_table.getRowCount();
			text+=System.getProperty("line.separator");
			// Each row whose column 3 holds "2" adds row=mapped=, so rows 1 and 4 mapped to 0 and
			// 2 give 1=0=4=2=; with no such rows this line is left empty.
			for(int i=0;i<_table.getRowCount();i++){
				if(_table.getValueAt(i,3).toString().equals("2")){
					text+=i+"="+_table.getMappedValue(i)+"=";
				}
			}
			text+=System.getProperty("line.separator");
			for(int i=0;i<_table.getColumnCount();i++){
				text+=_table.getColumnName(i)+";";
			}
			// Removes the ';' after the last column name.
			text=text.substring(0,text.length()-1);
			text+=System.getProperty("line.separator");
			for(int i=0;i<_table.getRowCount();i++){
				for(int j=0;j<_table.getColumnCount();j++){
					if (_table.getValueAt(i,j)!=null){
						text+=_table.getValueAt(i,j)+";";
					} else {
						text+=";";
					}
				}
				// Drops the ';' after the last cell. If the last cell was empty, a space is added
				// so the line does not end with the separator: cells x, null, null give x;;; then
				// x;; and finally "x;; " with a trailing space.
				text=text.substring(0,text.length()-1);
				if(text.substring(text.length()-1,text.length()).equals(";")){
					text+=" ";
				}
				text+=System.getProperty("line.separator");
			}
			text=text.substring(0,text.length()-System.getProperty("line.separator").length());
			text+=System.getProperty("line.separator");
			if(!"".equals(_table.getTag())){
				text+="[Note]";
				text+=System.getProperty("line.separator");
				// Newlines in the note become the platform separator; the note block is left out
				// when the tag is empty.
				text+=_table.getTag().replaceAll("\n" ,System.getProperty("line.separator"));
				text+=System.getProperty("line.separator");
				text+="[EndNote]";
				text+=System.getProperty("line.separator");
			}
			if(!section.startsWith("userdef")){
				text+="[End]";
				text+=System.getProperty("line.separator");
			}
			outputFile.write(text);
			outputFile.flush();
			outputFile.close();
		}finally{
			if(outputFile!=null) outputFile.close();
		}
		
	}
	
	// The name is listed only once its file is written; false tells the caller it was not.
	public final boolean saveUserModel(DosingTableModel _table){ 
		try{
			writeModel(System.getProperty("user.dir")+System.getProperty("file.separator")+"UserDefModels"+System.getProperty("file.separator")+_table.getLabel()+".txt","userdef",_table); 
		}catch(IOException e){
			return false;
		}
		appendLineIfAbsent(_table.getLabel()); 
		return true;
	}
	
}
