package hospital.javagui.domain;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

public final class OutputFileWriter{
	
	
	
	public OutputFileWriter(){
		
	}
	
	/**
	 * Overwrites dirPath/name.OUT for every key of names that texts also holds. Keys missing from
	 * texts are skipped. The first failure stops all remaining writes and is thrown to the caller.
	 */
	public static void writeOutputs(String dirPath, Hashtable texts, Hashtable names) throws IOException{
		
			Enumeration e=names.keys();

			
				while (e.hasMoreElements()){				
					String key=e.nextElement().toString();
					String fileName=dirPath+System.getProperty("file.separator")+names.get(key)+".OUT";
					
					if (texts.containsKey(key)){										
						BufferedWriter bw=new BufferedWriter(new FileWriter(fileName,false));
						try{
							bw.write(texts.get(key).toString());
							bw.flush();
						}finally{
							bw.close();
						}
						
					}
																				
				}					
			
	}
}
