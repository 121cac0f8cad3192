/*
 * Runs the configured Boomer executable on an input file and returns the text of the output file
 * it produces. run first deletes the old output file and any .csv, .htm or .mdl files beside the
 * input, then checks the configured path and starts the process. Two StreamPumper threads drain
 * its streams while run waits for it to end. readOutput then reads the output file and deletes it,
 * along with the input unless mode is 1 and SignatureVerifier accepts the last model and file. run
 * returns null when the path check or the launch fails and "" when the output cannot be read.
 */
package hospital.javagui.domain;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import javax.swing.JOptionPane;

public final class BoomerRunner{
	private File inputFile;
	private int mode;
	private File outputFile;
	
	
	
	public BoomerRunner(){
		
	}
	
	private static void deleteIfExists(File f){		
		if (f.exists()) f.delete();
	}
	
	/**
	 * Any exception while reading is swallowed, so an unreadable output file yields "", and the
	 * finally block runs on both paths.
	 */
	private String readOutput()	{		
		BufferedReader br;
		StringBuffer sb;
		String s;
		try
		{
			br=new BufferedReader(new FileReader(outputFile.getAbsolutePath()));
			if (outputFile.exists()){										
				sb=new StringBuffer();
				while ((s=br.readLine())!=null){
					sb.append(s+System.getProperty("line.separator"));
				}
				br.close();				
				
				return sb.toString();
			}
		}

		catch (Exception e)
		{		}
		
		finally
		{
			// The input file is kept only when mode is 1 and the last model and file pass
			// SignatureVerifier; in every other case it is deleted.
			if (!SignatureVerifier.verify(Settings.getLastModel(),Settings.getLastFile()) || mode!=1){
				
				deleteIfExists(inputFile);
			}
			deleteIfExists(outputFile);
			
			
			
		}		
	
		return "";
	}
	
	private static boolean checkBoomerPath(){
		if (Settings.getDirPath()=="" || !(new File(Settings.getDirPath()).exists())){
			JOptionPane.showMessageDialog(null,"Please configure BOOMER path first before running JGuiB!!");
			return false;
		}
		else return true;
	}
	
	public final String run(File input, File output, int runMode){
									
		mode=runMode;		
		outputFile=output;		
		inputFile=input;
		
		
		deleteIfExists(output);
			
		String parentPath=input.getParent();
		String[] parentFiles=input.getParentFile().list();
		String extension;
		String file;
		// Only the extension after the last dot counts, so "a.b.csv" is deleted while a file with
		// no dot is kept.
		for (int i=0;i<parentFiles.length;i++){
			file=parentFiles[i];
			if (file.lastIndexOf('.')!=-1){
				extension=file.substring(file.lastIndexOf('.'));
				if (extension.equals(".csv")){
					deleteIfExists(new File(parentPath,file));
				}
				
				if (extension.equals(".htm")){
					deleteIfExists(new File(parentPath,file));			
				}								
				
				if (extension.equals(".mdl")){
					deleteIfExists(new File(parentPath,file));				
				}	
			}
		}
		
        try{        	       	
        	
        	if (!checkBoomerPath()){
        		return null;
        	}
        		
        	
        	// The process gets the configured executable path and the input file's name without
        	// its directory.
        	Process p=Runtime.getRuntime().exec(new String[]{Settings.getDirPath(),input.getName()});
        	
			StreamPumper errorPumper=new StreamPumper(p.getErrorStream(),"ERR");
			StreamPumper outPumper=new StreamPumper(p.getInputStream(),"OUT");
			
			errorPumper.start();			
			outPumper.start();						
			// Both streams are read while waiting, so the process cannot stall on a full output
			// pipe before it ends.
			p.waitFor();        	
			
			return readOutput();
			
			
		} catch (Throwable t){
			JOptionPane.showMessageDialog(null,"Please configure BOOMER path first before running JGuiB!!");
			return null;
		}  
		
		
		
	}
	
	
	
}
