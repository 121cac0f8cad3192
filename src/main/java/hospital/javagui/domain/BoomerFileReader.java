/*
 * Opens a settings file stored in encoded form, decodes it in place on disk, and reads every
 * key=value line into a table that the getters answer from. Model sections, data records and
 * results come from separate loaders, each given the file path again, so they read the decoded
 * text. The file stays decoded on disk until encode() re-encodes its current contents, so each
 * reader needs a later encode() call. The Normal, Simulation and Bayesian flags are tested in that
 * order, so the first one set to "1" decides the model type.
 */
package hospital.javagui.domain;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Hashtable;

public final class BoomerFileReader {

	private String directory;
	private String fileName;
	/**
	 * Slot i holds Model i+1; getModel builds a fresh table for its slot on every call.
	 */
	private DosingTableModel[] models=new DosingTableModel[4];
	/**
	 * Holds the trimmed key and value of every line containing '='; a later line with the same key
	 * replaces the earlier value.
	 */
	private Hashtable values;
	private ParameterGrid modelLoader=new ParameterGrid();
	private DataFileReader statsReader;
	private ResultFileLoader resultLoader;
	private boolean normalFlag;
	private boolean simulationFlag;
	private boolean bayesianFlag;

	/**
	 * If the file does not exist, nothing is read, and any getter that looks up a key throws
	 * because the lookup returns null. An IOException stops the scan without notice, keeping the
	 * lines already stored.
	 */
	public BoomerFileReader(String _filename){
		values=new Hashtable();
		statsReader= new DataFileReader();
		resultLoader= new ResultFileLoader();
		File fileName=new File(_filename);
		directory=fileName.getParent();
		this.fileName=fileName.getName();
		try{
			String temp;
			if(fileName.exists()){
				decodeFile();
				BufferedReader fd=new BufferedReader(new FileReader(_filename));
				while((temp=fd.readLine())!=null){
					if(temp.indexOf("=")>-1){
						String[] rowSplit=temp.split("=",-1);
						values.put(rowSplit[0].trim(),rowSplit[1].trim());
					}
				}
				fd.close();
			}
		}catch(IOException e){
		}
	}
	
	public final void encode(){ encodeFile(); }
	
	/**
	 * Joins the lines with their breaks dropped, passes the joined text to FileCodec.decode and
	 * overwrites the file with the result; any exception is dropped without notice.
	 */
	private void decodeFile(){
		BufferedReader fd;
		try{
			fd=new BufferedReader(new FileReader(getFilePath()));
			StringBuffer fileContent=new StringBuffer();
			String temp;
			while((temp=fd.readLine())!=null){
				fileContent.append(temp);
			}
			fd.close();
			BufferedWriter write;
			(write=new BufferedWriter(new FileWriter(getFilePath(),false))).write(new String(FileCodec.decode(fileContent.toString())));
			write.close();
		}catch(Exception e){ }
	}
	
   	/**
   	 * Unlike decodeFile, this keeps a line separator after each line, so the encoded bytes carry
   	 * the line structure.
   	 */
   	private void encodeFile(){
		BufferedReader fd;
		BufferedWriter write;
		try{
			fd=new BufferedReader(new FileReader(getFilePath()));
			StringBuffer fileContent=new StringBuffer();
			String temp;
			while((temp=fd.readLine())!=null){
				fileContent.append(temp+System.getProperty("line.separator"));
			}
			fd.close();
			(write =new BufferedWriter(new FileWriter(getFilePath(),false))).write(FileCodec.encode(fileContent.toString().getBytes()));
			write.close();
		}catch(Exception e){ }
	  }
	
	public final String getAe(){
		return values.get("AE").toString();
	}
	
	/**
	 * Gives 0 for Normal, 1 for Simulation, 2 for Bayesian and -1 when none is "1"; getModel
	 * passes it to the model loader.
	 */
	private int getModelType(){
		if(values.get("Normal").equals("1")){
			return 0;
		}else if(values.get("Simulation").equals("1")){
			return 1;
		}else if(values.get("Bayesian").equals("1")){
			return 2;
		}else return -1;
	}
	
	public final String getDc(){
		return values.get("DC").toString();
	}
	
	/**
	 * Record 1 is loaded only when statsData is non-empty; otherwise the flags are whatever the
	 * reader held from its last load.
	 */
	public final String loadFlags(int subjectIndex,ModelData[] statsData){
		if(statsData.length>0){
			statsReader.loadRecord(getFilePath(),subjectIndex,1,statsData.length);
		}
		return statsReader.getFlags();
	}
	
