/*
 * Collects dosing settings through setters and writes them as one encoded settings file in save.
 * save first writes the function flags, model switches, FA/NI values, data count and result names
 * with a truncating writer. ModelWriter and DataWriter then append one section per set model and
 * per data record, and the whole file is encoded last. Result texts go to a folder beside the
 * file, named after it with the extension replaced by _outputfile. setResults must be called
 * before save, since the result names are enumerated with no null check.
 */
package hospital.javagui.domain;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class BoomerSettings {

	/**
	 * Maps each result key to its name; saved as tab-separated lines under [Result], which the
	 * reader's '=' scan does not pick up, and passed with outputTexts to OutputFileWriter.
	 */
	private Hashtable outputNames;
	private Hashtable outputTexts;
	/**
	 * Slot i holds Model i+1; a null slot is saved as Model<n> = 0.
	 */
	private DosingTableModel[] models=new DosingTableModel[4];
	private int faValue;
	private String dcValue;
	private String pcValue;
	private int niValue;
	private String reValue;
	private String aeValue;
	/**
	 * Counts addDataSet calls, so it equals the size of dataSets, subjectNames and dataFlags,
	 * which stay parallel by index.
	 */
	private int dataCount;
	private File file;
	private Vector dataSets;
	private Vector subjectNames;
	private Vector dataFlags;
	private boolean normal;
	private boolean simulation;
	private boolean bayesian;
	
	public BoomerSettings(String _filename){
		dataSets=new Vector();
		dataFlags=new Vector();
		subjectNames=new Vector();
		file= new File(_filename);
		dataCount=0;
	}
	
	/**
	 * Reads back the plain text with its line separators and overwrites the file with the encoded
	 * form; failures here are dropped, so the IOException from save covers only the steps before
	 * it.
	 */
	private void encodeFile(){
		try{
			BufferedReader fd=new BufferedReader(new FileReader(file.getAbsolutePath()));
			StringBuffer fileContent=new StringBuffer();
			String temp;
			while((temp=fd.readLine())!=null){
				fileContent.append(temp+System.getProperty("line.separator"));
			}
			fd.close();
			BufferedWriter write;
			(write=new BufferedWriter(new FileWriter(file.getAbsolutePath(),false))).write(FileCodec.encode(fileContent.toString().getBytes()));
			write.close();
		}catch(Exception e){}
	}
	
	/**
	 * A failure to write any part is thrown to the caller, and the file is closed either way.
	 */
	public final void save() throws IOException{
		StringBuffer saveStr=new StringBuffer();
		BufferedWriter fd=null;
		try{
			fd= new BufferedWriter(new FileWriter(file.getAbsolutePath(),false));	
			saveStr.append("[Boomer Function]");
			saveStr.append(System.getProperty("line.separator"));
			if(normal){
				saveStr.append("Normal = 1");
			} else {
				saveStr.append("Normal = 0");
			}
			saveStr.append(System.getProperty("line.separator"));
			if(simulation){
				saveStr.append("Simulation = 1");
			} else {
				saveStr.append("Simulation = 0");
			}
			saveStr.append(System.getProperty("line.separator"));
			if(bayesian){
				saveStr.append("Bayesian = 1");
			} else {
				saveStr.append("Bayesian = 0");
			}
			saveStr.append(System.getProperty("line.separator"));
			
			saveStr.append("[PK Model]");
			saveStr.append(System.getProperty("line.separator"));
			for(int i=0;i<models.length;i++){
				if(models[i]!=null){
					saveStr.append("Model"+String.valueOf(i+1)+" = 1");
					saveStr.append(System.getProperty("line.separator"));
					// The type line is written only for a set model, right after its Model<n> = 1
					// line.
					saveStr.append("Model"+String.valueOf(i+1)+"Type = "+models[i].getMode());
				} else {
					saveStr.append("Model"+String.valueOf(i+1)+" = 0");
				}
				saveStr.append(System.getProperty("line.separator"));
			}
			
			saveStr.append("[FA&NI]");
			saveStr.append(System.getProperty("line.separator"));
			saveStr.append("FA = "+faValue);
			saveStr.append(System.getProperty("line.separator"));
			saveStr.append("DC = "+dcValue);
			saveStr.append(System.getProperty("line.separator"));
			saveStr.append("PC = "+pcValue);
			saveStr.append(System.getProperty("line.separator"));
			saveStr.append("NI = "+niValue);
			saveStr.append(System.getProperty("line.separator"));
			saveStr.append("RE = "+reValue);				
			saveStr.append(System.getProperty("line.separator"));
			saveStr.append("AE = "+aeValue);			
			saveStr.append(System.getProperty("line.separator"));
			
			saveStr.append("[DataNum]");
			saveStr.append(System.getProperty("line.separator"));
			saveStr.append("dataNum = "+dataCount);
			saveStr.append(System.getProperty("line.separator"));
			
			saveStr.append("[Result]");
			saveStr.append(System.getProperty("line.separator"));
			// Hashtable enumeration has no fixed order, so the result lines may come out in a
			// different order from one save to the next.
			Enumeration keys=outputNames.keys();
			while(keys.hasMoreElements()){
				String temp=keys.nextElement().toString();
				saveStr.append(temp+"\t"+outputNames.get(temp).toString());
				saveStr.append(System.getProperty("line.separator"));
			}
			File saveFile=new File(outputDirectoryPath());
			// mkdir creates only the last folder level and its result is not checked; an existing
			// folder is left as it is.
			saveFile.mkdir();
			OutputFileWriter.writeOutputs(outputDirectoryPath(),outputTexts,outputNames);
			// The header text is written and closed here, before ModelWriter and DataWriter reopen
			// the file in append mode, so their sections follow it.
			fd.write(saveStr.toString());
            fd.flush();
			fd.close();
			for(int i=0;i<models.length;i++){
				if(models[i]!=null){
					ModelWriter.writeModel(file.getAbsolutePath(),"Model"+String.valueOf(i+1),models[i]);
				}
			}
			// Each set yields one [Data] block per ModelData element, and each block repeats its
			// set's subject name and flags: three records for one subject give three blocks.
			for(int i=0;i<dataCount;i++){
				int dataLen=((ModelData[])dataSets.get(i)).length;
				for(int j=0;j<dataLen;j++){
					DataWriter.writeData(file.getAbsolutePath(),subjectNames.get(i).toString(),((ModelData[])dataSets.get(i))[j],String.valueOf(dataFlags.get(i)));
				}
			}
			// Encoding comes last because it reads back the full plain text that every earlier
			// step wrote.
			encodeFile();
			return;
		}finally{
			if(fd!=null) fd.close();
		}
	}
	
	private String outputDirectoryPath(){
        return file.getParent()+System.getProperty("file.separator")+file.getName().replaceFirst("\\.[^.]*$","")+"_outputfile";
	}
	
	// data setting     
	public final void addDataSet(String subjectName,ModelData[] _data,String flags){
		subjectNames.add(subjectName);
		dataFlags.add(flags);
		dataCount++;
		dataSets.add(_data);
	}
	
	public final void setFaDcPc(int _fa, String _dc, String _pc){
		faValue=_fa;
		dcValue=_dc;
		pcValue=_pc;
	}
	
	public final void setNormal(boolean _input){
		normal=_input;
	}
	
	// modelIndex=1,2,3,4
	public final void setModel(int modelIndex,DosingTableModel _table){
		models[modelIndex-1]=_table;
	}
	
	public final void setNiReAe(int _ni,String _re,String _ae){
		niValue=_ni;
		reValue=_re;
		aeValue=_ae;
	}
	
	public final void setResults(Hashtable _texts, Hashtable _names){ 
		outputTexts=_texts; 
		outputNames=_names; 
	}
	
	public final void setBayesian(boolean _input){
		bayesian=_input;
	}
	
	public final void setSimulation(boolean _input){
		simulation=_input;
	}
	
}
