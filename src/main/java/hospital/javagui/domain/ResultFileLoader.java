/*
 * Loads result texts named in a list file. Lines after the "[Result]" marker hold a key and a base
 * name separated by a tab; each dirPath/name.OUT file is read whole and stored under its key, and
 * the name is also stored in outputNames. Any exception ends loading silently, returning the
 * entries read so far.
 */
package hospital.javagui.domain;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Hashtable;

public final class ResultFileLoader{
	
	
	Hashtable outputNames=new Hashtable();
	
	public ResultFileLoader(){
		
	}
		
	public final Hashtable getOutputNames(){
		return outputNames;
	}
	
	public final Hashtable loadOutputs(String dirPath, String listFile){

		Hashtable o=new Hashtable();
		StringBuffer sb;

		try{
			BufferedReader lr=new BufferedReader(new FileReader(listFile));
			while(!lr.readLine().trim().equals("[Result]"));
			String listLine;
			BufferedReader br;			
			String temp;
			String[] oparts;									
			while ((listLine=lr.readLine())!=null){										
				oparts=listLine.split("\t");						
				br=new BufferedReader(new FileReader(dirPath+System.getProperty("file.separator")+oparts[1]+".OUT"));	
			
				sb=new StringBuffer();
				
				while ((temp=br.readLine())!=null){
					sb.append(temp);
					sb.append(System.getProperty("line.separator"));
				}
				
				o.put(oparts[0].toString(),sb.toString());
				// outputNames belongs to the loader, so entries from earlier calls remain and an
				// equal key is overwritten.
				outputNames.put(oparts[0].toString(),oparts[1]);
				br.close();

			}
			lr.close();						
		}
		catch(Exception e){			
		}
		
		return o;
					
	}
}