	/**
	 * Fills statsData in place: slot i gets record i+1 of the subject, or null when that record
	 * fails to load. A three-slot array asks for records 1, 2 and 3, each with a total of 3.
	 */
	public final ModelData[] loadStats(int subjectIndex,ModelData[] statsData){
		for(int i=0;i<statsData.length;i++){
			if(statsReader.loadRecord(getFilePath(),subjectIndex,i+1,statsData.length)){
				statsData[i]=statsReader.getData();
			} else {
				statsData[i]=null;
			}
		}
		return statsData;
	}
	
	public final String getDirectory(){ return directory; }
	
	public final String getFilePath(){ return directory+System.getProperty("file.separator")+fileName; }
	
	public final int getFa(){
		return Integer.parseInt(values.get("FA").toString());
	}
	
	public final int getNi(){
		return Integer.parseInt(values.get("NI").toString());
	}
	
	/**
	 * modelIndex runs from 1 to 4. Returns null unless the Model<n> key is "1"; otherwise builds
	 * the table from the section's headers, rows, title, locked cells, mode and note.
	 */
	public final DosingTableModel getModel(int modelIndex){
		if(!values.get("Model"+String.valueOf(modelIndex)).equals("1")) return null;
		int modeNumber=Integer.parseInt(values.get("Model"+String.valueOf(modelIndex)+"Type").toString());
		modelLoader.loadModelSection(getFilePath(),modelIndex);
		modelLoader.configure(getModelType(),modeNumber);
		models[modelIndex-1]=new DosingTableModel();
		for(int i=0;i<modelLoader.getHeaders().length;i++){
			models[modelIndex-1].addColumn(modelLoader.getHeaders()[i]);
		}
		for(int i=0;i<modelLoader.getRows().length;i++){
			models[modelIndex-1].addRow(modelLoader.getRows()[i]);
		}
		models[modelIndex-1].setLabel(modelLoader.getTitle());
		if(modelLoader.getDependencePairs()!=null){
			// The pairs come as one flat array of row and mapped value: ["0","3","5","1"] maps row
			// 0 to 3 and row 5 to 1, and an odd trailing element is ignored.
			for(int i=0;i<modelLoader.getDependencePairs().length/2;i++){
				models[modelIndex-1].setMappedValue(Integer.parseInt(modelLoader.getDependencePairs()[2*i]),Integer.parseInt(modelLoader.getDependencePairs()[2*i+1]));
			}
		}
		models[modelIndex-1].setLockedCells(modelLoader.getLockedCells());
		models[modelIndex-1].setMode(modeNumber);
		models[modelIndex-1].setTag(modelLoader.getNote());
		return models[modelIndex-1];
	}
	
	public final Hashtable getOutputNames(){ return resultLoader.getOutputNames(); }
	
	public final String getPc(){
		return values.get("PC").toString();
	}
	
	public final String getRe(){
		return values.get("RE").toString();
	}
	
	public final Hashtable loadResults(){
		Hashtable results=resultLoader.loadOutputs(getOutputPath(),getFilePath());
		return results;
	}
	
	/**
	 * Drops the last dot and everything after it: run.bmr gives run_outputfile and a.b.c gives
	 * a.b_outputfile, while a name without a dot is kept whole. BoomerSettings builds its result
	 * folder name the same way.
	 */
	public final String getOutputPath(){
        return directory+System.getProperty("file.separator")+fileName.replaceFirst("\\.[^.]*$","")+"_outputfile";
	}
	
	public final int getDataNum(){
		return Integer.parseInt(values.get("dataNum").toString());
	}
	
	/**
	 * Each of these three re-reads its key on every call and stores the answer in a field that
	 * nothing else reads.
	 */
	public final boolean isBayesian(){
		if(values.get("Bayesian").equals("1")){
			bayesianFlag=true;
		} else {
			bayesianFlag=false;
		}
		return bayesianFlag;
	}
	
	public final boolean isNormal(){
		if(values.get("Normal").equals("1")){
			normalFlag=true;
		} else {
			normalFlag=false;
		}
		return normalFlag;
	}
	
	public final boolean isSimulation(){
		if(values.get("Simulation").equals("1")){
			simulationFlag=true;
		} else {
			simulationFlag=false;
		}
		return simulationFlag;
	}
	
}
