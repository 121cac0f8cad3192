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
	 * Overwrites dPath/name.OUT for every key of n that h also holds. Keys missing from h are
	 * skipped. The first failure stops all remaining writes and is thrown to the caller.
	 */
	public static void writeOutputs(String dPath, Hashtable h, Hashtable n) throws IOException{
		
			Enumeration e=n.keys();

			
				while (e.hasMoreElements()){				
					String key=e.nextElement().toString();
					String fileName=dPath+System.getProperty("file.separator")+n.get(key)+".OUT";
					
					if (h.containsKey(key)){										
						BufferedWriter bw=new BufferedWriter(new FileWriter(fileName,false));
						try{
							bw.write(h.get(key).toString());
							bw.flush();
						}finally{
							bw.close();
						}
						
					}
																				
				}					
			
	}
}
